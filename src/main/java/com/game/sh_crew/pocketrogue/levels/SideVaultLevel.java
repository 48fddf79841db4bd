package com.game.sh_crew.pocketrogue.levels;

/**
 * A main hall whose east door opens on a short corridor ending at a hidden door into a small side
 * vault of items. The stairs are in the lower hall.
 */
public class SideVaultLevel extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("-------------  -----");
        rows.add("|p..........|  |.*.|");
        rows.add("|...........|  |=.?|");
        // '/' stands in the vault's west wall at column 15 (from 0) and is the vault's only
        // opening. The hall's '+' at column 12 and two '#' lead to it.
        rows.add("|......i....+##/...|");
        rows.add("|...........|  |.!.|");
        rows.add("|...m.......|  -----");
        rows.add("|...........|       ");
        rows.add("|........&..|       ");
        rows.add("------+------       ");
        rows.add("      #             ");
        rows.add("      #######       ");
        rows.add("            #       ");
        rows.add("  ----------+-----  ");
        rows.add("  |..............|  ");
        rows.add("  |..m.......i...|  ");
        rows.add("  |..............|  ");
        rows.add("  |.........m....|  ");
        rows.add("  |...........%..|  ");
        rows.add("  ----------------  ");
        rows.add("                    ");
    }
}
