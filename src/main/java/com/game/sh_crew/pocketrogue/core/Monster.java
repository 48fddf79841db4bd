/*
 * Defines the fixed monster table of 52 constants. Each constant carries combat stats, an ability,
 * a movement style, a kind, an encounter range, a drop rate and a status-up value; the constructor
 * sets them once and getters read them. The 26 constants with a 2 suffix form the hardcore set:
 * isHardCoreMonster recognises them, and getAscii shows them with an apostrophe in place of the 2.
 * Monsters are found from map tiles by name through toEnum, or chosen by item effect through
 * getMstMonsterByItemUseEffect. getName looks up a localized name after reapplying the app locale.
 */
package com.game.sh_crew.pocketrogue.core;

import com.game.sh_crew.pocketrogue.PocketRogueApplication;
import com.game.sh_crew.pocketrogue.data.TileType;

public enum Monster {

    /**
     * Arguments follow the constructor order: hpMax, attack, defence, ability, moveType,
     * monsterType, encountStart, encountEnd, dropRate, statusUpPoint. For example, D reads as 200
     * max HP, 150 attack, 100 defence, breath, chaseAndRandom, reptale, encounter 45 to 50, drop
     * rate 80 and 10 status-up points. Z pairs 300 HP with attack and defence of 1. toEnum,
     * getAscii and getName all depend on the constant names, so renaming a constant changes tile
     * lookup, glyph and name resource together.
     */
    A(15, 20, 10, Ability.weakness, MoveType.chaseAndRandom, MonsterType.soul, 5, 13, 10, 2)
    , B(10, 5, 1, Ability.poison, MoveType.random, MonsterType.beast, 0, 8, 10, 1)
    , C(100, 75, 10, Ability.breakItem, MoveType.chaseAndRandom, MonsterType.beast, 25, 33, 10, 5)
    , D(200, 150, 100, Ability.breath, MoveType.chaseAndRandom, MonsterType.reptale, 45, 50, 80, 10)
    , E(40, 35, 20, Ability.hungry, MoveType.chase, MonsterType.beast, 10, 18, 10, 3)
    , F(20, 25, 10, Ability.confuse, MoveType.chaseAndRandom, MonsterType.soul, 5, 13, 10, 2)
    , G(100, 60, 50, Ability.breakItem, MoveType.chaseAndRandom, MonsterType.beast, 25, 33, 10, 5)
    , H(5, 10, 5, Ability.unequip, MoveType.chase, MonsterType.deamon, 0, 8, 10, 1)
    , I(10, 60, 100, Ability.freeze, MoveType.sleepAndChase, MonsterType.soul, 10, 20, 80, 4)
    , J(100, 150, 80, Ability.knockback, MoveType.chaseAndRandom, MonsterType.deamon, 40, 50, 80, 8)
    , K(50, 35, 10, Ability.breakItem, MoveType.chase, MonsterType.beast, 10, 18, 10, 3)
    , L(20, 45, 0, Ability.slow, MoveType.chase, MonsterType.soul, 10, 18, 10, 3)
    , M(100, 100, 40, Ability.weakness, MoveType.chaseAndRandom, MonsterType.deamon, 30, 38, 10, 6)
    , N(45, 20, 10, Ability.sleep, MoveType.chaseAndRandom, MonsterType.soul, 15, 20, 10, 4)
    , O(70, 70, 25, Ability.unequip, MoveType.chaseAndRandom, MonsterType.deamon, 25, 33, 10, 5)
    , P(80, 50, 1, Ability.statusdown, MoveType.chaseAndRandom, MonsterType.soul, 15, 20, 10, 4)
    , Q(80, 45, 25, Ability.breakItem, MoveType.sleepAndChase, MonsterType.beast, 20, 28, 10, 4)
    , R(40, 30, 10, Ability.breath, MoveType.chaseAndRandom, MonsterType.reptale, 20, 35, 50, 4)
    , S(30, 30, 1, Ability.poison, MoveType.sleepAndChase, MonsterType.reptale, 5, 13, 10, 2)
    , T(150, 60, 0, Ability.breakItem, MoveType.chaseAndRandom, MonsterType.beast, 20, 28, 10, 4)
    , U(20, 20, 60, Ability.slow, MoveType.sleepAndChase, MonsterType.soul, 35, 45, 10, 7)
    , V(100, 200, 60, Ability.statusdown, MoveType.sleepAndChase, MonsterType.deamon, 40, 50, 50, 8)
    , W(100, 90, 55, Ability.sleep, MoveType.chaseAndRandom, MonsterType.soul, 35, 45, 10, 7)
    , X(200, 120, 80, Ability.hungry, MoveType.sleepAndChase, MonsterType.beast, 35, 45, 80, 7)
    , Y(100, 70, 30, Ability.freeze, MoveType.chaseAndRandom, MonsterType.beast, 30, 38, 10, 6)
    , Z(300, 1, 1, Ability.statusdown, MoveType.chase, MonsterType.deamon, 30, 38, 10, 6)
    
    
    //Hardcore enemies
    , A2(20, 35, 100, Ability.statusdown, MoveType.chaseAndRandom, MonsterType.deamon, 10, 20, 30, 5)
    , B2(60, 60, 40, Ability.poison, MoveType.chase, MonsterType.reptale, 10, 18, 30, 5)
    , C2(15, 5, 5, Ability.breath, MoveType.chaseAndRandom, MonsterType.deamon, 0, 8, 30, 2)
    , D2(400, 200, 150, Ability.death, MoveType.chase, MonsterType.deamon, 40, 50, 80, 12)
    , E2(100, 60, 50, Ability.confuse, MoveType.chaseAndRandom, MonsterType.reptale, 15, 20, 30, 6)
    , F2(150, 10, 80, Ability.breakItem, MoveType.chase, MonsterType.beast, 20, 28, 30, 6)
    , G2(400, 10, 10, Ability.statusdown, MoveType.chaseAndRandom, MonsterType.soul, 25, 33, 80, 10)
    , H2(75, 45, 30, Ability.knockback, MoveType.chase, MonsterType.soul, 10, 18, 30, 4)
    , I2(10, 10, 0, Ability.freeze, MoveType.sleepAndChase, MonsterType.beast, 10, 18, 10, 1)
    , J2(100, 300, 100, Ability.knockback, MoveType.chase, MonsterType.beast, 40, 50, 80, 12)
    , K2(20, 1, 1, Ability.death, MoveType.chaseAndRandom, MonsterType.deamon, 0, 8, 30, 3)
    , L2(200, 200, 100, Ability.sleep, MoveType.chase, MonsterType.reptale, 35, 45, 80, 10)
    , M2(200, 40, 20, Ability.freeze, MoveType.chaseAndRandom, MonsterType.beast, 20, 28, 30, 6)
    , N2(200, 100, 20, Ability.statusdown, MoveType.chase, MonsterType.deamon, 20, 28, 30, 8)
    , O2(30, 30, 60, Ability.breath, MoveType.chaseAndRandom, MonsterType.reptale, 5, 13, 30, 4)
    , P2(150, 10, 10, Ability.weakness, MoveType.sleepAndChase, MonsterType.beast, 15, 20, 30, 6)
    , Q2(300, 10, 10, Ability.breath, MoveType.chaseAndRandom, MonsterType.reptale, 15, 20, 30, 8)
    , R2(100, 100, 300, Ability.confuse, MoveType.random, MonsterType.beast, 40, 50, 80, 10)
    , S2(100, 80, 40, Ability.slow, MoveType.chaseAndRandom, MonsterType.beast, 10, 20, 30, 5)
    , T2(200, 100, 100, Ability.sleep, MoveType.chase, MonsterType.soul, 30, 38, 70, 9)
    , U2(250, 150, 10, Ability.slow, MoveType.chaseAndRandom, MonsterType.beast, 25, 33, 80, 8)
    , V2(30, 45, 20, Ability.breakItem, MoveType.chase, MonsterType.beast, 5, 13, 30, 3)
    , W2(200, 200, 100, Ability.breath, MoveType.chaseAndRandom, MonsterType.reptale, 35, 45, 80, 10)
    , X2(10, 10, 10, Ability.hungry, MoveType.chase, MonsterType.soul, 10, 20, 30, 3)
    , Y2(10, 10, 100, Ability.death, MoveType.chaseAndRandom, MonsterType.deamon, 30, 38, 90, 7)
    , Z2(150, 5, 5, Ability.statusdown, MoveType.chase, MonsterType.beast, 5, 13, 30, 4)
    ;
    /**
     * Values are copied unchanged from the constant's row, and no method in this enum changes them
     * afterwards, so each constant's stats stay the same for the whole process.
     */
    private int hpMax;
    private int attack;
    private int defence;
    private Ability ability;
    private MoveType moveType;
    private MonsterType monsterType;
    /**
     * Lower and upper ends of the encounter range. Every row keeps start below end, with values
     * from 0 to 50.
     */
    private int encountStart;
    private int encountEnd;
    //敵のドロップ率（10%,20%など）
    private int dropRate;

