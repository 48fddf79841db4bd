/*
 * Help screen with three tabs shown in one ListView: a fixed tutorial text list, a monster library
 * and an item library. The tab field picks the content; refreshContent applies the game locale,
 * sets the title, clears the adapter and refills it from the matching build method. The library
 * builders look each entry up with LibraryDao.findById and show full details only when a record
 * exists, placeholders otherwise. Row colours come from the static textColors map, keyed by row
 * text, which buildBasicTutorial fills and getView reads. A quit button, visible only once a game
 * has started, asks for confirmation, saves a quest record and restarts the game state.
 */
package com.game.sh_crew.pocketrogue.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.game.sh_crew.pocketrogue.R;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.GameUtil;
import com.game.sh_crew.pocketrogue.core.GameLog;
import com.game.sh_crew.pocketrogue.core.Monster;
import com.game.sh_crew.pocketrogue.core.MonsterType;
import com.game.sh_crew.pocketrogue.data.Item;
import com.game.sh_crew.pocketrogue.data.LibraryDao;
import com.game.sh_crew.pocketrogue.data.LibraryDto;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;
import com.game.sh_crew.pocketrogue.data.QuestDao;
import com.game.sh_crew.pocketrogue.data.QuestDto;
import com.game.sh_crew.pocketrogue.data.TileType;
import com.game.sh_crew.pocketrogue.loot.ScoreMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * チュートリアル
 */
public class ActivityTutorial extends ActivityBase implements View.OnClickListener {
	/**
	 * Loaded from saved data at the end of onCreate; a value of 1 lets buildMonsterLibrary include
	 * hard-core-only monsters.
	 */
	private int mode = 0;
	
	ListView tutorialList;
	ArrayAdapter<String> tutorialAdapter;
	/**
	 * Static, so the rows outlive one screen instance; every adapter made by setupAdapter wraps
	 * this same list.
	 */
	static List<String> tutorialItems = new ArrayList<String>();
	/**
	 * Keyed by the full row text rather than by position, so any row whose text equals a key gets
	 * that colour; entries are added and never removed.
	 */
	static Map<String, Integer> textColors = new HashMap<String, Integer>(); // テキストカラー
	
	/**
	 * 0 is the basic tutorial, 1 the monster library, 2 the item library; any other value leaves
	 * the list empty.
	 */
	private int tab = 0;
	Button backButton;
	Button infoButton;
	Button monsterLibraryButton;
	Button itemLibraryButton;
	Button quitButton;

	/**
	 * チュートリアル
	 * @param activity
	 * @return チュートリアル
	 */
	private List<String> buildBasicTutorial(Activity activity){
		List<String> list = new ArrayList<String>();
		list.add(activity.getString(R.string.tutorial_01));
		list.add(activity.getString(R.string.tutorial_02));
		list.add(activity.getString(R.string.tutorial_03));
		list.add(activity.getString(R.string.tutorial_04));
		list.add(activity.getString(R.string.tutorial_05));
		list.add(activity.getString(R.string.tutorial_06));
		list.add(activity.getString(R.string.tutorial_07));
		list.add(activity.getString(R.string.tutorial_08));
		list.add(activity.getString(R.string.tutorial_09));
		list.add(activity.getString(R.string.tutorial_10));
		list.add(activity.getString(R.string.tutorial_11));
		list.add(activity.getString(R.string.tutorial_12));
		list.add(activity.getString(R.string.tutorial_13));
		list.add(activity.getString(R.string.tutorial_14));
		list.add(activity.getString(R.string.tutorial_15));
		list.add(activity.getString(R.string.tutorial_16));
		list.add(activity.getString(R.string.tutorial_17));
		list.add(activity.getString(R.string.tutorial_18));
		list.add(activity.getString(R.string.tutorial_19));
		list.add(activity.getString(R.string.tutorial_20));
		// Only rows 20 to 23 get a colour, each taken from a MonsterType; since the key is the
		// localized text, a locale change adds new keys beside the old ones.
		textColors.put(activity.getString(R.string.tutorial_20), MonsterType.reptale.getColor());
		list.add(activity.getString(R.string.tutorial_21));
		textColors.put(activity.getString(R.string.tutorial_21), MonsterType.deamon.getColor());
		list.add(activity.getString(R.string.tutorial_22));
		textColors.put(activity.getString(R.string.tutorial_22), MonsterType.beast.getColor());
		list.add(activity.getString(R.string.tutorial_23));
		textColors.put(activity.getString(R.string.tutorial_23), MonsterType.soul.getColor());
		return list;
	}
	/**
	 * 武器・薬草リスト取得
	 * @param activity アクティビティ
	 * @return 素材リスト
	 */
	private List<String> buildItemLibrary(Activity activity){
		List<String> list = new ArrayList<String>();
		// Every item gets a row, so items with no library record still appear, showing only their
		// type and a ??? name.
		Item[] gds = Item.values();
		for(Item x : gds){
			StringBuilder sb = new StringBuilder();
			sb.append("\n");
			sb.append(String.format("Type      : %s", x.getCategory().getItemTypeName(activity)));
			LibraryDto dto = LibraryDao.findById(activity, x.toString());
			if(dto != null){
				sb.append("\n");
				sb.append(String.format("Name      : %s", x.localizedTitle()));
				// Disabled items skip the attack and range/defence lines but still show drop floor
				// and effect text.
				if(x.isEnabled()){
					sb.append("\n");
					// Attack reads getMinCount, while the second stat reads getMaxCount and is
					// labelled Range for WeaponLong and Defence for every other category.
					sb.append(String.format("Attack    : %s", x.getMinCount()));
					if(x.getCategory() == TileType.WeaponLong){
						sb.append("\n");
						sb.append(String.format("Range     : %s", x.getMaxCount()));
					} else {
						sb.append("\n");
						sb.append(String.format("Defence   : %s", x.getMaxCount()));
					}
				}
				sb.append("\n");
				// getWeight is printed as the floor number on the drop floor line.
				sb.append(String.format("DropFloor : %sF\uff5e", x.getWeight()));
				sb.append("\n");
				sb.append("Effect    :");
				sb.append("\n");
				sb.append(x.localizedDetail());
				sb.append("\n");
				sb.append(x.localizedSummary());
				sb.append("\n");
				sb.append(x.localizedLabel());
				sb.append("\n");
			}else{
				sb.append("\n");
				sb.append("Name      : ???");
			}
			list.add(sb.toString());
		}
		return list;
	}

