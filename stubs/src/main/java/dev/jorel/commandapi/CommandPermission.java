package dev.jorel.commandapi;

//Class: CommandPermission
//Description:
//Stand-in for CommandAPI 5's command permission: the permission a sender needs.
public class CommandPermission
{
	//the permission's name
	final String permission;

	private CommandPermission(String permission)
	{
		this.permission = permission;
	}

	public static CommandPermission fromString(String permission)
	{
		return new CommandPermission(permission);
	}
}
