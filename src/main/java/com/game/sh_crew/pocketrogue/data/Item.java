/*
 * Defines the game's item catalogue as enum constants covering short and long weapons, shields,
 * rings, drugs, scrolls, food and jewels. Each constant carries a title, detail, summary and label
 * in Japanese, English, Russian and Korean, plus a weight, a TileType category, an enabled flag,
 * attack and defense numbers, an optional ItemTrait, an optional Ability with an integer rate, and
 * an optional ItemAbility use effect. The localized getters ask the shared GameState singleton for
 * its locale on every call, so the text returned follows the locale in force at call time. An
 * ItemKind key is derived from each constant's name when the constant is built, and fromKey maps a
 * key back by comparing names. Many accessors are aliases that return the same field under
 * different names.
 */
package com.game.sh_crew.pocketrogue.data;

import com.game.sh_crew.pocketrogue.core.Ability;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.ItemAbility;
import com.game.sh_crew.pocketrogue.core.ItemTrait;

import java.util.Locale;

// Item constants for weapons, shields, arrows, rings, potions, scrolls, food and jewels, each with
// localized names and descriptions, tile type and effect references.
public enum Item {
    /**
     * Arguments follow one fixed order: sixteen texts as title, detail, summary and label for
     * Japanese, then English, Russian and Korean, followed by weight, category, enabled, attack,
     * defense, trait, ability, abilityRate, a boolean flag and the use effect. Here weight is 0,
     * attack 15 and defense 0, so getAtk, getAttack, getPower and getMinCount all yield 15, while
     * getDef, getDefense, getRange and getMaxCount yield 0. Every text slot is a String, so a text
     * put in the wrong slot still compiles and only shows up as the wrong line on screen.
     */
    srw_longsword("長剣","扱いやすい一般的な長剣","","","Longsword","Typical sword that's easy to use.","","",
    "Длинный меч","Обычный меч, лёгкий в использовании.","","","롱소드","사용하기 쉬운 전형적인 검.","","",
    0,TileType.WeaponShort,true,15,0, null ,null,0,false, null),

    /**
     * Weight 5 and attack 35, the largest attack among the WeaponShort constants. The heavy trait
     * comes back from both getTrait and getSpawnRule; no Ability is set, so getAbility returns
     * null and getAbilityRate returns 0.
     */
    srw_broadsword("大剣","大きく刃が肉厚の長剣","重いため疲労しやすい","","Broadsword","Sword with an enormous blade.","Quite heavy and tiresome to use.","","Палаш","Меч с огромным клинком.","Тяжелый и очень неудобный.","","브로드소드","큰날을 지닌 검.","꽤나 무거워서 사용하기엔 성가시다.","",
    5,TileType.WeaponShort,true, 35, 0, ItemTrait.heavy ,null,0,false, null),

    /**
     * Pairs Ability.weakness with an abilityRate of 75. The two are stored in separate fields and
     * read through getAbility and getAbilityRate, so a caller that needs both reads two getters.
     */
    srw_blacksword("暗黒の剣","漆黒に塗られた魔剣","たまに敵を弱らせる","","Dark Sword",
            "Magical jet black sword.","Occasionally inflicts Weakness.","","Тёмный меч",
            "Волшебный меч, чёрный как смоль.","Иногда ослабляет врагов.","","다크소드","검게 칠해진 마검.","이따금 적을 약하게 만든다.","",
            0,TileType.WeaponShort,true, 10, 0,null,Ability.weakness,75,false,null),

    /**
     * A sword with a non-zero defense: getDefense returns 5 here alongside attack 1, so defense
     * values are not confined to Shield constants. Its guardItem trait is the same one
     * shiled_defensiveshield uses.
     */
    srw_defender("守りの剣","防御するのに適した小型の剣","防御力がアップ",
            "アイテム防御","Defender","Small sword suitable for defending.","Improves defense.","Item protect.",
            "Защитник","Небольшой меч, подходящий для обороны.","Улучшает защиту.","Защита предметов.","방어의검","방어하기에 적합한 작은 검.","방어를 향상시킨다.","아이템 보호.",
            0,TileType.WeaponShort,true, 1, 5,ItemTrait.guardItem,null,0,false,null),

    /**
     * Ability.heal with rate 100, the same rate lrw_sacrifice_arrow uses; weight 0 and attack 5.
     */
    srw_healingsword("癒しの剣","癒しの力が封じ込められた細身の剣","攻撃する度にHPが回復する","","Healing Sword","Sword blessed with the power of healing.","Heals HP every time you attack.","","Лечащий меч","Меч, наделённый силой исцеления.","Восстанавливает HP с каждой вашей атакой.","","힐링 소드","회복의 힘으로 축복받은 검.","공격할 때마다 HP를 회복한다.","",
            0,TileType.WeaponShort,true, 5, 0,null,Ability.heal,100,false,null),

    /**
     * Ability.random is stored with a rate of 0, as are the slayer-style abilities further down;
     * this enum only returns the rate, and any meaning of 0 is decided by the code that reads it.
     */
    srw_shockwaver("波動の剣","刀身から生じる波動で攻撃する剣","防御力を無視してランダムダメージ","","Shockwaver","Sword that emits energy waves.","Random chance to ignore enemy defense.","","Громовержец","Меч, излучающий волны энергии.","Есть шанс пробить им любую защиту защиты.","","파동의검","에너지 파동을 방출하는 검.","랜덤하게 적의 방어를 무시한다.","",
            0,TileType.WeaponShort,true, 1, 0,null,Ability.random,0,false,null),

    /**
     * Ability.death carries a rate of 10, the lowest non-zero rate among the swords, against 75 on
     * the status swords and 80 on srw_windsword.
     */
    srw_criticalsword("破壊の剣","邪悪な力が封じ込まれた漆黒の剣","たまに敵を即死させる","","Critical Sword","Black sword with evil forces sealed within.","Random chance to defeat enemies instantly.","","Смертельный меч","Чёрный меч, одержимый злыми духами.","Есть шанс убить им противника мгновенно.","","크리티컬 소드","악의 힘이 봉인된 검은 검.","랜덤하게 적을 즉시 패배시킨다.","",
            0,TileType.WeaponShort,true, 5, 0,null,Ability.death,10,false,null),

    /**
     * Same attack as srw_longsword (15) and the same zero weight; the only numeric-side difference
     * is the light trait in place of none.
     */
    srw_lightmetalsword("軽金属の剣","恐ろしく軽い金属で作られた小型の剣","軽いため疲労しにくい","","Light Metal Sword","Small sword made of incredibly light metal.","Reduces fatigue.","","Меч из лёгкого металла","Небольшой меч из необычного лёгкого металла.","Можно бесконечно долго махать им без усталости.","","경금속검","굉장히 가벼운 금속으로 만들어진 작은 검.","피로를 줄여준다.","",
            0,TileType.WeaponShort,true, 15, 0, ItemTrait.light ,null,0,false,null),

    /**
     * One of four constants with both a trait and an Ability (heavy plus Ability.bladewhite), the
     * others being srw_bladedragonscales, srw_vorpalsword and srw_windsword. Attack and defense
     * are both 10.
     */
    srw_holywoodsword("神木の剣","聖なる樹の枝を磨いて作られた木刀","重いため疲労しやすい","悪魔・精霊系モンスターに大ダメージ","Holy Wood Sword","Sword made from the branch of a sacred tree.","Quite heavy and tiresome to use.","Extra damage to Devils and Spirits.","Меч Священного Дерева","Меч из ветви Священного Дерева.","Тяжелый и очень неудобный.","Огромный урон по дьявольско-призрачным существам","성목의검","성스러운 나무의 나뭇가지로 만들어진 검.","꽤나 무거워서 사용하기엔 성가시다.","악마와 정령들에게 추가 데미지.",
            5,TileType.WeaponShort,true, 10, 10, ItemTrait.heavy ,Ability.bladewhite,0,false,null),

    /**
     * This and the next two slayer swords share weight 5, attack 5, defense 0, no trait and rate
     * 0, differing only in their Ability and texts.
     */
    srw_spiritslayer("除霊の剣","邪悪な精霊を抹殺するための剣","精霊系モンスターに大ダメージ","","Spirit Slayer","Enchanted sword for banishing evil spirits.","Extra damage to Spirits.","","Истребитель Призраков","Зачарованный меч для изгнания злых духов.","Большой урон по Духам.","","제령의검","악한 정령들을 쫓아내기 위해 마법을 걸은 검.","정령들에게 추가 데미지.","",
            5,TileType.WeaponShort,true, 5, 0,null,Ability.soulkiller,0,false,null),

