package org.bukkit.event;

//Class: Event
//Description:
//Stand-in for the Bukkit API's event (Bukkit 1.16). The stand-in keeps the cancelled state of every
//Cancellable event here.
public abstract class Event
{
	//whether the event is cancelled
	private boolean cancelled;

	public boolean isCancelled()
	{
		return this.cancelled;
	}

	public void setCancelled(boolean cancel)
	{
		// Every event keeps a cancelled state here, where Bukkit's Event has none.
		this.cancelled = cancel;
	}
}
