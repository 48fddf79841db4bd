package com.game.sh_crew.pocketrogue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The device's part when the game runs under Robolectric: it launches the manifest's launcher
 * activity, starts and finishes the activities the app asks for, gives each SurfaceView a surface
 * (a bitmap the game draws on), gives MediaPlayer the media info of the sound files, replays taps,
 * long presses, keys and dialog choices, and writes pictures of the screen.
 * robolectric.properties registers HostSurfaceView and a phone-sized portrait screen for every test.
 */
public class GameHost {

	/** The surface behind a SurfaceView: a bitmap of the size the game asks for. */
	public static class HostSurface implements SurfaceHolder {
		final List<Callback> callbacks = new ArrayList<>();
		Bitmap bitmap;
		boolean created;

		@Override public void addCallback(Callback callback) { callbacks.add(callback); }
		@Override public void removeCallback(Callback callback) { callbacks.remove(callback); }
		@Override public boolean isCreating() { return false; }
		@Override public void setType(int type) { }
		/**
		 * The only place the bitmap is made: until the game sets a size, lockCanvas returns null
		 * and show() does nothing.
		 */
		@Override public void setFixedSize(int width, int height) {
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}
		@Override public void setSizeFromLayout() { }
		@Override public void setFormat(int format) { }
		@Override public void setKeepScreenOn(boolean screenOn) { }
		/**
		 * A null canvas until the surface is both sized and shown.
		 */
		@Override public Canvas lockCanvas() { return bitmap == null || !created ? null : new Canvas(bitmap); }
		@Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
		@Override public void unlockCanvasAndPost(Canvas canvas) { }
		@Override public Rect getSurfaceFrame() {
			return bitmap == null ? new Rect() : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		}
		@Override public Surface getSurface() { return null; }

		/** What the device does once the view is on screen: the surface is created and sized. */
		void show() {
			if (created || bitmap == null) {
				return;
			}
			created = true;
			// A copy, so a callback may add or remove callbacks during the call.
			for (Callback callback : new ArrayList<>(callbacks)) {
				callback.surfaceCreated(this);
				callback.surfaceChanged(this, 1, bitmap.getWidth(), bitmap.getHeight());
			}
		}
	}

	@Implements(SurfaceView.class)
	public static class HostSurfaceView extends ShadowSurfaceView {
		/**
		 * One holder per shadowed view, so each SurfaceView keeps the same surface.
		 */
		private final HostSurface surface = new HostSurface();

		@Override
		@Implementation
		protected SurfaceHolder getHolder() {
			return surface;
		}
	}

	/** finishAndRemoveTask ends the whole task, as on a device: settle() then finishes every activity. */
	@Implements(Activity.class)
	public static class HostActivity extends ShadowActivity {
		static boolean taskRemoved;

		@Override
		@Implementation
		protected void finishAndRemoveTask() {
			taskRemoved = true;
			super.finishAndRemoveTask();
		}
	}

	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private final List<Intent> outsideIntents = new ArrayList<>();
	private final File screens = new File("target/screens");
	private int shots;
	/** The app's AsyncTasks run one after another on a thread of their own, as on the device. */
	private final ExecutorService background = Executors.newSingleThreadExecutor(task -> {
		Thread thread = new Thread(task, "AsyncTask");
		// Daemon, so a worker left running does not keep the test JVM alive.
		thread.setDaemon(true);
		return thread;
	});
	private final AtomicInteger backgroundTasks = new AtomicInteger();

