package com.google.android.gms.ads.formats;

import android.content.Context;

/**
 * Stand-in for the older Google Mobile Ads native ad media view: the newer media view under the
 * older package, keeping the media and image scale type it is given.
 */
public class MediaView extends com.google.android.gms.ads.nativead.MediaView {
    public MediaView(Context context) {
        super(context);
    }
}
