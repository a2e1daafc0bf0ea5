// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.potion.PotionEffect;

public interface PotionMeta extends ItemMeta
{
	List<PotionEffect> getCustomEffects();

	boolean addCustomEffect(PotionEffect effect, boolean overwrite);
}
