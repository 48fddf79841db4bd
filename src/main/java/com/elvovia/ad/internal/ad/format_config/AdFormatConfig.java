/*
 * Mutable holder for how one ad format is configured. After construction only mode has a value,
 * and each optional section stays null until a caller fills it in.
 */
package com.elvovia.ad.internal.ad.format_config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvovia.ad.internal.ad.fullscreen.FullscreenAd;

public class AdFormatConfig {
    @NonNull
    public FormatMode mode;
    @Nullable
    public Integer formatId;
    @Nullable
    public com.elvovia.ad.internal.ad.legacy_config.LegacyConfig legacyConfig;
    @Nullable
    public com.elvovia.ad.internal.ad.custom_layout.CustomLayoutConfig customLayoutConfig;
    @Nullable
    public FullscreenAd fullscreenConfig;
    @Nullable
    public ShowConfig showConfig;

    public AdFormatConfig() {
        mode = FormatMode.FIVE_DEFAULT_MODE;
    }
}