    /**
     * Shares Ability.dragonkiller with srw_bladedragonscales, which adds the light trait, attack
     * 30 and defense 15.
     */
    srw_dragonslayer("竜殺しの大剣","竜族を抹殺するために作られた大剣","ドラゴンに大ダメージ","","Dragon Slayer","Powerful sword for killing dragons.","Extra damage to Dragons.","","Истребитель Драконов","Могущественный клинок для уничтожения драконов.","Большой урон по драконам.","","드래곤 슬레이어","용들을 죽이기 위한 강력한 검.","용들에게 추가 데미지.","",
            5,TileType.WeaponShort,true, 5, 0,null,Ability.dragonkiller,0,false,null),

    /**
     * The derived key and fromKey both depend on the exact constant name, so renaming
     * srw_deamonslayer changes the string passed to ItemKind.fromString and the key fromKey must
     * be given to find it.
     */
    srw_deamonslayer("悪魔殺しの剣","悪魔を抹殺するための剣","悪魔系モンスターに大ダメージ","","Demon Slayer","Enchanted sword for slaying demons.","Deals extra damage to Devils.","","Истребитель Демонов","Зачарованный меч для истребления демонов.","Большой урон по демонам.","","데몬 슬레이어","악마들을 죽이기 위해 마법을 걸은 검.","악마들에게 추가 데미지.","",
            5,TileType.WeaponShort,true, 5, 0,null,Ability.deamonkiller,0,false,null),

    /**
     * The sleep, ice and poison swords that follow each use attack 10 and rate 75, matching
     * srw_blacksword, and differ only in their Ability.
     */
    srw_goodsleepin("眠りの剣","眠りの呪いがかけられた片刃の剣","たまに敵を眠らせる","","Sleep Sword","Single-edged sword cursed with Sleep.","Occasionally inflicts Sleep.","","Сонный меч ",
            "Обоюдоострый меч, накладывающий сон на врагов.","Иногда усыпляет врагов.","","수면 검","잠의 저주가 걸린 한날검.","이따금 적을 잠들게 만든다.","",
            0,TileType.WeaponShort,true, 10, 0,null,Ability.sleep,75,false,null),

    /**
     * Ability.freeze at rate 75; lrw_freezing_arrow carries the same Ability at rate 20.
     */
    srw_icesword("氷の剣","溶けない氷を磨き上げて作られた剣","たまに敵を凍らせる","","Ice Sword","Sword made from nevermelting ice.","Occasionally inflicts Freeze.","","Ледяной меч",
            "Клинок из вечного льда.","Иногда замораживает врагов.","","아이스 소드","절대 녹지않는 얼음으로 만들어진 검.","이따금 적을 얼어붙게 만든다.","",
            0,TileType.WeaponShort,true, 10, 0,null,Ability.freeze,75,false,null),

    /**
     * Ability.poison at rate 75; lrw_poison_arrow carries the same Ability at rate 20.
     */
    srw_maidenspider("女郎蜘蛛の剣","猛毒が塗られた細身の剣","たまに敵を毒に犯す","","Maiden Spider","Slender sword dipped in poison.","Occasionally inflicts Poison.","","Жало Паучьей Королевы",
            "Тонкий клинок, покрытый ядом.","Иногда отравляет врагов.","","무당거미의검","독이 발라진 가느다란 검.","이따금 적을 중독시킨다.","",
            0,TileType.WeaponShort,true, 10, 0,null,Ability.poison,75,false,null),

    /**
     * Ability.bladewhite also appears on srw_holywoodsword; this one has no trait, weight 20,
     * attack 20 and defense 10.
     */
    srw_bladewhite("純白の剛剣","淡く光る白い刀身を持った大剣","悪魔・精霊系モンスターに大ダメージ","","White Blade","Large sword with a glowing pale white blade.","Extra damage to Devils and Spirits.","","Белый Клинок","Огромный меч ослепительно белым клинком.","Большой урон по демонам и духам.","","화이트 블레이드","희미하게 빛나는 하얀 날을 가진 대검.","악마와 정령들에게 추가 데미지.","",
            20,TileType.WeaponShort,true, 20, 10, null ,Ability.bladewhite,0,false,null),

    /**
     * Weight 25, attack 20 and defense 10 with Ability.bladeblack and no trait.
     */
    srw_bladeblock("漆黒の剛剣","光沢のない漆黒の刀身を持った大剣","獣・爬虫類系モンスターに大ダメージ","","Black Blade","Large sword with a light-absorbing","black blade.","Extra damage to Beasts and Reptiles.","Чёрный Клинок","Огромный меч с клинком, поглощающим свет.","Большой урон по зверям и рептилиям.","","블랙 블레이드","광택이 없고 칠흑의 날을 가진 대검.","검은 날의 검.","짐승과 파충류들에게 추가 데미지.",
            25,TileType.WeaponShort,true, 20, 10, null ,Ability.bladeblack,0,false,null),

    /**
     * Light trait plus Ability.dragonkiller with weight 30, the highest weight among the swords;
     * attack 30 and defense 15.
     */
    srw_bladedragonscales("竜鱗の剣","硬い竜の鱗を鍛えて作られた剣","ドラゴンに大ダメージ","軽いため疲労しにくい","Dragon Scale Sword","Sword forged from tough dragon scales.","Extra damage to Dragons.","Reduces fatigue.","Меч из драконьей чешуи","Меч выкованый из жёсткой чешуи дракона.","Большой урон по драконам.","Можно бесконечно долго махать им без усталости.","용비늘의검","두꺼운 용의 비늘들로 만들어진 검.","용들에게 추가 데미지.","",
            30,TileType.WeaponShort,true, 30, 15, ItemTrait.light ,Ability.dragonkiller,0,false,null),

    /**
     * Light trait plus Ability.jabberwockkiller with attack and defense both 15 and rate 0.
     */
    srw_vorpalsword("けしにぐの剣","真理の言霊が封じ込められた剣","ジャバウォックに大ダメージ","軽いため疲労しにくい","Vorpal Sword","Sword imbued with the spirit of truth.","Extra damage to Jabberwocks.","Reduces fatigue.","Стрижающий меч","Меч, в котором заточён дух истины.","Большой урон по бармаглотам.","Можно бесконечно долго махать им без усталости.","보팔 소드","진리의 정령이 봉인된 검.","재버워크들에게 추가 데미지.","",
            5,TileType.WeaponShort,true, 15, 15, ItemTrait.light,Ability.jabberwockkiller,0,false,null),

    /**
     * Ability.knockback at rate 80 with the light trait and weight 15.
     */
    srw_windsword("疾風の短剣","風竜の角から作られた短剣","時々、敵を吹き飛ばす","軽いため疲労しにくい","Wind Dagger","Dagger made from wind dragon horns.","Sometimes blows away enemies.","Reduces fatigue.","Кинжал Ветра","Кинжал из драконьего рога.","Иногда сдувает врагов.","Лёгкий как пёрышко.","질풍의 단검","바람의 용이 가진 뿔들로 만들어진 단검.","때때로 적을 날려 보낸다.","피로를 줄여준다.",
            15,TileType.WeaponShort,true, 5, 0, ItemTrait.light,Ability.knockback,80,false,null),

    /**
     * Shield constants set no Ability; their defense number (5 here) is what getDefense returns,
     * and attack stays 0 for all but shiled_goddessshield and shiled_huntershield.
     */
    shiled_smallshield("小型の盾","扱いやすい木製の小型の盾","軽いため疲労しにくい","","Small Shield","Small wooden shield that's easy to use.","Reduces fatigue.","","Маленький щит","Деревянный щит, лёгкий в использовании.","Можно бесконечно долго махать им без усталости.","","소형 방패","사용하기 쉬운 소형 나무 방패.","피로를 줄여준다.","",
    0,TileType.Shield,true, 0, 5, ItemTrait.light ,null,0,false,null),

    /**
     * Doubles the small shield's defense to 10 while keeping the light trait and zero weight.
     */
    shiled_largeshield("大型の盾","木製の大型の盾","軽いため疲労しにくい","","Large Shield","Large wooden shield.","Reduces fatigue.","","Огромный щит","Огромный деревянный щит.","Можно бесконечно долго махать им без усталости.","","대형 방패","대형 나무 방패.","피로를 줄여준다.","",
            0,TileType.Shield,true, 0, 10, ItemTrait.light ,null,0,false,null),

