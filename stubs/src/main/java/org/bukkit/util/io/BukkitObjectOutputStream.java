package org.bukkit.util.io;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

//Class: BukkitObjectOutputStream
//Description:
//Stand-in for the Bukkit API's object output stream (Bukkit 1.16): a plain Java object stream.
public class BukkitObjectOutputStream extends ObjectOutputStream
{
	public BukkitObjectOutputStream(OutputStream out) throws IOException
	{
		super(out);
	}
}
