/*
 * Drives the mob editor through Console.run. One test builds three mobs, removes one of them and
 * saves into a file that already holds a mob, then checks every written option. The other test
 * types values that are not numbers, and a file name that climbs out of the folder, and checks
 * that each is refused.
 */
package org.lorlevio.mythicsmobgenerator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MobEditorTest
{
	/**
	 * A relative path, so files land under the working folder the tests run in.
	 */
	private static final File MOBS = new File("plugins/MyThicsGenerator/Mobs");

	@Test
	void composedMobsAreWrittenBesideTheIdsTheFileHeld() throws Exception
	{
		File file = new File(MOBS, "bosses.yml");
		MOBS.mkdirs();
		// Seeds the file with a mob "old" so the test can check that saving keeps it and adds the
		// new ids after it.
		Files.write(file.toPath(), "old:\n  Type: ZOMBIE\n".getBytes(StandardCharsets.UTF_8));
		// boss1 gets most options. boss2 and boss3 are added with nothing set, and then "click 2
		// right" on the list removes boss3, the third id shown from slot 0.
		String out = Console.run("op", "/mmg", "click 1", "click 45", "type boss1",
				"click 0", "show", "click 1", "click 1", "type &cBoss", "click 2", "type 40", "click 3", "type 8.5", "click 4", "type 4",
				"click 5", "type undead", "click 6", "type spider_mount",
				"click 9", "click 45", "type &cYou died", "click 45", "type Bye", "click 53",
				"click 10", "click 0", "type sword1", "click 2", "type helmet1", "click 8",
				"click 11", "click 45", "type gold", "type 2", "type 0.5", "click 53",
				"click 12", "click 1", "type 0.5", "click 53",
				"click 13", "type 1.5", "click 14", "type 0.8", "click 15", "type 30", "click 16", "type 0.3",
				"click 17", "click 0", "click 1", "type &4Boss", "click 2", "type 40", "click 3", "click 2", "click 4", "click 2", "click 8",
				"click 18", "click 45", "click 0", "click 45", "click 12", "click 53",
				"click 19", "click 45", "click 3", "click 53",
				"click 8", "click 0", "show", "click 3", "click 1", "type Notch", "click 2", "type Steve", "click 3", "click 8",
				"click 20", "click 21", "click 22", "click 23", "click 53",
				"click 45", "type boss2", "click 53", "click 45", "type boss3", "click 53", "click 2 right",
				"click 53", "type bosses");
		assertTrue(out.contains("message: Tạo thành công: bosses.yml\n"), out);
		// The type list starts SKELETON at slot 0 and includes COW at 5. PLAYER and ARROW are not
		// offered, and no slot 54 appears, so the list fits slots 0 to 53.
		assertTrue(out.contains("0: EGG x1 §bSKELETON\n") && out.contains("5: EGG x1 §bCOW\n") && !out.contains("§bPLAYER")
				&& !out.contains("§bARROW") && !out.contains("\n54: "), out);
		Map<String, Object> yaml = Console.yaml(file);
		// The key order is the old id first, then the new ones in the order they were added, with
		// boss3 gone.
		assertEquals(Arrays.asList("old", "boss1", "boss2"), Arrays.asList(yaml.keySet().toArray()));
		// Typed numbers come back as doubles, so "40" is read as 40.0. The drop "gold", "2", "0.5"
		// is joined with spaces, and the goal selectors are prefixed with their index.
		Object[][] expected = {{"Type", "ZOMBIE"}, {"Display", "&cBoss"}, {"Health", 40.0}, {"Damage", 8.5}, {"Armor", 4.0},
				{"Faction", "undead"}, {"Mount", "spider_mount"}, {"KillMessages", Arrays.asList("&cYou died", "Bye")},
				{"BossBar.Enabled", true}, {"BossBar.Title", "&4Boss"}, {"BossBar.Range", 40.0}, {"BossBar.Style", "SEGMENTED_10"},
				{"BossBar.Color", "RED"}, {"Disguise.Type", "SPIDER"}, {"Disguise.Player", "Notch"}, {"Disguise.Skin", "Steve"},
				{"Disguise.ShowName", true}, {"Options.AttackSpeed", 1.5}, {"Options.KnockbackResistance", 0.8},
				{"Options.MaxCombatDistance", 30.0}, {"Options.MovementSpeed", 0.3}, {"Options.Despawn", false},
				{"Options.AlwaysShowName", false}, {"Modules.ThreatTable", true}, {"Modules.ImmunityTable", true},
				{"AIGoalSelectors", Arrays.asList("0 clear", "1 meleeattack")}, {"AITargetSelectors", Arrays.asList("0 players")},
				{"Drops", Arrays.asList("gold 2 0.5")}, {"DamageModifiers", Arrays.asList("ENTITY_ATTACK 0.5")}};
		for(Object[] e : expected)
			assertEquals(e[1], Console.at(yaml, "boss1." + e[0]), (String) e[0]);
		// Compared as sets, so the order in which the equipment lines are written does not matter.
		assertEquals(new HashSet<>(Arrays.asList("sword1:0", "helmet1:4")), new HashSet<>((java.util.List<?>) Console.at(yaml, "boss1.Equipment")));
		assertEquals("SKELETON", Console.at(yaml, "boss2.Type"));
		// boss2 had nothing set, so none of these keys are written for it.
		for(String unset : new String[] {"Health", "Damage", "Armor", "Faction", "BossBar", "Disguise", "Options.AttackSpeed"})
			assertNull(Console.at(yaml, "boss2." + unset), unset);
	}

	@Test
	void refusesAHealthOrBarRangeThatIsNotANumberAndAFileNameOutsideTheFolder() throws Exception
	{
		// At the bar range prompt, "abc" is refused and the anvil stays open, so the next line
		// "30" is taken. The second "abc" is followed by a close instead.
		String out = Console.run("op", "/mmg", "click 1", "click 45", "type m", "click 17", "click 2", "type abc", "type 30", "click 8",
				"click 2", "type abc", "close",
				"/mmg", "click 1", "click 53", "type ../x");
		// After a refusal, the next accepted value brings back the boss bar window.
		assertTrue(out.contains("message: Gía trị phải là một số thực dương\nwindow: §c§lSỬA THANH BOSS\n"), out);
		// No window line comes between the refusal and the close, so the anvil was still open.
		assertTrue(out.contains("message: Gía trị phải là một số thực dương\nwindow closed\n"), out);
		assertTrue(out.contains("message: Tên file không hợp lệ\n"), out);
		// "../x" is refused, and no file is made one folder up.
		assertFalse(new File("plugins/MyThicsGenerator/x.yml").exists());
	}
}
