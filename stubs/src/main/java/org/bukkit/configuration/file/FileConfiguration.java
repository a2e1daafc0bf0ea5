// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/** Values under dotted paths: each part but the last names a nested section. */
public abstract class FileConfiguration
{
	protected final Map<String, Object> root = new LinkedHashMap<>();

	/** Sets the value at path, making the sections on the way; null removes the key. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value)
	{
		String[] parts = path.split("\\.");
		Map<String, Object> section = root;
		for(int i = 0; i < parts.length - 1; i++)
		{
			Object child = section.get(parts[i]);
			if(!(child instanceof Map))
			{
				if(value == null)
					return;
				child = new LinkedHashMap<String, Object>();
				section.put(parts[i], child);
			}
			section = (Map<String, Object>) child;
		}
		if(value == null)
			section.remove(parts[parts.length - 1]);
		else
			section.put(parts[parts.length - 1], value);
	}

	public abstract String saveToString();

	public void save(File file) throws IOException
	{
		// A missing parent folder makes this throw; Bukkit creates missing parent folders first.
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}
}
