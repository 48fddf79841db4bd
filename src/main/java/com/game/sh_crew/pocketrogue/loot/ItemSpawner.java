/*
 * Chooses which item appears for a given tile category and turns a chosen key into an inventory
 * object. pickRandomItem filters every Item constant by category and by an unlock threshold
 * compared with the current floor count from GameState. It then picks one survivor at random and
 * returns its key, and createItem wraps that key's Item in a new InventoryItem.
 */
package com.game.sh_crew.pocketrogue.loot;

import com.game.sh_crew.pocketrogue.PocketRogueApplication;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.GameUtil;
import com.game.sh_crew.pocketrogue.core.InventoryItem;
import com.game.sh_crew.pocketrogue.data.Item;
import com.game.sh_crew.pocketrogue.data.ItemKind;
import com.game.sh_crew.pocketrogue.data.TileType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItemSpawner {

    public static ItemSpawner getInstance() {
        return PocketRogueApplication.getInstance().getItemSpawner();
    }

    /**
     * Builds a fresh InventoryItem on each call, so two calls with the same key give two distinct
     * objects.
     */
    public InventoryItem createItem(ItemKind key) {
        return new InventoryItem(Item.fromKey(key));
    }

    /**
     * An item qualifies when its category equals the requested type and its weight, lowered by 10
     * in hard-core mode, is at most the floor count. For example, on floor 6 an item of weight 15
     * is left out in normal mode (15 > 6) but included in hard-core mode (5 <= 6).
     */
    public ItemKind pickRandomItem(TileType type) {

        List<Item> items = Arrays.asList(Item.values());
        List<Item> hitItems = new ArrayList<>();
        // Read once before filtering, so every item is tested against the same floor.
        int floorCount = GameState.instance().getFloorCount();

        // In hard-core mode items become available 10 floors earlier
        switch (type) {
            case WeaponShort:
                for (Item item : items) {
                    // The hard-core flag is asked again for every item, and the same
                    // adjusted-weight test is repeated in each category case below.
                    int weight = GameState.instance().isHardCoreMode() ? item.getWeight() - 10 : item.getWeight();
                    if (item.getCategory() == TileType.WeaponShort && weight <= floorCount) {
                        hitItems.add(item);
                    }
                }
                break;
            case WeaponLong:
                for (Item item : items) {
                    int weight = GameState.instance().isHardCoreMode() ? item.getWeight() - 10 : item.getWeight();
                    if (item.getCategory() == TileType.WeaponLong && weight <= floorCount) {
                        hitItems.add(item);
                    }
                }
                break;
            case Shield:
                for (Item item : items) {
                    int weight = GameState.instance().isHardCoreMode() ? item.getWeight() - 10 : item.getWeight();
                    if (item.getCategory() == TileType.Shield && weight <= floorCount) {
                        hitItems.add(item);
                    }
                }
                break;
            case Ring:
                for (Item item : items) {
                    int weight = GameState.instance().isHardCoreMode() ? item.getWeight() - 10 : item.getWeight();
                    if (item.getCategory() == TileType.Ring && weight <= floorCount) {
                        hitItems.add(item);
                    }
                }
                break;
            case Scroll:
                for (Item item : items) {
                    int weight = GameState.instance().isHardCoreMode() ? item.getWeight() - 10 : item.getWeight();
                    if (item.getCategory() == TileType.Scroll && weight <= floorCount) {
                        hitItems.add(item);
                    }
                }
                break;
            case Drug:
                for (Item item : items) {
                    int weight = GameState.instance().isHardCoreMode() ? item.getWeight() - 10 : item.getWeight();
                    if (item.getCategory() == TileType.Drug && weight <= floorCount) {
                        hitItems.add(item);
                    }
                }
                break;
            case Food:
                for (Item item : items) {
                    int weight = GameState.instance().isHardCoreMode() ? item.getWeight() - 10 : item.getWeight();
                    if (item.getCategory() == TileType.Food && weight <= floorCount) {
                        hitItems.add(item);
                    }
                }
                break;
            case Jewel:
                for (Item item : items) {
                    int weight = GameState.instance().isHardCoreMode() ? item.getWeight() - 10 : item.getWeight();
                    if (item.getCategory() == TileType.Jewel && weight <= floorCount) {
                        hitItems.add(item);
                    }
                }
                break;
            // Any type without its own case yields drug_potion as the only candidate, whatever the
            // floor.
            default:
                hitItems.add(Item.drug_potion);
        }

        // Each qualifying item occupies one slot in the list, so weight only decides eligibility,
        // not how likely one item is to be picked over another.
        Item item = hitItems.get(GameUtil.getRandomNumZeroStart(hitItems.size()));

        return item.getKey();
    }
}
