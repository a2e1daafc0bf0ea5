// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit;

/** Where a sound plays; the stand-in plays none, so it holds no place. */
public class Location
{
}
