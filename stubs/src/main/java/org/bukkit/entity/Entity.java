package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

//Class: Entity
//Description:
//Stand-in for the Bukkit API's entity (Bukkit 1.16), with only the members that are called.
public interface Entity
{
	UUID getUniqueId();
	World getWorld();
	Location getLocation();
	double getHeight();
}
