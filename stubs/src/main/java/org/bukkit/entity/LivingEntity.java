package org.bukkit.entity;

//Class: LivingEntity
//Description:
//Stand-in for the Bukkit API's living entity (Bukkit 1.16), with only the members that are called.
public interface LivingEntity extends Entity
{
	double getEyeHeight();
	void setHealth(double health);
}
