package org.bukkit.configuration.file;

//Class: YamlConfigurationOptions
//Description:
//Stand-in for the Bukkit API's options of a YAML configuration (Bukkit 1.16).
public class YamlConfigurationOptions
{
	//the header written as comments, and whether defaults are saved
	String header;
	boolean copyDefaults;

	public YamlConfigurationOptions header(String header)
	{
		this.header = header;
		return this;
	}

	public YamlConfigurationOptions copyDefaults(boolean copyDefaults)
	{
		this.copyDefaults = copyDefaults;
		return this;
	}
}
