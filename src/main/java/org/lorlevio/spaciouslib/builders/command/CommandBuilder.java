package org.lorlevio.spaciouslib.builders.command;

import org.bukkit.plugin.java.JavaPlugin;

public class CommandBuilder
{
	private final String name;
	private final CommandCallback callback;

	public CommandBuilder(String name, CommandCallback callback)
	{
		this.name = name;
		this.callback = callback;
	}

	/** Makes the plug-in's command name, declared in its plugin.yml, run the callback. */
	public void build(JavaPlugin plugin)
	{
		plugin.getCommand(name).setExecutor((sender, command, label, args) ->
		{
			// Passes argIndex 0, so the callback handles the arguments from the first one.
			callback.run(this, sender, args.length, args, 0, label);
			// Returning true means Bukkit never prints the command's usage line, whatever the
			// callback did.
			return true;
		});
	}
}
