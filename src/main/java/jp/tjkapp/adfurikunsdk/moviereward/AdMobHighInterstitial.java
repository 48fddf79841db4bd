/*
 * Loads and shows one Google Mobile Ads interstitial and turns the SDK's load and full-screen
 * callbacks into calls on an AdMobHighFullScreenListener. Callers call init with an ad unit id,
 * then load, then play once isPrepared is true. The held interstitialAd is the shared state: the
 * load callback sets it, and dismissal, a failed show or a failed load clears it, so a new load is
 * needed after each showing. destroy drops the id, the ad, the listener and the cached load
 * callback.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import android.app.Activity;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.text.StringsKt;

public final class AdMobHighInterstitial {

    /**
     * Set only by a successful load and cleared after dismissal, a failed show, a failed load or
     * destroy; non-null is exactly what isPrepared reports.
     */
    private InterstitialAd interstitialAd;
    /**
     * Built lazily and reused for every load request until destroy clears it.
     */
    private InterstitialAdLoadCallback loadCallback;
    private AdMobHighFullScreenListener fullScreenListener;
    private String adUnitId;

    // コンストラクタ
    public AdMobHighInterstitial() {
    }

    /**
     * The callback reads fullScreenListener at the moment it fires, so a listener set after load
     * still receives the result.
     */
    private InterstitialAdLoadCallback getLoadCallback() {
        if (loadCallback == null) {
            loadCallback = new InterstitialAdLoadCallback() {
                @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Qualified with the outer class because the parameter shadows the field.
                        AdMobHighInterstitial.this.interstitialAd = interstitialAd;
                        if (fullScreenListener != null) {
                            fullScreenListener.onPrepareSuccess();
                        }
                    }

                @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Keeps isPrepared false after a failed attempt, so the next load call is
                        // not skipped.
                        interstitialAd = null;
                        if (fullScreenListener != null) {
                            int code = adError.getCode();
                            String message = adError.getMessage();
                            fullScreenListener.onPrepareFailure(code, message);
                        }
                    }
                };
        }
        return loadCallback;
    }

    /**
     * A new callback is made for each play, unlike the cached load callback.
     */
    private FullScreenContentCallback getFullScreenContentCallback() {
        return new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                if (fullScreenListener != null) {
                    fullScreenListener.onStartPlaying();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                // For an interstitial, closing counts as finishing: every dismissal sends
                // onFinishPlaying and then onAdClose, in that order.
                if (fullScreenListener != null) {
                    fullScreenListener.onFinishPlaying();
                }
                if (fullScreenListener != null) {
                    fullScreenListener.onAdClose();
                }
                // Cleared after the showing so that isPrepared turns false and the next load
                // requests a new ad instead of returning early.
                interstitialAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                if (fullScreenListener != null) {
                    int code = adError.getCode();
                    String message = adError.getMessage();
                    fullScreenListener.onFailedPlaying(code, message);
                }
                // Also cleared on a failed show, so load can fetch a replacement.
                interstitialAd = null;
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        };
    }

    public final void destroy() {
        interstitialAd = null;
        loadCallback = null;
        fullScreenListener = null;
        adUnitId = null;
    }

    public final void init(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final boolean isPrepared() {
        return interstitialAd != null;
    }

    public final void load(Activity activity, Boolean nonPersonalized) {
        if (activity == null) {
            return;
        }
        // Skipped when the ad unit id is null, empty or only whitespace, or when an ad is already
        // held, so repeated calls before play start no second request.
        if ((this.adUnitId == null || StringsKt.isBlank(this.adUnitId)) || isPrepared()) {
            return;
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        // Null adds no extra; true sends the AdMob adapter extra "npa" as "1", and false sends it
        // as "0".
        if (nonPersonalized != null) {
            Bundle bundle = new Bundle();
            bundle.putString("npa", nonPersonalized ? "1" : "0");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        }
        // The result arrives asynchronously through getLoadCallback, and isPrepared stays false
        // until onAdLoaded runs.
        InterstitialAd.load(activity, this.adUnitId, builder.build(), getLoadCallback());
    }

    public final void play(Activity activity) {
        if (activity == null) {
            return;
        }
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            return;
        }
        // The content callback is attached just before show, so this showing reports through the
        // listener set at that time.
        ad.setFullScreenContentCallback(getFullScreenContentCallback());
        ad.show(activity);
    }

    public final void setListener(AdMobHighFullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }
}
