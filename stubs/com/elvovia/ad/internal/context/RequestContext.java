// Stand-in for the ad SDK's context of one ad request: it holds the values it is given.
package com.elvovia.ad.internal.context;

import com.elvovia.ad.internal.AdEntry;

import java.util.List;

public class RequestContext {
    public static class Config {
        public final double suppressRate;

        public Config(double suppressRate) {
            this.suppressRate = suppressRate;
        }
    }

    public final AdRequestParams params;
    public final long currentTime;
    public final List<AdEntry> adEntries;
    public final Config config;

    public RequestContext(AdRequestParams params, long currentTime, List<AdEntry> adEntries, Config config) {
        this.params = params;
        this.currentTime = currentTime;
        this.adEntries = adEntries;
        this.config = config;
    }
}
