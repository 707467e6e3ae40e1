package com.garsaza.transformer.drivers.css;

import com.brinera.css.CSSException;
import com.brinera.css.application.CSSApplicationIF;

import java.net.URL;

/**
	This is a class that encapsulates an application to CSS.
*/
class CSSApplication implements CSSApplicationIF
{
	// constructors
	CSSApplication(URL configurationFileURL)
	{
		// The URL is kept as given and may be null when the driver has no properties; CSS receives
		// it unchanged through getConfigFile.
		this.configurationFileURL = configurationFileURL;
	}
		
	// CSSApplicationIF interface
	public void reAssignIdentity(String userName, String newIdentity) 
	{
	}
	public URL getConfigFile() throws CSSException 
	{
		return configurationFileURL;		
	}
	public void log(String msg)                  
	{ 
		System.out.println(msg);		
	}	
	public String[] getUserIdentities()   
	{
		return null;	
	}
	// private members	
	private URL configurationFileURL;	
}
