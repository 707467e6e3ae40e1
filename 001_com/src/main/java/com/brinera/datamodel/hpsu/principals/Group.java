/*
 * Group principal that adds a provider name to the inherited name and identity; its TYPE hides
 * Principal.TYPE and takes a fresh number from the shared counter.
 */
package com.brinera.datamodel.hpsu.principals;

public class Group extends Principal
{
	public static final Integer TYPE = new Integer(propertyIndex++);
	public static final Integer PROVIDER_NAME = new Integer(propertyIndex++);

	public Group()
	{
	}

	public String getProviderName()
	{
		return ((String) getProperty(PROVIDER_NAME));
	}

	public void setProviderName(String providerName)
	{
		this.setProperty(PROVIDER_NAME, providerName);
	}
}
