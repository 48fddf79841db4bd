/*
 * Models the player character: starting stats, the four equipment slots, hunger and step healing,
 * food and potion effects, and random stat growth. Equipment bonuses are folded straight into the
 * inherited atkShort, atkLong and def fields when a slot is set or cleared, and the get*Origin
 * methods subtract them back out. hungry is the per-step hook: it drains satiety by an amount that
 * depends on the equipped gear, heals on a cycle while fed, and costs HP while starving. drink and
 * eat apply an item's effect, always remove the inventory's current item, and return the message
 * to show. Shared game state, messages and the floor number come from the GameState singleton.
 */
package com.game.sh_crew.pocketrogue.core;

import com.game.sh_crew.pocketrogue.R;
import com.game.sh_crew.pocketrogue.data.ItemKind;
import com.game.sh_crew.pocketrogue.data.TileType;
import com.game.sh_crew.pocketrogue.levels.TwinRoomVault;

public class Adventurer extends Creature {

    /**満腹度MAX*/
    public static final int SATIETY_MAX = 10000;

    /**装備：近接*/
    private InventoryItem equipShortRange;

    /**装備：遠隔*/
    private InventoryItem equipLongRange;

    /**装備：防具*/
    private InventoryItem equipShield;

    /**装備：アクセサリー*/
    private InventoryItem equipAccessory;

    /**満腹度*/
    private int satiety = SATIETY_MAX;

    /**HP回復までのカウント*/
    private int healCycleCount = 0;

    //ゲーム開始時のキャラクタステータスを返す
    public Adventurer() {
        this.name = "Adventurer";
        this.x = 5;
        this.y = 16;
        this.tip = TileType.Player;
        this.hp = 20;
        this.hpMax = 20;
        this.atkShort = 5;
        this.atkLong = 1;
        this.def = 5;
        //15回ランダムに能力値を成長させる
        int  total = 15;
        // Each of the 15 draws raises exactly one stat by 1, so the four stats together gain 15
        // points over the fixed base values.
        for(int i = total; i > 0 ; i--){
            int type = GameUtil.getRandomNumZeroStart(5);
            switch(type){
                case 0://定值：近接攻撃力成长
                    this.atkShort++;
                    break;
                case 1://定值：远隔攻撃力成长
                    this.atkLong++;
                    break;
                case 2://定值：防御力成长
                    this.def++;
                    break;
                // Any draw other than 0, 1 or 2 lands here, so HP is the most likely stat to grow.
                default: //定值：hp成长
                    this.hp++;
                    // hp and hpMax both start at 20 and only this branch changes them, so copying
                    // hp keeps the character at full health.
                    this.hpMax = this.hp;
                    break;
            }
        }
    }

    public InventoryItem getEquipAccessory() {
        return equipAccessory;
    }
    public InventoryItem getEquipLongRange() {
        return equipLongRange;
    }
    public InventoryItem getEquipShield() {
        return equipShield;
    }
    public InventoryItem getEquipShortRange() {
        return equipShortRange;
    }
    public int getSatiety() {
        return satiety;
    }

    public int getAtkLongOrigin(){
        if(this.equipLongRange != null){
            // atkLong holds the weapon bonus added by setEquipLongRange, so subtracting it gives
            // the bare stat; for example, atkLong 9 with a weapon of atk 4 gives 5.
            return this.atkLong - this.equipLongRange.getMstItem().getAtk();
        }else{
            return this.atkLong;
        }
    }

    public int getAtkShortOrigin(){
        if(this.equipShortRange != null){
            // Mirrors getAtkLongOrigin for the melee weapon, removing the atk that
            // setEquipShortRange added.
            return this.atkShort - this.equipShortRange.getMstItem().getAtk();
        }else{
            return this.atkShort;
        }
    }
    public int getDefOrigin(){
        // Starts from def with gear included and removes the shield's def and the melee weapon's
        // def, because setEquipShield and setEquipShortRange both add def.
        int def = this.def;
        if(this.equipShield != null){
            def -= this.equipShield.getMstItem().getDef();
        }
        if(this.equipShortRange != null){
            def -= this.equipShortRange.getMstItem().getDef();
        }
        return def;
    }


