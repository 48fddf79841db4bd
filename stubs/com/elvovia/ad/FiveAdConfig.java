package com.elvovia.ad;

/**
 * Stand-in for the FIVE-style SDK's config: the app id and the test mode flag b.
 */
public final class FiveAdConfig {
    public final String appId;
    public boolean b;

    public FiveAdConfig(String appId) {
        this.appId = appId;
    }
}
