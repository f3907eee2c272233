package org.bukkit.inventory.meta;

import org.bukkit.Location;

//Class: CompassMeta
//Description:
//Stand-in for the Bukkit API's compass meta (Bukkit 1.16), with only the members that are called.
public interface CompassMeta extends ItemMeta
{
	Location getLodestone();
	void setLodestone(Location lodestone);
	void setLodestoneTracked(boolean tracked);
}
