// Stand-in for a Minecraft server (Bukkit 1.13.2): loads one plug-in as a server does and lets one player act from typed lines.
package standin.server;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A window of any size the plug-in asks for. */
final class Window implements Inventory
{
	private final ItemStack[] items;
	private final String title;
	private final InventoryType type;

	Window(int size, String title, InventoryType type)
	{
		this.items = new ItemStack[size];
		this.title = title;
		this.type = type;
	}

	@Override
	public int getSize()
	{
		return items.length;
	}

	@Override
	public String getTitle()
	{
		return title;
	}

	@Override
	public InventoryType getType()
	{
		return type;
	}

	@Override
	public ItemStack getItem(int index)
	{
		return items[index];
	}

	@Override
	public void setItem(int index, ItemStack item)
	{
		items[index] = item;
	}
}
