/*
 * Computes and formats the run's score from kill counters kept here, plus player, floor and jewel
 * figures read from the GameState singleton on every call. killMonster feeds the counters: each
 * defeated FloorMonster adds a tiered point value and, for special monsters, raises the dragon
 * count, then passes the monster's symbol to LibraryDao. getScore combines those counters with
 * live player stats. getScoreMessage, getScoreTitle and getShareMessage each call getScore again,
 * so their text reflects the state at the moment they run. getScoreMessage also clears GameState's
 * ending flag as a side effect.
 */
package com.game.sh_crew.pocketrogue.core;

import android.app.Activity;

import com.game.sh_crew.pocketrogue.R;
import com.game.sh_crew.pocketrogue.data.LibraryDao;
import com.game.sh_crew.pocketrogue.data.TileType;
import com.game.sh_crew.pocketrogue.loot.ScoreMessages;

/**
 * ゲーム中のスコアを算出する。
 */
public class ScoreKeeper {
    /** 敵を倒すと加算される点数 */
    private int monsterScore = 0;
    /** 倒したドラゴン系の敵の数 */
    private int killDragonCount = 0;
    /** スコアメッセージの選択に使うモンスター */
    private TileType killMonster;

    public ScoreKeeper() {
    }

    /**
     * Weighted sum of five terms, recomputed from live state on each call. Example: 1 special
     * kill, monsterScore 500, floor 5, max HP 30 with atkShort 10, atkLong 5 and def 5, and no
     * jewels gives 1000 + 500 + 500 + 50*10 + 0 = 2500.
     */
    public int getScore() {
        Adventurer p = GameState.instance().getPlayer();
        int floor = GameState.instance().getFloorCount();

        // 倒したドラゴン系の敵数 * 1000
        // 倒した敵スコアの合計
        // 現在のフロア数 * 100
        // 勇者のHP(MAX)・ATK・DEF合計 * 10
        // 結晶数 * 3000

        int hp = p.getHpMax();
        // The "WithStatus" getters are used, so any status effects on the player at call time
        // change the score.
        int atkShort = p.getAtkShortWithStatus();
        int atkLong = p.getAtkLongWithStatus();
        int def = p.getDefWithStatus();
        int jc = GameState.instance().getInventory().getJewelCount();
        // Both player attack values count here, whereas killMonster's tier uses only the monster's
        // atkShort.
        int hpAtkDef = hp + atkShort + atkLong + def;

        return killDragonCount * 1000
                + monsterScore
                + floor * 100
                + hpAtkDef * 10
                + jc * 3000;
    }

