// Stand-in for the ad SDK's progress bar images of a custom layout, as image keys.
package com.elvovia.ad.internal.ad.custom_layout;

public class ProgressBarImages {
    public final String progressImageUrl;
    public final String backgroundImageUrl;

    public ProgressBarImages(String progressImageUrl, String backgroundImageUrl) {
        this.progressImageUrl = progressImageUrl;
        this.backgroundImageUrl = backgroundImageUrl;
    }
}
