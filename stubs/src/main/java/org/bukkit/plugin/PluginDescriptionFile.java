package org.bukkit.plugin;

//Class: PluginDescriptionFile
//Description:
//Stand-in for the Bukkit API's description of a plugin from its plugin.yml (Bukkit 1.16).
public final class PluginDescriptionFile
{
	private final String name, version, main;

	public PluginDescriptionFile(String name, String version, String main)
	{
		this.name = name;
		this.version = version;
		this.main = main;
	}

	public String getName()
	{
		return this.name;
	}

	public String getVersion()
	{
		return this.version;
	}

	public String getMain()
	{
		return this.main;
	}
}
