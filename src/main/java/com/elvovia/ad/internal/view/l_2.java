/*
 * Runnable that turns keep-screen-on back on for the controller's container and hides f, leaving
 * the screenshot as it is.
 */
package com.elvovia.ad.internal.view;

import android.view.View;

public class l_2 implements Runnable {
    public final AdViewController controller;

    public l_2(final AdViewController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.container.setKeepScreenOn(true);
        controller.f.setVisibility(View.GONE);
    }
}
