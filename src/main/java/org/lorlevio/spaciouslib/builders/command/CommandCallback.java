package org.lorlevio.spaciouslib.builders.command;

import org.bukkit.command.CommandSender;

/**
 * When called from CommandBuilder, argCount always equals args.length and argIndex is 0.
 */
public interface CommandCallback
{
	/**
	 * Runs when the command is typed: argCount is the number of typed arguments, args holds them, and
	 * argIndex is the index of the first argument that this callback handles (0 for the command itself).
	 */
	void run(CommandBuilder builder, CommandSender sender, int argCount, String[] args, int argIndex, String label);
}
