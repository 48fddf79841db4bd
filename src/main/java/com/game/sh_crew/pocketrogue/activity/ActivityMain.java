/*
 * Runs the title menu, whose five text items change meaning with menuPage: page 0 is Continue,
 * NewGame, Ranking, Others and Quit, and page 1 is Settings, Library, Credits and Back. Each
 * mainItemN handler plays a hint sound and then dispatches on menuPage, and refreshMenuItems
 * relabels the items whenever the page flips. onCreate binds the views, shows the app version and
 * may raise a review or translation prompt based on the stored play count. NewGame and Continue
 * both add to the play count and open ActivityQuest, and after an ending has been collected a new
 * game first asks about hard mode.
 */
package com.game.sh_crew.pocketrogue.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.sh_crew.pocketrogue.R;
import com.game.sh_crew.pocketrogue.core.InstanceChecker;
import com.game.sh_crew.pocketrogue.core.SoundManager;
import com.game.sh_crew.pocketrogue.core.SoundId;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.ToastHelper;
import com.game.sh_crew.pocketrogue.core.GameUtil;
import com.game.sh_crew.pocketrogue.core.GameLog;
import com.game.sh_crew.pocketrogue.data.PocketRogueDbHelper;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;
import com.game.sh_crew.pocketrogue.data.PocketRogueDto;
import com.game.sh_crew.pocketrogue.data.QuestDao;

public class ActivityMain extends ActivityBase {
  TextView continueItem;
  TextView newGameItem;
  TextView rankingItem;
  TextView othersItem;
  TextView quitItem;
  ImageView titleImage;

  /**
   * The anonymous dialog listeners reach the activity through this field, so each show*Dialog
   * method sets it before building its dialog.
   */
  private Activity activityRef = null;
  
