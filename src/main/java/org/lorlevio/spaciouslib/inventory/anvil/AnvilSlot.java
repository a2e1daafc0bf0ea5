/*
 * Raw slot numbers in an anvil window: the left input is 0 and the result is 2.
 */
package org.lorlevio.spaciouslib.inventory.anvil;

public enum AnvilSlot
{
	INPUT_LEFT(0),
	OUTPUT(2);

	private final int slot;

	AnvilSlot(int slot)
	{
		this.slot = slot;
	}

	public int getSlot()
	{
		return slot;
	}
}
