/*
 * Describes a product by name, command template and description, plus a one-to-many list of
 * executables. The list is kept under Executable.TYPE, the key the Executable class defines,
 * rather than under a key of this class. The text fields are cast back to String on read.
 */
package com.brinera.datamodel.hpsu.configuration;

import com.brinera.datamodel.CommonObject;

import java.util.List;

public class Product extends CommonObject
{
	public static final Integer TYPE = new Integer(propertyIndex++);
	public static final Integer NAME = new Integer(propertyIndex++);
	public static final Integer CMD_TEMPLATE = new Integer(propertyIndex++);
	public static final Integer DESCRIPTION = new Integer(propertyIndex++);

	//Null Constructor
	public Product()
	{
		super();
	}
	
	public String getName()
	{
		return (String)getProperty(NAME);
	}
	
	public void setName(String name)
	{
		setProperty(NAME, name);
	}
	
	public String getCmdTemplate()
	{
		return (String)getProperty(CMD_TEMPLATE);
	}
	
	public void setCmdTemplate(String cmdTemplate)
	{
		setProperty(CMD_TEMPLATE, cmdTemplate);
	}
	
	public String getDescription()
	{
		return (String)getProperty(DESCRIPTION);
	}
	
	public void setDescription(String description)
	{
		setProperty(DESCRIPTION, description);
	}
	
	//One to many
	public List getExecutableList()
	{
		return (List)getProperty(Executable.TYPE);
	}
	
	public void setExecutableList(List executableList)
	{
		setProperty(Executable.TYPE, executableList);
	}
}
