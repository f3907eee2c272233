package org.bukkit.event;

//Class: Cancellable
//Description:
//Stand-in for the Bukkit API's cancellable event (Bukkit 1.16).
public interface Cancellable
{
	boolean isCancelled();
	void setCancelled(boolean cancel);
}
