// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit;

public final class Color
{
	private final int red;
	private final int green;
	private final int blue;

	private Color(int red, int green, int blue)
	{
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public static Color fromRGB(int red, int green, int blue)
	{
		// No 0–255 check; Bukkit throws.
		return new Color(red, green, blue);
	}

	public int getRed()
	{
		return red;
	}

	public int getGreen()
	{
		return green;
	}

	public int getBlue()
	{
		return blue;
	}
}
