/*
 * Slider look-and-feel delegate whose arrow actions either change the value or move focus,
 * depending on an active flag. The "designate" action toggles activeState. Any focus gain or loss
 * clears it again unless alwaysActive is set. LeftAction and RightAction read the flag from the
 * event's slider and forward to a focus or increment action from that slider's action map. The
 * thumb has a fixed size, and the track width is scaled from it.
 */
package com.telromex.cma5000.ont.ut.plaf;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalSliderUI;

/**
 * A Look and feel tweak for sliders that ensures that key events are sent to
 * the parent container rather than activating the slider itself. We add a degree of robustness
 * to this interaction by "activating" the slider through the "designate" action.
 */
public class CMA5000SliderUI extends MetalSliderUI {

    /** indicates whether or not the slider is active when an event occurs */
    boolean activeState = false;
    
    /**
     * When true, the slider stays active: designate does nothing and focus changes do not clear
     * activeState.
     */
    boolean alwaysActive = false;

    /** focus listener installed on the slider, removed again on uninstall */
    private FocusAdapter focusListener;

    /**
     * Setting true forces activeState on; setting false leaves activeState unchanged until the
     * next designate or focus change.
     */
    public void setAlwaysActive(boolean alwaysActive) {
        this.alwaysActive = alwaysActive;

        if (alwaysActive) {
            activeState = true;
        }
    }

    public static ComponentUI createUI(JComponent c)    {
        return new CMA5000SliderUI();
    }
    
    protected int getTrackWidth() {
        double kIdealTrackWidth = 23.0;
        double kIdealThumbHeight = 48.0;
        // The ratio is 23/48, so a 48-pixel thumb across the track gives a track width near 23,
        // truncated by the int cast.
        double kWidthScalar = kIdealTrackWidth / kIdealThumbHeight;
        if (slider.getOrientation() == JSlider.HORIZONTAL) {
            return (int) ((double) kWidthScalar * (double) (thumbRect.height));
        } else {
            return (int) ((double) kWidthScalar * (double) (thumbRect.width));
        }
    }
    
     /**
      * In either orientation the thumb is 47 along the track and 48 across it.
      */
     protected Dimension getThumbSize() {
        Dimension size = new Dimension();
        if ( slider.getOrientation() == JSlider.VERTICAL ) {
            size.width = 48;
            size.height = 47;
        } else {
            size.width = 47;
            size.height = 48;
        }
        return size;
    }

    protected void installKeyboardActions(JSlider slider) {
        super.installKeyboardActions(slider);

        // The map comes from the shared UIManager defaults, so these puts change it for every
        // slider that uses it, not only this one.
        ActionMap map = (ActionMap) UIManager.get("Slider.actionMap");

        map.put("tabForward", new TabForwardComponentAction());
        map.put("tabBackward", new TabBackwardComponentAction());

        // The argument sets the step: 0 and 1 both use a unit increment, and 2 uses a block
        // increment.
        map.put("slowLeft", new LeftAction(0));
        map.put("slowRight", new RightAction(0));
        map.put("mediumLeft", new LeftAction(1));
        map.put("mediumRight", new RightAction(1));
        map.put("fastLeft", new LeftAction(2));
        map.put("fastRight", new RightAction(2));

        // add the item to activate the slider
        AbstractAction desig = new AbstractAction() {
            public void actionPerformed(ActionEvent ev) {
                // The UI is taken from the event's slider rather than this instance, because the
                // action can sit in a map that other sliders share.
                JSlider slider = (JSlider) ev.getSource();
                CMA5000SliderUI sui = (CMA5000SliderUI) slider.getUI();
                if ( sui.alwaysActive ) {
                    return;
                }

                sui.activeState = !sui.activeState; // flip the state - there
                // is no toggle method so
                // we do this manually.
            }
        };

        map.put("designate", desig);

        // Clearing on both gain and loss means a slider always starts inactive, so arrows navigate
        // until designate is used again.
        focusListener = new FocusAdapter() {
            public void focusGained(FocusEvent event) {
                resetActive();
            }

            public void focusLost(FocusEvent event) {
                resetActive();
            }
        };
        // The listener is kept in a field so that uninstallKeyboardActions can remove this exact
        // instance.
        slider.addFocusListener(focusListener);
    }

    protected void uninstallKeyboardActions(JSlider slider) {
        super.uninstallKeyboardActions(slider);
        if (focusListener != null) {
            // Nulling the field keeps a repeated uninstall from removing the listener twice.
            slider.removeFocusListener(focusListener);
            focusListener = null;
        }
    }

    // Reset the active state, if not always active
    private void resetActive() {
        // An always-active slider keeps activeState true through focus changes.
        if ( !alwaysActive ) {
            activeState = false;
        }
    }

    /**
     * type holds the speed code that the subclasses switch on.
     */
    abstract class ListAction extends AbstractAction {

        protected int type;

        ListAction(int type) {
            this.type = type;
        }
    }

    class LeftAction extends ListAction {

        LeftAction(int type) {
            super(type);
        }

        public void actionPerformed(ActionEvent e) {
            Action action = null;
            String key = null;
            JSlider slider = (JSlider) e.getSource();
            boolean active = ((CMA5000SliderUI) slider.getUI()).activeState;

            // When inactive, left becomes a backward tab, so focus moves on and the value stays
            // the same.
            if (active == false) {
                key = "tabBackward";
            } else {
                switch (type) {
                    case 0: // slow
                        key = "negativeUnitIncrement";
                        break;
                    case 1: // medium
                        key = "negativeUnitIncrement";
                        break;
                    case 2: // fast
                        key = "negativeBlockIncrement";
                        break;
                    // Any code other than 0 to 2 leaves key null, so the action does nothing.
                    default:
                        break;
                }
            }

            // Nothing happens if no key was chosen or the slider's action map has no action for
            // it.
            if (key != null && (action = slider.getActionMap().get(key)) != null) {
                action.actionPerformed(e);
            }
        }
    }

    class RightAction extends ListAction {

        RightAction(int type) {
            super(type);
        }

        public void actionPerformed(ActionEvent e) {
            Action action = null;
            String key = null;
            JSlider slider = (JSlider) e.getSource();
            boolean active = ((CMA5000SliderUI) slider.getUI()).activeState;

            // When inactive, right becomes a forward tab, the mirror of LeftAction.
            if (active == false) {
                key = "tabForward";
            } else {
                switch (type) {
                    case 0: // slow
                        key = "positiveUnitIncrement";
                        break;
                    case 1: // medium
                        key = "positiveUnitIncrement";
                        break;
                    case 2: // fast
                        key = "positiveBlockIncrement";
                        break;
                    default:
                        break;
                }
            }

            // The original event is passed on, so the forwarded action sees the same source
            // slider.
            if (key != null && (action = slider.getActionMap().get(key)) != null) {
                action.actionPerformed(e);
            }
        }
    }
}
