/*
 * Checks the Sound screen against the player's VolumeControl. From 100, 2 and UP each lower the
 * level by 20, down to 0, which turns musicOn off. 8, DOWN and a tap on the lower arrow each raise
 * it by 20, up to 100, turning music back on. FIRE returns to the menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.control.VolumeControl;

import org.junit.Test;

public class SoundScreenTest {
    @Test
    public void upLowersTheVolumeToSilenceAndDownRaisesItToFive() throws Exception {
        ArcheryCanvas c = Game.menu();
        Game.tap(100, 150); // Sound's row
        assertEquals(2, c.state);
        VolumeControl volume = (VolumeControl) c.player.getControl("VolumeControl");
        Game.press(Canvas.KEY_NUM2);
        assertEquals(80, volume.getLevel());
        assertTrue(c.musicOn);
        // Five steps down from 80 would reach -20, so the level must stop at 0.
        for (int i = 0; i < 5; i++) {
            Game.press(c.getKeyCode(Canvas.UP));
        }
        assertEquals(0, volume.getLevel());
        assertFalse(c.musicOn);

        Game.press(Canvas.KEY_NUM8);
        assertEquals(20, volume.getLevel());
        assertTrue(c.musicOn);
        Game.tap(120, 300); // the lower arrow
        assertEquals(40, volume.getLevel());
        for (int i = 0; i < 5; i++) {
            Game.press(c.getKeyCode(Canvas.DOWN));
        }
        assertEquals(100, volume.getLevel());
        Game.press(c.getKeyCode(Canvas.FIRE));
        assertEquals(6, c.state);
    }
}