    /**
     * Defense 30, the highest defense of any constant in the enum, paired with the heavy trait.
     */
    shiled_steelshield("鋼鉄の盾","鋼鉄で作られた盾","重いため疲労しやすい","","Steel Shield","Heavy steel shield.","Quite heavy and tiresome to use.","","Стальной щит","Тяжёлый стальной щит.","Тяжелый и очень неудобный.","","강철 방패","무거운 강철 방패.","꽤나 무거워서 사용하기엔 성가시다.","",
            0,TileType.Shield,true, 0, 30, ItemTrait.heavy ,null,0,false,null),

    /**
     * Weight 5, defense 5 and the guardItem trait, the same trait srw_defender uses.
     */
    shiled_defensiveshield("守りの盾","防御するのに適した大型の盾","アイテム防御","","Defensive Shield","Large shield suitable for defending.","Item protect.","","Щит обороны","Огромный щит, подходящий для обороны.","Защита предметов.","","방어용 방패","방어에 적합한 대형 방패.","아이템 보호.","",
            5,TileType.Shield,true, 0, 5, ItemTrait.guardItem ,null,0,false,null),

    /**
     * guardFreezeAndSleep trait with weight 15 and defense 10.
     */
    shiled_antimagicshield("退魔の盾","凍結と睡眠を防ぐ魔法の盾","凍結・睡眠無効","","Anti-Magic Shield","Magical shield that protects its user.","Prevents Freeze and Sleep.","","Щит Убийцы Магов",
            "Щит, защищающий владельца от магических атак.","Защищает от заморозки и сна.","","항마 방패","사용자를 보호하는 마법 방패.","잠에 빠지는 것과 얼어붙는 것을 방지한다.","",
            15,TileType.Shield,true, 0, 10, ItemTrait.guardFreezeAndSleep,null,0,false,null),

    /**
     * Named with a shield_ prefix unlike the shiled_ constants around it; getCategory still
     * returns TileType.Shield, so anything that selects by category includes it, while its derived
     * key follows this exact name.
     */
    shield_with_bow("弓内蔵の盾","ばね仕掛けの弓が内蔵された盾","遠隔攻撃力がアップ","","Shield with Bow","Shield with built-in spring-loaded bow.","Increases ranged attack.","","Щит-арбалет","Щит со встроенным механическим луком.","Увеличивает силу дальней атаки.","",
            "활이 내장된 방패","용수철을 이용한 활이 내장된 방패.","원거리 공격을 증가시킨다.","",
    5,TileType.Shield,true, 0, 1, ItemTrait.withBow ,null,0,false,null),

            /**
             * guardAll trait with defense 5 and weight 0; shiled_goddessshield and ring_guardring
             * use the same trait.
             */
            shiled_waterglassshield("水鏡の盾","水鏡のような輝きを持つ盾","状態異常50%無効","","Water Mirror Shield","Shield that glitters like water","under the moonlight.","50% chance to negate status effects.",
                    "Щит Водной Глади","Щит переливающийся, как вода в лунном свете.","Шанс в 50% на защиту от негативных эффектов.","","물 반사 방패","물처럼 반짝이는 방패","달빛 아래에서.","50% 확률로 상태이상을 무효화한다.",
            0,TileType.Shield,true, 0, 5, ItemTrait.guardAll ,null,0,false,null),

    /**
     * guardAll trait again, here with attack 5, defense 15 and weight 15.
     */
    shiled_goddessshield("女神の盾","女神が地上に落とした盾","状態異常50%無効","","Goddess Shield","Shield dropped by a goddess.","50% chance to negate status effects.","","Божественный щит","Щит, обронённый богиней на землю.","Шанс в 50% на защиту от негативных эффектов.","","여신의 방패","여신이 떨어뜨린 방패.","50% 확률로 상태이상을 무효화한다.","",
            15,TileType.Shield,true, 5, 15, ItemTrait.guardAll ,null,0,false,null),

    /**
     * withBow trait like shield_with_bow, but with attack 10 and defense 10 instead of 0 and 1.
     */
    shiled_huntershield("狩人の盾","狩人が愛用した弓補強装置の付いた盾","遠隔攻撃力がアップ","","Hunter Shield","Shield with bow popular with hunters.","Increases ranged attack.","","Щит Охотника",
            "Этот щит хранил и обожал Великий Охотник.","Увеличивает силу дальней атаки.","","사냥꾼 방패","사냥꾼이 애용하는 활 보강장치가 달린 방패.","원거리 공격을 증가시킨다.","",
            15,TileType.Shield,true, 10, 10, ItemTrait.withBow ,null,0,false,null),

    /**
     * guardAllAndItem trait with weight 25 and defense 20.
     */
    shiled_heroshield("英雄の盾","英雄が愛用した盾","状態異常50%無効・アイテム防御","","Hero Shield","Shield emblazoned with a hero's crest.","Item protect.","50% chance to negate status effects.","Щит Героя",
            "Щит, некогда принадлежавший герою этих земель.","Шанс в 50% на защиту от негативных эффектов.","Защита предметов.","영웅의 방패","영웅의 문장이 새겨진 방패.","아이템 보호.","50% 확률로 상태이상을 무효화한다.",
            25,TileType.Shield,true, 0, 20, ItemTrait.guardAllAndItem ,null,0,false,null),

    /**
     * Long-range constants use TileType.WeaponLong. getRange and getMaxCount return their defense
     * field, 5 here, while getAttack returns 20; the heavy trait is set.
     */
    lrw_steel_arrow("鋼鉄の矢","鋼鉄で作られた矢","重いため疲労しやすい","","Steel Arrow","Large, heavy steel arrows.","Quite heavy and tiresome to use.","","Стальная стрела","Быстрые и тяжёлый стальные стрелы.","Тяжелые и достаточно неудобные в использовании.","","강철 화살","크고 무거운 강철 화살들.","꽤나 무거워서 사용하기엔 성가시다.","",
    0,TileType.WeaponLong,true, 20, 5, ItemTrait.heavy ,null,0,false,null),

    /**
     * getRange returns 10 for this one, twice the steel arrow's 5, with attack 5 and no trait.
     */
    lrw_magicmetal_arrow("魔法金属の矢","魔法金属で作られた矢","遠くの敵まで届く","","Magic Metal Arrow","Arrows made from a rare, magic metal.","Increases attack range.","","Стрела из волшебного металла","Стрелы из редкого волшебного металла.","Имеют большую дальность полёта.","","마법 금속 화살","희귀한 마법 금속으로 만들어진 화살들.","공격 범위를 증가시킨다.","",
            0,TileType.WeaponLong,true, 5, 10, null ,null,0,false,null),

    /**
     * Ability.reptilekiller at rate 0 with weight 5 and attack and defense both 5, the same
     * numbers as lrw_beastkiller.
     */
    lrw_reptalekiller("トカゲ殺しの矢","トカゲを殺すために作られた矢","爬虫類系モンスターに大ダメージ","","Reptile Killer","Special arrows for hunting reptiles.","Extra damage to Reptiles.","","Убийца Рептилий",
            "Особые стрелы для охоты на рептилий.","Наносят большой урон по рептилиям.","","파충류 킬러","파충류들을 사냥하기 위한 특별한 화살들.","파충류들에게 추가 데미지.","",
            5,TileType.WeaponLong,true, 5, 5, null ,Ability.reptilekiller,0,false,null),

    /**
     * Ability.beastkiller at rate 0; ring_powerring carries the same Ability.
     */
    lrw_beastkiller("獣殺しの矢","獣を殺すために作られた矢","獣系モンスターに大ダメージ","","Beast Killer","Special arrows for hunting beasts.","Extra damage to Beasts.","","Убийца Зверей",
            "Особые стрелы для пробития толстой звериной шкуры.","Наносят большой урон по зверям.","","짐승 킬러","짐승들을 사냥하기 위한 특별한 화살들.","짐승들에게 추가 데미지.","",
            5,TileType.WeaponLong,true, 5, 5, null ,Ability.beastkiller,0,false,null),

    /**
     * The status arrows from here to lrw_frail_arrow each pair an Ability with rate 20, attack 15
     * and defense 5, whereas swords carrying the same abilities use 75.
     */
    lrw_poison_arrow("猛毒の矢","猛毒が塗られた矢","たまに敵を毒に犯す","","Poison Arrow","Arrows dipped in nefarious poison.","Occasionally inflicts Poison.","","Ядовитая стрела",
            "Стрелы с обработанными ядом наконечниками.","Иногда отравляют врагов.","","독 화살","맹독이 칠해진 화살들.","이따금 적을 중독시킨다.","",
    0,TileType.WeaponLong,true, 15, 5, null ,Ability.poison,20,false,null),

