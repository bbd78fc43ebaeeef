package com.telromex.cma5000.ont.ut.framework;

/**
 * Class implemented to handle the default action of physical keys when the assigned 
 * hot key is pressed.
 *
 * <p>A <code>softkeyHandler</code> class is assigned to each <code>softkeyLayer</code>
 * via a call to <code>setHandler</code>. A <code>softkeyLayer</code> may have only one 
 * <code>softkeyHandler</code>. A single <code>softkeyHandler</code> may serve more 
 * than one softkey layer. There is a default <code>softkeyHandler</code>, so a layer 
 * does not have to create its own unless specific action on a <code>keyPress</code> is
 * required.
 *
 * @see softkeyLayer
 *
 */
public abstract class softkeyHandler {

    /**
     * The class is abstract and the constructor is protected, so instances come only from
     * subclasses. softkeyLayer's default handler ignores every key until setHandler replaces it.
     */
    protected softkeyHandler() {
    }

    /**
     * By default, this method is empty. It is provided for each subclass to implement
     * screen-specific functionality when one of the softkeys is pressed.
     *
     * @param softkeyid The ID of the softkey.
     */
    public abstract void handleKey(int softkeyid);
}
