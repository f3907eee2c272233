package org.bukkit.event.player;

import org.bukkit.entity.Player;

//Class: PlayerRespawnEvent
//Description:
//Stand-in for the Bukkit API's event of a player respawning (Bukkit 1.16).
public class PlayerRespawnEvent extends PlayerEvent
{
	public PlayerRespawnEvent(Player player)
	{
		super(player);
	}
}
