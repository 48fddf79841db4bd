package ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import errors.AdError;
import promise.Promise;

import java.util.concurrent.atomic.AtomicReference;

import model.InterstitialVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Interstitial video ads and their full-board fallback. No ad network is reached here. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdLoaderTest {

	@Test
	public void aFailedLoadFallsBackToTheFullBoardWithoutAListener() throws Exception {
		InterstitialAdLoader loader = new InterstitialAdLoader(RuntimeEnvironment.getApplication());
		Promise<InterstitialVideoAd> ad = loader.loadInterstitialWithFallback(1, "key", null, null, 2, "fallbackKey", null);
		AtomicReference<Throwable> failure = new AtomicReference<>();
		// Only the error is kept; a resolved ad leaves failure null.
		ad.thenBi((value, error) -> {
			failure.set(error);
			return null;
		});
		// Polls for up to about 5 seconds (500 rounds of 10 ms), idling the main looper each round
		// so work posted to it can run.
		for (int wait = 0; wait < 500 && failure.get() == null; wait++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The full board was loaded; it has no ad here, which the fallback reports as its own error.
		assertEquals(AdError.class, failure.get().getClass());
		assertEquals("FAILED_AD_FALLBACK", failure.get().getMessage());
	}
}
