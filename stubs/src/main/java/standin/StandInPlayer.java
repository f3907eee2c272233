package standin;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

//Class: StandInPlayer
//Description:
//Stand-in for a Minecraft player. Its UUID is the offline-mode one for its name; what it is shown
//is printed as "[NAME] text".
public final class StandInPlayer extends StandInEntity implements Player
{
	private final String name;
	final StandInInventory inventory = new StandInInventory();
	Location compassTarget;
	//whether the player is online, dead, and an operator
	boolean online, dead, op;

	public StandInPlayer(String name, Location spawn)
	{
		super(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), spawn);
		this.name = name;
		this.compassTarget = spawn;
	}

	@Override
	public String getName()
	{
		return this.name;
	}

	@Override
	public String getDisplayName()
	{
		return this.name;
	}

	@Override
	public void sendMessage(String message)
	{
		StandInServer.out.println("[" + this.name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission)
	{
		// The permission is ignored: an operator has every one, others none.
		return this.op;
	}

	@Override
	public PlayerInventory getInventory()
	{
		return this.inventory;
	}

	@Override
	public void setCompassTarget(Location location)
	{
		this.compassTarget = location;
	}

	@Override
	public <T> void spawnParticle(Particle particle, Location location, int count, T data)
	{
		StandInServer.out.println(String.format(Locale.ROOT, "[%s] particle %s %.2f %.2f %.2f", this.name, particle, location.getX(), location.getY(), location.getZ()));
	}
}
