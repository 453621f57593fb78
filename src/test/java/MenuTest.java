/*
 * Walks the main menu by keys and taps. 4 then FIRE opens Help, LEFT then 5 opens Sound, a tap on
 * its row opens About, and pound goes back each time. It ends by starting a round and leaving it,
 * after which bestScore holds the stored 37.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class MenuTest {
    @Test
    public void keysAndTapsOpenHelpSoundAboutAndTheBestScoreIsShown() throws Exception {
        ArcheryCanvas c = Game.menu();
        Game.press(Canvas.KEY_NUM4);
        Game.press(c.getKeyCode(Canvas.FIRE));
        assertEquals(1, c.state);
        Game.press(Canvas.KEY_POUND);
        assertEquals(6, c.state);
        Game.press(c.getKeyCode(Canvas.LEFT));
        Game.press(Canvas.KEY_NUM5);
        assertEquals(2, c.state);
        Game.press(Canvas.KEY_POUND);
        Game.tap(75, 150); // About's row
        assertEquals(3, c.state);
        Game.press(Canvas.KEY_POUND);
        assertEquals(6, c.state);

        // The best score line draws bestScore, which leaving play reads back from the record store.
        Game.storeBest(37);
        Game.tap(150, 150);
        assertEquals(0, c.state);
        Game.press(Canvas.KEY_POUND);
        assertEquals(6, c.state);
        assertEquals(37, c.bestScore);
    }
}
