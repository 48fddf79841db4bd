package net.nend.android.internal.utilities;

/**
 * Stand-in for nend's obfuscated preference keys that override the ad endpoint. a() gives the
 * constant's own name as the key.
 */
public enum a_2 {
    ADSCHEME,
    ADAUTHORITY,
    ADPATH;

    public String a() {
        return name();
    }
}