    public String getStatusText(){
        String status;
        //疲労による能力低下の処理を反映させる
        if((StatusEffect.ok == this.status) && (this.getTiredCount() > 15)){
            status = StatusEffect.tiredness.getName();
        }else{
            status = this.status.getName();
        }
        //負の値は０表記にする
        int atkShortViewvalue = 0;
        int atkLongViewvalue = 0;
        int defViewvalue = 0;
        // Each getter is called twice; the first call only decides whether the value is positive,
        // so zero or negative stats display as 0.
        if(0 < this.getAtkShortWithStatus()){
            atkShortViewvalue = this.getAtkShortWithStatus();
        }
        if(0 < this.getAtkLongWithStatus()){
            atkLongViewvalue = this.getAtkLongWithStatus();
        }
        if(0 < this.getDefWithStatus()){
            defViewvalue = this.getDefWithStatus();
        }

        //ロシア対応
        if(GameState.instance().getLocale().toString().equals("ru_RU") == true){
            // Builds the status line from a fixed format string instead of the string resource,
            // passing each number through GameUtil.toZenkaku, with the same eight values in the
            // same order as the resource branch.
            return String.format("\uff28\uff30\uff1a%s\uff0f%s \uff08%s\uff09\u0421\u044b\u0442\u043e\u0441\u0442\u044c\uff1a%3s\uff05 %s\uff26\n\uff2d\uff45\uff2c\uff45\uff45\uff1a%3s \uff32\uff41\uff4e\uff47\uff45\uff44\uff1a%3s \uff24\uff45\uff46\uff45\uff4e\uff43\uff45\uff1a%3s",
                    GameUtil.toZenkaku(this.hp),
                    GameUtil.toZenkaku(this.hpMax),
                    status,
                    GameUtil.toZenkaku(this.getSatiety() / 100),
                    GameUtil.toZenkaku(GameState.instance().getFloorCount()),
                    GameUtil.toZenkaku(atkShortViewvalue),
                    GameUtil.toZenkaku(atkLongViewvalue),
                    GameUtil.toZenkaku(defViewvalue));
        }else{
            // Satiety is divided by 100 to show a percentage, for example 7350 shows as 73.
            return (GameState.instance().getActivity().getString(R.string.status,
                    this.hp,
                    this.hpMax,
                    status,
                    this.getSatiety() / 100,
                    GameState.instance().getFloorCount(),
                    atkShortViewvalue,
                    atkLongViewvalue,
                    defViewvalue));
        }
    }

    /**
     * A courage accessory guards every time; otherwise a 50% roll is made before the gear is
     * checked, and it is made even when nothing is equipped.
     */
    public boolean isEquipGuardAll(){
        if((this.equipAccessory != null)){
            if(this.equipAccessory.getMstItem().getTrait() == ItemTrait.courage){
                return true;
            }
        }
        //ランダムとする
        if(GameUtil.getRandomNumZeroStart(100) < 50){
            return false;
        }
        // After the roll passes, a shield or an accessory with guardAll or guardAllAndItem grants
        // the guard.
        if((this.equipShield != null)){
            if(this.equipShield.getMstItem().getTrait() == ItemTrait.guardAll){
                return true;
            }
            if(this.equipShield.getMstItem().getTrait() == ItemTrait.guardAllAndItem){
                return true;
            }
        }
        if((this.equipAccessory != null)){
            if(this.equipAccessory.getMstItem().getTrait() == ItemTrait.guardAll){
                return true;
            }
            if(this.equipAccessory.getMstItem().getTrait() == ItemTrait.guardAllAndItem){
                return true;
            }
        }
        return false;
    }

    /**
     * A shield with guardFreezeAndSleep always protects; accessories only help after the 50% roll,
     * and only with guardAll or guardAllAndItem, so a shield with guardAll does not count here.
     */
    public boolean isEquipGuardFreezeAndSleep(){
        if((this.equipShield != null)){
            if(this.equipShield.getMstItem().getTrait() == ItemTrait.guardFreezeAndSleep){
                return true;
            }
        }
        //ランダムとする
        if(GameUtil.getRandomNumZeroStart(100) < 50){
            return false;
        }
        if((this.equipAccessory != null)){
            if(this.equipAccessory.getMstItem().getTrait() == ItemTrait.guardAll){
                return true;
            }
            if(this.equipAccessory.getMstItem().getTrait() == ItemTrait.guardAllAndItem){
                return true;
            }
        }
        return false;
    }

