package jp.tjkapp.adfurikunsdk.moviereward;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad SDK's event queue, kept in a file in the app's cache. */
@RunWith(RobolectricTestRunner.class)
public class GlossomAdsQueueTest {

	/** What a restart of the app does to the queues: none is open until asked for again. */
	private static void restart() throws Exception {
		// The private static field is cleared by reflection; a null target is what Field.set takes
		// for a static field.
		Field instances = GlossomAdsFileBasedQueue.class.getDeclaredField("instances");
		instances.setAccessible(true);
		instances.set(null, null);
	}

	@Test
	public void queuedEventsComeBackAfterARestart() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		restart();
		// The same queue name after the restart must read back the same file.
		GlossomAdsFileBasedQueue queue = GlossomAdsFileBasedQueue.Companion.getInstance("event", context);
		queue.add(new JSONObject().put("url", "https://events.example/1"));
		queue.add(new JSONObject().put("url", "https://events.example/2").put("pramString", "{\"id\":\"e2\"}"));

		restart();
		GlossomAdsFileBasedQueue restored = GlossomAdsFileBasedQueue.Companion.getInstance("event", context);
		// Both entries survive and come back in the order they were added.
		assertEquals(2, restored.size());
		assertEquals("https://events.example/1", restored.poll().optString("url"));
		assertEquals("{\"id\":\"e2\"}", restored.poll().optString("pramString"));
	}
}
