/*
 * Holds one PocketRogueLibrary row as LibraryDao reads or writes it; loseFlag maps to the isLose
 * column, and boxed fields stay null until set.
 */
package com.game.sh_crew.pocketrogue.data;

/**
 * 生成カタログ情報詰め込み用クラス
 *
 */
public class LibraryDto {
    // 種類
    public Integer type;

    // ID（MUST）
    public String id;

    // 敗北フラグ（1:負け、0:負けでない）
    public Integer loseFlag;

    // カウント
    public Integer count;

    @Override
    public String toString() {
        return "PocketRogueLibraryDto(type=" + type + ", id=" + id + ", isLose=" + loseFlag + ", count=" + count + ")";
    }
}
