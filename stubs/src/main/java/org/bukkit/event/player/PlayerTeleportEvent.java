package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

//Class: PlayerTeleportEvent
//Description:
//Stand-in for the Bukkit API's event of a player being teleported (Bukkit 1.16).
public class PlayerTeleportEvent extends PlayerMoveEvent
{
	private final TeleportCause cause;

	public PlayerTeleportEvent(Player player, Location from, Location to, TeleportCause cause)
	{
		super(player, from, to);
		this.cause = cause;
	}

	public TeleportCause getCause()
	{
		return this.cause;
	}

	//Class: TeleportCause
	//Description:
	//The causes of a teleport.
	public enum TeleportCause
	{
		COMMAND, NETHER_PORTAL
	}
}
