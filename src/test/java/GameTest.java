/*
 * Drives one shared MIDlet run through its screens with emulated keys and checks the canvas's own
 * fields: menus, level select, play, game over, pause, saved best times, high scores and the font.
 * startGame launches it once and records the states seen before the menu. Every test shares the
 * static canvas c and must leave it at MENU with the menu cursor back on Play, because the next
 * test's atMenu waits for MENU and several tests open level select with FIRE alone. playLevelOne
 * is the common way into the first level.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import net.phys2d.raw.Body;

/** What the game does, one MIDlet run in MicroEmulator, each test from the main menu back to it. */
public class GameTest {
	/**
	 * The values currentState takes; 6 is given no name here.
	 */
	static final int LOGO = 0, SPLASH = 1, MENU = 2, SELECT = 3, PLAY = 4, GAME_OVER = 5, SCORE = 7, HELP = 8;
	static RunningCanvas c;

	@BeforeClass
	public static void startGame() throws Exception {
		c = Phone.start();
	}

	@Before
	public void atMenu() throws Exception {
		Phone.awaitState(MENU);
	}

	@Test
	public void startGoesFromLogoToSplashToMenuByItself() {
		// statesToMenu only records a state when it differs from the last one, so this proves no
		// other state came between logo and menu and no key was needed.
		assertEquals(Arrays.asList(LOGO, SPLASH, MENU), Phone.statesToMenu);
	}

	@Test
	public void menuKeysOpenEachChoiceAndTheLeftSoftKeyGoesBack() throws Exception {
		Phone.key(Phone.DOWN);
		Phone.key(Phone.FIRE);
		Phone.awaitState(SCORE);
		Phone.key(Phone.LEFT_SOFT);
		Phone.awaitState(MENU);
		// The menu keeps its cursor after a return, so one more DOWN from high scores reaches
		// help, and the two UPs below bring it back to Play.
		Phone.key(Phone.DOWN);
		Phone.key(Phone.FIRE);
		Phone.awaitState(HELP);
		Phone.paint();
		Phone.key(Phone.LEFT_SOFT);
		Phone.awaitState(MENU);
		Phone.key(Phone.UP);
		Phone.key(Phone.UP);
		Phone.key(Phone.FIRE);
		Phone.awaitState(SELECT);
		Phone.key(Phone.LEFT_SOFT);
		Phone.awaitState(MENU);
		// Every key pressed in this test was also released, and keyPress must be back at 0.
		assertEquals(0, c.keyPress);
	}

	@Test
	public void levelSelectStartsOnlyOpenLevels() throws Exception {
		Phone.key(Phone.FIRE);
		Phone.awaitState(SELECT);
		Phone.paint();
		assertTrue("level 1 is open", c.lvl_lock[0]);
		assertFalse("level 20 is locked", c.lvl_lock[19]);
		// Four RIGHT and four DOWN push the cursor to the far corner of the grid.
		for (int i = 0; i < 4; i++) {
			Phone.key(Phone.RIGHT);
			Phone.key(Phone.DOWN);
		}
		Phone.key(Phone.FIRE);
		// A fixed wait, as a state that must not change cannot be awaited.
		Thread.sleep(300);
		assertEquals("a locked level does not start", SELECT, c.currentState);
		// Called from SELECT here, so its first FIRE lands on the locked corner again and does
		// nothing; the walk back to the first cell then starts the level.
		playLevelOne();
		Phone.key(Phone.LEFT_SOFT);
		Phone.awaitState(MENU);
	}

	/** From the menu: level select, the first board, FIRE. */
	static void playLevelOne() throws Exception {
		Phone.key(Phone.FIRE);
		Phone.awaitState(SELECT);
		// Four LEFT and four UP reach the first cell from wherever the cursor was left.
		for (int i = 0; i < 4; i++) {
			Phone.key(Phone.LEFT);
			Phone.key(Phone.UP);
		}
		Phone.key(Phone.FIRE);
		Phone.awaitState(PLAY);
		// level counts from 0.
		assertEquals(0, c.level);
	}

	@Test
	public void runnerLeftAloneEndsInGameOver() throws Exception {
		playLevelOne();
		Phone.await("the runner runs right", () -> c.bodyHuman.getPosition().getX() > 300);
		Phone.awaitState(GAME_OVER);
		// levelOver false marks a lost run rather than a completed one.
		assertFalse(c.levelOver);
		Phone.paint();
		Phone.key(Phone.LEFT_SOFT);
		Phone.awaitState(MENU);
		assertEquals("the same level stays", 0, c.level);
	}

	@Test
	public void fireAfterTheTimeRanOutPlaysTheLevelAgain() throws Exception {
		playLevelOne();
		// time counts frames at 60 a second, so 900 is the limit.
		c.time = 15 * 60; // level 1's 15 s are up
		Phone.await("time runs out", () -> {
			// Each check also paints a frame, so the paint path runs while the test waits for
			// GAME_OVER.
			Phone.paint();
			return c.currentState == GAME_OVER;
		});
		// While the test holds the world's lock, the restart cannot rebuild the bodies, so the
		// count must stay the same.
		synchronized (c.world) { // as the game thread holds it for a frame
			int bodies = c.world.getBodies().size();
			Phone.key(Phone.FIRE);
			Thread.sleep(300);
			assertEquals("the new run waits for the frame", bodies, c.world.getBodies().size());
		}
		Phone.awaitState(PLAY);
		// If the new run had kept the spent time, it would drop back to GAME_OVER within this
		// second.
		Thread.sleep(1000);
		assertEquals("the new run still plays", PLAY, c.currentState);
		Phone.key(Phone.LEFT_SOFT);
		Phone.awaitState(MENU);
	}

