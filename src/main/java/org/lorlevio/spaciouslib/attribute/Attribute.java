package org.lorlevio.spaciouslib.attribute;

public class Attribute
{
	/** The attributes that an item's modifier can change. */
	public enum Type
	{
		/**
		 * These names must match Bukkit's attribute names, because ItemManager maps them with
		 * valueOf.
		 */
		GENERIC_MAX_HEALTH,
		GENERIC_FOLLOW_RANGE,
		GENERIC_KNOCKBACK_RESISTANCE,
		GENERIC_MOVEMENT_SPEED,
		GENERIC_ATTACK_DAMAGE,
		GENERIC_ATTACK_SPEED,
		GENERIC_ARMOR,
		GENERIC_ARMOR_TOUGHNESS,
		GENERIC_LUCK
	}
}
