// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.plugin;

import java.util.logging.Logger;

public interface Plugin
{
	String getName();

	Logger getLogger();
}
