/*
 * IDL struct holding a bay adapter's four identity strings, its rows and columns, and its pciSlot
 * entries, all as public fields marshalled by bayAdapterDataHelper.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.portable.IDLEntity;

/**
*                 Structure type definition bayAdapterData.
**/


public final class bayAdapterData implements IDLEntity
{
           /**
            * String fields default to empty strings and pciSlots to null; the helper's read fills
            * every field after calling this constructor.
            */
           public bayAdapterData () {}

    public String partNumber = "";
    public String serialNumber = "";
    public String type = "";
    public String description = "";
    public int rows;
    public int columns;
    public pciSlot[] pciSlots;

    public bayAdapterData (String partNumber, String serialNumber, String type, String description, int rows, int columns, pciSlot[] pciSlots)
        {
        this.partNumber = partNumber;
        this.serialNumber = serialNumber;
        this.type = type;
        this.description = description;
        this.rows = rows;
        this.columns = columns;
        this.pciSlots = pciSlots;
    }
}
