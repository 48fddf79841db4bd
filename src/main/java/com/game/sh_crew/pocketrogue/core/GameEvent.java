/*
 * Pairs an EventId with an Activity; because the no-argument constructor is private, callers must
 * supply both.
 */
package com.game.sh_crew.pocketrogue.core;

import android.app.Activity;

public class GameEvent {
	private EventId id = EventId.DEFAULT; // 引数イベントID
	private Activity activity = null;
	private GameEvent() {}
	public Activity getActivity() {
		return activity;
	}
	public EventId getEventId() {
		return id;
	}
	
	public GameEvent(EventId id, Activity activity) {
		this.id = id;
		this.activity = activity;
	}
}
