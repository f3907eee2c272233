package standin;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

//Class: StandInWorld
//Description:
//Stand-in for a Minecraft world: its blocks are AIR until set; STONE is solid, WATER is liquid.
public final class StandInWorld implements World
{
	private final String name;
	private final Environment environment;
	//the blocks that were set, by "X Y Z"
	private final HashMap<String, Material> blocks = new HashMap<String, Material>();

	public StandInWorld(String name, Environment environment)
	{
		this.name = name;
		this.environment = environment;
	}

	//Method: setBlock
	//Description:
	//Sets the block at the block coordinates.
	public void setBlock(int x, int y, int z, Material material)
	{
		this.blocks.put(x + " " + y + " " + z, material);
	}

	@Override
	public Block getBlockAt(Location location)
	{
		final Material material = this.blocks.getOrDefault((int)Math.floor(location.getX()) + " " + (int)Math.floor(location.getY()) + " " + (int)Math.floor(location.getZ()), Material.AIR);
		return new Block()
		{
			public boolean isPassable()
			{
				// Only STONE blocks passage in this stub, unlike Bukkit, where DIRT and other
				// solid blocks do too.
				return material != Material.STONE;
			}

			public boolean isLiquid()
			{
				return material == Material.WATER;
			}

			public boolean isEmpty()
			{
				return material == Material.AIR;
			}
		};
	}

	@Override
	public Environment getEnvironment()
	{
		return this.environment;
	}

	@Override
	public Location getSpawnLocation()
	{
		return new Location(this, 0, 64, 0);
	}

	@Override
	public String getName()
	{
		return this.name;
	}
}
