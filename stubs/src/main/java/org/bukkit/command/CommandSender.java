package org.bukkit.command;

//Class: CommandSender
//Description:
//Stand-in for the Bukkit API's command sender (Bukkit 1.16), with only the members that are called.
public interface CommandSender
{
	void sendMessage(String message);
	boolean hasPermission(String name);
	String getName();
}
