/*
 * Holds one settings record in memory: readData fills it from the PocketRogueData row, and the
 * DAO's getters read from it. Lombok adds a getter and setter for each public field. The field
 * defaults (null strings, zero counts, righthand layout, normal speed) are what callers see when
 * the table has no row.
 */
package com.game.sh_crew.pocketrogue.data;

import com.game.sh_crew.pocketrogue.core.ControllerLayout;
import com.game.sh_crew.pocketrogue.core.MessageSpeed;

import lombok.Getter;
import lombok.Setter;

/**
 * DBレコード管理クラス
 */
@Getter
@Setter
public class PocketRogueDto {
    /**
     * セーブ
     */
    public String saveData = null;
    /**
     * プレイヤー名
     */
    public String playerName = null;
    /**
     * PocketRogue専用のUUID
     */
    public String uuid = null;
    /**
     * プレイ回数
     */
    public int playCount = 0;
    /**
     * 0: レビュー未実施
     * 1: レビュー済
     */
    public int isReview = 0;
    /**
     * BGM有効・無効
     */
    public int bgmStatus = 0;
    /**
     * 広告視聴回数
     */
    public int adWatchCount = 0;
    /**
     * エンディング回収
     * 0: 未回収
     * 1: 回収済
     */
    public int isEnding = 0;
    /**
     * ロケール
     */
    public String locale = null;
    /**
     * アクションボタンレイアウト設定
     */
    public ControllerLayout layoutType = ControllerLayout.righthand;
    /**
     * メッセージ表示速度
     */
    public MessageSpeed msgSpeed = MessageSpeed.normal;
    /**
     * 国コード
     */
    public String country;
    /**
     * インフォメーション表示設定
     */
    public int infoType;

    /**
     * Prints every field, including the save data, and is what readData writes to the debug and
     * info logs.
     */
    @Override
    public String toString() {
        return "PocketRogueDto(save=" + saveData + ", name=" + playerName + ", uuid=" + uuid
                + ", playCount=" + playCount + ", isReview=" + isReview + ", bgmStatus=" + bgmStatus
                + ", adWatchCount=" + adWatchCount + ", isEnding=" + isEnding + ", locale=" + locale
                + ", layoutType=" + layoutType + ", msgSpeed=" + msgSpeed + ", country=" + country
                + ", infomarionType=" + infoType + ")";
    }
}
