package com.telromex.cma5000.ont.ut.plaf;

import java.util.ListResourceBundle;

/**
 * MessageBundle to support Bobcat Pluggable Look and Feels.
 * <code>Resources</code> supplies resources keyed by Strings,
 * typically providing localized values, such as Strings.
 */
public class Resources extends ListResourceBundle {

    /**
     * <code>contents</code> is an array of arrays. These 2-Tuple
     * arrays set up a mapping between a key and its value.
     */
    private static final Object[][] contents = new String[][]{
            {ResKeys.PLAF_NAME_BASE, ResKeys.PLAF_NAME_BASE},
    };

    /**
     * Returns the contents.
     *
     * @return the contents.
     */
    public Object[][] getContents() {
        // Key and value are both "Base", so the default bundle gives back the key name itself.
        return contents;
    }
}
