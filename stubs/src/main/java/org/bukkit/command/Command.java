// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.command;

public abstract class Command
{
	public abstract boolean execute(CommandSender sender, String label, String[] args);
}
