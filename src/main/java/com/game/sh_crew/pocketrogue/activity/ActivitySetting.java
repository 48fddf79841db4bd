/*
 * Settings screen with a title, an explanation and eight setting rows, whose behaviour is handed
 * to the action layer. onCreate inflates the layout, stores every view after passing it through
 * GameUtil.getTextView, and fills the title and explanation from string resources. Each time the
 * screen starts, onStart sends a DISPLAY_SETTING event, and each row tap sends its own
 * CLICK_SETTING_COL event; in every case ActionFactory builds an action for the event and
 * doProcess runs it with the same event. The public getters give code holding this activity access
 * to the row views.
 */
package com.game.sh_crew.pocketrogue.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.game.sh_crew.pocketrogue.R;
import com.game.sh_crew.pocketrogue.core.EventId;
import com.game.sh_crew.pocketrogue.core.GameEvent;
import com.game.sh_crew.pocketrogue.core.GameUtil;
import com.game.sh_crew.pocketrogue.core.GameLog;
import com.game.sh_crew.pocketrogue.loot.ActionFactory;

/**
 * 設定画面
 */
public class ActivitySetting extends ActivityBase {
	TextView titleText;
	/**
	 * The eight setting rows are each assigned once in onCreate and are null before it runs.
	 */
	TextView col1;
	TextView col2;
	TextView col3;
	TextView col4;
	TextView col5;
	TextView col6;
	TextView col7;
	TextView col8;
	TextView explainText;

	public TextView getCol1() {
		return col1;
	}

	public TextView getCol2() {
		return col2;
	}

	/**
	 * Public with a single View parameter, the signature Android's android:onClick layout
	 * attribute calls; it only closes the screen.
	 */
	public void back(View view) {
		finish();
	}

	public TextView getCol3() {
		return col3;
	}

	public void clickCol1(View view) {
		// The event carries this activity along with the id, and the action chosen for it receives
		// that same event in doProcess.
		GameEvent ev = new GameEvent(EventId.CLICK_SETTING_COL1, this);
		ActionFactory.getInstance().createAction(ev).doProcess(ev);
	}
	
	/**
	 * Same pattern as clickCol1 with the next event id; each row has its own id, so a new row
	 * needs both a new method and a new event id.
	 */
	public void clickCol2(View view) {
		GameEvent ev = new GameEvent(EventId.CLICK_SETTING_COL2, this);
		ActionFactory.getInstance().createAction(ev).doProcess(ev);
	}
	public void clickCol3(View view) {
		GameEvent ev = new GameEvent(EventId.CLICK_SETTING_COL3, this);
		ActionFactory.getInstance().createAction(ev).doProcess(ev);
	}
	public void clickCol4(View view) {
		GameEvent ev = new GameEvent(EventId.CLICK_SETTING_COL4, this);
		ActionFactory.getInstance().createAction(ev).doProcess(ev);
	}
	public void clickCol5(View view) {
		GameEvent ev = new GameEvent(EventId.CLICK_SETTING_COL5, this);
		ActionFactory.getInstance().createAction(ev).doProcess(ev);
	}
	public void clickCol6(View view) {
		GameEvent ev = new GameEvent(EventId.CLICK_SETTING_COL6, this);
		ActionFactory.getInstance().createAction(ev).doProcess(ev);
	}
	public void clickCol7(View view) {
		GameEvent ev = new GameEvent(EventId.CLICK_SETTING_COL7, this);
		ActionFactory.getInstance().createAction(ev).doProcess(ev);
	}
	public void clickCol8(View view) {
		GameEvent ev = new GameEvent(EventId.CLICK_SETTING_COL8, this);
		ActionFactory.getInstance().createAction(ev).doProcess(ev);
	}
	public TextView getCol4() {
		return col4;
	}

	public TextView getCol5() {
		return col5;
	}

	public TextView getCol6() {
		return col6;
	}

	public TextView getCol7() {
		return col7;
	}

	public TextView getCol8() {
		return col8;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		screenTag = ActivitySetting.class.getSimpleName();
		setContentView(R.layout.activity_setting);
		overridePendingTransition(R.anim.activity_fadein,
				R.anim.activity_fadeout);
		// The fields hold what GameUtil.getTextView returns for each found view, not the raw
		// findViewById result.
		titleText = GameUtil.getTextView(findViewById(R.id.setting_title), this);
		col1 = GameUtil.getTextView(findViewById(R.id.setting_col1), this);
		col2 = GameUtil.getTextView(findViewById(R.id.setting_col2), this);
		col3 = GameUtil.getTextView(findViewById(R.id.setting_col3), this);
		col4 = GameUtil.getTextView(findViewById(R.id.setting_col4), this);
		col5 = GameUtil.getTextView(findViewById(R.id.setting_col5), this);
		col6 = GameUtil.getTextView(findViewById(R.id.setting_col6), this);
		col7 = GameUtil.getTextView(findViewById(R.id.setting_col7), this);
		col8 = GameUtil.getTextView(findViewById(R.id.setting_col8), this);
		explainText = GameUtil.getTextView(findViewById(R.id.setting_explain), this);
		titleText.setText(getString(R.string.setting_title));
		explainText.setText(getString(R.string.setting_explain));
	}

	@Override
	public void onPause() {
		super.onPause();
		GameLog.called();
		overridePendingTransition(R.anim.activity_fadein, R.anim.activity_fadeout);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, not just the first, so the display action repeats whenever the
		// screen becomes visible again; onCreate has already assigned the row fields by then.
		GameEvent ev = new GameEvent(EventId.DISPLAY_SETTING, this);
		ActionFactory.getInstance().createAction(ev).doProcess(ev);
	}
}
