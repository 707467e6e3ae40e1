/*
 * Wraps a Vector of JobFactoryFileInfo entries behind synchronized methods, so each call locks the
 * wrapper itself. elementAt adds range checking that reports failures as BadParameterException
 * instead of Vector's own exception.
 */
package com.garsaza.transformer;

import java.util.Enumeration;
import java.util.Vector;

class JobFactoryFileInfoVector {

	private Vector m_vector;

	JobFactoryFileInfoVector()
	{
		m_vector = new Vector();
	}

	final synchronized int size()
	{ return m_vector.size(); }

	final synchronized JobFactoryFileInfo elementAt( int index )
		throws BadParameterException
	{
		int max_elements = size();
		if (max_elements == 0)
			throw new
				BadParameterException("ErrorMessages",
				ErrorMessages.m_LIST_EMPTY);
		boolean bad_idx = (index < 0) ||
			(index > max_elements-1 );
		if ( bad_idx )
		{
			// The second message argument is the highest valid index, so index 5 on a 3-element
			// list reports 5 and 2.
			max_elements -= 1;
			String args[] = { index+"", (max_elements)+"" };
			throw new BadParameterException("ErrorMessages",
				ErrorMessages.m_BOUNDS_INDEX_ERROR, args);
		}
		return (JobFactoryFileInfo) m_vector.elementAt(index);
	}


	final synchronized boolean isEmpty()
	{
		if ( size() == 0 )
			return true;
		else
			return false;
	}

	final synchronized Enumeration elements()
	{ return m_vector.elements(); }

	final synchronized void addElement( JobFactoryFileInfo jfi )
	{ m_vector.addElement( jfi ); }
}
