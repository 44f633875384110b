// Stand-in for Bukkit's plug-in manager: the stand-in server's plug-ins and their listeners, called by priority.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	public final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	public final Set<JavaPlugin> enabled = new HashSet<>();
	private final List<Handler> handlers = new ArrayList<>();

	private record Handler(EventPriority priority, JavaPlugin plugin, Listener listener, Method method) {
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only public methods are scanned; Bukkit also registers non-public handler methods.
		for (Method method : listener.getClass().getMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler != null) {
				handlers.add(new Handler(handler.priority(), plugin, listener, method));
			}
		}
		handlers.sort(Comparator.comparing(Handler::priority));
	}

	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Handler handler : handlers) {
			if (enabled.contains(handler.plugin()) && handler.method().getParameterTypes()[0].isInstance(event)) {
				// An exception here stops the call; Bukkit logs it and goes on.
				handler.method().invoke(handler.listener(), event);
			}
		}
	}

	public boolean isPluginEnabled(String name) {
		return enabled.contains(plugins.get(name));
	}

	public void disablePlugin(JavaPlugin plugin) {
		enabled.remove(plugin);
	}
}