    /**
     * Only the accessory slot is checked, and the check is not randomised.
     */
    public boolean isEquipGuardBreath(){
        if((this.equipAccessory != null)){
            if(this.equipAccessory.getMstItem().getTrait() == ItemTrait.guardBreath){
                return true;
            }
        }
        return false;
    }

    /**
     * Either the shield or the melee weapon can carry guardItem or guardAllAndItem, and no random
     * roll is involved.
     */
    public boolean isEquipGuardItem(){
        if((this.equipShield != null)){
            if((this.equipShield.getMstItem().getTrait() == ItemTrait.guardItem)
                    ||(this.equipShield.getMstItem().getTrait() == ItemTrait.guardAllAndItem)){
                return true;
            }
        }
        if((this.equipShortRange != null)){
            if((this.equipShortRange.getMstItem().getTrait() == ItemTrait.guardItem)
                    ||(this.equipShortRange.getMstItem().getTrait() == ItemTrait.guardAllAndItem)){
                return true;
            }
        }
        return false;
    }

    /**
     * 装備による満腹度の減少量計算
     * @return
     */
    private int getTiredCount(){
        int result = 0;
        //装備による変化を追加する
        if(this.equipShortRange != null){
            if(this.equipShortRange.getMstItem().getTrait() == ItemTrait.heavy){
                result += 12;
            }else if(this.equipShortRange.getMstItem().getTrait() == ItemTrait.light){
                result += 7;
            }else{
                result += 9;
            }
        }else{
            result += 6;
        }
        // An empty ranged or shield slot adds nothing, while an equipped one adds 6, 1 or 3. For
        // example, a normal sword (9), a light bow (1) and a normal shield (3) cost 13, so a full
        // stomach of 10000 empties in 770 steps.
        if(this.equipLongRange != null){
            if(this.equipLongRange.getMstItem().getTrait() == ItemTrait.heavy){
                result += 6;
            }
            else if(this.equipLongRange.getMstItem().getTrait() == ItemTrait.light){
                result += 1;
            }else{
                result += 3;
            }
        }
        if(this.equipShield != null){
            if(this.equipShield.getMstItem().getTrait() == ItemTrait.heavy){
                result += 6;
            }
            else if(this.equipShield.getMstItem().getTrait() == ItemTrait.light){
                result += 1;
            }else{
                result += 3;
            }
        }
        return result;
    }

    /**
     * Number of fed steps between regenerations; a healing accessory lowers the threshold to 3.
     */
    private static final int HEAL_CYCLE_COUNT_MAX = 10; //基本１０回の移動でＨＰが回復する

    /**
     * 満腹度を減少させ、一定回数ごとにHPを回復する
     */
    public void hungry(){
        //特定のマップでは満腹度を減少させない
        if(isNoHungry()){
            //満腹度の操作は処理しない
            return;
        }
        //満腹度（SATIETY)を減少させる
        int iFatigue = getTiredCount();
        //装備による満腹度減少を防ぐ
        if((this.equipAccessory != null)){
            // A satiety accessory replaces the gear-based cost with a flat 3, whatever is
            // equipped; 10000 then lasts 3334 steps.
            if(this.equipAccessory.getMstItem().getTrait() == ItemTrait.satiety){
                iFatigue = 3;
            }
        }
        this.satiety -= iFatigue;
        // The clamp runs before the fed check, so the step that reaches exactly 0 already counts
        // as starving and costs 1 HP.
        if(this.satiety <= 0){
            this.satiety = 0;
        }

        if(this.satiety > 0){
            //HPの回復
            this.healCycleCount++;
            int healCycleCountMax = HEAL_CYCLE_COUNT_MAX;
            //装備による回復量を追加する
            if((this.equipAccessory != null)){
                if(this.equipAccessory.getMstItem().getTrait() == ItemTrait.healing){
                    healCycleCountMax = 3;
                }
            }
            if(this.healCycleCount >= healCycleCountMax){
                this.healCycleCount = 0;
                //HPの回復
                this.hp += (this.hpMax / 100) + 1;
                if(this.hp > this.hpMax){this.hp = this.hpMax;}
            }
        }else{
            //満腹度0の場合はHPが減少する
            this.hp--;
            // Starvation can lower HP to 1 but never kills, and healCycleCount keeps its value
            // until eating resumes regeneration.
            if(this.hp <= 0){this.hp = 1;}
        }
    }

