/*
 * Draws a quest's dungeon view onto the activity's battle SurfaceView and switches the activity's
 * image buttons between the layouts of each game mode. After the constructor and init(), the
 * surface callbacks call draw(), which paints the map, the player and the monsters, all read from
 * the GameState singleton. draw(Action) either paints one still frame with a framed text panel
 * over the map for menu, shop, hint, villager and restart actions, or builds a list of BitmapTile
 * frames for melee and ranged effects and plays them one by one through draw(BitmapTile, Action).
 * Menu actions are kept in actionLast, so that when setRestart(true) has been called, the next
 * surfaceChanged repaints that menu instead of the plain map.
 */
package com.game.sh_crew.pocketrogue.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.game.sh_crew.pocketrogue.R;
import com.game.sh_crew.pocketrogue.activity.ActivityQuest;
import com.game.sh_crew.pocketrogue.data.TileType;
import com.game.sh_crew.pocketrogue.loot.HintTexts;
import com.game.sh_crew.pocketrogue.ui.DirectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the SurfaceHolder callback for the battle surface; every drawing method writes in pixels
 * that are multiples of one grid unit derived from the screen width.
 */
public class GameRenderer implements SurfaceHolder.Callback, Runnable {

    /**
     * Full display size in pixels, read once in the constructor; the width sets the grid unit and
     * both values become the surface's fixed size in init().
     */
    private int displayWidth = 0;
    private int displayHeight = 0;
    /**
     * Pixel size of one map tile, used for both axes; the Y value is also computed from the width,
     * so tiles are square, and each map cell (i, j) is drawn at (i * X, j * Y).
     */
    public int charactorReductionRatioX = 0;
    public int charactorReductionRatioY = 0;
    Typeface typeface = null;
    Paint paint = null;
    /**
     * Holds the last compass image picked by drawCompas; a direction outside 0 to 7 leaves the
     * previous image in place.
     */
    Bitmap compasBitmap = null;
    /**
     * Stays null until init() runs, so every draw method needs init() to have been called first.
     */
    private SurfaceHolder holder;
    private SurfaceView surfaceView;
    /**
     * The last menu-type action drawn by draw(Action); surfaceChanged repaints it once after a
     * restart and then clears it.
     */
    private Action actionLast = null;
    /**
     * Set through setRestart and read once by the next surfaceChanged, which resets it to false
     * before drawing.
     */
    private boolean isRestart = false;

    /**
     * Reads the display size and the activity's battle surface, then fixes the tile unit; nothing
     * is attached to the surface until init() runs.
     */
    public GameRenderer(ActivityQuest activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        surfaceView = activity.getBattleSurface();
        displayWidth = size.x;
        displayHeight = size.y;
        GameLog.debug("displayWidth = " + displayWidth);
        GameLog.debug("displayHeight = " + displayHeight);
        // Example: a display 1080 pixels wide gives 1080 / 20 = 54, so a 20-column map fills the
        // width exactly and any remainder of the integer division is left unused at the edge.
        charactorReductionRatioX = displayWidth / 20;
        charactorReductionRatioY = displayWidth / 20;
        // Loads the pixel font from the app's assets once; every text panel sets it again through
        // setTextSettings.
        typeface = Typeface.createFromAsset(activity.getAssets(), "PixelMplus12-Regular.ttf");
    }

    private void changeTextSize(String massage) {
        // 文字の幅サイズからfloat型の配列を作る
        float[] widths = new float[massage.length()];
        // 現在の文字サイズから各文字のサイズを取得(引数がs→widths)
        int len = paint.getTextWidths(massage, widths);
        // 配列の合計を変数に入れる
        int total = 0;
        for (int i = 0; i < len; i++) {
            total += widths[i];
        }
        paint.setTextScaleX(250 / total);
    }

