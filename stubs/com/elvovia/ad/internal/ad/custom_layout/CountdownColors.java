// Stand-in for the ad SDK's countdown colours of a custom layout, as colour strings.
package com.elvovia.ad.internal.ad.custom_layout;

public class CountdownColors {
    public final String remainingColor;
    public final String backgroundColor;
    public final String elapsedColor;
    public final String textColor;

    public CountdownColors(String remainingColor, String backgroundColor, String elapsedColor, String textColor) {
        this.remainingColor = remainingColor;
        this.backgroundColor = backgroundColor;
        this.elapsedColor = elapsedColor;
        this.textColor = textColor;
    }
}
