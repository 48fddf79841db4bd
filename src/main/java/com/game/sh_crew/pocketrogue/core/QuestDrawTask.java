/*
 * Runs one quest view redraw on a background thread, drawing the given Action if one was set and
 * doing a plain redraw otherwise. Errors are logged and swallowed, and the result is always null.
 */
package com.game.sh_crew.pocketrogue.core;

import android.os.AsyncTask;

public class QuestDrawTask extends AsyncTask<Integer, Integer, Integer> {

	private Action action = null;
	
	public QuestDrawTask() {
		GameLog.called();
	}
	
	public void setAction(Action action) {
		this.action= action;
	}
	
	@Override
	protected Integer doInBackground(Integer... params) {
		GameLog.called();
		try {
			if (action == null) {
				GameState.instance().getQuestViewController().draw();
			} else {
				GameState.instance().getQuestViewController().draw(action);
			}
		} catch (Exception e) {
			GameLog.error("QuestTaskDraw Error", e);
		}
		return null;
	}


}
