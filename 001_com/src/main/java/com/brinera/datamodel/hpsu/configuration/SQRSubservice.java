/*
 * Names an SQR subservice and links it to an SQREngine and a DataSource, each stored under that
 * class's TYPE key. The engine link uses the same key as SQRProduct's engine link.
 */
package com.brinera.datamodel.hpsu.configuration;

import com.brinera.datamodel.CommonObject;

public class SQRSubservice extends CommonObject
{
	public static final Integer TYPE = new Integer(propertyIndex++);
	public static final Integer NAME = new Integer(propertyIndex++);
	
	//Null Constructor
	public SQRSubservice()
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

	public SQREngine getSQREngine()
	{
		return (SQREngine)getProperty(SQREngine.TYPE);
	}
	
	public void setSQREngine(SQREngine sqrEngine)
	{
		setProperty(SQREngine.TYPE, sqrEngine);	
	}

	/**
	 * The cast throws ClassCastException if a non-DataSource value was stored under
	 * DataSource.TYPE.
	 */
	public DataSource getDataSource()
	{
		return (DataSource)getProperty(DataSource.TYPE);
	}
	
	public void setDataSource(DataSource dataSource)
	{
		setProperty(DataSource.TYPE, dataSource);	
	}
	
}
