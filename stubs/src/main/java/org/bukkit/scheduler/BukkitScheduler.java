package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

//Class: BukkitScheduler
//Description:
//Stand-in for the Bukkit API's scheduler (Bukkit 1.16), with only the members that are called.
public interface BukkitScheduler
{
	BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period);
	BukkitTask runTask(Plugin plugin, Runnable task);
}
