package net.nend.android;

import android.content.Context;

/**
 * Stand-in for nend's rewarded video ad.
 */
public class NendAdRewardedVideo extends NendAdVideo {
    public NendAdRewardedVideo(Context context, int spotId, String apiKey) {
        super(context, spotId, apiKey);
    }
}
