package ixnenix.AssassinPlugin;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.CompassMeta;

/**
 * Every handler does nothing unless game is set and running; freeze rules and damage handling are
 * skipped in manhunt mode.
 */
public final class AssassinListener implements Listener
{
	/**
	 * While this is null, every handler returns at once.
	 */
	public AssassinGame game;
	
	//event: freeze frozen assassins
	@EventHandler
	private void freezeFrozenAssassins(PlayerMoveEvent e)
	{
		//check if game runs
		if (this.game == null || !this.game.isRunning()) return;
		
		//get player
		Player p = e.getPlayer();
		
		//if in manhunt mode, don't do anything
		if (this.game.isManhuntMode()) return;
		
		//check if player is target
		if (p.getUniqueId().equals(game.getTargetId())) return;
		
		//get index of player
		int index;
		if (this.game != null && (index = this.game.indexOfPlayer(p.getUniqueId())) >= 0 && this.game.playerFlags.get(index))
		{
			Location from = e.getFrom();
			Location to = e.getTo();
			// Position is kept from the old location and only yaw and pitch come from the new one,
			// so frozen assassins can still turn their view.
			Location frozenLocation = new Location(from.getWorld(), from.getX(), from.getY(), from.getZ(), to.getYaw(), to.getPitch());
			e.setTo(frozenLocation);
		}
	}
	
	//event: end game on dragon death
	@EventHandler
	private void endGameOnDragonDeath(EntityDeathEvent e)
	{
		//check if game runs
		if (game == null || !game.isRunning()) return;
		
		//is the entity the ender dragon?
		if (e.getEntity() instanceof EnderDragon)
		{
			//get player + assassins
			Player target = Bukkit.getPlayer(game.getTargetId());
			Player[] assassins = game.getPlayers();
			
			//notify players
			if (target != null) target.sendMessage("§aThe target has won!");
			for (int i = 0; i < assassins.length; i++)
			{
				if (assassins[i] != null) assassins[i].sendMessage("§aThe target has won!");
				// Frozen flags are cleared by index, which relies on getPlayers() and playerFlags
				// sharing the same order.
				game.playerFlags.set(i, false);
			}
			
			//turn off game
			game.setRunning(false);
			game.setTimeToTargetWins(-1);
		}
	}
	
	//event: handling assassin damage
	@EventHandler
	private void handleAssassinDamage(EntityDamageByEntityEvent e)
	{
		//check if game runs
		if (game == null || !game.isRunning()) return;
		
		//if in manhunt mode, don't do anything
		if (this.game.isManhuntMode()) return;
		
		//check if an assassin damaged the target
		int index;
		// For projectile damage the damager is the projectile, not the shooter, so only direct
		// hits by an assassin match here.
		if ((index = game.indexOfPlayer(e.getDamager().getUniqueId())) >= 0 && e.getEntity().getUniqueId().equals(game.getTargetId()))
		{
			//if player is frozen, cancel event
			if (game.playerFlags.get(index)) e.setCancelled(true);
			//else handle damage
			else
			{
				EntityDamageEvent.DamageCause cause = e.getCause();
				
				// Only melee and sweep damage is handled; other causes apply normally.
				if (cause.equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK) || cause.equals(EntityDamageEvent.DamageCause.ENTITY_SWEEP_ATTACK))
				{
					Player player = Bukkit.getPlayer(game.getTargetId());
					// Health is set to 0.01 before the hit lands, so any melee or sweep hit from
					// an unfrozen assassin kills the target.
					player.setHealth(0.01);
				}
			}
		}
		