    /**
     * 攻撃を受けた時の満腹度減少
     */
    public void hungryAtaccked(){
        // Each hit costs a flat 500 satiety, independent of gear, floored at 0.
        this.satiety = this.satiety - 500;
        if(this.satiety < 0){
            this.satiety = 0;
        }
    }
    //装備に関する処理
    public void removeEquip(InventoryItem itemCurrent) {
        // Chooses the slot by the item's tile type, not by checking that this exact item is
        // equipped, so whatever occupies that slot is cleared; other tile types change nothing.
        GameLog.called();
        if(itemCurrent.getMstItem().getTileType() == TileType.WeaponShort){
            this.setEquipShortRange(null);
        }else if(itemCurrent.getMstItem().getTileType() == TileType.WeaponLong){
            this.setEquipLongRange(null);
        }else if(itemCurrent.getMstItem().getTileType() == TileType.Shield){
            this.setEquipShield(null);
        }else if(itemCurrent.getMstItem().getTileType() == TileType.Ring){
            this.setEquipAccessory(null);
        }
    }
    public void setEquipAccessory(InventoryItem equipAccessory) {
        // Clearing reads the current accessory's bonuses to undo them, so the slot must hold an
        // item when null is passed.
        if(equipAccessory == null){
            // An accessory's atk goes into melee attack only, while its def goes into def.
            this.atkShort -= this.equipAccessory.getMstItem().getAtk();
            this.def -= this.equipAccessory.getMstItem().getDef();
            this.equipAccessory.setEquiped(false);
            this.equipAccessory = null;
        }else{
            if(this.equipAccessory != null){
                // On a swap the old item's bonuses are removed and its equipped flag is cleared
                // before the new item's are added, keeping each stat equal to its bare value plus
                // the current gear.
                this.atkShort -= this.equipAccessory.getMstItem().getAtk();
                this.def -= this.equipAccessory.getMstItem().getDef();
                this.equipAccessory.setEquiped(false);
                this.equipAccessory = equipAccessory;
                this.atkShort += this.equipAccessory.getMstItem().getAtk();
                this.def += this.equipAccessory.getMstItem().getDef();
                this.equipAccessory.setEquiped(true);
            }else{
                this.equipAccessory = equipAccessory;
                this.atkShort += this.equipAccessory.getMstItem().getAtk();
                this.def += this.equipAccessory.getMstItem().getDef();
                this.equipAccessory.setEquiped(true);
            }
        }
    }

    public void setEquipLongRange(InventoryItem equipLongRange) {
        // Same add and subtract pattern as the accessory, but only atkLong is touched; clearing
        // requires a filled slot.
        if(equipLongRange == null){
            this.atkLong -= this.equipLongRange.getMstItem().getAtk();
            this.equipLongRange.setEquiped(false);
            this.equipLongRange = null;
        }else{
            if(this.equipLongRange != null){
                this.atkLong -= this.equipLongRange.getMstItem().getAtk();
                this.equipLongRange.setEquiped(false);
                this.equipLongRange = equipLongRange;
                this.atkLong += this.equipLongRange.getMstItem().getAtk();
                this.equipLongRange.setEquiped(true);
            }else{
                this.equipLongRange = equipLongRange;
                this.atkLong += this.equipLongRange.getMstItem().getAtk();
                this.equipLongRange.setEquiped(true);
            }
        }
    }

    public void setEquipShield(InventoryItem equipShield) {
        // A shield changes only def; clearing requires a filled slot.
        if(equipShield == null){
            this.def -= this.equipShield.getMstItem().getDef();
            this.equipShield.setEquiped(false);
            this.equipShield = null;
        }else{
            if(this.equipShield != null){
                this.def -= this.equipShield.getMstItem().getDef();
                this.equipShield.setEquiped(false);
                this.equipShield = equipShield;
                this.def += this.equipShield.getMstItem().getDef();
                this.equipShield.setEquiped(true);
            }else{
                this.equipShield = equipShield;
                this.def += this.equipShield.getMstItem().getDef();
                this.equipShield.setEquiped(true);
            }
        }
    }

