// Stand-in for the ad SDK's (obfuscated) image cache: it answers from the bitmaps it was given and
// gives null for an image it does not hold.
package com.elvovia.ad.internal.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.elvovia.ad.internal.ad.EndCard;

import java.util.Map;

public class c_2 {
    private final Map<String, Bitmap> bitmaps;

    public c_2(Map<String, Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    public ImageView a(Context context, String imageUrl) {
        Bitmap bitmap = bitmaps.get(imageUrl);
        if (bitmap == null) {
            return null;
        }
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(bitmap);
        return imageView;
    }

    public View a(Context context, EndCard endCard) {
        return a(context, endCard.imageUrl);
    }
}
