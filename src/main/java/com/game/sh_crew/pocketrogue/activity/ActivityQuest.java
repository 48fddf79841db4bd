/*
 * Runs the dungeon screen, turning each on-screen button press into a GameEvent that ActionFactory
 * builds into an action and runs at once. onCreate picks one of three layouts from the hand
 * setting, binds the buttons, registers the message view with MessageOutput and fires the first
 * DISPLAY_QUEST event. Every input path first goes through consumeIfBusy, which drops or redirects
 * presses while GameState reports an action in progress. A long press on a direction button starts
 * a RepeatClickTask thread that, every 100 ms, posts the same button's click to the UI thread
 * through a Handler. Repeating stops when onTouch clears the repeating flag, which is shared
 * across threads under lock. The lifecycle methods forward to AdManager, switch the floor BGM and
 * save the quest in onSaveInstanceState.
 */
package com.game.sh_crew.pocketrogue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sh_crew.pocketrogue.R;
import com.game.sh_crew.pocketrogue.core.AdManager;
import com.game.sh_crew.pocketrogue.core.SoundManager;
import com.game.sh_crew.pocketrogue.core.SoundId;
import com.game.sh_crew.pocketrogue.core.MessageOutput;
import com.game.sh_crew.pocketrogue.core.GameConstants;
import com.game.sh_crew.pocketrogue.core.GameEvent;
import com.game.sh_crew.pocketrogue.core.EventId;
import com.game.sh_crew.pocketrogue.core.ImageCache;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.ControllerLayout;
import com.game.sh_crew.pocketrogue.core.GameUtil;
import com.game.sh_crew.pocketrogue.core.GameLog;
import com.game.sh_crew.pocketrogue.loot.ActionFactory;
import com.game.sh_crew.pocketrogue.data.QuestDao;
import com.game.sh_crew.pocketrogue.data.QuestDto;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The activity is registered as the touch and long-click listener only on the eight direction
 * buttons.
 */
public class ActivityQuest extends ActivityBase implements View.OnTouchListener, View.OnLongClickListener  {

  /**
   * 自動操作が行われる専用のスレッドクラス
   */
  public static class RepeatClickTask implements Runnable {
    private final ActivityQuest quest;
    private final Handler handler;

    public RepeatClickTask(ActivityQuest quest, Handler handler) {
      this.quest = quest;
      this.handler = handler;
    }

    /**
     * The loop runs on a worker thread and ends only once isRepeating turns false. Holding a
     * button for about one second queues roughly ten moves. An interrupted sleep is ignored, and
     * the loop simply posts again.
     */
    @Override
    public void run() {
      while (quest.isRepeating()) {
        try {
          Thread.sleep(100);
        } catch (InterruptedException e) {
          // 書く必要はない。
        }
        handler.post(new Runnable() {
          @Override
          public void run() {
            // A post can run after the finger has lifted, so the flag is checked again on the UI
            // thread. Without this check one extra move would follow the release.
            if (!quest.isRepeating()) {
              return;
            }

            // onLongClick sets touchedView before it starts the thread. An id not in this switch
            // does nothing.
            switch (quest.getTouchedView().getId()) {
              case R.id.imageButton1:
                quest.ClickUpLeft(null);
                break;
              case R.id.imageButton2:
                quest.ClickLeft(null);
                break;
              case R.id.imageButton3:
                quest.ClickDownLeft(null);
                break;
              case R.id.imageButton4:
                quest.ClickUp(null);
                break;
              case R.id.imageButton6:
                quest.ClickDown(null);
                break;
              case R.id.imageButton7:
                quest.ClickUpRight(null);
                break;
              case R.id.imageButton8:
                quest.ClickRight(null);
                break;
              case R.id.imageButton9:
                quest.ClickDownRight(null);
                break;
            }
          }
        });
      }
    }
  }


  /**
   * 処理中判定用のオブジェクト
   */
  private final Object lock = new Object[0];


  /**
   * The attack, direction-change and move handlers share one pattern: return if busy, otherwise
   * build the event and run the action made for it at once.
   */
  public void AttackLongRange(View view) {
    // メッセージ処理中は処理を中止して、イベントキューに登録する。
    if (consumeIfBusy()) {
      return;
    }

    GameLog.called();
    GameEvent event = new GameEvent(EventId.CLICK_QUEST_ATTACK_LONG_RANGE, this);
    ActionFactory.getInstance().createAction(event).doProcess(event);
  }

