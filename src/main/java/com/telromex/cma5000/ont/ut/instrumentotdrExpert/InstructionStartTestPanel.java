/*
 * Builds a fixed two-row instruction panel in which each row pairs a bold localized prompt with an
 * icon label that carries a localized suffix. The text is read with the keys I1, I2 and I3, which
 * the OTDRClassicResources bundles define. The icons load as class resources next to otdrExpert,
 * and the panel places itself with absolute bounds.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import com.telromex.cma5000.ont.ut.framework.components.BigLabel;

import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/****************************************************************************/
// Package: com.telromex.cma5000.ont.ut.instrumentotdrExpert *//
// File: InstructionStartTestPanel.java *//
// *//
// Description: This is a class for panel in Classic Instrument otdr UI
/****************************************************************************/


class InstructionStartTestPanel extends JPanel {

    InstructionStartTestPanel() {

        // Starting from a fresh BigLabel's font keeps its family and changes only the style to
        // bold and the size to 14 points for every label below.
        Font currentFont = (new BigLabel()).getFont();
        Font newFont = currentFont.deriveFont(Font.BOLD, 14.0f);

        // "Press <icon> for auto test" row
        ImageIcon  pix = new ImageIcon(otdrExpert.class.getResource("smallAutotest.gif"));
        // Both rows reuse the same I1 prompt and differ only in the icon and the suffix text.
        BigLabel    pressAutoTestLabel = new BigLabel(Res.getStringResource("I1"));
        pressAutoTestLabel.setFont(newFont);
        BigLabel    autokeyLabel = new BigLabel(Res.getStringResource("I2"), pix, SwingConstants.RIGHT);
        autokeyLabel.setFont(newFont);

        JPanel autotestPanel = new JPanel();
        autotestPanel.setLayout(new BoxLayout(autotestPanel, BoxLayout.X_AXIS));
        autotestPanel.add(pressAutoTestLabel);
        autotestPanel.add(Box.createHorizontalStrut(5));
        autotestPanel.add(autokeyLabel);


        // getResource returns null when an image is missing beside otdrExpert, and ImageIcon
        // cannot be built from null, so both image names must exist; reassigning pix leaves the
        // first row's icon in place, since autokeyLabel already holds it.
        pix = new ImageIcon(otdrExpert.class.getResource("smallTest.jpg"));
        BigLabel    pressTestLabel = new BigLabel(Res.getStringResource("I1"));
        pressTestLabel.setFont(newFont);
        BigLabel    testkeyLabel = new BigLabel(Res.getStringResource("I3"), pix, SwingConstants.RIGHT);
        testkeyLabel.setFont(newFont);

        JPanel testPanel = new JPanel();
        testPanel.setLayout(new BoxLayout(testPanel, BoxLayout.X_AXIS));
        testPanel.add(pressTestLabel);
        testPanel.add(Box.createHorizontalStrut(5));
        testPanel.add(testkeyLabel);

        // Two rows in one column share the 60-pixel height equally, 30 pixels each.
        setLayout( new GridLayout(2, 1));
        add(autotestPanel);
        add(testPanel);
        // This absolute position and size take effect only when the parent container has no layout
        // manager, since a layout would override them.
        setBounds(600, 5, 350, 60);
    }
}