	public GameHost() {
		// The device's media framework reads each sound file; here each plays for ten minutes, so a
		// looping track does not keep the main looper busy.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		// Reset so a flag left by an earlier test does not finish this test's activities.
		HostActivity.taskRemoved = false;
		// Counted, so settle() waits for the drawing and the screen states they set.
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			// Counted before the task is queued, so settle() never sees 0 between submit and
			// start.
			backgroundTasks.incrementAndGet();
			background.execute(() -> {
				try {
					task.run();
				} finally {
					backgroundTasks.decrementAndGet();
				}
			});
		});
	}

	/** Starts the manifest's launcher activity, as the launcher does. */
	public Activity launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		start(intent);
		settle();
		return top();
	}

	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Intents the app sent outside itself (browser, share chooser, mail). */
	public List<Intent> outsideIntents() {
		return outsideIntents;
	}

	private void start(Intent intent) {
		// Same order as on a device: the old screen pauses, the new one is created and resumed,
		// then the old one stops.
		ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
		if (below != null) {
			below.pause();
		}
		try {
			// The intent must name its component.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			stack.add(Robolectric.buildActivity(type, intent).setup());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		// The screen below is covered now, so it is stopped (and started again when it returns).
		if (below != null) {
			below.stop();
		}
	}

	/** Runs the app's queued work and what the device does in reply, until the app is quiet. */
	public void settle() {
		int quiet = 0;
		// Each round advances the main looper 50 ms; settle ends after 30 quiet rounds in a row
		// (1.5 s of looper time) or after 3000 rounds.
		for (int round = 0; round < 3000 && quiet < 30; round++) {
			boolean busy = false;
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Activity top = top();
			if (top != null) {
				// At most one started activity is handled per round.
				Intent next = shadowOf(top).getNextStartedActivity();
				if (next != null) {
					busy = true;
					// An intent into this app is pushed; one to another package or without a
					// component is only recorded.
					if (next.getComponent() != null && next.getComponent().getPackageName().equals(top.getPackageName())) {
						start(next);
					} else {
						outsideIntents.add(next);
					}
				}
				if (HostActivity.taskRemoved) {
					HostActivity.taskRemoved = false;
					// Only marked finished here; the loop below removes and destroys them in this
					// same round.
					for (ActivityController<? extends Activity> controller : stack) {
						controller.get().finish();
					}
				}
				// From the top down, so removing an entry does not shift the ones still to visit.
				for (int i = stack.size() - 1; i >= 0; i--) {
					ActivityController<? extends Activity> controller = stack.get(i);
					if (controller.get().isFinishing() || controller.get().isDestroyed()) {
						busy = true;
						stack.remove(i);
						if (!controller.get().isDestroyed()) {
							// Only the top activity is resumed, so only it is paused first.
							if (controller.get() == top) {
								controller.pause();
							}
							controller.stop().destroy();
						}
						// i == stack.size() means the removed activity was the topmost, so the one
						// beneath is brought back unless it is finishing too.
						if (i == stack.size() && i > 0 && !stack.get(i - 1).get().isFinishing()) {
							stack.get(i - 1).restart().resume();
						}
					}
				}
				for (HostSurface surface : surfaces(top.getWindow().getDecorView(), new ArrayList<>())) {
					if (!surface.created && surface.bitmap != null) {
						busy = true;
						surface.show();
					}
				}
			}
			// Quiet only when nothing is due on the main looper and no AsyncTask is queued or
			// running.
			boolean idle = shadowOf(Looper.getMainLooper()).isIdle() && backgroundTasks.get() == 0;
			quiet = busy || !idle ? 0 : quiet + 1;
			SystemClock.sleep(0);
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	private List<HostSurface> surfaces(View view, List<HostSurface> found) {
		if (view instanceof SurfaceView) {
			SurfaceHolder holder = ((SurfaceView) view).getHolder();
			if (holder instanceof HostSurface) {
				found.add((HostSurface) holder);
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				surfaces(group.getChildAt(i), found);
			}
		}
		return found;
	}

	public View view(String idName) {
		Activity top = top();
		int id = top.getResources().getIdentifier(idName, "id", top.getPackageName());
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A view in a showing dialog is preferred over one with the same id in the activity.
		View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
		return view != null ? view : top.findViewById(id);
	}

	/**
	 * Replays one step: an id name taps that view; "long:id" holds it down (and "up:id" lifts the
	 * finger); "key:BACK" presses a key; "item:N" picks entry N of the shown list dialog; "ok",
	 * "cancel" and "neutral" press the dialog's buttons; "type:text" types into the dialog's field;
	 * "launch" opens the app from the launcher again.
	 */
	public void step(String step) {
		// Split at the first colon only, so "type:a:b" types "a:b".
		String[] parts = step.split(":", 2);
		String arg = parts.length > 1 ? parts[1] : "";
		Dialog dialog = ShadowDialog.getLatestDialog();
		switch (parts[0]) {
			case "launch":
				launch();
				break;
			case "long":
				view(arg).performLongClick();
				break;
			case "up":
				view(arg).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
				break;
			case "key":
				int code = KeyEvent.keyCodeFromString("KEYCODE_" + arg);
				// Each event goes to the focused window: a dialog shown on top takes it.
				focused().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
				focused().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
				break;
			case "item":
				shadowOf((AlertDialog) dialog).clickOnItem(Integer.parseInt(arg));
				break;
			case "ok":
				((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
				break;
			case "cancel":
				((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
				break;
			case "neutral":
				((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
				break;
			case "type":
				editText(dialog.getWindow().getDecorView()).setText(arg);
				break;
			default:
				view(parts[0]).performClick();
		}
		// Every step settles, so callers need not call settle() between steps.
		settle();
	}

	private Window.Callback focused() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : top();
	}

	private EditText editText(View view) {
		if (view instanceof EditText) {
			return (EditText) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				EditText found = editText(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The screen as the device shows it: the window, its surfaces, and a dialog on top. */
	public Bitmap screen() {
		View root = top().getWindow().getDecorView();
		// The decor view must be laid out: Bitmap.createBitmap throws for a width or height of 0.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		root.draw(canvas);
		// Surfaces are drawn after the window so their bitmaps cover the SurfaceViews' area.
		drawSurfaces(root, canvas);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			View window = dialog.getWindow().getDecorView();
			canvas.save();
			// Centred: for a 1080 px wide root and an 800 px dialog, the dialog is shifted 140 px
			// right.
			canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
			window.draw(canvas);
			canvas.restore();
		}
		return bitmap;
	}

	private void drawSurfaces(View view, Canvas canvas) {
		if (view instanceof SurfaceView && ((SurfaceView) view).getHolder() instanceof HostSurface) {
			HostSurface surface = (HostSurface) ((SurfaceView) view).getHolder();
			if (surface.bitmap != null) {
				int[] at = new int[2];
				view.getLocationInWindow(at);
				canvas.save();
				// Clipped to the view's bounds so a larger bitmap does not spill over.
				canvas.clipRect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
				canvas.drawBitmap(surface.bitmap, at[0], at[1], null);
				canvas.restore();
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				drawSurfaces(((ViewGroup) view).getChildAt(i), canvas);
			}
		}
	}

	/** Writes the screen to target/screens/NN-name.png and returns the file. */
	public File snap(String name) {
		// If the folder cannot be made, opening the file fails and becomes IllegalStateException.
		screens.mkdirs();
		// The counter keeps shots in order; the fourth shot, named "game over", becomes
		// 03-game_over.png.
		File file = new File(screens, String.format("%02d-%s.png", shots++, name.replaceAll("[^A-Za-z0-9_-]", "_")));
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen().compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return file;
	}
}
