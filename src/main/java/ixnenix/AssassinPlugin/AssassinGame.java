package ixnenix.AssassinPlugin;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

//Class: AssassinGame
//Description:
//It is responsible for handling the assassin tracking.

public final class AssassinGame extends BukkitRunnable
{
	//(Object[]) members that are saved and loaded
	private final Object[] defaults = new Object[]{ //default members
	    false, //0: running [boolean]
	    new ArrayList<UUID>(), //1: assassin players [ArrayList<UUID>] [default]
	    new UUID(0, 0), //2: target player [UUID]
	    

	    false, //3: manhunt mode enabled [boolean]
	    new ArrayList<Boolean>(), //4: flag for showing highlights for assassin players [ArrayList<Boolean>] [default]
	    64, //5: distance to assassins must be within before showing highlight [int]
	    true, //6: compass tracking [boolean]
	    -1 //7: time until ticks until the target has succeeded, and they win [int]

	};
	/**
	 * The stored Object[] is indexed by position, so new entries must be appended at the end of
	 * defaults; growDefaults only fills indices past the loaded array's length.
	 */
	private PersistentValue<Object[]> _store; //the PersistentValue for the saved values
	
	//(ArrayList<UUID>) the assassin players
	public ArrayList<UUID> playerIds;

	//(ArrayList<Boolean>) keeps track of whether to show particle highlight for each assassin player
	public ArrayList<Boolean> playerFlags;
	
	//trail locations for the assassin effect
	private ArrayList<Location> trailLocations = new ArrayList<Location>();
	
	//(int) ticks since start
	public int ticks = 0; //time since start in ticks
	
	//(int) the ticks value of the last compass update
	public int lastCompassUpdateTick = 0;
	
	//(int) ticks since visibility started
	private int particleTicks = 0; //ticks since visibility started
	
	//Constructor: AssassinGame
	public AssassinGame() //constructor
	{
		//make store
		this._store = new PersistentValue<Object[]>("plugins/ixnenix/AssassinPlugin/game.data", this.defaults); //save and load data
		
		//fill players
		this.playerIds = (ArrayList<UUID>)this._store.getValue()[1]; //get assassin players
		// playerIds and playerFlags alias the lists inside the stored array, so edits to them are
		// what gets saved; they must stay the same length with matching indices.
		this.playerFlags = (ArrayList<Boolean>)this._store.getValue()[4]; //get assassin player flags
	}
	
	//Method: addPlayers
	//Description:
	//Adds the specified players to the assassin player list.
	//Parameters:
	//  players: the players to add
	//Returns:
	//  this
	public final AssassinGame addPlayers(Player[] players) //add assassin players
	{
		synchronized (_store) //sync
		{
			for (int i = 0; i < players.length; i++) //loop through and add
			{
				Player player = players[i]; //get player
				UUID playerId = player.getUniqueId(); //get uuid
				// Duplicates are skipped so each UUID appears once and keeps a single flag at the
				// same index.
				if (!this.playerIds.contains(playerId)) //add if not already
				{
					this.playerIds.add(playerId); //add player
					// A flag is appended alongside every id to keep the two lists index-aligned.
					this.playerFlags.add(false); //add flag
				}
			}
			this.save(); //save
		}
		return this; //return self
	}
	
	//Method: removePlayers
	//Description:
	//Removes the specified players from the assassin player list.
	//Parameters:
	//  players: the players to remove
	//Returns:
	//  this
	public final AssassinGame removePlayers(Player[] players) //remove assassin players
	{
		synchronized (_store) //sync
		{
			for (int i = 0; i < players.length; i++) //loop through and remove
			{
				Player player = players[i]; //get player
				UUID playerId = player.getUniqueId(); //get uuid
				int pos; //get position
				if ((pos = this.playerIds.indexOf(playerId)) != -1) //remove if found
				{
					// The flag at the same index is removed next so the lists stay aligned.
					this.playerIds.remove(pos); //remove player
					this.playerFlags.remove(pos); //remove flag
				}
			}
			this.save(); //save
		}
		return this; //return self
	}
	
	//Method: clear
	//Description:
	//Clears all assassin players from the assassin player list.
	//Returns:
	//  this
	public final AssassinGame clear() //clear assassins
	{
		synchronized (_store) //sync
		{
			this.playerIds.clear(); //clear players
			this.playerFlags.clear(); //clear flags
			this.save(); //save
		}
		return this; //return self
	}
	
