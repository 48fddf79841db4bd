/*
 * Wraps one Adfurikun movie-reward object behind a process-wide AdManager. init or reset builds
 * the reward object for an Activity and attaches a RewardListener; load fetches an ad unless one
 * is already prepared, and showMovieReward plays it. The lifecycle methods pass the Activity's
 * pause, resume, stop and destroy on to the same object. The listener's callbacks change game
 * state held in GameState: starting playback pauses the floor's quest music, finishing sets the
 * reward flag, closing restarts the music and records the completion if the flag is set, and an
 * interrupted playback clears the flag and rebuilds the reward object.
 */
package com.game.sh_crew.pocketrogue.core;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.game.sh_crew.pocketrogue.loot.ActionFactory;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;

import java.util.ConcurrentModificationException;

import jp.tjkapp.adfurikunsdk.moviereward.AdfurikunMovieError;
import jp.tjkapp.adfurikunsdk.moviereward.AdfurikunMovieReward;
import jp.tjkapp.adfurikunsdk.moviereward.AdfurikunMovieRewardListener;
import jp.tjkapp.adfurikunsdk.moviereward.MovieRewardData;

public class AdManager {

    private static final String ADFURIKUN_APPID = "YOUR_ADFURIKUN_APP_ID";
    /**
     * Created eagerly, so the branch in getInstance that builds a new manager runs only if this
     * field has been set to null.
     */
    private static AdManager instance = new AdManager();

    /**
     * Stays null until init or reset runs, so init must come first. isPreparedAd, load, reload,
     * reset and showMovieReward use it without a check; the lifecycle forwarders skip the call
     * while it is null.
     */
    private AdfurikunMovieReward mReward;
    private AdfurikunMovieRewardListener mListener = new RewardListener();

    public static AdManager getInstance() {
        GameLog.start();
        if (instance == null) {
            GameLog.info("Create AdManager Instance");
            instance = new AdManager();
        }
        GameLog.end();
        return instance;
    }

    public AdManager() {
    }

    public void init(Activity activity) {
        GameLog.info("PocketRogue AdManager Init Start");

        mReward = new AdfurikunMovieReward(ADFURIKUN_APPID, activity);

        mListener = new RewardListener();
        mReward.setAdfurikunMovieRewardListener(mListener);

    }

    public boolean isPreparedAd() {
        GameLog.called();
        boolean ready = mReward.isPrepared();
        GameLog.debug("isPreparedAd=" + ready);
        return ready;
    }

    public void load(Activity activity) {
        GameLog.start();

        if (isPreparedAd()) {
            GameLog.info("prepared ad");
            return;
        }

        GameLog.info("load ad");
        mReward.load();
        GameLog.end();
    }

    public void onDestroy() {
        GameLog.called();

        if (mReward != null) {
            mReward.onDestroy();
        }
    }

    public void onPause() {
        GameLog.called();
        if (mReward != null) {
            mReward.onPause();
        }
    }

    public void onResume() {
        GameLog.called();
        if (mReward != null) {
            mReward.onResume();
        }
    }

    public void onStop() {
        GameLog.called();
        if (mReward != null) {
            mReward.onStop();
        }
    }

    /**
     * Unlike load, it does not check isPrepared first, and it calls onStart on the reward object
     * before asking for an ad.
     */
    public void reload() {
        GameLog.info("\u5e83\u544a\u30ea\u30ed\u30fc\u30c9\u3057\u307e\u3059.");
        mReward.onStart();
        mReward.load();
    }

    /**
     * Removes the listener from the old object first so that its callbacks stop reaching game
     * state, then builds a new object and listener for the Activity. onFailedPlaying calls this to
     * recover after a playback is cut off.
     */
    public void reset(Activity activity) {
        GameLog.info("PocketRogue AdManager Reset");

        mReward.setAdfurikunMovieRewardListener(null);

        //再作成
        mReward = new AdfurikunMovieReward(ADFURIKUN_APPID, activity);

        mListener = new RewardListener();

        mReward.setAdfurikunMovieRewardListener(mListener);
    }

