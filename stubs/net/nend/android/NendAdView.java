package net.nend.android;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Stand-in for nend's banner view. No ad network is reached: a load ends with
 * onFailedToReceiveAd and the view stays empty.
 */
public class NendAdView extends RelativeLayout {
    public enum NendError {
        NO_AD_NETWORK("no ad network in this build");

        private final String message;

        NendError(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private NendAdInformationListener listener;
    private NendError nendError;

    public NendAdView(Context context, int spotId, String apiKey) {
        super(context);
    }

    public void setListener(NendAdInformationListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        nendError = NendError.NO_AD_NETWORK;
        if (listener != null) {
            listener.onFailedToReceiveAd(this);
        }
    }

    public NendError getNendError() {
        return nendError;
    }

    public void pause() {
    }

    public void resume() {
    }
}
