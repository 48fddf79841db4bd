/*
 * Prepares the quest screen: applies the saved player name, then takes one of three paths. A map
 * that already has a name resets the field, restarts the game and removes the activity task. A
 * continue loads the saved quest, checks its stats against limits and rebuilds player, inventory,
 * equipment and map from it, while data over the limits is discarded for a fresh map. Any other
 * start clears ad and continue counters and loads a fresh map. The shared ending creates and
 * initialises the view controller, refreshes HP text and draws the compass.
 */
package com.game.sh_crew.pocketrogue.action;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.game.sh_crew.pocketrogue.core.Adventurer;
import com.game.sh_crew.pocketrogue.core.GameEvent;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.GameUtil;
import com.game.sh_crew.pocketrogue.core.InventoryItem;
import com.game.sh_crew.pocketrogue.core.GameLog;
import com.game.sh_crew.pocketrogue.activity.ActivityQuest;
import com.game.sh_crew.pocketrogue.data.ItemKind;
import com.game.sh_crew.pocketrogue.data.PocketRogueQuestDtoDetail;
import com.game.sh_crew.pocketrogue.data.QuestDao;
import com.game.sh_crew.pocketrogue.data.QuestDto;
import com.game.sh_crew.pocketrogue.data.QuestItemsDto;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;
import com.game.sh_crew.pocketrogue.loot.ItemSpawner;
import com.game.sh_crew.pocketrogue.ui.VibrationHelper;

/**
 * クエストロード時の処理
 */
public class QuestLoadAction extends BaseAction {

