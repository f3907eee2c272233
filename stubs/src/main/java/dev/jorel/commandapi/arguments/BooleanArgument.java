package dev.jorel.commandapi.arguments;

//Class: BooleanArgument
//Description:
//Stand-in for CommandAPI 5's boolean argument: true or false.
public class BooleanArgument extends Argument
{
	public BooleanArgument(String nodeName)
	{
		super(nodeName);
	}

	@Override
	public Object parse(String word)
	{
		if (!word.equals("true") && !word.equals("false"))
			throw new IllegalArgumentException("Invalid boolean, expected 'true' or 'false' but found '" + word + "'");
		return Boolean.valueOf(word);
	}
}
