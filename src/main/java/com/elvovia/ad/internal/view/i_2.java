package com.elvovia.ad.internal.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvovia.ad.g0;
import com.elvovia.ad.internal.ad.EndCard;
import com.elvovia.ad.internal.movie.u_2;

/** Controls the AdView. */
public class i_2 {
    public final ViewGroup b;
    public final ViewGroup c;
    public final Handler e;
    public final u_2 d;
    public final ImageView g;
    public final f_2 f;
    public final d_2 a;

    public i_2(
            final Context context,
            final d_2 listener,
            final ViewGroup container,
            final ViewGroup overlayContainer,
            final com.elvovia.ad.internal.cache.ImageCache imageCache,
            final EndCard endCard,
            final u_2 videoView) {
        // The tag is computed but not used below.
        final String tag = i_2.class.getName() + System.identityHashCode(this);
        // save references
        this.a = listener;
        this.b = container;
        this.c = overlayContainer;
        this.d = videoView;
        // All view changes are posted to the main looper so callers may invoke them from other
        // threads.
        this.e = new Handler(Looper.getMainLooper());

        // initialize views
        g = new ImageView(context);
        g.setVisibility(View.GONE);
        f = new f_2(context);
        f.setVisibility(View.GONE);

        // add views
        if (endCard != null) {
            final View endCardLayout = imageCache.createEndCardView(context, endCard);
            // Views are added in order, so later ones draw on top: the screenshot covers the video
            // and f_2 covers both.
            b(endCardLayout);
        }
        b(videoView.a());
        b(g);
        b(f);
    }

    /**
     * Releases the keep-screen-on flag, then freezes the current video frame in place of the live
     * video.
     */
    public void a() {
        e.post(new Runnable() {
            @Override
            public void run() {
                i_2.c(i_2.this);
                i_2.e(i_2.this);
            }
        });
    }

    public final void b(final View view) {
        e.post(new Runnable() {
            @Override
            public void run() {
                c.addView(view);
            }
        });
    }

    public void d() {
        e.post(new Runnable() {
            @Override
            public void run() {
                // Playing again: keep the screen on and hide the still frame and f_2 so the live
                // video shows.
                b.setKeepScreenOn(true);
                f.setVisibility(View.GONE);
                g.setVisibility(View.GONE);
            }
        });
    }

    public static void e(final i_2 controller) {
        final u_2 videoView = controller.d;
        Bitmap bitmap = null;
        com.elvovia.ad.internal.util.Result screenshot = null;
        // RGB_565 halves memory against ARGB_8888; out-of-memory is caught separately so it
        // reports its own error kind.
        try {
            final Bitmap target = Bitmap.createBitmap(
                    videoView.b.getWidth(), videoView.b.getHeight(), Bitmap.Config.RGB_565);
            bitmap = videoView.b.getBitmap(target);
        } catch (final OutOfMemoryError e) {
            screenshot = com.elvovia.ad.internal.util.Result.failure(new com.elvovia.ad.internal.AdError(
                    com.elvovia.ad.internal.ErrorCode.RESIZABLE_AD_VIDEO_VIEW_TAKE_SCREENSHOT_FAILED_OUT_OF_MEMORY,
                    null, e, null));
        } catch (final Exception e) {
            screenshot = com.elvovia.ad.internal.util.Result.failure(new com.elvovia.ad.internal.AdError(
                    com.elvovia.ad.internal.ErrorCode.RESIZABLE_AD_VIDEO_VIEW_TAKE_SCREENSHOT_FAILED_OTHER_EXCEPTION,
                    null, e, null));
        }
        // A null bitmap without an exception means the video surface could not be read.
        if (screenshot == null) {
            if (bitmap == null) {
                screenshot = com.elvovia.ad.internal.util.Result.failure(new com.elvovia.ad.internal.AdError(
                        com.elvovia.ad.internal.ErrorCode.RESIZABLE_AD_VIDEO_VIEW_TAKE_SCREENSHOT_FAILED_SURFACE_UNAVAILABLE));
            } else {
                screenshot = com.elvovia.ad.internal.util.Result.success(bitmap);
            }
        }
        // On failure the listener gets the error and the still image is left as it was.
        if (!screenshot.isSuccess) {
            ((g0) controller.a).t(screenshot.error);
        } else {
            controller.g.setImageBitmap((Bitmap) screenshot.value);
            controller.g.setVisibility(View.VISIBLE);
        }
    }

    public static void c(final i_2 controller) {
        controller.b.setKeepScreenOn(false);
    }

    public interface d_2 {
    }
}
