/*
 * Bundles quest state: a map name, five two-dimensional grids (terrain, characters, items, display
 * info, traps), current HP and satiety, a status effect, and cure, ad and continue counters.
 */
package com.game.sh_crew.pocketrogue.data;

import com.game.sh_crew.pocketrogue.core.StatusEffect;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, equals, hashCode and toString, plus an all-fields constructor whose
 * parameters follow field order. Reordering the fields therefore changes that constructor's
 * signature.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PocketRogueQuestDtoDetail {

    // マップ名
    public String mapName;
    // 地形
    public String[][] map;
    // キャラクター
    public String[][] charactorMap;
    // アイテム
    public String[][] itemMap;
    // 表示情報
    public int[][] displayMap;
    // トラップ
    public int[][] trapMap;
    // 現在HP
    public int currentHp;
    // 空腹度
    public int currentSatiety;
    // 状態異常
    public StatusEffect status;
    // 浄化薬使用回数
    public int cureCount;
    // 広告視聴回数
    public int adCount;
    // 広告視聴回数(合計)
    public int adCountTotal;
    // コンティニュー回数
    public int continueCount;

    // 広告延命しているか
    public boolean isAdContinued;

}
