package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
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
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.CompassMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

import dev.jorel.commandapi.CommandAPICommand;

//Class: StandInServer
//Description:
//Stand-in for a Minecraft server with the Bukkit 1.16 API and CommandAPI; it is not a real server.
//It loads the plugin jars named on its command line, keeps the worlds "world" and "world_nether" and
//the players, and carries out console lines read from standard input (the README lists them) until
//"stop" or the end of input. Time passes only through "tick", which runs every scheduled task once.
public final class StandInServer implements Server, PluginManager, BukkitScheduler, ItemFactory
{
	//where everything shown is printed, in UTF-8
	static PrintStream out;
	private final StandInWorld world = new StandInWorld("world", World.Environment.NORMAL);
	private final StandInWorld nether = new StandInWorld("world_nether", World.Environment.NETHER);
	//every player who joined, by name
	private final LinkedHashMap<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
	private final ArrayList<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	//the tasks run every tick, and those run once on the next tick
	private final ArrayList<Runnable> tasks = new ArrayList<Runnable>();
	private final ConcurrentLinkedQueue<Runnable> onceTasks = new ConcurrentLinkedQueue<Runnable>();
	//the event handler methods with their listeners
	private final ArrayList<Map.Entry<Method, Listener>> handlers = new ArrayList<Map.Entry<Method, Listener>>();
	private final ConsoleCommandSender console = new ConsoleCommandSender()
	{
		public void sendMessage(String message)
		{
			StandInServer.out.println(message);
		}

		public boolean hasPermission(String name)
		{
			return true;
		}

		public String getName()
		{
			return "CONSOLE";
		}
	};

