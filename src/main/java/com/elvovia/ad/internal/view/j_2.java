package com.elvovia.ad.internal.view;

public class j_2 implements Runnable {
    public final i_2 a;

    public j_2(final i_2 controller) {
        this.a = controller;
    }

    @Override
    public void run() {
        // Same order as i_2.a(): release the screen, then show the captured frame.
        i_2.c(a);
        i_2.e(a);
    }
}
