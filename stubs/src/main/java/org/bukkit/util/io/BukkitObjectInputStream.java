package org.bukkit.util.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

//Class: BukkitObjectInputStream
//Description:
//Stand-in for the Bukkit API's object input stream (Bukkit 1.16): a plain Java object stream.
public class BukkitObjectInputStream extends ObjectInputStream
{
	public BukkitObjectInputStream(InputStream in) throws IOException
	{
		super(in);
	}
}
