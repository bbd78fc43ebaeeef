package com.telromex.cma5000.ont.ut.framework;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

/**
 * Card layout whose preferred size is that of the card shown, so a container does not keep room
 * for its largest hidden card.
 */
class CMA5000CardLayout extends CardLayout {

	public Dimension preferredLayoutSize(Container parent) {
		Component[] cards = parent.getComponents();
		for (int i = 0; i < cards.length; i++) {
			if (cards[i].isVisible()) {
				Dimension d = cards[i].getPreferredSize();
				java.awt.Insets in = parent.getInsets();
				return new Dimension(d.width + in.left + in.right + getHgap() * 2,
						d.height + in.top + in.bottom + getVgap() * 2);
			}
		}
		return super.preferredLayoutSize(parent);
	}
}