		EntityDamageEvent.DamageCause cause;
		// The target's melee and sweep hits on assassins are cancelled; in manhunt mode the method
		// has already returned.
		if (e.getDamager().getUniqueId().equals(game.getTargetId()) && game.indexOfPlayer(e.getEntity().getUniqueId()) >= 0 && ((cause = e.getCause()).equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK) || cause.equals(EntityDamageEvent.DamageCause.ENTITY_SWEEP_ATTACK))) e.setCancelled(true);
	}
	
	//event: don't allow frozen assassins to use portals
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	private void blockFrozenPortalTeleport(PlayerPortalEvent e)
	{
		//check if game runs
		if (game == null || !game.isRunning()) return;
		
		//if in manhunt mode, don't do anything
		if (this.game.isManhuntMode()) return;
		
		//get index of player and check if frozen
		int index;
		// Frozen assassins may still be moved by a COMMAND-cause teleport; HIGHEST priority with
		// ignoreCancelled skips events other handlers already cancelled.
		if ((index = game.indexOfPlayer(e.getPlayer().getUniqueId())) >= 0 && game.playerFlags.get(index) && e.getCause() != PlayerTeleportEvent.TeleportCause.COMMAND) e.setCancelled(true);
	}
	
	//event: target death
	@EventHandler
	private void handleTargetDeath(PlayerDeathEvent e)
	{
		//check if game runs
		if (game == null || !game.isRunning()) return;
		
		//if player is target, handle
		Player p;
		// p is assigned here and is read by the assassin check below even when it is not the
		// target.
		if ((p = e.getEntity()).getUniqueId().equals(game.getTargetId()))
		{
			//start timer
			game.setTimeToTargetWins(100);
			
			//get player + assassins
			Player target = Bukkit.getPlayer(game.getTargetId());
			Player[] assassins = game.getPlayers();
			
			//notify players
			if (target != null) target.sendMessage(game.getWarningMessage());
			for (int i = 0; i < assassins.length; i++)
				if (assassins[i] != null) assassins[i].sendMessage(game.getWarningMessage());
		}
		
		//check if player is assassin
		if (game.indexOfPlayer(p.getUniqueId()) < 0) return;
		
		//no need to do anything if not tracking compass
		if (!game.isCompassTracking()) return;
		
		//add to array lists and remove from drops
		ArrayList<ItemStack> compasses = new ArrayList<ItemStack>();
		// Compasses are collected first and removed afterwards, so the drop list is not changed
		// while it is being indexed.
		for (int i = 0; i < e.getDrops().size(); i++) if (e.getDrops().get(i).getType() == Material.COMPASS) compasses.add(e.getDrops().get(i));
		// Assassins' compasses are not dropped; giveCompassOnRespawn gives a new one.
		e.getDrops().removeAll(compasses);
	}
	
	//event: don't allow players to place blocks while frozen
	@EventHandler
	private void cancelFrozenBlockPlace(BlockPlaceEvent e)
	{
		//check if game runs
		if (game == null || !game.isRunning()) return;
		
		//if game is manhunt mode, don't cancel events
		if (this.game.isManhuntMode()) return;
		
		//check if player is frozen
		int index;
		if ((index = game.indexOfPlayer(e.getPlayer().getUniqueId())) >= 0 && game.playerFlags.get(index)) e.setCancelled(true);
	}
	
	//event: don't allow players to break blocks while frozen
	@EventHandler
	private void cancelFrozenBlockBreak(BlockBreakEvent e)
	{
		//check if game runs
		if (game == null || !game.isRunning()) return;
		
		//if game is manhunt mode, don't cancel events
		if (this.game.isManhuntMode()) return;
		
		//check if player is frozen
		int index;
		if ((index = game.indexOfPlayer(e.getPlayer().getUniqueId())) >= 0 && game.playerFlags.get(index)) e.setCancelled(true);
	}
	
	//event: update compass direction
	@EventHandler
	private void updateCompassTracking(PlayerInteractEvent e)
	{
		//check if the game runs
		if (game == null || !game.isRunning()) return;
		
		//no need to do anything if not tracking compass
		if (!game.isCompassTracking()) return;
		
		//if not using compass, don't do anything
		if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
		
		//get player + target
		Player p = e.getPlayer();
		Player target;
		// With the target offline, no compass is updated.
		if ((target = Bukkit.getPlayer(game.getTargetId())) == null) return;
		
		//check if player is assassin + holds compass
		if (this.game.indexOfPlayer(p.getUniqueId()) >= 0 && p.getInventory().getItemInMainHand().getType() == Material.COMPASS)
		{
			// At most one compass update is handled per value of game.ticks, so a second interact
			// event with the same ticks value returns early.
			if (this.game.lastCompassUpdateTick == this.game.ticks) return;
			else this.game.lastCompassUpdateTick = this.game.ticks;
			
			//get dimensions
			boolean sameDimension = p.getWorld() == target.getWorld();
			
			//is nether (only counts where lodestones are supported)
			boolean isNether = p.getWorld().getEnvironment() == World.Environment.NETHER && lodestoneSupported;
			
			//get target's location
			Location targetLocation = target.getLocation();
			
			//for 1.16 servers, update all tracker compass item meta for lodestones if in nether
			if (lodestoneSupported)
			{
				//get inventory
				PlayerInventory inv;
				
				//for each item, handle item
				for (ItemStack item : (inv = p.getInventory()).getContents()) updateCompassMeta(item, isNether, targetLocation, sameDimension);
				// The off-hand and armor slots are updated as well; updating the same compass
				// twice gives the same result.
				updateCompassMeta(inv.getItemInOffHand(), isNether, targetLocation, sameDimension);
				updateCompassMeta(inv.getHelmet(), isNether, targetLocation, sameDimension);
				updateCompassMeta(inv.getChestplate(), isNether, targetLocation, sameDimension);
				updateCompassMeta(inv.getLeggings(), isNether, targetLocation, sameDimension);
				updateCompassMeta(inv.getBoots(), isNether, targetLocation, sameDimension);
			}
			
			//if player is in overworld or if player is in NETHER for 1.16 servers
			if (p.getWorld().getEnvironment() == World.Environment.NORMAL || isNether)
			{
				//if both in same world
				if (sameDimension)
				{
					//for 1.15 servers and below, if not tracking player, update compass location (on 1.16 servers, lodestone compasses in nether are done above)
					if (!isNether) p.setCompassTarget(target.getLocation());
					//in 1.16 servers, set tracker compass to tracker spawn if in nether
					else p.setCompassTarget(p.getWorld().getSpawnLocation());
					//send message
					p.sendMessage("§cUpdated the compass direction.");
				}
				else
				{
					//put compass into spawn location. (do for --ALL-- NETHER EXCEPT 1.16 SERVERS)
					p.setCompassTarget(p.getWorld().getSpawnLocation());
					//send message
					p.sendMessage("§cNo player to track.");
				}
			}
		}
	}
	private static void updateCompassMeta(ItemStack item, boolean isNether, Location targetLocation, boolean sameDimension)
	{
		//if item is null, do nothing
		if (item == null) return;
		//track compass
		if (item.getType().equals(Material.COMPASS))
		{
			// A fresh compass meta replaces the item's whole meta, so a lodestone set on an
			// earlier click is cleared whenever the condition below is false.
			CompassMeta meta = (CompassMeta)Bukkit.getServer().getItemFactory().getItemMeta(Material.COMPASS);
			if (isNether && sameDimension)
			{
				// With lodestone tracking off, the needle points at the stored location without
				// needing a lodestone block there.
				meta.setLodestoneTracked(false);
				meta.setLodestone(targetLocation);
			}
			item.setItemMeta(meta);
		}
	}
	
	//event: give compass whenever player respawns
	@EventHandler
	private void giveCompassOnRespawn(PlayerRespawnEvent e)
	{
		//check if game runs
		if (game == null || !game.isRunning()) return;
		
		//no need to do anything if not tracking compass
		if (!game.isCompassTracking()) return;
		
		//get player
		Player p = e.getPlayer();
		
		//give compass if player is assassin
		if (this.game.indexOfPlayer(p.getUniqueId()) >= 0) p.getInventory().addItem(new ItemStack(Material.COMPASS, 1));
	}
	
	/**
	 * This is static, so it is shared by every listener instance, and it stays false until
	 * checkVersionForLodestone is called.
	 */
	private static boolean lodestoneSupported;
	/**
	 * "1.16.5" gives major 1 and minor 16, so it is true; "1.15.2" is false; "2" is true without
	 * reading a minor part. "1" alone throws ArrayIndexOutOfBoundsException, and a non-numeric
	 * part throws NumberFormatException.
	 */
	public static void checkVersionForLodestone(String version) //sets whether lodestone compasses are supported (version 1.16 or later)
	{
		//split into parts
		String[] parts = version.split("\\.");
		//get major version number
		int major = Integer.parseInt(parts[0]);
		//see if lodestone supported (minor version only checked for major version 1 or below)
		lodestoneSupported = major > 1 || Integer.parseInt(parts[1]) >= 16;
	}
}
