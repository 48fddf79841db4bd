/*
 * Builds a native ad info for worker 9998 after that worker's play. It then draws the debug
 * overlay into a parent that already holds one view, and checks that the overlay's impression
 * label reads "IMP" and is visible.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A native ad's debug overlay over the ad's view. */
@RunWith(RobolectricTestRunner.class)
public class AdfurikunNativeAdInfoTest {

	@Test
	public void theOverlayMarksAnAdWhoseImpressionIsRecorded() {
		Context context = RuntimeEnvironment.getApplication();
		NativeAdWorker_9998 worker = new NativeAdWorker_9998();
		// play comes before the overlay is drawn, so the impression is already recorded when the
		// label is set.
		worker.play();
		FrameLayout parent = new FrameLayout(context);
		// This child takes index 0, so the overlay is found as the parent's second child.
		parent.addView(new View(context));

		new AdfurikunNativeAdInfo(worker, "9998", "ad", (Object) null).showDebugInformation(parent);
		// The impression label is the overlay container's second child.
		TextView impression = (TextView) ((ViewGroup) parent.getChildAt(1)).getChildAt(1);
		assertEquals("IMP", impression.getText().toString());
		assertEquals(View.VISIBLE, impression.getVisibility());
	}
}
