package com.garsaza.transformer;

import java.io.File;

/**
 * An object which encapsulates the command line string and Transformer
 * required connection parameters for an SQRCommandLineOption which
 * represents the boolean value for a command line option.
 */
public class BooleanCommandLine extends SQRCommandLineOption {

	private boolean m_value;

	/**
	 * The value stays false until setValue is called.
	 */
	BooleanCommandLine()
	{
	}

	BooleanCommandLine(Identifier id, String cmdString, String connectionParameter, boolean value)
	{
		super(id, cmdString, connectionParameter);
		m_value = value;
	}

	/**
	 * Gets this option's command line value.
	 *
	 * @returns This option's command line value
	 */
	public String getValue()
	{
		// Always the text "true" or "false".
		return (new Boolean(m_value)).toString();
	}

	/**
	 * Sets this option's command line value.
	 *
	 * @param value This option's command line value
	 */
	public void setValue(boolean value)
	{
		m_value = value;
	}

	/**
	 * Marshals the state of this object using the TRCP protocol.
	 *
	 * @param trcp The protocol to be used for transmitting this object.
	 * @exception Exception Thrown by the <I>TRCP.send*</I>() methods only.
	 */
	public void marshal(TRCP trcp) throws Exception {
		// The boolean is written after the parent's fields, and unmarshal must read it in the same
		// position.
		super.marshal(trcp);
		trcp.sendboolean(m_value);
	}

	/**
	 * Unmarshals the state of this object using the TRCP protocol
	 * to supply the data required.
	 *
	 * @param trcp The protocol used to transport this object.
	 * @param tmpdir The file used to provide input for the protocol.
	 * @exception Exception Thrown by the <I>TRCP.receive*</I>() methods only.
	 */
	public void unmarshal(TRCP trcp, File tmpdir) throws Exception {
		super.unmarshal(trcp, tmpdir);
	    m_value = trcp.receiveboolean();
	}

	/**
	 * Prints the state of this object to <I>stdout</I>
	 *
	 * @param level The number of levels to indent the output.
	 */
	public void print(int level) {
		super.print(level);
		printObject(level, "Value:", new Boolean(m_value));
	}

}
