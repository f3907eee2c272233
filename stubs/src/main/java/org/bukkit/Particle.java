package org.bukkit;

//Class: Particle
//Description:
//Stand-in for the Bukkit API's particles (Bukkit 1.16).
public enum Particle
{
	REDSTONE;

	//Class: DustOptions
	//Description:
	//The colour and size of a redstone particle.
	public static class DustOptions
	{
		private final Color color;
		private final float size;

		public DustOptions(Color color, float size)
		{
			this.color = color;
			this.size = size;
		}
	}
}
