package dev.jorel.commandapi.arguments;

//Class: Argument
//Description:
//Stand-in for CommandAPI 5's command argument: one typed word of a command.
public abstract class Argument
{
	//the argument's name
	final String nodeName;

	Argument(String nodeName)
	{
		this.nodeName = nodeName;
	}

	//Method: parse
	//Description:
	//Parses a typed word.
	//Returns:
	//  the argument's value; throws IllegalArgumentException with the line the sender is told when
	//  the word does not parse
	public abstract Object parse(String word);
}
