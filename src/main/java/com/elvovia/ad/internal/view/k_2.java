package com.elvovia.ad.internal.view;

import android.view.View;

public class k_2 implements Runnable {
    public final AdViewController controller;

    public k_2(final AdViewController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // As AdViewController.freezeFrame(), but also shows f_2 above the frozen frame.
        AdViewController.releaseKeepScreenOn(controller);
        AdViewController.showScreenshot(controller);
        controller.f.setVisibility(View.VISIBLE);
    }
}
