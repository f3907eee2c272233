package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

//Class: ItemStack
//Description:
//Stand-in for the Bukkit API's stack of items (Bukkit 1.16).
public class ItemStack
{
	private final Material type;
	private final int amount;
	private ItemMeta meta;

	public ItemStack(Material type, int amount)
	{
		this.type = type;
		this.amount = amount;
	}

	public Material getType()
	{
		return this.type;
	}

	public int getAmount()
	{
		return this.amount;
	}

	public ItemMeta getItemMeta()
	{
		// This is null until set and never a copy, unlike Bukkit.
		return this.meta;
	}

	public boolean setItemMeta(ItemMeta meta)
	{
		this.meta = meta;
		return true;
	}
}
