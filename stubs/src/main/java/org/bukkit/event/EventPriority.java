package org.bukkit.event;

//Class: EventPriority
//Description:
//Stand-in for the Bukkit API's handler priorities (Bukkit 1.16), in the order handlers are called.
public enum EventPriority
{
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
