package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

//Class: Plugin
//Description:
//Stand-in for the Bukkit API's plugin (Bukkit 1.16), with only the members that are called.
public interface Plugin
{
	File getDataFolder();
	PluginDescriptionFile getDescription();
	Logger getLogger();
	boolean isEnabled();
	void onEnable();
	void onDisable();
}
