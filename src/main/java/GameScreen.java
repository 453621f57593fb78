/*
 * Runs an abstract full-screen game canvas that handles everything around the game: choosing a
 * language, the logo and splash screens, the main menu, help, about, sound settings and pausing.
 * The constructor finds the bundled language files, loads the localized strings and images, then
 * starts a thread on run(). That thread moves from loading to splash to menu and, during play,
 * calls updateGame and renderGame whenever pendingUpdate is positive. paint draws most screens
 * into an off-screen image whose width and height are swapped, then copies it to the canvas
 * rotated 90 degrees. Key and pointer callbacks change the shared fields state, menuSelection,
 * scrollOffset, volumeLevel and the pause flags, and the subclass supplies the game through the
 * abstract hooks.
 */
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Subclasses must implement every abstract hook. The int constants below are used both as screen
 * states and as main-menu indexes: the menu sets state = menuSelection, so menu order must stay
 * Play, Help, Sound, About, Exit to match 0 through 4.
 */
public abstract class GameScreen extends GameCanvas implements Runnable{

	/**
	 * Cached once in the constructor and used by the text layout code. On the rotated screens,
	 * screenHeight serves as the horizontal extent of the off-screen image.
	 */
	private int screenWidth;
    private int screenHeight;

    /**
     * Drawing context on backImage, which is created with height and width swapped to match the
     * rotated screens. It is kept at package visibility so the subclass can draw into it.
     */
    Graphics bufferGraphics;
    
    private Graphics menuGraphics;

    /**
     * Holds the 20 localized strings of the current language, in the order they are stored in the
     * language file. The screens here read entries 0, 1, 3 to 8, 11, 15 to 17 and 19.
     */
    protected static final String[] texts = new String[20];
    
    // language files and helpers used by language selection menu
    private static String langFiles[] = {"/lan/lang.en","/lan/lang.de", "/lan/lang.es", "/lan/lang.pt", "/lan/lang.fr", "/lan/lang.it"};

    /**
     * Maps each language-menu row to an index into langFiles. Only the first langCount slots are
     * filled; the rest keep -1.
     */
    private int[] langIndex = new int[]{-1, -1, -1, -1, -1, -1};

    /**
     * Number of language files found by detectLanguages. When it is 1, the language menu is
     * skipped and startup goes straight to the logo.
     */
    private int langCount = 0;
	
	/**
	 * Current screen, one of the MENU_STATE_ constants. It is volatile because the run thread and
	 * the UI event callbacks both read and write it.
	 */
	public volatile int state;
	
	/**
	 * Player for sound effects. Every playSound call replaces it, and volumeControl always belongs
	 * to the most recent one.
	 */
	Player player = null;

    private Player bgPlayer = null;

    Timer timer;
    TimerTask countdownTask;
    ScoreStore scoreStore;
    Vector scoreEntries;
    private Image volOffImage;
    private Image volOnImage;
    Image backImage;

    Image upImage;
    Image downImage;
    Image leftArrowImage;
    Image rightArrowImage;
    Image topBarImage;
    Image pauseButtonImage;
    Image retryImage;
    private Image menuImage;
	private Image exitImage;
	
    Sprite toggleSprite;
    
	/**
	 * Game level. It is reset to 1 (and allLevelsPlayed cleared) whenever the menu is left with
	 * Play highlighted.
	 */
	int level=1;
    // Menu variables
    private int menuSelection = 0;
    private int menuCount = 0;
    /**
     * Field initializers run after super() but before the constructor body, so this uses the
     * canvas height from before setFullScreenMode. It places the best-score line and the top of
     * the tappable menu band.
     */
    private int menuTop =getHeight()/4 + getHeight()/16;
    /**
     * Height in pixels of one menu row. It sets the spacing of the drawn menus and the width of
     * the tap strips in pointerPressed.
     */
    private int rowHeight = 25;

    /**
     * The run loop does one update and one render only while this is positive, then resets it to
     * 0. Several increments made between two loop passes therefore produce a single update.
     */
    volatile int pendingUpdate;

    /**
     * Ranges from 0 to 5. It is multiplied by 20 for the player's 0–100 scale, and by 16 for the
     * pixel width of the volume bar.
     */
    private int volumeLevel=5;
    
    int bestScore;
    int newBestFrames;
    int heartbeatTicks=0;
    boolean musicOn=true;
    boolean allLevelsPlayed=false;

    /**
     * True whenever play is halted, whether by the user, by hideNotify or by the pause menu. The
     * run loop skips updates while it is set.
     */
    volatile boolean paused;
    /**
     * Set by hideNotify when the game is hidden during play. While it is set, key and pointer
     * input goes to the resume and exit handling instead of the normal branches.
     */
    boolean pauseMenuShown;
    /**
     * Cleared by exitGame. The run loop tests it at the top of each pass and ends when it is
     * false.
     */
    private volatile boolean running=true;
    boolean gameOver;
    /**
     * Distinguishes a pause started by the star key or the pause button from one forced by
     * hideNotify. Resuming and the position of the toggle button depend on it.
     */
    boolean pausedByUser;
    boolean newBest;
    // Base font
    public Font baseFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    
    private Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

    private Font menuFont=Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	private VolumeControl volumeControl;
	
   abstract void updateGame();
	abstract void saveBestScore();
	abstract void initGame();
	abstract void handleKeyRelease(int keyCode);
	abstract void handleKeyRepeat(int keyCode);
	abstract void loadResources();
	public abstract void startGame();
	abstract void resumeGame();
	abstract void pauseGame();
	abstract void renderGame(Graphics graphics);

	abstract void cleanup();
	abstract void handleGameKey(int keyCode);
	
    /**
     * super(false) keeps the normal key callbacks, so keyPressed, keyReleased and keyRepeated
     * receive every key. The thread is started last, so run never sees images or strings that are
     * not yet loaded.
     */
    public GameScreen() {
        super(false);
        setFullScreenMode(true);

        backImage = Image.createImage(getHeight(), getWidth());
        bufferGraphics = backImage.getGraphics();

        screenWidth = getWidth();
        screenHeight = getHeight();
 
		scoreStore = new ScoreStore();

    	scoreEntries = new Vector();
		// Runs before the language files are detected, so it cannot depend on texts.
		initGame();

    	detectLanguages();

        if (langCount == 1) {
            state = MENU_STATE_LOADING;
        } else {
            state = MENU_STATE_SELECT_LANG;
        }

        // If either volume image fails to load, the error is only logged, and the sound screen
        // will fail later when it reads their widths.
        try {
            volOffImage = Image.createImage("/vol0.png");
            volOnImage = Image.createImage("/vol1.png");
           
        } catch (Exception e) {
          	e.printStackTrace();

        	System.out.println("LOADLOGO");
        }
        loadResources();

        Thread t = new Thread(this);
        t.start();
    
    }
    
    /**
     * Reads exactly texts.length modified-UTF-8 strings in order. Any exception, such as a missing
     * resource or a file with too few entries, ends the read silently. Entries not yet overwritten
     * keep the previous language's values.
     */
    private void loadStrings(String langFile) {
		try {
			InputStream is = getClass().getResourceAsStream(langFile);
			DataInputStream dis = new DataInputStream(is);
			for (int i = 0; i < texts.length; i++)
				texts[i] = dis.readUTF();
			dis.close();
			
		} catch (Exception e) {}
	}

