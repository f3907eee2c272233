package org.bukkit;

//Class: Location
//Description:
//Stand-in for the Bukkit API's location (Bukkit 1.16): a place in a world with the direction faced.
public class Location
{
	private final World world;
	private final double x, y, z;
	private final float yaw, pitch;

	public Location(World world, double x, double y, double z)
	{
		this(world, x, y, z, 0, 0);
	}

	public Location(World world, double x, double y, double z, float yaw, float pitch)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld()
	{
		return this.world;
	}

	public double getX()
	{
		return this.x;
	}

	public double getY()
	{
		return this.y;
	}

	public double getZ()
	{
		return this.z;
	}

	public float getYaw()
	{
		return this.yaw;
	}

	public float getPitch()
	{
		return this.pitch;
	}

	public double distanceSquared(Location other)
	{
		// This stub ignores the worlds, unlike Bukkit, which throws when they differ.
		double dx = this.x - other.x, dy = this.y - other.y, dz = this.z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}
}
