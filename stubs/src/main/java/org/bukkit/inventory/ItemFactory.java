package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

//Class: ItemFactory
//Description:
//Stand-in for the Bukkit API's maker of item meta (Bukkit 1.16).
public interface ItemFactory
{
	ItemMeta getItemMeta(Material material);
}
