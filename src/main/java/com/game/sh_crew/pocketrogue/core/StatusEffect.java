/*
 * Player status states, each carrying an attack value, a defence value and a cure count set in its
 * constructor, plus a localized name. getName fetches the label through the activity held by
 * GameState, so that activity must be set.
 */
package com.game.sh_crew.pocketrogue.core;

import android.content.Context;

import com.game.sh_crew.pocketrogue.R;

public enum StatusEffect {

	/**
	 * Values per constant are (attack, defence, cure count); e.g. freeze is 100, 200, 5 and
	 * seriousness 300, 300, 20, while ok and tiredness share 100, 100, 0 and heal is all zeros.
	 */
	ok(100,100,0),			//正常
	tiredness(100,100,0),	//疲労
	freeze(100, 200,5),		//凍結
	sleep(100, 50,3),		//眠り
	poison(70, 70,10),		//毒
	weakness(50, 50,10),	//衰弱
	confuse(100, 100,10),	//混乱
	seriousness(300, 300, 20),	//瀕死
	slow(100, 100, 5),		//スロウ
	heal(0,0,0),			//回復
	dragon(200, 200, 20),	//竜化
	zombie(25, 200, 10),	//ゾンビ
	nymph(75, 150, 20),		//水精
	;

	/**
	 * These initial values are always replaced by the constructor arguments, so they never show
	 * through.
	 */
	private int effectAttack = 100;
	private int effectDefence = 100;
	private int cureCount = 0;

	StatusEffect(int effectAttack, int effectDefence, int cureCount){
		this.effectAttack = effectAttack;
		this.effectDefence = effectDefence;
		this.cureCount = cureCount;

	}

	public int getCureCount() {
		return cureCount;
	}

	public int getEffectAttack() {
		return effectAttack;
	}

	public int getEffectDefence() {
		return effectDefence;
	}
	
	public String getName(){
		
		String message = "";
		
		Context activity = GameState.instance().getActivity();
		
		// Every constant has a case, so the empty initial message is never returned for a declared
		// state.
		switch(this){
			case ok: 			message = activity.getString(R.string.Status_ok); break;
			case tiredness: 	message = activity.getString(R.string.Status_tiredness); break;
			case freeze: 		message = activity.getString(R.string.Status_freeze); break;
			case sleep: 		message = activity.getString(R.string.Status_sleep); break;
			case poison: 		message = activity.getString(R.string.Status_poison); break;
			case weakness: 		message = activity.getString(R.string.Status_weakness); break;
			case confuse: 		message = activity.getString(R.string.Status_confuse); break;
			case seriousness: message = activity.getString(R.string.Status_seriousness); break;
			case slow: 			message = activity.getString(R.string.Status_slow); break;
			case heal: 			message = activity.getString(R.string.Status_heal); break;
			case dragon: 		message = activity.getString(R.string.Status_dragon); break;
			case zombie: 		message = activity.getString(R.string.Status_zombie); break;
			case nymph: 		message = activity.getString(R.string.Status_nymph); break;
		}
		
		return message;
	}
}
