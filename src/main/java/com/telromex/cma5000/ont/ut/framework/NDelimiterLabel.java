/*
 * BigLabel that is made opaque so that its white background is actually painted.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.framework.components.BigLabel;

import java.awt.Color;

class NDelimiterLabel extends BigLabel {

	NDelimiterLabel(String text) {
		super(text);
		setOpaque(true);
		setBackground(Color.white);
	}
}
