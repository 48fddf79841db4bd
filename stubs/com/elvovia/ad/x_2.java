// Stand-in for the ad SDK's (obfuscated) colour helper: parses a colour string such as "#RRGGBB".
package com.elvovia.ad;

import android.graphics.Color;

public class x_2 {
    public static int b(final String color) {
        return Color.parseColor(color);
    }
}
