/*
 * Maps interface classes to concrete Model classes, both given as fully qualified names. It
 * creates a Model for a business object by finding the first mapped type among the object's class
 * and the interfaces it implements. All class loading happens in the constructor; getModel then
 * creates a new model on each successful lookup.
 */
package com.prilenor.one.common.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.Model;
import com.prilenor.one.common.ModelFactory;
import com.prilenor.one.services.BusinessObject;

import java.util.Enumeration;
import java.util.Hashtable;

public class ModelFactoryImpl implements ModelFactory
{
	protected Hashtable m_classMap; // Maps (class of interface => concrete model class)

	public int size ()
	{
		return m_classMap.size();
	}

	public Enumeration models ()
	{
		return m_classMap.elements();
	}

	public Enumeration interfaces ()
	{
		return m_classMap.keys();
	}

	/* Protected constructor
	 */
	protected ModelFactoryImpl ( String[][] map ) throws BaseException
	{
		try
		{
			m_classMap = new Hashtable( map.length );
			for ( int i=0; i<map.length; i++ )
			{
				// Each row is {interface name, model class name}. A later row with the same
				// interface replaces an earlier one, and any failure while loading becomes a
				// BaseException.
				m_classMap.put( Class.forName(map[i][0]), Class.forName(map[i][1]) );
			}
		}
		catch ( Throwable x )
		{
			throw new BaseException( x.getClass().getName() + ": " + x.getMessage() );
		}
	}

	public Model getModel ( BusinessObject object ) throws BaseException
	{
		if ( object == null ) throw new InvalidArgumentException( "object cannot be null" );
		return getModel( object.getClass() );
	}

	public Model getModel ( Class clazz ) throws BaseException
	{
		if ( clazz == null ) throw new InvalidArgumentException( "class cannot be null" );
		return getPrimaryInterface( new Class[]{ clazz } );
	}

	/* Protected methods
	 */
	protected Model getPrimaryInterface ( Class[] classes ) throws BaseException
	{
		// The search is depth-first: each class is looked up, then its directly declared
		// interfaces are searched before moving on. For class C implementing I1, which extends a
		// mapped I2, the search goes C, I1, I2 and returns I2's model. Superclasses are not
		// searched, and null means no match.
		for ( int i=0; i<classes.length; i++ )
		{
			Class clazz = (Class)m_classMap.get( classes[i] );
			if ( clazz != null )
			{
				try
				{
					// Calls the first entry from getConstructors with no arguments. A constructor
					// needing arguments, or a class with no public constructor, makes this fail,
					// and the failure is reported as a BaseException.
					return (Model)clazz.getConstructors()[0].newInstance();
				}
				catch ( Throwable x )
				{
					throw new BaseException( x.getClass().getName() + ": " + x.getMessage() );
				}
			}
			Model model = getPrimaryInterface( classes[i].getInterfaces() );
			if ( model != null ) return model;
		}
		return null;
	}

	/* Test cases
	 */
	public static void main ( String[] args ) throws BaseException
	{
		// Loads a single mapping and fails with a BaseException when either class cannot be found.
		new ModelFactoryImpl(
			new String[][]
			{
				{ "com.prilenor.one.services.fram.MyFram", "com.prilenor.one.services.fram.model.MyFram" }
			});
	}
}
