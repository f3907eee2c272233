package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

//Class: PluginManager
//Description:
//Stand-in for the Bukkit API's plugin manager (Bukkit 1.16), with only the members that are called.
public interface PluginManager
{
	void registerEvents(Listener listener, Plugin plugin);
	void callEvent(Event event);
}
