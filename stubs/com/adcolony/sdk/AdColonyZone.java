package com.adcolony.sdk;

/**
 * Stand-in for AdColony's zone, handed to the not-filled callback.
 */
public class AdColonyZone {
    private final String zoneId;

    public AdColonyZone(String zoneId) {
        this.zoneId = zoneId;
    }
}
