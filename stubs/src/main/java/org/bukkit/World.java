package org.bukkit;

import org.bukkit.block.Block;

//Class: World
//Description:
//Stand-in for the Bukkit API's world (Bukkit 1.16), with only the members that are called.
public interface World
{
	Block getBlockAt(Location location);
	Environment getEnvironment();
	Location getSpawnLocation();
	String getName();

	//Class: Environment
	//Description:
	//The kinds of world.
	enum Environment
	{
		NORMAL, NETHER, THE_END
	}
}
