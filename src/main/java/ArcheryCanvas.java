/*
 * Runs a side-scrolling archery game whose back buffer is drawn a quarter turn onto the real
 * screen. resumeGame schedules a Timer task every 100 ms. updateGame moves the current level's
 * targets and enemies. renderGame tests arrow collisions, finishes levels, plays sprite animations
 * and draws the frame. The key handlers mostly set flags such as movingUp, movingDown and
 * shooting, which renderGame reads on its next frame. The constructor builds all images and
 * sprites, startGame resets per-game state and must run before play, and setupLevel places sprites
 * for the current level. Level, game-over, pause, sound and best-score state are inherited fields
 * shared with the rest of the program.
 */
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.MediaException;
import javax.microedition.rms.RecordStore;

/**
 * Main gameplay screen for the Archery Game Java ME project.
 * 
 * This canvas controls:
 * - Archer movement and shooting
 * - Collision detection
 * - Enemy movement logic
 * - Rendering of all game objects
 * - Level-based animation rules
 * 
 * It extends GameScreen which provides sound, media and rendering utilities.
 */

public final class ArcheryCanvas extends GameScreen {
	
	//Reference to main MIDlet
    private EMidlet midlet;

    // ---------------------- IMAGE OBJECTS ---------------------//
    private Image backgroundImage, archerShootImage, redBalloonImage, scoreImage, balloonTargetImage,
			birdTargetImage, arrowImage, archerImage, bombBlastImage, evilImage, bulletImage, arrowCountImage,
			eyeImage, blastAnimationImage, birdImage, blastedImage, gloveImage, lifeImage, birdAnimationImage,
			birdFrameImage, arrowHudImage, blueMonsterImage, bombImage, dummyBirdImage,
			eyeSecondImage, eyeLabelImage, boxingTargetImage, bulletTargetImage, upArrowImage, downArrowImage;

    // -------------------------- SPRITES ------------------------//
    private Sprite archerSprite, backgroundSprite, eyeSprite,
			blastSprite, lifeSprite, bombSprite, archerIdleSprite, bombBlastSprite;

    // ---------------- ARRAY SPRITES ----------------------//
    private Sprite[] balloonSprites = new Sprite[6],
			eyeSprites = new Sprite[6], birdSprites = new Sprite[6], dummyBirdSprites = new Sprite[6],
			birdAnimSprites = new Sprite[6], birdFrameSprites = new Sprite[6], evilSprites = new Sprite[15],
			blueMonsterSprites = new Sprite[15], bulletSprites = new Sprite[6],
			bulletTargetSprites = new Sprite[2], gloveTargetSprites = new Sprite[2],
			gloveSprites = new Sprite[6], arrowSprites = new Sprite[5],
			blastedSprites = new Sprite[6], arrowCountSprites = new Sprite[2];

    // ---------------- SPEEDS AND COUNTERS -----------------//
    private int scrollSpeed = 8, //vertical scroll speed of targets
			archerSpeed = 10, //archer move
			arrowSpeed = 22, //arrow speed to right
			groundSpeed = 7, //slower horizontal movement
			dropSpeed = 2, //fall speed of the blast effects
			fastFallSpeed = 15, //blue monsters -- fast lane
			slowFallSpeed = 10, //blue monsters -- slow lane
			spacing, targetHits, blastFrames, bestScoreSaved;

    /**
     * Created on the first startGame call only. Later restarts see it non-null and reuse it, so a
     * retry does not schedule a second heartbeat task.
     */
    private Timer heartbeatTimer;

    //Screen metrics
    private int screenWidth2 = getWidth(),
			screenHeight2 = getHeight(),
			score, balloonHits, offscreenY, offscreenX, arrowsRemaining, overFrames;

    /**
     * releasedCount is the number of arrows fired in the current round of five, from 0 to 5;
     * handleGameKey wraps it back to 1 after 5. levelBannerFrames counts banner frames from 0 up
     * to 30.
     */
    private int releasedCount,levelBannerFrames,
		frameCounter = 0, //general frame counter
		shotCounter, //counts arrows fired
		evilLowerY = 160, //lower bound used when bobbing the evil sprites
		evilUpperY = 40, //upper bound used when bobbing the evil sprites
		hiddenX = 220, //position off-screen X
		hiddenY = 160; //position off-screen Y

    /**
     * Shared source of the random offsets in the layouts, the random level chosen once all levels
     * have been played, and the flashing colours of the best-score text.
     */
    private Random random;

    //Control + state flag.
    private boolean movingUp,movingDown,shooting,bombCollected,
			balloonWrapped,soundPending,levelEndPending,initialized,
			shotTaken,
			levelStarting,  //prevent immediate collision after reset
			enemyTouched;   //when an arrow touches an enemy

    /*--- Collision Flags: Track which balloon/target was hit ------*/
    private boolean[]
			balloonHit = new boolean[6], birdHit = new boolean[6],
			evilHit = new boolean[18], arrowReleased = new boolean[5], arrowSpawned = new boolean[5];

    /**
     * Only element 0 is read or changed, by bobEvilSprites. "left" there means the group moves
     * toward smaller y, and "right" means it moves toward larger y.
     */
    private String[] evilDirections = {
			"left", "right", "left", "right", "left", "right"
    };

    //Stores last arrow index for level-end rule
    private int lastArrowIndex;
  
    //stage logic (used for spawning arrows and game progression)
    private int
	        stage,
			stageProgress,
			scoredThisShot,
			scoredThisFrame;

    //Build the entire game screen, load resources and start the game loop
    public ArcheryCanvas(EMidlet midlet) {
        // Kept so that cleanup can destroy and notify the MIDlet.
        this.midlet = midlet;

        // Created before any layout runs, because every layout and setupLevel case that uses
        // random offsets draws from it.
        random = new Random();

        // Load images and sprites
        loadImages();

        // Start the game loop timer
        resumeGame();
    }

    /**
     * Both sounds go through helpers inherited from GameScreen. The names of the files passed in
     * are the only thing this class decides.
     */
    public final void loadResources() {
        playSound("collision.mid");
        playBackgroundMusic("gameover.mid");

    }

 // Reset score, hits, positions, and all gameplay values

    public final void startGame() {
        // Resets every per-game value. It dereferences every sprite built by loadImages, so if an
        // image failed to load, the null sprite makes this throw a NullPointerException. stage
        // starts one above stageProgress because the arrow-exit counting at the end of renderGame
        // only advances while stage is greater than stageProgress.
        scoredThisShot = 0;
        scoredThisFrame = 0;
        stage = 1;
        stageProgress = 0;
        blastFrames = 0;
        bestScoreSaved = 0;
        lastArrowIndex = 0;
        frameCounter = 0;
        shotCounter = 0;
        balloonHits = 0;
        // The horizontal gap used by layoutBulletArc, layoutGloves and the level 15 bullet
        // targets. With screenHeight2 at 320, the first arc target sits at x 400 and the next at
        // 570.
        spacing = 170;
        targetHits = 0;
        movingUp = false;
        movingDown = false;
        shooting = false;
        balloonWrapped = false;
        // newBest and newBestFrames are inherited. Clearing both lets the best-score flash in
        // renderGame happen once in each new game.
        newBest = false;
        levelStarting = false;
        enemyTouched = false;
        shotTaken = false;
        bombCollected = false;
        // gameOver and pausedByUser are inherited flags. renderGame skips all live updates while
        // either is set.
        gameOver = false;
        pausedByUser = false;
        // With initialized false, the next live renderGame frame calls setupLevel for the current
        // level and then sets the flag again.
        initialized = false;
        soundPending = false;
        levelEndPending = false;

        // Reset UI & timing
        overFrames = 0;
        // Recycling thresholds. A sprite that scrolls up to y <= -offscreenY is sent back to y
        // 240. On a 240 by 320 screen, offscreenY is 80 and offscreenX is 60, so the usual
        // threshold is -80.
        offscreenY = screenHeight2 / 4;
        offscreenX = screenWidth2 / 4;
        newBestFrames = 0;
        levelBannerFrames = 0;
        // level is not reset here. A retry after game over replays the level the player was on,
        // not level 1.
        score = 0;
        // With the explicit reset of initialized below, the first renderGame frame runs setupLevel
        // for the current level.
        arrowsRemaining = 10;
        // No arrow of the current round has been fired yet, so the flight loop in renderGame moves
        // none of them until FIRE is pressed.
        releasedCount = 0;

        // Reset all hit flags / arrows
        for (int j1 = 0; j1 < balloonHit.length; j1++)
            balloonHit[j1] = false;

        for (int k1 = 0; k1 < birdHit.length; k1++)
            birdHit[k1] = false;

        // The bound is the evil sprite count of 15. This clears one flag per evil sprite, in an
        // array sized 18.
        for (int l1 = 0; l1 < evilSprites.length; l1++)
            evilHit[l1] = false;

        for (int i2 = 0; i2 < arrowReleased.length; i2++)
            arrowReleased[i2] = false;

        // Every arrow starts out marked as spawned, ready at the archer.
        for (int j2 = 0; j2 < arrowSpawned.length; j2++)
            arrowSpawned[j2] = true;

        // Setup collision rectangles for balloons/eyes
        for (int k2 = 0; k2 < balloonSprites.length; k2++) {

            // Each balloon is hit-tested on a 47 by 27 box from its top-left corner, whatever
            // image a level later gives it. The eye sprites of the same index are parked at (-220,
            // -160), off the buffer.
            balloonSprites[k2].defineCollisionRectangle(0, 0,47,27);
            eyeSprites[k2].setPosition(-hiddenX, -hiddenY);
            balloonSprites[k2].setVisible(false);

            System.out.println("fffffgnhgj");
        }

        // The single eye target also starts off screen. The setupLevel cases that use it move it
        // into view.
        eyeSprite.setPosition(-hiddenX, -hiddenY);

        for (int i3 = 0; i3 < bulletSprites.length; i3++) {
            // The bullet hit box is inset by 2 pixels from the frame corner, a 74 by 25 area.
            bulletSprites[i3].defineCollisionRectangle(2,2,74,25);
            bulletSprites[i3].setVisible(false);
        }

        // Glove targets stay hidden unless level 14 shows them in setupLevel.
        for (int j3 = 0; j3 < gloveTargetSprites.length; j3++)
            gloveTargetSprites[j3].setVisible(false);

        // The two bullet targets use the same inset box as the bullets. They stay hidden until
        // level 15 shows them.
        for (int k3 = 0; k3 < bulletTargetSprites.length; k3++) {
            bulletTargetSprites[k3].defineCollisionRectangle(2,2,74,25);
            bulletTargetSprites[k3].setVisible(false);
        }

        // Evil sprites are hit-tested on a 10 by 27 strip at their top-left corner. Because
        // collidesWith is called with pixel-level checks, only opaque pixels inside that strip
        // count.
        for (int l3 = 0; l3 < evilSprites.length; l3++) {
            evilSprites[l3].defineCollisionRectangle(0, 0, 10, 27);
            evilSprites[l3].setVisible(false);
        }

        // Blue monsters get the same 10 by 27 strip as the evil sprites.
        for (int i4 = 0; i4 < blueMonsterSprites.length; i4++) {
            blueMonsterSprites[i4].defineCollisionRectangle(0, 0, 10, 27);
            blueMonsterSprites[i4].setVisible(false);
        }

        // Arrow hit box from x 40 to 85, 5 pixels tall. Levels 10, 11, 12, 14 and 15 widen it to
        // start at x 20. Resetting it here keeps that wider box from carrying into a restarted
        // game.
        for (int j4 = 0; j4 < arrowSprites.length; j4++)
            arrowSprites[j4].defineCollisionRectangle(40, 0,45,5);

        // Both extra-arrow pickups are parked at negative coordinates but left visible, so they
        // can be hit again once a layout moves them on screen.
        for (int k4 = 0; k4 < arrowCountSprites.length; k4++) {
            arrowCountSprites[k4].setPosition(-screenHeight2,-screenWidth2);
            arrowCountSprites[k4].setVisible(true);
        }

        // Bomb power-up
        bombSprite.defineCollisionRectangle(4,5,28,29);

        // The bomb and its blast are parked off the buffer. The blast is replayed below because
        // its frame returns to 0, and parking it keeps that replay out of view.
        bombSprite.setPosition(-screenHeight2,-screenWidth2);
        bombBlastSprite.setPosition(-screenHeight2,-screenWidth2);

        // Archer initial positions
        archerSprite.setFrame(0);
        // Game y runs along screenWidth2 in the rotated buffer. This centres the archer
        // vertically: with screenWidth2 at 240 and a 60-pixel-tall image, y is 90.
        archerSprite.setPosition(0, screenWidth2 / 2 - archerShootImage.getHeight() / 2);
        // The idle sprite is positioned with the shooting sprite and ends up hidden. renderGame
        // sets its visibility again on every frame.
        archerIdleSprite.setVisible(true);
        archerIdleSprite.setPosition(0, screenWidth2 / 2 - archerShootImage.getHeight() / 2);
        archerIdleSprite.setVisible(false);
        // This formula is the arrow's nocked position, used everywhere an arrow is reloaded. With
        // the archer at (0, 90) and a 250 by 60 sheet, the arrow sits at (0 + 8 - 4, 90 + 30 - 4)
        // = (4, 116).
        arrowSprites[0].setPosition(
                (archerSprite.getX() + archerShootImage.getWidth() / 30) - 4,
                (archerSprite.getY() + archerShootImage.getHeight() / 2) - 4);

        // The background fills the buffer from its top-left corner.
        backgroundSprite.setPosition(0, 0);

        // The null check means the heartbeat task is scheduled only once per canvas, with the
        // inherited heartbeatTicks as its first delay and a 1000 ms period.
        if (heartbeatTimer == null) {
            heartbeatTimer = new Timer();
            // countdownTask is the inherited field that resumeGame also fills. After startGame it
            // holds this heartbeat task, not the game-loop task.
            countdownTask = new HeartbeatTask(this);
            heartbeatTimer.schedule(countdownTask, heartbeatTicks, 1000L);
        }

        // The balloon blast is hidden, but its frame is not reset. renderGame only replays it once
        // a hit sets its frame back to 0.
        blastSprite.setVisible(false);

        // renderGame advances and shows this sprite whenever its frame is below 3. Setting frame 0
        // replays the blast, at the off-screen spot set above.
        bombBlastSprite.setFrame(0);
        bombBlastSprite.setVisible(false);
        bombSprite.setVisible(true);

        // Hide the bird hit-animation frames off screen.
        for (int l4 = 0; l4 < birdFrameSprites.length; l4++) {

            // Bird hit effects start one image size off the top-left corner, so any remaining
            // frames they play stay out of view.
            birdFrameSprites[l4].setPosition(-birdFrameImage.getWidth(),-birdFrameImage.getHeight());

            birdAnimSprites[l4].setPosition(-birdAnimationImage.getWidth(),
                    -birdAnimationImage.getHeight());

            birdFrameSprites[l4].setVisible(false);
            // renderGame plays a bird frame sprite only while its frame is below 2. Frame 0 lets
            // it run again after the next hit.
            birdFrameSprites[l4].setFrame(0);
        }

        // Reset arrows (hide & place them near the archer)
        for (int i5 = 0; i5 < arrowSprites.length; i5++) {

            // All five arrows are hidden and nocked at the archer. The flight loop in renderGame
            // shows an arrow when it starts moving.
            arrowSprites[i5].setVisible(false);
            arrowSprites[i5].setPosition(
                    (archerSprite.getX() + archerShootImage.getWidth() / 30) - 4,
                    (archerSprite.getY() + archerShootImage.getHeight() / 2) - 4);

            arrowSprites[i5].setVisible(false);

        }

        // Move bird/dummy bird sprite off-screen
        for (int j5 = 0; j5 < birdSprites.length; j5++) {

            // Birds and their dummy hit boxes are kept together. Arrows are tested against the
            // dummy, so both must share one position.
            birdSprites[j5].setPosition(-hiddenX, -hiddenY);
            dummyBirdSprites[j5].setPosition(-hiddenX, -hiddenY);

            birdSprites[j5].setVisible(true);
            dummyBirdSprites[j5].setVisible(true);

        }

        // Hide blasted balloon effect sprites
        for (int k5 = 0; k5 < blastedSprites.length; k5++)
            blastedSprites[k5].setVisible(false);


        // Make the eye sprite visible and park it off screen.
        eyeSprite.setVisible(true);
        // The eye stays visible but off screen. setupLevel either moves it into view or hides it
        // per level.
        eyeSprite.setPosition(-hiddenX, -hiddenY);


        // Hide the life/heart sprite (shown only when an arrow hits an enemy).
        lifeSprite.setVisible(false);


        // Prepare any extra per-level images before the real setup runs.
        applyLevelImages();

        for (int l5 = 0; l5 < balloonSprites.length; l5++) {

        }

        // Stop any currently playing sound/music before we begin a new session.
        stopSound();
        // Music and sound are stopped last, after every sprite is reset, so a new session starts
        // silent.
        stopBackgroundMusic();

    }