    public void setEquipShortRange(InventoryItem equipShortRange) {
        // A melee weapon contributes both atk and def, which is why getDefOrigin also subtracts
        // the weapon's def.
        if(equipShortRange == null){
            this.atkShort -= this.equipShortRange.getMstItem().getAtk();
            this.def -= this.equipShortRange.getMstItem().getDef();
            this.equipShortRange.setEquiped(false);
            this.equipShortRange = null;
        }else{
            if(this.equipShortRange != null){
                this.atkShort -= this.equipShortRange.getMstItem().getAtk();
                this.def -= this.equipShortRange.getMstItem().getDef();
                this.equipShortRange.setEquiped(false);
                this.equipShortRange = equipShortRange;
                this.atkShort += this.equipShortRange.getMstItem().getAtk();
                this.def += this.equipShortRange.getMstItem().getDef();
                this.equipShortRange.setEquiped(true);
            }else{
                this.equipShortRange = equipShortRange;
                this.atkShort += this.equipShortRange.getMstItem().getAtk();
                this.def += this.equipShortRange.getMstItem().getDef();
                this.equipShortRange.setEquiped(true);
            }
        }
    }

    /**
     * 満腹度の設定
     * @param satiety
     */
    public void setSatiety(int satiety) {
        // Stored without clamping to 0 or SATIETY_MAX.
        this.satiety = satiety;
    }
    public void debugPowerUp(){
        //開発用のパワーアップ
        this.hpMax = 500;
        this.hp = 500;
        this.atkShort = 500;
        this.atkLong = 500;
        this.def = 500;
    }



    /**
     * 飲んだアイテムの効果を表すメッセージを返す
     * @param itemCurrent
     * @return
     */
    public String drink(InventoryItem itemCurrent){
        GameLog.called();
        // The item's use effect selects the branch; the returned text describes that effect only.
        ItemAbility kind = itemCurrent.getMstItem().getUseEffect();
        String msg = "";
        switch(kind){
            case cureHp20parcent:
                //Hp２０％回復
                msg = GameState.instance().getActivity().getString(R.string.quest_msg_0013, (this.hpMax/ 5));
                this.cure(this.hpMax/ 5);
                break;
            case cureHp80parcent:
                //HP８０％回復
                msg = GameState.instance().getActivity().getString(R.string.quest_msg_0013, (this.hpMax * 4 / 5));
                this.cure(this.hpMax * 4 / 5);
                break;
            case cureStatus:
                //状態異常からの回復
                msg = GameState.instance().getActivity().getString(R.string.quest_msg_0015, this.name);
                this.cureStatus();
                break;
            case statusUp:
                //能力値アップ
                Action action = statusUp(0);
                msg = action.msg;
                break;
            case Seriousness:
                msg = GameState.instance().getActivity().getString(R.string.quest_msg_0019, this.name);
                this.setSeriousness();
                break;
            case poison:
                msg = GameState.instance().getActivity().getString(R.string.quest_msg_0101, this.name);
                this.setPoison();
                break;
            case sleep:
                msg = GameState.instance().getActivity().getString(R.string.quest_msg_0102, this.name);
                this.setSleep();
                break;
            default:
                msg = GameState.instance().getActivity().getString(R.string.quest_msg_0024);
                break;
        }
        //満腹度を少しあげておく(+500)
        this.eatFood(500);
        //飲み終わったアイテムを削除する
        GameState.instance().getInventory().deleteCurrentItem();
        return msg;
    }

