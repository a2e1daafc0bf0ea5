// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.command;

public final class PluginCommand extends Command
{
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}

	/** Without an executor the command does nothing and reports itself unhandled. */
	@Override
	public boolean execute(CommandSender sender, String label, String[] args)
	{
		// Bukkit runs the plug-in itself when no executor is set; this returns false instead.
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}
