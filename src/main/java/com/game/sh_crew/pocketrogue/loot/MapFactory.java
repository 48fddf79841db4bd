package com.game.sh_crew.pocketrogue.loot;

import com.game.sh_crew.pocketrogue.PocketRogueApplication;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.GameUtil;
import com.game.sh_crew.pocketrogue.core.GameLog;
import com.game.sh_crew.pocketrogue.levels.ArmoryRoom;
import com.game.sh_crew.pocketrogue.levels.StorageHallRoom;
import com.game.sh_crew.pocketrogue.levels.LevelD2Alt;
import com.game.sh_crew.pocketrogue.levels.LevelE2Alt;
import com.game.sh_crew.pocketrogue.levels.LevelF2Alt;
import com.game.sh_crew.pocketrogue.levels.LevelAlpha;
import com.game.sh_crew.pocketrogue.levels.SmallCellRoom;
import com.game.sh_crew.pocketrogue.levels.TwoChamberRoom;
import com.game.sh_crew.pocketrogue.levels.SpikeCorridorRoom;
import com.game.sh_crew.pocketrogue.levels.ColumnHallRoom;
import com.game.sh_crew.pocketrogue.levels.BarracksRoom;
import com.game.sh_crew.pocketrogue.levels.DangerHallRoom;
import com.game.sh_crew.pocketrogue.levels.SimpleRoom;
import com.game.sh_crew.pocketrogue.levels.StorageRoomPair;
import com.game.sh_crew.pocketrogue.levels.TreasureRoom;
import com.game.sh_crew.pocketrogue.levels.ColumnCorridorRoom;
import com.game.sh_crew.pocketrogue.levels.NestedCellRoom;
import com.game.sh_crew.pocketrogue.levels.SplitChamberRoom;
import com.game.sh_crew.pocketrogue.levels.CrossHallRoom;
import com.game.sh_crew.pocketrogue.levels.TrapCorridorRoom;
import com.game.sh_crew.pocketrogue.levels.LongHallRoom;
import com.game.sh_crew.pocketrogue.levels.WindingRoom;
import com.game.sh_crew.pocketrogue.levels.TwinAlcoveRoom;
import com.game.sh_crew.pocketrogue.levels.ChamberPairRoom;
import com.game.sh_crew.pocketrogue.levels.LevelD0;
import com.game.sh_crew.pocketrogue.levels.LevelD1;
import com.game.sh_crew.pocketrogue.levels.LevelD2;
import com.game.sh_crew.pocketrogue.levels.LevelD3;
import com.game.sh_crew.pocketrogue.levels.LevelD4;
import com.game.sh_crew.pocketrogue.levels.LevelD5;
import com.game.sh_crew.pocketrogue.levels.LevelE0;
import com.game.sh_crew.pocketrogue.levels.LevelE1;
import com.game.sh_crew.pocketrogue.levels.LevelE2;
import com.game.sh_crew.pocketrogue.levels.LevelE3;
import com.game.sh_crew.pocketrogue.levels.LevelE4;
import com.game.sh_crew.pocketrogue.levels.LevelE5;
import com.game.sh_crew.pocketrogue.levels.LevelF0;
import com.game.sh_crew.pocketrogue.levels.LevelF1;
import com.game.sh_crew.pocketrogue.levels.LevelF2;
import com.game.sh_crew.pocketrogue.levels.LevelF3;
import com.game.sh_crew.pocketrogue.levels.LevelF4;
import com.game.sh_crew.pocketrogue.levels.LevelF5;
import com.game.sh_crew.pocketrogue.levels.LevelG0;
import com.game.sh_crew.pocketrogue.levels.LevelG1;
import com.game.sh_crew.pocketrogue.levels.LevelG2;
import com.game.sh_crew.pocketrogue.levels.LevelG3;
import com.game.sh_crew.pocketrogue.levels.LevelG4;
import com.game.sh_crew.pocketrogue.levels.BaseLevel;
import com.game.sh_crew.pocketrogue.levels.LevelBravo;
import com.game.sh_crew.pocketrogue.levels.LevelCharlie;
import com.game.sh_crew.pocketrogue.levels.LevelDelta;
import com.game.sh_crew.pocketrogue.levels.LevelEcho;
import com.game.sh_crew.pocketrogue.levels.LevelFoxtrot;
import com.game.sh_crew.pocketrogue.levels.LevelGolf;
import com.game.sh_crew.pocketrogue.levels.LevelHotel;
import com.game.sh_crew.pocketrogue.levels.LevelIndia;
import com.game.sh_crew.pocketrogue.levels.LevelJuliet;
import com.game.sh_crew.pocketrogue.levels.LevelKilo;
import com.game.sh_crew.pocketrogue.levels.LevelLima;
import com.game.sh_crew.pocketrogue.levels.LevelMike;
import com.game.sh_crew.pocketrogue.levels.LevelNovember;
import com.game.sh_crew.pocketrogue.levels.LevelOscar;
import com.game.sh_crew.pocketrogue.levels.LevelPapa;
import com.game.sh_crew.pocketrogue.levels.LevelQuebec;
import com.game.sh_crew.pocketrogue.levels.LevelRomeo;
import com.game.sh_crew.pocketrogue.levels.LevelSierra;
import com.game.sh_crew.pocketrogue.levels.LevelTango;
import com.game.sh_crew.pocketrogue.levels.LevelUniform;
import com.game.sh_crew.pocketrogue.levels.LevelVictor;
import com.game.sh_crew.pocketrogue.levels.LevelWhiskey;
import com.game.sh_crew.pocketrogue.levels.LevelXray;
import com.game.sh_crew.pocketrogue.levels.LevelYankee;
import com.game.sh_crew.pocketrogue.levels.LevelZulu;
import com.game.sh_crew.pocketrogue.levels.LevelAmber;
import com.game.sh_crew.pocketrogue.levels.CellarLevel;
import com.game.sh_crew.pocketrogue.levels.TwinRoomsLevel;
import com.game.sh_crew.pocketrogue.levels.LongCorridorLevel;
import com.game.sh_crew.pocketrogue.levels.ChamberRowLevel;
import com.game.sh_crew.pocketrogue.levels.ArchwayLevel;
import com.game.sh_crew.pocketrogue.levels.PeaceLevel;
import com.game.sh_crew.pocketrogue.levels.ItIsOkLevel;
import com.game.sh_crew.pocketrogue.levels.SpiralHallLevel;
import com.game.sh_crew.pocketrogue.levels.CrookedPassageLevel;
import com.game.sh_crew.pocketrogue.levels.ColumnHallLevel;
import com.game.sh_crew.pocketrogue.levels.ThroneRowLevel;
import com.game.sh_crew.pocketrogue.levels.ThankYouLevel;
import com.game.sh_crew.pocketrogue.levels.PillarGardenLevel;
import com.game.sh_crew.pocketrogue.levels.JunctionLevel;
import com.game.sh_crew.pocketrogue.levels.SideVaultLevel;
import com.game.sh_crew.pocketrogue.levels.SmallArenaLevel;
import com.game.sh_crew.pocketrogue.levels.GridHallLevel;
import com.game.sh_crew.pocketrogue.levels.ChestRowLevel;
import com.game.sh_crew.pocketrogue.levels.SadakLevel;
import com.game.sh_crew.pocketrogue.levels.SplitHallLevel;
import com.game.sh_crew.pocketrogue.levels.BranchingLevel;
import com.game.sh_crew.pocketrogue.levels.MazeLevel;
import com.game.sh_crew.pocketrogue.levels.CrossLevel;
import com.game.sh_crew.pocketrogue.levels.StaircaseLevel;
import com.game.sh_crew.pocketrogue.levels.SentinelLevel;
import com.game.sh_crew.pocketrogue.levels.WadakLevel;
import com.game.sh_crew.pocketrogue.levels.SquareTreasureChamber;
import com.game.sh_crew.pocketrogue.levels.WideTrapHall;
import com.game.sh_crew.pocketrogue.levels.ColumnedBarracksHall;
import com.game.sh_crew.pocketrogue.levels.TripleCellBlock;
import com.game.sh_crew.pocketrogue.levels.BlockedCorridorRoom;
import com.game.sh_crew.pocketrogue.levels.ShelvedHallStairs;
import com.game.sh_crew.pocketrogue.levels.LongSpikeHall;
import com.game.sh_crew.pocketrogue.levels.SquareTrapChamber;
import com.game.sh_crew.pocketrogue.levels.ChamberWithCorridors;
import com.game.sh_crew.pocketrogue.levels.TwinRoomVault;
import com.game.sh_crew.pocketrogue.levels.CrossedBranchHall;
import com.game.sh_crew.pocketrogue.levels.PillaredCornerRoom;
import com.game.sh_crew.pocketrogue.levels.ForkedCorridorHall;
import com.game.sh_crew.pocketrogue.levels.OpenSpikeField;
import com.game.sh_crew.pocketrogue.levels.TrappedCellChamber;
import com.game.sh_crew.pocketrogue.levels.SplitBranchRooms;
import com.game.sh_crew.pocketrogue.levels.RingCorridorVault;
import com.game.sh_crew.pocketrogue.levels.GridCellComplex;
import com.game.sh_crew.pocketrogue.levels.ShortCellWing;
import com.game.sh_crew.pocketrogue.levels.SplitStorageHall;
import com.game.sh_crew.pocketrogue.levels.TripleStorageRoom;
import com.game.sh_crew.pocketrogue.levels.SpikeRowChamber;
import com.game.sh_crew.pocketrogue.levels.BarracksAnnexHall;
import com.game.sh_crew.pocketrogue.levels.ItemShopVault;
import com.game.sh_crew.pocketrogue.levels.MirroredCellComplex;
import com.game.sh_crew.pocketrogue.levels.SpikedHallwayRoom;
import com.game.sh_crew.pocketrogue.levels.LevelS1;
import com.game.sh_crew.pocketrogue.levels.LevelS2;
import com.game.sh_crew.pocketrogue.levels.LevelS3;
import com.game.sh_crew.pocketrogue.levels.LevelS4;
import com.game.sh_crew.pocketrogue.levels.LevelS2Alt;
import com.game.sh_crew.pocketrogue.levels.LevelT0;
import com.game.sh_crew.pocketrogue.levels.LevelT1;
import com.game.sh_crew.pocketrogue.levels.LevelT2;
import com.game.sh_crew.pocketrogue.levels.LevelT3;
import com.game.sh_crew.pocketrogue.levels.LevelT4;
import com.game.sh_crew.pocketrogue.levels.LevelT2Alt;
import com.game.sh_crew.pocketrogue.levels.LevelU0;
import com.game.sh_crew.pocketrogue.levels.LevelU1;
import com.game.sh_crew.pocketrogue.levels.LevelU2;
import com.game.sh_crew.pocketrogue.levels.LevelU3;
import com.game.sh_crew.pocketrogue.levels.LevelU4;
import com.game.sh_crew.pocketrogue.levels.LevelU2Alt;
import com.game.sh_crew.pocketrogue.levels.LevelV0;
import com.game.sh_crew.pocketrogue.levels.LevelV1;
import com.game.sh_crew.pocketrogue.levels.LevelV2;
import com.game.sh_crew.pocketrogue.levels.LevelV3;
import com.game.sh_crew.pocketrogue.levels.LevelV4;
import com.game.sh_crew.pocketrogue.levels.LevelV2Alt;
import com.game.sh_crew.pocketrogue.levels.LevelW0;
import com.game.sh_crew.pocketrogue.levels.LevelW1;
import com.game.sh_crew.pocketrogue.levels.DungeonRoomA;
import com.game.sh_crew.pocketrogue.levels.DungeonRoomB;
import com.game.sh_crew.pocketrogue.levels.DungeonRoomC;
import com.game.sh_crew.pocketrogue.levels.DungeonRoomD;
import com.game.sh_crew.pocketrogue.levels.DungeonRoomE;
import com.game.sh_crew.pocketrogue.levels.DungeonRoomF;
import com.game.sh_crew.pocketrogue.levels.DungeonRoomG;
import com.game.sh_crew.pocketrogue.levels.DungeonRoomH;
import com.game.sh_crew.pocketrogue.levels.DungeonRoomI;
import com.game.sh_crew.pocketrogue.levels.DungeonRoomJ;
import com.game.sh_crew.pocketrogue.levels.DungeonRoomK;
import com.game.sh_crew.pocketrogue.levels.DungeonRoomL;
import com.game.sh_crew.pocketrogue.levels.DungeonRoomM;
import com.game.sh_crew.pocketrogue.levels.DungeonRoomN;
import com.game.sh_crew.pocketrogue.levels.DungeonRoomO;
import com.game.sh_crew.pocketrogue.levels.DungeonRoomP;
import com.game.sh_crew.pocketrogue.levels.DungeonRoomQ;
import com.game.sh_crew.pocketrogue.levels.DungeonRoomR;
import com.game.sh_crew.pocketrogue.levels.DungeonRoomS;
import com.game.sh_crew.pocketrogue.levels.DungeonRoomT;
import com.game.sh_crew.pocketrogue.levels.DungeonRoomU;
import com.game.sh_crew.pocketrogue.levels.DungeonRoomV;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds level maps for floors. Random floors are drawn from a pool keyed by consecutive integers
 * starting at 0. Within one instance a class is not drawn again until the pool is rebuilt or
 * every class allowed on the floor has been picked.
 */
