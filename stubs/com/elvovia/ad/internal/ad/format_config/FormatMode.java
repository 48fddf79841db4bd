// Stand-in for the ad SDK's format mode; only the mode this tree uses.
package com.elvovia.ad.internal.ad.format_config;

public enum FormatMode {
    FIVE_DEFAULT_MODE
}
