/*
 * Checks rules of hits and arrows. An arrow through two balloons in one frame counts both and
 * still ends level 1. Each shot costs one arrow, and an enemy hit costs one more, once per shot.
 * The eye can be hit on level 4, and taps steer, shoot and work the game-over panel.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class RulesTest {
    @Test
    public void twoBalloonsPoppedByOneArrowInOneFrameStillEndTheLevel() throws Exception {
        ArcheryCanvas c = Game.play();
        Game.set("balloonHits", Integer.valueOf(5));
        Sprite[] row = Game.sprites("balloonSprites");
        // Only balloons 0 and 1 stay, 10 pixels apart where the arrow flies, so one arrow meets
        // both in the same frame and the hits go from 5 to 7, past the sixth.
        for (int i = 2; i < row.length; i++) {
            row[i].setVisible(false);
        }
        row[0].setPosition(120, 115);
        row[1].setPosition(130, 115);
        Game.press(Canvas.KEY_NUM5);
        assertTrue(Game.stepUntil(() -> Game.num("balloonHits") > 5, 5));
        assertEquals(7, Game.num("balloonHits"));
        Game.step(1);
        assertEquals(2, c.level);
    }

    @Test
    public void eachShotCostsOneArrowTheSixthReusesTheFirstAndAnEnemyCostsOneMoreOncePerShot() throws Exception {
        Game.play();
        for (Sprite balloon : Game.sprites("balloonSprites")) {
            balloon.setVisible(false);
        }
        // With every balloon hidden no shot can hit, so after shot n there are 10 - n arrows. The
        // sixth shot reuses the first arrow sprite, which is back left of x 100.
        for (int shot = 1; shot <= 6; shot++) {
            assertTrue(Game.stepUntil(() -> !Game.flag("shooting"), 10));
            Game.press(Canvas.KEY_NUM5);
            assertEquals(10 - shot, Game.num("arrowsRemaining"));
        }
        Sprite first = Game.sprites("arrowSprites")[0];
        assertTrue(first.getX() < 100);

        assertTrue(Game.stepUntil(() -> first.getX() > 320 && !Game.flag("shooting"), 20));
        Game.level(2);
        Game.sprites("evilSprites")[0].setPosition(100, 100);
        Game.press(Canvas.KEY_NUM5);
        Game.step(5); // the arrow crosses the enemy in two frames
        // From the four arrows left, the shot costs one and the enemy one more, even though the
        // arrow overlaps it in two frames: 4 - 1 - 1 = 2.
        assertEquals(2, Game.num("arrowsRemaining"));
    }

    @Test
    public void anArrowHitsTheEyeOnLevelFourWhereTheBalloonsAreParkedOffScreen() throws Exception {
        Game.play();
        Game.level(4);
        Sprite eye = Game.sprite("eyeSprite");
        eye.setPosition(100, 100);
        int before = Game.num("score");
        Game.press(Canvas.KEY_NUM5);
        // The eye is hidden once it is hit, which ends the wait.
        assertTrue(Game.stepUntil(() -> !eye.isVisible(), 10));
        assertEquals(before + 2, Game.num("score"));
    }

    @Test
    public void tapsMoveTheArcherShootAndWorkTheGameOverPanel() throws Exception {
        ArcheryCanvas c = Game.play();
        Sprite archer = Game.sprite("archerSprite");
        int y = archer.getY();
        c.pointerPressed(200, 50); // upper half, right: up
        Game.step(2);
        assertTrue(archer.getY() < y);
        c.pointerReleased(200, 50);
        y = archer.getY();
        Game.step(2);
        assertEquals(y, archer.getY());
        Game.tap(120, 250); // lower half: shoot
        assertEquals(9, Game.num("arrowsRemaining"));

        Game.touchTheArcher(7);
        Game.tap(10, 10); // the panel's home button
        assertEquals(6, c.state);
        // After the home button, a new round is started from the menu before the retry button is
        // tried.
        Game.play();
        Game.touchTheArcher(7);
        Game.tap(20, 300); // the panel's retry button
        assertFalse(c.gameOver);
        assertEquals(10, Game.num("arrowsRemaining"));
    }
}
