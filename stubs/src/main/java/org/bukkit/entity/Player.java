package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Particle;
import org.bukkit.command.CommandSender;

//Class: Player
//Description:
//Stand-in for the Bukkit API's player (Bukkit 1.16), with only the members that are called.
public interface Player extends HumanEntity, OfflinePlayer, CommandSender
{
	String getDisplayName();
	void setCompassTarget(Location location);
	<T> void spawnParticle(Particle particle, Location location, int count, T data);
}
