/*
 * Holds one environment variable as a name and value pair that can be sent over a TRCP link. The
 * public constructor and setName refuse a null name, while the value may be null. marshal writes
 * the name and then the value after the parent state, and unmarshal reads them back in that order.
 */
package com.garsaza.transformer;

import java.io.File;

public
class		EnvironmentVariable	
extends		Transferable	
{

    private   String      m_name;
    private   String      m_value;

    /**
     * This no-argument constructor is package-private and leaves both fields null until the
     * setters or unmarshal fill them.
     */
    EnvironmentVariable()
	{
		super();
	}

    /**
     * Passing a null name throws BadParameterException before any field is set; a null value is
     * accepted.
     */
    public	EnvironmentVariable(String name, String value)
	throws
		BadParameterException
    {
		super();
		if (name == null)
			throw
				new
				BadParameterException("ErrorMessages",
									  ErrorMessages.m_NULL_PARAMETER,
									  new	Object[]{"Environment variable name"});
		m_name = name;
		m_value = value;
    }



	public
	String
	getName()
    {
		return	m_name;
    }



    public	void	setName(String	name)
		throws
			BadParameterException
    {
		if (name == null)
			throw
				new
				BadParameterException("ErrorMessages",
									  ErrorMessages.m_NULL_PARAMETER,
									  new	Object[]{"Environment variable name"});
		m_name = name;
    }



	public
	String
	getValue()
    {
		return	m_value;
    }



    public	void	setValue(String	value)
    {
		m_value = value;
    }



	public
	void
	marshal(TRCP	trcp)
		throws
			Exception
	{
		super.marshal(trcp);
		trcp.sendString(m_name);
		trcp.sendString(m_value);
	}



	public
	void
	unmarshal(TRCP trcp, File	tempdir)
		throws
			Exception
	{
		// The received name is stored without the null check that the constructor and setName
		// apply.
		super.unmarshal(trcp,tempdir);
		m_name = trcp.receiveString();
		m_value= trcp.receiveString();
	}

	public
	void
	print(int	indentLevel)
	{
		super.print(indentLevel);
		printLine(indentLevel, "Environment variable name:", m_name);
		printLine(indentLevel, "Environment variable value:", m_value);
	}
}
