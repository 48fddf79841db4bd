/*
 * Holds one dungeon floor as five 20 by 20 grids indexed [x][y]: terrain and item symbols in map,
 * item keys in itemMap, creature symbols in charactorMap, 0/1 visibility in displayMap and trap
 * states in trapMap, with a monster table alongside. loadMap picks a level layout from the floor
 * count, turns its marker characters into terrain, items, traps, monsters and a player spawn, and
 * fills every grid. setMap rebuilds the same state from a saved DTO. During play, move only checks
 * whether a creature may step in its facing direction, while executeMove updates charactorMap and
 * the creature's coordinates. getDisplayMap, visiableRoom and invisiableRoom reveal or hide
 * rectangular rooms whose bounds getRoomStartAndEnd finds by walking the walls.
 */
package com.game.sh_crew.pocketrogue.core;

import android.app.Activity;

import com.game.sh_crew.pocketrogue.data.Item;
import com.game.sh_crew.pocketrogue.data.ItemKind;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;
import com.game.sh_crew.pocketrogue.data.PocketRogueQuestDtoDetail;
import com.game.sh_crew.pocketrogue.data.TileType;
import com.game.sh_crew.pocketrogue.data.WarehouseDao;
import com.game.sh_crew.pocketrogue.data.WarehouseDto;
import com.game.sh_crew.pocketrogue.levels.BaseLevel;
import com.game.sh_crew.pocketrogue.loot.ItemSpawner;
import com.game.sh_crew.pocketrogue.loot.MapFactory;
import com.game.sh_crew.pocketrogue.loot.MonsterFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unchecked warnings are suppressed for the whole class. All grids share the mapX by mapY size,
 * and every coordinate passed in is used as [x][y] with no bounds check unless a method states
 * otherwise.
 */
@SuppressWarnings("unchecked")
public class DungeonMap {

    /**
     * Both dimensions size every grid at construction; the arrays are not resized later, even when
     * setMap swaps in arrays from a DTO.
     */
    private int mapX = 20;
    private int mapY = 20;

    /**
     * Terrain layer of tile symbols. Dropped items also appear here through their category symbol,
     * so a cell is either terrain or an item icon, and the item's key lives in itemMap at the same
     * cell.
     */
    private String[][] map = new String[mapX][mapY];
    /** キャラクタマップ */
    private String[][] charactorMap = new String[mapX][mapY];
    /**
     * Item key per cell, or null when nothing lies there; null is the "empty" test used by
     * dropItem, isEnableDropItem and isExistDropItemAtCharactor.
     */
    private String[][] itemMap = new String[mapX][mapY];
    /**
     * 1 marks a cell the player has seen and 0 one that is hidden; getDisplayMap hands this array
     * itself to the screen.
     */
    private int[][] displayMap = new int[mapX][mapY];
    /**
     * Monsters keyed by insertion order: loadMap and setMap use the current size as the next key,
     * so keys run 0, 1, 2 and so on.
     */
    private Map<Integer, FloorMonster> monsterMap = new HashMap<Integer, FloorMonster>();
    /**
     * 0 means no trap, 1 a hidden trap whose map cell still shows Floor, and 2 an exposed trap
     * whose map cell shows the Trap symbol.
     */
    private int[][] trapMap = new int[mapX][mapY];;

    /**
     * Bounds of the room found by the last getRoomStartAndEnd call; they stay -1 until the first
     * scan and are overwritten by each later scan.
     */
    private int roomStartX = -1;
    private int roomStartY = -1;
    private int roomEndX = -1;
    private int roomEndY = -1;
    /**
     * Set to the simple class name of the level chosen in loadMap, or to the DTO's name in setMap.
     */
    private String mapName = "";

    /**
     * Starts with every cell hidden and no creatures; map and itemMap remain empty until loadMap
     * or setMap runs.
     */
    public DungeonMap() {
        super();
        GameLog.called();
        initDisplayMap();
        initcharactorMap();
    }

    /**
     * 倉庫に格納されている
     * アイテムを取得する
     *
     */
    private String getCodeByWarehouse(int x,int y){
        // Maps a warehouse cell to a storage slot: row 1, columns 1 to 5 become slots 0 to 4, and
        // row 2, columns 2 to 5 become slots 6 to 9. Row 2, column 1 keeps the initial 5. Any
        // other cell gets -1. For example, (3,1) gives slot 2 and (1,2) gives slot 5.
        int slot = 5;
        // This local shadows the itemMap field, so the field is written through this.itemMap
        // below.
        Map<Integer, WarehouseDto> itemMap = WarehouseDao.loadWarehouse(GameState.instance().getActivity());

        if(y == 1){
            if(x == 1){
                slot = 0;
            }else if(x == 2){
                slot = 1;
            }else if(x == 3){
                slot = 2;
            }else if(x == 4){
                slot = 3;
            }else if(x == 5){
                slot = 4;
            }else{
                slot = -1;
            }
        }else if(y == 2){
            if(x == 1){
                //なにもしない
            }else if(x == 2){
                slot = 6;
            }else if(x == 3){
                slot = 7;
            }else if(x == 4){
                slot = 8;
            }else if(x == 5){
                slot = 9;
            }else{
                slot = -1;
            }
        }else{
            slot = -1;
        }


        // A stored item is placed both as its key in itemMap and as its category symbol, which the
        // caller writes into map. An empty or missing slot turns into plain Floor with no item
        // key.
        if(!itemMap.isEmpty() && itemMap.get(slot) != null && itemMap.get(slot).itemId != null && !itemMap.get(slot).itemId.isEmpty()){
            this.itemMap[x][y] = itemMap.get(slot).itemId;
            Item item = Item.fromKey(ItemKind.fromString(itemMap.get(slot).itemId));
            return item.getCategory().getSymbol();
        }else{
            return TileType.Floor.getSymbol();
        }
    }

