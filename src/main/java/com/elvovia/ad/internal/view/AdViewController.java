/*
 * Builds and drives the layered views of a video ad: the constructor stacks an optional end card,
 * the video view, a screenshot ImageView and f in overlayContainer, and the instance methods post
 * their view changes to a main-thread Handler. freezeFrame turns off keep-screen-on and covers the
 * video with a still frame copied from its TextureView, and showLiveVideo turns keep-screen-on
 * back on and hides the still frame and f. All work goes through the same Handler, so posted steps
 * run in the order they were requested.
 */
package com.elvovia.ad.internal.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvovia.ad.AdViewListener;
import com.elvovia.ad.internal.ad.EndCard;
import com.elvovia.ad.internal.movie.MovieView;

/** Controls the AdView. */
public class AdViewController {
    public final ViewGroup container;
    public final ViewGroup overlayContainer;
    public final Handler handler;
    public final MovieView videoView;
    public final ImageView screenshotView;
    public final f_2 f;
    public final Listener listener;

    public AdViewController(
            final Context context,
            final Listener listener,
            final ViewGroup container,
            final ViewGroup overlayContainer,
            final com.elvovia.ad.internal.cache.ImageCache imageCache,
            final EndCard endCard,
            final MovieView videoView) {
        // save references
        this.listener = listener;
        this.container = container;
        this.overlayContainer = overlayContainer;
        this.videoView = videoView;
        // Created before the addView calls below, which post through it; the main looper makes
        // each posted runnable touch views on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());

        // initialize views
        screenshotView = new ImageView(context);
        // Both start hidden, so nothing covers the video at first.
        screenshotView.setVisibility(View.GONE);
        f = new f_2(context);
        f.setVisibility(View.GONE);

        // add views
        if (endCard != null) {
            final View endCardLayout = imageCache.createEndCardView(context, endCard);
            addView(endCardLayout);
        }
        addView(videoView.getView());
        addView(screenshotView);
        addView(f);
    }

    public void freezeFrame() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AdViewController.releaseKeepScreenOn(AdViewController.this);
                AdViewController.showScreenshot(AdViewController.this);
            }
        });
    }

    public final void addView(final View view) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                overlayContainer.addView(view);
            }
        });
    }

    public void showLiveVideo() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                container.setKeepScreenOn(true);
                f.setVisibility(View.GONE);
                screenshotView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs on the calling thread without posting, so it must be called on the main thread, as
     * freezeFrame does. It copies the current TextureView frame into an RGB_565 bitmap of the
     * view's size. Out-of-memory and other exceptions map to separate error codes; for example, a
     * 0-pixel-wide view makes createBitmap throw and is reported as the other-exception case.
     */
    public static void showScreenshot(final AdViewController controller) {
        final MovieView videoView = controller.videoView;
        Bitmap bitmap = null;
        com.elvovia.ad.internal.util.Result<Bitmap> screenshot = null;
        try {
            final Bitmap target = Bitmap.createBitmap(
                    videoView.textureView.getWidth(), videoView.textureView.getHeight(), Bitmap.Config.RGB_565);
            bitmap = videoView.textureView.getBitmap(target);
        } catch (final OutOfMemoryError e) {
            screenshot = com.elvovia.ad.internal.util.Result.failure(new com.elvovia.ad.internal.AdError(
                    com.elvovia.ad.internal.ErrorCode.RESIZABLE_AD_VIDEO_VIEW_TAKE_SCREENSHOT_FAILED_OUT_OF_MEMORY,
                    null, e, null));
        } catch (final Exception e) {
            screenshot = com.elvovia.ad.internal.util.Result.failure(new com.elvovia.ad.internal.AdError(
                    com.elvovia.ad.internal.ErrorCode.RESIZABLE_AD_VIDEO_VIEW_TAKE_SCREENSHOT_FAILED_OTHER_EXCEPTION,
                    null, e, null));
        }
        // No exception but a null bitmap means the TextureView had no frame to copy, reported as
        // surface unavailable.
        if (screenshot == null) {
            if (bitmap == null) {
                screenshot = com.elvovia.ad.internal.util.Result.failure(new com.elvovia.ad.internal.AdError(
                        com.elvovia.ad.internal.ErrorCode.RESIZABLE_AD_VIDEO_VIEW_TAKE_SCREENSHOT_FAILED_SURFACE_UNAVAILABLE));
            } else {
                screenshot = com.elvovia.ad.internal.util.Result.success(bitmap);
            }
        }
        // Errors go to the listener, which must also implement AdViewListener for this cast; on
        // success the still frame is shown above the video.
        if (!screenshot.isSuccess) {
            ((AdViewListener) controller.listener).onViewError(screenshot.error);
        } else {
            controller.screenshotView.setImageBitmap(screenshot.value);
            controller.screenshotView.setVisibility(View.VISIBLE);
        }
    }

    public static void releaseKeepScreenOn(final AdViewController controller) {
        controller.container.setKeepScreenOn(false);
    }

    public interface Listener {
    }
}
