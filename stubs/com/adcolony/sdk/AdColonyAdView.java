package com.adcolony.sdk;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for AdColony's banner view, for one zone.
 */
public class AdColonyAdView extends FrameLayout {
    private final String zoneId;

    public AdColonyAdView(Context context, String zoneId) {
        super(context);
        this.zoneId = zoneId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public boolean destroy() {
        removeAllViews();
        return true;
    }
}
