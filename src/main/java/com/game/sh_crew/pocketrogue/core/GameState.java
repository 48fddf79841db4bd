/*
 * Holds the shared game session: the current quest activity, quest manager, renderer, dungeon map,
 * player, inventory, cursors, ad and continue counters, messages, score and user settings.
 * instance() fetches the single holder from the application object, so every caller sees the same
 * fields. setActivity records the screen that getActivity later returns with the application
 * locale applied, and isGameStarted reports true only while that activity is set. init loads saved
 * settings, while initField and initQuestField replace the quest objects with fresh ones; both
 * leave the renderer null, so it must be recreated through createQuestViewController.
 */
package com.game.sh_crew.pocketrogue.core;

import android.app.Activity;
import android.content.res.Configuration;

import com.game.sh_crew.pocketrogue.PocketRogueApplication;
import com.game.sh_crew.pocketrogue.activity.ActivityQuest;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;
import com.game.sh_crew.pocketrogue.loot.ScoreMessages;

import java.util.Iterator;
import java.util.Locale;
import java.util.Stack;

public class GameState {

	/**
	 * Public and mutable, and not read anywhere in this class.
	 */
	public static int AD_LIMIT_COUNT = 4;


	/**
	 * setActivity用の同期オブジェクト
	 */
	private final Object lock = new Object[]{};

	/** 現在のActivity **/
	private ActivityQuest activity = null;
	/** activityのStack **/
	private Stack<Activity> activityStack = new Stack<Activity>();


	/** classインスタンス **/
	private QuestActionManager quest = new QuestActionManager();
	private GameRenderer questViewController = null;
	private DungeonMap questMap = new DungeonMap();
	private Adventurer player = new Adventurer();
	private Inventory inventory = new Inventory();

	/** ゲーム画面表示ステータス **/
	private int gameDisplayStatus = GameConstants.GAME_DISPLAY_IDLE;
	/** 階段のカーソル位置 **/
	private int stairsCursor = 0;
	/**続ける/あきらめるのカーソル**/
	private int continueAdsCursor = 0;
	/** 商人アイテムボタンのカーソル **/
	private int shopCursor = 0;

	/** 広告到達合計 **/
	private int adCountTotal = 0;
	/** 広告到達回数 **/
	private int adCount = 0;
	/** コンティニュー回数 **/
	private int continueCount = 0;
	/** 広告によるコンティニュー済みフラグ **/
	private boolean isAdContinued = false;

	/** 階層 **/
	private int floorCount = 1;

	/** エラーメッセージ **/
	private StringBuilder errorMessage = new StringBuilder();
	/** お知らせメッセージ **/
	private StringBuilder infoMessage = new StringBuilder();
	/** スコアキーパー **/
	private ScoreKeeper score = new ScoreKeeper();


	/** 報酬機能要求合格かどうか **/
	private boolean isRewardOk = true;
	/** エンディング到達かどうか **/
	private boolean isEnding = false;

	/** 別音源使用かどうか **/
	private boolean isMusicKiyas = false;

	/** コンティニューかどうか **/
	private boolean isContinue = false;

	/** コントローラ配置 **/
	private ControllerLayout layoutType = ControllerLayout.righthand;

	private MessageSpeed msgSpeed = MessageSpeed.normal;

	/** 情報欄スタイルタイプ **/
	private int informationType = 0;

	/** ハードコアモード **/
	private boolean isHardCoreMode = false;

	/**
	 * Saved sound setting: 0 enables music and sound effects, 1 only effects, 2 only music, and
	 * any other value neither, as isEnableBgm and isEnableSoundEffect test it.
	 */
	private int bgmStatus = 0;

	/**
	 * インスタンス取得
	 * @return
	 */
	public static GameState instance(){
		// The holder is owned by the application object and is not cached here.
		return PocketRogueApplication.getInstance().getGameStateHolder();
	}

	/**
	 * infoMessagを初期化
	 */
	public void clearInfoMessage(){
		// Replaces the builder instead of clearing it, so code still holding the old one from
		// getInfoMessage keeps the old text.
		this.infoMessage = new StringBuilder();
	}

	/**
	 * インベントリーとプレイヤー作成
	 */
	public void createPlayerAndInventory(){
		// Only the player and inventory are replaced; the map, floor, score and counters are kept.
		this.player = new Adventurer();
		this.inventory = new Inventory();
	}


