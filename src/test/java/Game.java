import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the real EMidlet in headless MicroEmulator, once per test JVM (each test class has its own),
 * and drives its canvas through the handlers the emulator calls. In play the game's timer is
 * stopped and the test steps the frames itself, the way the run loop does.
 */
final class Game {
    static EMidlet midlet;
    static ArcheryCanvas canvas;
    private static Graphics screen;

    static ArcheryCanvas start() throws Exception {
        if (canvas == null) {
            // The system class loader keeps the game and the tests on the same classes, so the
            // casts to EMidlet and ArcheryCanvas hold.
            Headless.main(new String[] {"--usesystemclassloader", "--device", "org/microemu/device/large/device.xml", "EMidlet"});
            midlet = (EMidlet) MIDletBridge.getCurrentMIDlet();
            waitFor(() -> Display.getDisplay(midlet).getCurrent() != null, "the canvas");
            canvas = (ArcheryCanvas) Display.getDisplay(midlet).getCurrent();
            // Stepped frames render into this off-screen image, never onto the device's display.
            screen = Image.createImage(240, 320).getGraphics();
        }
        return canvas;
    }

    static void waitFor(BooleanSupplier done, String what) throws InterruptedException {
        // Up to 200 polls of 50 ms, about 10 seconds, then the assertion fails naming what was
        // awaited.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue("waited for " + what, done.getAsBoolean());
    }

    /** The main menu, painted once, from the language screen or from play and the menu screens. */
    static ArcheryCanvas menu() throws Exception {
        start();
        // State 11 is the language screen, where fire leaves; from Help, Sound, About or play, #
        // goes back to state 6.
        if (canvas.state == 11) {
            press(canvas.getKeyCode(Canvas.FIRE));
        } else if (canvas.state != 6) {
            press(Canvas.KEY_POUND);
        }
        waitFor(() -> canvas.state == 6, "the menu");
        canvas.repaint();
        settle();
        return canvas;
    }

    /** A new game from the menu's Play row, with the game's timer stopped. */
    static ArcheryCanvas play() throws Exception {
        menu();
        // The game's timer counts no frame while paused, and it is cancelled before play goes on.
        canvas.paused = true;
        tap(150, 150);
        canvas.pauseGame();
        canvas.paused = false;
        return canvas;
    }

    /** Sets up the given level in one frame, as the game does after a level is won. */
    static void level(int level) throws Exception {
        canvas.level = level;
        set("initialized", Boolean.FALSE);
        step(1);
    }

    static void press(int keyCode) throws InterruptedException {
        canvas.keyPressed(keyCode);
        settle();
    }

    static void release(int keyCode) throws InterruptedException {
        canvas.keyReleased(keyCode);
        settle();
    }

    static void tap(int x, int y) throws InterruptedException {
        canvas.pointerPressed(x, y);
        canvas.pointerReleased(x, y);
        settle();
    }

    /** Returns once the paints that the handlers asked for are done: callSerially runs after them. */
    static void settle() throws InterruptedException {
        CountDownLatch painted = new CountDownLatch(1);
        Display.getDisplay(midlet).callSerially(painted::countDown);
        assertTrue("paints done", painted.await(10, TimeUnit.SECONDS));
    }

    /** One frame of the run loop: the update, then the render. */
    static void step(int frames) {
        for (int i = 0; i < frames; i++) {
            canvas.updateGame();
            canvas.renderGame(screen);
        }
    }

    static boolean stepUntil(BooleanSupplier done, int maxFrames) {
        // The check comes before each frame, so a condition already true steps no frame.
        for (int i = 0; i < maxFrames && !done.getAsBoolean(); i++) {
            step(1);
        }
        return done.getAsBoolean();
    }

    /**
     * Leaves one balloon in the level-1 row, as if the others were popped, so that one arrow makes
     * one hit; waits for the row to come up to the arrow's line, shoots, and waits for the hit.
     */
    static void hitBalloon() throws Exception {
        int before = num("score");
        Sprite[] row = sprites("balloonSprites");
        // Row members stay where they are; only visibility changes, and row[0] is shown again even
        // if popped.
        for (int i = 1; i < row.length; i++) {
            row[i].setVisible(false);
        }
        row[0].setVisible(true);
        // The arrow's line lies between y 130 and 150; the row must reach it within 60 frames.
        assertTrue("row in reach", stepUntil(() -> row[0].getY() > 130 && row[0].getY() <= 150, 60));
        press(Canvas.KEY_NUM5);
        assertTrue("a hit", stepUntil(() -> num("score") > before, 30));
    }

    /** Sets up the given level and puts a target on the archer for a frame. */
    static void touchTheArcher(int level) throws Exception {
        Sprite archer = sprite("archerSprite");
        level(level);
        sprites("balloonSprites")[0].setPosition(archer.getX(), archer.getY());
        step(1);
    }

    /** The records of the game's record store "BestScore", as text. */
    static String[] bestScoreRecords() throws Exception {
        // Opened with create set, so a store the game never wrote gives an empty array instead of
        // an exception.
        RecordStore store = RecordStore.openRecordStore("BestScore", true);
        RecordEnumeration records = store.enumerateRecords(null, null, false);
        // Enumeration order is not fixed, so callers compare only single-record results.
        String[] texts = new String[records.numRecords()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = new String(records.nextRecord());
        }
        store.closeRecordStore();
        return texts;
    }

    /** Leaves one record, the given best, in "BestScore", as an earlier run would have. */
    static void storeBest(int best) throws Exception {
        // Deleting throws if the store does not exist or is still open, so the game must have
        // closed it first.
        RecordStore.deleteRecordStore("BestScore");
        RecordStore store = RecordStore.openRecordStore("BestScore", true);
        byte[] bytes = String.valueOf(best).getBytes();
        store.addRecord(bytes, 0, bytes.length);
        store.closeRecordStore();
    }

    static Object get(String name) {
        try {
            return field(name).get(canvas);
        } catch (IllegalAccessException e) {
            // After setAccessible this does not arise; it is turned into a test failure anyway.
            throw new AssertionError(e);
        }
    }

    static int num(String name) {
        // Field.get boxes an int field to Integer; a field of any other type throws
        // ClassCastException here.
        return ((Integer) get(name)).intValue();
    }

    static boolean flag(String name) {
        return ((Boolean) get(name)).booleanValue();
    }

    static Sprite sprite(String name) {
        return (Sprite) get(name);
    }

    static Sprite[] sprites(String name) {
        return (Sprite[]) get(name);
    }

    static void set(String name, Object value) throws Exception {
        // Field.set unboxes, so an int field needs an Integer and a boolean field a Boolean.
        field(name).set(canvas, value);
    }

    static Field field(String name) {
        // Walks up from ArcheryCanvas so fields declared in a superclass are found; the nearest
        // declaration wins.
        for (Class<?> c = ArcheryCanvas.class; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new AssertionError("no field " + name);
    }
}
