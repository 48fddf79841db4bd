// Stand-in for the ad SDK's (obfuscated) countdown colours of a custom layout, as colour strings.
package com.elvovia.ad.internal.ad.custom_layout;

public class i_2 {
    public final String a;
    public final String b;
    public final String c;
    public final String d;

    public i_2(String remainingColor, String backgroundColor, String elapsedColor, String textColor) {
        this.a = remainingColor;
        this.b = backgroundColor;
        this.c = elapsedColor;
        this.d = textColor;
    }
}