     // Load all images and build the sprites.
    private void loadImages() {
        // Any failure to create an image or sprite lands in the catch below. Every field not yet
        // assigned then stays null, and later code that uses it will throw.
        try {

            // Paths are resolved from the JAR root, as Image.createImage(String) requires.
            backgroundImage = Image.createImage("/bg.png");
            redBalloonImage = Image.createImage("/redballoon.png");
            evilImage = Image.createImage("/evirR.png");
            blueMonsterImage = Image.createImage("/blueMonster.png");
            archerShootImage = Image.createImage("/archerShootNew.png");
            archerImage = Image.createImage("/archerNew.png");
            arrowImage = Image.createImage("/arrow.png");
            scoreImage = Image.createImage("/score.png");
            Image timeImage = Image.createImage("/time.png");
            bulletImage = Image.createImage("/bullet.png");
            Image bulletTargetImage = Image.createImage("/bullet.png");
            eyeImage = Image.createImage("/eye.png");
            eyeSecondImage = Image.createImage("/eye.png");
            blastAnimationImage = Image.createImage("/blastAnimation.png");
            birdImage = Image.createImage("/birdie.png");
            blastedImage = Image.createImage("/blastedAnimation.png");
            gloveImage = Image.createImage("/boxinGloves.png");
            Image boxingTargetImage = Image.createImage("/boxinGloves.png");
            lifeImage = Image.createImage("/life.png");
            birdAnimationImage = Image.createImage("/birdAnimation.png");
            birdFrameImage = Image.createImage("/bFrame6.png");
            arrowHudImage = Image.createImage("/arrowNum.png");
            arrowCountImage = Image.createImage("/arrowNum.png");
            bombImage = Image.createImage("/bomb.png");
            bombBlastImage = Image.createImage("/bombBlast.png");
            dummyBirdImage = Image.createImage("/dummyBird.png");
            balloonTargetImage = Image.createImage("/targetballon.png");
            birdTargetImage = Image.createImage("/birdTarget.png");
            eyeLabelImage = Image.createImage("/eyeLabel.png");
            // The this prefix is needed because same-named locals declared above shadow these two
            // fields. The fields take the target label images, not the bullet and glove sheets.
            this.boxingTargetImage = Image.createImage("/boxingTarget.png");
            this.bulletTargetImage = Image.createImage("/bulletTarget.png");
            // topBarImage, pauseButtonImage, retryImage and the direction images are inherited
            // fields, also used by code outside this class.
            topBarImage = Image.createImage("/home.png");
            pauseButtonImage = Image.createImage("/play&pause.png");
            retryImage = Image.createImage("/retry.png");
            leftArrowImage = Image.createImage("/left.png");
            rightArrowImage = Image.createImage("/right.png");
			upImage = Image.createImage("/up.png");
			downImage = Image.createImage("/down.png");
			upArrowImage = Image.createImage("/upArrow.png");
			downArrowImage = Image.createImage("/downArrow.png");

            // The archer sheet holds five poses side by side, so each frame is a fifth of the
            // width. renderGame steps through frames 0 to 4 during a shot.
            archerSprite = new Sprite(archerShootImage, (archerShootImage.getWidth() / 5), (archerShootImage.getHeight()));
            // The idle archer sheet has four frames. renderGame advances it on every frame, so it
            // loops.
            archerIdleSprite = new Sprite(archerImage, (archerImage.getWidth() / 4), (archerImage.getHeight()));
            // Both blast sheets have four frames. renderGame plays them from frame 0 and stops
            // showing them once frame 3 is reached.
            blastSprite = new Sprite(blastAnimationImage, (blastAnimationImage.getWidth() / 4), blastAnimationImage.getHeight());
            bombBlastSprite = new Sprite(bombBlastImage, (bombBlastImage.getWidth() / 4), bombBlastImage.getHeight());
            // The top bar, retry and arrow button sprites are built and not kept. Only their
            // images are used later, drawn directly.
            new Sprite(topBarImage);
            // The pause button sheet has two frames side by side. toggleSprite is inherited, and
            // renderGame repositions and paints it.
            toggleSprite = new Sprite(pauseButtonImage, (pauseButtonImage.getWidth() / 2), pauseButtonImage.getHeight());
            new Sprite(retryImage);
            new Sprite(upImage);
            new Sprite(downImage);
            backgroundSprite = new Sprite(backgroundImage);
            eyeSprite = new Sprite(eyeImage);
            lifeSprite = new Sprite(lifeImage);
            bombSprite = new Sprite(bombImage);

            // Five arrows are used in rotation. When the fifth has flown, the first is reloaded.
            for (int i4 = 0; i4 < arrowSprites.length; i4++)
                arrowSprites[i4] = new Sprite(arrowImage);

            // Two extra-arrow pickups share one image. Hitting one adds 5 arrows.
            for (int j4 = 0; j4 < arrowCountSprites.length; j4++)
                arrowCountSprites[j4] = new Sprite(arrowCountImage);

            for (int k4 = 0; k4 < blastedSprites.length; k4++)
                blastedSprites[k4] = new Sprite(blastedImage);

            // Balloons and the small eye sprites are paired by index, so both arrays are filled in
            // one loop of six.
            for (int l4 = 0; l4 < balloonSprites.length; l4++) {
                balloonSprites[l4] = new Sprite(redBalloonImage);
                eyeSprites[l4] = new Sprite(eyeSecondImage);
            }

            // Fifteen blue monsters and fifteen evil sprites. The collision loop in renderGame
            // walks both arrays by the same index.
            for (int i5 = 0; i5 < blueMonsterSprites.length; i5++)
                blueMonsterSprites[i5] = new Sprite(blueMonsterImage);

            for (int j5 = 0; j5 < evilSprites.length; j5++)
                evilSprites[j5] = new Sprite(evilImage);

            // Bullet and glove sheets have two frames each. The sprites built here use half-width
            // frames, and renderGame calls nextFrame to flip between them.
            for (int k5 = 0; k5 < bulletSprites.length; k5++)
                bulletSprites[k5] = new Sprite(bulletImage, (bulletImage.getWidth() / 2), bulletImage.getHeight());

            for (int l5 = 0; l5 < bulletTargetSprites.length; l5++)
                bulletTargetSprites[l5] = new Sprite(bulletImage, (bulletImage.getWidth() / 2), bulletImage.getHeight());

            for (int i6 = 0; i6 < gloveSprites.length; i6++)
                gloveSprites[i6] = new Sprite(gloveImage, (gloveImage.getWidth() / 2), gloveImage.getHeight());

            for (int j6 = 0; j6 < gloveTargetSprites.length; j6++)
                gloveTargetSprites[j6] = new Sprite(gloveImage, (gloveImage.getWidth() / 2), gloveImage.getHeight());

            // Birds animate over four frames. The single-frame dummy bird is the hit box that
            // arrows are tested against.
            for (int k6 = 0; k6 < birdSprites.length; k6++) {
                birdSprites[k6] = new Sprite(birdImage, (birdImage.getWidth() / 4), (birdImage.getHeight()));

                dummyBirdSprites[k6] = new Sprite(dummyBirdImage);
            }

            for (int l6 = 0; l6 < birdSprites.length; l6++) {

                // The hit effects: birdAnimSprites fly off diagonally after a hit, and
                // birdFrameSprites play frames 0 to 2 in place.
                birdAnimSprites[l6] = new Sprite(birdAnimationImage, (birdAnimationImage.getWidth() / 3), (birdAnimationImage
                        .getHeight()));
                birdFrameSprites[l6] = new Sprite(birdFrameImage, (birdFrameImage.getWidth() / 3), (birdFrameImage
                        .getHeight()));

            }

            return;

        } catch (Exception exception) {
            // The stack trace is printed and the method returns normally, so the constructor still
            // goes on to resumeGame.
            exception.printStackTrace();

            System.out.println("failed to load image");
        }
    }

    // Bobs the first eight evil sprites up and down between two limits.
    private void bobEvilSprites() {
        // Moving up: each branch below moves the first eight evil sprites by one pixel. When
        // sprite 0 is below y 160 and sprite 1 is below y 10, both branches run, so the group
        // moves 2 pixels per call. For example, with sprite 1 at y 12 and sprite 0 at 170, sprite
        // 1 ends at 10 and the next call turns the group downward.
        if (evilDirections[0].equals("left")) {

            if (evilSprites[0].getY() > evilLowerY && evilSprites[1].getY() > 10) {
                for (int i = 0; i < 8; i++)
                    evilSprites[i].move(0, -1);
            }
            if (evilSprites[1].getY() > 10) {
                for (int j = 0; j < 8; j++)
                    evilSprites[j].move(0, -1);
            } else {
                evilDirections[0] = "right";
            }

        } else if (evilDirections[0].equals("right")) {
            // Moving down mirrors this: 2 pixels per call while sprite 0 is above y 200 and sprite
            // 1 is above evilUpperY (40), 1 pixel while only the second holds, and then a
            // reversal. The eight sprites always move by the same amount, so their spacing holds.
            if (evilSprites[0].getY() < 200 && evilSprites[1].getY() < evilUpperY) {
                for (int k = 0; k < 8; k++)
                    evilSprites[k].move(0, 1);
            }

            if (evilSprites[1].getY() < evilUpperY) {
                for (int l = 0; l < 8; l++)
                    evilSprites[l].move(0, 1);
            } else {
                evilDirections[0] = "left";
            }
        }
    }

    // Move the horizontal line of balloons and wrap them around when they
    // disappear offscreen so the level always has balloons available.
    private void scrollBalloons() {
        // Balloons slide left by groundSpeed - 3 = 4 pixels per call. Balloon 0 always moves, and
        // balloons 1 to 3 move only once the balloon before them is left of screenHeight2 / 4.
        // After any wrap, all four move together. Balloons 4 and 5 are not moved here.
        balloonSprites[0].move(-(groundSpeed - 3), 0);

        for (int i = 0; i < 3; i++) {
            if (balloonSprites[i].getX() < screenHeight2 / 4 || balloonWrapped) {
                balloonSprites[i + 1].move(-(groundSpeed - 3), 0);
            }
        }

        // Wrap threshold with a 240 by 320 screen: -(60 + 80) = -140. A balloon at or past it
        // jumps to x 320, the right edge of the buffer, and is shown again. balloonWrapped stays
        // set until startGame clears it.
        for (int i = 0; i < 3; i++) {
            if (balloonSprites[i].getX() <= -(offscreenX + screenHeight2 / 4) ) {
                balloonWrapped = true;
                balloonSprites[i].setVisible(true);
                balloonSprites[i].setPosition(screenHeight2, balloonSprites[i].getY());
            }
        }
    }

    // Balloon layout A; also places the extra-arrows pickup next to the first balloon.
    private void layoutBalloonsA() {
        // Used by level 6. Every balloon starts at or below the bottom edge (y >= screenWidth2) so
        // that updateGame can scroll it up into view.
        balloonSprites[0].setPosition(screenHeight2 / 2, screenWidth2
                + redBalloonImage.getHeight());

        balloonSprites[1].setPosition(balloonSprites[0].getX() + redBalloonImage.getWidth(),
                screenWidth2 + redBalloonImage.getHeight());

        // The extra-arrows pickup rides half a screen below balloon 0, shifted right by half its
        // image width.
        arrowCountSprites[0]
                .setPosition(balloonSprites[0].getX() + arrowCountImage.getWidth() / 2,
                        balloonSprites[0].getY() + screenWidth2 / 2);

        arrowCountSprites[0].setVisible(true);

        // abs(nextInt() % 100) gives 0 to 99, so balloon 2's x varies by up to 99 pixels. Its y of
        // four screen heights makes it the last to arrive.
        balloonSprites[2].setPosition(Math.abs(random.nextInt() % 100) + (screenHeight2 / 2),
                screenWidth2 << 2);

        balloonSprites[3].setPosition(screenHeight2 / 2 + (redBalloonImage.getHeight() + redBalloonImage.getHeight() / 2),
                Math.abs(random.nextInt() % 200) + (screenHeight2));

        balloonSprites[4].setPosition((screenHeight2 / 2) + (screenHeight2 / 4)+redBalloonImage.getWidth(),
                Math.abs(random.nextInt() % 50) + (screenHeight2));

        balloonSprites[5].setPosition(balloonSprites[4].getX() + redBalloonImage.getWidth(),
                screenWidth2 + screenHeight2);
    }

    // Balloon layout B, with partly random starting heights.
    private void layoutBalloonsB() {
        // Used by level 5. Balloons 0 to 2 start one, two and three screen heights down. Balloons
        // 3 to 5 get random heights of up to 299, 199 and 99 pixels below their bases.
        balloonSprites[0].setPosition(screenHeight2 / 2 + redBalloonImage.getWidth() / 2,
                screenWidth2 + redBalloonImage.getHeight());

        balloonSprites[1].setPosition(balloonSprites[0].getX(),
                screenWidth2 << 1);

        balloonSprites[2].setPosition(Math.abs(random.nextInt() % 100) + (screenHeight2 / 2),
                screenWidth2 * 3);

        balloonSprites[3].setPosition(screenHeight2 / 2 + (redBalloonImage.getHeight() + redBalloonImage.getHeight() / 2),
                Math.abs(random.nextInt() % 300) + (screenHeight2));

        balloonSprites[4].setPosition(balloonSprites[3].getX() + redBalloonImage.getWidth(),
                Math.abs(random.nextInt() % 200) + (screenHeight2 / 2));

        balloonSprites[5].setPosition(balloonSprites[4].getX() + redBalloonImage.getWidth(),
                Math.abs(random.nextInt() % 100) + (screenWidth2));
    }

    //The eye target plus a few birds are arranged in a special formation.
    private void layoutBirds() {
        // Used by level 8. The eye is placed three quarters of the way across and centred
        // vertically. Birds 0 and 1 are set just left and right of it, and the others are set
        // relative to those.
        eyeSprite.setPosition(screenHeight2 / 4 + screenHeight2 / 2,
                screenWidth2 / 2 - archerShootImage.getHeight() / 2);

        eyeSprite.setVisible(true);

        // Each dummy bird is copied to its bird's position right after the bird moves. Without
        // that, arrows would be tested against the old spot.
        birdSprites[0]
                .setPosition(eyeSprite.getX() - birdImage.getWidth() / 3, eyeSprite.getY());
        dummyBirdSprites[0].setPosition(birdSprites[0].getX(), birdSprites[0].getY());

        birdSprites[1]
                .setPosition(eyeSprite.getX() + eyeImage.getWidth() + birdImage.getWidth() / 8, eyeSprite.getY());
        dummyBirdSprites[1].setPosition(birdSprites[1].getX(), birdSprites[1].getY());

        birdSprites[2].setPosition(screenHeight2 / 2 + (redBalloonImage.getHeight() + redBalloonImage.getHeight() / 2),
                (screenWidth2 / 2) + birdImage.getHeight() / 2);

        dummyBirdSprites[2].setPosition(birdSprites[2].getX(), birdSprites[2].getY());

        birdSprites[3].setPosition(birdSprites[2].getX(), eyeSprite.getY()
                - (birdImage.getHeight() + birdImage.getHeight() / 2));

        dummyBirdSprites[3].setPosition(birdSprites[3].getX(), birdSprites[3].getY());

        // Birds 4 and 5 get small random vertical offsets of 0 to 9 and 0 to 29 pixels. In
        // updateGame, level 8 moves bird 4 up and bird 5 down.
        birdSprites[4].setPosition(birdSprites[1].getX() + redBalloonImage.getWidth() / 2,
                Math.abs(random.nextInt() % 10) + (screenWidth2 / 2));

        dummyBirdSprites[4].setPosition(birdSprites[4].getX(), birdSprites[4].getY());

        birdSprites[5].setPosition(birdSprites[0].getX()
                - (redBalloonImage.getWidth() << 1), Math.abs(random.nextInt() % 30) + (screenWidth2 / 2));
        dummyBirdSprites[5].setPosition(birdSprites[5].getX(), birdSprites[5].getY());
    }

    // The bird rows are spaced so the player has to aim carefully.
    private void layoutBirdRow() {
        // Birds form columns one balloon width apart, starting at mid-buffer. For bird 0, the
        // random term is multiplied by i = 0, so its y is always exactly screenWidth2.
        for (int i = 0; i < birdSprites.length; i++)
            if (i == 0) {

                birdSprites[i].setPosition(screenHeight2 / 2 + redBalloonImage.getWidth() * i,
                        Math.abs(random.nextInt() % 100 * i) + (screenWidth2));
                birdSprites[i].setVisible(true);
                dummyBirdSprites[i].setPosition(birdSprites[i].getX(), birdSprites[i].getY());
            } else {
                // Each later bird starts below the previous one by its own height plus 0 to 99
                // pixels. For example, a previous y of 240, a height of 20 and a random 35 give
                // 295.
                birdSprites[i].setPosition(screenHeight2 / 2 + redBalloonImage.getWidth() * i,
                        birdSprites[i - 1].getY() + birdSprites[i].getHeight()
                                + Math.abs(random.nextInt() % 100));
                birdSprites[i].setVisible(true);

                dummyBirdSprites[i].setPosition(birdSprites[i].getX(), birdSprites[i].getY());
            }
    }

    // The balloons are reset to the balloon image and placed with random offsets.
    private void randomizeBalloons() {
        // The loop bound is the bird count, which equals the balloon count of six. Each balloon
        // gets the plain balloon image as one full-width frame.
        for (int i = 0; i < birdSprites.length; i++) {

            balloonSprites[i].setImage(redBalloonImage, redBalloonImage.getWidth(), redBalloonImage
                    .getHeight());
            balloonSprites[i].setVisible(true);

            // Here % binds before *, so the y offset is abs((nextInt() % 100) * i): 0 for balloon
            // 0 and up to 99 * i pixels below the bottom edge for the others.
            balloonSprites[i].setPosition(Math.abs(random.nextInt() % 100) + (screenHeight2 / 2),
                    Math.abs(random.nextInt() % 100 * i) + (screenWidth2));

            // The pickup is placed at the same spot on every pass, so only its final placement
            // matters.
            arrowCountSprites[0].setPosition(screenHeight2 - (arrowCountImage.getHeight() << 1), screenWidth2
                    + arrowCountImage.getHeight() * 3);

        }
    }

    // Places the bullet targets in a loose row entering from the right.
    private void layoutBulletRow() {
        // The balloon sprites are reused as bullet targets, with the bullet sheet's half-width
        // frames. renderGame's balloon hit and scoring code then applies to them unchanged.
        for (int i = 0; i < bulletSprites.length; i++) {

            balloonSprites[i].setImage(bulletImage, bulletImage.getWidth() / 2, bulletImage
                    .getHeight());
            balloonSprites[i].setVisible(true);


            // Bullet 0's x term is also multiplied by zero, so it enters at x = screenHeight2, the
            // right edge. Each later bullet sits to the right of the previous one by its width
            // plus 0 to 49 pixels, 0 to 59 pixels below half the screen height.
            if (i == 0)
                balloonSprites[i].setPosition(Math.abs(random.nextInt() % 50 * i) + (screenHeight2),
                        Math.abs(random.nextInt() % 60) + (screenWidth2 / 4));
            else
                balloonSprites[i].setPosition(balloonSprites[i - 1].getX()
                        + balloonSprites[i].getWidth() + Math.abs(random.nextInt() % 50), Math.abs(random.nextInt() % 60) + ((screenWidth2 / 2)));

            balloonSprites[i].setVisible(true);
        }
    }

