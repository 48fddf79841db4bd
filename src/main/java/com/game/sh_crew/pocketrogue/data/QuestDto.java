/*
 * Snapshot of a quest in progress, saved through QuestDao as encrypted JSON. The Adventurer
 * constructor gathers the hero's base stats, the floor, the inventory, score counters and a JSON
 * detail object built from the shared GameState. toEncryptedJson serializes all public fields with
 * Jackson and encrypts the text, and fromEncryptedJson reverses both steps. Each conversion logs a
 * failure and returns a fallback instead of throwing.
 */
package com.game.sh_crew.pocketrogue.data;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.game.sh_crew.pocketrogue.core.Adventurer;
import com.game.sh_crew.pocketrogue.core.AesCrypto;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.GameUtil;
import com.game.sh_crew.pocketrogue.core.InventoryItem;
import com.game.sh_crew.pocketrogue.core.GameLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Jackson reads and writes the public fields, and readValue uses the no-argument constructor to
 * create instances.
 */
public class QuestDto {

    /**
     * 主人公最大HP（初期値-1）
     */
    public int hp = -1;
    /**
     * 主人公攻撃力（装備除く）
     */
    public int atkShort;
    /**
     * Base long-range attack, taken with equipment removed, just like atkShort.
     */
    public int atkLong;

    /**
     * 主人公防御力（装備除く）
     */
    public int def;

    /**
     * 現在の階
     */
    public int floor;

    /**
     * カウント
     */
    public int count;

    /**
     * 数値1
     */
    public int monsterScore;

    /**
     * 数値2
     */
    public int dragonKills;

    /**
     * 文字列1
     */
    public String detailJson;

    /**
     * 文字列2
     */
    public String hardCoreMode;

    /**
     * セーブデータ（str3）
     */
    public String savedData;

    /**
     * インベントリ1アイテム分が格納されるリスト。
     */
    public List<QuestItemsDto> itemList = new ArrayList<>();

    /**
     * 暗号化JSON -> DTO
     */
    public static QuestDto fromEncryptedJson(String json) {
        // Starting from a default instance means a failed decrypt or parse returns hp -1 and an
        // empty itemList instead of null.
        QuestDto dto = new QuestDto();
        ObjectMapper mapper = new ObjectMapper();
        try {
            // Decryption must use the same key string as toEncryptedJson; by default ObjectMapper
            // fails on JSON properties that QuestDto lacks, and that failure lands in the catch.
            dto = mapper.readValue(AesCrypto.decrypt("SAVE_DATA_KEY_PLACEHOLDER", json), QuestDto.class);
        } catch (Exception e) {
            GameLog.error("ハッシュ化失敗", e);
        }
        return dto;
    }

    /**
     * DTO -> 暗号化JSON
     */
    public static String toEncryptedJson(QuestDto dto) {
        ObjectMapper mapper = new ObjectMapper();
        // Stays empty if serialization throws, and QuestDao.loadQuest treats a stored empty string
        // as no saved quest.
        String json = "";
        try {
            // Every public field, including savedData and the nested itemList, goes into the JSON.
            json = mapper.writeValueAsString(dto);
            json = AesCrypto.encrypt("SAVE_DATA_KEY_PLACEHOLDER", json);
        } catch (Exception e) {
            GameLog.error("ハッシュ化失敗", e);
        }
        return json;
    }

    @Override
    public String toString() {
        return "PocketRogueQuestDto(hp=" + hp + ", atkShort=" + atkShort + ", atkLong=" + atkLong + ", def=" + def + ", floor=" + floor
                + ", count=" + count + ", num1=" + monsterScore + ", num2=" + dragonKills
                + ", str1=" + detailJson + ", str2=" + hardCoreMode + ", str3=" + savedData
                + ", itemList=" + itemList + ")";
    }

    /**
     * Jackson needs this constructor during fromEncryptedJson, and it also builds the empty
     * fallbacks.
     */
    public QuestDto() {
    }

