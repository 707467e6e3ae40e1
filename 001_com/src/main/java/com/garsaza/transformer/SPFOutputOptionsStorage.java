/*
 * Maps SPF output option rows in the database to and from SPFOutputOptions objects. The
 * constructor fetches five named prepared operations from the Storage base class, and each public
 * method binds its parameters into one of them before handing it to the base class: super.update
 * for insert, update and delete, and super.get for reads. For reads, this object is passed as the
 * JDBCConstructor, so construct turns the result row into an SPFOutputOptions. Each SQLException
 * is logged and rethrown as a DatabaseException with a fetch, update or delete message key. The
 * seven format flags are stored as integers and converted by intToboolean and booleanToint.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Persistent storage for SPFOutputOptions objects.
 *
 */

public class SPFOutputOptionsStorage extends Storage implements JDBCConstructor {

	/**
	 * Logger handed to every SQL error handler below, together with the method name.
	 */
	private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog (SAConfig.REPOSITORY_SERVICE_PKG + "SPFOutputOptionsStorage");

	private DBConfig              m_db_config;
	private CommonServices        m_cs;

	// column indices for the various fields.
	private static final int m_CONTAINER_UUID             = 1;
	/**
	 * construct reads the result columns by these 1-based positions, so the GetSPFOptions query
	 * must return the uuid, version and burst options first, in that order.
	 */
	private static final int m_VERSION_NUMBER             = 2;
	private static final int m_BURST_OPTIONS              = 3;
	/**
	 * Positions 4 through 10 are the seven format flags, read in the order HTML, PDF, PS, HP, LP,
	 * CSV, BQD; the boolean array in construct follows this order.
	 */
	private static final int m_HTML_FLAG                  = 4;
	private static final int m_PDF_FLAG                   = 5;
	private static final int m_PS_FLAG                    = 6;
	private static final int m_HP_FLAG                    = 7;
	private static final int m_LP_FLAG                    = 8;
	private static final int m_CSV_FLAG                   = 9;
	private static final int m_BQD_FLAG                   = 10;
	
	/**
	 * Fetched once in the constructor and reused by every call; each method binds all of its
	 * parameters again before running the operation.
	 */
	QueryPreparedDBOperation      m_spfOptionGet        = null;
	UpdatePreparedDBOperation     m_spfOptionCreate     = null;
	UpdatePreparedDBOperation     m_spfOptionUpdate     = null;
	UpdatePreparedDBOperation     m_spfOptionDelete     = null;
	UpdatePreparedDBOperation     m_spfOptionDeleteAll  = null;
	

	/** constructor. */

	SPFOutputOptionsStorage ( CommonServices p_cs) 
			throws TransformerException
	{
		// The configuration is cast to DBConfig, so a CommonServices with another kind of
		// configuration fails here with a ClassCastException.
		super (( DBConfig) p_cs.getConfig());
		
		// Initialize the class attributes.
		m_db_config = ( DBConfig) p_cs.getConfig();
		m_cs        = p_cs;

		// Initialize the prepared statements for working with the database.
		m_spfOptionGet       = ( QueryPreparedDBOperation) super.getDBOperation ("transformer.GetSPFOptions");
		// GetSPFOptions is cast to a query operation and the other four to update operations, so
		// each name must map to that kind of operation or the cast throws.
		m_spfOptionCreate    = ( UpdatePreparedDBOperation) super.getDBOperation ("transformer.CreateSPFOptions");
		m_spfOptionUpdate    = ( UpdatePreparedDBOperation) super.getDBOperation ("transformer.UpdateSPFOptions");
		m_spfOptionDelete    = ( UpdatePreparedDBOperation) super.getDBOperation ("transformer.DeleteSPFOptions");
		m_spfOptionDeleteAll = ( UpdatePreparedDBOperation) super.getDBOperation ("transformer.DeleteAllSPFOptions");
	}
	
	
	/**
	 * Implements the JDBCConstructor interface for creating
	 * objects from a JDBC ResultSet.
	 *
	 * @param   p_result_set A JDBC ResultSet.
	 *
	 * @return An SPFOutputOptions.
	 *
	 * @exception TransformerException Upon error.
	 */

