package com.brinera.changemgmt.rhino.scriptrunner.engine;

import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * Reads and writes of "Script" go straight into the shared scriptSources array at index, so the
 * array's owner sees any change. The index must lie inside the array, or access throws
 * ArrayIndexOutOfBoundsException.
 */
public class ScriptableEvent extends ScriptableObject {

	/**
	 * Name of the event
	 */
	private String eventName;

	/**
	 * Type of the event (user-friendly version)
	 */
    private Integer eventType;
    
	/**
	 * Sources of all the scripts for the specified event
	 */
    private String[] scriptSources;
	
	/**
	 * Index of the script source corresponding to this new event type
	 */
    private int index;

	public ScriptableEvent( String eventName, int eventType, String[] scriptSources, int index ) {
		this.eventName = eventName.intern();
		this.eventType = new Integer( eventType );
        
        this.scriptSources = scriptSources;
        this.index = index;
	}
	
	/**
	 * Retrieves the Javascript class name for this object (all instances of this class
	 * return the same class name.
	 * 
	 * @javascript.property Name
	 * @javascript.property Type
	 * 
	 * @return "ScriptableEvent"
	 */
	@Override
	public String getClassName() {
		return "ScriptableEvent";
	}
	
	/**
	 * Retrieves the value of the specified event property 
	 * 
	 * @return Value of the named property
	 */
	@Override
	public Object get( String name, Scriptable scope ) {
		
		Object result = null;
		// "Name" and "Type" are answered before the superclass, so a value a script assigns under
		// either name is stored but never returned.
		if ( name.equals( "Name" ))
			result = eventName;
		else if ( name.equals( "Type" ))
			result = eventType;
		else if ( name.equals( "Script" ))
		    result = scriptSources[index];
		else
			result = super.get( name, scope );
		
		return result;
	}
	
	@Override
	public void put( String name, Scriptable scope, Object value ) {
	    
	    // A value that is not a String throws ClassCastException here.
	    if ( name.equals( "Script" ))
	        scriptSources[index] = (String)value;
	    else
	        super.put( name, scope, value );
	}
}
