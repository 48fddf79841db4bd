package net.nend.android;

import android.content.Context;

/**
 * Stand-in for nend's native ad client. No ad network is reached: a load ends with onFailure.
 */
public class NendAdNativeClient {
    public enum NendError {
        NO_AD_NETWORK
    }

    public interface Callback {
        void onSuccess(NendAdNative ad);

        void onFailure(NendError error);
    }

    public NendAdNativeClient(Context context, int spotId, String apiKey) {
    }

    public void loadAd(Callback callback) {
        callback.onFailure(NendError.NO_AD_NETWORK);
    }
}
