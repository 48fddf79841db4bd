package net.nend.android;

import android.view.View;

import java.util.List;

/**
 * Stand-in for nend's native video ad: its texts, video orientation and the views that take its
 * clicks.
 */
public abstract class NendAdNativeVideo {
    public enum VideoClickOption {
        FullScreen(0),
        LP(1);

        private final int value;

        VideoClickOption(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }

    public abstract boolean hasVideo();

    public abstract String getTitleText();

    public abstract String getDescriptionText();

    public abstract int getVideoOrientation();

    public abstract void setMutePlayingFullscreen(boolean mute);

    public abstract void registerInteractionViews(List<View> views);

    public abstract void deactivate();
}
