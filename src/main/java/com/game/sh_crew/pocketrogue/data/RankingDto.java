/*
 * One ranking row. The required fields default to 0 or empty text, so a partly filled DTO still
 * writes non-null values for them; mode, adCount and continueCount default to 0.
 */
package com.game.sh_crew.pocketrogue.data;

public class RankingDto {
    // スコア（MUST）
    public Integer score = 0;

    // 名前（MUST）
    public String name = "";

    // 階層（MUST）
    public Integer floor = 0;

    // 日付（MUST）
    public String date = "";

    // バージョン（MUST）
    public String version = "";

    // アド回数
    public int adCount;

    // コンティニュー回数
    public int continueCount;

    // モード
    public int mode = 0;

    @Override
    public String toString() {
        return "PocketRogueRankingDto(score=" + score + ", name=" + name + ", floor=" + floor + ", date=" + date + ", version=" + version
                + ", adCount=" + adCount + ", continueCount=" + continueCount + ", mode=" + mode + ")";
    }
}
