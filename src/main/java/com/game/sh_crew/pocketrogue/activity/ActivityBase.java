/*
 * Base activity that logs every lifecycle callback and, outside release builds, turns the back key
 * into a debug menu. On a back-key press, dispatchKeyEvent stores the application context in the
 * static applicationContext and builds the menu. Its click handler either acts directly (tutorial,
 * save and quit, player position, ending and play-count resets) or opens ActivityDebug with the
 * chosen index as the "Debug" extra. Subclasses set screenTag, and the value "ActivityDebug" makes
 * this handler pass every key straight to the framework. The menu labels, the index checks in the
 * handler and the switch in ActivityDebug must stay in the same order.
 */
package com.game.sh_crew.pocketrogue.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.game.sh_crew.pocketrogue.core.GameLog;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.BuildMode;
import com.game.sh_crew.pocketrogue.core.Adventurer;
import com.game.sh_crew.pocketrogue.core.GameUtil;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;
import com.game.sh_crew.pocketrogue.data.QuestDao;
import com.game.sh_crew.pocketrogue.data.QuestDto;

/**
 * Activityベース<br>
 */
public class ActivityBase extends Activity implements View.OnClickListener {
    /**
     * アプリケーションコンテキスト
     */
    public static Context applicationContext;
    /**
     * 画面Tag
     */
    protected String screenTag = "";

    /**
     * The checks run in order: the debug-screen tag, then a key-down of the back key, then the
     * release check. Every other key event still goes to the superclass, and so does the back key
     * after the menu is shown.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        GameLog.debug("KeyCode:" + event.getKeyCode());
        // screenTag is compared with the simple class name that ActivityDebug sets, so the debug
        // screen never opens a second copy of this menu through its own super call.
        if (GameUtil.isMatch(screenTag, "ActivityDebug")) {
            // デバッグ画面の場合、終了
            GameLog.info("デバッグモードのため終了");
            return super.dispatchKeyEvent(event);
        }

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // ダウンイベント
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // コンテキストインスタンスの取得
                applicationContext = getApplicationContext();
                // In release builds the back key is reported as not handled and the superclass
                // never sees it, although applicationContext has already been set above.
                if (BuildMode.isRelease()) {
                    // releaseの場合はfalseを返します。
                    return false;
                }
                // バックキーが押下された場合
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Each label's position is the which value the handler receives. Indexes 0 to 15
                // are forwarded to ActivityDebug, whose switch uses the same numbers, and 16 to 20
                // are handled here, so inserting or reordering labels shifts both.
                String[] listItem = {"00.map確認", "01.charactorMap確認", "02.displayMap確認", "03.itemMap確認",
                        "04.ERRORログ確認", "05.INFOログ確認", "06.メモリ確認", "07.フロアを4にする", "08.フロアを14にする",
                        "09.フロアを24にする", "10.フロアを34にする", "11.フロアを44にする", "12.フロア+5", "13.パワーアップ",
                        "14.広告視聴回数を100に更新", "15.広告視聴回数を0に更新", "16.Tutorial", "17.ゲーム終了", "18.プレイヤー座標を20へ",
                        "19.50階達成前に戻す", "20.プレイ回数を0へ変更"};
                builder.setTitle("デバッグメニュー")
                        .setItems(listItem, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Any exception from an action is caught and written with
                                // GameLog.error, which also appends it to the ERROR buffer that
                                // menu item 04 displays.
                                try {
                                    GameLog.debug("which=" + String.valueOf(which));
                                    if (which == 16) {
                                        // チュートリアルの表示
                                        Context context = applicationContext;
                                        // The intent is built from the stored application context
                                        // but started from this activity.
                                        Intent intent = new Intent(context,
                                                ActivityTutorial.class);
                                        // 自画面遷移
                                        startActivity(intent);
                                    } else if (which == 17) {
                                        // クエスト情報を保存してゲームを終了する
                                        Adventurer player = GameState.instance().getPlayer();

                                        // 保持情報をDTOに格納
                                        QuestDto questDto = new QuestDto(player);

                                        GameLog.debug(questDto.toString());

                                        // The quest is built from the current player and saved
                                        // before GameState.restart() is called.
                                        // finishAndRemoveTask() comes last, closing the activity
                                        // and removing its task.
                                        QuestDao.saveQuest(GameState.instance().getActivity(), questDto);

                                        // Sessionをリスタートする
                                        GameState.instance().restart();

                                        finishAndRemoveTask();

                                    } else if (which == 18) {
                                        // プレイヤー座標を20へ
                                        GameState.instance().getPlayer().setX(20);
                                        GameState.instance().getPlayer().setY(20);

                                    } else if (which == 19) {
                                        // エンディングを迎えていない状態にリセットする
                                        PocketRogueDataDao.resetEnding();

                                    } else if (which == 20) {
                                        // プレイ回数を0にリセットする
                                        PocketRogueDataDao.resetPlayCount(0);

                                    } else {

                                        //　デバッグ画面の表示
                                        Context context = applicationContext;
                                        // Every index not matched above, 0 to 15, lands here. For
                                        // example, picking "06.メモリ確認" sends Debug=6 and
                                        // ActivityDebug shows the memory figures.
                                        Intent intent = new Intent(context, ActivityDebug.class);
                                        intent.putExtra("Debug", which);

                                        // 自画面遷移
                                        startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    GameLog.error("Debug Error", e);
                                }
                            }

                        })
                        .show();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Only writes start and end log lines; a click gets no other handling here.
     */
    @Override
    public void onClick(View v) {
        GameLog.start();
        GameLog.end();
    }

    /**
     * Each lifecycle override logs the activity's toString() and then calls the superclass.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        GameLog.debug("[activity = " + this.toString() + "]");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        GameLog.debug("[activity = " + this.toString() + "]");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        GameLog.debug("[activity = " + this.toString() + "]");
        super.onPause();
    }

    @Override
    protected void onRestart() {
        GameLog.debug("[activity = " + this.toString() + "]");
        super.onRestart();
    }

    /**
     * Only logs; nothing is read from the Bundle.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // 保存したインスタンスをリストアする
        GameLog.info("インスタンスをリストアします");

    }

    @Override
    protected void onResume() {
        GameLog.debug("[activity = " + this.toString() + "]");
        super.onResume();
    }

    /**
     * Only logs; nothing is put into the Bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // インスタンスを保存する
        GameLog.info("インスタンスをセーブします");

    }

    @Override
    protected void onStart() {
        GameLog.debug("[activity = " + this.toString() + "]");
        super.onStart();
    }

    @Override
    protected void onStop() {
        GameLog.debug("[activity = " + this.toString() + "]");
        super.onStop();
    }
}
