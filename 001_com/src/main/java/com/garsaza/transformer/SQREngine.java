package com.garsaza.transformer;

import com.garsaza.transformer.storage.SQLStatements;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * An SQR engine is a Database paired with an SQRVersion. Both must be set before equalOrLessThan,
 * marshal or print use them.
 */
public class SQREngine	extends Persistent
{
	private Database	m_dbtype;
	private SQRVersion	m_sqr_version; 

	/** 
	* Description for the version of the sqr engine 
	*/
	private String	m_description;
	
	/** Default Constructor.  */
	SQREngine()
	{
	}

	/** Constructor for custom creation */
	SQREngine(Identifier dbtypeId, Database dbtype, 
		SQRVersion sqr_version, String description)
	{
		super(dbtypeId);
		m_dbtype = dbtype;
		m_sqr_version = sqr_version;	
		m_description = description;
	}


	/**
	 * Tests identity of Persistent objects by comparing their
	 * identifiers.
	 */

	public boolean equals(SQREngine other) { return super.equals(other); }

	/** 
		@return true if this SQREngine is equal to or less than the
		given other_engine for engine version comparison purposes.
	*/
	boolean equalOrLessThan( SQREngine other_engine) {
		// Engines on different database types are never equal-or-less; only matching types go on
		// to the version comparison.
		return m_dbtype.equals(other_engine.m_dbtype) &&
			m_sqr_version.equalOrLessThan( other_engine.m_sqr_version);
	}


	public Database getDBType() { return m_dbtype; }
	public void setDBType(Database dbtype) { m_dbtype = dbtype; }

	public SQRVersion getSQRVersion() { return m_sqr_version; }
	public void setSQRVersion(SQRVersion sqr_version) { m_sqr_version = sqr_version; }

	public String getDescription() { return m_description; }
	public void setDescription(String descript) { m_description = descript; }

	
	/**
	 * Marshal class members out to TRCP
	 */
    public void marshal (TRCP tcp) throws Exception 
	{
		super.marshal(tcp);

        // Sent without headers, so the receiver cannot tell the concrete type; unmarshal must read
        // a Database and then an SQRVersion in this order.
        tcp.sendTransferableWithoutHeader( m_dbtype);  
        tcp.sendTransferableWithoutHeader( m_sqr_version);  
        tcp.sendString( m_description);
		 
    }


    /**
     * Unmarshal class members from TRCP
     */
    public void unmarshal( TRCP tcp, File tmpdir) throws Exception 
	{
		super.unmarshal(tcp, tmpdir);
        m_dbtype = (Database)tcp.receiveTransferableWithoutHeader( tmpdir); 
        m_sqr_version = (SQRVersion)tcp.receiveTransferableWithoutHeader( tmpdir); 
        m_description = tcp.receiveString(); 
    }


    /**
	 * lists SQREngine objects
     * @return A vector of SQREngine's
     */
	public static ResultVector list( CommonServices service_area)
		throws TransformerException 
	{
		// Returns an empty vector when the query yields no rows. The connection is obtained here
		// and always returned in finally.
		ResultVector rv = new ResultVector();
		DBConnection connection = null;
		DBPreparedStatement stmt = null;
		ResultSet rset = null;

		try 
		{
			connection = getDBConnection(service_area);
			stmt = connection.createPreparedStatement(
				SQLStatements.m_FETCH_SQR_ENGINE);

			rset = stmt.execute();
			if (rset != null) 
			{
				while (rset.next())
				{
					SQREngine item = new SQREngine();

					// Convert result set
					convertResultSet(service_area, connection, rset, item);
                    rv.addElement(item);
				}
			}
		} 
		catch (SQLException e) 
		{
			handleSQLError(service_area, connection, e, "list");
		}
        finally
        {
			// Close any open cursors 
			DBPreparedStatement.close(rset);
			try { if (stmt != null) stmt.close(); } catch (SQLException se) { }
			returnConnection(connection);
        }

		return rv; 
	}