  public void AttackShortRange(View view) {
    if (consumeIfBusy()) {
      return;
    }

    GameLog.called();
    GameEvent event = new GameEvent(EventId.CLICK_QUEST_ATTACK_SHORT_RANGE, this);
    ActionFactory.getInstance().createAction(event).doProcess(event);
  }

  public void ChangeDirection(View view) {
    if (consumeIfBusy()) {
      return;
    }

    GameLog.called();
    GameEvent event = new GameEvent(EventId.CLICK_QUEST_CHANGE_DIRECTION, this);
    ActionFactory.getInstance().createAction(event).doProcess(event);
  }

  public void ClickDown(View view) {
    if (consumeIfBusy()) {
      return;
    }

    GameLog.called();
    // The direction is stored before the move event is built, and getDirection exposes it.
    // dispatchMove then checks busy again.
    direction = GameConstants.DIRECT_SOUTH;
    dispatchMove();
  }

  public void ClickDownLeft(View view) {
    if (consumeIfBusy()) {
      return;
    }

    GameLog.called();
    direction = GameConstants.DIRECT_SOUTH_WEST;
    dispatchMove();
  }

  public void ClickDownRight(View view) {
    if (consumeIfBusy()) {
      return;
    }

    GameLog.called();
    direction = GameConstants.DIRECT_SOUTH_EAST;
    dispatchMove();
  }

  public void ClickLeft(View view) {
    if (consumeIfBusy()) {
      return;
    }

    GameLog.called();
    direction = GameConstants.DIRECT_WEST;
    dispatchMove();
  }

  public void ClickRight(View view) {
    if (consumeIfBusy()) {
      return;
    }

    GameLog.called();
    direction = GameConstants.DIRECT_EAST;
    dispatchMove();
  }

  /**
   * Only logs the call and triggers no game event.
   */
  public void ClickStar(View view) {
    GameLog.called();
  }

  public void ClickUp(View view) {
    if (consumeIfBusy()) {
      return;
    }

    GameLog.called();
    direction = GameConstants.DIRECT_NORTH;
    dispatchMove();
  }

  public void ClickUpLeft(View view) {
    if (consumeIfBusy()) {
      return;
    }

    GameLog.called();
    direction = GameConstants.DIRECT_NORTH_WEST;
    dispatchMove();
  }

  public void ClickUpRight(View view) {
    if (consumeIfBusy()) {
      return;
    }

    GameLog.called();
    direction = GameConstants.DIRECT_NORTH_EAST;
    dispatchMove();
  }

  public void Status(View view) {
    // The button is disabled before the busy check. If the press is consumed, the button is
    // re-enabled; on the path that runs the status action, this method leaves it disabled.
    statusButton.setClickable(false);
    // メッセージ処理中は処理を中止して、イベントキューに登録する。
    if (consumeIfBusy()) {
      statusButton.setClickable(true);
      return;
    }
    GameLog.called();
    GameEvent event = new GameEvent(EventId.CLICK_QUEST_STATUS, this);
    ActionFactory.getInstance().createAction(event).doProcess(event);
  }

  /**
   * リピート操作が行われているかを返却します。<br>
   *
   * @return 処理中の場合に true を返却します。
   */
  public boolean isRepeating() {
    // The worker thread reads the flag while the UI thread writes it, so both sides synchronize on
    // lock.
    synchronized (lock) {
      return repeating;
    }
  }

  /**
   * 操作レイアウトを設定します。
   */
  private void applyHandLayout() {
    // レイアウト選択画面
    if (GameState.instance().getLayoutType() == ControllerLayout.lefthand) {
      // レイアウトファイル左利き
      GameLog.info("GamePad Phone Left");
      // This must run before any findViewById in onCreate. All three layouts must provide the same
      // view ids, because the lookups that follow are the same for every layout.
      setContentView(R.layout.activity_quest_const_left);
    } else if (GameState.instance().getLayoutType() == ControllerLayout.righthand_old) {
      // レイアウトファイル右利き
      GameLog.info("GamePad Right(old)");
      setContentView(R.layout.activity_quest);
    } else {
      // レイアウトファイル右利き(default)
      GameLog.info("GamePad Phone Right");
      setContentView(R.layout.activity_quest_const);
    }
  }

