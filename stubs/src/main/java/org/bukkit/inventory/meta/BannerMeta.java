// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.block.banner.Pattern;

public interface BannerMeta extends ItemMeta
{
	List<Pattern> getPatterns();

	void addPattern(Pattern pattern);
}