    // Collects the indexes of the language files that are present
    private void detectLanguages() {
        // Probes each file by reading one byte. getResourceAsStream returns null for a missing
        // resource, so is.read() throws, the catch skips that file, and it never gets a langIndex
        // slot. For example, with only the English and French files present, langIndex becomes {0,
        // 4, -1, -1, -1, -1} and langCount becomes 2.
        for (int i = 0; i < langFiles.length; i++) {
            try {
                InputStream is = getClass().getResourceAsStream(langFiles[i]);
                is.read();
                is.close();
                langIndex[langCount] = i;
                langCount++;

            } catch (Exception ex) {
                continue;
            }
        }
        // Always loads the first file's strings, even when it was not found. The menu then shows
        // texts[15] in that language until the user moves the selection.
        loadStrings(langFiles[0]);
      }

	static final int MENU_STATE_PLAY = 0;
	private static final int MENU_STATE_HELP = 1;
	private static final int MENU_STATE_SOUND = 2;
	private static final int MENU_STATE_ABOUT = 3;
	private static final int MENU_STATE_EXIT = 4;
	private static final int MENU_STATE_LOADING = 5;
	static final int MENU_STATE_MENU = 6;
	private static final int MENU_STATE_SPLASH = 7;
	private static final int MENU_STATE_SELECT_LANG = 11;

   // Selected entry of the language selection menu
   private int langSelection;

    // Language selection screen
    private void drawLanguageMenu(Graphics g) {

        // Draws into a landscape image (height by width) and rotates it onto the canvas at the
        // end. Rows start at a fifth of the height, and each row is rowHeight pixels lower. The
        // highlighted row is the one equal to langSelection.
        Image tempImage = Image.createImage(getHeight(), getWidth());
    
            Graphics gt = tempImage.getGraphics();
        try {
  
            String langNames[] = {"English", "Deutsch", "Espa\u00f1ol", "portugu\u00eas", "Fran\u00e7ais", "Italiano"};
            Font langFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

		gt.setColor(0,0,0);
 		gt.fillRect(0, 0, getHeight(), getWidth());
            gt.drawImage(Image.createImage("/bg.png"), (getHeight() / 2), (getWidth() / 2),
                            Graphics.HCENTER | Graphics.VCENTER);


            gt.setFont(langFont);
            gt.setColor(0xffffff);
            for (int i = 0; i < langCount; i++) {
              
                 gt.setColor(0x7fff);
            
                gt.fillRect((getWidth() / 2) - 11, (getHeight() / 5) + (i * rowHeight) - 2, getWidth() / 2 + 6, rowHeight - 1);
                if (i == langSelection) {
                    gt.setColor(0x55D4FF);
                } else {   
                   gt.setColor(0xAAFFAA);
                }
                gt.fillRect((getWidth() / 2) - 9, (getHeight() / 5) + (i * rowHeight), getWidth() / 2, rowHeight - 5);

                    gt.setColor(0xFF2A7F);
                // langIndex[i] turns the row number into the file index, so the displayed name
                // matches the file that row loads.
                drawWrappedText(gt, langNames[langIndex[i]] + "", smallFont, getWidth() / 2 + 50, (getHeight() / 5) + (i * rowHeight), 0, 0xFF2A7F, Graphics.TOP | Graphics.HCENTER);
            }

           	gt.setColor(0xffffff);
            gt.setFont(baseFont);
            drawWrappedText(gt, texts[15], baseFont, (screenHeight / 2) + 15, (screenWidth / 12), 0, 0xFF2A00, Graphics.TOP | Graphics.HCENTER);

      	} catch (Exception e) {
    		e.printStackTrace();
	    System.out.println("in drawSelectLang----------------------");

    	}

	        // Rotating the landscape buffer by 90 degrees fills the portrait canvas. This is why
	        // left and right keys act as down and up in the menus.
	        g.drawRegion(tempImage, 0, 0, getHeight(), getWidth(), Sprite.TRANS_ROT90, 0, 0, Graphics.TOP | Graphics.LEFT);
    }


	// Prepare a sound player
	public final void playSound(String soundName) {
		// The sound is only created and realized here, not started; the returned player is left
		// for the caller to start. Any stream or media failure is logged, and player keeps
		// whatever value it had.
		InputStream is = getClass().getResourceAsStream("/sound/" + soundName);
		try {
			player = Manager.createPlayer(is, "audio/midi");
			player.realize();
			volumeControl = (VolumeControl) player.getControl("VolumeControl");
			volumeControl.setLevel(volumeLevel * 20); // Set the volume level -
														// 0 to 100
		}

		catch (MediaException me) {
		me.printStackTrace();
    	System.out.println("CREATE SOUND2");

		}

		catch (Exception e) {
		e.printStackTrace();
    	System.out.println("CREATE SOUND22");

		}

	}

	/**
	 * Same as playSound, but for the background player. volumeControl stays the effects player's
	 * control, which the sound screen changes.
	 */
	public final void playBackgroundMusic(String soundName) {
		// Any failure here is logged, and bgPlayer keeps its previous value.
		InputStream is = getClass().getResourceAsStream("/sound/" + soundName);
		try {
			bgPlayer = Manager.createPlayer(is, "audio/midi");
			bgPlayer.realize();
			((VolumeControl) bgPlayer.getControl("VolumeControl")).setLevel(volumeLevel * 20); // Set the volume level -
														// 0 to 100
		}

		catch (MediaException me) {
		me.printStackTrace();
    	System.out.println("CREATE SOUND3");

		}

		catch (Exception e) {
		e.printStackTrace();
    	System.out.println("CREATE SOUND33");

		}

	}

