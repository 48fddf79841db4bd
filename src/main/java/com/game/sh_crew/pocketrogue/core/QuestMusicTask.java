/*
 * Plays one sound once from a background thread, taking the file name either from a SoundId or
 * directly. Failures are logged and the task returns null.
 */
package com.game.sh_crew.pocketrogue.core;

import android.os.AsyncTask;

/**
 * 音楽を鳴らすタスク
 */
public class QuestMusicTask extends AsyncTask<Integer, Integer, Integer> {

	private String musicFileName = null;
	
	
	public QuestMusicTask(SoundId id) {
		musicFileName = id.getFilename();
	}

	@Override
	protected Integer doInBackground(Integer... params) {
		try{
			SoundManager.instance().startOnce(musicFileName);
		} catch (Exception e) {
			GameLog.error("QuestTaskMusic Error", e);
		}
		return null;
	}

	public QuestMusicTask(String musicFileName) {
		this.musicFileName = musicFileName;
	}

    
}