  public ImageButton getLongRangeButton() {
    return longRangeButton;
  }

  private FirebaseAnalytics analytics;

  public void logEvent(String eventName, Bundle bundle) {
    // analytics is assigned in onCreate, so this can only be called after that point.
    analytics.logEvent(eventName, bundle);
  }

  /**
   * 近距離攻撃ボタン
   */
  public ImageButton getShortRangeButton() {
    return shortRangeButton;
  }

  /**
   * 攻撃方向切り替えボタン
   */
  public ImageButton getChangeDirectionButton() {
    return changeDirectionButton;
  }

  /**
   * 標準のキーバインド動作(テスト)
   */
  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    GameLog.debug("KeyCode:" + event.getKeyCode());
    // デバッグモードの場合、スキップ
    if (GameUtil.isMatch(screenTag, "ActivityDebug")) {
      GameLog.info("デバッグモードのため終了");
      return super.dispatchKeyEvent(event);
    }

    // 設定情報から取得
    int type = GameState.instance().getInformationType();
    if (type == 0) {
      return false;
    }

    // ゲームの状態による振り分け
    if (GameState.instance().getGameDisplayStatus() != GameConstants.GAME_DISPLAY_IDLE) {
      GameLog.info("アイドルモードのため終了");
      // アイドルモード時にはキーによる入力は不要のため、終了
      return false;
    }

    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      // 戻るキーでチュートリアルを開く
      if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
        Intent intent = new Intent(this, ActivityTutorial.class);
        startActivity(intent);
      }

    }
    return super.dispatchKeyEvent(event);
  }

  /**
   * 通常モード時の動作を記載する。
   */
  private void dispatchMove() {
    // The direction handlers have already checked busy state; this check covers any other caller.
    if (consumeIfBusy()) {
      return;
    }
    GameEvent event = new GameEvent(EventId.CLICK_QUEST_MOVE, this);
    ActionFactory.getInstance().createAction(event).doProcess(event);
  }

  TextView statusView;
  TextView messageView;

  ImageButton upLeftButton;
  ImageButton upButton;
  ImageButton upRightButton;
  ImageButton leftButton;
  ImageButton statusButton;
  ImageButton rightButton;
  ImageButton downLeftButton;
  ImageButton downButton;
  ImageButton downRightButton;
  ImageButton longRangeButton;
  ImageButton shortRangeButton;
  ImageButton changeDirectionButton;
  SurfaceView battleSurface;

  public ImageButton getDownButton() {
    return downButton;
  }

  public ImageButton getDownLeftButton() {
    return downLeftButton;
  }

  public ImageButton getDownRightButton() {
    return downRightButton;
  }

  public ImageButton getLeftButton() {
    return leftButton;
  }

  public ImageButton getStatusButton() {
    return statusButton;
  }

  public ImageButton getRightButton() {
    return rightButton;
  }

  public ImageButton getUpButton() {
    return upButton;
  }

  public ImageButton getUpLeftButton() {
    return upLeftButton;
  }

  public ImageButton getUpRightButton() {
    return upRightButton;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenTag = ActivityQuest.class.getSimpleName();

    // Layout変更
    applyHandLayout();
    // Animation
    overridePendingTransition(R.anim.activity_fadein, R.anim.activity_fadeout);

    // Analytics, the GameState activity reference and the ad setup are all in place before any
    // view lookups or events.
    analytics = FirebaseAnalytics.getInstance(this);
    GameState.instance().setActivity(this);
    // Adの投入
    AdManager.getInstance().init(this);

    battleSurface = (SurfaceView) findViewById(R.id.battle_main);
    changeDirectionButton = (ImageButton) findViewById(R.id.imageButton11);
    shortRangeButton = (ImageButton) findViewById(R.id.imageButton15);
    longRangeButton = (ImageButton) findViewById(R.id.imageButton12);
    statusButton = (ImageButton) findViewById(R.id.imageButton14);

    upButton = (ImageButton) findViewById(R.id.imageButton4);
    upRightButton = (ImageButton) findViewById(R.id.imageButton7);
    rightButton = (ImageButton) findViewById(R.id.imageButton8);
    downRightButton = (ImageButton) findViewById(R.id.imageButton9);
    downButton = (ImageButton) findViewById(R.id.imageButton6);
    downLeftButton = (ImageButton) findViewById(R.id.imageButton3);
    leftButton = (ImageButton) findViewById(R.id.imageButton2);
    upLeftButton = (ImageButton) findViewById(R.id.imageButton1);

    statusView = GameUtil.getTextView(findViewById(R.id.status), this);
    messageView = GameUtil.getTextView(findViewById(R.id.msg), this);

    // Touch listeners end the repeat loop and long-click listeners start it, so each direction
    // button needs both.
    upButton.setOnTouchListener(this);
    upRightButton.setOnTouchListener(this);
    rightButton.setOnTouchListener(this);
    downRightButton.setOnTouchListener(this);
    downButton.setOnTouchListener(this);
    downLeftButton.setOnTouchListener(this);
    leftButton.setOnTouchListener(this);
    upLeftButton.setOnTouchListener(this);

    upButton.setOnLongClickListener(this);
    upRightButton.setOnLongClickListener(this);
    rightButton.setOnLongClickListener(this);
    downRightButton.setOnLongClickListener(this);
    downButton.setOnLongClickListener(this);
    downLeftButton.setOnLongClickListener(this);
    leftButton.setOnLongClickListener(this);
    upLeftButton.setOnLongClickListener(this);
    {
      //遠距離攻撃ボタン
      ImageButton button = longRangeButton;
      // The three action buttons draw their images from ImageCache, scaled to fit within their
      // bounds.
      button.setAdjustViewBounds(true);
      button.setScaleType(ImageView.ScaleType.FIT_CENTER);
      button.setImageBitmap(ImageCache.instance().longrange());
      //近距離攻撃ボタン
      button = shortRangeButton;
      button.setAdjustViewBounds(true);
      button.setScaleType(ImageView.ScaleType.FIT_CENTER);
      button.setImageBitmap(ImageCache.instance().shortrange());
      //メニューボタン
      button = statusButton;
      button.setAdjustViewBounds(true);
      button.setScaleType(ImageView.ScaleType.FIT_CENTER);
      button.setImageBitmap(ImageCache.instance().menu());
    }

    //ロシアの設定を拡縮させる
    if (GameState.instance().getLocale().toString().equals("ru_RU")) {
      // For the ru_RU locale both text views are squeezed to half width horizontally.
      messageView.setTextScaleX(0.5f);
      statusView.setTextScaleX(0.5f);
    }

    // メッセージ欄のスレッド処理を登録。
    MessageOutput.instance().setTextView(messageView);

    // 最初の処理を実行
    GameEvent event = new GameEvent(EventId.DISPLAY_QUEST, this);
    // The first event fires last, after every view and the MessageOutput target are bound.
    ActionFactory.getInstance().createAction(event).doProcess(event);

  }

  @Override
  protected void onDestroy() {
    AdManager.getInstance().onDestroy();
    super.onDestroy();
  }

  @Override
  public boolean onLongClick(final View v) {

    // Outside idle status the long click is not consumed, so no repeat starts. Returning true on
    // the idle path consumes the long press, so no extra single click fires on release.
    if (GameState.instance().getGameDisplayStatus() != GameConstants.GAME_DISPLAY_IDLE) {
      return false;
    }

    touchedView = v;
    setRepeating(true);
    // A new thread is started on each long click; ending it relies on onTouch setting repeating to
    // false on ACTION_UP or ACTION_CANCEL.
    repeatThread = new Thread(repeatRunnable);
    repeatThread.start();

    return true;
  }


  @Override
  protected void onPause() {
    AdManager.getInstance().onPause();
    super.onPause();

    // アニメーション
    overridePendingTransition(R.anim.activity_fadein, R.anim.activity_fadeout);

    GameLog.called();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    GameLog.called();
    // The quest view controller is told that the screen is returning from a stop.
    GameState.instance().getQuestViewController().setRestart(true);
  }

  @Override
  protected void onResume() {
    super.onResume();

    AdManager.getInstance().onResume();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    GameLog.info("冒険データをセーブします");
    // 保存を行う。
    QuestDto quest = new QuestDto(GameState.instance().getPlayer());
    QuestDao.saveQuest(GameState.instance().getActivity(), quest);

  }

  @Override
  protected void onStart() {
    super.onStart();

    // Adの読み込み
    AdManager.getInstance().load(this);

    // The BGM track is chosen from the current floor count.
    SoundManager.instance().startBgm(GameState.instance().getActivity(), SoundId.getQuestMusicId(GameState.instance().getFloorCount()));

    DisplayMetrics metrics = getResources().getDisplayMetrics();
    // Sizes converted from pixels to dp. Example: 1080 px wide at density 3.0 gives 360 dp; on a
    // phone (smallest width < 600) centerWidth = 360 - 336 = 24, so the centre margin is set to
    // 24 dp, 72 px.
    float height = metrics.heightPixels / metrics.density;
    float width = metrics.widthPixels / metrics.density;
    GameLog.debug("Width->" + width + ",Height=>" + height);

    // 最小幅(dp)に応じて中央余白の基準幅を切り替える
    int smallestWidth = getResources().getConfiguration().smallestScreenWidthDp;
    float reservedWidth = 0;
    // Screens with a smallest width of 600 dp or more reserve 505 dp for the controls, and others
    // reserve 336 dp. For example, an 800 dp wide tablet gets a 295 dp centre margin.
    if (smallestWidth >= 600) {
      reservedWidth = 505f;
    } else {
      reservedWidth = 336f;
    }
    int centerWidth = (int) (width - reservedWidth);
    GameLog.debug("centerMarginWidth=" + centerWidth);
    LinearLayout center = (LinearLayout) findViewById(R.id.center_margin);
    // The null check lets a layout without center_margin skip the resize.
    if (center != null) {
      ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) center.getLayoutParams();
      // Layout width is in pixels, so centerWidth (dp) is converted at the screen's density.
      margin.width = (int) (centerWidth * metrics.density);
      center.setLayoutParams(margin);
    }
  }

  @Override
  protected void onStop() {
    AdManager.getInstance().onStop();

    super.onStop();
    // The same floor-based track that onStart started is paused here.
    SoundManager.instance().pauseBgm(SoundId.getQuestMusicId(GameState.instance().getFloorCount()).getFilename());
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {

    // Lifting the finger, or a cancelled touch, ends the repeat loop; returning false lets the
    // button still handle its click and long click.
    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
      setRepeating(false);
    }
    return false;
  }

  /**
   * 移動方向の変数
   */
  int direction = -1;

  /**
   * リピート処理を行う専用のスレッド
   */
  Thread repeatThread;

  /**
   * リピート操作が行われている場合は true
   */
  private boolean repeating = true;

  /**
   * リピート処理で利用される Runnable クラス
   */
  private Runnable repeatRunnable = new RepeatClickTask(this, new Handler());

  /**
   * タッチしたボタン
   */
  private View touchedView;


  /**
   * 壁に入ったときに下ろすフラグ
   */
  private boolean wallFlag;

  public void setWallFlag(boolean wallFlag) {
    this.wallFlag = wallFlag;
  }

  /**
   * The UI thread writes this flag in onTouch and onLongClick, and the repeat worker reads it, so
   * it is guarded by lock.
   */
  public void setRepeating(boolean repeating) {
    synchronized (lock) {
      this.repeating = repeating;
    }
  }

  /**
   * @return direction
   */
  public int getDirection() {
    // Holds -1 until a direction button has been pressed.
    return direction;
  }

  public View getTouchedView() {
    return touchedView;
  }

  public SurfaceView getBattleSurface() {
    return battleSurface;
  }

  public TextView getMessageView() {
    return messageView;
  }

  public TextView getStatusView() {
    return statusView;
  }

  private boolean consumeIfBusy() {
    // Returns false only when no action is in progress. During an action, a press while a message
    // is still drawing is simply dropped. Otherwise a CLICK_QUEST_NEXT_MSG event runs instead, and
    // true is still returned, so the pressed command itself never runs.
    if (GameState.instance().isAction()) {
      GameLog.info("行動中です");
      // メッセージ取得中は、その処理が実行されるまで待機する。
      if (MessageOutput.instance().isRunning()) {
        GameLog.info("メッセージを描画中です");
        return true;
      }

      // その他の行動中の場合は、処理中の命令をリセットする。
      GameEvent event = new GameEvent(EventId.CLICK_QUEST_NEXT_MSG, this);
      ActionFactory.getInstance().createAction(event).doProcess(event);
      return true;
    }

    return false;
  }

}
