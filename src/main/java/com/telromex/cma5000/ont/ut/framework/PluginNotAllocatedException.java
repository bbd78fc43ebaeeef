/*
 * A checked exception with an optional message; its package-private constructors mean only classes
 * in this package can create it.
 */
package com.telromex.cma5000.ont.ut.framework;

public class PluginNotAllocatedException extends Exception {
    PluginNotAllocatedException() { };
    PluginNotAllocatedException(String s) { super(s); }
}