	/**
	 * Expected columns: 1 engine id, 2 database id, 3 description, 4 SQRVersion class name, 5
	 * database type, 6 config string. Both fetch queries must return this layout.
	 */
	private static void convertResultSet( CommonServices services_area, 
		DBConnection connection, ResultSet rset, SQREngine sqr_tmpl)
		throws TransformerException 
	{ 
		try 
		{
            Identifier dbid = Identifier.createIdentifier( rset.getString(2));
            String dbtype = rset.getString(5);
            String configstring = rset.getString(6);

			// Instantiate a Database for the database type 
			// of this readwriter and the specified SQRVersion
			Database dbref = new Database( dbid, dbtype, configstring);

			// Create the sqr version based solely on the sqr version 
			// class name. populate must be invoked on it to access
			// its settings.
			Class sqr_version_class =
					Class.forName(rset.getString(4));
			// The named class must have an accessible no-argument constructor, or the
			// instantiation errors below are thrown.
			SQRVersion    sqr_version = (SQRVersion) sqr_version_class.newInstance();
        	
        	// Copy into template
			sqr_tmpl.setIdentifier(
				Identifier.createIdentifier(rset.getString(1)));
			sqr_tmpl.setSQRVersion( sqr_version); 
			sqr_tmpl.setDBType(dbref); 
			sqr_tmpl.setDescription(rset.getString(3)); 

		} 
		catch (SQLException se) 
		{
			handleSQLError( services_area, connection, 
				se, "convertResultSet");
		} 
		catch (ClassNotFoundException cnf) 
		{
			throw new TransformerException(
				"ErrorMessages",
				ErrorMessages.m_SQR_ENGINE_CLASS_NOT_FOUND);
		} 
		catch (InstantiationException ie) 
		{
			throw new TransformerException(
				"ErrorMessages",
				ErrorMessages.m_SQR_ENGINE_INSTANTIATE_ERROR);
		} 
		catch (IllegalAccessException iae) 
		{
			throw new TransformerException(
				"ErrorMessages",
				ErrorMessages.m_SQR_ENGINE_INSTANTIATE_ERROR);
		}
	}


	/**
	 * Retrieve the SQR engine settings given the Uuid
	 * @param services The CommonServices object.
	 * @param connection The connection to use.
	 * @param id The identifier of the engine.
	 */
    public void populate( CommonServices services,
		DBConnection connection, Identifier id) 
    	throws TransformerException 
	{
 		// connection must be non-null; it is neither allocated nor returned here. If no row
 		// matches, this object is left unchanged.
 		DBPreparedStatement    stmt = null;
		ResultSet	rset = null;

		try {
			// Prepare retrieve statement
			stmt = connection.createPreparedStatement(
						SQLStatements.m_FETCH_SQR_ENGINE_BY_UUID);
			
			stmt.setIdentifierParameter( 1, id);

			// Execute query 
			rset = stmt.execute();
	
			if (rset != null) 
			{
       			// the rows are unique, so only one row can be found		
				if (rset.next()) 
				{
					// Fills this object in place, including replacing its identifier with the one
					// in the row.
					convertResultSet( services, connection, rset, this);
				}
			}
		}
		catch (SQLException se) 
		{
			// handleSQLError finds the proper exception type and 
			// wraps the SQLException into a TransformerException 
			handleSQLError(services, connection, se, "populate");
		}
		finally {

			DBPreparedStatement.close(rset);

			try {
				if (stmt != null) {
					// Errors while closing the statement are ignored.
					stmt.close();
				}
			}
			catch (SQLException se) { }
		}
    }
    
    
	
	public void print(int tabs) 
	{
		super.print(tabs);
		printLine( tabs, "Engine description:", m_description);

		printTransferable( tabs+1, m_sqr_version, "m_sqr_version:");
		printTransferable( tabs+1, m_dbtype, "m_dbtype");
	}
}
