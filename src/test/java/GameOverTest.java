/*
 * Checks two ways to a game over: spending all ten arrows without a hit, and a target reaching the
 * archer, which ends the game on level 7 but not on level 3. It also checks the panel's keys: 5
 * restarts with ten arrows only once eleven frames have passed, and pound returns to the menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class GameOverTest {
    @Test
    public void runningOutOfArrowsOpensThePanelAndFiveRestartsAfterItsWait() throws Exception {
        final ArcheryCanvas c = Game.play();
        // Each shot leaves while the balloon row is above the arrows' line, so none of them hits.
        final Sprite row = Game.sprites("balloonSprites")[0];
        for (int shot = 0; shot < 10; shot++) {
            // Waiting for shooting to clear lets each press fire a new arrow instead of landing in
            // the reload wait.
            assertTrue(Game.stepUntil(() -> !Game.flag("shooting") && row.getY() >= 0 && row.getY() <= 80, 100));
            Game.press(Canvas.KEY_NUM5);
        }
        assertEquals(0, Game.num("arrowsRemaining"));
        assertTrue(Game.stepUntil(() -> c.gameOver, 100));

        Game.press(Canvas.KEY_NUM5);
        assertTrue(c.gameOver);
        Game.step(11);
        Game.press(Canvas.KEY_NUM5);
        assertFalse(c.gameOver);
        assertEquals(10, Game.num("arrowsRemaining"));
    }

    @Test
    public void aTargetTouchingTheArcherEndsTheGameFromLevelSevenAndPoundGoesToTheMenu() throws Exception {
        ArcheryCanvas c = Game.play();
        Game.touchTheArcher(3);
        assertFalse(c.gameOver);
        Game.touchTheArcher(7);
        assertTrue(c.gameOver);
        Game.press(Canvas.KEY_POUND);
        assertEquals(6, c.state);
    }
}
