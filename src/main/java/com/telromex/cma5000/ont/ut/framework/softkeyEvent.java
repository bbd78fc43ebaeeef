package com.telromex.cma5000.ont.ut.framework;

import java.util.EventObject;

/**
 * Class used to report events from each <code>softkeyLayer</code> to the
 * <code>Framework</code> when softkeys are pressed.
 *
 * @see softkeyLayer
 */
public class softkeyEvent extends EventObject {


    /**
     * Set once in the constructor. softkeyPanel passes the index of the clicked button.
     */
    private int id;

    /**
     * Create a softkeyEvent object.
     *
     * @param source The object which is generating this softkeyEvent.
     * @param id The ID of the softkey which has been clicked.
     */
    softkeyEvent(Object source, int id) {

        super(source);
        this.id = id;
    }

    /**
     * Get a softkeyEvent's ID.
     *
     * @return int The ID of the softkey which has been clicked.
     */
    public int getKeyId() {

        return id;
    }
}
