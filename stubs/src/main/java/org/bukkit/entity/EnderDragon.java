package org.bukkit.entity;

//Class: EnderDragon
//Description:
//Stand-in for the Bukkit API's ender dragon (Bukkit 1.16).
public interface EnderDragon extends LivingEntity
{
}
