/*
 * Monster placed on a floor: the constructor copies its stats, move type, ability and monster type
 * from a Monster and picks a random starting direction. Each turn, judgeDirection chooses random
 * movement or chasing from moveType; for sleepAndChase it also checks whether hp is still full.
 * Chasing aims along the difference between the player's position in GameState and this monster's
 * position. findPlayerCoordinate separately scans the eight neighbouring cells of the quest map's
 * character layer for the player.
 */
package com.game.sh_crew.pocketrogue.core;

import com.game.sh_crew.pocketrogue.data.TileType;

/**
 * モンスタークラス.
 */
public class FloorMonster extends Creature {

    /**
     * 移動タイプ
     */
    MoveType moveType = MoveType.random;
    /**
     * 特殊能力
     */
    Ability ability = null;
    /**
     * 能力値アップの際に使用します。
     */
    int statusUpPoint = -1;
    /**
     * モンスタータイプ
     */
    MonsterType monsterType;

    /**
     * モンスタークラスのコンストラクタです。
     */
    public FloorMonster(Monster src) {

        GameLog.debug(src.toString());
        // The tile is looked up from src.toString(), so Monster's string form has to be its
        // tile symbol.
        TileType tip = TileType.fromSymbol(src.toString());
        super.name = src.getName();
        super.hp = src.getHpMax();
        super.hpMax = src.getHpMax();
        super.tip = tip;
        // 移動タイプのセット
        this.moveType = src.getMoveType();
        // 特殊能力のセット
        this.ability = src.getAbility();
        // 攻撃力セット
        super.atkShort = src.getAttack();
        // 防御力セット
        super.def = src.getDefence();
        // 能力値アップポイントのセット
        this.statusUpPoint = src.getStatusUpPoint();
        // モンスタータイプのセット
        this.monsterType = src.getMonsterType();

        // The start direction uses the same call as calcDirectionRandom, so a monster has a
        // direction before judgeDirection first runs. Because hp starts equal to hpMax, a
        // sleepAndChase monster begins asleep.
        super.direction = GameUtil.getRandomNumZeroStart(8);
    }

    /**
     * ランダムな方向を割り出します。<br>
     */
    private void calcDirectionRandom() {
        super.direction = GameUtil.getRandomNumZeroStart(8);
    }

    /**
     * 追いかける方向を割り出します。<br>
     */
    public void calcDirectionChase() {

        // プレイヤーとの座標差を取得
        int x = GameState.instance().getPlayer().x - super.x;
        // Example: a player at (5,3) and a monster at (2,3) give the difference (3,0), which the
        // inherited getDirection turns into a direction.
        int y = GameState.instance().getPlayer().y - super.y;
        // 座標差から方向を取得
        Coordinate coordinate = new Coordinate(0, x, y);
        super.direction = getDirection(coordinate);

    }

    /**
     * プレイヤーの座標を探します。<br>
     *
     * @return プレイヤーの座標
     */
    public Coordinate findPlayerCoordinate() {

        // Returns the first neighbour, in direction order 0 to 7, whose character cell holds the
        // player's symbol. It returns null when none does, so callers must check for null.
        Coordinate playerCoordinate = null;

        // 8方向にプレイヤーが居ないか探す
        for (int i = 0; i <= 7; i++) {
            Coordinate newTmpCoordinate = getCoordinateDirection(i);
            if (GameState.instance().getQuestMap().getCharactorMap()[newTmpCoordinate.x][newTmpCoordinate.y].equals(TileType.Player.getSymbol())) {
                // プレイヤーが居た場合、プレイヤー座標を返却
                playerCoordinate = new Coordinate(1, newTmpCoordinate.x, newTmpCoordinate.y);
                break;
            }
        }
        return playerCoordinate;
    }

    public Ability getAbility() {
        return ability;
    }

    public MonsterType getMonsterType() {
        return monsterType;
    }

    /**
     * 移動タイプを取得します。<br>
     *
     * @return 移動タイプ
     */
    public MoveType getMoveType() {
        return moveType;
    }

    /**
     * 能力値アップポイントを取得します。<br>
     *
     * @return 能力値アップポイント
     */
    public int getStatusUpPoint() {
        return statusUpPoint;
    }

    /**
     * 移動方向を計算します。<br>
     * 移動タイプとHPの状態をもとに、どの方向に移動するかを決定します。
     */
    public void judgeDirection() {
        GameLog.debug("this.moveType=" + this.moveType);
        // Any move type not matched below leaves direction unchanged, and so does sleepAndChase
        // while hp equals hpMax. The monster then keeps its previous direction, at first the
        // random one from the constructor.
        if (moveType == MoveType.random) {
            // ランダムの場合、ランダムに移動
            calcDirectionRandom();
        } else if (moveType == MoveType.chase) {
            // 追尾の場合常に追尾移動
            calcDirectionChase();
        } else if (moveType == MoveType.chaseAndRandom) {
            // 追尾と移動が選択されてる場合、80%で追尾、20%でランダム移動
            int num = 0;
            num = GameUtil.getRandomNumZeroStart(10);

            if (num < 8) {
                // 80%で追尾
                calcDirectionChase();
            } else {
                // 20%でランダム
                calcDirectionRandom();
            }

        } else if (moveType == MoveType.sleepAndChase) {
            // HPが最大の場合は移動しない
            if (super.hp == super.hpMax) {
                // 何もしない
            } else {
                // 被弾後追尾移動
                calcDirectionChase();
            }

        }
    }
}
