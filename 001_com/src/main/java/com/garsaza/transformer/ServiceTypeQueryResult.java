/*
 * Reads the four columns of a ServiceTypeQuery row as strings, by their position in the select
 * list.
 */
package com.garsaza.transformer;

class ServiceTypeQueryResult extends QueryResult
{

	/**
	 * These indices follow the order in which ServiceTypeQuery adds its column names.
	 */
	private final int m_sa_type               = 0;
	private final int m_sa_config_java_class  = 1;
	private final int m_sa_instance_java_class = 2;
	private final int m_sa_type_java_class    = 3;

	ServiceTypeQueryResult( QueryResult qr )
	{
		super( qr );
	}

	public String getSAType()
	{
		return( ( String )value( m_sa_type ) );
	}
	
	public String getConfigJavaClass()
	{
		return( ( String )value( m_sa_config_java_class ) );
	}

	public String getInstanceJavaClass()
	{
		return( ( String )value( m_sa_instance_java_class ) );
	}
	
	public String getSATypeJavaClass()
	{
		return( ( String )value( m_sa_type_java_class ) );
	}
}
