/*
 * An event from a grid that carries an event kind and an object identifier along with its source.
 */
package com.telromex.ont.graphcontrol;

import java.util.EventObject;

//
//      CLASS :  GridEvent
//
// This is the grid event class.
///////////////////////////////////////////////////////////////////////////////

public class GridEvent extends EventObject {
    protected int id;
    /**
     * The identifier of the object concerned, kept apart from id, which holds the event kind.
     */
    protected int objId;
    public GridEvent(Object source, int id, int objId)
    {
        super(source);
        this.id = id;
        this.objId = objId;
    }

    public int getID()
    {
        return id;
    }
    public int getObjID()
    {
        return objId;
    }

    /**
     * Event kinds that getID can return.
     */
    public static final int GRIDCHANGED =1;
    public static final int GRIDPREPAINT = 2;
    public static final int GRIDPOSTPAINT = 3;
}