    // Wrapped text and its scroll state
    private String[] lines;
    private int lineCount;
    private int scrollOffset;
    private int linesPerPage;

/**
 * Splits text into lines no wider than screenWidth - scrollX. It breaks at spaces, and breaks the
 * line at each ampersand, which is dropped from the output. It then draws the lines starting at y,
 * shifted up by scrollOffset lines. It also stores lines, lineCount and linesPerPage for the
 * scroll controls.
 */
private void drawWrappedText(Graphics g, String text, Font font, int x, int y, int scrollX, int color, int anchor) {
    int width = screenWidth - scrollX;
    int textLength = text.length();

    // First guess at how many lines are needed: three per full line width, with a minimum of 5.
    // The array is doubled when it fills, so a low guess costs only a copy.
    int capacity = font.stringWidth(text) / width * 3;
    if (capacity < 5) {
        capacity = 5;
    }
    String[] wrapped = new String[capacity];

    boolean newLineForced = false;
    int lineIndex = 0;
    int endPrevLine = 0;
    int nextSpace = 0;
    int followingSpace = 0;

    // Find the lines, break on spaces; an ampersand forces a new line.
    int nextAmper = text.indexOf('&');
    // With no ampersand left, nextAmper is set to textLength. The end of the text then counts as a
    // forced break, which is how the last line gets emitted.
    if ( -1 == nextAmper ) { nextAmper = textLength; }

    do {
        // nextSpace marks the end of the candidate line, and followingSpace marks the end of the
        // word after it, used as a lookahead.
        nextSpace = text.indexOf(' ', nextSpace + 1);

        if ( -1 == nextSpace )
            nextSpace = textLength;
        else {
            followingSpace = text.indexOf(' ', nextSpace + 1);
            if ( -1 == followingSpace ) { followingSpace = textLength; }

            int amper;
            // An ampersand that comes before the next space also ends the lookahead word, so the
            // width test stops at the forced break.
            if ( ( nextAmper != textLength ) && ( ( amper = text.indexOf('&', nextSpace + 1 ) ) < followingSpace ) ) {
                followingSpace = amper;
            }
        }

        // A forced break at or before the next space takes priority. The line ends at the
        // ampersand, and the search moves to the next ampersand.
        if ( nextAmper <= nextSpace ) {
            newLineForced = true;
            nextSpace     = nextAmper;
            nextAmper     = text.indexOf('&', nextAmper + 1 );
            if ( -1 == nextAmper ) { nextAmper = textLength; }
        }

        // Breaks when forced, or when adding the next word would overflow. Example: width 100,
        // text "aaa bbb ccc", each word 40 pixels and a space 5. At the first space the lookahead
        // "aaa bbb" is 85, so there is no break. At the second space "aaa bbb ccc" is 130, so "aaa
        // bbb" is emitted. The end-of-text break then emits "ccc".
        if ( newLineForced ||
             ( width < font.substringWidth(text, endPrevLine, followingSpace - endPrevLine) ) )
        {
            newLineForced = false;
            if ( width < font.substringWidth(text, endPrevLine, nextSpace - endPrevLine ) ) {
                // the word is wider than the line, so split it with a hyphen
                do {
                    nextSpace--;
                } while ( width - 10 < font.substringWidth(text, endPrevLine, nextSpace - endPrevLine) );
                wrapped[lineIndex] = text.substring(endPrevLine, nextSpace) + "-";
                // Balanced by the increment below, so the next line starts at the first character
                // left out of this piece and no character is lost.
                nextSpace--;
            }
            else {
                wrapped[lineIndex] = text.substring(endPrevLine, nextSpace);
            }

            if(++lineIndex >= capacity) {
                String oldLines[] = new String[capacity];
                System.arraycopy(wrapped,0,oldLines,0,capacity);
                wrapped = new String[capacity <<= 1]; // double the size each time
                System.arraycopy(oldLines,0,wrapped,0,oldLines.length);
            }

            // In a normal break this steps past the space or ampersand, so the separator never
            // starts the next line.
            nextSpace++;
            endPrevLine = nextSpace;
        }
    } while ( nextSpace < textLength );

    String[] strings = new String[lineIndex];
    System.arraycopy(wrapped, 0, strings, 0, lineIndex);
    lines = strings;
    lineCount = lines.length;
    // Number of text lines that fit between y and 50 pixels short of the layout width. This leaves
    // room for the scroll arrows.
    linesPerPage = (screenWidth - y - 50) / font.getHeight(); // Adjust the 50 to leave space for the scroll arrows

    // Each line is drawn with one pixel of spacing, so scrolling by one line moves the text by the
    // font height plus 1.
    int actualScrolledPixels = scrollOffset * (font.getHeight() + 1);

    g.setFont(font);
    g.setColor(color);
    drawLines(g, y, screenHeight - 100, font, lines, x, y - actualScrolledPixels, anchor); // Adjust the 100 to leave space for the scroll arrows
 
}

static int drawLines(Graphics g, int top, int bottom, Font font, String[] lines, int x, int y, int anchor) {
  int lineHeight = font.getHeight()+1;
  int lineCount = lines.length;
  g.setFont(font);

  for (int i = 0; i < lineCount; i++) {
    if (top <= y && y < bottom) {
      g.drawString(lines[i]+"", x, y, anchor);
    }
    y += lineHeight;
  }

  return y;
}

    /**
     * The up arrow appears only when scrollOffset is above 0, and the down arrow only while more
     * lines remain below the visible page. A failure to load either image is ignored and only
     * leaves that arrow out.
     */
    private void drawScrollArrows(Graphics g, int left, int top, int right, int bottom) {
 	  try {
  	if(scrollOffset>0) {

    Image up=  Image.createImage("/up.png");
	        g.drawImage(up, getHeight()/2, baseFont.getHeight()+15,  Graphics.HCENTER | Graphics.TOP);
	
		}
    	 if(scrollOffset < lineCount - linesPerPage)
    {
    Image down=  Image.createImage("/down.png");

	      g.drawImage(down, getHeight()/2, getWidth()-5,  Graphics.HCENTER | Graphics.BOTTOM);
    }
	
			    		  }
	catch(Exception e)
	{

	}
}
 
  /**
   * musicOn decides whether background music is started or stopped. When no background player
   * exists yet, nothing happens.
   */
  public final void resumeMusic() {
	try {
		if (!musicOn) {
			if (bgPlayer != null)
				bgPlayer.stop();

		} else {
 
		 	if (bgPlayer != null)
          bgPlayer.start();
			return;

		}
	} catch (MediaException e) {
    	System.out.println("************2**************" + e);

		e.printStackTrace();
    	System.out.println("SOUND0N3");

	} catch (Exception e) {
		e.printStackTrace();
    	System.out.println("SOUND0N3");

	}
}

