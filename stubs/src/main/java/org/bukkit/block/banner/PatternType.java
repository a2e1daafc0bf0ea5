// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.block.banner;

public enum PatternType
{
	BASE, BORDER, STRIPE_TOP, STRIPE_BOTTOM, CROSS, CREEPER, SKULL
}
