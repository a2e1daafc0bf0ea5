/*
 * A fixed pair. ItemManager uses it to hold a modifier's slot and attribute.
 */
package org.lorlevio.spaciouslib.utils;

/** Two values that belong together. */
public class Group<A, B>
{
	private final A a;
	private final B b;

	public Group(A a, B b)
	{
		this.a = a;
		this.b = b;
	}

	public A getA()
	{
		return a;
	}

	public B getB()
	{
		return b;
	}
}
