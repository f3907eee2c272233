package org.bukkit.command;

//Class: ConsoleCommandSender
//Description:
//Stand-in for the Bukkit API's server console (Bukkit 1.16).
public interface ConsoleCommandSender extends CommandSender
{
}
