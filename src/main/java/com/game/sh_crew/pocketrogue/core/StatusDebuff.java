/*
 * Four status debuffs, each paired with an Ability constant returned by getAbility; random picks
 * one through the zero-based random helper in GameUtil.
 */
package com.game.sh_crew.pocketrogue.core;

import java.util.Arrays;
import java.util.List;

/**
 * ステータス異常
  */
public enum StatusDebuff {

    Sleep(Ability.sleep),
    Freeze(Ability.freeze),
    Confuse(Ability.confuse),
    StatusDown(Ability.statusdown),
    ;

    private Ability ability;

    StatusDebuff(Ability ability){
        this.ability = ability;
    }

    /**
     * ランダムなステータス
     * @return
     */
    public static StatusDebuff random(){

        List<StatusDebuff> list = Arrays.asList(values());

        // With four constants the index is 0 to 3, so each debuff is drawn with equal chance.
        int index = GameUtil.getRandomNumZeroStart(list.size());

        return list.get(index);
    }

    public Ability getAbility() {
        return ability;
    }

}
