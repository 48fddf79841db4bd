package net.nend.android;

import android.content.Context;

/**
 * Stand-in for nend's full-board loader. No ad network is reached: a load ends with onFailure.
 */
public class NendAdFullBoardLoader {
    public enum FullBoardAdError {
        NO_AD_NETWORK
    }

    public interface Callback {
        void onSuccess(NendAdFullBoard ad);

        void onFailure(FullBoardAdError error);
    }

    public NendAdFullBoardLoader(Context context, int spotId, String apiKey) {
    }

    public void loadAd(Callback callback) {
        callback.onFailure(FullBoardAdError.NO_AD_NETWORK);
    }
}