 /**
  * When no effects player exists yet, one is created from fail.mid and then stopped. After a
  * successful creation, player is non-null from then on.
  */
 public final void stopSound() {
	try {
		if (player == null)
			playSound("fail.mid");

		if (player != null) {
			player.stop();
		}

	} catch (MediaException e) {
		e.printStackTrace();
    	System.out.println("SOUND0FF2");

	} catch (Exception e) {
		e.printStackTrace();
    	System.out.println("SOUND0FF22");

	}
}


/**
 * Like stopSound, but for background music. It is called from several screens, including on every
 * paint of the main menu.
 */
public final void stopBackgroundMusic() {
	try {
		if (bgPlayer == null)
			playBackgroundMusic("BG_LP.mid");

		if (bgPlayer != null) {
			bgPlayer.stop();
		}

	} catch (MediaException e) {
		e.printStackTrace();
    	System.out.println("SOUND0FF3");

	} catch (Exception e) {
		e.printStackTrace();
    	System.out.println("SOUND0FF33");

	}
}

/**
 * Draws the screen for the current state. Most branches follow the same pattern: draw into a fresh
 * landscape image, then copy it to the canvas rotated 90 degrees.
 */
public void paint(Graphics graphics) {
	switch (state) {

		
        case MENU_STATE_LOADING:
	    	
	        Image tempImageLOGO = Image.createImage(getHeight(), getWidth());
            Graphics gtl = tempImageLOGO.getGraphics();
            
       		gtl.setColor(0xFFFFFF);
       		gtl.fillRect(0,0,getHeight(), getWidth());
         	try {
			gtl.drawImage( Image.createImage("/logo.png"),(getHeight() / 2), (getWidth() / 2),
                            Graphics.HCENTER | Graphics.VCENTER);
	
	    	} catch (Exception e) {
                    e.printStackTrace();

    		    System.out.println("DRAW LOGO");

    	    }
	        graphics.drawRegion(tempImageLOGO, 0, 0, getHeight(), getWidth(), Sprite.TRANS_ROT90, 0, 0, Graphics.TOP | Graphics.LEFT);
	
			break;
	
		// The font set after the splash image is not used for any text in this branch.
		case MENU_STATE_SPLASH:
	        Image tempImage2 = Image.createImage(getHeight(), getWidth());
            Graphics gt2 = tempImage2.getGraphics();
            
       		gt2.setColor(0xffffff);
       		gt2.fillRect(0,0,getHeight(), getWidth());
            
         	try {
	
		   
			gt2.drawImage(Image.createImage("/splash.png"), 0, 0, 0);
	
		gt2.setColor(0xAAFFFF);
			Font font2 = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_LARGE);
			gt2.setFont(font2);
	    	} catch (Exception e) {
                    e.printStackTrace();

    		    System.out.println("DRAW SPLASH");

    	    }
	        graphics.drawRegion(tempImage2, 0, 0, getHeight(), getWidth(), Sprite.TRANS_ROT90, 0, 0, Graphics.TOP | Graphics.LEFT);
	
			break;
    case MENU_STATE_SELECT_LANG:
      drawLanguageMenu(graphics);
      break;

		case MENU_STATE_MENU:
		
		 try {
            // The menu image is rebuilt on every paint. Only the image and graphics references are
            // kept in fields.
            menuImage = Image.createImage(getHeight(), getWidth());
            menuGraphics = menuImage.getGraphics();
        	//Clear screen
        	 menuGraphics.setColor(0x000000);
            menuGraphics.fillRect(0, 0, getHeight(), getWidth());
	// Order matches the state constants 0 to 4 (Play, Help, Sound, About, Exit), because choosing
	// row i sets state to i.
	String menuItems[] = {texts[0], texts[1], texts[4], texts[5], texts[6]};
            Font menuTextFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
            //Painting Menu Text
             menuGraphics.drawImage(Image.createImage("/bg.png"), (getHeight() / 2) , (getWidth() / 2),
                            Graphics.HCENTER | Graphics.VCENTER);
            menuGraphics.drawImage(Image.createImage("/title.png"), (getHeight() / 2) +15, (40),
                                  Graphics.HCENTER | Graphics.VCENTER);
                        
		 menuGraphics.setFont(menuTextFont);
                       
                     
        menuGraphics.setColor(0xFFD700);

          // keyPressed wraps the selection using this value, so menu navigation depends on the
          // menu having been painted at least once.
          menuCount = menuItems.length;
                        
            menuGraphics.setColor(0xffffff);
            menuGraphics.setFont(menuFont);

            for(int i=0; i < menuCount; i++) 
            {
               if(i == menuSelection)
               {
               menuGraphics.setColor(0xFFD400);
               }
               else 
               {
               menuGraphics.setColor(0xFF7F55);
               }
            // Row i starts 20 pixels lower than the language rows. It is highlighted when i equals
            // menuSelection.
            menuGraphics.fillRect((getWidth() / 2) - 9, (getHeight() / 5) + (i * rowHeight )+20, getWidth() / 2,  rowHeight-5);
               menuGraphics.setColor(0x000000);
            
         menuGraphics.setFont(menuTextFont);
      
         menuGraphics.drawString(menuItems[i] + "", getWidth() / 2 + 50, (getHeight() / 5) + (i * rowHeight )+22,
                                      Graphics.HCENTER | Graphics.TOP);

     
            } 
        menuGraphics.setColor(0x000000);
        // The best-score line goes just below the fifth row: menuTop plus five row heights plus 4.
        menuGraphics.drawString(texts[3]+" :  " + bestScore , getWidth() / 2 + 50, menuTop + rowHeight * 5+4,
                                      Graphics.HCENTER | Graphics.TOP);
      
		 }catch ( Exception e ) {
        	e.printStackTrace();
        System.out.println("DRAW MENU");
		 }

		graphics.drawRegion(menuImage, 0, 0, getHeight(), getWidth(), Sprite.TRANS_ROT90, 0, 0, Graphics.TOP | Graphics.LEFT);
		stopBackgroundMusic();
		break;

		case MENU_STATE_PLAY:
	
		   	// The game draws straight to the canvas graphics here, without the rotated buffer.
		   	renderGame(graphics);

			break;

			
		case MENU_STATE_EXIT:
			// Choosing Exit changes state only. The shutdown happens on the next paint, which
			// calls exitGame.
			exitGame();
			break;
	
		case MENU_STATE_HELP: 
			try {
            Image tempImageHelp = Image.createImage(getHeight(), getWidth());
            Graphics gtb = tempImageHelp.getGraphics();
            gtb.setColor(0, 0, 0);
            gtb.fillRect(0,0,getHeight(), getWidth());
	        	gtb.drawImage(Image.createImage("/bg.png"), (getHeight() / 2) , (getWidth() / 2),
                            Graphics.HCENTER | Graphics.VCENTER);
                        gtb.setFont(baseFont);
                        gtb.setColor(0xFFFFFF);
                        gtb.drawImage(topBarImage, 0, getWidth(), Graphics.LEFT | Graphics.BOTTOM);

						// scrollX = 50 narrows the wrap width by 50 pixels. The text starts a
						// quarter of the width down, plus 7.
						drawWrappedText(gtb, texts[19], smallFont, getHeight() / 2 + 5 , (getWidth() / 4) + 7, 50, 0xFF7F00, Graphics.BASELINE | Graphics.HCENTER);

              // Draw scroll arrows
              drawScrollArrows(gtb, screenHeight - 100, scrollOffset * linesPerPage, scrollOffset * linesPerPage + linesPerPage - 1, lineCount);

                gtb.setColor(0x000000);
                gtb.setFont(baseFont);
                gtb.drawString(texts[1], screenHeight / 2, screenWidth / 12, Graphics.HCENTER | Graphics.TOP);
			graphics.drawRegion(tempImageHelp, 0, 0, getHeight(), getWidth(), Sprite.TRANS_ROT90, 0, 0, Graphics.TOP | Graphics.LEFT);

			} catch (Exception e) {
    			e.printStackTrace();
    			System.out.println("EXCEPTION IN DRAWHELP");
			}

			break;

		case MENU_STATE_ABOUT: 
			try {
            Image tempImageAbout = Image.createImage(getHeight(), getWidth());
            Graphics gta = tempImageAbout.getGraphics();
            gta.setColor(0, 0, 0);
            gta.fillRect(0,0,getHeight(), getWidth());
		    	gta.setColor(0xFFAAFF);
	        	gta.drawImage(Image.createImage("/bg.png"), (getHeight() / 2) , (getWidth() / 2),
                            Graphics.HCENTER | Graphics.VCENTER);
                        gta.setFont(baseFont);
                        gta.setColor(0x000000);
                        gta.drawImage(topBarImage, 0, getWidth(), Graphics.LEFT | Graphics.BOTTOM);
                        // the arrows go straight to the screen, not into the buffer
                        graphics.drawImage(rightArrowImage, getWidth(), getHeight() / 2, Graphics.TOP | Graphics.RIGHT);
                        graphics.drawImage(leftArrowImage, 0, getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                        gta.drawString(texts[5] + "", screenHeight / 2, screenWidth / 12, Graphics.HCENTER | Graphics.TOP);
                        gta.setFont(smallFont);

						drawWrappedText(gta, texts[11], smallFont, getHeight() / 2 + 5 , (getWidth() / 4) + 7, 50, 0xFF7F00, Graphics.BASELINE | Graphics.HCENTER);

              // Draw scroll arrows
              drawScrollArrows(gta, screenHeight - 100, scrollOffset * linesPerPage, scrollOffset * linesPerPage + linesPerPage - 1, lineCount);

			graphics.drawRegion(tempImageAbout, 0, 0, getHeight(), getWidth(), Sprite.TRANS_ROT90, 0, 0, Graphics.TOP | Graphics.LEFT);

			} catch (Exception e) {
    			e.printStackTrace();
    			System.out.println("EXCEPTION IN DRAWabout");
			}

			break;

        // The volume bar is made of two images. volOffImage is drawn in full, then volOnImage is
        // drawn under a clip whose width grows with the level.
        case MENU_STATE_SOUND:
               Image tempImage3 = Image.createImage(getHeight(), getWidth());
             Graphics gt3 = tempImage3.getGraphics();

              gt3.setColor(0x2A7FFF);
            gt3.fillRect(0,0, getHeight(), getWidth());
            
			try {
		      
            	gt3.drawImage(Image.createImage("/bg.png"), getHeight() / 2 , (getWidth()/2),
                    Graphics.HCENTER | Graphics.VCENTER);
              
                        gt3.setColor(0xFFFFFF);
                        gt3.setFont(baseFont);
                        gt3.setColor(0x000000);

                        gt3.drawImage(topBarImage, 0, getWidth(), Graphics.LEFT | Graphics.BOTTOM);
                        gt3.drawImage(leftArrowImage, getHeight()/16, getWidth()/2, Graphics.LEFT | Graphics.VCENTER);

                        gt3.drawImage(rightArrowImage, getHeight() - getHeight()/16, getWidth()/2, Graphics.RIGHT | Graphics.VCENTER);

                        gt3.drawString(texts[4]+ "", screenHeight / 2, screenWidth / 8, Graphics.HCENTER | Graphics.TOP);
                        Image vol = Image.createImage("/vol.png");
                         gt3.drawImage(vol, getWidth() / 2 - volOffImage.getWidth() / 2+getWidth()/6, getHeight() / 2 - getWidth()/6,
                                                         Graphics.HCENTER | Graphics.VCENTER);


                        gt3.drawImage(volOffImage, getWidth() / 2 + volOffImage.getWidth() / 3+getWidth()/6, getHeight() / 2 - getWidth()/6,
                                                     Graphics.HCENTER | Graphics.VCENTER);

                        // the clip width shows the current volume level
                        gt3.setClip(getWidth() / 2 - volOffImage.getWidth() / 5+getWidth()/6, getHeight() / 2 - 25 - getWidth()/6, 16 * volumeLevel, 55);
                        gt3.drawImage(volOnImage, getWidth() / 2 + volOffImage.getWidth() / 3+getWidth()/6, getHeight() / 2 - 40,
                                                        Graphics.HCENTER | Graphics.VCENTER);
                  
                        graphics.drawRegion(tempImage3, 0, 0, getHeight(), getWidth(),
                                Sprite.TRANS_ROT90, 0, 0, Graphics.TOP | Graphics.LEFT);

                        // Requesting a repaint from inside paint makes the sound screen redraw
                        // again and again while it is open.
                        repaint();

      		} catch (Exception e) {
                    e.printStackTrace();

    		    System.out.println("DRAW SOUND");

    	    }
			break;

      
   }

}	
    
/**
 * Unlike the menu screens, this screen is copied without rotation (TRANS_NONE). It places texts[7]
 * in the middle, texts[16] bottom-left and texts[17] bottom-right. Background music is stopped
 * first.
 */
public final void drawExitScreen(Graphics exit) {
	try {
	//Draw the exit screen.
	exitImage = Image.createImage(getHeight(), getWidth());
	Graphics g = exitImage.getGraphics();
	stopBackgroundMusic();

	g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
	g.setColor(0xFFFFFF);    
	
	g.drawImage(Image.createImage("/exitNow.png"), (getHeight() / 2),
            (getWidth() / 2),
           Graphics.HCENTER | Graphics.VCENTER);
      System.out.println("exitttttttttttttttttttttttttttttttttt");
	g.drawString(texts[7]+"", getHeight() / 2, getWidth() / 2 - baseFont.getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
	g.drawString(texts[17]+"", getHeight() , getWidth() , Graphics.RIGHT| Graphics.BOTTOM);
	g.drawString(texts[16]+"", 0 , getWidth() , Graphics.LEFT| Graphics.BOTTOM);

    
}
catch( Exception e ) {
 e.printStackTrace();
 System.out.println("EXIT DRAW");

 }
exit.drawRegion(exitImage, 0, 0, getHeight(), getWidth(), Sprite.TRANS_NONE, 0, 0, Graphics.TOP | Graphics.LEFT);

}
	

/**
 * Draws texts[8] over the background and the top bar into an unrotated image. It stops background
 * music each time it draws. Any exception while drawing is only logged, and the partly drawn image
 * is still shown.
 */
public final void drawPauseScreen(Graphics pause) {
		//Draw the Game Paused Screen.
		Image pauseImage = Image.createImage(getHeight(), getWidth());
	        Graphics g = pauseImage.getGraphics();
          g.setFont(baseFont);
	        g.setColor(0x000000);
        try{
	       stopBackgroundMusic();
	 		g.drawImage( Image.createImage("/bg.png"), (getHeight() / 2), (getWidth() / 2),
                             Graphics.HCENTER | Graphics.VCENTER);
	 
            g.drawString(texts[8] + "", getHeight() / 2, getWidth() / 2 - baseFont.getHeight()/2, Graphics.HCENTER | Graphics.TOP);
                g.drawImage(topBarImage, 0, getWidth()- 1, Graphics.LEFT | Graphics.BOTTOM);

				// The toggle button is drawn only when neither the game-over panel nor the pause menu
				// is up. It is moved to the corner only when the user paused.
				if(!gameOver && !pauseMenuShown){
                 if(toggleSprite != null && pausedByUser){
                          toggleSprite.setPosition(getHeight() - pauseButtonImage.getHeight(), getWidth() - pauseButtonImage.getHeight());
                }
                toggleSprite.paint(g);
              }

	 	}

        catch (Exception e) {
           System.out.println("DRAW GAME PAUSE");      
        }
		pause.drawRegion(pauseImage, 0, 0, getHeight(), getWidth(), Sprite.TRANS_NONE, 0, 0, Graphics.TOP | Graphics.LEFT);
}


		
	/**
	 * Clearing running lets the run loop finish its current pass and stop. cleanup runs even when
	 * pauseGame throws.
	 */
	private void exitGame() {
        try{
            pauseGame();
		running = false;
        
     }
	        catch( Exception ex ) {
        	 ex.printStackTrace();
       		System.out.println("DRAWEXIT");
			}
		cleanup();
	
	}


	/**
	 * Called by the platform when the canvas leaves the display. During play it sets paused and
	 * pauseMenuShown together and saves the best score. Input then follows the pause-menu branches
	 * until the game is resumed.
	 */
	public void hideNotify() {
		try{
			stopSound();
			stopBackgroundMusic();
			if(state == MENU_STATE_PLAY){
				paused = true;
				pauseMenuShown = true;
				saveBestScore();
				pauseGame();
			}
		
			if(state == MENU_STATE_MENU)
				stopBackgroundMusic();
	     
        }
	   catch( Exception e ) 
	   {
         e.printStackTrace();    
         System.out.println("in HIDE NOTIFY");
	
	   }
	}

	/**
	 * Handles the language menu first. Then input goes either to the pause-menu branch or to the
	 * pause toggles, and finally to a per-state switch. The screen is rotated, so LEFT and 4 act
	 * as "next" or "down", and RIGHT and 6 act as "previous" or "up".
	 */
	public void keyPressed(int keyCode) {
		int gameAction = getGameAction(keyCode);
		try {
			if(state == MENU_STATE_SELECT_LANG) {
				if (gameAction == Canvas.LEFT) {
					System.out.println("count:::"+langSelection);
					// Wraps using langCount, because langIndex slots past langCount hold -1.
					if (langSelection > langCount - 2) {
						langSelection = 0;
					} else {
						langSelection++;
					}
					loadStrings(langFiles[langIndex[langSelection]]);
				}
				if (gameAction == Canvas.RIGHT) {
					langSelection--;
		
					if (langSelection < 0) {
						langSelection = langCount - 1;
					}
					loadStrings(langFiles[langIndex[langSelection]]);
				}
				if (gameAction == Canvas.FIRE) {
					loadStrings(langFiles[langIndex[langSelection]]);
					// The run thread then takes over and moves from the logo to the splash screen
					// and on to the menu.
					state = MENU_STATE_LOADING;
				}

			}

			if (pauseMenuShown) {
				// On the pause screen the star key resumes the game
				if (state == MENU_STATE_PLAY && keyCode == Canvas.KEY_STAR && paused) {
					resumeGame();
					paused = false;
					pausedByUser = false;
					pauseMenuShown = false;
				} else if (keyCode == Canvas.KEY_POUND) {
					// Pound on the pause screen ends the whole application, not just the game.
					exitGame();
				}
			} else {
				// The key still goes on to the switch below. The star key that pauses or resumes
				// play therefore also reaches handleGameKey.
				if (!paused && !pausedByUser && state == MENU_STATE_PLAY && !gameOver && keyCode == Canvas.KEY_STAR) {
					// The star key pauses the game
					paused = true;
					pausedByUser = true;
					toggleSprite.setFrame(1);
					System.out.println("KEY PRESSED to pause");
					pauseGame();

				} else if (pausedByUser && keyCode == Canvas.KEY_STAR && state == MENU_STATE_PLAY) {
					// Resume the game
					System.out.println("..........play");
					resumeGame();
					pausedByUser = false;
					paused = false;
					toggleSprite.setFrame(0);
				} else if (keyCode == Canvas.KEY_POUND && state == MENU_STATE_PLAY) {
					// Return to the main menu
					try{
						if (state == MENU_STATE_PLAY) {
							System.out.println("KEY PRESSED----");
							paused = false;
							pauseGame();
							saveBestScore();
							stopBackgroundMusic();
						}
						// Since state is now the menu, the switch below handles the same key as a
						// menu key.
						state = MENU_STATE_MENU;

					}
					catch (Exception e){
						System.out.println("KEY PRESSED");
						e.printStackTrace();

					}
				}
				switch (state) {
					case MENU_STATE_PLAY:
						handleGameKey(keyCode);
						repaint();
						break;

					case MENU_STATE_HELP:
						if (gameAction == Canvas.FIRE || keyCode == Canvas.KEY_NUM5 || keyCode == Canvas.KEY_POUND) {
							state = MENU_STATE_MENU;
							scrollOffset = 0;
							repaint();
						}
						// scrollOffset counts lines. The upward limit stops at 0, and the downward
						// limit stops once the last page of the most recently wrapped text is
						// visible.
						if ((gameAction == Canvas.RIGHT || keyCode == Canvas.KEY_NUM6) && scrollOffset * linesPerPage > 0) {
							scrollOffset--;
						}
						else if ((gameAction == Canvas.LEFT || keyCode == Canvas.KEY_NUM4) && scrollOffset < lineCount - linesPerPage) {
							scrollOffset++;
						}
						repaint();
						break;

					case MENU_STATE_SOUND:
						if (gameAction == Canvas.FIRE || keyCode == Canvas.KEY_POUND) {
							state = MENU_STATE_MENU;
							repaint();
						}
						// UP and 2 lower the volume and DOWN and 8 raise it, because of the
						// rotation. Lowering to 0 sets musicOn to false, and any rise sets it back
						// to true.
						if (gameAction == Canvas.UP || keyCode == Canvas.KEY_NUM2) 
						{
							if (volumeLevel > 0) {
								volumeLevel--;
								if (player != null) {
									// Only the effects player's volume control changes here.
									volumeControl.setLevel(volumeLevel * 20); // Set the volume level - 0 to 100
								}
							}
							if (volumeLevel == 0)
								musicOn = false;
                    
							state = MENU_STATE_SOUND;
							repaint();
						}
						else if (gameAction == Canvas.DOWN || keyCode == Canvas.KEY_NUM8) {
							if (volumeLevel < 5) {
								musicOn = true;

								volumeLevel++;
								if (player != null) {
									volumeControl.setLevel(volumeLevel * 20); 
								}
							}
							state = MENU_STATE_SOUND;
							repaint();
						}
						repaint();
						break;

					case MENU_STATE_ABOUT:
						if (gameAction == Canvas.FIRE || keyCode == Canvas.KEY_NUM5 || keyCode == Canvas.KEY_POUND) {
							state = MENU_STATE_MENU;
							repaint();
						}

						if ((gameAction == Canvas.RIGHT || keyCode == Canvas.KEY_NUM6) && scrollOffset * linesPerPage > 0)
						{
							scrollOffset--;
							System.out.println("555555555555555555555555555555555555555555554");
						}
						else if ((gameAction == Canvas.LEFT || keyCode == Canvas.KEY_NUM4) && scrollOffset < lineCount - linesPerPage) {
							scrollOffset++;
						}
						break;

					case MENU_STATE_MENU:
						// Moves the selection with wrap-around. Example with 5 items: from 4, LEFT
						// goes to 0; from 0, RIGHT goes to 4.
						if (gameAction == Canvas.LEFT || keyCode == Canvas.KEY_NUM4) {

							menuSelection++;

							if (menuSelection > (menuCount - 1)) {

								menuSelection = 0;
							}
							repaint();
						}
						if (gameAction == Canvas.RIGHT || keyCode == Canvas.KEY_NUM6) {

							if (menuSelection > 0) {
								menuSelection--;
							} else {
								menuSelection = (menuCount - 1);
							}
							repaint();
						}
						if (gameAction == Canvas.FIRE || keyCode == Canvas.KEY_NUM5) {
							scrollOffset = 0;
							// Relies on the menu index and state numbers matching, so Help opens
							// state 1, Sound 2, and so on.
							state = menuSelection;
							if (state == MENU_STATE_PLAY) {

								startGame();
								resumeGame();

							}

						}
						// This runs after the FIRE handling and for any key pressed on the menu,
						// so highlighting Play always resets level and allLevelsPlayed.
						if (menuSelection == 0) {
							level = 1;
							allLevelsPlayed = false;
						}
						repaint();
						break;
					case MENU_STATE_SELECT_LANG:
						break;
				}
			}
			repaint();
		}
		catch( Exception ex ) {
			ex.printStackTrace();
			System.out.println("KEY PRESSED-------");
		}
	}


  /**
   * During play, a finger lifted in the upper band is passed to the subclass as a key release: the
   * right half as 6, the left half as 4. Example on a 240×320 screen: the band ends at y = 144,
   * and x = 120 or more counts as right.
   */
  protected void pointerReleased(int x, int y) {
    super.pointerReleased(x, y);

    if (state == MENU_STATE_PLAY) {
        if (x >= getWidth()/2 && x < getWidth() && y > 0 && y < getHeight()/4+getHeight()/5) {
            handleKeyRelease(Canvas.KEY_NUM6);
        } else if (x < getWidth()/2 && x > 0 && y > 0 && y < getHeight()/4+getHeight()/5 ) {
            handleKeyRelease(Canvas.KEY_NUM4);
        }

    }
}

protected void pointerDragged(int x, int y) {
}


	protected void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);
		// Language rows lie along x on the device screen because of the rotation. Each 25-pixel
		// strip starting at x = 33 selects one entry in reverse order: the first strip selects
		// index 5, the last selects index 0. A strip past the langCount languages found selects
		// nothing.
		int langOffSetY = (getHeight() / 3) + 4;

