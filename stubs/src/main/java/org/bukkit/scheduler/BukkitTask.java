package org.bukkit.scheduler;

//Class: BukkitTask
//Description:
//Stand-in for the Bukkit API's scheduled task (Bukkit 1.16).
public interface BukkitTask
{
}
