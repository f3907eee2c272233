package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

//Class: Server
//Description:
//Stand-in for the Bukkit API's server (Bukkit 1.16), with only the members that are called.
public interface Server
{
	Collection<? extends Player> getOnlinePlayers();
	Player getPlayer(UUID id);
	OfflinePlayer getOfflinePlayer(UUID id);
	ConsoleCommandSender getConsoleSender();
	BukkitScheduler getScheduler();
	String getName();
	String getVersion();
	boolean getOnlineMode();
	PluginManager getPluginManager();
	ItemFactory getItemFactory();
}
