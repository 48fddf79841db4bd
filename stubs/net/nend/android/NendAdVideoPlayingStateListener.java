package net.nend.android;

/**
 * Stand-in for nend's video playing state listener.
 */
public interface NendAdVideoPlayingStateListener {
    void onStarted(NendAdVideo video);

    void onCompleted(NendAdVideo video);

    void onStopped(NendAdVideo video);
}
