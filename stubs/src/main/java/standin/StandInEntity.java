package standin;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;

//Class: StandInEntity
//Description:
//Stand-in for a living Minecraft entity with a player's size: its place and its health.
public class StandInEntity implements LivingEntity
{
	private final UUID id;
	//where the entity is, and its health
	Location location;
	double health = 20;

	public StandInEntity(UUID id, Location location)
	{
		this.id = id;
		this.location = location;
	}

	@Override
	public UUID getUniqueId()
	{
		return this.id;
	}

	@Override
	public World getWorld()
	{
		return this.location.getWorld();
	}

	@Override
	public Location getLocation()
	{
		return this.location;
	}

	@Override
	public double getHeight()
	{
		// Fixed at 1.8 for every entity, the dragon too.
		return 1.8;
	}

	@Override
	public double getEyeHeight()
	{
		return 1.62;
	}

	@Override
	public void setHealth(double health)
	{
		this.health = health;
	}
}
