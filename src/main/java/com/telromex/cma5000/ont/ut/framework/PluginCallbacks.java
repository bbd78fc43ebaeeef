/*
 * A callback servant that PluginManager registers with the service; its ping does nothing.
 */
package com.telromex.cma5000.ont.ut.framework;

class PluginCallbacks extends pluginCallbackInterfacePOA {
    public void ping() {
    }
}
