/*
 * Shows progress as a progress image laid over a full-size background image, both loaded through
 * ImageCache. setProgress widens the progress image in proportion to current over total.
 */
package com.elvovia.ad.internal.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvovia.ad.internal.ProgressIndicator;

public class ImageProgressBar extends FrameLayout implements ProgressIndicator {
    public final ImageView progressImage;
    public final ImageView backgroundImage;

    public ImageProgressBar(final Context context,
               final com.elvovia.ad.internal.cache.ImageCache cache,
               final com.elvovia.ad.internal.ad.custom_layout.ProgressBarImages layoutImages) {
        super(context);
        backgroundImage = cache.createImageView(context, layoutImages.backgroundImageUrl);
        progressImage = cache.createImageView(context, layoutImages.progressImageUrl);

        // When either image cannot be loaded, the view stays empty and setProgress() does nothing.
        if (backgroundImage == null || progressImage == null) {
            return;
        }

        // FIT_XY stretches each image to its view bounds, so the progress image is squashed rather
        // than cropped as its width changes.
        backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
        progressImage.setScaleType(ImageView.ScaleType.FIT_XY);

        final FrameLayout.LayoutParams backgroundLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(backgroundImage, backgroundLayoutParams);

        // Width starts at 0 and grows with progress; setProgress() sets it as a fraction of this view's
        // width.
        final FrameLayout.LayoutParams progressLayoutParams = new FrameLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(progressImage, progressLayoutParams);
    }

    @Override
    public void setProgress(final int current, final int total) {
        // Repeats the constructor's null check, since an early return there leaves neither image
        // attached.
        if (backgroundImage == null || progressImage == null) {
            return;
        }
        final ViewGroup.LayoutParams layoutParams = progressImage.getLayoutParams();
        // Multiplies before dividing to keep integer precision; for example, a 300 px wide bar
        // with current 1 and total 3 gets a 100 px progress image.
        layoutParams.width = this.getWidth() * current / total;
        progressImage.setLayoutParams(layoutParams);
    }
}
