/*
 * Checks that a game over writes the score as the one record of "BestScore", that a lower score
 * leaves a higher stored best in place, and that a newly made canvas reads that best back.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class BestScoreTest {
    @Test
    public void aGameOverStoresOneRecordAHigherStoredBestIsKeptAndANewCanvasReadsIt() throws Exception {
        ArcheryCanvas c = Game.play();
        Game.set("score", Integer.valueOf(14));
        Game.touchTheArcher(7);
        assertTrue(c.gameOver);
        assertArrayEquals(new String[] {"14"}, Game.bestScoreRecords());

        // storeBest replaces the store with a single record of 50, so the next game over, at 20,
        // stays below it.
        Game.storeBest(50);
        Game.step(11);
        Game.press(Canvas.KEY_NUM5);
        Game.set("score", Integer.valueOf(20));
        Game.touchTheArcher(7);
        assertTrue(c.gameOver);
        assertArrayEquals(new String[] {"50"}, Game.bestScoreRecords());
        assertEquals(50, c.bestScore);

        // The second canvas is paused and its running flag cleared right after it is made, and its
        // bestScore must already hold 50.
        ArcheryCanvas fresh = new ArcheryCanvas(Game.midlet);
        fresh.pauseGame();
        Game.field("running").set(fresh, Boolean.FALSE);
        assertEquals(50, fresh.bestScore);
    }

}