    /**
     * Draws the full-screen score panel used by the restart action: a translucent black rounded
     * box with a white outline and the text laid out one line per row.
     */
    private void drawScore(Canvas canvas, String text) {
        GameLog.called();
        Paint paint = new Paint();

        // 背景
        paint.setStyle(Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTypeface(typeface);
        paint.setAlpha(175);
        // The box runs from unit 1 to unit 19 on both axes, all in width units; with a 1080-pixel
        // display, unit 54 gives a square from (54, 54) to (1026, 1026).
        int leftUp_x = 1 * (displayWidth / 20);
        int leftUp_y = 1 * (displayWidth / 20);
        int rightDown_x = 19 * (displayWidth / 20);
        int rightDown_y = 19 * (displayWidth / 20);
        canvas.drawRoundRect(new RectF(leftUp_x, leftUp_y, rightDown_x, rightDown_y), 10, 10, paint);

        // 枠
        paint.setStyle(Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(leftUp_x, leftUp_y, rightDown_x, rightDown_y), 10, 10, paint);

        // 文字
        setTextSettings(paint);

        // 文字のサイズを取得
        FontMetrics fontMetrics = paint.getFontMetrics();
        // Line height is the font's descent minus its ascent, truncated to whole pixels.
        int testHeight = (int) (fontMetrics.descent - fontMetrics.ascent);
        GameLog.debug("testHeight=" + testHeight);
        GameLog.debug("yUnit=" + (displayWidth / 20));

        // 枠内の一文字目のx座標、y座標
        int x = leftUp_x + (displayWidth / 20);
        // The first baseline sits one unit in from the left edge of the box and two units below
        // its top, so the first row clears the outline.
        int y = leftUp_y + ((displayWidth / 20) * 2);
        // 行間を計算
        int kankaku = testHeight + testHeight / 5;

        // String.split drops trailing empty strings, so a message ending in newlines draws no
        // blank rows at the end.
        String[] textArray = text.split("\n");
        for (String s : textArray) {
            canvas.drawText(s, x, y, paint);
            y += kankaku;
        }
    }

    /**
     * Shared text setup for every panel: size, a fill-and-stroke style that gives thicker glyphs,
     * and the pixel font; it replaces the background Paint's style, so callers draw their boxes
     * first.
     */
    private void setTextSettings(Paint paint) {
        Context activity = GameState.instance().getActivity();
        Resources resources;
        // When GameState has no activity yet, the system resources supply the display metrics, so
        // the size conversion still runs.
        if (activity == null) {
            resources = Resources.getSystem();
        } else {
            resources = activity.getResources();
        }
        // Twelve scaled pixels become device pixels through the display density and the user's
        // font scale; at a density of 3 with scale 1.0 that is 36 pixels.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, resources.getDisplayMetrics()));
        paint.setStyle(Style.FILL_AND_STROKE);
        paint.setTypeface(typeface);
        // Only the device default locale is checked here, and only the exact string ru_RU halves
        // the glyph width; other Russian locale variants keep the normal width.
        if(Locale.getDefault().toString().equals("ru_RU")){
            paint.setTextScaleX((float)0.5);
        }
    }

    /**
     * Plain redraw of map, player and monsters, used by surfaceChanged; the finally block posts
     * the canvas even when a draw call throws.
     */
    public void draw() throws Exception {
        GameLog.called();
        Canvas canvas = null;
        try {
            // lockCanvas returns null while the surface is unavailable, in which case the frame is
            // skipped and nothing is posted.
            canvas = holder.lockCanvas();
            if (canvas == null) {
                GameLog.info("Canvasが" + "Nullのため描画をスキップします");
                return;
            }

            // Clearing to transparent with CLEAR mode wipes the previous frame completely before
            // the map is painted.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            drawMapPlayerMonster(canvas);

        } finally {
            // The canvas is posted only if it was locked, because unlocking a null canvas is not
            // valid.
            if (canvas != null) {
                GameLog.info("unlockCanvasAndPost");
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Paints one animation frame's bitmap at its pixel position with no Paint, over whatever the
     * caller has already drawn.
     */
    public void drawAnime(Canvas canvas, BitmapTile bT) throws Exception {
        canvas.drawBitmap(bT.bitmap, bT.bitmapX, bT.bitmapY, null);
    }

    /**
     * Panel for villager and action messages: a box from units (2, 7) to (18, 18), with the text
     * drawn from its top down.
     */
    public void drawAntionMsgMenu(Canvas canvas, String text) throws Exception {
        GameLog.called();
        Paint paint = new Paint();

        // 背景
        paint.setStyle(Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setAlpha(175);
        int leftUp_x = 2 * (displayWidth / 20);
        int leftUp_y = 7 * (displayWidth / 20);
        int rightDown_x = 18 * (displayWidth / 20);
        int rightDown_y = 18 * (displayWidth / 20);
        canvas.drawRoundRect(new RectF(leftUp_x, leftUp_y, rightDown_x, rightDown_y), 10, 10, paint);

        // 枠
        paint.setStyle(Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(leftUp_x, leftUp_y, rightDown_x, rightDown_y), 10, 10, paint);

        // 文字
        setTextSettings(paint);

        // 文字のサイズを取得
        FontMetrics fontMetrics = paint.getFontMetrics();
        int testHeight = (int) (fontMetrics.descent - fontMetrics.ascent);
        GameLog.debug("testHeight=" + testHeight);
        GameLog.debug("yUnit=" + (displayWidth / 20));

        // 枠内の一文字目のx座標、y座標
        int x = leftUp_x + (displayWidth / 20);
        int y = leftUp_y + ((displayWidth / 20) * 2);
        // 行間を計算
        int kankaku = testHeight + testHeight / 5;

        // Lines are split with GameUtil and drawn one per row, starting at the top of the box.
        List<String> list = GameUtil.split(text, "\n");
        for (String s : list) {
            canvas.drawText(s, x, y, paint);
            y += kankaku;
        }
    }

    /**
     * Picks the compass image for the player's current facing, 0 to 7, and puts it on the
     * change-direction button.
     */
    public void drawCompas() throws Exception {
        GameLog.called();
        // Each direction value from 0 to 7 has its own case; any other value matches no case and
        // reuses the image left in compasBitmap.
        switch (GameState.instance().getPlayer().getDirection()) {
            case 0:
                compasBitmap = ImageCache.instance().compasNorth();
                break;
            case 1:
                compasBitmap = ImageCache.instance().compasNorthEast();
                break;
            case 2:
                compasBitmap = ImageCache.instance().compasEast();
                break;
            case 3:
                compasBitmap = ImageCache.instance().compasSouthEast();
                break;
            case 4:
                compasBitmap = ImageCache.instance().compasSouth();
                break;
            case 5:
                compasBitmap = ImageCache.instance().compasSouthWest();
                break;
            case 6:
                compasBitmap = ImageCache.instance().compasWest();
                break;
            case 7:
                compasBitmap = ImageCache.instance().compasNorthWest();
                break;
        }
        // The button is set to keep the bitmap's aspect ratio and to fit it centred each time the
        // image changes.
        GameState.instance().getActivity().getChangeDirectionButton().setAdjustViewBounds(true);
        GameState.instance().getActivity().getChangeDirectionButton().setScaleType(ImageView.ScaleType.FIT_CENTER);
        GameState.instance().getActivity().getChangeDirectionButton().setImageBitmap(compasBitmap);
    }

    /**
     * Yes/no panel that offers to continue, in the box from units (2, 7) to (18, 13).
     */
    public void drawContinueWithAds(Canvas canvas) throws Exception {
        GameLog.called();
        Paint paint = new Paint();

        // 背景
        paint.setStyle(Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setAlpha(175);
        int leftUp_x = 2 * (displayWidth / 20);
        int leftUp_y = 7 * (displayWidth / 20);
        int rightDown_x = 18 * (displayWidth / 20);
        int rightDown_y = 13 * (displayWidth / 20);
        canvas.drawRoundRect(new RectF(leftUp_x, leftUp_y, rightDown_x, rightDown_y), 10, 10, paint);

        // 枠
        paint.setStyle(Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(leftUp_x, leftUp_y, rightDown_x, rightDown_y), 10, 10, paint);

        // 文字
        setTextSettings(paint);

        // 文字のサイズを取得
        FontMetrics fontMetrics = paint.getFontMetrics();
        int testHeight = (int) (fontMetrics.descent - fontMetrics.ascent);
        GameLog.debug("testHeight=" + testHeight);
        GameLog.debug("yUnit=" + (displayWidth / 20));

        // 枠内の一文字目のx座標、y座標
        int x = leftUp_x + (displayWidth / 20);
        int y = leftUp_y + ((displayWidth / 20) * 2);
        // 行間を計算
        int kankaku = testHeight + testHeight / 5;

        // テキスト
        canvas.drawText(GameState.instance().getActivity().getString(R.string.Continue_With_Ads_01), x, y, paint);
        // The two choices are drawn nine units right of the question and one row below it, stacked
        // one per row.
        x += ((displayWidth / 20) * 9);
        y += kankaku;

        List<String> textList = new ArrayList<>();
        // Cursor 0 selects the pair of strings that marks yes; any other value selects the pair
        // that marks no, so each choice always has exactly one marked and one plain string.
        if (GameState.instance().getContinueAdsCursor() == 0) {
            // カーソルが「はい」にある場合
            textList.add(GameState.instance().getActivity().getString(R.string.Continue_With_Ads_yes_cursor));
            textList.add(GameState.instance().getActivity().getString(R.string.Continue_With_Ads_no_no_cursor));
        } else {
            // カーソルが「いいえ」にある場合
            textList.add(GameState.instance().getActivity().getString(R.string.Continue_With_Ads_yes_no_cursor));
            textList.add(GameState.instance().getActivity().getString(R.string.Continue_With_Ads_no_cursor));
        }
        for(String s: textList) {
            canvas.drawText(s, x, y, paint);
            y += kankaku;
        }
    }

    /**
     * Hint panel in the box from units (2, 7) to (18, 16), holding the hint text for the current
     * floor.
     */
    public void drawHintMenu(Canvas canvas) throws Exception {
        GameLog.called();
        Paint paint = new Paint();

        // 背景
        paint.setStyle(Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setAlpha(175);
        int leftUp_x = 2 * (displayWidth / 20);
        int leftUp_y = 7 * (displayWidth / 20);
        int rightDown_x = 18 * (displayWidth / 20);
        int rightDown_y = 16 * (displayWidth / 20);
        canvas.drawRoundRect(new RectF(leftUp_x, leftUp_y, rightDown_x, rightDown_y), 10, 10, paint);

        // 枠
        paint.setStyle(Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(leftUp_x, leftUp_y, rightDown_x, rightDown_y), 10, 10, paint);

        // 文字
        setTextSettings(paint);

        // 文字のサイズを取得
        FontMetrics fontMetrics = paint.getFontMetrics();
        int testHeight = (int) (fontMetrics.descent - fontMetrics.ascent);
        GameLog.debug("testHeight=" + testHeight);
        GameLog.debug("yUnit=" + (displayWidth / 20));

        // 枠内の一文字目のx座標、y座標
        int x = leftUp_x + (displayWidth / 20);
        int y = leftUp_y + ((displayWidth / 20) * 2);
        // 行間を計算
        int kankaku = testHeight + testHeight / 5;

        // テキスト
        String message = HintTexts.getInstance().getHint(GameState.instance().getFloorCount() - 1);
        List<String> list = GameUtil.split(message, "\n");
        for (String s : list) {
            canvas.drawText(s, x, y, paint);
            y += kankaku;
        }
    }

    /**
     * Normal exploring layout: all twelve action and direction buttons become visible, the status,
     * long-range and short-range buttons get their icons, and the compass is refreshed last.
     */
    public void drawIdelButton() throws Exception {
        GameLog.called();
        // ボタンを表示
        GameState.instance().getActivity().getShortRangeButton().setVisibility(View.VISIBLE);
        GameState.instance().getActivity().getLongRangeButton().setVisibility(View.VISIBLE);
        GameState.instance().getActivity().getDownLeftButton().setVisibility(View.VISIBLE);
        GameState.instance().getActivity().getDownRightButton().setVisibility(View.VISIBLE);
        GameState.instance().getActivity().getUpLeftButton().setVisibility(View.VISIBLE);
        GameState.instance().getActivity().getUpRightButton().setVisibility(View.VISIBLE);
        GameState.instance().getActivity().getUpButton().setVisibility(View.VISIBLE);
        GameState.instance().getActivity().getDownButton().setVisibility(View.VISIBLE);
        GameState.instance().getActivity().getRightButton().setVisibility(View.VISIBLE);
        GameState.instance().getActivity().getLeftButton().setVisibility(View.VISIBLE);
        GameState.instance().getActivity().getStatusButton().setVisibility(View.VISIBLE);
        GameState.instance().getActivity().getChangeDirectionButton().setVisibility(View.VISIBLE);
        // ボタンの画像を設定
        GameState.instance().getActivity().getStatusButton().setAdjustViewBounds(true);
        GameState.instance().getActivity().getChangeDirectionButton().setAdjustViewBounds(true);
        GameState.instance().getActivity().getStatusButton().setScaleType(ImageView.ScaleType.FIT_CENTER);
        GameState.instance().getActivity().getChangeDirectionButton().setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The status button shows the menu icon in this layout; the score, shop, stairs and yes/no
        // layouts swap it for the ok icon.
        GameState.instance().getActivity().getStatusButton().setImageBitmap(ImageCache.instance().menu());
        GameState.instance().getActivity().getLongRangeButton().setAdjustViewBounds(true);
        GameState.instance().getActivity().getLongRangeButton().setScaleType(ImageView.ScaleType.FIT_CENTER);
        GameState.instance().getActivity().getLongRangeButton().setImageBitmap(ImageCache.instance().longrange());
        GameState.instance().getActivity().getShortRangeButton().setAdjustViewBounds(true);
        GameState.instance().getActivity().getShortRangeButton().setScaleType(ImageView.ScaleType.FIT_CENTER);
        GameState.instance().getActivity().getShortRangeButton().setImageBitmap(ImageCache.instance().shortrange());

        // 向きボタン
        drawCompas();

    }

    /**
     * Item action submenu drawn beside the inventory menu, in the box from units (11, 9) to (17,
     * 17), with a lighter background alpha of 50 than the other panels.
     */
    public void drawItemMenu(Canvas canvas) throws Exception {
        GameLog.called();
        Paint paint = new Paint();

        // 背景
        paint.setStyle(Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setAlpha(50);
        paint.setTypeface(typeface);
        // The box sits on the right half of the inventory panel that drawMenu draws first, so it
        // overlays that panel.
        int leftUp_x = 11 * (displayWidth / 20);
        int leftUp_y = 9 * (displayWidth / 20);
        int rightDown_x = 17 * (displayWidth / 20);
        int rightDown_y = 17 * (displayWidth / 20);
        canvas.drawRoundRect(new RectF(leftUp_x, leftUp_y, rightDown_x, rightDown_y), 10, 10, paint);

        // 枠
        paint.setStyle(Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(leftUp_x, leftUp_y, rightDown_x, rightDown_y), 10, 10, paint);

        // 文字
        setTextSettings(paint);

        // 文字のサイズを取得
        FontMetrics fontMetrics = paint.getFontMetrics();
        int testHeight = (int) (fontMetrics.descent - fontMetrics.ascent);
        GameLog.debug("testHeight=" + testHeight);
        GameLog.debug("yUnit=" + (displayWidth / 20));

        // 枠内の一文字目のx座標、y座標
        int x = leftUp_x + (displayWidth / 20);
        int y = leftUp_y + ((displayWidth / 20) * 2);
        // 行間を計算
        int kankaku = testHeight + testHeight / 5;

        // テキスト
        int cursor = 0;
        // The command cursor is a zero-based index into the inventory's item command list.
        cursor = GameState.instance().getInventory().getCursorItem();
        List<ItemCommand> itemCommandList = GameState.instance().getInventory().getItemCommandList();
        // At most five commands are drawn; the loop also stops at the list's end, so an empty list
        // draws nothing.
        for (int i = 0; i < 5 && i <= itemCommandList.size() - 1; i++) {
            if (cursor == i) {
                canvas.drawText("▶" + itemCommandList.get(i).getName(), x, y, paint);
            } else {
                canvas.drawText("　" + itemCommandList.get(i).getName(), x, y, paint);
            }
            y += kankaku;
        }
    }

    /**
     * Paints every visible map cell whose tile has a known symbol, skipping cells that hold the
     * player or a monster.
     */
    public void drawMap(Canvas canvas) throws Exception {
        // 表示用マップ　とマップがある配列
        GameState.instance().getPlayer();
        // disp marks which cells are shown and map holds each cell's tile symbol; both are indexed
        // [x][y].
        int[][] disp = GameState.instance().getQuestMap().getDisplayMap();
        String[][] map = GameState.instance().getQuestMap().getMap();

        // The outer loop runs over x and the inner over y, using the map size that the quest map
        // reports.
        for (int i = 0; i < GameState.instance().getQuestMap().getMapX(); i++) {
            for (int j = 0; j < GameState.instance().getQuestMap().getMapY(); j++) {
                // A display value of 0 means the cell is not shown, so unseen cells stay
                // transparent.
                if (disp[i][j] != 0) {
                    // プレイヤーか、モンスターは除く
                    if (!GameState.instance().getQuestMap().getCharactorMap()[i][j].equals(TileType.Player.getSymbol())
                            && !TileType.isMonsterSymbol(GameState.instance().getQuestMap().getCharactorMap()[i][j])) {

                        // Each tile symbol maps to one cached bitmap; a hidden door is drawn with
                        // the horizontal wall image, and a symbol that matches no branch draws
                        // nothing, leaving the cell empty.
                        if (map[i][j].equals(TileType.WallHorizontal.getSymbol())) {
                            // Wall
                            canvas.drawBitmap(ImageCache.instance().wallHorizontal(),
                                    i * charactorReductionRatioX,
                                    j * charactorReductionRatioY,
                                    null);
                        } else if (map[i][j].equals(TileType.WallVertical.getSymbol())) {
                            // （壁別の向き）
                            canvas.drawBitmap(ImageCache.instance().wallVertical(),
                                    i * charactorReductionRatioX,
                                    j * charactorReductionRatioY,
                                    null);
                        } else if (map[i][j].equals(TileType.Floor.getSymbol())) {
                            // 部屋
                            canvas.drawBitmap(ImageCache.instance().floor(),
                                    i * charactorReductionRatioX,
                                    j * charactorReductionRatioY,
                                    null);
                        } else if (map[i][j].equals(TileType.Way.getSymbol())) {
                            // 通路
                            canvas.drawBitmap(ImageCache.instance().way(),
                                    i * charactorReductionRatioX,
                                    j * charactorReductionRatioY,
                                    null);
                        } else if (map[i][j].equals(TileType.Door.getSymbol())) {
                            // ドア
                            canvas.drawBitmap(ImageCache.instance().door(),
                                    i * charactorReductionRatioX,
                                    j * charactorReductionRatioY,
                                    null);
                        } else if (map[i][j].equals(TileType.Stairs.getSymbol())) {
                            // 階段
                            canvas.drawBitmap(ImageCache.instance().stairs(),
                                    i * charactorReductionRatioX,
                                    j * charactorReductionRatioY,
                                    null);
                        } else if (map[i][j].equals(TileType.WeaponShort.getSymbol())) {
                            // 近接武器
                            canvas.drawBitmap(ImageCache.instance().weaponShort(),
                                    i * charactorReductionRatioX,
                                    j * charactorReductionRatioY,
                                    null);
                        } else if (map[i][j].equals(TileType.WeaponLong.getSymbol())) {
                            // 遠隔武器
                            canvas.drawBitmap(ImageCache.instance().weaponLong(),
                                    i * charactorReductionRatioX,
                                    j * charactorReductionRatioY,
                                    null);
                        } else if (map[i][j].equals(TileType.Shield.getSymbol())) {
                            // 盾
                            canvas.drawBitmap(ImageCache.instance().shield(),
                                    i * charactorReductionRatioX,
                                    j * charactorReductionRatioY,
                                    null);
                        } else if (map[i][j].equals(TileType.Ring.getSymbol())) {
                            // 指輪
                            canvas.drawBitmap(ImageCache.instance().ring(),
                                    i * charactorReductionRatioX,
                                    j * charactorReductionRatioY,
                                    null);
                        } else if (map[i][j].equals(TileType.HidenDoor.getSymbol())) {
                            // 秘密ドア
                            canvas.drawBitmap(ImageCache.instance().wallHorizontal(),
                                    i * charactorReductionRatioX,
                                    j * charactorReductionRatioY,
                                    null);
                        } else if (map[i][j].equals(TileType.Drug.getSymbol())) {
                            // 薬草
                            canvas.drawBitmap(
                                    ImageCache.instance().drug(),
                                    i * charactorReductionRatioX,
                                    j * charactorReductionRatioY,
                                    null);
                        } else if (map[i][j].equals(TileType.Scroll.getSymbol())) {
                            // 巻物
                            canvas.drawBitmap(
                                    ImageCache.instance().scroll(),
                                    i * charactorReductionRatioX,
                                    j * charactorReductionRatioY,
                                    null);
                        } else if (map[i][j].equals(TileType.Food.getSymbol())) {
                            // 食料
                            canvas.drawBitmap(
                                    ImageCache.instance().food(),
                                    i * charactorReductionRatioX,
                                    j * charactorReductionRatioY,
                                    null);
                        } else if (map[i][j].equals(TileType.Hint.getSymbol())) {
                            // ヒント
                            canvas.drawBitmap(
                                    ImageCache.instance().hint(),
                                    i * charactorReductionRatioX,
                                    j * charactorReductionRatioY,
                                    null);
                        } else if (map[i][j].equals(TileType.Trap.getSymbol())) {
                            // 罠
                            canvas.drawBitmap(
                                    ImageCache.instance().trap(),
                                    i * charactorReductionRatioX,
                                    j * charactorReductionRatioY,
                                    null);
                        } else if (map[i][j].equals(TileType.Shop.getSymbol())) {
                            // お店
                            canvas.drawBitmap(
                                    ImageCache.instance().shop(),
                                    i * charactorReductionRatioX,
                                    j * charactorReductionRatioY,
                                    null);
                        } else if (map[i][j].equals(TileType.Jewel.getSymbol())) {
                            // 宝石
                            canvas.drawBitmap(
                                    ImageCache.instance().jewel(),
                                    i * charactorReductionRatioX,
                                    j * charactorReductionRatioY,
                                    null);
                        } else if (TileType.isVillagerSymbol(map[i][j])) {
                            // 村人
                            canvas.drawBitmap(
                                    ImageCache.instance().person(),
                                    i * charactorReductionRatioX,
                                    j * charactorReductionRatioY,
                                    null);
                        } else if (TileType.isTutorialSymbol(map[i][j])) {
                            // チュートリアルのヒント
                            canvas.drawBitmap(
                                    ImageCache.instance().hint(),
                                    i * charactorReductionRatioX,
                                    j * charactorReductionRatioY,
                                    null);
                        }
                    }
                }
            }
        }
    }

    /**
     * Map first, then player, then every visible monster, so characters always sit on top of the
     * terrain.
     */
    public void drawMapPlayerMonster(Canvas canvas) throws Exception {
        this.drawMap(canvas);
        this.drawPlayer(canvas);
        this.drawMonster(canvas, null);
    }

    /**
     * Inventory panel from units (2, 1) to (18, 19): details of the selected item, its bonus line,
     * then the full item list with an equipped mark and a cursor.
     */
    public void drawMenu(Canvas canvas) throws Exception {
        GameLog.called();
        Paint paint = new Paint();

        // 背景
        paint.setStyle(Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setAlpha(175);
        int leftUp_x = 2 * (displayWidth / 20);
        int leftUp_y = 1 * (displayWidth / 20);
        int rightDown_x = 18 * (displayWidth / 20);
        int rightDown_y = 19 * (displayWidth / 20);
        canvas.drawRoundRect(new RectF(leftUp_x, leftUp_y, rightDown_x, rightDown_y), 10, 10, paint);

        // 枠
        paint.setStyle(Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(leftUp_x, leftUp_y, rightDown_x, rightDown_y), 10, 10, paint);

        // 文字
        setTextSettings(paint);

        // 文字のサイズを取得
        FontMetrics fontMetrics = paint.getFontMetrics();
        int testHeight = (int) (fontMetrics.descent - fontMetrics.ascent);
        GameLog.debug("testHeight=" + testHeight);
        GameLog.debug("yUnit=" + (displayWidth / 20));
        // 枠内の一文字目のx座標、y座標
        int x = leftUp_x + ((displayWidth / 20) * 1);
        int y = leftUp_y + ((displayWidth / 20) * 2);
        // 行間を計算
        int kankaku = testHeight + testHeight / 5;

        // テキスト
        List<String> textList = new ArrayList<String>(16);
        // The cursor below is used as an index into this list, so it must be within range whenever
        // the list is not empty.
        List<InventoryItem> itemList = GameState.instance().getInventory().getItemList();
        GameLog.debug("itemList Size = " + itemList.size());
        // With no items, only the "nothing" string is drawn and the cursor is never read.
        if (itemList.isEmpty()) {
            canvas.drawText(GameState.instance().getActivity().getString(R.string.item_nothing), x, y, paint);
        } else {
            int cursor = 0;
            cursor = GameState.instance().getInventory().getCursor();
            // 選択中アイテムの詳細
            textList.add(itemList.get(cursor).getMstItem().getName());
            // Rows 0 to 3 are the selected item's name, summary, description and note, in that
            // order.
            textList.add(itemList.get(cursor).getMstItem().getSummary());
            textList.add(itemList.get(cursor).getMstItem().getDescription());
            textList.add(itemList.get(cursor).getMstItem().getNote());

            // Builds the bonus line from the item's type and its attack and defense values; a zero
            // value adds nothing, so an item with no bonus gives an empty row.
            StringBuilder bonusText = new StringBuilder();
            // The item menu checks the session locale, not the default one. For Russian it
            // squeezes text further and passes numbers through GameUtil.toZenkaku.
            if(GameState.instance().getLocale().toString().equals("ru_RU")){
                // The scale set here replaces the 0.5 that setTextSettings applied, and it holds
                // for every row of this panel, not only the bonus line.
                paint.setTextScaleX((float)0.45);
                // A short-range weapon with non-zero attack adds the short-range attack string.
                if (itemList.get(cursor).getMstItem().getType() == TileType.WeaponShort && itemList.get(cursor).getMstItem().getAttack() != 0) {
                    bonusText.append(GameState.instance().getActivity().getString(R.string.item_srw_ru_plus,
                            GameUtil.toZenkaku(itemList.get(cursor).getMstItem().getAttack())));
                }
                // A ring with non-zero attack uses the same short-range attack string as a short
                // weapon.
                if (itemList.get(cursor).getMstItem().getType() == TileType.Ring && itemList.get(cursor).getMstItem().getAttack() != 0) {
                    bonusText.append(GameState.instance().getActivity().getString(R.string.item_srw_ru_plus,
                            GameUtil.toZenkaku(itemList.get(cursor).getMstItem().getAttack())));
                }
                if (itemList.get(cursor).getMstItem().getType() == TileType.WeaponLong && itemList.get(cursor).getMstItem().getAttack() != 0) {
                    bonusText.append(GameState.instance().getActivity().getString(R.string.item_lrw_ru_plus,
                            GameUtil.toZenkaku(itemList.get(cursor).getMstItem().getAttack())));
                }
                // Defense is shown for every type except the long-range weapon, so a short weapon
                // with both attack and defense gets both strings joined on one row.
                if (itemList.get(cursor).getMstItem().getType() != TileType.WeaponLong && itemList.get(cursor).getMstItem().getDefense() != 0) {
                    bonusText.append(GameState.instance().getActivity().getString(R.string.item_def_ru_plus,
                            GameUtil.toZenkaku(itemList.get(cursor).getMstItem().getDefense())));
                }
            } else {
                // The same four rules as above, with the plain strings and the numbers passed
                // through unchanged.
                if (itemList.get(cursor).getMstItem().getType() == TileType.WeaponShort && itemList.get(cursor).getMstItem().getAttack() != 0) {
                    bonusText.append(GameState.instance().getActivity().getString(R.string.item_srw_plus,
                            itemList.get(cursor).getMstItem().getAttack()));
                }
                if (itemList.get(cursor).getMstItem().getType() == TileType.Ring && itemList.get(cursor).getMstItem().getAttack() != 0) {
                    bonusText.append(GameState.instance().getActivity().getString(R.string.item_srw_plus,
                            itemList.get(cursor).getMstItem().getAttack()));
                }
                if (itemList.get(cursor).getMstItem().getType() == TileType.WeaponLong && itemList.get(cursor).getMstItem().getAttack() != 0) {
                    bonusText.append(GameState.instance().getActivity().getString(R.string.item_lrw_plus,
                            itemList.get(cursor).getMstItem().getAttack()));
                }
                if (itemList.get(cursor).getMstItem().getType() != TileType.WeaponLong && itemList.get(cursor).getMstItem().getDefense() != 0) {
                    bonusText.append(GameState.instance().getActivity().getString(R.string.item_def_plus,
                            itemList.get(cursor).getMstItem().getDefense()));
                }
            }
            // Row 4 is the bonus line and row 5 a blank spacer, so item rows always begin at index
            // 6.
            textList.add(bonusText.toString());
            textList.add("");

            // Every owned item adds one row: the full-width E for an equipped item, a full-width
            // space otherwise, so the names line up.
            for (InventoryItem item : itemList) {
                GameLog.debug("add textList. name=" + item.getMstItem().getName());
                if (item.isEquiped()) {
                    textList.add("Ｅ" + item.getMstItem().getName());
                } else {
                    textList.add("　" + item.getMstItem().getName());
                }
            }

            // At most 18 rows fit, which leaves room for 12 item names; items past the twelfth are
            // not drawn.
            for (int i = 0; i < 18 && i <= textList.size() - 1; i++) {
                // Item rows are offset by six, so with cursor 2 row 8, the third item, gets the
                // marker; other item rows get a full-width space to stay aligned, while rows 0 to
                // 5 are drawn as they are.
                if (cursor + 6 == i) {
                    canvas.drawText("▶" + textList.get(i), x, y, paint);
                } else if (i > 5) {
                    canvas.drawText("　" + textList.get(i), x, y, paint);
                } else {
                    canvas.drawText(textList.get(i), x, y, paint);
                }
                y += kankaku;
            }

        }

    }

    /**
     * Draws each monster on a visible cell at its tile position; when an action is given, the
     * monster standing on the acting character's cell is left out.
     */
    public void drawMonster(Canvas canvas, Action action) throws Exception {
        // 表示用マップ
        int[][] disp = GameState.instance().getQuestMap().getDisplayMap();
        for (Map.Entry<Integer, FloorMonster> monMap : GameState.instance().getQuestMap().getMonsterMap().entrySet()) {
            // A monster on a cell whose display value is 0 is not drawn.
            if (disp[monMap.getValue().x][monMap.getValue().y] != 0) {
                // Skipping the acting monster keeps its usual sprite off the frame, so the attack
                // animation tiles can stand in for it.
                if (action != null && monMap.getValue().x == action.charactor.x && monMap.getValue().y == action.charactor.y) {
                    continue;
                }
                int x = monMap.getValue().x;
                int y = monMap.getValue().y;
                canvas.drawBitmap(monMap.getValue().getBitmapWithStatus(),
                        x * charactorReductionRatioX,
                        y * charactorReductionRatioY,
                        null);

            }
        }
    }

    /**
     * Draws the player's status bitmap at the player's tile, scaled by the tile unit.
     */
    public void drawPlayer(Canvas canvas) throws Exception {
        int x = GameState.instance().getPlayer().x;
        int y = GameState.instance().getPlayer().y;
        canvas.drawBitmap(GameState.instance().getPlayer().getBitmapWithStatus(),
                x * charactorReductionRatioX,
                y * charactorReductionRatioY,
                null);
    }

    public void drawReward(Canvas canvas, Action action) throws Exception {
    }

    /**
     * Score layout: movement and attack buttons are hidden, the status button becomes ok and the
     * change-direction button shows the share icon.
     */
    public void drawScoreButton() throws Exception {
        GameLog.called();
        // 不要なボタンを非表示
        GameState.instance().getActivity().getShortRangeButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getLongRangeButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getDownLeftButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getDownRightButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getUpLeftButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getUpRightButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getUpButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getDownButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getRightButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getLeftButton().setVisibility(View.INVISIBLE);

        // 使うボタン
        GameState.instance().getActivity().getStatusButton().setAdjustViewBounds(true);
        GameState.instance().getActivity().getStatusButton().setScaleType(ImageView.ScaleType.FIT_CENTER);
        GameState.instance().getActivity().getStatusButton().setImageBitmap(ImageCache.instance().ok());
        GameState.instance().getActivity().getChangeDirectionButton().setAdjustViewBounds(true);
        GameState.instance().getActivity().getChangeDirectionButton().setScaleType(ImageView.ScaleType.FIT_CENTER);
        GameState.instance().getActivity().getChangeDirectionButton().setImageBitmap(ImageCache.instance().share());
    }

    /**
     * Shop layout: attack and diagonal buttons are hidden and the status and change-direction
     * buttons show ok and ng.
     */
    public void drawShopButton(int shopMode) throws Exception {
        GameLog.called();
        // 不要なボタンを非表示
        GameState.instance().getActivity().getShortRangeButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getLongRangeButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getDownLeftButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getDownRightButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getUpLeftButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getUpRightButton().setVisibility(View.INVISIBLE);

        // ボタンの画像を設定
        GameState.instance().getActivity().getStatusButton().setAdjustViewBounds(true);
        GameState.instance().getActivity().getChangeDirectionButton().setAdjustViewBounds(true);
        GameState.instance().getActivity().getStatusButton().setScaleType(ImageView.ScaleType.FIT_CENTER);
        GameState.instance().getActivity().getChangeDirectionButton().setScaleType(ImageView.ScaleType.FIT_CENTER);
        GameState.instance().getActivity().getStatusButton().setImageBitmap(ImageCache.instance().ok());
        GameState.instance().getActivity().getChangeDirectionButton().setImageBitmap(ImageCache.instance().ng());

        // With shop mode 0, the four straight arrows and the status button are hidden as well,
        // which leaves only the ng button from the layout set above.
        if (shopMode == 0) {
            GameState.instance().getActivity().getUpButton().setVisibility(View.INVISIBLE);
            GameState.instance().getActivity().getDownButton().setVisibility(View.INVISIBLE);
            GameState.instance().getActivity().getRightButton().setVisibility(View.INVISIBLE);
            GameState.instance().getActivity().getLeftButton().setVisibility(View.INVISIBLE);
            GameState.instance().getActivity().getStatusButton().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shop panel from units (2, 5) to (18, 19); its text depends on action.msg, the ad count and
     * action.num.
     */
    public void drawShopMenu(Canvas canvas, Action action) throws Exception {
        GameLog.called();

        Paint paint = new Paint();

        // 背景
        paint.setStyle(Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setAlpha(175);
        int leftUp_x = 2 * (displayWidth / 20);
        // The top edge is five units down, higher than the other centred panels, to fit up to ten
        // rows.
        int leftUp_y = (displayWidth / 20) * 5;
        int rightDown_x = 18 * (displayWidth / 20);
        int rightDown_y = 19 * (displayWidth / 20);
        canvas.drawRoundRect(new RectF(leftUp_x, leftUp_y, rightDown_x, rightDown_y), 10, 10, paint);

        // 枠
        paint.setStyle(Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(leftUp_x, leftUp_y, rightDown_x, rightDown_y), 10, 10, paint);

        // 文字
        setTextSettings(paint);

        // 文字のサイズを取得
        FontMetrics fontMetrics = paint.getFontMetrics();
        int testHeight = (int) (fontMetrics.descent - fontMetrics.ascent);
        GameLog.debug("testHeight=" + testHeight);
        GameLog.debug("yUnit=" + (displayWidth / 20));

        // 枠内の一文字目のx座標、y座標
        int x = leftUp_x + (displayWidth / 20);
        int y = leftUp_y + ((displayWidth / 20) * 2);
        // 行間を計算
        int kankaku = testHeight + testHeight / 5;

        // テキスト
        if (action.msg != null) {
            // A message from the action is shown with a fixed closing line added after it.
            List<String> list = GameUtil.split(action.msg + "\n" + "また来てくれよな！" + "\n", "\n");
            for (String s : list) {
                canvas.drawText(s, x, y, paint);
                y += kankaku;
            }
        } else {
            // 広告
            Context activity = GameState.instance().getActivity();
            // Once the ad count reaches GameState.AD_LIMIT_COUNT, the four limit strings are shown
            // and action.num is not read.
            if (GameState.instance().getAdCount() >= GameState.AD_LIMIT_COUNT) {
                List<String> list = GameUtil.split(
                        activity.getString(R.string.ad_ng_1) + "\n" +
                                activity.getString(R.string.ad_ng_2) + "\n" +
                                activity.getString(R.string.ad_ng_3) + "\n" +
                                activity.getString(R.string.ad_ng_4) + "\n"
                        , "\n");
                for (String s : list) {
                    canvas.drawText(s, x, y, paint);
                    y += kankaku;
                }
            } else {
                // A num of 1 shows the offer text with selectable choices; any other value shows
                // the three closing strings.
                if (action.num == 1) {
                    // まだ使える
                    List<String> list = GameUtil.split(
                            activity.getString(R.string.ad_ok_1) + "\n" +
                                    activity.getString(R.string.ad_ok_2) + "\n" +
                                    activity.getString(R.string.ad_ok_3) + "\n" +
                                    activity.getString(R.string.ad_ok_4) + "\n\n" +
                                    activity.getString(R.string.ad_ok_5) + "\n" +
                                    activity.getString(R.string.ad_ok_6) + "\n" +
                                    activity.getString(R.string.ad_ok_7) + "\n" +
                                    activity.getString(R.string.ad_ok_8) + "\n" +
                                    activity.getString(R.string.ad_ok_9) + "\n"
                            , "\n");
                    int cursor = 0;
                    cursor = GameState.instance().getShopCursor();
                    // The first four rows are plain text; each later row gets a marker column, and
                    // the row at cursor + 5 gets the arrow, so cursor 0 marks index 5 and cursor 1
                    // marks index 6.
                    for (int i = 0; i < list.size(); i++) {
                        String s = list.get(i);
                        if (i <= 3) {
                            canvas.drawText(s, x, y, paint);
                        } else if (cursor + 5 == i) {
                            canvas.drawText("▶" + s, x, y, paint);
                        } else {
                            canvas.drawText("　" + s, x, y, paint);
                        }
                        y += kankaku;
                    }
                } else {
                    // おわり
                    List<String> list = GameUtil.split(
                            activity.getString(R.string.ad_nothing_1) + "\n" +
                                    activity.getString(R.string.ad_nothing_2) + "\n\n" +
                                    activity.getString(R.string.ad_nothing_3) + "\n"
                            , "\n");
                    for (String s : list) {
                        canvas.drawText(s, x, y, paint);
                        y += kankaku;
                    }
                }
            }
        }
    }

    /**
     * Stairs layout: the attack and diagonal buttons are hidden, the straight arrows keep their
     * state, and the status and change-direction buttons show ok and ng.
     */
    public void drawStairsButton() throws Exception {
        GameLog.called();

        // 不要なボタンを非表示
        GameState.instance().getActivity().getShortRangeButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getLongRangeButton().setVisibility(View.INVISIBLE);

        GameState.instance().getActivity().getDownLeftButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getDownRightButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getUpLeftButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getUpRightButton().setVisibility(View.INVISIBLE);

        // ボタンの画像を設定
        GameState.instance().getActivity().getStatusButton().setAdjustViewBounds(true);
        GameState.instance().getActivity().getChangeDirectionButton().setAdjustViewBounds(true);
        GameState.instance().getActivity().getStatusButton().setScaleType(ImageView.ScaleType.FIT_CENTER);
        GameState.instance().getActivity().getChangeDirectionButton().setScaleType(ImageView.ScaleType.FIT_CENTER);
        GameState.instance().getActivity().getStatusButton().setImageBitmap(ImageCache.instance().ok());
        GameState.instance().getActivity().getChangeDirectionButton().setImageBitmap(ImageCache.instance().ng());
    }

    /**
     * Stairs question panel in the box from units (2, 7) to (18, 13), with the same layout as the
     * continue panel.
     */
    public void drawStairsMenu(Canvas canvas) throws Exception {
        GameLog.called();

        Paint paint = new Paint();

        // 背景
        paint.setStyle(Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setAlpha(175);
        int leftUp_x = 2 * (displayWidth / 20);
        int leftUp_y = 7 * (displayWidth / 20);
        int rightDown_x = 18 * (displayWidth / 20);
        int rightDown_y = 13 * (displayWidth / 20);
        canvas.drawRoundRect(new RectF(leftUp_x, leftUp_y, rightDown_x, rightDown_y), 10, 10, paint);

        // 枠
        paint.setStyle(Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(leftUp_x, leftUp_y, rightDown_x, rightDown_y), 10, 10, paint);

        // 文字
        setTextSettings(paint);

        // 文字のサイズを取得
        FontMetrics fontMetrics = paint.getFontMetrics();
        int testHeight = (int) (fontMetrics.descent - fontMetrics.ascent);
        GameLog.debug("testHeight=" + testHeight);
        GameLog.debug("yUnit=" + (displayWidth / 20));

        // 枠内の一文字目のx座標、y座標
        int x = leftUp_x + (displayWidth / 20);
        int y = leftUp_y + ((displayWidth / 20) * 2);
        // 行間を計算
        int kankaku = testHeight + testHeight / 5;

        // テキスト
        canvas.drawText(GameState.instance().getActivity().getString(R.string.stairs_question), x, y, paint);
        // The choices move nine units right and one row down from the question.
        x += ((displayWidth / 20) * 9);
        y += kankaku;

        List<String> textList = new ArrayList<>();
        // Cursor 0 marks the yes string; any other value marks the no string.
        if (GameState.instance().getStairsCursor() == 0) {
            // カーソルが「はい」にある場合
            textList.add(GameState.instance().getActivity().getString(R.string.stairs_yes_cursor));
            textList.add(GameState.instance().getActivity().getString(R.string.stairs_no_no_cursor));
        } else {
            // カーソルが「いいえ」にある場合
            textList.add(GameState.instance().getActivity().getString(R.string.stairs_yes_no_cursor));
            textList.add(GameState.instance().getActivity().getString(R.string.stairs_no_cursor));
        }
        for(String s: textList) {
            canvas.drawText(s, x, y, paint);
            y += kankaku;
        }
    }

    /**
     * Inventory layout: diagonals are hidden, and the ok and sort buttons appear only when there
     * is at least one item to act on.
     */
    public void drawStatusButton() throws Exception {
        GameLog.called();
        // 不要なボタンを非表示
        GameState.instance().getActivity().getDownLeftButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getDownRightButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getUpLeftButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getUpRightButton().setVisibility(View.INVISIBLE);

        // 使うボタン
        // menu
        if (!GameState.instance().getInventory().getItemList().isEmpty()) {
            // With items, the status button becomes ok and the long-range button becomes sort.
            GameState.instance().getActivity().getStatusButton().setAdjustViewBounds(true);
            GameState.instance().getActivity().getStatusButton().setScaleType(ImageView.ScaleType.FIT_CENTER);
            GameState.instance().getActivity().getStatusButton().setImageBitmap(ImageCache.instance().ok());

            // sort
            GameState.instance().getActivity().getLongRangeButton().setVisibility(View.VISIBLE);
            GameState.instance().getActivity().getLongRangeButton().setAdjustViewBounds(true);
            GameState.instance().getActivity().getLongRangeButton().setScaleType(ImageView.ScaleType.FIT_CENTER);
            GameState.instance().getActivity().getLongRangeButton().setImageBitmap(ImageCache.instance().sort());
        } else {
            GameState.instance().getActivity().getStatusButton().setVisibility(View.INVISIBLE);
            GameState.instance().getActivity().getLongRangeButton().setVisibility(View.INVISIBLE);
        }

        // close
        GameState.instance().getActivity().getChangeDirectionButton().setAdjustViewBounds(true);
        GameState.instance().getActivity().getChangeDirectionButton().setScaleType(ImageView.ScaleType.FIT_CENTER);
        GameState.instance().getActivity().getChangeDirectionButton().setImageBitmap(ImageCache.instance().ng());

        // information
        if (GameState.instance().getInformationType() == 0) {
            // The information button appears only while the information type is 0; for any other
            // value it is hidden.
            GameState.instance().getActivity().getShortRangeButton().setVisibility(View.VISIBLE);
            GameState.instance().getActivity().getShortRangeButton().setAdjustViewBounds(true);
            GameState.instance().getActivity().getShortRangeButton().setScaleType(ImageView.ScaleType.FIT_CENTER);
            GameState.instance().getActivity().getShortRangeButton().setImageBitmap(ImageCache.instance().info());
        } else {
            GameState.instance().getActivity().getShortRangeButton().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Confirm-only layout: every button except status is hidden and status shows ok.
     */
    public void drawYesNoButton() throws Exception {
        GameLog.called();
        // 不要なボタンを非表示
        GameState.instance().getActivity().getShortRangeButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getLongRangeButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getChangeDirectionButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getDownLeftButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getDownRightButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getUpLeftButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getUpRightButton().setVisibility(View.INVISIBLE);

        GameState.instance().getActivity().getUpButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getDownButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getRightButton().setVisibility(View.INVISIBLE);
        GameState.instance().getActivity().getLeftButton().setVisibility(View.INVISIBLE);

        GameState.instance().getActivity().getStatusButton().setAdjustViewBounds(true);

        GameState.instance().getActivity().getStatusButton().setScaleType(ImageView.ScaleType.FIT_CENTER);
        GameState.instance().getActivity().getStatusButton().setImageBitmap(ImageCache.instance().ok());
    }

    /**
     * Returns the last menu action stored by draw(Action), or null after initActionLast or a
     * restart redraw.
     */
    public Action getActionLast() {
        return actionLast;
    }

    public int getCharactorReductionRatioX() {
        return charactorReductionRatioX;
    }

    public int getCharactorReductionRatioY() {
        return charactorReductionRatioY;
    }

    /**
     * Attaches this renderer to the surface: keeps its holder, registers the callbacks and fixes
     * the buffer to the display size; it must run before any draw call.
     */
    public void init() {
        GameLog.called();
        // サーフェイスホルダーを取得
        holder = surfaceView.getHolder();

        // サーフェイスホルダーコールバック登録
        holder.addCallback(this);

        // サーフェイスサイズを設定
        holder.setFixedSize(displayWidth, displayHeight);

    }

    /**
     * Forgets the stored menu action and cancels any pending restart redraw.
     */
    public void initActionLast() {
        GameLog.called();
        actionLast = null;
        isRestart = false;
    }

    /**
     * Only logs the call; no drawing runs on this path.
     */
    @Override
    public void run() {
        GameLog.called();
    }

    /**
     * Marks that the next surfaceChanged should repaint the stored menu action instead of only the
     * map.
     */
    public void setRestart(boolean isRestart) {
        this.isRestart = isRestart;
    }

    /**
     * Runs whenever the surface gets its size or format; any exception from drawing is logged and
     * kept from reaching the caller.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        GameLog.called();
        GameLog.debug(String.format("holder=%s, format=%d, width=%d, height=%d", holder, format, width, height));
        try {
            // 再開時は直前のアクションを描画し直す
            if (isRestart) {
                // The flag is cleared before drawing, so a later surface change does a plain
                // redraw even if this one fails.
                isRestart = false;
                if (actionLast != null) {
                    // The stored action is replayed once and then dropped; with nothing stored,
                    // the plain map is drawn.
                    draw(actionLast);
                    actionLast = null;
                } else {
                    draw();
                }
            } else {
                draw();
            }
        } catch (Exception e) {
            GameLog.error("Error", e);
        }
    }

    /**
     * Only logs the holder; drawing waits for surfaceChanged.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        GameLog.called();
        GameLog.debug("holder=" + holder);
    }

    /**
     * Only logs the holder; the holder and the stored action stay as they are.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        GameLog.called();
        GameLog.debug("holder=" + holder);
    }

    /**
     * Draws one animation frame: map, then the characters chosen by actionDetail, then the frame's
     * tile on top, then for a knockback the player at the new position.
     */
    public void draw(BitmapTile bT, Action action) throws Exception {
        Canvas canvas = null;
        try {
            canvas = holder.lockCanvas();
            if (canvas == null) {
                GameLog.info("Canvasが" + "Nullのため描画をスキップします");
                return;
            }

            // 画面をクリア
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // The map is repainted in full on every frame, so tiles from the previous frame never
            // remain.
            drawMap(canvas);

            // actionDetail picks what the frame shows. 0 and 20 draw only the monsters. The ranged
            // codes draw the player and the monsters. The sounds play once, in draw(Action).
            if (action.actionDetail == GameConstants.ACT_DETAIL_ATK_TO_PLAYER) {

                drawPlayer(canvas);
                drawMonster(canvas, action);

            } else if (action.actionDetail == GameConstants.ACT_DETAIL_ATK_TO_PLAYER_WITH_KNOCKBACK) {

                drawMonster(canvas, action);

            } else if (action.actionDetail == GameConstants.ACT_DETAIL_ATK_TO_MONSTER
                    || action.actionDetail == GameConstants.ACT_DETAIL_FIND_HIDDEN_DOOR) {
                drawMonster(canvas, null);
            } else if (action.actionDetail == GameConstants.ACT_DETAIL_ATK_TO_MONSTER_BY_BOW
                    || action.actionDetail == GameConstants.ACT_DETAIL_ATK_TO_MONSTER_BY_ITEM
                    || action.actionDetail == GameConstants.ACT_DETAIL_THROW_AND_DROP_ITEM
                    || action.actionDetail == GameConstants.ACT_DETAIL_ATK_TO_PLAYER_BY_BREATH
                    || action.actionDetail == GameConstants.ACT_DETAIL_ATK_TO_MONSTER_BY_BREATH
                    || action.actionDetail == GameConstants.ACT_DETAIL_CHANGE_MONSTER
                    ) {
                drawPlayer(canvas);
                drawMonster(canvas, null);
            }
            // The animation tile is painted after the characters, so it covers them where they
            // overlap.
            drawAnime(canvas, bT);

            // ノックバック後の位置にプレイヤーを移動
            if (action.actionDetail == GameConstants.ACT_DETAIL_ATK_TO_PLAYER_WITH_KNOCKBACK) {
                // The player is moved to the knockback cell on every frame, and the repeated
                // writes give the same result; each frame then draws the player there over the
                // animation tile.
                GameState.instance().getPlayer().setX(action.knockbackCoordinate.x);
                GameState.instance().getPlayer().setY(action.knockbackCoordinate.y);
                // The character map gets the player symbol at the new cell so drawMap skips it as
                // a character cell.
                GameState.instance().getQuestMap().getCharactorMap()[GameState.instance().getPlayer().getX()][GameState.instance().getPlayer().getY()] = TileType.Player.getSymbol();
                drawPlayer(canvas);
            }

        } finally {
            // Posts the frame even when drawing throws, as long as a canvas was locked.
            if (canvas != null) {
                GameLog.info("unlockCanvasAndPost");
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Entry point for drawing a game action: menu-type actions give one still frame, attack
     * actions build a list of animation tiles that are then played frame by frame.
     */
    public void draw(Action action) throws Exception {
        GameLog.info("action=" + action.actionType);
        // マップ描画用
        List<BitmapTile> bitmapTileList = new ArrayList<>();

        // Each menu branch locks the canvas itself and posts it without a finally block.
        if (action.actionType == GameConstants.ACT_OPEN_STAIRS_MENU) {

            Canvas canvas = holder.lockCanvas();
            // The action is stored before the null-canvas check, so a restart can repaint this
            // menu even when this frame was skipped.
            this.actionLast = action;
            GameLog.debug("階段メニューを表示");
            if (canvas == null) {
                GameLog.info("Canvasが" + "Nullのため描画をスキップします");
                return;
            }
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            this.drawMapPlayerMonster(canvas);
            this.drawStairsMenu(canvas);

            GameLog.info("unlockCanvasAndPost");
            holder.unlockCanvasAndPost(canvas);

        } else if (action.actionType == GameConstants.ACT_OPEN_HINT_MENU) {

            Canvas canvas = holder.lockCanvas();

            // The hint sound task is started before the canvas check, so it runs even when the
            // frame is skipped.
            QuestMusicTask musicTask = new QuestMusicTask(
                    SoundId.Hint
            );
            musicTask.execute();

            this.actionLast = action;
            GameLog.debug("ヒントメニューを表示");
            if (canvas == null) {
                GameLog.info("Canvasが" + "Nullのため描画をスキップします");
                return;
            }
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            this.drawMapPlayerMonster(canvas);
            this.drawHintMenu(canvas);

            GameLog.info("unlockCanvasAndPost");
            holder.unlockCanvasAndPost(canvas);
        } else if (action.actionType == GameConstants.ACT_OPEN_MENU
                || action.actionType == GameConstants.ACT_OPEN_ITEM_ACTION_MENU) {

            // The main menu and the item action menu share the inventory panel; the item action
            // menu adds its command box on top.
            Canvas canvas = holder.lockCanvas();
            this.actionLast = action;
            if (canvas == null) {
                GameLog.info("Canvasが" + "Nullのため描画をスキップします");
                return;
            }
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            this.drawMapPlayerMonster(canvas);
            this.drawMenu(canvas);
            if (action.actionType == GameConstants.ACT_OPEN_ITEM_ACTION_MENU) {
                this.drawItemMenu(canvas);
            }
            GameLog.info("unlockCanvasAndPost");
            holder.unlockCanvasAndPost(canvas);


            // After posting, the display status is switched to the matching menu and the status
            // button is made clickable.
            if (action.actionType == GameConstants.ACT_OPEN_MENU) {
                GameState.instance().setGameDisplayStatus(GameConstants.GAME_DISPLAY_MENU);
                GameState.instance().getActivity().getStatusButton().setClickable(true);
            } else if (action.actionType == GameConstants.ACT_OPEN_ITEM_ACTION_MENU) {
                GameState.instance().setGameDisplayStatus(GameConstants.GAME_DISPLAY_ITEM_MENU);
                GameState.instance().getActivity().getStatusButton().setClickable(true);
            }

        } else if (action.actionType == GameConstants.ACT_CONTINUE_WITH_ADS) {

            Canvas canvas = holder.lockCanvas();
            this.actionLast = action;
            if (canvas == null) {
                GameLog.info("Canvasが" + "Nullのため描画をスキップします");
                return;
            }
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            this.drawMapPlayerMonster(canvas);
            this.drawContinueWithAds(canvas);

            GameLog.info("unlockCanvasAndPost");
            holder.unlockCanvasAndPost(canvas);
        } else if (action.actionType == GameConstants.ACT_RESTART) {

            // Restart draws only the score panel over a cleared surface, with no map behind it.
            Canvas canvas = holder.lockCanvas();
            this.actionLast = action;
            if (canvas == null) {
                GameLog.info("Canvasが" + "Nullのため描画をスキップします");
                return;
            }
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            this.drawScore(canvas, action.msg);

            GameLog.info("unlockCanvasAndPost");
            holder.unlockCanvasAndPost(canvas);

        } else if (action.actionType == GameConstants.ACT_OPEN_SHOP_MENU) {

            // The shop branch passes the whole action on, because drawShopMenu reads its msg and
            // num.
            Canvas canvas = holder.lockCanvas();
            this.actionLast = action;
            if (canvas == null) {
                GameLog.info("Canvasが" + "Nullのため描画をスキップします");
                return;
            }
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            this.drawMapPlayerMonster(canvas);

            this.drawShopMenu(canvas, action);

            GameLog.info("unlockCanvasAndPost");
            holder.unlockCanvasAndPost(canvas);
        } else if (action.actionType == GameConstants.ACT_OPEN_PERSON_MENU) {

            // Villager messages start the hint sound and show action.msg in the message panel.
            Canvas canvas = holder.lockCanvas();

            QuestMusicTask musicTask = new QuestMusicTask(
                    SoundId.Hint
            );
            musicTask.execute();

            this.actionLast = action;
            GameLog.debug("村人メッセージを表示");
            if (canvas == null) {
                GameLog.info("Canvasが" + "Nullのため描画をスキップします");
                return;
            }
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            this.drawMapPlayerMonster(canvas);
            this.drawAntionMsgMenu(canvas, action.msg);

            GameLog.info("unlockCanvasAndPost");
            holder.unlockCanvasAndPost(canvas);
        } else {
            // 近接攻撃
            if (action.actionDetail == GameConstants.ACT_DETAIL_ATK_TO_MONSTER
                    || action.actionDetail == GameConstants.ACT_DETAIL_ATK_TO_PLAYER
                    || action.actionDetail == GameConstants.ACT_DETAIL_FIND_HIDDEN_DOOR
                    || action.actionDetail == GameConstants.ACT_DETAIL_ATK_TO_PLAYER_WITH_KNOCKBACK) {

                // Melee-style actions: finding a hidden door starts a fixed sound, every other
                // melee action starts the sound named by action.str.
                if (action.actionDetail == GameConstants.ACT_DETAIL_FIND_HIDDEN_DOOR) {

                    QuestMusicTask musicTask = new QuestMusicTask(
                            SoundId.AttackToPlayerLight
                    );
                    musicTask.execute();

                } else {

                    // The sound for attacks is taken from the action's str field.
                    QuestMusicTask musicTask = new QuestMusicTask(
                            action.str
                    );
                    musicTask.execute();

                }

                GameLog.info("近接攻撃");
                Coordinate dst = action.dst;
                Coordinate src = action.src;
                Bitmap animeBitmap = action.bitmap;
                // The tile units are read from GameState's quest view controller rather than from
                // this instance's fields.
                int xUnit = GameState.instance().getQuestViewController().charactorReductionRatioX;
                int yUnit = GameState.instance().getQuestViewController().charactorReductionRatioY;

                int dstX = dst.x * xUnit;
                int dstY = dst.y * yUnit;
                int srcX = src.x * xUnit;
                int srcY = src.y * yUnit;

                int dx = dstX - srcX;
                int dy = dstY - srcY;
                GameLog.debug(String.format("[dst x=%d, y=%d][src x=%d, y=%d][diff x=%d, y=%d]", dstX, dstY, srcX, srcY, dx, dy));
                // 攻撃アニメーション用、攻撃元から半マス戻した位置を起点にする
                int outX = srcX - dx / 2;
                int outY = srcY - dy / 2;

                // Four frames: half a tile back from the attacker, halfway to the target, on the
                // target, then back on the attacker. Example with unit 54, src (5,5) and dst
                // (6,5): dx 54, outX 243, then x 243, 297, 324, 270.
                bitmapTileList.add(new BitmapTile(animeBitmap, outX, outY));
                bitmapTileList.add(new BitmapTile(animeBitmap, outX + dx, outY + dy));
                bitmapTileList.add(new BitmapTile(animeBitmap, outX + dx + dx / 2, outY + dy + dy / 2));
                bitmapTileList.add(new BitmapTile(animeBitmap, outX + dx + dx / 2 - dx, outY + dy + dy / 2 - dy));

            } else if (action.actionDetail == GameConstants.ACT_DETAIL_ATK_TO_MONSTER_BY_BOW
                    || action.actionDetail == GameConstants.ACT_DETAIL_ATK_TO_MONSTER_BY_ITEM
                    || action.actionDetail == GameConstants.ACT_DETAIL_THROW_AND_DROP_ITEM
                    || action.actionDetail == GameConstants.ACT_DETAIL_ATK_TO_PLAYER_BY_BREATH
                    || action.actionDetail == GameConstants.ACT_DETAIL_ATK_TO_MONSTER_BY_BREATH
                    || action.actionDetail == GameConstants.ACT_DETAIL_CHANGE_MONSTER
                    ) {

                // Ranged actions pick a bitmap and a distance in tiles from the direction
                // DirectionUtil gives for src to dst; a direction outside 0 to 7 leaves the
                // distance at 0.
                Bitmap animeBitmap = null;
                int animationDistance = 0;

                GameLog.info("遠隔攻撃");
                Coordinate dst = action.dst;
                Coordinate src = action.src;

                // 攻撃元から見た攻撃先の向き
                int place = DirectionUtil.getDirection(src, dst);

                // Both breath actions start the breath sound and use the breath image.
                if (action.actionDetail == GameConstants.ACT_DETAIL_ATK_TO_PLAYER_BY_BREATH
                        || action.actionDetail == GameConstants.ACT_DETAIL_ATK_TO_MONSTER_BY_BREATH) {

                    // bless
                    QuestMusicTask musicTask = new QuestMusicTask(
                            SoundId.AttackToPlayerByBless
                    );
                    musicTask.execute();

                    animeBitmap = ImageCache.instance().breath();
                    // Directions 0 and 4 use the vertical tile gap, 2 and 6 the horizontal gap,
                    // and the diagonals the mean of both; for src (2,2) and dst (5,5) that is (3 +
                    // 3) / 2 = 3.
                    switch (place) {
                        case 0:
                        case 4:
                            animationDistance = Math.abs(dst.y - src.y);
                            break;
                        case 1:
                        case 5:
                            animationDistance
                                    = (Math.abs(dst.x - src.x)
                                    + Math.abs(dst.y - src.y)) / 2;
                            break;
                        case 2:
                        case 6:
                            animationDistance
                                    = Math.abs(dst.x - src.x);
                            break;
                        case 3:
                        case 7:
                            animationDistance
                                    = (Math.abs(dst.x - src.x)
                                    + Math.abs(dst.y - src.y)) / 2;
                            break;
                    }

                } else if (action.actionDetail == GameConstants.ACT_DETAIL_ATK_TO_MONSTER_BY_ITEM
                        || action.actionDetail == GameConstants.ACT_DETAIL_THROW_AND_DROP_ITEM
                        || action.actionDetail == GameConstants.ACT_DETAIL_CHANGE_MONSTER) {
                    // Thrown and dropped items, and the change-monster action, animate the image
                    // of the item's type, which requires action.item to be set.
                    animeBitmap = ImageCache.instance().getBitmapByTip(action.item.getMstItem().getType());

                    switch (place) {
                        case 0:
                        case 4:
                            animationDistance = Math.abs(dst.y - src.y);
                            break;
                        case 1:
                        case 5:
                            animationDistance
                                    = (Math.abs(dst.x - src.x)
                                    + Math.abs(dst.y - src.y)) / 2;
                            break;
                        case 2:
                        case 6:
                            animationDistance
                                    = Math.abs(dst.x - src.x);
                            break;
                        case 3:
                        case 7:
                            animationDistance
                                    = (Math.abs(dst.x - src.x)
                                    + Math.abs(dst.y - src.y)) / 2;
                            break;
                    }
                } else {
                    // 矢
                    switch (place) {
                        // For arrows each direction pair has its own image, so the arrow points
                        // along the flight line.
                        case 0:
                        case 4:
                            animeBitmap = ImageCache.instance().arrowVertical();
                            animationDistance = Math.abs(dst.y - src.y);
                            break;
                        case 1:
                        case 5:
                            animeBitmap = ImageCache.instance().arrowNaname1();
                            animationDistance
                                    = (Math.abs(dst.x - src.x)
                                    + Math.abs(dst.y - src.y)) / 2;
                            break;
                        case 2:
                        case 6:
                            animeBitmap = ImageCache.instance().arrowHorizontal();
                            animationDistance
                                    = Math.abs(dst.x - src.x);
                            break;
                        case 3:
                        case 7:
                            animeBitmap = ImageCache.instance().arrowNaname2();
                            animationDistance
                                    = (Math.abs(dst.x - src.x)
                                    + Math.abs(dst.y - src.y)) / 2;
                            break;
                    }
                }

                // The pixel gap between source and target only supplies the sign of each step; the
                // step length is always one tile.
                int dstX = dst.x * GameState.instance().getQuestViewController().charactorReductionRatioX;
                int dstY = dst.y * GameState.instance().getQuestViewController().charactorReductionRatioY;
                int srcX = src.x * GameState.instance().getQuestViewController().charactorReductionRatioX;
                int srcY = src.y * GameState.instance().getQuestViewController().charactorReductionRatioY;
                int dx = dstX - srcX;
                int dy = dstY - srcY;

                // Each step is -1, 0 or 1 per axis, so the tiles follow a straight or 45-degree
                // line.
                int xStep = dx == 0 ? 0 : dx / Math.abs(dx);
                int yStep = dy == 0 ? 0 : dy / Math.abs(dy);

                // One tile per distance step, starting one cell past the source; example src
                // (2,4), dst (6,4) with distance 4 places tiles at x cells 3, 4, 5 and 6, then a
                // blank tile at cell 6.
                for (int i = 0; i < animationDistance; i++) {
                    srcX += xStep * GameState.instance().getQuestViewController().charactorReductionRatioX;
                    srcY += yStep * GameState.instance().getQuestViewController().charactorReductionRatioY;
                    bitmapTileList.add(new BitmapTile(animeBitmap, srcX, srcY));
                }

                // 最後に空白画像を描画して消す
                bitmapTileList.add(new BitmapTile(ImageCache.instance().blank(), srcX, srcY));

            }
        }

        // 描画実行
        int count = 0;
        // Frames play in list order, and each frame relocks, clears and redraws the whole surface;
        // actions with no tiles draw nothing here.
        for (BitmapTile bT : bitmapTileList) {

            count++;

            // For drops, the item is unequipped if needed, placed on the map at the drop cell and
            // removed from the inventory at index action.num, just before the last frame, so that
            // frame is drawn after the change.
            if (action.dropCoordinate != null) {
                if (count == bitmapTileList.size()) {

                    // 装備中なら、装備を外す
                    if (action.item.isEquiped()) {
                        GameState.instance().getPlayer().removeEquip(action.item);
                    }

                    // アイテムを落下座標に置く
                    GameState.instance().getQuestMap().dumpItem(action.item, action.dropCoordinate.x, action.dropCoordinate.y);

                    // 自身の持ち物から、削除
                    GameState.instance().getInventory().deleteItemByIndex(action.num);

                }
            }
            // Each tile becomes a full frame through draw(BitmapTile, Action).
            draw(bT, action);
            // A 2-millisecond pause separates the frames; the time spent drawing each frame adds
            // to the delay.
            Thread.sleep(2);
        }



    }


}