    /**
     * Builds the end-of-run report and logs it. The report has a kill-based headline, a line shown
     * only when the ending flag is off, the title, a per-term breakdown and the total. The
     * breakdown uses the same multipliers as getScore, so the listed parts add up to the listed
     * total.
     */
    public String getScoreMessage(Activity activity) {
        StringBuilder sb = new StringBuilder();

        Adventurer p = GameState.instance().getPlayer();
        int floor = GameState.instance().getFloorCount();
        int hp = p.getHpMax();
        int atkShort = p.getAtkShortWithStatus();
        int atkLong = p.getAtkLongWithStatus();
        int def = p.getDefWithStatus();

        String msg = ScoreMessages.getInstance().pickMessage(killMonster, activity);

        // When no message is picked, the text falls back to score_msg_101. A picked message has
        // its %1$s placeholder filled by plain text replacement rather than by formatting.
        if (msg == null) {
            sb.append(activity.getString(R.string.score_msg_101, p.getName()));
        } else {
            sb.append(msg.replace("%1$s", p.getName()));
        }
        sb.append("\n");
        sb.append("\n");

        if (!GameState.instance().isEnding()) {
            sb.append(activity.getString(R.string.score_msg_100, p.getName()));
        } else {
            sb.append("\n");
        }
        // The flag is cleared after it is read, so a second call in the same session includes
        // score_msg_100 even after an ending.
        GameState.instance().setEnding(false); // ending flag
        int jc = GameState.instance().getInventory().getJewelCount();
        int score = getScore();
        // These are the same four stats getScore sums, so this breakdown line matches its term
        // inside score.
        int hpAtkDef = hp + atkShort + atkLong + def;

        // The ru_RU locale uses its own score_msg_ru_* strings and passes every number through
        // GameUtil.toZenkaku; every other locale formats the raw ints.
        if (GameState.instance().getLocale().toString().equals("ru_RU")) {
            sb.append("\n");
            sb.append("\n");
            sb.append(getScoreTitle(activity));
            sb.append("\n");

            sb.append(activity.getString(R.string.score_msg_ru_015, GameUtil.toZenkaku(killDragonCount), GameUtil.toZenkaku(killDragonCount * 1000)));
            sb.append("\n");
            sb.append(activity.getString(R.string.score_msg_ru_018, GameUtil.toZenkaku(jc), GameUtil.toZenkaku(jc * 3000)));
            sb.append("\n");
            sb.append(activity.getString(R.string.score_msg_ru_016, GameUtil.toZenkaku(floor), GameUtil.toZenkaku(floor * 100)));
            sb.append("\n");
            sb.append(activity.getString(R.string.score_msg_ru_010, GameUtil.toZenkaku(hpAtkDef * 10)));
            sb.append("\n");
            sb.append(activity.getString(R.string.score_msg_ru_011, GameUtil.toZenkaku(monsterScore)));
            sb.append("\n");

            sb.append("\n");
            sb.append(activity.getString(R.string.score_msg_ru_017, GameUtil.toZenkaku(score)));
            GameLog.info(sb.toString());
            return sb.toString();
        } else {
            sb.append("\n");
            sb.append("\n");
            sb.append(getScoreTitle(activity));
            sb.append("\n");

            sb.append(activity.getString(R.string.score_msg_015, killDragonCount, killDragonCount * 1000));
            sb.append("\n");
            sb.append(activity.getString(R.string.score_msg_018, jc, jc * 3000));
            sb.append("\n");
            sb.append(activity.getString(R.string.score_msg_016, floor, floor * 100));
            sb.append("\n");
            sb.append(activity.getString(R.string.score_msg_010, hpAtkDef * 10));
            sb.append("\n");
            sb.append(activity.getString(R.string.score_msg_011, monsterScore));
            sb.append("\n");

            sb.append("\n");
            sb.append(activity.getString(R.string.score_msg_017, score));
            GameLog.info(sb.toString());
            return sb.toString();
        }
    }

    /**
     * Maps the current score to one of ten titles using strictly-greater thresholds checked from
     * the top down. A score of exactly 20000 gets share_title_2 and 600 gets share_title_9.
     * Anything up to 500, including zero or negative, gets share_title_10.
     */
    public String getScoreTitle(Activity activity){
        int score = getScore();
        String p = GameState.instance().getPlayer().getName();

        String msg = "";
        if (score > 20000) {
            msg = activity.getString(R.string.share_title_1,p);
        } else if (score > 10000) {
            msg = activity.getString(R.string.share_title_2,p);
        } else if (score > 8000) {
            msg = activity.getString(R.string.share_title_3,p);
        } else if (score > 5000) {
            msg = activity.getString(R.string.share_title_4,p);
        } else if (score > 4000) {
            msg = activity.getString(R.string.share_title_5,p);
        } else if (score > 3000) {
            msg = activity.getString(R.string.share_title_6,p);
        } else if (score > 2000) {
            msg = activity.getString(R.string.share_title_7,p);
        } else if (score > 1000) {
            msg = activity.getString(R.string.share_title_8,p);
        } else if (score > 500) {
            msg = activity.getString(R.string.share_title_9,p);
        } else {
            msg = activity.getString(R.string.share_title_10,p);
        }
        return msg;
    }

