package org.bukkit;

//Class: Color
//Description:
//Stand-in for the Bukkit API's colour (Bukkit 1.16).
public final class Color
{
	//the red, green and blue parts
	private final int red, green, blue;

	private Color(int red, int green, int blue)
	{
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public static Color fromRGB(int red, int green, int blue)
	{
		// No 0–255 check here, unlike Bukkit.
		return new Color(red, green, blue);
	}
}
