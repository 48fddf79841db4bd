/*
 * Drives an interstitial through the older Google Mobile Ads API, in which one InterstitialAd
 * object is created up front and then loaded and shown. init builds that object for an activity
 * and ad unit id and attaches one cached AdListener, which forwards SDK events to an
 * AdMobLowerFullScreenListener. load and play then act on that same object. isPrepared and
 * isLoading ask the object for its state instead of tracking their own. destroy drops the ad, the
 * listener and the cached AdListener.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import kotlin.text.StringsKt;

public final class AdMobLowerInterstitial {

    private InterstitialAd interstitialAd;
    private AdListener adListener;
    private AdMobLowerFullScreenListener fullScreenListener;

    // コンストラクタ
    public AdMobLowerInterstitial() {
    }

    /**
     * Cached so the same instance is attached; events read fullScreenListener when they fire, so
     * setListener may come before or after init.
     */
    private AdListener getAdListener() {
        if (adListener == null) {
            adListener = new AdListener() {
                @Override
                public void onAdClicked() {
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdClicked();
                    }
                }

                @Override
                public void onAdClosed() {
                    // Closing counts as finishing: each close sends onFinishPlaying, then
                    // onAdClose.
                    if (fullScreenListener != null) {
                        fullScreenListener.onFinishPlaying();
                    }
                    if (fullScreenListener != null) {
                        fullScreenListener.onAdClose();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    if (fullScreenListener != null) {
                        fullScreenListener.onPrepareFailure(errorCode);
                    }
                }

                @Override
                public void onAdImpression() {}

                @Override
                public void onAdLoaded() {
                    if (fullScreenListener != null) {
                        fullScreenListener.onPrepareSuccess();
                    }
                }

                @Override
                public void onAdOpened() {
                    if (fullScreenListener != null) {
                        fullScreenListener.onStartPlaying();
                    }
                }

            };
        }
        return adListener;
    }

    public final void destroy() {
        interstitialAd = null;
        adListener = null;
        fullScreenListener = null;
    }

    /**
     * Leaves any earlier ad untouched when the activity is null or the id is null, empty or
     * whitespace. Otherwise it replaces the ad with a new InterstitialAd, so calling init again
     * discards the earlier object and its loaded state.
     */
    public final void init(Activity activity, String adUnitId) {
        if (activity == null) {
            return;
        }
        if (adUnitId == null || StringsKt.isBlank(adUnitId)) {
            return;
        }
        InterstitialAd ad = new InterstitialAd(activity);
        interstitialAd = ad;
        ad.setAdUnitId(adUnitId);
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.setAdListener(getAdListener());
        }
    }

    /**
     * False before a successful init; otherwise this is the SDK object's own loading state.
     */
    public final boolean isLoading() {
        InterstitialAd ad = interstitialAd;
        return ad != null && ad.isLoading();
    }

    public final boolean isPrepared() {
        InterstitialAd ad = interstitialAd;
        return ad != null && ad.isLoaded();
    }

    @SuppressLint("MissingPermission")
    public final void load(Boolean nonPersonalized) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Null adds no extra; true or false becomes the AdMob adapter extra "npa" set to "1" or
        // "0".
        if (nonPersonalized != null) {
            Bundle bundle = new Bundle();
            bundle.putString("npa", nonPersonalized ? "1" : "0");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        }
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            return;
        }
        ad.loadAd(builder.build());
    }

    /**
     * Does not check isPrepared; the outcome is reported through the AdListener attached in init.
     */
    public final void play() {
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            return;
        }
        ad.show();
    }

    public final void setListener(AdMobLowerFullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }

}
