package com.garsaza.transformer;

import com.prilenor.one.mgmt.logging.Log;
import com.garsaza.transformer.storage.SQLStatements;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

/**
 *<p>
 * This class implements the Persistent wrapper for a meta type. Metatypes
 * are used to describe the various object types that are contained
 * within compounds.
 *</p>
 *<p>
 * This class implements its own private cache.
 *</p>
 */

public final class MetaType extends Persistent
{
	//
	// The log
	// 

	private static Log log = Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG + "MetaType");
	
	
	//
	// Member Variables
	//
	
	/** Active flag */
	private boolean m_active;

 
	/** Directory */
	private String m_directory;

	/** Name of the meta type */
	private String m_name;

	/** Description of the meta type */
	private String m_desc;

	/** Icon */
	private Identifier m_icon;

	/** Indicates whether this meta type is built in or not. */
	private boolean m_built_in;

	/** Indicates whether DataContainer can be inlined in a container or not */
	private boolean m_inlinable;

	/** Indicates whether SQRCE is able to index the container attached to this metatype. */
	private boolean m_isIndexable;
	
	/** File extensions of this meta type */
	private String[] m_ext;

	//
	// The meta type cache
	//

	/** Hashtable used to cache all instances of this class based on Identifier */
	private static Hashtable m_metatype_cache;

	/** Hashtable used to cache all instances of this class based on name */
	private static Hashtable m_metatype_cache2;

	//
	// Meta type names
	//

	public static final String m_SQRProgram = "application/x-SQR";
	/**
	 * Each value is compared with getName() by exact, case-sensitive equals, and delete loads
	 * m_Unknown by name. Each value must therefore match the stored metatype name character for
	 * character.
	 */
	public static final String m_IncludeFile = "text/includefile";
	public static final String m_BinaryDataFile = "binary/datafile";
	public static final String m_IniFile = "text/inifile";
	public static final String m_LogFile = "text/logfile";
	/**
	 * The folder metatype is stored under the name "Category", and isFolder(MetaType) tests for
	 * that name.
	 */
	public static final String m_Folder = "Category";
	public static final String m_Channel = "Channel";
	public static final String m_SQRProgramOutput = "SQRProgramOutput";
	public static final String m_PostScript = "application/postscript";
	public static final String m_HTML = "text/html";
	public static final String m_Listing = "text/listing";
	public static final String m_SPF = "application/sqr_viewer";
	public static final String m_HTMLFrame = "text/html-frame";
	public static final String m_HTMLLayout = "text/html-layout";
	public static final String m_GIF = "image/gif";
	public static final String m_HP = "application/line_printer";
	public static final String m_Integer = "Integer";
	public static final String m_String = "String";
	public static final String m_Float = "Float";
	public static final String m_DataContainer = "DataContainer";
	public static final String m_OutputCollection = "OutputCollection";
	public static final String m_ProgramCollection = "ProgramCollection";
	public static final String m_BrioQueryOutputCollection = "BrioQueryOutputCollection";
	public static final String m_BrioQueryJob = "BrioQueryJob";
	public static final String m_BrioQueryProgram = "BrioQueryProgram";
	public static final String m_SPFFileCollection = "SPFFileCollection";
	public static final String m_SPFFileOutputCollection = "SPFFileOutputCollection";
	public static final String m_PlainText = "text/plain";
	public static final String m_CSV = "application/csv";
	public static final String m_PDF = "application/pdf";
	public static final String m_MSWord = "application/msword";
	public static final String m_MSExcel = "application/vnd.ms-excel";
	public static final String m_MSPowerPoint = "application/vnd.ms-powerpoint";
	public static final String m_MSProject = "application/msproject";
	public static final String m_Lotus123 = "application/vnd.lotus-1-2-3";
	public static final String m_JPEG = "image/jpeg";
	public static final String m_Bitmap = "image/bmp";
	public static final String m_EPS = "image/eps";
	public static final String m_RTF = "application/rtf";
	public static final String m_Brio = "application/x-brioquery";
	public static final String m_BrioData = "application/x-brioquerydata";
	public static final String m_StandardError = "StandardError";
	public static final String m_StandardOutput = "StandardOutput";
	public static final String m_Unknown = "unknown";
	public static final String m_Zip = "application/x-zip-compressed";
	public static final String m_XML = "text/xml";
	public static final String m_SPFSecurityFile = "SPFSecurityFile";
	public static final String m_WML = "text/vnd.wap.wml";
	public static final String m_SmartPage = "Portal.Page";
	public static final String m_OCEFile = "OCEFile";
	public static final String m_ImpactReportApplet = "text/bp-impactrptwrap";
	public static final String m_ImpactChartApplet = "text/bp-impactchartwrap";
	public static final String m_ImpactStatusApplet = "text/bp-impactstatwrap";
	public static final String m_PowerGARSAZA = "application/powersqribe";
	public static final String m_JavaScript = "application/x-javascript";
	public static final String m_LotusFreelance = "application/vnd.lotus-freelance";
	public static final String m_LotusWordPro = "application/vnd.lotus-wordpro";
	public static final String m_Visio = "Visio file";
	public static final String m_BrioQueryXML = "text/bqxml";
	public static final String m_PNGImage = "image/png";
	/**
	 * Differs from m_LogFile; isLog and isLogFile test one each. The search-exclusion list below
	 * repeats many of these names as literals, so renaming a constant does not update it.
	 */
	public static final String m_GenericLogFile = "text/log";

	/** Meta types that are excluded from searches */
	public static final String[] METATYPES_TO_EXCLUDE_FROM_SEARCH = {"application/x-SQR", "text/includefile",
			"text/inifile", "binary/datafile", "Category", "Channel", "DataContainer", "Integer", "Float", "String",
			"ProgramCollection", "OutputCollection", "BrioQueryJob", "BrioQueryProgram", "BrioQueryOutputCollection",
			"SPFFileOutputCollection", "SQRProgramOutput", "StandardError", "StandardOutput", "text/html-frame",
			"text/html-layout", "text/logfile", "SPFSecurityFile", "Portal.Page", "unknown"};

	/** Meta type name suffixes that are excluded from searches */
	public static final String[] METATYPE_SUFFIXES_TO_EXCLUDE_FROM_SEARCH = {"Program", "Job", "Job Output"};

	//
	// Static constructor 
	//

	/**
	 *<p>
	 * Static constructor implemented to ensure that the cache is built.
	 *</p>
	 */

	static
	{
		// Static initializers run in textual order, so both cache tables exist before m_meta_type
		// is built below and before any static get can run. The cache fields have no initializers
		// of their own, so nothing later resets them to null.
		invalidateCache();
	}
	
	/**
	 * Instance with no identifier, used only so the static lookups can call the inherited
	 * getDBConnection. It is never cached.
	 */
	private static MetaType m_meta_type = null;
	
	static
	{
		m_meta_type = new MetaType();
	}

	//
	// Constructors
	//

	/**
	 *<p>
	 * Default constructor.
	 *</p>
	 */
	
	MetaType()
	{
		
	}

	/**
	 *<p>
	 * Constructor implemented to initialize the various object attributes.
	 *</p>
	 *
	 * @param identifier The identifier of this object.
	 * @param name the name of the metaType
	 * @param desc The description for this type
	 * @param built_in Indicates whether this metatype is built in or not.
	 * @param directory The directory for this metatype
	 * @param icon Icon to use to represent this metatype
	 */
	
	MetaType(Identifier identifier, String name, String desc, boolean built_in,
			 String directory, Identifier icon)
	{
		// m_active stays false and m_ext null until setActiveFlag and setExtensions are called.
		// convertResultSet sets both from the database. fetch sets the active flag always but sets
		// extensions only when rows exist.
		super(identifier);
		
		// Initialize our attributes
		
		m_name = name;
		m_desc = desc;
		m_built_in = built_in;
		m_directory = directory;
		m_icon = icon;
		m_inlinable = false; //default is false
		m_isIndexable = false;
	}

	/**
	 *<p>
	 * Constructor implemented to initialize the various object attributes.
	 *</p>
	 *
	 * @param identifier The identifier of this object.
	 * @param name the name of the metaType
	 * @param desc The description for this type
	 * @param built_in Indicates whether this metatype is built in or not.
	 * @param directory The directory for this metatype
	 * @param icon Icon to use to represent this metatype
	 * @param inlinable Indicates whether DataContainers can be inlined when objects of this type are bound to a container.
	 */
	
	MetaType(Identifier identifier, String name, String desc, boolean built_in,
			 String directory, Identifier icon, boolean inlinable)
	{
		super(identifier);

		// Initialize our attributes
		
		m_name = name;
		m_desc = desc;
		m_built_in = built_in;
		m_directory = directory;
		m_icon = icon;
		m_inlinable = inlinable;
		m_isIndexable = false;//default is false
	}

	/**
	 *<p>
	 * Method implemented to cache an instance of this object within our private
	 * cache, by identifier and by name.
	 *</p>
	 *
	 * @param meta_type MetaType to cache.
	 */
	
	private static void cache(MetaType meta_type)
	{
		// Cache the meta type using the Identifier and the name as the keys
		
		m_metatype_cache.put(meta_type.getIdentifier().toString(), meta_type);
		// Both tables hold the same instance, so a later get by identifier or by name returns this
		// very object. Setters called on it change what every later lookup sees until
		// invalidateCache runs. Hashtable refuses null keys, so a row with a null name throws
		// NullPointerException here, after the identifier entry is already stored. A second
		// metatype with the same name replaces the first in the name table only.
		m_metatype_cache2.put(meta_type.getName(), meta_type);
	}

	/**
	 *<p>
	 * Method used to check whether a metatype is indexable. Always
	 * returns false.
	 *</p>
	 *
	 * @param services CommonServices instance.
	 * @param db_connection DBConnection object being used.
	 * @param name Name of the metatype.
	 * @return Always false.
	 * @exception TransformerException
	 */
	public static boolean findIfIndexable(CommonServices services, DBConnection db_connection, String name) throws TransformerException {
		// None of the arguments is read, and nothing is thrown. The stored indexable flag of a
		// loaded metatype comes from isIndexable().
		return false;
	}
	
	/**
	 *<p>
	 * Method implemented to fetch a MetaType given its identifier. The
	 * cache is checked first. Otherwise the meta type is loaded from the
	 * database if we are the repository agent or the name server, or
	 * requested remotely if we are not.
	 *</p>
	 *
	 * @param services CommonServices instance.
	 * @param db_conn DBConnection to be used, or null.
	 * @param identifier Identifier of the meta type
	 * @exception TransformerException
	 */
	
	static MetaType get(CommonServices services, DBConnection db_conn, Identifier identifier)
		throws TransformerException
	{
		// Validate the input
		
		if (identifier == null)
			throw new BadParameterException("ErrorMessages",
											ErrorMessages.m_INVALID_NULL_PARAMETER);

		// Fetch the metatype from the cache
					
		MetaType meta_type = getFromCache(identifier);
		
		// A cache hit returns before the process role is checked and without touching db_conn.
		if (meta_type != null)
			return meta_type;
	
		// Execute the get remote or local
		
		try
		{
			// Check if we are the repository agent and if not then execute
			// the remote get otherwise execute the local get.
	
			if (services.isRepositoryAgent() == false &&
				services.isNameServer() == false)
				meta_type = getRemote(services, identifier);
			else
				meta_type = getLocal(services, db_conn, identifier);
		}
		catch (ClassNotFoundException ex)
		{
			// Only the message is carried over; the original exception and its stack trace are not
			// attached.
			throw new TransformerException(ex.getMessage());
		}
		
		return meta_type;
	}

	/**
	 *<p>
	 * Method used to fetch a MetaType from the
	 * database given a name.
	 *</p>
	 *
	 * @param services CommonServices instance.
	 * @param db_conn DBConnection to be used.
	 * @param name name for the meta type.
	 * @return MetaType Instance of the meta type retrieved from the database.
	 * @exception TransformerException
	 */
	
	static MetaType get(CommonServices services, DBConnection db_conn, String name)
		throws TransformerException
	{
		// Validate the input parameters
		
		if (name == null)
			throw new BadParameterException("ErrorMessages",
											ErrorMessages.m_INVALID_NULL_PARAMETER);

		// Check the cache
		
		MetaType meta_type = getFromCache(name);

		if (meta_type != null)
			return meta_type;

		// We need to make our own db connection if none was passed in
		
		boolean local_connection = false;
		
		// Unlike the identifier lookup, a name lookup always reads the database on a cache miss,
		// whatever the process role.
		try
		{
			// Check if the connection is null and make our own connection if so
			
			if (db_conn == null)
			{
				// A connection is borrowed from the pool only when the caller passed none.
				// local_connection makes the finally block return only this borrowed connection
				// and leave a caller's connection open.
				db_conn = m_meta_type.getDBConnection(services);
				local_connection = true;
			}
			
			// Create the GET_METATYPE_BY_NAME command

			DBPreparedStatement ps =
			   	db_conn.createPreparedStatement(SQLStatements.m_GET_METATYPE_BY_NAME);
			
			// Only the first matching row is used. No row at all raises
			// ContainerNotFoundException, while the identifier path raises a plain
			// TransformerException.
			ps.setStringParameter(1, name);

			// Execute the statement
			
			ResultSet rs = ps.execute();

			// Check if we have at least one result
			
			if (rs != null && rs.next()) 
			{ 
				// Create the meta type from the SQL result
				
				meta_type = convertResultSet(services, db_conn, rs, null); 
				// No identifier is passed, so the row's own UUID is read from column 1. Caching
				// under both keys lets a later get by identifier hit as well. The extension query
				// inside convertResultSet runs before the finally block hands a borrowed
				// connection back.
				cache(meta_type);
			}
			else
				throw new ContainerNotFoundException("ErrorMessages",
													 ErrorMessages.m_ERROR_LOADING_META_TYPE, new String[]{});
		}
		catch (SQLException ex)
		{
			// If handleSQLError returns instead of throwing, meta_type is still null and null is
			// returned.
			handleSQLError(db_conn, ex, "get", log);
		}
		finally
		{
			// Close the connection if it is a local connection
			
			if (local_connection)
				DBConnectionPool.put(db_conn);
		}

		return meta_type;
	}
		
	/**
	 *<p>
	 * Method implemented to fetch a MetaType given its identifier,
	 * first checking our local cache of meta types to see if we
	 * already have a local copy.
	 *</p>
	 *
	 * @param services CommonServices object.
	 * @param identifier Identifier of the meta type
	 * @exception TransformerException
	 */
	
	static MetaType get(CommonServices services, Identifier identifier)
		throws TransformerException
	{
		// Passes no connection, so a cache miss on a repository agent or name server borrows and
		// returns its own pooled connection.
		return get(services, null, identifier);
	}
	
	/**
	 *<p>
	 * Method used to fetch a MetaType from the
	 * database given a name.
	 *</p>
	 *
	 * @param services CommonServices object.
	 * @param name name for the meta type.
	 * @return MetaType Instance of the object retrieved from the database.
	 * @exception TransformerException
	 */
	
	public static MetaType get(CommonServices services, String name)
		throws TransformerException
	{
		// Passes no connection, so a cache miss always borrows and returns its own pooled
		// connection.
		return get(services, null, name);
	}

	/**
	 *<p>
	 * Method implemented to return a ResultVector of MetaTypes that
	 * satisfy a GetMetaTypeListByContainerType task.
	 *</p>
	 *
	 * @param services CommonServices instance.
	 * @param db_connection DBConnection instance.
	 * @param container_type ContainerType instance.
	 * @return ResultVector Containing the MetaType objects matching the
	 * container type specified.
	 * @exception TransformerException
	 */

	public static ResultVector getMetaTypeListByContainerType(CommonServices services,
		 													  DBConnection db_connection,
					 										  ContainerType container_type)
		throws TransformerException
	{
		// Create the result vector
		
		ResultVector result_vector = null;
		
		// All identifiers are read and the cursor is closed before any get call. The
		// per-identifier lookups may run their own statements on db_connection, and this order
		// keeps them from interleaving with this result set.
		try
		{
			// Create the SQL command
			
			DBPreparedStatement ps = db_connection.createPreparedStatement(SQLStatements.m_FETCH_METATYPE_BY_CONTAINER_TYPE);

			// Set the container type class name
			
			ps.setStringParameter(1, container_type.getClassname());
			
			// Execute the statement
			
			ResultSet rs = ps.execute();

			// Process the results into an array of identifiers
			
			ArrayList meta_type_array_list = new ArrayList();
			
			while (rs.next())
				meta_type_array_list.add(Identifier.createIdentifier(rs.getString(1)));

			DBPreparedStatement.close(rs);

			ps.close();

			// Create the result vector and add all of the meta types retreived
			// to it.

			result_vector = new ResultVector();
			
			// Convert each identifier into a metatype
			
			for (int i = 0; i < meta_type_array_list.size(); i++)
				result_vector.addElement(get(services, db_connection, (Identifier) meta_type_array_list.get(i)));
		}
		catch (SQLException ex)
		{
			handleSQLError(db_connection, ex, "getMetaTypeListByContainerType", log);
		}

		// Empty when no metatype matches. Null only if handleSQLError returns after a failure,
		// because the vector is created after the query.
		return result_vector;
	}
	
	/**
	 * <p>
	 * Fetch accessor for MetaType description
	 * </p>
	 * 
	 * @return String Description of the meta type
	 */
	public String getDescription()
	{
		return m_desc;
	}
	
	/**
	 * <p>
	 * Fetch accessor for MetaType directory
	 * </p>
	 * 
	 * @return String Directory of the meta type.
	 */
	public String getDirectory()
	{
		return m_directory;
	}
	
	/**
	 *<p>
	 * Method implemented to return an instance of this class from
	 * the class cache.
	 *</p>
	 *
	 * @param identifier Identifier of the object that we want to fetch from the cache.
	 * @return MetaType MetaType object matching the specified identifier, otherwise null.
	 */
	
	private static MetaType getFromCache(Identifier identifier)
	{
		// Fetch the object from the cache using the Identifier as the key value
		
		return (MetaType) m_metatype_cache.get(identifier.toString());
	}

	/**
	 *<p>
	 * Method implemented to return an instance of this class from
	 * the class cache.
	 *</p>
	 *
	 * @param name Name of the object that we want to fetch from the cache.
	 * @return MetaType MetaType object matching the specified name, otherwise null.
	 */
	
	private static MetaType getFromCache(String name)
	{
		// Fetch the object from the cache
		
		return (MetaType) m_metatype_cache2.get(name);
	}

	/**
	 * <p>
	 * Fetch accessor for MetaType icon
	 * </p>
	 * 
	 * @return Identifier Icon used to represent this object.
	 */
	public Identifier getIcon()
	{
		return m_icon;
	}
	
	/**
	 *<p>
	 * Method implemented to return whether the actual data container can be inlined or not.
	 *</p>
	 *
	 * @return boolean True if the Data Container can be inlined, otherwise false.
	 */
	
	public boolean getInlined()
	{
		return m_inlinable;
	}

	/**
	 * <p>
	 * Method implemented to load a MetaType from the database
	 * and cache it.
	 * </p>
	 * 
	 * @param services CommonServices object.
	 * @param db_connection JDBC connection to use when interacting database, or null.
	 * @param identifier Identifier of the object.
	 * @throws TransformerException if an error occurs
	 */

	private static MetaType getLocal(	CommonServices services,
										DBConnection db_connection,
		  								Identifier identifier)
		throws TransformerException
	{
		boolean local_connection = false;
		MetaType meta_type = null;

		try
		{
			if (db_connection == null)
			{
				// Same borrowing rule as the name lookup: only a connection taken here is returned
				// to the pool in the finally block.
				db_connection = m_meta_type.getDBConnection(services);
				local_connection = true;
			}

			DBPreparedStatement ps =
				db_connection.createPreparedStatement(SQLStatements.m_GET_METATYPE);

			ps.setIdentifierParameter(1, identifier);

			ResultSet rs = ps.execute();

			// No matching row raises TransformerException with m_ERROR_LOADING_META_TYPE.
			if (rs != null && rs.next())
			{
				// Convert the result set into a meta type
				
				meta_type = convertResultSet(services, db_connection, rs, identifier);

				// Cache the object
				
				cache(meta_type);
			}
			else
				throw new TransformerException("ErrorMessages",
											   ErrorMessages.m_ERROR_LOADING_META_TYPE);
		}
		catch (SQLException ex)
		{
			handleSQLError(db_connection, ex, "getLocal", log);
		}
		finally
		{
			if (local_connection)
				DBConnectionPool.put(db_connection);
		}

		return meta_type;
	}

	/**
	 *<p>
	 * Method implemented to convert a JDBC metatype result object into
	 * a MetaType object.
	 *</p>
	 *
	 * @param services CommonServices object.
	 * @param db_connection JDBC connection to use when interacting database.
	 * @param rs Result set positioned on a meta type record.
	 * @param identifier The unique indentifier to be given to the new MetaType object, or null to read it from the result set.
	 * @return MetaType The newly created MetaType object.
	 * @throws TransformerException if an error occurs.
	 */
	private static MetaType convertResultSet(CommonServices services, DBConnection db_connection, ResultSet rs, Identifier identifier)
		throws SQLException, TransformerException
	{
		// Column layout shared with fetch and with the insert parameters: 1 UUID, 2 name, 3
		// description, 4 built-in, 5 directory, 6 icon UUID, 7 inlinable, 8 indexable, 9 active. A
		// passed identifier is used as is, and column 1 is then not read.
		if (identifier == null)
			identifier = Identifier.createIdentifier(rs.getString(1));
		
		MetaType meta_type = new MetaType(identifier,
				rs.getString(2), // name
				rs.getString(3), // description 
				intToboolean(rs.getInt(4)), // built in
				rs.getString(5), // directory
				Identifier.createIdentifier(rs.getString(6)), //icon
				intToboolean(rs.getInt(7))); // inlinable
		
		// The constructors always set indexable to false and leave active false, so both stored
		// flags are applied afterwards.
		meta_type.setIndexable(intToboolean(rs.getInt(8))); // Indexable
		meta_type.setActiveFlag(intToboolean(rs.getInt(9))); // Active

		// Create the array of String extensions
		
		String[] meta_type_extension_array = getMetaTypeExtensions(services, db_connection, identifier);

		// Set the extensions
		
		meta_type.setExtensions(meta_type_extension_array);
		
		return meta_type;
	}

	/**
	 * <p>
	 * Fetch accessor for MetaType name
	 * </p>
	 * 
	 * @return String Name of the MetaType object instance.
	 */

	public String getName()
	{
		return m_name;
	}

	/**
	 *<p>
	 * Method meant to fetch an instance of this class from a remote
	 * GARSAZA agent. Not implemented; always throws.
	 *</p>
	 *
	 * @param services CommonServices object.
	 * @param identifier Identifier of the object that we want to fetch.
	 * @throws TransformerException always
	 */
	
	private static MetaType getRemote(CommonServices services, Identifier identifier)
		throws TransformerException
	{
		try
		{
			// Always throws. The catch only prints the stack trace and then rethrows the same
			// exception unchanged.
			throw new TransformerException("ErrorMessages",
										   ErrorMessages.m_METHOD_NOT_IMPLEMENTED );
		}
		catch (TransformerException ex)
		{
			// Catch the error, print it as a stack trace, and rethrow it
			
			ex.printStackTrace();
			throw ex;
		}
	}

	/**
	 * <p>
	 * Method implemented to invalidate the cache.
	 *</p>
	 */

	static void invalidateCache()
	{
		// Both tables are replaced together, so the identifier and name caches never disagree.
		// Instances handed out earlier stay usable but are no longer returned.
		m_metatype_cache = new Hashtable();
		m_metatype_cache2 = new Hashtable();
	}

	/**
	 *<p>
	 * Fetch accessor for the active flag.
	 *</p>
	 *
	 * @return boolean Active state of the metatype.
	 */
	
	public boolean getActiveFlag()
	{
		return m_active;
	}

	/**
	 *<p>
	 * Accessor implemented to set the active flag.
	 *</p>
	 *
	 * @param new_value Active flag for the metatype.
	 */
	
	public void setActiveFlag(boolean new_value)
	{
		m_active = new_value;
	}
	
	/**
	 *<p>
	 * Helper method to check if the metatype is a binary data file.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the meta type is a binary data file, otherwise false.
	 */

	public static boolean isBinaryDataFile(MetaType meta_type)
	{
		// Every name test in these helpers is exact, case-sensitive equals. A null meta_type or a
		// null name throws NullPointerException.
		if (meta_type.getName().equals(m_BinaryDataFile))
			return true;

		return false;
	}

	/**
	 * Helper method to check if the metatype is Bitmap.
	 *
	 * @param container ControlledContainer
	 * @return boolean True if the metatype is BitMap otherwise false.
	 */

	public static boolean isBitmap(ControlledContainer container)
	{
		// The container overloads read the container's metatype, so they throw if getMetaType()
		// returns null.
		if (container.getMetaType().getName().equals(m_Bitmap))
			return true;

		return false;
	}

	/**
	 * Helper method to check if the metatype is Bitmap.
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is BitMap otherwise false.
	 */

	public static boolean isBitmap(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_Bitmap))
			return true;

		return false;
	}

	/**
	 * Helper method to check if the metatype is BrioQuery meta type.
	 *
	 * @param container ControlledContainer
	 * @return boolean True if the metatype is BrioQuery meta type, otherwise false.
	 */

	public static boolean isBrio(ControlledContainer container)
	{
		if (container.getMetaType().getName().equals(m_Brio))
			return true;

		return false;
	}

	/**
	 * Helper method to check if the metatype is BrioQuery project container.
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is BrioQuery project container, otherwise false.
	 */

	public static boolean isBrio(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_Brio))
			return true;

		return false;
	}

	/**
	 * Helper method to check if the metatype is BrioQuery output.
	 *
	 * @param container ControlledContainer
	 * @return boolean True if the metatype is Brio Data otherwise false.
	 */

	public static boolean isBrioData(ControlledContainer container)
	{
		if (container.getMetaType().getName().equals(m_BrioData))
			return true;

		return false;
	}

	/**
	 * Helper method to check if the metatype is BrioQuery output.
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is Brio Data otherwise false.
	 */

	public static boolean isBrioData(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_BrioData))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to perform a check for a BrioQueryJob meta type.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the meta type is a brio query job, otherwise false.
	 */

	public static boolean isBrioQueryJob(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_BrioQueryJob))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to perform a check for an BrioQueryProgram meta type.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the meta type is a BrioQueryProgram, otherwise false.
	 */

	public static boolean isBrioQueryProgram(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_BrioQueryProgram))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to perform a check for an BrioQueryOutputCollection meta type.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the meta type is a BrioQueryOutputCollection, otherwise false.
	 */

	public static boolean isBrioQueryOutputCollection(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_BrioQueryOutputCollection))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Returns whether this meta type is built in or not.
	 *</p>
	 *
	 * @return boolean True if meta type is built in, otherwise false.
	 */

	public boolean isBuiltin()
	{
		return m_built_in;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is Channel.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is Channel, otherwise false.
	 */

	public static boolean isChannel(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_Channel))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is CSV.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is CSV, otherwise false.
	 */

	public static boolean isCSV(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_CSV))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the container is type instance of DataContainer.
	 *</p>
	 *
	 * @param container ControlledContainer.
	 * @return boolean True if the container is an instanceof DataContainer, otherwise false.
	 */

	public static boolean isDataContainer(ControlledContainer container)
	{
		// Tests the Java class of the container, not its metatype name. This can give a different
		// answer from isDataContainer(MetaType) for the same object.
		if (container instanceof DataContainer)
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is DataContainer class type.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is DataContainer class type, otherwise false.
	 */

	public static boolean isDataContainer(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_DataContainer))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is EPS.
	 *</p>
	 *
	 * @param container ControlledContainer
	 * @return boolean True if the metatype is EPS otherwise false.
	 */
	
	public static boolean isEPS(ControlledContainer container)
	{
		if (container.getMetaType().getName().equals(m_EPS))
			return true;
		
		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is EPS.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is EPS otherwise false.
	 */
	
	public static boolean isEPS(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_EPS))
			return true;
		
		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is Float.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is Float, otherwise false.
	 */

	public static boolean isFloat(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_Float))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is Directory.
	 *</p>
	 *
	 * @param container ControlledContainer.
	 * @return boolean True if the metatype is Directory type, otherwise false.
	 */

	public static boolean isFolder(ControlledContainer container)
	{
		// Tests for the Folder class, while the MetaType overload tests the name "Category".
		if (container instanceof Folder)
			return true;

		return false;
	}

	/**
	 * Helper method to check if the metatype is Directory.
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is Directory type, otherwise false.
	 */

	public static boolean isFolder(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_Folder))
			return true;

		return false;
	}

	/**
	 * Helper method to check if the metatype is GIF.
	 *
	 * @param container ControlledContainer
	 * @return boolean True if the metatype is GIF otherwise false.
	 */
	
	public static boolean isGIF(ControlledContainer container)
	{
		if (container.getMetaType().getName().equals(m_GIF))
			return true;
		
		return false;
	}

	/**
	 * Helper method to check if the metatype is GIF.
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is GIF otherwise false.
	 */
	
	public static boolean isGIF(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_GIF))
			return true;
		
		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is HP LPR.
	 *</p>
	 *
	 * @param container ControlledContainer
	 * @return boolean True if controlled container is of HP LPR type, otherwise false.
	 */

	public static boolean isHP(ControlledContainer container)
	{
		if (container.getMetaType().getName().equals(m_HP))
			return true;

		return false;
	}

	/**
	 * Helper method to check if the metatype is HP LPR.
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if controlled container is of HP LPR type, otherwise false.
	 */

	public static boolean isHP(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_HP))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is HTML.
	 *</p>
	 *
	 * @param container ControlledContainer
	 * @return boolean True if the metatype is HTML otherwise false.
	 */
	
	public static boolean isHTML(ControlledContainer container)
	{
		if (container.getMetaType().getName().equals(m_HTML))
			return true;
		
		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is HTML.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is HTML otherwise false.
	 */
	
	public static boolean isHTML(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_HTML))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is HTML frame.
	 *</p>
	 *
	 * @param container ControlledContainer
	 * @return boolean True if the controlled container type is of html frameset otherwise false.
	 */
	
	public static boolean isHTMLFrame(ControlledContainer container)
	{
		if (container.getMetaType().getName().equals(m_HTMLFrame))
			return true;
		
		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is HTML frame.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the controlled container type is of html frameset otherwise false.
	 */
	
	public static boolean isHTMLFrame(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_HTMLFrame))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is HTML Layout.
	 *</p>
	 *
	 * @param container ControlledContainer
	 * @return boolean True if the metatype is HTML Layout otherwise false.
	 */
	
	public static boolean isHTMLLayout(ControlledContainer container)
	{
		if (container.getMetaType().getName().equals(m_HTMLLayout))
			return true;
		
		return false;
	}

	/**
	 * Helper method to check if the metatype is HTML Layout.
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is HTML Layout otherwise false.
	 */
	
	public static boolean isHTMLLayout(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_HTMLLayout))
			return true;

		return false;
	}

	/**
	 * Returns whether or not this is an ImpactChartApplet file
	 * 
	 * @param metaType MetaType instance.
	 * @return boolean True if the metatype is impact chart wrapper, otherwise false.
	 */
	
	public static boolean isImpactChartApplet(MetaType metaType)
	{
		// The literal equals m_ImpactChartApplet, but changing that constant does not change this
		// test.
		return metaType.getName().equals("text/bp-impactchartwrap");
	}

	/**
	 * Returns whether or not this is an ImpactReportApplet file
	 * 
	 * @param metaType MetaType instance.
	 * @return boolean True if the metatype is impact report wrapper, otherwise false.
	 */
	
	public static boolean isImpactReportApplet(MetaType metaType)
	{
		// The literal equals m_ImpactReportApplet, but changing that constant does not change this
		// test.
		return metaType.getName().equals("text/bp-impactrptwrap");
	}

	/**
	 * Returns whether or not this is an ImpactStatusApplet file
	 *
	 * @param metaType MetaType instance.
	 * @return boolean True if the meta type is impact status wrapper.
	 */
	
	public static boolean isImpactStatusApplet(MetaType metaType)
	{
		// The literal equals m_ImpactStatusApplet, but changing that constant does not change this
		// test.
		return metaType.getName().equals("text/bp-impactstatwrap");
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is Include.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is Include, otherwise false.
	 */

	public static boolean isInclude(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_IncludeFile))
			return true;

		return false;
	}

	/**
	 * Returns whether this meta type is indexable or not.
	 *
	 * @return Returns true if the meta type is indexable, otherwise false.
	 */

	public boolean isIndexable()
	{
		return m_isIndexable;
	}
	
	/**
	 *<p>
	 * Helper method to check if the metatype is INI.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is INI, otherwise false.
	 */

	public static boolean isINI(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_IniFile))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is Integer.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is Integer, otherwise false.
	 */

	public static boolean isInteger(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_Integer))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is JPEG
	 *</p>
	 *
	 * @param container ControlledContainer
	 * @return boolean True if the metatype is JPEG otherwise false.
	 */
	
	public static boolean isJPEG(ControlledContainer container)
	{
		if (container.getMetaType().getName().equals(m_JPEG))
			return true;
		
		return false;
	}

	/**
	 * Helper method to check if the metatype is JPEG
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is JPEG otherwise false.
	 */
	
	public static boolean isJPEG(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_JPEG))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is Listing.
	 *</p>
	 *
	 * @param container ControlledContainer
	 * @return boolean True if the metatype is Listing otherwise false.
	 */
	
	public static boolean isListing(ControlledContainer container)
	{
		if (container.getMetaType().getName().equals(m_Listing))
			return true;
		
		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is Listing.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is Listing otherwise false.
	 */
	
	public static boolean isListing(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_Listing))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to perform a check for logfile meta type.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return Returns true if the specified meta type is logfile otherwise false.
	 */

	public static boolean isLog(MetaType meta_type)
	{
		// Matches text/logfile (m_LogFile). isLogFile tests the different name text/log.
		if (meta_type.getName().equals(m_LogFile))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is Lotus 123.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is Lotus 123 otherwise false.
	 */
	
	public static boolean isLotus123(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_Lotus123))
			return true;
		
		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is MS Excel.
	 *</p>
	 *
	 * @param container ControlledContainer
	 * @return boolean True if the metatype is MS Excel otherwise false.
	 */
	
	public static boolean isMSExcel(ControlledContainer container)
	{
		if (container.getMetaType().getName().equals(m_MSExcel))
			return true;
		
		return false;
	}

	/**
	 * Helper method to check if the metatype is MS Excel.
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is MS Excel otherwise false.
	 */
	
	public static boolean isMSExcel(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_MSExcel))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is MS PowerPoint.
	 *</p>
	 *
	 * @param container ControlledContainer
	 * @return boolean True if the metatype is MS PowerPoint otherwise false.
	 */
	
	public static boolean isMSPowerPoint(ControlledContainer container)
	{
		if (container.getMetaType().getName().equals(m_MSPowerPoint))
			return true;
		
		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is MS PowerPoint.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is MS PowerPoint otherwise false.
	 */
	
	public static boolean isMSPowerPoint(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_MSPowerPoint))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is MS Project.
	 *</p>
	 *
	 * @param container ControlledContainer
	 * @return boolean True if the metatype is MS Project otherwise false.
	 */
	
	public static boolean isMSProject(ControlledContainer container)
	{
		if (container.getMetaType().getName().equals(m_MSProject))
			return true;
		
		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is MS Project.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is MS Project otherwise false.
	 */
	
	public static boolean isMSProject(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_MSProject))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is MS Word.
	 *</p>
	 *
	 * @param container ControlledContainer
	 * @return boolean True if the metatype is MS Word otherwise false.
	 */
	
	public static boolean isMSWord(ControlledContainer container)
	{
		if (container.getMetaType().getName().equals(m_MSWord))
			return true;
		
		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is MS Word.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is MS Word otherwise false.
	 */
	
	public static boolean isMSWord(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_MSWord))
			return true;

		return false;
	}

	/**
	  * <p>
	  * Helper method to check if the metatype is OCEFile
	  * </p>
	  * 
	  * @param meta_type MetaType The metatype object.
	  * @return boolean True if the metatype is OCEFile
	  */
	
	public static boolean isOCEFile(MetaType meta_type)
	{
		return meta_type.getName().equals(m_OCEFile);
	}
	
	/**
	 *<p>
	 * Helper method to check if the metatype is OutputCollection.
	 *</p>
	 *
	 * @param container ControlledContainer
	 * @return boolean True if controlled container is an instance of OutputCollection otherwise false.
	 */
	
	public static boolean isOutputCollection(ControlledContainer container)
	{
		// Tests the Java class, not the metatype name OutputCollection.
		if (container instanceof OutputCollection)
			return true;
		
		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is OutputCollection.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if controlled container is an instance of OutputCollection otherwise false.
	 */
	
	public static boolean isOutputCollection(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_OutputCollection))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is PDF.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is PDF otherwise false.
	 */
	
	public static boolean isPDF(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_PDF))
			return true;
		
		return false;
	}

	/**
	 * Returns whether or not this is a plain file
	 * 
	 * @param container the controlledContainer
	 */
	
	public static boolean isPlainText(ControlledContainer container)
	{
		// The literal equals m_PlainText, but changing that constant does not change this test.
		return container.getMetaType().getName().equals("text/plain");
	}

	/**
	 * Helper method to check if the metatype is PostScript
	 * 
	 * @param container the controlledContainer
	 */
	
	public static boolean isPostScript(ControlledContainer container)
	{
		if (container.getMetaType().getName().equals(m_PostScript))
			return true;
		
		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is PostScript
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is a postscript type, otherwise false.
	 */

	public static boolean isPostScript(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_PostScript))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is ProgramCollection.
	 *</p>
	 *
	 * @param container ControlledContainer
	 * @return boolean True if the metatype is ProgramCollection otherwise false.
	 */
	
	public static boolean isProgramCollection(ControlledContainer container)
	{
		// Tests for the VersionedProgramCollection class, while the MetaType overload tests the
		// name ProgramCollection.
		if (container instanceof VersionedProgramCollection)
			return true;
		
		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is ProgramCollection.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is ProgramCollection otherwise false.
	 */
	
	public static boolean isProgramCollection(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_ProgramCollection))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is RTF.
	 *</p>
	 *
	 * @param container ControlledContainer
	 * @return boolean True if the metatype is RTF otherwise false.
	 */
	
	public static boolean isRTF(ControlledContainer container)
	{
		if (container.getMetaType().getName().equals(m_RTF))
			return true;
		
		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is RTF.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is RTF otherwise false.
	 */
	
	public static boolean isRTF(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_RTF))
			return true;

		return false;
	}

	/**
	 * Helper method to check if the metatype is SmartPage.
	 * 
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is SmartPage otherwise false.
	 */
	
	public static boolean isSmartPage(MetaType meta_type)
	{
		return meta_type.getName().equals(m_SmartPage);
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is SPF.
	 *</p>
	 *
	 * @param container ControlledContainer
	 * @return boolean True if the metatype is SPF otherwise false.
	 */
	
	public static boolean isSPF(ControlledContainer container)
	{
		if (container.getMetaType().getName().equals(m_SPF))
			return true;
		
		return false;
	}

	/**
	 * <p>
	 * Helper method to check if the metatype is SPF.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is SPF otherwise false.
	 */
	
	public static boolean isSPF(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_SPF))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is SPFFileOutputCollection.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is SPFFileOutputCollection otherwise false.
	 */

	public static boolean isSPFFileOutputCollection(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_SPFFileOutputCollection))
			return true;

		return false;
	}

	/**
	  * <p>
	  * Helper method to check for a SPF Security file
	  * </p>
	  * 
	  * @param meta_type MetaType The metatype object.
	  * @return boolean True if the metatype is a SPF Security file
	  */
	
	public static boolean isSPFSecurityFile(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_SPFSecurityFile))
			return true;
		
		return false;
	}
	
	/**
	 *<p>
	 * Helper method to check if the metatype is SQRProgram.
	 *</p>
	 *
	 * @param container ControlledContainer
	 * @return boolean True if the metatype is SQRProgram otherwise false.
	 */
	
	public static boolean isSQRProgram(ControlledContainer container)
	{
		// Tests for the SQRProgram class, while the MetaType overload tests the name in
		// m_SQRProgram.
		if (container instanceof SQRProgram)
			return true;
		
		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is SQRProgram.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is SQRProgram otherwise false.
	 */
	
	public static boolean isSQRProgram(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_SQRProgram))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is SQRProgramOutput.
	 *</p>
	 *
	 * @param container ControlledContainer
	 * @return boolean True if the metatype is SQRProgramOutput otherwise false.
	 */
	
	public static boolean isSQRProgramOutput(ControlledContainer container)
	{
		// Tests for the SQRProgramOutput class, not the metatype name.
		if (container instanceof SQRProgramOutput)
			return true;
		
		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is SQRProgramOutput.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is SQRProgramOutput otherwise false.
	 */
	
	public static boolean isSQRProgramOutput(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_SQRProgramOutput))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to perform a check for standard error meta type.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the meta type is standard error, otherwise false.
	 */

	public static boolean isStandardError(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_StandardError))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to perform a check for standard output meta type.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the meta type is standard output, otherwise false.
	 */

	public static boolean isStandardOutput(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_StandardOutput))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to check if the metatype is String.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is String, otherwise false.
	 */

	public static boolean isString(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_String))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Checks if the specified meta type is unknown or not.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return Returns True if the meta type is unknow, otherwise false.
	 */
	
	public static boolean isUnknown(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_Unknown))
			return true;

		return false;
	}

	/**
	 * Helper method to perform a check for versioned spf file collection .
	 * 
	 * @param meta_type MetaType instance.
	 * @return boolean True if the meta type is SPF file collection.
	 */

	public static boolean isVersionedSPFFileCollection(MetaType meta_type)
	{
		// Tests the name in m_SPFFileCollection.
		if (meta_type.getName().equals(m_SPFFileCollection))
			return true;

		return false;
	}

	/**
	 * Helper method to check if the metatype is WML 
	 * 
	 * @param meta_type MetaType instance.
	 * @return True if the metatype is WML, otherwise false.
	 */

	public static boolean isWML(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_WML))
			return true;

		return false;
	}

	/**
	 * Helper method to check if the metatype is XML 
	 * 
	 * @param meta_type MetaType instance.
	 * @return True if the metatype is XML, otherwise false.
	 */

	public static boolean isXML(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_XML))
			return true;

		return false;
	}

	/**
	 * Returns true if meta type is an Brio xml.
	 * 
	 * @param meta_type MetaType instance.
	 * @return boolean True if meta type is an BrioQueryXML, otherwise false.
	 */
	
	public static boolean isBrioQueryXML(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_BrioQueryXML))
			return true;

		return false;
	}
	

	/**
	 *<p>
	 * Helper method to check if the metatype is Zip.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is Zip, otherwise false.
	 */

	public static boolean isZip(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_Zip))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to perform a check for PowerGARSAZA meta type.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the meta type is PowerGARSAZA, otherwise false.
	 */

	public static boolean isPowerGARSAZA(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_PowerGARSAZA))
			return true;

		return false;
	}

	/**
	 *<p>
	 * Helper method to perform a check for JavaScript meta type.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is JavaScript, otherwise false.
	 */

	public static boolean isJavaScript(MetaType meta_type)
	{
		if (meta_type.getName().equals(m_JavaScript))
			return true;

		return false;
	}
	
	/**
	 *<p>
	 * Helper method to perform a check for PNG image meta type.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is a png image, otherwise false.
	 */
	
	public static boolean isPNGImage(MetaType meta_type)
	{
	    if (meta_type.getName().equals(m_PNGImage))
	        return true;
	    return false;
	}

	/**
	 *<p>
	 * Helper method to perform a check for a generic logfile meta type.
	 *</p>
	 *
	 * @param meta_type MetaType instance.
	 * @return boolean True if the metatype is a generic logfile.
	 */
	
	public static boolean isLogFile(MetaType meta_type)
	{
	    // Matches text/log (m_GenericLogFile), not the text/logfile tested by isLog.
	    if (meta_type.getName().equals(m_GenericLogFile))
	        return true;
	    return false;
	}

	/**
	 *<p>
	 * Method implemented to marshal this object into a TRCP byte
	 * stream prior to transmit.
	 *</p>
	 *
	 * @param output_stream TRCP object.
	 * @exception Exception
	 */
	
	public void marshal(TRCP output_stream)
		throws Exception
	{
		// Marshal super class
	
		super.marshal(output_stream);

		// Marshal this object
			
		output_stream.sendboolean(m_active);
		// The field order here is the wire format and must stay identical to unmarshal: active,
		// directory, name, description, built-in, icon, inlinable, indexable, extensions. Adding
		// or moving a field on one side only misreads every field after it.
		output_stream.sendString(m_directory);
		output_stream.sendString(m_name);
		output_stream.sendString(m_desc);
		output_stream.sendboolean(m_built_in);
		
		if (m_icon == null)
			output_stream.sendString(null);
		else
			output_stream.sendString(m_icon.toString());

		output_stream.sendboolean(m_inlinable);
		output_stream.sendboolean(m_isIndexable);

		// Sent as it stands, which is null when no extensions were ever set.
		output_stream.sendStringArray(m_ext);
	}

	/**
	 *<p>
	 * Method implemented to print the meta type attributes.
	 *</p>
	 *
	 * @param indent Indent level.
	 */

	public void print(int indent)
	{
		// Call the ancestor class method

		super.print(indent);

		// Print the meta type attributes

		printLine(indent, "MetaType name:", m_name);
		printLine(indent, "MetaType description:", m_desc);
		printLine(indent, "Directory:", m_directory);
		// Each flag prints as true or false.
		printLine(indent, "Active:", new Boolean(m_active).toString());
		printLine(indent, "Built-in:", new Boolean(m_built_in).toString());
		printLine(indent, "Inlinable:", new Boolean(m_inlinable).toString());
		printLine(indent, "Indexable:", new Boolean(m_isIndexable).toString());
		// The extensions are not printed.
		printTransferable(indent + 1, m_icon, "m_icon");
	}

	/**
	 *<p>
	 * Mutator implemented to update the meta types description.
	 *</p>
	 *
	 * @param desc The new meta type description.
	 */

	public void setDescription(String desc)
	{
		m_desc = desc;
	}

	/**
	 *<p>
	 * Mutator implemented to update the meta types directory.
	 *</p>
	 *
	 * @param directory The new meta types directory.
	 */

	public void setDirectory(String directory)
	{
		m_directory = directory;
	}
	
	/**
	 *<p>
	 * Mutator implemented to update the meta types icon.
	 *</p>
	 *
	 * @param icon The new icon.
	 */

	public void setIcon(DataContainer icon)
	{
		// If passed in value is null, reset the icon

		if (icon == null)
		{
			// Only the icon's identifier is kept, not the container itself.
			m_icon = null;	
			return;
		}

		// Set the new icon
		
		m_icon = icon.getIdentifier();
	}

	void setIndexable(boolean value)
	{
		// Package-level, so only code in this package sets the flag. The constructors always start
		// it false.
		m_isIndexable = value;
	}
	
	/**
	 *<p>
	 * Mutator implemented to update the extension list.
	 *</p>
	 *
	 * @param extensions Extensions for this MetaType
	 */

	public void setExtensions(String[] extensions)
	{
		// The array is stored as given, not copied. getExtensions returns that same array, so a
		// change made through either reference shows in the other and in marshal.
		m_ext = extensions;
	}

	/**
	 * Accessor for the extensions list
	 *
	 * @return String[] List of extensions for this instance
	 */

	public String[] getExtensions()
	{
		return m_ext;
	}

	/**
	 *<p>
	 * Mutator implemented to set the inline flag for this meta type.
	 *</p>
	 *
	 * @param value boolean True if ths meta type can be inlined, otherwise false.
	 */
	
	public void setInlined(boolean value)
	{
		m_inlinable = value;
	}
	
	/**
	 *<p>
	 * Method implemented to unmarshal this object from a TRCP byte
	 * stream.
	 *</p>
	 *
	 * @param input_stream TRCP instance.
	 * @param data_folder File object
	 * @throws Exception if an error occurs.
	 */
	
	public void unmarshal(TRCP input_stream,
						  File data_folder)
		throws Exception
	{
		// Unmarshal the super class
		
		super.unmarshal(input_stream, data_folder);
	
		// Unmarshal this object
			
		m_active = input_stream.receiveboolean();
		m_directory = input_stream.receiveString();
		m_name = input_stream.receiveString();
		m_desc = input_stream.receiveString();
		m_built_in = input_stream.receiveboolean();

		// A null string means no icon, matching the null that marshal sends; any other value
		// becomes a new Identifier.
		String icon = input_stream.receiveString();
		
		if (icon == null)
			m_icon = null;
		else
			m_icon = new Identifier(icon);

		m_inlinable = input_stream.receiveboolean();

		m_isIndexable = input_stream.receiveboolean();
		
		m_ext = input_stream.receiveStringArray();
	}
	
	/**
	 *<p>
	 * Method implemented to generate an insert in the META_TYPE
	 * table using a DBConnection object. The caller is responsible
	 * for commit or rollback. 
	 *</p>
	 *
	 * @param services CommonServices object.
	 * @param db_connection Valid DBConnection object.
	 * @param meta_type MetaType to be inserted.
	 * @exception TransformerException
	 */

	public static void insert(CommonServices services, DBConnection db_connection,
							  MetaType meta_type)
		throws TransformerException
	{
		try
		{
			// Create an INSERT SQL command
			
			DBPreparedStatement ps =
				db_connection.createPreparedStatement(SQLStatements.m_INSERT_METATYPE);

			// Set the parameters of the SQL command
			
			ps.setIdentifierParameter(1, meta_type.getIdentifier()); 
			// Parameter positions follow the column layout read by convertResultSet. The new
			// metatype is not added to the cache; the first get loads it from the database.
			ps.setStringParameter(2, meta_type.getName());
			ps.setStringParameter(3, meta_type.getDescription());  
			ps.setIntParameter(4, booleanToint(meta_type.isBuiltin()));
			ps.setStringParameter(5, meta_type.getDirectory());
			ps.setIdentifierParameter(6, meta_type.getIcon());
			ps.setIntParameter(7, booleanToint(meta_type.getInlined()));
			ps.setIntParameter(8, booleanToint(meta_type.isIndexable()));
			ps.setIntParameter(9, booleanToint(meta_type.getActiveFlag()));

			// Execute the insert
			
			ps.executeUpdate();
			ps.close();
		}
		catch (SQLException ex)
		{
			handleSQLError(db_connection, ex, "insert", log);
		} 
	}

	/**
	 *<p>
	 * Method implemented to update a meta type in the database
	 * using a DBConnection object.
	 *</p>
	 * 
	 * @param services CommonServices object.
	 * @param db_connection DBConnection object used to perform the update.
	 * @param meta_type MetaType object.
	 * @exception TransformerException if an error occurs
	 */

	public static void update(CommonServices services,
							  DBConnection db_connection,
							  MetaType meta_type)
		throws TransformerException    
	{
		// Issue an update
			
		try
		{
			DBPreparedStatement ps = db_connection.createPreparedStatement(SQLStatements.m_UPDATE_METATYPE);
		
			// The identifier is the last parameter because it is the row key. The other eight
			// follow the same order as insert's parameters 2 to 9.
			ps.setStringParameter(1, meta_type.getName());
			ps.setStringParameter(2, meta_type.getDescription());
			ps.setIntParameter(3, booleanToint(meta_type.isBuiltin()));
			ps.setStringParameter(4, meta_type.getDirectory());
			ps.setIdentifierParameter(5, meta_type.getIcon());
			ps.setIntParameter(6, booleanToint(meta_type.getInlined())); 
			ps.setIntParameter(7, booleanToint(meta_type.isIndexable())); 
			ps.setIntParameter(8, booleanToint(meta_type.getActiveFlag()));
			ps.setIdentifierParameter(9, meta_type.getIdentifier());

			ps.executeUpdate();
			// The caches are not re-keyed. If meta_type is the cached instance and its name
			// changed, the old name still maps to it in the name cache until invalidateCache runs.
			ps.close();
		}
		catch (SQLException ex)
		{
			handleSQLError(db_connection, ex, "update", log);
		}
	}

	/**
	 * Method implemented to delete a MetaType object.
	 *
	 * @param services CommonServices instance.
	 * @param db_connection DBConnection instance.
	 * @param meta_type MetaType instance.
	 * @exception TransformerException
	 */

	public static void delete(CommonServices services, DBConnection db_connection,
							  MetaType meta_type)
		throws TransformerException    
	{
		DBPreparedStatement update_ps = null, delete_ps = null, ps = null;
		
		// Containers still pointing at this metatype are moved to the unknown type first, and its
		// extension rows are removed next. Neither is then left referencing the UUID that is
		// deleted last. The unknown type is looked up by name through the cache or a separately
		// borrowed pooled connection, not through db_connection.
		try
		{
			// Fetch the unknown meta type from the DB

			MetaType meta_type_unknown = get(services, m_Unknown);
			
			// Update all containers with the selected meta type to
			// have the unknown meta type.
			
			update_ps = db_connection.createPreparedStatement("UPDATE V8_CONTAINER SET META_TYPE_UUID = ? WHERE META_TYPE_UUID = ?");
			// The UUID of the unknown metatype becomes the new value for every affected container.
			update_ps.setStringParameter(1, meta_type_unknown.getIdentifier().toString());
			update_ps.setIdentifierParameter(2, meta_type.getIdentifier());
			
			update_ps.executeUpdate();
		
			// Delete the metatype extensions
			
			delete_ps = db_connection.createPreparedStatement("DELETE FROM V8_METATYPE_EXT WHERE META_TYPE_UUID=?");
			delete_ps.setIdentifierParameter(1, meta_type.getIdentifier());
			
			delete_ps.executeUpdate();
			
			// Delete the meta type
			
			ps = db_connection.createPreparedStatement(SQLStatements.m_DELETE_METATYPE);
			ps.setIdentifierParameter(1, meta_type.getIdentifier());
			
			// The caches are not touched, so get still returns the deleted metatype until
			// invalidateCache runs.
			ps.executeUpdate();
		}
		catch (SQLException ex)
		{
			handleSQLError(db_connection, ex, "delete", log);
		}
		finally
		{
			// Finally close all of these SQL statements
			
			try
			{
				if (update_ps != null)
					update_ps.close();
		
				if (delete_ps != null)
					delete_ps.close();
		
				if (ps != null)	
					ps.close();
			}
			catch (SQLException ex2)
			{
				handleSQLError(db_connection, ex2, "delete", log);
			}
		}
	}
	
	/**
	 * Clears out the MetaType caches 
	 * 
	 * @param services CommonServices instance.
	 */

	public static void clearMetaTypeCaches(CommonServices services)
	{
		// services is not read. This is the public route to the package-level invalidateCache.
		invalidateCache();
	}

	/**
	 *<p>
	 * Method used to fetch all the meta types, with their extensions,
	 * from the database.
	 *</p>
	 *
	 * @param services CommonServices instance.
	 * @param db_connection DBConnection instance.
	 * @return ResultVector A result vector of all meta types.
	 * @exception TransformerException
	 */

	public static ResultVector fetch(CommonServices services, DBConnection db_connection)
		throws TransformerException    
	{
		// Reads every metatype straight from the database. The cache is neither consulted nor
		// filled, so the returned objects are separate from any cached instances.
		ResultVector result_vector = new ResultVector();
		
		// Retrieve all the meta type definitions and then
		// restore each one from the ResultVector hits.

		try
		{
			// Create the SQL command

			DBPreparedStatement ps = db_connection.createPreparedStatement(SQLStatements.m_FETCH_METATYPE);

			// Execute the statements

			ResultSet rs = ps.execute();
			Identifier iden;

			// Process all of the results
			
			while (rs != null && rs.next())
			{
				// Same column layout as convertResultSet.
				iden = Identifier.createIdentifier(rs.getString(1));
				
				MetaType meta_type = new MetaType(iden,
					rs.getString(2), // name
					rs.getString(3), // description 
					intToboolean(rs.getInt(4)), // built in
					rs.getString(5), // directory
					Identifier.createIdentifier(rs.getString(6)), //icon
					intToboolean(rs.getInt(7))); // inlinable

				meta_type.setIndexable(intToboolean(rs.getInt(8)));// Indexable.
				meta_type.setActiveFlag(intToboolean(rs.getInt(9)));// Active.

				result_vector.addElement(meta_type);
			}

			// Close the result set
			
			DBPreparedStatement.close(rs);

			// Get the extensions for all metatypes
			HashMap metatypes = new HashMap();
			
			// One query loads the extensions for all metatypes, and they are grouped in memory,
			// instead of one query per metatype. Column 1 is the extension and column 2 the owning
			// metatype UUID. Query order is kept within each list, and duplicate rows are kept.
			DBPreparedStatement ps_metatypeext = db_connection.createPreparedStatement(SQLStatements.m_FETCH_METATYPEEXT);
			ResultSet rs_metatypeext = ps_metatypeext.execute();

			while (rs_metatypeext != null && rs_metatypeext.next())
			{
				String ext = rs_metatypeext.getString(1);
				iden = Identifier.createIdentifier(rs_metatypeext.getString(2));

				ArrayList extlist = (ArrayList) metatypes.get(iden);
				
				if (extlist == null)
				{
					extlist = new ArrayList();
					extlist.add(ext);
					metatypes.put(iden, extlist);
				}
				else
					extlist.add(ext);
			}

			// Put all of the extensions against the correct entry in vector
			
			for (int i=0; i<result_vector.size(); i++)
			{
				MetaType meta_type = (MetaType) result_vector.elementAt(i);
				// The lookup uses a different Identifier object from the map key, so it matches
				// only if Identifier compares by value in equals and hashCode.
				ArrayList extlist = (ArrayList) metatypes.get(meta_type.getIdentifier());
				
				// Metatypes without extension rows keep m_ext null here. Loading through get
				// always gives an array, which is empty if there are none.
				if (extlist != null)
				{
					String[] ext = new String[extlist.size()];
					extlist.toArray(ext);

					meta_type.setExtensions(ext);
				}
			}
			
			// Close the result set and the statements
			
			DBPreparedStatement.close(rs_metatypeext);

			ps.close();
			ps_metatypeext.close();
		}
		catch (SQLException ex)
		{
			handleSQLError(db_connection, ex, "fetch", log);
		}

		return result_vector;
	}

	/**
	 * Return a list of extensions available for the meta type
	 * 
	 * @param services CommonServices instance.
	 * @param ps DBPreparedStatement instance.
	 * @param metaTypeId Identifier of the meta type.
	 * @return An list of extensions available for this metatype
	 * @exception SQLException
	 */

	private static String[] getMetaTypeExtensions(CommonServices services, DBPreparedStatement ps,
												  Identifier metaTypeId)
		throws SQLException
	{
		// Create a new ArrayList

		ArrayList al = new ArrayList();

		// Set the meta type parameter

		ps.setIdentifierParameter(1, metaTypeId);

		// Execute the statement
		
		ResultSet rs = ps.execute();

		// Process the rows
		
		while (rs != null && rs.next())
			al.add(rs.getString(1));

		// Close the result set
		
		DBPreparedStatement.close(rs);
		// ps belongs to the caller. It must already be prepared with the metatype UUID as
		// parameter 1 and the extension as column 1. It is left open so it can be run again for
		// another metatype.
		rs = null;
		
		// Create an array of strings of the needed dimension

		String[] ext = new String[al.size()];
		al.toArray(ext);

		// Clear the array list and set to null

		al.clear();
		al = null;

		return ext;
	}

	/**
	 * Get the extensions for a metatype given its UUID.
	 * 
	 * @param services CommonServices instance.
	 * @param db_connection JDBC connection to use when interacting database.
	 * @param metaTypeId Identifier of the meta type
	 * @return An list strings representing all
	 * extensions for this metatype
	 */
	
	public static String[] getMetaTypeExtensions(CommonServices services, DBConnection db_connection,
											 Identifier metaTypeId)
		throws TransformerException
	{
		// Create a new ArrayList

		ArrayList al = new ArrayList();
		// Create the SQL prepared statement

		try
		{
			// Opens and closes its own statement on db_connection; the connection itself stays
			// with the caller.
			DBPreparedStatement ps = db_connection.createPreparedStatement(SQLStatements.m_FETCH_METATYPEEXT_BY_MT);
	
			// Bind the input parameters
	
			ps.setIdentifierParameter(1, metaTypeId);
	
			// Execute the statement
			
			ResultSet rs = ps.execute();
	
			// Process the rows
			
			while (rs != null && rs.next())
				al.add(rs.getString(1));
	
			// Cleanup, Close the statement and the result set
			
			DBPreparedStatement.close(rs);
			ps.close();
			
			rs = null;
			ps = null;
		}
		catch (SQLException ex)
		{
			handleSQLError(db_connection, ex, "getMetaTypeExtensions", log);
		}
		
		// Create an array of strings of the needed dimension

		String[] ext = new String[al.size()];
		// Never null. No rows gives an empty array, and a failure that handleSQLError does not
		// rethrow gives whatever rows were read before it.
		al.toArray(ext);

		// Clear the array list and set to null

		al.clear();
		al = null;
		
		return ext;
	}
}
