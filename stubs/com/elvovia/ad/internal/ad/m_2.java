// Stand-in for the ad SDK's (obfuscated) end card model: it holds the key of its image.
package com.elvovia.ad.internal.ad;

public class m_2 {
    public final String a;

    public m_2(String imageUrl) {
        this.a = imageUrl;
    }
}