    /** アイテムの種別抽選 */
    private TileType getRandomItemTip(){
        // Draws a roll and sorts it into bands by the thresholds below: under 1 Jewel, 1 to 14
        // short weapon, 15 to 29 long weapon, 30 to 44 shield, 45 to 59 ring, 60 to 67 food, 68 to
        // 79 scroll, and anything higher Drug. A roll of 62, for example, yields Food.
        TileType ret = null;
        int itemRoom = GameUtil.getRandomNumZeroStart(100);

        //ジュエル
        if(itemRoom < 1){
            ret = TileType.Jewel;
        //短剣
        }else if(itemRoom < 15){
            ret = TileType.WeaponShort;
        //長剣
        }else if(itemRoom < 30){
            ret = TileType.WeaponLong;
        //盾
        }else if(itemRoom < 45){
            ret = TileType.Shield;
        //指輪
        }else if(itemRoom < 60){
            ret = TileType.Ring;
        //食料
        }else if(itemRoom < 68){
            ret = TileType.Food;
        //巻物
        }else if(itemRoom < 80){
            ret = TileType.Scroll;
        //薬
        }else{

            ret = TileType.Drug;
        }

        return ret;

    }

    /**
     * Swaps the inventory's current item with the item lying under the player. It expects an item
     * key at the player's cell and the swapped item to be the one the inventory currently has
     * selected, because deleteCurrentItem removes whatever is selected.
     */
    public InventoryItem changeItem(InventoryItem item){
        Creature aPlayer = GameState.instance().getPlayer();
        Inventory inventory = GameState.instance().getInventory();

        // 装備中なら外す
        if(item.isEquiped()){
            // The item is unequipped before it leaves the inventory, so the player keeps no
            // equipment reference to an item that now lies on the floor.
            GameState.instance().getPlayer().removeEquip(item);
        }

        // 変換後のアイテムを作成
        InventoryItem newItem = ItemSpawner.getInstance().createItem(ItemKind.fromString(itemMap[aPlayer.x][aPlayer.y]));
        itemMap[aPlayer.x][aPlayer.y] = item.getMstItem().getKey().toString();//プレイヤーの持ち物を足元に落とす
        map[aPlayer.x][aPlayer.y] = item.getMstItem().getCategory().getSymbol();

        // Removal happens before the new item is added; reversing the order could change which
        // entry counts as current when deleteCurrentItem runs.
        inventory.deleteCurrentItem();

        inventory.addItem(newItem);

        return newItem;

    }

    /**
     * Spawns a random item only on a bare Floor cell that has no item key. Stairs, doors, walls
     * and item icons are left unchanged, and nothing happens there.
     */
    public void dropItem(Coordinate dropCoordinate){

        if(itemMap[dropCoordinate.x][dropCoordinate.y] == null && map[dropCoordinate.x][dropCoordinate.y].equals(TileType.Floor.getSymbol())){

            TileType pickRandomItemTip = getRandomItemTip();
            // The category comes from getRandomItemTip; the concrete kind comes from ItemSpawner
            // within that category. The key and the category symbol are then written to the same
            // cell, keeping itemMap and map in step.
            ItemKind kind = ItemSpawner.getInstance().pickRandomItem(pickRandomItemTip);
            String itemType = pickRandomItemTip.getSymbol();
            itemMap[dropCoordinate.x][dropCoordinate.y] = kind.toString();
            map[dropCoordinate.x][dropCoordinate.y] = itemType;
        }
    }

    /**
     * キャラクタマップをコンソールに出力する.
     */
    public void dumpCharactorMap() {
        // Prints one row per y, so each log line shows the grid as it looks on screen rather than
        // transposed.
        GameLog.called();
        for (int j = 0; j < mapY; j++) {
            StringBuilder sBuf = new StringBuilder();
            for (int i = 0; i < mapX; i++) {
                sBuf.append(charactorMap[i][j]);
            }
            GameLog.debug(sBuf.toString());
        }
    }

    /**
     * インベントリアイテムを捨てる.
     * アイテムを選択しているときに呼ぶこと
     * @param dropItem 捨てるアイテム
     * @param pointX
     * @param pointY
     */
    public void dumpItem(InventoryItem dropItem,int pointX,int pointY){

        // Puts the item down at the given point in both itemMap and map. The inventory is not
        // touched here, and any item key already at that cell is overwritten, so callers should
        // check isEnableDropItem first.
        GameLog.debug("アイテムを捨てる. item=" + dropItem.getMstItem().localizedTitle());

        // 装備中なら外す
        if(dropItem.isEquiped()){
            // Equipment is released first so the creature holds no equipped reference to a dropped
            // item.
            GameState.instance().getPlayer().removeEquip(dropItem);
        }

        itemMap[pointX][pointY] = dropItem.getMstItem().getKey().toString();//プレイヤーの持ち物を足元に落とす
        map[pointX][pointY] = dropItem.getMstItem().getCategory().getSymbol();
    }

    /**
     * マップをコンソールに出力する.
     */
    public void dumpMap() {
        // Same row-by-row order as dumpCharactorMap, printing terrain symbols instead of
        // creatures.
        GameLog.called();
        for (int j = 0; j < mapY; j++) {
            StringBuilder sBuf = new StringBuilder();
            for (int i = 0; i < mapX; i++) {
                sBuf.append(map[i][j]);
            }
            GameLog.debug(sBuf.toString());
        }
    }

