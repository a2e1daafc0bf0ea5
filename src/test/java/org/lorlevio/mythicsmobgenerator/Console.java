package org.lorlevio.mythicsmobgenerator;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

import standin.server.Server;

/** Runs the stand-in server on the plug-in on the class path, as its console would. */
final class Console
{
	/** Acts out lines and returns all that the server printed. */
	static String run(String... lines) throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Autoflush and UTF-8 keep the section signs and accented text whole through the round
		// trip.
		Server server = new Server(new PrintStream(bytes, true, "UTF-8"));
		server.load(Console.class.getClassLoader());
		// Each argument becomes one console line.
		server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	/** The titles of the windows that opened, in order. */
	static List<String> windows(String out)
	{
		List<String> titles = new ArrayList<>();
		for(String line : out.split("\n"))
			if(line.startsWith("window: "))
				titles.add(line.substring(8));
		return titles;
	}

	/** Reads a written YAML file. */
	static Map<String, Object> yaml(File file) throws Exception
	{
		return new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	/** The value at a dotted path, or null. */
	static Object at(Map<String, Object> yaml, String path)
	{
		Object at = yaml;
		for(String part : path.split("\\."))
			at = at instanceof Map ? ((Map<?, ?>) at).get(part) : null;
		return at;
	}
}