public class MapFactory {

    /** インスタンスを取得する */
    public static MapFactory instance() {
        // The shared instance is held by the application object, so every caller gets the same
        // pool and the same record of picked maps.
        return PocketRogueApplication.getInstance().getMapFactory();
    }

    /**
     * The pool is filled at construction so that pickMapForFloor can draw from the first call.
     */
    public MapFactory() {
        registerMaps();
    }

    /** 迷宮定義マップ */
    private Map<Integer, Class> mapClasses = new HashMap<>();

    /** 以前採用されたマップ名を格納 */
    private Map<String, Integer> pickedMapNames = new HashMap<>();

    /**
     * 迷宮マップを定義する
     */
    private void registerMaps() {

        // Keys must stay dense from 0 to size-1, because pickMapForFloor draws an index in that
        // range and looks it up by key. A gap would return null for some draws and send the pick
        // into the recovery path. The 161 entries below give keys 0 to 160.
        int ladderMapIndex = 0;

        // Order sets only the key, and every key is equally likely, so order does not change odds.
        // Registering a class twice doubles its chance of being drawn, but the duplicate check
        // still lets it be used once.
        mapClasses.put(ladderMapIndex++, ArmoryRoom.class);
        mapClasses.put(ladderMapIndex++, StorageHallRoom.class);
        mapClasses.put(ladderMapIndex++, LevelD2Alt.class);
        mapClasses.put(ladderMapIndex++, LevelE2Alt.class);
        mapClasses.put(ladderMapIndex++, LevelF2Alt.class);
        mapClasses.put(ladderMapIndex++, LevelAlpha.class);
        mapClasses.put(ladderMapIndex++, LevelHotel.class);
        mapClasses.put(ladderMapIndex++, LevelOscar.class);
        mapClasses.put(ladderMapIndex++, LevelVictor.class);
        mapClasses.put(ladderMapIndex++, TwinRoomsLevel.class);
        mapClasses.put(ladderMapIndex++, CrookedPassageLevel.class);
        mapClasses.put(ladderMapIndex++, SmallArenaLevel.class);
        mapClasses.put(ladderMapIndex++, CrossLevel.class);
        mapClasses.put(ladderMapIndex++, TripleCellBlock.class);
        mapClasses.put(ladderMapIndex++, CrossedBranchHall.class);
        mapClasses.put(ladderMapIndex++, GridCellComplex.class);
        mapClasses.put(ladderMapIndex++, MirroredCellComplex.class);
        mapClasses.put(ladderMapIndex++, LevelS2Alt.class);
        mapClasses.put(ladderMapIndex++, LevelT2Alt.class);
        mapClasses.put(ladderMapIndex++, LevelU2Alt.class);
        mapClasses.put(ladderMapIndex++, LevelV2Alt.class);
        mapClasses.put(ladderMapIndex++, DungeonRoomD.class);
        mapClasses.put(ladderMapIndex++, DungeonRoomJ.class);
        mapClasses.put(ladderMapIndex++, DungeonRoomP.class);
        mapClasses.put(ladderMapIndex++, DungeonRoomV.class);

        mapClasses.put(ladderMapIndex++, SmallCellRoom.class);
        mapClasses.put(ladderMapIndex++, SimpleRoom.class);
        mapClasses.put(ladderMapIndex++, CrossHallRoom.class);

        mapClasses.put(ladderMapIndex++, LevelD0.class);
        mapClasses.put(ladderMapIndex++, LevelE0.class);
        mapClasses.put(ladderMapIndex++, LevelF0.class);
        mapClasses.put(ladderMapIndex++, LevelG0.class);
        mapClasses.put(ladderMapIndex++, LevelBravo.class);
        mapClasses.put(ladderMapIndex++, LevelIndia.class);
        mapClasses.put(ladderMapIndex++, LevelPapa.class);
        mapClasses.put(ladderMapIndex++, LevelWhiskey.class);
        mapClasses.put(ladderMapIndex++, LongCorridorLevel.class);
        mapClasses.put(ladderMapIndex++, ColumnHallLevel.class);
        mapClasses.put(ladderMapIndex++, GridHallLevel.class);
        mapClasses.put(ladderMapIndex++, StaircaseLevel.class);
        mapClasses.put(ladderMapIndex++, BlockedCorridorRoom.class);
        mapClasses.put(ladderMapIndex++, PillaredCornerRoom.class);
        mapClasses.put(ladderMapIndex++, ShortCellWing.class);
        mapClasses.put(ladderMapIndex++, SpikedHallwayRoom.class);

        mapClasses.put(ladderMapIndex++, LevelT0.class);
        mapClasses.put(ladderMapIndex++, LevelU0.class);
        mapClasses.put(ladderMapIndex++, LevelV0.class);
        mapClasses.put(ladderMapIndex++, LevelW0.class);


        mapClasses.put(ladderMapIndex++, DungeonRoomE.class);
        mapClasses.put(ladderMapIndex++, DungeonRoomK.class);
        mapClasses.put(ladderMapIndex++, DungeonRoomQ.class);

        mapClasses.put(ladderMapIndex++, TwoChamberRoom.class);
        mapClasses.put(ladderMapIndex++, StorageRoomPair.class);
        mapClasses.put(ladderMapIndex++, TrapCorridorRoom.class);

        mapClasses.put(ladderMapIndex++, LevelD1.class);
        mapClasses.put(ladderMapIndex++, LevelE1.class);
        mapClasses.put(ladderMapIndex++, LevelF1.class);
        mapClasses.put(ladderMapIndex++, LevelG1.class);
        mapClasses.put(ladderMapIndex++, LevelCharlie.class);
        mapClasses.put(ladderMapIndex++, LevelJuliet.class);
        mapClasses.put(ladderMapIndex++, LevelQuebec.class);
        mapClasses.put(ladderMapIndex++, LevelXray.class);
        mapClasses.put(ladderMapIndex++, ChamberRowLevel.class);
        mapClasses.put(ladderMapIndex++, ThroneRowLevel.class);
        mapClasses.put(ladderMapIndex++, ChestRowLevel.class);
        mapClasses.put(ladderMapIndex++, SentinelLevel.class);
        mapClasses.put(ladderMapIndex++, ShelvedHallStairs.class);
        mapClasses.put(ladderMapIndex++, ForkedCorridorHall.class);
        mapClasses.put(ladderMapIndex++, SplitStorageHall.class);
        mapClasses.put(ladderMapIndex++, LevelS1.class);
        mapClasses.put(ladderMapIndex++, LevelT1.class);
        mapClasses.put(ladderMapIndex++, LevelU1.class);
        mapClasses.put(ladderMapIndex++, LevelV1.class);
        mapClasses.put(ladderMapIndex++, LevelW1.class);

        mapClasses.put(ladderMapIndex++, DungeonRoomF.class);
        mapClasses.put(ladderMapIndex++, DungeonRoomL.class);
        mapClasses.put(ladderMapIndex++, DungeonRoomR.class);

        mapClasses.put(ladderMapIndex++, SpikeCorridorRoom.class);
        mapClasses.put(ladderMapIndex++, TreasureRoom.class);
        mapClasses.put(ladderMapIndex++, LongHallRoom.class);

        mapClasses.put(ladderMapIndex++, LevelD2.class);
        mapClasses.put(ladderMapIndex++, LevelE2.class);
        mapClasses.put(ladderMapIndex++, LevelF2.class);
        mapClasses.put(ladderMapIndex++, LevelG2.class);
        mapClasses.put(ladderMapIndex++, LevelDelta.class);
        mapClasses.put(ladderMapIndex++, LevelKilo.class);
        mapClasses.put(ladderMapIndex++, LevelRomeo.class);
        mapClasses.put(ladderMapIndex++, LevelYankee.class);
        mapClasses.put(ladderMapIndex++, ArchwayLevel.class);
        mapClasses.put(ladderMapIndex++, ThankYouLevel.class);
        mapClasses.put(ladderMapIndex++, SadakLevel.class);
        mapClasses.put(ladderMapIndex++, WadakLevel.class);
        mapClasses.put(ladderMapIndex++, LongSpikeHall.class);
        mapClasses.put(ladderMapIndex++, OpenSpikeField.class);
        mapClasses.put(ladderMapIndex++, TripleStorageRoom.class);
        mapClasses.put(ladderMapIndex++, LevelS2.class);
        mapClasses.put(ladderMapIndex++, LevelT2.class);
        mapClasses.put(ladderMapIndex++, LevelU2.class);
        mapClasses.put(ladderMapIndex++, LevelV2.class);

        mapClasses.put(ladderMapIndex++, DungeonRoomA.class);
        mapClasses.put(ladderMapIndex++, DungeonRoomG.class);
        mapClasses.put(ladderMapIndex++, DungeonRoomM.class);
        mapClasses.put(ladderMapIndex++, DungeonRoomS.class);

        mapClasses.put(ladderMapIndex++, ColumnHallRoom.class);
        mapClasses.put(ladderMapIndex++, ColumnCorridorRoom.class);
        mapClasses.put(ladderMapIndex++, WindingRoom.class);

        mapClasses.put(ladderMapIndex++, LevelD3.class);
        mapClasses.put(ladderMapIndex++, LevelE3.class);
        mapClasses.put(ladderMapIndex++, LevelF3.class);
        mapClasses.put(ladderMapIndex++, LevelG3.class);
        mapClasses.put(ladderMapIndex++, LevelEcho.class);
        mapClasses.put(ladderMapIndex++, LevelLima.class);
        mapClasses.put(ladderMapIndex++, LevelSierra.class);
        mapClasses.put(ladderMapIndex++, LevelZulu.class);
        mapClasses.put(ladderMapIndex++, PeaceLevel.class);
        mapClasses.put(ladderMapIndex++, PillarGardenLevel.class);
        mapClasses.put(ladderMapIndex++, SplitHallLevel.class);
        mapClasses.put(ladderMapIndex++, SquareTreasureChamber.class);
        mapClasses.put(ladderMapIndex++, SquareTrapChamber.class);
        mapClasses.put(ladderMapIndex++, TrappedCellChamber.class);
        mapClasses.put(ladderMapIndex++, SpikeRowChamber.class);
        mapClasses.put(ladderMapIndex++, LevelS3.class);
        mapClasses.put(ladderMapIndex++, LevelT3.class);
        mapClasses.put(ladderMapIndex++, LevelU3.class);
        mapClasses.put(ladderMapIndex++, LevelV3.class);

        mapClasses.put(ladderMapIndex++, DungeonRoomB.class);
        mapClasses.put(ladderMapIndex++, DungeonRoomH.class);
        mapClasses.put(ladderMapIndex++, DungeonRoomN.class);
        mapClasses.put(ladderMapIndex++, DungeonRoomT.class);

        mapClasses.put(ladderMapIndex++, BarracksRoom.class);
        mapClasses.put(ladderMapIndex++, NestedCellRoom.class);
        mapClasses.put(ladderMapIndex++, TwinAlcoveRoom.class);

        mapClasses.put(ladderMapIndex++, LevelD4.class);
        mapClasses.put(ladderMapIndex++, LevelE4.class);
        mapClasses.put(ladderMapIndex++, LevelF4.class);
        mapClasses.put(ladderMapIndex++, LevelG4.class);
        mapClasses.put(ladderMapIndex++, LevelFoxtrot.class);
        mapClasses.put(ladderMapIndex++, LevelMike.class);
        mapClasses.put(ladderMapIndex++, LevelTango.class);
        mapClasses.put(ladderMapIndex++, LevelAmber.class);
        mapClasses.put(ladderMapIndex++, ItIsOkLevel.class);
        mapClasses.put(ladderMapIndex++, JunctionLevel.class);
        mapClasses.put(ladderMapIndex++, BranchingLevel.class);
        mapClasses.put(ladderMapIndex++, WideTrapHall.class);
        mapClasses.put(ladderMapIndex++, ChamberWithCorridors.class);
        mapClasses.put(ladderMapIndex++, SplitBranchRooms.class);
        mapClasses.put(ladderMapIndex++, BarracksAnnexHall.class);
        mapClasses.put(ladderMapIndex++, LevelS4.class);
        mapClasses.put(ladderMapIndex++, LevelT4.class);
        mapClasses.put(ladderMapIndex++, LevelU4.class);
        mapClasses.put(ladderMapIndex++, LevelV4.class);

        mapClasses.put(ladderMapIndex++, DungeonRoomC.class);
        mapClasses.put(ladderMapIndex++, DungeonRoomI.class);
        mapClasses.put(ladderMapIndex++, DungeonRoomO.class);
        mapClasses.put(ladderMapIndex++, DungeonRoomU.class);

        mapClasses.put(ladderMapIndex++, DangerHallRoom.class);
        mapClasses.put(ladderMapIndex++, SplitChamberRoom.class);
        mapClasses.put(ladderMapIndex++, ChamberPairRoom.class);

        // New entries added at the end keep the keys of earlier entries unchanged.
        mapClasses.put(ladderMapIndex++, LevelD5.class);
        mapClasses.put(ladderMapIndex++, LevelE5.class);
        mapClasses.put(ladderMapIndex++, LevelF5.class);

        // 選択済マップをクリア
        pickedMapNames.clear();
    }

