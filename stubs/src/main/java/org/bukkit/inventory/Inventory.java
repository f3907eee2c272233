package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

//Class: Inventory
//Description:
//Stand-in for the Bukkit API's inventory (Bukkit 1.16), with only the members that are called.
public interface Inventory
{
	HashMap<Integer, ItemStack> addItem(ItemStack... items);
	void remove(Material material);
	ItemStack[] getContents();
}
