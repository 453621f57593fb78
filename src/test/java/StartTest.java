import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class StartTest {
    @Test
    public void languageScreenListsSixLanguagesAndFireOpensTheMenu() throws Exception {
        final ArcheryCanvas canvas = Game.start();
        // A fresh start opens the language screen, state 11, with English selected and loaded.
        assertEquals(11, canvas.state);
        assertEquals("Play", GameScreen.texts[0]);
        // RIGHT from the first language wraps to the sixth, which is only there when all six were found.
        Game.press(canvas.getKeyCode(Canvas.RIGHT));
        assertEquals("Gioca", GameScreen.texts[0]);
        Game.press(canvas.getKeyCode(Canvas.LEFT));
        assertEquals("Play", GameScreen.texts[0]);

        Game.press(canvas.getKeyCode(Canvas.FIRE));
        // The logo and splash screens pass on their own, so waiting is enough.
        Game.waitFor(() -> canvas.state == 6, "the menu");
    }
}
