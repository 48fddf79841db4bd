package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' native ad media: whether it holds a video, and its controller.
 */
public interface MediaContent {
    boolean hasVideoContent();

    VideoController getVideoController();
}
