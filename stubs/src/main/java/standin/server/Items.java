// Stand-in for a Minecraft server (Bukkit 1.13.2): loads one plug-in as a server does and lets one player act from typed lines.
package standin.server;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.block.banner.Pattern;
import org.bukkit.block.banner.PatternType;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** Reads and shows the items of the console lines. */
final class Items
{
	/** MATERIAL [AMOUNT], then properties after ";", each key=value or a bare word. */
	static ItemStack parse(String text)
	{
		String[] parts = text.split(";");
		String[] head = parts[0].trim().split(" +");
		ItemStack item = new ItemStack(Material.valueOf(head[0]), head.length > 1 ? Integer.parseInt(head[1]) : 1);
		ItemMeta meta = item.getItemMeta();
		List<String> lore = new ArrayList<>();
		for(int i = 1; i < parts.length; i++)
		{
			String part = parts[i].trim();
			int eq = part.indexOf('=');
			String key = eq < 0 ? part : part.substring(0, eq).trim();
			String value = eq < 0 ? "" : part.substring(eq + 1).trim();
			String[] v = value.split(":");
			switch(key)
			{
				case "name":
					meta.setDisplayName(value);
					break;
				case "lore":
					lore.add(value);
					break;
				case "data":
					item.setDurability(Short.parseShort(value));
					break;
				case "ench":
					Enchantment enchantment = Enchantment.getByName(v[0]);
					if(enchantment == null)
						throw new IllegalArgumentException("no enchantment " + v[0]);
					meta.addEnchant(enchantment, Integer.parseInt(v[1]), true);
					break;
				case "flag":
					meta.addItemFlags(ItemFlag.valueOf(value));
					break;
				case "unbreakable":
					meta.setUnbreakable(true);
					break;
				case "color":
					String[] rgb = value.split(",");
					((LeatherArmorMeta) meta).setColor(Color.fromRGB(Integer.parseInt(rgb[0].trim()),
							Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim())));
					break;
				case "effect":
					PotionEffectType type = PotionEffectType.getByName(v[0]);
					if(type == null)
						throw new IllegalArgumentException("no potion effect " + v[0]);
					((PotionMeta) meta).addCustomEffect(new PotionEffect(type, Integer.parseInt(v[1]), Integer.parseInt(v[2])), true);
					break;
				case "owner":
					((SkullMeta) meta).setOwningPlayer(() -> value);
					break;
				case "pattern":
					((BannerMeta) meta).addPattern(new Pattern(DyeColor.valueOf(v[0]), PatternType.valueOf(v[1])));
					break;
				case "attr":
					meta.addAttributeModifier(Attribute.valueOf(v[0]), new AttributeModifier(Double.parseDouble(v[2]),
							EquipmentSlot.valueOf(v[1])));
					break;
				default:
					throw new IllegalArgumentException("unknown item property " + key);
			}
		}
		if(!lore.isEmpty())
			meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}

	/** MATERIAL xAMOUNT NAME, then each lore line after " | ". */
	static String describe(ItemStack item)
	{
		StringBuilder out = new StringBuilder(item.getType() + " x" + item.getAmount());
		ItemMeta meta = item.getItemMeta();
		if(meta != null && meta.hasDisplayName())
			out.append(' ').append(meta.getDisplayName());
		if(meta != null && meta.hasLore())
			for(String line : meta.getLore())
				out.append(" | ").append(line);
		return out.toString();
	}
}
