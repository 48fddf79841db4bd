package com.elvovia.ad;

import java.util.EnumSet;

/**
 * Stand-in for the FIVE-style SDK's config: the app id, the ad formats and the test mode flag isTest.
 */
public final class FiveAdConfig {
    public final String appId;
    public EnumSet<FiveAdFormat> formats;
    public boolean isTest;

    public FiveAdConfig(String appId) {
        this.appId = appId;
    }
}
