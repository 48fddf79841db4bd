/*
 * Creates FloorMonster instances for a floor. pickMonster filters every Monster constant by the
 * current floor count and the hard-core setting, then picks one survivor at random, falling back
 * to Monster.D when none qualifies. createMonsterNamed instead maps a symbol through TileType to a
 * Monster.
 */
package com.game.sh_crew.pocketrogue.loot;

import com.game.sh_crew.pocketrogue.PocketRogueApplication;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.GameUtil;
import com.game.sh_crew.pocketrogue.core.GameLog;
import com.game.sh_crew.pocketrogue.core.Monster;
import com.game.sh_crew.pocketrogue.core.FloorMonster;
import com.game.sh_crew.pocketrogue.data.TileType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MonsterFactory {

    /** インスタンスを取得する */
    public static MonsterFactory instance() {
        // Returns the factory held by the application object; no new one is built.
        return PocketRogueApplication.getInstance().getMonsterFactory();
    }

    /**
     * ランダムなモンスターを作成したモンスターを作成します
     *
     * @return ランダムなモンスター
     */
    public FloorMonster pickMonster() {
        /* ランダム抽選に使用するモンスターの配列 */
        List<Monster> monsters = Arrays.asList(Monster.values());
        //該当するモンスターを抽出
        List<Monster> pickupList = new ArrayList<>();
        int floorCount = GameState.instance().getFloorCount();
        for (Monster monster : monsters) {
            // Both bounds are inclusive, so a monster with an encounter range of 2 to 5 qualifies
            // on floors 2 through 5.
            if (monster.getEncountStart() <= floorCount && floorCount <= monster.getEncountEnd()) {
                // Hard-core monsters are skipped unless hard-core mode is on; other monsters in
                // range are kept.
                if (!GameState.instance().isHardCoreMode() && monster.isHardCoreMonster()) {
                    //ハードコアモード以外には選出させない
                    continue;
                }
                pickupList.add(monster);
            }
        }

        FloorMonster picked = null;
        if (pickupList.isEmpty()) {
            GameLog.error("\u30e2\u30f3\u30b9\u30bf\u30fc\u5b9a\u7fa9\u304c\u30b7\u30b9\u30c6\u30e0\u306b\u89e3\u653e\u3055\u308c\u307e\u3057\u305f.(\u30c9\u30e9\u30b4\u30f3\u3092\u751f\u6210)");
            // Used when the filter leaves nothing, so the method still returns a monster.
            picked = new FloorMonster(Monster.D);
        } else {
            //確率的に抽選
            int i = GameUtil.getRandomNumZeroStart(pickupList.size());
            picked = new FloorMonster(pickupList.get(i));
        }
        GameLog.info(picked.getName() + "\u3092\u751f\u6210");
        return picked;
    }

    public FloorMonster createMonsterNamed(String typeName) {
        TileType tileType = TileType.fromSymbol(typeName);
        FloorMonster monster = new FloorMonster(Monster.toEnum(tileType));
        GameLog.info(monster.getName() + "\u3092\u751f\u6210");
        return monster;
    }

}
