// Stand-in for the Bukkit API: loads plug-ins from their plugin.yml and sends events to their
// listeners, LOWEST priority first and MONITOR last. A listener that throws is reported and the
// other listeners still run, as on a server.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {

	private final File pluginsFolder;
	private final List<RegisteredHandler> handlers = new ArrayList<RegisteredHandler>();

	public PluginManager(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}

	/**
	 * Loads the plug-in in a jar or a classes folder: its plugin.yml names it and its main class,
	 * which is loaded in a class loader of its own; its data folder is plugins/<name>/.
	 */
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		URL description = loader.findResource("plugin.yml");
		if (description == null) {
			throw new IllegalArgumentException(file + " holds no plugin.yml");
		}
		Map<String, Object> yaml;
		try (InputStream in = description.openStream()) {
			yaml = new Yaml().load(in);
		}
		String name = String.valueOf(yaml.get("name"));
		JavaPlugin plugin = Class.forName(String.valueOf(yaml.get("main")), true, loader)
				.asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		plugin.init(name, new File(pluginsFolder, name), loader);
		return plugin;
	}

	public void enablePlugin(JavaPlugin plugin) {
		plugin.onEnable();
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler != null && method.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new RegisteredHandler(plugin, listener, method, handler));
			}
		}
		// A stable sort keeps registration order within one priority.
		handlers.sort(Comparator.comparing(registered -> registered.handler.priority()));
	}

	public void callEvent(Event event) {
		for (RegisteredHandler registered : new ArrayList<RegisteredHandler>(handlers)) {
			if (!registered.method.getParameterTypes()[0].isInstance(event)
					|| registered.handler.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
				continue;
			}
			try {
				registered.method.invoke(registered.listener, event);
			} catch (InvocationTargetException e) {
				System.err.println("Could not pass event " + event.getClass().getSimpleName() + " to " + registered.plugin.getName());
				e.getCause().printStackTrace();
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private static class RegisteredHandler {

		final JavaPlugin plugin;
		final Listener listener;
		final Method method;
		final EventHandler handler;

		RegisteredHandler(JavaPlugin plugin, Listener listener, Method method, EventHandler handler) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
			this.handler = handler;
		}
	}
}
