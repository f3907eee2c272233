package dev.jorel.commandapi.arguments;

//Class: LiteralArgument
//Description:
//Stand-in for CommandAPI 5's literal argument: a fixed word that selects a command's branch.
public class LiteralArgument extends Argument
{
	public LiteralArgument(String literal)
	{
		super(literal);
	}

	//Method: parse
	//Description:
	//Whether the word is this literal.
	@Override
	public Object parse(String word)
	{
		return word.equals(this.nodeName);
	}
}
