/*
 * Plain CORBA struct holding five strings that describe a slicer; it appears both as a single
 * member and as an array member of IOLAPSlicerContainer.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IOLAPSlicer
	implements org.omg.CORBA.portable.IDLEntity
{

	public IOLAPSlicer()
	{
	}

	public IOLAPSlicer(String uniqueName, String dimensionName, String levelName, String displayName, String script)
	{
		UniqueName = uniqueName;
		DimensionName = dimensionName;
		LevelName = levelName;
		DisplayName = displayName;
		Script = script;
	}

	public String UniqueName;
	public String DimensionName;
	public String LevelName;
	public String DisplayName;
	public String Script;
}