	//Method: isRunning
	//Description:
	//Whether or not the plugin's assassin tracking is running.
	//Returns:
	//  whether or not the plugin's assassin tracking is running
	public final boolean isRunning() //whether running or not
	{
		synchronized (_store) //sync
		{
			return (boolean)this._store.getValue()[0]; //return running state
		}
	}

	//Method: setRunning
	//Description:
	//Sets whether or not the plugin's assassin tracking is running.
	//Parameters:
	//  running: whether it's running or not
	//Returns:
	//  this
	public final AssassinGame setRunning(boolean running) //sets whether the plugin's loop is running
	{
		synchronized (_store) //sync
		{
			this._store.getValue()[0] = running; //set running
			// Compass handling is skipped entirely when compass tracking is off, so toggling
			// tracking while running leaves existing compasses in place.
			if (this.isCompassTracking())
			{
				//give or take away all hunter players' compasses
				if (!running) //take compasses if stopping
				{
					for (UUID uuid : this.playerIds) //loop through and take compasses from hunters
					{
						Player hunter; //take compass from hunter
						if ((hunter = Bukkit.getPlayer(uuid)) != null)
							hunter.getInventory().remove(Material.COMPASS);
						else
							Bukkit.getConsoleSender().sendMessage("§dWarning: Inventory of offline player " + Bukkit.getOfflinePlayer(uuid).getName() + "§r§d could not have compasses removed as they are offline.");
					}
				}
				else //give compasses if starting
				{
					for (UUID uuid : this.playerIds) //loop through and give compasses to hunters
					{
						Player hunter; //give hunter a compass
						if ((hunter = Bukkit.getPlayer(uuid)) != null)
						{
							// Existing compasses are removed first so a restart leaves each online
							// hunter with exactly one.
							hunter.getInventory().remove(Material.COMPASS);
							hunter.getInventory().addItem(new ItemStack(Material.COMPASS, 1));
						}
						else
							Bukkit.getConsoleSender().sendMessage("§dWarning: Offline player " + Bukkit.getOfflinePlayer(uuid).getName() + "§r§d could not be given a compass as they are offline.");
					}
				}
			}
			//give target message if started
			if (running)
			{
				Player target; //give target message
				// Bukkit.getPlayer returns null for an offline target, so no message is sent then.
				if ((target = Bukkit.getPlayer(this.getTargetId())) != null)
					target.sendMessage("§6You are the target. The " + (this.isManhuntMode() ? "manhunt" : "assassin") + " plugin has started.");
			}
			//give all of the assassins messages if started
			if (running)
			{
				//give assassin messages
				// getPlayers holds null for offline assassins, which are skipped.
				for (Player player : this.getPlayers())
					if (player != null)
						player.sendMessage("§9You are a" + (this.isManhuntMode() ? " hunter" : "n assassin") + ". The " + (this.isManhuntMode() ? "manhunt" : "assassin") + " plugin has started.");
			}
			this.save(); //save running
		}
		return this; //return self
	}
	
	//Method: getTargetId
	//Description:
	//Returns the UUID of the target player.
	//Returns:
	//  the target player's UUID
	public final UUID getTargetId() //returns the id for the target
	{
		synchronized (_store) //sync
		{
			return (UUID)this._store.getValue()[2]; //return target uuid
		}
	}
	
	//Method: setTargetId
	//Description:
	//Sets the target player.
	//Parameters:
	//  targetID: the target's UUID
	//Returns:
	//  this
	public final AssassinGame setTargetId(UUID targetID) //sets the id for the target
	{
		synchronized (_store) //sync
		{
			this._store.getValue()[2] = targetID; //save target
			this.save(); //save
		}
		return this; //return self
	}

	//Method: getPlayers
	//Description:
	//Gets the players from the ids in the lists. Returns null for any players that are offline.
	//Returns:
	//  the players in the player lists as an array
	public final Player[] getPlayers() //gets the players from the Ids in the lists
	{
		// Entries are null for offline players, and the array order matches playerIds and
		// playerFlags.
		Player[] val = new Player[this.playerIds.size()]; //create array
		for (int i = 0; i < val.length; i++) //fill array
			val[i] = Bukkit.getPlayer(this.playerIds.get(i));
		return val; //return array
	}
	
