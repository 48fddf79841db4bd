/*
 * Lists movement patterns: random, chase and two combinations of them.
 */
package com.game.sh_crew.pocketrogue.core;

/**
 * 移動種類。
 */
public enum MoveType {
    /**
     * ランダム移動
     */
    random,
    /**
     * 追跡
     */
    chase,
    chaseAndRandom,
    sleepAndChase
}
