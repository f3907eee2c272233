/*
 * Drives the plugin's /assassin commands through a server process. Each test feeds console lines
 * to ServerTest.run, which returns everything printed, then checks that given texts start lines of
 * that output. A "[X]" prefix marks a message sent to player X. The persistence tests run twice in
 * the test's own temporary folder, or write game.data into it first, because that folder is the
 * server's working directory for the whole test.
 */
package ixnenix.AssassinPlugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;

//Class: CommandTest
//Description:
//The /assassin commands, typed in the stand-in server, and what they save.
public class CommandTest extends ServerTest
{
	@Test
	public void enableShowsCreditsAndStatus() throws Exception
	{
		String out = this.run("assassin status\n");
		// The credits must be the very first output, so they are printed when the plugin enables,
		// before the status command answers.
		assertTrue(out, out.startsWith("This assassin plugin is inspired by Dream's video \"Minecraft Speedrunner VS Assassin\".\nThis manhunt plugin is inspired from Dream's video \"Beating Minecraft, But My Friend Tries To Stop Me...\"\nThis plugin is © examplecreator 2020-2022.\n"));
		has(out, "The plugin is not currently running.");
	}

	@Test
	public void startAndStop() throws Exception
	{
		// Each refused start comes before the setup that fixes it: no target, then T as an
		// assassin, then T as a hunter once manhunt converts the assassins. The start run as A is
		// refused for permission.
		String out = this.run("""
			join T
			join A
			join B
			assassin start
			assassin target set T
			assassin assassins add T
			assassin start
			assassin mode manhunt
			assassin start
			assassin mode assassin
			assassin assassins clear
			assassin assassins add A
			assassin assassins add B
			quit B
			give A COMPASS 2
			as A assassin start
			assassin start
			info A
			assassin start
			assassin status
			op A
			as A assassin stop
			info A
			assassin stop
			""");
		// A was given two compasses but holds COMPASS x1 after start and none after stop, so start
		// leaves exactly one and stop removes them all. Offline B only draws warnings, and start
		// and stop still complete.
		has(out, "The target has not been set. Please fix this and try again.", "The target is also an assassin. Please fix this and try again.",
			"The target is also a hunter. Please fix this and try again.", "[A] You do not have permission to run this command.",
			"§dWarning: Offline player B§r§d could not be given a compass as they are offline.", "[T] §6You are the target. The assassin plugin has started.",
			"[A] §9You are an assassin. The assassin plugin has started.", "Started the plugin!", "A online world 0.00 64.00 0.00 yaw 0.00 pitch 0.00 health 20.00 compass world 0.00 64.00 0.00 items COMPASS x1\n",
			"Plugin already started!", "The plugin is currently running!", "[A] Stopped the plugin.", "§dWarning: Inventory of offline player B§r§d could not have compasses removed as they are offline.",
			"A online world 0.00 64.00 0.00 yaw 0.00 pitch 0.00 health 20.00 compass world 0.00 64.00 0.00 items\n", "Plugin already stopped!");
	}

	@Test
	public void assassinList() throws Exception
	{
		// Adding A and then @a lists A and B once each, so a repeated add is not duplicated. After
		// quit B, the list shows only online players, and Nobody is rejected as no player found.
		String out = this.run("""
			join A
			join B
			assassin assassins list
			assassin assassins add A
			assassin assassins add @a
			assassin assassins list
			quit B
			assassin assassins list
			join B
			assassin assassins remove B
			assassin assassins add Nobody
			assassin assassins list
			assassin mode manhunt
			assassin assassins list
			join T
			assassin target set T
			assassin start
			assassin assassins add B
			assassin assassins remove A
			assassin assassins clear
			assassin stop
			assassin assassins clear
			assassin assassins list
			""");
		has(out, "There are no assassins online.", "Added the player(s) to the list of assassins.", "The online assassins are: A, B.", "The online assassins are: A.",
			"Removed the player(s) from the list of assassins.", "No player was found", "The online hunters are: A.", "Cleared the list of hunters.", "There are no hunters online.");
		// Add, remove and clear are each refused while the game runs; three refusals split the
		// output into four pieces.
		assertTrue(out, out.split("This command cannot be run while the plugin is running.").length == 4);
		// Checks the list after removing B, not the earlier A-only list from after quit B, which
		// comes before any "Removed".
		assertTrue(out, out.lastIndexOf("The online assassins are: A.") > out.indexOf("Removed"));
	}

