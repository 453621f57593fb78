/*
 * Checks that hideNotify, called when the system hides the canvas in play, pauses the game, shows
 * the pause menu, drops the timer and saves the score 8 as the best record. Star then resumes with
 * a new timer.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class InterruptionTest {
    @Test
    public void hideNotifyStoresTheBestAndShowsTheExitScreenAndStarResumes() throws Exception {
        ArcheryCanvas c = Game.play();
        Game.set("score", Integer.valueOf(8));
        c.hideNotify();
        assertTrue(c.paused && c.pauseMenuShown);
        assertNull(c.timer);
        assertArrayEquals(new String[] {"8"}, Game.bestScoreRecords());

        Game.press(Canvas.KEY_STAR);
        assertFalse(c.paused || c.pauseMenuShown);
        assertNotNull(c.timer);
    }
}
