package net.nend.android;

import android.content.Context;

/**
 * Stand-in for nend's native video loader. No ad network is reached: a load ends with onFailure
 * (code 204, no ad).
 */
public class NendAdNativeVideoLoader {
    private static final int NO_AD = 204;

    public interface Callback {
        void onSuccess(NendAdNativeVideo ad);

        void onFailure(int errorCode);
    }

    public NendAdNativeVideoLoader(Context context, int spotId, String apiKey, NendAdNativeVideo.VideoClickOption clickOption) {
    }

    public void loadAd(Callback callback) {
        callback.onFailure(NO_AD);
    }

    public void releaseLoader() {
    }
}
