package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

//Class: BlockPlaceEvent
//Description:
//Stand-in for the Bukkit API's event of a player placing a block (Bukkit 1.16).
public class BlockPlaceEvent extends Event implements Cancellable
{
	private final Player player;

	public BlockPlaceEvent(Player player)
	{
		this.player = player;
	}

	public Player getPlayer()
	{
		return this.player;
	}
}