	public Object construct (ResultSet p_result_set, DBTransaction p_transaction)
			throws TransformerException {
		try {
			String contentUUID = p_result_set.getString (m_CONTAINER_UUID);
			// The uuid string from column 1 is wrapped as the content identifier.
			Identifier identifier = new Identifier (contentUUID);
			int int_version = p_result_set.getInt (m_VERSION_NUMBER);
			// The stored integer serves as both the version ID and its label, e.g. 3 becomes
			// Version(3, "3").
			Version version =  new Version( int_version, new Integer( int_version).toString());
			String options = p_result_set.getString (m_BURST_OPTIONS);
			// Any nonzero column value reads as true. The array is passed by position to
			// SPFOutputOptions in the order HTML, PDF, PS, HP, LP, CSV, BQD.
			boolean[] format_options = { intToboolean(p_result_set.getInt(m_HTML_FLAG)),
										 intToboolean(p_result_set.getInt(m_PDF_FLAG)),
										 intToboolean(p_result_set.getInt(m_PS_FLAG)),
										 intToboolean(p_result_set.getInt(m_HP_FLAG)),
										 intToboolean(p_result_set.getInt(m_LP_FLAG)),
										 intToboolean(p_result_set.getInt(m_CSV_FLAG)),
										 intToboolean(p_result_set.getInt(m_BQD_FLAG)),
										};
			
			CVersion cv = new CVersion( identifier, version );
			
			// The identifier and version are joined into a CVersion, which together with the burst
			// options string and the flags makes up the returned object.
			return  new SPFOutputOptions( cv, options, format_options);
		} catch (SQLException se ){
			// The error is logged against the transaction's connection, and the caller receives
			// only a DatabaseException with the fetch-error key.
			Persistent.handleSQLError (p_transaction.getDBConnection(), se, "construct", log);
			throw new DatabaseException ("ErrorMessages", ErrorMessages.m_SPF_OUTPUT_OPTIONS_FETCH_ERROR);
		}
	}
	
	/**
	 * Binds the ten columns in table order: identifier string, version ID, command-line options,
	 * then the seven flags written as 0 or 1.
	 */
	public void insertOutputOptions( SPFOutputOptions options, DBTransaction p_transaction ) throws TransformerException {
		CVersion cv = options.getCVersion();
		Identifier identifier = cv.getIdentifier();
		Version version = cv.getVersion();

		try{
			this.m_spfOptionCreate.setString( 1, identifier.toString());
			// Only the integer ID of the version is stored, and construct later rebuilds its label
			// from that number.
			this.m_spfOptionCreate.setInt( 2, version.getID());
			this.m_spfOptionCreate.setString( 3, options.getCmdLineOptions());
			this.m_spfOptionCreate.setInt( 4, booleanToint( options.getHTMLFlag()));
			this.m_spfOptionCreate.setInt( 5, booleanToint( options.getPDFFlag()));
			this.m_spfOptionCreate.setInt( 6, booleanToint( options.getPSFlag()));
			this.m_spfOptionCreate.setInt( 7, booleanToint( options.getHPFlag()));
			this.m_spfOptionCreate.setInt( 8, booleanToint( options.getLPFlag()));
			this.m_spfOptionCreate.setInt( 9, booleanToint( options.getCSVFlag()));
			this.m_spfOptionCreate.setInt( 10, booleanToint( options.getBQDFlag()));
			
			// Runs inside the caller's transaction; committing is not done here.
			super.update( m_spfOptionCreate, p_transaction);
		} catch (SQLException se){
			Persistent.handleSQLError ( p_transaction.getDBConnection(), se, "insertOutputOptions", log );
			throw new DatabaseException( "ErrorMessages", ErrorMessages.m_SPF_OUTPUT_OPTIONS_UPDATE_ERROR);
		}
	}
	

