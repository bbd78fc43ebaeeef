package com.telromex.cma5000.ont.ut.framework;

/**
 * Class implemented to provide a method of generating a helpListener.
 * 
 * <p>A <code>softkeyHelper</code> class is assigned to each <code>softkeyLayer</code>
 * via a call to <code>setHelper</code>. A <code>softkeyLayer</code> may have only one 
 * <code>softkeyHelper</code>. A single <code>softkeyHelper</code> may serve more 
 * than one softkey layer. There is a default <code>softkeyHelper</code>, so a layer 
 * does not have to create its own unless specific action on a <code>help</code> or 
 * <code>refresh</code> is required.
 *
 * @see softkeyLayer
 */
public abstract class softkeyHelper {

    /**
     * The class is abstract and the constructor is protected, so instances come only from
     * subclasses. softkeyLayer's constructor installs a default helper whose refresh and help
     * methods do nothing. setHelper(null) restores that default.
     */
    protected softkeyHelper() {
    }

    /**
     * Update the helpListener information associated with the softkeys as necessary.
     */
    public abstract void refresh();

    /**
     * Update the helpListener information for the entire <code>SoftkeyPanel</code>
     * on a key highlight event. By default, this method is empty. It is provided 
     * for each subclass to implement screen-specific functionality when one of the 
     * softkeys is highlighted.
     *
     * @see SoftkeyHighlightListener
     */
    public abstract void help();

    /**
     * Update the helpListener information for the entire <code>SoftkeyPanel</code>
     * on a specific key highlight event. By default, this method is empty. It is 
     * provided for each subclass to implement screen-specific functionality when 
     * a specifc softkey is highlighted.
     *
     * @param softkeyid The ID of the softkey that was highlighted.
     * @see SoftkeyPanel
     */
    public abstract void help(int softkeyid);
}
