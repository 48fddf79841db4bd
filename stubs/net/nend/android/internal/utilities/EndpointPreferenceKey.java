package net.nend.android.internal.utilities;

/**
 * Stand-in for nend's preference keys that override the ad endpoint. getKey() gives the
 * constant's own name as the key.
 */
public enum EndpointPreferenceKey {
    ADSCHEME,
    ADAUTHORITY,
    ADPATH;

    public String getKey() {
        return name();
    }
}