    /**
     * 実際に移動を実行する
     */
    public void executeMove(Creature creature){

        // Applies a step that move has already approved. Both symbols are read from map before the
        // move, so the door and wall checks below compare the old cell with the new one.
        Coordinate coordinate = creature.getCoordinateDirection();

        int moveX = coordinate.x;
        int moveY = coordinate.y;

        // 移動先と移動元を取得
        String movePointBeforeCharactorCode = map[creature.x][creature.y];
        String moveCharactorCode = map[moveX][moveY];

        // 移動前
        charactorMap[creature.x][creature.y] = TileType.None.getSymbol();
        // 移動後
        charactorMap[moveX][moveY] = creature.tip.getSymbol();

        // 実際の移動
        creature.x = moveX;
        creature.y = moveY;

        // When the player steps from a Door onto a Way corridor, the room just left is hidden
        // again. The search start is pushed two cells past the player so that it lands inside that
        // room rather than on the corridor.
        if(creature.tip == TileType.Player && movePointBeforeCharactorCode.equals(TileType.Door.getSymbol()) && moveCharactorCode.equals(TileType.Way.getSymbol())){

            int offsetX = 0;
            int offsetY = 0;

            // 向きに応じて部屋を探す起点をずらす
            switch (creature.getDirection()) {
            case 0:
                offsetX = 0;
                offsetY = 2;
                break;
            case 2:
                offsetX = -2;
                offsetY = 0;
                break;
            case 4:
                offsetX = 0;
                offsetY = -2;
                break;
            case 6:
                offsetX = 2;
                offsetY = 0;
                break;
            }

            invisiableRoom(creature.x + offsetX, creature.y + offsetY);

        }

        // The door sound plays only when the player's new cell is a Door.
        if(creature.getTip() == TileType.Player && moveCharactorCode.equals(TileType.Door.getSymbol())){
            new QuestMusicTask(SoundId.DoorOpen).execute();
        }

        // Stepping the player onto a wall symbol clears the activity's wall flag.
        if(creature.getTip() == TileType.Player && TileType.isWallSymbol(moveCharactorCode)){
            GameState.instance().getActivity().setWallFlag(false);
        }

    }

    /**
     * 隠し扉を見つける
     *
     * @param x 隠し扉のX座標
     * @param y 隠し扉のY座標
     *
     */
    public void findHiddenDoor(int x, int y){
        // Replaces the hidden-door symbol with a normal Door. After that, move treats the cell by
        // Door's walkability, and invisiableRoom keeps it shown.
        map[x][y] = TileType.Door.getSymbol();
    }

    /**
     * @return the charactorMap
     */
    public String[][] getCharactorMap() {
        // Returns the live array, so callers that write to it change this map's creature layer
        // directly.
        return charactorMap;
    }

    /**
     * ゲーム画面に描画するMapを取得する.
     */
    public int[][] getDisplayMap() {

        // Updates visibility for the player's current cell and then returns the live displayMap.
        // Calling it also changes map while the gambler item is equipped.
        Adventurer aPlayer = GameState.instance().getPlayer();

        Coordinate backCoordinate = aPlayer.getCoordinateBackDirection();

        // An unseen non-corridor cell means the player has just entered a room, so the whole room
        // is revealed at once.
        if(displayMap[aPlayer.x][aPlayer.y] == 0 && !map[aPlayer.x][aPlayer.y].equals(TileType.Way.getSymbol())){
            visiableRoom(aPlayer.x, aPlayer.y);
        //ドアから出た場所が通路以外であった場合、部屋を表示する
        }else if(map[backCoordinate.x][backCoordinate.y].equals(TileType.Door.getSymbol()) && !map[aPlayer.x][aPlayer.y].equals(TileType.Way.getSymbol())){
            visiableRoom(aPlayer.x, aPlayer.y);
        }else{

            // In a corridor, each orthogonal neighbour that is not Floor is revealed. A diagonal
            // is revealed only when its two orthogonal neighbours are both non-Floor. For example,
            // with the player at (5,5), (6,6) shows only if (6,5) and (5,6) are both non-Floor.
            if(aPlayer.x + 1 < mapX && !map[aPlayer.x + 1][aPlayer.y].equals(TileType.Floor.getSymbol())){
                displayMap[aPlayer.x + 1][aPlayer.y] = 1;
                //下が床ではない
                if(aPlayer.y + 1 < mapY && !map[aPlayer.x][aPlayer.y + 1].equals(TileType.Floor.getSymbol())){
                    displayMap[aPlayer.x + 1][aPlayer.y + 1] = 1;
                }
                if(aPlayer.y - 1 >= 0 && !map[aPlayer.x][aPlayer.y - 1].equals(TileType.Floor.getSymbol())){
                    displayMap[aPlayer.x + 1][aPlayer.y - 1] = 1;
                }
            }

            if(aPlayer.x - 1 >= 0 && !map[aPlayer.x - 1][aPlayer.y].equals(TileType.Floor.getSymbol())){
                displayMap[aPlayer.x - 1][aPlayer.y] = 1;
                if(aPlayer.y + 1 < mapY && !map[aPlayer.x][aPlayer.y + 1].equals(TileType.Floor.getSymbol())){
                    displayMap[aPlayer.x - 1][aPlayer.y + 1] = 1;
                }
                if(aPlayer.y - 1 >= 0 && !map[aPlayer.x][aPlayer.y - 1].equals(TileType.Floor.getSymbol())){
                    displayMap[aPlayer.x - 1][aPlayer.y - 1] = 1;
                }
            }

            if(aPlayer.y + 1 < mapY && !map[aPlayer.x][aPlayer.y + 1].equals(TileType.Floor.getSymbol())){
                displayMap[aPlayer.x][aPlayer.y + 1] = 1;
                if(aPlayer.x + 1 < mapX && !map[aPlayer.x + 1][aPlayer.y].equals(TileType.Floor.getSymbol())){
                    displayMap[aPlayer.x + 1][aPlayer.y + 1] = 1;
                }
                if(aPlayer.x - 1 >= 0 && !map[aPlayer.x - 1][aPlayer.y].equals(TileType.Floor.getSymbol())){
                    displayMap[aPlayer.x - 1][aPlayer.y + 1] = 1;
                }
            }

            if(aPlayer.y - 1 >= 0 && !map[aPlayer.x][aPlayer.y - 1].equals(TileType.Floor.getSymbol())){
                displayMap[aPlayer.x][aPlayer.y - 1] = 1;
                if(aPlayer.x + 1 < mapX && !map[aPlayer.x + 1][aPlayer.y].equals(TileType.Floor.getSymbol())){
                    displayMap[aPlayer.x + 1][aPlayer.y - 1] = 1;
                }
                if(aPlayer.x - 1 >= 0 && !map[aPlayer.x - 1][aPlayer.y].equals(TileType.Floor.getSymbol())){
                    displayMap[aPlayer.x - 1][aPlayer.y - 1] = 1;
                }
            }
        }

        // 千里眼使用中はすべて表示する
        if(aPlayer.getEquipAccessory() != null && aPlayer.getEquipAccessory().getMstItem().getSpawnRule() == ItemTrait.clairvoyant){
            for(int y = 0; y < mapY; y++){
                for(int x = 0; x <mapX; x++){
                    if(!TileType.Floor.getSymbol().equals(map[x][y])){
                        displayMap[x][y] = 1;
                    }
                }
            }
        }

        // ギャンブラー装備中は罠を表示する
        if(aPlayer.getEquipAccessory() != null && aPlayer.getEquipAccessory().getMstItem().getSpawnRule() == ItemTrait.gambler){
            for (int y = 0; y < mapY; y++) {
                for (int x = 0; x < mapX; x++) {
                    if (trapMap[x][y] == 1) {
                        map[x][y] = TileType.Trap.getSymbol();
                    }
                }
            }
        }


        return displayMap;
    }

