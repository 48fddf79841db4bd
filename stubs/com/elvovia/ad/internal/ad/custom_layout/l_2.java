// Stand-in for the ad SDK's (obfuscated) progress bar images of a custom layout, as image keys.
package com.elvovia.ad.internal.ad.custom_layout;

public class l_2 {
    public final String a;
    public final String b;

    public l_2(String progressImageUrl, String backgroundImageUrl) {
        this.a = progressImageUrl;
        this.b = backgroundImageUrl;
    }
}
