/*
 * Holds the player's items and the command list for the selected item, each with its own cursor.
 * getCurrentItem and deleteCurrentItem act on the item at cursor and getCurrentItemCommand on the
 * command at cursorItem, so those cursors must be inside their list bounds before these calls.
 * breakItem removes one random unequipped item, and sort orders the items by their master Item
 * order.
 */
package com.game.sh_crew.pocketrogue.core;

import com.game.sh_crew.pocketrogue.data.Item;
import com.game.sh_crew.pocketrogue.data.TileType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * アイテムインベントリ
 */
public class Inventory {
	
	/** アイテムの最大所持数 **/
	public final static int ITEM_MAX = 12;

    /** アイテムリスト **/
    List<InventoryItem> itemList = new ArrayList<InventoryItem>(ITEM_MAX);

    /** アイテムコマンドリスト **/
    List<ItemCommand> itemCommandList = new ArrayList<ItemCommand>(5);
    
    /** インベントリのカーソル位置 **/
    private int cursor = 0;

    /** アイテムコマンドリストカーソル **/
    private int cursorItem = 0;

    /**
     * アイテムを追加する
     */
    public void addItem(InventoryItem item){
        // Appends with no capacity check of its own; the ITEM_MAX comparison is in isFullItems.
        itemList.add(item);
    }

	/**
	 * アイテムを一つ壊す<br>
	 * （装備してないアイテムからランダムに一つ）
	 */
	public String breakItem(){
		List<InventoryItem> inventoryItemList = new ArrayList<InventoryItem>();
		
		for(InventoryItem item : itemList){
			GameLog.debug("Item="+item.getMstItem().getName());
			if(!item.isEquiped()){
				inventoryItemList.add(item);
			}
		}
		
		//１つも壊れるアイテムなし
		if(inventoryItemList.isEmpty()){
			GameLog.debug("\u7834\u58ca\u5bfe\u8c61\u30a2\u30a4\u30c6\u30e0\u306a\u3057");
			return null;
		}
		
		// Picks with equal chance among the unequipped items; e.g. with 5 items of which 2 are
		// equipped, the index is 0 to 2 over the 3 candidates.
		int index = GameUtil.getRandomNumZeroStart(inventoryItemList.size());
		InventoryItem breakItem = inventoryItemList.get(index);
		
		for(int i=0; i<itemList.size(); i++){
			// Removes the chosen object by reference and stops at the first match.
			if(itemList.get(i) == breakItem){
				//持ち物から消す
				itemList.remove(i);
				break;
			}
		}
		
		// Returns the broken item's master name; the null above covers an empty list or a list
		// where every item is equipped.
		return breakItem.getMstItem().getName();
	}

	/**
	 * カーソル値をクリア
	 */
	public void clearCursor(){
		cursor = 0;
	}

    /**
     * カーソルをクリアでカーソルを０に戻す
     */
    public void clearCursorItem(){
        cursorItem = 0;
    }

    public void clearItemCommandList(){
        itemCommandList.clear();
    }
    
	/**
	 * 現在のアイテムを削除
	 */
	public void deleteCurrentItem(){
		// Throws IndexOutOfBoundsException when cursor is not below the list size; the cursor is
		// not adjusted, so after deleting the last entry it points past the end until it is set
		// again.
		Item item = itemList.remove(cursor).getMstItem();
		GameLog.debug(item.getName()+"\u3092\u524a\u9664\u3057\u307e\u3057\u305f");
	}

	/**
	 * アイテムを削除
	 * @param i
	 */
	public void deleteItemByIndex(int i) {
		GameLog.called();
		itemList.remove(i);
	}
	
	public InventoryItem getCurrentItem(){
		return itemList.get(cursor);
	}

    public ItemCommand getCurrentItemCommand(){
        return itemCommandList.get(cursorItem);
    }

    /**
	 * カーソル値取得
	 * @return
	 */
	public int getCursor() {
		return cursor;
	}

    public int getCursorItem() {
        return cursorItem;
    }

    public List<ItemCommand> getItemCommandList() {
        return itemCommandList;
    }

	/**
	 * アイテム一覧を取得
	 * @return
	 */
	public List<InventoryItem> getItemList() {
		return itemList;
	}


	/**
	 * 所持している宝石数
	 * @return
	 */
	public int getJewelCount() {
		int cnt = 0;
		
		for(InventoryItem item : this.itemList){
			if(item.getMstItem().getTileType() == TileType.Jewel){
				cnt++;
			}
		}
		
		return cnt;
	}

	/**
     * インベントリーが満タンかどうか
     * @return
     */
    public boolean isFullItems(){
        // Compares the size exactly with ITEM_MAX, so a list of 12 items gives true.
        if(itemList.size() == Inventory.ITEM_MAX){
            return true;
        }

        return false;
    }

    /**
	 * カーソル値設定
	 * @param i
	 */
	public void setCursor(int i) {
		cursor = i;
	}

    public void setCursorItem(int i) {

        // Clamps into 0 to ITEM_MAX - 1 whatever the command list size; e.g. -3 becomes 0 and 20
        // becomes 11.
        if(i < 0){
            i = 0;
        }

        if(i > ITEM_MAX -1)
        {
            i = ITEM_MAX -1;
        }

        cursorItem = i;
    }

    public void setItemCommandList(List<ItemCommand> itemCommandList) {
        this.itemCommandList = itemCommandList;
    }

    /**
	 * アイテムをソートする<br>
	 * 定数の順序でソート
	 */
	public void sort(){
		Collections.sort(itemList, new ItemComparator());
	}
	
	public class ItemComparator implements Comparator<InventoryItem> {
		@Override
		public int compare(InventoryItem i1, InventoryItem i2){
            // Orders by the declaration order of the master Item enum; Collections.sort is stable,
            // so equal items keep their current relative order.
            return i1.getMstItem().ordinal() - i2.getMstItem().ordinal();
		}
	}
}
