/*
 * Adds a printer name key to the PhysicalResource properties. Its two keys follow the superclass
 * keys in counter order because the superclass initializes first.
 */
package com.brinera.datamodel.hpsu.configuration;

public class Printer extends PhysicalResource
{
	public static final Integer TYPE = new Integer(propertyIndex++);
	public static final Integer PRINTER_NAME = new Integer(propertyIndex++);

	//Null Constructor
	public Printer()
	{
		super();	
	}
	
	public String getPrinterName()
	{
		return (String)getProperty(PRINTER_NAME);
	}

	public void setPrinterName(String printerName)
	{
		setProperty(PRINTER_NAME, printerName);
	}
}
