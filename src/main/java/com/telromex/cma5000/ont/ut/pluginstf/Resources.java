/*
 * Supplies the plugin's title and initialization status strings as a list resource bundle, keyed
 * by the short codes in ResKeys. Each row of the contents table pairs one key with its display
 * text, and the bundle lookup reads the table through getContents.
 */
package com.telromex.cma5000.ont.ut.pluginstf;

import java.util.ListResourceBundle;

/* Concrete resource bundle for the plugin. */
public class Resources extends ListResourceBundle {
    final static Object[][] contents = new String[][] {
            /* Titles. */        {ResKeys.PLUGIN_TITLE_1, "STF Module Plugin"},
            /* Titles. */        {ResKeys.PLUGIN_TITLE_2, "Smart Test Fiber"},

            /* Statuses. */      {ResKeys.PLUGIN_INIT, "Not initialized"},
            /* Statuses. */      {ResKeys.PLUGIN_INIT_COMPLETE, "Initialization complete"},
            /* Statuses. */      {ResKeys.PLUGIN_INIT_FAILED, "Initialization failed"},
    };

    @Override
    public Object[][] getContents() {
        return contents;
    }
}
