// Stand-in for the ad SDK's video view, whose frames show on a TextureView.
package com.elvovia.ad.internal.movie;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

public class MovieView {
    public final TextureView textureView;

    public MovieView(Context context) {
        this.textureView = new TextureView(context);
    }

    public View getView() {
        return textureView;
    }
}