	// Bullets arranged in a fixed pattern; the balloonSprites array is reused
	// for the bullet targets here.
    private void layoutBulletArc() {
        // A fixed arc for level 15. Positions chain from earlier ones: 1 from 0, 4 and 5 from 1,
        // and 2 from 0. Balloons 0 and 1 must be placed before the others read them.
        for (int i = 0; i < bulletSprites.length; i++) {
            balloonSprites[i].setImage(bulletImage, bulletImage.getWidth() / 2, bulletImage.getHeight());
            balloonSprites[i].setVisible(true);
        }

        // With screenHeight2 at 320 and spacing 170, balloon 0 is at x 400, balloon 1 at 570,
        // balloon 4 at 655, and balloons 2 and 5 at 570 and 740.
        balloonSprites[0].setPosition(screenHeight2 + (screenHeight2 / 4), (archerShootImage.getHeight() / 2) + 20);

        balloonSprites[1].setPosition(balloonSprites[0].getX() + spacing, balloonSprites[0].getY() + archerShootImage.getHeight());
        balloonSprites[4].setPosition(balloonSprites[1].getX() + spacing / 2, balloonSprites[1].getY() + archerShootImage.getHeight() / 2);

        balloonSprites[3].setPosition(screenHeight2 + (screenHeight2 / 4), screenWidth2 / 2);
        balloonSprites[2].setPosition(balloonSprites[0].getX() + spacing, screenWidth2 / 2 + 30);
        balloonSprites[5].setPosition(balloonSprites[1].getX() + spacing, screenWidth2 / 2 + 60);
    }


    // The glove targets are packed close together.
    private void layoutGloves() {
        // Same shape as layoutBulletArc, except balloon 1 is pushed a further 30 pixels right. It
        // is used by level 14.
        for (int i = 0; i < bulletSprites.length; i++) {

            balloonSprites[i].setImage(gloveImage, gloveImage.getWidth() / 2, gloveImage.getHeight());
            balloonSprites[i].setVisible(true);
        }

        balloonSprites[0].setPosition(screenHeight2 + (screenHeight2 / 4), (archerShootImage.getHeight() / 2) + 20);

        balloonSprites[1].setPosition(balloonSprites[0].getX() + spacing + 30, balloonSprites[0].getY() + archerShootImage.getHeight());
        balloonSprites[4].setPosition(balloonSprites[1].getX() + spacing / 2, balloonSprites[1].getY() + archerShootImage.getHeight() / 2);

        balloonSprites[3].setPosition(screenHeight2 + (screenHeight2 / 4), screenWidth2 / 2);
        balloonSprites[2].setPosition(balloonSprites[0].getX() + spacing, screenWidth2 / 2 + 30);
        balloonSprites[5].setPosition(balloonSprites[1].getX() + spacing, screenWidth2 / 2 + 60);
    }

	// Glove spawning with a random wandering pattern.
    private void layoutGloveRandom() {
        // Used by levels 7 and 8. The gloves form a diagonal: each one is right of and below the
        // previous glove by its height plus 0 to 49 pixels on each axis.
        for (int i = 0; i < bulletSprites.length; i++) {
            balloonSprites[i].setImage(gloveImage, gloveImage.getWidth() / 2, gloveImage.getHeight());
            balloonSprites[i].setVisible(true);

            if (i == 0)
                balloonSprites[i].setPosition(Math.abs(random.nextInt() % 50 * i) + (screenHeight2), Math.abs(random.nextInt() % 60) + (screenWidth2 / 4));
            else
                balloonSprites[i].setPosition((balloonSprites[i - 1].getX()) + balloonSprites[i].getHeight() + (Math.abs(random.nextInt() % 50)),
                        (balloonSprites[i - 1].getY()) + balloonSprites[i].getHeight()	+ Math.abs(random.nextInt() % 50));

            balloonSprites[i].setVisible(true);
        }
    }

    //Set the target image of the balloon sprites for the current level.
    private void applyLevelImages() {
        // Chooses the target image by level. Every case passes the full image width, giving one
        // frame. Levels 4 and 13 fall to default and keep whatever image the sprites already have.
        // The glove and bullet layouts that setupLevel calls afterwards switch back to half-width
        // frames.
        for (int i = 0; i < balloonSprites.length; i++)
            switch (level) {
                case 1:
                case 2:
                case 3:
                case 5:
                case 6:{
                    balloonSprites[i].setImage(redBalloonImage, redBalloonImage.getWidth(), redBalloonImage.getHeight());
                    balloonSprites[i].setVisible(true);

                break;
                }

                case 7:
                case 8:
                case 14:{
                    balloonSprites[i].setImage(gloveImage, gloveImage.getWidth(), gloveImage.getHeight());
                    balloonSprites[i].setVisible(true);
                    break;
                }

                case 9:
                case 10:
                case 11:
                case 12:
                case 15: {
                    balloonSprites[i].setImage(bulletImage, bulletImage.getWidth(), bulletImage.getHeight());
                    balloonSprites[i].setVisible(true);
                    break;
                }
                
                default:
					break;
            }
    }

