package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

// Stands in for the Bukkit API and the server's event bus
public class PluginManager {
	ArrayList<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, Object plugin) {
		this.listeners.add(listener);
	}

	// Hands the event to each @EventHandler method whose parameter takes it
	public void callEvent(Object event) throws Exception {
		for (Listener listener : this.listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
	}
}