	/**
	 * The binding order differs from insert. The options string and flags take positions 1 to 8,
	 * and the identifier and version ID take 9 and 10, so the order must agree with the
	 * UpdateSPFOptions statement.
	 */
	public void updateOutputOptions( SPFOutputOptions options, DBTransaction p_transaction) throws TransformerException{
		try{
			CVersion cv = options.getCVersion();
			Identifier identifier = cv.getIdentifier();
			Version version = cv.getVersion();
			
			this.m_spfOptionUpdate.setString( 1, options.getCmdLineOptions());
			this.m_spfOptionUpdate.setInt( 2, booleanToint( options.getHTMLFlag()));
			this.m_spfOptionUpdate.setInt( 3, booleanToint( options.getPDFFlag()));
			this.m_spfOptionUpdate.setInt( 4, booleanToint( options.getPSFlag()));
			this.m_spfOptionUpdate.setInt( 5, booleanToint( options.getHPFlag()));
			this.m_spfOptionUpdate.setInt( 6, booleanToint( options.getLPFlag()));
			this.m_spfOptionUpdate.setInt( 7, booleanToint( options.getCSVFlag()));
			this.m_spfOptionUpdate.setInt( 8, booleanToint( options.getBQDFlag()));
			this.m_spfOptionUpdate.setString( 9, identifier.toString());
			this.m_spfOptionUpdate.setInt( 10, version.getID());
			
			// Runs in the caller's transaction, like insertOutputOptions.
			super.update( m_spfOptionUpdate, p_transaction);
		}catch ( SQLException se ){
			Persistent.handleSQLError( p_transaction.getDBConnection(), se, "updateOutputOptions", log );
			throw new DatabaseException( "ErrorMessages", ErrorMessages.m_SPF_OUTPUT_OPTIONS_UPDATE_ERROR);
		}
	}
	
	/**
	 * Retrieve all of the data from the database for the SPF output options.
	 */
	SPFOutputOptions getOutputOptions( String uuid, int versionNumber ) throws TransformerException {
		// Passes null as the transaction to the three-argument form.
		return getOutputOptions( uuid, versionNumber, null );
	}
	

	/**
	 * Retrieve all of the data from the database for the SPF output options, within a database transaction.
	 */
	SPFOutputOptions getOutputOptions( String uuid, int versionNumber, DBTransaction p_transaction ) throws TransformerException {
		try{
			m_spfOptionGet.setString( 1, uuid );
			m_spfOptionGet.setInt( 2, versionNumber );
			// super.get runs the query and calls construct on this object for the row. The value
			// from getResult is cast to SPFOutputOptions.
			return ( SPFOutputOptions) super.get( m_spfOptionGet, this, p_transaction ).getResult();
		} catch ( SQLException se ){
			// Unlike the other methods, this one logs through the base class's logSQLError and
			// passes the transaction itself, which is null when the two-argument form is used.
			logSQLError( p_transaction, se, "getOutputOptions", log );
			throw new DatabaseException( "ErrorMessages", ErrorMessages.m_SPF_OUTPUT_OPTIONS_FETCH_ERROR );
		}
	}
	
	
	/**
	 * Delete the SPF output options for a given identifier with a certain version.
	 * @param identifier The identifier of the content whose options are deleted.
	 * @param version    The version of the content object to delete.
	 */
	public void deleteOutputOptions( Identifier identifier, int version, DBTransaction p_transaction) throws TransformerException {
		try {
			// Binds the identifier string and the version number, so a single version's options
			// are targeted.
			m_spfOptionDelete.setString( 1, identifier.toString());
			m_spfOptionDelete.setInt( 2, version );
			super.update( m_spfOptionDelete, p_transaction );
		} catch ( SQLException se ) {
			Persistent.handleSQLError( p_transaction.getDBConnection(), se, "deleteOutputOptions", log );
			throw new DatabaseException( "ErrorMessages", ErrorMessages.m_SPF_OUTPUT_OPTIONS_DELETE_ERROR );
		}
	}
	
	
	/**
	 * Delete all SPF Output Options for a given identifier.
	 */
	public void deleteAllOptions( Identifier identifier, DBTransaction p_transaction) throws TransformerException {
		try {
			// Only the identifier is bound; this statement takes no version parameter.
			m_spfOptionDeleteAll.setString( 1, identifier.toString());
			super.update( m_spfOptionDeleteAll, p_transaction);
		}
		catch ( SQLException se ) {
			Persistent.handleSQLError( p_transaction.getDBConnection(), se, "deleteAllOptions", log);
			throw new DatabaseException( "ErrorMessages", ErrorMessages.m_SPF_OUTPUT_OPTIONS_DELETE_ERROR );
		}
	}
	
		
	/**
	 * Every nonzero value, negative values included, maps to true; e.g. 2 gives true and 0 gives
	 * false.
	 */
	private boolean intToboolean( int flag ) {
            if ( flag == 0)
                return false;
            else
                return true;
        }
        
	/**
	 * Writes only 0 or 1, so a column holding 2 is read as true and written back as 1.
	 */
	private int booleanToint( boolean flag ){
            if ( flag )
                return 1;
            else
                return 0;
        }
}
