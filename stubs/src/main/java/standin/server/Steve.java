// Stand-in for a Minecraft server (Bukkit 1.13.2): loads one plug-in as a server does and lets one player act from typed lines.
package standin.server;

import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/** The one player; an op holds every permission, a non-op none. */
final class Steve implements Player
{
	private final Server server;
	private final PrintStream out;
	boolean op;
	private InventoryView view;

	Steve(Server server, PrintStream out)
	{
		this.server = server;
		this.out = out;
	}

	@Override
	public String getName()
	{
		return "Steve";
	}

	@Override
	public void sendMessage(String message)
	{
		out.println("message: " + message);
	}

	@Override
	public boolean hasPermission(String name)
	{
		// Permission defaults are ignored, unlike Bukkit, where a non-op still holds permissions
		// whose default is true and an op lacks those whose default is false.
		return op;
	}

	@Override
	public Location getLocation()
	{
		return new Location();
	}

	/** The stand-in has no speakers: sounds are not played. */
	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch)
	{
	}

	@Override
	public InventoryView openInventory(Inventory inventory)
	{
		if(view != null)
			server.callEvent(new InventoryCloseEvent(view));
		view = new InventoryView()
		{
			@Override
			public Inventory getTopInventory()
			{
				return inventory;
			}

			@Override
			public HumanEntity getPlayer()
			{
				return Steve.this;
			}
		};
		out.println("window: " + inventory.getTitle());
		return view;
	}

	@Override
	public void closeInventory()
	{
		if(view == null)
			return;
		InventoryView closed = view;
		view = null;
		server.callEvent(new InventoryCloseEvent(closed));
		out.println("window closed");
	}

	private Inventory window(int slot)
	{
		if(view == null)
			throw new IllegalStateException("no window is open");
		if(slot < 0 || slot >= view.getTopInventory().getSize())
			throw new IllegalArgumentException("the window has no slot " + slot);
		return view.getTopInventory();
	}

	void show()
	{
		Inventory top = window(0);
		out.println("window: " + top.getTitle());
		for(int i = 0; i < top.getSize(); i++)
		{
			if(top.getItem(i) != null)
				out.println(i + ": " + Items.describe(top.getItem(i)));
		}
	}

	void click(int slot, ClickType click)
	{
		Inventory top = window(slot);
		server.callEvent(new InventoryClickEvent(view, slot, click, top.getItem(slot) == null ? InventoryAction.NOTHING : InventoryAction.PICKUP_ALL));
	}

	/** Places item as a click that the window's click handling sees; a cancelled click places nothing. */
	void put(int slot, ItemStack item)
	{
		Inventory top = window(slot);
		InventoryClickEvent event = new InventoryClickEvent(view, slot, ClickType.LEFT, InventoryAction.PLACE_ALL);
		server.callEvent(event);
		if(!event.isCancelled())
			top.setItem(slot, item);
	}

	/** Renames the anvil's left item to text and takes the result from the output slot. */
	void type(String text)
	{
		Inventory anvil = window(2);
		if(anvil.getType() != InventoryType.ANVIL || anvil.getItem(0) == null)
			throw new IllegalStateException("no anvil with an item is open");
		ItemStack result = anvil.getItem(0).clone();
		ItemMeta meta = result.getItemMeta();
		meta.setDisplayName(text);
		result.setItemMeta(meta);
		anvil.setItem(2, result);
		InventoryClickEvent event = new InventoryClickEvent(view, 2, ClickType.LEFT, InventoryAction.PICKUP_ALL);
		server.callEvent(event);
		if(!event.isCancelled())
		{
			anvil.setItem(0, null);
			anvil.setItem(2, null);
		}
	}
}
