package org.bukkit.entity;

import org.bukkit.inventory.PlayerInventory;

//Class: HumanEntity
//Description:
//Stand-in for the Bukkit API's human entity (Bukkit 1.16), with only the members that are called.
public interface HumanEntity extends LivingEntity
{
	PlayerInventory getInventory();
}
