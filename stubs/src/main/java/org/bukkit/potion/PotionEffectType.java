// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.potion;

import java.util.LinkedHashMap;
import java.util.Map;

public class PotionEffectType
{
	private static final Map<String, PotionEffectType> BY_NAME = new LinkedHashMap<>();

	public static final PotionEffectType SPEED = new PotionEffectType("SPEED");
	public static final PotionEffectType SLOW = new PotionEffectType("SLOW");
	public static final PotionEffectType HEAL = new PotionEffectType("HEAL");
	public static final PotionEffectType REGENERATION = new PotionEffectType("REGENERATION");
	public static final PotionEffectType INCREASE_DAMAGE = new PotionEffectType("INCREASE_DAMAGE");
	public static final PotionEffectType POISON = new PotionEffectType("POISON");

	private final String name;

	protected PotionEffectType(String name)
	{
		this.name = name;
		BY_NAME.put(name, this);
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Case-sensitive and null-tolerant here, unlike Bukkit, which ignores case and rejects a null
	 * name.
	 */
	public static PotionEffectType getByName(String name)
	{
		return BY_NAME.get(name);
	}
}
