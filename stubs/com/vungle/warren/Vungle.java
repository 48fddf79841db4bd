package com.vungle.warren;

import android.content.Context;

import com.vungle.warren.error.VungleException;

/**
 * Stand-in for Vungle's SDK entry point. No ad network is reached: init ends with onError, so the
 * SDK never reports itself initialized. The consent values set here are kept.
 */
public final class Vungle {
    public enum Consent {
        OPTED_IN,
        OPTED_OUT
    }

    private static Boolean userCoppaStatus;
    private static Consent consentStatus;
    private static String consentMessageVersion;

    private Vungle() {
    }

    public static void updateUserCoppaStatus(boolean isUserCoppa) {
        userCoppaStatus = isUserCoppa;
    }

    public static void updateConsentStatus(Consent status, String messageVersion) {
        consentStatus = status;
        consentMessageVersion = messageVersion;
    }

    public static boolean isInitialized() {
        return false;
    }

    public static void init(String appId, Context context, InitCallback callback) {
        callback.onError(new VungleException(VungleException.NO_NETWORK));
    }
}
