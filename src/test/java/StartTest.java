import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class StartTest {
    @Test
    public void languageScreenListsSixLanguagesAndFireOpensTheMenu() throws Exception {
        Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320", "EMidlet"});
        EMidlet midlet = (EMidlet) MIDletBridge.getCurrentMIDlet();
        Object current = null;
        for (int i = 0; i < 100 && current == null; i++) {
            Thread.sleep(100);
            current = Display.getDisplay(midlet).getCurrent();
        }
        ArcheryCanvas canvas = (ArcheryCanvas) current;
        assertEquals(11, canvas.state);
        assertEquals("Play", GameScreen.texts[0]);
        // RIGHT from the first language wraps to the sixth, which is only there when all six were found.
        canvas.keyPressed(canvas.getKeyCode(Canvas.RIGHT));
        assertEquals("Gioca", GameScreen.texts[0]);
        canvas.keyPressed(canvas.getKeyCode(Canvas.LEFT));
        assertEquals("Play", GameScreen.texts[0]);

        canvas.keyPressed(canvas.getKeyCode(Canvas.FIRE));
        for (int i = 0; i < 100 && canvas.state != 6; i++) {
            Thread.sleep(100);
        }
        assertEquals(6, canvas.state);
    }
}
