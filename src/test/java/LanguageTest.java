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
}