	//Method: isManhuntMode
	//Description:
	//Gets whether the plugin is in the manhunt mode
	//Returns:
	//  whether the plugin is in the manhunt mode
	public final boolean isManhuntMode() //gets whether the plugin is in the manhunt mode
	{
		synchronized (_store) //sync
		{
			return (boolean)this._store.getValue()[3]; //return mode
		}
	}
	
	//Method: setManhuntMode
	//Description:
	//Sets whether the plugin is in the manhunt mode
	//Parameters:
	//  manhuntMode: whether the plugin is in manhunt mode
	//Returns:
	//  this
	public final AssassinGame setManhuntMode(boolean manhuntMode) //sets whether the plugin is in the manhunt mode
	{
		synchronized (_store) //sync
		{
			this._store.getValue()[3] = manhuntMode; //save mode
			this.save(); //save
		}
		return this; //return self
	}

	//Method: growDefaults
	//Description:
	//Increases the defaults if new ones are added
	private void growDefaults() //grow defaults
	{
		synchronized (_store) //sync
		{
			Object[] val; //grow defaults if more added
			// Only grows; a stored array longer than defaults is left unchanged.
			if ((val = this._store.getValue()).length < this.defaults.length)
			{
	            Object[] obj = new Object[this.defaults.length]; //create object array of the right size
	            System.arraycopy(val, 0, obj, 0, val.length); //copy old object array to the right location in the new array
	            // Copies only the defaults beyond the old length, so loaded values are kept. For
	            // example a 7-entry file gains only index 7, set to -1.
	            System.arraycopy(this.defaults, val.length, obj, val.length, this.defaults.length - val.length); //copy new defaults
	            
	            this._store.setValue(obj, true); //save defaults
            }
		}
	}
	
	//Method: getTimeToTargetWins
	//Description:
	//Returns how many ticks are left until the target wins. Returns -1 if this isn't counting down.
	//Returns:
	//  the number of ticks until the target wins. -1 if this isn't counting down.
	private int getTimeToTargetWins() //gets ticks till target has succeeded
	{
		synchronized (_store) //sync
		{
			// Index 7 may be missing from data saved with fewer entries, so the array is grown
			// before it is read.
			this.growDefaults(); //grow defaults
			return (int)this._store.getValue()[7]; //return ticks till target wins
		}
	}
	
	//Method: setTimeToTargetWins
	//Description:
	//Sets how many ticks are left until the target wins. Set to -1 if this isn't counting down.
	//Parameters:
	//  the number of ticks until the target wins. -1 if this isn't counting down.
	//Returns:
	//  this
	public final AssassinGame setTimeToTargetWins(int timeToTargetWins) //sets ticks till target has succeeded
	{
		synchronized (_store) //sync
		{
			// Grown first so that index 7 exists before the write.
			this.growDefaults(); //grow defaults
			this._store.getValue()[7] = timeToTargetWins; //save ticks till win
			this.save(); //save
		}
		return this; //return self
	}
	
	//Method: isCompassTracking
	//Description:
	//Gets whether the plugin is using compasses for tracking, or not.
	//Returns:
	//  whether the plugin is using compasses for tracking, or not
	public final boolean isCompassTracking() //gets whether the plugin is in compass mode
	{
		synchronized (_store) //sync
		{
			return (boolean)this._store.getValue()[6]; //gets whether to use compass mode
		}
	}
	
	//Method: setCompassTracking
	//Description:
	//Sets whether the plugin is using compasses for tracking, or not.
	//Parameters:
	//  whether to use compass mode
	//Returns:
	//  this
	public final AssassinGame setCompassTracking(boolean mode) //sets whether the plugin is in compass mode
	{
		synchronized (_store) //sync
		{
			this._store.getValue()[6] = mode; //sets whether to use compass mode
			this.save(); //save
		}
		return this; //return self
	}

	//Method: getAssassinDistance
	//Description:
	//Gets the assassin distance. This is the distance away that the assassin can be to the target before any checks will be performed to see if they can be seen as an assassin.
	//Returns:
	//  the assassin distance
	public final int getAssassinDistance() //gets the distance for the assassin to be considered in range
	{
		synchronized (_store) //sync
		{
			return (int)this._store.getValue()[5]; //gets the distance for the assassin to be considered in range
		}
	}
	
