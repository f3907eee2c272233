package org.bukkit.block;

//Class: Block
//Description:
//Stand-in for the Bukkit API's block (Bukkit 1.16), with only the members that are called.
public interface Block
{
	boolean isPassable();
	boolean isLiquid();
	boolean isEmpty();
}
