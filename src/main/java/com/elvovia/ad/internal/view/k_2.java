package com.elvovia.ad.internal.view;

import android.view.View;

public class k_2 implements Runnable {
    public final i_2 a;

    public k_2(final i_2 controller) {
        this.a = controller;
    }

    @Override
    public void run() {
        // As i_2.a(), but also shows f_2 above the frozen frame.
        i_2.c(a);
        i_2.e(a);
        a.f.setVisibility(View.VISIBLE);
    }
}
