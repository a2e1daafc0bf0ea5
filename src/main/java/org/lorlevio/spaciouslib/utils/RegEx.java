package org.lorlevio.spaciouslib.utils;

import java.util.regex.Pattern;

public enum RegEx
{
	/** Digits without a sign, such as 0 or 20. */
	POSITIVE_INTEGER("[0-9]+"),
	/** Digits without a sign, with an optional decimal part, such as 8 or 0.5. */
	POSITIVE_REAL_NUMBER("[0-9]+(\\.[0-9]+)?");

	private final Pattern pattern;

	RegEx(String pattern)
	{
		// Each pattern is compiled once, when the enum loads.
		this.pattern = Pattern.compile(pattern);
	}

	/** Whether the whole of text matches. */
	public boolean matches(String text)
	{
		// The whole text must match, so " 4" and "-1" fail; null text throws.
		return pattern.matcher(text).matches();
	}
}
