/*
 * Runs a side-scrolling running game on a MIDP canvas: a phys2d World holds a circle for the
 * runner plus boxes and circles built from the MAP and MAP_OBS tables, run() steps it in a loop,
 * and paint() draws whichever screen currentState names. Level geometry is streamed in:
 * createNewLevel builds the runner and the first seven map cells, then loadLevel, called on every
 * play frame, adds at most one cell ahead and removes bodies left behind. Touch and key handlers
 * move between the logo, splash, menu, level select, play, game over, score and help screens, and
 * collision callbacks change the runner's speed and mark the level finished. The step loop and the
 * input handlers share world, currentState, level and the counters cleared by resetAllvalues;
 * rebuilding and stepping the world both lock on world.
 */
import java.util.Calendar;
import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

import net.phys2d.math.ROVector2f;
import net.phys2d.math.Vector2f;
import net.phys2d.raw.Body;
import net.phys2d.raw.CollisionEvent;
import net.phys2d.raw.CollisionListener;
import net.phys2d.raw.World;
import net.phys2d.raw.shapes.Box;
import net.phys2d.raw.shapes.Circle;
import net.phys2d.raw.strategies.QuadSpaceStrategy;

/**
 * Implements Runnable for the step loop in run() and CollisionListener so that contacts reported
 * by world reach collisionOccured.
 */
public class RunningCanvas  extends Canvas implements Runnable , CollisionListener {

    
    /**
     * MIDlet passed to both agents built by the exit flow when the fourth menu item is chosen.
     */
    MIDlet mid;

    //**********
    AFont af=new AFont();
    GameScore gs;

    //**********
    World world = new World(new Vector2f(0, 1000.0f), 10, new QuadSpaceStrategy(5, 5));

    /**
     * bodyHuman is the runner circle, recreated by loadHumanBody for each level; target is the
     * finish box. collisionOccured compares bodies with both by reference, so each must point at
     * the instance currently in world.
     */
    Body bodyHuman, target;
    /**
     * Scratch references that the loaders overwrite for each body they build (slab is reused for
     * falling, rotating and bar bodies too), so each only ever holds the most recently added body
     * of its kind.
     */
    Body wall, upperWall, slab;
    /**
     * Sprite strip for the runner; playGame cuts frames from it using humanx and humanWidth.
     */
    Image human = null;
    /**
     * Tile drawn along the top edge of slab bodies; its width is also the step used when tiling
     * the increaser and decreaser images.
     */
    Image slabstick = null;
    /**
     * Strip of six box frames, cut by boxX and boxWidth according to the box's tilt.
     */
    Image obsbox = null;
    Image obsball = null;
    /**
     * Strip of button regions cut by backButtonXW, drawn in the two bottom corners of most
     * screens.
     */
    Image button = null;
    /**
     * Tile repeated in both directions over the rectangle of every body whose name contains
     * "wall".
     */
    Image brickwall = null;
    /**
     * Drawn only in LOGO_STATE; paint sets it to null when the splash screen first draws, so the
     * logo state must not be painted again afterwards.
     */
    Image twistlogo = null;
    /**
     * Highlight drawn centred at menuWidth on each focused menu row.
     */
    Image selection = null;
    Image menu=null;
    /**
     * Four-frame strip cut by starX and starWidth, drawn for circle bodies named Star_.
     */
    Image star=null;
    /**
     * Strip of 19 slab frames at increasing tilt, cut by slabX and slabWidth; playGame picks a
     * frame from the body's rotation.
     */
    Image rotateslab=null;
    /**
     * Three parallax layers: index 0 scrolls fastest (adjustX/2) and is drawn at
     * mountainHeight[2], index 2 slowest (adjustX/6) at mountainHeight[0].
     */
    Image[] Mountain=new Image[3];
    /**
     * Two-frame strip cut by play_pauseXW for the bottom-right play/pause button.
     */
    Image play=null;
    /**
     * c1, c2 and c3 are drawn in PLAY_STATE moving left by t1, t2 and t3 pixels respectively.
     */
    Image c1=null;
    Image c2=null;
    Image c3=null;
    Image bg=null;
    /**
     * Drawn at the top-left corner of the target body.
     */
    Image fp=null;
    /**
     * Drawn only in SPLASH_STATE and set to null once the menu first paints.
     */
    Image splash=null;
    /**
     * Shared strip of HUD icons; lockButtonXW gives the x and width of each region in it.
     */
    Image lockButton=null;
    /**
     * Strip of panels stacked vertically; each row of boardYW gives one panel's source y, width
     * and height.
     */
    Image Board=null;
    /**
     * Drawn clipped to displayBar pixels wide, so its visible length tracks progress through the
     * level.
     */
    Image GreenMeter=null;
    /**
     * Tile for increaser bodies; decreaser below is the tile for decreaser bodies, both stepped by
     * slabstick's width.
     */
    Image increaser=null;
    Image decreaser=null;
    /**
     * Highlight drawn over a level tile, either for the key-focused tile or for one chosen by
     * touch.
     */
    Image focus = null;
    /**
     * Countdown strip cut by numberX, shown only while one to five seconds remain.
     */
    Image numberImage= null;
    /**
     * Three legend icons for the help screen, cut by helpXY.
     */
    Image Help=null;
    /**
     * Incremented on every hideNotify and showNotify call.
     */
    int cnt = 0;

    /**
     * Logical screen size: layout and touch hit areas are all computed from Width and Height
     * rather than from getWidth() and getHeight().
     */
    static final int Height = 360;
    static final int Width = 640;

    /**
     * blockHeight is the height of one wall unit, so a wall cell with height 5 becomes a 250-pixel
     * box; the other constants here are not read by the shown methods.
     */
    static final int blockHeight = 50, finishHeight = 50 * 2 + 2, starSize = 24, ballSize = 15, boxSize = 30;
    /**
     * Screen y of the centre of each of the four menu rows; a touch within menuH of it selects the
     * row, so row 0 responds for y from 144 to 172.
     */
    static final int[] menuHeight={158,206,251,298};
    static final int menuH=15;
    /**
     * x at which the menu highlight is centred.
     */
    static final int menuWidth=320;
    /**
     * Beyond the three named by the trailing comment, index 3 is drawn at the end of the green
     * bar, 4 and 5 under falling and rotating slabs, and 6 over the back button.
     */
    static final int[][] lockButtonXW={{0,26},{68,27},{99,101},{208,10},{218,14},{276,25},{338,28}};//first lock then unlock then greenMeter
    /**
     * Row 0 is one level tile (43 by 46), row 1 the title bar behind "HELP" and "High Scores", row
     * 2 the large panel used by the game-over, help and score screens.
     */
    static final int[][] boardYW={{0,43,46},{57,202,51},{109,261,299}};//first levelBox then lineBox then splashBox
    /**
     * Play frames counted since the level started; paint turns it into seconds as time/60.
     */
    int time=0;

