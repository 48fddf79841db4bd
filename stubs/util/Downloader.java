package util;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

/**
 * Stand-in for the video ad network's downloader. Nothing is fetched over the network, so a
 * bitmap download yields no bitmap.
 */
public final class Downloader {
    private Downloader() {
    }

    public static Callable<Bitmap> downloadBitmap(final String url) {
        return new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                return null;
            }
        };
    }
}
