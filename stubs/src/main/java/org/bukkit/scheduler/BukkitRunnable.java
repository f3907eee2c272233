package org.bukkit.scheduler;

//Class: BukkitRunnable
//Description:
//Stand-in for the Bukkit API's runnable task (Bukkit 1.16). The stand-in can't cancel a task, so
//none is ever cancelled.
public abstract class BukkitRunnable implements Runnable
{
	public boolean isCancelled()
	{
		return false;
	}
}