	//Method: main
	//Description:
	//Loads the plugin jars, carries out the console lines, then disables the plugins.
	//Parameters:
	//  args: the paths of the plugin jars
	public static void main(String[] args) throws Exception
	{
		StandInServer.out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		StandInServer server = new StandInServer();
		Bukkit.setServer(server);
		for (String jar : args)
			server.load(new File(jar));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !(line = line.trim()).equals("stop"))
		{
			try
			{
				if (!line.isEmpty() && !line.startsWith("#"))
					server.runLine(line.split(" +"));
			}
			catch (RuntimeException e)
			{
				StandInServer.out.println("error: " + e.getMessage());
			}
		}
		for (JavaPlugin plugin : server.plugins)
			plugin.setEnabled(false);
		System.exit(0);
	}

	//Method: load
	//Description:
	//Loads a plugin jar in a class loader of its own through its plugin.yml, and enables it.
	private void load(File jar) throws Exception
	{
		URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, StandInServer.class.getClassLoader());
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(loader.findResource("plugin.yml").openStream(), StandardCharsets.UTF_8));
		JavaPlugin plugin = (JavaPlugin)loader.loadClass(yml.getString("main")).newInstance();
		plugin.init(this, new PluginDescriptionFile(yml.getString("name"), yml.getString("version"), yml.getString("main")));
		this.plugins.add(plugin);
		plugin.setEnabled(true);
	}

	//Method: runLine
	//Description:
	//Carries out one console line, split into words.
	private void runLine(String[] w)
	{
		switch (w[0])
		{
			case "join":
				if (!this.players.containsKey(w[1]))
					this.players.put(w[1], new StandInPlayer(w[1], this.world.getSpawnLocation()));
				this.players.get(w[1]).online = true;
				return;
			case "quit":
				this.player(w[1]).online = false;
				return;
			case "op":
				this.player(w[1]).op = true;
				return;
			case "as":
				this.command(this.player(w[1]), Arrays.copyOfRange(w, 2, w.length));
				return;
			case "tp":
				this.player(w[1]).location = this.place(this.player(w[1]), w, w.length % 2 == 0 ? this.world(w[w.length - 1]) : this.player(w[1]).getWorld());
				return;
			case "move":
				this.move(new PlayerMoveEvent(this.player(w[1]), this.player(w[1]).location, this.place(this.player(w[1]), w, this.player(w[1]).getWorld())));
				return;
			case "setblock":
				this.world(w.length > 5 ? w[5] : "world").setBlock(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Material.valueOf(w[4]));
				return;
			case "place":
			case "break":
			{
				Material material = w[0].equals("place") ? Material.valueOf(w[5]) : Material.AIR;
				Event event = w[0].equals("place") ? new BlockPlaceEvent(this.player(w[1])) : new BlockBreakEvent(this.player(w[1]));
				this.callEvent(event);
				if (!event.isCancelled())
					((StandInWorld)this.player(w[1]).getWorld()).setBlock(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]), material);
				return;
			}
			case "give":
				this.player(w[1]).inventory.addItem(new ItemStack(Material.valueOf(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1));
				return;
			case "hit":
			{
				StandInPlayer victim = this.player(w[2]);
				EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(this.player(w[1]), victim, EntityDamageEvent.DamageCause.ENTITY_ATTACK);
				this.callEvent(event);
				if (!event.isCancelled() && (victim.health -= 1) <= 0)
					this.kill(victim);
				return;
			}
			case "kill":
				this.kill(this.player(w[1]));
				return;
			case "respawn":
			{
				StandInPlayer player = this.player(w[1]);
				player.dead = false;
				player.health = 20;
				player.location = this.world.getSpawnLocation();
				this.callEvent(new PlayerRespawnEvent(player));
				return;
			}
			case "use":
				this.callEvent(new PlayerInteractEvent(this.player(w[1]), Action.RIGHT_CLICK_AIR));
				return;
			case "portal":
			{
				Location from = this.player(w[1]).location;
				Location to = new Location(from.getWorld() == this.world ? this.nether : this.world, from.getX(), from.getY(), from.getZ(), from.getYaw(), from.getPitch());
				this.move(new PlayerPortalEvent(this.player(w[1]), from, to, PlayerTeleportEvent.TeleportCause.NETHER_PORTAL));
				return;
			}
			case "dragon":
				this.callEvent(new EntityDeathEvent(new Dragon(this.world.getSpawnLocation()), new ArrayList<ItemStack>()));
				return;
			case "tick":
				for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--)
				{
					for (Runnable task : new ArrayList<Runnable>(this.tasks))
						task.run();
					// Tasks queued while these run also run in this same tick, where Bukkit holds
					// them for the next one.
					for (Runnable task; (task = this.onceTasks.poll()) != null; )
						task.run();
				}
				return;
			case "info":
				StandInServer.out.println(this.info(this.player(w[1])));
				return;
			default:
				this.command(this.console, w);
		}
	}

	private StandInPlayer player(String name)
	{
		if (!this.players.containsKey(name))
			throw new IllegalArgumentException("unknown player " + name);
		return this.players.get(name);
	}

	private StandInWorld world(String name)
	{
		if (!name.equals(this.world.getName()) && !name.equals(this.nether.getName()))
			throw new IllegalArgumentException("unknown world " + name);
		return name.equals(this.world.getName()) ? this.world : this.nether;
	}

	//Method: place
	//Description:
	//Gets the place that words 2 to 4 (X Y Z) and 5 and 6 (YAW PITCH, where given) of a line name in
	//the world; a player keeps their yaw and pitch where none are given.
	private Location place(StandInPlayer player, String[] w, World world)
	{
		boolean turn = w.length >= 7;
		return new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), turn ? Float.parseFloat(w[5]) : player.location.getYaw(), turn ? Float.parseFloat(w[6]) : player.location.getPitch());
	}

	//Method: move
	//Description:
	//Calls a move event; the player ends at its destination unless it is cancelled.
	private void move(PlayerMoveEvent event)
	{
		this.callEvent(event);
		if (!event.isCancelled())
			((StandInPlayer)event.getPlayer()).location = event.getTo();
	}

	//Method: command
	//Description:
	//Runs a typed command through CommandAPI; a leading "/" is optional.
	private void command(CommandSender sender, String[] words)
	{
		words[0] = words[0].startsWith("/") ? words[0].substring(1) : words[0];
		CommandAPICommand.execute(sender, words);
	}

	//Method: kill
	//Description:
	//Kills the player: a death event with their inventory as drops, then the inventory is emptied and
	//the drops that are left are printed.
	private void kill(StandInPlayer player)
	{
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
		for (ItemStack item : player.inventory.slots)
			if (item != null)
				drops.add(item);
		this.callEvent(new PlayerDeathEvent(player, drops));
		Arrays.fill(player.inventory.slots, null);
		for (ItemStack item : drops)
			StandInServer.out.println("[" + player.getName() + "] drops " + item.getType() + " x" + item.getAmount());
		player.dead = true;
		player.health = 0;
	}

	//Method: info
	//Description:
	//Describes the player: state, place, direction, health, compass target and items.
	private String info(StandInPlayer player)
	{
		Location at = player.location;
		StringBuilder line = new StringBuilder(String.format(Locale.ROOT, "%s %s %s yaw %.2f pitch %.2f health %.2f compass %s items", player.getName(), !player.online ? "offline" : player.dead ? "dead" : "online", StandInServer.text(at), at.getYaw(), at.getPitch(), player.health, StandInServer.text(player.compassTarget)));
		for (ItemStack item : player.inventory.slots)
			if (item != null)
			{
				line.append(' ').append(item.getType()).append(" x").append(item.getAmount());
				if (item.getItemMeta() instanceof CompassMeta && ((CompassMeta)item.getItemMeta()).getLodestone() != null)
					line.append(" lodestone ").append(StandInServer.text(((CompassMeta)item.getItemMeta()).getLodestone()));
			}
		return line.toString();
	}

	private static String text(Location location)
	{
		return String.format(Locale.ROOT, "%s %.2f %.2f %.2f", location.getWorld().getName(), location.getX(), location.getY(), location.getZ());
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers()
	{
		ArrayList<Player> online = new ArrayList<Player>();
		for (StandInPlayer player : this.players.values())
			if (player.online)
				online.add(player);
		return online;
	}

	@Override
	public Player getPlayer(UUID id)
	{
		for (Player player : this.getOnlinePlayers())
			if (player.getUniqueId().equals(id))
				return player;
		return null;
	}

	//Method: getOfflinePlayer
	//Description:
	//Gets a player who joined, online or not; one who never joined has no name.
	@Override
	public OfflinePlayer getOfflinePlayer(UUID id)
	{
		for (StandInPlayer player : this.players.values())
			if (player.getUniqueId().equals(id))
				return player;
		return () -> null;
	}

	@Override
	public ConsoleCommandSender getConsoleSender()
	{
		return this.console;
	}

	@Override
	public BukkitScheduler getScheduler()
	{
		return this;
	}

	@Override
	public String getName()
	{
		return "StandIn";
	}

	@Override
	public String getVersion()
	{
		return "StandIn (MC: " + System.getProperty("mc.version", "1.16.5") + ")";
	}

	@Override
	public boolean getOnlineMode()
	{
		return false;
	}

	@Override
	public PluginManager getPluginManager()
	{
		return this;
	}

	@Override
	public ItemFactory getItemFactory()
	{
		return this;
	}

	//Method: registerEvents
	//Description:
	//Registers each EventHandler method of the listener; a handler may be private.
	@Override
	public void registerEvents(Listener listener, Plugin plugin)
	{
		// Only the listener class's own methods are searched, and the plugin is neither checked
		// nor kept. Bukkit also takes inherited public handlers and refuses a disabled plugin.
		for (Method method : listener.getClass().getDeclaredMethods())
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
			{
				method.setAccessible(true);
				this.handlers.add(new AbstractMap.SimpleEntry<Method, Listener>(method, listener));
			}
	}

	//Method: callEvent
	//Description:
	//Hands the event to each handler of its class or a superclass that shares its handler list, by
	//priority; a handler that ignores cancelled events does not get a cancelled one.
	@Override
	public void callEvent(Event event)
	{
		for (EventPriority priority : EventPriority.values())
			for (Map.Entry<Method, Listener> handler : this.handlers)
			{
				EventHandler info = handler.getKey().getAnnotation(EventHandler.class);
				Class<?> type = handler.getKey().getParameterTypes()[0];
				if (info.priority() == priority && type.isInstance(event) && StandInServer.handlerList(type) == StandInServer.handlerList(event.getClass()) && !(info.ignoreCancelled() && event.isCancelled()))
				{
					try
					{
						handler.getKey().invoke(handler.getValue(), event);
					}
					catch (ReflectiveOperationException e)
					{
						e.printStackTrace();
					}
				}
			}
	}

	//Method: handlerList
	//Description:
	//Gets the event class whose handler list holds the handlers of a class. As on Bukkit, only
	//PlayerDeathEvent and EntityDamageByEntityEvent have none of their own, and use their superclass's.
	private static Class<?> handlerList(Class<?> type)
	{
		return type == PlayerDeathEvent.class || type == EntityDamageByEntityEvent.class ? type.getSuperclass() : type;
	}

	@Override
	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period)
	{
		// Delay and period are ignored, so the task runs on every tick, where Bukkit waits the
		// delay and then repeats every period ticks. Nothing removes a task from the list, so it
		// runs until the server stops.
		this.tasks.add(task);
		return new BukkitTask()
		{
		};
	}

	@Override
	public BukkitTask runTask(Plugin plugin, Runnable task)
	{
		this.onceTasks.add(task);
		return new BukkitTask()
		{
		};
	}

	//Method: getItemMeta
	//Description:
	//Makes a new item meta; every item meta here is a compass's.
	@Override
	public ItemMeta getItemMeta(Material material)
	{
		// The material is ignored, even AIR, for which Bukkit gives null.
		return new CompassMeta()
		{
			private Location lodestone;

			public Location getLodestone()
			{
				return this.lodestone;
			}

			public void setLodestone(Location lodestone)
			{
				this.lodestone = lodestone;
			}

			// Tracking is neither kept nor shown.
			public void setLodestoneTracked(boolean tracked)
			{
			}
		};
	}

	//Class: Dragon
	//Description:
	//An ender dragon, which only dies here.
	private static final class Dragon extends StandInEntity implements EnderDragon
	{
		Dragon(Location location)
		{
			super(UUID.randomUUID(), location);
		}
	}
}
