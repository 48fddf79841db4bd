/*
 * Maps the integer codes that say when a show button appears to enum constants.
 */
package com.elvovia.ad.internal.ad.legacy_config;

import androidx.annotation.NonNull;

import com.elvovia.ad.internal.ErrorCode;
import com.elvovia.ad.internal.exception.AdException;

public enum ShowButtonType {
    NONE(0),
    ALL_TIME(1),
    AFTER_VIEW_THROUGH(2),
    BEFORE_VIEW_THROUGH(3);
    
    public final int value;

    private ShowButtonType(int value) {
        this.value = value;
    }

    @NonNull
    public static ShowButtonType fromValue(int value) throws AdException {
        ShowButtonType[] types = values();
        for (int index = 0; index < types.length; index++) {
            ShowButtonType showButtonType = types[index];
            if (showButtonType.value == value) {
                return showButtonType;
            }
        }
        throw new AdException(ErrorCode.ENUM_UNKNOWN_SHOW_BUTTON_TYPE, value);
    }
}