    /**
     * Which menu row is highlighted: touch sets a row on press and pointerReleased acts on it and
     * clears it, while keys keep exactly one row set, matching keyPress.
     */
    boolean[] menufocus = {false, false, false,false};
    /**
     * One row per level and one entry per 120-pixel map cell. Entry [0] is the kind the loaders
     * switch on (0 builds nothing, 1 slab, 2 wall, 3 upper and lower bar pair, 4 decreaser, 5
     * falling slab, 6 rotating slab, 7 target, 8 increaser), [1] the y used for placement, [2] the
     * width in cells, and [3] the height in blockHeight units for kinds 2 and 3 or the value
     * passed to setRotation for kind 6. For example {2, 180, 5, 10} is a wall 600 px wide and 500
     * px tall.
     */
    static final int[][][] MAP = {
            //level 0
            {{2, 180, 5, 10}, {0, 180, 1}, {1, 180, 2}, {0}, {2, 180, 4, 2}, {0}, {1, 180, 2},
            {0}, {1, 180, 3}, {0}, {2, 180, 5, 5}, {0}, {1, 180, 5}, {0, 180, 1}, {2, 180, 2, 4}, {0}, {2, 180, 4, 2},
            {7, 130, 1}},
            //level 1
            {{2, 180, 4, 10}, {0}, {2, 230, 3, 5}, {0}, {1, 230, 1}, {0}, {2, 230, 4, 5}, {0}, {1, 180, 5}, {0},
            {1, 180, 5}, {0}, {2, 180, 5, 5}, {0}, {1, 230, 3}, {0}, {2, 230, 2, 10}, {0}, {2, 230, 4, 5}, {7, 180, 1}},
            //level 2
            {{2, 180, 7, 10}, {0, 180, 1}, {1, 180, 4}, {0}, {2, 180, 5, 5}, {0}, {1, 230, 4}, {0}, {1, 230, 2}, {0},
            {2, 180, 3, 5}, {0}, {1, 130, 3}, {0, 180, 1}, {2, 180, 3, 5}, {0}, {1, 130, 3}, {0}, {2, 180, 7, 5},
            {7, 130, 1}},
            //level 3
            {{2, 180, 2, 5}, {0, 180, 1}, {2, 230, 2, 5}, {0, 180, 1, 0}, {1, 230, 4}, {0}, {0}, {3, 230, 7, 5}, {0},
            {2, 230, 2, 5}, {0, 180, 1}, {1, 180, 3}, {0, 120, 3, 5}, {0}, {3, 180, 8, 5}, {0}, {2, 180, 2, 10}, {0},
            {2, 180, 2, 10}, {0}, {1, 230, 3}, {0}, {0, 180, 2}, {2, 180, 2, 5}, {0, 130, 2, 10}, {0}, {2, 130, 4, 5},
            {7, 80, 1}},
            //level 4
            {{2, 180, 2, 5}, {0, 180, 1}, {2, 230, 2, 5}, {0, 180, 1, 0}, {1, 230, 4}, {0}, {3, 230, 4, 5}, {0},
            {2, 180, 2, 5}, {0, 180, 1}, {1, 180, 3}, {0, 120, 3, 5}, {3, 180, 4, 5}, {0}, {2, 230, 1, 10}, {0},
            {2, 230, 2, 10}, {0}, {1, 230, 3}, {0}, {2, 230, 3, 5}, {0, 180, 2, 10}, {0}, {2, 180, 2, 5}, {0}, {0},
            {3, 230, 4, 5}, {0}, {0}, {2, 230, 2, 5}, {0}, {3, 180, 3, 5}, {7, 130, 1}},
            //level 5
            {{3, 180, 4, 5}, {0, 180, 1}, {0, 230, 2, 5}, {1, 180, 2}, {0, 230, 4}, {0}, {2, 230, 4, 5}, {0, 230, 4, 5},
            {0}, {1, 180, 2}, {0, 180, 1}, {0, 180, 3}, {3, 180, 4, 5}, {0}, {0, 180, 4, 5}, {1, 230, 3},
            {0, 230, 1, 10}, {0}, {2, 230, 3, 10}, {0}, {0}, {2, 230, 2, 5}, {0, 180, 2}, {0, 230, 3, 5}, {1, 230, 3},
            {0}, {0, 180, 2, 5}, {2, 230, 2, 5}, {0}, {0, 230, 4, 5}, {1, 180, 2}, {0}, {0, 230, 1, 5}, {3, 180, 3, 5},
            {0, 180, 3, 5}, {0, 180, 1}, {1, 180, 2}, {0}, {2, 180, 4, 5}, {7, 130, 1}},
            //level 6
            {{2, 180, 7, 10}, {1, 130, 6}, {2, 80, 5, 10}, {2, 130, 6, 10}, {2, 180, 6, 10}, {2, 130, 7, 10},
            {2, 180, 5, 10}, {2, 230, 6, 10}, {1, 180, 4}, {2, 280, 4, 10}, {1, 230, 2}, {1, 280, 3}, {2, 230, 4, 10},
            {2, 180, 5, 10}, {7, 130, 1}},
            //level 7
            {{2, 180, 5, 10}, {0}, {1, 230, 4}, {5, 230, 1}, {0}, {2, 230, 3, 10}, {0}, {0}, {1, 180, 3}, {0}, {0},
            {1, 230, 5}, {0}, {5, 230, 1}, {0}, {0}, {1, 230, 4}, {0}, {5, 180, 1}, {0}, {0}, {2, 130, 5, 10}, {0}, {0},
            {5, 130, 1}, {0}, {0}, {1, 130, 3}, {0}, {0}, {2, 180, 3, 10}, {0}, {0}, {3, 180, 2, 5}, {0}, {0},
            {1, 230, 3}, {0}, {0}, {3, 180, 6, 5}, {7, 130, 1}},
            //level 8
            {{2, 180, 2, 10}, {0}, {3, 180, 3, 5}, {5, 180, 1}, {0}, {0}, {1, 230, 4}, {0}, {0}, {2, 280, 4, 10}, {0},
            {0}, {0}, {1, 230, 3}, {5, 230, 1}, {0}, {3, 180, 3, 5}, {0}, {0}, {2, 180, 3, 10}, {0}, {5, 180, 1},
            {1, 180, 5}, {0}, {2, 130, 3, 10}, {0}, {0}, {1, 130, 4}, {0}, {2, 130, 2, 10}, {0}, {5, 180, 1},
            {2, 180, 4, 10}, {5, 180, 1}, {0}, {1, 130, 3}, {0}, {0}, {2, 130, 3, 10}, {5, 130, 1}, {1, 130, 1}, {0},
            {3, 180, 3, 5}, {0}, {0}, {1, 180, 2}, {5, 180, 1}, {0}, {1, 180, 2}, {0}, {0}, {2, 180, 3, 10}, {0}, {0},
            {3, 180, 3, 5}, {0}, {2, 180, 3, 10}, {7, 180, 1}},
            //level 9
            {{2, 180, 3, 10}, {0}, {0}, {3, 180, 2, 5}, {0}, {1, 230, 3}, {2, 230, 5, 10}, {0}, {0}, {0}, {1, 180, 3},
            {5, 180, 1}, {0}, {0}, {2, 230, 4, 10}, {0}, {0}, {1, 180, 4}, {0}, {0}, {2, 180, 4, 10}, {0}, {0},
            {1, 230, 2}, {5, 230, 1}, {0}, {3, 180, 4, 5}, {5, 180, 1}, {0}, {2, 230, 3, 10}, {0}, {0}, {3, 180, 2, 5},
            {1, 230, 2}, {5, 230, 1}, {2, 230, 5, 10}, {0}, {0}, {0}, {1, 180, 3}, {5, 180, 1}, {0}, {2, 230, 2, 10},
            {0}, {0}, {1, 180, 3}, {0}, {0}, {0}, {2, 180, 3, 10}, {0}, {0}, {1, 230, 2}, {5, 230, 1}, {0},
            {3, 180, 2, 5}, {0}, {2, 230, 2, 10}, {7, 180, 1}},
            //level 10
            {{3, 180, 4, 5}, {1, 230, 4}, {5, 180, 1}, {2, 230, 2, 10}, {1, 180, 4}, {5, 180, 1}, {2, 180, 2, 10},
            {5, 180, 1}, {1, 230, 3}, {5, 230, 1}, {2, 230, 4, 10}, {5, 230, 1}, {2, 180, 2, 10}, {1, 130, 4},
            {5, 130, 1}, {2, 180, 2, 10}, {5, 180, 1}, {2, 130, 3, 10}, {1, 80, 4}, {5, 80, 1}, {2, 30, 3, 10},
            {5, 30, 1}, {1, 80, 4}, {2, 80, 2, 10}, {5, 80, 1}, {2, 130, 3, 10}, {5, 130, 1}, {2, 80, 4, 10},
            {3, 80, 3, 2}, {2, 80, 4, 10}, {5, 80, 1}, {1, 130, 3}, {2, 130, 4, 10}, {1, 180, 4}, {5, 180, 1},
            {3, 180, 3, 5}, {7, 130, 1}},
            //level 11
            {{2, 180, 3, 10}, {0}, {1, 230, 1}, {1, 180, 1}, {0}, {0}, {3, 180, 3, 5}, {0}, {1, 230, 2},
            {2, 180, 3, 10}, {1, 230, 1}, {0}, {0}, {3, 230, 3, 5}, {0}, {1, 280, 1}, {5, 230, 1}, {2, 230, 2, 10},
            {6, 180, 1, 45}, {1, 180, 2}, {0}, {1, 230, 2}, {5, 230, 1}, {1, 230, 1}, {0}, {6, 230, 1, 0}, {0},
            {3, 230, 3, 3}, {0}, {0}, {3, 180, 3, 5}, {0}, {2, 130, 2, 10}, {5, 180, 1}, {1, 180, 2}, {0}, {0},
            {3, 230, 3, 5}, {6, 230, 1, 45}, {3, 230, 3, 5}, {0}, {0}, {1, 230, 2}, {0}, {2, 180, 3, 10}, {0}, {0},
            {3, 180, 4, 5}, {0}, {5, 230, 1}, {3, 230, 4, 3}, {6, 280, 1, 90}, {3, 230, 2, 3}, {6, 230, 1, 45},
            {3, 180, 2, 5}, {7, 180, 1}},
            //level 12
            {{2, 180, 3, 10}, {0}, {5, 130, 1}, {3, 180, 3, 5}, {1, 230, 2}, {0}, {1, 180, 3}, {0}, {6, 180, 1, 0}, {0},
            {5, 130, 1}, {3, 180, 4, 5}, {0}, {1, 180, 3}, {0}, {5, 130, 1}, {1, 180, 2}, {0}, {3, 180, 3, 5},
            {6, 130, 1, 0}, {2, 180, 3, 10}, {5, 130, 1}, {0}, {1, 180, 2}, {6, 130, 1, 0}, {0}, {3, 180, 3, 5}, {0},
            {1, 180, 2}, {5, 130, 1}, {0}, {1, 130, 2}, {6, 80, 1, 0}, {3, 130, 4, 3}, {0}, {1, 180, 2},
            {6, 130, 1, 45}, {0}, {1, 130, 2}, {3, 130, 4, 3}, {0}, {6, 80, 1, 0}, {2, 130, 4, 10}, {0}, {5, 80, 1},
            {1, 130, 2}, {3, 130, 4, 3}, {6, 80, 1, 45}, {5, 130, 1}, {3, 180, 5, 5}, {7, 130, 1}},
            //level 13
            {{3, 180, 5, 5}, {5, 130, 1}, {2, 180, 3, 10}, {0}, {1, 130, 1}, {6, 80, 1, 45}, {3, 130, 3, 3}, {5, 80, 1},
            {0}, {2, 130, 2, 10}, {6, 80, 1, 0}, {3, 80, 3, 1}, {5, 80, 1}, {1, 130, 2}, {0}, {1, 130, 2},
            {6, 80, 1, 45}, {2, 130, 3, 10}, {5, 80, 1}, {3, 130, 4, 2}, {6, 80, 1, 0}, {2, 130, 3, 5}, {5, 80, 1},
            {1, 130, 2}, {2, 80, 4, 10}, {6, 80, 1, 0}, {0}, {3, 80, 4, 1}, {5, 80, 1}, {6, 30, 1, 0}, {2, 80, 2, 10},
            {0}, {6, 30, 1, 0}, {6, 30, 1, 0}, {2, 80, 3, 10}, {0}, {3, 130, 2, 2}, {5, 80, 1}, {1, 130, 2}, {0},
            {2, 180, 2, 10}, {6, 130, 1, 45}, {3, 180, 2, 5}, {5, 130, 1}, {1, 130, 2}, {0}, {2, 180, 3, 10},
            {5, 130, 1}, {1, 130, 2}, {3, 180, 3, 5}, {6, 130, 1, 45}, {1, 180, 1}, {0}, {5, 130, 1}, {2, 180, 2, 10},
            {6, 130, 1, 45}, {1, 180, 1}, {3, 180, 4, 5}, {7, 130, 1}},
            //level 14
            {{3, 180, 5, 5}, {5, 130, 1}, {2, 180, 2, 10}, {1, 130, 3}, {6, 80, 1, 0}, {6, 80, 1, 0}, {3, 130, 3, 3},
            {5, 80, 1}, {2, 130, 2, 10}, {6, 80, 1, 45}, {6, 80, 1, 0}, {3, 80, 3, 1}, {5, 80, 1}, {1, 130, 3},
            {1, 180, 2}, {6, 130, 1, 45}, {2, 80, 2, 10}, {5, 80, 1}, {3, 130, 4, 3}, {6, 80, 1, 0}, {2, 130, 2, 10},
            {5, 80, 1}, {1, 130, 3}, {2, 80, 2, 10}, {6, 30, 1, 0}, {3, 80, 4, 1}, {5, 80, 1}, {6, 30, 1, 0},
            {2, 80, 3, 10}, {6, 80, 1, 0}, {2, 80, 2, 10}, {3, 130, 3, 3}, {5, 80, 1}, {1, 130, 2}, {2, 180, 3, 10},
            {6, 130, 1, 45}, {6, 130, 1, 0}, {3, 180, 2, 5}, {5, 130, 1}, {1, 130, 2}, {2, 180, 4, 10}, {5, 130, 1},
            {1, 130, 2}, {3, 180, 3, 5}, {6, 130, 1, 45}, {6, 130, 1, 0}, {1, 130, 2}, {5, 130, 1}, {2, 180, 3, 10},
            {6, 130, 1, 45}, {6, 130, 1, 0}, {1, 130, 1}, {3, 180, 3, 5}, {7, 130, 1}},
            //level 15
            {{2, 180, 1, 10}, {6, 130, 1, 45}, {8, 180, 1}, {1, 130, 3}, {5, 80, 1}, {0}, {8, 130, 1}, {2, 130, 4, 10},
            {6, 80, 1, 0}, {1, 130, 2}, {0}, {3, 80, 5, 1}, {6, 130, 1, 45}, {2, 130, 2, 10}, {8, 80, 1}, {0},
            {1, 80, 2}, {5, 30, 1}, {1, 30, 3}, {6, 80, 1, 0}, {2, 80, 2, 10}, {0}, {5, 80, 1}, {2, 130, 2, 10},
            {6, 130, 1, 45}, {1, 130, 3}, {0}, {5, 80, 1}, {2, 130, 2, 10}, {6, 130, 1, 45}, {4, 130, 1}, {0},
            {1, 130, 2}, {4, 130, 1}, {6, 80, 1, 0}, {2, 130, 2, 10}, {0}, {1, 80, 3}, {6, 30, 1, 0}, {4, 80, 1}, {0},
            {1, 130, 4}, {5, 80, 1}, {2, 130, 2, 10}, {0}, {1, 180, 2}, {6, 180, 1, 45}, {3, 180, 5, 5}, {5, 130, 1},
            {6, 180, 1, 45}, {2, 130, 2, 10}, {0}, {1, 130, 3}, {6, 80, 1, 0}, {8, 80, 1}, {3, 80, 5, 1}, {4, 30, 1},
            {5, 80, 1}, {8, 80, 1}, {6, 130, 1, 45}, {2, 130, 2, 10}, {0}, {1, 130, 2}, {6, 80, 1, 0}, {3, 130, 5, 3},
            {5, 80, 1}, {4, 130, 1}, {6, 80, 1, 0}, {2, 130, 4, 10}, {7, 80, 1}},
            //level 16
            {{2, 180, 5, 10}, {8, 230, 2}, {0}, {5, 180, 1}, {1, 230, 4}, {5, 230, 1}, {0}, {4, 180, 1},
            {2, 230, 3, 10}, {6, 180, 1, 45}, {1, 180, 3}, {0}, {8, 180, 2}, {1, 230, 5}, {6, 180, 1, 45}, {1, 180, 3},
            {5, 230, 1}, {4, 180, 2}, {1, 230, 4}, {5, 180, 1}, {1, 180, 3}, {6, 180, 1, 45}, {2, 130, 5, 10}, {0},
            {5, 130, 1}, {0}, {8, 180, 2}, {1, 130, 3}, {0}, {4, 180, 2}, {2, 180, 3, 10}, {0}, {6, 180, 1, 45},
            {3, 180, 2, 5}, {0}, {5, 130, 1}, {1, 230, 3}, {0}, {3, 180, 6, 5}, {7, 130, 1}},
            //level 17
            {{2, 180, 2, 10}, {0}, {8, 130, 2}, {2, 230, 2, 10}, {4, 230, 2}, {0}, {1, 230, 4}, {1, 180, 1}, {0},
            {6, 180, 1, 45}, {3, 230, 4, 6}, {5, 180, 1}, {1, 180, 1}, {8, 130, 1}, {2, 180, 2, 10}, {6, 180, 1, 45},
            {0}, {1, 180, 3}, {4, 230, 2}, {0}, {3, 180, 4, 5}, {0}, {5, 180, 1}, {2, 230, 1, 10}, {6, 230, 1, 45}, {0},
            {2, 230, 2, 10}, {8, 180, 1}, {0}, {1, 230, 3}, {0}, {6, 180, 1, 45}, {2, 230, 3, 10}, {8, 180, 2}, {0},
            {5, 230, 1}, {2, 180, 2, 10}, {4, 180, 1}, {0}, {3, 230, 4, 3}, {0}, {5, 180, 1}, {2, 230, 2, 10},
            {6, 180, 1, 45}, {0}, {3, 180, 3, 5}, {7, 130, 1}},
            //level 18
            {{2, 180, 7, 10}, {8, 130, 2}, {0}, {1, 180, 4}, {6, 130, 1, 45}, {1, 180, 1}, {5, 180, 1}, {2, 180, 5, 10},
            {4, 230, 1}, {0}, {1, 230, 4}, {6, 230, 1, 45}, {0}, {8, 180, 2}, {1, 230, 2}, {0}, {5, 230, 1},
            {6, 230, 1, 45}, {3, 180, 3, 5}, {2, 180, 3, 10}, {0}, {4, 180, 1}, {1, 130, 3}, {0}, {5, 180, 1},
            {2, 180, 3, 10}, {0}, {6, 180, 1, 45}, {1, 130, 3}, {5, 180, 1}, {0}, {2, 180, 7, 10}, {7, 130, 1}},
            //level 19
            {{3, 180, 5, 5}, {8, 180, 2}, {1, 180, 3}, {6, 180, 1, 45}, {2, 180, 4, 10}, {5, 180, 1}, {5, 180, 1},
            {4, 180, 2}, {2, 180, 3, 10}, {6, 180, 1, 45}, {1, 180, 2}, {8, 180, 1}, {3, 180, 5, 5}, {8, 180, 2},
            {1, 180, 4}, {6, 180, 1, 45}, {6, 180, 1, 0}, {2, 180, 3, 10}, {5, 180, 1}, {5, 180, 1}, {4, 180, 1},
            {2, 180, 4, 10}, {6, 180, 1, 45}, {6, 180, 1, 0}, {1, 180, 1}, {8, 180, 3}, {3, 180, 5, 5}, {8, 180, 2},
            {1, 180, 2}, {6, 180, 1, 45}, {2, 180, 3, 10}, {5, 180, 1}, {5, 180, 1}, {4, 180, 3}, {2, 180, 5, 10},
            {6, 180, 1, 45}, {6, 180, 1, 0}, {1, 180, 1}, {8, 180, 1}, {3, 180, 5, 5}, {8, 180, 2}, {1, 180, 1},
            {6, 180, 1, 45}, {6, 180, 1, 0}, {2, 180, 2, 10}, {5, 180, 1}, {4, 180, 2}, {2, 180, 4, 10},
            {6, 180, 1, 45}, {6, 180, 1, 0}, {1, 180, 2}, {8, 180, 2}, {4, 180, 1}, {8, 180, 2}, {5, 180, 1},
            {6, 180, 1, 45}, {1, 180, 3}, {2, 180, 4, 10}, {3, 180, 2, 5}, {1, 180, 5}, {8, 180, 5}, {6, 180, 1, 45},
            {5, 180, 1}, {5, 180, 1}, {4, 180, 3}, {1, 180, 1}, {8, 180, 2}, {3, 180, 5, 5}, {6, 180, 1, 45},
            {6, 180, 1, 0}, {5, 180, 1}, {1, 180, 5}, {4, 180, 3}, {8, 180, 2}, {1, 180, 5}, {2, 180, 4, 10},
            {6, 180, 1, 45}, {5, 180, 1}, {1, 180, 4}, {4, 180, 2}, {3, 180, 2, 5}, {1, 180, 5}, {8, 180, 5},
            {6, 180, 1, 45}, {5, 180, 1}, {5, 180, 1}, {4, 180, 3}, {1, 180, 1}, {8, 180, 2}, {3, 180, 5, 5},
            {7, 130, 1}}};

