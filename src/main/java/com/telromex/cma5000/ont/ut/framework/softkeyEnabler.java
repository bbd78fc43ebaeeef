package com.telromex.cma5000.ont.ut.framework;

/**
 * Class implemented to provide a method of enabling or disabling softkeys.
 * 
 * <p>A <code>softkeyEnabler</code> class is assigned to each <code>softkeyLayer</code>
 * via a call to <code>setEnabler</code>. A <code>softkeyLayer</code> may have only 
 * one <code>softkeyEnabler</code>. A single <code>softkeyEnabler</code> may serve more 
 * than one softkey layer. There is a default <code>softkeyEnabler</code>, so a layer 
 * does not have to create its own unless specific action on a <code>enable</code> or 
 * on <code>refresh</code> is required.
 *
 * @see softkeyLayer
 */
public abstract class softkeyEnabler {

    /**
     * The class is abstract and the constructor is protected, so instances come only from
     * subclasses. One of these is the no-op default that softkeyLayer installs until setEnabler
     * supplies another.
     */
    protected softkeyEnabler() {
    }

    /**
     * Update the enable states of the <code>installSoftkey</code> LEDs as necessary.
     */
    public abstract void refresh();

    /**
     * By default, this method is empty. It is provided for each subclass to implement
     * screen-specific functionality when one of the softkeys is highlighted.
     */
    public abstract void enable();

    /**
     * By default, this method is empty. It is provided for each subclass to implement
     * screen-specific functionality when a specifc softkey is highlighted.
     */
    public abstract void enable(int softkeyid);
}