    /**
     * Returns true whenever no ConcurrentModificationException is thrown, even when no ad is
     * prepared and nothing plays. True therefore means no error, not that an ad was shown. The
     * watch count is raised before play, so it counts play attempts on a prepared ad.
     */
    public boolean showMovieReward() {
        GameLog.called();
        try {
            boolean preparedFlg = mReward.isPrepared();
            if (preparedFlg) {
                GameLog.info("\u52d5\u4f5c\u518d\u751f\u3057\u307e\u3059");
                PocketRogueDataDao.incrementAdWatchCount(GameState.instance().getActivity());
                mReward.play();

            } else {
                GameLog.info("\u52d5\u753b\u30ea\u30ef\u30fc\u30c9\u5e83\u544a\u306e\u6e96\u5099\u4e2d\u3067\u3059\u3002");

            }
            return true;

        } catch (ConcurrentModificationException e) {
            GameLog.error("Ad Play Error!", e);

        }
        return false;
    }

    public static class RewardListener implements AdfurikunMovieRewardListener {
        @Override
        public void onPrepareSuccess(boolean isTestMode) {
            //リワード広告の準備成功
        }

        @Override
        public void onPrepareFailure(AdfurikunMovieError error) {
            //リワード広告の準備失敗
            GameLog.info("onPrepareFailure.msg=" + error.getErrorMessage());
        }

        /**
         * The track to pause is looked up from the current floor count, the same lookup onAdClose
         * uses to restart it, so both calls name the same music.
         */
        @Override
        public void onStartPlaying(MovieRewardData movieRewardData) {
            //動画リワード広告再生開始
            //BGMポーズ
            SoundManager.instance().pauseBgm(SoundId.getQuestMusicId(GameState.instance().getFloorCount()).getFilename());

            GameLog.info("動画リワード広告の再生を開始しました。("
                    + movieRewardData.getAdnetworkKey()
                    + ":"
                    + movieRewardData.getAdnetworkName()
                    + ")");

            if (BuildMode.isDebug()) {
                Toast.makeText(GameState.instance().getActivity(), movieRewardData.getAdnetworkName(), Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Only this callback sets the reward flag to true; onAdClose reads the flag to decide
         * whether the view earned a reward.
         */
        @Override
        public void onFinishedPlaying(MovieRewardData movieRewardData) {
            //動画リワード広告再生完了
            GameLog.info("動画リワード広告の再生が完了しました。("
                    + movieRewardData.getAdnetworkKey()
                    + ":"
                    + movieRewardData.getAdnetworkName()
                    + ")");
            GameState.instance().setRewardOk(true);

        }

        /**
         * Every close restarts the music and sends the CLICK_QUEST_AD_EXIT event through its
         * action. The AD_COMPLETE event and the ad count increase happen only when the reward flag
         * is true at this point.
         */
        @Override
        public void onAdClose(MovieRewardData movieRewardData) {
            //リワード広告閉じる
            //BGM再開
            SoundManager.instance().startBgm(GameState.instance().getActivity(), SoundId.getQuestMusicId(GameState.instance().getFloorCount()));

            GameLog.info("動画リワード広告を閉じました。("
                    + movieRewardData.getAdnetworkKey()
                    + ":"
                    + movieRewardData.getAdnetworkName()
                    + ")");

            //報酬獲得時のみ、広告ネットワーク情報付きで完了イベントを記録
            if (GameState.instance().isRewardOk()) {
                Bundle bundle = new Bundle();
                bundle.putString("adnetworkKey", movieRewardData.getAdnetworkKey());
                bundle.putString("adnetworkName", movieRewardData.getAdnetworkName());
                GameState.instance().getActivity().logEvent("AD_COMPLETE", bundle);

                //ADカウント上げる！
                GameState.instance().incrementAdCount();
            }

            GameEvent e = new GameEvent(EventId.CLICK_QUEST_AD_EXIT, GameState.instance().getActivity());

            ActionFactory.getInstance().createAction(e).doProcess(e);
        }

        /**
         * Clears the reward flag so that a later onAdClose records no completion, then rebuilds
         * the reward object through reset using the Activity held in GameState.
         */
        @Override
        public void onFailedPlaying(MovieRewardData movieRewardData) {
            //動画リワード広告再生失敗（再生中断）
            GameLog.info("動画リワード広告の再生が中断しました。("
                    + movieRewardData.getAdnetworkKey()
                    + ":"
                    + movieRewardData.getAdnetworkName()
                    + ")");
            GameState.instance().setRewardOk(false);

            //reset
            AdManager.getInstance().reset(GameState.instance().getActivity());

        }

    }

}
