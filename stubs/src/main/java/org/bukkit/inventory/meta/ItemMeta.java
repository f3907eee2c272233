package org.bukkit.inventory.meta;

//Class: ItemMeta
//Description:
//Stand-in for the Bukkit API's item meta (Bukkit 1.16).
public interface ItemMeta
{
}
