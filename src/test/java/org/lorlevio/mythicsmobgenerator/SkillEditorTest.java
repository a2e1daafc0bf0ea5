/*
 * Drives the skill editor through Console.run and also builds skill lines directly. The tests save
 * two skills, add a line to a mob with the same editor, page past both ends of the mechanic list,
 * and check how SkillSession.build joins the parts of a line.
 */
package org.lorlevio.mythicsmobgenerator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class SkillEditorTest
{
	/** From the skill lines window: damage{amount=10} @PlayersInRadius{r=8} ~onCombat <250 0.5, refusing chance x. */
	private static final String[] DAMAGE_LINE = {"click 45", "click 0", "click 0", "click 7", "click 1", "click 0", "type 10", "click 8",
			"click 1", "click 0", "click 11", "click 1", "click 0", "type 8", "click 8", "click 2", "click 0",
			"click 3", "type <250", "click 4", "type x", "type 0.5", "click 8"};

	/**
	 * Flattens the script pieces in order, so DAMAGE_LINE can be shared between tests.
	 */
	private static String[] concat(String[]... parts)
	{
		return Arrays.stream(parts).flatMap(Arrays::stream).toArray(String[]::new);
	}

	@Test
	void composedSkillsAreWrittenWithTheirLines() throws Exception
	{
		File file = new File("plugins/MyThicsGenerator/Skills/myskills.yml");
		file.delete();
		// Slot 0 on the condition list removes hasTag{tag=fire}, leaving "day". In the second
		// line, two clicks on 51 page forward to delay at slot 9. "third" is added, then removed
		// with "click 2 right".
		String out = Console.run(concat(new String[] {"op", "/mmg", "click 7", "click 45", "type fireball", "click 0", "type 5",
				"click 1", "click 45", "type hasTag{tag=fire}", "click 45", "type day", "click 0", "click 53", "click 2"}, DAMAGE_LINE,
				new String[] {"click 45", "click 0", "click 0", "click 51", "click 51", "click 9", "type 20", "click 8", "click 8",
						"click 53", "click 8", "click 45", "type heal2", "click 2", "click 45", "click 2", "click 15", "type 100",
						"click 8", "click 53", "click 8", "click 45", "type third", "click 8", "click 2 right", "click 53", "type myskills"}));
		// This message comes from DAMAGE_LINE refusing the chance "x" before it takes 0.5.
		assertTrue(out.contains("message: Gía trị phải là số thực dương!\n"), out);
		assertTrue(out.contains("message: Tạo thành công: myskills.yml\n"), out);
		Map<String, Object> yaml = Console.yaml(file);
		assertEquals(Arrays.asList("fireball", "heal2"), Arrays.asList(yaml.keySet().toArray()));
		// The cooldown typed as 5 is written as the double 5.0.
		assertEquals(5.0, Console.at(yaml, "fireball.Cooldown"));
		assertEquals(Arrays.asList("day"), Console.at(yaml, "fireball.Conditions"));
		assertEquals(Arrays.asList("damage{amount=10} @PlayersInRadius{r=8} ~onCombat <250 0.5", "delay 20"),
				Console.at(yaml, "fireball.Skills"));
		// heal2 never picks a mechanic, so it gets "heal", the default that build gives.
		assertEquals(Arrays.asList("heal ~onTimer:100"), Console.at(yaml, "heal2.Skills"));
	}

	@Test
	void theSameEditorAddsALineToAMob() throws Exception
	{
		File file = new File("plugins/MyThicsGenerator/Mobs/skilled.yml");
		file.delete();
		// Slot 7 in the mob editor opens the same line editor; the three clicks on 53 go back out
		// and then save under "skilled".
		Console.run(concat(new String[] {"op", "/mmg", "click 1", "click 45", "type m", "click 7"}, DAMAGE_LINE,
				new String[] {"click 53", "click 53", "click 53", "type skilled"}));
		assertEquals(Arrays.asList("damage{amount=10} @PlayersInRadius{r=8} ~onCombat <250 0.5"),
				Console.at(Console.yaml(file), "m.Skills"));
	}

	@Test
	void mechanicPagesEndWithDelayAndStayOpenPastEitherEnd() throws Exception
	{
		// Slot 47 is pressed on the first page and 51 on the last, to check that paging stops at
		// each end.
		String out = Console.run("op", "/mmg", "click 7", "click 45", "type s", "click 2", "click 45", "click 0", "click 0",
				"click 47", "click 51", "click 51", "show", "click 51", "show");
		List<String> windows = Console.windows(out);
		assertEquals(12, windows.size(), out);
		// The last five windows all carry the mechanic list title, so paging past either end keeps
		// that list open.
		assertEquals(Collections.nCopies(5, "§c§lCHỌN ĐỐI TƯỢNG"), windows.subList(7, 12));
		String[] pages = out.split("window: §c§lCHỌN ĐỐI TƯỢNG\n");
		// The text before the final title is the last page. The text after that title must start
		// with it, so pressing next on the last page shows the same page again.
		String last = pages[pages.length - 2];
		assertTrue(last.contains("9: EMERALD x1 §edelay\n") && !last.contains("10: EMERALD"), last);
		assertTrue(pages[pages.length - 1].startsWith(last), out);
	}

	@Test
	void aSkillLineJoinsItsParts()
	{
		MyThicsMobGenerator plugin = new MyThicsMobGenerator();
		// SkillSession is an inner class, so it needs a plug-in instance and no server.
		MyThicsMobGenerator.SkillSession line = plugin.new SkillSession();
		assertEquals("heal", line.build());
		line.mechanic = MyThicsMobGenerator.Mechanic.throw$.toString();
		// throw$ prints as "throw", and effect_glow as "effect:glow".
		assertEquals("throw", line.build());
		line.mechanic = MyThicsMobGenerator.Mechanic.effect_glow.toString();
		line.mechanicOptions.put("color", "RED");
		line.mechanicOptions.put("duration", "20");
		String build = line.build();
		// Options are joined with ';' inside braces in the map's order, so either order is
		// accepted.
		assertTrue(build.equals("effect:glow{color=RED;duration=20}") || build.equals("effect:glow{duration=20;color=RED}"), build);
		line.mechanicOptions.clear();
		line.targeter = "Self";
		// With the options cleared, there are no braces; the targeter is added as " @Self".
		assertEquals("effect:glow @Self", line.build());
		line.targeterOptions.put("r", "4");
		line.trigger = "onTimer:20";
		line.healthModifiers = "=700-1000";
		line.chance = 0;
		// The parts go in this order: mechanic, @targeter{options}, ~trigger, health modifiers,
		// chance. A chance of 0 prints as "0.0".
		assertEquals("effect:glow @Self{r=4} ~onTimer:20 =700-1000 0.0", line.build());
		line.mechanic = "delay 5";
		line.targeter = null;
		// A null targeter drops the @ part and its options, even with r=4 still set.
		assertEquals("delay 5 ~onTimer:20 =700-1000 0.0", line.build());
	}
}
