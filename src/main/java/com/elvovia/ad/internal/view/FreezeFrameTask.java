package com.elvovia.ad.internal.view;

/**
 * Runs on whatever thread calls run(), without posting. Both steps touch views, so that thread
 * must be the main thread.
 */
public class FreezeFrameTask implements Runnable {
    public final AdViewController controller;

    public FreezeFrameTask(final AdViewController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Same order as AdViewController.freezeFrame(): release the screen, then show the captured frame.
        AdViewController.releaseKeepScreenOn(controller);
        AdViewController.showScreenshot(controller);
    }
}
