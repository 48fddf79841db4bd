/*
 * Builds a progress bar from an image cache that lacks the progress image and checks that a
 * progress update adds no child views to it.
 */
package com.elvovia.ad.internal.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.elvovia.ad.internal.ad.custom_layout.ProgressBarImages;
import com.elvovia.ad.internal.cache.ImageCache;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The progress bar drawn from two cached images: a background and the growing progress image. */
@RunWith(RobolectricTestRunner.class)
public class ImageProgressBarTest {

	@Test
	public void aProgressUpdateWithoutTheProgressImageLeavesTheBarEmpty() {
		Map<String, Bitmap> images = new HashMap<>();
		// Only the background is in the cache; "progress.png" is missing from it.
		images.put("background.png", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		ImageProgressBar bar = new ImageProgressBar(RuntimeEnvironment.getApplication(), new ImageCache(images), new ProgressBarImages("progress.png", "background.png"));
		// 1000 of 4000 would show a quarter of the bar if the progress image were available.
		bar.setProgress(1000, 4000);
		// No child view was added for the missing image.
		assertEquals(0, bar.getChildCount());
	}
}
