package com.elvovia.ad.internal.view;

import android.view.View;

public class l_2 implements Runnable {
    public final AdViewController a;

    public l_2(final AdViewController controller) {
        this.a = controller;
    }

    @Override
    public void run() {
        // Resumes keeping the screen on and hides f_2 but leaves the still image as is.
        a.container.setKeepScreenOn(true);
        a.f.setVisibility(View.GONE);
    }
}