	@Test
	public void settings() throws Exception
	{
		// The freeze range has a minimum of 1, so 0 is rejected. While running, enableCompass
		// cannot be changed but freezeRange can, as the later query of 30 shows.
		String out = this.run("""
			join T
			assassin set freezeRange 0
			assassin set freezeRange 20
			assassin query freezeRange
			assassin query enableCompass
			assassin set enableCompass false
			assassin query enableCompass
			assassin target set T
			assassin start
			assassin set enableCompass true
			assassin set freezeRange 30
			assassin query enableCompass
			assassin query freezeRange
			""");
		has(out, "Integer must not be less than 1, found 0", "Set the freeze range to 20. This is how far a target can look at their assassin(s) to freeze them in assassin mode.",
			"The freeze range is currently set to 20 blocks(s). This is how far a target can look at their assassin(s) to freeze them.", "Compass tracking is enabled.",
			"Disabled compass tracking.", "Compass tracking is disabled.", "This command cannot be run while the plugin is running.",
			"The freeze range is currently set to 30 blocks(s). This is how far a target can look at their assassin(s) to freeze them.");
		assertFalse(out, out.contains("Enabled compass tracking."));
	}

	@Test
	public void gameMode() throws Exception
	{
		// The default mode is assassin, so the first "mode assassin" and the second "mode manhunt"
		// are the repeats that split counts. Switching with A listed converts the list in each
		// direction.
		String out = this.run("""
			join A
			assassin mode
			assassin mode assassin
			assassin mode manhunt
			assassin mode
			assassin mode manhunt
			assassin assassins add A
			assassin mode assassin
			assassin mode manhunt
			""");
		has(out, "The selected game mode is: assassin.", "Game mode already selected.", "Selected manhunt game mode.", "The selected game mode is: manhunt.",
			"Selected assassin game mode. List of hunters converted into assassins.", "Selected manhunt game mode. List of assassins converted into hunters.");
		assertTrue(out, out.split("Game mode already selected.").length == 3);
	}

	@Test
	public void target() throws Exception
	{
		// The target stays set after T quits, so the query before unset still names T. The two "is
		// unset" replies come from the first and third queries.
		String out = this.run("""
			join T
			assassin target query
			assassin target set T
			quit T
			assassin target query
			assassin target unset
			assassin target query
			assassin start
			""");
		has(out, "The target is unset.", "Set the target to T§r.", "T§r is the current target.", "The target has been unset.", "The target has not been set. Please fix this and try again.");
		assertTrue(out, out.split("The target is unset.").length == 3);
	}

	@Test
	public void settingsSurviveRestart() throws Exception
	{
		// Both runs share the test's folder, so the second server starts from what the first
		// saved. A was added as an assassin and then converted by manhunt, so it comes back as a
		// hunter.
		this.run("""
			join T
			join A
			assassin target set T
			assassin assassins add A
			assassin mode manhunt
			assassin set freezeRange 20
			assassin set enableCompass false
			""");
		String out = this.run("""
			join T
			join A
			assassin assassins list
			assassin target query
			assassin mode
			assassin query freezeRange
			assassin query enableCompass
			""");
		has(out, "The online hunters are: A.", "T§r is the current target.", "The selected game mode is: manhunt.",
			"The freeze range is currently set to 20 blocks(s). This is how far a target can look at their assassin(s) to freeze them.", "Compass tracking is disabled.");
	}

	//Method: id
	//Description:
	//Gets the offline-mode UUID of the player's name.
	private static UUID id(String name)
	{
		// Minecraft gives an offline-mode player a name-based (version 3, MD5) UUID of
		// "OfflinePlayer:" plus the name, so these ids match the T and A who join later.
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void olderSaveGainsCountdown() throws Exception
	{
		// newFolder creates plugins/ixnenix/AssassinPlugin under the server's working directory,
		// where game.data is read at enable.
		File data = new File(this.folder.newFolder("plugins", "ixnenix", "AssassinPlugin"), "game.data");
		try (ObjectOutputStream out = new ObjectOutputStream(new GZIPOutputStream(new FileOutputStream(data))))
		{
			// A save in the older layout: a gzip-compressed, Java-serialized Object[] of seven
			// values naming A and T by their offline ids.
			out.writeObject(new Object[]{true, new ArrayList<>(List.of(id("A"))), id("T"), false, new ArrayList<>(List.of(false)), 64, true});
		}
		// kill T starts the five-second countdown. 101 ticks is one more than 5 × 20, enough for
		// it to end in the assassin's win.
		String out = this.run("""
			join T
			join A
			assassin status
			kill T
			tick 101
			""");
		has(out, "The plugin is currently running!", "[A] §aThe assassin will win if the ender dragon does not die within the next 5 seconds!", "[A] §aThe assassin has won!");
	}

	@Test
	public void unreadableSaveGivesDefaults() throws Exception
	{
		// Plain text, not gzip, so reading the save fails and the plugin falls back to defaults:
		// not running, no target, and a freeze range of 64.
		try (OutputStream out = new FileOutputStream(new File(this.folder.newFolder("plugins", "ixnenix", "AssassinPlugin"), "game.data")))
		{
			out.write("not a game".getBytes(StandardCharsets.UTF_8));
		}
		has(this.run("assassin status\nassassin target query\nassassin query freezeRange\n"), "The plugin is not currently running.", "The target is unset.",
			"The freeze range is currently set to 64 blocks(s).");
	}
}
