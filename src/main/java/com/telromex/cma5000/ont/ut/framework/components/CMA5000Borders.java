/*
 * Holds ready-made border constants that components share instead of building their own; each is
 * created once when the class loads and reused by reference.
 */
package com.telromex.cma5000.ont.ut.framework.components;

import java.awt.Color;

import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Borders used with the CMA5000 UI.
 *
 */
public class CMA5000Borders {

    public static final EtchedBorder etchRaised = new EtchedBorder(EtchedBorder.RAISED);
    public static final EtchedBorder etchLowered = new EtchedBorder(EtchedBorder.LOWERED);

    public static final BevelBorder bevelRaised = new BevelBorder(BevelBorder.RAISED);
    public static final BevelBorder bevelLowered = new BevelBorder(BevelBorder.LOWERED);

    /**
     * A TitledBorder with an empty title, so it draws the titled frame with no caption.
     */
    public static final Border line = new TitledBorder("");

    /**
     * LineBorder defaults to a thickness of one pixel.
     */
    public static final Border blackLine = new LineBorder(Color.black);
}
