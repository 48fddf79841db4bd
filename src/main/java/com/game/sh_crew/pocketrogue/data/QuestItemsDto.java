/*
 * Carries one inventory entry of a saved quest: the item id as text and the equipped flag as a
 * number. QuestDto's constructor fills only these two, leaving the extra numeric fields at 0 and
 * the text fields null.
 */
package com.game.sh_crew.pocketrogue.data;

public class QuestItemsDto {
    // id
    public String itemId;
    // 装備中フラグ
    public int equip;
    // 数値フレキシブルカラム1
    public int firstNum;
    // 数値フレキシブルカラム2
    public int secondNum;
    // 文字列フレキシブルカラム1
    public String firstText;
    // 文字列フレキシブルカラム2
    public String secondText;

    @Override
    public String toString() {
        return "PocketRogueQuestItemsDto(itemId=" + itemId + ", isEquip=" + equip + ", num1=" + firstNum + ", num2=" + secondNum
                + ", str1=" + firstText + ", str2=" + secondText + ")";
    }
}
