// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

/** Creates a plug-in from the plugin.yml that its class loader holds, and enables and disables it. */
public final class JavaPluginLoader
{
	private static final Map<ClassLoader, JavaPlugin> LOADED = new HashMap<>();

	static JavaPlugin providing(ClassLoader loader)
	{
		JavaPlugin plugin = LOADED.get(loader);
		if(plugin == null)
			throw new IllegalArgumentException("No plug-in was loaded by " + loader);
		return plugin;
	}

	/** Reads plugin.yml from loader, creates its main class and gives it a logger that writes to log. */
	public JavaPlugin loadPlugin(ClassLoader loader, Handler log) throws IOException, ReflectiveOperationException
	{
		Map<?, ?> description;
		try(InputStream in = loader.getResourceAsStream("plugin.yml"))
		{
			if(in == null)
				throw new IOException("plugin.yml not found");
			description = new Yaml().load(in);
		}
		String name = String.valueOf(description.get("name"));
		Logger logger = new Logger(name, null)
		{
			@Override
			public void log(LogRecord record)
			{
				record.setMessage("[" + name + "] " + record.getMessage());
				super.log(record);
			}
		};
		logger.setUseParentHandlers(false);
		logger.addHandler(log);
		JavaPlugin plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main")), true, loader)
				.getDeclaredConstructor().newInstance();
		Map<String, PluginCommand> commands = new LinkedHashMap<>();
		Object declared = description.get("commands");
		if(declared instanceof Map)
			for(Object command : ((Map<?, ?>) declared).keySet())
				commands.put(String.valueOf(command).toLowerCase(), new PluginCommand());
		plugin.init(name, String.valueOf(description.get("version")), logger, commands);
		LOADED.put(loader, plugin);
		return plugin;
	}

	/**
	 * Bukkit skips a plug-in that is already enabled; this calls onEnable on every call.
	 */
	public void enablePlugin(JavaPlugin plugin)
	{
		plugin.getLogger().info("Enabling " + plugin.getName() + " v" + plugin.getVersion());
		plugin.onEnable();
	}

	public void disablePlugin(JavaPlugin plugin)
	{
		plugin.getLogger().info("Disabling " + plugin.getName() + " v" + plugin.getVersion());
		plugin.onDisable();
	}
}
