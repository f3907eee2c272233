package org.bukkit.event.block;

//Class: Action
//Description:
//Stand-in for the Bukkit API's kinds of interaction (Bukkit 1.16).
public enum Action
{
	RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR
}
