package net.nend.android;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for nend's video ad base. No ad network is reached: a load ends with onFailedToLoad
 * (code 204, no ad), so the video is never loaded and showAd does nothing.
 */
public abstract class NendAdVideo {
    private static final int NO_AD = 204;

    private final NendAdVideoPlayingState playingState = new NendAdVideoPlayingState();
    private NendAdVideoActionListener actionListener;
    private String mediationName;
    private NendAdUserFeature userFeature;

    protected NendAdVideo(Context context, int spotId, String apiKey) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void setActionListener(NendAdVideoActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setMediationName(String mediationName) {
        this.mediationName = mediationName;
    }

    public void setUserFeature(NendAdUserFeature userFeature) {
        this.userFeature = userFeature;
    }

    public void loadAd() {
        if (actionListener != null) {
            actionListener.onFailedToLoad(this, NO_AD);
        }
    }

    public void showAd(Activity activity) {
    }

    public NendAdVideoPlayingState playingState() {
        return playingState;
    }

    /**
     * The type of the loaded video; null, since none is ever loaded.
     */
    public NendAdVideoType getType() {
        return null;
    }

    public void releaseAd() {
        actionListener = null;
    }
}