	//Method: setAssassinDistance
	//Description:
	//Sets the assassin distance. This is the distance away that the assassin can be to the target before any checks will be performed to see if they can be seen as an assassin.
	//Parameters:
	//  distance: the assassin distance
	//Returns:
	//  this
	public final AssassinGame setAssassinDistance(int distance) //sets the distance for the assassin to be considered in range
	{
		synchronized (_store) //sync
		{
			this._store.getValue()[5] = distance; //save distance
			this.save(); //save
		}
		return this; //return self
	}

	//Method: getPlayerNames
	//Description:
	//Gets the names of all the online players in the assassin player list as a readable string.
	//Returns:
	//  assassin player list as a readable string.
	public final String getPlayerNames() //gets the player names as a string
	{
		String val = ""; //gets the player names as a string
		for (int i = 0; i < this.playerIds.size(); i++)
		{
			Player player; //gets player if possible
			UUID id = this.playerIds.get(i);
			if ((player = Bukkit.getPlayer(id)) != null)
				val += player.getDisplayName() + ", ";
		}
		// Drops the trailing ", " separator; with no online players the result is "".
		return val.length() > 2 ? val.substring(0, val.length() - 2) : ""; //return val without the trailing separator
	}
	
	//Method: save
	//Description:
	//Saves the PersistentValue<T> to the file.
	public final void save() //saves manually
	{
		this._store.save(); //save
	}
	
	//Method: run
	//Description:
	//Method that runs at the scheduler's preset rate
	@Override
	public final void run() //method called upon loop run
	{
		//don't run if not running, increase time if running
		if (!this.isRunning()) return; //don't run
		// The counter advances only while running.
		this.ticks++; //increase time
		
		//run win countdown
		if (getTimeToTargetWins() != -1)
		{
			//check if total win needed
			if (this.getTimeToTargetWins() == 0)
			{
				//announce win
				Player target = Bukkit.getPlayer(getTargetId()); //get target and assassins
				// The win announcement also resets every flag, including those of offline
				// assassins, by index.
				Player[] assassins = getPlayers();
				
				if (target != null)
					target.sendMessage(this.getWinMessage());
				for (int i = 0; i < assassins.length; i++)
				{
					if (assassins[i] != null)
						assassins[i].sendMessage(this.getWinMessage());
					// The index matches playerFlags because getPlayers keeps offline slots as
					// null.
					this.playerFlags.set(i, false);
				}
				
				//end plugin
				this.setRunning(false);
			}
			
			//decrease timer
			this.setTimeToTargetWins(this.getTimeToTargetWins() - 1); //decrease timer
		}
		
		//ignore remaining if in manhunt mode
		if (this.isManhuntMode()) return;
		
		//get the target player, return if not online
		Player target;
		// hasLineOfSight looks the target up again and dereferences it, so the target must be
		// online before it is called.
		if ((target = Bukkit.getPlayer(this.getTargetId())) == null)
			return;
		
		//run all the assassin checks to make sure the target can't really see them
		int i = 0; //counts the assassins the target can see
		// Offline assassins are skipped, so each flag is found by the assassin's own index in the list.
		for (Player player : this.getPlayers()) //loop through assassins
		{
			if (player == null) //move on if assassin not online
				continue;
			// List.set returns the previous element, so wasSeen is the visibility from the prior tick
			// while the current result is stored.
			Boolean wasSeen = this.playerFlags.set(this.indexOfPlayer(player.getUniqueId()), this.hasLineOfSight(player)); //set the players visibility state and get the previous one
			if (wasSeen) //if could be seen
			{
				//create particle effect
				if (i == 0) //only increase for the first seen assassin, once per tick
					particleTicks++;
				i++; //increase i
				
				//set particle flags to what they should be
				if (particleTicks % 4 == 0) //show particles if should be shown per particle tick count
				{
					//show particles
					for (int j = 0; j < trailLocations.size(); j++) //loop though and show particles between where the people are
			        {
						//create particle data and show particle
						Particle.DustOptions dust = new Particle.DustOptions(Color.fromRGB(255, 0, 0), 1); //red, full size
			            // trailLocations is rebuilt inside hasLineOfSight for the current
			            // assassin, so the trail shown belongs to this player.
			            if (j < trailLocations.size() - 3) //don't spawn closer than 3 to assassin
			                player.spawnParticle(Particle.REDSTONE, trailLocations.get(j), 1, dust);
			            if (j >= 3) //don't spawn closer than 3 to target
			                target.spawnParticle(Particle.REDSTONE, trailLocations.get(j), 1, dust);
			        }
			        // Short trails would show nothing after the 3-step exclusions, so the two end
			        // points are spawned directly.
			        if (trailLocations.size() <= 3 && !trailLocations.isEmpty()) //if 3 particles or less, do at assassin and target to ensure something happens
			        {
			            Particle.DustOptions dust = new Particle.DustOptions(Color.fromRGB(255, 0, 0), 1); //red, full size
			            player.spawnParticle(Particle.REDSTONE, trailLocations.get(0), 1, dust);
			            target.spawnParticle(Particle.REDSTONE, trailLocations.get(trailLocations.size() - 1), 1, dust);
			        }
				}
			}
		}
		if (i == 0) //no assassin can be seen
			particleTicks = 0; //reset ticks
		
        // Saves every tick while running, even when nothing changed.
        this.save(); //save data
	}
	
