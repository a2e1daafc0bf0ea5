// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit
{
	private static Server server;

	/**
	 * Bukkit refuses to set a second server; this stub just replaces the first one.
	 */
	public static void setServer(Server server)
	{
		Bukkit.server = server;
	}

	public static String getBukkitVersion()
	{
		return server.getBukkitVersion();
	}

	public static PluginManager getPluginManager()
	{
		return server.getPluginManager();
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title)
	{
		return server.createInventory(owner, size, title);
	}

	public static Inventory createInventory(InventoryHolder owner, InventoryType type)
	{
		return server.createInventory(owner, type);
	}
}
