/*
 * Plays one looping background track and short one-shot effects through two Android MediaPlayer
 * instances, following the BGM and effect switches in GameState. Starting a track first fades out
 * and releases the current one through pauseBgm. It then creates, loops and starts the new one and
 * records its filename in bgmName, so pauseBgm(String) stops only that track. Effects reuse one
 * player that is reset and released before each new sound. The start methods and pauseBgm(SoundId)
 * serialize on a private lock.
 */
package com.game.sh_crew.pocketrogue.core;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;

import com.game.sh_crew.pocketrogue.PocketRogueApplication;

/**
 * ゲーム内で使用する音楽を管理するクラス.
 *
 */
public class SoundManager {

    /**
     * ロック情報.
     */
    private final Object lock = new Object[0];

    /**
     * The fade-out in pauseBgm starts from this value, lowers it to zero and then resets it to
     * 1.0; the volume passed to a new track does not change it.
     */
    float volume = 1.0f;

    /**
     * 効果音プレイヤー.
     */
    MediaPlayer sfxPlayer = null;

    /**
     * BGMプレイヤー.
     */
    MediaPlayer bgmPlayer = null;

    /**
     * BGMの音楽名.
     */
    String bgmName = "";

    /**
     * The manager is whatever the application object holds, so every caller shares its players and
     * state.
     */
    public static SoundManager instance() {
        return PocketRogueApplication.getInstance().getMusicHolder();
    }

    /**
     * 効果音の再生を行います。
     *
     * @param musicName
     */
    private void play(String musicName, Context context) {
        GameLog.called();
        // getIdentifier resolves the name to a raw resource id and yields 0 for an unknown name.
        int resId = context.getResources().getIdentifier(musicName, "raw", context.getPackageName());

        // Only one effect plays at a time: a sound still playing is cut off and its player
        // released before the next one is created.
        if (sfxPlayer != null) {
            GameLog.debug("reset");
            sfxPlayer.reset();
            sfxPlayer.release();
            sfxPlayer = null;
        }
        GameLog.debug("create");
        sfxPlayer = MediaPlayer.create(context, resId);
        GameLog.debug("start");
        sfxPlayer.start();
    }

    /**
     * BGMを指定して停止する.
     *
     * @param name BGMの音楽名
     */
    public void pauseBgm(String name) {
        GameLog.called();
        GameLog.debug("BGMを停止します. BGM=" + name);
        // Compares against the last started track, which bgmName keeps after a stop; a repeat call
        // with the same name reaches pauseBgm(), which returns there because bgmPlayer is null.
        if (bgmName.equals(name)) {
            pauseBgm();
        } else {
            GameLog.debug("BGM停止曲ではありません.this.bgmName=" + bgmName);
        }
    }

    /**
     * BGMの演奏を開始します<br/>
     *
     * @param activity
     * @param id
     */
    public void startBgm(Activity activity, SoundId id) {

        synchronized (lock) {
            GameLog.called();
            // With BGM disabled nothing happens, and a track already playing keeps playing.
            if (!GameState.instance().isEnableBgm()) {
                return;
            }

            // バックグラウンドミュージックの音量を設定
            float volume = 1.0f;
            // This volume is a local that shadows the field; Kys tracks get 2.0, others 1.0, and
            // it goes only to the MediaPlayer.
            if (id.isKys()) {
                volume = 2.0f;
            }
            startBgm(activity, id.getFilename(), volume);
        }
    }

    public void startOnce(SoundId id, Context context) {
        synchronized (lock) {
            if (!GameState.instance().isEnableSoundEffect()) {
                return;
            }
            play(id.getFilename(), context);
        }
    }

    public void pauseBgm() {
        GameLog.called();

        // A track still playing is stopped even when BGM has been turned off in the meantime.
        try {

            if (bgmPlayer == null) {
                GameLog.debug("BGMが再生されていません");
                return;
            }

            // Fades in 0.05 steps every 10 ms, so from 1.0 the loop runs about 20 times, roughly
            // 200 ms on the calling thread, before the player is released.
            while (volume > 0.0f) {
                volume = (float) (volume - 0.05);
                bgmPlayer.setVolume(volume, volume);
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    GameLog.error("pauseBgm Error", e);
                }
            }
            // The field is cleared after release so later calls see no player, and volume returns
            // to 1.0 for the next fade.
            if (volume <= 0.0f) {
                bgmPlayer.reset();
                bgmPlayer.release();

                bgmPlayer = null;
                volume = 1.0f;
            }

        } catch (Exception e) {
            GameLog.error("Music Error.vol=" + volume, e);
        }
    }

    /**
     * Enters the lock again through startOnce(String); Java monitors are reentrant, so this does
     * not block.
     */
    public void startOnce(SoundId id) {
        synchronized (lock) {
            startOnce(id.getFilename());
        }
    }

    /**
     *
     * @param activity
     * @param id
     * @param volume
     */
    private void startBgm(Activity activity, String id, float volume) {

        synchronized (lock) {
            GameLog.called();

            GameLog.debug(String.format("bgm=%s, volume=%.2f", id, volume));
            try {

                // bgmName starts as an empty string and is not set to null in this class, so
                // pauseBgm() runs before every start and returns early when no player exists.
                if (bgmName != null) {
                    pauseBgm();
                }

                int resId = activity.getResources().getIdentifier(id, "raw", activity.getPackageName());

                bgmPlayer = MediaPlayer.create(activity.getApplicationContext(), resId);
                // 再生,停止の繰り返し可否の設定(true...可)
                bgmPlayer.setLooping(true);

                // バックグラウンドミュージックの音量を設定
                bgmPlayer.setVolume(volume, volume);

                bgmPlayer.start();

                // bgmName is updated only after start succeeds; if any step throws, the error is
                // logged and the previous name is kept.
                bgmName = id;
            } catch (Exception e) {
                GameLog.error("Music Error.", e);
            }
        }
    }

    /**
     * 効果音を一度だけ再生します<br/>
     *
     * @param resName
     */
    public void startOnce(String resName) {
        synchronized (lock) {
            GameLog.called();

            // 環境設定で効果音設定が未設定の場合は効果音を鳴らさない
            if (!GameState.instance().isEnableSoundEffect()) {
                return;
            }

            // Effects played this way use the application object as context, unlike the Context
            // overload.
            Context context = PocketRogueApplication.getInstance();
            play(resName, context);

        }
    }

    public void pauseBgm(SoundId soundId) {
        synchronized (lock) {
            pauseBgm(soundId.getFilename());
        }
    }


}
