/*
 * Shows a message as a long-duration toast over the given activity.
 */
package com.game.sh_crew.pocketrogue.core;

import android.app.Activity;
import android.widget.Toast;

/**
 * Toast
 *
 */
public class ToastHelper {

	public static void display(Activity activity, final String message){
	   	Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