    /**
     *
     * 移動先のアイテム名を取得する
     *
     * @param moveable
     * @return
     */
    public String getItemIdString(Creature moveable){
        // Returns the item key at the creature's cell, or null when nothing lies there.
        return itemMap[moveable.x][moveable.y];
    }

    /**
     * @return the itemMap
     */
    public String[][] getItemMap() {
        // Live array; writes through it bypass the map symbol that normally accompanies an item
        // key.
        return itemMap;
    }

    /**
     * @return the map
     */
    public String[][] getMap() {
        // Live terrain array, shared with any caller.
        return map;
    }
    /**
     * @return the mapName
     */
    public String getMapName() {
        return mapName;
    }

    public int getMapX() {
        return mapX;
    }

    public int getMapY() {
        return mapY;
    }

    public Map<Integer, FloorMonster> getMonsterMap() {
        // Live table, keyed by insertion index.
        return this.monsterMap;
    }

    /**
     * キャラクタの種別を調べる.
     *
     * @param creature 調べる対象
     */
    public TileType getPersonTip(Creature creature) {
        // Reads the terrain layer, not charactorMap, so it reports the symbol of the cell the
        // creature stands on.
        GameLog.info("person=" + map[creature.x][creature.y]);
        return TileType.fromSymbol(map[creature.x][creature.y]);
    }

    public int getRoomEndX() {
        return roomEndX;
    }

    public int getRoomEndY() {
        return roomEndY;
    }

    /**
     * 部屋のはじまりの座標と終わりの座標を取得する
     *
     * @param x 起点のX座標
     * @param y 起点のY座標
     */
    public void getRoomStartAndEnd(int x, int y) {

        // Walks the room's walls in a fixed order: right from the start to the first wall, door or
        // hidden door; down that column; left along the bottom row; up the left column; and right
        // along the top row. For a room walled on x 3 to 9 and y 2 to 7, starting at (5,4), this
        // gives obstacleX 9, end Y 7, start X 3, start Y 2 and end X 9.
        try{
            //右方向に障害物を探す
            int obstacleX = x;
            // No bound is checked here. If the row has no wall to the right, the index runs past
            // mapX - 1 and the catch below takes over.
            while(!(TileType.isWallSymbol(map[obstacleX][y]) || map[obstacleX][y].equals(TileType.Door.getSymbol()) || map[obstacleX][y].equals(TileType.HidenDoor.getSymbol()))){
                obstacleX += 1;
            }

            GameLog.debug("obstacleX=" + obstacleX + ", obstacleY=" + y);

            int displayEndY = y;
            int countY = 1;
            //壁またはドアまたは隠し扉が続く限り下に移動する。
            while(true){
                int nextY = y + countY;
                // Reaching the grid edge clamps the bound to the last row instead of failing.
                if(nextY > mapY - 1){
                    displayEndY = mapY - 1;
                    break;
                }
                // The scan stops at the first cell in the column that is neither wall nor door.
                // The last wall-like row reached becomes the bottom edge.
                if(!(TileType.isWallSymbol(map[obstacleX][nextY]) || map[obstacleX][nextY].equals(TileType.Door.getSymbol())
                        || map[obstacleX][nextY].equals(TileType.HidenDoor.getSymbol()))){
                    break;
                }
                countY++;
                displayEndY = nextY;
            }
            GameLog.debug("下方向走査完了. displayEndY=" + displayEndY);

            int displayStartX = obstacleX;
            int countX = 1;
            //壁またはドアまたは隠し扉が続く限り左に移動する。
            while(true){
                // This scan runs along the bottom row found above, not the starting row, so it
                // traces the lower wall to its left corner.
                int nextX = obstacleX - countX;
                if(nextX < 0){
                    displayStartX = 0;
                    break;
                }
                if(!(TileType.isWallSymbol(map[nextX][displayEndY]) || map[nextX][displayEndY].equals(TileType.Door.getSymbol())
                        || map[nextX][displayEndY].equals(TileType.HidenDoor.getSymbol()))){
                    break;
                }
                countX++;
                displayStartX = nextX;
            }
            GameLog.debug("左方向走査完了.displayStartX=" + displayStartX);

            int displayStartY = y;
            countY = 1;
            //壁またはドアまたは隠し扉が続く限り上に移動する。
            while(true){
                // This scan climbs from the bottom corner, not from the start y, so displayStartY
                // ends at the top corner of the left wall.
                int nextY = displayEndY - countY;
                if(nextY < 0){
                    displayStartY = 0;
                    break;
                }
                if(!(TileType.isWallSymbol(map[displayStartX][nextY]) || map[displayStartX][nextY].equals(TileType.Door.getSymbol())
                        || map[displayStartX][nextY].equals(TileType.HidenDoor.getSymbol()))){
                    break;
                }
                countY++;
                displayStartY = nextY;
            }
            GameLog.debug("上方向走査完了.displayStartY=" + displayStartY);

            int displayEndX = obstacleX;
            countX = 1;
            //壁またはドアまたは隠し扉が続く限り右に移動する。
            while(true){
                // This scan runs along the top row from the left corner. If the first cell already
                // breaks the wall, displayEndX keeps obstacleX from the first scan.
                int nextX = displayStartX + countX;
                if(nextX > mapX - 1){
                    displayEndX = mapX - 1;
                    break;
                }
                if(!(TileType.isWallSymbol(map[nextX][displayStartY]) || map[nextX][displayStartY].equals(TileType.Door.getSymbol())
                        || map[nextX][displayStartY].equals(TileType.HidenDoor.getSymbol()))){
                    break;
                }
                countX++;
                displayEndX = nextX;
            }
            GameLog.debug("右方向走査完了.displayEndX=" + displayEndX);

            // Results go into shared fields, which visiableRoom and invisiableRoom read right
            // after this call returns.
            roomStartX = displayStartX;
            roomStartY = displayStartY;
            roomEndX = displayEndX;
            roomEndY = displayEndY;

        }catch(ArrayIndexOutOfBoundsException e){
            // On an index overflow, the bounds fall back to the whole grid, so the caller then
            // reveals or hides every cell.
            GameLog.error("Error", e);
            // フェイルセーフ
            roomStartX = 0;
            roomStartY = 0;
            roomEndX = mapX -1;
            roomEndY = mapY -1;
        }

    }

