package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

//Class: PlayerPortalEvent
//Description:
//Stand-in for the Bukkit API's event of a player going through a portal (Bukkit 1.16).
public class PlayerPortalEvent extends PlayerTeleportEvent
{
	public PlayerPortalEvent(Player player, Location from, Location to, TeleportCause cause)
	{
		super(player, from, to, cause);
	}
}
