package com.telromex.cma5000.ont.ut.plaf;

import java.util.ListResourceBundle;

/**
 * French version of the pluggable look and feel message bundle.
 * Contains Strings that can be and maybe should be localized.
 */
public class Resources_fr extends ListResourceBundle {

    /**
     * <code>contents</code> is a <code>String</code> array of arrays. These
     * 2-Tuple arrays set up a mapping between a given key such as &quot;Base&quot;
     * and the French String &quot;fr_Base&quot;.
     */
    private static final Object[][] contents = new String[][]{
            {"Base", "fr_Base"},
    };

    /**
     * Returns the contents with French equivalents.
     *
     * @return the contents of the two-tuple.
     */
    public Object[][] getContents() {
        // For French locales, lookups of "Base" return "fr_Base". Keys not listed here fall back
        // to the parent Resources bundle.
        return contents;
    }
}