    public int getRoomStartX() {
        return roomStartX;
    }

    public int getRoomStartY() {
        return roomStartY;
    }

    /**
     * キャラクタの種別を調べる.
     *
     * @param x
     * @param y
     */
    public TileType getTip(int x,int y){
        // Converts the terrain symbol at (x, y), ignoring charactorMap.
        return TileType.fromSymbol(map[x][y]);
    }

    public int[][] getTrapMap() {
        // Live array holding trap states 0, 1 and 2.
        return trapMap;
    }

    /**
     * 表示用のMapを初期化する.
     */
    public void initDisplayMap() {
        // Clears visibility for every cell. Because the grid is square, the swapped loop bounds
        // still cover it fully.
        for (int j = 0; j < mapX; j++) {
            for (int i = 0; i < mapY; i++) {
                displayMap[i][j] = 0;
            }
        }
    }

    /**
     * itemMapを初期化する.
     */
    public void initItemMap() {
        // Null marks an empty cell for every item check in this class.
        for (int j = 0; j < mapX; j++) {
            for (int i = 0; i < mapY; i++) {
                itemMap[i][j] = null;
            }
        }
    }

    /**
     * 罠マップを初期化する.
     */
    public void initTrapMap() {
        // Zero means no trap, either hidden or exposed.
        for (int j = 0; j < mapX; j++) {
            for (int i = 0; i < mapY; i++) {
                trapMap[i][j] = 0;
            }
        }
    }

    /**
     * クエストのキャラクタマップを初期化する.
     */
    public void initcharactorMap() {
        // Every cell gets the None symbol, which move and executeMove read as "no creature here".
        for (int j = 0; j < mapX; j++) {
            for (int i = 0; i < mapY; i++) {
                charactorMap[i][j] = TileType.None.getSymbol();
            }
        }
    }

    /**
     * 指定した座標を含む部屋を非表示にする。
     *
     * @param x 起点のX座標
     * @param y 起点のY座標
     */
    public void invisiableRoom(int x,int y){

        // Hides the room around (x, y) again after the player has left it.
        GameLog.called();

        int tmpX = x;
        int tmpY = y;

        //座標を範囲内に収める
        if(tmpX < 0){
            tmpX = 0;
        }
        if(tmpX > mapY - 1){
            tmpX = mapY - 1;
        }
        if(tmpY < 0){
            tmpY = 0;
        }
        if(tmpY > mapY - 1){
            tmpY = mapY - 1;
        }

        getRoomStartAndEnd(tmpX, tmpY);

        for(int i = roomStartX; i <= roomEndX; i++){

            for(int z = roomStartY; z <= roomEndY;z++){
                //壁か、ドアい以外を非表示にする
                if(TileType.isWallSymbol(map[i][z]) || map[i][z].equals(TileType.Door.getSymbol())){
                    continue;
                }
                displayMap[i][z] = 0;

            }
        }
    }

    /**
     * A cell can take a dropped item only when it holds no item key and its terrain is not stairs,
     * hint, visible trap or corridor. A hidden trap still shows Floor in map, so it accepts an
     * item.
     */
    public boolean isEnableDropItem(int x, int y){

        boolean result = true;

        if(itemMap[x][y] != null
                || TileType.Stairs.getSymbol().equals(map[x][y])
                || TileType.Hint.getSymbol().equals(map[x][y])
                || TileType.Trap.getSymbol().equals(map[x][y])
                || TileType.Way.getSymbol().equals(map[x][y])){
            result = false;
        }
        return result;
    }

    /**
     * キャラクタのいる地点にアイテムが落ちているか
     *
     * @param moveable
     * @return
     */
    public boolean isExistDropItemAtCharactor(Creature moveable){
        // True exactly when an item key is stored at the creature's cell.
        boolean result = true;

        if(itemMap[moveable.x][moveable.y] == null){
            result = false;
        }
        return result;
    }

    public boolean isHiddenDoor(int x, int y) {
        // Compares the terrain symbol only; findHiddenDoor is what turns such a cell into a Door.
        return (map[x][y].equals(TileType.HidenDoor.getSymbol()));
    }

    public boolean isHint(Creature moveable){
        // Only the player triggers hints; a monster on a hint cell gets false.
        if(moveable.tip == TileType.Player && map[moveable.x][moveable.y].equals(TileType.Hint.getSymbol())){
            GameLog.debug("ヒントに移動します");
            return true;
        }else{
            return false;
        }
    }

    public boolean isItems(Creature moveable){
        // Checks the category of the terrain symbol, so a cell counts as holding an item only
        // while its item icon is in map.
        return (moveable.tip == TileType.Player && TileType.fromSymbol(map[moveable.x][moveable.y]).isItem());
    }

    /**
     * フロア（床）の上にキャラクタがいるかだけ判定する共通メソッド
     *
     * @param moveable
     * @return
     */
    public boolean isOnFloorCharactor(Creature moveable) {
        // Unlike the checks around it, this does not look at the creature's type, so it applies to
        // monsters and the player alike.
        return (map[moveable.x][moveable.y].equals(TileType.Floor.getSymbol()));
    }

