package com.game.sh_crew.pocketrogue.levels;

/**
 * A cellar of six small storerooms full of food, drink and vermin on both sides of a low passage,
 * with the stairs room below.
 */
public class CellarLevel extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("------ ------ ------");
        rows.add("|:..:| |....| |!.:.|");
        rows.add("|..m.| |:.:.| |..m.|");
        rows.add("|:...| |..p.| |.i..|");
        rows.add("|..:.| |....| |:...|");
        rows.add("---+-- ---+-- --+---");
        rows.add("   #      #     #   ");
        // Row 7's passage spans columns 3 to 16 and joins all six storeroom doors, at columns 3,
        // 10 and 16 of rows 5 and 9.
        rows.add("   ##############   ");
        rows.add("   #      #     #   ");
        rows.add("---+-- ---+-- --+---");
        rows.add("|!..:| |....| |..:.|");
        rows.add("|.m..| |.^^.| |m...|");
        rows.add("|..:.| |.i..| |..:.|");
        rows.add("|:..m| |..:.| |.!..|");
        // The lower room is reached only through this door of the middle south storeroom.
        rows.add("------ ---+-- ------");
        rows.add("          #         ");
        rows.add("    ------+-----    ");
        rows.add("    |.%....&..m|    ");
        rows.add("    |..........|    ");
        rows.add("    ------------    ");
        // Difficulty 10 keeps this layout off floors 1 to 9.
        difficulty = 10;
    }
}
