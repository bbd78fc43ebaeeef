/*
 * A checked exception with an optional message; its package-private constructors mean only classes
 * in this package can create it.
 */
package com.telromex.cma5000.ont.ut.framework;

public class PluginListenerException extends Exception {
    PluginListenerException() { };
    PluginListenerException(String s) { super(s); }
}
