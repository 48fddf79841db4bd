/*
 * Turns a GameEvent into a fresh ProcessCallback object by looking up the event's EventId in a
 * fixed table of classes and creating an instance of that class reflectively. The constructor
 * fills the table once and afterwards it is only read. createAction builds a new object on every
 * call, so no handler state carries over from one event to the next. Every kind of failure is
 * logged and comes back as null, so callers must check the result.
 */
package com.game.sh_crew.pocketrogue.loot;

import com.game.sh_crew.pocketrogue.PocketRogueApplication;
import com.game.sh_crew.pocketrogue.action.BgmToggleAction;
import com.game.sh_crew.pocketrogue.action.InformationToggleAction;
import com.game.sh_crew.pocketrogue.action.LayoutToggleAction;
import com.game.sh_crew.pocketrogue.action.MessageSpeedAction;
import com.game.sh_crew.pocketrogue.action.PlayerNameAction;
import com.game.sh_crew.pocketrogue.action.PrivacyPolicyAction;
import com.game.sh_crew.pocketrogue.action.QuestLoadAction;
import com.game.sh_crew.pocketrogue.core.EventId;
import com.game.sh_crew.pocketrogue.core.GameEvent;
import com.game.sh_crew.pocketrogue.core.GameLog;
import com.game.sh_crew.pocketrogue.core.ProcessCallback;
import com.game.sh_crew.pocketrogue.handler.ActionOnceHandler;
import com.game.sh_crew.pocketrogue.handler.AttackLongRangeHandler;
import com.game.sh_crew.pocketrogue.handler.AttackShortRangeHandler;
import com.game.sh_crew.pocketrogue.handler.CancelHandler;
import com.game.sh_crew.pocketrogue.handler.ConfirmActionHandler;
import com.game.sh_crew.pocketrogue.handler.CountrySelectHandler;
import com.game.sh_crew.pocketrogue.handler.LocaleSelectHandler;
import com.game.sh_crew.pocketrogue.handler.MoveHandler;
import com.game.sh_crew.pocketrogue.handler.NameInputHandler;
import com.game.sh_crew.pocketrogue.handler.RewardContinueHandler;

import java.util.HashMap;
import java.util.Map;

public class ActionFactory {
    /**
     * Holds raw Class values, so the compiler does not tie an entry to ProcessCallback. Each
     * mapped class needs a public no-argument constructor and must implement ProcessCallback, or
     * createAction logs the failure and returns null.
     */
    private Map<EventId, Class> actionClasses;

    /**
     * Each EventId is put once. Putting the same id again would replace the earlier class, and any
     * EventId left out here makes createAction return null for that event.
     */
    public ActionFactory() {
        actionClasses = new HashMap<>();
        actionClasses.put(EventId.DISPLAY_QUEST, QuestLoadAction.class);
        actionClasses.put(EventId.CLICK_QUEST_NEXT_MSG, ActionOnceHandler.class);
        actionClasses.put(EventId.CLICK_QUEST_MOVE, MoveHandler.class);
        actionClasses.put(EventId.CLICK_QUEST_ATTACK_SHORT_RANGE, AttackShortRangeHandler.class);
        actionClasses.put(EventId.CLICK_QUEST_ATTACK_LONG_RANGE, AttackLongRangeHandler.class);
        actionClasses.put(EventId.CLICK_QUEST_CHANGE_DIRECTION, CancelHandler.class);
        actionClasses.put(EventId.CLICK_QUEST_STATUS, ConfirmActionHandler.class);
        actionClasses.put(EventId.CLICK_QUEST_AD_EXIT, RewardContinueHandler.class);
        actionClasses.put(EventId.DISPLAY_SETTING, PlayerNameAction.class);
        actionClasses.put(EventId.CLICK_SETTING_COL1, NameInputHandler.class);
        actionClasses.put(EventId.CLICK_SETTING_COL2, LocaleSelectHandler.class);
        actionClasses.put(EventId.CLICK_SETTING_COL3, CountrySelectHandler.class);
        actionClasses.put(EventId.CLICK_SETTING_COL4, BgmToggleAction.class);
        actionClasses.put(EventId.CLICK_SETTING_COL5, LayoutToggleAction.class);
        actionClasses.put(EventId.CLICK_SETTING_COL6, MessageSpeedAction.class);
        actionClasses.put(EventId.CLICK_SETTING_COL7, PrivacyPolicyAction.class);
        actionClasses.put(EventId.CLICK_SETTING_COL8, InformationToggleAction.class);
    }

    /**
     * The shared instance comes from the application's getActionFactory, so it exists only once
     * the application object is set up.
     */
    public static ActionFactory getInstance() {
        return PocketRogueApplication.getInstance().getActionFactory();
    }

    /**
     * Looks up the class, logs the event's explanation with the class's simple name, then creates
     * an instance with newInstance and casts it. An unmapped id leaves klass null, so
     * getSimpleName throws NullPointerException before any object is made. That case, a null
     * event, a constructor that throws and a failed cast all land in the catch block, so the
     * method returns null.
     */
    public ProcessCallback createAction(GameEvent event) {
        ProcessCallback result = null;
        try {
            Class klass = actionClasses.get(event.getEventId());
            GameLog.info(String.format("処理クラス生成. action=%s, class=%s", event.getEventId().getExplain(), klass.getSimpleName()));
            result = (ProcessCallback) klass.newInstance();
        } catch (Exception e) {
            GameLog.error("インスタンス生成失敗", e);
        }

        return result;
    }
}
