// Stand-in for the ad SDK's image cache: it answers from the bitmaps it was given and
// gives null for an image it does not hold.
package com.elvovia.ad.internal.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.elvovia.ad.internal.ad.EndCard;

import java.util.Map;

public class ImageCache {
    private final Map<String, Bitmap> bitmaps;

    public ImageCache(Map<String, Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    public ImageView createImageView(Context context, String imageUrl) {
        Bitmap bitmap = bitmaps.get(imageUrl);
        if (bitmap == null) {
            return null;
        }
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(bitmap);
        return imageView;
    }

    public View createEndCardView(Context context, EndCard endCard) {
        return createImageView(context, endCard.imageUrl);
    }
}
