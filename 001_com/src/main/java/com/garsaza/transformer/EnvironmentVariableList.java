/*
 * Keeps an ordered list of EnvironmentVariable objects in a Vector, with index-checked access and
 * removal. It is transferred over TRCP as a single vector after the parent state. The add method
 * accepts only EnvironmentVariable. unmarshal, however, replaces the whole vector with what
 * receiveVector returns, and elementAt casts each entry back to EnvironmentVariable.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

public
class		EnvironmentVariableList
extends		Transferable
{

    private Vector						m_vector;

    public	EnvironmentVariableList()
    {
		m_vector = new	Vector();
    }



    public	void
    addElement(EnvironmentVariable	envvar)
    {
		m_vector.addElement(envvar);
    }



	public
	EnvironmentVariable
	elementAt(int	index)
		throws
			BadParameterException
    {
		// An empty list throws LIST_EMPTY rather than an index error. Otherwise the index must lie
		// in 0..size-1. For size 3 and index 3, it reports index 3 against the maximum of 2.
		int size=size();
		if (size == 0)
			throw
				new
				BadParameterException("ErrorMessages",
									  ErrorMessages.m_LIST_EMPTY);
		if (index < 0 | index > size-1)
			throw
				new
				BadParameterException("ErrorMessages",
									  ErrorMessages.m_INDEX_OUT_OF_BOUNDS,
									  new	Object[]
									  {"EnvironmentVariableList",
									   "elementAt",
									   index+"",
									   (size-1)+""});
		return((EnvironmentVariable)m_vector.elementAt(index));
    }



    public	void
    removeElement(EnvironmentVariable	env_var)
    {
		// Removes the first matching entry and does nothing if there is none.
		m_vector.removeElement(env_var);
    }



	public
	void
	removeElementAt(int	index)
		throws
			BadParameterException
    {
		int size=size();
		if (size == 0)
			throw
				new
				BadParameterException("ErrorMessages",
									  ErrorMessages.m_LIST_EMPTY);
		// Uses the same checks as elementAt. After removal, later entries move down one index.
		if (index < 0 | index > size-1)
			throw
				new
				BadParameterException("ErrorMessages",
									  ErrorMessages.m_INDEX_OUT_OF_BOUNDS,
									  new	Object[]
									  {"EnvironmentVariableList",
									   "removeElementAt",
									   index+"",
									   (size-1)+""});
		m_vector.removeElementAt(index);
    }



	public
	boolean
	isEmpty()
	{
		return	(m_vector.isEmpty());
	}


    public	void	removeAllElements()
    {
		m_vector.removeAllElements();
    }



    public	int	size()
    {
		return(m_vector.size());
    }



	public
	Enumeration
	elements()
	{
		// The Enumeration reads the live vector, so changes made to the list while enumerating
		// show through.
		return(m_vector.elements());
	}

	public
	void
	marshal(TRCP	trcp)
		throws
			Exception
	{
		super.marshal(trcp);
		trcp.sendVector(m_vector);
	}



	public
	void
	unmarshal(TRCP trcp, File	tempdir)
		throws
			Exception
	{
		super.unmarshal(trcp, tempdir);
		// The whole vector is replaced, so any entries held before unmarshal are discarded.
		m_vector = trcp.receiveVector(tempdir);
	}

	public
	void
	print(int	indentLevel)
	{
		super.print(indentLevel);
		// The entries print one level deeper than the parent's fields.
		printVector(indentLevel+1,
					m_vector,
					"m_vector");
	}

}