    /**
     * Table values run from 1 to 12. Only the hardcore D2 and J2 reach 12, and the highest base
     * value is D's 10.
     */
    private int statusUpPoint;
    
    /**
     * Enum constructors are private by language rule; each field takes its row's argument
     * directly.
     */
    private Monster(int hpMax, int attack, int defence
            , Ability ability
            , MoveType moveType
            , MonsterType monsterType
            , int encountStart
            , int encountEnd
            , int dropRate
            , int statusUpPoint) {
        this.hpMax = hpMax;
        this.attack = attack;
        this.defence = defence;
        this.ability = ability;
        this.moveType = moveType;
        this.monsterType = monsterType;
        this.encountStart = encountStart;
        this.encountEnd = encountEnd;
        this.dropRate = dropRate;
        this.statusUpPoint = statusUpPoint;
    }

    /**
     * Maps meetDragon to D, meetZombie to Z and meetNymph to N, and maps meetRotten to a random
     * pick. Any other effect, a null argument or an exception thrown inside falls through to B, so
     * the result is never null.
     */
    public static Monster getMstMonsterByItemUseEffect(ItemAbility itemEffect) {

        try {
            if (itemEffect == ItemAbility.meetDragon) {
                return D;
            }
            if (itemEffect == ItemAbility.meetZombie) {
                return Z;
            }
            if (itemEffect == ItemAbility.meetNymph) {
                return N;
            }
            if (itemEffect == ItemAbility.meetRotten) {

                // Values 0 through 8 each pick one of nine named constants, and any other value
                // goes to the default B. For example, 4 returns J and 9 returns B.
                switch (GameUtil.getRandomNumZeroStart(10)) {
                    case 0:
                        return Monster.A;
                    case 1:
                        return Monster.F;
                    case 2:
                        return Monster.P;
                    case 3:
                        return Monster.S;
                    case 4:
                        return Monster.J;
                    case 5:
                        return Monster.U;
                    case 6:
                        return Monster.L;
                    case 7:
                        return Monster.R;
                    case 8:
                        return Monster.I;
                    default:
                        return Monster.B;
                }
            }
        } catch (Exception e) {
            // An error from the random helper is logged rather than thrown, and the method then
            // returns B below.
            GameLog.error("Error!", e);
        }
        return Monster.B;
    }

