package org.bukkit.configuration.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

//Class: YamlConfiguration
//Description:
//Stand-in for the Bukkit API's YAML configuration (Bukkit 1.16). It reads and writes plain
//"key: value" lines only, and "#" lines as comments.
public class YamlConfiguration
{
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final YamlConfigurationOptions options = new YamlConfigurationOptions();

	//Method: loadConfiguration
	//Description:
	//Loads the configuration from the file; a missing or unreadable file gives an empty one.
	public static YamlConfiguration loadConfiguration(File file)
	{
		try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8"))
		{
			return YamlConfiguration.loadConfiguration(reader);
		}
		catch (IOException e)
		{
			return new YamlConfiguration();
		}
	}

	//Method: loadConfiguration
	//Description:
	//Loads the configuration from the reader's lines.
	public static YamlConfiguration loadConfiguration(Reader reader)
	{
		YamlConfiguration config = new YamlConfiguration();
		for (String line : new BufferedReader(reader).lines().toArray(String[]::new))
		{
			int colon = line.indexOf(':');
			if (!line.trim().startsWith("#") && colon > 0)
				config.values.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
		}
		return config;
	}

	public boolean isSet(String path)
	{
		return this.values.containsKey(path);
	}

	public void addDefault(String path, Object value)
	{
		this.defaults.put(path, value);
	}

	public YamlConfigurationOptions options()
	{
		return this.options;
	}

	//Method: save
	//Description:
	//Writes the header as comments, then each value (and each default, where defaults are copied).
	public void save(File file) throws IOException
	{
		file.getParentFile().mkdirs();
		Map<String, Object> all = new LinkedHashMap<String, Object>();
		if (this.options.copyDefaults)
			all.putAll(this.defaults);
		all.putAll(this.values);
		try (PrintWriter out = new PrintWriter(file, "UTF-8"))
		{
			if (this.options.header != null)
				for (String line : this.options.header.split("\n"))
					out.println("# " + line);
			for (Map.Entry<String, Object> entry : all.entrySet())
				out.println(entry.getKey() + ": " + entry.getValue());
		}
	}

	public boolean getBoolean(String path, boolean def)
	{
		String value = this.getString(path);
		// Here any text but true gives false, unlike Bukkit, which gives the default when the
		// value is not a boolean.
		return value == null ? def : Boolean.parseBoolean(value);
	}

	//Method: getString
	//Description:
	//Gets the value at the path as text, or the default for it, or null.
	public String getString(String path)
	{
		Object value = this.values.containsKey(path) ? this.values.get(path) : this.defaults.get(path);
		return value == null ? null : value.toString();
	}
}
