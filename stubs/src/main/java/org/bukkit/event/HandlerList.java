// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.event;

import org.bukkit.Bukkit;
import org.bukkit.plugin.SimplePluginManager;

public class HandlerList
{
	/** Stops every event handler of listener. */
	public static void unregisterAll(Listener listener)
	{
		((SimplePluginManager) Bukkit.getPluginManager()).unregister(listener);
	}
}
