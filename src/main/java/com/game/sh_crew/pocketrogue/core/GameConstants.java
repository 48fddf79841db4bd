/*
 * Defines the integer codes for action types, action details, coordinate types, movement styles,
 * item effects, visibility, the eight directions, character statuses and screen states. It also
 * has one lookup that turns an action type into its constant name. The groups reuse the same small
 * values, so a code means something only together with the group it is compared against.
 */
package com.game.sh_crew.pocketrogue.core;

public class GameConstants {
    // 行動のタイプ定数
    public static final int ACT_MSG = 0; // メッセージ表示
    /**
     * Action types run from 0 to 11 with no gaps, and getActionTypeName has a case for each one. A
     * new type needs a case there too, or it is reported as unknown.
     */
    public static final int ACT_KILL_MONSTER = 1; // モンスターをキルする
    public static final int ACT_MSG_AND_ANIME = 2; // メッセージ＋アニメ表示
    public static final int ACT_ANIME = 3; // アニメ表示
    public static final int ACT_OPEN_MENU = 4; // メニュー表示
    public static final int ACT_OPEN_ITEM_ACTION_MENU = 5; // アイテム出力メニュー表示
    public static final int ACT_OPEN_STAIRS_MENU = 6; // 階段メニュー表示
    public static final int ACT_OPEN_HINT_MENU = 7; // ヒントメニュー表示
    public static final int ACT_RESTART = 8; // 再始動
    public static final int ACT_OPEN_SHOP_MENU = 9; // ショップ画面表示
    public static final int ACT_OPEN_PERSON_MENU = 10; // 人物メニュー表示
    public static final int ACT_CONTINUE_WITH_ADS = 11;//コンテニュー選択画面表示

    // 詳細定数
    public static final int ACT_DETAIL_ATK_TO_MONSTER = 0; // モンスターに攻撃
    /**
     * Detail codes overlap the action type values. For example, ACT_DETAIL_ATK_TO_MONSTER_AND_KILL
     * and ACT_KILL_MONSTER are both 1, so passing a detail code to getActionTypeName returns an
     * action type name.
     */
    public static final int ACT_DETAIL_ATK_TO_MONSTER_AND_KILL = 1; // モンスターに攻撃して殺す
    public static final int ACT_DETAIL_ATK_TO_PLAYER = 2; // プレーヤーに攻撃
    public static final int ACT_DETAIL_ATK_TO_PLAYER_AND_KILL = 3; // プレーヤーに攻撃して殺す
    public static final int ACT_DETAIL_BLANK_MSG = 4; // 空のメッセージ
    public static final int ACT_DETAIL_ATK_TO_MONSTER_BY_BOW = 5; //モンスターに弓攻撃
    public static final int ACT_DETAIL_MOVE_MONSTER = 6; //モンスター移動
    public static final int ACT_DETAIL_ATK_TO_MONSTER_BY_ITEM = 7; //モンスターにアイテムを投げて攻撃
    public static final int ACT_DETAIL_THROW_AND_DROP_ITEM = 8;//アイテム投擲
    public static final int ACT_DETAIL_CURE_STATUS = 9; //状態異常快方
    public static final int ACT_DETAIL_CURE_STATUS_MONSTER = 10; //モンスター状態異常快方
    public static final int ACT_DETAIL_CHANGE_STATUS = 11; //状態変更
    public static final int ACT_DETAIL_STATUS_UP_SRA = 12; //攻撃力アップ
    public static final int ACT_DETAIL_STATUS_UP_LRA = 13;//弓攻撃力アップ
    public static final int ACT_DETAIL_STATUS_UP_DEF = 14;//防御力アップ
    public static final int ACT_DETAIL_STATUS_UP_HP = 15;//最大HPアップ
    public static final int ACT_DETAIL_ATK_TO_PLAYER_BY_BREATH = 16;//ブレスによる攻撃
    public static final int ACT_DETAIL_TRAP = 17;//トラップ罠による攻撃
    public static final int ACT_DETAIL_STATUS_DOWN = 18;//ステータス低下
    public static final int ACT_DETAIL_REWARD = 19;//報酬ゲット
    public static final int ACT_DETAIL_FIND_HIDDEN_DOOR = 20;//隠し扉発見

    /**
     * Breath damage has two codes: 16 when aimed at the player and 21 when aimed at a monster.
     */
    public static final int ACT_DETAIL_ATK_TO_MONSTER_BY_BREATH = 21;//ブレスによるモンスター攻撃

    /**
     * Codes 22 to 25 mirror the stat-up codes 12 to 15 in the same order: attack, bow attack,
     * defence and maximum HP.
     */
    public static final int ACT_DETAIL_STATUS_UP_SRA_ZOMBIE = 22;//アンデッド攻撃アップ
    public static final int ACT_DETAIL_STATUS_UP_LRA_ZOMBIE = 23;//アンデッド弓攻撃アップ
    public static final int ACT_DETAIL_STATUS_UP_DEF_ZOMBIE = 24;//アンデッド防御アップ
    public static final int ACT_DETAIL_STATUS_UP_HP_ZOMBIE = 25;//アンデッド最大HPアップ

    public static final int ACT_DETAIL_CHANGE_MONSTER = 26;//モンスター変化
    /**
     * At 27 this is the highest detail code, so the group runs from 0 to 27 with no gaps.
     */
    public static final int ACT_DETAIL_ATK_TO_PLAYER_WITH_KNOCKBACK = 27;//ノックバック


