/*
 * Command-line option that holds one string value in addition to the fields the base option holds.
 */
package com.garsaza.transformer;

import java.io.File;

public class SingleValueCommandLine extends SQRCommandLineOption
{

	private String m_value;

	SingleValueCommandLine()
						{
	}

	SingleValueCommandLine(Identifier key, String commandline, String desc, String v)
						{
		super(key, commandline, desc);
		m_value = v;
	}

	public String getValue()
						{
		return m_value;
	}

	public void setValue(String s)
						{
		m_value = s;
	}

	/**
	 * The value is sent after the base fields, and unmarshal reads it back in the same order.
	 */
	public void marshal(TRCP s) throws Exception
						{
		super.marshal(s);
		s.sendString(m_value);
	}

	public void unmarshal(TRCP s, File tempdir) throws Exception
						{
		super.unmarshal(s, tempdir);
		m_value = s.receiveString();
	}

}
