/*
 * Extends ProgramVersion with two lists, one of RequiredFile entries and one of InputParameter
 * entries, plus a single CustomForm. Each is stored in the inherited property store under the TYPE
 * constant of its element class, and each getter casts the stored value back to that type.
 */
package com.brinera.datamodel.hpsu.jobs;

import java.util.List;

public class GenericProgramVersion extends ProgramVersion
{
	public static final Integer TYPE = new Integer( propertyIndex++ );

	public GenericProgramVersion() {}

	public List getRequiredFiles ()
	{
		return (List) getProperty(RequiredFile.TYPE);
	}

	public void setRequiredFiles (List values)
	{
		setProperty(RequiredFile.TYPE, values);
	}

	public List getInputParameters ()
	{
		return (List) getProperty(InputParameter.TYPE);
	}

	public void setInputParameters (List values)
	{
		setProperty(InputParameter.TYPE, values);
	}

	public CustomForm getCustomForm ()
	{
		return (CustomForm) getProperty(CustomForm.TYPE);
	}

	public void setCustomForm (CustomForm values)
	{
		setProperty(CustomForm.TYPE, values);
	}

}
