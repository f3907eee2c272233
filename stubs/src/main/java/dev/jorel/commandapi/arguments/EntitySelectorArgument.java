package dev.jorel.commandapi.arguments;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

//Class: EntitySelectorArgument
//Description:
//Stand-in for CommandAPI 5's entity selector argument. It takes the name of an online player, or @a
//for every online player where the selector takes many.
public class EntitySelectorArgument extends Argument
{
	private final EntitySelector selector;

	public EntitySelectorArgument(String nodeName, EntitySelector selector)
	{
		super(nodeName);
		this.selector = selector;
	}

	//Method: parse
	//Description:
	//Finds the players the word selects.
	//Returns:
	//  a Player for a selector of one, a Collection<Player> for a selector of many
	@Override
	public Object parse(String word)
	{
		boolean many = this.selector.name().startsWith("MANY");
		ArrayList<Player> players = new ArrayList<Player>();
		// Only exact names and @a parse here, unlike CommandAPI, which also takes @p, @s, @e and
		// UUIDs.
		for (Player player : Bukkit.getOnlinePlayers())
			if (player.getName().equals(word) || (many && word.equals("@a")))
				players.add(player);
		if (players.isEmpty())
			throw new IllegalArgumentException("No player was found");
		return many ? players : players.get(0);
	}

	//Class: EntitySelector
	//Description:
	//What a selector takes.
	public enum EntitySelector
	{
		ONE_ENTITY, ONE_PLAYER, MANY_ENTITIES, MANY_PLAYERS
	}
}
