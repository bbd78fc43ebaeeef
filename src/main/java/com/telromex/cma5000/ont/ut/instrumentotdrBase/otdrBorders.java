package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.components.CMA5000Borders;

/**
 * Borders used with the OTDR instruments: the borders of the CMA5000 UI.
 */
public class otdrBorders extends CMA5000Borders {
}
