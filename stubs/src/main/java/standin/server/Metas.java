// Stand-in for a Minecraft server (Bukkit 1.13.2): loads one plug-in as a server does and lets one player act from typed lines.
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.block.banner.Pattern;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

/** The meta kinds: leather armour, potion, player head, banner, and a plain meta for the rest. */
public final class Metas
{
	/** A new meta of the kind that type takes; null for air, which holds none. */
	public static ItemMeta of(Material type)
	{
		if(type == Material.AIR)
			return null;
		if(type.name().startsWith("LEATHER_"))
			return new Leather();
		if(type == Material.POTION)
			return new Potion();
		if(type == Material.PLAYER_HEAD)
			return new Skull();
		if(type.name().endsWith("_BANNER"))
			return new Banner();
		// Any other material gets this plain meta, while a server gives books, maps, fireworks and
		// more their own meta kinds.
		return new Meta();
	}

	static class Meta implements ItemMeta
	{
		private String displayName;
		private List<String> lore;
		private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
		private Set<ItemFlag> flags = new LinkedHashSet<>();
		private boolean unbreakable;
		private Multimap<Attribute, AttributeModifier> attributes = ArrayListMultimap.create();

		@Override
		public boolean hasDisplayName()
		{
			return displayName != null;
		}

		@Override
		public String getDisplayName()
		{
			return displayName;
		}

		@Override
		public void setDisplayName(String name)
		{
			displayName = name;
		}

		@Override
		public boolean hasLore()
		{
			// An empty lore list counts as lore here, while Bukkit's server reports no lore for an
			// empty list.
			return lore != null;
		}

		@Override
		public List<String> getLore()
		{
			return lore == null ? null : new ArrayList<>(lore);
		}

		@Override
		public void setLore(List<String> lore)
		{
			this.lore = lore == null ? null : new ArrayList<>(lore);
		}

		@Override
		public Map<Enchantment, Integer> getEnchants()
		{
			return new LinkedHashMap<>(enchants);
		}

		@Override
		public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction)
		{
			// Ignores ignoreLevelRestriction and stores any level, while Bukkit's server refuses a
			// level outside the enchantment's range unless that flag is set.
			return !Integer.valueOf(level).equals(enchants.put(enchantment, level));
		}

		@Override
		public void addItemFlags(ItemFlag... flags)
		{
			for(ItemFlag flag : flags)
				this.flags.add(flag);
		}

		@Override
		public Set<ItemFlag> getItemFlags()
		{
			return new LinkedHashSet<>(flags);
		}

		@Override
		public boolean isUnbreakable()
		{
			return unbreakable;
		}

		@Override
		public void setUnbreakable(boolean unbreakable)
		{
			this.unbreakable = unbreakable;
		}

		@Override
		public boolean hasAttributeModifiers()
		{
			return !attributes.isEmpty();
		}

		/** A copy of the modifiers, or null when there are none. */
		@Override
		public Multimap<Attribute, AttributeModifier> getAttributeModifiers()
		{
			return attributes.isEmpty() ? null : ImmutableMultimap.copyOf(attributes);
		}

		@Override
		public boolean addAttributeModifier(Attribute attribute, AttributeModifier modifier)
		{
			return attributes.put(attribute, modifier);
		}

		@Override
		public Meta clone()
		{
			try {
				Meta copy = (Meta) super.clone();
				copy.lore = getLore();
				copy.enchants = getEnchants();
				copy.flags = getItemFlags();
				copy.attributes = ArrayListMultimap.create(attributes);
				return copy;
			} catch (CloneNotSupportedException e) {
				throw new AssertionError(e);
			}
		}
	}

	static final class Leather extends Meta implements LeatherArmorMeta
	{
		private Color color = Color.fromRGB(160, 101, 64);

		@Override
		public Color getColor()
		{
			return color;
		}

		@Override
		public void setColor(Color color)
		{
			this.color = color;
		}
	}

	static final class Potion extends Meta implements PotionMeta
	{
		private List<PotionEffect> effects = new ArrayList<>();

		@Override
		public List<PotionEffect> getCustomEffects()
		{
			return new ArrayList<>(effects);
		}

		/** One effect a type: overwrite says whether a new one replaces the one already there. */
		@Override
		public boolean addCustomEffect(PotionEffect effect, boolean overwrite)
		{
			for(int i = 0; i < effects.size(); i++)
			{
				if(effects.get(i).getType() == effect.getType())
				{
					if(overwrite)
						effects.set(i, effect);
					// Reports true for an overwrite even when the new effect matches the old,
					// where Bukkit's server returns false.
					return overwrite;
				}
			}
			return effects.add(effect);
		}

		@Override
		public Potion clone()
		{
			Potion copy = (Potion) super.clone();
			copy.effects = getCustomEffects();
			return copy;
		}
	}

	static final class Skull extends Meta implements SkullMeta
	{
		private OfflinePlayer owner;

		@Override
		public OfflinePlayer getOwningPlayer()
		{
			return owner;
		}

		@Override
		public boolean setOwningPlayer(OfflinePlayer owner)
		{
			this.owner = owner;
			return true;
		}
	}

	static final class Banner extends Meta implements BannerMeta
	{
		private List<Pattern> patterns = new ArrayList<>();

		@Override
		public List<Pattern> getPatterns()
		{
			return new ArrayList<>(patterns);
		}

		@Override
		public void addPattern(Pattern pattern)
		{
			patterns.add(pattern);
		}

		@Override
		public Banner clone()
		{
			Banner copy = (Banner) super.clone();
			copy.patterns = getPatterns();
			return copy;
		}
	}
}
