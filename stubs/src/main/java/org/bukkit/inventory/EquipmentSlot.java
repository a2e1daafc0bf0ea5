// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.inventory;

public enum EquipmentSlot
{
	HAND, OFF_HAND, FEET, LEGS, CHEST, HEAD
}
