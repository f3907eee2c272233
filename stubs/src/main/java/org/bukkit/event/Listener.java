package org.bukkit.event;

//Class: Listener
//Description:
//Stand-in for the Bukkit API's listener (Bukkit 1.16): a class whose EventHandler methods get events.
public interface Listener
{
}