    /**
     * Picks the map for the next floor. About one floor in five gets a generated LevelGolf.
     * Otherwise classes are drawn until one is found that has not been picked before and whose
     * difficulty is at most the current floor count; when every allowed class was picked before,
     * the record of picked maps starts over. The ad count is reset before either path, so it is
     * reset even when the generated map is returned.
     */
    public BaseLevel pickMapForFloor() throws IllegalAccessException, InstantiationException {

        //複数回の選択で同じマップが出ないように保持する

        GameState.instance().setAdCount(0);

        //20%の確率で迷宮を自動生成
        if (GameUtil.getRandomNumZeroStart(100) < 20) {
            // With draws from 0 to 99, values 0 to 19 take this branch, 20 out of 100.
            GameLog.info("\u30de\u30c3\u30d7\u3092\u81ea\u52d5\u751f\u6210\u3057\u307e\u3059");
            // A generated map skips the duplicate and difficulty checks and is never recorded, so
            // it can appear on any number of floors.
            BaseLevel map = new LevelGolf();
            map.buildLayout();
            return map;
        }

        BaseLevel map = null;
        // Maps drawn by this call. Once every map of the pool has been drawn and none was allowed,
        // all maps allowed on this floor were picked before, and the record of picked maps is
        // cleared.
        Map<String, Integer> drawnMapNames = new HashMap<>();
        try {
            while (true) {
                // Every registered key has the same chance. A rejected draw simply loops, so the
                // odds of the remaining maps stay equal to each other.
                int index = GameUtil.getRandomNumZeroStart(mapClasses.size());
                GameLog.debug("index=" + index);
                // Each draw creates the map and builds its layout before it is checked, so every
                // rejected draw still costs a full build. This reflective creation needs a public
                // no-argument constructor. Any failure here, or a null class for a missing key,
                // leaves the loop through the catch block.
                map = (BaseLevel) mapClasses.get(index).newInstance();
                map.buildLayout();
                // Duplicates are detected by simple class name rather than by key, so two keys
                // holding the same class count as one map.
                if (pickedMapNames.get(map.getClass().getSimpleName()) == null) {
                    //以前出たものでないので採用
                    GameLog.debug("Session.instance().getFloorCount()=" + GameState.instance().getFloorCount());
                    GameLog.debug("mapData.getMinFloor()=" + map.getDifficulty());
                    // Difficulty works as the lowest allowed floor. For example, on floor 3 a map
                    // with difficulty 3 is accepted and one with difficulty 4 is drawn again.
                    if (GameState.instance().getFloorCount() >= map.getDifficulty()) {
                        //現在の階層で許容される
                        break;
                    } else {
                        GameLog.info("\u73fe\u5728\u306e\u968e\u5c64\u3067\u306f\u9078\u629e\u3067\u304d\u306a\u3044\u305f\u3081\u3001\u3082\u3046\u4e00\u5ea6\u9078\u629e\u3057\u306a\u304a\u3057\u307e\u3059.minFllor=" + map.getDifficulty());
                    }
                } else {
                    GameLog.info("\u4ee5\u524d\u9078\u629e\u3055\u308c\u305f\u30de\u30c3\u30d7\u304c\u63a1\u7528\u3055\u308c\u305f\u305f\u3081\u3001\u3082\u3046\u4e00\u5ea6\u9078\u629e\u3057\u306a\u304a\u3057\u307e\u3059");
                }
                drawnMapNames.put(map.getClass().getSimpleName(), 1);
                if (drawnMapNames.size() == mapClasses.size()) {
                    pickedMapNames.clear();
                    drawnMapNames.clear();
                }
            }
        } catch (Exception e) {
            GameLog.error("\u8ff7\u5bae\u5b9a\u7fa9\u30de\u30c3\u30d7\u304c\u30b7\u30b9\u30c6\u30e0\u306b\u89e3\u653e\u3055\u308c\u307e\u3057\u305f\uff08\u30ea\u30ab\u30d0\u30ea\u767a\u52d5\uff09", e);
            // Recovery replaces the pool, and registerMaps also clears the record of picked maps.
            // One map is then taken at random with no duplicate or difficulty check. An exception
            // thrown here is not caught and reaches the caller through the declared exceptions.
            mapClasses = new HashMap<>();
            registerMaps();
            map = (BaseLevel) mapClasses.get(GameUtil.getRandomNumZeroStart(mapClasses.size())).newInstance();
            map.buildLayout();
        }

        GameLog.debug("Map:" + map.getClass().getSimpleName());

        // Every map returned from the pool is recorded, including one chosen during recovery, so
        // it is excluded from later draws until the record is cleared.
        pickedMapNames.put(map.getClass().getSimpleName(), 1);

        return map;
    }

