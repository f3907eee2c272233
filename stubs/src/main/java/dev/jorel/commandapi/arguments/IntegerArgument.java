package dev.jorel.commandapi.arguments;

//Class: IntegerArgument
//Description:
//Stand-in for CommandAPI 5's integer argument: a whole number not below a minimum.
public class IntegerArgument extends Argument
{
	private final int min;

	public IntegerArgument(String nodeName, int min)
	{
		super(nodeName);
		this.min = min;
	}

	@Override
	public Object parse(String word)
	{
		int value;
		try
		{
			value = Integer.parseInt(word);
		}
		catch (NumberFormatException e)
		{
			throw new IllegalArgumentException("Invalid integer '" + word + "'");
		}
		if (value < this.min)
			throw new IllegalArgumentException("Integer must not be less than " + this.min + ", found " + value);
		return value;
	}
}
