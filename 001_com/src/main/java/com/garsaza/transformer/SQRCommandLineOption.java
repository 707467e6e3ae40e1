package com.garsaza.transformer;

import java.io.File;
import java.sql.SQLException;

/**
 * A named command-line option with an optional value and a description. On the wire it is sent as
 * name, value, description.
 */
public class SQRCommandLineOption extends Persistent
{
	/** The name of the option */
	private String	m_name;

	/** The option value */
	private String	m_value;

	/** A description of the option */
	private String	m_description;

	
	/** Default Constructor.  */
	SQRCommandLineOption()
	{
	}

	/** Constructor for use with commandline_options with no value */
	SQRCommandLineOption(Identifier uuid, String name, String description)
	{
		super(uuid);
		m_name = name;
		// A null value marks an option that takes no value.
		m_value = null;	
		m_description = description;
	}

	/** Constructor for use with commandline_options defined with a value */
	SQRCommandLineOption(Identifier uuid, String name, String value,
		String description)
	{
		super(uuid);
		m_name = name;
		m_value = value;	
		m_description = description;
	}

	public String getValue() { return m_value; }
	public String getName() { return m_name; }
	public String getDescription() { return m_description; }
	

	/**
	 * Marshal class members out to TRCP
	 */
	public void marshal(TRCP tcp) throws Exception 
	{
		super.marshal(tcp);

		// The order must match unmarshal; m_value may be null.
		tcp.sendString(m_name);  
		tcp.sendString(m_value);  
		tcp.sendString(m_description);  
	}


	/**
	 * Unmarshal class members from TRCP
	 */
	public void unmarshal( TRCP tcp, File tmpdir) throws Exception 
	{
		super.unmarshal(tcp, tmpdir);
		m_name = tcp.receiveString(); 
		m_value = tcp.receiveString(); 
		m_description = tcp.receiveString(); 
	}
   

	/**
	 * Opens a statement on the connection; no option settings are read.
	 * @param services The CommonServices object.
	 * @param connection The connection to use, or null to allocate one.
	 * @param id The identifier of the option.
	 * @throws TransformerException
	 */
	void populate(CommonServices services, DBConnection connection,
		Identifier id) throws TransformerException 
	{
		// Only a connection obtained here is returned to the pool; a caller-supplied one stays
		// with the caller.
		boolean alloc_connection = false;

		try 
		{
			// Retrieve the connection
			if (connection == null) {
				alloc_connection = true;
				connection = getDBConnection(services);
			}

			connection.createStatement();
		}
		catch (SQLException sql_ex) 
		{
			throw new TransformerException(
				"ErrorMessages",
				ErrorMessages.m_DATABASE_CONNECTION_ERROR,
				new String[] {sql_ex.getMessage()});
		}
		catch (DBConnectionException conn_ex) 
		{
			throw new TransformerException(
				"ErrorMessages",
				ErrorMessages.m_DATABASE_CONNECTION_ERROR,
				new String[] {conn_ex.getMessage()});
		}
		catch (TransformerException te) 
		{
			// Rethrown as a new TransformerException built from the message text alone.
			throw new TransformerException(te.getMessage());
		}
		finally 
		{
			// Return the connection only if it was allocated here.
			if (alloc_connection) 
			{
				try 
				{
					// Errors while returning the connection are ignored so they do not replace an
					// exception already thrown from the try block.
					DBConnectionPool.put(connection);
				}
				catch (DBConnectionException ex) { }
			}
		}
	}

	/**
	 * Storing command line options is not implemented; does nothing.
	 *
	 * @param services CommonServices object
	 * @param connection Connection to use.
	 * @param fetch_type  Identifies which subclass of fetch is 
	 *			used to get the Persistent object.
	 *
	 * @throws TransformerException
	 */
	void store( CommonServices services,
			DBConnection connection, 
			MetaType fetch_type) throws TransformerException
	{
	}

	public void print(int tabs)
	{
		super.print(tabs);

		// The option value is not printed.
		printLine( tabs, "Option name:", m_name);
		printLine( tabs, "Option description:", m_description);
	}
}