    /**
     * イベント用マップを作成する。
     */
    public BaseLevel createEventMap() throws IllegalAccessException, InstantiationException {
        GameLog.called();
        // The event map is always the same class. It does not touch the pool or the record of
        // picked maps, so it can repeat freely.
        BaseLevel map = new TwinRoomVault();
        map.buildLayout();
        return map;
    }


    /**
     * 定義済のマップを作成する。
     */
    public BaseLevel createDefineMap() throws IllegalAccessException, InstantiationException {

        GameLog.called();

        // The pool size is only logged here. The map returned does not come from the pool.
        GameLog.info("mapDefineMap Size=" + mapClasses.size());
        BaseLevel map = new SideVaultLevel();
        map.buildLayout();

        return map;

    }

    /**
     * 固定のマップを作成する。
     */
    public BaseLevel createFixedMap() throws IllegalAccessException, InstantiationException {
        GameLog.called();
        GameLog.info("mapDefineMap Size=" + mapClasses.size());
        // The map is always the same fixed class and is kept apart from the duplicate record, like
        // the other fixed maps.
        BaseLevel map = new ItemShopVault();
        map.buildLayout();
        return map;
    }

    /**
     * ランダムのマップを作成する。
     */
    public BaseLevel createRandomMap() throws IllegalAccessException, InstantiationException {
        GameLog.called();
        // With draws from 0 to 99, the branches below get 19, 20, 20, 20, 10, 5 and 6 values out
        // of 100. SpiralHallLevel has 81 to 99, and ColumnedBarracksHall has 0 to 5.
        int num = 100;
        num = GameUtil.getRandomNumZeroStart(num);
        BaseLevel map = null;
        // Checks run from the highest threshold down, so each branch covers only the values above
        // its own bound and at or below the previous one. Changing one bound shifts odds between
        // exactly two neighbouring maps.
        if (num > 80) {
            map = new SpiralHallLevel();
        } else if (num > 60) {
            map = new LevelUniform();
        } else if (num > 40) {
            map = new LevelNovember();
        } else if (num > 20) {
            map = new RingCorridorVault();
        } else if (num > 10) {
            map = new MazeLevel();
        } else if (num > 5) {
            map = new CellarLevel();
        } else {
            map = new ColumnedBarracksHall();
        }
        // Maps chosen here are not recorded as picked, so this path never affects pickMapForFloor.
        map.buildLayout();
        return map;
    }

}
