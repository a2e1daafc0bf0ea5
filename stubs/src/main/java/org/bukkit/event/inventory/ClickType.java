// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.event.inventory;

public enum ClickType
{
	LEFT, SHIFT_LEFT, RIGHT, SHIFT_RIGHT;

	public boolean isLeftClick()
	{
		return this == LEFT || this == SHIFT_LEFT;
	}

	public boolean isRightClick()
	{
		return this == RIGHT || this == SHIFT_RIGHT;
	}
}
