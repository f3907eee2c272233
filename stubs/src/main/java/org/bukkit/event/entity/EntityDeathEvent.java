package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

//Class: EntityDeathEvent
//Description:
//Stand-in for the Bukkit API's event of an entity dying (Bukkit 1.16).
public class EntityDeathEvent extends Event
{
	private final LivingEntity entity;
	private final List<ItemStack> drops;

	public EntityDeathEvent(LivingEntity entity, List<ItemStack> drops)
	{
		this.entity = entity;
		this.drops = drops;
	}

	public LivingEntity getEntity()
	{
		return this.entity;
	}

	public List<ItemStack> getDrops()
	{
		return this.drops;
	}
}
