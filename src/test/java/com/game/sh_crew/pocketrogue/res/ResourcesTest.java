/*
 * Opens each screen through GameHost under Robolectric's native graphics mode, so drawables are
 * really decoded. assertImages walks a view tree and counts the visible image views whose bitmap
 * has a width above zero. assertBitmaps calls every public no-argument Bitmap getter on an object
 * by reflection. The quest screen is opened once per hand layout, returning to the title between
 * openings, and ImageCache is checked only after the last one stays open. The title is then
 * relaunched after markEnded, and last the ad library's screens and layouts are inflated.
 */
package com.game.sh_crew.pocketrogue.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.game.sh_crew.pocketrogue.GameHost;
import com.game.sh_crew.pocketrogue.activity.ActivityDebug;
import com.game.sh_crew.pocketrogue.activity.ActivityQuest;
import com.game.sh_crew.pocketrogue.activity.ActivityRanking;
import com.game.sh_crew.pocketrogue.activity.ActivitySetting;
import com.game.sh_crew.pocketrogue.activity.ActivityTutorial;
import com.game.sh_crew.pocketrogue.core.ControllerLayout;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.ImageCache;
import com.game.sh_crew.pocketrogue.core.StatusBitmaps;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;
import com.game.sh_crew.pocketrogue.data.TileType;

import java.lang.reflect.Method;

import jp.tjkapp.adfurikunsdk.moviereward.AdfurikunInHouseNativeAd;
import jp.tjkapp.adfurikunsdk.moviereward.AdfurikunRewardAd;
import jp.tjkapp.adfurikunsdk.moviereward.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Every layout opens and every drawable decodes through the code that reads it (real decoding). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResourcesTest {

	/**
	 * Its step, settle, launch and top calls drive the activities this test opens.
	 */
	private final GameHost host = new GameHost();

	/** Every image a layout's ImageView or ImageButton shows has decoded. */
	private static int assertImages(View view) {
		// The count lets a caller assert how many images a screen shows, such as exactly one on
		// the title.
		int images = 0;
		// Hidden image views are skipped, so they need no drawable.
		if (view instanceof ImageView && view.getVisibility() == View.VISIBLE) {
			// An image view showing a drawable that is not a BitmapDrawable fails here with a
			// ClassCastException, and one with no drawable fails with a NullPointerException.
			BitmapDrawable drawable = (BitmapDrawable) ((ImageView) view).getDrawable();
			assertTrue(view.toString(), drawable.getBitmap().getWidth() > 0);
			images++;
		}
		// Recursion only goes down through containers; an ImageView is checked as a leaf.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				images += assertImages(((ViewGroup) view).getChildAt(i));
			}
		}
		return images;
	}

	private static void assertBitmaps(Object holder) throws Exception {
		// getMethods also returns public getters inherited from superclasses. A getter that
		// returns null fails on its own name.
		for (Method getter : holder.getClass().getMethods()) {
			if (getter.getParameterCount() == 0 && getter.getReturnType() == Bitmap.class) {
				Bitmap bitmap = (Bitmap) getter.invoke(holder);
				assertNotNull(getter.getName(), bitmap);
				assertTrue(getter.getName(), bitmap.getWidth() > 0);
			}
		}
	}

	/**
	 * Each step is a view id given to host.step, and the activity left on top after the last step
	 * is returned.
	 */
	private Activity open(String... steps) {
		for (String step : steps) {
			host.step(step);
		}
		return host.top();
	}

	private void back() {
		// Settling after finish brings the earlier screen back on top before the next open.
		host.top().finish();
		host.settle();
	}

	@Test
	public void everyLayoutOpensAndEveryDrawableDecodes() throws Exception {
		Activity title = host.launch();
		assertEquals(1, assertImages(title.getWindow().getDecorView()));
		// From the title, mainItem4 and then mainItem2 reach the settings screen.
		assertTrue(open("mainItem4", "mainItem2") instanceof ActivitySetting);
		back();
		assertTrue(open("mainItem3") instanceof ActivityTutorial);
		back();
		assertTrue(open("mainItem5", "mainItem3") instanceof ActivityRanking);
		back();
		// The debug activity is not reached from the title, so it is built and set up directly.
		assertNotNull(Robolectric.buildActivity(ActivityDebug.class).setup().get().findViewById(
				com.game.sh_crew.pocketrogue.R.id.debug_view));

		// The three hand layouts of the quest screen; then every image of the quest's cache.
		for (ControllerLayout layout : new ControllerLayout[] {ControllerLayout.lefthand, ControllerLayout.righthand_old, ControllerLayout.righthand}) {
			// The layout type is set before the quest screen opens, so that screen inflates with
			// it.
			GameState.instance().setLayoutType(layout);
			ActivityQuest quest = (ActivityQuest) open("mainItem2");
			assertTrue(assertImages(quest.getWindow().getDecorView()) >= 12);
			// The first two quest screens are closed and the title settles, so mainItem2 can be
			// stepped again. The last one stays open for the cache checks below.
			if (layout != ControllerLayout.righthand) {
				GameState.instance().restart();
				host.settle();
			}
		}
		ImageCache cache = ImageCache.instance();
		assertBitmaps(cache);
		assertBitmaps(cache.player());
		for (TileType type : TileType.values()) {
			// Only some tile types have an image container; null means the type has none to check.
			StatusBitmaps monster = cache.getImageContainer(type);
			if (monster != null) {
				assertBitmaps(monster);
			}
		}

		// The title's art after an ending.
		PocketRogueDataDao.markEnded(title);
		// markEnded changes the title's art, and the relaunched title must still show exactly one
		// decoded image.
		Activity again = host.launch();
		assertEquals(1, assertImages(again.getWindow().getDecorView()));

		// The ad SDK's screens: the reward ad's activity (with no ad it closes) and its native ad.
		Activity rewardAd = Robolectric.buildActivity(AdfurikunRewardAd.class).setup().get();
		// The reward ad activity still inflates its countdown view when no ad is shown.
		assertNotNull(rewardAd.findViewById(R.id.fl_countdown));
		assertNotNull(new AdfurikunInHouseNativeAd(title).getMainView().findViewById(R.id.iv_privacy_policy_icon));
		// The AdMob native layout is read only around a loaded ad, which the stand-ins never load.
		View admob = LayoutInflater.from(title).inflate(R.layout.adf_admob_native_layout, null);
		// Inflating with a null parent is enough to find the media area without a loaded ad.
		assertNotNull(admob.findViewById(R.id.admob_native_media_view_area));
	}
}
