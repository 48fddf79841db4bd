package jp.tjkapp.adfurikunsdk.moviereward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdfurikunMovieRewardTest {

	private static class Recorder implements AdfurikunMovieRewardListener {
		final List<String> events = new ArrayList<>();

		@Override
		public void onPrepareSuccess(boolean isTestMode) {
			events.add("prepared");
		}

		@Override
		public void onPrepareFailure(AdfurikunMovieError error) {
			events.add("prepare failed");
		}

		@Override
		public void onStartPlaying(MovieRewardData data) {
			events.add("start");
		}

		@Override
		public void onFinishedPlaying(MovieRewardData data) {
			events.add("finish");
		}

		@Override
		public void onAdClose(MovieRewardData data) {
			events.add("close");
		}

		@Override
		public void onFailedPlaying(MovieRewardData data) {
			events.add("failed");
		}
	}

	@Test
	public void loadPreparesAndPlayReportsStartFinishClose() {
		AdfurikunSdk.init(RuntimeEnvironment.getApplication());
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdfurikunMovieReward reward = new AdfurikunMovieReward("app", activity);
		Recorder recorder = new Recorder();
		reward.setAdfurikunMovieRewardListener(recorder);

		reward.load();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(reward.isPrepared());
		assertEquals(Arrays.asList("prepared"), recorder.events);

		reward.play();
		assertFalse(reward.isPrepared());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("prepared", "start", "finish", "close"), recorder.events);
		assertFalse(reward.isPrepared());
	}
}
