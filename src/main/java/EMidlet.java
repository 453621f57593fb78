import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that runs the game. It shows one ArcheryCanvas, which ends the MIDlet through
 * destroyApp and notifyDestroyed when the player chooses Exit.
 */
public class EMidlet extends MIDlet {
    private ArcheryCanvas canvas;

    public void startApp() {
        // startApp runs again after every pause, so the canvas is made only once.
        if (canvas == null) {
            canvas = new ArcheryCanvas(this);
        }
        // Called on every start, so a resumed MIDlet shows the same canvas with its state kept.
        Display.getDisplay(this).setCurrent(canvas);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }
}