    /**
     * Scans all 52 constants and compares each constant name with the tile's string form, so a
     * tile named A2 maps to A2. Returns null when no constant matches, and throws if t is null
     * because toString is called on it.
     */
    public static Monster toEnum(TileType t) {
        for(Monster m :Monster.values()) {
            if(m.toString().equals(t.toString())){
                return m;
            }
        }
        return null;
    }

    public Ability getAbility() {
        return ability;
    }

    /**
     * Builds the map glyph from the constant name. Base monsters keep the name unchanged, such as
     * A, and hardcore ones swap the 2 for an apostrophe, so A2 becomes A'.
     */
    public String getAscii() {
        String ms = this.toString();
        switch (this) {
            case A2:
            case B2:
            case C2:
            case D2:
            case E2:
            case F2:
            case G2:
            case H2:
            case I2:
            case J2:
            case K2:
            case L2:
            case M2:
            case N2:
            case O2:
            case P2:
            case Q2:
            case R2:
            case S2:
            case T2:
            case U2:
            case V2:
            case W2:
            case X2:
            case Y2:
            case Z2:
                // replace changes every 2 in the name; each hardcore name holds exactly one, so
                // the result is always the letter followed by an apostrophe.
                ms = ms.replace("2", "'");
                break;
        }

        return ms;
    }