    //座標タイプ
    public static final int COORDINATE_TYPE_DIRECTION = 0; //方向のみ指定
    /**
     * Coordinate types 0 to 4 say how a target position is given, from a bare direction up to an
     * item falling to the floor.
     */
    public static final int COORDINATE_TYPE_PLAYER = 1; //座標を指定
    public static final int COORDINATE_TYPE_CHARACTOR = 2; //キャラクターの指定
    public static final int COORDINATE_TYPE_MONSTER_LONGRANGE = 3; // モンスターから遠距離攻撃
    public static final int COORDINATE_TYPE_DROP_ITEM = 4;//床へのアイテムの落下

    //オートムーブタイプ
    public static final int MOVE_TYPE_RANDOM = 0;
    /**
     * Movement styles 0 to 2 pick random wandering, chasing, or a mix of both.
     */
    public static final int MOVE_TYPE_CHASE = 1; //追跡
    public static final int MOVE_TYPE_CHASE_RANDOM = 2; //追跡＋ランダム移動

    //装備アイテムの効果
    public static final int EQUIP_EFFECT_NONE = 0;

    //使用アイテムの効果
    public static final int USE_EFFECT_NONE = 0;
    /**
     * Cure strength rises with the value, from 0 for low to 2 for high.
     */
    public static final int USE_EFFECT_CURE_HP_LOW = 0;//HP小回復
    public static final int USE_EFFECT_CURE_HP_MIDDLE = 1;//HP中回復
    public static final int USE_EFFECT_CURE_HP_HIGH = 2;//HP大回復

    //表示状態
    public static final int DISPLAY_INVISIVLE = 0;
    /**
     * Visibility is a two-value flag: 0 hidden, 1 shown.
     */
    public static final int DISPLAY_VISIVLE = 1;

    //方向定数
    public static final int DIRECT_NORTH = 0;
    /**
     * Directions are numbered clockwise from north in eight 45-degree steps, so adding 4 modulo 8
     * gives the opposite direction. For example, DIRECT_EAST 2 plus 4 gives DIRECT_WEST 6.
     */
    public static final int DIRECT_NORTH_EAST = 1;
    public static final int DIRECT_EAST = 2;
    public static final int DIRECT_SOUTH_EAST = 3;
    public static final int DIRECT_SOUTH = 4;
    public static final int DIRECT_SOUTH_WEST = 5;
    public static final int DIRECT_WEST = 6;
    public static final int DIRECT_NORTH_WEST = 7;


    //状態定数
    public static final int STATUS_NORMAL = 0; //通常
    /**
     * Status 0 means no condition; 1 to 9 each name one condition.
     */
    public static final int STATUS_POISON = 1; //毒
    public static final int STATUS_COLD = 2; //凍結
    public static final int STATUS_CONFUSE = 3; // 混乱
    public static final int STATUS_SLEEP = 4; // 睡眠
    public static final int STATUS_TIRED = 5; // 疲労
    public static final int STATUS_STRONG = 6; // 強化
    public static final int STATUS_WEAK = 7; // 弱体
    public static final int STATUS_QUICK = 8; // 加速
    public static final int STATUS_SLOW = 9; // 遅延


    //画面表示状態定数
    public static final int GAME_DISPLAY_IDLE = 0; // 通常
    /**
     * Screen states 0 to 9 tell which menu or view is showing, with 0 as the idle view.
     */
    public static final int GAME_DISPLAY_MENU = 1; // メニュー表示
    public static final int GAME_DISPLAY_ITEM_MENU = 2; // アイテムメニュー表示
    public static final int GAME_DISPLAY_STAIRS_MENU = 3; // 移動メニュー表示
    public static final int GAME_DISPLAY_HINT = 4; // ヒント表示
    public static final int GAME_DISPLAY_SCORE = 5; // スコア表示
    public static final int GAME_DISPLAY_SHOP = 6; // ショップ表示
    public static final int GAME_DISPLAY_AFTER_ADS = 7; // 広告終了後
    public static final int GAME_DISPLAY_PERSON = 8; // プレーヤー情報
    public static final int GAME_DISPLAY_CONTINUE_ADS_MENU = 9; // コンティニューメニュー表示


    /**
     * Returns the constant name for an action type code, so 4 gives "ACT_OPEN_MENU". Values
     * outside 0 to 11 fall to the default case and return the initial "Unknown ActionType".
     */
    public static String getActionTypeName(int actionType) {
        String actionName = "Unknown ActionType";
        switch (actionType) {
            case ACT_MSG:
                actionName = "ACT_MSG";
                break;
            case ACT_KILL_MONSTER:
                actionName = "ACT_KILL_MONSTER";
                break;
            case ACT_MSG_AND_ANIME:
                actionName = "ACT_MSG_AND_ANIME";
                break;
            case ACT_ANIME:
                actionName = "ACT_ANIME";
                break;
            case ACT_OPEN_MENU:
                actionName = "ACT_OPEN_MENU";
                break;
            case ACT_OPEN_ITEM_ACTION_MENU:
                actionName = "ACT_OPEN_ITEM_ACTION_MENU";
                break;
            case ACT_OPEN_STAIRS_MENU:
                actionName = "ACT_OPEN_STAIRS_MENU";
                break;
            case ACT_OPEN_HINT_MENU:
                actionName = "ACT_OPEN_HINT_MENU";
                break;
            case ACT_RESTART:
                actionName = "ACT_RESTART";
                break;
            case ACT_OPEN_SHOP_MENU:
                actionName = "ACT_OPEN_SHOP_MENU";
                break;
            case ACT_OPEN_PERSON_MENU:
                actionName = "ACT_OPEN_PERSON_MENU";
                break;
            case ACT_CONTINUE_WITH_ADS:
                actionName = "ACT_CONTINUE_WITH_ADS";
                break;
            default:
                break;
        }
        return actionName;
    }
}
