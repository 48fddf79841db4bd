/*
 * Wraps one master Item together with the equipped flag that Inventory.breakItem checks; new
 * entries start unequipped.
 */
package com.game.sh_crew.pocketrogue.core;

import com.game.sh_crew.pocketrogue.data.Item;

public class InventoryItem {
	
	/**マスタアイテム**/
	private Item mstItem;
	
	/**装備状態**/
	private boolean isEquiped = false;
	
	public InventoryItem(Item item){
		mstItem = item;
	}
	
	public Item getMstItem() {
		return mstItem;
	}
	
	public boolean isEquiped() {
		return isEquiped;
	}

	public void setEquiped(boolean isEquiped) {
		this.isEquiped = isEquiped;
	}

	public void setMstItem(Item mstItem) {
		// Replacing the master item keeps the equipped flag.
		this.mstItem = mstItem;
	}
}
