package com.prilenor.one.services.globalservicemanager.impl;

/**
 * Type-safe set of three values. The constructor is private, so LOCAL, REMOTE and
 * REMOTE_SAME_MACHINE are the only instances, and each holds a different type code.
 */
public class LocalityTypes
{
	/**
	 * LOCAL_TYPE is the variable used to represent a Local Locality Type.
	 *
	 *
	 * @see <code>LOCAL</code>, <code>REMOTE</code>, <code>REMOTE_SAME_MACHINE</code>
	**/
	public static final int LOCAL_TYPE = 0;
	/**
	 * REMOTE_TYPE is the variable used to represent a Remote Locality Type
	 *
	 * @see <code>LOCAL</code>, <code>REMOTE</code>, <code>REMOTE_SAME_MACHINE</code>
	**/
	public static final int REMOTE_TYPE = 1;
	/**
	 * REMOTE_SAME_MACHINE_TYPE is the variable used to represent a Remote Same Machine Locality Type
	 *
	 * @see <code>LOCAL</code>, <code>REMOTE</code>, <code>REMOTE_SAME_MACHINE</code>
	**/
	public static final int REMOTE_SAME_MACHINE_TYPE = 2;
	/**
	 * Static instance which represents the LOCAL locality type
	**/
	public static LocalityTypes LOCAL;
	/**
	 * Static instance which represents the REMOTE locality type
	**/
	public static LocalityTypes REMOTE;
	/**
	 * Static instance which represents the REMOTE_SAME_MACHINE type
	**/
	public static LocalityTypes REMOTE_SAME_MACHINE;
	private int type;

	/**
	 * The shared instances are built once, when the class loads, before any caller can read the
	 * public fields.
	 */
	static
	{
		LOCAL = new LocalityTypes(LOCAL_TYPE);
		REMOTE = new LocalityTypes(REMOTE_TYPE);
		REMOTE_SAME_MACHINE = new LocalityTypes(REMOTE_SAME_MACHINE_TYPE);
	}


	private LocalityTypes(int type){
		this.type = type;
	}
	/**
	 * Get the type of the locality class.
	 *
	 * @return int - The type of the locality
	**/
	public int getType()
	{
		return this.type;
	}

	/**
	 * Return the locality type information in a string.
	 *
	 * @return String - The locality type.
	**/
	public String toString()
	{
		switch(getType()){
			case LOCAL_TYPE:
				return "LOCAL";
			case REMOTE_TYPE:
				return "REMOTE";
			case REMOTE_SAME_MACHINE_TYPE:
				return "REMOTE_SAME_MACHINE";
		}
		// The three shared instances never reach this line, because the private constructor only
		// ever receives the three type constants.
		return null;
	}

	/**
	 * Check to see if two objects are equal.
	 *
	 * @param o Object where object is the object to be compared with.
	 * @return boolean The result of the comparison, true or false.
	**/
	public boolean equals(Object o)
	{
		if (o  == this) { return true; }
		if (!(o instanceof LocalityTypes)) { return false; }

		return this.type == ((LocalityTypes)o).getType();
	}


	/**
	 * Check to see if two locality types are equal.
	 *
	 * @param type LocalityTypes is the LocalityTypes to be compared with.
	 * @return boolean The result of the comparison, true or false.
	**/
	public boolean equals(LocalityTypes type)
	{
		// This overload is used when the argument's static type is LocalityTypes. A null argument
		// returns false instead of throwing.
		if (type == null) { return false; }

		return this.type == type.getType();
	}
}
