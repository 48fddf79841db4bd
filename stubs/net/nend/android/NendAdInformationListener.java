package net.nend.android;

/**
 * Stand-in for nend's banner listener.
 */
public interface NendAdInformationListener {
    void onReceiveAd(NendAdView nendAdView);

    void onFailedToReceiveAd(NendAdView nendAdView);

    void onClick(NendAdView nendAdView);

    void onDismissScreen(NendAdView nendAdView);

    void onInformationButtonClick(NendAdView nendAdView);
}
