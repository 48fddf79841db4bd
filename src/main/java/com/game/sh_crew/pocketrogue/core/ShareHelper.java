/*
 * Opens the system share chooser for plain text, with the given title as the subject and a string
 * resource as the chooser title.
 */
package com.game.sh_crew.pocketrogue.core;

import android.app.Activity;

import androidx.core.app.ShareCompat;

import com.game.sh_crew.pocketrogue.R;

/**
 *  テキスト共有
 *
 */
public class ShareHelper {

	public static void run(Activity activity, String title, String msg){
		ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(activity);
		builder.setChooserTitle(R.string.share_window_title);
		builder.setSubject(title);
		builder.setText(msg);
		builder.setType("text/plain");
		builder.startChooser();
	}

}
