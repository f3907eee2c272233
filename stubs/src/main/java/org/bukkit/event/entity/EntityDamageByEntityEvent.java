package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

//Class: EntityDamageByEntityEvent
//Description:
//Stand-in for the Bukkit API's event of an entity being damaged by another (Bukkit 1.16).
public class EntityDamageByEntityEvent extends EntityDamageEvent
{
	private final Entity damager;

	public EntityDamageByEntityEvent(Entity damager, Entity damagee, DamageCause cause)
	{
		super(damagee, cause);
		this.damager = damager;
	}

	public Entity getDamager()
	{
		return this.damager;
	}
}
