/*
 * A CommonContainer whose only typed content is a list of RequiredFile entries, stored under
 * RequiredFile.TYPE in the property store it inherits.
 */
package com.brinera.datamodel.hpsu.jobs;

import com.brinera.datamodel.CommonContainer;

import java.util.List;

public class CustomForm extends CommonContainer
{
	public static final Integer TYPE = new Integer( propertyIndex++ );

	public CustomForm() {}

	public List getRequiredFiles ()
	{
		return (List) getProperty(RequiredFile.TYPE);
	}

	public void setRequiredFiles (List values)
	{
		setProperty(RequiredFile.TYPE, values);
	}

}
