/*
 * Shows a ranking list for a chosen country and lets the player switch country, reload the list or
 * leave. onCreate reads the saved mode, inflates the layout, binds the buttons, attaches an
 * adapter over the shared static list and asks RankingManager to read rankings for the current
 * country, which starts as "ALL". Picking a country stores it, relabels the select button and asks
 * RankingManager to read again. The rows themselves are refilled from getRanking only when the
 * update button runs refreshRanking.
 */
package com.game.sh_crew.pocketrogue.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.game.sh_crew.pocketrogue.R;
import com.game.sh_crew.pocketrogue.core.Country;
import com.game.sh_crew.pocketrogue.core.GameUtil;
import com.game.sh_crew.pocketrogue.core.GameLog;
import com.game.sh_crew.pocketrogue.core.RankingManager;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;

import java.util.ArrayList;
import java.util.List;

public class ActivityRanking extends ActivityBase implements View.OnClickListener {
	/**
	 * Set in onCreate from the saved data's isEnding value and only exposed through getMode.
	 */
	private int mode = 0;
	/**
	 * The backing list is static, so its items outlive this screen and are shared with any later
	 * instance; setupAdapter makes each screen its own adapter over the same list.
	 */
	ArrayAdapter<String> rankingAdapter; // リランキング
	static List<String> rankingItems = new ArrayList<String>();
	ListView listView;
	Button updateButton;
	Button backButton;
	Button selectButton;
	/**
	 * Name passed to RankingManager.read; the dialog replaces it with a Country name, and
	 * findViews copies it onto the select button.
	 */
	String country = "ALL";

	/**
	 * 国選択ダイアローグ
	 */
	private void showCountryDialog() {

		// Entries follow Country.values() order, so the tapped index which maps back to the same
		// name in items.
		List<String> list = new ArrayList<String>();
		for (Country x: Country.values())  list.add(x.getName());
		final String[] items = list.toArray(new String[list.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Country");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// リストが選択された時の処理
				GameLog.info(items[which]);
				country = items[which];
				selectButton.setText(country);
				// ランキング再表示
				RankingManager.instance().read(country);
			}
		});
		builder.show();
	}

	protected void findViews() {
		listView = (ListView) findViewById(R.id.ranking_list);
		updateButton = (Button) findViewById(R.id.ranking_update);
		selectButton = (Button) findViewById(R.id.ranking_select);
		backButton = (Button) findViewById(R.id.ranking_back);
		selectButton.setText(country);
	}

	/**
	 * ゲームモード
	 */
	public int getMode() {
		return mode;
	}

	protected void setupAdapter() {
		final ActivityBase activity = this;
		rankingAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rankingItems) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Each row, new or recycled, passes through GameUtil.getTextView before its size
				// is fixed at 14.
				TextView txt = GameUtil.getTextView((TextView)super.getView(position, convertView, parent), activity);
				txt.setTextSize(14);
				return txt;
			}
		};
		listView.setAdapter(rankingAdapter);
	}

	protected void setClickListeners() {
		selectButton.setOnClickListener(this);
		updateButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	protected void refreshRanking() {
		// Clearing first keeps rows from piling up across repeated update taps; an empty ranking
		// leaves the list blank.
		rankingAdapter.clear();
		// ランキング再表示
		List<String> list = RankingManager.instance().getRanking(this);
		for (String s : list) {
			rankingAdapter.add(s);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ranking_back:{
				finish();
			}
			break;
			case R.id.ranking_update:{
				refreshRanking();
			}
			break;
			case R.id.ranking_select:{
				showCountryDialog();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Done before super.onCreate, so getMode already returns the saved value while the base
		// class's onCreate runs.
		mode = PocketRogueDataDao.loadData(this).isEnding;
		super.onCreate(savedInstanceState);
		screenTag = ActivityRanking.class.getSimpleName();
		setContentView(R.layout.activity_ranking);
		overridePendingTransition(R.anim.activity_fadein,
				R.anim.activity_fadeout);
		// setClickListeners and setupAdapter use the fields findViews assigns, so it must run
		// first or they would throw a NullPointerException.
		findViews();
		setClickListeners();
		setupAdapter();
		GameUtil.getTextView(findViewById(R.id.ranking_title), this);
		/* ランキングマネージャ生成 */
		/* ランキング更新確認 */
		RankingManager.instance().read(country);
	}

	@Override
	public void onPause() {
		super.onPause();
		GameLog.called();
		overridePendingTransition(R.anim.activity_fadein, R.anim.activity_fadeout);
	}


}
