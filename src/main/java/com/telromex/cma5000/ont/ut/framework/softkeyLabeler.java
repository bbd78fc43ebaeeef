package com.telromex.cma5000.ont.ut.framework;

/**
 * Class implemented to provide a method of generating <code>softkeyLayer</code> labels.
 * 
 * <p>A <code>softkeyLabeler</code> class is assigned to each <code>softkeyLayer</code>
 * via a call to <code>setLabeler</code>. A <code>softkeyLayer</code> may have only one 
 * <code>softkeyLabeler</code>. A single <code>softkeyLabeler</code> may serve more than 
 * one softkey layer. There is a default <code>softkeyLabeler</code>, so a layer does 
 * not have to create its own unless specific action on a <code>label</code> or
 * <code>refresh</code> is required.
 *
 * @see softkeyLayer
 */
public abstract class softkeyLabeler {

    /**
     * The class is abstract and the constructor is protected, so instances come only from
     * subclasses. softkeyLayer's field initializer installs a no-op labeler until setLabeler
     * replaces it.
     */
    protected softkeyLabeler() {
    }

    /**
     * Update the labels of the <code>installeSoftkey</code>s as necessary.
     */
    public abstract void refresh();

    /**
     * By default, this method is empty. It is provided for each subclass to implement
     * screen-specific functionality when one of the softkeys is highlighted.
     */
    public abstract void label();

    /**
     * By default, this method is empty. It is provided for each subclass to implement
     * screen-specific functionality when a specifc softkey is highlighted.
     */
    public abstract void label(int softkeyid);
}
