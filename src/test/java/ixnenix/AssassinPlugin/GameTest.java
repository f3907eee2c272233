/*
 * Plays whole games and checks the players through info lines, which print world, position, yaw,
 * pitch, health, compass target and items. Most tests start from SEEN. "tick N" advances N ticks
 * at 20 per second, "move X ..." is an attempted move whose result info then shows, and "hit X Y"
 * is X striking Y.
 */
package ixnenix.AssassinPlugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

//Class: GameTest
//Description:
//The running game: freezing, damage, the win countdown, the dragon, compasses, death and respawn.
public class GameTest extends ServerTest
{
	//the target at the spawn, looking along +Z at assassin A 10 blocks away
	private static final String SEEN = """
		join T
		join A
		assassin target set T
		assassin assassins add A
		assassin start
		tp A 0 64 10
		""";

	@Test
	public void seenAssassinIsFrozen() throws Exception
	{
		// A frozen assassin may turn but not move: info shows yaw 90 and pitch 10 but still z 10.
		// The trail sits at y 65.62, eye height 1.62 above the feet; A sees it at z 0.25, near T,
		// and T sees it at z 8.75, near A. The stone at 0 65 5 crosses that eye line, so after the
		// next tick A reaches z 11.
		String out = this.run(SEEN + """
			tick
			move A 5 64 5 90 10
			info A
			place A 0 65 5 STONE
			portal A
			hit A T
			info T
			tick 5
			move A 5 64 5
			info A
			setblock 0 65 5 STONE
			break A 0 65 5
			tick
			move A 0 64 11
			info A
			""");
		has(out, "A online world 0.00 64.00 10.00 yaw 90.00 pitch 10.00 health 20.00 compass world 0.00 64.00 0.00 items COMPASS x1",
			"T online world 0.00 64.00 0.00 yaw 0.00 pitch 0.00 health 20.00 compass world 0.00 64.00 0.00 items\n", "[A] particle REDSTONE 0.00 65.62 0.25",
			"[T] particle REDSTONE 0.00 65.62 8.75", "A online world 0.00 64.00 11.00 yaw 90.00 pitch 10.00 health 20.00 compass world 0.00 64.00 0.00 items COMPASS x1");
		// Two info lines at z 10, before and after the tick 5 move, give three pieces.
		assertTrue(out, out.split("A online world 0.00 64.00 10.00").length == 3);
	}

	@Test
	public void seenAssassinTrailShowsBesideUnseenOne() throws Exception
	{
		// B at z -10 is behind T, so B is unseen, yet A's trail must still be drawn.
		String out = this.run(SEEN + """
			join B
			assassin stop
			assassin assassins add B
			assassin start
			tp B 0 64 -10
			tick 5
			""");
		has(out, "[A] particle REDSTONE 0.00 65.62 0.25", "[T] particle REDSTONE 0.00 65.62 8.75");
	}

	@Test
	public void assassinIsFreeWhenNotSeen() throws Exception
	{
		// Four ways an assassin stays free, each followed by a move that succeeds: a freeze range
		// of 10 not reaching A exactly 10 blocks away, A in another world, T turned to yaw 180,
		// and manhunt mode.
		String out = this.run(SEEN + """
			assassin set freezeRange 10
			tick
			move A 0 64 1
			info A
			assassin set freezeRange 64
			tp A 0 64 10 world_nether
			tick
			move A 0 64 2
			info A
			tp A 0 64 10 world
			tp T 0 64 0 180 0
			tick
			move A 0 64 3
			info A
			tp A 0 64 10
			tp T 0 64 0 0 0
			tick
			assassin mode manhunt
			move A 0 64 4
			info A
			""");
		has(out, "A online world 0.00 64.00 1.00", "A online world_nether 0.00 64.00 2.00", "A online world 0.00 64.00 3.00", "A online world 0.00 64.00 4.00");
	}

	@Test
	public void offlineAssassinKeepsOwnFlag() throws Exception
	{
		// O is an assassin who is offline at start. After joining, O moves freely while A stays
		// frozen at z 10, so A's frozen state is not applied to O.
		String out = this.run("""
			join T
			join O
			join A
			assassin target set T
			assassin assassins add O
			assassin assassins add A
			quit O
			assassin start
			tp A 0 64 10
			tick
			move A 0 64 11
			info A
			join O
			move O 5 64 5
			info O
			""");
		has(out, "A online world 0.00 64.00 10.00", "O online world 5.00 64.00 5.00");
	}

