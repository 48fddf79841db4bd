package net.nend.android;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for nend's native video view: it keeps the video and listener set on it.
 */
public class NendAdNativeMediaView extends FrameLayout {
    private NendAdNativeVideo media;
    private NendAdNativeMediaViewListener mediaViewListener;

    public NendAdNativeMediaView(Context context) {
        super(context);
    }

    public void setMedia(NendAdNativeVideo media) {
        this.media = media;
    }

    public void setMediaViewListener(NendAdNativeMediaViewListener mediaViewListener) {
        this.mediaViewListener = mediaViewListener;
    }
}