    /**
     * Ability.freeze at rate 20.
     */
    lrw_freezing_arrow("凍結の矢","凍結の魔術が封じ込まれた矢","たまに敵を凍らせる","","Freeze Arrow","Arrows sealed with ice magic.","Occasionally inflicts Freeze.","","Замораживающая стрела",
            "Стрелы, изготовленные Магом из Холодной Долины.","Иногда замораживают врагов.","","동결 화살","얼음 마법이 봉해진 화살들.","이따금 적을 얼어붙게 만든다.","",
    0,TileType.WeaponLong,true, 15, 5, null ,Ability.freeze,20,false,null),

    /**
     * Ability.sleep at rate 20, matching srw_goodsleepin's Ability at a lower rate.
     */
    lrw_sleep_arrow("睡眠の矢","睡眠の魔術が封じ込まれた矢","たまに敵を眠らせる","","Sleep Arrow","Arrows charmed with sleep magic.","Occasionally inflicts Sleep.","","Усыпляющая стрела",
            "Волшебные стрелы, изготовленные шаманом дикого племени.","Иногда усыпляют врагов.","","수면 화살","수면 마법이 걸린 화살들.","이따금 적을 잠들게 만든다.","",
            0,TileType.WeaponLong,true, 15, 5, null ,Ability.sleep,20,false,null),

    /**
     * Ability.confuse at rate 20; no sword in this enum carries Ability.confuse.
     */
    lrw_confuse_arrow("混乱の矢","混乱の魔術が封じ込まれた矢","たまに敵を惑わせる","","Confuse Arrow","Arrows hexed with confusion magic.","Occasionally inflicts Confusion.","","Ошеломляющая стрела",
        "Стрелы, придуманные Вечным Шарлатаном с Запада.","Иногда сбивает врагов с толку.","","혼란 화살","혼란 마법이 걸린 화살들.","이따금 적을 혼란하게 만든다.","",
            0,TileType.WeaponLong,true, 15, 5, null ,Ability.confuse,20,false,null),

    /**
     * Ability.slow at rate 20; no sword in this enum carries Ability.slow.
     */
    lrw_blunt_arrow("鈍足の矢","動きが鈍くなる魔術が封じ込まれた矢","たまに敵の動きを鈍らせる","","Slow Arrow","Arrows encased with slowing magic.","Occasionally inflicts Slow.","","Замедляющая стрела",
            "Стрелы, сотворённые народом из земных недр.","Иногда замедляют врагов.","","감속 화살","감속 마법으로 감싸진 화살들.","이따금 적을 느리게 만든다.","",
            0,TileType.WeaponLong,true, 15, 5, null ,Ability.slow,20,false,null),

    /**
     * Ability.weakness at rate 20, the same Ability srw_blacksword has at 75.
     */
    lrw_frail_arrow("虚弱の矢","虚弱になる魔術が封じ込まれた矢","たまに敵を弱くする","","Frail Arrow","Arrows filled with weakening magic.","Occasionally inflicts Weakness.","","Ослабляющая стрела",
            "Стрелы, изобретённые Болотными Охотниками.","Иногда ослабляют врагов.","","약화 화살","약화 마법으로 채워진 화살들.","이따금 적을 약하게 만든다.","",
            0,TileType.WeaponLong,true, 15, 5, null ,Ability.weakness,20,false,null),

    /**
     * Weight 20, attack 30, defense 10 and the light trait, the highest attack among the
     * WeaponLong constants.
     */
    lrw_blackmetal_arrow("黒鋼の矢","軽くて強靭な黒鋼で出来た矢","遠くの敵まで届く","軽いため疲労しにくい","Black Metal Arrow","Arrows made of light and strong black steel.","Increases attack range.","","Стрела из тёмного металла",
            "Стрела из блестящего и прочного тёмного сплава.","Большая траектория полета.","","검은 강철 화살","가볍고 강한 검은 강철로 만들어진 화살들.","공격 범위를 증가시킨다.","",
            20,TileType.WeaponLong,true, 30, 10, ItemTrait.light ,null,0,false,null),

    /**
     * Ability.sacrifice at rate 100 with attack 1, defense 5 and weight 15.
     */
    lrw_sacrifice_arrow("生贄の矢","生贄を貫くための呪われた矢","敵を一撃で倒すことができる","使用すると能力が大幅に減少する","Sacrifice　Arrow","Sacrificial arrows that curse enemies.","Defeats enemies with one hit.",
            "Greatly reduces stats of the user.","Жертвенная стрела","Ритуальные стрелы, проклинающие врагов.","Убивают врагов одним выстрелом .","Значительно снижает способности стрелка.","산제물의 화살","적들을 저주에 빠지게하는 제물 화살들.","적을 단 한번으로 쓰러뜨린다.","사용자의 능력을 대폭 감소시킨다.",
    15,TileType.WeaponLong,true, 1, 5, null ,Ability.sacrifice,100,false,null),

//　指輪のアイテム
    ring_healring("癒しの指輪","癒しの力が封じ込められた指輪","HP回復速度がアップする","","Heal Ring","Ring that contains healing powers.","Increases HP recovery rate.","","Кольцо Жизни",
            "Кольцо, заживляющее раны.","Скорость восстановления HP увеличена","","치유의 반지","치유의 힘이 담긴 반지.","HP회복 속도가 증가한다.","",
            0,TileType.Ring,true, 0, 0, ItemTrait.healing,null,0,false,null),

    /**
     * Rings use TileType.Ring. Their attack and defense numbers are small (0, 1, 5 or 10), and
     * most carry a trait rather than an Ability.
     */
    ring_satietyring("満腹の指輪","空腹を抑える不思議な力を秘めた指輪","満腹度の減少を抑える","","Satiety Ring","Ring that suppresses hunger.","Reduces hunger.","","Кольцо Насыщения","Кольцо, принадлежавшее Пожирателю с Востока.","Уменьшает влияние голода.","","포만감의 반지","배고픔을 달래주는 반지.","배고픔을 줄여준다.","",
    5,TileType.Ring,true, 0, 0, ItemTrait.satiety,null,0,false,null),

    /**
     * gambler trait with defense 10 and weight 5.
     */
    ring_gamblerRing("賭博師の指輪","罠を見破ることが出来る指輪","","","Gambler Ring","Ring that detects traps.","Reveals all traps on the current floor.","","Кольцо Картёжника",
            "Кольцо, позволяющее обнаруживать подлые ловушки.","Находит все ловушки на этаже.","","도박사의 반지","함정들을 감지하는 반지.","","",
            5,TileType.Ring,true, 0, 10, ItemTrait.gambler,null,0,false,null),

    /**
     * guardBreath trait with attack 5, defense 5 and weight 15.
     */
    ring_salamandraring("火竜の指輪","火竜の加護を得ることが出来る指輪","ブレス攻撃を防ぐ","","Salamandra Ring","Ring that protects against fire dragons.","Negates Fire Breath attacks.","","Кольцо Саламандры",
            "Кольцо, защищающее от огненного дыхания драконов.","Защищает от огненного дыхания.","","살라맨더 반지","화염용의 가호를 받을 수 있는 반지.","화염 브레스 공격을 무효화한다.","",
            15,TileType.Ring,true, 5, 5, ItemTrait.guardBreath,null,0,false,null),

    /**
     * The only ring with an Ability: beastkiller at rate 0, with attack 1 and no trait.
     */
    ring_powerring("力の指輪","戦う力が湧いてくる不思議な指輪","獣系モンスターに大ダメージ","","Power Ring","Ring that increases Attack.","Extra damage to Beasts.","","Кольцо Силы",
            "Кольцо, увеличивающее силу носителя.","Большой урон по зверям.","","힘의 반지","공격을 증가시켜주는 반지.","짐승들에게 추가 데미지.","",
            0,TileType.Ring,true, 1, 0, null ,Ability.beastkiller,0,false,null),

    /**
     * guardAll trait with defense 1 and no Ability.
     */
    ring_guardring("守りの指輪","守りの力が湧いてくる不思議な指輪","状態異常50%無効","","Guard Ring","Ring that increases Defense.","50% chance to negate status effects.","","Кольцо Защиты",
            "Кольцо, увеличивающее силу носителя.","Шанс в 50% на защиту от негативных эффектов.","","방어의 반지","방어를 증가시켜주는 반지.","50% 확률로 상태이상을 무효화한다.","",
            0,TileType.Ring,true, 0, 1, ItemTrait.guardAll,null,0,false,null),

