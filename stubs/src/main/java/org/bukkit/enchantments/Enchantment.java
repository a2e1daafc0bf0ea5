// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.enchantments;

import java.util.LinkedHashMap;
import java.util.Map;

public class Enchantment
{
	private static final Map<String, Enchantment> BY_NAME = new LinkedHashMap<>();

	public static final Enchantment DURABILITY = new Enchantment("DURABILITY");
	public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL");
	public static final Enchantment FIRE_ASPECT = new Enchantment("FIRE_ASPECT");
	public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL");
	public static final Enchantment KNOCKBACK = new Enchantment("KNOCKBACK");

	private final String name;

	protected Enchantment(String name)
	{
		this.name = name;
		BY_NAME.put(name, this);
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Knows only the five names above; Bukkit also finds others, such as SILK_TOUCH.
	 */
	public static Enchantment getByName(String name)
	{
		return BY_NAME.get(name);
	}
}
