package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

//Class: PlayerEvent
//Description:
//Stand-in for the Bukkit API's event about a player (Bukkit 1.16).
public abstract class PlayerEvent extends Event
{
	private final Player player;

	public PlayerEvent(Player player)
	{
		this.player = player;
	}

	public final Player getPlayer()
	{
		return this.player;
	}
}
