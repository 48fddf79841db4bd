/*
 * Hands one message to the shared MessageOutput from a background thread. If a message is still
 * being typed, the new one is dropped.
 */
package com.game.sh_crew.pocketrogue.core;

import android.os.AsyncTask;

public class QuestMessageTask extends AsyncTask<Integer, Integer, Integer> {

	String msg = null;

	public QuestMessageTask() {
		GameLog.called();
	}

	public void setMsg(String msg) {
		this.msg= msg;
	}
	
	@Override
	protected Integer doInBackground(Integer... params) {
		try{
			MessageOutput.instance().outputMessage(msg);
		} catch (Exception e) {
			GameLog.error("doInBackground Error!", e);
		}
		return null;
	}
}
