/*
 * Holds one bitmap with its tile x and y; the only constructor always replaces the -1 defaults.
 */
package com.game.sh_crew.pocketrogue.core;

import android.graphics.Bitmap;

public class BitmapTile {
    Bitmap bitmap = null;// ビットマップタイル
    int bitmapX = -1;   // タイルX座標
    int bitmapY = -1;   // タイルY座標

    public BitmapTile(Bitmap bitmap, int bitmapX, int bitmapY) {
        this.bitmap = bitmap;
        this.bitmapX = bitmapX;
        this.bitmapY = bitmapY;
    }
}
