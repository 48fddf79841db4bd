package com.vungle.warren;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Stand-in for Vungle's banner view.
 */
public class VungleBanner extends RelativeLayout {
    public VungleBanner(Context context) {
        super(context);
    }

    /**
     * Empty here, whereas Vungle's own renderAd shows the loaded banner ad.
     */
    public void renderAd() {
    }

    public void destroyAd() {
        removeAllViews();
    }
}