	/**
	 * GameRendererインスタンス生成
	 * @param callerActivity
	 * @return
	 */
	public GameRenderer createQuestViewController(ActivityQuest callerActivity){
		// initField and initQuestField reset this to null, so it has to be created again after a
		// reset before anything calls getQuestViewController, such as the scaling bitmap helper in
		// GameUtil.
		this.questViewController = new GameRenderer(callerActivity);
		return questViewController;
	}


	/**
	 * 現在のActivityを取得
	 * @return
	 */
	public ActivityQuest getActivity() {

		// On every call the application locale becomes the JVM default and is written into the
		// activity's resource configuration, so string lookups made through the returned activity,
		// as in ItemCommand and StatusEffect, use the chosen language. Requires setActivity to
		// have stored a non-null activity.
		Locale locale = PocketRogueApplication.getInstance().getLocale();
		Locale.setDefault(locale);
		Configuration config = activity.getResources().getConfiguration();
		config.setLocale(locale);
		activity.getResources().updateConfiguration(config, null);


		return activity;
	}

	/**
	 * AD回数取得
	 * @return
	 */
	public int getAdCount() {
		// Session count that setAdCount can overwrite independently of adCountTotal.
		return adCount;
	}

	public int getAdCountTotal() {
		return adCountTotal;
	}

	public int getBgmStatus() {
		return bgmStatus;
	}

	/**
	 * 続ける/あきらめるカーソル概要値を返す
	 * @return
	 */
	public int getContinueAdsCursor() {
		return continueAdsCursor;
	}

	/**
	 * continue回数取得
	 * @return
	 */
	public int getContinueCount(){
		return this.continueCount;
	}

	/**
	 * エラーメッセージ取得
	 * @return
	 */
	public StringBuilder getErrorMessage() {
		return errorMessage;
	}

	public int getFloorCount() {
		return floorCount;
	}

	public int getGameDisplayStatus() {
		return gameDisplayStatus;
	}

	public StringBuilder getInfoMessage() {
		return infoMessage;
	}

