/*
 * Checks the start's language screen. LEFT and RIGHT step through the languages and load each
 * one's strings at once. A tap on a strip picks that language and goes on through state 5 and the
 * splash to the menu. With fewer languages found, the keys wrap among those only.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class LanguageTest {
    @Test
    public void germanByKeyAndByTapLoadsItsStringsThenLogoSplashAndMenu() throws Exception {
        final ArcheryCanvas c = Game.start();
        Game.press(c.getKeyCode(Canvas.LEFT));
        assertEquals("Spielen", GameScreen.texts[0]);
        Game.press(c.getKeyCode(Canvas.RIGHT));
        assertEquals("Play", GameScreen.texts[0]);

        Game.tap(145, 150); // German's row
        assertEquals("Spielen", GameScreen.texts[0]);
        assertEquals("Sprache wählen", GameScreen.texts[15]);
        assertEquals(5, c.state);
        Game.waitFor(() -> c.state == 7, "the splash");
        Game.waitFor(() -> c.state == 6, "the menu");
    }

    @Test
    public void withOnlyEnglishAndFrenchFoundKeysWrapBetweenThemAndAnEmptyStripIsIgnored() throws Exception {
        final ArcheryCanvas c = Game.start();
        // What the start's language search leaves when only lang.en and lang.fr are there.
        Game.set("langIndex", new int[] {0, 4, -1, -1, -1, -1});
        Game.set("langCount", Integer.valueOf(2));
        Game.set("langSelection", Integer.valueOf(0));
        c.state = 11;
        // The finally block puts all six languages back, because this canvas is shared with the
        // class's other test.
        try {
            Game.press(c.getKeyCode(Canvas.RIGHT));
            assertEquals("Jouer", GameScreen.texts[0]);
            Game.press(c.getKeyCode(Canvas.LEFT));
            assertEquals("Play", GameScreen.texts[0]);
            Game.press(c.getKeyCode(Canvas.LEFT));
            assertEquals("Jouer", GameScreen.texts[0]);

            Game.tap(45, 150); // the sixth language's strip
            assertEquals(11, c.state);
            assertEquals("Jouer", GameScreen.texts[0]);
        } finally {
            Game.set("langIndex", new int[] {0, 1, 2, 3, 4, 5});
            Game.set("langCount", Integer.valueOf(6));
            Game.set("langSelection", Integer.valueOf(0));
        }
    }
}
