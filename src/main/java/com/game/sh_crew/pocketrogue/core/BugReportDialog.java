/*
 * Shows a two-button dialog that either mails the stored game error message together with the app
 * version or discards it. Both buttons clear the error log afterwards.
 */
package com.game.sh_crew.pocketrogue.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.game.sh_crew.pocketrogue.R;

public class BugReportDialog {
	public static void display(final Activity activity) {
		new AlertDialog.Builder(activity)
		.setTitle(R.string.bug_report)
		.setMessage(R.string.bug_report_message)
		.setPositiveButton(R.string.bug_report_positive_button,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// バグレポート送信
						// 送信用のメール作成
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_SEND);
						// The message/rfc822 type limits the chooser to apps that handle email.
						intent.setType("message/rfc822");

						// Stays empty if the version lookup throws, so the report still goes out
						// with a blank version.
						String versionName = "";
						try {
							versionName = GameUtil.getVersionName(activity);
						} catch (Exception e) {
							GameLog.error("バージョン取得エラー");
						}
						
						// Read before the log is cleared below, so the mail body keeps the text
						// that clearing removes.
						String errorMessage = GameState.instance().getErrorMessage().toString();

						String version = String.format("Version : %s", versionName);
						
						intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "bugreport@mail.example" });
						intent.putExtra(Intent.EXTRA_SUBJECT, "PocketRogueErrorReport");
						intent.putExtra(Intent.EXTRA_TEXT, "PocketRogue ErrorReport" + "\n" + version +"\n" + "Message :" + "\n" + errorMessage);
						activity.startActivity(intent);
						
						// エラーログ初期化
						GameState.instance().initErrorMessage();
					}
				}).setNegativeButton(R.string.bug_report_negative_button,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// エラーログ初期化
						GameState.instance().initErrorMessage();
						return;
					}
				}).show();
	}
}