	public int getInformationType() {
		return informationType;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ControllerLayout getLayoutType() {
		return layoutType;
	}

	public Locale getLocale(){
		return  PocketRogueApplication.getInstance().getLocale();
	}

	public MessageSpeed getMsgSpeed() {
		return msgSpeed;
	}

	public Adventurer getPlayer() {
		return player;
	}

	/**
	 * クエスト処理取得
	 * @return
	 */
	public QuestActionManager getQuest() {
		return quest;
	}

	/**
	 * ダンジョンマップ取得
	 * @return
	 */
	public DungeonMap getQuestMap() {
		return questMap;
	}

	/**
	 * GameRendererを取得
	 * @return
	 */
	public GameRenderer getQuestViewController(){
		return questViewController;
	}

	public ScoreKeeper getScore() {
		return score;
	}

	/**
	 * 商人カーソル値を返却
     */
	public int getShopCursor(){ return shopCursor;};

	/**
	 * 階段カーソル概要値を取得
	 * @return
	 */
	public int getStairsCursor() {
		return stairsCursor;
	}

	/**
	 * AD回数プラス１
	 */
	public void incrementAdCount(){
		// Both counters rise together; e.g. after setAdCount(0) with a total of 7, one call leaves
		// adCount at 1 and adCountTotal at 8.
		adCountTotal++;
		adCount++;
		GameLog.debug("adCount="+adCount);
	}

	/**
	 * continue回数プラス１
	 */
	public void incrementContinueCount(){
		this.continueCount++;
	}

	/**
	 * 保存済みの設定を読み込んで初期化
	 * @param callerActivity
	 */

	public void init(Activity callerActivity){

		// Each setting is read from the caller's saved data; the locale is handed to the
		// application before ScoreMessages loads its messages.
		bgmStatus = PocketRogueDataDao.getBgmStatus(callerActivity);

		Locale locale = PocketRogueDataDao.getLocale(callerActivity);
		setLocale(locale);

        ScoreMessages.getInstance().loadMessages(callerActivity);

		layoutType = PocketRogueDataDao.getLayoutType(callerActivity);
		msgSpeed = PocketRogueDataDao.getMsgSpeed(callerActivity);
		this.informationType = PocketRogueDataDao.getInfoType(callerActivity);
	}
	/**
	 * エラーメッッセージ初期化
	 */
	public void initErrorMessage() {
		errorMessage = new StringBuilder();
	}

	/**
	 * フィールド初期化
	 */
	public void initField(){
		// Full reset for a new game, also clearing the activity so isGameStarted returns false;
		// the ad counters, ad-continue flag, shop and continue cursors, ending flag, settings and
		// messages are left as they are.
		this.activity = null;
		this.quest = new QuestActionManager();
		this.questViewController = null;
		this.questMap = new DungeonMap();
		this.player = new Adventurer();
		this.inventory = new Inventory();
		this.gameDisplayStatus = GameConstants.GAME_DISPLAY_IDLE;
		this.stairsCursor = 0;
		this.floorCount = 1;
		this.score = new ScoreKeeper();

		this.continueCount=0;

		isHardCoreMode = false;
		isContinue = false;
	}

	/**
	 * activityを残してフィールド初期化
	 */
	public void initQuestField(){
		// Same resets as initField except that the current activity is kept, so a new quest can
		// start on the screen already showing.
		this.quest = new QuestActionManager();
		this.questViewController = null;
		this.questMap = new DungeonMap();
		this.player = new Adventurer();
		this.inventory = new Inventory();
		this.gameDisplayStatus = GameConstants.GAME_DISPLAY_IDLE;
		this.stairsCursor = 0;
		this.floorCount = 1;
		this.score = new ScoreKeeper();

		this.continueCount=0;

		isHardCoreMode = false;
		isContinue = false;
	}


	/**
	 * キューにアクションがあるかどうか
	 * @return
	 */
	public boolean isAction(){
		// True while the quest manager's action list holds any entry.
		return !quest.getActionList().isEmpty();
	}

	/**
	 * 広告によるコンティニュー済みフラグを返却
	 * @return
	 */
	public boolean isAdContinued() {
		return isAdContinued;
	}

	public boolean isContinue() {
		return isContinue;
	}

	public boolean isEnableBgm(){
		return bgmStatus == 0 || bgmStatus == 2;
	}

	public boolean isEnableSoundEffect(){
		return bgmStatus == 0 || bgmStatus == 1;
	}

	public boolean isEnding() {
		return isEnding;
	}

	/**
	 * フリー報酬かどうか
	 * @return
	 */
	public boolean isFreeReward() {
		// Debug mode always reports false, whatever the saved count. Otherwise 100 or more watched
		// ads count as a free reward.
		if (BuildMode.isDebug()){
			return false;
		}
		// Reads saved data through the current activity, so setActivity must have run first; e.g.
		// a saved count of 99 gives false and 100 gives true.
		if (PocketRogueDataDao.loadData(activity).adWatchCount >= 100){
			return true;
		}

		return false;
	}
	/**
	 * ゲームが始まっているかどうかの確認
	 * @return
	 */
	public boolean isGameStarted() {
		// Becomes true once setActivity stores a non-null activity and false again after initField
		// or restart.
		if(this.activity == null){
			return false;
		}
		return true;
	}

	public boolean isHardCoreMode() {
		return isHardCoreMode;
	}

	public boolean isLocaleJapanese(){

		// Compares the locale strings with "ja" from Locale.JAPANESE and "ja_JP" from
		// Locale.JAPAN; any other Japanese variant, such as one carrying a script or extension,
		// gives false.
		return GameState.instance().getLocale().toString().equals(Locale.JAPANESE.toString()) || GameState.instance().getLocale().toString().equals(Locale.JAPAN.toString());
	}
	/** 別音源使用かどうか **/
	public boolean isMusicKiyas() {
		return isMusicKiyas;
	}

	public boolean isRewardOk() {
		return isRewardOk;
	}

	/**
	 * 次のフロアに進む
	 */
	public void nextFloor(){
		// floorCount starts at 1 after a reset and rises by one per call.
		this.floorCount++;
	}


	/**
	 * Activityを終了してフィールド初期化
	 */
	public void restart(){
		// The activity is finished before initField nulls the reference, since the finish call
		// needs it still set.
		activity.finish();
		this.initField();
	}


	/**
	 * スコア取得
	 * @return
	 */
	public String score(){
		StringBuilder score = new StringBuilder();
		score.append("");
		score.append("\n").append("");
		score.append("\n").append("");
		score.append("\n").append("");
		score.append("\n").append("");
		score.append("\n").append("");
		score.append("\n").append("");
		score.append("\n").append("");

		return score.toString();
	}


	/**
	 * 現在のActivityを設定
	 * @param activity
	 */
	public void setActivity(ActivityQuest activity) {

		// Each activity is pushed onto the stack once the finished ones are dropped from it, so an
		// ended screen is not held. The latest activity becomes the current one.
		synchronized (lock) {

			GameLog.called();

			// Iterator.remove lets stale entries be dropped while walking the stack without a
			// ConcurrentModificationException.
			for (Iterator<Activity> it = activityStack.iterator(); it.hasNext(); ) {
				Activity stackedActivity = it.next();
				if (stackedActivity.isFinishing() || stackedActivity.isDestroyed()) {
					it.remove();
				}
			}
			activityStack.push(activity);

			//debug
			for (Activity stackedActivity : activityStack){
				GameLog.debug(String.format("%s:%s", stackedActivity.getLocalClassName(), stackedActivity.hashCode()));
			}

			this.activity = activity;
		}
	}

	/**
	 * 広告によるコンティニュー済みフラグを設定
	 * @param isAdContinued
	 */
	public void setAdContinued(boolean isAdContinued) {
		this.isAdContinued = isAdContinued;
	}


	/**
	 * AD回数設定
	 * @param adCount
	 */
	public void setAdCount(int adCount) {
		this.adCount = adCount;
	}

	public void setAdCountTotal(int adCountTotal) {
		this.adCountTotal = adCountTotal;
	}

	public void setBgmStatus(int bgmStatus) {
		this.bgmStatus = bgmStatus;
	}

	public void setContinue(boolean isContinue) {
		this.isContinue = isContinue;
	}

	/**
	 * 続ける/あきらめるカーソル概要値の設定
	 * @param continueAdsCursor
	 */
	public void setContinueAdsCursor(int continueAdsCursor) {
		this.continueAdsCursor = continueAdsCursor;
	}

	/**
	 * continue回数設定
	 * @param continueCount
	 */
	public void setContinueCount(int continueCount) {
		this.continueCount = continueCount;
	}

	public void setEnding(boolean isEnding) {
		this.isEnding = isEnding;
	}

	/**
	 * エラーメッッセージを設定
	 * @param errorMessage
	 */
	public void setErrorMessage(StringBuilder errorMessage) {
		// Stores the given builder itself, so later appends by the caller show up through
		// getErrorMessage.
		this.errorMessage = errorMessage;
	}

	public void setFloorCount(int floorCount) {
		this.floorCount = floorCount;
	}
	public void setGameDisplayStatus(int gameDisplayStatus) {
		this.gameDisplayStatus = gameDisplayStatus;
	}

	public void setHardCoreMode(boolean isHardCoreMode) {
		this.isHardCoreMode = isHardCoreMode;
	}

	/**
	 * Stores the given builder itself, so later appends by the caller show up through
	 * getInfoMessage.
	 */
	public void setInfoMessage(StringBuilder infoMessage) {
		this.infoMessage = infoMessage;
	}

	public void setInformationType(int informationType) {
		this.informationType = informationType;
	}

	public void setLayoutType(ControllerLayout layoutType) {
		this.layoutType = layoutType;
	}


	public void setLocale(Locale locale){

		// The locale lives in the application object; getLocale reads it back from there rather
		// than from this holder.
		PocketRogueApplication.getInstance().changeLocale(locale);
	}

	public void setMsgSpeed(MessageSpeed msgSpeed) {
		this.msgSpeed = msgSpeed;
	}

	public void setMusicKiyas(boolean isMusicKiyas) {
		this.isMusicKiyas = isMusicKiyas;
	}

	public void setRewardOk(boolean isRewardOk) {
		this.isRewardOk = isRewardOk;
	}

	/**
	 * 商人カーソルを設定
     */
	public void setShopCursor(int shopCursor) { this.shopCursor = shopCursor;	}

	/**
	 * 階段カーソル概要値設定
	 * @param stairsCursor
	 */
	public void setStairsCursor(int stairsCursor) {
		this.stairsCursor = stairsCursor;
	}

}
