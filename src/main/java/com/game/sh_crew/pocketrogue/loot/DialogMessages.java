/*
 * Supplies the text that person and tutorial tiles show, keyed by the tile's TileType symbol. The
 * constructor reads every string resource once into five maps stored under keys 0 to 4. Keys 0 to
 * 3 are floor bands for person tiles, and key 4 is the tutorial set. getMessage picks the band
 * from GameState's current floor count, while getTutorial always reads key 4, so the same person
 * symbol can give a different line as the floor count rises.
 */
package com.game.sh_crew.pocketrogue.loot;

import android.content.Context;

import com.game.sh_crew.pocketrogue.PocketRogueApplication;
import com.game.sh_crew.pocketrogue.R;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.data.TileType;

import java.util.HashMap;
import java.util.Map;

public class DialogMessages {
    /**
     * Maps a band index to a map from TileType symbol to text that is already resolved. Only the
     * constructor writes to it.
     */
    private Map<Integer,Map<String,String>> messagesByLevel;

    /**
     * The shared instance is whatever the application object returns from getDialogMessages, so this
     * class is not a self-contained singleton and needs the application to be created first.
     */
    public static DialogMessages getInstance() {
        return PocketRogueApplication.getInstance().getDialogMessages();
    }

    /**
     * The texts are resolved here through the given Context, so they stay in the language that
     * context had at construction time until a new instance is built.
     */
    public DialogMessages(Context context) {
        messagesByLevel = new HashMap<>();

        // Person1 to Person3 keep the same three strings in every band. Only Person4 and Person5
        // change from band to band.
        Map<String,String> msgLv0 = new HashMap<>();
        msgLv0.put(TileType.Person1.getSymbol(),context.getString(R.string.person_msg_000));
        msgLv0.put(TileType.Person2.getSymbol(),context.getString(R.string.person_msg_001));
        msgLv0.put(TileType.Person3.getSymbol(),context.getString(R.string.person_msg_002));
        msgLv0.put(TileType.Person4.getSymbol(),context.getString(R.string.person_msg_003));
        msgLv0.put(TileType.Person5.getSymbol(),context.getString(R.string.person_msg_004));
        messagesByLevel.put(0,msgLv0);

        Map<String,String> msgLv1 = new HashMap<>();
        msgLv1.put(TileType.Person1.getSymbol(),context.getString(R.string.person_msg_000));
        msgLv1.put(TileType.Person2.getSymbol(),context.getString(R.string.person_msg_001));
        msgLv1.put(TileType.Person3.getSymbol(),context.getString(R.string.person_msg_002));
        msgLv1.put(TileType.Person4.getSymbol(),context.getString(R.string.person_msg_013));
        msgLv1.put(TileType.Person5.getSymbol(),context.getString(R.string.person_msg_014));
        messagesByLevel.put(1,msgLv1);

        Map<String,String> msgLv2 = new HashMap<>();
        msgLv2.put(TileType.Person1.getSymbol(),context.getString(R.string.person_msg_000));
        msgLv2.put(TileType.Person2.getSymbol(),context.getString(R.string.person_msg_001));
        msgLv2.put(TileType.Person3.getSymbol(),context.getString(R.string.person_msg_002));
        msgLv2.put(TileType.Person4.getSymbol(),context.getString(R.string.person_msg_023));
        msgLv2.put(TileType.Person5.getSymbol(),context.getString(R.string.person_msg_024));
        messagesByLevel.put(2,msgLv2);

        Map<String,String> msgLv3 = new HashMap<>();
        msgLv3.put(TileType.Person1.getSymbol(),context.getString(R.string.person_msg_000));
        msgLv3.put(TileType.Person2.getSymbol(),context.getString(R.string.person_msg_001));
        msgLv3.put(TileType.Person3.getSymbol(),context.getString(R.string.person_msg_002));
        msgLv3.put(TileType.Person4.getSymbol(),context.getString(R.string.person_msg_033));
        msgLv3.put(TileType.Person5.getSymbol(),context.getString(R.string.person_msg_034));
        messagesByLevel.put(3,msgLv3);

        // Index 4 holds the tutorial texts rather than a floor level
        Map<String,String> tutorial = new HashMap<>();
        tutorial.put(TileType.Tutorial0.getSymbol(),context.getString(R.string.tutorial_000));
        tutorial.put(TileType.Tutorial1.getSymbol(),context.getString(R.string.tutorial_001));
        tutorial.put(TileType.Tutorial2.getSymbol(),context.getString(R.string.tutorial_002));
        tutorial.put(TileType.Tutorial3.getSymbol(),context.getString(R.string.tutorial_003));
        tutorial.put(TileType.Tutorial4.getSymbol(),context.getString(R.string.tutorial_004));
        tutorial.put(TileType.Tutorial5.getSymbol(),context.getString(R.string.tutorial_005));
        tutorial.put(TileType.Tutorial6.getSymbol(),context.getString(R.string.tutorial_006));
        tutorial.put(TileType.Tutorial7.getSymbol(),context.getString(R.string.tutorial_007));
        tutorial.put(TileType.Tutorial8.getSymbol(),context.getString(R.string.tutorial_008));
        tutorial.put(TileType.Tutorial9.getSymbol(),context.getString(R.string.tutorial_009));
        tutorial.put(TileType.Tutoriala.getSymbol(),context.getString(R.string.tutorial_00a));
        tutorial.put(TileType.Tutorialb.getSymbol(),context.getString(R.string.tutorial_00b));
        tutorial.put(TileType.Tutorialc.getSymbol(),context.getString(R.string.tutorial_00c));
        tutorial.put(TileType.Tutoriald.getSymbol(),context.getString(R.string.tutorial_00d));
        tutorial.put(TileType.Tutoriale.getSymbol(),context.getString(R.string.tutorial_00e));
        tutorial.put(TileType.Tutorialf.getSymbol(),context.getString(R.string.tutorial_00f));
        messagesByLevel.put(4,tutorial);

    }
    /**
     * Bands are ten floors wide: floors 0 to 9 give band 0, 10 to 19 band 1, 20 to 29 band 2, and
     * 30 or more stay in band 3. For example, a floor count of 25 fails the first two tests and
     * passes floorCount < 30, so band 2 is used and Person4 gets person_msg_023. A negative count
     * falls into band 0.
     */
    public String getMessage(String key) {
        int level;
        int floorCount = GameState.instance().getFloorCount();
        if (floorCount < 10) {
            level = 0;
        }else if (floorCount < 20) {
            level = 1;
        }else if (floorCount < 30) {
            level = 2;
        }else {
            level = 3;
        }

        // A key that is not in the band's map, such as a tutorial symbol, returns null rather than
        // the placeholder. The placeholder is returned only when no map is stored for the band.
        if (messagesByLevel.get(level) != null) {
            return messagesByLevel.get(level).get(key);

        }
        return "……";
    }


    /**
     * Ignores the floor count. A symbol missing from the tutorial map returns null.
     */
    public String getTutorial(String key) {
        if (messagesByLevel.get(4) != null) {
            return messagesByLevel.get(4).get(key);
        }
        return "……";
    }

}
