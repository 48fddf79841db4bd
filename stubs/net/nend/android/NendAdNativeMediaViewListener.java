package net.nend.android;

/**
 * Stand-in for nend's native video view listener.
 */
public interface NendAdNativeMediaViewListener {
    void onStartPlay(NendAdNativeMediaView mediaView);

    void onStopPlay(NendAdNativeMediaView mediaView);

    void onCompletePlay(NendAdNativeMediaView mediaView);

    void onOpenFullScreen(NendAdNativeMediaView mediaView);

    void onCloseFullScreen(NendAdNativeMediaView mediaView);

    void onError(int errorCode, String errorMessage);
}