    /**
     * クエスト状況に応じたデータの新規取り込み
     *
     * @param pHero 主人公
     */
    public QuestDto(Adventurer pHero) {

        // 装備当該インスタンスが空の場合がある点に注意
        InventoryItem shortRangeAttack = pHero.getEquipShortRange();
        InventoryItem longRangeAttack = pHero.getEquipLongRange();
        InventoryItem shield = pHero.getEquipShield();
        InventoryItem accessory = pHero.getEquipAccessory();

        // 性能を加味しない本来のATK・DEFを算出する処理
        if (shortRangeAttack != null) {
            // Each equipped piece is taken off so that the getters below return stats without
            // equipment bonuses; this changes pHero until the pieces are put back.
            pHero.removeEquip(shortRangeAttack);
        }
        if (longRangeAttack != null) {
            pHero.removeEquip(longRangeAttack);
        }
        if (shield != null) {
            pHero.removeEquip(shield);
        }
        if (accessory != null) {
            pHero.removeEquip(accessory);
        }

        // hp stores the maximum HP; current HP goes into the detail JSON instead.
        this.hp = pHero.getHpMax();
        this.atkShort = pHero.getAtkShort();
        this.atkLong = pHero.getAtkLong();
        this.def = pHero.getDef();
        this.floor = GameState.instance().getFloorCount();
        this.count = 0;

        // 外した装備を元に戻す処理
        if (shortRangeAttack != null) {
            // Each piece goes back into the slot it came from, so the hero ends up wearing the
            // same equipment as before the snapshot.
            pHero.setEquipShortRange(shortRangeAttack);
        }
        if (longRangeAttack != null) {
            pHero.setEquipLongRange(longRangeAttack);
        }
        if (shield != null) {
            pHero.setEquipShield(shield);
        }
        if (accessory != null) {
            pHero.setEquipAccessory(accessory);
        }

        // インベントリ追加
        List<InventoryItem> inventoryItems = GameState.instance().getInventory().getItemList();
        // One QuestItemsDto per inventory entry, in inventory order; only itemId and the equipped
        // flag, converted to a number by GameUtil.toNumber, are filled in.
        for (InventoryItem inventoryItem : inventoryItems) {
            QuestItemsDto questItemsDto = new QuestItemsDto();
            questItemsDto.itemId = inventoryItem.getMstItem().getItemId().toString();
            questItemsDto.equip = GameUtil.toNumber(inventoryItem.isEquiped());
            this.itemList.add(questItemsDto);
        }

        // モンスター討伐スコア
        this.monsterScore = GameState.instance().getScore().getMonsterScore();
        // 討伐したドラゴン数
        this.dragonKills = GameState.instance().getScore().getKillDragonCount();

        // QuestMap等の詳細情報
        PocketRogueQuestDtoDetail pocketRogueQuestDtoDetail = new PocketRogueQuestDtoDetail(
                GameState.instance().getQuestMap().getMapName(),
                GameState.instance().getQuestMap().getMap(),
                GameState.instance().getQuestMap().getCharactorMap(),
                GameState.instance().getQuestMap().getItemMap(),
                GameState.instance().getQuestMap().getDisplayMap(),
                GameState.instance().getQuestMap().getTrapMap(),
                GameState.instance().getPlayer().getHp(),
                GameState.instance().getPlayer().getSatiety(),
                GameState.instance().getPlayer().getStatus(),
                GameState.instance().getPlayer().getCureCount(),
                GameState.instance().getAdCount(),
                GameState.instance().getAdCountTotal(),
                GameState.instance().getContinueCount(),
                GameState.instance().isAdContinued()
        );
        // The detail object is serialized on its own, so detailJson holds a JSON string nested
        // inside the outer JSON.
        ObjectMapper mapper = new ObjectMapper();
        // Jsonに変換
        try {
            // If this fails, detailJson stays null and the rest of the snapshot is still built.
            this.detailJson = mapper.writeValueAsString(pocketRogueQuestDtoDetail);
        } catch (JsonProcessingException e) {
            GameLog.error("シリアライズ失敗", e);
        }
        // The hard-core flag is stored as text produced by String.valueOf.
        this.hardCoreMode = String.valueOf(GameState.instance().isHardCoreMode());
    }
}
