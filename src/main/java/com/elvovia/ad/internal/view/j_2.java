package com.elvovia.ad.internal.view;

public class j_2 implements Runnable {
    public final AdViewController a;

    public j_2(final AdViewController controller) {
        this.a = controller;
    }

    @Override
    public void run() {
        // Same order as AdViewController.freezeFrame(): release the screen, then show the captured frame.
        AdViewController.releaseKeepScreenOn(a);
        AdViewController.showScreenshot(a);
    }
}