    public boolean isPerson(Creature moveable){
        // True only when the player stands on a villager symbol in the terrain layer.
        return (moveable.tip == TileType.Player
            && TileType.isVillagerSymbol(map[moveable.x][moveable.y]));
    }

    public boolean isShop(Creature creature) {
        // True only for the player standing on the Shop symbol.
        return (creature.tip == TileType.Player && map[creature.x][creature.y].equals(TileType.Shop.getSymbol()));
    }

    /**
     * 移動先が階段であるかを判定する.
     *
     * @param moveable 判定するキャラクタ
     * @return プレイヤーが階段にいれば true, 異なれば false
     */
    public boolean isStairs(Creature moveable){
        // Monsters on stairs never count, so only the player can leave the floor this way.
        if(moveable.tip == TileType.Player && map[moveable.x][moveable.y].equals(TileType.Stairs.getSymbol())){
            GameLog.debug("階段に移動します");
            return true;
        }else{
            return false;
        }
    }

    /**
     * 移動先が罠であるかを判定する.
     *
     * @param moveable 判定するキャラクタ
     * @return プレイヤーが罠にいれば true, 異なれば false
     */
    public boolean isTrap(Creature moveable) {
        // Any nonzero trap state counts, so both hidden (1) and exposed (2) traps trigger for the
        // player.
        if (moveable.tip == TileType.Player && trapMap[moveable.x][moveable.y] > 0) {
            GameLog.debug("罠に移動します");
            return true;
        }else{
            return false;
        }
    }

    /**
     * チュートリアルかどうかを判定する
     *
     * @param moveable 判定するキャラクタ
     */
    public boolean isTutorial(Creature moveable){
        // True only when the player stands on one of the tutorial symbols.
        return (moveable.tip == TileType.Player
                && TileType.isTutorialSymbol(map[moveable.x][moveable.y]));
    }

    /**
     * 露になっている罠かどうかを判定する
     *
     * @return
     */
    public boolean isVisibleTrap(){

        // プレイヤーの情報を取得
        Creature aPlayer = GameState.instance().getPlayer();

        // Only state 2, set by visibleTrap, counts. A hidden trap, or one that the gambler item
        // only drew on the map, gives false.
        return (trapMap[aPlayer.x][aPlayer.y] == 2);

    }

