// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.event.inventory;

public enum InventoryType
{
	CHEST(27, "Chest"),
	ANVIL(3, "Repairing");

	private final int size;
	private final String title;

	InventoryType(int size, String title)
	{
		this.size = size;
		this.title = title;
	}

	public int getDefaultSize()
	{
		return size;
	}

	public String getDefaultTitle()
	{
		return title;
	}
}
