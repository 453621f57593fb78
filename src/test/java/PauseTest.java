import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/**
 * Checks pausing in play. Star and a tap on the toggle button at the lower left each pause and
 * resume; the toggle shows frame 1 while paused and frame 0 while running. Pound leaves for the
 * menu with the timer gone.
 */
public class PauseTest {
    @Test
    public void starAndTheToggleButtonPauseAndResumeAndPoundGoesToTheMenu() throws Exception {
        ArcheryCanvas c = Game.play();
        c.resumeGame(); // play as it runs, on the game's timer
        Game.press(Canvas.KEY_STAR);
        assertTrue(c.paused && c.pausedByUser);
        // Pausing drops the timer and resuming makes a new one.
        assertNull(c.timer);
        assertEquals(1, c.toggleSprite.getFrame());
        Game.press(Canvas.KEY_STAR);
        assertFalse(c.paused || c.pausedByUser);
        assertNotNull(c.timer);
        assertEquals(0, c.toggleSprite.getFrame());

        Game.tap(20, 300); // the toggle button
        assertTrue(c.paused && c.pausedByUser);
        assertEquals(1, c.toggleSprite.getFrame());
        Game.tap(20, 300);
        assertFalse(c.paused || c.pausedByUser);
        assertEquals(0, c.toggleSprite.getFrame());

        Game.press(Canvas.KEY_POUND);
        assertEquals(6, c.state);
        assertNull(c.timer);
    }
}
