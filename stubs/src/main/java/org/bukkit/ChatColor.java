// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit;

public enum ChatColor
{
	/**
	 * No colour constants, unlike Bukkit's ChatColor.
	 */
	;
	public static final char COLOR_CHAR = '\u00A7';

	/** Turns altColorChar followed by a colour or format code into Minecraft's section sign form. */
	public static String translateAlternateColorCodes(char altColorChar, String text)
	{
		char[] chars = text.toCharArray();
		for(int i = 0; i < chars.length - 1; i++)
		{
			if(chars[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(chars[i + 1]) > -1)
			{
				chars[i] = COLOR_CHAR;
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}
}
