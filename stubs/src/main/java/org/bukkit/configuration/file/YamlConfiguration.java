// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{
	@Override
	public String saveToString()
	{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		options.setIndent(2);
		return root.isEmpty() ? "" : new Yaml(options).dump(root);
	}

	/** Reads file; a missing, empty or unreadable file gives an empty configuration, as on a server. */
	public static YamlConfiguration loadConfiguration(File file)
	{
		YamlConfiguration configuration = new YamlConfiguration();
		try {
			Object loaded = new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
			if(loaded instanceof Map)
				configuration.root.putAll(sections((Map<?, ?>) loaded));
		} catch (IOException | RuntimeException e) {
			// A missing file also prints here; Bukkit skips a missing file without a message.
			System.err.println("Cannot load " + file + ": " + e);
		}
		return configuration;
	}

	/** Keys become strings, as paths are, all the way down. */
	private static Map<String, Object> sections(Map<?, ?> map)
	{
		Map<String, Object> out = new LinkedHashMap<>();
		for(Map.Entry<?, ?> e : map.entrySet())
			out.put(String.valueOf(e.getKey()), e.getValue() instanceof Map ? sections((Map<?, ?>) e.getValue()) : e.getValue());
		return out;
	}
}
