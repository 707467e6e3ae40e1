/*
 * Groups string constants: a resource bundle name, a component id, a key prefix built from two of
 * them, and three numeric keys.
 */
package com.garsaza.transformer;

public class MessageKeys {
	
	public static final String ORACLE = "oracle"; 
	
	public static final String RESOURCE_BUNDLE = "com.garsaza.transformer.LogErrorMessages";
	public static final String COMPONENT_ID = "EPMRAF";
	/**
	 * Joins the two parts with dots and ends with a dot, so a key can be appended directly.
	 */
	public static final String PREFICS = ORACLE + "." + COMPONENT_ID + ".";
	
	public static final String REMOTE_ADDRESS = "1001"; 
	public static final String HTTP_AUTH_TYPE = "1002"; 
	public static final String PROTOCOL = "1003"; 	
}
