/*
 * Checks that /mmg opens the menu for a player only once they are op, that the console's /mmg
 * opens none, and that menu slots 1, 4 and 7 open the mob, item and skill editors.
 */
package org.lorlevio.mythicsmobgenerator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class MenuTest
{
	@Test
	void mmgOpensTheMenuForAnOpOnlyAndItsButtonsOpenTheEditors() throws Exception
	{
		String out = Console.run("/mmg", "console /mmg", "op", "/mmg", "show", "click 1", "click 45", "type boss1", "show",
				"/mmg", "click 4", "/mmg", "click 7");
		// The enable log comes before the op message, so the plug-in is enabled while the server
		// loads and before any script line runs.
		assertTrue(out.contains("[INFO] [MyThicsMobGenerator] Plugin created by sampledev!\nmessage: You are now op!\n"), out);
		assertTrue(out.contains("1: EGG x1 §aTạo mob\n") && out.contains("4: DIAMOND_HELMET x1 §bTạo item\n")
				&& out.contains("7: DIAMOND_SWORD x1 §cTạo skill\n"), out);
		assertTrue(out.contains("2: GOLDEN_APPLE x1 §aChỉnh máu\n"), out);
		// "Repairing" is the title of the anvil where the mob id is typed after slot 45.
		assertEquals(Arrays.asList("§c§lMENU", "§c§lMENU", "§c§lMOBS", "Repairing", "§c§lMENU", "§c§lMENU",
				"§c§lMENU", "§c§lITEMS", "§c§lMENU", "§c§lSKILLS"), Console.windows(out));
		// The plug-in is disabled and the server stops once the script runs out of lines.
		assertTrue(out.endsWith("[INFO] [MyThicsMobGenerator] Disabling MyThicsMobGenerator v1.0\n[INFO] Stopping the server\n"), out);
	}
}