	/**
	 * モンスターリスト取得
	 * @param activity アクティビティ
	 * @return モンスターリスト
	 */
	private List<String> buildMonsterLibrary(Activity activity){
		List<String> list = new ArrayList<String>();
		Monster[] mos = Monster.values();
		// With mode 0, hard-core-only monsters are left out entirely rather than shown as ???;
		// with mode 1 every monster is listed.
		for(Monster x : mos){
			// ノーマルモードではハードコアモード専用モンスター以外を表示
			if((mode == 1) || !x.isHardCoreMonster()){
				StringBuilder sb = new StringBuilder();
				sb.append("\n");
				// The Ascii line is printed whether or not a library record exists.
				sb.append(String.format("Ascii    : %s", x.getAscii()));
				LibraryDto dto = LibraryDao.findById(activity, x.toString());
				// ライブラリがあったら
				if(dto != null){
					sb.append("\n");
					sb.append(String.format("Name     : %s", x.getName()));
					sb.append("\n");
					sb.append(String.format("type     : %s", x.getMonsterType().getName()));
					sb.append("\n");
					sb.append(String.format("HP       : %d", x.getHpMax()));
					sb.append("\n");
					sb.append(String.format("Attack   : %d", x.getAttack()));
					sb.append("\n");
					sb.append(String.format("Defence  : %d", x.getDefence()));
					sb.append("\n");
					sb.append(String.format("Skills   : %s", x.getAbility().getName()));
					sb.append("\n");
					sb.append(String.format("ItemDrop : %d\uff05", x.getDropRate()));
					sb.append("\n");
					sb.append(String.format("Encount  : %dF - %dF", x.getEncountStart(), x.getEncountEnd()));
					sb.append("\n");
				}else{
					sb.append("\n");
					sb.append("Name     : ???");
					sb.append("\n");
					sb.append("type     : ???");
					sb.append("\n");
					sb.append("HP       : ???");
					sb.append("\n");
					sb.append("Attack   : ???");
					sb.append("\n");
					sb.append("Defence  : ???");
					sb.append("\n");
					sb.append("Skills   : ???");
					sb.append("\n");
					sb.append("ItemDrop : ???");
					sb.append("\n");
					sb.append("Encount  : ???");
					sb.append("\n");
				}
				sb.append("Lose Message  : ");
				// loseFlag is an object value checked for null before the comparison with 1, so a
				// record without the flag shows ??? instead of throwing on unboxing.
				if((dto != null) && (dto.loseFlag != null) && (dto.loseFlag == 1)){
					sb.append("\n");
					// The message picked for this monster has its %1$s placeholder replaced by the
					// current player's name taken from GameState.
					sb.append(ScoreMessages.getInstance().pickMessage(TileType.fromSymbol(x.toString()), activity).replace("%1$s", GameState.instance().getPlayer().getName()));
					sb.append("\n");
				}else{
					sb.append("???");
					sb.append("\n");
				}
				list.add(sb.toString());
			}
		}
		return list;
	}

	protected void findViews() {
		tutorialList = (ListView)findViewById(R.id.tutorial_list);
		backButton = (Button) findViewById(R.id.tutorial_back);
		infoButton = (Button) findViewById(R.id.tutorial_info);
		monsterLibraryButton = (Button) findViewById(R.id.tutorial_monster_library);
		itemLibraryButton =(Button) findViewById(R.id.tutorial_item_library);
		quitButton = (Button) findViewById(R.id.tutorial_quitgame);
		// INVISIBLE hides the quit button but keeps its space in the layout.
		if(!(GameState.instance().isGameStarted())){
			quitButton.setVisibility(View.INVISIBLE);
		}
	}

