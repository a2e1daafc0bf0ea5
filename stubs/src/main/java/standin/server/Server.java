// Stand-in for a Minecraft server (Bukkit 1.13.2): loads one plug-in as a server does and lets one player act from typed lines.
package standin.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

public class Server extends SimplePluginManager implements org.bukkit.Server
{
	private final PrintStream out;
	private final JavaPluginLoader loader = new JavaPluginLoader();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Steve steve;
	private final CommandSender console;

	/** Becomes the server that Bukkit's static methods reach; everything it shows goes to out. */
	public Server(PrintStream out)
	{
		this.out = out;
		this.steve = new Steve(this, out);
		this.console = new CommandSender()
		{
			@Override
			public void sendMessage(String message)
			{
				out.println("console: " + message);
			}

			@Override
			public boolean hasPermission(String name)
			{
				return true;
			}

			@Override
			public String getName()
			{
				return "CONSOLE";
			}
		};
		Bukkit.setServer(this);
		out.println("[INFO] Starting a stand-in server for Bukkit " + getBukkitVersion());
	}

	@Override
	public String getBukkitVersion()
	{
		// A fixed string here, where Bukkit reports the version of the server that is actually
		// running.
		return "1.13.2-R0.1-SNAPSHOT";
	}

	@Override
	public PluginManager getPluginManager()
	{
		return this;
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title)
	{
		// The owner argument is ignored here and any size is accepted, unlike Bukkit, which keeps
		// the owner as the inventory's holder and throws unless the size is a multiple of 9.
		return new Window(size, title, InventoryType.CHEST);
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, InventoryType type)
	{
		// The owner is ignored here too, where Bukkit keeps it as the inventory's holder.
		return new Window(type.getDefaultSize(), type.getDefaultTitle(), type);
	}

	/** Loads the plug-in whose plugin.yml and classes the given class loader holds, then enables it. */
	public void load(ClassLoader classes) throws Exception
	{
		JavaPlugin plugin = loader.loadPlugin(classes, new Handler()
		{
			@Override
			public void publish(LogRecord record)
			{
				out.println("[" + record.getLevel() + "] " + record.getMessage());
				if(record.getThrown() != null)
					record.getThrown().printStackTrace(out);
			}

			@Override
			public void flush()
			{
				out.flush();
			}

			@Override
			public void close()
			{
			}
		});
		plugins.add(plugin);
		loader.enablePlugin(plugin);
	}

	/** Runs one line an action until the input ends, then disables the plug-ins. */
	public void run(BufferedReader in) throws IOException
	{
		for(String line = in.readLine(); line != null; line = in.readLine())
		{
			if(!line.trim().isEmpty())
				act(line.trim());
		}
		for(JavaPlugin plugin : plugins)
			loader.disablePlugin(plugin);
		out.println("[INFO] Stopping the server");
	}

	private void act(String line)
	{
		String[] words = line.split(" ", 2);
		String rest = words.length > 1 ? words[1].trim() : "";
		try {
			switch(words[0])
			{
				case "console":
					dispatch(console, rest);
					break;
				case "op":
					steve.op = true;
					steve.sendMessage("You are now op!");
					break;
				case "deop":
					steve.op = false;
					steve.sendMessage("You are no longer op!");
					break;
				case "show":
					steve.show();
					break;
				case "click":
					String[] click = rest.split(" ");
					steve.click(Integer.parseInt(click[0]), click.length > 1 && click[1].equals("right") ? ClickType.RIGHT : ClickType.LEFT);
					break;
				case "type":
					steve.type(rest);
					break;
				case "put":
					String[] put = rest.split(" ", 2);
					steve.put(Integer.parseInt(put[0]), Items.parse(put.length > 1 ? put[1] : ""));
					break;
				case "close":
					steve.closeInventory();
					break;
				default:
					dispatch(steve, line);
			}
		} catch (RuntimeException e) {
			out.println("error: " + e);
		}
	}

	private void dispatch(CommandSender sender, String line)
	{
		if(!line.startsWith("/"))
			throw new IllegalArgumentException("not a console line: " + line);
		String[] words = line.substring(1).split(" ");
		for(JavaPlugin plugin : plugins)
		{
			PluginCommand command = plugin.getCommand(words[0]);
			if(command != null)
			{
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}
}
