package net.nend.android;

/**
 * Stand-in for nend's video playing state, which keeps the listener set on it.
 */
public class NendAdVideoPlayingState {
    private NendAdVideoPlayingStateListener playingStateListener;

    public void setPlayingStateListener(NendAdVideoPlayingStateListener playingStateListener) {
        this.playingStateListener = playingStateListener;
    }
}
