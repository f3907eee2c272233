package dev.jorel.commandapi.executors;

import org.bukkit.command.CommandSender;

//Class: CommandExecutor
//Description:
//Stand-in for CommandAPI 5's command executor: gets the sender and the parsed argument values.
@FunctionalInterface
public interface CommandExecutor
{
	void run(CommandSender sender, Object[] args);
}
