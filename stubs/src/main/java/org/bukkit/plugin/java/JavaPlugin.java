package org.bukkit.plugin.java;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

//Class: JavaPlugin
//Description:
//Stand-in for the Bukkit API's base class of plugins (Bukkit 1.16). The stand-in server calls init
//after it makes the plugin's main class.
public abstract class JavaPlugin implements Plugin
{
	//every plugin that was set up
	private static final ArrayList<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private Server server;
	private PluginDescriptionFile description;
	private boolean enabled;

	//Method: init
	//Description:
	//Sets up the plugin for its server with the description from its plugin.yml.
	public final void init(Server server, PluginDescriptionFile description)
	{
		this.server = server;
		this.description = description;
		JavaPlugin.plugins.add(this);
	}

	//Method: getProvidingPlugin
	//Description:
	//Gets the plugin whose jar holds the class.
	public static JavaPlugin getProvidingPlugin(Class<?> clazz)
	{
		for (JavaPlugin plugin : JavaPlugin.plugins)
			if (plugin.getClass().getClassLoader() == clazz.getClassLoader())
				return plugin;
		throw new IllegalArgumentException(clazz + " is not provided by a plugin");
	}

	public final Server getServer()
	{
		return this.server;
	}

	public final PluginDescriptionFile getDescription()
	{
		return this.description;
	}

	public final File getDataFolder()
	{
		return new File("plugins", this.description.getName());
	}

	public Logger getLogger()
	{
		// This is a plain Logger named after the plugin, where Bukkit gives a PluginLogger that
		// prefixes each message with the plugin's name.
		return Logger.getLogger(this.description.getName());
	}

	public final boolean isEnabled()
	{
		return this.enabled;
	}

	//Method: setEnabled
	//Description:
	//Enables or disables the plugin, calling onEnable or onDisable when the state changes.
	public final void setEnabled(boolean enabled)
	{
		if (this.enabled == enabled)
			return;
		this.enabled = enabled;
		if (enabled)
			this.onEnable();
		else
			this.onDisable();
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}
}
