package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

//Class: PlayerMoveEvent
//Description:
//Stand-in for the Bukkit API's event of a player moving (Bukkit 1.16).
public class PlayerMoveEvent extends PlayerEvent implements Cancellable
{
	private final Location from;
	private Location to;

	public PlayerMoveEvent(Player player, Location from, Location to)
	{
		super(player);
		this.from = from;
		this.to = to;
	}

	public Location getFrom()
	{
		return this.from;
	}

	public Location getTo()
	{
		return this.to;
	}

	public void setTo(Location to)
	{
		this.to = to;
	}
}
