/*
 * Holds the game's app-wide objects for the process and exposes them through a static instance and
 * getters. onCreate publishes the instance, opens the database helper, and builds the text and
 * factory holders through initHolders. It then creates the game state, ranking, sound and message
 * objects, stores the device country once if none is saved, and initializes the Adfurikun SDK.
 * changeLocale switches the JVM default and resource locale, then rebuilds only the initHolders
 * objects, so game state, ranking, sound, messages and the database helper carry over unchanged.
 */
package com.game.sh_crew.pocketrogue;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.ImageCache;
import com.game.sh_crew.pocketrogue.core.MessageOutput;
import com.game.sh_crew.pocketrogue.core.RankingManager;
import com.game.sh_crew.pocketrogue.core.SoundManager;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;
import com.game.sh_crew.pocketrogue.data.PocketRogueDbHelper;
import com.game.sh_crew.pocketrogue.loot.ActionFactory;
import com.game.sh_crew.pocketrogue.loot.DialogMessages;
import com.game.sh_crew.pocketrogue.loot.HintTexts;
import com.game.sh_crew.pocketrogue.loot.ItemSpawner;
import com.game.sh_crew.pocketrogue.loot.MapFactory;
import com.game.sh_crew.pocketrogue.loot.MonsterFactory;
import com.game.sh_crew.pocketrogue.loot.ScoreMessages;

import java.util.Locale;

import jp.tjkapp.adfurikunsdk.moviereward.AdfurikunSdk;

public class PocketRogueApplication extends Application {

    private PocketRogueDbHelper dataManager;
    private Locale locale;
    private GameState gameStateHolder;

    private SoundManager musicHolder;
    private RankingManager rankingManager;
    private MessageOutput messageOutput;
    private DialogMessages dialogMessages;

    private HintTexts hintTexts;
    private ItemSpawner itemSpawner;
    private ImageCache spriteHolder;
    private MonsterFactory monsterFactory;
    private MapFactory mapFactory;
    private ActionFactory actionFactory;
    private ScoreMessages scoreMessages;

    private static PocketRogueApplication instance;

    /**
     * Captures the process default locale at construction, before onCreate; it stays in use until
     * changeLocale replaces it.
     */
    public PocketRogueApplication() {
        locale = Locale.getDefault();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static PocketRogueApplication getInstance() {
        return instance;
    }

    /**
     * Reapplies the stored locale to both the JVM default and this application's resources without
     * rebuilding holders, then returns this application as a Context.
     */
    public Context applyLocale(){
        Locale.setDefault(locale);
        Configuration config = this.getResources().getConfiguration();
        config.setLocale(locale);
        this.getResources().updateConfiguration(config, null);
        return this;
    }


    public PocketRogueDbHelper getDataManager() {
        return dataManager;
    }

    public HintTexts getHintTexts() {
        return hintTexts;
    }

    public ImageCache getSpriteHolder() {
        return spriteHolder;
    }

    public ItemSpawner getItemSpawner() {
        return itemSpawner;
    }

    public Locale getLocale() {
        return locale;
    }

    public MapFactory getMapFactory() {
        return mapFactory;
    }

    public MonsterFactory getMonsterFactory() {
        return monsterFactory;
    }

    public SoundManager getMusicHolder() {
        return musicHolder;
    }

    public DialogMessages getDialogMessages() {
        return dialogMessages;
    }

    public ActionFactory getActionFactory() {
        return actionFactory;
    }

    public MessageOutput getMessageOutput() {
        return messageOutput;
    }

    public RankingManager getRankingManager() {
        return rankingManager;
    }

    public ScoreMessages getScoreMessages() {
        return scoreMessages;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance already returns this application during the setup below.
        this.instance = this;

        dataManager = new PocketRogueDbHelper(this);

        initHolders();

        gameStateHolder = new GameState();
        rankingManager = new RankingManager();
        musicHolder = new SoundManager();
        messageOutput = new MessageOutput();

        if (PocketRogueDataDao.loadData(this).country == null) {
            // 最初の一回のみシステム設定値から国を設定
            PocketRogueDataDao.setCountry(Locale.getDefault().getCountry());
        }


        // adfurikunSDK initialize
        AdfurikunSdk.init(this);
    }

    public GameState getGameStateHolder() {
        return gameStateHolder;
    }

    /**
     * Replaces all eight holders with new instances on each call. HintTexts and DialogMessages
     * receive this application as their Context, so they see whatever configuration was set before
     * the call.
     */
    public void initHolders() {
        mapFactory = new MapFactory();
        hintTexts = new HintTexts(this);
        itemSpawner = new ItemSpawner();
        spriteHolder = new ImageCache();
        monsterFactory = new MonsterFactory();
        scoreMessages = new ScoreMessages();
        dialogMessages = new DialogMessages(this);
        actionFactory = new ActionFactory();
    }

    public void changeLocale(Locale locale) {
        this.locale = locale;
        Locale.setDefault(locale);
        Configuration config = this.getResources().getConfiguration();
        config.setLocale(this.locale);
        this.getResources().updateConfiguration(config, null);
        // Runs after the configuration update so the new holders are created under the new locale;
        // references that callers obtained earlier from the getters still point at the old
        // instances.
        initHolders();
    }

}
