import static org.junit.Assert.assertFalse;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
    @Test
    public void exitInTheMenuEndsTheRunLoopAndDestroysTheMidlet() throws Exception {
        ArcheryCanvas c = Game.menu();
        Game.press(c.getKeyCode(Canvas.RIGHT)); // from Play round to Exit
        c.keyPressed(c.getKeyCode(Canvas.FIRE)); // no display is left to settle on
        // Ending the MIDlet clears its emulator context, so the test polls for that.
        Game.waitFor(() -> MIDletBridge.getMIDletContext(Game.midlet) == null, "the MIDlet destroyed");
        assertFalse(Game.flag("running"));
    }
}