    public String eat(InventoryItem itemCurrent){
        GameLog.called();
        ItemAbility kind = itemCurrent.getMstItem().getUseEffect();
        // Use effects not listed below leave msg null, yet the current item is still deleted.
        String msg = null;
        switch(kind){
            case food:        //満腹度増加
                msg = this.eatFood(3000);
                break;
            case food_large:        //満腹度増加
                msg = this.eatFood(6000);
                break;
            case food_favorite:        //満腹度増加
                // 10000 equals SATIETY_MAX, so this always fills the stomach and shows the full
                // message.
                msg = this.eatFood(10000);
                //状態異常からの回復もセットで実施
                this.cureStatus();
                break;
            case meetRotten://満腹度増加＋デメリット効果（ランダムでデメリットが発生する）
            {
                //満腹度増加＋デメリット効果（ランダムでデメリットが発生する）
                int rand = GameUtil.getRandomNumZeroStart(100);
                if(rand < 5){
                    //　ドラゴン状態になる（５％）
                    msg = this.eatMeet(2000, StatusEffect.dragon);
                    this.setMonsterSkills(StatusEffect.dragon);
                }
                else if(rand < 15){
                    //　ゾンビ状態になる（１０％）
                    msg = this.eatMeet(2000, StatusEffect.zombie);
                    this.setMonsterSkills(StatusEffect.zombie);
                }
                else if(rand < 25){
                    //　ニンフ状態になる（１０％）
                    msg = this.eatMeet(2000, StatusEffect.nymph);
                    this.setMonsterSkills(StatusEffect.nymph);
                }else{
                    //満腹度増加＋パラ異常
                    this.satiety = this.satiety + 1000;
                    if(this.satiety >= SATIETY_MAX){this.satiety = SATIETY_MAX;}
                    //状態レア抽選
                    rand = GameUtil.getRandomNumZeroStart(100);
                    if(rand < 20){
                        //睡眠（２０％）
                        msg = GameState.instance().getActivity().getString(R.string.quest_msg_0102, this.name);
                        this.setSleep();
                    }
                    else if(rand < 30){
                        //重傷（１０％）
                        msg = GameState.instance().getActivity().getString(R.string.quest_msg_0019, this.name);
                        this.setSeriousness();
                    }
                    else{
                        //毒（７０％）
                        msg = GameState.instance().getActivity().getString(R.string.quest_msg_0101, this.name);
                        this.setPoison();
                    }
                }
                break;
            }
            case meetDragon:        //満腹度増加、ドラゴン状態
                //　ドラゴン状態になる（１００％）
                msg = this.eatMeet(2000, StatusEffect.dragon);
                this.setMonsterSkills(StatusEffect.dragon);
                break;
            case meetZombie:        //満腹度増加、ゾンビ状態
                //　ゾンビ状態になる（１００％）
                msg = this.eatMeet(2000, StatusEffect.zombie);
                this.setMonsterSkills(StatusEffect.zombie);
                break;
            case meetNymph:        //満腹度増加、ニンフ状態
                //　ニンフ状態になる（１００％）
                msg = this.eatMeet(2000, StatusEffect.nymph);
                this.setMonsterSkills(StatusEffect.nymph);
                break;
        }

        //食べ終わったアイテムを削除する
        GameState.instance().getInventory().deleteCurrentItem();
        return msg;
    }

    public String eatFood(int satiety){
        String msg = null;
        // Adds the amount and clamps at SATIETY_MAX; the message differs only by whether the cap
        // was reached.
        this.satiety += satiety;
        if(this.satiety >= SATIETY_MAX){
            this.satiety = SATIETY_MAX;
            msg = GameState.instance().getActivity().getString(R.string.quest_msg_0018, this.name);
        }else{
            msg = GameState.instance().getActivity().getString(R.string.quest_msg_0017, this.name);
        }
        return msg;
    }
    public String eatMeet(int satiety,StatusEffect status){
        String msg = null;
        // Shares eatFood's clamp but ignores whether the cap was reached; the message depends only
        // on the monster state.
        this.satiety += satiety;
        if(this.satiety >= SATIETY_MAX){
            this.satiety = SATIETY_MAX;
        }
        //状態異常変化
        switch(status){
            case dragon:
                msg = GameState.instance().getActivity().getString(R.string.quest_msg_eat_meet_dragon, this.name);
                break;
            case nymph:
                msg = GameState.instance().getActivity().getString(R.string.quest_msg_eat_meet_nymph, this.name);
                break;
            case zombie:
                msg = GameState.instance().getActivity().getString(R.string.quest_msg_eat_meet_zombie, this.name);
                break;
        }
        //状態異常を付与しておくだけ
        return msg;
    }



    /**
     * ゾンビ状態時の能力上昇アクションを返す
     * @param name
     * @return
     */
    public Action getActionStatusUpWithZombie(String name){
        Action action = null;
        // Builds an Action only and changes no stats; the caller applies action.num according to
        // the detail constant.
        int rtn = GameUtil.getRandomNumZeroStart(100);
        // The gain is a random 1 to 3 whatever stat is chosen.
        int addAttack = GameUtil.getRandomNumZeroStart(3) + 1;
        // Inclusive thresholds of 10, 20 and 30 split the roll among melee, ranged and defence,
        // and every higher roll falls through to HP.
        if(rtn <= 10){
            action = new Action(GameConstants.ACT_MSG, GameConstants.ACT_DETAIL_STATUS_UP_SRA_ZOMBIE, GameState.instance().getActivity().getString(R.string.quest_msg_zombie_001, name, addAttack));
            action.num = addAttack;
        }else if(rtn <= 20){
            action = new Action(GameConstants.ACT_MSG, GameConstants.ACT_DETAIL_STATUS_UP_LRA_ZOMBIE, GameState.instance().getActivity().getString(R.string.quest_msg_zombie_002, name, addAttack));
            action.num = addAttack;
        }else if(rtn <= 30){
            action = new Action(GameConstants.ACT_MSG, GameConstants.ACT_DETAIL_STATUS_UP_DEF_ZOMBIE, GameState.instance().getActivity().getString(R.string.quest_msg_zombie_003, name, addAttack));
            action.num = addAttack;
        }else {
            action = new Action(GameConstants.ACT_MSG, GameConstants.ACT_DETAIL_STATUS_UP_HP_ZOMBIE, GameState.instance().getActivity().getString(R.string.quest_msg_zombie_004, name, addAttack));
            action.num = addAttack;
        }
        return action;
    }

