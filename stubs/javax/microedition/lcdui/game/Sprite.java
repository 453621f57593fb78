/*
 * Stand-in for MicroEmulator 2.0.4's Sprite, whose pixel-level collidesWith reads every frame after
 * the first outside its image and throws. Written from the MIDP 2.0 behaviour, with only the members
 * the game calls; the emulator's Layer gives position, size and visibility. It must come ahead of the
 * emulator's jar on the class path, and it stays out of the suite jar.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends Layer {
    public static final int TRANS_NONE = 0;
    public static final int TRANS_ROT90 = 5;

    private Image image;
    private int columns;
    private int frameCount;
    private int frame;
    private int collX, collY, collWidth, collHeight;

    public Sprite(Image image) {
        this(image, image.getWidth(), image.getHeight());
    }

    public Sprite(Image image, int frameWidth, int frameHeight) {
        super(0, 0, frameWidth, frameHeight, true);
        collWidth = frameWidth;
        collHeight = frameHeight;
        setImage(image, frameWidth, frameHeight);
    }

    // Frames are cut left to right, then top to bottom. A new frame size resets the collision
    // rectangle to the whole frame; fewer frames than before send the sprite back to frame 0.
    public void setImage(Image image, int frameWidth, int frameHeight) {
        // A frame size that does not divide the image drops the remainder here, where MIDP's
        // Sprite throws IllegalArgumentException.
        int count = (image.getWidth() / frameWidth) * (image.getHeight() / frameHeight);
        if (frameWidth != getWidth() || frameHeight != getHeight()) {
            defineCollisionRectangle(0, 0, frameWidth, frameHeight);
        }
        if (count < frameCount) {
            frame = 0;
        }
        this.image = image;
        columns = image.getWidth() / frameWidth;
        frameCount = count;
        setSize(frameWidth, frameHeight);
    }

    // The rectangle is relative to the frame's top-left corner and may reach past the frame.
    public void defineCollisionRectangle(int x, int y, int width, int height) {
        collX = x;
        collY = y;
        collWidth = width;
        collHeight = height;
    }

    public final int getFrame() {
        return frame;
    }

    public void setFrame(int frame) {
        // Any index is kept here; MIDP's Sprite throws IndexOutOfBoundsException for one outside
        // the frame sequence.
        this.frame = frame;
    }

    public void nextFrame() {
        frame = (frame + 1) % frameCount;
    }

    // Both sprites must be visible and their collision rectangles overlap. At pixel level an opaque
    // pixel of each current frame must also meet inside that overlap; outside a frame all is
    // transparent.
    public final boolean collidesWith(Sprite s, boolean pixelLevel) {
        if (!isVisible() || !s.isVisible()) {
            return false;
        }
        int left = Math.max(getX() + collX, s.getX() + s.collX);
        int top = Math.max(getY() + collY, s.getY() + s.collY);
        int right = Math.min(getX() + collX + collWidth, s.getX() + s.collX + s.collWidth);
        int bottom = Math.min(getY() + collY + collHeight, s.getY() + s.collY + s.collHeight);
        if (!pixelLevel) {
            return left < right && top < bottom;
        }
        left = Math.max(left, Math.max(getX(), s.getX()));
        top = Math.max(top, Math.max(getY(), s.getY()));
        right = Math.min(right, Math.min(getX() + getWidth(), s.getX() + s.getWidth()));
        bottom = Math.min(bottom, Math.min(getY() + getHeight(), s.getY() + s.getHeight()));
        if (left >= right || top >= bottom) {
            return false;
        }
        int[] mine = pixels(left - getX(), top - getY(), right - left, bottom - top);
        int[] theirs = s.pixels(left - s.getX(), top - s.getY(), right - left, bottom - top);
        for (int i = 0; i < mine.length; i++) {
            if ((mine[i] >>> 24) != 0 && (theirs[i] >>> 24) != 0) {
                return true;
            }
        }
        return false;
    }

    public final void paint(Graphics g) {
        if (isVisible()) {
            g.drawRegion(image, frameX(), frameY(), getWidth(), getHeight(), TRANS_NONE, getX(), getY(),
                    Graphics.TOP | Graphics.LEFT);
        }
    }

    // ARGB of an area of the current frame, with x and y relative to the frame.
    private int[] pixels(int x, int y, int width, int height) {
        int[] argb = new int[width * height];
        image.getRGB(argb, 0, width, frameX() + x, frameY() + y, width, height);
        return argb;
    }

    private int frameX() {
        return (frame % columns) * getWidth();
    }

    private int frameY() {
        return (frame / columns) * getHeight();
    }
}
