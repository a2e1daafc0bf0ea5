package org.lorlevio.spaciouslib.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonUtils
{
	/** A new list of the values that its caller can add to. */
	@SafeVarargs
	public static <T> List<T> toList(T... values)
	{
		// The values are copied because Arrays.asList is fixed-size and throws on add.
		return new ArrayList<>(Arrays.asList(values));
	}

	/** Page page (from 0) of list in pages of size; empty past either end. */
	public static <T> List<T> getPageItems(List<T> list, int page, int size)
	{
		// For example, page 2 of size 10 gives items 20 to 29, and a list of 15 items gives an
		// empty page.
		int from = page * size;
		if(page < 0 || from >= list.size())
			return new ArrayList<>();
		return new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
	}
}
