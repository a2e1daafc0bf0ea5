// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.entity;

public enum EntityType
{
	ARROW(false, true),
	SKELETON(true, true),
	ZOMBIE(true, true),
	CREEPER(true, true),
	SPIDER(true, true),
	PIG(true, true),
	COW(true, true),
	PLAYER(true, false);

	private final boolean alive;
	private final boolean spawnable;

	EntityType(boolean alive, boolean spawnable)
	{
		this.alive = alive;
		this.spawnable = spawnable;
	}

	public boolean isAlive()
	{
		return alive;
	}

	public boolean isSpawnable()
	{
		return spawnable;
	}
}
