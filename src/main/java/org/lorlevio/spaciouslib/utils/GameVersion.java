package org.lorlevio.spaciouslib.utils;

import org.bukkit.Bukkit;

/** Reads the server's Minecraft version, such as 1.13.2 from 1.13.2-R0.1-SNAPSHOT. */
public class GameVersion
{
	private static int minor()
	{
		// 1.13.2-R0.1-SNAPSHOT splits to 1.13.2 and then to 13; only the minor number is compared.
		return Integer.parseInt(Bukkit.getBukkitVersion().split("-")[0].split("\\.")[1]);
	}

	public static boolean is1_9Above()
	{
		return minor() >= 9;
	}

	public static boolean is1_13Above()
	{
		return minor() >= 13;
	}
}