	//Method: hasLineOfSight
	//Description:
	//Whether or not the target is looking at the assassin with nothing blocking the view.
	//Parameters:
	//  assassin: the assassin player
	//Returns:
	//  whether or not the target can see the assassin
	private boolean hasLineOfSight(Player assassin) //whether or not the target can see the assassin
	{
		//get target as Player
		Player target = Bukkit.getPlayer(this.getTargetId()); //get target as Player
		
		//return false if in different worlds
		if (assassin.getWorld() != target.getWorld()) //return false if in different worlds
			return false;
		
		//reset trail list
		trailLocations.clear();
		
		//get target's location and assassin range
		//don't check if the assassin is outside the assassin range
		Location targetLoc = target.getLocation(); //get target's location and assassin range
		Location playerLoc = assassin.getLocation();
		int radius = this.getAssassinDistance();
		// The distance is compared squared to avoid a square root; radius 64 allows up to 4096
		// squared blocks.
		if (!(targetLoc.distanceSquared(playerLoc) < radius * radius)) //don't check if the assassin is outside the assassin range
			return false;
		
		//get eye position
		Location eye = new Location(targetLoc.getWorld(), targetLoc.getX(), targetLoc.getY() + target.getEyeHeight(), targetLoc.getZ()); //get eye position
		
		//get the assassin's top, middle and bottom points
		Location playerTop = new Location(playerLoc.getWorld(), playerLoc.getX(), playerLoc.getY() + assassin.getHeight(), playerLoc.getZ());
		// Bottom, middle and top of the assassin are sampled so a partial view still counts.
		Location playerMiddle = new Location(playerLoc.getWorld(), playerLoc.getX(), playerLoc.getY() + assassin.getHeight() / 2, playerLoc.getZ());
		Location playerBottom = new Location(playerLoc.getWorld(), playerLoc.getX(), playerLoc.getY(), playerLoc.getZ());
		
		//get vector
		double theta2 = ((targetLoc.getPitch() + 90) * Math.PI) / 180.0; //get vector
		// Minecraft yaw is 0 toward +Z and pitch is positive looking down. Adding 90 degrees and
		// using spherical coordinates with y = cos(pitch+90) gives the unit look vector. For
		// example pitch 0 gives y = 0, and pitch 90 gives y = -1.
		double theta1 = ((targetLoc.getYaw() + 90) * Math.PI) / 180.0;
		
		double x = Math.sin(theta2) * Math.cos(theta1); //get the unit vector the target is looking along
		double z = Math.sin(theta2) * Math.sin(theta1);
		double y = Math.cos(theta2);
		
		//return false if vector not close to assassin (>0.1)
		if (Math.min(AssassinGame.directionError(eye, playerTop, x, y, z), Math.min(AssassinGame.directionError(eye, playerMiddle, x, y, z), AssassinGame.directionError(eye, playerBottom, x, y, z))) > 0.1) //return false if vector not close to assassin
			return false;
		
		//move eye down line and check positions of the assassin vectors. if we are at a position where there is a space, and in assassin range => return true
		//use 0.25 intervals, and get the distances squared
		double lastDist = 0;
		// Steps are 0.25 blocks, so radius << 2 (radius*4) steps cover the whole radius; a radius
		// of 64 gives 257 samples.
		for (int i = 0; i <= radius << 2; i++) //move eye down line and check positions of the assassin vectors. if we are at a position where there is a space, and in assassin range => return true
		{
			Block block = assassin.getWorld().getBlockAt(eye);
			// Any solid block on the ray ends the check as unseen.
			if (block.isPassable() || block.isLiquid() || block.isEmpty())
			{
				double dist1 = eye.distanceSquared(playerTop);
				double dist2 = eye.distanceSquared(playerMiddle);
				double dist3 = eye.distanceSquared(playerBottom);
				
				double dist = Math.min(dist1, Math.min(dist2, dist3));
				// Within 1 block (squared distance under 1) of any sampled point counts as
				// reaching the assassin.
				if (dist < 1.0) //if can see the player
				{
					if (i % 3 == 0)
						trailLocations.add(eye);
					return true;
				}
				else if (lastDist != 0 && lastDist < dist) //if no direct line of sight
					return false;
				lastDist = dist;
				
				// Only every other step is recorded, giving a trail point every 0.5 blocks.
				if (i % 2 != 0)
					trailLocations.add(eye);
				// A new Location is created each step, so the instances already added to the trail
				// are not mutated.
				eye = new Location(eye.getWorld(), eye.getX() + x / 4, eye.getY() + y / 4, eye.getZ() + z / 4); //move eye down line
			}
			else
				return false;
		}
		return false;
	}
	
