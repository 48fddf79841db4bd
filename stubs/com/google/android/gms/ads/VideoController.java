/*
 * The lifecycle callbacks are stored but never called here, since no video plays; the library
 * calls them during playback.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' video controller: whether there is a video, and the callbacks
 * set for it.
 */
public final class VideoController {
    private final boolean hasVideoContent;
    private VideoLifecycleCallbacks videoLifecycleCallbacks;

    public VideoController(boolean hasVideoContent) {
        this.hasVideoContent = hasVideoContent;
    }

    public boolean hasVideoContent() {
        return hasVideoContent;
    }

    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        return videoLifecycleCallbacks;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks videoLifecycleCallbacks) {
        this.videoLifecycleCallbacks = videoLifecycleCallbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoPause() {
        }

        public void onVideoEnd() {
        }

        public void onVideoMute(boolean muted) {
        }
    }
}