	@Test
	public void damage() throws Exception
	{
		// In assassin mode, T's hit leaves A at 20 health and A's hit kills T. In manhunt, T and H
		// each lose 1 health. With one assassin, the countdown message is singular.
		String out = this.run("""
			join T
			join A
			join H
			assassin target set T
			assassin assassins add A
			assassin start
			tp A 0 64 -10
			hit T A
			info A
			hit A T
			info T
			assassin stop
			assassin assassins add H
			assassin mode manhunt
			respawn T
			assassin start
			hit H T
			hit T H
			info T
			info H
			""");
		has(out, "A online world 0.00 64.00 -10.00 yaw 0.00 pitch 0.00 health 20.00", "T dead world", "[A] §aThe assassin will win if the ender dragon does not die within the next 5 seconds!",
			"T online world 0.00 64.00 0.00 yaw 0.00 pitch 0.00 health 19.00", "H online world 0.00 64.00 0.00 yaw 0.00 pitch 0.00 health 19.00");
	}

	@Test
	public void targetDeathStartsWinCountdown() throws Exception
	{
		// With A and B, the message says "assassins". After tick 100 the game still runs, and one
		// more tick ends it, so the win lands on the 101st tick.
		String out = this.run(SEEN + """
			join B
			assassin stop
			assassin assassins add B
			assassin start
			kill T
			tick 100
			assassin status
			tick
			assassin status
			""");
		has(out, "[T] §aThe assassins will win if the ender dragon does not die within the next 5 seconds!",
			"[B] §aThe assassins will win if the ender dragon does not die within the next 5 seconds!", "[T] §aThe assassins have won!", "[A] §aThe assassins have won!",
			"[B] §aThe assassins have won!", "The plugin is currently running!", "The plugin is not currently running.");
		assertTrue(out, out.indexOf("The plugin is currently running!") < out.indexOf("have won!"));
	}

	@Test
	public void dragonDeathEndsGame() throws Exception
	{
		// The dragon dying during the countdown gives the target the win and ends the game. The
		// 101 ticks that follow bring no assassin win.
		String out = this.run(SEEN + """
			kill T
			dragon
			assassin status
			assassin start
			tick 101
			""");
		has(out, "[T] §aThe target has won!", "[A] §aThe target has won!", "The plugin is not currently running.");
		assertFalse(out, out.contains("The assassin has won!"));
	}

	@Test
	public void compassPointsAtTarget() throws Exception
	{
		// A tracks T within the overworld, has no one to track once T is in the nether, and with
		// both in the nether gets a lodestone entry at T's position. Only one of the two
		// back-to-back nether uses reports an update, which keeps the count at two.
		String out = this.run(SEEN + """
			tick
			tp T 5 64 5
			use A
			info A
			tick
			tp T 5 64 5 world_nether
			use A
			info A
			tick
			tp A 0 64 10 world_nether
			use A
			use A
			info A
			""");
		has(out, "[A] §cUpdated the compass direction.", "A online world 0.00 64.00 10.00 yaw 0.00 pitch 0.00 health 20.00 compass world 5.00 64.00 5.00 items COMPASS x1",
			"[A] §cNo player to track.", "A online world 0.00 64.00 10.00 yaw 0.00 pitch 0.00 health 20.00 compass world 0.00 64.00 0.00 items COMPASS x1",
			"A online world_nether 0.00 64.00 10.00 yaw 0.00 pitch 0.00 health 20.00 compass world_nether 0.00 64.00 0.00 items COMPASS x1 lodestone world_nether 5.00 64.00 5.00");
		assertTrue(out, out.split("Updated the compass direction.").length == 3);
	}

	@Test
	public void compassHasNoLodestoneBefore116() throws Exception
	{
		// Passing options replaces run's default update URL, so it is given again. Under 1.15.2
		// the nether compass keeps its old target and gets no lodestone.
		String out = this.run(SEEN + """
			tp A 0 64 10 world_nether
			tp T 5 64 5 world_nether
			tick
			use A
			info A
			""", "-Dmc.version=1.15.2", "-Dassassinplugin.updateUrl=http://127.0.0.1:1/info.json");
		has(out, "A online world_nether 0.00 64.00 10.00 yaw 0.00 pitch 0.00 health 20.00 compass world 0.00 64.00 0.00 items COMPASS x1\n");
	}

	@Test
	public void assassinKeepsCompassThroughDeath() throws Exception
	{
		// With compass tracking on, A's death drops the stone but keeps the compass. With tracking
		// off, the compass drops and is gone after respawn; a single drop gives two pieces.
		String out = this.run(SEEN + """
			give A STONE
			kill A
			respawn A
			info A
			assassin stop
			assassin set enableCompass false
			assassin start
			give A COMPASS
			kill A
			respawn A
			info A
			""");
		has(out, "[A] drops STONE x1", "A online world 0.00 64.00 0.00 yaw 0.00 pitch 0.00 health 20.00 compass world 0.00 64.00 0.00 items COMPASS x1",
			"[A] drops COMPASS x1", "A online world 0.00 64.00 0.00 yaw 0.00 pitch 0.00 health 20.00 compass world 0.00 64.00 0.00 items\n");
		assertTrue(out, out.split("drops COMPASS").length == 2);
	}
}