	//Method: directionError
	//Description:
	//Gets how wrong the direction from the eye to the location is from the normal vector, or the target's position.
	//Parameters:
	//  eye: the location of the eye of the target
	//  loc: the location of (the player to look at + a displacement) vector
	//  x: the x component of the normal vector to the target's eye
	//  y: the y component of the normal vector to the target's eye
	//  z: the z component of the normal vector to the target's eye
	//Returns:
	//  how wrong the direction from the eye to the location is from the normal vector, or the target's position
	private static double directionError(Location eye, Location loc, double x, double y, double z) //how wrong the direction from the eye to the location is from the normal vector, or the target's position
	{
		// Compares unit vectors, so the result ranges from 0 (same direction) to 4 (opposite); the
		// 0.1 threshold used by the caller is about 18 degrees.
		Vector vec = new Vector(loc.getX(), loc.getY(), loc.getZ()).subtract(new Vector(eye.getX(), eye.getY(), eye.getZ())).normalize();
		double dx = vec.getX() - x;
		double dy = vec.getY() - y;
		double dz = vec.getZ() - z;
		return dx * dx + dy * dy + dz * dz;
	}
	
	//Method: getWinMessage
	//Description:
	//Gets the win message for when the player(s) win.
	//Returns:
	//  the win message for when the player(s) win
	private String getWinMessage() //gets the win message
	{
		// Singular wording is used only when exactly one player is in the list, including offline
		// players.
		if (!this.isManhuntMode()) //return correct message
		{
			if (this.playerIds.size() == 1)
				return "§aThe assassin has won!";
			else
				return "§aThe assassins have won!";
		}
		else
		{
			if (this.playerIds.size() == 1)
				return "§aThe hunter has won!";
			else
				return "§aThe hunters have won!";
		}
	}

	//Method: getWarningMessage
	//Description:
	//Gets the warning message for when the player(s) will win.
	//Returns:
	//  the warning message for when the player(s) will win
	public final String getWarningMessage() //gets the warning message
	{
		if (!this.isManhuntMode()) //return correct message
		{
			if (this.playerIds.size() == 1)
				return "§aThe assassin will win if the ender dragon does not die within the next 5 seconds!";
			else
				return "§aThe assassins will win if the ender dragon does not die within the next 5 seconds!";
		}
		else
		{
			if (this.playerIds.size() == 1)
				return "§aThe hunter will win if the ender dragon does not die within the next 5 seconds!";
			else
				return "§aThe hunters will win if the ender dragon does not die within the next 5 seconds!";
		}
	}
	
	//Method: getRoleName
	//Description:
	//Gets the role name (hunter/assassin)
	//Returns:
	//  the role name for the current mode
	private String getRoleName() //gets the role name (hunter/assassin)
	{
		if (!this.isManhuntMode())
			return "assassin";
		else
			return "hunter";
	}
	
	//Method: indexOfPlayer
	//Description:
	//Returns the index of the player with the given uuid in the assassin player list
	//Returns:
	//  the index of the player, -1 if not found
	public final int indexOfPlayer(UUID uuid) //gets index of player for uuid (-1 if not)
	{
		// Throws NullPointerException if uuid is null.
		for (int i = 0; i < this.playerIds.size(); i++) //get index of player for uuid (-1 if not)
			if (uuid.equals(this.playerIds.get(i)))
				return i;
		return -1;
	}
}
