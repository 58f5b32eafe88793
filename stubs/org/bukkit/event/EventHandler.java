package org.bukkit.event;

import java.lang.annotation.*;

// Stands in for the Bukkit API
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
