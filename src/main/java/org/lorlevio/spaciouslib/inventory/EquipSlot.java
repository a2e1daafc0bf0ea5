/*
 * Equipment slots that ItemManager maps Bukkit's EquipmentSlot values onto, one to one.
 */
package org.lorlevio.spaciouslib.inventory;

public enum EquipSlot
{
	MAINHAND,
	OFFHAND,
	HEAD,
	CHEST,
	LEGS,
	FEET
}
