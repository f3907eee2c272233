package org.bukkit;

//Class: Material
//Description:
//Stand-in for the Bukkit API's materials (Bukkit 1.16): the compass and the blocks of the stand-in world.
public enum Material
{
	AIR, STONE, WATER, COMPASS
}