    /**
     * Places every sprite for the current level. It runs once on the first frame of each
     * level (initialized false) and then again on each frame of the level banner. Sprites a level
     * does not use are parked at (-hiddenX, -hiddenY) or hidden.
     */
    private void setupLevel() {
        // Images are set first so that layout helpers which change an image afterwards win. With a
        // 240 by 320 screen, "below the bottom edge" in the cases below means y above 240.
        applyLevelImages();
        switch (level) {
            case 1: {
                // Level 1 uses only the balloon row. Evil sprites, birds and blue monsters are
                // parked off screen, and the eye is hidden.
                for (int i = 0; i < evilSprites.length; i++)
                    evilSprites[i].setPosition(-hiddenX, -hiddenY);

                for (int k = 0; k < balloonSprites.length; k++) {
                    // Balloons start in a row from mid-buffer, one balloon width apart and 20
                    // pixels below the bottom edge, so they rise into view.
                    balloonSprites[k].setPosition(screenHeight2 / 2 + redBalloonImage.getWidth() * k, screenWidth2 + 20);
                    balloonSprites[k].setVisible(true);
                }

                for (int l = 0; l < birdSprites.length; l++)
                    birdSprites[l].setPosition(-hiddenX, -hiddenY);

                for (int i1 = 0; i1 < blueMonsterSprites.length; i1++)
                    blueMonsterSprites[i1].setPosition(-hiddenX, -hiddenY);

                eyeSprite.setVisible(false);

                 break;
            }

            case 2: {
                // frameCounter is shared with the enemy-hit timer and level completion in
                // renderGame, so this bump affects both.
                frameCounter++;
                // This branch runs only when setupLevel is reached with initialized still true, as
                // on the random-level path in renderGame. The call after the collision tests
                // always comes with initialized false.
                if (initialized)
                    for (int i2 = 0; i2 < balloonHit.length; i2++)
                        balloonHit[i2] = false;

                for (int j2 = 0; j2 < birdSprites.length; j2++) {
                    birdSprites[j2].setPosition(-hiddenX, -hiddenY);
                    balloonSprites[j2].setVisible(true);
                }

                balloonSprites[0]
                        .setPosition(screenHeight2 / 2 + redBalloonImage.getHeight(), screenWidth2 + redBalloonImage.getHeight());

                balloonSprites[1].setPosition(screenHeight2 / 2 + (redBalloonImage.getHeight() + redBalloonImage.getWidth()), screenWidth2
                        + redBalloonImage.getHeight());

                balloonSprites[2].setPosition(Math.abs(random.nextInt() % 100) + (screenHeight2 / 2), screenWidth2 * 3);

                balloonSprites[3].setPosition(screenHeight2 / 2 + (redBalloonImage.getHeight() + redBalloonImage.getHeight() / 2), screenWidth2 << 1);

                balloonSprites[4].setPosition(balloonSprites[3].getX() + redBalloonImage.getWidth(), screenWidth2 << 1);

                balloonSprites[5].setPosition(balloonSprites[4].getX() + redBalloonImage.getWidth(), screenWidth2 << 1);

                // One evil sprite sits near the bottom and one near the top, with one blue monster
                // beside the lower one. Of these, moveEnemies moves only the blue monster on this
                // level, and bobEvilSprites bobs the evil pair.
                evilSprites[0].setPosition(screenHeight2 / 2 - redBalloonImage.getHeight(), screenWidth2 - 20);
                evilSprites[0].setVisible(true);

                blueMonsterSprites[0].setPosition(screenHeight2 / 2 + redBalloonImage.getWidth() / 2, screenWidth2 - redBalloonImage.getHeight());
                blueMonsterSprites[0].setVisible(true);

                for (int k2 = 1; k2 < blueMonsterSprites.length; k2++)
                    blueMonsterSprites[k2].setVisible(false);

                for (int l2 = 2; l2 < evilSprites.length; l2++)
                    evilSprites[l2].setVisible(false);

                eyeSprite.setVisible(false);

                evilSprites[1].setPosition(screenHeight2 / 2 - redBalloonImage.getHeight(), redBalloonImage.getHeight());
                evilSprites[1].setVisible(true);

                break;
            }

            case 3: {
                // Level 3 doubles level 2: evil sprites 0 and 1 form the left pair and 2 and 3 the
                // right pair, with monsters 0 and 1 below them.
                for (int i2 = 0; i2 < birdSprites.length; i2++)
                    birdSprites[i2].setPosition(-hiddenX, -hiddenY);

                eyeSprite.setVisible(false);

                balloonSprites[0].setPosition(screenHeight2 / 2, screenWidth2
                        + redBalloonImage.getHeight());

                balloonSprites[1].setPosition(balloonSprites[0].getX() + redBalloonImage.getWidth(),
                        screenWidth2 + redBalloonImage.getHeight());

                balloonSprites[2].setPosition(Math.abs(random.nextInt() % 100) + (screenHeight2 / 2),
                        screenWidth2 * 3);

                balloonSprites[3].setPosition(screenHeight2 / 2 + (redBalloonImage.getHeight() + redBalloonImage.getHeight() / 2),
                        screenWidth2 << 1);

                balloonSprites[4].setPosition(balloonSprites[3].getX() + redBalloonImage.getWidth(), screenWidth2 << 1);

                balloonSprites[5].setPosition(screenHeight2 - redBalloonImage.getWidth(), screenWidth2 + (screenWidth2 / 2));

                evilSprites[0].setPosition(screenHeight2 / 2 - redBalloonImage.getHeight(), screenWidth2 - 20);
                evilSprites[2].setPosition(screenHeight2 / 2 + (screenHeight2 / 4), screenWidth2 - 20);

                blueMonsterSprites[0].setPosition(evilSprites[0].getX() + redBalloonImage.getWidth() / 2, screenWidth2 - redBalloonImage.getHeight());
                blueMonsterSprites[1].setPosition(evilSprites[2].getX() + redBalloonImage.getWidth() / 2, screenWidth2 - redBalloonImage.getHeight());
                blueMonsterSprites[1].setVisible(true);

                for (int j3 = 2; j3 < blueMonsterSprites.length; j3++)
                    blueMonsterSprites[j3].setVisible(false);

                for (int k3 = 4; k3 < evilSprites.length; k3++)
                    evilSprites[k3].setVisible(false);

                // Exactly evil sprites 0 to 3 end visible, because the loop above hid those from
                // index 4 up.
                for (int l3 = 0; l3 < 4; l3++)
                    evilSprites[l3].setVisible(true);

                evilSprites[1].setPosition(screenHeight2 / 2 - redBalloonImage.getHeight(), redBalloonImage.getHeight());
                evilSprites[3].setPosition(screenHeight2 / 2 + (screenHeight2 / 4), redBalloonImage.getHeight());

                break;
            }

            case 4: {
                if (initialized)
                    for (int i3 = 0; i3 < balloonHit.length; i3++)
                        balloonHit[i3] = false;

                // Level 4 is a bird level. Balloons are parked, and birds come from layoutBirdRow.
                for (int j3 = 0; j3 < balloonSprites.length; j3++)
                    balloonSprites[j3].setPosition(-hiddenX, -hiddenY);

                for (int k3 = 0; k3 < 3; k3++)
                    blueMonsterSprites[k3].setVisible(true);

                eyeSprite.setVisible(false);

                layoutBirdRow();

                blueMonsterSprites[0].setPosition(screenHeight2 / 2 - redBalloonImage.getHeight(), screenWidth2 - 20);
                blueMonsterSprites[1].setPosition(blueMonsterSprites[0].getX(), blueMonsterSprites[0].getY()
                        - redBalloonImage.getHeight());

                // Together with the loop below, this leaves blue monsters 0 to 3 visible and the
                // rest hidden.
                for (int i4 = 0; i4 < 4; i4++)
                    blueMonsterSprites[i4].setVisible(true);

                blueMonsterSprites[2].setPosition(screenHeight2 / 2 - redBalloonImage.getHeight(), redBalloonImage.getHeight());
                blueMonsterSprites[3].setPosition(blueMonsterSprites[2].getX(), blueMonsterSprites[2].getY()
                        - redBalloonImage.getHeight());

                for (int l5 = 4; l5 < blueMonsterSprites.length; l5++)
                    blueMonsterSprites[l5].setVisible(false);


                for (int i6 = 0; i6 < evilSprites.length; i6++)
                    evilSprites[i6].setVisible(false);

                // The eye is placed three quarters across and three quarters down, so it scrolls
                // up with the birds.
                eyeSprite.setPosition(screenHeight2 / 4 + screenHeight2 / 2, screenWidth2 / 2 + screenWidth2 / 4);
                eyeSprite.setVisible(true);

                arrowCountSprites[0].setVisible(false);

                break;
            }

            case 5: {
                // Clears hit flags and parks birds only when initialized is still true, as on the
                // random-level path.
                if (initialized)
                    for (int i4 = 0; i4 < balloonHit.length; i4++) {

                        balloonHit[i4] = false;
                        birdSprites[i4].setPosition(-hiddenX, -hiddenY);
                    }

                layoutBalloonsB();

                for (int i5 = 0; i5 < 3; i5++)
                    blueMonsterSprites[i5].setVisible(true);

                eyeSprite.setVisible(false);

                evilSprites[0].setPosition(screenHeight2 / 2 - redBalloonImage.getHeight(), screenWidth2 - 20);
                evilSprites[0].setVisible(true);

                // The bomb starts above the top edge. With a 240 by 320 screen, y is -120, already
                // past the -80 threshold, so the first updateGame step on level 5 wraps it to y
                // 240.
                bombSprite.setPosition(screenHeight2 / 2 + (screenHeight2 / 4), -(screenWidth2 / 2));
                bombSprite.setVisible(true);

                blueMonsterSprites[0].setPosition(evilSprites[0].getX() + redBalloonImage.getWidth() / 2, screenWidth2 - redBalloonImage.getHeight());
                blueMonsterSprites[1].setPosition(blueMonsterSprites[0].getX(), blueMonsterSprites[0].getY()
                        + redBalloonImage.getHeight());

                blueMonsterSprites[2].setPosition(screenHeight2 / 2 + (screenHeight2 / 4) + redBalloonImage.getWidth(), screenWidth2 - 30);

                evilSprites[1].setPosition(screenHeight2 / 2 - redBalloonImage.getHeight(), redBalloonImage.getHeight());
                evilSprites[1].setVisible(true);

                for (int l5 = 2; l5 < evilSprites.length; l5++)
                    evilSprites[l5].setPosition(-hiddenX, -hiddenY);

                for (int i6 = 3; i6 < blueMonsterSprites.length; i6++) {
                    blueMonsterSprites[i6].setVisible(false);
                }

                arrowCountSprites[0].setVisible(false);

                break;
            }

            case 6: {
                // Level 6 uses layoutBalloonsA, which also places the extra-arrows pickup. The
                // pickup wraps in updateGame only while evilHit[2] is false.
                for (int i5 = 0; i5 < birdSprites.length; i5++)
                    birdSprites[i5].setPosition(-hiddenX, -hiddenY);

                layoutBalloonsA();

                evilSprites[0].setPosition(screenHeight2 / 2 - redBalloonImage.getHeight(), screenWidth2 - 20);
                evilSprites[2].setPosition(evilSprites[0].getX(), evilSprites[0].getY()
                        - redBalloonImage.getHeight());

                // The bomb's y is taken from evil sprite 4 wherever it currently is, since this
                // case never places that sprite.
                bombSprite.setPosition(screenHeight2 / 2 + (screenHeight2 / 4) + redBalloonImage.getWidth() + bombImage.getWidth() / 2, evilSprites[4].getY() + screenWidth2);

                bombSprite.setVisible(true);

                blueMonsterSprites[0].setPosition(evilSprites[0].getX() + redBalloonImage.getWidth() / 2, screenWidth2 - redBalloonImage.getHeight());

                blueMonsterSprites[1].setPosition(screenHeight2 / 2 + (screenHeight2 / 4) + redBalloonImage.getWidth()
                        + (redBalloonImage.getWidth() / 2), screenWidth2 - redBalloonImage.getHeight());

                for (int j6 = 2; j6 < blueMonsterSprites.length; j6++) {
                    blueMonsterSprites[j6].setVisible(false);
                }

                for (int k6 = 0; k6 < 2; k6++)
                    blueMonsterSprites[k6].setVisible(true);

                evilSprites[1].setPosition(screenHeight2 / 2 - redBalloonImage.getHeight(), redBalloonImage.getHeight());
                evilSprites[3].setPosition(evilSprites[1].getX(), evilSprites[1].getY()
                        - redBalloonImage.getHeight());

                for (int l6 = 4; l6 < evilSprites.length; l6++)
                    evilSprites[l6].setVisible(false);

                for (int i7 = 0; i7 < 4; i7++)
                    evilSprites[i7].setVisible(true);

                break;
            }

            case 7: {
                // Level 7: balloons are parked, birds form a row, and the gloves come from
                // layoutGloveRandom at the end. That helper reuses the balloon sprites, so the
                // parking above is overwritten.
                if (initialized)
                    for (int j5 = 0; j5 < balloonHit.length; j5++)
                        balloonHit[j5] = false;

                for (int k5 = 0; k5 < balloonSprites.length; k5++)
                    balloonSprites[k5].setPosition(-hiddenX, -hiddenY);

                layoutBirdRow();

                // The pickup sits near the right edge, three image heights below the bottom, and
                // rises with the scroll.
                arrowCountSprites[0].setPosition(screenHeight2 - (arrowCountImage.getHeight() << 1),
                        screenWidth2 + arrowCountImage.getHeight() * 3);

                // Blue monsters are stacked in pairs, each one a balloon height above its partner.
                // Pair 4 and 5 is 80 pixels further up.
                blueMonsterSprites[0].setPosition(screenHeight2 / 2 - redBalloonImage.getHeight(), screenWidth2 + 40);
                blueMonsterSprites[1].setPosition(blueMonsterSprites[0].getX(), blueMonsterSprites[0].getY()
                        - redBalloonImage.getHeight());

                blueMonsterSprites[4].setPosition(screenHeight2 / 2 - redBalloonImage.getHeight(), blueMonsterSprites[1].getY()
                        - (redBalloonImage.getHeight() + 80));

                blueMonsterSprites[5].setPosition(blueMonsterSprites[4].getX(), blueMonsterSprites[4].getY()
                        - redBalloonImage.getHeight());

                blueMonsterSprites[2].setPosition(screenHeight2 / 2 - redBalloonImage.getHeight(), redBalloonImage.getHeight());
                blueMonsterSprites[3].setPosition(blueMonsterSprites[2].getX(), blueMonsterSprites[2].getY()
                        - redBalloonImage.getHeight());

                eyeSprite.setPosition(screenHeight2 / 4 + screenHeight2 / 2, screenWidth2 / 2);
                eyeSprite.setVisible(true);

                for (int l7 = 5; l7 < blueMonsterSprites.length; l7++)
                    blueMonsterSprites[l7].setVisible(false);

                // Blue monsters 0 to 4 end visible, because this loop runs after the one that hid
                // 5 and above.
                for (int i8 = 0; i8 < 5; i8++)
                    blueMonsterSprites[i8].setVisible(true);

                for (int j8 = 0; j8 < evilSprites.length; j8++)
                    evilSprites[j8].setVisible(false);

                for (int k8 = 0; k8 < balloonSprites.length; k8++) {
                }

                layoutGloveRandom();

                break;
            }

            case 8: {
                // Level 8 builds the eye-and-birds formation, then gloves from layoutGloveRandom.
                if (initialized)
                    for (int l5 = 0; l5 < balloonHit.length; l5++)
                        balloonHit[l5] = false;

                for (int i6 = 0; i6 < balloonSprites.length; i6++)
                    balloonSprites[i6].setPosition(-hiddenX, -hiddenY);

                layoutBirds();

                // The eye is moved again after layoutBirds, so the birds stay placed around its
                // earlier spot.
                eyeSprite.setPosition(screenHeight2 / 4 + screenHeight2 / 2, screenWidth2 / 2);


                blueMonsterSprites[0].setPosition(screenHeight2 / 2 - redBalloonImage.getHeight(), screenWidth2 - 5);

                blueMonsterSprites[1].setPosition(
                        blueMonsterSprites[0].getX(), blueMonsterSprites[0].getY()
                        - redBalloonImage.getHeight());

                blueMonsterSprites[5].setPosition(
                        screenHeight2 / 2 - redBalloonImage.getHeight(), blueMonsterSprites[1].getY()
                        - redBalloonImage.getHeight());
                // Monster 5 is placed and then hidden here. It also falls in the range that the
                // loops below hide.
                blueMonsterSprites[5].setVisible(false);

                blueMonsterSprites[4].setPosition(
                        screenHeight2 / 2 - redBalloonImage.getHeight(), screenWidth2 / 2);

                blueMonsterSprites[2].setPosition(screenHeight2 / 2 - redBalloonImage.getHeight(), redBalloonImage.getHeight());
                blueMonsterSprites[3].setPosition(blueMonsterSprites[2].getX(), blueMonsterSprites[2].getY()
                        - redBalloonImage.getHeight());

                for (int i8 = 5; i8 < blueMonsterSprites.length; i8++)
                    blueMonsterSprites[i8].setVisible(false);

                for (int j8 = 0; j8 < 5; j8++)
                    blueMonsterSprites[j8].setVisible(true);

                for (int k8 = 0; k8 < evilSprites.length; k8++)
                    evilSprites[k8].setVisible(false);

                layoutGloveRandom();

                break;
            }

            case 9: {
                // Level 9: bird row, eye, extra-arrows pickup, a chain of blue monsters and a row
                // of bullets.
                if (initialized)
                    for (int j6 = 0; j6 < balloonHit.length; j6++)
                        balloonHit[j6] = false;

                for (int k6 = 0; k6 < balloonSprites.length; k6++)
                    balloonSprites[k6].setPosition(-hiddenX, -hiddenY);

                // Monsters 0 to 7 are shown here. The two hides below leave 0, 1 and 4 to 7
                // visible.
                for (int l6 = 0; l6 < 8; l6++)
                    blueMonsterSprites[l6].setVisible(true);

                layoutBirdRow();

                eyeSprite.setPosition(screenHeight2 / 4 + screenHeight2 / 2, screenWidth2 / 2);
                eyeSprite.setVisible(true);

                arrowCountSprites[0].setPosition(screenHeight2 - (arrowCountImage.getHeight() << 1), screenWidth2 + arrowCountImage.getHeight() * 3);

                // Each monster is placed from the previous one's position, so these statements
                // must stay in this order.
                blueMonsterSprites[0].setPosition(screenHeight2 / 2 - redBalloonImage.getHeight(), redBalloonImage.getHeight() / 6);

                blueMonsterSprites[1].setPosition(blueMonsterSprites[0].getX(), blueMonsterSprites[0].getY()
                        + redBalloonImage.getHeight());

                blueMonsterSprites[2].setPosition(blueMonsterSprites[1].getX(), blueMonsterSprites[1].getY()
                        + redBalloonImage.getHeight());

                blueMonsterSprites[2].setVisible(false);

                blueMonsterSprites[3].setPosition(blueMonsterSprites[2].getX(), blueMonsterSprites[2].getY()
                        + redBalloonImage.getHeight());
                blueMonsterSprites[3].setVisible(false);

                blueMonsterSprites[6].setPosition(blueMonsterSprites[3].getX()
                        + blueMonsterImage.getWidth(), blueMonsterSprites[3].getY()
                        + (redBalloonImage.getHeight() / 2));

                blueMonsterSprites[7].setPosition(blueMonsterSprites[6].getX(), blueMonsterSprites[6].getY()
                        + redBalloonImage.getHeight());

                blueMonsterSprites[4].setPosition(blueMonsterSprites[0].getX(), blueMonsterSprites[7].getY()
                        + (redBalloonImage.getHeight() << 1));

                blueMonsterSprites[5].setPosition(blueMonsterSprites[4].getX(), blueMonsterSprites[4].getY()
                        + redBalloonImage.getHeight());

                for (int i7 = 8; i7 < blueMonsterSprites.length; i7++)
                    blueMonsterSprites[i7].setVisible(false);

                for (int j7 = 0; j7 < evilSprites.length; j7++)
                    evilSprites[j7].setVisible(false);

                layoutBulletRow();

                break;
            }

            case 10: {
                // Level 10 turns off all blue monsters and widens the arrow hit box. Evil sprites
                // rise in updateGame and are pinned to y 240 while balloon 5 is hidden.
                if (initialized) {

                    for (int k6 = 0; k6 < balloonHit.length; k6++) {

                        balloonHit[k6] = false;
                        balloonSprites[k6].setPosition(-hiddenX, -hiddenY);
                    }
                }

                for (int l6 = 0; l6 < balloonSprites.length; l6++)
                    balloonSprites[l6].setPosition(-hiddenX, -hiddenY);

                for (int i7 = 0; i7 < blueMonsterSprites.length; i7++)
                    blueMonsterSprites[i7].setVisible(false);

                // The arrow hit box moves forward to start 20 pixels in, 51 wide, from x 20 to 71.
                for (int j7 = 0; j7 < arrowSprites.length; j7++)
                    arrowSprites[j7].defineCollisionRectangle(20, 0, 51, 5);

                eyeSprite.setPosition(screenHeight2 / 4 + screenHeight2 / 2, screenWidth2
                        - (eyeImage.getHeight() << 1));
                eyeSprite.setVisible(true);

                layoutBirdRow();

                evilSprites[0].setPosition(screenHeight2 / 2 - redBalloonImage.getHeight(), screenWidth2 + 30);
                evilSprites[1].setPosition(evilSprites[0].getX(), evilSprites[0].getY()	- redBalloonImage.getHeight());

                // The bomb is placed using evil sprite 4 before that sprite is moved below, and
                // then it is hidden later in this case.
                bombSprite.setPosition(evilSprites[4].getX() + (bombImage.getWidth() / 2), evilSprites[4].getY() + screenWidth2);

                evilSprites[2].setPosition(screenHeight2 / 2 - redBalloonImage.getHeight(), redBalloonImage.getHeight());

                evilSprites[3].setPosition(evilSprites[2].getX(), evilSprites[2].getY() - redBalloonImage.getHeight());

                evilSprites[4].setPosition(evilSprites[3].getX(),
                        evilSprites[2].getY() + redBalloonImage.getHeight() + (redBalloonImage.getHeight() / 2));

                // Evil sprites 0 to 3 end visible. Sprite 4 is placed but hidden.
                for (int k7 = 4; k7 < evilSprites.length; k7++)
                    evilSprites[k7].setVisible(false);

                for (int l7 = 0; l7 < 4; l7++)
                    evilSprites[l7].setVisible(true);

                bombSprite.setVisible(false);

                layoutBulletRow();

                break;
            }

            case 11: {
                if (initialized)
                    for (int i7 = 0; i7 < balloonHit.length; i7++)
                        balloonHit[i7] = false;

                // All evil sprites are shown, then those from index 7 up are hidden, leaving 0 to
                // 6.
                for (int j7 = 0; j7 < evilSprites.length; j7++)
                    evilSprites[j7].setVisible(true);

                for (int k7 = 0; k7 < arrowSprites.length; k7++)
                    arrowSprites[k7].defineCollisionRectangle(20, 0, 51, 5);

                eyeSprite.setPosition(screenHeight2 / 4 + screenHeight2 / 2, screenWidth2
                        - eyeImage.getHeight());
                eyeSprite.setVisible(true);

                layoutBirdRow();

                // Two columns of evil sprites are stacked one balloon height apart. The y values
                // are multiples of the balloon height, so the gaps scale with the image.
                evilSprites[0].setPosition(screenHeight2 / 2 - redBalloonImage.getHeight(), redBalloonImage.getHeight());

                evilSprites[1].setPosition(evilSprites[0].getX(), evilSprites[0].getY()
                        + redBalloonImage.getHeight());

                evilSprites[2].setPosition(evilSprites[1].getX(), evilSprites[1].getY()
                        + redBalloonImage.getHeight());

                evilSprites[3].setPosition(evilSprites[2].getX(), (redBalloonImage.getHeight() * 7)
                        + (redBalloonImage.getHeight() / 2));

                evilSprites[4].setPosition(evilSprites[3].getX(), evilSprites[3].getY()
                        + redBalloonImage.getHeight());

                evilSprites[5].setPosition(screenHeight2 / 2 + (screenHeight2 / 4), (redBalloonImage.getHeight() * 5));

                evilSprites[6].setPosition(evilSprites[5].getX(), (redBalloonImage.getHeight() * 6));

                evilSprites[7].setPosition(evilSprites[5].getX(), (redBalloonImage.getHeight() * 7));

                for (int l7 = 7; l7 < evilSprites.length; l7++)
                    evilSprites[l7].setVisible(false);

                // Blue monsters are parked off screen rather than hidden.
                for (int i8 = 0; i8 < blueMonsterSprites.length; i8++)
                    blueMonsterSprites[i8].setPosition(-hiddenX, -hiddenY);

                layoutBulletRow();

                break;
            }

            case 12: {
                // Level 12 uses ten evil sprites. Sprite 0 is hidden and then shown again by the
                // loop below.
                if (initialized) {
                    for (int i7 = 0; i7 < balloonHit.length; i7++)
                        balloonHit[i7] = false;
                }

                for (int j7 = 0; j7 < arrowSprites.length; j7++)
                    arrowSprites[j7].defineCollisionRectangle(20, 0, 51, 5);

                eyeSprite.setPosition(screenHeight2 / 4 + screenHeight2 / 2, screenWidth2 / 5);
                eyeSprite.setVisible(true);

                layoutBirdRow();

                evilSprites[0].setPosition(screenHeight2 / 2 - redBalloonImage.getHeight(), redBalloonImage.getHeight());
                evilSprites[0].setVisible(false);

                evilSprites[1].setPosition(evilSprites[0].getX(), evilSprites[0].getY()
                        + redBalloonImage.getHeight());

                evilSprites[2].setPosition(evilSprites[0].getX(), evilSprites[1].getY()
                        + redBalloonImage.getHeight());

                evilSprites[3].setPosition(evilSprites[0].getX(), (redBalloonImage.getHeight() * 7)
                        + (redBalloonImage.getHeight() / 2));

                evilSprites[4].setPosition(evilSprites[0].getX(), evilSprites[3].getY()
                        + redBalloonImage.getHeight());

                evilSprites[5].setPosition(evilSprites[0].getX(), evilSprites[4].getY()
                        + redBalloonImage.getHeight());

                evilSprites[6].setPosition(screenHeight2 / 2 + (screenHeight2 / 4), redBalloonImage.getHeight());

                evilSprites[7].setPosition(evilSprites[6].getX(), evilSprites[6].getY()
                        + redBalloonImage.getHeight());

                // Evil sprites 8 and 9 start left of and above the buffer, at (-screenHeight2 / 2,
                // -screenWidth2 / 2 + 5 balloon heights).
                evilSprites[8].setPosition(-(screenHeight2 / 2), -(screenWidth2 / 2) + redBalloonImage.getHeight() * 5);

                evilSprites[9].setPosition(evilSprites[8].getX(), evilSprites[8].getY()
                        + redBalloonImage.getHeight());

                for (int k7 = 0; k7 < 10; k7++)
                    evilSprites[k7].setVisible(true);

                for (int l7 = 10; l7 < evilSprites.length; l7++)
                    evilSprites[l7].setVisible(false);

                for (int i8 = 0; i8 < blueMonsterSprites.length; i8++)
                    blueMonsterSprites[i8].setPosition(-hiddenX, -hiddenY);

                layoutBulletRow();

                break;
            }

            case 13: {
                // Set on every setupLevel call, so the count stays at 13 throughout the banner.
                // renderGame also sets 13 when the banner ends on levels above 12.
                arrowsRemaining = 13;

                // Balloons, bullets and birds are parked first, then randomizeBalloons brings the
                // balloons back with the balloon image.
                for (int i7 = 0; i7 < balloonSprites.length; i7++) {
                    balloonSprites[i7].setPosition(-hiddenX, -hiddenY);
                    bulletSprites[i7].setPosition(-hiddenX, -hiddenY);
                    birdSprites[i7].setPosition(-hiddenX, -hiddenY);
                }

                for (int j7 = 0; j7 < 8; j7++)
                    blueMonsterSprites[j7].setVisible(true);

                randomizeBalloons();

                // All six small eye sprites are stacked on one spot right of the buffer.
                for (int k7 = 0; k7 < 6; k7++)
                    eyeSprites[k7].setPosition(screenHeight2 + (screenHeight2 / 4),	screenWidth2 / 2);

                // The big eye gets a random x of 0 to 99 past mid-buffer. On level 13, eye hits
                // count toward the 8 targets.
                eyeSprite.setPosition(screenHeight2 / 2 + Math.abs(random.nextInt() % 100), screenWidth2 / 5);
                eyeSprite.setVisible(true);

                // Monsters 0 and 1 are placed and hidden. The loop above already showed 0 to 7, so
                // this leaves 2 to 7 visible.
                blueMonsterSprites[0].setPosition(screenHeight2 / 2 - redBalloonImage.getHeight(), redBalloonImage.getHeight() / 6);
                blueMonsterSprites[0].setVisible(false);

                blueMonsterSprites[1].setPosition(blueMonsterSprites[0].getX(), blueMonsterSprites[0].getY()
                        + redBalloonImage.getHeight());

                blueMonsterSprites[1].setVisible(false);

                blueMonsterSprites[2].setPosition(blueMonsterSprites[1].getX(), blueMonsterSprites[1].getY()
                        + redBalloonImage.getHeight());

                blueMonsterSprites[3].setPosition(blueMonsterSprites[2].getX(), blueMonsterSprites[2].getY()
                        + redBalloonImage.getHeight());

                blueMonsterSprites[6].setPosition(blueMonsterSprites[3].getX()
                        + blueMonsterImage.getWidth(), blueMonsterSprites[3].getY()
                        + (redBalloonImage.getHeight() / 2));

                blueMonsterSprites[7].setPosition(blueMonsterSprites[6].getX(), blueMonsterSprites[6].getY()
                        + redBalloonImage.getHeight());

                blueMonsterSprites[4].setPosition(blueMonsterSprites[0].getX(), screenWidth2
                        + (redBalloonImage.getHeight() << 1));

                blueMonsterSprites[5].setPosition(blueMonsterSprites[4].getX(), blueMonsterSprites[4].getY()
                        + redBalloonImage.getHeight());

                for (int l7 = 8; l7 < blueMonsterSprites.length; l7++)
                    blueMonsterSprites[l7].setVisible(false);

                for (int i8 = 0; i8 < evilSprites.length; i8++)
                    evilSprites[i8].setVisible(false);

                break;
            }

            case 14: {
                // Level 14: gloves from layoutGloves plus two separate glove targets. Hits on
                // either add to targetHits.
                if (initialized) {
                    for (int j7 = 0; j7 < balloonHit.length; j7++)
                        balloonHit[j7] = false;
                }

                arrowsRemaining = 13;

                // Shows all 15 evil sprites. The loop from index 9 below leaves 0 to 8 visible.
                for (int k7 = 0; k7 < 15; k7++)
                    evilSprites[k7].setVisible(true);

                for (int l7 = 0; l7 < blueMonsterSprites.length; l7++)
                    blueMonsterSprites[l7].setVisible(false);

                for (int i8 = 0; i8 < arrowSprites.length; i8++)
                    arrowSprites[i8].defineCollisionRectangle(20, 0, 51, 5);

                // Glove target 0 starts at the right edge and target 1 at mid-buffer. updateGame
                // slides both left 4 pixels per call.
                gloveTargetSprites[0].setPosition(screenHeight2, screenWidth2 / 2);

                gloveTargetSprites[1].setPosition(screenHeight2 / 2, screenWidth2 / 2 + (screenWidth2 / 4));
                gloveTargetSprites[0].setVisible(true);

                gloveTargetSprites[1].setVisible(true);

                layoutBirdRow();

                evilSprites[0].setPosition(screenHeight2 / 2 - redBalloonImage.getHeight(), redBalloonImage.getHeight());

                evilSprites[1].setPosition(evilSprites[0].getX(), evilSprites[0].getY()
                        + redBalloonImage.getHeight());

                evilSprites[2].setPosition(evilSprites[0].getX(), evilSprites[1].getY()
                        + redBalloonImage.getHeight());

                evilSprites[3].setPosition(evilSprites[0].getX(), (redBalloonImage.getHeight() * 6)
                        + (redBalloonImage.getHeight() / 2));

                evilSprites[4].setPosition(evilSprites[0].getX(), evilSprites[3].getY()
                        + redBalloonImage.getHeight());

                evilSprites[5].setPosition(screenHeight2 / 2 + (screenHeight2 / 4), redBalloonImage.getHeight() << 1);

                evilSprites[6].setPosition(evilSprites[5].getX(), evilSprites[5].getY()
                        + redBalloonImage.getHeight());

                evilSprites[7].setPosition(evilSprites[5].getX(), (redBalloonImage.getHeight() * 6));

                evilSprites[8].setPosition(evilSprites[5].getX(), evilSprites[7].getY()
                        + redBalloonImage.getHeight());

                evilSprites[9].setPosition(evilSprites[5].getX(), evilSprites[8].getY()
                        + redBalloonImage.getHeight());

                for (int j8 = 9; j8 < evilSprites.length; j8++)
                    evilSprites[j8].setVisible(false);

                layoutGloves();

                break;
            }

            case 15: {
                // Level 15: two bullet targets, the bullet arc and eight evil sprites in two
                // columns.
                if (initialized)
                    for (int k7 = 0; k7 < balloonHit.length; k7++)
                        balloonHit[k7] = false;

                arrowsRemaining = 13;

                for (int l7 = 0; l7 < arrowSprites.length; l7++)
                    arrowSprites[l7].defineCollisionRectangle(20, 0, 51, 5);

                for (int i8 = 0; i8 < blueMonsterSprites.length; i8++)
                    blueMonsterSprites[i8].setVisible(false);

                // With screenHeight2 at 320 and spacing 170, bullet target 0 is at x 330 and
                // target 1 at x 240.
                bulletTargetSprites[0].setPosition(screenHeight2 / 2 + spacing, (screenWidth2 / 2) + 60);

                bulletTargetSprites[1].setPosition(screenHeight2 / 2 + (screenHeight2 / 4), screenWidth2 / 2);

                bulletTargetSprites[1].setVisible(true);
                bulletTargetSprites[0].setVisible(true);

                layoutBirdRow();

                evilSprites[0].setPosition(screenHeight2 / 2 - redBalloonImage.getHeight(), redBalloonImage.getHeight());
                evilSprites[1].setPosition(evilSprites[0].getX(), (redBalloonImage.getHeight() * 3));
                evilSprites[2].setPosition(evilSprites[0].getX(), (redBalloonImage.getHeight() * 8)
                        + (redBalloonImage.getHeight() / 2));

                evilSprites[3].setPosition(evilSprites[0].getX(), evilSprites[2].getY()
                        + redBalloonImage.getHeight());

                evilSprites[4].setPosition(evilSprites[0].getX(), evilSprites[3].getY()
                        + redBalloonImage.getHeight());

                evilSprites[5].setPosition(screenHeight2 / 2 + (screenHeight2 / 4), redBalloonImage.getHeight());

                evilSprites[6].setPosition(evilSprites[5].getX(), evilSprites[5].getY()
                        + redBalloonImage.getHeight());

                evilSprites[7].setPosition(evilSprites[5].getX(), evilSprites[6].getY()
                        + redBalloonImage.getHeight());

                // Evil sprites 0 to 7 end visible and 8 to 14 hidden.
                for (int j8 = 0; j8 < 8; j8++)
                    evilSprites[j8].setVisible(true);

                for (int k8 = 8; k8 < evilSprites.length; k8++)
                    evilSprites[k8].setVisible(false);

                layoutBulletArc();

                break;
            }

            default:
                // Any level outside 1 to 15 places nothing and only prints a marker.
                System.out.println("INVALID");
                break;
        }
    }

