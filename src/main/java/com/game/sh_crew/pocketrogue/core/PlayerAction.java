package com.game.sh_crew.pocketrogue.core;

/**
 * none is the no-action value; name() returns these lowercase names as written.
 */
public enum PlayerAction {
    none,
    move, //移動
    compas,
    attackShortRange,
    attackLongRange,
    throwItem, //throw
    dumpItem, //drop
    changeItem,
    setEquip,//装備配置
    removeEquip,//装備外し
    drink,//飲む
    eat,//食べる
    read,//読む
}
