/*
 * Forwards each call to the stored server; setServer here replaces one already set, where Bukkit
 * throws.
 */
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

//Class: Bukkit
//Description:
//Stand-in for the Bukkit API's static access to the one server (Bukkit 1.16).
public final class Bukkit
{
	//the running server
	private static Server server;

	private Bukkit()
	{
	}

	public static Server getServer()
	{
		return Bukkit.server;
	}

	public static void setServer(Server server)
	{
		Bukkit.server = server;
	}

	public static Collection<? extends Player> getOnlinePlayers()
	{
		return Bukkit.server.getOnlinePlayers();
	}

	public static Player getPlayer(UUID id)
	{
		return Bukkit.server.getPlayer(id);
	}

	public static OfflinePlayer getOfflinePlayer(UUID id)
	{
		return Bukkit.server.getOfflinePlayer(id);
	}

	public static ConsoleCommandSender getConsoleSender()
	{
		return Bukkit.server.getConsoleSender();
	}

	public static BukkitScheduler getScheduler()
	{
		return Bukkit.server.getScheduler();
	}

	public static String getName()
	{
		return Bukkit.server.getName();
	}

	public static String getVersion()
	{
		return Bukkit.server.getVersion();
	}

	public static boolean getOnlineMode()
	{
		return Bukkit.server.getOnlineMode();
	}
}