	@Test
	public void fireJumpsAndTheRightSoftKeyPausesAndResumes() throws Exception {
		playLevelOne();
		Thread.sleep(300);
		float y = c.bodyHuman.getPosition().getY();
		Phone.key(Phone.FIRE);
		// y grows downward, so a jump makes y smaller.
		Phone.await("the runner jumps", () -> c.bodyHuman.getPosition().getY() < y - 30);
		Phone.key(Phone.RIGHT_SOFT);
		Phone.await("paused", () -> c.pause);
		// Gives the pause time to reach the game thread before time is sampled.
		Thread.sleep(100);
		int time = c.time;
		Thread.sleep(300);
		assertEquals("time stands while paused", time, c.time);
		Phone.key(Phone.RIGHT_SOFT);
		Phone.await("time goes on", () -> c.time > time + 5);
		Phone.key(Phone.LEFT_SOFT);
		Phone.awaitState(MENU);
	}

	@Test
	public void reachingTheTargetCompletesTheLevelSavesItsTimeAndOpensTheNext() throws Exception {
		playLevelOne();
		Thread.sleep(1100);
		Body runner = c.bodyHuman;
		synchronized (c.world) {
			// Moved under the world's lock so that the game thread cannot step the world halfway
			// through the move.
			runner.setPosition(4650, 100); // on the last wall before the target
		}
		Phone.awaitState(GAME_OVER);
		assertTrue("LEVEL COMPLETED", c.levelOver);
		// The saved time is in whole seconds, from 1 up to just under level 1's limit of 15.
		assertTrue(c.Level_score[0] >= 1 && c.Level_score[0] < 15);
		assertEquals("best time", c.Level_score[0], GameScore.getHighScore(0));
		Phone.paint();
		Phone.key(Phone.FIRE);
		Phone.await("level 2 plays", () -> c.currentState == PLAY && c.level == 1);
		assertTrue("level 2 is open", GameScore.getLevelLock(1));
		Phone.key(Phone.LEFT_SOFT);
		Phone.awaitState(MENU);

		// Index 19 is the last of the 20 levels; completing it and pressing FIRE goes to level
		// select, since no next level exists.
		c.level = 19;
		c.levelOver = true;
		c.currentState = GAME_OVER;
		Phone.key(Phone.FIRE);
		Phone.awaitState(SELECT);
		Phone.key(Phone.LEFT_SOFT);
	}

	@Test
	public void highScoresShowTheFiveBestStoredTimes() throws Exception {
		// Times of 3 and 4 are stored for two levels, so 3 has to head the top five.
		GameScore.setHighScore(7, 3, " ");
		GameScore.setHighScore(9, 4, " ");
		Phone.key(Phone.DOWN);
		Phone.key(Phone.FIRE);
		Phone.awaitState(SCORE);
		Phone.paint();
		// The top five are the five smallest of the 20 per-level best times, in rising order.
		short[] best = Arrays.copyOf(GameScore.highScore, 20);
		Arrays.sort(best);
		int[] shown = new int[5];
		int[] expected = new int[5];
		for (int i = 0; i < 5; i++) {
			shown[i] = GameScore.getTopFiveScore(i + 1);
			expected[i] = best[i];
		}
		assertArrayEquals(expected, shown);
		assertEquals(3, shown[0]);
		assertEquals("", GameScore.getHighScoreName(1));
		Phone.key(Phone.LEFT_SOFT);
		Phone.awaitState(MENU);
		// Brings the menu cursor back from high scores to Play for the next test.
		Phone.key(Phone.UP);
	}

	@Test
	public void textIsDrawnFromTheFontStripGlyphByGlyph() {
		Image image = Image.createImage(60, 30);
		new AFont().drawString(image.getGraphics(), "A B", 0, 0, 0, 1);
		int[] row = new int[60];
		// Reads row 5, which passes through the A and the B.
		image.getRGB(row, 0, 60, 0, 5, 60, 1);
		boolean[] inked = new boolean[60];
		for (int x = 0; x < 60; x++) {
			inked[x] = (row[x] & 0xffffff) != 0xffffff;
		}
		// A is 13 wide, a space 8, B 14
		assertTrue(inked[0] && inked[12] && !inked[13] && !inked[20] && inked[21] && inked[34] && !inked[35]);
		// A is 13 wide plus a 2 px gap, giving 15; the space adds 4 and another 2 px gap, so B
		// starts at 21; B is 14 wide plus 2, giving 35. This matches the ink at columns 21 to 34
		// above.
		assertEquals(13 + 2 + 4 + 14 + 2, AFont.stringWidth("A B", 1));
		AFont small = new AFont();
		small.drawString(image.getGraphics(), "A B", 0, 20, 0, 0);
		// Size 0 is the small font, 10 px high.
		assertEquals(10, small.getHeight(0));
	}
}