    /*
      This routine moves the birds upwards and recycles them to the bottom
      as they leave the play area, keeping the bird section continuous.
      */

    private void moveBirds() {
        // Birds and their dummy hit boxes rise together by scrollSpeed, 8 pixels per call. With
        // offscreenY at 80, a bird at or above y -80 is sent back to y 240.
        for (int i = 0; i < birdSprites.length; i++) {
            birdSprites[i].move(0, -scrollSpeed);
            dummyBirdSprites[i].move(0, -scrollSpeed);

            if (birdSprites[i].getY() <= -offscreenY) {
                birdSprites[i].setPosition(birdSprites[i].getX(), 240);
                dummyBirdSprites[i].setPosition(birdSprites[i].getX(), 240);

            }

            // While a level is starting, birds hidden by earlier hits are shown again.
            if (levelStarting) {
                birdSprites[i].setVisible(true);
                dummyBirdSprites[i].setVisible(true);
            }

            // After a hit, the fly-off sprite drifts 6 pixels left and 6 up on each call.
            if (birdAnimSprites[i].isVisible())
                birdAnimSprites[i].move(-6, -6);
        }
    }


    private void moveEnemies() {

        try {

            // On levels 3 to 5, monsters 0 and 1 rise 15 pixels per call and monster 2 rises 10.
            // Monster 0 wraps to evil sprite 0's x, which keeps it in that sprite's column. The
            // return skips the general case.
            if (level == 3 || level == 4 || level == 5) {
            blueMonsterSprites[1].move(0, -fastFallSpeed);
            blueMonsterSprites[0].move(0, -fastFallSpeed);
            blueMonsterSprites[2].move(0, -slowFallSpeed);

            if (blueMonsterSprites[0].getY() <= -offscreenY)
                blueMonsterSprites[0].setPosition(evilSprites[0].getX(), 240);

            if (blueMonsterSprites[1].getY() <= -offscreenY)
                blueMonsterSprites[1].setPosition(blueMonsterSprites[1].getX(), 240);

            if (blueMonsterSprites[2].getY() <= -offscreenY)
                blueMonsterSprites[2].setPosition(blueMonsterSprites[2].getX(), 240);
            return;
        } else {
            // All other callers move every monster up by 8. With a 240 by 320 screen, they wrap at
            // -(80 + 80) = -160, twice as far past the edge as the birds.
            for (int i = 0; i < blueMonsterSprites.length; i++) {
                blueMonsterSprites[i].move(0, -scrollSpeed);
                if (blueMonsterSprites[i].getY() <= -(offscreenY + screenHeight2 / 4))
                    blueMonsterSprites[i].setPosition(blueMonsterSprites[i].getX(), 240);
            }

          }
        } catch (Exception exception) {
        }
    }

    // All rendering for the gameplay level (sprites, HUD labels, overlays) happens here.


