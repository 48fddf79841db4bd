package com.game.sh_crew.pocketrogue.core;

import android.app.Activity;

import androidx.core.app.m_2;

import com.game.sh_crew.pocketrogue.R;

/**
 *  テキスト共有
 *
 */
public class ShareHelper {

	public static void run(Activity activity, String title, String msg){
		// Builds a plain-text share chooser titled by the share_window_title string and launches
		// it.
		m_2 builder = m_2.c(activity);
		builder.e(R.string.share_window_title);
		builder.g(title);
		builder.h(msg);
		builder.i("text/plain");
		builder.j();
	}

}
