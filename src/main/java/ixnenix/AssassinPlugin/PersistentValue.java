package ixnenix.AssassinPlugin;

import java.io.Serializable;

//Class: PersistentValue
//Description:
//A class for particular values which need saving and should be loaded persistently. The persistency is handled automatically.
public final class PersistentValue<T extends Serializable>
{
	//the saved data
	private T value; //the value to be saved
	/**
	 * The path is relative to the server's working directory.
	 */
	private String filename; //the file to save it to
	
	/**
	 * When false, save() does nothing, and so do setValue and the constructors' initial save.
	 */
	private boolean autoSave; //whether a save is done automatically, or not

	//Constructor: PersistentValue
	//Description:
	//Constructs the class
	//Parameters:
	//  fname: the file to load/save to for the value
	//  defaultV: the value to use if none could be loaded
	public PersistentValue(String fname, T defaultV) //constructs the class
	{
		//set basic properties
		this.autoSave = true; //true by default
		this.filename = fname; //save file name
		
		//load value if one exists
		this.load(); //try to load from file
		// A missing, unreadable or incompatible file loads as null, so the default is used. The
		// default is then held directly, not copied, so the caller's defaults array becomes the
		// live value.
		if (this.value == null) //set to default if not found
			this.value = defaultV;
		
		//save
		this.save(); //try to save to file immediately
	}

	//Constructor: PersistentValue
	//Description:
	//Constructs the class
	//Parameters:
	//  fname: the file to load/save to for the value
	//  defaultV: the value to use if none could be loaded
	//  autoSave: whether to automatically save the file
	@SuppressWarnings("unused")
	private PersistentValue(String fname, T defaultV, boolean autoSave) //constructs the class
	{
		//set basic properties
		this.autoSave = autoSave; //whether to disable the auto save
		this.filename = fname; //save file name
		
		//load value if one exists
		this.load(); //try to load from file
		// Same fallback as the public constructor.
		if (this.value == null) //set to default if not found
			this.value = defaultV;
		
		//save
		this.save(); //try to save to file immediately
	}

	//Method: setValue
	//Description:
	//Changes the saved data parameter, and saves it.
	//Parameters:
	//  value: the new value to be saved
	//Returns (PersistentValue<T>):
	//  the same PersistentValue for continuation
	public final PersistentValue<T> setValue(T value) //changes the saved data parameter, and saves it
	{
		// Always saves; the flag is not read.
		return this.setValue(value, true); //set value and save
	}

	//Method: setValue
	//Description:
	//Changes the saved data parameter, and saves it.
	//Parameters:
	//  value: the new value to be saved
	//  save: unused, the value is always saved
	//Returns (PersistentValue<T>):
	//  the same PersistentValue for continuation
	public final PersistentValue<T> setValue(T value, boolean save) //changes the saved data parameter, and saves it
	{
		// The save parameter is ignored, so the value is written whenever autoSave is on.
		this.value = value; //set value
		this.save(); //save
		return this;
	}

	//Method: getValue
	//Description:
	//Gets the saved data parameter.
	//Returns (T):
	//  the saved data parameter
	public final T getValue() //gets the saved data parameter
	{
		// The live object is returned, so callers that mutate it must call save() to persist the
		// change.
		return this.value;
	}

	//Method: setFilename
	//Description:
	//Changes the filename of the file, and saves it.
	//Parameters:
	//  filename: the new filename
	//Returns (PersistentValue<T>):
	//  the same PersistentValue for continuation
	@SuppressWarnings("unused")
	private PersistentValue<T> setFilename(String filename) //changes the filename of the file, and saves it
	{
		this.filename = filename; //set filename
		// The old file is left in place; only the new path is written.
		this.save(); //save to new filename
		return this;
	}
	
	//Method: setFilename
	//Description:
	//Changes the filename of the file, and saves it.
	//Parameters:
	//  filename: the new filename
	//  delete: unused
	//Returns (PersistentValue<T>):
	//  the same PersistentValue for continuation
	@SuppressWarnings("unused")
	private PersistentValue<T> setFilename(String filename, boolean delete) //changes the filename of the file, and saves it
	{
		this.filename = filename; //set filename
		this.save(); //save to new filename
		return this;
	}

	//Method: getFilename
	//Description:
	//Gets the filename of the file.
	//Returns (String):
	//  the filename of the file
	@SuppressWarnings("unused")
	private String getFilename() //gets the filename of the file
	{
		return this.filename;
	}

	//Method: save
	//Description:
	//Saves the values to the file
	//Returns (PersistentValue<T>):
	//  the same PersistentValue for continuation
	public final PersistentValue<T> save() //saves the values to the file
	{
		if (!this.autoSave)
			return this;
		// Write failures are reported by FileStore and ignored here, so the in-memory value can
		// differ from the file.
		FileStore.saveObject(this.filename, this.value);
		return this;
	}
	
	//Method: load
	//Description:
	//Loads the values from the file
	//Returns (PersistentValue<T>):
	//  the same PersistentValue for continuation
	private PersistentValue<T> load() //loads the values from the file
	{
		// Overwrites value with null when loading fails.
		this.value = FileStore.loadObject(this.filename);
		return this;
	}
}