    /**
     * No trait and no Ability; only the texts, the weight and attack and defense of 1 tell the
     * eagle, kingfisher, buzzard and sparrow rings apart within this enum.
     */
    ring_eaglering("オオワシの指輪","オオワシをあしらった銀色の指輪","近接攻撃力が成長しやすくなる","","Eagle Ring","Ring emblazoned with",
            "the Steller's sea-eagle.","Melee attack develops faster.","Кольцо Орла","Серебряный перстень с орлом на эмблеме.","Шанс увеличения урона ближней атаки","",
            "독수리 반지","참수리","가 새겨진 반지.","근접 공격이 더 빨리 성장한다.",
            0,TileType.Ring,true, 1, 1, null ,null,0,false,null),

    /**
     * Identical numbers to ring_eaglering: weight 0, attack 1, defense 1.
     */
    ring_kingfisherRing("カワセミの指輪","カワセミをあしらった銀色の指輪","遠隔攻撃力が成長しやすくなる","","Kingfisher Ring","Ring emblazoned with a kingfisher.","Ranged attack develops faster.","","Кольцо Зимородка","Серебряный перстень с зимородком на эмблеме.","Шанс увеличения урона ближней атаки","","물총새 반지","물총새가 새겨진 반지","원거리 공격이 더 빨리 성장한다.","",
            0,TileType.Ring,true, 1, 1, null ,null,0,false,null),

    /**
     * Identical numbers to ring_eaglering; only the texts differ.
     */
    ring_buzzardRing("ハチクマの指輪","ハチクマをあしらった銀色の指輪","防御力が成長しやすくなる","","Buzzard Ring","Ring emblazoned with a fearsome buzzard.","Defense develops faster.","","Кольцо Медведя","Серебряный перстень со стервятником на эмблеме.","Шанс увеличения защиты","","대머리 독수리 반지","무시무시한 독수리가 새겨진 반지.","방어가 더 빨리 성장한다.","",
            0,TileType.Ring,true, 1, 1, null ,null,0,false,null),

    /**
     * clairvoyant trait with weight 10 and zero attack and defense.
     */
    ring_clairvoyantRing("透視の指輪","階層構造を知覚できる指輪","","","Clairvoyant Ring","Ring that taps into latent ESP.","Reveals the map for the current floor.","","Ясновидящее кольцо","Перстень, показывающий то, что скрыто от глаз.","Открывает арту этажа.","","천리안 반지","잠재된 초능력을 이용하는 반지.","현재 층의 지도를 드러낸다.","",
            10,TileType.Ring,true, 0, 0, ItemTrait.clairvoyant,null,0,false,null),

    /**
     * courage trait with weight 25, attack 10 and defense 10.
     */
    ring_heartOfCourage("勇気の指輪","勇気が湧いてくる指輪","状態異常100%無効","","Courage Ring","Ring that brings forth courage.","Negates all status effects.","","Кольцо Смелости","Кольцо, придающее мужества.","Шанс в 100% на защиту от негативных эффектов.","","용기의 반지","용기가 샘솟는 반지.","모든 상태이상을 무효화한다.","",
            25,TileType.Ring,true, 10, 10, ItemTrait.courage,null,0,false,null),

    /**
     * Same attack and defense of 1 as the other bird rings, but weight 10 instead of 0.
     */
    ring_sparrowring("スズメの指輪","スズメをあしらった銀色の指輪","体力が成長しやすくなる","","Sparrow Ring","Ring emblazoned with a sparrow.","HP develops faster.","","Кольцо Воробья","Серебряный перстень с воробьём на эмблеме.","Здоровье восстанавливается быстрее.","","참새 반지","참새가 각인된 은 반지.","HP가 더 빨리 성장한다.","",
            10,TileType.Ring,true, 1, 1, null ,null,0,false,null),

    /**
     * From here every Drug, Scroll and Food constant passes enabled false, attack and defense 0,
     * no trait or Ability, and a non-null ItemAbility that getUseEffect returns; here it is
     * ItemAbility.cureHp20parcent.
     */
    drug_potion("傷薬","傷を癒す水薬","HPを回復する","","Potion","Potion that heals wounds.","Restores a little HP.","","Зелье","Зелье, исцеляющее раны.","Немного восстанавливает здоровье.","","포션","부상을 회복시켜주는 포션.","HP를 회복한다.","",
            0,TileType.Drug,false,0,0,null,null,0,true, ItemAbility.cureHp20parcent),

    /**
     * Weight 5 with ItemAbility.cureHp80parcent.
     */
    drug_highpotion("高級傷薬","大幅に傷を癒す水薬","HPを大幅に回復する","","High Potion","Potion that greatly heals wounds.","Restores a lot of HP.","","Большое зелье",
            "Отлично исцелит ваши раны.","Существенно восстанавливает здоровье.","","하이 포션","부상을 크게 회복시켜주는 포션.","많은 HP를 회복한다.","",
            5,TileType.Drug,false,0,0,null,null,0, true, ItemAbility.cureHp80parcent),

    /**
     * ItemAbility.cureStatus with weight 0.
     */
    drug_bitter_potion("苦い水薬","苦い水薬","状態異常を治す","","Bitter Potion","Bitter potion that's difficult to drink.","Cures status effects.","","Горькое зелье","Горькое, но полезное, лекарство.","Снимает отрицательные эффекты.","","쓴 포션","써서 먹기가 힘든 포션.","상태이상을 회복한다.","",
    0,TileType.Drug,false,0,0,null,null,0,true, ItemAbility.cureStatus),

    /**
     * ItemAbility.Seriousness with weight 0.
     */
    drug_potion_redbull("紅い牛の薬","紅い牛が刻印された水薬","本気になる","効果が切れたら要注意！","Red Cow Potion","Potted medicine stamped with a red cow.","Makes drinker Berserk.","Beware of side effects.","Зелье Красной Коровы","Ничего странного. Абсолютно.","Делает принявшего берсерком.","","붉은 소 포션","물약이 담긴, 붉은 소가 새겨진 포션.","마신 이를 날뛰게 만든다.","",
    0,TileType.Drug,false,0,0,null,null,0, true, ItemAbility.Seriousness),

    /**
     * ItemAbility.statusUp with weight 0.
     */
    drug_growup_potion("成長の薬","成長を促進する水薬","パラメータがアップ","","Grow-up Potion","Potion that promotes growth.","Increases a random stat.","","Зелье роста","При чрезмерном употреблении есть риск гигантизма","Увеличивает случайный параметр.","","성장 포션","성장을 촉진시키는 포션.","랜덤하게 스탯을 증가시킨다.","",
            0,TileType.Drug,false,0,0,null,null,0, true, ItemAbility.statusUp),

    /**
     * ItemAbility.attackDeamon; unlike the slayer weapons, the effect comes from getUseEffect
     * rather than getAbility.
     */
    drug_holywater("聖水","悪魔を浄化する聖なる水","少し塩辛い","悪魔系モンスター(灰色)に大ダメージ","Holy Water","Holy water for purifying demons.","Heavy damage to Devils.","","Святая вода",
            "Освященная вода для изгнания демонов.","Большой урон по демонам.","","성수","악마들을 정화하기 위한 성수.","악마들에게 높은 데미지.","",
            0,TileType.Drug,false,0,0,null,null,0,true, ItemAbility.attackDeamon),

    /**
     * ItemAbility.attackSoul with weight 0.
     */
    drug_sake("酒","精霊を浄化する強い酒","純米大吟醸","精霊系モンスター(茶色)に大ダメージ","Sake","Strong liquor for purifying evil spirits.","Heavy damage to Spirits.","","Саке","Спиртовая настойка, изгоняющая злых духов.","Огромный урон по духам.","","사케","정령을 정화하는 독한 술.","정령들에게 높은 데미지.","",
            0,TileType.Drug,false,0,0,null,null,0,true, ItemAbility.attackSoul),

    /**
     * Weight 10 with ItemAbility.attack.
     */
    drug_explosive("爆薬","爆薬。衝撃に要注意。","ちょっぴり甘い味","モンスターに大ダメージ","Explosive Potion","Throw at a safe distance.","Has a slight sweet taste.","Deals massive damage.","Взрывное зелье","Может вызвать контузию!","Наносит массинвый удар.","","폭발 포션","안전한 거리에서 던지세요.","약간 단맛이 난다.","",
            10,TileType.Drug,false,0,0,null,null,0,true, ItemAbility.attack),

