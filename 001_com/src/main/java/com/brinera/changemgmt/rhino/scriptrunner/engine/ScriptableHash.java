package com.brinera.changemgmt.rhino.scriptrunner.engine;

import com.prilenor.one.mgmt.logging.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import org.mozilla.javascript.FunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * Hash exposed to scripts, which keeps its keys in insertion order so that
 * items can also be retrieved by a one-based index.
 * 
 */
public class ScriptableHash extends ScriptableObject {

	/**
	 * Custom log for this class
	 */
	private final static Log log = Log.getLog( ScriptableHash.class );

	/**
	 * Java object used as a hash  
	 */
	private HashMap map;  
	
	/**
	 * List of keys -- needed because there's no first() for HashMap that 
	 * will iterate in insertion order, and we _must_ support insertion-order
	 * iteration, to allow for indexed iteration over the hash
	 */
	private ArrayList keys;
	
	private FunctionObject itemMethod;
	
	public ScriptableHash( int initialSize ) {
	    
		// Zero selects the default HashMap capacity.
		if ( initialSize == 0 )
			map  = new HashMap();
		else
			map  = new HashMap( initialSize );
			
		keys = new ArrayList();
		
		try {
		    String       name   = "jsFunction_item";
		    Class[]      types  = new Class[] { Integer.class };
		    Method       method = ScriptableHash.class.getMethod( name, types );
		    itemMethod = new FunctionObject( "Item", method, this );
		}
		catch ( NoSuchMethodException exception ) {
		    log.error( "Caught an exception while creating javascript methods", exception );
		}
	}
	
	public ScriptableHash() {
		this( 0 );
	}
	
	/**
	 * Retrieves the Javascript class name for this object (all instances of this class
	 * return the same class name.
	 * 
	 * @return "ScriptableHash"
	 */
	@Override
	public String getClassName() {
		return "ScriptableHash";
	}
	
	@Override
	public Object get( String name, Scriptable scope ) {
	    
	    Object result = null;
	    
	    // "Count" and "item" are answered first, so values stored under those keys can only be
	    // read through getItem(String) or by index.
	    if ( name.equals( "Count" )) {
	        result = new Integer( getCount() );
	    }
	    else if ( name.equals( "item" )) {
	        
	        result = itemMethod;
	    }
	    else
	        result = map.get( name );
	    
	    return result;
	}
	
	@Override
	public Object get( int index, Scriptable scope ) {
	    // Integer indices are one-based: hash[1] is the first key inserted.
	    return getItem( index );
	}
	
	public void put( String key, Object value ) {
		
		// Putting an existing key replaces its value but keeps its original position.
		if ( ! map.containsKey( key )) {
			
			keys.add( key );
		}
		map.put( key, value );
	}
	
	@Override
	public void put( String key, Scriptable scope, Object value ) {
	    put( key, value );
	}

	public void clear() {
		keys.clear();
		map.clear();
	}
	
	/**
	 * Removes the object mapped to the specified key in the hash
	 * 
	 * @param key String key to be removed
	 */
	public void remove( String key ) {
		
		// Linear scan. Items after the removed key move down one index.
		for ( int ii=0; ii<keys.size(); ++ii ) {
			
			String currentKey = (String)keys.get( ii );
			if ( currentKey.equals( key )) {
				keys.remove( ii );
				map.remove( currentKey );
				break;
			}
		}
	}

	/**
	 * Retrieves the array of ids of all of the items in this hash table 
	 * 
	 * @return Id of all the keys used in this hash table
	 */
	public Object[] getIds() {
		
	    // Returns a copy, so callers cannot change the stored key order.
	    String[] keyKeys = new String[keys.size()];
	    for ( int ii=0; ii<keys.size(); ++ii )
	        keyKeys[ii] = (String)keys.get( ii );
		return keyKeys;
	}
	
	/**
	 * Retrieves the current number of items in the hash table
	 * 
	 * @return Number of items currently contained in the hash table
	 */
	public int getCount() {
		return keys.size();
	}

	/**
	 * Retrieves specified item from the hash
	 * 
	 * @return Object stored against key sequence number, where keys are stored 
	 *         in ascending sequence starting at one
	 */
	public Object getItem( int key ) {
		
	    // Index 0 is logged and yields null. A negative index, or one above getCount(), throws
	    // IndexOutOfBoundsException.
	    if ( key == 0 ) {
	        log.error( "ScriptableHash.getItem() -- index = 0!  Remember that indices start at one." );
	        return null;
	    }
	    
		String objKey = (String)keys.get( key-1 );
		return map.get( objKey );
	}
	
	/**
	 * Retrieves specified item from hash
	 * 
	 * @return Object stored against specified string key
	 */
	public Object getItem( String key ) {
		
		return map.get( key );
	}
	
	public Object jsFunction_item( Integer number ) {
	    
	    // Converts the one-based script index to a list position, e.g. 1 becomes 0. A null number
	    // throws NullPointerException.
	    int keyNumber = number.intValue() - 1;
	    
	    String objKey = (String)keys.get( keyNumber );
        return map.get( objKey );
	}

}