    public final void renderGame(Graphics g) {
        // bufferGraphics is inherited. The rectangle uses getHeight() as width and getWidth() as
        // height, matching the rotated layout.
        bufferGraphics.setColor(0x000000);
        bufferGraphics.fillRect(0, 0, getHeight(), getWidth());

        // A new back buffer is made on every frame, sized height by width, and all game drawing
        // goes into it through g2.
        backImage = Image.createImage(getHeight(), getWidth());
        Graphics g2 = backImage.getGraphics();
		// Any exception in the live-update and drawing block is swallowed. The rest of that block
		// is skipped, but the game-over, pause and final blit steps below still run.
		try {
				//Live gameplay updates (collision, movement, shooting rules)

            if (!gameOver && !pausedByUser){
					try {
                    // Level finished: all targets hit, bomb animation done, or 8 special targets hit. One
                    // frame can count two hits, so the counts may pass 6 and 8.
                    if (((balloonHits >= 6 && level < 13) || blastFrames > 10 || targetHits >= 8) && !gameOver) {

                        // frameCounter is shared with the enemy-hit timer and level 2 setup, so
                        // level completion also bumps it.
                        frameCounter++;

                        // Clearing bombCollected stops blastFrames from counting and stops the
                        // per-frame hiding of enemies.
                        bombCollected = false;

                        // All five arrows are nocked at the archer, hidden and unreleased, so the
                        // new level starts with none in flight.
                        for (int i = 0; i < arrowSprites.length; i++) {
                            arrowSprites[i].setPosition(
                                    (archerSprite.getX() + archerShootImage.getWidth() / 30) - 4,
                                    (archerSprite.getY() + archerShootImage.getHeight() / 2) - 4);
                            arrowSprites[i].setVisible(false);
                            arrowReleased[i] = false;
                        }

                        if (!gameOver) {
                            stage = 1;
                            releasedCount = 0;
                            shooting = false;
                            stageProgress = 0;
                            targetHits = 0;
                            balloonHits = 0;

                            // After level first reaches 15, allLevelsPlayed is set. From then on
                            // each finished level picks a random level from 1 to 14: abs(nextInt()
                            // % 14) gives 0..13, plus 1.
                            if (allLevelsPlayed) {
                                level = Math.abs(random.nextInt() % 14) + 1;
                                // setupLevel is called here with initialized still true, so the
                                // chosen level's hit flags are cleared. The call after the
                                // collision tests then runs it again, because initialized is
                                // cleared below.
                                setupLevel();
                            } else {
                                // Levels are played in order up to 15. Reaching 15 sets
                                // allLevelsPlayed, and each completion after that picks a random
                                // level.
                                level++;

                                if (!allLevelsPlayed) {
                                    if (level == 15) {
                                        allLevelsPlayed = true;
                                    }
                                }
                            }

                            // Bonus of two points for each arrow left beyond one. With 4 arrows
                            // left it adds 6, with 1 it adds 0, and with 0 it subtracts 2.
                            score += (arrowsRemaining - 1) << 1;

                            // Levels 13 to 15 raise this to 13 again in setupLevel.
                            arrowsRemaining = 10;
                            levelBannerFrames = 0;
                            levelStarting = true;
                            // Clearing initialized makes the block after the collision tests call
                            // setupLevel once for the new level.
                            initialized = false;
                        }

                        blastFrames = 0;

                        if (!initialized)
                            for (int i = 0; i < balloonSprites.length; i++)
                                balloonSprites[i].setVisible(true);
                    }

                    if (level > 15)
                        for (int i = 0; i < balloonSprites.length; i++) {
                            balloonSprites[i].setImage(redBalloonImage, redBalloonImage.getWidth(), redBalloonImage.getHeight());
                        }
                } catch (Exception exception1) {
                }

                // Move the archer (and an unfired arrow) while an up/down key is held.
                if (movingUp
                        && archerSprite.getY() > (archerShootImage.getHeight() / 2)) {
                    // The archer and the idle pose move together by archerSpeed, 10 pixels per
                    // frame. Arrow 0 follows only while it is hidden, which means it is still
                    // nocked.
                    archerSprite.move(0, -archerSpeed);
                    archerIdleSprite.move(0, -archerSpeed);

                    if (!arrowSprites[0].isVisible())
                        arrowSprites[0].move(0, -archerSpeed);
                } else if (movingUp && archerSprite.getY() <= 0)
                    movingUp = false;
                else if (movingDown
                        && archerSprite.getY() < (getWidth() / 4)
                        + (getWidth() / 2)) {
                    archerSprite.move(0, archerSpeed);
                    archerIdleSprite.move(0, archerSpeed);

                    if (!arrowSprites[0].isVisible())
                        arrowSprites[0].move(0, archerSpeed);
                } else if (movingDown
                        && archerSprite.getY() >= (getWidth() / 4)
                        + (getWidth() / 2))
                    movingDown = false;


                /** for testing collision with balloons, moving birds and enemies**/
                for (int i = 0; i < arrowSprites.length; i++) {


                    // A hit counts only while the target's x is inside 0 to screenHeight2 - 9, so
                    // targets waiting off the right edge cannot be hit early. Nothing counts
                    // during the level banner.
                    for (int k = 0; k < balloonSprites.length; k++) {
                        if (arrowSprites[i].collidesWith(balloonSprites[k], true)
                                && balloonSprites[k].getX() > 0
                                && balloonSprites[k].getX() < screenHeight2 - 9
                                && !levelStarting && !gameOver) {
                            soundPending = true;
                            // Cleared just before the checks below, so each colliding arrow and
                            // target pair in a frame adds one to the level's count.
                            scoredThisFrame = 0;

                            // Every hit scores 2. Hiding the target stops repeat scoring, because
                            // Sprite.collidesWith returns false when either sprite is invisible.
                            score += 2;

                            switch (level) {
                                case 1:
                                case 2:
                                case 3:
                                case 5:
                                case 6: {
                                    if(level < 7){
                                        if (scoredThisFrame == 0) {
                                            balloonHits++;
                                            scoredThisFrame = 1;
                                        }
                                    }
                                    // The blast restarts at frame 0, a balloon width left of and
                                    // half a balloon height above the hit. renderGame shows it
                                    // until frame 3.
                                    blastSprite.setVisible(false);

                                    balloonSprites[k].setVisible(false);

                                    blastSprite.setFrame(0);
                                    blastSprite.setPosition(balloonSprites[k].getX()
                                            - redBalloonImage.getWidth(), balloonSprites[k]
                                            .getY()
                                            - (redBalloonImage.getHeight() / 2));

                                    // The fallen-balloon sprite appears where the balloon was.
                                    // updateGame then drops it by dropSpeed or by 6 pixels per
                                    // call.
                                    blastedSprites[k].setPosition(balloonSprites[k].getX(), balloonSprites[k].getY());
                                    blastedSprites[k].setVisible(true);

                                    balloonHit[k] = true;

                                    break;
                                }

                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12: {
                                    // On these levels, a hit target is hidden and sent back to the
                                    // right edge, and it counts toward the 8 targets.
                                    balloonSprites[k].setVisible(false);
                                    balloonSprites[k].setPosition(screenHeight2, balloonSprites[i].getY());
                                    balloonHit[k] = true;
                                    gameOver = false;
                                    // These levels also count the hit as a target hit
                                    if (scoredThisFrame == 0) {
                                        targetHits++;
                                        scoredThisFrame = 1;
                                    }
                                    break;
                                }
                                // On level 13, balloon hits score but add to no counter; level 13
                                // progress comes from eye hits.
                                case 13: {
                                    blastSprite.setVisible(false);

                                    balloonSprites[k].setVisible(false);

                                    blastSprite.setFrame(0);
                                    blastSprite.setPosition(balloonSprites[k].getX()
                                            - redBalloonImage.getWidth(), balloonSprites[k]
                                            .getY()
                                            - (redBalloonImage.getHeight() / 2));

                                    blastedSprites[k].setPosition(balloonSprites[k].getX(),
                                            balloonSprites[k].getY());

                                    blastedSprites[k].setVisible(true);

                                    balloonHit[k] = true;

                                    break;
                                }

                                // On levels 14 and 15, a hit adds to targetHits before the target
                                // is hidden and sent to the right edge.
                                case 14:
                                case 15: {
                                    if (scoredThisFrame == 0) {
                                        targetHits++;
                                        scoredThisFrame = 1;
                                    }
                                    balloonSprites[k].setVisible(false);
                                    balloonSprites[k].setPosition(screenHeight2, balloonSprites[i].getY());
                                    balloonHit[k] = true;
                                    break;
                                }
                            }
                        }

                        // The check sits inside the arrow loop, so it runs five times per target
                        // each frame. Only levels 7 to 15 treat contact as fatal; on levels 1 to 6
                        // nothing happens.
                        if (archerSprite.collidesWith(balloonSprites[k], true)
                                || archerIdleSprite.collidesWith(balloonSprites[k], true)
                                || archerSprite.collidesWith(gloveTargetSprites[0], true)
                                || archerIdleSprite.collidesWith(gloveTargetSprites[1], true)
                                || archerSprite.collidesWith(bulletTargetSprites[0], true)
                                || archerIdleSprite.collidesWith(bulletTargetSprites[1], true)) {
                            switch (level) {
                                // On these levels a target touching the archer ends the game
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 13:
                                case 14:
                                case 15:
                                    gameOver = true;
                                    levelEndPending = true;
                                    break;
                            }
                        }
                    }


                    // Evil sprites and blue monsters are walked by the same index, 0 to 14.
                    for (int k = 0; k < evilSprites.length; k++) {
                        // if arrowSprites i touches evilSprites k or blueMonsterSprites k then

                        if (arrowSprites[i].collidesWith(evilSprites[k], true)
                                || (arrowSprites[i].collidesWith(blueMonsterSprites[k], true)) && arrowsRemaining >= 0) {

                            evilHit[k] = true;

                            enemyTouched = true;

                            // An enemy hit costs one arrow, once per shot
                            if ((scoredThisShot == 0) && arrowsRemaining > 0) {

                                arrowsRemaining--;

                                scoredThisShot = 1;

                                stage++;
                            }
                        }


                        // Keep the life indicator on for 100 frames after an enemy hit. The
                        // count rises once a frame, on the first arrow and enemy pair.
                        if (enemyTouched) {
                            // frameCounter rises once per frame, on the first arrow and enemy pair
                            // only. At 101 the flag clears, and the life sprite is painted while
                            // it is set. While no enemy is touched, every pair resets the counter
                            // to 0.
                            if (i == 0 && k == 0)
                                frameCounter++;

                            if (frameCounter > 100) {
                                enemyTouched = false;
                            }
                        } else {
                            frameCounter = 0;
                        }
                    }

                    // if the arrow touches the bomb, hide it and start the bomb blast animation
                    if (arrowSprites[i].collidesWith(bombSprite, true)) {

                        // The blast is shown at one eighth of each axis. bombCollected makes
                        // renderGame hide enemies, targets and pickups each frame and count
                        // blastFrames; at 11 the level ends.
                        bombSprite.setVisible(false);
                        bombBlastSprite.setFrame(0);

                        bombBlastSprite
                                .setPosition(screenHeight2 / 8, screenWidth2 / 8);

                        bombCollected = true;

                    }

                    // if arrow sprite touches arrowcountsprites coordinates
                    // arrowcountsprites are now false, and add 5 more arrows to
                    // arrowsRemaining.
                    for (int j1 = 0; j1 < arrowCountSprites.length; j1++) {
                        // A pickup hit adds 5 arrows and hides the pickup, so it pays once until a
                        // layout shows it again.
                        if (arrowSprites[i].collidesWith(arrowCountSprites[j1], true)) {

                            arrowCountSprites[j1].setVisible(false);

                            arrowsRemaining += 5;
                        }
                    }
                }

				/** for testing collision with birds**/
                for (int j = 0; j < birdSprites.length; j++) {
                    for (int k1 = 0; k1 < arrowSprites.length; k1++) {
                        // Arrows hit the dummy bird, not the animated one. Unlike balloon hits,
                        // this test has no on-screen or banner check.
                        if (arrowSprites[k1].collidesWith(dummyBirdSprites[j], true)
                                && !gameOver) {
                            soundPending = true;

                            score += 2;

                            // On levels 13 to 15, bird hits score but do not count toward level
                            // completion.
                            if (level < 13) {
                                balloonHits++;
                            }

                            // The bird, its dummy and the old frame effect are hidden. The frame
                            // effect restarts at frame 0 where the bird was, and the fly-off
                            // sprite starts there too.
                            birdFrameSprites[j].setVisible(false);
                            dummyBirdSprites[j].setVisible(false);

                            birdSprites[j].setVisible(false);

                            birdFrameSprites[j].setFrame(0);

                            birdFrameSprites[j]
                                    .setPosition(birdSprites[j].getX(), birdSprites[j]
                                            .getY());
                            birdAnimSprites[j].setPosition(
                                    birdSprites[j].getX(), birdSprites[j].getY());

                            birdAnimSprites[j].setVisible(true);

                            balloonHit[j] = true;
                        }
                    }
                }

				// for testing collision with gloves
                for (int i = 0; i < arrowSprites.length; i++) {
                    // Each arrow touching a glove target adds one hit and hides it. Because
                    // collidesWith is false for hidden sprites, the same target cannot count
                    // twice.
                    if (arrowSprites[i].collidesWith(gloveTargetSprites[0], true) && !gameOver) {
                        targetHits++;
                        gloveTargetSprites[0].setVisible(false);

                        balloonHit[0] = true;
                    }

                    if (arrowSprites[i].collidesWith(gloveTargetSprites[1], true)) {
                        targetHits++;

                        gloveTargetSprites[1].setVisible(false);

                        balloonHit[1] = true;
                    }

                    // On any level, touching a glove target ends the game, not just on levels 7 to
                    // 15.
                    if (archerSprite.collidesWith(gloveTargetSprites[1], true)
                            || archerIdleSprite.collidesWith(gloveTargetSprites[1], true)
                            || archerSprite.collidesWith(gloveTargetSprites[0], true)
                            || archerIdleSprite.collidesWith(gloveTargetSprites[0], true)) {
                        gameOver = true;
                        levelEndPending = true;
                    }

                }

				/** for testing collision with bullets**/
                for (int i = 0; i < arrowSprites.length; i++) {
                    // Bullet targets work like glove targets: one hit each, then hidden.
                    if (arrowSprites[i].collidesWith(bulletTargetSprites[0], true)	&& !gameOver) {
                        targetHits++;

                        bulletTargetSprites[0].setVisible(false);

                        balloonHit[0] = true;

                    }
                    if (arrowSprites[i].collidesWith(bulletTargetSprites[1], true)	&& !gameOver) {
                        targetHits++;

                        bulletTargetSprites[1].setVisible(false);

                        balloonHit[1] = true;
                    }

                    // Either archer sprite touching either bullet target ends the game.
                    if (archerSprite.collidesWith(bulletTargetSprites[1], true)	|| archerIdleSprite.collidesWith(bulletTargetSprites[0], true)) {
                        gameOver = true;
                        levelEndPending = true;
                    }
                    if (archerSprite.collidesWith(bulletTargetSprites[0], true)	|| archerIdleSprite.collidesWith(bulletTargetSprites[0], true)) {
                        gameOver = true;
                        levelEndPending = true;
                    }
                }

				/** for testing collision with eyesprite**/
                for (int i = 0; i < arrowSprites.length; i++) {
                    // The eye's hit box is set on every pass to a 17 by 40 area starting 2 pixels
                    // down.
                    eyeSprite.defineCollisionRectangle(0, 2, 17, 40);

                    // The eye counts only while on screen horizontally. On every level it scores 2
                    // and hides.
                    if (arrowSprites[i].collidesWith(eyeSprite, true)
                            && eyeSprite.getX() > 0
                            && eyeSprite.getX() < screenHeight2 - 9
                            && !gameOver) {
                        // Only level 13 counts eye hits toward its 8 targets.
                        if (level == 13) {

                            targetHits++;
                        }

                        soundPending = true;

                        eyeSprite.setVisible(false);

                        score += 2;
                    }
                }



                // This is where a new or restarted level is laid out, after all collision tests,
                // so the tests this frame still saw the old positions.
                if (!initialized) {
                    setupLevel();

                    initialized = true;
                }
                
                // A hit this frame stops background music, then starts or stops the inherited
                // player depending on musicOn. Clearing the flag afterwards makes this run once
                // per hit frame.
                if(soundPending){
					stopBackgroundMusic();

               	 try {

               		if (musicOn) {

               			if (player != null) {
               				player.start();
               			}
               		} else {

               			if (player != null) {

               				player.stop();
               			}

               		}

               	} catch (MediaException mediaError) {

               		mediaError.printStackTrace();

               	} catch (Exception exception) {

               		exception.printStackTrace();
               	}
                	soundPending = false;
                }

                // Set by fatal contacts: stops sound and hands music back to resumeMusic once.
                if (levelEndPending) {
                    
                	stopSound();
                	
                	resumeMusic();
                	
                    levelEndPending = false;
                }

                // Counts frames after a bomb hit. When it passes 10, the next live frame ends the
                // level.
                if (bombCollected)
                	blastFrames++;
            }

			// A level that is just starting clears the game-over flag
            if (levelStarting) {
                gameOver = false;
            }

            // g2 is cleared to black before painting, using the same height-by-width size as the
            // buffer.
            g2.setColor(0x000000);
            g2.fillRect(0, 0, getHeight(), getWidth());

            // Dummy birds are painted before the background, so the background covers them
            // wherever it is opaque.
            for (int i = 0; i < dummyBirdSprites.length; i++) {
                dummyBirdSprites[i].paint(g2);
            }

            if (backgroundSprite != null)
                backgroundSprite.paint(g2);

            if (eyeSprite != null)
                eyeSprite.paint(g2);

            for (int k = 0; k < eyeSprites.length; k++)
                eyeSprites[k].paint(g2);

            if (archerIdleSprite != null)
                archerIdleSprite.paint(g2);

            if (archerSprite != null)
                archerSprite.paint(g2);

            // shotTaken is set during a shot animation. While the archer is still, the idle pose is
            // hidden; any move brings it back.
            if (shotTaken && !movingUp && !movingDown)
                archerIdleSprite.setVisible(false);
            else
                archerIdleSprite.setVisible(true);

            // Sprite.paint draws nothing for an invisible sprite, so hidden sprites can be painted
            // without checks.
            if (bombSprite != null)
                bombSprite.paint(g2);

            for (int j3 = 0; j3 < arrowSprites.length; j3++)
                if (arrowSprites[j3] != null)
                    arrowSprites[j3].paint(g2);

            for (int k3 = 0; k3 < arrowCountSprites.length; k3++)
                if (arrowCountSprites != null)
                    arrowCountSprites[k3].paint(g2);

            // The life marker is only painted while an enemy hit is active.
            if ((lifeSprite != null)) {
                if (enemyTouched) {
                    lifeSprite.setVisible(true);
                    lifeSprite.paint(g2);
                }
            }



            // Each paint is followed by nextFrame, so the two-frame bullet and glove targets
            // flicker between frames on every draw.
            for (int k5 = 0; k5 < bulletTargetSprites.length; k5++) {
                if (bulletTargetSprites[k5] != null)
                    bulletTargetSprites[k5].paint(g2);

                bulletTargetSprites[k5].nextFrame();
            }

            for (int l5 = 0; l5 < gloveTargetSprites.length; l5++) {
                if (gloveTargetSprites[l5] != null)
                    gloveTargetSprites[l5].paint(g2);

                gloveTargetSprites[l5].nextFrame();
            }

            // Balloons advance a frame even when hidden. Single-frame images just stay on frame 0.
            for (int j5 = 0; j5 < balloonSprites.length; j5++) {
                if (balloonSprites[j5] != null)
                    if (balloonSprites[j5].isVisible())
                        balloonSprites[j5].paint(g2);

                balloonSprites[j5].nextFrame();

            }

            for (int k5 = 0; k5 < birdFrameSprites.length; k5++) {

                // The bird hit effect advances while below frame 2, so a hit plays frames 1 and 2
                // and then stops painting.
                if (birdFrameSprites[k5].getFrame() < 2) {
                    birdFrameSprites[k5].nextFrame();
                    birdFrameSprites[k5].setVisible(true);
                    birdFrameSprites[k5].paint(g2);
                }
            }

            for (int j7 = 10; j7 < evilSprites.length; j7++)
                if (evilSprites[j7] != null)
                    evilSprites[j7].paint(g2);

            for (int k7 = 0; k7 < evilSprites.length - 2; k7++)
                if (blueMonsterSprites[k7] != null)
                    blueMonsterSprites[k7].paint(g2);

            for (int i8 = 0; i8 < evilSprites.length; i8++)
                if (evilSprites[i8] != null)
                    evilSprites[i8].paint(g2);

            // While the bomb blast runs, every enemy, target and pickup is hidden each frame. That
            // is what clears the screen before the level ends.
            if (bombCollected) {

                for (int j8 = 0; j8 < evilSprites.length; j8++)
                    if (evilSprites[j8] != null)
                        evilSprites[j8].setVisible(false);

                for (int k8 = 0; k8 < blueMonsterSprites.length; k8++)
                    if (blueMonsterSprites[k8] != null)
                        blueMonsterSprites[k8].setVisible(false);

                for (int l8 = 0; l8 < balloonSprites.length; l8++)
                    if (balloonSprites[l8] != null)
                        balloonSprites[l8].setVisible(false);

                for (int i9 = 0; i9 < arrowCountSprites.length; i9++)
                    if (arrowCountSprites[i9] != null)
                        arrowCountSprites[i9].setVisible(false);
            }

            // Fallen-balloon sprites stay until a level starts, when they are hidden.
            for (int l3 = 0; l3 < blastedSprites.length; l3++) {
                if (blastedSprites[l3] != null) {
                    blastedSprites[l3].paint(g2);
                    if (levelStarting)
                        blastedSprites[l3].setVisible(false);
                }
            }

            // FIRE sets frame 0 and shooting. Each frame then advances one pose until frame 4,
            // which takes four frames. After that the shot pose is hidden and the idle pose
            // returns.
            if (archerSprite != null) {
                if (archerSprite.getFrame() < 4
                        && shooting	&& archerSprite.isVisible()) {
                    archerIdleSprite.setVisible(false);
                    archerSprite.nextFrame();

                    shotTaken = true;

                } else {
                    archerSprite.setVisible(false);
                    archerIdleSprite.setVisible(true);
                }
            }

            // The idle archer loops its four frames continuously.
            if (archerIdleSprite != null)
                archerIdleSprite.nextFrame();

            // The hit blast advances from frame 0 to 3 and then stops drawing until a new hit
            // resets it.
            if (blastSprite != null && blastSprite.getFrame() < 3) {
                blastSprite.nextFrame();
                blastSprite.setVisible(true);
                blastSprite.paint(g2);

            }

            if (bombBlastSprite != null && bombBlastSprite.getFrame() < 3) {
                bombBlastSprite.nextFrame();
                bombBlastSprite.setVisible(true);
                bombBlastSprite.paint(g2);
            }


            // Birds cycle their four flap frames each time they are drawn.
            for (int k4 = 0; k4 < birdSprites.length; k4++) {
                if (birdSprites[k4] != null) {
                    birdSprites[k4].paint(g2);
                    birdSprites[k4].nextFrame();
                }
            }


            // Fly-off effects animate and draw except during a level start, when they are hidden.
            for (int l4 = 0; l4 < birdAnimSprites.length; l4++) {
                if (birdAnimSprites[l4] != null && !levelStarting) {
                    birdAnimSprites[l4].nextFrame();
                    birdAnimSprites[l4].paint(g2);
                } else if (levelStarting)
                    birdAnimSprites[l4].setVisible(false);

            }

            // The banner needs initialized to be true, which the setupLevel block set this frame.
            // Clearing it again makes setupLevel rerun next frame, so targets keep their start
            // positions for all 30 banner frames.
            if (levelStarting && levelBannerFrames >= 0 && levelBannerFrames < 30 && initialized) {
                initialized = false;
                // The background is painted over everything drawn so far, so the banner text
                // stands alone on the plain background.
                backgroundSprite.paint(g2);
                levelBannerFrames++;

                // When the banner ends, the level counters reset: 10 arrows below level 13 and 13
                // arrows from level 13 on.
                if (levelBannerFrames >= 30 && level < 13) {
                    balloonHits = 0;
                    shotCounter = 0;
                    arrowsRemaining = 10;
                } else if (levelBannerFrames >= 30 && level > 12) {
                    balloonHits = 0;
                    shotCounter = 0;
                    arrowsRemaining = 13;
                }

                g2.drawString(texts[18] , screenHeight2 / 2, screenWidth2 / 4, Graphics.HCENTER | Graphics.BASELINE);
            } else
                levelStarting = false;


			/**Moves fired arrows to the right, and reloads the next arrow at the
			 * archer once the previous one has travelled far enough; after the
			 * fifth arrow the first one is reused.
			 * */
            for (int m4 = 0; m4 < arrowSprites.length; m4++) {
                // A fired arrow, one marked released, or one already past a quarter of the width
                // moves right 22 pixels per frame. It stops once its x passes getHeight() plus a
                // twelfth of it plus half an arrow width. With getHeight() at 320 and a 30-pixel
                // arrow, that limit is 361.
                if ((releasedCount > m4
                        || arrowReleased[m4] || arrowSprites[m4].getX() > screenHeight2 / 4)
                        && !pausedByUser
                        && arrowSprites[m4].getX() < (getHeight()
                        + getHeight() / 12 + arrowSprites[4]
                        .getWidth() / 2)) {
                    arrowSprites[m4].move(arrowSpeed, 0);
                    arrowSprites[m4].setVisible(true);
                }
            }

            // Once the newest arrow n has flown to x 100 (five steps of 22 from x 4), arrow n + 1
            // is nocked at the archer and shooting is cleared, which allows the next FIRE.
            for (int n4 = 0; n4 < arrowSprites.length - 1; n4++) {
                if (arrowSprites[n4].getX() >= 100	&& (releasedCount == n4 + 1)) {
                    arrowSprites[n4 + 1].setPosition(
                            (archerSprite.getX() + archerShootImage.getWidth() / 30) - 4,
                            (archerSprite.getY() + archerShootImage.getHeight() / 2) - 4);

                    lastArrowIndex = releasedCount;

                    shooting = false;
                    arrowSprites[n4 + 1].setVisible(false);
                    arrowReleased[n4 + 1] = true;
                    arrowSpawned[n4 + 1] = true;
                }

                // When arrow n leaves the buffer, the next arrow's release mark is cleared.
                if (arrowSprites[n4].getX() > screenHeight2) {
                    arrowReleased[n4 + 1] = false;
                }
            }

            // Arrow 4 plays the role of the arrow before arrow 0, closing the cycle of five.
            if (arrowSprites[4].getX() > screenHeight2) {
                arrowReleased[0] = false;
            }

            // After the fifth shot, arrow 0 is nocked again in the same way, and lastArrowIndex
            // returns to 0.
            if (arrowSprites[4].getX() >= 100 && (releasedCount == 5)) {
                arrowSprites[0].setPosition(
                        (archerSprite.getX() + archerShootImage.getWidth() / 30) - 4,
                        (archerSprite.getY() + archerShootImage.getHeight() / 2) - 4);

                lastArrowIndex = 0;
                arrowSprites[0].setVisible(false);
                arrowReleased[0] = true;
                shooting = false;
                arrowSpawned[0] = true;
            }




			// Pause/play button
            if (!gameOver && !pauseMenuShown) {
                // The pause button sits in the bottom-right corner of the buffer, one button
                // height from each edge. It is moved only while not paused, but is painted
                // whenever the game is running.
                if (toggleSprite != null && !pausedByUser) {
                    toggleSprite.setPosition(screenHeight2 - pauseButtonImage.getHeight(),
                            screenWidth2 - pauseButtonImage.getHeight());
                }
                toggleSprite.paint(g2);
            }

            // HUD
            g2.setColor(0x000000);

            // The HUD is drawn last, so it sits above all sprites.
            g2.drawImage(upArrowImage, 2, arrowHudImage.getHeight() + 4, Graphics.TOP | Graphics.LEFT);

            g2.drawImage(downArrowImage, 2, screenWidth2, Graphics.BOTTOM | Graphics.LEFT);

            g2.drawImage(arrowHudImage, 2, 2, Graphics.TOP | Graphics.LEFT);
            g2.drawString(" : ",	arrowHudImage.getWidth() + 4,
            		arrowHudImage.getHeight() / 4, Graphics.TOP | Graphics.LEFT);
            // The arrow count is drawn as text beside the arrow icon, a quarter of the icon's
            // height down.
            g2.drawString(" " + arrowsRemaining,
            		arrowHudImage.getWidth() + 8,
            		arrowHudImage.getHeight() / 4, Graphics.TOP | Graphics.LEFT);

            g2.drawImage(scoreImage, screenWidth2 / 2 + arrowImage.getWidth() / 2 - 10,
            		arrowImage.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
            g2.drawString(": " + score, screenWidth2 / 2	+ arrowImage.getWidth() / 2 + 10,
            		arrowImage.getHeight() / 2, Graphics.TOP | Graphics.LEFT);

			//balloon levels show the balloon target icon
            if (level <= 6 && level != 4)
                g2.drawImage(balloonTargetImage, screenHeight2
                        - (42 + scoreImage.getWidth() / 2), 4, Graphics.TOP | Graphics.RIGHT);

			//bird levels show the bird target icon
            else if ((level > 6 && level < 13)
                    || level == 4)
                g2.drawImage(birdTargetImage, screenHeight2
                		- ((scoreImage.getWidth() << 1) + scoreImage
                				.getWidth() / 2), 4, Graphics.TOP | Graphics.RIGHT);

            else if (level == 13) {
                g2.drawImage(eyeLabelImage, screenHeight2
                        - ((scoreImage.getWidth() << 1) + scoreImage
                        .getWidth() / 2), 4, Graphics.TOP | Graphics.RIGHT);
                g2.drawString(" " + targetHits, screenHeight2
                                - (scoreImage.getWidth() + 8), arrowImage.getHeight() / 2 + 2,
                        Graphics.TOP | Graphics.RIGHT);
                g2.drawString("/8", screenHeight2 - scoreImage.getWidth() / 2, arrowImage.getHeight() / 2 + 2,
                		Graphics.TOP | Graphics.RIGHT);
            } else if (level == 14) {
                g2.drawImage(boxingTargetImage, screenHeight2
                        - ((scoreImage.getWidth() << 1) + scoreImage
                        .getWidth() / 2), 4, Graphics.TOP | Graphics.RIGHT);
                g2.drawString(" " + targetHits, screenHeight2
                                - (scoreImage.getWidth() + 8), arrowImage.getHeight() / 2 + 2,
                        Graphics.TOP | Graphics.RIGHT);
                g2.drawString("/8", screenHeight2 - scoreImage.getWidth() / 2, arrowImage.getHeight() / 2 + 2,
                		Graphics.TOP | Graphics.RIGHT);
            } else if (level == 15) {
                g2.drawImage(bulletTargetImage, screenHeight2
                                - ((scoreImage.getWidth() << 1) + scoreImage
                                .getWidth() / 2), 8,
                        Graphics.TOP | Graphics.RIGHT);
                g2.drawString(" " + targetHits, screenHeight2
                                - (scoreImage.getWidth() + 8), arrowImage.getHeight() / 2 + 2,
                        Graphics.TOP | Graphics.RIGHT);

                g2.drawString("/8", screenHeight2 - scoreImage.getWidth() / 2,
                		arrowImage.getHeight() / 2 + 2, Graphics.TOP | Graphics.RIGHT);
            }

            g2.drawString(":", screenHeight2
                            - ((scoreImage.getWidth() << 1) + 4), arrowImage.getHeight() / 2 + 2,
                    Graphics.TOP | Graphics.RIGHT);

            // Below level 13 progress shows as hits out of 6. Levels 13 to 15 draw hits out of 8
            // in their own branches above.
            if (level < 13) {
                g2.drawString(" " + balloonHits, screenHeight2
                                - (scoreImage.getWidth() + 8), arrowImage.getHeight() / 2 + 2,
                        Graphics.TOP | Graphics.RIGHT);

                g2.drawString("/6", screenHeight2 - scoreImage.getWidth()
                                / 2, arrowImage.getHeight() / 2 + 2,
                        Graphics.TOP | Graphics.RIGHT);
            }

        } catch (Exception exception) {

        }

        // The game-over screen is composed in a separate image and copied into g2. It is drawn
        // after the HUD, so it covers it.
        if (gameOver){
				// The best score is saved only once per game over; bestScoreSaved is cleared again
				// by startGame.
				if (bestScoreSaved == 0) {
	                /**The best score is stored once per game over**/
					saveBestScore();
					bestScoreSaved=1;
				}

            Image textImage = Image.createImage(getHeight(), getWidth());
            Graphics textGraphics = textImage.getGraphics();

            try {
                textGraphics.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);

                textGraphics.setColor(0x000000);
				
                textGraphics.setFont(baseFont);
                // ox is the horizontal centre used for all game-over text lines.
                int ox = screenWidth2 / 2 + screenWidth2 / 6;
                //Game over texts
                textGraphics.drawString(texts[9], ox, screenHeight2 / 4, Graphics.HCENTER | Graphics.BASELINE);

                textGraphics.drawString(texts[2] + " "+ score, ox, screenHeight2 / 3, Graphics.HCENTER | Graphics.BASELINE);

                textGraphics.drawString(texts[3] + " : "	+ bestScore, ox, screenHeight2 / 2 - 25, Graphics.HCENTER | Graphics.BASELINE);
                

                // The retry image is anchored at the bottom-right corner and the top bar image at
                // the bottom-left corner.
                textGraphics.drawImage(retryImage, (screenHeight2), (screenWidth2 - 1), Graphics.RIGHT | Graphics.BOTTOM);

                textGraphics.drawImage(topBarImage, 0, screenWidth2, Graphics.LEFT | Graphics.BOTTOM);

                // The copy uses TRANS_NONE, because g2 is itself rotated later as part of
                // backImage.
                g2.drawRegion(textImage, 0, 0, getHeight(), getWidth(), Sprite.TRANS_NONE, 0, 0, Graphics.TOP | Graphics.LEFT);

            } catch (Exception exception) {

            }

            // Counts game-over frames. handleGameKey ignores restart keys until this passes 10, so
            // a fire key still held does not restart at once.
            overFrames++;
        }


        // newBest is set once per game, when the run beats a non-zero stored best. The "best score"
        // text then flashes in random colours for 50 frames; each channel is abs(nextInt() % 255),
        // giving 0..254.
        if (score > bestScore && bestScore != 0 && !newBest) {
            newBest = true;
        }

        if (newBest && newBestFrames >= 0 && newBestFrames < 50 && !gameOver

                && !pausedByUser) {
            newBestFrames++;

            g2.setFont(baseFont);
            g2.setColor(Math.abs(random.nextInt() % 255), Math.abs(random
                    .nextInt() % 255), Math.abs(random.nextInt() % 255));

            g2.drawString(texts[3], screenHeight2 / 2, screenWidth2 / 2, Graphics.HCENTER | Graphics.BASELINE);
        }

        // The pause screen and the exit screen are inherited drawing routines. The exit screen
        // takes priority once its menu flag is set.
        if (pausedByUser && paused && !pauseMenuShown) {
            drawPauseScreen(g2);
        } else if (pauseMenuShown) {
            drawExitScreen(g2);
            
        }

        // bestScore tracks the best seen so far, so it is at least the current run's score.
        if (bestScore < score)
            bestScore = score;

        // Count arrows that left the screen; when the arrows run out the game ends.
        if (!gameOver) {

            // Counts arrows leaving the screen in order: arrow 0 at progress 0 or 5, arrow 1 at 1
            // or 6, and so on, across two rounds of five. Each step needs stage above
            // stageProgress. Starting from stage 1 and progress 0, ten exits give stage 11.
            if (arrowSprites[0].getX() > getHeight() 
                    && stage > stageProgress
                    && (stageProgress == 0 || stageProgress == 5)) {
                stageProgress += 1;
                stage += 1;
            }

            if (arrowSprites[1].getX() > getHeight() 
                    && stage > stageProgress
                    && (stageProgress == 1 || stageProgress == 6)) {
                stageProgress += 1;
                stage += 1;
            }

            if (arrowSprites[2].getX() > getHeight()
                    && stage > stageProgress
                    && (stageProgress == 2 || stageProgress == 7)) {
                stageProgress += 1;
                stage += 1;
            }

            if (arrowSprites[3].getX() > getHeight() 
                    && stage > stageProgress
                    && (stageProgress == 3 || stageProgress == 8)) {
                stageProgress += 1;
                stage += 1;
            }

            if (arrowSprites[4].getX() > getHeight() 
                    && stage > stageProgress
                    && (stageProgress == 4 || stageProgress == 9)) {
                stageProgress += 1;
                stage += 1;

                // After the last arrow of the second round leaves, with stage above 10 and no
                // arrows left, the game ends, unless a bomb blast or a level start is under way.
                if (!gameOver
                        && !bombCollected 
                        && !levelStarting
                        && stage > 10 && arrowsRemaining <= 0) {
                    gameOver = true;

                    stopSound();
                    resumeMusic();
                }

            }

            // Below level 13, the game also ends when the last nocked arrow sits exactly at x 10
            // under the same stage and arrow conditions.
            if (level < 13) {
                if (arrowSprites[lastArrowIndex].getX() == 10 && !gameOver

                        && !bombCollected && !levelStarting && stage > 10
                        && arrowsRemaining <= 0) {
                    gameOver = true;

                    stopBackgroundMusic();
                    resumeMusic();
                }
            } else {
                System.out.println(arrowSprites[lastArrowIndex].getX()
                        + "              sdfgsxdgsdgdsgdsfdsfdsfdsfdsfdsfbdgsdgdfgdfg          "
                        + lastArrowIndex);

                // From level 13 on, the previous arrow must also have left the screen. When the
                // last index is 0, arrow 4 plays the previous arrow.
                if (lastArrowIndex > 0) {
                    if (arrowSprites[lastArrowIndex - 1].getX() > getHeight()
                            && arrowSprites[lastArrowIndex].getX() == 10
                            && !gameOver

                            && !bombCollected && !levelStarting
                            && stage > 10 && arrowsRemaining <= 0) {
                        gameOver = true;

                        stopBackgroundMusic();
                        resumeMusic();
                    }
                } else {
                    if (arrowSprites[4].getX() > getHeight() && !gameOver
                            && !bombCollected && !levelStarting
                            && stage > 10 && arrowsRemaining <= 0) {
                        gameOver = true;

                        stopBackgroundMusic();
                        resumeMusic();
                    }
                }
            }
        }

        // The back buffer is built getHeight() wide and getWidth() tall, and TRANS_ROT90
        // turns it a quarter turn onto the real screen. That is why game "x"
        // positions are measured against screenHeight2 and game "y" positions against screenWidth2
        // throughout this class.
        g.drawRegion(backImage, 0, 0, getHeight(), getWidth(), Sprite.TRANS_ROT90, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    /** Stores the best score in the "BestScore" record store. */
	
    public final void saveBestScore() {
        // The in-memory best is raised to the current score first, so the value written is never
        // below this run's score.
        if (bestScore < score)
            bestScore = score;

        //Reads the stored best score
        scoreStore.openStore("BestScore");

        // Only the first record is read. Integer.parseInt throws NumberFormatException if its text
        // is not a decimal integer, and nothing here catches it.
        scoreEntries = scoreStore.readRecords();

        scoreStore.closeStore();

        int storedBest = 0;

        if (scoreEntries.size() > 0)
            storedBest = Integer.parseInt(scoreEntries.elementAt(0).toString());

        // If the store had records, it is deleted so that the rewrite below leaves exactly one
        // record.
        if (scoreEntries.size() > 0) {

            // listRecordStores returns null when this MIDlet suite owns no record stores, so the
            // delete is attempted only when some store exists.
            if (RecordStore.listRecordStores() != null) {

                try {
                	RecordStore.deleteRecordStore("BestScore");

                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            scoreEntries.removeAllElements();

        }

        // The larger of the stored and in-memory best wins. For example, stored 120 and score 90
        // write 120, while stored 80 and score 90 write 90.
        if (bestScore < storedBest)
            bestScore = storedBest;

        scoreStore.openStore("BestScore");

        // The best is written as the decimal digits of bestScore, read back by initGame and
        // saveBestScore with Integer.parseInt.
        byte[] bytes = String.valueOf(bestScore).getBytes();
        try {
            // recordStore is the open RecordStore inside the inherited scoreStore helper. A failed
            // write is only printed, and the store is still closed below.
            scoreStore.recordStore.addRecord(bytes, 0, bytes.length);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        scoreStore.closeStore();
    }

    /**
     * Loads the stored best into bestScore. The cache is emptied first so that old entries cannot
     * be read back.
     */
    public final void initGame() {
        //Clear the cached entries
        if (scoreEntries.size() > 0)
            scoreEntries.removeAllElements();

        //Read all items inside the record store
        scoreStore.openStore("BestScore");

        scoreEntries = scoreStore.readRecords();

        scoreStore.closeStore();

        // With an empty store, bestScore keeps its current value.
        if (scoreEntries.size() > 0)
            bestScore = Integer.parseInt(scoreEntries.elementAt(0).toString());
    }

    public final void resumeGame() {
        // The null check keeps repeated resume calls from stacking game-loop timers. The task
        // starts after the inherited pendingUpdate delay and repeats every 100 ms.
        if (timer == null) {
            timer = new Timer();
            //Schedule the game loop task every 100 ms
            countdownTask = new IdleCounterTask(this);
            timer.schedule(countdownTask, pendingUpdate, 100L);
        }
    }

    public final void pauseGame() {
        if (timer != null) {
            // A cancelled java.util.Timer cannot be scheduled again, so the field is nulled and
            // resumeGame builds a new one.
            timer.cancel();
            timer = null;
        }
    }

	/**
	Handles a key press: firing, moving the archer, and restarting or leaving after game over.
	The screen is drawn rotated, so RIGHT/6 moves the archer up and LEFT/4 moves it down.
	**/

    public final void handleGameKey(int keyCode) {
        // Mapping to game actions lets both the directional keys and the number keys work.
        int gameAction = getGameAction(keyCode);

        if (!pausedByUser && !gameOver && !levelStarting) {
            // A shot needs arrows left and no shot in progress. shooting is cleared only when the
            // arrow has flown 100 pixels, which sets the firing rate.
            if (arrowsRemaining > 0 && !shooting && (gameAction == Canvas.FIRE || keyCode == KEY_NUM5)) {
                shotCounter++;
                scoredThisShot = 0;

                archerIdleSprite.setVisible(false);

                archerSprite.setVisible(true);

                archerSprite.setFrame(0);

                shooting = true;
                // Firing cancels any movement, so the archer stands still for the shot animation.
                movingUp = false;
                movingDown = false;
                // Counts shots within the round of five. On the sixth press the count drops to 0
                // and the inner test, now always true, makes it 1, so arrow 0 is fired again;
                // either way one arrow is spent.
                if (releasedCount < 5) {
                    releasedCount++;
                    arrowsRemaining--;

                } else {
                    releasedCount = 0;

                    if (releasedCount < 5) {
                        releasedCount++;

                        arrowsRemaining--;

                    }
                }
            }

            if (gameAction == Canvas.RIGHT || keyCode == KEY_NUM6) {
                // A new direction is taken only when neither direction flag is set, so holding one
                // key and pressing the other does not reverse the archer mid-move. Clearing
                // shotTaken lets the idle sprite show again.
                if (!movingUp && !movingDown) {
                    shotTaken = false;
                    movingUp = true;
                    System.out.println(".........isUp   " + movingUp);
                }
            } else if (gameAction == Canvas.LEFT || keyCode == KEY_NUM4) {
                if (!movingDown && !movingUp) {
                    shotTaken = false;
                    movingDown = true;
                    System.out.println(".........isDown   " + movingDown);
                }
            }

        } else if (gameOver) {
            // After game over, FIRE or 5 restarts with startGame once more than 10 game-over
            // frames have passed, and # returns to the menu state.
            if (overFrames > 10) {
                if ((keyCode == KEY_NUM5) || (gameAction == Canvas.FIRE)) {
                    gameOver = false;
                    pausedByUser = false;
                    paused = false;
                    stopSound();
                    System.out.println("............levelllllll" + level);
                    startGame();
                } else if (keyCode == KEY_POUND) {
                    // The game loop is paused and sound stopped only if the inherited state was
                    // play.
                    if (state == MENU_STATE_PLAY) {
                        pauseGame();
                        stopSound();
                    }

                    state = MENU_STATE_MENU;
                }
            }
        }
    }

    public final void handleKeyRepeat(int keyCode) {
    }

    /** Invoked when a key was released*/
    public final void handleKeyRelease(int keyCode) {
        // Releasing a direction key clears its flag, which stops the archer on the next frame.
        int gameAction = getGameAction(keyCode);

        if (gameAction == Canvas.RIGHT || keyCode == KEY_NUM6) {
            movingUp = false;
        } else if (gameAction == Canvas.LEFT || keyCode == KEY_NUM4) {
            movingDown = false;
        }
        
    }

    /** Destroys and exits the MIDlet. */
    public final void cleanup() {
        // destroyApp is called with false, which lets the MIDlet refuse. Any exception is printed,
        // and notifyDestroyed runs regardless.
        try {
            midlet.destroyApp(false);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        midlet.notifyDestroyed();

    }

    /** Per-tick movement of the current level's sprites. */
    public final void updateGame() {
        // Moves the current level's sprites one step. Any exception ends this step quietly,
        // leaving the rest of the level's moves undone until the next call.
        try {

            switch (level) {
                case 1: {
                    // Level 1: balloons rise 8 pixels. If any balloon is at or above y
                    // -offscreenY, balloon j goes back to its slot in the starting row, so the
                    // whole row respawns together.
                    for (int j = 0; j < balloonSprites.length; j++) {
                        balloonSprites[j].move(0, -scrollSpeed);

                        for (int k = 0; k < balloonSprites.length; k++) {
                            if (balloonSprites[k].getY() <= -offscreenY) {
                                balloonSprites[j].setPosition(screenHeight2 / 2 + redBalloonImage.getWidth() * j, screenWidth2 + 20);
                            }

                          // This sits inside the inner loop of six, so a visible fallen balloon
                          // drops 6 x dropSpeed = 12 pixels per call.
                          if (blastedSprites[j].isVisible()) {
                              blastedSprites[j].move(0, dropSpeed);
                          }
                        }
                    }


                    break;
                }

                case 2: {
                    // Level 2: balloons rise and each wraps alone to y 240. Fallen balloons drop 6
                    // pixels per call.
                    for (int i = 0; i < balloonSprites.length; i++) {
                        balloonSprites[i].move(0, -scrollSpeed);
                        if (balloonSprites[i].getY() <= -offscreenY) {
                            balloonSprites[i].setPosition(balloonSprites[i].getX(), 240);
                        }
                        if (blastedSprites[i].isVisible()) {
                            blastedSprites[i].move(0, 6);
                        }
                    }

                    moveEnemies();

                    bobEvilSprites();

                    break;
                }

                // Level 3 is like level 2, and also shows balloons again while a level is
                // starting.
                case 3: {
                    for (int i = 0; i < balloonSprites.length; i++) {
                        balloonSprites[i].move(0, -scrollSpeed);
                        if (balloonSprites[i].getY() <= -offscreenY)
                            balloonSprites[i].setPosition(balloonSprites[i].getX(), 240);

                        if (levelStarting)
                            balloonSprites[i].setVisible(true);

                        if (blastedSprites[i].isVisible())
                            blastedSprites[i].move(0, 6);

                    }

                    moveEnemies();

                    bobEvilSprites();
                    break;
                }

                case 4: {
                    // Level 4: birds rise with their hit boxes, while the eye and all blue
                    // monsters rise and wrap.
                    moveBirds();

                    for (int i = 0; i < birdSprites.length; i++) {
                    }

                    eyeSprite.move(0, -scrollSpeed);

                    if (eyeSprite.getY() <= -offscreenY)
                        eyeSprite.setPosition(eyeSprite.getX(), 240);

                    for (int j1 = 0; j1 < blueMonsterSprites.length; j1++) {
                        blueMonsterSprites[j1].move(0, -scrollSpeed);
                        if (blueMonsterSprites[j1].getY() <= -(offscreenY + screenHeight2 / 4))
                            blueMonsterSprites[j1].setPosition(blueMonsterSprites[j1].getX(), 240);
                    }

                    break;
                }

                // Level 5 adds the bomb, which rises and wraps like the balloons.
                case 5: {
                    for (int j1 = 0; j1 < balloonSprites.length; j1++) {
                        balloonSprites[j1].move(0, -scrollSpeed);
                        if (balloonSprites[j1].getY() <= -offscreenY)
                            balloonSprites[j1].setPosition(balloonSprites[j1].getX(), 240);

                        if (levelStarting)
                            balloonSprites[j1].setVisible(true);

                        if (blastedSprites[j1].isVisible())
                            blastedSprites[j1].move(0, dropSpeed);

                    }

                    bombSprite.move(0, -scrollSpeed);

                    if (bombSprite.getY() <= -offscreenY)
                        bombSprite.setPosition(bombSprite.getX(), 240);

                    moveEnemies();

                    bobEvilSprites();

                    break;
                }

                case 6: {
                    // Level 6 balloons wrap further past the edge, -160 on a 240 by 320 screen.
                    // The extra-arrows pickup keeps wrapping only while evilHit[2] is false.
                    for (int l1 = 0; l1 < balloonSprites.length; l1++) {
                        balloonSprites[l1].move(0, -scrollSpeed);
                        if (balloonSprites[l1].getY() <= -(offscreenY + screenHeight2 / 4))
                            balloonSprites[l1].setPosition(balloonSprites[l1].getX(), 240);

                        if (blastedSprites[l1].isVisible())
                            blastedSprites[l1].move(0, dropSpeed);

                    }

                    arrowCountSprites[0].move(0, -scrollSpeed);
                    if (arrowCountSprites[0].getY() <= -offscreenY && !evilHit[2]) {
                        arrowCountSprites[0]
                                .setPosition(arrowCountSprites[0].getX(), 240);
                    }

                    bombSprite.move(0, -scrollSpeed);

                    if (bombSprite.getY() <= -offscreenY)
                        bombSprite.setPosition(bombSprite.getX(), 240);

                    moveEnemies();

                    bobEvilSprites();
                    break;
                }


                case 7: {
                    // Level 7: the eye is moved twice per call, 16 pixels in all, with two
                    // different wrap thresholds checked between moves.
                    moveBirds();

                    for (int i = 0; i < birdSprites.length; i++) {
                    }

                    arrowCountSprites[0].move(0, -scrollSpeed);
                    if (arrowCountSprites[0].getY() <= -offscreenY && !evilHit[2]) {
                        arrowCountSprites[0]
                                .setPosition(arrowCountSprites[0].getX(), 240);
                    }

                    scrollBalloons();

                    eyeSprite.move(0, -scrollSpeed);
                    if (eyeSprite.getY() <= -(offscreenY + screenHeight2 / 4))
                        eyeSprite.setPosition(eyeSprite.getX(), 240);

                    moveEnemies();
                    eyeSprite.move(0, -scrollSpeed);
                    if (eyeSprite.getY() <= -offscreenY)
                        eyeSprite.setPosition(eyeSprite.getX(), 240);

                    break;
                }

                case 8: {

                    // Level 8 moves only birds 4 and 5: bird 4 rises and bird 5 falls.
                    for (int j2 = 0; j2 < birdSprites.length; j2++) {
                        if (levelStarting) {
                            birdSprites[j2].setVisible(true);
                            dummyBirdSprites[j2].setVisible(true);
                        }

                        if (birdAnimSprites[j2].isVisible())
                            birdAnimSprites[j2].move(-6, -6);
                    }


                    moveEnemies();

                    birdSprites[4].move(0, -scrollSpeed);
                    dummyBirdSprites[4].move(0, -scrollSpeed);

                    birdSprites[5].move(0, scrollSpeed);
                    dummyBirdSprites[5].move(0, scrollSpeed);

                    if (birdSprites[4].getY() <= -offscreenY) {
                        birdSprites[4].setPosition(birdSprites[4].getX(), 240);
                        dummyBirdSprites[4].setPosition(birdSprites[4].getX(), 240);
                    }

                    // The downward bird is sent back to y -100 once it is below screenHeight2 plus
                    // its height, a bound measured with the buffer's horizontal size.
                    if (birdSprites[5].getY() > screenHeight2
                            + birdImage.getHeight()) {
                        birdSprites[5].setPosition(birdSprites[5].getX(), -100);
                        dummyBirdSprites[5].setPosition(birdSprites[5].getX(), -100);
                    }

                    scrollBalloons();

                    eyeSprite.move(0, -scrollSpeed);

                    if (eyeSprite.getY() <= -offscreenY)
                        eyeSprite.setPosition(eyeSprite.getX(), 240);

                    break;
                }

                case 9: {
                    moveBirds();

                    for (int i = 0; i < birdSprites.length; i++) {
                    }

                    arrowCountSprites[0].move(0, -scrollSpeed);
                    if (arrowCountSprites[0].getY() <= -offscreenY && !evilHit[2]) {
                        arrowCountSprites[0]
                                .setPosition(arrowCountSprites[0].getX(), 240);
                    }

                    // Level 9: monsters 6 and 7 rise 12 pixels and wrap at -150. Monsters 0 to 5
                    // rise 8 and wrap at -(offscreenY + screenHeight2 / 2), which is -240 on a 240
                    // by 320 screen.
                    blueMonsterSprites[6].move(0, -(scrollSpeed + 4));

                    if (blueMonsterSprites[6].getY() <= -150) {
                        blueMonsterSprites[6]
                                .setPosition(blueMonsterSprites[6].getX(), 240);
                    }

                    blueMonsterSprites[7].move(0, -(scrollSpeed + 4));

                    if (blueMonsterSprites[7].getY() <= -150) {
                        blueMonsterSprites[7]
                                .setPosition(blueMonsterSprites[7].getX(), 240);
                    }

                    for (int k2 = 0; k2 < 6; k2++) {
                        blueMonsterSprites[k2].move(0, -scrollSpeed);

                        if (blueMonsterSprites[k2].getY() <= -(offscreenY + screenHeight2 / 2)) {
                            blueMonsterSprites[k2]
                                    .setPosition(blueMonsterSprites[k2].getX(), 240);
                        }
                    }

                    scrollBalloons();

                    eyeSprite.move(0, -scrollSpeed);

                    if (eyeSprite.getY() <= -offscreenY) {
                        eyeSprite.setPosition(eyeSprite.getX(), 240);
                    }

                    break;
                }

                case 10: {
                    // Level 10: evil sprites rise 8 and wrap using offscreenX, at -140 on a 240 by
                    // 320 screen.
                    for (int k7 = 0; k7 < evilSprites.length; k7++) {
                        evilSprites[k7].move(0, -scrollSpeed);

                        if (evilSprites[k7].getY() <= -(offscreenX + screenHeight2 / 4)) {
                            evilSprites[k7].setPosition(evilSprites[k7].getX(), 240);
                        }

                        // While balloon 5 is hidden, every evil sprite is held at y 240 on each
                        // call.
                        if (!balloonSprites[5].isVisible())
                            evilSprites[k7].setPosition(evilSprites[k7].getX(), 240);
                    }

                    moveBirds();

                    for (int l7 = 0; l7 < birdSprites.length; l7++) {
                    }

                    eyeSprite.move(0, -scrollSpeed);
                    if (eyeSprite.getY() <= -offscreenY) {
                        eyeSprite.setPosition(eyeSprite.getX(), 240);
                    }

                    scrollBalloons();

                    break;
                }

                case 11: {
                    // Levels 11 and 12 move evil sprites 10 pixels per call and wrap them to y
                    // 400, further below than other sprites.
                    for (int i7 = 0; i7 < evilSprites.length; i7++) {
                        evilSprites[i7].move(0, -(scrollSpeed + 2));
                        if (evilSprites[i7].getY() <= -(offscreenX + screenHeight2 / 4))
                            evilSprites[i7].setPosition(evilSprites[i7].getX(), 400);
                    }
                    moveBirds();

                    for (int j7 = 0; j7 < birdSprites.length; j7++) {
                    }

                    scrollBalloons();

                    eyeSprite.move(0, -scrollSpeed);
                    if (eyeSprite.getY() <= -offscreenY)
                        eyeSprite.setPosition(eyeSprite.getX(), 240);

                    break;
                }

                case 12: {
                    for (int j7 = 0; j7 < evilSprites.length; j7++) {
                        evilSprites[j7].move(0, -(scrollSpeed + 2));
                        if (evilSprites[j7].getY() <= -(offscreenX + screenHeight2 / 4))
                            evilSprites[j7].setPosition(evilSprites[j7].getX(), 400);
                    }

                    moveBirds();

                    for (int k7 = 0; k7 < birdSprites.length; k7++) {
                    }

                    scrollBalloons();

                    eyeSprite.move(0, -scrollSpeed);
                    if (eyeSprite.getY() <= -offscreenY)
                        eyeSprite.setPosition(eyeSprite.getX(), 240);

                    break;
                }

                case 13: {
                    // Level 13 works like level 1: the whole balloon row respawns once any balloon
                    // passes the threshold, and fallen balloons drop 12 pixels per call.
                    for (int k7 = 0; k7 < balloonSprites.length; k7++) {
                        balloonSprites[k7].move(0, -scrollSpeed);

                        for (int l7 = 0; l7 < balloonSprites.length; l7++) {
                            if (balloonSprites[l7].getY() <= -offscreenY)
                                balloonSprites[k7].setPosition(screenHeight2 / 2 + redBalloonImage.getWidth() * k7, screenWidth2 + 20);

                            if (blastedSprites[k7].isVisible())
                                blastedSprites[k7].move(0, dropSpeed);
                        }
                    }

                    arrowCountSprites[0].move(0, -scrollSpeed);
                    if (arrowCountSprites[0].getY() <= -offscreenY && !evilHit[2])
                        arrowCountSprites[0]
                                .setPosition(arrowCountSprites[0].getX(), 240);

                    // Monsters 6 and 7 rise 18 pixels per call and wrap at -200. Monsters 0 to 5
                    // wrap at -(offscreenY + screenHeight2), which is -400 on a 240 by 320 screen.
                    blueMonsterSprites[6].move(0, -(scrollSpeed + 10));
                    if (blueMonsterSprites[6].getY() <= -200)
                        blueMonsterSprites[6]
                                .setPosition(blueMonsterSprites[6].getX(), 240);

                    blueMonsterSprites[7].move(0, -(scrollSpeed + 10));
                    if (blueMonsterSprites[7].getY() <= -200)
                        blueMonsterSprites[7]
                                .setPosition(blueMonsterSprites[7].getX(), 240);

                    for (int l7 = 0; l7 < 6; l7++) {
                        blueMonsterSprites[l7].move(0, -scrollSpeed);
                        if (blueMonsterSprites[l7].getY() <= -(offscreenY + screenHeight2))
                            blueMonsterSprites[l7]
                                    .setPosition(blueMonsterSprites[l7].getX(), 240);
                    }

                    // When the eye wraps, it gets a new random x from mid-buffer to 99 pixels past
                    // it, and is shown again after any hit.
                    eyeSprite.move(0, -scrollSpeed);
                    if (eyeSprite.getY() <= -offscreenY) {
                        eyeSprite.setPosition(screenHeight2 / 2 + Math.abs(random.nextInt() % 100), 240);
                        eyeSprite.setVisible(true);
                    }
                    break;
                }

                case 14: {
                    for (int j8 = 0; j8 < evilSprites.length; j8++) {
                        evilSprites[j8].move(0, -(scrollSpeed + 2));
                        if (evilSprites[j8].getY() <= -(offscreenX + screenHeight2 / 4))
                            evilSprites[j8].setPosition(evilSprites[j8].getX(), 400);
                    }

                    moveBirds();

                    for (int k8 = 0; k8 < birdSprites.length; k8++) {
                    }

                    // Level 14: the gloves in the balloon sprites and the two glove targets slide
                    // left 4 pixels per call. They return to the right edge at -140 on a 240 by
                    // 320 screen.
                    for (int l8 = 0; l8 < bulletSprites.length; l8++) {
                        balloonSprites[l8].move(-(groundSpeed - 3), 0);

                        if (balloonSprites[l8].getX() <= -(offscreenX + screenHeight2 / 4))
                            balloonSprites[l8].setPosition(screenHeight2, balloonSprites[l8].getY());

                    }

                    for (int i9 = 0; i9 < gloveTargetSprites.length; i9++) {
                        gloveTargetSprites[i9].move(-(groundSpeed - 3), 0);

                        if (gloveTargetSprites[i9].getX() <= -(offscreenX + screenHeight2 / 4))
                            gloveTargetSprites[i9].setPosition(screenHeight2, gloveTargetSprites[i9].getY());

                    }
                    break;
                }

                case 15: {
                    for (int k8 = 0; k8 < evilSprites.length; k8++) {
                        evilSprites[k8].move(0, -(scrollSpeed + 2));
                        if (evilSprites[k8].getY() <= -(offscreenX + screenHeight2 / 4))
                            evilSprites[k8].setPosition(evilSprites[k8].getX(), 400);
                    }

                    moveBirds();

                    for (int l8 = 0; l8 < birdSprites.length; l8++) {
                    }

                    // Level 15 does the same for the bullet arc and the two bullet targets.
                    for (int i9 = 0; i9 < bulletSprites.length; i9++) {
                        balloonSprites[i9].move(-(groundSpeed - 3), 0);

                        if (balloonSprites[i9].getX() <= -(offscreenX + screenHeight2 / 4))
                            balloonSprites[i9].setPosition(screenHeight2, balloonSprites[i9].getY());
                    }

                    for (int j9 = 0; j9 < bulletTargetSprites.length; j9++) {
                        bulletTargetSprites[j9].move(-(groundSpeed - 3), 0);

                        if (bulletTargetSprites[j9].getX() <= -(offscreenX + screenHeight2 / 4))
                            bulletTargetSprites[j9].setPosition(screenHeight2, bulletTargetSprites[j9].getY());
                    }
                    break;
                }
                default:
					break;
            }

        } catch (Exception exception) {

        }
    }



    // Always returns true.
    static boolean checkFlag(ArcheryCanvas canvas, boolean keyMatched) {
        return true;
    }
}
