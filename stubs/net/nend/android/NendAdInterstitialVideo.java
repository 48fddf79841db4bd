package net.nend.android;

import android.content.Context;

/**
 * Stand-in for nend's interstitial video ad, which can start muted.
 */
public class NendAdInterstitialVideo extends NendAdVideo {
    private boolean muteStartPlaying = true;

    public NendAdInterstitialVideo(Context context, int spotId, String apiKey) {
        super(context, spotId, apiKey);
    }

    public void setMuteStartPlaying(boolean muteStartPlaying) {
        this.muteStartPlaying = muteStartPlaying;
    }
}
