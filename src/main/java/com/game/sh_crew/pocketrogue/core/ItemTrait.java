package com.game.sh_crew.pocketrogue.core;

/**
 * Constant names are lower camel case, and name() and valueOf() use them exactly as written.
 */
public enum ItemTrait {
    heavy,//次の行動のターンの減少
    light,//次の行動のターンの増加
    healing,//HPの回復
    satiety,//満腹度の回復
    clairvoyant,//盲目解除
    withBow,//持っている場合は弓の攻撃＋アーチャーの攻撃アップ
    guardItem,//アイテム破壊を防ぐ
    guardAll,//満腹、弓破壊防止
    guardBreath,//耐火ブレス
    guardFreezeAndSleep,//凍結、睡魔無効
    gambler,//＋・ーがランダム
    guardAllAndItem,//アイテム破壊・満腹防止
    courage,//勇猛
}
