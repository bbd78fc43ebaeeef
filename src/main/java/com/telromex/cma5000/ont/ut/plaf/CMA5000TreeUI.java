package com.telromex.cma5000.ont.ut.plaf;

import javax.swing.plaf.metal.MetalTreeUI;

/**
 * An L&F tweak for trees.
 */
public class CMA5000TreeUI extends MetalTreeUI {

}
