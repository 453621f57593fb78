/*
 * Checks the Help and About text screens, opened by tapping their menu rows. Each scrolls one line
 * per key press, stops at the last page and at the top, and returns to the menu on FIRE. A screen
 * opened after another one was scrolled starts again at offset zero.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class HelpAboutTest {
    @Test
    public void helpWrapsAndScrollsWithFourAndSixWithinItsBounds() throws Exception {
        ArcheryCanvas c = Game.menu();
        Game.tap(125, 150); // Help's row
        assertEquals(1, c.state);
        scrollsWithinBounds(Canvas.KEY_NUM4, Canvas.KEY_NUM6);
        Game.press(c.getKeyCode(Canvas.FIRE));
        assertEquals(6, c.state);
    }

    @Test
    public void aboutWrapsAndScrollsWithLeftAndRightWithinItsBounds() throws Exception {
        ArcheryCanvas c = Game.menu();
        Game.tap(75, 150); // About's row
        assertEquals(3, c.state);
        scrollsWithinBounds(c.getKeyCode(Canvas.LEFT), c.getKeyCode(Canvas.RIGHT));
        Game.press(c.getKeyCode(Canvas.FIRE));
        assertEquals(6, c.state);
    }

    @Test
    public void helpTappedOpenAfterAboutWasScrolledStartsAtTheTop() throws Exception {
        ArcheryCanvas c = Game.menu();
        Game.tap(75, 150); // About's row
        Game.press(Canvas.KEY_NUM4);
        Game.press(Canvas.KEY_NUM4);
        assertEquals(2, Game.num("scrollOffset"));
        Game.press(c.getKeyCode(Canvas.FIRE));
        Game.tap(125, 150); // Help's row
        assertEquals(1, c.state);
        assertEquals(0, Game.num("scrollOffset"));
    }

    /**
     * Pressing each key lineCount plus one times runs past both ends, so the offset must be
     * clamped. With 20 lines and 8 a page, it stops at 12 going down and at 0 going up.
     */
    private static void scrollsWithinBounds(int down, int up) throws Exception {
        int lines = Game.num("lineCount");
        int page = Game.num("linesPerPage");
        // A text that fits on one page cannot scroll, so the bounds would prove nothing.
        assertTrue(lines + " lines, " + page + " a page", lines > page);
        for (int i = 0; i <= lines; i++) {
            Game.press(down);
        }
        assertEquals(lines - page, Game.num("scrollOffset"));
        for (int i = 0; i <= lines; i++) {
            Game.press(up);
        }
        assertEquals(0, Game.num("scrollOffset"));
    }
}
