/*
 * Tests GlossomAdsEventTracker, a singleton INSTANCE shared by every test. Each test therefore
 * initializes it and resets its current event before sending. A listener records "start id" and
 * "finish id" into a synchronized list, and a latch opens at the first start, because a queued
 * send reports on another thread. The tests check which id an immediate send reports under, and
 * that an event still goes out after a resume made while offline with a retry pending.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

/** The ad SDK's event tracker: which events it sends, when, and what it reports of them. */
@RunWith(RobolectricTestRunner.class)
public class GlossomAdsEventTrackerTest {

	/**
	 * This is the same object in every test, so state left by one test carries into the next.
	 */
	private final GlossomAdsEventTracker tracker = GlossomAdsEventTracker.INSTANCE;
	/**
	 * Synchronized because reports can arrive off the test thread.
	 */
	private final List<String> reported = Collections.synchronizedList(new ArrayList<>());
	/**
	 * Opens at the first start report; the offline test waits on it.
	 */
	private final CountDownLatch started = new CountDownLatch(1);

	private void listen() {
		// Replaces any listener an earlier test set on the singleton.
		tracker.setGlossomAdsEventListener(new GlossomAdsEventTracker.GlossomAdsEventListener() {
			@Override public void onStartEvent(String url, String uniqueId) {
				reported.add("start " + uniqueId);
				started.countDown();
			}
			@Override public void onFinishEvent(String url, boolean isSuccess, String uniqueId) {
				reported.add("finish " + uniqueId);
			}
			@Override public void onRetryEvent(String url, int retryCount, int responseCode, boolean isTimeout, String uniqueId) { }
		});
	}

	@Test
	public void anImmediateSendIsReportedUnderItsOwnId() throws Exception {
		tracker.initialize();
		listen();
		// A current event with a different id is set first, so the test can tell which id the
		// report uses.
		tracker.setCurrentEvent(new JSONObject().put("url", "https://events.example/queued").put("uniqueId", "queued"));

		// An immediate send reports start and then finish under "now" before it returns, so the
		// list is checked with no wait.
		tracker.sendEvent("https://events.example/now", "{}", true, "now", 0, 0L);
		assertEquals(Arrays.asList("start now", "finish now"), reported);
		// Clears the current event so it does not carry into the other test.
		tracker.setCurrentEvent(null);
	}

	@Test
	public void aResumeWhileOfflineWithARetryPendingLetsTheNextEventGoOnceOnline() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ShadowConnectivityManager network = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
		tracker.initialize();
		// Drops event data and any current event left by an earlier test.
		tracker.clearEventData();
		tracker.setCurrentEvent(null);
		listen();
		// Stores one pending retry in the library's preferences before the pause and resume cycle.
		GlossomAdsPreferencesUtil.setInt(context, "GlossomAdsLibrary", "eventRetry", 1);

		// The order matters: the resume happens while offline, and the network comes back only
		// before the next send.
		tracker.onPause();
		network.setDefaultNetworkActive(false);
		tracker.onResume();
		network.setDefaultNetworkActive(true);
		// A send that is not immediate reports from another thread, so the latch is awaited for up
		// to five seconds.
		tracker.sendEvent("https://events.example/next", "{}", false, "next", 0, 0L);
		assertTrue(started.await(5, TimeUnit.SECONDS));
		assertEquals("start next", reported.get(0));
		tracker.onPause();
	}
}
