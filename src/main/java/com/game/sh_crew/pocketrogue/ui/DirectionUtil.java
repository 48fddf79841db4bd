/*
 * Maps the offset between two grid coordinates to one of eight compass-style direction codes,
 * using only the sign of each axis difference.
 */
package com.game.sh_crew.pocketrogue.ui;

import com.game.sh_crew.pocketrogue.core.Coordinate;
import com.game.sh_crew.pocketrogue.core.GameLog;

public class DirectionUtil
{

    // Returns 0-7 going round clockwise from (0, -1) towards +x; -1 if both points coincide.
    public static int getDirection(Coordinate from, Coordinate to)
    {
        // Only the signs of x and y matter, so a target at (+5, +1) gives 3 just like (+1, +1);
        // any non-axial offset counts as diagonal.
        int x = to.x - from.x;
        int y = to.y - from.y;

        if (x > 0 && y > 0)
            return 3;
        else if (x > 0 && y == 0)
            return 2;
        else if (x > 0 && y < 0)
            return 1;
        else if (x == 0 && y > 0)
            return 4;
        else if (x == 0 && y == 0)
            GameLog.error("プレイヤーとモンスターの座標が同一です");
        else if (x == 0 && y < 0)
            return 0;
        else if (x < 0 && y > 0)
            return 5;
        else if (x < 0 && y == 0)
            return 6;
        else if (x < 0 && y < 0)
            return 7;

        // Reached only when both differences are zero, after the error has been logged.
        return -1;
    }
}
