package dev.jorel.commandapi;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

import dev.jorel.commandapi.arguments.Argument;
import dev.jorel.commandapi.arguments.LiteralArgument;
import dev.jorel.commandapi.executors.CommandExecutor;

//Class: CommandAPICommand
//Description:
//Stand-in for CommandAPI 5's command builder. Each registered command is one branch of its command
//name; execute parses a typed command and runs the first branch that matches it.
public class CommandAPICommand
{
	//the registered branches, in the order they were registered
	private static final ArrayList<CommandAPICommand> registered = new ArrayList<CommandAPICommand>();
	private final String name;
	private final ArrayList<Argument> arguments = new ArrayList<Argument>();
	private CommandPermission permission;
	private CommandExecutor executor;

	public CommandAPICommand(String name)
	{
		this.name = name;
	}

	public CommandAPICommand withArguments(List<Argument> arguments)
	{
		this.arguments.addAll(arguments);
		return this;
	}

	public CommandAPICommand withPermission(CommandPermission permission)
	{
		this.permission = permission;
		return this;
	}

	public CommandAPICommand executes(CommandExecutor executor)
	{
		this.executor = executor;
		return this;
	}

	public void register()
	{
		CommandAPICommand.registered.add(this);
	}

	//Method: execute
	//Description:
	//Runs a typed command. The first branch with the command's name, as many arguments as words
	//are left and each literal equal to its word is run; the sender is told when none matches, when
	//it lacks the permission, or when a word does not parse.
	//Parameters:
	//  sender: who typed the command
	//  words: the command's words, its name first
	public static void execute(CommandSender sender, String[] words)
	{
		for (CommandAPICommand command : CommandAPICommand.registered)
			if (command.matches(words))
			{
				command.run(sender, words);
				return;
			}
		sender.sendMessage("Unknown or incomplete command");
	}

	private boolean matches(String[] words)
	{
		// Here a branch matches only on the exact word count, so no argument takes several words,
		// unlike CommandAPI, whose greedy string argument takes the rest.
		if (!this.name.equals(words[0]) || this.arguments.size() != words.length - 1)
			return false;
		for (int i = 0; i < this.arguments.size(); i++)
			if (this.arguments.get(i) instanceof LiteralArgument && Boolean.FALSE.equals(this.arguments.get(i).parse(words[i + 1])))
				return false;
		return true;
	}

	private void run(CommandSender sender, String[] words)
	{
		if (this.permission != null && !sender.hasPermission(this.permission.permission))
		{
			sender.sendMessage("You do not have permission to run this command.");
			return;
		}
		ArrayList<Object> values = new ArrayList<Object>();
		try
		{
			for (int i = 0; i < this.arguments.size(); i++)
				if (!(this.arguments.get(i) instanceof LiteralArgument))
					values.add(this.arguments.get(i).parse(words[i + 1]));
		}
		catch (IllegalArgumentException e)
		{
			sender.sendMessage(e.getMessage());
			return;
		}
		this.executor.run(sender, values.toArray());
	}
}
