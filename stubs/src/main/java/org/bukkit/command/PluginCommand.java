// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command
{
	private final Plugin owningPlugin;
	private CommandExecutor executor;

	public PluginCommand(String name, Plugin owner)
	{
		super(name);
		this.owningPlugin = owner;
	}

	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}

	public Plugin getPlugin()
	{
		return owningPlugin;
	}

	/** Without an executor the command does nothing and reports itself unhandled. */
	@Override
	public boolean execute(CommandSender sender, String label, String[] args)
	{
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}