    public int getAttack() {
        return attack;
    }

    public int getDefence() {
        return defence;
    }

    /**
     * Plain int from the row: 10 for most base monsters, and as high as 90 for Y2.
     */
    public int getDropRate() {
        return dropRate;
    }

    public int getEncountEnd() {
        return encountEnd;
    }

    public int getEncountStart() {
        return encountStart;
    }

    public int getHpMax() {
        return hpMax;
    }

    public MonsterType getMonsterType() {
        return monsterType;
    }

    public MoveType getMoveType() {
        return moveType;
    }

    /**
     * Reapplies the app locale on every call so the name follows the current language, then reads
     * the string resource named after the constant. Every constant has a case, so the empty
     * starting value is returned only if a constant is added without one.
     */
    public String getName() {
        PocketRogueApplication app = PocketRogueApplication.getInstance();
        app.applyLocale();
        String ms = "";

        // The constant R shadows the resource class, so it is fully qualified here
        switch (this) {
            case A:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_A);
                break;
            case B:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_B);
                break;
            case C:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_C);
                break;
            case D:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_D);
                break;
            case E:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_E);
                break;
            case F:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_F);
                break;
            case G:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_G);
                break;
            case H:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_H);
                break;
            case I:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_I);
                break;
            case J:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_J);
                break;
            case K:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_K);
                break;
            case L:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_L);
                break;
            case M:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_M);
                break;
            case N:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_N);
                break;
            case O:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_O);
                break;
            case P:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_P);
                break;
            case Q:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_Q);
                break;
            case R:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_R);
                break;
            case S:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_S);
                break;
            case T:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_T);
                break;
            case U:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_U);
                break;
            case V:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_V);
                break;
            case W:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_W);
                break;
            case X:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_X);
                break;
            case Y:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_Y);
                break;
            case Z:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_Z);
                break;
            case A2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_A2);
                break;
            case B2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_B2);
                break;
            case C2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_C2);
                break;
            case D2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_D2);
                break;
            case E2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_E2);
                break;

            case F2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_F2);
                break;
            case G2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_G2);
                break;
            case H2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_H2);
                break;
            case I2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_I2);
                break;
            case J2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_J2);
                break;
            case K2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_K2);
                break;
            case L2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_L2);
                break;
            case M2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_M2);
                break;
            case N2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_N2);
                break;
            case O2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_O2);
                break;
            case P2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_P2);
                break;
            case Q2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_Q2);
                break;
            case R2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_R2);
                break;
            case S2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_S2);
                break;
            case T2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_T2);
                break;
            case U2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_U2);
                break;
            case V2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_V2);
                break;
            case W2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_W2);
                break;
            case X2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_X2);
                break;
            case Y2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_Y2);
                break;
            case Z2:
                ms = app.getString(com.game.sh_crew.pocketrogue.R.string.MstMonster_Z2);
                break;

        }
        // Callers get a non-null string; for the 52 constants it is always a resource string,
        // never the empty starting value.
        return ms;
    }

    public int getStatusUpPoint() {
        return statusUpPoint;
    }

    /**
     * Returns true for exactly the 26 constants with a 2 suffix, the same set getAscii rewrites.
     * The two case lists must stay in step when constants are added.
     */
    public boolean isHardCoreMonster() {
        switch (this) {
            case A2:
            case B2:
            case C2:
            case D2:
            case E2:
            case F2:
            case G2:
            case H2:
            case I2:
            case J2:
            case K2:
            case L2:
            case M2:
            case N2:
            case O2:
            case P2:
            case Q2:
            case R2:
            case S2:
            case T2:
            case U2:
            case V2:
            case W2:
            case X2:
            case Y2:
            case Z2:
                return true;
        }
        return false;
    }

}
