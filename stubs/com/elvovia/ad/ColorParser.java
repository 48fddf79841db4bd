// Stand-in for the ad SDK's colour helper: parses a colour string such as "#RRGGBB".
package com.elvovia.ad;

import android.graphics.Color;

public class ColorParser {
    public static int parse(final String color) {
        return Color.parseColor(color);
    }
}
