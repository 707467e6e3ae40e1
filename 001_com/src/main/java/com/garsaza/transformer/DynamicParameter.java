package com.garsaza.transformer;

import java.io.File;
import java.util.Vector;

/**
 * Named stylesheet parameter with an ordered list of string values, carried over TRCP.
 */
public class DynamicParameter extends Transferable
{
    private String m_name;
    private Vector m_values;

    DynamicParameter()
    {
	m_name = null;
	m_values = new Vector();
    }

    /**
     * Construct a new DynamicParameter item with given name and values information.
     * @param name the name of the dynamic parameter used in a stylesheet
     * @param values vector of string values which are substituted for the dynamic parameter in a stylesheet
     */
    DynamicParameter (String name, Vector values)
    {
	m_name = name;
	// The caller's vector is stored by reference, so addElement and removeAllElements here change
	// that same vector.
	m_values = values;
    }

    /**
     * get the name of this configurable parameter
     * @returns name of the dynamic parameter
     */
    public String getName()
    {
	return (m_name);
    }
    void setName (String name)
    {
	m_name = name;
    }

    /**
     * get the number of string values in the dynamic parameter
     * @returns size of the string vector
     */
    public final int size()
    {
	return (m_values.size());
    }

    /**
     * get the string at index i from string values vector
     * @returns string
     */
    public final String elementAt(int i)
    {
	return ((String) m_values.elementAt (i));
    }

    /**
     * remove all string values from vector.
     */
    final void removeAllElements()
    {
	m_values.removeAllElements();
    }

    /**
     * add string value to end of values vector
     */
    final void addElement (String value)
    {
	m_values.addElement (value);
    }

    public void marshal (TRCP trcp) throws Exception
    {
	super.marshal (trcp);

	// Wire order is base fields, name, value count, then each value. unmarshal reads back in
	// exactly this order.
	trcp.sendString (m_name);
	int size = m_values.size();
	trcp.sendSize (new Integer (size));

	String s = null;

	for (int i = 0; i < size; i++)
	    {
		s = (String) m_values.elementAt (i);
		trcp.sendString (s);
	    }
    }

    public void unmarshal (TRCP trcp, File dest) throws Exception
    {
	super.unmarshal (trcp, dest);
	m_name = trcp.receiveString();

	int size = trcp.receiveSize();
	String s = null;

	// Received values are appended. A vector that already holds values keeps them ahead of the new
	// ones.
	for (int i = 0; i < size; i++)
	    {
		s = trcp.receiveString();
		m_values.addElement (s);
	    }
    }

    public void print (int level)
    {
	super.print(level);
	printLine (level+1, "Parameter name:", m_name);
	int size = m_values.size();
	for (int i=0;  i < size;  i++)
	    {
		String value = (String) m_values.elementAt (i);
		// Labels use zero-based positions, e.g. the first value prints as "value 0:".
		String valstr = "value " + i + ":";

		printLine (level+1, valstr, value);
	    }
    }
}
