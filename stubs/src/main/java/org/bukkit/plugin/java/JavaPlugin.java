// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.plugin.java;

import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin
{
	private String name;
	private String version;
	private Logger logger;
	private Map<String, PluginCommand> commands;

	final void init(String name, String version, Logger logger, Map<String, PluginCommand> commands)
	{
		this.name = name;
		this.version = version;
		this.logger = logger;
		this.commands = commands;
	}

	@Override
	public String getName()
	{
		return name;
	}

	String getVersion()
	{
		return version;
	}

	@Override
	public Logger getLogger()
	{
		return logger;
	}

	/** The command that plugin.yml declares under name, or null. */
	public PluginCommand getCommand(String name)
	{
		return commands.get(name.toLowerCase());
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	/** The plug-in whose class loader loaded clazz. */
	public static JavaPlugin getProvidingPlugin(Class<?> clazz)
	{
		return JavaPluginLoader.providing(clazz.getClassLoader());
	}
}
