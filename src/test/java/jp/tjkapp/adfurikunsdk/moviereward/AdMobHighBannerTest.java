/*
 * Tests AdMobHighBanner by calling onAdLoaded on the listener of the AdManagerAdView the banner
 * holds, so the test plays the ad network. It checks that isPrepared stays false until a delivery
 * arrives for the current load, including after destroy, and that each delivery reaches
 * onLoadSuccess once.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The newer API's AdMob banner: when it counts as ready and what each load reports. */
@RunWith(RobolectricTestRunner.class)
public class AdMobHighBannerTest {

	/**
	 * Counts onLoadSuccess calls; JUnit makes a new test instance, so it starts at zero.
	 */
	private int loaded;

	/** The ad network delivers the ad that the banner's last load asked for. */
	private static void deliver(AdMobHighBanner banner) {
		((AdManagerAdView) banner.getBannerView()).getAdListener().onAdLoaded();
	}

	@Test
	public void aBannerLoadedAgainAfterDestroyIsReadyOnlyWhenItsNewAdArrives() {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		AdMobHighBanner banner = new AdMobHighBanner();
		banner.setListener(new AdMobHighBannerListener() {
			@Override public void onClick() { }
			@Override public void onLoadSuccess() { loaded++; }
			@Override public void onLoadFail(int errorCode, String message) { }
		});
		// Both flags are false and the last three arguments are null, which is all this case
		// needs.
		banner.load(activity, "unit", false, false, null, null, null);
		deliver(banner);
		assertTrue(banner.isPrepared());
		assertEquals(1, loaded);

		banner.destroy();
		banner.load(activity, "unit", false, false, null, null, null);
		// Before the new ad arrives, the earlier delivery must not make the reloaded banner count
		// as ready.
		assertFalse(banner.isPrepared());
		// deliver reads getBannerView again, so it reaches whatever view the banner holds after
		// the reload.
		deliver(banner);
		assertTrue(banner.isPrepared());
		// Two deliveries give two successes, one for each load.
		assertEquals(2, loaded);
	}
}
