package com.brinera.changemgmt.bqy.dom;

import com.prilenor.one.mgmt.logging.Log;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.mozilla.javascript.FunctionObject;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.Scriptable;

/**
 * "Adapter" for providing a Scriptable version of a StringArray element.
 */
public class ScriptableStringArray implements Scriptable {
	private static final Log log = Log.getLog( ScriptableStringArray.class );

	private StringArray array;
	
	private Map<String, FunctionObject> jsMethods;


	/**
	 * Builds the script-callable function table once for each wrapper, from this class's public
	 * methods.
	 */
	public ScriptableStringArray( StringArray array ) {
		this.array = array;

		this.jsMethods = new HashMap<String, FunctionObject>();

		// every public "js_" method is exposed to scripts under its name without the prefix
		Method[] methods = getClass().getMethods();
		for ( int i=0; i<methods.length; i++ ) {
			Method method = methods[i];
			String methodName = method.getName();
			if ( methodName.startsWith( "js_" ) ) {
				// Strips the three-character prefix, so "js_removeAll" is registered as
				// "removeAll".
				String jsMethodName = methodName.substring( 3 );
				jsMethods.put( jsMethodName, new FunctionObject( jsMethodName, method, this ) );
			}
		}
	}
	
	
	/**
	 * Any script value is stored as the text returned by its toString().
	 */
	public void js_add( Object value ) {
		array.add( value.toString() );
	}
	/**
	 * Scripts pass the index as a boxed Integer. An index at or beyond Count yields null from
	 * StringArray.item.
	 */
	public String js_item( Integer index ) {
		return array.item( index.intValue() );
	}
	public void js_remove( Integer index ) {
		array.remove( index.intValue() );
	}
	public void js_removeAll() {
		array.removeAll();
	}


	public String getClassName() {
		// Gives the simple class name, e.g. "ScriptableStringArray".
		String className = getClass().getName();
		int lastDotIndex = className.lastIndexOf( '.' );
		if ( lastDotIndex >= 0 ) {
			return className.substring( lastDotIndex + 1 );
		} else {
			return className;
		}
	}

	/**
	 * Checks whether an index exists.
	 * 
	 * @param index
	 * @param start
	 */
	public boolean has( int index, Scriptable start ) {
		// Any index below the current Count is reported as present.
		return index < array.length();
	}
	/**
	 * Checks whether an attribute exists.
	 * 
	 * @param name
	 * @param start
	 */
	public boolean has( String name, Scriptable start ) {
		// Every name is reported as present. get(String) then decides whether it resolves or
		// returns NOT_FOUND.
		return true;
	}
	
	/**
	 * Retrieves the value index.
	 * 
	 * @param index
	 * @param start
	 * @return
	 */
	public Object get( int index, Scriptable start ) {
		return array.item( index );
	}
	/**
	 * Retrieves the value for name.
	 * 
	 * @param name
	 * @param start
	 * @return
	 */
	public Object get( String name, Scriptable start ) {
		// "length" and "Count" both give the element count as an Integer, read from the node's
		// Count property.
		if ( name.equals( "length" ) || name.equals( "Count" ) ) {
			return new Integer( array.length() );
		} else if ( name.equals( "V" ) ) {
			// "V" gives a property wrapper over the node itself, not the string values.
			return new ScriptableProperty( array.getNode(), "V" );
		} else if ( name.equals( "Count" ) ) {
			return new ScriptableProperty( array.getNode(), "Count" );
		} else if ( jsMethods.containsKey( name ) ) {
			// Returns the function objects built in the constructor, so each exposed method is
			// reachable by its name without the prefix.
			return jsMethods.get( name );
		} else {
			return Scriptable.NOT_FOUND;
		}
	}

	/**
	 * Sets the value for index.
	 * 
	 * @param index
	 * @param start
	 * @param value
	 */
	public void put( int index, Scriptable start, Object value ) {
		// Writes at or beyond Count are ignored, so assignment never grows the array. Scripts must
		// call add for that.
		if ( index < array.length() ) {
			if ( value instanceof NativeJavaObject ) {
				// Java objects wrapped by Rhino are unwrapped first, so the stored text is the
				// Java value's toString().
				value = ((NativeJavaObject)value).unwrap();
			}
			array.set( index, value.toString() );
		}
	}
	/**
	 * Not implemented (we don't have "sparse" Arrays).
	 * 
	 * @see Scriptable.put(String,Scriptable,Object)
	 */
	public void put(String name, Scriptable start, Object value) {
	}

	/**
	 * Unset the value at indexed location index.
	 * 
	 * @param index
	 */
	public void delete( int index ) {
		array.remove( index );
	}
	/**
	 * Does nothing.
	 * 
	 * @see Scriptable.delete(String)
	 */
	public void delete( String name ) {
	}
	
	/**
	 * Always returns null.
	 * 
	 * @return
	 */
	public Scriptable getPrototype() {
		return null;
	}
	/**
	 * Does nothing, prototype cannot be set.
	 * 
	 * @see Scriptable.setPrototype(Scriptable)
	 */
	public void setPrototype( Scriptable prototype ) {
	}
	
	/**
	 * Always returns null.
	 * 
	 * @return
	 */
	public Scriptable getParentScope() {
		return null;
	}
	/**
	 * Does nothing, parentScope cannot be set.
	 * 
	 * @see Scriptable.setParentScope(Scriptable)
	 */
	public void setParentScope( Scriptable parentScope ) {
	}
	
	/**
	 * Returns an empty array.
	 * 
	 * @see Scriptable.getIds()
	 */
	public Object[] getIds() {
		return new Object[] { };
	}
	
	/**
	 * Returns default value.
	 * 
	 * @see Scriptable.getDefaultValue(Class)
	 */
	public Object getDefaultValue( Class typeHint ) {
		// The type hint is ignored, and scripts converting this object always get the toString()
		// text.
		return toString();
	}

	/**
	 * Tests whether instance equals this.
	 * 
	 * @param instance
	 * @return
	 */
	public boolean hasInstance( Scriptable instance ) {
		return this.equals( instance );
	}
	
	
	public String toString() {
		return "ScriptableStringArray [" + array.getNodeName() + "]";
	}
}