    /**
     * ItemAbility.attackBeast with weight 0.
     */
    drug_strong_acid("強酸","獣が苦手な強い酸","とても酸っぱい味","獣系モンスターに(白色)大ダメージ","Strong Acid","Strong acid that Beasts are weak against.","Heavy damage to Beasts.","","Концентрированная кислота","Звери не особо жалуют подобные вещи.","Большой урон по зверям.","","강산","짐승들이 질색하는 강한 산성물질.","짐승들에게 높은 데미지.","",
            0,TileType.Drug,false,0,0,null,null,0, true, ItemAbility.attackBeast),

    /**
     * ItemAbility.attackReptale with weight 0.
     */
    drug_bottle_with_slugs("なめくじのビン","なめくじが詰まった瓶","食用なので食べても安心","爬虫類系モンスター(緑色)に大ダメージ","Bottle of Slugs","Bottle full of slugs.","Heavy damage to Reptiles.","","Бутылка со слизнями","Ну и гадость...","Большой урон по рептилиям.","","민달팽이로 채워진 병","민달팽이들로 가득 차 있다.","파충류들에게 높은 데미지.","",
            0,TileType.Drug,false,0,0,null,null,0, true, ItemAbility.attackReptale),

    /**
     * ItemAbility.poison is a use effect and a separate type from the Ability.poison carried by
     * srw_maidenspider and lrw_poison_arrow.
     */
    drug_poison("毒薬","緑色の猛毒","","","Poison Drug","Green deadly poison.","","","Яд","Зеленоватая смертельно-опасная жидкость.","","","독약","독색의 맹독.","","",
            0,TileType.Drug,false,0,0,null,null,0,true, ItemAbility.poison),

    /**
     * ItemAbility.sleep, likewise a separate type from Ability.sleep.
     */
    drug_sleep("眠り薬","紫色の怪しい薬","これをぶつければドラゴンも","いびきをかいて眠り出す","Sleep Drug","Purple dubious medicine.","","","Снотворное","Фиолетовая таблетка.","","","수면제","수상한 보라색 약.","","",
            0,TileType.Drug,false,0,0,null,null,0,true, ItemAbility.sleep),

    /**
     * Scroll constants use TileType.Scroll with ItemAbility values of the all- family; their
     * weight is 0 except for the three damage scrolls at 10, 10 and 15.
     */
    scroll_of_confuse("混乱の呪文書","混乱の呪文が書かれている呪文書","全ての敵を混乱させる","","Confuse Scroll","Scroll that contains a confusion spell.","Confuses all enemies.","","Ошеломляющий Свиток","Заклинание, которое очень любят молодые волшебники.","Сбивает с толку всех врагов.","","혼란 주문서","혼란 마법이 담긴 두루마기.","모든 적들을 혼란하게 만든다.","",
            0,TileType.Scroll,false,0,0,null,null,0, true, ItemAbility.allConfuse),

    /**
     * ItemAbility.allFreeze with weight 0.
     */
    scroll_of_freeze("凍結の呪文書","凍結の呪文が書かれている呪文書","全ての敵を凍結させる","","Freeze Scroll","Scroll that contains a freezing spell.","Freezes all enemies.","","Замораживающий Свиток","Творение Мага из Холодной Долины.","Замораживает всех врагов.","","동결 주문서","상대방을 얼리는 마법이 담긴 두루마기.","모든 적들을 얼어붙게 만든다.","",
            0,TileType.Scroll,false,0,0,null,null,0,true, ItemAbility.allFreeze),

    /**
     * ItemAbility.allPoison with weight 0.
     */
    scroll_of_poison("猛毒の呪文書","猛毒の呪文が書かれている呪文書","全ての敵を猛毒にする","","Poison Scroll","Scroll that contains a poisonous spell.","Poisons all enemies","","Отравляющий Свиток","Заклинание отравления.","Отравляет всех врагов смертельным ядом.","","맹독 주문서","독 마법이 담긴 두루마기.","모든 적들을 중독시킨다.","",
            0,TileType.Scroll,false,0,0,null,null,0,true, ItemAbility.allPoison),

    /**
     * ItemAbility.allSleep with weight 0.
     */
    scroll_of_sleep("睡眠の呪文書","睡眠の呪文が書かれている呪文書","全ての敵を眠らせる","","Sleep Scroll","Scroll that contains a sleeping spell.","Puts all enemies to Sleep.","","Усыпляющий Свиток","Заклинание «Песнь Королевы», усыпляющее даже драконов.","Усыпляет  всех врагов.","","수면 주문서","수면 마법이 담긴 두루마기.","모든 적들이 잠에들게 한다.","",
            0,TileType.Scroll,false,0,0,null,null,0,true, ItemAbility.allSleep),

    /**
     * ItemAbility.allWeakness with weight 0.
     */
    scroll_of_weakness("虚弱の呪文書","虚弱の呪文が書かれている呪文書","全ての敵を弱くする","","Weaken Scroll","Scroll that contains a weakening spell.","Weakens all enemies.","","Ослабляющий Свиток","Заклинание для охоты на гигантов.","Ослабляет всех врагов.","","약화 주문서","약화 마법이 담긴 두루마기.","모든 적들을 약화시킨다.","",
            0,TileType.Scroll,false,0,0,null,null,0,true, ItemAbility.allWeakness),

    /**
     * ItemAbility.allSlow with weight 0.
     */
    scroll_of_slow("鈍足の呪文書","鈍足の呪文が書かれている呪文書","全ての敵を遅くする","","Slow Scroll","Scroll that contains a slowing spell.","Slows all enemies.","","Замедляющий Свиток","Заклинание, созданное для охоты на быстрых животных.","Замедляет всех врагов.","","감속 주문서","느리게 만드는 마법이 담긴 두루마기.","모든 적들을 느리게 만든다.","",
            0,TileType.Scroll,false,0,0,null,null,0,true, ItemAbility.allSlow),

    /**
     * Weight 10 with ItemAbility.allDamage.
     */
    scroll_of_holylight("破邪の呪文書","破邪の呪文が書かれている呪文書","全ての敵にダメージを与える","","Holylight Scroll","Scroll of celestial eminence.","Damages all enemies.","","Свиток Божественного Света","Одно из заклинаний Священного Писания.","Наносит повреждения всем врагам.","","제령 주문서","제령의 힘이 담긴 두루마기.","모든 적들에게 데미지를 준다.","",
            10,TileType.Scroll,false,0,0,null,null,0,true, ItemAbility.allDamage),

    /**
     * Weight 10 with ItemAbility.allDamage2.
     */
    scroll_of_darklight("暗黒の呪文書","暗黒の呪文が書かれている呪文書","全ての生物にダメージを与える","","Darklight Scroll","Scroll of ethereal shadows.","Damages all living things.","","Свиток Тёмного Сияния","Заклятье с предсмертными словами древнего демона.","Наносит урон всей нежити.","","암흑 주문서","암흑 주문이 담긴 두루마기.","모든 살아있는 것들에 데미지를 준다.","",
            10,TileType.Scroll,false,0,0,null,null,0,true, ItemAbility.allDamage2),

    /**
     * Weight 15 with ItemAbility.allDamage3.
     */
    scroll_of_sacredlight("聖光の呪文書","聖なる光の呪文が書かれている呪文書","全ての敵に大ダメージを与える","","Sacredlight Scroll","Scroll of sacred light.","Massive damage to all enemies.","","Свиток Тайного Просвещения","Заклятье из арсенала Древних Воителей.","Наносит массивные повреждения всем врагам.","","성스러운빛의 주문서","성스러운 빛이 담긴 두루마기.","모든 적들에게 엄청난 데미지를 준다.","",
            15,TileType.Scroll,false,0,0,null,null,0,true, ItemAbility.allDamage3),

    //食材
    meet_rotten("腐った肉","食べないほうがいいよ…","","","Rotten Meat","You probably shouldn't eat it...","","","Гнилое мясо","Вы не должны есть...","Вызывает рези в желудке.","","썩은 고기","먹으면 안 되는 것이다....","","",
            0,TileType.Food,false,0,0,null,null,0, true, ItemAbility.meetRotten),

    /**
     * TileType.Food with weight 15 and ItemAbility.meetDragon.
     */
    meet_dragon("ドラゴンの肉","ドラゴンに変身する","遠隔攻撃で火の息を飛ばす","腹痛に注意！","Dragon Meat","Transform into a Dragon.","Might cause an upset stomach!","","Мясо дракона","Превратись в дракона.","Вызывает рези в желудке.","","용 고기","용으로 변한다.","멀리서 화염 브레스를 날린다","배가 아플 수 있음!",
            15,TileType.Food,false,0,0,null,null,0,true, ItemAbility.meetDragon),