    @Override
    void execute(GameEvent gameEvent) throws Exception {
        GameLog.start();
        if (! (gameEvent.getActivity() instanceof ActivityQuest)) {
            GameLog.end();
            return;
        }
        ActivityQuest activity = (ActivityQuest)gameEvent.getActivity();

        // プレイヤー設定
        String playerName = PocketRogueDataDao.getPlayerName(activity);
        // A null or empty saved name leaves the player's current name untouched.
        if (playerName != null && ! playerName.isEmpty()) {
            GameState.instance().getPlayer().setName(playerName);
        }
        GameLog.debug(GameState.instance().getQuestMap().getMapName());

        // マップ設定
        if (!GameState.instance().getQuestMap().getMapName().isEmpty()) {
            // This path returns before the shared ending; finishAndRemoveTask closes the activity
            // and drops it from the recent tasks list.
            GameState.instance().initQuestField();
            GameState.instance().restart();
            activity.finishAndRemoveTask();
            return;
        } else if (GameState.instance().isContinue()) {
            // コンティニューの場合
            GameLog.info("コンティニュー");
            QuestDto questDto = QuestDao.loadQuest(activity);
            // Over-limit saves are discarded: counters are zeroed, the save is cleared and a fresh
            // map built, with the ending steps repeated here because this branch returns early.
            if (!isDtoWithinLimits(questDto)) {
                GameState.instance().setAdCount(0);
                GameState.instance().setAdCountTotal(0);                
                GameState.instance().setContinueCount(0);
                GameState.instance().setAdContinued(false);
                QuestDao.clearQuest(activity);
                GameState.instance().getQuestMap().loadMap();
                GameState.instance().createQuestViewController(activity);
                GameState.instance().getQuestViewController().init();
                VibrationHelper.updateHpText();
                GameState.instance().getQuestViewController().drawCompas();
                return;
            }
            // Current HP starts at the saved maximum; the detail JSON below may set it lower.
            GameState.instance().getPlayer().setHpMax(questDto.hp);
            GameState.instance().getPlayer().setHp(questDto.hp);
            GameState.instance().getPlayer().setAtkShort(questDto.atkShort);
            GameState.instance().getPlayer().setAtkLong(questDto.atkLong);
            GameState.instance().getPlayer().setDef(questDto.def);
            GameState.instance().setFloorCount(questDto.floor);
            // SATIETY_MAX is kept only when the detail JSON cannot be read; otherwise the saved satiety
            // replaces it.
            GameState.instance().getPlayer().setSatiety(Adventurer.SATIETY_MAX);
            GameState.instance().getScore().setMonsterScore(questDto.monsterScore);
            GameState.instance().getScore().setKillDragonCount(questDto.dragonKills);
            GameLog.debug("dto.num1=" + questDto.monsterScore);
            // 所持アイテム
            for (QuestItemsDto savedItem : questDto.itemList) {
                ItemKind itemKind = ItemKind.fromString(savedItem.itemId);
                InventoryItem item = ItemSpawner.getInstance().createItem(itemKind);
                item.setEquiped(GameUtil.toBoolean(savedItem.equip));
                GameState.instance().getInventory().addItem(item);
                if (item.isEquiped()) {
                    switch (item.getMstItem().getType()) {
                        case WeaponShort:
                            GameState.instance().getPlayer().setEquipShortRange(item);
                            break;
                        case WeaponLong:
                            GameState.instance().getPlayer().setEquipLongRange(item);
                            break;
                        case Shield:
                            GameState.instance().getPlayer().setEquipShield(item);
                            break;
                        case Ring:
                            GameState.instance().getPlayer().setEquipAccessory(item);
                            break;
                        // Equipped items of any other type stay in the inventory without a slot.
                        default:
                            break;
                    }
                }
            }
            // マップ
            try {
                // Saved counters are copied from the detail JSON and then the continue count is
                // raised by one, so a save holding 2 resumes with 3.
                ObjectMapper mapper = new ObjectMapper();
                PocketRogueQuestDtoDetail questDtoDetail = mapper.readValue(questDto.detailJson, PocketRogueQuestDtoDetail.class);
                GameState.instance().getQuestMap().setMap(questDtoDetail);
                GameState.instance().getPlayer().setHp(questDtoDetail.getCurrentHp());
                GameState.instance().getPlayer().setSatiety(questDtoDetail.getCurrentSatiety());
                GameState.instance().getPlayer().setStatus(questDtoDetail.getStatus());
                GameState.instance().getPlayer().setCureCount(questDtoDetail.getCureCount());
                GameState.instance().setAdCount(questDtoDetail.getAdCount());
                GameState.instance().setAdCountTotal(questDtoDetail.getAdCountTotal());
                GameState.instance().setContinueCount(questDtoDetail.getContinueCount());
                GameState.instance().setAdContinued(questDtoDetail.isAdContinued());
                GameState.instance().incrementContinueCount();
                // A saved current HP of zero or less clears the save and sets up a new field and
                // map, while the counters just restored are kept.
                if (questDtoDetail.getCurrentHp() <= 0) {
                    QuestDao.clearQuest(activity);
                    GameState.instance().initQuestField();
                    GameState.instance().getQuestMap().loadMap();
                }
                // Hard core mode is only switched on here, from the string "true"; a JSON parse
                // failure skips this check.
                if (questDto.hardCoreMode.equals("true")) {
                    GameLog.info("ハードコアモードを設定");
                    GameState.instance().setHardCoreMode(true);
                }
            } catch (Exception ex) {
                // 詳細JSONを読めない場合は古いセーブデータとして扱う
                GameLog.error("古いセーブデータです", ex);
                // Player stats from the DTO and SATIETY_MAX satiety remain, and a fresh map is
                // loaded.
                GameState.instance().getQuestMap().loadMap();
            }
        } else {
            // コンティニュー以外で起動した場合
            GameState.instance().setAdCount(0);
            // Along with the ad count above, total ads, continue count and the ad-continued flag
            // are reset before any stored quest is cleared.
            GameState.instance().setAdCountTotal(0);
            GameState.instance().setContinueCount(0);
            GameState.instance().setAdContinued(false);
            QuestDao.clearQuest(activity);
            GameState.instance().getQuestMap().loadMap();
        }

        // マップを実体化する
        GameState.instance().createQuestViewController(activity);
        // init and drawCompas read the controller back from GameState, so it must be created
        // first.
        GameState.instance().getQuestViewController().init();

        // Runs after all paths have set the player's HP.
        VibrationHelper.updateHpText();

        // コンパス描画
        GameState.instance().getQuestViewController().drawCompas();

        GameLog.end();
    }

    /**
     * Rejects saves with HP over 1000 or with attack short plus attack long plus defence over 500;
     * for example 200 + 200 + 150 = 550 fails, while exactly 1000 HP or a sum of 500 passes.
     */
    private boolean isDtoWithinLimits(QuestDto questDto) {
        if (questDto.hp > 1000) {
            return false;
        }
        if ((questDto.atkShort + questDto.atkLong + questDto.def) > 500) {
            return false;
        }
        return true;
    }

    /**
     * prepare only logs the call.
     */
    @Override
    void prepare(GameEvent gameEvent) throws Exception {
        GameLog.called();
    }

}
