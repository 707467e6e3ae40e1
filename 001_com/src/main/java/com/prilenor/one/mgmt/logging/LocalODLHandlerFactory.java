package com.prilenor.one.mgmt.logging;

import com.prilenor.one.services.utils.LoggingHandlerFactory;

/**
 * A factory class for creating local ODL handler relevant for creating 
 *  <code>Handler</code>objects.
 *  
 */
public class LocalODLHandlerFactory extends LoggingHandlerFactory
{
	/** The Constructor */
	public LocalODLHandlerFactory()
	{
		// This is the only thing the factory sets, and everything else is inherited from
		// LoggingHandlerFactory.
		type = 1;
	}
}