    /**
     * Obstacles dropped onto the matching MAP cell, read with the same level and cell index, so
     * each row must reach as far as the MAP cells the loaders build. Entry [0] is 1 for boxes, 2
     * for circles, 3 for a bar, 0 for nothing; [1] is the box side or circle radius; [2] how many
     * bodies to drop; for circles [3] equal to 1 names them Star_ and any other value Circle_. For
     * example {1, 30, 2} drops two 30-pixel boxes.
     */
    static final int[][][] MAP_OBS = {
            {{1, 30, 2, 2}, {0}, {0}, {0, 0}, {1, 30, 3}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {1, 30, 3}, {0}, {0}, {1, 30, 2}, {0}, {0}},
            {{0}, {0}, {1, 30, 2}, {0}, {0}, {0}, {2, 24, 2, 1}, {0}, {1, 30, 2}, {0}, {1, 30, 2}, {0}, {0}, {2, 24, 3, 1}, {0}, {0}, {1, 30, 2}, {0}, {0}, {0}},
            {{1, 30, 3}, {0}, {2, 24, 2, 1}, {0}, {1, 30, 3}, {0}, {0}, {0}, {0}, {0}, {1, 30, 3}, {0}, {0}, {0}, {0}, {0}, {1, 30, 2}, {2, 24, 3, 1}, {0}, {0}},
            {{0}, {0}, {2, 24, 3, 1}, {0, 0}, {0}, {0}, {0}, {1, 30, 2}, {0}, {1, 30, 3}, {0, 0}, {1, 30, 2}, {0}, {0, 0}, {0}, {0, 0}, {0}, {0}, {0, 0}, {0, 0}, {0, 0}, {1, 30, 2}, {0, 0}, {1, 30, 2}, {0}, {0}, {0, 0}, {0}},
            {{0}, {0}, {2, 15, 3, 2}, {0}, {1, 30, 3}, {0}, {0}, {0}, {0}, {0}, {0}, {2, 24, 2, 1}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {1, 30, 5}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}},
            {{0}, {0}, {0}, {1, 30, 2}, {0}, {0}, {2, 15, 1, 2}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {1, 30, 2}, {0}, {0}, {2, 24, 2, 1}, {0}, {0}, {1, 30, 2}, {0}, {0}, {0}, {0}, {0}, {2, 15, 2, 2}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {2, 15, 1, 1}, {0}, {0}, {0}},
            {{2, 15, 2, 2}, {2, 24, 1, 1}, {1, 30, 2}, {2, 24, 1, 1}, {0}, {2, 15, 3, 2}, {0}, {0}, {0}, {1, 30, 2}, {2, 24, 2, 1}, {2, 15, 2, 2}, {1, 30, 2}, {0}, {0}},
            {{1, 30, 3}, {0}, {0}, {2, 15, 2, 2}, {0}, {0}, {0}, {0}, {0}, {2, 24, 3, 1}, {0}, {0}, {2, 15, 3, 2}, {0}, {0}, {0}, {0}, {1, 30, 2}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {1, 30, 1}, {0}, {0}, {0}, {0}},
            {{0}, {0}, {0}, {0}, {0}, {0}, {1, 30, 2}, {0}, {0}, {0}, {2, 15, 1, 2}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {1, 15, 1}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {2, 15, 1, 2}, {0}, {0}, {0}, {0}, {0}, {0}},
            {{0}, {0}, {0}, {0}, {0}, {1, 30, 2}, {0}, {0}, {0}, {0}, {1, 30, 1}, {0}, {0}, {0}, {2, 15, 1, 2}, {0}, {0}, {2, 24, 1, 1}, {0}, {0}, {1, 30, 2}, {0}, {0}, {1, 30, 1}, {0}, {0}, {0}, {0}, {0}, {2, 15, 1, 2}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {1, 30, 1}, {0}, {0}, {0}, {0}, {0}, {0}, {2, 15, 1, 2}, {0}, {0}, {0}, {1, 30, 1}, {0}, {0}, {2, 15, 1, 2}, {0}, {0}, {0}, {0}, {0}, {0}},
            {{0}, {1, 30, 2}, {0}, {0}, {2, 15, 2, 2}, {0}, {0}, {0}, {1, 30, 2}, {0}, {0}, {0}, {0}, {0}, {0}, {1, 30, 2}, {0}, {0}, {0}, {2, 15, 2, 2}, {1, 30, 1}, {0}, {2, 24, 2, 1}, {0}, {2, 15, 1, 2}, {1, 30, 1}, {0}, {2, 15, 2, 2}, {0}, {1, 30, 2}, {0}, {2, 24, 1, 1}, {2, 15, 1, 2}, {1, 30, 2}, {0}, {0}, {0}},
            {{0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {2, 15, 2, 2}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {1, 30, 1}, {0}, {2, 15, 1, 2}, {0}, {0}, {2, 15, 1, 2}, {0}, {0}, {0}, {1, 30, 1}, {0}, {1, 30, 1}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {2, 15, 1, 2}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {2, 24, 1, 1}, {0}, {0}, {0}, {0}, {0}},
            {{2, 15, 2, 2}, {0}, {0}, {0}, {0}, {0}, {1, 30, 1}, {0}, {0}, {0}, {0}, {0}, {0}, {2, 15, 1, 2}, {0}, {0}, {0}, {0}, {0}, {0}, {1, 30, 2}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {2, 24, 1, 1}, {0}, {0}, {0}, {0}, {0}, {0}, {1, 30, 1}, {0}, {0}, {0}, {2, 24, 1, 1}, {0}, {0}, {0}, {0}, {2, 15, 1, 2}, {0}, {0}, {0}},
            {{0}, {0}, {2, 15, 2, 2}, {0}, {0}, {0}, {0}, {0}, {0}, {1, 30, 2}, {0}, {0}, {0}, {0}, {0}, {2, 24, 1, 1}, {0}, {2, 15, 1, 2}, {0}, {1, 30, 2}, {0}, {2, 24, 1, 1}, {0}, {0}, {1, 30, 3}, {0}, {0}, {1, 30, 1}, {0}, {0}, {2, 15, 1, 2}, {0}, {0}, {0}, {2, 24, 2, 1}, {0}, {1, 30, 2}, {0}, {0}, {0}, {2, 15, 1, 2}, {0}, {1, 30, 1}, {0}, {0}, {0}, {2, 15, 1, 2}, {0}, {2, 24, 2, 1}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}},
            {{0}, {0}, {1, 30, 2}, {2, 24, 2, 1}, {0}, {2, 15, 1, 2}, {0}, {0}, {1, 30, 1}, {0}, {0}, {2, 15, 2, 2}, {0}, {0, 30, 3}, {0}, {0}, {2, 15, 1, 2}, {0}, {0}, {0}, {1, 30, 1}, {0}, {2, 24, 2, 1}, {0}, {1, 30, 2}, {0}, {2, 24, 1, 1}, {0}, {0}, {0}, {0}, {2, 15, 1, 2}, {0}, {2, 24, 1, 1}, {0}, {1, 30, 1}, {0}, {1, 30, 2}, {0}, {0}, {0}, {2, 15, 1, 2}, {1, 30, 2}, {0}, {2, 15, 1, 2}, {0}, {1, 30, 1}, {0}, {0}, {2, 24, 1, 1}, {0}, {2, 15, 1, 2}, {0}, {0}},
            {{0}, {0}, {0}, {1, 30, 2}, {0}, {0}, {0}, {2, 15, 2, 2}, {0}, {2, 24, 1, 1}, {0}, {0}, {0}, {2, 15, 2, 2}, {0}, {0}, {1, 30, 1}, {0}, {2, 15, 1, 2}, {0}, {1, 30, 2}, {0}, {0}, {2, 15, 1, 2}, {0}, {2, 24, 1, 1}, {0}, {0}, {1, 30, 1}, {0}, {0}, {0}, {0}, {2, 15, 1, 2}, {0}, {2, 24, 1, 1}, {0}, {1, 30, 2}, {0}, {0}, {0}, {2, 15, 1, 2}, {0}, {1, 30, 1}, {0}, {2, 24, 1, 1}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {2, 15, 1, 2}, {0}, {0}, {0}, {1, 30, 1}, {0}, {0}, {0}, {0}},
            {{1, 30, 2}, {0}, {0}, {0}, {2, 24, 1, 1}, {0}, {0}, {2, 15, 1, 2}, {0}, {0}, {2, 24, 1, 1}, {0}, {1, 30, 2}, {0}, {0}, {0}, {0}, {2, 15, 1, 2}, {0}, {0}, {1, 30, 2}, {0}, {0}, {2, 24, 1, 1}, {0}, {1, 30, 1}, {0}, {0}, {2, 15, 2, 2}, {0}, {1, 30, 1}, {2, 24, 1, 1}, {0}, {0}, {1, 30, 1}, {0}, {0}, {2, 15, 2, 2}, {0}, {0}, {0}, {0}},
            {{0}, {0}, {1, 30, 2}, {0}, {2, 15, 1, 2}, {0}, {0}, {0}, {0}, {0}, {0}, {0, 24, 2, 1}, {1, 30, 1}, {0}, {2, 15, 2, 2}, {0}, {0}, {1, 30, 2}, {0}, {0}, {0}, {0}, {0}, {2, 15, 1, 2}, {0}, {0}, {0}, {2, 24, 1, 1}, {0}, {0}, {0}, {0}, {1, 30, 1}, {0}, {0}, {2, 15, 1, 2}, {0}, {0}, {0}, {0}, {1, 30, 1}, {0}, {0}, {0}, {0}, {0}, {0}},
            {{1, 30, 3}, {2, 15, 1, 2}, {0}, {2, 24, 1, 1}, {0}, {0}, {0}, {0}, {0}, {0}, {2, 15, 2, 2}, {0}, {0}, {1, 30, 1}, {0}, {0}, {0}, {0}, {0}, {2, 24, 1, 1}, {0}, {0}, {2, 15, 1, 2}, {0}, {0}, {2, 24, 1, 1}, {0}, {0}, {1, 30, 2}, {0}, {0}, {0}, {0}},
            {{1, 30, 2}, {0}, {0}, {2, 15, 2, 2}, {0}, {0}, {2, 24, 1, 1}, {0}, {0}, {1, 30, 3}, {0}, {0}, {2, 15, 2, 2}, {0}, {0}, {1, 30, 2}, {0}, {0}, {2, 24, 1, 1}, {0}, {0}, {1, 30, 1}, {0}, {0}, {1, 30, 4}, {0}, {0}, {1, 30, 1}, {0}, {0}, {2, 15, 2, 2}, {0}, {0}, {1, 30, 1}, {0}, {0}, {1, 30, 2}, {0}, {0}, {2, 24, 1, 1}, {0}, {0}, {1, 30, 2}, {0}, {0}, {1, 30, 3}, {0}, {0}, {1, 30, 1}, {0}, {0}, {1, 30, 2}, {0}, {0}, {2, 24, 1, 1}, {0}, {0}, {1, 30, 3}, {0}, {0}, {1, 30, 1}, {0}, {0}, {1, 30, 3}, {0}, {0}, {2, 15, 2, 2}, {0}, {0}, {1, 30, 1}, {0}, {0}, {1, 30, 3}, {0}, {0}, {1, 30, 2}, {0}, {0}, {2, 24, 1, 1}, {0}, {0}, {1, 30, 3}, {0}, {0}, {1, 30, 1}, {0}, {0}, {1, 30, 2}, {0}, {0}, {0}}};

    /**
     * Finish distance in metres per level, where a metre is lengthFactor (100) pixels of runner x;
     * run() ends the level once Distance reaches levelLength+1, so level 0 (47 m) ends by x 4800
     * unless the target is touched first.
     */
    int[] levelLength = {47, 53, 59, 66, 68, 77, 83, 88, 118, 125, 104, 104, 108, 121, 119, 139, 97, 90, 79, 240};
    /**
     * Seconds allowed per level, compared with Level_score (time/60); with 15 allowed, the run
     * fails once time reaches 900 frames.
     */
    int[] levelTime = {15,15,15,20,20,25,25,25,35,25,40,35,30,50,40,40,50,35,30,50};
    /**
     * x and width of the six tilt frames in obsbox; playGame picks one per 15-degree band of the
     * box's rotation.
     */
    int[] boxX = {0, 40, 78, 121, 165, 207};
    int[] boxWidth = {32, 38, 42, 42, 41, 38};
    /**
     * x of each of the 19 frames in rotateslab, paired by index with slabWidth below; playGame
     * picks frame 0 at 0 degrees and frame 18 at 90 degrees, and its search never yields an index
     * above 18.
     */
    int[] slabX = {0,125,254,385,519,652,777,903,1019,1134,1247,1351,1451,1542,
                        1627,1696,1759,1809,1853};
    int[] slabWidth = {121,123,125,124,123,120,117,113,108,102,96,88,80,72,
                            62,54,44,36,27};
    /**
     * {x, width} of five countdown digits in numberImage; paint picks entry 5 minus the seconds
     * left, so five seconds left shows entry 0 and one second left shows entry 4.
     */
    int[][] numberX = {{0,59},{65,48},{119,45},{169,42},{215,12}};
    /**
     * x of the four star frames, paired with starWidth; tempStar indexes both and is wrapped back
     * to 0 after 3.
     */
    int[] starX = {0, 52, 104, 156};
    int[] starWidth = {48, 47, 49, 49};

    /**
     * paint draws entry 1 while running and entry 0 while paused.
     */
    int[][] play_pauseXW={{0,23},{27,21}};//first pause then play
    /**
     * Entry 0's width (79) also sets the size of the touch areas in both bottom corners on every
     * screen.
     */
    int[][] backButtonXW={{0,79},{80,52},{135,33}};//first back board then back board when level complete and game over  then score board    
    /**
     * backGroundWidth is the width in pixels of one map cell and of one column step of the
     * loaders; slabHeight is the thickness of every slab-like body and of the tiles drawn on it.
     */
    int backGroundWidth = 120, slabHeight = 22;
    /**
     * {x} of each runner frame, paired with humanWidth; playGame uses frames 0 to 3 for running
     * and 6 to 10 for rolling.
     */
    int[] humanx = {0, 35, 64, 104, 144, 190, 243, 291, 342, 392, 441, 492, 541};
    int[] humanWidth = {32, 29, 32, 32, 40, 44, 45, 47, 46, 46, 47, 47, 43};
    /**
     * Set true by a play-state tap and false when the runner touches a slab or wall body.
     */
    boolean jump = false;
    /**
     * Scratch reference for each obstacle box as it is built.
     */
    Body Obox;
    /**
     * levelLocation is the map cell under the runner (adjustX/120); level is the 0-based index
     * into every per-level table; preLevel records the level last finished.
     */
    int levelLocation = 0, level = 0, preLevel=0;

    /**
     * Values for currentState; 6 has no state, and the switches in paint and the input handlers
     * fall to default for any value not listed.
     */
    final int LOGO_STATE = 0,SPLASH_STATE = 1, MENU_STATE = 2, SELECT_STATE = 3, PLAY_STATE = 4, GAME_OVER_STATE = 5,
            SCORE_STATE = 7, HELP_STATE = 8;

    /**
     * lastLoaded is the highest map cell index already built for this level; frameRate is a
     * smoothed milliseconds-per-frame figure from run(), capped at 80.
     */
    int currentState = LOGO_STATE, lastLoaded = 0, frameRate;
    /**
     * Wall-clock time of the previous frame in milliseconds; 0 until the first frame is measured.
     */
    long preTime;
    int[] BASIC_BOX_ID;
    /**
     * Advanced each time the runner is drawn; sprite frame changes for the runner and stars happen
     * on multiples of it.
     */
    int animationTick = 0;
    /**
     * levelOver becomes true on touching the target or covering levelLength; game-over input reads
     * it to choose between advancing to the next level and retrying the same one.
     */
    boolean doit = false, levelOver = false;
    /**
     * speedUp grows by one per grounded frame up to 40 and is quartered by wall and obstacle
     * contacts; column is the cell cursor the loaders place bodies at; adjustX and adjustY are the
     * runner's position, used as the camera origin; tempRotate, tempRun and tempStar are the
     * current sprite frames.
     */
    int speedUp = 0, column, adjustX, adjustY, tempRotate=6,tempRun=0,tempStar=0;
    boolean shakeStart = false;
    boolean checkbottom = false;
    /**
     * volatile so the step loop sees changes made by input and visibility callbacks; while true,
     * run() neither steps nor repaints.
     */
    volatile boolean pause = false;
    int currentShake = 0, TotalShake = 100;
    /**
     * True from a grounded play-state touch until release; while set, run() reapplies the jump
     * force on each grounded frame, so holding the screen keeps the runner hopping.
     */
    boolean jumpRepeat;
    /**
     * touch is set when the device reports pointer events and selects tap-driven focus on the menu
     * and level screens; type is set when it reports key repeat.
     */
    boolean touch = false,type=false;
    //**************
    boolean[] lvl_lock = new boolean[21];
    /**
     * lvl_focus[m] marks level number m as chosen but not yet started: set on press, consumed on
     * release, where level m-1 starts. Entries of lvl_lock above are read one lower: level number
     * m is selectable when lvl_lock[m-1] is true.
     */
    boolean[] lvl_focus = new boolean[21];
    /**
     * Top-left of each level tile's grid slot, written by Select_level as it draws, so touch hit
     * tests on the select screen only match after it has painted once.
     */
    int[] LVL_X = new int[21];
    int[] LVL_Y = new int[21];
    /**
     * Seconds elapsed in each level, recomputed from time on every play-state paint and shown as
     * time taken on the result screen.
     */
    int[] Level_score = new int[21];
    /**
     * Number of cells in the current level's MAP row; resetAllvalues reloads it from the new
     * level, and loadLevel stops building once the cursor would pass it.
     */
    int Length = MAP[level].length;
    int totalRemoved;
    /**
     * keyPress is the menu row chosen by keys (0 to 3); levelLocation_new is the cursor loadLevel
     * advances, and the next cell it builds is levelLocation_new+6.
     */
    int keyPress, select= 1, levelLocation_new = 0;
    /**
     * Xlock_cnt is the focused column (0 to 4) and Ylock_cnt the row offset in steps of NODE_DIFF
     * (0, 5, 10, 15), so val_level = Xlock_cnt + Ylock_cnt + 1 is the focused level number;
     * LVL_DIFF and LVL_DIFF1 are the grid's column and row spacing and ST_X, ST_Y its origin.
     */
    int Xlock_cnt = 0, Ylock_cnt = 0, NODE_DIFF = 5, TOTAL_NODE = 15, val_level = 1, LVL_DIFF1 = 80, LVL_DIFF = 100, ST_X=71, ST_Y = 40;

    /**
     * Diameter of the runner circle; checkBottomSlab also uses it as the horizontal reach of the
     * grounding test.
     */
    int HUMAN_HEIGHT = 54;
    /**
     * Offsets moving c1, c2 and c3 left, advanced by run() each play frame.
     */
    int t1=0,t2=0,t3=0, levelWidth = 43;
    /**
     * Metres covered so far, adjustX/lengthFactor, recomputed each play paint.
     */
    int Distance=0;
    /**
     * Pixel length of the green progress bar, 0 to divideFactor as Distance goes from 0 to
     * levelLength.
     */
    float displayBar=0;
    /**
     * Screen y of the three parallax layers, listed from the slowest layer to the fastest.
     */
    int[] mountainHeight = {35,80,161};
    int[][] helpXY={{0,50},{53,50},{108,59}};//red stars yellow stars obstacles
    /**
     * Full length in pixels of the progress bar when Distance equals levelLength.
     */
    float divideFactor=100;
    /**
     * fontHeight is used as the line spacing for drawn text; meterFactor is the y of the green bar
     * below the meter frame.
     */
    int fontHeight = 38, meterFactor=6;
    /**
     * Origin paint moves to in PLAY_STATE; since playGame draws each body at its world position
     * minus the runner's, the runner lands at screen (50, 200).
     */
    int translateX = 50,translateY = 200,helpadjust=0;
    int lengthFactor = 100,adjustScoreBoard = 0;
    /**
     * topFive holds every level's best time for sorting; getTop holds the values read back for
     * display.
     */
    int[] topFive = new int[21];
    int[] getTop = new int[21];
    /**
     * selectStr is the y of the "Select Level" title; levelselectString its width, used to centre
     * it.
     */
    int selectStr=10,levelselectString;
    /**
     * Configuration table handed to the exit-flow agents; it is replaced with a fresh table before
     * each agent is built.
     */
    static Hashtable vservConfigHashTable;
    

    /**
     * Loads every image and detects input capabilities once per canvas. All image loads share one
     * try, so a failure prints its stack trace and leaves that field and every later one in the
     * list null.
     */
    RunningCanvas(MIDlet m) {          
        
        mid = m;

        setFullScreenMode(true);
        if (gs == null)
            gs = new GameScore();

        // Pointer and repeat support are read from a RunningCanvasClosure built on this canvas,
        // not from this canvas itself.
        Canvas ct = new RunningCanvasClosure(this);

        boolean pointer = ct.hasPointerEvents(); // check for touch screen device
        boolean repeatEvents = ct.hasRepeatEvents();

         if(pointer)
         {
             touch = true;
         }
         if(repeatEvents)
         {
             type = true;
         }
         if(repeatEvents && pointer == true)
         {
             touch = true;
             type = true;
         }
         // Without touch, the first menu row starts highlighted so the key focus agrees with
         // keyPress starting at 0.
         if(touch == false)
         {
            menufocus[0] = true;
         }
        // Level 1 is always selectable because Select_level shows level m unlocked when
        // lvl_lock[m-1] is true.
        lvl_lock[0] = true;
        try {
            Help=Image.createImage("/help.png");//Loading help image
            human = Image.createImage("/try3.png"); //walking
            slabstick = Image.createImage("/slab_blue.png");
            obsbox = Image.createImage("/boxstrip.png"); //obstacles
            obsball = Image.createImage("/enemy.png");
            brickwall = Image.createImage("/dummy12.png"); //brick wall
            button = Image.createImage("/sign.png");
            twistlogo = Image.createImage("/twistlogo.png");
            menu= Image.createImage("/back1.png");
            bg = Image.createImage("/blank_page.png");
            selection = Image.createImage("/selection.png");
            star= Image.createImage("/star1.png");   //star
            rotateslab= Image.createImage("/215156.png");//rotatable slab
            c1=Image.createImage("/cloud1.png");
            c2=Image.createImage("/cloud2.png");
            c3=Image.createImage("/cloud3.png");
            Mountain[0]=Image.createImage("/333mountain.png");
            Mountain[1]=Image.createImage("/222mountain.png");
            Mountain[2]=Image.createImage("/111mountain.png");
            play=Image.createImage("/play_stop.png");
            fp=Image.createImage("/fp.png");
            splash=Image.createImage("/splash.png");
            lockButton=Image.createImage("/lock_unlock.png");
            Board= Image.createImage("/select_level.png");
            GreenMeter= Image.createImage("/green.png");
            increaser= Image.createImage("/slab_green.png");
            decreaser= Image.createImage("/slab_b.png");
            focus = Image.createImage("/selection1.png");
            numberImage = Image.createImage("54321.png");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Builds the bodies for the first map cells of the level
    public void basicLoadLevel() {

        // Runs only when cells up to levelLocation+6 are not yet built; after resetAllvalues both
        // values are 0, so a new level builds cells 0 through 6 here, seven cells in all.
        if (levelLocation + 6 > lastLoaded) { //static case
            int i = levelLocation;
            // Each pass builds cell i at the current column, then column moves past the cell's
            // width: the kind branch adds width-1 and the loop end adds 1.
            while (i <= (levelLocation + 6)) {
                //slab static
                if (MAP[level][i][0] == 1) {
                    slab = new Body("slab" + i, new Box(backGroundWidth * MAP[level][i][2], slabHeight), 200);
                    // Centre x is the cell's left edge plus half its width: with column 3 and
                    // width 4 the box spans 360 to 840 around 600, and column ends the pass at 7.
                    slab.setPosition(column * backGroundWidth + (backGroundWidth / 2) * MAP[level][i][2], MAP[level][i][1]);
                    slab.setGravityEffected(false);
                    slab.setMoveable(false);
                    slab.setRotatable(false);
                    slab.setRestitution(0.5f);
                    world.add(slab);
                    column = (column + MAP[level][i][2] - 1);
                }
                //side wall or vertical slab
                if (MAP[level][i][0] == 2) {
                    wall = new Body("wall" + i, new Box(backGroundWidth * MAP[level][i][2], blockHeight * MAP[level][i][3]), 500);
                    // The y offset keeps the top edge 25 px above the MAP y whatever the height:
                    // {2, 180, 5, 10} gives a 500-pixel box centred at 405, spanning 155 to 655.
                    wall.setPosition(column * backGroundWidth + (backGroundWidth / 2) * MAP[level][i][2], MAP[level][i][1] + (blockHeight / 2) * (MAP[level][i][3] - 1));
                    wall.setGravityEffected(false);
                    wall.setMoveable(false);
                    wall.setRotatable(false);
                    wall.setRestitution(0.5f);
                    world.add(wall);
                    column = (column + MAP[level][i][2] - 1);
                }
                //air bar
                if (MAP[level][i][0] == 3) {
                    // Both halves carry "wall" in their names, so collisionOccured and playGame
                    // treat them as walls. The upper box is placed about minus the MAP y: {3, 180,
                    // 4, 5} gives an upper box from -205 to 45 and a lower one from 155 to 405, a
                    // 110-pixel opening between them.
                    upperWall = new Body("wall_up" + i, new Box(backGroundWidth * MAP[level][i][2], blockHeight * MAP[level][i][3]), 500);
                    upperWall.setPosition(column * backGroundWidth + (backGroundWidth / 2) * MAP[level][i][2], (0 - MAP[level][i][1]) + (blockHeight / 2) * (MAP[level][i][3] - 1));
                    upperWall.setGravityEffected(false);
                    upperWall.setMoveable(false);
                    upperWall.setRotatable(false);
                    upperWall.setRestitution(0.5f);
                    world.add(upperWall);

                    wall = new Body("wall_down" + i, new Box(backGroundWidth * MAP[level][i][2], blockHeight * MAP[level][i][3]), 500);
                    wall.setPosition(column * backGroundWidth + (backGroundWidth / 2) * MAP[level][i][2], MAP[level][i][1] + (blockHeight / 2) * (MAP[level][i][3] - 1));
                    wall.setGravityEffected(false);
                    wall.setMoveable(false);
                    wall.setRotatable(false);
                    wall.setRestitution(0.5f);
                    world.add(wall);

                    column = (column + MAP[level][i][2] - 1);
                }
                //decreaser
                if (MAP[level][i][0] == 4) {
                    // Built like a static slab; only its name differs, which makes
                    // collisionOccured slow the runner on contact and playGame draw it with the
                    // decreaser tile.
                    Body bodyDecreaser = new Body("decreaser" + i, new Box(backGroundWidth * MAP[level][i][2], slabHeight), 200);
                    bodyDecreaser.setPosition(column * backGroundWidth + (backGroundWidth / 2) * MAP[level][i][2], MAP[level][i][1]);
                    bodyDecreaser.setGravityEffected(false);
                    bodyDecreaser.setMoveable(false);
                    bodyDecreaser.setRotatable(false);
                    bodyDecreaser.setRestitution(0.5f);
                    world.add(bodyDecreaser);
                    column = (column + MAP[level][i][2] - 1);
                }
                //falling slab
                if (MAP[level][i][0] == 5) {
                    // Gravity is off and setMoveable(false) is not called, unlike the static slab,
                    // so contacts can push it; mass 50.
                    slab = new Body("falling" + i, new Box(backGroundWidth * MAP[level][i][2], slabHeight), 50);
                    slab.setPosition(column * backGroundWidth + (backGroundWidth / 2) * MAP[level][i][2], MAP[level][i][1]);
                    slab.setGravityEffected(false);
                    slab.setRestitution(0.5f);
                    slab.setRotatable(false);
                    world.add(slab);
                    column = (column + MAP[level][i][2] - 1);
                }
                //rotating slab
                if (MAP[level][i][0] == 6) {
                    // Pinned in place but left rotatable, starting from MAP entry [3] as its
                    // rotation; playGame draws its tilt from b.getRotation().
                    slab = new Body("rotate" + i, new Box(backGroundWidth * MAP[level][i][2], slabHeight), 50);
                    slab.setPosition(column * backGroundWidth + (backGroundWidth / 2) * MAP[level][i][2], MAP[level][i][1]);
                    slab.setGravityEffected(false);
                    slab.setRotation(MAP[level][i][3]);
                    slab.setMoveable(false);
                    world.add(slab);
                    column = (column + MAP[level][i][2] - 1);
                }
                //Target Point
                if (MAP[level][i][0] == 7) {
                    // The target built among the first seven cells is a 120 by 240 box at fixed y
                    // 45, unlike the 102 by 107 box that loadLevel places at the MAP y.
                    target = new Body("target", new Box(backGroundWidth, 240), 500);
                    target.setPosition(column * backGroundWidth + (backGroundWidth / 2) * MAP[level][i][2], 45);
                    target.setGravityEffected(false);
                    target.setMoveable(false);
                    target.setRotatable(false);
                    world.add(target);
                    column = (column + MAP[level][i][2] - 1);
                }
                //increaser
                if (MAP[level][i][0] == 8) {
                    // Named with "increaser" so collisionOccured adds a forward push on contact.
                    Body increaseSpeed = new Body("increaser" + i, new Box(backGroundWidth * MAP[level][i][2], slabHeight), 200);
                    increaseSpeed.setPosition(column * backGroundWidth + (backGroundWidth / 2) * MAP[level][i][2], MAP[level][i][1]);
                    increaseSpeed.setGravityEffected(false);
                    increaseSpeed.setMoveable(false);
                    increaseSpeed.setRotatable(false);
                    increaseSpeed.setRestitution(0.5f);
                    world.add(increaseSpeed);
                    column = (column + MAP[level][i][2] - 1);
                }
                /*
                 * Obstacle number 1 Boxes
                 *               2 Balls
                 *               3 air block
                 */
                if (MAP_OBS[level][i][0] == 1) {
                    for (int k = 0; k < MAP_OBS[level][i][2]; k++) {
                        Obox = new Body("boxes_" + i + "_" + k, new Box(MAP_OBS[level][i][1], MAP_OBS[level][i][1]), 10);
                        Obox.setPosition((column * backGroundWidth + (backGroundWidth / 2) + (k * 20)), -50);
                        Obox.setRotation(k);
                        Obox.setRestitution(0.5f);
                        Obox.addForce(new Vector2f(-100.0f, 100000.0f));
                        world.add(Obox);
                    }
                }
                if (MAP_OBS[level][i][0] == 2) {
                    // [3] equal to 1 names the circles Star_, drawn from the animated star strip;
                    // any other value names them Circle_. Both names count as slowing obstacles in
                    // collisionOccured.
                    if (MAP_OBS[level][i][3] == 1) {
                        for (int k = 0; k < MAP_OBS[level][i][2]; k++) {
                            Body star = new Body("Star_" + i + "_" + k, new Circle(MAP_OBS[level][i][1]), 10);
                            star.setPosition((column * backGroundWidth + (backGroundWidth / 2) + (k * 20)), -50);
                            star.setRotation(k);
                            star.setRestitution(0.5f);
                            star.addForce(new Vector2f(-100.0f, 100000.0f));
                            world.add(star);
                        }

                    } else {
                        for (int k = 0; k < MAP_OBS[level][i][2]; k++) {
                            Body xc = new Body("Circle_" + i + "_" + k, new Circle(MAP_OBS[level][i][1]), 10);
                            xc.setPosition((column * backGroundWidth + (backGroundWidth / 2) + (k * 20)), -50);
                            xc.setRotation(k);
                            xc.setRestitution(0.5f);
                            xc.addForce(new Vector2f(-100.0f, 100000.0f));
                            world.add(xc);
                        }
                    }
                }
                // Kind 3 builds one upright 24 by 120 bar with its centre at y Height.
                if (MAP_OBS[level][i][0] == 3) {
                    slab = new Body("bar", new Box(24, backGroundWidth), 10);
                    slab.setPosition((i * backGroundWidth / 2) + (backGroundWidth / 2), Height);
                    slab.setGravityEffected(false);
                    slab.setRestitution(0.5f);
                    world.add(slab);
                }
                // column++ runs for every cell, including kind 0 cells, which build nothing and so
                // leave a one-cell gap.
                i++;
                column++;
            }
        }
        // Set even when the loop was skipped; loadLevel continues building from levelLocation_new.
        lastLoaded = (levelLocation + 6); //increase levellocation + step length
        levelLocation_new = levelLocation;
    }

    /**
     * Called on each play frame and once by createNewLevel: it first removes bodies trailing the
     * runner, then builds at most one new cell ahead.
     */
    public void loadLevel() {
        float behind = 0;
        // Starts at 1 to keep the first body, which createNewLevel adds as the runner before any
        // level body; the i-- after a removal re-examines the index the next body shifts into.
        for (int i = 1; i < world.getBodies().size(); i++) {
            Body b = world.getBodies().get(i);
            // behind is how far the body's right edge lies left of the runner's x: with the runner
            // at 1001 a slab ending at 600 gives 401 and is removed, while at 1000 it gives
            // exactly 400 and stays.
            behind = (adjustX - (b.getPosition().getX() + ((b.getShape().getBounds().getWidth()) / 2)));
            if (behind > 400) {
                world.remove(b);
                i--;
            }
        }
        // behind is left holding the last body in the list; while that body's right edge is less
        // than 2000 px ahead of the runner the cursor advances and one more cell is built, so
        // loading goes one cell per frame until the level extends 2000 px past the runner.
        if(behind>-2000)
        {
            levelLocation_new++;
        }

        // Builds cell levelLocation_new+6 only when it is past lastLoaded and inside the level:
        // for level 0 with 18 cells the last build is cell 17 at cursor 11, and later increments
        // build nothing.
        if ((levelLocation_new + 6 > lastLoaded) && levelLocation_new + 7 <= Length) { //static case
            int i = levelLocation_new + 6;
            // The loop body runs once, for i = levelLocation_new + 6; its branches repeat those of
            // basicLoadLevel, so a change to how a cell kind is built has to be made in both
            // methods.
            while (i < (levelLocation_new + 7)) {
                //slab static
                if (MAP[level][i][0] == 1) {
                    slab = new Body("slab" + i, new Box(backGroundWidth * MAP[level][i][2], slabHeight), 200);
                    slab.setPosition(column * backGroundWidth + (backGroundWidth / 2) * MAP[level][i][2], MAP[level][i][1]);
                    slab.setGravityEffected(false);
                    slab.setMoveable(false);
                    slab.setRotatable(false);
                    slab.setRestitution(0.5f);
                    world.add(slab);
                    column =(column + MAP[level][i][2] - 1);
                }
                //side wall or vertical slab
                if (MAP[level][i][0] == 2) {
                    wall = new Body("wall" + i, new Box(backGroundWidth * MAP[level][i][2], blockHeight * MAP[level][i][3]), 500);
                    wall.setPosition(column * backGroundWidth + (backGroundWidth / 2) * MAP[level][i][2], MAP[level][i][1] + (blockHeight / 2) * (MAP[level][i][3] - 1));
                    wall.setGravityEffected(false);
                    wall.setMoveable(false);
                    wall.setRotatable(false);
                    wall.setRestitution(0.5f);
                    world.add(wall);
                    column = (column + MAP[level][i][2] - 1);
                }
                //air bar
                if (MAP[level][i][0] == 3) {
                    upperWall = new Body("wall_up" + i, new Box(backGroundWidth * MAP[level][i][2], blockHeight * MAP[level][i][3]), 500);
                    upperWall.setPosition(column * backGroundWidth + (backGroundWidth / 2) * MAP[level][i][2], (0 - MAP[level][i][1]) + (blockHeight / 2) * (MAP[level][i][3] - 1));
                    upperWall.setGravityEffected(false);
                    upperWall.setMoveable(false);
                    upperWall.setRotatable(false);
                    upperWall.setRestitution(0.5f);
                    world.add(upperWall);

                    wall = new Body("wall_down" + i, new Box(backGroundWidth * MAP[level][i][2], blockHeight * MAP[level][i][3]), 500);
                    wall.setPosition(column * backGroundWidth + (backGroundWidth / 2) * MAP[level][i][2], MAP[level][i][1] + (blockHeight / 2) * (MAP[level][i][3] - 1));
                    wall.setGravityEffected(false);
                    wall.setMoveable(false);
                    wall.setRotatable(false);
                    wall.setRestitution(0.5f);
                    world.add(wall);

                    column = (column + MAP[level][i][2] - 1);
                }
                //decreaser
                if (MAP[level][i][0] == 4) {
                    Body bodyDecreaser = new Body("decreaser" + i, new Box(backGroundWidth * MAP[level][i][2], slabHeight), 200);
                    bodyDecreaser.setPosition(column * backGroundWidth + (backGroundWidth / 2) * MAP[level][i][2], MAP[level][i][1]);
                    bodyDecreaser.setGravityEffected(false);
                    bodyDecreaser.setMoveable(false);
                    bodyDecreaser.setRotatable(false);
                    bodyDecreaser.setRestitution(0.5f);
                    world.add(bodyDecreaser);
                    column = (column + MAP[level][i][2] - 1);
                }
                //falling slab
                if (MAP[level][i][0] == 5) {
                    slab = new Body("falling" + i, new Box(backGroundWidth * MAP[level][i][2], slabHeight), 50);
                    slab.setPosition(column * backGroundWidth + (backGroundWidth / 2) * MAP[level][i][2], MAP[level][i][1]);
                    slab.setGravityEffected(false);
                    slab.setRestitution(0.5f);
                    slab.setRotatable(false);
                    world.add(slab);
                    column = (column + MAP[level][i][2] - 1);
                }
                //rotating slab
                if (MAP[level][i][0] == 6) {
                    slab = new Body("rotate" + i, new Box(backGroundWidth * MAP[level][i][2], slabHeight), 50);
                    slab.setPosition(column * backGroundWidth + (backGroundWidth / 2) * MAP[level][i][2], MAP[level][i][1]);
                    slab.setGravityEffected(false);
                    slab.setRotation(MAP[level][i][3]);
                    slab.setMoveable(false);
                    world.add(slab);
                    column = (column + MAP[level][i][2] - 1);
                }
                //Target Point
                if (MAP[level][i][0] == 7) {
                    // 102 by 107, shifted 51 px left of the cell centre and placed at the MAP y;
                    // touching this box is what sets levelOver in collisionOccured.
                    target = new Body("target", new Box(102, 107), 500);
                    target.setPosition(column * backGroundWidth + (backGroundWidth / 2) * MAP[level][i][2] - 51, MAP[level][i][1]);
                    target.setGravityEffected(false);
                    target.setMoveable(false);
                    target.setRotatable(false);
                    world.add(target);
                    column = (column + MAP[level][i][2] - 1);
                }
                 //increaser
                if (MAP[level][i][0] == 8) {
                    Body increaseSpeed = new Body("increaser" + i, new Box(backGroundWidth * MAP[level][i][2], slabHeight), 200);
                    increaseSpeed.setPosition(column * backGroundWidth + (backGroundWidth / 2) * MAP[level][i][2], MAP[level][i][1]);
                    increaseSpeed.setGravityEffected(false);
                    increaseSpeed.setMoveable(false);
                    increaseSpeed.setRotatable(false);
                    increaseSpeed.setRestitution(0.5f);
                    world.add(increaseSpeed);
                    column = (column + MAP[level][i][2] - 1);
                }
                if (MAP_OBS[level][i][0] == 1) {
                    for (int k = 0; k < MAP_OBS[level][i][2]; k++) {
                        Obox = new Body("boxes_" + i + "_" + k, new Box(MAP_OBS[level][i][1], MAP_OBS[level][i][1]), 10);
                        Obox.setPosition((column * backGroundWidth + (backGroundWidth / 2) + (k * 20)), -50);
                        Obox.setRotation(k);
                        Obox.setRestitution(0.5f);
                        Obox.addForce(new Vector2f(-100.0f, 100000.0f));
                        world.add(Obox);

                    }
                }
                //ball
                if (MAP_OBS[level][i][0] == 2) {
                    if (MAP_OBS[level][i][3] == 1) {
                        for (int k = 0; k < MAP_OBS[level][i][2]; k++) {

                            Body star = new Body("Star_" + i + "_" + k, new Circle(MAP_OBS[level][i][1]), 10);
                            star.setPosition((column * backGroundWidth + (backGroundWidth / 2) + (k * 20)), -50);
                            star.setRotation(k);
                            star.setRestitution(0.5f);
                            star.addForce(new Vector2f(-100.0f, 100000.0f));
                            world.add(star);
                        }

                    } else {
                        for (int k = 0; k < MAP_OBS[level][i][2]; k++) {
                            Body xc = new Body("Circle_" + i + "_" + k, new Circle(MAP_OBS[level][i][1]), 10);
                            xc.setPosition((column * backGroundWidth + (backGroundWidth / 2) + (k * 20)), -50);
                            xc.setRotation(k);
                            xc.setRestitution(0.5f);
                            xc.addForce(new Vector2f(-100.0f, 100000.0f));
                            world.add(xc);
                        }
                    }
                }
                if (MAP_OBS[level][i][0] == 3) {
                    slab = new Body("bar", new Box(24, backGroundWidth), 10);
                    slab.setPosition((i * backGroundWidth) + (backGroundWidth / 2), Height);
                    slab.setGravityEffected(false);
                    slab.setRestitution(0.5f);
                    world.add(slab);
                }
                i++;
                column++;

            }
            // Records the cell just built so the next call only builds once the cursor moves on.
            lastLoaded = (levelLocation_new + 6); //increase levellocation + step length
        }
    }

    /*
     *Better to remove body or to mask is to be decided
     */
    public void removeLevel() {
        if ((levelLocation - 1) > 0) {
        }
    }

    public void loadHumanBody() {
        // Radius HUMAN_HEIGHT/2 = 27 and mass 40; the starting push of 100000 along x gets the
        // runner moving before grounded frames in run() add their own force.
        bodyHuman = new Body("Human", new Circle(HUMAN_HEIGHT / 2), 40.0f);
        bodyHuman.setPosition(2, 130);
        bodyHuman.addForce(new Vector2f(100000.0f, 0));
        bodyHuman.setRestitution(0.5f);
        world.add(bodyHuman);
        // Registers this canvas so collisionOccured receives contacts; it is called again on every
        // level start.
        world.addListener(this);
    }
    
    /**
     * Draws the screen for currentState; only PLAY_STATE reads the physics bodies, through
     * playGame.
     */
    protected void paint(Graphics g) {
        switch (currentState) {
            case LOGO_STATE:                
                g.setColor(255, 255, 255);
                g.fillRect(0, 0, Width, Height);
                g.setColor(0x00, 0x00, 0x00);
                g.drawImage(twistlogo, Width / 2, Height / 2, Graphics.HCENTER | Graphics.VCENTER);
                break;
                
            case SPLASH_STATE:
                // The logo image is dropped here, so LOGO_STATE must not be painted after the
                // splash; the menu case does the same for splash.
                twistlogo=null;
                g.setColor(255, 255, 255);
                g.fillRect(0, 0, Width, Height);
                g.setColor(0x00, 0x00, 0x00);
                g.drawImage(splash,0,0,Graphics.LEFT|Graphics.TOP); 
                break;
                
            case MENU_STATE:                
                splash=null;
                g.setColor(255, 255, 255);
                g.fillRect(0, 0, Width, Height);
                g.setColor(0x00, 0x00, 0x00);               
                g.drawImage(menu,0,0,Graphics.LEFT|Graphics.TOP);
                // Draws the highlight on every focused row, so more than one can show if several
                // flags are set.
                for(int m=0;m<4;m++)  
                {
                    if(menufocus[m]) 
                    {                           
                        g.drawImage(selection,menuWidth,menuHeight[m],Graphics.HCENTER|Graphics.VCENTER); 
                    }
                } 
                break;
                
            case SELECT_STATE:
                g.setColor(255, 255, 255);
                g.fillRect(0, 0, Width, Height);
                g.setColor(0x00, 0x00, 0x00);
                Select_level(g);
                break;
                           
            case PLAY_STATE: 
                g.setColor(255, 255, 255);
                g.fillRect(0, 0, Width, Height);
                g.setColor(0x00, 0x00, 0x00);
                
                // After this translate every HUD call subtracts translateX and translateY to land
                // on screen coordinates, while playGame's positions relative to adjustX and
                // adjustY come out relative to the runner at (50, 200).
                g.translate(translateX,translateY);
                g.drawImage(bg,-translateX,-translateY,Graphics.LEFT|Graphics.TOP);
                
                // Each layer scrolls at a fraction of the runner's x and wraps by its image width;
                // when the visible part would end before the 640-pixel edge, a second copy follows
                // it. For an 800-pixel image at move 300, the first copy ends at screen x 500 and
                // the second starts there.
                int move2 = (adjustX/6)%Mountain[2].getWidth();
                g.drawImage(Mountain[2],-1*move2-translateX, mountainHeight[0]-translateY, Graphics.LEFT|Graphics.TOP);
                if(Mountain[2].getWidth()-Width<=move2)
                {
                    g.drawImage(Mountain[2],Mountain[2].getWidth()-move2-translateX, mountainHeight[0]-translateY, Graphics.LEFT|Graphics.TOP);
                }

                int move1 = (adjustX/4)%Mountain[1].getWidth();
                g.drawImage(Mountain[1],-1*move1-translateX, mountainHeight[1]-translateY, Graphics.LEFT|Graphics.TOP);
                if(Mountain[1].getWidth()-Width<=move1)
                {
                    g.drawImage(Mountain[1],Mountain[1].getWidth()-move1-translateX, mountainHeight[1]-translateY, Graphics.LEFT|Graphics.TOP);
                }

                int move0 = (adjustX/2)%Mountain[0].getWidth();
                g.drawImage(Mountain[0],-1*move0-translateX, mountainHeight[2]-translateY, Graphics.LEFT|Graphics.TOP);
                if(Mountain[0].getWidth()-Width<=move0)
                {
                    g.drawImage(Mountain[0],Mountain[0].getWidth()-move0-translateX, mountainHeight[2]-translateY, Graphics.LEFT|Graphics.TOP);
                }
                
                // c1 starts from the right screen edge and c2, c3 from x 690, each moving left as
                // its offset grows.
                g.drawImage(c1,Width-translateX-t1, 20-translateY,Graphics.LEFT|Graphics.TOP);
                g.drawImage(c2,690-translateX-t2, 50-translateY,Graphics.LEFT|Graphics.TOP);
                g.drawImage(c3,690-translateX-t3, 100-translateY,Graphics.LEFT|Graphics.TOP);
                
                playGame(g);

                // Distance is in metres of 100 px and displayBar scales it onto the 100-pixel
                // meter: on level 0 (47 m) at x 2350, Distance 23 gives a bar 48 px long after the
                // int cast.
                Distance=(adjustX/lengthFactor);
                displayBar=Distance*(divideFactor/levelLength[level]);

                // Meter frame at the top-right corner, x 640 - 101 = 539 on screen; the green bar
                // starts at the same x.
                g.drawRegion(lockButton, lockButtonXW[2][0], 0, lockButtonXW[2][1],lockButton.getHeight(), Sprite.TRANS_NONE, Width-lockButtonXW[2][1]-translateX,0-translateY, Graphics.LEFT|Graphics.TOP);
                g.drawRegion(GreenMeter, 0, 0, (int)displayBar,GreenMeter.getHeight(), Sprite.TRANS_NONE, Width-lockButtonXW[2][1]-translateX,meterFactor-translateY, Graphics.LEFT|Graphics.TOP);
                af.drawString(g,Distance+"m/"+levelLength[level]+"m",Width-lockButtonXW[2][1]-translateX,-translateY+fontHeight ,0, 1);

                // Level_score is updated here in paint, so run()'s timeout check sees the seconds
                // as of the last paint.
                Level_score[level] = time/60;
                g.drawRegion(lockButton, lockButtonXW[3][0], 0, lockButtonXW[3][1],lockButton.getHeight(), Sprite.TRANS_NONE, Width-lockButtonXW[2][1]+(int)displayBar-translateX-4,0-translateY, Graphics.LEFT|Graphics.TOP);    
                af.drawString(g,"level : "+(level+1), 5-translateX, -translateY, 0, 1);
                af.drawString(g,"Time left : "+(levelTime[level]-Level_score[level])+"sec", 5-translateX, -translateY+fontHeight, 0, 1);

                // Only while one to five seconds remain, which keeps the numberX index within 0 to
                // 4.
                if(levelTime[level]-Level_score[level] <=5 && (levelTime[level]-Level_score[level]>0))
                {
                    g.drawRegion(numberImage, numberX[5-(levelTime[level]-Level_score[level])][0], 0, numberX[5-(levelTime[level]-Level_score[level])][1], numberImage.getHeight(), Sprite.TRANS_NONE, Width/2-translateX, Height/2-translateY, Graphics.HCENTER|Graphics.VCENTER);
                }

                // Bottom-right button: the board region first, then the play or pause icon on top
                // of it.
                g.drawRegion(button, backButtonXW[0][0], 0, backButtonXW[0][1], button.getHeight(), Sprite.TRANS_NONE, Width-backButtonXW[0][1]/2-translateX,Height-button.getHeight()/2-translateY, Graphics.HCENTER|Graphics.VCENTER);
                if(!pause)
                {
                     g.drawRegion(play, play_pauseXW[1][0], 0, play_pauseXW[1][1],play.getHeight(), Sprite.TRANS_NONE, Width-backButtonXW[0][1]/2-translateX,Height-button.getHeight()/2-translateY, Graphics.HCENTER|Graphics.VCENTER);
                }
                else
                {
                     g.drawRegion(play, play_pauseXW[0][0], 0, play_pauseXW[0][1],play.getHeight(), Sprite.TRANS_NONE, Width-backButtonXW[0][1]/2-translateX,Height-button.getHeight()/2-translateY, Graphics.HCENTER|Graphics.VCENTER);
                }
                // Bottom-left back button, board region plus the icon from lockButtonXW[6].
                g.drawRegion(button, backButtonXW[0][0], 0, backButtonXW[0][1], button.getHeight(), Sprite.TRANS_NONE, backButtonXW[0][1]/2-translateX,Height-button.getHeight()/2-translateY, Graphics.HCENTER|Graphics.VCENTER);
                g.drawRegion(lockButton, lockButtonXW[6][0], 0, lockButtonXW[6][1],lockButton.getHeight(), Sprite.TRANS_NONE, backButtonXW[0][1]/2-translateX, Height-button.getHeight()/2-translateY, Graphics.HCENTER|Graphics.VCENTER);

                break;
                
            // No fill is done first; gameOver draws its panel and buttons over the previous
            // content.
            case GAME_OVER_STATE:                         
                gameOver(g);
                break;
                
            case SCORE_STATE:
                scoreBoard(g);
                break;
                
            case HELP_STATE:
                // Help panel: text lines are placed at multiples of fontHeight below the panel's
                // top, with the three legend icons beneath them.
                g.drawImage(bg,0,0,Graphics.LEFT|Graphics.TOP);
                g.drawRegion(Board,0,boardYW[2][0],boardYW[2][1],boardYW[2][2],Sprite.TRANS_NONE,Width/2,210-adjustScoreBoard,Graphics.HCENTER|Graphics.VCENTER);
                g.drawRegion(Board,0,boardYW[1][0],boardYW[1][1],boardYW[1][2],Sprite.TRANS_NONE,Width/2,60,Graphics.HCENTER|Graphics.VCENTER);
                af.drawString(g,"HELP",Width/2-fontHeight/2,60-fontHeight/2,0,1);

                af.drawString(g,"Run as Far as you can..",Width/2-boardYW[2][1]/2+8,Height/2-boardYW[2][2]/2+fontHeight+8-adjustScoreBoard,0,1);
                af.drawString(g,"within the time limit.",Width/2-boardYW[2][1]/2+8,Height/2-boardYW[2][2]/2+fontHeight*1+22,0,1);
                af.drawString(g,"Do not let fall down the",Width/2-boardYW[2][1]/2+8,Height/2-boardYW[2][2]/2+(fontHeight*5)/2-adjustScoreBoard,0,1);
                af.drawString(g,"character in the valley.",Width/2-boardYW[2][1]/2+8,Height/2-boardYW[2][2]/2+fontHeight*3-adjustScoreBoard,0,1);
                af.drawString(g,"Tap/touch/Press 5 to  ",Width/2-boardYW[2][1]/2+8,Height/2-boardYW[2][2]/2+fontHeight*4-adjustScoreBoard,0,1);
                af.drawString(g,"jump the character.",Width/2-boardYW[2][1]/2+8,Height/2-boardYW[2][2]/2+(fontHeight*9)/2-adjustScoreBoard,0,1);
 
                // Each legend icon is followed by its caption, offset right by the icon's width
                // from helpXY.
                g.drawRegion(Help,helpXY[0][0],0,helpXY[0][1],Help.getHeight(),Sprite.TRANS_NONE,Width/2-boardYW[2][1]/2+8,Height/2-boardYW[2][2]/2+(fontHeight*11)/2-adjustScoreBoard,0);
                af.drawString(g," :Speed Decreaser",Width/2-boardYW[2][1]/2+8+helpXY[0][1],Height/2-boardYW[2][2]/2+(fontHeight*11)/2-adjustScoreBoard,0,1);

                g.drawRegion(Help,helpXY[1][0],0,helpXY[1][1],Help.getHeight(),Sprite.TRANS_NONE,Width/2-boardYW[2][1]/2+8,Height/2-boardYW[2][2]/2+(fontHeight*6-adjustScoreBoard),0);
                af.drawString(g," :Speed Increaser",Width/2-boardYW[2][1]/2+8+helpXY[1][1],Height/2-boardYW[2][2]/2+(fontHeight*6-adjustScoreBoard),0,1);

                g.drawRegion(Help,helpXY[2][0],0,helpXY[2][1],Help.getHeight(),Sprite.TRANS_NONE,Width/2-boardYW[2][1]/2+8,Height/2-boardYW[2][2]/2+fontHeight*7-adjustScoreBoard,0);
                af.drawString(g," :Obstacles",Width/2-boardYW[2][1]/2+8+helpXY[2][1],Height/2-boardYW[2][2]/2+fontHeight*7-adjustScoreBoard,0,1);              
                g.drawRegion(button, backButtonXW[0][0], 0, backButtonXW[0][1], button.getHeight(), Sprite.TRANS_NONE, backButtonXW[0][1]/2,Height-button.getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);

                g.drawRegion(lockButton, lockButtonXW[6][0], 0, lockButtonXW[6][1],lockButton.getHeight(), Sprite.TRANS_NONE, backButtonXW[0][1]/2,Height-button.getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);

                break;
            default:
                break;
        }
    }
    /**
     * Draws the result panel: levelOver picks the completed or game-over heading and which overlay
     * goes on the right button, and both branches read the stored best time through
     * gs.getHighScore(level).
     */
    public void gameOver(Graphics g){                
                g.drawRegion(Board,0,boardYW[2][0],boardYW[2][1],boardYW[2][2],Sprite.TRANS_NONE,Width/2-boardYW[2][1]/2,Height/2-boardYW[2][2]/2,Graphics.LEFT|Graphics.TOP);
                int HighScore;
                int len;
                if(levelOver){
                HighScore=gs.getHighScore(level);
                // Index 19 is the last of the 20 levels, so completing it shows the game-completed
                // heading.
                if(level == 19)
                {
                    len=af.stringWidth("GAME COMPLETED!!!!",1);
                    af.drawString(g,"GAME COMPLETED!!!!",Width/2-len/2+15,Height/2-boardYW[2][2]/2+fontHeight/2,Graphics.HCENTER|Graphics.VCENTER,1);
                }
                else
                {
                    len=af.stringWidth("LEVEL COMPLETED!!!!",1);
                    af.drawString(g,"LEVEL COMPLETED!!!!",Width/2-len/2+15,Height/2-boardYW[2][2]/2+fontHeight/2,Graphics.HCENTER|Graphics.VCENTER,1);
                }
                g.drawRegion(button,backButtonXW[0][0],0,backButtonXW[0][1],button.getHeight(),Sprite.TRANS_NONE,Width-backButtonXW[0][1]/2,Height-button.getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);
                // Region 1 is overlaid on the right button when the level was completed and region
                // 2 otherwise; the input handlers then advance to the next level or restart the
                // same one depending on levelOver.
                g.drawRegion(button,backButtonXW[1][0],0,backButtonXW[1][1],button.getHeight(),Sprite.TRANS_NONE,Width-backButtonXW[0][1]/2,Height-button.getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);
                    
                }
                else
                {
                    HighScore=gs.getHighScore(level);
                    len=af.stringWidth("GAME OVER!!!!",1);
                    af.drawString(g,"GAME OVER!!!!",Width/2-len/2,Height/2-boardYW[2][2]/2+fontHeight/2,0,1);
                    g.drawRegion(button,backButtonXW[0][0],0,backButtonXW[0][1],button.getHeight(),Sprite.TRANS_NONE,Width-backButtonXW[0][1]/2,Height-button.getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);
                    g.drawRegion(button,backButtonXW[2][0],0,backButtonXW[2][1],button.getHeight(),Sprite.TRANS_NONE,Width-backButtonXW[0][1]/2,Height-button.getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);

                }
                // Level_score is no longer updated outside PLAY_STATE, so this shows the seconds
                // at the moment the run ended.
                af.drawString(g,"Time Taken : "+Level_score[level]+" sec" ,Width/2-boardYW[2][1]/3,Height/2-boardYW[2][2]/4, 0,1);
                af.drawString(g,"Best Time   : "+HighScore+" sec" ,Width/2-boardYW[2][1]/3,Height/2-boardYW[2][2]/50, 0,1);
                g.drawRegion(button, backButtonXW[0][0], 0, backButtonXW[0][1], button.getHeight(), Sprite.TRANS_NONE, backButtonXW[0][1]/2, Height-button.getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);
                g.drawRegion(lockButton, lockButtonXW[6][0], 0, lockButtonXW[6][1],lockButton.getHeight(), Sprite.TRANS_NONE, backButtonXW[0][1]/2,Height-button.getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);                    
    }
    /**
     * Visibility callbacks pause and resume the step loop; cnt counts both.
     */
    public void hideNotify(){pause=true;cnt++;}
    public void showNotify(){pause=false;cnt++;}
    /**
     * Recomputes the table on every paint: reads all 21 best times, sorts them ascending, writes
     * the first six through gs.setTopFiveScore, then draws entries 1 to 5 read back with
     * gs.getTopFiveScore.
     */
    public void scoreBoard(Graphics g){                 
        for(int i=0;i<21;i++)
       {
           topFive[i]=gs.getHighScore(i);
       }
    
        sorting();
        
       for(int i=0;i<6;i++)
       {
           gs.setTopFiveScore(i, topFive[i],"");
       }
       g.drawImage(bg, 0, 0, Graphics.LEFT|Graphics.TOP);
       g.drawRegion(Board,0,boardYW[2][0],boardYW[2][1],boardYW[2][2],Sprite.TRANS_NONE,Width/2,210-adjustScoreBoard, Graphics.HCENTER|Graphics.VCENTER);
       g.drawRegion(Board,0,boardYW[1][0],boardYW[1][1],boardYW[1][2],Sprite.TRANS_NONE,Width/2,60,Graphics.HCENTER|Graphics.VCENTER);
       af.drawString(g,"High Scores",Width/2-fontHeight,60-fontHeight/2,0,1);

      
       // Row i is drawn fontHeight px below row i-1, starting a quarter of the panel height above
       // the screen centre.
       for(int i=1;i<6;i++)
       {             
           getTop[i]=gs.getTopFiveScore(i);
           af.drawString(g, i+":     "+getTop[i]+"sec", Width/2-boardYW[2][1]/2+fontHeight,Height/2+fontHeight*(i-1)-boardYW[2][2]/4,0,1);
       }
      
       g.drawRegion(button, backButtonXW[0][0], 0, backButtonXW[0][1], button.getHeight(), Sprite.TRANS_NONE, backButtonXW[0][1]/2, Height-button.getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);
       g.drawRegion(lockButton, lockButtonXW[6][0], 0, lockButtonXW[6][1],lockButton.getHeight(), Sprite.TRANS_NONE, backButtonXW[0][1]/2, Height-button.getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);              
   }       
        
    /**
     * Exchange sort into ascending order over all 21 entries; each outer pass leaves the smallest
     * remaining value at index i, so {30, 0, 12} becomes {0, 12, 30}.
     */
    public void sorting()
    {
      for(int i=0;i<=19;i++)
      {
         for(int j=i+1;j<=20;j++)
         {
             if(topFive[i]>topFive[j])
             {
                 int temp=topFive[i];
                 topFive[i]=topFive[j];
                 topFive[j]=temp;
             }
         }
      }
    }
    
    /**
     * Endless loop: when not paused it measures the frame time, sleeps 15 ms, advances the logo
     * and splash timers, updates and steps the world under the world lock, and requests a repaint.
     */
    public void run() {                 
        int logoFrames = 0;
        int splashFrames = 0;
        while (true) {
            if (!pause) {

                // To obtain the frame rate...
                if (preTime == 0) {
                    preTime = Calendar.getInstance().getTime().getTime();
                } else {
                    if ((Calendar.getInstance().getTime().getTime() - preTime < 80)) { // for 12 fps
                        frameRate = (frameRate + (int) (Calendar.getInstance().getTime().getTime() - preTime)) / 2;

                        if (frameRate > 80) {
                            frameRate = 80;
                        }
                    } else {
                        frameRate = 80;
                    }

                    preTime = Calendar.getInstance().getTime().getTime();
                }

                try {
                    Thread.sleep(15);
                } catch (Exception ex) {
                }

                // Each timer waits for more than 50 frames, at least 51 passes of 15 ms or more,
                // before moving on; a tap in pointerPressed moves on sooner.
                if (currentState == LOGO_STATE) {
                    logoFrames++;
                }
                if (logoFrames > 50) {
                    logoFrames = 0;
                    currentState = SPLASH_STATE;

                }

                if (currentState == SPLASH_STATE) { // after showing logo go to SPLASH state
                    splashFrames++;
                }
                if (splashFrames > 50) {  
                    splashFrames = 0;
                    currentState = MENU_STATE; //go to MENU STATE

                }

                synchronized (world) { // a level start from a key or tap waits for this frame
                // The runner position and end checks come first so the force and loading steps
                // below use this frame's position.
                if (currentState == PLAY_STATE) {
                    time++;
                    adjustX = (int) bodyHuman.getPosition().getX();
                    adjustY = (int) bodyHuman.getPosition().getY();
                    // Falling below y 600 or running out of time ends the run without setting
                    // levelOver, so the result screen shows game over.
                    if (adjustY > 600 || (levelTime[level]-Level_score[level]) <= 0) {
                        currentState = GAME_OVER_STATE;
                    }
                                       
                    // The three offsets advance until t1 reaches 700, after 350 frames, then
                    // restart together.
                    if(t1<700)
                        {
                            t1+=2;t2+=3;t3+=5;
                        }
                        else
                        {
                            t1=0;
                            t2=0;
                            t3=0;
                        }
                    levelLocation = adjustX / backGroundWidth;
                    // Grounded frames add forward force scaled by frameRate: m is 1 below 32 ms, 2
                    // from 32 to 63 and 3 from 64 to 80, so at speedUp 40 and frameRate 80 the
                    // push is 20000 + 40*100*3 = 32000.
                    if (checkBottomSlab() == true) {
                        int m= 1 + (frameRate / 32);
                        bodyHuman.addForce(new Vector2f(20000.0f + speedUp * 100.0f * m, 0));
                        if (speedUp < 40) {
                            speedUp++;
                        }
                    }
                    // Repeats the touch jump on each grounded frame while the press is held.
                    if (jumpRepeat == true && checkBottomSlab() == true) {
                        bodyHuman.addForce(new Vector2f(10000.0f, -200000.0f));
                    }

                    // Completion comes from the target collision or from Distance passing
                    // levelLength (48 for level 0); the best time is saved, and without touch
                    // val_level moves on so the select screen's key focus follows progress. The
                    // state change means this runs once per completion.
                    if(levelOver || Distance>=levelLength[level]+1 ){
                         levelOver = true;
                         if(touch == false)
                         {                              
                             val_level++;
                         }
                         gs.setHighScore(level, Level_score[level]," ");
                        preLevel = level;
                        currentState = GAME_OVER_STATE; 
                    }
                    // Loading runs on every play frame, including the one that ends the level.
                    loadLevel();
                    removeLevel();
                }
                // world.step() runs in every state, not only during play, while the lock is held.
                world.step();
                }

                repaint();
            }
        }
    }
    /**
     * Receives contacts from world; bodies are recognised by name substrings, so a new body kind
     * needs a name that matches only the checks meant for it. Several checks can fire for one
     * contact, such as the target both ending the level and slowing the runner.
     */
    public void collisionOccured(CollisionEvent event) {

        // Matches names containing "slab", which the static kind-1 slabs carry; falling and
        // rotating slabs are named differently and do not match.
        if ((event.getBodyA().getName().indexOf("Human") >= 0 || event.getBodyB().getName().indexOf("Human") >= 0)
                && (event.getBodyA().getName().indexOf("slab") >= 0 || event.getBodyB().getName().indexOf("slab") >= 0)) {

            jump = false;

        }

        // Compared by reference, so only the target body built most recently counts.
        if ((event.getBodyA() == bodyHuman && event.getBodyB() == target)
                || (event.getBodyA() == target && event.getBodyB() == bodyHuman)) {
            levelOver = true;
        }

        // Any name containing "wall" matches, including both halves of an air bar; a speedUp of 40
        // drops to 10.
        if ((event.getBodyB().getName().indexOf("Human") >= 0 || event.getBodyA().getName().indexOf("Human") >= 0)
                && (event.getBodyA().getName().indexOf("wall") >= 0 || event.getBodyB().getName().indexOf("wall") >= 0)) {
            speedUp = speedUp / 4;
            jump = false;
        }

        // Obstacles, decreasers, stars and the target push the runner back by 1000 and quarter
        // speedUp.
        if ((event.getBodyB().getName().indexOf("Human") >= 0 || event.getBodyA().getName().indexOf("Human") >= 0)
                && ((event.getBodyA().getName().indexOf("boxes_") >= 0 || event.getBodyB().getName().indexOf("boxes_") >= 0)
                || (event.getBodyA().getName().indexOf("target") >= 0 || event.getBodyB().getName().indexOf("target") >= 0)
                || (event.getBodyA().getName().indexOf("Circle_") >= 0 || event.getBodyB().getName().indexOf("Circle_") >= 0)
                || (event.getBodyA().getName().indexOf("decreaser") >= 0 || event.getBodyB().getName().indexOf("decreaser") >= 0)
                || (event.getBodyA().getName().indexOf("Star_") >= 0 || event.getBodyB().getName().indexOf("Star_") >= 0))) {

            bodyHuman.addForce(new Vector2f(-1000.0f, 0));
            speedUp = speedUp / 4;
        }
        // Increasers add a forward push of 7000 on each reported contact.
        if((event.getBodyB().getName().indexOf("Human") >= 0 || event.getBodyA().getName().indexOf("Human") >= 0)
                 && ((event.getBodyA().getName().indexOf("increaser") >= 0 || event.getBodyB().getName().indexOf("increaser") >= 0))) 
              {
                bodyHuman.addForce(new Vector2f(7000.0f, 10));
              }
    }

    /**
     * Touch dispatch by state: on the menu and level screens a press only marks a choice and
     * pointerReleased acts on it, while in play the press itself jumps or toggles pause.
     */
    public void pointerPressed(int x, int y)
    {        
        switch (currentState) {

            case LOGO_STATE:
                currentState = SPLASH_STATE;
              break;
              
            case SPLASH_STATE:
                currentState=MENU_STATE;
              break;
              
            case MENU_STATE:
              // Marks every row whose band of plus or minus menuH around its centre contains y.
              for(int i=0;i<4;i++)
              {
                if(y>(menuHeight[i]-menuH) && y<(menuHeight[i]+menuH))
                {
                    menufocus[i]=true;
                }
              }
              break;
              
            case SELECT_STATE:
              // Tile m is hit inside its 43 by 46 panel: for m 7 the slot is (171, 120), so x must
              // lie between 204 and 247 and y between 136 and 182, exclusive.
              for(int m=1;m<21;m++)
              { 
                if(x>LVL_X[m]+LVL_DIFF/3 && x<LVL_X[m]+LVL_DIFF/3+boardYW[0][1] && y>LVL_Y[m]+LVL_DIFF/6 && y< LVL_Y[m]+LVL_DIFF/6+boardYW[0][2])
                    {  
                       
                        // Refreshes the lock for m from storage, then marks the tile only when the
                        // level before it is unlocked.
                        lvl_lock[m]=gs.getLevelLock(m); 
                        if (lvl_lock[m-1])
                        {
                            lvl_focus[m]=true;
                            levelOver=false;
                        }                            
                    }
              }                                
              // x < 79/2*2, which is 78 after integer division, along the bottom strip as tall as
              // the button image.
              if(x>0 && x<backButtonXW[0][1]/2*2 && y>Height-button.getHeight() && y<Height) 
              {
                  currentState = MENU_STATE;              
              }
              break;
              
              case PLAY_STATE:
                 // Bottom-right area as wide as the button region toggles pause.
                 if(x<Width && x>Width-backButtonXW[0][1] && y<Height && y>Height-button.getHeight())
                 {
                     if(!pause)
                     {
                         pause=true;
                     }
                     else
                     {
                         pause=false;
                     }
                 }
                else
                 {
                     // A grounded press applies an upward force of 200000 and sets jumpRepeat, so
                     // further presses before release do nothing here; run() repeats the push
                     // while the press is held.
                     jump = true;
                            if (jumpRepeat == false && checkBottomSlab() == true) {
                                bodyHuman.addForce(new Vector2f(10000.0f, -200000.0f));
                                jumpRepeat = true;
                            }                    
                 }
                // back button while playing
                if(x<backButtonXW[0][1] && x>0 && y<Height && y>Height-button.getHeight())
                 {
                     currentState = MENU_STATE; 
                     pause=false;
                 }
                break;
              
              case GAME_OVER_STATE:
                  System.out.println("level"+level);
                  // Left button: a completed level unlocks the next index, stores the lock with
                  // gs.setlevelLock and clears levelOver before returning to the menu.
                  if(x>0 && x<backButtonXW[0][1] && y>Height-button.getHeight() && y<Height) 
                  {
                            if(levelOver)
                            {
                                level++;
                                lvl_lock[level]=true;
                                gs.setlevelLock(level, lvl_lock[level]);
                                levelOver=false;
                            }
                            currentState = MENU_STATE; 
                  }
                  // Right button: below the last level it advances after a completion, or retries
                  // the same level after a game over, then rebuilds; on the last level it returns
                  // to the select screen.
                  if((x>Width-backButtonXW[0][1] && x<Width && y>Height-button.getHeight() && y<Height )) 
                  {
                    if(level<19)
                      {
                        if(levelOver)
                        {
                           level++;
                           lvl_lock[level]=true;
                           gs.setlevelLock(level, lvl_lock[level]);
                           levelOver=false;
                        }
                        resetAllvalues();
                        createNewLevel();  
                        currentState = PLAY_STATE;
                      }
                      else
                      {
                          currentState = SELECT_STATE;
                      }     
                  }    
                  break;
              case SCORE_STATE:
                  if(x>0 && x<backButtonXW[0][1] && y>Height-button.getHeight() && y<Height) 
                  {
                      currentState = MENU_STATE;  
                  }
                  break;
                 
              case HELP_STATE:
                   if(x>0 && x<backButtonXW[0][1] && y>Height-button.getHeight() && y<Height) 
                  {
                      currentState = MENU_STATE;  
                  }
                  break;                           
            default:
                break;
        }       
    }
    
    /**
     * Acts on the choice made by the matching press, and ends touch jump repeat.
     */
    public void pointerReleased(int x, int y)
    {
        switch(currentState)
        {
            case MENU_STATE:
                       // Each focused row is cleared before switching, so the next menu visit
                       // starts with no row chosen.
                       if(menufocus[0])//play
                       {    
                          menufocus[0]=false;      
                          currentState=SELECT_STATE;
                       }
                       if(menufocus[1])//high score
                       {    
                          menufocus[1]=false;      
                          currentState=SCORE_STATE;
                       }
                       if(menufocus[2])//help
                       {
                          menufocus[2]=false;
                          currentState=HELP_STATE;
                       }                       
                       if(menufocus[3])//exit
                       {
                        menufocus[3]=false;
                        // Exit flow: builds two configuration tables, shows each agent at end with
                        // the MIDlet, then returns without further state changes.
                        vservConfigHashTable = new Hashtable();
                        vservConfigHashTable.put("analyticsName", "RUNNING_MANIA_OVI");
                        vservConfigHashTable.put("propId", "YOUR_PROP_ID");
                        (new VservAgent(mid, vservConfigHashTable)).showAtEnd();

                        vservConfigHashTable = new Hashtable();
                        vservConfigHashTable.put("appId_end", "YOUR_APP_ID");
                        vservConfigHashTable.put("showAt", "both");
                        vservConfigHashTable.put("cancelLabel", "Continue");
                        vservConfigHashTable.put("viewMandatory_end", "true");
                        (new VSERV_BCI_CLASS_000(mid, vservConfigHashTable)).showAtEnd();
                        return;
                       }
               break;
                       
           case SELECT_STATE:                      
              // Starts the chosen level number m as index m-1; level must be set before
              // resetAllvalues, which reads it.
              for(int m=1;m<21;m++)
              {  
                if(lvl_focus[m])
                    {                       
                        level=m-1;
                        lvl_focus[m]=false;
                        resetAllvalues();
                        createNewLevel();
                        currentState=PLAY_STATE;
                    }
             }
        
              break;
             case PLAY_STATE:
                            // Releasing stops run() from repeating the jump.
                            jumpRepeat = false;
                    break;
            default:
                break;
        }
    }
    
    /**
     * When none of the digit keys map to a game action, letters are first rewritten to keypad
     * characters (j #, u *, m 0, r 1, t 2, y 3, f 4, g 5, h 6, v 7, b 8, n 9) so the later checks
     * for '2', '4', '5', '6' and '8' also match them.
     */
    public void keyPressed(int key){
        // Guards the chain so at most one rewrite applies to a key.
        boolean keyChanged = false;
        if ((getGameAction(Canvas.KEY_NUM0) == 0) && (getGameAction(Canvas.KEY_NUM1) == 0)
                && (getGameAction(Canvas.KEY_NUM2) == 0) && (getGameAction(Canvas.KEY_NUM3) == 0)
                && (getGameAction(Canvas.KEY_NUM4) == 0) && (getGameAction(Canvas.KEY_NUM5) == 0)
                && (getGameAction(Canvas.KEY_NUM6) == 0) && (getGameAction(Canvas.KEY_NUM7) == 0)
                && (getGameAction(Canvas.KEY_NUM8) == 0) && (getGameAction(Canvas.KEY_NUM9) == 0)) {

            if (key == 'j') {
                key = '#';
                keyChanged = true;
            }
            if (key == 'u' && keyChanged == false) {
                key = '*';
                keyChanged = true;
            }
            if (key == 'm' && keyChanged == false) {
                key = '0';
                keyChanged = true;
            }
            if (key == 'r' && keyChanged == false) {
                key = '1';
                keyChanged = true;
            }
            if (key == 't' && keyChanged == false) {
                key = '2';
                keyChanged = true;
            }
            if (key == 'y' && keyChanged == false) {
                key = '3';
                keyChanged = true;
            }
            if (key == 'f' && keyChanged == false) {
                key = '4';
                keyChanged = true;
            }
            if (key == 'g' && keyChanged == false) {
                key = '5';
                keyChanged = true;
            }
            if (key == 'h' && keyChanged == false) {
                key = '6';
                keyChanged = true;
            }
            if (key == 'v' && keyChanged == false) {
                key = '7';
                keyChanged = true;
            }
            if (key == 'b' && keyChanged == false) {
                key = '8';
                keyChanged = true;
            }
            if (key == 'n' && keyChanged == false) {
                key = '9';
                keyChanged = true;
            }
        }        
        // Game action of the key after any rewrite.
        int gameKey=getGameAction(key);
        switch(currentState){
            case MENU_STATE:    
                        
                // keyPress moves down and wraps from 3 to 0, clearing the old row first: from 3 it
                // becomes 4, clears row 3, then wraps to 0.
                if(gameKey==DOWN)//menu key down
                {
                    keyPress++;
                    menufocus[keyPress-1]=false;       
                    if (keyPress > 3) 
                    {
                          keyPress = 0;
                    }
                    menufocus[keyPress]=true;
                }
                // From 0 it becomes -1, clears row 0, then wraps to 3.
                if(gameKey==UP)//menu key up
                {
                    keyPress--;
                    menufocus[keyPress + 1] = false;       
                    if (keyPress < 0) 
                    {
                          keyPress = 3;
                    }
                    menufocus[keyPress] = true;
                    }
                break;
            case SELECT_STATE:                                
                // Xlock_cnt + Ylock_cnt is the focused level's index and also the lvl_lock slot
                // that makes it selectable: focusing level number 8 (column 2, row offset 5) needs
                // lvl_lock[7].
                if((key == '5' || gameKey==FIRE) && (lvl_lock[Xlock_cnt+Ylock_cnt]==true))//select
                {
                    lvl_focus[Xlock_cnt+Ylock_cnt+1]=true;                    
                    levelOver = false;
                    val_level=Xlock_cnt+Ylock_cnt+1;
                }
                // Column stays within 0 to 4; val_level follows every move.
                if(key == '6' || gameKey==RIGHT)//key right
                {
                    if(Xlock_cnt<4)
                    {
                        Xlock_cnt++;
                    }
                    val_level=Xlock_cnt+Ylock_cnt+1;
                }
                if(key == '4' || gameKey==LEFT)//key left
                {
                    if(Xlock_cnt>0)//key left
                    { 
                        Xlock_cnt--;
                    }
                     val_level=Xlock_cnt+Ylock_cnt+1;
                }
                // Up and down move one row of NODE_DIFF levels; down stops once the offset reaches
                // 15, the row holding levels 16 to 20.
                if((key == '2' || gameKey==UP) && Ylock_cnt>0)//key up
                {
                    Ylock_cnt-=NODE_DIFF;
                    val_level=Xlock_cnt+Ylock_cnt+1;
                } 
                 if((key == '8' || gameKey==DOWN) && Ylock_cnt < TOTAL_NODE)//key down
                {
                    Ylock_cnt+=NODE_DIFF;
                    val_level=Xlock_cnt+Ylock_cnt+1; 
                }               
                break;
            case PLAY_STATE:
                // Key jumps push four times harder upward than touch jumps (800000 against 200000)
                // and need the runner grounded.
                if((gameKey==FIRE || key == '5') && checkBottomSlab()==true)//FIRE
                {
                   bodyHuman.addForce(new Vector2f(10000.0f, -800000.0f));
                }
                // Left soft key leaves play for the menu and clears pause so the step loop
                // resumes.
                if(key==KeyEvent.getLeftSoftkeyCode(this))
                {
                     currentState = MENU_STATE;
                     pause=false;
                }
                // Right soft key toggles pause.
                if(key==KeyEvent.getRightSoftkeyCode(this))
                {
                     if(!pause)
                     {
                         pause=true;
                     }
                     else
                     {
                         pause=false;
                     }
                }
                break;
                
            case GAME_OVER_STATE:
                // Same rules as the touch buttons on this screen: left returns to the menu, right
                // or FIRE advances or retries.
                if(key==KeyEvent.getLeftSoftkeyCode(this))
                {
                    if(levelOver)
                    {
                        level++;
                        lvl_lock[level]=true;
                        gs.setlevelLock(level, lvl_lock[level]);
                        levelOver=false;
                    }
                    currentState=MENU_STATE;
                }
                if(key==KeyEvent.getRightSoftkeyCode(this) || gameKey==FIRE)
                {                        
                    if(level<19)
                    {
                        if(levelOver)
                        {
                           level++;
                           lvl_lock[level]=true;
                           gs.setlevelLock(level, lvl_lock[level]);
                           levelOver=false;
                        }
                        resetAllvalues();
                        createNewLevel();  
                        currentState = PLAY_STATE;
                    }
                      else
                      {
                          currentState = SELECT_STATE;
                      }     
                }
                break;
            default:
                break;
        }
    }
    /**
     * While FIRE or 5 is held, each repeat event jumps again if the runner is grounded; MIDP
     * delivers repeats only on devices that support them.
     */
    public void keyRepeated(int key){
        int gameKey=getGameAction(key);
        switch(currentState)
        {
            case PLAY_STATE:
            if((gameKey==FIRE || key == '5') && checkBottomSlab()==true)//FIRE 
               {
                    bodyHuman.addForce(new Vector2f(10000.0f, -800000.0f));
               }
             break;  
            default:
                break;
        }
    }
    /**
     * Menu and level choices act on release, after keyPressed has moved the focus.
     */
    public void keyReleased(int key){
       int gameKey=getGameAction(key);
       switch(currentState)
        {
            case MENU_STATE:
                if(gameKey==FIRE || key == '5')//FIRE
                {
                    // keyPress picks the same destinations as the touch rows.
                    if(keyPress==0)
                    {
                          currentState=SELECT_STATE;
                    }
                    if(keyPress==1)
                    {
                          currentState=SCORE_STATE;
                    }
                    if(keyPress==2)
                    {
                          currentState=HELP_STATE;
                    }
                    if(keyPress==3)
                    {
                          vservConfigHashTable = new Hashtable();
                          vservConfigHashTable.put("analyticsName", "RUNNING_MANIA_OVI");
                          vservConfigHashTable.put("propId", "YOUR_PROP_ID");
                          (new VservAgent(mid, vservConfigHashTable)).showAtEnd();

                            vservConfigHashTable = new Hashtable();
                            vservConfigHashTable.put("appId_end", "YOUR_APP_ID");
                            vservConfigHashTable.put("showAt", "both");
                            vservConfigHashTable.put("cancelLabel", "Continue");
                            vservConfigHashTable.put("viewMandatory_end", "true");
                            (new VSERV_BCI_CLASS_000(mid, vservConfigHashTable)).showAtEnd();
                            return;
                    }
                }
                 break;
            case SELECT_STATE:
                  // Left soft key returns to the menu from the select screen.
                  if(key==KeyEvent.getLeftSoftkeyCode(this))
                {
                    currentState=MENU_STATE;
                } 
                // Starts the level focused by keyPressed, as index m-1.
                if((gameKey==FIRE || key == '5'))
                {                                          
                    for(int m=1;m<21;m++)
                    {  
                        if(lvl_focus[m])
                           {                       
                                  level=m-1;
                                  lvl_focus[m]=false;
                                  resetAllvalues();
                                  createNewLevel();
                                  currentState=PLAY_STATE;
                           }
                     }
                }             
                 break;
             case SCORE_STATE:
                 if(key==KeyEvent.getLeftSoftkeyCode(this))
                {
                  currentState=MENU_STATE;
                }
                 break;
              
             case HELP_STATE:
                 if(key==KeyEvent.getLeftSoftkeyCode(this))
                {
                  currentState=MENU_STATE;
                }
                 break;
               
             default:
                 break;
         }                     
    }   
    
    /**
     * Must follow resetAllvalues, which empties world and zeroes column and lastLoaded. The runner
     * is added first so it is the first body, which loadLevel's removal loop skips; basicLoadLevel
     * then builds cells 0 to 6 and loadLevel one more.
     */
    public void createNewLevel(){
        synchronized (world) {
            loadHumanBody();
            basicLoadLevel();
            loadLevel();
        }
    } 
    /**
     * Reports whether any box body lies just below the runner; it is the grounding test for jumps
     * and forward force, and every Box counts, including walls, obstacle boxes and the target.
     */
    public boolean checkBottomSlab() {

        for (int i = 0; i < world.getBodies().size(); i++) {
            Body b = world.getBodies().get(i);
            // A failure on one body is ignored and the scan moves to the next.
            try {
                if (b.getShape() instanceof Box) {

                    Box bb = (Box) b.getShape();
                    Vector2f[] pts = bb.getPoints(b.getPosition(), b.getRotation());

                    Vector2f v1 = pts[0];
                    Vector2f v2 = pts[1];
                    Vector2f v3 = pts[2];
                    Vector2f v4 = pts[3];

                    // When v1 lies below v3, the corner pairs are swapped so v1 and v2 come from
                    // the upper side.
                    if (v1.y > v3.y) {
                        Vector2f tempV = v1;
                        v1 = v3;
                        v3 = tempV;
                        tempV = v2;
                        v2 = v4;
                        v4 = tempV;
                    }

                    // Horizontal overlap allows HUMAN_HEIGHT on either side of the runner's
                    // centre, so a box ending up to 54 px behind the centre still counts.
                    if (v1.x < bodyHuman.getPosition().getX() + HUMAN_HEIGHT && v2.x > bodyHuman.getPosition().getX() - HUMAN_HEIGHT) {
                        // An edge counts if it lies below the runner's centre by at most 47
                        // (radius 27 plus 20): with the runner at y 130 an edge at 175 grounds it
                        // and one at 180 does not. Failing that, the other edge is tested against
                        // the same window.
                        if (v1.y > bodyHuman.getPosition().getY() && (v1.y - bodyHuman.getPosition().getY()) <= (HUMAN_HEIGHT / 2 + 20)) {
                            return true;
                        } else if (v3.y > bodyHuman.getPosition().getY() && (v3.y - bodyHuman.getPosition().getY()) <= (HUMAN_HEIGHT / 2 + 20)) {
                            return true;
                        }
                    }
                }
            } catch (Exception ex) {
            }
        }
        return false;
    }
    
    /**
     * Draws every body at its world position minus adjustX and adjustY, inside the translation set
     * by paint; boxes and circles are each drawn by name, inside their own try so a failure on one
     * body does not stop the rest.
     */
    public void playGame(Graphics g){
        for(int i=0; i<world.getBodies().size(); i++)
        {           
            Body b = world.getBodies().get(i);
            // box shaped bodies
            try
            {
                if(b.getShape() instanceof Box)
                {
                    Box bb = (Box)b.getShape(); 
                    Vector2f []pts = bb.getPoints(b.getPosition(), b.getRotation());
                    Vector2f v1 = pts[0];
                    Vector2f v2 = pts[1];
                    Vector2f v3 = pts[2];
                    Vector2f v4 = pts[3];
                    
                    // Tiles from the left end of the top edge toward the right end; the last tile
                    // starts before the end and can extend past it.
                    if(b.getName().indexOf("slab") >= 0)
                    {
                        for(int j=(int)v1.x-adjustX;j<(int)v2.x-adjustX;j+=slabstick.getWidth())
                        {
                            g.drawImage(slabstick, j, (int)v1.y-adjustY, Graphics.LEFT|Graphics.TOP);
                        }
                    }
                    // Decreaser and increaser tiles are stepped by slabstick's width, not their
                    // own.
                    if(b.getName().indexOf("decreaser") >= 0)
                    {
                        for(int j=(int)v1.x-adjustX;j<(int)v2.x-adjustX;j+=slabstick.getWidth())
                        {
                            g.drawImage(decreaser, j, (int)v1.y-adjustY, Graphics.LEFT|Graphics.TOP);
                        }
                    }
                    if(b.getName().indexOf("increaser") >= 0)
                    {
                        for(int j=(int)v1.x-adjustX;j<(int)v2.x-adjustX;j+=slabstick.getWidth())
                        {
                            g.drawImage(increaser, j, (int)v1.y-adjustY, Graphics.LEFT|Graphics.TOP);
                        }
                    }
                    // Falling and rotating slabs get a support icon below their centre, then a
                    // tilted frame from rotateslab centred on the body.
                    if(b.getName().indexOf("rotate") >= 0 || b.getName().indexOf("falling") >= 0)
                    {

                        // The rotation is converted from radians and folded into -179 to 179
                        // degrees.
                        int angle = ((int) Math.toDegrees(b.getRotation()) % 180);
                        int X =(((int)v2.x-adjustX + (int)v4.x-adjustX)/2);
                        int Y =(((int)v1.y-adjustY + (int)v3.y-adjustY)/2);
                      
                        if (b.getName().indexOf("falling") >= 0) {
                            g.drawRegion(lockButton, lockButtonXW[4][0], 0 , lockButtonXW[4][1], lockButton.getHeight() , Sprite.TRANS_NONE, X-lockButtonXW[5][1]/2,Y+slabHeight/2,0);                       
                        } else {
                            g.drawRegion(lockButton, lockButtonXW[5][0], 0, lockButtonXW[5][1], lockButton.getHeight() , Sprite.TRANS_NONE, X-lockButtonXW[5][1]/2,Y+slabHeight/2,0);
                        }                   
                        // angle steps matching the frames of the rotating slab strip
                        int []arr={0,6,11,16,21,26,31,36,41,46,51,56,61,66,71,76,81,86,90,96,101,106,111,116,121,126,131,136,141,146,151,156,161,166,171,176,180};
                         // For 0 to 90 degrees the frame is the first step at or above the angle;
                         // above 90 the count runs back down and the frame is mirrored: 45 degrees
                         // picks arr[9] = 46, frame 9, and 135 picks arr[27] = 136, frame 37 - 27
                         // = 10.
                         int frame=arr[0];                                        
                        if(angle>=0 && angle<=180)
                        {
                            for(int r=0; r<arr.length; r++)
                            {
                                if(angle<arr[r])
                                {
                                    if(angle>90)
                                    {
                                        frame=arr.length-r;
                                    }
                                    else
                                    {
                                        frame=r;
                                    }
                                    break;
                                }
                                else if(angle==arr[r])
                                {
                                    if(angle>90)
                                    {
                                        frame=arr.length-r;
                                    }
                                    else
                                    {
                                        frame=r;
                                    }
                                    break;
                                }
                            }
                            if(angle>90)
                            {                            
                                g.drawRegion(rotateslab ,slabX[frame] , 0 , slabWidth[frame] , rotateslab.getHeight() , Sprite.TRANS_MIRROR, X, Y, Graphics.HCENTER|Graphics.VCENTER);

                            }
                            else
                            {
                                g.drawRegion(rotateslab ,slabX[frame] , 0 , slabWidth[frame] , rotateslab.getHeight() , Sprite.TRANS_NONE, X, Y, Graphics.HCENTER|Graphics.VCENTER);
                            }
                        }
                        
                        // Negative angles use the same steps with the flip reversed: -45 gives
                        // frame 9 drawn mirrored, while below -90 the frame is drawn unflipped.
                        if(angle<=-1 && angle>=-180)
                        {
                            for(int r=0; r<arr.length; r++)
                            {
                                if(angle>-arr[r])
                                {
                                    if(angle<-90)
                                    {
                                        frame=arr.length-r;
                                    }
                                    else
                                    {
                                        frame=r;
                                    }
                                    break;
                                }
                                else if(angle==-arr[r])
                                {
                                    if(angle<-90)
                                    {
                                        frame=arr.length-r;
                                    }
                                    else
                                    {
                                        frame=r;
                                    }
                                    break;
                                }
                         }
                           
                            if(angle<-90)
                            {
                                g.drawRegion(rotateslab ,slabX[frame] , 0 , slabWidth[frame] , rotateslab.getHeight(),Sprite.TRANS_NONE, X, Y,Graphics.HCENTER|Graphics.VCENTER);

                            }
                            else
                            {
                                g.drawRegion(rotateslab ,slabX[frame] , 0 , slabWidth[frame] , rotateslab.getHeight() , Sprite.TRANS_MIRROR, X, Y, Graphics.HCENTER|Graphics.VCENTER);
                            }
                        }                                                                                                                                                                                                             
                    }
                    // The angle is folded into 0 to 89 and bucketed in 15-degree bands, with 0 to
                    // 5 and 81 to 89 sharing frame 0: 30 degrees picks frame 2 (x 78, width 42).
                    if(b.getName().indexOf("boxes_") >= 0)
                    {
                        int X =(((int)v2.x-adjustX + (int)v4.x-adjustX)/2);
                        int Y =(((int)v1.y-adjustY + (int)v3.y-adjustY)/2);
                        int angle=(int) Math.abs(Math.toDegrees(b.getRotation())) % 90;
                        if((angle>=0&&angle<=5)||(angle>=81&&angle<=90))
                        {
                                g.drawRegion(obsbox,boxX[0],0,boxWidth[0], obsbox.getHeight(), Sprite.TRANS_NONE, X,Y,Graphics.HCENTER|Graphics.VCENTER);
                        }
                        if(angle>=6&&angle<=20)
                        {
                                g.drawRegion(obsbox,boxX[1],0,boxWidth[1], obsbox.getHeight(), Sprite.TRANS_NONE, X,Y,Graphics.HCENTER|Graphics.VCENTER);
                        }
                        if(angle>=21&&angle<=35)
                        {
                                g.drawRegion(obsbox,boxX[2],0,boxWidth[2], obsbox.getHeight(), Sprite.TRANS_NONE, X,Y,Graphics.HCENTER|Graphics.VCENTER);
                        }
                        if(angle>=36&&angle<=50)
                        {
                                g.drawRegion(obsbox,boxX[3],0,boxWidth[3], obsbox.getHeight(), Sprite.TRANS_NONE, X,Y,Graphics.HCENTER|Graphics.VCENTER);
                        }
                        if(angle>=51&&angle<=65)
                        {
                                g.drawRegion(obsbox,boxX[4],0,boxWidth[4], obsbox.getHeight(), Sprite.TRANS_NONE, X,Y,Graphics.HCENTER|Graphics.VCENTER);
                        }
                        if(angle>=66&&angle<=80)
                        {
                                g.drawRegion(obsbox,boxX[5],0,boxWidth[5], obsbox.getHeight(), Sprite.TRANS_NONE, X,Y,Graphics.HCENTER|Graphics.VCENTER);
                        }
                    }
                    // Fills the wall with brick tiles, rows from v1's y down to v4's and columns
                    // from v1's x to v2's.
                    if(b.getName().indexOf("wall") >= 0)
                    {
                        for(int k=(int)v1.y-adjustY;k<(int)v4.y-adjustY;k+=brickwall.getHeight())
                        {
                            for(int j=(int)v1.x-adjustX;j<(int)v2.x-adjustX;j+=brickwall.getWidth())
                            {
                                g.drawImage(brickwall , j , k , Graphics.LEFT | Graphics.TOP);
                            }
                        }
                    }
                 if(b.getName().indexOf("target") >= 0)
                     {   
                        g.drawImage(fp,(int)v1.x-adjustX,(int)v1.y-adjustY,Graphics.LEFT|Graphics.TOP);
 
                    }
                 if (shakeStart == true) {
                            if (currentShake % 2 == 0) {
                                g.translate(0, -20);
                            } else {
                                g.translate(0, 20);
                            }
                            currentShake++;
                            if (currentShake >= TotalShake) {
                                currentShake = 0;
                                shakeStart = false;
                            }
                        }

                }
            }
            catch(Exception ex)
            {}
        // circle shaped bodies
        try
        {
            // Circles are drawn centred on the body position; the shape's radius is read but the
            // images are drawn at their own size.
            if(b.getShape() instanceof Circle)
                {
                    Circle cir = (Circle) b.getShape();
                    int r = (int) cir.getRadius();
                    ROVector2f c = b.getPosition();                                                                             
                    if(b.getName().indexOf("Circle_") >= 0)
                    {
                    g.drawImage(obsball , (int)c.getX()-adjustX , (int)c.getY()-adjustY ,Graphics.HCENTER|Graphics.VCENTER);
                    }
                    // tempStar is shared by all stars and advances once per star drawn on frames
                    // where animationTick is a multiple of 4, so several stars on screen cycle the
                    // strip faster.
                    if(b.getName().indexOf("Star_") >= 0)
                    {
                        if(tempStar>3)
                        {
                            tempStar=0;
                        }
                     g.drawRegion(star,starX[tempStar],0, starWidth[tempStar], star.getHeight(), Sprite.TRANS_NONE, (int)c.getX()-adjustX,(int)c.getY()-adjustY, Graphics.HCENTER|Graphics.VCENTER);            
                     if(animationTick%4==0)                                       
                     {
                         tempStar++;
                     }
                    }
                    
                    if(b.getName().indexOf("Human") >= 0)
                    {                       
                        // Above an angular velocity of 20 the rolling frames 6 to 10 are used,
                        // advancing every third tick; otherwise the running frames 0 to 3,
                        // advancing every sixth.
                        if(bodyHuman.getAngularVelocity()>20.0f)
                        {                            
                            animationTick++;
                            if(tempRotate>10)
                            {
                                tempRotate=6;
                            }
                            g.drawRegion(human, humanx[tempRotate], 0, humanWidth[tempRotate], human.getHeight(), Sprite.TRANS_NONE, (int)c.getX()-adjustX ,(int)c.getY()-adjustY ,Graphics.HCENTER|Graphics.VCENTER);
                            if(animationTick%3==0)                                       
                          {
                              tempRotate++;
                          }                          
                        }
                        else
                        {
                            animationTick++;
                            if(tempRun>3)
                           {
                            tempRun=0;                           
                           }
                            g.drawRegion(human, humanx[tempRun], 0, humanWidth[tempRun], human.getHeight(), Sprite.TRANS_NONE, (int)c.getX()-adjustX ,(int)c.getY()-adjustY ,Graphics.HCENTER|Graphics.VCENTER);
                            if(animationTick%6==0)                                       
                           {
                              tempRun++;
                           }  
                        }
                    }
                }            
             }
            catch(Exception ex)
            {}
      }
    }
    
    /**
     * Lays out 20 tiles in four rows of five and records each slot in LVL_X and LVL_Y for touch
     * hit tests; it also refreshes lvl_lock from storage on every paint.
     */
    public void Select_level(Graphics g){         
            int lvl_x=ST_X,lvl_y=ST_Y;
              
            g.drawImage(bg,0,0,Graphics.LEFT|Graphics.TOP);
            levelselectString=af.stringWidth("Select Level",1);
            af.drawString(g,"Select Level",Width/2-levelselectString/2,selectStr,0,1);
            for(int m=1;m<21;m++)//loop by 20
            { 
                // Reloaded each paint so unlocks stored by the game-over handlers show at once.
                lvl_lock[m]=gs.getLevelLock(m);               
                g.drawRegion(Board,0,boardYW[0][0],boardYW[0][1],boardYW[0][2],Sprite.TRANS_NONE,lvl_x+LVL_DIFF/3,lvl_y+LVL_DIFF/6,0);
                // Key focus is drawn only without touch; touch choices are drawn from lvl_focus
                // below.
                if(!touch){
                    if(m==val_level)
                    {
                        g.drawImage(focus,lvl_x+LVL_DIFF/3,lvl_y +LVL_DIFF/6,0);
                    }
                }
                if(lvl_focus[m]){    
                    g.drawImage(focus,LVL_X[m]+LVL_DIFF/3,LVL_Y[m]+LVL_DIFF/6,0);
                }               
                // Shows the number when the level before it is unlocked and the lock icon
                // otherwise.
                if(lvl_lock[m-1]){
                    int select_X=af.stringWidth(""+m, 1);
                    af.drawString(g,""+m,lvl_x+LVL_DIFF/3+boardYW[0][1]/2-select_X/2,lvl_y+LVL_DIFF/6+boardYW[0][2]/2-fontHeight/2,0,1);
                }
                 else
                 {
                    g.drawRegion(lockButton,lockButtonXW[0][0],0,lockButtonXW[0][1],lockButton.getHeight(),Sprite.TRANS_NONE,lvl_x+LVL_DIFF/3+boardYW[0][1]/2-lockButtonXW[0][1]/2,lvl_y+LVL_DIFF/6+boardYW[0][2]/2-lockButton.getHeight()/2,0); 
                 }                 
                 // Stores the slot before moving on, so the hit test in pointerPressed uses the
                 // same positions as the drawing.
                 LVL_X[m]=lvl_x;
                 LVL_Y[m]=lvl_y;                  
                 lvl_x+=LVL_DIFF;
                 // After every fifth tile x returns to ST_X and y moves down LVL_DIFF1: tiles 6 to
                 // 10 sit at y 120.
                 if(m%5==0)
                 {
                    lvl_x=ST_X;
                    lvl_y+=LVL_DIFF1;
                }               
            }
            
            g.drawRegion(button,backButtonXW[0][0],0,backButtonXW[0][1],button.getHeight(),Sprite.TRANS_NONE,backButtonXW[0][1]/2,Height-button.getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);
            g.drawRegion(lockButton, lockButtonXW[6][0], 0, lockButtonXW[6][1],lockButton.getHeight(), Sprite.TRANS_NONE, backButtonXW[0][1]/2, Height-button.getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);
        }
    /**
     * Empties world and clears the level-progress state for the current level, so the caller must
     * set level first, since Length and Level_score[level] are read from it; locking on world
     * keeps this from interleaving with a step in run().
     */
    void resetAllvalues(){
        synchronized (world) {
        // Both the body list and the world are cleared, so the runner and every level body are
        // gone until createNewLevel rebuilds them.
        world.getBodies().clear();
        world.clear();
        levelLocation = 0;
        lastLoaded = 0;
        speedUp = 0;
        column = 0;
        adjustX = adjustY = 0;
        levelOver = false;
        jumpRepeat = false;
        animationTick  = 0;
        Length = MAP[level].length;
        Distance=0;
        displayBar=0;
        time = 0;
        Level_score[level] = 0;
        }
    }
}
