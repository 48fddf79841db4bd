/*
 * Produces a random 20-by-20 text map of three rooms: one full-height room on a randomly chosen
 * side and two rooms stacked beside it. generate sets each room's bounds and door, and carveRoom
 * draws the rooms in order, collects floor cells into the shared freeCells list and digs each
 * door's corridor until it reaches a drawn cell. placeItems then puts glyphs on cells taken from
 * that list, and the grid is returned as one string per row.
 */
package com.game.sh_crew.pocketrogue.levels;

import com.game.sh_crew.pocketrogue.core.GameUtil;
import com.game.sh_crew.pocketrogue.core.GameLog;
import java.util.ArrayList;
import java.util.List;

public class DungeonGenerator {
    /**
     * The grid is indexed [x][y], so width is its first dimension and each returned string has
     * width characters.
     */
    int width = 20;
    int height = 20;

    /**
     * With width 20 and corridorOffset 2, splitColumn falls in 4..14, which keeps every room at
     * least 4 cells wide, walls included.
     */
    int minRoomWidth = 4;
    int minRoomHeight = 4;

    /**
     * Columns splitColumn and splitColumn+1 stay blank for the side corridor; between the upper
     * and lower rooms only row splitRow stays blank.
     */
    int corridorOffset = 2;

    List<Point2> freeCells = new ArrayList<Point2>();

    /**
     * Inclusive rectangle of a room; doorX and doorY stay -1 when the room has no door.
     */
    public static class Bounds {
        int left;
        int top;
        int right;
        int bottom;

        int doorX = -1;
        int doorY = -1;
        /**
         * Corridor heading: 0 decrements y, 1 increments x, 2 increments y, 3 decrements x, and -1
         * means no corridor.
         */
        int direction = -1;
    }

    public static class Point2 {
        public int x;
        public int y;

