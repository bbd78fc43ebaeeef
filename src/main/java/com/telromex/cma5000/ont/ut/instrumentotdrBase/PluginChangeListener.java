/*
 * Callback interface for plugin-module changes, receiving a PluginChangeEvent.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.util.EventListener;

public interface PluginChangeListener extends EventListener
{
	public void pluginChangeNotification(PluginChangeEvent event);
}
