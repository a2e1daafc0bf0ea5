/*
 * Drives the item editor through Console.run. The script stages items with many options, removes
 * one of them from the staged list, saves to gear.yml, and then checks both the printed listing
 * and the written YAML, option by option.
 */
package org.lorlevio.mythicsmobgenerator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ItemEditorTest
{
	@Test
	void stagedItemsAreWrittenWithWhatWasStaged() throws Exception
	{
		File file = new File("plugins/MyThicsGenerator/Items/gear.yml");
		// Deletes the file from an earlier run so that its ids cannot be counted; the result is
		// ignored, because a missing file is fine.
		file.delete();
		// The ITEMS window lists the ids in the order of the plug-in's HashMap.
		Map<String, Integer> ids = new HashMap<>();
		for(String id : new String[] {"sword", "coat", "potion", "head", "banner", "junk"})
			ids.put(id, 0);
		// junk's index is both the slot it shows in and the slot the script clicks to remove it.
		int junk = new ArrayList<>(ids.keySet()).indexOf("junk");
		// The script goes /mmg, then slot 4 to open the item editor. Slot 45 then a typed id
		// starts an item, "put 0" places a described item, and slot 8 confirms it. "empty" gets no
		// item. Finally show, a click on junk's slot, then 53 and a typed name to save.
		String out = Console.run("op", "/mmg", "click 4", "click 45", "type empty", "click 8",
				"click 45", "type sword", "put 0 DIAMOND_SWORD 1; name=&bKiếm; lore=Line one; lore=Line two; ench=DAMAGE_ALL:5;"
						+ " flag=HIDE_ENCHANTS; unbreakable; attr=GENERIC_ATTACK_DAMAGE:HAND:12.5", "click 8",
				"click 45", "type coat", "put 0 LEATHER_CHESTPLATE; data=3; color=255,0,0; attr=GENERIC_ARMOR:CHEST:5", "click 8",
				"click 45", "type potion", "put 0 POTION 2; effect=SPEED:200:1", "click 8",
				"click 45", "type head", "put 0 PLAYER_HEAD; owner=Notch", "click 8",
				"click 45", "type banner", "put 0 WHITE_BANNER; pattern=RED:CROSS", "click 8",
				"click 45", "type junk", "put 0 STONE", "click 8", "show", "click " + junk, "click 53", "type gear");
		// The listing format is "slot: material xamount name", followed by lore lines separated by
		// " | ". STONE has no name, so only the listing's own two lines follow.
		assertTrue(out.contains(junk + ": STONE x1 | §a | §cẤn vào để xoá\n"), out);
		// The staged name keeps its '&' form in the listing, and the item's own lore comes before
		// the listing's lines.
		assertTrue(out.contains(": DIAMOND_SWORD x1 &bKiếm | Line one | Line two | §a | §cẤn vào để xoá\n"), out);
		assertTrue(out.contains("message: Tạo thành công: gear.yml\n"), out);
		Map<String, Object> yaml = Console.yaml(file);
		// Five ids: junk was removed and empty was never written.
		assertEquals(5, yaml.size(), yaml.toString());
		// HAND is written as MainHand and GENERIC_ATTACK_DAMAGE as Damage; the armor value 5 reads
		// back as 5.0. HIDE_ENCHANTS loses its prefix, RED:CROSS becomes "RED CROSS", Data
		// defaults to 0, and the coat, which has no lore, has no Lore key.
		Object[][] expected = {{"sword.Id", "DIAMOND_SWORD"}, {"sword.Data", 0}, {"sword.Display", "&bKiếm"}, {"sword.Amount", 1},
				{"sword.Hide", Arrays.asList("ENCHANTS")}, {"sword.Enchantments", Arrays.asList("DAMAGE_ALL:5")},
				{"sword.Lore", Arrays.asList("Line one", "Line two")}, {"sword.Options.Unbreakable", true},
				{"sword.Attributes.MainHand.Damage", 12.5}, {"coat.Data", 3}, {"coat.Options.Color", "255,0,0"},
				{"coat.Attributes.Chest.Armor", 5.0}, {"coat.Lore", null}, {"potion.Amount", 2},
				{"potion.PotionEffects", Arrays.asList("SPEED:200:1")}, {"head.Options.Player", "Notch"},
				{"banner.BannerLayers", Arrays.asList("RED CROSS")}, {"junk", null}};
		for(Object[] e : expected)
			assertEquals(e[1], Console.at(yaml, (String) e[0]), (String) e[0]);
	}
}