    /**
     * 能力値アップのアクションを返す
     * bonusが0の場合のみ能力値を実際に変動させる
     * bonusが0より大きく、能力値が上限に達している場合はnullを返す
     *
     * @param bonus
     * @return
     */
    public Action statusUp(int bonus) {
        GameLog.called();
        // rtn picks the stat; the thresholds of 20, 40, 60 and 80 are tested in order below.
        int rtn = GameUtil.getRandomNumZeroStart(100);
        //レアボーナス処理
        int addAttack;
        if(bonus > 0){
            // In bonus mode the amount is a random draw plus bonus, and null is returned once
            // isStatusUp reports that the stat cap has been reached.
            addAttack = GameUtil.getRandomNumZeroStart(3) + bonus;
            //パワーアップの可否判断
            if (!isStatusUp()) {
                return null;
            }
        }else{
            addAttack = GameUtil.getRandomNumZeroStart(5) + 1;
            //階数に応じた基礎値の補正を追加しておく
            addAttack += GameState.instance().getFloorCount() / 10;
        }

        //アクセサリー効果で変動させる
        if((this.equipAccessory != null) && (GameUtil.getRandomNumZeroStart(100) < 40)){
            if(this.equipAccessory.getMstItem().getRingKind() == ItemKind.ring_eaglering){
                //近接攻撃力成長促進
                GameLog.debug("近接攻撃力成長促進");

                rtn = 20;//近接攻撃力＋
                // bonus / 2 is 0 in normal mode; with bonus 4 a gain of 4 to 6 becomes 2 to 4.
                addAttack -= bonus/2;
            }else if(this.equipAccessory .getMstItem().getRingKind() == ItemKind.ring_kingfisherRing){
                //遠隔攻撃力成長促進
                GameLog.debug("遠隔攻撃力成長促進");

                rtn = 40;//遠隔攻撃力＋
                addAttack -= bonus/2;
            }else if(this.equipAccessory .getMstItem().getRingKind() == ItemKind.ring_buzzardRing){
                //防御力成長促進
                GameLog.debug("防御力成長促進");

                rtn = 60;//防御力＋
                addAttack -= bonus/2;
            }else if(this.equipAccessory .getMstItem().getRingKind() == ItemKind.ring_sparrowring){
                //HP成長促進
                GameLog.debug("HP成長促進");

                rtn = 80;//HP＋
                addAttack -= bonus/2;
            }
        }

        Action action = null;
        // Branch widths differ: melee takes rolls 0 to 20, which is one more value than the other
        // bands, and rolls above 80 also raise HP.
        if(rtn <= 20){
            action = new Action(GameConstants.ACT_MSG, GameConstants.ACT_DETAIL_STATUS_UP_SRA, GameState.instance().getActivity().getString(R.string.quest_msg_0200,
                    GameState.instance().getPlayer().getName(), addAttack));
            action.num = addAttack;
            //攻撃力・防御力の変動は通常のみ発動する
            if(bonus == 0){
                this.statusUpShortRangeAttack(addAttack);
            }
        }else if(rtn <= 40){
            action = new Action(GameConstants.ACT_MSG, GameConstants.ACT_DETAIL_STATUS_UP_LRA, GameState.instance().getActivity().getString(R.string.quest_msg_0201,
                    GameState.instance().getPlayer().getName(), addAttack));
            action.num = addAttack;
            //攻撃力・防御力の変動は通常のみ発動する
            if(bonus == 0){
                this.statusUpLongRangeAttack(addAttack);
            }
        }else if(rtn <= 60){
            action = new Action(GameConstants.ACT_MSG, GameConstants.ACT_DETAIL_STATUS_UP_DEF, GameState.instance().getActivity().getString(R.string.quest_msg_0202,
                    GameState.instance().getPlayer().getName(), addAttack));
            action.num = addAttack;
            //攻撃力・防御力の変動は通常のみ発動する
            if(bonus == 0){
                this.statusUpDefence(addAttack);
            }
        }else if(rtn <= 80){
            action = new Action(GameConstants.ACT_MSG, GameConstants.ACT_DETAIL_STATUS_UP_HP, GameState.instance().getActivity().getString(R.string.quest_msg_0203,
                    GameState.instance().getPlayer().getName(), addAttack));
            action.num = addAttack;
            //攻撃力・防御力の変動は通常のみ発動する
            if(bonus == 0){
                this.statusUpHitPoint(addAttack);
            }
        }else{
            //とりあえずＨＰアップ
            action = new Action(GameConstants.ACT_MSG, GameConstants.ACT_DETAIL_STATUS_UP_HP, GameState.instance().getActivity().getString(R.string.quest_msg_0203,
                    GameState.instance().getPlayer().getName(), addAttack));
            action.num = addAttack;
            //攻撃力・防御力の変動は通常のみ発動する
            if(bonus == 0){
                this.statusUpHitPoint(addAttack);
            }
        }
        return action;
    }


