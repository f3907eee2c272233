package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//Class: EventHandler
//Description:
//Stand-in for the Bukkit API's mark on a listener's event handler methods (Bukkit 1.16).
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler
{
	EventPriority priority() default EventPriority.NORMAL;
	boolean ignoreCancelled() default false;
}
