import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Best times and open levels, kept in the record stores from one start of the game to the next. */
public class SavedProgressTest {
	@Test
	public void bestTimeAndOpenLevelSurviveANewStartAndOnlyAFasterTimeReplacesIt() throws Exception {
		Phone.launch();
		GameScore.setHighScore(0, 9, " ");
		Phone.canvas.gs.setlevelLock(1, true);
		GameScore.setTopFiveScore(1, 9, "Ann");

		// the next start: GameScore as a fresh class has it, over the same record stores
		GameScore.highScoresHaveBeenInit = GameScore.LevellockHaveBeenInit = GameScore.TopFiveinit = false;
		GameScore.highScore = new short[GameScore.MAX_LEVEL];
		GameScore.level_flag = new boolean[GameScore.MAX_LEVEL];
		GameScore.highScoreName = new String[GameScore.MAX_FBSCORE];
		// The constructor reads the record stores back into the fresh arrays.
		new GameScore();

		assertEquals(9, GameScore.getHighScore(0));
		assertEquals("a level never finished starts at its time limit", 15, GameScore.getHighScore(1));
		assertTrue(GameScore.getLevelLock(1));
		assertEquals("Ann", GameScore.getHighScoreName(1));
		// 12 is slower than the stored 9 and is ignored; 8 is faster and replaces it.
		GameScore.setHighScore(0, 12, " ");
		assertEquals(9, GameScore.getHighScore(0));
		GameScore.setHighScore(0, 8, " ");
		assertEquals(8, GameScore.getHighScore(0));
	}
}
