/*
 * Checks play on level 1. A balloon hit scores 2, and 6 moves the archer up and 4 moves it down,
 * only while held. The archer stops at 30 and 180. Key 5 shoots one arrow, does nothing while
 * reloading, and does nothing with no arrows.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class PlayTest {
    @Test
    public void aBalloonHitScoresTwoAndKeysMoveTheArcherAndShoot() throws Exception {
        Game.play();
        Game.hitBalloon();
        assertEquals(2, Game.num("score"));
        assertEquals(1, Game.num("balloonHits"));

        Sprite archer = Game.sprite("archerSprite");
        assertTrue(Game.stepUntil(() -> !Game.flag("shooting"), 10));
        int y = archer.getY();
        // Key 6 lowers y, so the archer goes up the screen; releasing the key stops it.
        Game.press(Canvas.KEY_NUM6);
        Game.step(2);
        assertTrue(archer.getY() < y);
        Game.release(Canvas.KEY_NUM6);
        y = archer.getY();
        Game.step(2);
        assertEquals(y, archer.getY());
        Game.press(Canvas.KEY_NUM6);
        Game.step(20);
        // Twenty frames are more than the climb needs, so 30 is the top limit; after thirty frames
        // down, 180 is the bottom limit.
        assertEquals(30, archer.getY());
        Game.release(Canvas.KEY_NUM6);
        Game.press(Canvas.KEY_NUM4);
        Game.step(30);
        assertEquals(180, archer.getY());
        Game.release(Canvas.KEY_NUM4);

        Game.press(Canvas.KEY_NUM5);
        assertEquals(8, Game.num("arrowsRemaining"));
        Game.press(Canvas.KEY_NUM5); // still reloading
        assertEquals(8, Game.num("arrowsRemaining"));
        assertTrue(Game.stepUntil(() -> !Game.flag("shooting"), 10));
        Game.set("arrowsRemaining", Integer.valueOf(0));
        Game.press(Canvas.KEY_NUM5);
        assertEquals(0, Game.num("arrowsRemaining"));
        assertFalse(Game.flag("shooting"));
    }
}