    /**
     * Weight 10 with ItemAbility.meetZombie.
     */
    meet_zombie("ゾンビの肉","ゾンビに変身する","近接攻撃で能力を吸収する","腹痛に注意！","Zombie Meat","Transform into a Zombie.","Might cause an upset stomach!","","Мясо зомби","Превратись в зомби.","Вызывает рези в желудке.","","좀비 고기","좀비로 변한다.","근접 공격으로 능력을 흡수한다","배가 아플 수 있음!",
            10,TileType.Food,false,0,0,null,null,0,true, ItemAbility.meetZombie),

    /**
     * Weight 5 with ItemAbility.meetNymph.
     */
    meet_nymph("ニンフの肉","ニンフに変身する","近接攻撃で敵を眠らせる","腹痛に注意！","Nymph Meat","Transform into a Nymph.","Might cause an upset stomach!","","Мясо фантома","Превратись в фантом.","Вызывает рези в желудке.","","님프 고기","님프로 변한다.","근접 공격으로 적을 잠들게 만든다","배가 아플 수 있음!",
            5,TileType.Food,false,0,0,null,null,0,true, ItemAbility.meetNymph),

    /**
     * Weight 0 with ItemAbility.food.
     */
    food("食料","冒険者ご用達の携行食料","お腹がふくれる","","Food","Simple biscuits popular with adventurers.","Quite filling and nutritious.","","Еда","Простая снедь путешественников.","Весьма сытно и полезно.","","음식","모험가들이 애용하는 간단한 비스킷","허기를 채워준다.","",
            0,TileType.Food,false,0,0,null,null,0,true, ItemAbility.food),

    /**
     * Weight 0 with ItemAbility.food_large.
     */
    food_large("大きな食料","食いしん坊な冒険者ご用達の携行食料","お腹がかなりふくれる","","Large Food","A hearty meal for the gluttonous!","Extra filling and nutritious.","","Большой мешок еды","Такое количество еды носят только обжоры.","Весьма сытно и полезно.","","대형 음식","배불리 먹을 수 있다!","허기를 많이 채워준다.","",
            0,TileType.Food,false,0,0,null,null,0,true, ItemAbility.food_large),

    /**
     * Weight 10 with ItemAbility.food_favorite.
     */
    food_favorite("大好きな食料","あなたの大好きな食べ物","お腹がふくれて、気分も良くなる","","Favorite Food","Hey, look!","It's your favorite!",
            "Fills up your stomach AND your spirit!","Любимая еда","Ваша любимая еда. Ням-ням!","Это ваше любимое лакомство!","Наполняет ваш желудок и дух!","좋아하는 음식","이거 봐!","네가 좋아하는 거야!","허기와 함께 영혼도 채워준다!",
            10,TileType.Food,false,0,0,null,null,0,true, ItemAbility.food_favorite),

    /**
     * Jewel constants set no trait, Ability or use effect, so getTrait, getAbility and
     * getUseEffect return null for them and isEnabled returns false; they differ only in texts and
     * weight.
     */
    jewel_of_flower("花の宝石","赤色の宝石","持っているとスコアが上昇する","","Flower Jewel",
            "Flashy red jewel.","Sells for a high price,","if you can make it out of here alive.",
            "Самоцвет Розы","Яркий красный самоцвет.","Можно продать подороже","если вы выберетесь отсюда живым.",
            "꽃의 보석","빛나는 빨간 보석.","높은 가격에 팔 수 있다","살아서 여기를 나갈 수만 있다면.",
            0,TileType.Jewel,false,0,0,null,null,0,false,null),

    /**
     * Weight 0, like every jewel except jewel_of_calendula.
     */
    jewel_of_snow("雪の宝石","緑色の宝石","持っているとスコアが上昇する","","Snow Jewel",
            "Sparkling white jewel.","Sells for a high price,","if you can make it out of here alive.",
            "Самоцвет Снега","Искрящийся белый самоцвет.","Можно продать подороже","если вы выберетесь отсюда живым.",
            "눈의 보석","반짝거리는 흰 보석.","높은 가격에 팔 수 있다","살아서 여기를 나갈 수만 있다면.",
            0,TileType.Jewel,false,0,0,null,null,0,false,null),

    /**
     * Weight 0; only the texts differ from the other jewels.
     */
    jewel_of_moon("月の宝石","黄色の宝石","持っているとスコアが上昇する","","Moon Jewel",
            "Radiant yellow jewel.","Sells for a high price,","if you can make it out of here alive.",
            "Самоцвет Луны","Переливающийся жёлтый самоцвет.","Можно продать подороже","если вы выберетесь отсюда живым.",
            "달의 보석","노랗게 빛나는 보석.","높은 가격에 팔 수 있다","살아서 여기를 나갈 수만 있다면.",
            0,TileType.Jewel,false,0,0,null,null,0,false,null),

    /**
     * Weight 0; only the texts differ from the other jewels.
     */
    jewel_of_star("星の宝石","青色の宝石","持っているとスコアが上昇する","","Star Jewel",
            "Luminous orange jewel.","Sells for a high price,","if you can make it out of here alive.",
            "Самоцвет Звезды","Ослепительный оранжевый самоцвет.","Можно продать подороже","если вы выберетесь отсюда живым.",
            "별의 보석","어둠 속에서도 푸른 빛을 띠는 보석.","높은 가격에 팔 수 있다","살아서 여기를 나갈 수만 있다면.",
            0,TileType.Jewel,false,0,0,null,null,0,false,null),

    /**
     * Weight 0; only the texts differ from the other jewels.
     */
    jewel_of_sky("空の宝石","紫色の宝石","持っているとスコアが上昇する","","Sky Jewel",
            "Dazzling blue jewel.","Sells for a high price,","if you can make it out of here alive.",
            "Самоцвет Небес","Сияющиий синий   самоцвет.","Можно продать подороже","если вы выберетесь отсюда живым.",
            "하늘의 보석","눈부신 파란 보석.","높은 가격에 팔 수 있다","살아서 여기를 나갈 수만 있다면.",
            0,TileType.Jewel,false,0,0,null,null,0,false,null),

    /**
     * The only jewel with a non-zero weight (20); the semicolon after it ends the constant list.
     */
    jewel_of_calendula("金盞花の宝石","白色の宝石","持っているとスコアが上昇する","","Marigold Jewel",
            "Brilliant golden jewel.","Sells for a high price,","if you can make it out of here alive.",
            "Самоцвет Календулы","Блестящий золотистый самоцвет","Можно продать подороже","если вы выберетесь отсюда живым.",
            "금잔화 보석","백색의 보석.","높은 가격에 팔 수 있다","살아서 여기를 나갈 수만 있다면.",
            20,TileType.Jewel,false,0,0,null,null,0,false,null);

    /**
     * Instance field initializers run while each constant is built, after Enum's constructor has
     * set the name, and Item does not override toString, so toString() here yields the constant
     * name, such as "srw_longsword", which is handed to ItemKind.fromString.
     */
    private ItemKind key = ItemKind.fromString(toString());

    /**
     * The sixteen text fields hold title, detail, summary and label for each of the four
     * languages; only the localized getters read them, choosing a group by the current locale.
     */
    private String titleJa;
    private String detailJa;
    private String summaryJa;
    private String labelJa;
    private String title;
    private String detail;
    private String summary;
    private String label;
    private String titleRu;
    private String detailRu;
    private String summaryRu;
    private String labelRu;
    private String titleKo;
    private String detailKo;
    private String summaryKo;
    private String labelKo;
    // 数値パラメータ
    private int weight;
    /**
     * The TileType grouping that getCategory, getType and getTileType all return.
     */
    private TileType category;
    /**
     * true for every weapon, shield, arrow and ring constant and false for every Drug, Scroll,
     * Food and Jewel constant.
     */
    private boolean enabled;
    /**
     * Read back by getMinCount, getAtk, getAttack and getPower, so changing an attack value
     * changes all four results.
     */
    private int attack;
    /**
     * Read back by getMaxCount, getDef, getDefense and getRange, so one number serves all four
     * names.
     */
    private int defense;
    /**
     * Returned by both getTrait and getSpawnRule; null when a constant passes no trait.
     */
    private ItemTrait trait;
    /**
     * null for constants that pass no Ability, which includes every shield and every Drug, Scroll,
     * Food and Jewel constant.
     */
    private Ability ability;
    /**
     * Stored independently of ability; constants without an Ability pass 0 here.
     */
    private int abilityRate;
    /**
     * Set only on Drug, Scroll and Food constants; null on all others.
     */
    private ItemAbility useEffect;

