package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

//Class: EntityDamageEvent
//Description:
//Stand-in for the Bukkit API's event of an entity taking damage (Bukkit 1.16).
public class EntityDamageEvent extends Event implements Cancellable
{
	private final Entity entity;
	private final DamageCause cause;

	public EntityDamageEvent(Entity entity, DamageCause cause)
	{
		this.entity = entity;
		this.cause = cause;
	}

	public Entity getEntity()
	{
		return this.entity;
	}

	public DamageCause getCause()
	{
		return this.cause;
	}

	//Class: DamageCause
	//Description:
	//The causes of damage.
	public enum DamageCause
	{
		ENTITY_ATTACK, ENTITY_SWEEP_ATTACK
	}
}
