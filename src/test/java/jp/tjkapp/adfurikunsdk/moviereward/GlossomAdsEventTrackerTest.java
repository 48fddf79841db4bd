package jp.tjkapp.adfurikunsdk.moviereward;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad SDK's event tracker: which events it sends, when, and what it reports of them. */
@RunWith(RobolectricTestRunner.class)
public class GlossomAdsEventTrackerTest {

	private final GlossomAdsEventTracker tracker = GlossomAdsEventTracker.INSTANCE;
	private final List<String> reported = Collections.synchronizedList(new ArrayList<>());

	private void listen() {
		tracker.setGlossomAdsEventListener(new GlossomAdsEventTracker.GlossomAdsEventListener() {
			@Override public void onStartEvent(String url, String uniqueId) {
				reported.add("start " + uniqueId);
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
		tracker.setCurrentEvent(new JSONObject().put("url", "https://events.example/queued").put("uniqueId", "queued"));

		tracker.sendEvent("https://events.example/now", "{}", true, "now", 0, 0L);
		assertEquals(Arrays.asList("start now", "finish now"), reported);
		tracker.setCurrentEvent(null);
	}
}