		if (state==MENU_STATE_SELECT_LANG) {

			if (y >= langOffSetY && y < (getHeight() / 2) + (getHeight() / 4))
			{
				int storeLangSel = -1;
				boolean changeLang = false;
				System.out.println("X::" + x + "Y::" + y);
				if (x > (33)  && x < (33 + rowHeight)) {
					changeLang = true;
					storeLangSel = 5;
				} else if (x > (33+  rowHeight) && x < (33 +  2*rowHeight)) {
					changeLang = true;
					storeLangSel = 4;
				} else if (x > (33 +  2*rowHeight) && x < (33 +  3*rowHeight)) {
					changeLang = true;
					storeLangSel = 3;
				} else if (x > (33 +  3*rowHeight) && x < (33 +  4*rowHeight)) {
					changeLang = true;
					storeLangSel = 2;
				} else if (x > (33 +  4*rowHeight) && x < (33 +  5*rowHeight)) {
					changeLang = true;
					storeLangSel = 1;
				} else if (x > (33 +  5*rowHeight) && x < (33 +  6*rowHeight)) {
					changeLang = true;
					storeLangSel = 0;
				}

				if ((storeLangSel >= 0) && (storeLangSel < langCount) && (changeLang)) {
					langSelection = storeLangSel;
					loadStrings(langFiles[langIndex[langSelection]]);
					state = MENU_STATE_LOADING;
					repaint();
				}

			}
		}

