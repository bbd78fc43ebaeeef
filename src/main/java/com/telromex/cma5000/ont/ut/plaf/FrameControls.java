package com.telromex.cma5000.ont.ut.plaf;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * Class representing the controls used in Bobcat.  Each control is defined with
 * an array index, which can be used as a quick lookup for press and release
 * events, or as an ID to access specific control details, like key code or
 * modifiers.
 */
public class FrameControls {

    /** array of press key strokes, indexed by control ID */
    private static KeyStroke[] press = {
            KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0, false),
            KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0, false),
            KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0, false),
            KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0, false),
            KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false),
            KeyStroke.getKeyStroke(KeyEvent.VK_1, InputEvent.ALT_MASK, false),
            KeyStroke.getKeyStroke(KeyEvent.VK_4, InputEvent.ALT_MASK, false),
            KeyStroke.getKeyStroke(KeyEvent.VK_7, InputEvent.ALT_MASK, false),
            KeyStroke.getKeyStroke(KeyEvent.VK_3, InputEvent.ALT_MASK, false),
            KeyStroke.getKeyStroke(KeyEvent.VK_6, InputEvent.ALT_MASK, false),
            KeyStroke.getKeyStroke(KeyEvent.VK_9, InputEvent.ALT_MASK, false),
            KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false),
            KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.ALT_MASK, false),
            KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK, false),
            KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK, false),
            KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, false),
            KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK, false),
            KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.ALT_MASK, false)};

    /** array of release key strokes, indexed by control ID */
    private static KeyStroke[] release = {
            KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0, true),
            KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0, true),
            KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0, true),
            KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0, true),
            KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, true),
            KeyStroke.getKeyStroke(KeyEvent.VK_1, InputEvent.ALT_MASK, true),
            KeyStroke.getKeyStroke(KeyEvent.VK_4, InputEvent.ALT_MASK, true),
            KeyStroke.getKeyStroke(KeyEvent.VK_7, InputEvent.ALT_MASK, true),
            KeyStroke.getKeyStroke(KeyEvent.VK_3, InputEvent.ALT_MASK, true),
            KeyStroke.getKeyStroke(KeyEvent.VK_6, InputEvent.ALT_MASK, true),
            KeyStroke.getKeyStroke(KeyEvent.VK_9, InputEvent.ALT_MASK, true),
            KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, true),
            KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.ALT_MASK, true),
            KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK, true),
            KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK, true),
            KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, false),// lousy hack
            KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK, true),
            KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.ALT_MASK, true)};

    /** left direction change that happens when the left arrow is pressed */
    public static final int LRUD_LEFT = 0;

    /** right direction change that happens when the right arrow is pressed */
    public static final int LRUD_RIGHT = 1;

    /** up direction change that happens when the up arrow is pressed */
    public static final int LRUD_UP = 2;

    /** down direction change that happens when the down arrow is pressed */
    public static final int LRUD_DOWN = 3;

    /** select action that happens when the select button is pressed or released */
    public static final int LRUD_SELECT = 4;

    /** slow left action that happens when the key binding is pressed or released */
    public static final int WHEEL_SLOWLEFT = 5;

    /** medium left direction change that happens when the key binding is pressed or released */
    public static final int WHEEL_MEDLEFT = 6;

    /** fast left direction change that happens when the key binding is pressed or released */
    public static final int WHEEL_FASTLEFT = 7;

    /** slow right direction change that happens when the key binding is pressed or released */
    public static final int WHEEL_SLOWRIGHT = 8;

    /** medium right direction change that happens when the key binding is pressed or released */
    public static final int WHEEL_MEDRIGHT = 9;

    /** fast right direction change that happens when the key binding is pressed or released */
    public static final int WHEEL_FASTRIGHT = 10;

    /** primary select button */
    public static final int WHEEL_SELECT = 11;

    /** test key */
    public static final int TEST = 12;

    /** print key */
    public static final int PRINT = 13;

    /** file key */
    public static final int FILE = 14;

    /** help key */
    public static final int HELP = 15;

    /** stop key */
    public static final int STOP = 16;

    /** setup key */
    public static final int SETUP = 17;

    /**
     * get the keystroke associated with the given control ID
     * @param control control reference
     * @param released true if release keystroke is wanted (otherwise, return the press stroke)
     * @return keystroke representing the desired press or release key event
     */
    public static KeyStroke getKeystroke(int control, boolean released) {
        // The press and release arrays are indexed by the ID constants and must keep the same
        // order as them. Valid IDs are 0 to 17; anything else throws
        // ArrayIndexOutOfBoundsException.
        return released ? release[control] : press[control];
    }

    /**
     * get the key code to represent the given control id
     * @param control the control ID to get a key code for
     * @return a key code
     */
    public static int getKeyCode(int control) {
        // Always read from the press stroke. The release array is never consulted here.
        return press[control].getKeyCode();
    }

    /**
     * get the modifier code the represent the given control id
     * @param control the control ID to get a modifier code for
     * @return a modifier code
     */
    public static int getModifiers(int control) {
        return press[control].getModifiers();
    }

    /**
     * determine whether or not the given event is the specified logical control
     * @param event the key event to check
     * @param controlID the control ID to check against
     * @return true if the key event matches the logical control id, false otherwise
     */
    public static boolean isControl(KeyEvent event, int controlID) {
        // LRUD_SELECT and WHEEL_SELECT are both Enter with no modifier, so this cannot tell them
        // apart.
        int controlMods = getModifiers(controlID);
        int eventMods = event.getModifiers();
        // A control with no modifiers matches whatever modifiers the event carries, so Shift+Left
        // still counts as LRUD_LEFT. Otherwise any shared modifier bit is enough: Ctrl+Alt+1
        // matches WHEEL_SLOWLEFT. Both sides use the old-style InputEvent mask bits.
        return event.getKeyCode() == getKeyCode(controlID) &&
                (controlMods == 0 || (eventMods & controlMods) != 0);
    }

    /**
     * determine if the logical control for left wheel movement has been hit
     * @param event the key event to check
     * @return true if the event was for left movement of the wheel, false otherwise
     */
    public static boolean isWheelLeft(KeyEvent event) {
        // Any of the three speeds counts. The order only affects short-circuiting, not the result.
        return isControl(event, WHEEL_FASTLEFT)
                || isControl(event, WHEEL_MEDLEFT)
                || isControl(event, WHEEL_SLOWLEFT);
    }

    /**
     * determine if the logical control for rightward movement of the wheel
     * has been hit
     * @param event the key event to check
     * @return true if the event was for right movement of the wheel, false otherwise
     */
    public static boolean isWheelRight(KeyEvent event) {
        // Like isWheelLeft, any right speed matches. An Alt+3, Alt+6 or Alt+9 press returns true.
        return isControl(event, WHEEL_FASTRIGHT)
                || isControl(event, WHEEL_MEDRIGHT)
                || isControl(event, WHEEL_SLOWRIGHT);
    }
}
