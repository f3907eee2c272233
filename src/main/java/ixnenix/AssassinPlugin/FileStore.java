package ixnenix.AssassinPlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;

//Class: FileStore
//Description:
//Class used to save/load java/bukkit objects to files
public final class FileStore
{
	//Method: saveObject
	//Description:
	//Saves a java/bukkit object to a file
	//Parameters:
	//  filename: the filename of the file to save to
	//  value: the object to be saved
	//Returns (boolean):
	//  whether or not it was successful
	public static <T extends Serializable> boolean saveObject(String filename, T value) //saves object to file, returns success
	{
		// Any failure, including serialization of a non-serializable element, is caught and
		// printed, and false is returned; the stream is closed either way.
		try
        {
			//make the file (and its parent directories)
			File file; //make file
			(file = new File(filename)).getAbsoluteFile().getParentFile().mkdirs();
			
			//save object
			// Closing flushes and finishes the GZIP stream; without it the file would be
			// truncated.
			try (BukkitObjectOutputStream out = new BukkitObjectOutputStream(new GZIPOutputStream(new FileOutputStream(file.getAbsolutePath()))))
			{
				out.writeObject(value);
			}
			return true; //return success
		}
		catch(Exception e)
		{
			//report error
			new Exception("Couldn't save file '" + filename + "'.", e).printStackTrace();
		}
		// Reached only after an exception.
		return false; //return failure
	}
	
	//Method: saveText
	//Description:
	//Saves UTF-16 text to a file
	//Parameters:
	//  filename: the filename of the file to save to
	//  value: the text to be saved
	//Returns (boolean):
	//  whether or not it was successful
	@SuppressWarnings("unused")
	private static boolean saveText(String filename, String value) //saves string to file, returns success
	{
		// Errors are printed and reported as false.
		try
        {
			//make the file (and its parent directories)
			File file; //make file
			(file = new File(filename)).getAbsoluteFile().getParentFile().mkdirs();
			
			//save string
			FileOutputStream out;
			(out = new FileOutputStream(file.getAbsolutePath())).write(value.getBytes("UTF-16"));
			// If write throws, the stream is left open.
			out.close();
			return true; //return success
		}
		catch(Exception e)
		{
			//report error
			new Exception("Couldn't save file '" + filename + "'.", e).printStackTrace();
		}
		return false; //return failure
	}
	
	//Method: loadObject
	//Description:
	//Loads the java/bukkit object from the file.
	//Parameters:
	//  filename: the filename of the file to load from
	//Returns (Object):
	//  the object if successful, null otherwise (doesn't throw)
	@SuppressWarnings("unchecked")
    public static <T extends Serializable> T loadObject(String filename) //loads object from file
	{
        // Every failure, including a missing file, a corrupt GZIP stream or an unknown class,
        // yields null.
        try
        {
        	//get the file (but don't create anything)
            File file; //get file
            file = new File(filename);
            
            //load object
            // The cast is unchecked; a wrong type fails later at the caller's use, not here.
            try (BukkitObjectInputStream in = new BukkitObjectInputStream(new GZIPInputStream(new FileInputStream(file.getAbsolutePath()))))
            {
            	return (T)in.readObject();
            }
        }
        catch(Exception e)
        {
        	//return null
            return null;
        }
	}
	
	//Method: loadText
	//Description:
	//Loads the UTF-16 text from the file.
	//Parameters:
	//  filename: the filename of the file to load from
	//Returns (String):
	//  the text if successful, null otherwise (doesn't throw)
	@SuppressWarnings("unused")
    private static String loadText(String filename) //loads string from file
	{
        try
        {
        	//get the file (but don't create anything)
            File file; //make file
            file = new File(filename);
            
            //load string
            FileInputStream in;
            // available() is taken as the file size, and a single read() may return fewer bytes.
            byte[] data = new byte[(in = new FileInputStream(file.getAbsolutePath())).available()]; //get bytes
            in.read(data); //load bytes
            in.close();
            // "UTF-16" decoding reads a byte-order mark, matching what getBytes("UTF-16") writes.
            return new String(data, "UTF-16"); //return string
        }
        catch(Exception e)
        {
        	//return null
            return null;
        }
	}
}