    /**
     * Stores the sixteen texts and the weight, category, enabled, attack, defense, trait, ability,
     * abilityRate and useEffect arguments in the same-named fields; it runs once per constant when
     * the enum class initialises.
     */
    Item(final String titleJa, final String detailJa, final String summaryJa, final String labelJa,
         final String title, final String detail, final String summary, final String label,
         final String titleRu, final String detailRu, final String summaryRu, final String labelRu,
         final String titleKo, final String detailKo, final String summaryKo, final String labelKo,
         final int weight, final TileType category, final boolean enabled,
         final int attack, final int defense, final ItemTrait trait,
         final Ability ability, final int abilityRate, final boolean permanent, final ItemAbility useEffect) {
        this.titleJa = titleJa;
        this.detailJa = detailJa;
        this.summaryJa = summaryJa;
        this.labelJa = labelJa;
        this.title = title;
        this.detail = detail;
        this.summary = summary;
        this.label = label;
        this.titleRu = titleRu;
        this.detailRu = detailRu;
        this.summaryRu = summaryRu;
        this.labelRu = labelRu;
        this.titleKo = titleKo;
        this.detailKo = detailKo;
        this.summaryKo = summaryKo;
        this.labelKo = labelKo;
        // No argument is checked, so a null category or a negative number would be stored
        // unchanged.
        this.weight = weight;
        this.category = category;
        this.enabled = enabled;
        this.attack = attack;
        this.defense = defense;
        this.trait = trait;
        this.ability = ability;
        this.abilityRate = abilityRate;
        this.useEffect = useEffect;
    }

    /** ItemKind から定数を引く。見つからなければ null。 */
    public static Item fromKey(final ItemKind key) {
        // Linear scan over values(), which builds a fresh array on each call, so every lookup
        // walks up to the full constant list.
        for (final Item i : Item.values()) {
            // Calls key.toString(), so a null key throws NullPointerException; the constant is
            // found only when that string equals its name exactly.
            if (i.toString().equals(key.toString())) {
                // Constant names are unique, so at most one constant can match and the first match
                // is the answer.
                return i;
            }
        }
        // Reached when no name matches, so callers must handle a null result.
        return null;
    }

    public Ability getAbility() {
        return ability;
    }

    /**
     * 0 for every constant constructed without an Ability.
     */
    public int getAbilityRate() {
        return abilityRate;
    }

    /**
     * Returns the attack field, so for srw_longsword it yields 15, the same as getAttack.
     */
    public int getMinCount() {
        return attack;
    }

    /**
     * Returns the defense field, so for shiled_steelshield it yields 30, the same as getDefense.
     */
    public int getMaxCount() {
        return defense;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * Same field as getTrait.
     */
    public ItemTrait getSpawnRule() {
        return trait;
    }

    /**
     * アプリケーションのロケールのテキスト(JP/KO/RU/EN)を返す。
     *
     * @return テキスト
     */
    public String localizedLabel() {
        // Locale.JAPANESE.toString() is "ja" and Locale.JAPAN.toString() is "ja_JP", so only those
        // two exact strings select Japanese; a locale such as "ja_JP" with an added variant falls
        // through to English.
        if(GameState.instance().getLocale().toString().equals(Locale.JAPANESE.toString()) ||
                GameState.instance().getLocale().toString().equals(Locale.JAPAN.toString())) {
            return this.labelJa;
        }
        else if(GameState.instance().getLocale().toString().equals(Locale.KOREAN.toString()) ||
                GameState.instance().getLocale().toString().equals(Locale.KOREA.toString())) {
            return this.labelKo;
        }
        else if(GameState.instance().getLocale().toString().equals("ru_RU")) {
            return this.labelRu;
        }
        // Every other locale, for example "en_US" or "zh", gets the English label; for
        // srw_holywoodsword that is "Extra damage to Devils and Spirits."
        return this.label;
    }

    /**
     * アプリケーションのロケールのテキスト(JP/KO/RU/EN)を返す。
     *
     * @return テキスト
     */
    public String localizedSummary() {
        // Same locale tests as localizedLabel; GameState.instance() is queried afresh for each
        // comparison, so the text reflects the locale at the moment of the call.
        if(GameState.instance().getLocale().toString().equals(Locale.JAPANESE.toString()) ||
                GameState.instance().getLocale().toString().equals(Locale.JAPAN.toString())) {
            return this.summaryJa;
        }
        else if(GameState.instance().getLocale().toString().equals(Locale.KOREAN.toString()) ||
                GameState.instance().getLocale().toString().equals(Locale.KOREA.toString())) {
            return this.summaryKo;
        }
        else if(GameState.instance().getLocale().toString().equals("ru_RU")) {
            return this.summaryRu;
        }
        // English fallback; for srw_broadsword this returns "Quite heavy and tiresome to use."
        return this.summary;
    }

    /**
     * アプリケーションのロケールのテキスト(JP/KO/RU/EN)を返す。
     *
     * @return テキスト
     */
    public String localizedDetail() {
        // Same four-way locale choice as the other localized getters, here over the detail fields.
        if(GameState.instance().getLocale().toString().equals(Locale.JAPANESE.toString()) ||
                GameState.instance().getLocale().toString().equals(Locale.JAPAN.toString())) {
            return this.detailJa;
        }
        else if(GameState.instance().getLocale().toString().equals(Locale.KOREAN.toString()) ||
                GameState.instance().getLocale().toString().equals(Locale.KOREA.toString())) {
            return this.detailKo;
        }
        else if(GameState.instance().getLocale().toString().equals("ru_RU")) {
            return this.detailRu;
        }
        // English fallback; for srw_broadsword this returns "Sword with an enormous blade."
        return this.detail;
    }

    public ItemKind getKey() {
        // The ItemKind computed from the constant name when the constant was built; it does not
        // change afterwards.
        return key;
    }

    public ItemAbility getUseEffect() {
        // null for every weapon, shield, ring and jewel constant.
        return this.useEffect;
    }

    /**
     * アプリケーションのロケールのテキスト(JP/KO/RU/EN)を返す。
     *
     * @return テキスト
     */
    public String localizedTitle() {
        // Same locale choice as the other localized getters, over the title fields.
        if(GameState.instance().getLocale().toString().equals(Locale.JAPANESE.toString()) ||
                GameState.instance().getLocale().toString().equals(Locale.JAPAN.toString())) {
            return this.titleJa;
        }
        else if(GameState.instance().getLocale().toString().equals(Locale.KOREAN.toString()) ||
                GameState.instance().getLocale().toString().equals(Locale.KOREA.toString())) {
            return this.titleKo;
        }
        else if(GameState.instance().getLocale().toString().equals("ru_RU")) {
            return this.titleRu;
        }
        // English fallback; for srw_longsword this returns "Longsword".
        return this.title;
    }

    public TileType getCategory() {
        // Same field as getType and getTileType.
        return category;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /*
     * The callers' names for the values above.
     */
    public String getName() {
        // Returns the localized title.
        return localizedTitle();
    }

    public String getSummary() {
        // Returns the localized detail, not the summary, so in English srw_broadsword gives "Sword
        // with an enormous blade."
        return localizedDetail();
    }

    public String getDescription() {
        // Returns the localized summary, so in English srw_broadsword gives "Quite heavy and
        // tiresome to use."
        return localizedSummary();
    }

    public String getNote() {
        // Returns the localized label.
        return localizedLabel();
    }

    public ItemTrait getTrait() {
        return trait;
    }

    /**
     * One of four getters returning the attack field.
     */
    public int getAtk() {
        return attack;
    }

    public int getAttack() {
        return attack;
    }

    public int getPower() {
        return attack;
    }

    /**
     * One of four getters returning the defense field.
     */
    public int getDef() {
        return defense;
    }

    public int getDefense() {
        return defense;
    }

    /**
     * Returns the defense field, so for lrw_magicmetal_arrow it yields 10.
     */
    public int getRange() {
        return defense;
    }

    public TileType getType() {
        return category;
    }

    /**
     * Same field as getCategory.
     */
    public TileType getTileType() {
        return category;
    }

    /**
     * Returns the same key as getKey, for rings and every other constant alike.
     */
    public ItemKind getRingKind() {
        return key;
    }

    /**
     * Same key as getKey.
     */
    public ItemKind getId() {
        return key;
    }

    /**
     * Same key as getKey.
     */
    public ItemKind getItemId() {
        return key;
    }
}
