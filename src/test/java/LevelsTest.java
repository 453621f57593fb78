/*
 * Checks how levels end and what follows. The sixth balloon on level 1, the bomb on level 5, and
 * eight targets from level 13 on each move play to the next level. After level 15 the next level
 * is drawn from 1 to 14 and allLevelsPlayed is set. It also checks the arrow pickup.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class LevelsTest {
    @Test
    public void theSixthHitEndsLevelOneWithBannerBonusAndRefill() throws Exception {
        final ArcheryCanvas c = Game.play();
        Game.set("balloonHits", Integer.valueOf(5));
        Game.hitBalloon();
        Game.step(1);
        assertEquals(2, c.level);
        // The expected score uses the test's own expression with the nine arrows left after the
        // shot: 2 + (9 - 1) * 2 = 18.
        assertEquals(2 + (9 - 1) * 2, Game.num("score"));
        assertEquals(10, Game.num("arrowsRemaining"));
        assertTrue(Game.flag("levelStarting"));
        assertTrue(Game.stepUntil(() -> !Game.flag("levelStarting"), 40));
        assertTrue(Game.sprites("evilSprites")[0].isVisible());
    }

    @Test
    public void hittingTheBombEndsTheLevel() throws Exception {
        final ArcheryCanvas c = Game.play();
        Game.level(5);
        Game.sprite("bombSprite").setPosition(100, 110);
        Game.press(Canvas.KEY_NUM5);
        assertTrue(Game.stepUntil(() -> c.level == 6, 30));
    }

    @Test
    public void eightTargetsEndLevelThirteenAndAfterFifteenTheLevelIsRandom() throws Exception {
        final ArcheryCanvas c = Game.play();
        Game.level(13);
        Game.set("targetHits", Integer.valueOf(7));
        Game.sprite("eyeSprite").setPosition(100, 100);
        Game.press(Canvas.KEY_NUM5);
        assertTrue(Game.stepUntil(() -> c.level == 14, 10));
        assertTrue(Game.stepUntil(() -> !Game.flag("levelStarting"), 40));
        // Level 14 starts with 13 arrows, not the 10 that level 2 gets.
        assertEquals(13, Game.num("arrowsRemaining"));

        Game.set("targetHits", Integer.valueOf(8));
        Game.step(1);
        assertEquals(15, c.level);
        assertTrue(Game.stepUntil(() -> !Game.flag("levelStarting"), 40));
        Game.set("targetHits", Integer.valueOf(8));
        Game.step(1);
        assertTrue(c.allLevelsPlayed);
        assertTrue(c.level >= 1 && c.level <= 14);
    }

    @Test
    public void thePickupAddsFiveArrows() throws Exception {
        Game.play();
        Game.sprites("arrowCountSprites")[0].setPosition(100, 110);
        Game.press(Canvas.KEY_NUM5);
        Game.step(5);
        // Nine arrows are left after the shot, and the pickup adds five.
        assertEquals(9 + 5, Game.num("arrowsRemaining"));
    }
}
