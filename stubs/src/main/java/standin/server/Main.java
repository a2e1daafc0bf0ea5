// Stand-in for a Minecraft server (Bukkit 1.13.2): loads one plug-in as a server does and lets one player act from typed lines.
package standin.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;

/** java -jar bukkit-standin-1.13.2-server.jar PLUGIN.jar, then one console line an action (see README). */
public final class Main
{
	public static void main(String[] args) throws Exception
	{
		if(args.length != 1)
		{
			System.err.println("usage: java -jar bukkit-standin-1.13.2-server.jar PLUGIN.jar");
			System.exit(2);
		}
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		Server server = new Server(out);
		server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Main.class.getClassLoader()));
		server.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}
}