    /**
     * マップの設定をする.
     *
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    public void loadMap() throws InstantiationException, IllegalAccessException {

        // Builds a new floor. Monsters and all grids are reset before the level is parsed, so
        // nothing from the previous floor survives except what is stored elsewhere.
        this.monsterMap.clear();

        // A fresh terrain array replaces the old one, so any reference obtained earlier from
        // getMap no longer shows the current floor.
        map = new String[mapX][mapY];

        if(GameState.instance().getQuestViewController() != null) {
            GameState.instance().getQuestViewController().initActionLast();
        }
        initDisplayMap();
        initcharactorMap();
        initTrapMap();
        initItemMap();

        BaseLevel aLevel;

        // マップはゲーム進行状況から変える
        if(GameState.instance().getFloorCount() == 1){
            int level = PocketRogueDataDao.loadData(GameState.instance().getActivity()).playCount;

            if (level <= 2) {
                aLevel = MapFactory.instance().createFixedMap();
            } else {
                if (level > 10) {
                    int intMapBorder = GameUtil.getRandomNumZeroStart(10);
                    if (intMapBorder > 5) {
                        aLevel = MapFactory.instance().createDefineMap();

                    } else {
                        aLevel = MapFactory.instance().pickMapForFloor();
                    }
                } else {
                    aLevel = MapFactory.instance().createDefineMap();
                }
            }
        }else if(GameState.instance().getFloorCount() == 5){
            aLevel = MapFactory.instance().createEventMap();

        }else if(GameState.instance().getFloorCount() == 10){
            aLevel = MapFactory.instance().createRandomMap();

        }else if(GameState.instance().getFloorCount() == 15){
            aLevel = MapFactory.instance().createEventMap();

        }else if(GameState.instance().getFloorCount() == 20){
            aLevel = MapFactory.instance().createRandomMap();

        }else if(GameState.instance().getFloorCount() == 25){
            aLevel = MapFactory.instance().createEventMap();

        }else if(GameState.instance().getFloorCount() == 30){
            aLevel = MapFactory.instance().createRandomMap();

        }else if(GameState.instance().getFloorCount() == 35){
            aLevel = MapFactory.instance().createEventMap();

        }else if(GameState.instance().getFloorCount() == 40){
            aLevel = MapFactory.instance().createRandomMap();

        }else{
            aLevel = MapFactory.instance().pickMapForFloor();

        }

        mapName = aLevel.getClass().getSimpleName();
        ItemKind aRandomKind = ItemKind.drug_potion;

        List<Point2> spawn = new ArrayList<Point2>();

        // Each string in the level's rows is one y, and each character in it is one x. Each
        // character is replaced by the terrain symbol stored at map[col][row].
        for (int row = 0; row < aLevel.getRows().size(); row++) {

            String cols = aLevel.getRows().get(row);

            for (int col = 0; col < cols.length(); col++) {

                String c = cols.substring(col, col + 1);

                // Player spawn markers are collected and turned into Floor. The player is placed
                // only after the whole layout has been read.
                if (c.equals(TileType.LocationPlayer.getSymbol())) {
                    // プレイヤーの初期位置
                    spawn.add(new Point2(col, row));
                    c = TileType.Floor.getSymbol();
                } else if (c.equals(TileType.LocationMonster.getSymbol())) {
                    // A monster marker gets a random monster. Keying by the current size keeps the
                    // keys consecutive.
                    FloorMonster aMonster = MonsterFactory.instance().pickMonster();

                    aMonster.setX(col);
                    aMonster.setY(row);

                    monsterMap.put(monsterMap.size(), aMonster);
                    charactorMap[col][row] = aMonster.tip.getSymbol();

                    c = TileType.Floor.getSymbol();
                } else if (c.equals(TileType.LocationItems.getSymbol())) {

                    // Item markers get a random category from getRandomItemTip. The cell shows
                    // that category's symbol, and itemMap holds a kind picked within it.
                    TileType tip = getRandomItemTip();
                    aRandomKind = ItemSpawner.getInstance().pickRandomItem(tip);
                    c = tip.getSymbol();
                    itemMap[col][row] = aRandomKind.toString();
                } else if (c.equals(TileType.Trap.getSymbol())){

                    // Traps in the layout start hidden: the cell shows Floor while trapMap records
                    // state 1.
                    c = TileType.Floor.getSymbol();
                    trapMap[col][row] = 1;
                }   else if(TileType.fromSymbol(c).isMonster()){
                //  直接モンスターのシンボルが来た場合の対処
                    FloorMonster aMonster = MonsterFactory.instance().createMonsterNamed(c);

                    aMonster.setX(col);
                    aMonster.setY(row);

                    monsterMap.put(monsterMap.size(), aMonster);
                    charactorMap[col][row] = aMonster.tip.getSymbol();
                    c = TileType.Floor.getSymbol();
                }   else if (c.equals(TileType.WeaponShort.getSymbol())){

                    // An explicit item symbol fixes the category, and only the concrete kind is
                    // random.
                    aRandomKind = ItemSpawner.getInstance().pickRandomItem(TileType.WeaponShort);
                    c = TileType.WeaponShort.getSymbol();
                    itemMap[col][row] = aRandomKind.toString();
                }   else if (c.equals(TileType.WeaponLong.getSymbol())){

                    aRandomKind = ItemSpawner.getInstance().pickRandomItem(TileType.WeaponLong);
                    c = TileType.WeaponLong.getSymbol();
                    itemMap[col][row] = aRandomKind.toString();
                }   else if (c.equals(TileType.Shield.getSymbol())){

                    aRandomKind = ItemSpawner.getInstance().pickRandomItem(TileType.Shield);
                    c = TileType.Shield.getSymbol();
                    itemMap[col][row] = aRandomKind.toString();
                }   else if (c.equals(TileType.Ring.getSymbol())){

                    aRandomKind = ItemSpawner.getInstance().pickRandomItem(TileType.Ring);
                    c = TileType.Ring.getSymbol();
                    itemMap[col][row] = aRandomKind.toString();
                }   else if (c.equals(TileType.Food.getSymbol())){

                    aRandomKind = ItemSpawner.getInstance().pickRandomItem(TileType.Food);
                    c = TileType.Food.getSymbol();
                    itemMap[col][row] = aRandomKind.toString();
                }   else if (c.equals(TileType.Drug.getSymbol())){

                    aRandomKind = ItemSpawner.getInstance().pickRandomItem(TileType.Drug);
                    c = TileType.Drug.getSymbol();
                    itemMap[col][row] = aRandomKind.toString();

                }  else if (c.equals(TileType.Scroll.getSymbol())){
                    aRandomKind = ItemSpawner.getInstance().pickRandomItem(TileType.Scroll);
                    c = TileType.Scroll.getSymbol();
                    itemMap[col][row] = aRandomKind.toString();

                }  else if (c.equals(TileType.Jewel.getSymbol())){
                    aRandomKind = ItemSpawner.getInstance().pickRandomItem(TileType.Jewel);
                    c = TileType.Jewel.getSymbol();
                    itemMap[col][row] = aRandomKind.toString();

                }  else if (c.equals(TileType.LocationInventorys.getSymbol())){
                    // 倉庫に格納されているアイテム
                    c = getCodeByWarehouse(col, row);
                }


                // Unmatched characters, such as walls, doors and corridors, are copied into map as
                // they are.
                map[col][row] = c;
            }
        }

        // プレイヤーの配置場所をランダムで抽選
        Point2 p = spawn.get(GameUtil.getRandomNumber(spawn.size()));
        GameState.instance().getPlayer().setX(p.x);
        GameState.instance().getPlayer().setY(p.y);
        // Only charactorMap gets the Player symbol; the terrain under the player stays Floor.
        charactorMap[p.x][p.y] = TileType.Player.getSymbol();

        //現在の階数に応じたBGMを設定する
        if(SoundId.getQuestMusicId(GameState.instance().getFloorCount()-1) != SoundId.getQuestMusicId(GameState.instance().getFloorCount())){
            SoundManager.instance().pauseBgm();
            SoundManager.instance().startBgm(GameState.instance().getActivity(), SoundId.getQuestMusicId(GameState.instance().getFloorCount()));
        }

        // インフォメーションメッセージを初期化する
        GameState.instance().clearInfoMessage();
    }

    /**
     * 必要に応じて移動先の X, Y がフィールド外になる場合
     * 移動できない場合もfalseを返す
     * 移動できる場合はtrueを返す。
     * @param moveable
     * @return
     */
    public boolean move(Creature moveable) throws Exception {
        // Only decides whether the step is allowed. No grid or coordinate changes here;
        // executeMove applies the step.
        GameLog.called();

        GameLog.debug("charactorType="+moveable.tip);

        // 混乱状態なら向きをランダムにする
        if(moveable.getStatus() == StatusEffect.confuse){
            // A confused creature gets a random direction from a roll over 7 values, and that roll
            // replaces its facing for this and later moves.
            int iTmp = GameUtil.getRandomNumZeroStart(7);
            moveable.setDirection(iTmp);
        }

        // 移動できたらtrue, できなかったらfalseを返す
        // プレイヤーが移動可能かと、移動先が他のモンスターでないかを判定する

        Coordinate coordinate = moveable.getCoordinateDirection();

        int tmpX = coordinate.x;
        int tmpY = coordinate.y;
        boolean moveResult = true;

        // Both the target and the current cell must lie inside the grid; otherwise the move is
        // refused without reading any cell.
        if(tmpX <mapX && tmpX >= 0 && tmpY < mapY && tmpY >= 0 && moveable.x < mapX && moveable.x >= 0 && moveable.y < mapY && moveable.y >= 0){
            GameLog.debug(String.format("afterPlayerX=%d, afterPlayerY=%d",tmpX,tmpY));

            // Despite the names, afterPlayerMap is the current cell and beforePlayerMap is the
            // target cell.
            String afterPlayerMap = map[moveable.x][moveable.y];
            String beforePlayerMap = map[tmpX][tmpY];

            if(moveable.getTip().isMonster()){
                moveResult = TileType.isWalkable(beforePlayerMap);
                // Monsters refuse any trap cell, hidden or exposed, so only the player can set
                // traps off.
                if (trapMap[tmpX][tmpY] > 0) {
                    moveResult = false;
                }

            }else{
                moveResult = TileType.isWalkable(beforePlayerMap);
            }

            if(moveResult){

                // Occupancy is read from the charactor map of the quest map held by GameState, not
                // from this object's own field.
                String[][] questMap = GameState.instance().getQuestMap().getCharactorMap();

                // プレイヤーが移動する際に移動先にモンスタがいると移動できない
                if(TileType.isMonsterSymbol(questMap[tmpX][tmpY])){
                    moveResult = false;
                    GameLog.debug("モンスターがいるため移動できません");
                // 上じように、モンスターが移動する際にプレイヤがいるとモンスタが動けない
                }else{
                    if(moveable.tip.isMonster()){
                        if(questMap[tmpX][tmpY].equals(TileType.Player.getSymbol())){
                            GameLog.debug("プレイヤーがいるため移動できません");
                            moveResult = false;
                        }
                    }
                }
            }else{
                GameLog.debug("移動できません");
            }
        }else{
            moveResult = false;
            GameLog.debug("移動できません");
        }
        // 判定結果を返す
        return moveResult;
    }