    /**
     * 装備の解除
     * ランダムに選んだ装備品を解除する。
     * 戻り値は解除された装備品の名前を表す。
     * 解除する装備品がない場合はnullを返す。
     * @return
     */
    public String unequip(){
        String document = null;
        // Exactly one slot is picked at random; if it is empty the method returns null without
        // trying another slot.
        int rand = GameUtil.getRandomNumZeroStart(4);
        switch(rand){
            case 0:
                if(this.equipShortRange != null){
                    document = this.equipShortRange.getMstItem().getName();
                    // The name is read before the slot is cleared, because clearing sets the field
                    // to null.
                    this.setEquipShortRange(null);
                }
                break;
            case 1:
                if(this.equipLongRange != null){
                    document = this.equipLongRange.getMstItem().getName();
                    this.setEquipLongRange(null);
                }
                break;
            case 2:
                if(this.equipShield != null){
                    document = this.equipShield.getMstItem().getName();
                    this.setEquipShield(null);
                }
                break;
            default:
                if(this.equipAccessory != null){
                    document = this.equipAccessory.getMstItem().getName();
                    this.setEquipAccessory(null);
                }
                break;
        }
        return document;
    }

    private boolean isNoHungry() {
        try {
            // Hunger is skipped only when the current map's name equals TwinRoomVault's simple
            // class name.
            if(TwinRoomVault.class.getSimpleName().equals(GameState.instance().getQuestMap().getMapName())) {
                return true;
            }
        } catch (Exception e) {
            // Any exception while reading the map is logged and treated as not exempt, so hunger
            // still applies.
            GameLog.error("Error.", e);
        }
        return false;
    }


    /**
     * 能力値の合計が上限未満なら true
     * @return
     */
    private boolean isStatusUp() {
        int floor = GameState.instance().getFloorCount();
        //ステータスの合計値
        int statusCount = this.getAtkShortOrigin() + this.getAtkLongOrigin() + this.getDefOrigin();
        GameLog.debug("paramSum=" + statusCount);
        // The cap before the floor term is 50, and hard core mode raises it to 150.
        int paramMax = 15 + 35;
        if (GameState.instance().isHardCoreMode()) {
            paramMax += 100;
        }
        //階数から最大値を求める
        int statusCountMax = paramMax + (floor * 5);
        if (statusCountMax > statusCount) {
            return true;
        }
        return false;
    }




    /**
     * モンスター状態を設定し、回復までのカウントを設定する
     *
     * @param status
     */
    private void setMonsterSkills(StatusEffect status) {
        // The status is set for any value, but cureCount is reset only for dragon, zombie and
        // nymph; any other status keeps its previous cureCount.
        this.status = status;
        switch (status) {
            case dragon:
                // Each monster state takes its recovery countdown from its own StatusEffect value.
                this.cureCount = this.status.getCureCount();
                break;
            case zombie:
                this.cureCount = this.status.getCureCount();
                break;
            case nymph:
                this.cureCount = this.status.getCureCount();
                break;
            default:
                break;
        }
    }

}
