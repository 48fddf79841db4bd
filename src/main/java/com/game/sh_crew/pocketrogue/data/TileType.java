/*
 * Maps the one- or two-character symbols of a text map to tile kinds and sorts them into groups.
 * Each constant holds its symbol string. fromSymbol turns a map cell into a constant by scanning
 * values() in declaration order. The static is...Symbol helpers either go through fromSymbol and
 * then ask the instance predicates (isItem, isMonster, isSolid), or compare the string directly
 * against particular constants' symbols. getItemTypeName turns an item constant into a localized
 * label through an Android Context.
 */
package com.game.sh_crew.pocketrogue.data;

import android.content.Context;

public enum TileType {
    /**
     * None's symbol is a single space, so a blank cell resolves to None, which isSolid treats as
     * blocking.
     */
    None(" ", "何もなし"),

    WallVertical("|", "縦壁"),
    WallHorizontal("-", "横壁"),
    Floor(".", "床"),
    Player("@", "プレイヤー"),
    Way("#", "通路"),
    Door("+", "扉"),
    Stairs("%", "階段"),
    Hint("&", "ヒント"),
    Trap("^", "罠"),
    HidenDoor("/", "隠し扉"),

    WeaponShort(")", "近接武器"),
    WeaponLong("(", "遠隔武器"),
    Shield("[", "盾"),
    Ring("=", "指輪"),
    Drug("!", "薬"),

    Scroll("?", "呪文書"),
    Food(":", "食料"),
    Shop("$", "お店"),
    Jewel("*", "宝石"),

    /**
     * Single-letter monster kinds; isMonster accepts these and the A2–Z2 set below.
     */
    A("A", "水苔妖精"),
    B("B", "バット"),
    C("C", "ケンタウロス"),
    D("D", "ドラゴン"),
    E("E", "ひくいどり"),

    F("F", "ハエトリグサ"),
    G("G", "グリフォン"),
    H("H", "ホブゴブリン"),
    I("I", "アイスモンスター"),
    J("J", "ジャバウォック"),

    K("K", "大ハヤブサ"),
    L("L", "レプラコーン"),
    M("M", "メデューサ"),
    N("N", "ニンフ"),
    O("O", "オーク"),

    P("P", "ファントム"),
    Q("Q", "クアッガ"),
    R("R", "ガラガラヘビ"),
    S("S", "へび"),
    T("T", "トロル"),

    U("U", "未知の怪物"),
    V("V", "バンパイア"),
    W("W", "レイス"),
    X("X", "ミスターエックス"),
    Y("Y", "イエティ"),
    Z("Z", "ゾンビ"),


    /**
     * These symbols are two characters long, so a cell must be matched as a whole string rather
     * than a char; each pairs with the single-letter constant of the same name.
     */
    A2("A2", "水苔妖精"),
    B2("B2", "バット"),
    C2("C2", "ケンタウロス"),
    D2("D2", "ドラゴン"),
    E2("E2", "ひくいどり"),

    F2("F2", "ハエトリグサ"),
    G2("G2", "グリフォン"),
    H2("H2", "ホブゴブリン"),
    I2("I2", "アイスモンスター"),
    J2("J2", "ジャバウォック"),

    K2("K2", "大ハヤブサ"),
    L2("L2", "レプラコーン"),
    M2("M2", "メデューサ"),
    N2("N2", "ニンフ"),
    O2("O2", "オーク"),

    P2("P2", "ファントム"),
    Q2("Q2", "クアッガ"),
    R2("R2", "ガラガラヘビ"),
    S2("S2", "へび"),
    T2("T2", "トロル"),

    U2("U2", "未知の怪物"),
    V2("V2", "バンパイア"),
    W2("W2", "レイス"),
    X2("X2", "ミスターエックス"),
    Y2("Y2", "イエティ"),
    Z2("Z2", "ゾンビ"),

    /**
     * Placement markers; none of them is walkable, an item, a monster or solid under the
     * predicates below.
     */
    LocationPlayer("p", "プレイヤー位置候補"),
    LocationMonster("m", "モンスター位置候補"),
    LocationItems("i", "アイテム位置候補"),
    LocationInventorys(";", "倉庫アイテム位置候補"),

