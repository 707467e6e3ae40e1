/*
 * Resource bundle name and default port number for the Global Service Manager.
 */
package com.prilenor.one.services.globalservicemanager;

public interface GSMConst
{

	// bundle
	
	public static final String BUNDLE = "globalservicemanager";

	public static final int DEFAULT_GSM_PORT = 1800;
}