    /**
     *
     * 倉庫に入っているアイテムを保存する
     *
     * @param activity
     */
    public void saveWarehouseItems(Activity activity){

        // The ten warehouse cells are saved in the same order as the slots read by
        // getCodeByWarehouse: row 1 columns 1 to 5, then row 2 columns 1 to 5. Empty cells add
        // null entries.
        List<String> itemList = new ArrayList<String>();
        itemList.add(itemMap[1][1]);
        itemList.add(itemMap[2][1]);
        itemList.add(itemMap[3][1]);
        itemList.add(itemMap[4][1]);
        itemList.add(itemMap[5][1]);
        itemList.add(itemMap[1][2]);
        itemList.add(itemMap[2][2]);
        itemList.add(itemMap[3][2]);
        itemList.add(itemMap[4][2]);
        itemList.add(itemMap[5][2]);

        WarehouseDao.saveWarehouse(activity,itemList);

    }
    /**
     * DTOからマップを復元する
     * @param aDTO
     */
    public void setMap(PocketRogueQuestDtoDetail aDTO){
        // The DTO's arrays are taken as they are, so this map and the DTO share the same grids
        // afterwards.
        mapName = aDTO.getMapName();
        map = aDTO.getMap();
        charactorMap = aDTO.getCharactorMap();
        itemMap = aDTO.getItemMap();
        displayMap = aDTO.getDisplayMap();
        trapMap = aDTO.getTrapMap();
        // プレイヤーのX,Yを復元,プレイヤー以外のモンスタをモンスタマップに格納
        for(int j = 0; j < mapY; j++){
            for(int i = 0; i < mapX; i++){
                String charactor = charactorMap[i][j];
                if(TileType.fromSymbol(charactor).isMonster()){
                    FloorMonster aMonster = MonsterFactory.instance().createMonsterNamed(charactor);
                    aMonster.setX(i);
                    aMonster.setY(j);
                    monsterMap.put(monsterMap.size(), aMonster);
                }else if(TileType.fromSymbol(charactor)==TileType.Player){
                    GameState.instance().getPlayer().setX(i);
                    GameState.instance().getPlayer().setY(j);
                    charactorMap[i][j]=TileType.Player.getSymbol();
                }
            }
        }
    }

    public void setTipToMap(TileType tip, int pointX, int pointY){
            // Overwrites the terrain and clears any item key, so the cell no longer holds an item
            // even if it showed one before.
            map[pointX][pointY] = tip.getSymbol();
            itemMap[pointX][pointY] = null;
    }
    /**
     * 指定した座標を含む部屋を表示にする。
     *
     * @param x 起点のX座標
     * @param y 起点のY座標
     */
    public void visiableRoom(int x,int y) {

        // Marks every cell of the room around (x, y) as seen, walls and doors included.
        GameLog.called();

        int tmpX = x;
        int tmpY = y;

        //座標を範囲内に収める
        if (tmpX < 0) {
            tmpX = 0;
        }
        if (tmpX > mapY - 1) {
            tmpX = mapY - 1;
        }
        if (tmpY < 0) {
            tmpY = 0;
        }
        if (tmpY > mapY - 1) {
            tmpY = mapY - 1;
        }

        getRoomStartAndEnd(tmpX, tmpY);

        // Bounds are inclusive, so the wall ring found by the scan is revealed along with the
        // inside.
        for (int i = roomStartX; i <= roomEndX; i++) {
            for (int z = roomStartY; z <= roomEndY; z++) {
                displayMap[i][z] = 1;
            }
        }
    }

    /**
     * プレイヤーの足元の罠を見える罠にする
     */
    public void visibleTrap(){

        // Exposes the trap under the player. The Trap symbol goes into map, and state 2 lets
        // isVisibleTrap report it and isEnableDropItem refuse the cell.
        Creature aPlayer = GameState.instance().getPlayer();
        // マップ上に罠を表示
        map[aPlayer.x][aPlayer.y] = TileType.Trap.getSymbol();
        // 罠マップの罠状態を露出中にする
        trapMap[aPlayer.x][aPlayer.y] = 2;
    }

    /**
     * 指定した場所の罠を見える罠にする
     *
     * @param pointX 指定した場所のX座標
     * @param pointY 指定した場所のY座標
     */
    public void visibleTrap(int pointX, int pointY){
        // Same exposure as the player version, for any given cell; the coordinates are not checked
        // against the grid.
        map[pointX][pointY] = TileType.Trap.getSymbol();
        // 罠マップの罠状態を露出中にする
        trapMap[pointX][pointY] = 2;
    }
}
