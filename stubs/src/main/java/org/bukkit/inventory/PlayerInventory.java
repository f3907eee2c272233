package org.bukkit.inventory;

//Class: PlayerInventory
//Description:
//Stand-in for the Bukkit API's player inventory (Bukkit 1.16), with only the members that are called.
public interface PlayerInventory extends Inventory
{
	ItemStack getItemInMainHand();
	ItemStack getItemInOffHand();
	ItemStack getHelmet();
	ItemStack getChestplate();
	ItemStack getLeggings();
	ItemStack getBoots();
}
