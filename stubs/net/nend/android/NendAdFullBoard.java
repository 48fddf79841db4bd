package net.nend.android;

/**
 * Stand-in for nend's full-board ad, which keeps the listener set on it.
 */
public class NendAdFullBoard {
    public interface FullBoardAdListener {
    }

    private FullBoardAdListener adListener;

    public void setAdListener(FullBoardAdListener adListener) {
        this.adListener = adListener;
    }
}
