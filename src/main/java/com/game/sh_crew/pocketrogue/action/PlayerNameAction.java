/*
 * Shows the stored player name in the settings screen header, using "Adventurer" when no save data
 * or no name is found; in that case a newly built PocketRogueDto is also saved through the DAO
 * before the header update.
 */
package com.game.sh_crew.pocketrogue.action;

import android.content.ContentValues;

import com.game.sh_crew.pocketrogue.core.GameEvent;
import com.game.sh_crew.pocketrogue.core.GameLog;
import com.game.sh_crew.pocketrogue.activity.ActivitySetting;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;
import com.game.sh_crew.pocketrogue.data.PocketRogueDto;
import com.game.sh_crew.pocketrogue.ui.VibrationHelper;

/**
 * プレイヤー名の表示
 */
public class PlayerNameAction extends BaseAction {

    @Override
    void execute(GameEvent gameEvent) throws Exception {
        GameLog.start();
        if (!(gameEvent.getActivity() instanceof ActivitySetting)) {
            GameLog.end();
            return;
        }
        ActivitySetting activity = (ActivitySetting)gameEvent.getActivity();
        PocketRogueDto dto = PocketRogueDataDao.loadData(activity);
        // Default shown unless a non-null stored name is loaded.
        String name = "Adventurer";
        // A null DTO and a DTO with a null name take the same path.
        if (dto == null || dto.playerName == null) {
            dto = new PocketRogueDto();
            ContentValues cv = new ContentValues();
            cv.put("save", "");
            cv.put("name", "Adventurer");
            PocketRogueDataDao.saveData(activity, dto);
        } else {
            name = dto.playerName;
        }

        // Reached from both branches with whichever name was chosen.
        VibrationHelper.updateHeaderText(activity, name);
        GameLog.end();
    }

    /**
     * prepare only logs the call.
     */
    @Override
    void prepare(GameEvent gameEvent) throws Exception {
        GameLog.called();
    }

}
