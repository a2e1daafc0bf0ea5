// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit;

public class Location
{
	private final double x;
	private final double y;
	private final double z;

	public Location(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