    /**
     * Lowercase v–z; walkable, and matched by isVillagerSymbol.
     */
    Person1("v", "村人１"),
    Person2("w", "村人２"),
    Person3("x", "村人３"),
    Person4("y", "村人４"),
    Person5("z", "村人５"),

    /**
     * Symbols 0–9 and a–f; all sixteen are walkable and matched by isTutorialSymbol.
     */
    Tutorial0("0", "チュートリアル０"),
    Tutorial1("1", "チュートリアル１"),
    Tutorial2("2", "チュートリアル２"),
    Tutorial3("3", "チュートリアル３"),
    Tutorial4("4", "チュートリアル４"),
    Tutorial5("5", "チュートリアル５"),
    Tutorial6("6", "チュートリアル６"),
    Tutorial7("7", "チュートリアル７"),
    Tutorial8("8", "チュートリアル８"),
    Tutorial9("9", "チュートリアル９"),
    Tutoriala("a", "チュートリアルａ"),
    Tutorialb("b", "チュートリアルｂ"),
    Tutorialc("c", "チュートリアルｃ"),
    Tutoriald("d", "チュートリアルｄ"),
    Tutoriale("e", "チュートリアルｅ"),
    Tutorialf("f", "チュートリアルｆ");

    /**
     * Returns true for the listed kinds and, through the default branch, for any item kind. For
     * example, "!" resolves to Drug, falls to default, and isItem() gives true; "A" gives false.
     * The symbol must match a constant, because fromSymbol returns null otherwise and switching on
     * null throws NullPointerException.
     */
    public static boolean isWalkable(String symbol) {

        TileType type = TileType.fromSymbol(symbol);
        switch (type) {
            case Floor:
            case Way:
            case Door:
            case Stairs:
            case Hint:
            case Trap:
            case Shop:
            case Jewel:
            case Person1:
            case Person2:
            case Person3:
            case Person4:
            case Person5:
            case Tutorial0:
            case Tutorial1:
            case Tutorial2:
            case Tutorial3:
            case Tutorial4:
            case Tutorial5:
            case Tutorial6:
            case Tutorial7:
            case Tutorial8:
            case Tutorial9:
            case Tutoriala:
            case Tutorialb:
            case Tutorialc:
            case Tutoriald:
            case Tutoriale:
            case Tutorialf:
                return true;
            default:
                return type.isItem();
        }
    }

    /**
     * The result of fromSymbol is dereferenced directly, so a symbol matching no constant throws
     * NullPointerException instead of returning false.
     */
    public static boolean isMonsterSymbol(String symbol) {
        TileType type = TileType.fromSymbol(symbol);
        return type.isMonster();
    }

    /**
     * Same null behaviour as isMonsterSymbol for a symbol matching no constant.
     */
    public static boolean isSolidSymbol(String symbol) {
        TileType type = TileType.fromSymbol(symbol);
        return type.isSolid();
    }
    
    /**
     * Compares strings directly rather than through fromSymbol, so an unrecognized symbol returns
     * false instead of throwing; a null symbol still throws on equals.
     */
    public static boolean isVillagerSymbol(String symbol) {
        return symbol.equals(Person1.getSymbol()) ||
               symbol.equals(Person2.getSymbol()) ||
               symbol.equals(Person3.getSymbol()) ||
               symbol.equals(Person4.getSymbol()) ||
               symbol.equals(Person5.getSymbol());
    }

    /**
     * Same direct comparison as isVillagerSymbol, over the sixteen tutorial symbols.
     */
    public static boolean isTutorialSymbol(String symbol) {
        return symbol.equals(Tutorial0.getSymbol()) ||
               symbol.equals(Tutorial1.getSymbol()) ||
               symbol.equals(Tutorial2.getSymbol()) ||
               symbol.equals(Tutorial3.getSymbol()) ||
               symbol.equals(Tutorial4.getSymbol()) ||
               symbol.equals(Tutorial5.getSymbol()) ||
               symbol.equals(Tutorial6.getSymbol()) ||
               symbol.equals(Tutorial7.getSymbol()) ||
               symbol.equals(Tutorial8.getSymbol()) ||
               symbol.equals(Tutorial9.getSymbol()) ||
               symbol.equals(Tutoriala.getSymbol()) ||
               symbol.equals(Tutorialb.getSymbol()) ||
               symbol.equals(Tutorialc.getSymbol()) ||
               symbol.equals(Tutoriald.getSymbol()) ||
               symbol.equals(Tutoriale.getSymbol()) ||
               symbol.equals(Tutorialf.getSymbol());
    }

