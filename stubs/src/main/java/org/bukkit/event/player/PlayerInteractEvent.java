package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

//Class: PlayerInteractEvent
//Description:
//Stand-in for the Bukkit API's event of a player clicking (Bukkit 1.16).
public class PlayerInteractEvent extends PlayerEvent
{
	private final Action action;

	public PlayerInteractEvent(Player player, Action action)
	{
		super(player);
		this.action = action;
	}

	public Action getAction()
	{
		return this.action;
	}
}