  /**
   * Only newgame calls this, and only when the ending flag is 1. Both buttons count a play and
   * open ActivityQuest. Only Yes sets hard-core mode, and it does so before the start, so the new
   * quest can already see the flag.
   */
  private void   showHardModeDialog() {
    activityRef = this;
    new AlertDialog.Builder(this)
        .setTitle(getString(R.string.HardMode_title))
        .setMessage(getString(R.string.HardMode_message))
        .setPositiveButton(getString(R.string.HardMode_yes), new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            GameState.instance().setHardCoreMode(true);
            PocketRogueDataDao.incrementPlayCount(activityRef);
            Intent intent = new Intent(activityRef, ActivityQuest.class);
            startActivity(intent);
          }
        })
        .setNegativeButton(getString(R.string.HardMode_no), new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            PocketRogueDataDao.incrementPlayCount(activityRef);
            Intent intent = new Intent(activityRef, ActivityQuest.class);
            startActivity(intent);
          }
        })
        .show();
  }

  // Layout
  TextView versionLabel;
  // Data
  int menuPage = 0;

  /**
   * Page 0 shows Continue only when the saved quest's hp is zero or more, so hp -1 hides it. Page
   * 1 blanks and hides the first slot because the submenu has only four entries. onStart calls
   * this, and so do mainItem4 and mainItem5 when they change the page.
   */
  private void refreshMenuItems() {
    if (menuPage == 0) {
      continueItem.setText("Continue");
      int hp = QuestDao.loadQuest(this).hp;
      if (hp < 0) {
        continueItem.setVisibility(View.INVISIBLE);
      } else {
        continueItem.setVisibility(View.VISIBLE);
      }

      newGameItem.setText("NewGame");
      rankingItem.setText("Ranking");
      othersItem.setText("Others");
      quitItem.setText("Quit");
    } else {
      continueItem.setText("");
      continueItem.setVisibility(View.INVISIBLE);

      newGameItem.setText("Settings");
      rankingItem.setText("Library");
      othersItem.setText("Credits");
      quitItem.setText("Back");
    }
  }

  /**
   * Yes marks the game as reviewed, which stops the isReview == 0 check in onCreate from firing
   * again, and then opens the store page. No changes nothing, so the prompt comes back at the next
   * multiple of 20 plays.
   */
  private void showReviewDialog() {
    activityRef = this;
    new AlertDialog.Builder(this)
            .setTitle(getString(R.string.Review_title))
            .setMessage(getString(R.string.Review_message))
            .setPositiveButton(getString(R.string.Review_yes), new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                PocketRogueDataDao.setReviewed();
                // PLAYストアへのレビューを有効にする
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activityRef.startActivity(intent);
              }
            })
            .setNegativeButton(getString(R.string.Review_no), new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                // No OP
              }
            })
            .show();
  }

  /**
   * The single button has an empty handler, so it only dismisses the dialog.
   */
  private void showTranslationDialog() {
    activityRef = this;
    new AlertDialog.Builder(this)
            .setTitle(getString(R.string.trans_title))
            .setMessage(getString(R.string.trans_message))
            .setPositiveButton(getString(R.string.trans_yes), new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
              }
            })
            .show();
  }

  public void continuegame(View v) {
    PocketRogueDataDao.incrementPlayCount(this);
    // The continue flag stays set while the quest runs, and onStart clears it when this screen is
    // shown again.
    GameState.instance().setContinue(true);
    Intent intent = new Intent(this, ActivityQuest.class);
    startActivity(intent);
  }

  public void credits(View v) {
    String msg = getString(R.string.Credit);
    new AlertDialog.Builder(this).setTitle("Credit").setMessage("" + msg).setPositiveButton(
        "OK",
        null).show();
  }

  // チュートリアルを見る
  public void library(View v) {
    Intent intent = new Intent(this, ActivityTutorial.class);
    startActivity(intent);
  }

  /**
   * There is no page check here. This relies on the item being hidden on page 1 and whenever no
   * quest with non-negative hp is saved.
   */
  public void mainItem1(View view) {
    SoundManager.instance().startOnce(SoundId.Hint, this);
    continuegame(view);
  }

  public void mainItem2(View view) {
    SoundManager.instance().startOnce(SoundId.Hint, this);
    if (menuPage == 1) {
      setting(view);
    } else {
      newgame(view);
    }
  }

  public void mainItem3(View view) {
    SoundManager.instance().startOnce(SoundId.Hint, this);
    if (menuPage == 1) {
      library(view);
    } else {
      ranking(view);
    }
  }

  /**
   * On page 0 the Others item only switches to the submenu and does not leave the screen.
   */
  public void mainItem4(View view) {
    SoundManager.instance().startOnce(SoundId.Hint, this);
    if (menuPage == 1) {
      credits(view);
    } else {
      menuPage = 1;
      refreshMenuItems();
    }
  }

  /**
   * On page 1 this slot is Back, which returns to page 0. On page 0 it is Quit, which finishes the
   * activity.
   */
  public void mainItem5(View view) {
    SoundManager.instance().startOnce(SoundId.Hint, this);
    if (menuPage == 1) {
      menuPage = 0;
      refreshMenuItems();
    } else {
      quit(view);
    }
  }

  public void newgame(View v) {
    // 完了情報を取り出す
    PocketRogueDto dto = PocketRogueDataDao.loadData(this);
    // A cleared game (isEnding == 1) defers the play count and launch to the hard-mode dialog's
    // buttons.
    if (dto.isEnding == 1) {
      showHardModeDialog();
    } else {
      PocketRogueDataDao.incrementPlayCount(this);
      startActivity(new Intent(this, ActivityQuest.class));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    GameLog.fatal("Application Boot Start");
    long timeStart = System.currentTimeMillis();

    super.onCreate(savedInstanceState);
    screenTag = ActivityMain.class.getSimpleName();
    setContentView(R.layout.activity_main);

    titleImage = (ImageView) findViewById(R.id.gameTitle);

    // Menu views are looked up through GameUtil rather than cast directly; every later setText
    // relies on these being non-null.
    continueItem = GameUtil.getTextView(findViewById(R.id.mainItem1), this);
    newGameItem = GameUtil.getTextView(findViewById(R.id.mainItem2), this);
    rankingItem = GameUtil.getTextView(findViewById(R.id.mainItem3), this);
    othersItem = GameUtil.getTextView(findViewById(R.id.mainItem4), this);
    quitItem = GameUtil.getTextView(findViewById(R.id.mainItem5), this);
    versionLabel = GameUtil.getTextView(findViewById(R.id.version), this);

    // バージョンチェック
    try {
      String version = GameUtil.getVersionName(this);
      versionLabel.setText("AppVersion : " + version);
    } catch (Exception e) {
      // パッケージマネージャーを取得できなかった場合は強制的に非表示とする
      GameLog.error("Version取得失敗", e);
      versionLabel.setVisibility(View.INVISIBLE);
    }

    String name = PocketRogueDataDao.getPlayerName(this);
    // A missing name or the default "Rogue" shows a hint toast.
    if (name == null || name.equals("Rogue")) {
      ToastHelper.display(this, getString(R.string.Toaster_1));
    }

    // 完了情報を取り出す
    PocketRogueDto dto = PocketRogueDataDao.loadData(this);

    // The review prompt appears at 20, 40, 60 and so on plays while not yet reviewed, and the >=
    // 20 test keeps it from firing at 0. Otherwise, for a non-Japanese locale that has already
    // reviewed, the translation prompt appears at 10, 20, 30 and so on plays. Because of the else,
    // at most one of the two dialogs shows.
    if (dto.isReview == 0 && dto.playCount >= 20 && dto.playCount % 20 == 0) {
      showReviewDialog();
    } else if (!GameState.instance().isLocaleJapanese() && dto.isReview == 1 && dto.playCount >= 5 && dto.playCount % 10 == 0) {
      showTranslationDialog();
    }

    GameState.instance().init(this);
    PocketRogueDbHelper.getInstance();    // ここで初期化を行う
    InstanceChecker checker = new InstanceChecker();
    checker.init();

    // 起動時間の計測
    long end = System.currentTimeMillis();
    // Boot time is written both to standard output and to the game log.
    System.out.println((end - timeStart) + "ms");
    GameLog.fatal("Application Boot Complete. time= " + (end - timeStart) + "ms");
  }

  @Override
  protected void onStart() {
    super.onStart();
    refreshMenuItems();
    // The theme BGM starts on every onStart, and onStop pauses it.
    SoundManager.instance().startBgm(this, SoundId.getThemeMusicId());
    GameState.instance().setContinue(false);

    // 完了情報を取り出す
    PocketRogueDto dto = PocketRogueDataDao.loadData(this);
    // Once an ending is recorded, the title swaps to the ending artwork each time the screen
    // starts.
    if (dto.isEnding == 1) {
      // Ending回収
      titleImage.setImageResource(R.drawable.game_title_ending);
    }
  }

  @Override
  protected void onStop() {
    GameLog.debug("[activity = " + this.toString() + "]");

    super.onStop();
    SoundManager.instance().pauseBgm(SoundId.getThemeMusicId());
  }

  public void quit(View v) {
    this.finish();
  }

  // ランキングを見る
  public void ranking(View v) {
    Intent intent = new Intent(this, ActivityRanking.class);
    startActivity(intent);
  }

  // 設定画面を開く
  public void setting(View v) {
    Intent intent = new Intent(this, ActivitySetting.class);
    // The continue flag is set before Settings opens, just as when continuing a game.
    GameState.instance().setContinue(true);
    startActivity(intent);
  }

}
