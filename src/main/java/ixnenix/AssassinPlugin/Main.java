/*
 * Runs the Bukkit plugin that hosts one shared AssassinGame. On enable it registers two usage
 * charts, prints console notices, and compares a remote JSON release number with currentVersion.
 * It then creates or reuses the game, runs it every server tick, and registers the /assassin
 * subcommands that read and change that game. Last, it passes the server's game version to the
 * listener and registers the listener with the same game. Subcommands that change the team list,
 * the target or compass tracking refuse while the game is running. On disable the game is saved
 * and then dropped.
 */
package ixnenix.AssassinPlugin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.jorel.commandapi.CommandAPICommand;
import dev.jorel.commandapi.CommandPermission;
import dev.jorel.commandapi.arguments.Argument;
import dev.jorel.commandapi.arguments.BooleanArgument;
import dev.jorel.commandapi.arguments.EntitySelectorArgument;
import dev.jorel.commandapi.arguments.IntegerArgument;
import dev.jorel.commandapi.arguments.LiteralArgument;

import ixnenix.AssassinPlugin.BStats.Metrics;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * The one game instance read by the scheduler task, every command lambda, the listener and
	 * both metrics charts. It is null before the first enable and after onDisable.
	 */
	private AssassinGame game;
	/**
	 * Built at the end of onEnable and given the same game reference before it is registered for
	 * events.
	 */
	private AssassinListener listener;

	@SuppressWarnings("unused")
	public void onEnable() {
		// Each chart reports the online player count only while the game exists and is running in
		// the matching mode, and 0 otherwise. At most one of the two charts is non-zero at a time.
		Metrics metrics = new Metrics(this, 8834);
		metrics.addCustomChart(new Metrics.SingleLineChart("players_playing_assassin_mode", () -> (game != null && game.isRunning() && !game.isManhuntMode()) ? Bukkit.getOnlinePlayers().size() : 0));
		metrics.addCustomChart(new Metrics.SingleLineChart("players_playing_manhunt_mode", () -> (game != null && game.isRunning() && game.isManhuntMode()) ? Bukkit.getOnlinePlayers().size() : 0));

		Bukkit.getConsoleSender().sendMessage("This assassin plugin is inspired by Dream's video \"Minecraft Speedrunner VS Assassin\".");
		Bukkit.getConsoleSender().sendMessage("This manhunt plugin is inspired from Dream's video \"Beating Minecraft, But My Friend Tries To Stop Me...\"");
		Bukkit.getConsoleSender().sendMessage("This plugin is © examplecreator 2020-2022.");

		// Check for a newer release at the assassinplugin.updateUrl system property, or the default address; any failure is ignored
		try (BufferedInputStream inputStream = new BufferedInputStream(new URL(System.getProperty("assassinplugin.updateUrl", "https://updates.example/assassinplugin/info.json")).openStream()); ByteArrayOutputStream bytesOS = new ByteArrayOutputStream()) {
			// Copies the whole response into memory in chunks of up to 1024 bytes until read
			// returns -1. The same array is then replaced by the full body.
			int bytesRead;
			byte[] data = new byte[1024];
			while ((bytesRead = inputStream.read(data, 0, data.length)) != -1) {
				bytesOS.write(data, 0, bytesRead);
			}
			data = bytesOS.toByteArray();

			{
				// No charset is given, so the body is decoded with the platform default.
				Reader reader = new InputStreamReader(new ByteArrayInputStream(data));
				JsonParser parser = new JsonParser();
				JsonObject obj = parser.parse(reader).getAsJsonObject();
				// The remote release number is compared with currentVersion (5). A remote 6 prints
				// the update message, while 5 or lower prints nothing. A missing or non-numeric
				// field throws, and the empty catch below swallows it, so enabling goes on
				// silently.
				BigInteger version = obj.getAsJsonPrimitive("version").getAsBigInteger();
				if (version.compareTo(currentVersion) > 0) {
					// The shown current version comes from the plugin description, not from
					// currentVersion, so the two can differ.
					String message = "The plugin AssassinPlugin (v" + JavaPlugin.getProvidingPlugin(this.getClass()).getDescription().getVersion() + ") has a new update v" + obj.getAsJsonPrimitive("versionName").getAsString() + ", which is avaliable at " + obj.getAsJsonPrimitive("link").getAsString() + ".";
					Bukkit.getConsoleSender().sendMessage(message);
				}
			}
		} catch (Exception ignored) {}
		// An existing game is kept unless it was cancelled. Because onDisable sets the field to
		// null, each re-enable builds a fresh game.
		if (game == null || game.isCancelled()) {
			game = new AssassinGame();
		}
		// Schedules the game as a repeating task with no delay and a period of one tick. The game
		// must already exist here, which is why it is created first.
		getServer().getScheduler().runTaskTimer(this, game, 0, 1);

		{
			// Each block registers one /assassin path. Literal arguments only route the command,
			// so args holds just the non-literal values, and args[0] is the first selector,
			// integer or boolean.
			ArrayList<Argument> arguments = new ArrayList<>();
			arguments.add(new LiteralArgument("start"));
			new CommandAPICommand("assassin").withArguments(arguments).withPermission(CommandPermission.fromString("examplecreator.assassin")).executes((sender, args) ->
			{
				// Checks run in order: already running, then no target set, then the target also
				// on the team. Only when all three pass is the game started.
				if (game.isRunning()) {sender.sendMessage("Plugin already started!"); return;}
				// The target counts as unset while it equals new UUID(0, 0), the same value that
				// target unset writes.
				if (game.getTargetId().equals(new UUID(0, 0))) {sender.sendMessage("The target has not been set. Please fix this and try again."); return;}
				// Starting is refused if the target's id is in playerIds, so the target can never
				// also be an assassin or hunter.
				if (game.playerIds.contains(game.getTargetId())) {sender.sendMessage("The target is also a" + (game.isManhuntMode() ? " hunter" : "n assassin") + ". Please fix this and try again."); return;}
				game.setRunning(true);
				sender.sendMessage("Started the plugin!");
			}).register();
		}
		{
			ArrayList<Argument> arguments = new ArrayList<>();
			arguments.add(new LiteralArgument("stop"));
			new CommandAPICommand("assassin").withArguments(arguments).withPermission(CommandPermission.fromString("examplecreator.assassin")).executes((sender, args) ->
			{
				// Stopping only flips the running flag. It does not clear the team list or the
				// target.
				if (!game.isRunning()) {sender.sendMessage("Plugin already stopped!"); return;}
				game.setRunning(false);
				sender.sendMessage("Stopped the plugin.");
			}).register();
		}
		{
			ArrayList<Argument> arguments = new ArrayList<>();
			arguments.add(new LiteralArgument("status"));
			new CommandAPICommand("assassin").withArguments(arguments).withPermission(CommandPermission.fromString("examplecreator.assassin")).executes((sender, args) ->
			{
				sender.sendMessage(game.isRunning() ? "The plugin is currently running!" : "The plugin is not currently running.");
			}).register();
		}
		{
			ArrayList<Argument> arguments = new ArrayList<>();
			arguments.add(new LiteralArgument("assassins"));
			arguments.add(new LiteralArgument("add"));
			// MANY_PLAYERS yields a collection of players, which is turned into an array for
			// addPlayers.
			arguments.add(new EntitySelectorArgument("players", EntitySelectorArgument.EntitySelector.MANY_PLAYERS));
			new CommandAPICommand("assassin").withArguments(arguments).withPermission(CommandPermission.fromString("examplecreator.assassin")).executes((sender, args) ->
			{
				if (game.isRunning()) {sender.sendMessage("This command cannot be run while the plugin is running."); return;}
				@SuppressWarnings("unchecked") Collection<Player> players = (Collection<Player>)args[0];
				game.addPlayers(players.toArray(new Player[players.size()]));
				sender.sendMessage("Added the player(s) to the list of " + (game.isManhuntMode() ? "hunters." : "assassins."));
			}).register();
		}
		{
			ArrayList<Argument> arguments = new ArrayList<>();
			arguments.add(new LiteralArgument("assassins"));
			arguments.add(new LiteralArgument("remove"));
			arguments.add(new EntitySelectorArgument("players", EntitySelectorArgument.EntitySelector.MANY_PLAYERS));
			new CommandAPICommand("assassin").withArguments(arguments).withPermission(CommandPermission.fromString("examplecreator.assassin")).executes((sender, args) ->
			{
				if (game.isRunning()) {sender.sendMessage("This command cannot be run while the plugin is running."); return;}
				// The same selector shape as add, so remove accepts any number of players at once.
				@SuppressWarnings("unchecked") Collection<Player> players = (Collection<Player>)args[0];
				game.removePlayers(players.toArray(new Player[players.size()]));
				sender.sendMessage("Removed the player(s) from the list of " + (game.isManhuntMode() ? "hunters." : "assassins."));
			}).register();
		}
		{
			ArrayList<Argument> arguments = new ArrayList<>();
			arguments.add(new LiteralArgument("assassins"));
			arguments.add(new LiteralArgument("list"));
			new CommandAPICommand("assassin").withArguments(arguments).withPermission(CommandPermission.fromString("examplecreator.assassin")).executes((sender, args) ->
			{
				String s = "";
				// Builds a comma-separated list of display names and skips ids whose player is
				// offline. For two online players A and B, s becomes "A, B, " and the trailing ",
				// " is cut to give "A, B".
				for (int i = 0; i < game.playerIds.size(); i++) {
					UUID uuid = game.playerIds.get(i);
					Player player = Bukkit.getPlayer(uuid);
					if (player != null) s += player.getDisplayName() + ", ";
				}
				// An empty s (length 0) gives an empty list, which selects the "no ... online"
				// message even when offline ids are still stored.
				String players = s.length() > 2 ? s.substring(0, s.length() - 2) : "";
				sender.sendMessage(players.isEmpty() ? "There are no " + (game.isManhuntMode() ? "hunters online." : "assassins online.") : "The online " + (game.isManhuntMode() ? "hunters" : "assassins") + " are: " + players + ".");
			}).register();
		}
		{
			ArrayList<Argument> arguments = new ArrayList<>();
			arguments.add(new LiteralArgument("assassins"));
			arguments.add(new LiteralArgument("clear"));
			new CommandAPICommand("assassin").withArguments(arguments).withPermission(CommandPermission.fromString("examplecreator.assassin")).executes((sender, args) ->
			{
				if (game.isRunning()) {sender.sendMessage("This command cannot be run while the plugin is running."); return;}
				// Refused while running, like add and remove, so the team cannot be emptied
				// mid-game.
				game.clear();
				sender.sendMessage("Cleared the list of " + (game.isManhuntMode() ? "hunters." : "assassins."));
			}).register();
		}
		{
			ArrayList<Argument> arguments = new ArrayList<>();
			arguments.add(new LiteralArgument("set"));
			arguments.add(new LiteralArgument("freezeRange"));
			// The lower bound of 1 keeps the freeze range at one block or more. Unlike the team
			// and target commands, this one has no running check, so the range can change
			// mid-game.
			arguments.add(new IntegerArgument("distance", 1));
			new CommandAPICommand("assassin").withArguments(arguments).withPermission(CommandPermission.fromString("examplecreator.assassin")).executes((sender, args) ->
			{
				game.setAssassinDistance((int)args[0]);
				sender.sendMessage("Set the freeze range to " + args[0] + ". This is how far a target can look at their assassin(s) to freeze them in assassin mode.");
			}).register();
		}
		{
			ArrayList<Argument> arguments = new ArrayList<>();
			arguments.add(new LiteralArgument("query"));
			arguments.add(new LiteralArgument("freezeRange"));
			new CommandAPICommand("assassin").withArguments(arguments).withPermission(CommandPermission.fromString("examplecreator.assassin")).executes((sender, args) ->
			{
				sender.sendMessage("The freeze range is currently set to " + game.getAssassinDistance() + " blocks(s). This is how far a target can look at their assassin(s) to freeze them.");
			}).register();
		}
		{
			ArrayList<Argument> arguments = new ArrayList<>();
			arguments.add(new LiteralArgument("set"));
			arguments.add(new LiteralArgument("enableCompass"));
			arguments.add(new BooleanArgument("compassBoolean"));
			new CommandAPICommand("assassin").withArguments(arguments).withPermission(CommandPermission.fromString("examplecreator.assassin")).executes((sender, args) ->
			{
				if (game.isRunning()) {sender.sendMessage("This command cannot be run while the plugin is running."); return;}
				// The boolean argument arrives as the first non-literal value. Compass tracking
				// can only be changed while stopped.
				boolean value = (boolean)args[0];
				game.setCompassTracking(value);
				sender.sendMessage((value ? "Enabled" : "Disabled") + " compass tracking.");
			}).register();
		}
		{
			ArrayList<Argument> arguments = new ArrayList<>();
			arguments.add(new LiteralArgument("query"));
			arguments.add(new LiteralArgument("enableCompass"));
			new CommandAPICommand("assassin").withArguments(arguments).withPermission(CommandPermission.fromString("examplecreator.assassin")).executes((sender, args) ->
			{
				sender.sendMessage(game.isCompassTracking() ? "Compass tracking is enabled." : "Compass tracking is disabled.");
			}).register();
		}
		{
			ArrayList<Argument> arguments = new ArrayList<>();
			arguments.add(new LiteralArgument("mode"));
			arguments.add(new LiteralArgument("assassin"));
			new CommandAPICommand("assassin").withArguments(arguments).withPermission(CommandPermission.fromString("examplecreator.assassin")).executes((sender, args) ->
			{
				// Switching modes has no running check. The converted-list note is added only when
				// playerIds is non-empty after the switch.
				if (!game.isManhuntMode()) {
					sender.sendMessage("Game mode already selected.");
					return;
				}
				game.setManhuntMode(false);
				sender.sendMessage("Selected assassin game mode." + (game.playerIds.size() > 0 ? " List of hunters converted into assassins." : ""));
			}).register();
		}
		{
			ArrayList<Argument> arguments = new ArrayList<>();
			arguments.add(new LiteralArgument("mode"));
			arguments.add(new LiteralArgument("manhunt"));
			new CommandAPICommand("assassin").withArguments(arguments).withPermission(CommandPermission.fromString("examplecreator.assassin")).executes((sender, args) ->
			{
				if (game.isManhuntMode()) {
					sender.sendMessage("Game mode already selected.");
					return;
				}
				game.setManhuntMode(true);
				sender.sendMessage("Selected manhunt game mode." + (game.playerIds.size() > 0 ? " List of assassins converted into hunters." : ""));
			}).register();
		}
		{
			ArrayList<Argument> arguments = new ArrayList<>();
			arguments.add(new LiteralArgument("mode"));
			new CommandAPICommand("assassin").withArguments(arguments).withPermission(CommandPermission.fromString("examplecreator.assassin")).executes((sender, args) ->
			{
				sender.sendMessage("The selected game mode is: " + (game.isManhuntMode() ? "manhunt." : "assassin."));
			}).register();
		}
		{
			ArrayList<Argument> arguments = new ArrayList<>();
			arguments.add(new LiteralArgument("target"));
			arguments.add(new LiteralArgument("set"));
			arguments.add(new EntitySelectorArgument("player", EntitySelectorArgument.EntitySelector.ONE_PLAYER));
			new CommandAPICommand("assassin").withArguments(arguments).withPermission(CommandPermission.fromString("examplecreator.assassin")).executes((sender, args) ->
			{
				if (game.isRunning()) {sender.sendMessage("This command cannot be run while the plugin is running."); return;}
				// ONE_PLAYER yields a single Player rather than a collection.
				Player player = (Player)args[0];
				game.setTargetId(player.getUniqueId());
				// The §r code resets formatting so colours in the display name do not run into the
				// final period.
				sender.sendMessage("Set the target to " + player.getDisplayName() + "§r.");
			}).register();
		}
		{
			ArrayList<Argument> arguments = new ArrayList<>();
			arguments.add(new LiteralArgument("target"));
			arguments.add(new LiteralArgument("query"));
			new CommandAPICommand("assassin").withArguments(arguments).withPermission(CommandPermission.fromString("examplecreator.assassin")).executes((sender, args) ->
			{
				UUID targetId;
				// Assigns and tests in one step. The zero UUID means no target has been set.
				if ((targetId = game.getTargetId()).equals(new UUID(0, 0))) {
					sender.sendMessage("The target is unset.");
					return;
				}
				Player p = Bukkit.getPlayer(targetId);
				// When the target is offline, the name comes from the offline player record
				// instead of the display name.
				sender.sendMessage((p == null ? Bukkit.getOfflinePlayer(targetId).getName() : p.getDisplayName()) + "§r is the current target.");
			}).register();
		}
		{
			ArrayList<Argument> arguments = new ArrayList<>();
			arguments.add(new LiteralArgument("target"));
			arguments.add(new LiteralArgument("unset"));
			new CommandAPICommand("assassin").withArguments(arguments).withPermission(CommandPermission.fromString("examplecreator.assassin")).executes((sender, args) ->
			{
				if (game.isRunning()) {sender.sendMessage("This command cannot be run while the plugin is running."); return;}
				// Writes the zero UUID that the start and query commands treat as unset. This is
				// refused while running, so a running game always keeps its target.
				game.setTargetId(new UUID(0, 0));
				sender.sendMessage("The target has been unset.");
			}).register();
		}

		String version = getServer().getVersion();
		String[] versionParts = version.split(" ");
		// The last word of the server version string, without the closing parenthesis, is the game version
		AssassinListener.checkVersionForLodestone(versionParts[versionParts.length - 1].replace(")", ""));
		listener = new AssassinListener();
		// The listener must hold the game before registration so that its handlers work on the
		// same instance the commands change.
		listener.game = game;
		getServer().getPluginManager().registerEvents(listener, this);
	}

	public void onDisable() {
		// Saves before clearing the field. Afterwards both metrics charts report 0, and the next
		// enable creates a new game.
		game.save();
		game = null;
	}

	/**
	 * Derives the game version the same way as onEnable: it takes the last space-separated word of
	 * the server version and removes ")".
	 */
	private String getServerVersion() {
		String version = getServer().getVersion();
		String[] versionParts = version.split(" ");
		return versionParts[versionParts.length - 1].replace(")", "");
	}

	/**
	 * The release number compared with the remote "version" field. It is kept apart from the
	 * description version string shown in the update message.
	 */
	private static final BigInteger currentVersion = BigInteger.valueOf(5);
}
