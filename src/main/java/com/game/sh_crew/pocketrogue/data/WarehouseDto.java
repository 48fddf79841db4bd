/*
 * One warehouse slot; location starts at -1 and itemId at null until readWarehouse fills them from
 * a row.
 */
package com.game.sh_crew.pocketrogue.data;

public class WarehouseDto {
    // スロット位置（MUST）
    public Integer location = -1;

    // アイテムID（MUST）
    public String itemId = null;

    @Override
    public String toString() {
        return "PocketRogueWarehouseDto(location=" + location + ", itemId=" + itemId + ")";
    }
}
