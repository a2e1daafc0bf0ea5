/*
 * Checks both patterns against whole strings: signs, exponents, spaces, bare dots and empty text
 * are refused, and POSITIVE_INTEGER also refuses any decimal point.
 */
package org.lorlevio.spaciouslib.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RegExTest
{
	@Test
	void theNumberPatternsTakeUnsignedNumbersOnly()
	{
		for(String number : new String[] {"0", "40", "8.5", "0.25"})
			assertTrue(RegEx.POSITIVE_REAL_NUMBER.matches(number), number);
		// "1." and ".5" fail because the decimal part needs digits on both sides of the dot.
		for(String text : new String[] {"abc", "", "-1", "+1", "1.", ".5", "1.2.3", "1e3", " 4", "4 "})
			assertFalse(RegEx.POSITIVE_REAL_NUMBER.matches(text), text);
		for(String number : new String[] {"0", "2", "64"})
			assertTrue(RegEx.POSITIVE_INTEGER.matches(number), number);
		for(String text : new String[] {"2.0", "-2", "x", ""})
			assertFalse(RegEx.POSITIVE_INTEGER.matches(text), text);
	}
}
