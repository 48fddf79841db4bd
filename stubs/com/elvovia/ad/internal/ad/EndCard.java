// Stand-in for the ad SDK's end card model: it holds the key of its image.
package com.elvovia.ad.internal.ad;

public class EndCard {
    public final String imageUrl;

    public EndCard(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