    /**
     * Builds shareable text: a tag and the game link, the same kill headline as getScoreMessage,
     * max HP, the four equipped item names, the floor and a freshly computed score.
     */
    public String getShareMessage(Activity activity) {
        StringBuilder msg = new StringBuilder();
        msg.append("#PocketRogue");
        msg.append("\n");
        msg.append(activity.getString(R.string.share_game_url));
        msg.append("\n");
        msg.append("\n");

        Adventurer player = GameState.instance().getPlayer();
        String sc = ScoreMessages.getInstance().pickMessage(killMonster, activity);
        if (sc == null) {
            msg.append(activity.getString(R.string.score_msg_101, player.getName()));
        } else {
            msg.append(sc.replace("%1$s", player.getName()));
        }
        msg.append("\n");
        msg.append("\n");
        msg.append("HP:" + player.getHpMax());
        msg.append("\n");
        msg.append("ITEM:");
        msg.append("\n");
        msg.append("  ");
        // Each slot is null-checked before reaching its master item, and an empty slot prints
        // "None".
        msg.append(player.getEquipShortRange() != null ? player.getEquipShortRange().getMstItem().getName() : "None");
        msg.append("\n");
        msg.append("  ");
        msg.append(player.getEquipLongRange() != null ? player.getEquipLongRange().getMstItem().getName() : "None");
        msg.append("\n");
        msg.append("  ");
        msg.append(player.getEquipShield() != null ? player.getEquipShield().getMstItem().getName() : "None");
        msg.append("\n");
        msg.append("  ");
        msg.append(player.getEquipAccessory() != null ? player.getEquipAccessory().getMstItem().getName() : "None");
        msg.append("\n");
        msg.append("\n");

        msg.append("FLOOR:" + GameState.instance().getFloorCount());
        msg.append("\n");
        msg.append("SCORE:" + getScore());
        msg.append("\n");
        return msg.toString();
    }

    /**
     * Adds points for one defeated monster, with the tier chosen from hpMax + atkShort + def.
     * Example: hpMax 120, atkShort 40 and def 50 sum to 210, which is over 200 but not over 250,
     * so 80 points. With the breath ability that becomes 130.
     */
    public void killMonster(FloorMonster monster) {
        // HP・ATK・DEF の合計に応じて 10-500 点を加算し、
        // ブレス・即死の能力を持つモンスターはそれぞれ 50 点を追加する。
        if (monster.getTip().isSpecialMonster()) {
            // This counter is worth 1000 each in getScore, separate from and in addition to the
            // tier points below.
            killDragonCount++;
        }
        int point = 0;
        int p = monster.hpMax + monster.atkShort + monster.def;
        if (p > 500) {
            point = 500;
        } else if (p > 300) {
            point = 200;
        } else if (p > 250) {
            point = 100;
        } else if (p > 200) {
            point = 80;
        } else if (p > 150) {
            point = 60;
        } else if (p > 100) {
            point = 40;
        } else if (p > 50) {
            point = 20;
        } else {
            point = 10;
        }
        if (monster.ability == Ability.breath) {
            point += 50;
        }
        if (monster.ability == Ability.death) {
            point += 50;
        }
        // The total grows without a cap. The monster's symbol is then passed to LibraryDao on
        // every kill, using the activity held by GameState rather than one passed in.
        monsterScore += point;

        // ライブラリー登録
        LibraryDao.insertIfAbsentType1(
                GameState.instance().getActivity(),
                monster.tip.getSymbol());
    }

    /**
     * The setters overwrite the counters directly and skip the tiering and library registration
     * that killMonster performs.
     */
    public void setMonsterScore(int monsterScore) {
        this.monsterScore = monsterScore;
    }

    public int getKillDragonCount() {
        return killDragonCount;
    }

    public void setKillDragonCount(int killDragonCount) {
        this.killDragonCount = killDragonCount;
    }

    public int getMonsterScore() {
        return monsterScore;
    }

    public TileType getKillMonster() {
        return killMonster;
    }

    /**
     * The stored value is what pickMessage receives in getScoreMessage and getShareMessage.
     * killMonster itself never sets it.
     */
    public void setKillMonster(TileType killMonster) {
        this.killMonster = killMonster;
    }
}