    /**
     * Only the two wall kinds count here; Door and HidenDoor do not, even though isSolid treats
     * Door as blocking.
     */
    public static boolean isWallSymbol(String symbol) {
        return symbol.equals(WallVertical.getSymbol()) ||
                symbol.equals(WallHorizontal.getSymbol());
    }

    /**
     * Set once by the constructor; fromSymbol matches on it with equals.
     */
    private String symbol;

    TileType(String symbol, String fullName) {
        this.symbol = symbol;
    }

    /**
     * Scans a fresh values() array on every call and returns the first constant whose symbol
     * equals the argument, or null when none does. Every symbol in the list is distinct, so the
     * first match is the only one.
     */
    public static TileType fromSymbol(String symbol) {
        for (TileType t : TileType.values()) {
            if (t.getSymbol().equals(symbol)) {
                return t;
            }
        }
        return null;
    }

    public String getSymbol() {
        return symbol;
    }

    // The app's R is written out in full because the constant R shadows it here
    public String getItemTypeName(Context c) {
        // Starts from "???" so any constant outside the eight cased kinds, such as Floor or a
        // monster, falls through the switch and keeps that text. The cased kinds are exactly those
        // isItem accepts.
        String ret = "???";
        switch (this) {
            case WeaponShort:
                ret = c.getString(com.game.sh_crew.pocketrogue.R.string.tutorial_item_type_sword);
                break;
            case WeaponLong:
                ret = c.getString(com.game.sh_crew.pocketrogue.R.string.tutorial_item_type_arrow);
                break;
            case Shield:
                ret = c.getString(com.game.sh_crew.pocketrogue.R.string.tutorial_item_type_shield);
                break;
            case Ring:
                ret = c.getString(com.game.sh_crew.pocketrogue.R.string.tutorial_item_type_ring);
                break;
            case Drug:
                ret = c.getString(com.game.sh_crew.pocketrogue.R.string.tutorial_item_type_drug);
                break;
            case Scroll:
                ret = c.getString(com.game.sh_crew.pocketrogue.R.string.tutorial_item_type_scroll);
                break;
            case Food:
                ret = c.getString(com.game.sh_crew.pocketrogue.R.string.tutorial_item_type_food);
                break;
            case Jewel:
                ret = c.getString(com.game.sh_crew.pocketrogue.R.string.tutorial_item_type_jewel);
                break;
        }
        return ret;
    }

    /**
     * True for D, D2, O2 and W2 only; it covers both dragon constants that isDragon checks plus O2
     * and W2.
     */
    public boolean isSpecialMonster() {
        switch (this) {
            case D:
            case D2:
            case O2:
            case W2:
                return true;
        }

        return false;
    }

    /**
     * ドラゴン(D と D2)
     */
    public boolean isDragon() {
        return this == D || this == D2;
    }

    /**
     * Exactly the eight kinds getItemTypeName labels; isWalkable uses this as its fallback, so
     * adding a kind here also makes its symbol walkable.
     */
    public boolean isItem() {
        switch (this) {
            case WeaponShort:
            case WeaponLong:
            case Shield:
            case Ring:
            case Drug:
            case Scroll:
            case Food:
            case Jewel:
                return true;
        }

        return false;
    }

    /**
     * All 52 letter constants, A–Z and A2–Z2; villager, tutorial and location markers are not
     * monsters.
     */
    public boolean isMonster() {
        switch (this) {
            case A:
            case B:
            case C:
            case D:
            case E:
            case F:
            case G:
            case H:
            case I:
            case J:
            case K:
            case L:
            case M:
            case N:
            case O:
            case P:
            case Q:
            case R:
            case S:
            case T:
            case U:
            case V:
            case W:
            case X:
            case Y:
            case Z:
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

    /**
     * None counts as blocking alongside the two walls and Door, so blank cells test as solid.
     */
    public boolean isSolid() {
        switch (this) {
            case WallVertical:
            case WallHorizontal:
            case Door:
            case None:
                return true;
        }

        return false;
    }
}
