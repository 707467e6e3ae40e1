package com.brinera.changemgmt.rhino.scriptrunner.engine;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.rhino.js.BqyFunctionObject;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * Superclass to provide the helper methods necessary for exporting functions
 * to the ScriptableObject objects in the ScriptRunner.
 */
public abstract class ScriptableFunctionExportObject extends ScriptableObject {
	
	/**
	 *  Keeps track of whether the object is still being initialized
	 */
	protected boolean hasStarted = false;

	/**
	 *  Maps function names (keys) to the function objects 
	 *  representing them (values)
	 */
	private HashMap jsFunctions;
	
	/**
	 * Prefix for external functions, to allow them to be easily identified in Java
	 */
	protected static final String JS_FUNCTION_PREFIX = "js_";
	
	/**
	 * Logging object for this instance ...
	 */
	protected Log log = Log.getLog( getClass() );

	/**
	 * Create a new instance of this class
	 */
	public ScriptableFunctionExportObject() {

		// create mapping from function name to function object
		jsFunctions = new HashMap();

		// browse through all of the methods defined on descendant classes,
		// exporting those with corresponding Javascript names
		Method[] methods = getClass().getMethods();
		// Keys keep the prefix, e.g. a public method js_Open is stored as "js_Open" and is reached
		// from scripts as "Open". Inherited public methods are included.
		for ( int ii=0; ii<methods.length; ++ii ) {
			
			String name = methods[ii].getName();
			if ( name.startsWith( JS_FUNCTION_PREFIX )) {
				BqyFunctionObject function = new BqyFunctionObject( name, methods[ii], this );
				jsFunctions.put( name, function );
			}
		}
		
		// all fields were properly initialized, so flag it
		hasStarted = true;
	}
	
	
	/**
	 * Provides access to functions of this object, as well as all member properties
	 * stored on the hashtable.
	 * 
	 * @param name Name of the property or function to retrieve
	 * @return Property or function object mapped to the specified key
	 */
	@Override
	public Object get( String name, Scriptable scope ) {
		
		Object result = null;
		
		// add standard JS_ prefix, to see if this is a function on this object
		String  functionName = JS_FUNCTION_PREFIX + name;
		// An exported function hides any stored property with the same name. The name "Class"
		// returns the class name unless a js_Class method exists.
		if ( jsFunctions.containsKey( functionName )) {
			BqyFunctionObject bqyFunction = (BqyFunctionObject)jsFunctions.get( functionName );
			result = bqyFunction;
		}
		else {
			// otherwise let's see if it's a property name
			if ( name.equals( "Class" ))
				result = getClassName();
			else
				result = super.get( name, scope );		
		}
		
		return result;
	}
}
