package org.bukkit.event;

import java.lang.annotation.*;

// Stands in for the Bukkit API: marks the methods that get events
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
