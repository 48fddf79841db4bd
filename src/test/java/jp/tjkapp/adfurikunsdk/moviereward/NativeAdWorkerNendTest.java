package jp.tjkapp.adfurikunsdk.moviereward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The nend native video worker, handed an activity and its parameters as the mediator hands them. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdWorkerNendTest {

	/** The worker with the mediator's activity and parameters; it counts the load failures it reports. */
	private static class Worker extends NativeAdWorker_Nend {
		private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		private final Bundle options = new Bundle();
		int loadFails;

		Worker() {
			super("6009");
			// The worker reads these option keys; without them its request has no ad spot.
			options.putString("api_key", "key");
			options.putString("adspot_id", "1");
		}

		/**
		 * These overrides supply what the mediator would otherwise hand the worker.
		 */
		@Override
		public Activity getActivity() {
			return activity;
		}

		@Override
		public Bundle getOptions() {
			return options;
		}

		@Override
		public void notifyLoadFail(AdNetworkError error) {
			loadFails++;
			// Counting comes first, then the base class still reports the failure.
			super.notifyLoadFail(error);
		}
	}

	@Test
	public void aRequestWithNoAdReportsTheFailure() {
		Worker worker = new Worker();
		worker.initWorker();
		// nend answers the request with no ad.
		worker.preload();
		// One preload must report exactly one failure, not one per retry or callback.
		assertEquals(1, worker.loadFails);
		assertFalse(worker.isPrepared());
	}
}
