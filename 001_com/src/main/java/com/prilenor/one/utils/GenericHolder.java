package com.prilenor.one.utils;

/**
 * Useful class for holding generic objects 
 * This allows the type to be changed without
 * having to alter the call across the application
 * 
 *
 */
public class GenericHolder 
{
	/**
	 * Public and mutable. The accessors add nothing over direct field access.
	 */
	public Object m_value;
	
	
    public GenericHolder(){} 
	public GenericHolder(Object object)
	{
		m_value = object;
	}
	
	
	public Object getValue(){
		return m_value;
	}
	
	public void setValue(Object object){
		m_value = object;
	}

}
