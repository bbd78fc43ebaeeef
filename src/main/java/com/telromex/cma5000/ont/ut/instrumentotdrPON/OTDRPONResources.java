package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import java.util.ListResourceBundle;

/**
 * The PON strings that neither the Construction nor the OTDR base resources hold;
 * Res looks up every other key there.
 */
public class OTDRPONResources extends ListResourceBundle {

    static final Object[][] contents = new String[][] {
            { "WP0", "Step 0: Test Instructions" },
            { "SELECT_TOLERANCE", "Select Tolerance" },
            { "CACADED_COUPLER", "Cascaded PON Architecture" }
            };

    public Object[][] getContents() {
        return contents;
    }
}