	protected TextView titleText;


	protected void setupAdapter() {
		final ActivityBase activity = this;
		// Each call replaces the adapter with a new one, but all of them wrap the shared
		// tutorialItems list.
		tutorialAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, tutorialItems) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView txt = GameUtil.getTextView((TextView)super.getView(position, convertView, parent), activity);
				txt.setTextSize(14);
				GameLog.debug("position=" + position + ", txt=" + txt.getText().toString());
				// テキスト文字列が存在すれば
				if(textColors.get(txt.getText().toString()) != null ){
					// テキストカラーを設定
					txt.setTextColor(textColors.get(txt.getText().toString()));
				}else{
					// Color.WHITE is -1, the int for opaque white (0xFFFFFFFF). It has to be set
					// each time because recycled row views would otherwise keep a color from an
					// earlier row.
					txt.setTextColor(Color.WHITE);
				}
				return txt;
			}
		};

		tutorialList.setAdapter(tutorialAdapter);
	}

	protected void refreshContent() {
		GameLog.debug("status=" + tab);
		// アクティビティ用ロケール設定
		Locale.setDefault(GameState.instance().getLocale());
		// Sets both the JVM default locale and the resources configuration to the game locale, so
		// the getString calls below and in the build methods return that locale's text.
		Configuration c = getResources().getConfiguration();
		c.setLocale(GameState.instance().getLocale());
		getResources().updateConfiguration(c, null);
		// タイトル初期化
		titleText = GameUtil.getTextView(findViewById(R.id.tutorial_title), this);
		// The adapter wraps tutorialItems, so clearing it also empties the shared static list.
		tutorialAdapter.clear();
		// Starts empty, so a tab value other than 0, 1 or 2 shows no rows.
		List<String> list = new ArrayList<String>();
		// 初期表示
		if(tab == 0){
			titleText.setText(getString(R.string.tutorial_basic));
			list = buildBasicTutorial(this);
		} else if(tab == 1){
				titleText.setText(getString(R.string.tutorial_monster_library));
				list = buildMonsterLibrary(this);
		} else if(tab == 2){
			titleText.setText(getString(R.string.tutorial_item_library));
			list = buildItemLibrary(this);
		}
		for(String s : list){
			tutorialAdapter.add(s);
		}
	}

	/**
	 * ゲームを中断して終了を確認する<br>
	 */
	private void confirmQuit(){
		GameLog.called();
		new AlertDialog.Builder(this)
				.setTitle(getString(R.string.backkey_msg_gameend))
				.setMessage(getString(R.string.backkey_msg_gameend_confirm))
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The quest is built from the current player and saved before
						// GameState.restart runs.
						QuestDto questDto = new QuestDto(GameState.instance().getPlayer());
						GameLog.debug(questDto.toString());
						QuestDao.saveQuest(GameState.instance().getActivity(), questDto);
						GameState.instance().restart();
						// finishAndRemoveTask ends this activity and removes its whole task, not
						// only this screen.
						ActivityTutorial.this.finishAndRemoveTask();
					}
				})
				.setNegativeButton("Cancel", null)
				.show();
	}

	protected void setClickListeners() {
		backButton.setOnClickListener(this);
		infoButton.setOnClickListener(this);
		monsterLibraryButton.setOnClickListener(this);
		itemLibraryButton.setOnClickListener(this);
		quitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		GameLog.debug("id=" + id);
		switch (id) {
		case R.id.tutorial_back:{
			this.finish();
		}
		break;
		case R.id.tutorial_info:{
			tab = 0;
			// Each tab switch builds a fresh adapter and then refills it, so text size and colours
			// are applied again to every row.
			setupAdapter();
			refreshContent();
		}
		break;
		case R.id.tutorial_item_library:{
			tab = 2;
			setupAdapter();
			refreshContent();
		}
		break;
		case R.id.tutorial_monster_library:{
			tab = 1;
			setupAdapter();
			refreshContent();
		}
		break;
		case R.id.tutorial_quitgame:{
			confirmQuit();
		}
		break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		screenTag = ActivityTutorial.class.getSimpleName();
		setContentView(R.layout.activity_tutorial);
		overridePendingTransition(R.anim.activity_fadein,
				R.anim.activity_fadeout);
		// The first refreshContent below runs with tab 0, which never reads mode, so loading mode
		// afterwards does not change the first view; later monster library builds use the loaded
		// value.
		findViews();
		setClickListeners();
		// アダプタ内容設定
		setupAdapter();
		// コンテンツ設定
		refreshContent();
		// データdao生成
		mode = PocketRogueDataDao.loadData(this).isEnding;
	}

	@Override
	public void onPause() {
		super.onPause();
		GameLog.called();
		// Uses the same fade pair on pause as onCreate uses on entry.
		overridePendingTransition(R.anim.activity_fadein, R.anim.activity_fadeout);
	}
}
