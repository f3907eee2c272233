package org.bukkit;

//Class: OfflinePlayer
//Description:
//Stand-in for the Bukkit API's player who may be offline (Bukkit 1.16).
public interface OfflinePlayer
{
	String getName();
}