		if ( pauseMenuShown) {
			// The play button sits in the bottom-left area: x up to the top bar width plus 10, and
			// y below eight top-bar heights plus a twenty-second of the height. The cases below
			// differ only in pausedByUser and gameOver. Only the second and third call resumeGame,
			// and the first leaves pausedByUser set to true.
			if (state == MENU_STATE_PLAY && x > 0 && x <= (topBarImage.getWidth() + 10) && y > (8 * topBarImage.getHeight()) + (getHeight() / 22) && y < getHeight() && paused && !gameOver && pausedByUser && state == MENU_STATE_PLAY) {
				System.out.println(" Xvalue..." + x);
				System.out.println(" Yvalue..." + y);
				paused = false;
				pausedByUser = true;
				pauseMenuShown = false;

				toggleSprite.setFrame(0);

			}
			else if (state == MENU_STATE_PLAY && x > 0 && x <= (topBarImage.getWidth() + 10) && y > (8 * topBarImage.getHeight()) + (getHeight() / 22) && y < getHeight() && paused && !gameOver && !pausedByUser) {
				System.out.println(" Xvalue..." + x);
				System.out.println(" Yvalue..." + y);
				resumeGame();
				paused = false;
				pausedByUser = false;
				pauseMenuShown = false;
				toggleSprite.setFrame(0);

			}
			else if (state == MENU_STATE_PLAY && x > 0 && x <= (topBarImage.getWidth() + 10) && y > (8 * topBarImage.getHeight()) + (getHeight() / 22) && y < getHeight() && paused&& !pausedByUser && gameOver) {
				System.out.println(" Xvalue..." + x);
				System.out.println(" Yvalue..." + y);
				resumeGame();
				paused = false;
				gameOver = true;
				pauseMenuShown = false;
			}
			else if (x > 0 && x <= (toggleSprite.getWidth() + 5) && y > 0 && y < toggleSprite.getHeight()) {
				exitGame();
			}
		}
		else if (x > 0 && x <= (topBarImage.getWidth() + 10) && y > (8 * topBarImage.getHeight()) + (getHeight() / 22) && y < getHeight()){
			if ((!paused) && toggleSprite.isVisible() && !gameOver && state == MENU_STATE_PLAY) {
				paused = true;
				pausedByUser = true;
				toggleSprite.setFrame(1); // Set the pause button graphic
				System.out.println("////////////paused Xvalue..." + x +" Yvalue..." + y);
				repaint();
			} 
			else if(toggleSprite.isVisible()){

				toggleSprite.setFrame(0);
				pausedByUser = false;
				paused = false; // Set the play button graphic
				resumeGame();
			}
		}
		else if (x > 0 && x <= (toggleSprite.getWidth()+5) && y > 0 && y < toggleSprite.getHeight() && state == MENU_STATE_PLAY && !pauseMenuShown && !gameOver && pausedByUser) {
			saveBestScore();

			paused = false;
			pausedByUser = false;

			pauseGame();
			state = MENU_STATE_MENU;

			if(menuSelection == 0){
				level = 1;

				allLevelsPlayed = false;
			}
			
			toggleSprite.setFrame(0);

			repaint();
		}
		

