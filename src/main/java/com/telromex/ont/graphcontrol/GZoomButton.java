/*
 * A button that never takes keyboard focus, whether it is clicked or reached by traversal.
 */
package com.telromex.ont.graphcontrol;

import javax.swing.JButton;

public class GZoomButton extends JButton {
   

    public GZoomButton() {
	super();
	setRequestFocusEnabled(false);
    }

    public GZoomButton(String label) {
	super(label);
	setRequestFocusEnabled(false);
    }

    public final boolean isFocusable() {
        return false;
    }
}
