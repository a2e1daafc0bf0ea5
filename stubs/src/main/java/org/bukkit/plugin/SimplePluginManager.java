// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/** Runs each event through the @EventHandler methods of the registered listeners, in the order they came. */
public class SimplePluginManager implements PluginManager
{
	private static final class Registration
	{
		final Listener listener;
		final Method method;
		final Plugin plugin;

		Registration(Listener listener, Method method, Plugin plugin)
		{
			this.listener = listener;
			this.method = method;
			this.plugin = plugin;
		}
	}

	private final List<Registration> registrations = new ArrayList<>();

	@Override
	public void registerEvents(Listener listener, Plugin plugin)
	{
		// Only public methods count here; Bukkit also finds the listener class's own non-public
		// handlers.
		for(Method method : listener.getClass().getMethods())
		{
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0]))
				registrations.add(new Registration(listener, method, plugin));
		}
	}

	public void unregister(Listener listener)
	{
		registrations.removeIf(r -> r.listener == listener);
	}

	/**
	 * Handlers see the listeners registered when the event was called; one that throws is logged and
	 * the rest still run.
	 */
	@Override
	public void callEvent(Event event)
	{
		for(Registration r : new ArrayList<>(registrations))
		{
			if(!r.method.getParameterTypes()[0].isInstance(event))
				continue;
			try {
				r.method.invoke(r.listener, event);
			} catch (InvocationTargetException e) {
				r.plugin.getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName()
						+ " to " + r.plugin.getName(), e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
