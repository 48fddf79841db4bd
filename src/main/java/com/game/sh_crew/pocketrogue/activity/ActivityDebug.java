/*
 * Debug screen opened from the ActivityBase menu: onCreate reads the integer "Debug" extra and
 * either prints a dump into the single TextView or changes game or stored data. Indexes 0 to 3
 * dump layers of the quest map, 4 and 5 show the ERROR and INFO text buffers that GameLog fills,
 * and 6 shows heap figures. Indexes 7 to 15 set the floor, power up the player or rewrite the ad
 * watch count, and leave the view empty. All game data comes from the GameState singleton, and the
 * screen's own back-key menu only offers to close it.
 */
package com.game.sh_crew.pocketrogue.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.game.sh_crew.pocketrogue.R;
import com.game.sh_crew.pocketrogue.core.GameLog;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.GameUtil;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;

/**
 * 様々な情報をデバッグ表示する機能です。<br>
 */
public class ActivityDebug extends ActivityBase {

    /**
     * デバッグ表示用のTextView
     */
    TextView debugView = null;

    /**
     * デバッグ画面のホストActivity(ダイアログのクリック処理用)
     */
    Activity hostActivity = this;

    /**
     * Replaces the base debug menu with a one-item menu. The event is then passed to ActivityBase,
     * which sees screenTag and hands it to the framework unchanged. Unlike the base class, there
     * is no release-build check here.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        GameLog.debug("KeyCode:" + event.getKeyCode());

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // ダウンイベント
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                //　コンテキストインスタンスの取得
                applicationContext = getApplicationContext();

                // バックキーが押下された場合
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                String[] listItem = {"戻る"};
                builder.setTitle("デバッグメニュー")
                        .setItems(listItem, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Index 0 is the only item. hostActivity holds this activity
                                // because inside the anonymous listener, this refers to the
                                // listener.
                                if (which == 0) {
                                    //デバッグ画面のクローズ
                                    hostActivity.finish();
                                }
                            }
                        })
                        .show();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 画面Tagのセット(基底クラスのデバッグメニューを抑止)
        screenTag = ActivityDebug.class.getSimpleName();
        setContentView(R.layout.activity_debug);

        // TextViewの取得
        debugView = GameUtil.getTextView(findViewById(R.id.debug_view), this);

        // インテントを取得する
        Intent intent = getIntent();
        // データを取得する
        int debug = intent.getIntExtra("Debug", -1);

        // The map size is read before the switch, so a quest map must exist even for indexes that
        // never print it. The missing-extra default of -1, like any value above 15, matches no
        // case and leaves the view blank.
        int x = GameState.instance().getQuestMap().getMapX();
        int y = GameState.instance().getQuestMap().getMapY();

        // テキスト表示用のBuilder
        StringBuilder strBuilder = new StringBuilder();

        // Each grid is stored as [x][y]: the outer loop walks rows (y) and the inner loop walks
        // columns (x). So a map 3 wide and 2 high prints two lines of three cells.
        switch (debug) {
            case 0:
                // Mapの確認
                String[][] map = GameState.instance().getQuestMap().getMap();
                for (int j = 0; j < y; j++) {

                    for (int i = 0; i < x; i++) {
                        strBuilder.append(map[i][j]);
                    }
                    strBuilder.append("\n");
                }

                // After the grid come the map name, the player's x and y, and the room's start and
                // end coordinates, one per line.
                strBuilder.append(String.format("MapName = %s", GameState.instance().getQuestMap().getMapName()));
                strBuilder.append("\n");
                strBuilder.append(String.format("Player x = %d", GameState.instance().getPlayer().getX()));
                strBuilder.append("\n");
                strBuilder.append(String.format("Player y = %d", GameState.instance().getPlayer().getY()));
                strBuilder.append("\n");
                strBuilder.append(String.format("QuestMap roomStartX = %d", GameState.instance().getQuestMap().getRoomStartX()));
                strBuilder.append("\n");
                strBuilder.append(String.format("QuestMap roomStartY = %d", GameState.instance().getQuestMap().getRoomStartY()));
                strBuilder.append("\n");
                strBuilder.append(String.format("QuestMap roomEndX = %d", GameState.instance().getQuestMap().getRoomEndX()));
                strBuilder.append("\n");
                strBuilder.append(String.format("QuestMap roomEndY = %d", GameState.instance().getQuestMap().getRoomEndY()));
                strBuilder.append("\n");

                // テキストの表示
                debugView.setText(strBuilder.toString());

                break;
            case 1:
                // charactorMapのデバッグ処理
                String[][] charactorMap = GameState.instance().getQuestMap().getCharactorMap();
                // Same row-by-row walk as the map dump, over the character layer.
                for (int j = 0; j < y; j++) {

                    for (int i = 0; i < x; i++) {
                        strBuilder.append(charactorMap[i][j]);
                    }
                    strBuilder.append("\n");
                }
                // テキストの表示
                debugView.setText(strBuilder.toString());
                break;
            case 2:
                // displayMapのデバッグ処理
                int[][] displayMap = GameState.instance().getQuestMap().getDisplayMap();
                for (int j = 0; j < y; j++) {

                    for (int i = 0; i < x; i++) {
                        // Cells are ints appended without separators, so values of two or more
                        // digits run into their neighbours.
                        strBuilder.append(displayMap[i][j]);
                    }
                    strBuilder.append("\n");
                }
                // テキストの表示
                debugView.setText(strBuilder.toString());
                break;
            case 3:
                // itemMapのデバッグ処理
                String[][] itemMap = GameState.instance().getQuestMap().getItemMap();
                StringBuilder strBuilderItem = new StringBuilder();
                // Items are numbered in the order the scan meets them, row by row. The grid shows
                // each number, and the list below pairs each number with that cell's string. With
                // width 3, items at (1,0) and (0,1) print the rows ".0." and "1..", followed by
                // the lines for 0 and 1. Numbers of 10 or more take two characters and shift the
                // rest of their row.
                int itemID = 0;
                for (int j = 0; j < y; j++) {

                    for (int i = 0; i < x; i++) {

                        if (itemMap[i][j] != null) {
                            // 文字の登録
                            strBuilderItem.append(itemID + " : " + itemMap[i][j]);
                            strBuilderItem.append("\n");

                            strBuilder.append(String.valueOf(itemID));

                            // IDインクリメント
                            itemID++;
                        } else {
                            strBuilder.append(".");
                        }
                    }
                    strBuilder.append("\n");
                }

                // テキストの表示
                strBuilder.append("\n");
                strBuilder.append(strBuilderItem.toString());
                debugView.setText(strBuilder.toString());

                break;
            case 4:
                // ERRORログの確認

                StringBuilder strBuilderErrorMessage = GameState.instance().getErrorMessage();

                // テキストの表示
                debugView.setText(strBuilderErrorMessage.toString());
                break;
            case 5:
                // INFOログの確認
                StringBuilder strBuilderInfoMessage = GameState.instance().getInfoMessage();

                // テキストの表示
                debugView.setText(strBuilderInfoMessage.toString());
                break;
            case 6:
                // The memory classes are the per-app heap limits in megabytes reported by
                // ActivityManager. The Runtime values are bytes divided by 1024, so 8388608 bytes
                // prints as 8192 KB, and Used is total minus free.
                ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                int normalHeapSize = activityManager.getMemoryClass();
                int largeHeapSize = activityManager.getLargeMemoryClass();

                Runtime runtime = Runtime.getRuntime();
                String normalHeapstr = String.format("NormalMemorySize=%d", normalHeapSize);
                String largeHeapstr = String.format("LargeMemorySize=%d", largeHeapSize);
                String strTotalMemorySize = String.format("Total=%8d KB", (int) (runtime.totalMemory() / 1024));
                String strFreeMemorySize = String.format("Free=%8d KB", (int) (runtime.freeMemory() / 1024));
                String strUsedMemorySize = String.format("Used=%8d KB", (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024));
                String strMaxMemorySize = String.format("Dalvik=%8d KB", (int) (runtime.maxMemory() / 1024));
                debugView.setText(normalHeapstr + "\n" + largeHeapstr + "\n" + strTotalMemorySize + "\n" + strFreeMemorySize + "\n" + strUsedMemorySize + "\n" + strMaxMemorySize);

                break;
            case 7:
                // Cases 7 to 13 change GameState directly and set no text, so the screen stays
                // empty until it is closed through the back-key menu.
                GameState.instance().setFloorCount(4);
                break;
            case 8:
                GameState.instance().setFloorCount(14);
                break;
            case 9:
                GameState.instance().setFloorCount(24);
                break;
            case 10:
                GameState.instance().setFloorCount(34);
                break;
            case 11:
                GameState.instance().setFloorCount(44);
                break;
            case 12:
                // フロア+5
                int floorCount = GameState.instance().getFloorCount();
                GameState.instance().setFloorCount(floorCount + 5);
                break;
            case 13:
                // パワーアップ
                GameState.instance().getPlayer().debugPowerUp();
                break;
            case 14:
                // Cases 14 and 15 write the single key ad_watch_count, as 100 or 0, through
                // PocketRogueDataDao.updateValues.
                ContentValues cv = new ContentValues();
                // 広告視聴回数を更新
                cv.put("ad_watch_count", 100);
                // データ更新のメソッド実行
                PocketRogueDataDao.updateValues(cv);
                break;
            case 15:
                ContentValues cv2 = new ContentValues();
                // 広告視聴回数を更新
                cv2.put("ad_watch_count", 0);
                // データ更新のメソッド実行
                PocketRogueDataDao.updateValues(cv2);
                break;
        }

    }
}
