/*
 * Checks that a balloon hit starts the effects player only when musicOn is true; with music off
 * the player stays unstarted.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Test;

public class SoundTest {
    @Test
    public void aHitStartsTheEffectsPlayerOnlyWhileMusicIsOn() throws Exception {
        ArcheryCanvas c = Game.play();
        c.musicOn = false;
        Game.hitBalloon();
        assertNotEquals(Player.STARTED, c.player.getState());
        // A media time of 0 shows the player never played.
        assertEquals(0, c.player.getMediaTime());

        c.musicOn = true;
        Game.hitBalloon();
        // Started, or already played to its end.
        assertTrue(c.player.getState() == Player.STARTED || c.player.getMediaTime() > 0);
    }
}
