package jp.tjkapp.adfurikunsdk.moviereward;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.customevent.CustomEvent;

/**
 * Stand-in for the ad SDK's FIVE custom event for Google Ad Manager banners. isContainsValue tells
 * whether the extras hold the FIVE app and slot ids the FIVE workers read.
 */
public class DfpFiveCustomEventAdapter implements CustomEvent {
    public static boolean isContainsValue(Bundle extras) {
        return extras != null && extras.getString("app_id") != null && extras.getString("slot_id") != null;
    }
}