		// Main menu items are 25-pixel strips along x starting at menuStartX, in reverse order
		// like the language rows. The first strip selects Exit, index 4.
		int menuStartX =getWidth() / 7+4;
		switch (state) {
			case MENU_STATE_PLAY:
				boolean homeTapped = false;

				// During play, taps in the left edge strip or near the bottom-left button are used
				// up without a key. Taps in the upper band become 4 or 6, and any other tap lower
				// down becomes 5.
				if (!gameOver && x > 0 && x < getWidth() && y > 0 && y < getHeight()) {
					boolean tapHandled = false;
					if (x > 0 && x < 30 && y > 0 && y <getHeight() / 2) {
						tapHandled = true;
						System.out.println("x:"+x+"y::::::"+y+"tapPlayBool");

					}

					if (x > 0 && x < toggleSprite.getHeight()+10 && y >( (getHeight() / 2) + (getHeight() / 4))+10 && y < getHeight()) {
						System.out.println("x:"+x+"y::::::"+y+"tapPlayBool");

						tapHandled = true;
					}
					if ((x >= getWidth()/2 && x < getWidth() && y > 0 && y <=getHeight()/4+getHeight()/5 )) {
						System.out.println("////////////// x:"+x+"y:^^^^^^::"+y);
						tapHandled = true;
						handleGameKey(Canvas.KEY_NUM6);

					}
					else if ((x < getWidth()/2 && x > 0 && y > 0 && y <=getHeight()/4+getHeight()/5 )) {
						System.out.println("////////////// x:"+x+"y:^^^^^^::"+y);
						tapHandled = true;
						handleGameKey(Canvas.KEY_NUM4);
					}

					if (tapHandled == false && y >getHeight() / 4+getHeight()/5 && y < getHeight()) {
						System.out.println("...........keypress5  ,,,Y:"+ y);
						handleGameKey(Canvas.KEY_NUM5);
					}
				}

				if (gameOver && x > 0 && x < getWidth() && y > 0 && y < getHeight()) {
					// On the game-over panel, a tap in the top-left corner within half the pause
					// image's width returns to the menu. A tap on the bottom-left button restarts
					// through key 5 followed by startGame.
					if (x < pauseButtonImage.getWidth()/2 && y > 0 && y < pauseButtonImage.getWidth()/2) {
						homeTapped = true;
						state = MENU_STATE_MENU;
						if(menuSelection == 0)
						{
							level = 1;
							allLevelsPlayed = false;
						}
					}
					if (!homeTapped && x > 0 && x > 0 && x <= (topBarImage.getWidth() + 10) && y > (8 * topBarImage.getHeight()) + (getHeight() / 22) && y < getHeight()){
						handleGameKey(Canvas.KEY_NUM5);
						startGame();
					}
					// With the game-over panel up, the tap is fully handled here.
					return;
			
				}
				break;

			case MENU_STATE_HELP:
				if (x > 0 && x <= (topBarImage.getWidth() + 10) && y > 0 && y < topBarImage.getHeight() + 10) {
					state = MENU_STATE_MENU;
					repaint();
				}
				// The scroll buttons use fixed pixel boxes. Taps are passed on through keyPressed,
				// so key 4 scrolls down and key 6 scrolls up, with the same limits as the keys.
				if (x >= 0 && x <= (25) && y >= 131 && y <= 177) {

					keyPressed(Canvas.KEY_NUM4);

				}
				if (x >= 189 && x <= 240 && y >= 131 && y <= 177) {
					keyPressed(Canvas.KEY_NUM6);
				}
				break;

			case MENU_STATE_SOUND:
	
				if (x > 0 && x <= (topBarImage.getWidth() + 10) && y > 0 && y < topBarImage.getHeight() + 10) {
					state = MENU_STATE_MENU;
					repaint();
				} else if (x >= getWidth() / 2 - 2 * rightArrowImage.getWidth() && x <= getWidth() / 2 + 2 * rightArrowImage.getWidth() && y <= getHeight() / 7 ) {

					keyPressed(Canvas.KEY_NUM2);

				} else if (x >= getWidth() / 2 - 3 * rightArrowImage.getWidth() && x <= getWidth() / 2 + 3 * rightArrowImage.getWidth() && y >= 272) {
					System.out.println("---x"+x+" --y"+y);
					keyPressed(Canvas.KEY_NUM8);
  
				}
			
				break;

			case MENU_STATE_ABOUT:
				if (x > 0 && x <= (topBarImage.getWidth() + 10) && y > 0 && y < topBarImage.getHeight() + 10) {
					scrollOffset = 0;
					state = MENU_STATE_MENU;
					repaint();
				}
				if (x >= 0 && x <= (40) && y >= 131 && y <= 177) {
					System.out.println("X::" + x + "Y::" + y);

					keyPressed(Canvas.KEY_NUM4);
				}
				if (x >= 189 && x <= 240 && y >= 131 && y <= 177) {
					System.out.println("X::;;;;;;" + x + "Y::;;;;;;;;" + y);
					keyPressed(Canvas.KEY_NUM6);
				}
				repaint();
				break;
            
			case MENU_STATE_MENU:
				// Example with a height of 320: menuTop is 100, so the tappable band runs from y =
				// 122 to y = 239.
				int baseY = menuTop + getHeight()/14;
				boolean rowTapped = false;
				if (y >= baseY && y < (getHeight() / 2) + (getHeight() / 4)) {
					System.out.println("mXXX===" + x + "mYYY===" + y);
					if (x > menuStartX && x < menuStartX + rowHeight) {
						menuSelection = 4;
						rowTapped = true;
					} else if (x > menuStartX + rowHeight && x < menuStartX + 2*rowHeight) {
						menuSelection = 3;
						rowTapped = true;
					} else  if (x > menuStartX + 2*rowHeight && x < menuStartX + 3*rowHeight) {
						menuSelection = 2;
						rowTapped = true;
					} else  if (x > menuStartX + 3*rowHeight && x < menuStartX + 4*rowHeight) {
						menuSelection = 1;
						rowTapped = true;
					} else if (x > menuStartX + 4*rowHeight && x < menuStartX + 5*rowHeight) {
						menuSelection = 0;
						rowTapped = true;
					}

					// A tapped row opens its screen at once, like FIRE in keyPressed, with the
					// help and about text scrolled back to the top.
					if ((menuSelection >= 0) && (rowTapped)) {
						System.out.println("menucount-----" + menuSelection);
						scrollOffset = 0;
						state = menuSelection;
						if (state == MENU_STATE_PLAY) {
			
							startGame();
							resumeGame();
	
						} 
					}
				}
				repaint();
				break;
		}
	}

  // Waits the given number of milliseconds
  private static void delay(int millisecs) {
    try {
		
       Thread.sleep(millisecs);
    }
    catch (InterruptedException e) {
    e.printStackTrace();
    System.out.println("DELAY");

    }
  }

    /**
     * GameCanvas.getGraphics draws into the canvas's off-screen buffer, and flushGraphics shows
     * it. The loop only waits during the one-second loading and splash steps. In every other state
     * each pass follows the last straight away.
     */
    public void run() {
        Graphics g = getGraphics();
        // Repeats the constructor's choice of start screen, so the language menu or logo is chosen
        // again when the thread starts.
        if (langCount == 1) {
            state = MENU_STATE_LOADING;
        } else {
            state = MENU_STATE_SELECT_LANG;
           
        }
	   while(running) {
			if (!paused) {
				if (state == MENU_STATE_LOADING) {
					delay(1000);
					state = MENU_STATE_SPLASH;
					repaint();
					continue;
				}
				if (state == MENU_STATE_SPLASH) {
					delay(1000);
					state = MENU_STATE_MENU;
					repaint();
					continue;
				}
				if(state == MENU_STATE_MENU) {
					repaint();
					continue;
				}
				if (state == MENU_STATE_PLAY && !paused && pendingUpdate > 0) {

					updateGame();
					// pendingUpdate is reset only after updateGame returns, so increments made
					// during the update are discarded.
					pendingUpdate = 0;
					renderGame(g);
					flushGraphics();
                            
				}
			}
	  	}
	}

		/**
		 * Releases are passed to the game only during unpaused play. Menu screens ignore them.
		 */
		protected void keyReleased(int keyCode) {
		if (state == MENU_STATE_PLAY){
if (!paused) {
 		 	handleKeyRelease(keyCode);
   		}
		
   		
		}
	}

		/**
		 * Auto-repeat is passed on under the same conditions as key releases: unpaused play only.
		 */
		protected void keyRepeated(int keyCode) {
		if (state == MENU_STATE_PLAY){
if (!paused) {
 		 	handleKeyRepeat(keyCode);
   		}
		}
	}
}
