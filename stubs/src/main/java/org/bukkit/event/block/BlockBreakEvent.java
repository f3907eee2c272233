package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

//Class: BlockBreakEvent
//Description:
//Stand-in for the Bukkit API's event of a player breaking a block (Bukkit 1.16).
public class BlockBreakEvent extends Event implements Cancellable
{
	private final Player player;

	public BlockBreakEvent(Player player)
	{
		this.player = player;
	}

	public Player getPlayer()
	{
		return this.player;
	}
}
