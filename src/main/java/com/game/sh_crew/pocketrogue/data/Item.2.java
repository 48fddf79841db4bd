package com.game.sh_crew.pocketrogue.data;

import com.game.sh_crew.pocketrogue.core.Ability;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.ItemAbility;
import com.game.sh_crew.pocketrogue.core.ItemTrait;

import java.util.Locale;

/**
 * アイテムの定義。
 * 各 enum 定数にロケール別（日・英・露・韓）のテキストと数値パラメータを持たせてある。
 */
public enum Item {
    ;

    /**
     * Resolved from the constant's name while the constant is being built. Each constant name must
     * match an ItemKind name, so renaming a constant changes its key and what fromKey finds.
     */
    private ItemKind key = ItemKind.fromName(toString());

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
    private TileType category;
    private boolean enabled;
    private int minCount;
    private int maxCount;
    private ItemTrait spawnRule;
    private Ability effect;
    private int rank;
    private ItemAbility source;

    /**
     * Texts come in groups of four (title, detail, summary, label) in the order Japanese, English,
     * Russian, Korean. Swapping a group shows the wrong language without any error.
     */
    Item(final String titleJa, final String detailJa, final String summaryJa, final String labelJa,
         final String title, final String detail, final String summary, final String label,
         final String titleRu, final String detailRu, final String summaryRu, final String labelRu,
         final String titleKo, final String detailKo, final String summaryKo, final String labelKo,
         final int weight, final TileType category, final boolean enabled,
         final int minCount, final int maxCount, final ItemTrait spawnRule,
         final Ability effect, final int rank, final boolean permanent, final ItemAbility source) {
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
        this.weight = weight;
        this.category = category;
        this.enabled = enabled;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.spawnRule = spawnRule;
        this.effect = effect;
        this.rank = rank;
        this.source = source;
    }

    /** ItemKind から定数を引く。見つからなければ null。 */
    public static Item fromKey(final ItemKind key) {
        // Matches by name, not by the stored key field, and scans every constant on each call. A
        // null key throws when its toString is called.
        for (final Item i : Item.values()) {
            if (i.toString().equals(key.toString())) {
                return i;
            }
        }
        return null;
    }

    public Ability getEffect() {
        return effect;
    }

    public int getRank() {
        return rank;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getWeight() {
        return weight;
    }

    public ItemTrait getSpawnRule() {
        return spawnRule;
    }

    /**
     * アプリケーションのロケールのテキスト(JP/KO/RU/EN)を返す。
     *
     * @return テキスト
     */
    public String localizedLabel() {
        // The locale is matched by its exact string. "ja" and "ja_JP" pick Japanese, "ko" and
        // "ko_KR" pick Korean, and only "ru_RU" picks Russian. Any other form, such as a plain
        // "ru", falls through to English. The first branch that matches wins.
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
        // English is the fallback for every locale not listed above.
        return this.label;
    }

    /**
     * アプリケーションのロケールのテキスト(JP/KO/RU/EN)を返す。
     *
     * @return テキスト
     */
    public String localizedSummary() {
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
        // English is the fallback, the same as in localizedLabel.
        return this.summary;
    }

    /**
     * アプリケーションのロケールのテキスト(JP/KO/RU/EN)を返す。
     *
     * @return テキスト
     */
    public String localizedDetail() {
        // Uses the same locale rules as localizedLabel. Keep all four methods in step when adding
        // a language.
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
        return this.detail;
    }

    public ItemKind getKey() {
        return key;
    }

    public ItemAbility getSource() {
        return this.source;
    }

    /**
     * アプリケーションのロケールのテキスト(JP/KO/RU/EN)を返す。
     *
     * @return テキスト
     */
    public String localizedTitle() {
        // Uses the same locale rules as localizedLabel.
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
        return this.title;
    }

    public TileType getCategory() {
        return category;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