        public Point2(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    private String[][] carveRoom(String[][] grid, Bounds bounds) {
        int startX = bounds.left;
        int startY = bounds.top;
        int endX = bounds.right;
        int endY = bounds.bottom;

        for (int y = startY; y <= endY; ++y) {
            for (int x = startX; x <= endX; ++x) {
                String tile = "";
                // This test comes before the wall tests, so the door replaces the wall glyph at
                // its cell.
                if (x == bounds.doorX && y == bounds.doorY) {
                    tile = "+";
                }
                else if (y == startY || y == endY) {
                    tile = "-";
                }
                else if (x == startX || x == endX) {
                    tile = "|";
                }
                else {
                    tile = ".";
                    freeCells.add(new Point2(x, y));
                }

                grid[x][y] = tile;
            }
        }

        int currentX = bounds.doorX;
        int currentY = bounds.doorY;
        GameLog.debug("doorX=" + bounds.doorX + ", doorY=" + bounds.doorY);
        // Each pass steps before it tests, so the door cell itself stays '+'. Blank cells become
        // '#', and the first non-blank cell becomes '+' and ends the walk.
        while (bounds.direction != -1) {
            if (bounds.direction == 0)      { currentY--; }
            else if (bounds.direction == 1) { currentX++; }
            else if (bounds.direction == 2) { currentY++; }
            else if (bounds.direction == 3) { currentX--; }
            GameLog.debug("moveX=" + currentX + ", moveY=" + currentY);
            if (" ".equals(grid[currentX][currentY])) {
                grid[currentX][currentY] = "#";
            }
            else {
                grid[currentX][currentY] = "+";
                return grid;
            }
        }
        return grid;
    }

    /**
     * Places one '%' and one '&', then the '^', 'p', 'i' and 'm' counts, in that order; each
     * picked cell leaves freeCells, so no cell gets two glyphs.
     */
    private String[][] placeItems(String[][] grid) {
        int chestAmount = 1;
        int keyAmount = 1;
        int monsterAmount = GameUtil.getRandomNumber(5) + 1;
        int itemAmount = GameUtil.getRandomNumber(3) + 1;
        int pickupAmount = GameUtil.getRandomNumber(3) + 1;
        int spikeAmount = GameUtil.getRandomNumber(3) + 1;

        while (true) {
            // The removal comes before the count checks, so the final pass that returns also
            // discards a cell; on an empty list ArrayList.remove throws IndexOutOfBoundsException.
            Point2 targetCell = freeCells.remove(GameUtil.getRandomNumZeroStart(freeCells.size()));
            if (chestAmount != 0) {
                grid[targetCell.x][targetCell.y] = "%";
                chestAmount--;
            }
            else if (keyAmount != 0) {
                grid[targetCell.x][targetCell.y] = "&";
                keyAmount--;
            }
            else if (spikeAmount != 0) {
                grid[targetCell.x][targetCell.y] = "^";
                spikeAmount--;
            }
            else if (pickupAmount != 0) {
                grid[targetCell.x][targetCell.y] = "p";
                pickupAmount--;
            }
            else if (itemAmount != 0) {
                grid[targetCell.x][targetCell.y] = "i";
                itemAmount--;
            }
            else if (monsterAmount != 0) {
                grid[targetCell.x][targetCell.y] = "m";
                monsterAmount--;
            }
            else {
                return grid;
            }
        }
    }

    private int randomInRange(int min, int max) {
        GameLog.debug("min=" + min + ", max=" + max);
        // For randomInRange(4, 14) this calls getRandomNumZeroStart(11) and adds 4.
        return min + GameUtil.getRandomNumZeroStart(max - min + 1);
    }

    public List<String> generate() {
        Bounds tallRoom = new Bounds();
        Bounds upperRoom = new Bounds();
        Bounds lowerRoom = new Bounds();

        List<String> level = new ArrayList<String>();

        //большая правая или левая секции
        int splitColumn = randomInRange(
                minRoomWidth,
                width - (corridorOffset + minRoomWidth)
        );
        GameLog.debug("index1=" + splitColumn);
        // Coin flip for the tall room's side. Example with splitColumn 8: the left case gives the
        // tall room x 0..7 and the stacked rooms x 10..19, and the right case gives the tall room
        // x 10..19 and the stacked rooms x 0..7.
        if (GameUtil.getRandomNumZeroStart(2) > 0) {
            tallRoom.left = 0;//левый отступ
            tallRoom.top = 0;
            tallRoom.right = splitColumn - 1;//правый отступ
            tallRoom.bottom = height - 1;
        }
        else {
            tallRoom.left = corridorOffset + splitColumn;
            tallRoom.top = 0;
            tallRoom.right = width - 1;//правый отступ
            tallRoom.bottom = height - 1;
        }

        //На левой/правой секции
        //вторая/третья секции
        int splitRow = randomInRange(
                minRoomHeight,
                height - (corridorOffset + minRoomHeight)
        );
        GameLog.debug("index2=" + splitRow);
        // Recovers the flip, since a right-hand tall room starts at x 6 or more.
        if (tallRoom.left == 0) {
            upperRoom.left = splitColumn + corridorOffset;//левый отступ
            upperRoom.top = 0;
            upperRoom.right = width - 1;//правый отступ
            upperRoom.bottom = splitRow - 1;

            lowerRoom.left = splitColumn + corridorOffset;//левый отступ
            // With splitRow 6, upperRoom covers y 0..5 and lowerRoom starts at y 7.
            lowerRoom.top = splitRow + corridorOffset - 1;
            lowerRoom.right = width - 1;//правый отступ
            lowerRoom.bottom = height - 1;
        } else {
            upperRoom.left = 0;//левый отступ
            upperRoom.top = 0;
            upperRoom.right = splitColumn - 1;//правый отступ
            upperRoom.bottom = splitRow - 1;

            lowerRoom.left = 0;//левый отступ
            lowerRoom.top = splitRow + corridorOffset - 1;
            lowerRoom.right = splitColumn - 1;//правый отступ
            lowerRoom.bottom = height - 1;
        }

        // The door sits on the top wall, away from the corners, and digs upward: with splitRow 6
        // it writes '#' at y 6 and turns upperRoom's bottom wall at y 5 into '+'.
        lowerRoom.doorX = randomInRange(lowerRoom.left + 1, lowerRoom.right - 1);
        lowerRoom.doorY = lowerRoom.top;
        lowerRoom.direction = 0;//вверх

        // The upper door faces the tall room. In the left case with splitColumn 8, the door is at
        // x 10, '#' goes at x 9 and 8, and the tall room's wall at x 7 becomes '+'.
        if (tallRoom.left == 0) {
            upperRoom.doorX = upperRoom.left;
            upperRoom.doorY = randomInRange(upperRoom.top + 1, upperRoom.bottom - 1);
            upperRoom.direction = 3;//влево
        }
        else {
            upperRoom.doorX = upperRoom.right;
            upperRoom.doorY = randomInRange(upperRoom.top + 1, upperRoom.bottom - 1);
            upperRoom.direction = 1;//вправо
        }

        String[][] map = new String[width][height];

        //Начальное заполнение поля
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                map[x][y] = " ";
            }
        }

        // Order matters: each corridor needs its target room drawn first. tallRoom has no door, so
        // it digs nothing.
        carveRoom(map, tallRoom);
        carveRoom(map, upperRoom);
        carveRoom(map, lowerRoom);

        map = placeItems(map);

        StringBuilder entireBuilder = new StringBuilder();
        for (int y = 0; y < height; ++y) {
            StringBuilder rowBuilder = new StringBuilder();
            // The newline precedes each row, so the debug dump begins with a blank line.
            entireBuilder.append("\n");
            for (int x = 0; x < width; ++x) {
                entireBuilder.append(map[x][y]);
                rowBuilder.append(map[x][y]);
            }
            level.add(rowBuilder.toString());
        }
        GameLog.debug(entireBuilder.toString());
        return level;
    }
}
