/*
 * Builds lightweight MiniContainer trees from JDBC rows, either for a folder's children (makeList)
 * or for given ids (getMiniContainerByUUID, getMiniContainerByUUIDVector). processQueryResults
 * reads rows in permission batches, applies query criteria, creates one MiniContainer per distinct
 * id and merges further rows into it as extra versions. Post-processing then works on the results
 * through a ResultVectorLookup: it resolves links and collection members, attaches required files,
 * fills in the generating program or output, loads job runs and groups outputs under their jobs,
 * with each step steered by the shared Query options. SQL statements are built lazily and cached
 * in fields, on the main connection or on a second connection taken on first use. close() must be
 * called last to release them and to return any pooled connection.
 */
package com.garsaza.transformer;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.utils.LicenseChecker;
import com.prilenor.one.utils.Performance;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * This class queries multiple objects from a JDBC source
 */
class MiniContainerList
{
	/**
	 * Fills the static class field on first use and takes its name. Static initializers run in
	 * text order, so this runs before the static block; miniContainerListClass has no initializer,
	 * so the value stored here is not reset later.
	 */
	private static final String className = MiniContainerList.miniContainerListClass == null ? (MiniContainerList.miniContainerListClass = classForName("com.garsaza.transformer.MiniContainerList")).getName() : MiniContainerList.miniContainerListClass.getName();

	/**
	 * Has no operator after CONTAINER_UUID so callers can append either " = ?" for one id or an IN
	 * list for a block of ids. Columns are read by position: program uuid, program version, run
	 * uuid, run date, output uuid.
	 */
	private static final String RELATE_PROG_AND_OUTPUT_UTIL = 
				"SELECT " +
					"PGM_CONTAINER_UUID, " +
					"PGM_VERSION_NUMBER, " +
					"RUN_UUID, " +
					"RUN_DATE," +
					"CONTAINER_UUID " +
				"FROM " +
					"V8_OUTPUT_COLL " +
				"WHERE " +
					"CONTAINER_UUID";

	/**	used for getting the program that generated a generic output
	 *  parameter 1 is the uuid of a collection
	 */
	private static final String RELATE_PROG_AND_OUTPUT = RELATE_PROG_AND_OUTPUT_UTIL +
					" = ?";

	/**
	 * Same open-ended pattern as RELATE_PROG_AND_OUTPUT_UTIL; rows give the SQR program uuid and
	 * version in columns 1 and 2 and the output uuid in column 3, which
	 * populateSQRProgramForOutput uses to find the output in the lookup.
	 */
	private static final String RELATE_SQRPROG_AND_OUTPUT_UTIL =
					"SELECT " +
						"PRO_CONTAINER_UUID, " +//C1
						"PRO_VERSION_NUMBER, "+//C2
						"CONTAINER_UUID " + //C3
					"FROM " +
						"V8_SQRPROGOUT " +
					"WHERE " +
						"CONTAINER_UUID"; //1

	/**	used for retrieving the SQR program that generated an SQR output object
	 *  parameter 1 is the uuid of an MiniSQROutput
	 */
	private static final String RELATE_SQRPROG_AND_OUTPUT = RELATE_SQRPROG_AND_OUTPUT_UTIL +
					" = ?";

	/**
	 * Open-ended like the other _UTIL strings; populateOutputForSPF reads column 1 as the SQR
	 * output id and column 2 as the SPF collection id to find in the lookup.
	 */
	private static final String RELATE_SQROUT_AND_SPF_UTIL =
					"SELECT " +
						"SQR_CONTAINER_UUID, " + //C1 //the SQR output which generates the spf collections
						"CONTAINER_UUID " + //C2
					"FROM " +
						"V8_SPF_FILE_COLL " +
					"WHERE " +
						"CONTAINER_UUID"; // 1

	/**
	 * used for getting the sqroutput that originated a spffilecollection
	 * parameter 1 is the uuid of an MiniVersionedSPFFileCollection
	 */
	private static final String RELATE_SQROUT_AND_SPF =
					RELATE_SQROUT_AND_SPF_UTIL + " = ?";

	/**
	 * Open-ended; groupVersionedSPFFileCollectionDataContainer reads the four columns by position
	 * as the data container uuid and version followed by the SPF collection uuid and version.
	 */
	private static final String RELATE_SPF_AND_SPF_DATA_CONTAINER_UTIL = 	"SELECT " +
																		"SPF_CONTAINER_UUID, " +//C1
																		"SPF_VERSION_NUMBER, " +//C2
																		"CONTAINER_UUID, " +//C3
																		"VERSION_NUMBER " + //C4
																	"FROM " +
																		"V8_SPF_FILE_COLL " +
																	"WHERE " +
																		"CONTAINER_UUID"; //1
	/**
	 *  used to find the spfdatacontainer based on the VPFFileCollection uuid
	 *  parameter 1 is the uuid of an MiniVersionedSPFFileCollection
	 */
	private static final String RELATE_SPF_AND_SPF_DATA_CONTAINER = RELATE_SPF_AND_SPF_DATA_CONTAINER_UTIL
																+ " = ?";

	/**
	 * Open-ended; rows give the SPF file uuid and version (columns 1 and 2) for the SPF output
	 * named in column 3, which populateSPFForSPFOutput uses to set generatedBy.
	 */
	private static final String RELATE_SPF_AND_SPFOUTPUT_UTIL =
								"SELECT " +
									"SPF_CONTAINER_UUID, " +//C1
									"SPF_VERSION_NUMBER, " +//C2
									"CONTAINER_UUID " + //C3 //the containeruuid is the uuid of the SPF file output object
								"FROM " +
									"V8_SPFFILEOUTCOLL " +
							 	"WHERE " +
							 		"CONTAINER_UUID"; //1
	/**
	 * used for getting the spffile the SPF File output was generated from
	 * paratemer 1 is the uuid of an MiniSPFFileOutputCollection
	 */
	private static final String RELATE_SPF_AND_SPFOUTPUT =
								RELATE_SPF_AND_SPFOUTPUT_UTIL +
								" = ?";

	/**
	 * used for retreiving the prgram based on the collection
	 * parameter 1 is the uuid of an MiniVersionedCollection
	 */
	private static final String RELATE_PROGRAM_AND_PROGRAM_COLLECTION =
									"SELECT "+
										"PRO_CONTAINER_UUID, "+//C1
										"PRO_VERSION_NUMBER, "+//C2
										"CONTAINER_UUID, "+//C3
										"VERSION_NUMBER " +//C4
									"FROM " +
										"V8_PGM_COLLECTION " +
									"WHERE " +
										"CONTAINER_UUID = ?"; //1

	/**
	 * Takes one id and returns at most one row used by populateMiniExternalLink; its seven columns
	 * are read strictly by position, so adding or reordering columns here must be matched there.
	 */
	private static final String EXTERNAL_LINK_FETCH = 	"SELECT "+
															"URL, "+
															"WIN_EXT_FLAG, "+
															"WIN_FULL_FLAG, "+
															"ICO_CNTNR_UUID, "+
															"ICO_VERSION_NUMBER, "+
															"ICO_HEIGHT, "+
															"ICO_WIDTH " +
														"FROM " +
															"V8_EXTLINK " +
														"WHERE " +
															"CONTAINER_UUID = ?";

	/**
	 * used for returning all the spf file outputs from an spf file
	 * parameter 1 is the uuid of an MiniSPFFileCollection
	 */
	private static final String RELATE_SPFOUT_FOR_SPF_UTIL =
									"SELECT " +
										"CONTAINER_UUID, " + //C1
										"VERSION_NUMBER, " + //C2
										"SPF_CONTAINER_UUID, " + //C3
										"SPF_VERSION_NUMBER " + //C4
									"FROM " +
										"V8_SPFFILEOUTCOLL " +
									"WHERE " +
										"SPF_CONTAINER_UUID"; //1

	/**
	 * Keyed on SPF_CONTAINER_UUID rather than CONTAINER_UUID, so it lists the outputs of the given
	 * SPF files, the reverse of RELATE_SPF_AND_SPFOUTPUT.
	 */
	private static final String RELATE_SPFOUT_FOR_SPF =
									RELATE_SPFOUT_FOR_SPF_UTIL +
									" = ?";

	/**
	 * Needs two parameters, the uuid and the version number; retrieveSPFOutputOptions maps the ten
	 * columns by position into an SPFOutputOptions object.
	 */
	private static final String RELATE_SPF_OUTPUT_OPTIONS =
								"SELECT " +
									"CONTAINER_UUID, " +//C1
									"VERSION_NUMBER, " +//C2
									"BURST_OPTIONS, " +//C3
									"HTML_FLAG, " +//C4
									"PDF_FLAG, " +//C5
									"PS_FLAG, " +//C6
									"HP_FLAG, " +//C7
									"LP_FLAG, " +//C8
									"CSV_FLAG, " +//C9
									"BQD_FLAG " +//C10
								"FROM " +
									"V8_SPF_OUT_OPTS " +
								"WHERE " +
									"CONTAINER_UUID = ? " + //1
									"AND " +
									"VERSION_NUMBER = ?"; //2

	/**
	 * Compared with row.CLASSNAME in meetsQueryCriteria and checkAccess; only rows of this class
	 * and SECURE_MODE 1 get the secure component check.
	 */
	private static final String DATA_CONTAINER = "com.garsaza.transformer.DataContainer";
	/**
	 * suffix and separator assemble the IN lists in the *MultStmt builders; for three ids the text
	 * becomes "CONTAINER_UUID IN ( ? , ? , ?)".
	 */
	private static final String suffix = " IN ( ";
	private static final String separator = " , ";

	/**
	 * Statements on the main connection, built on first use by the getters from MiniContainerQuery
	 * SQL, kept for reuse with fresh parameters, and closed only by close().
	 */
	private DBPreparedStatement m_mainStmt;
	private DBPreparedStatement m_recursiveStmt;
	private DBPreparedStatement m_allStmt;
	private DBPreparedStatement m_byIDStmt;

	private DBPreparedStatement m_singleLinkStmt;
	private DBPreparedStatement m_multipleLinkStmt;
	private DBPreparedStatement m_collectionMbrs;
	private DBPreparedStatement m_collectionPrimaryMbrs;

	private DBPreparedStatement m_requiredFilesStmt;
	private DBPreparedStatement m_htmlLayoutStmt;

	//statements on the second connection
	private DBPreparedStatement m_relateOutputStmt;
	private DBPreparedStatement m_relateSqrOutputStmt;
	private DBPreparedStatement m_relateSpfDataContStmt;
	private DBPreparedStatement m_relateProgramStmt;
	private DBPreparedStatement m_relateSqroutSpfStmt;
	private DBPreparedStatement m_relateSpfOutputStmt;
	private DBPreparedStatement m_relateSpfOutOptsStmt;
	private DBPreparedStatement m_relateOutputForSPFStmt;

	/**
	 * The populate statements are created on the main connection by their getters, unlike the
	 * relate statements, which go through getSecondConnection.
	 */
	private DBPreparedStatement m_populateOutputStmt;
	private DBPreparedStatement m_populateSqrOutputStmt;
	private DBPreparedStatement m_populateSpfDataContStmt;
	private DBPreparedStatement m_populateSqroutSpfStmt;
	private DBPreparedStatement m_populateSpfOutputStmt;

	/**
	 * Built on the second connection by externalLinkStmt and reused for every external link
	 * created.
	 */
	private DBPreparedStatement m_externalLinkStmt;

	/**
	 * Set once at construction, so every row of a list is judged expired or not against the same
	 * instant.
	 */
	private Date m_today;
	private Query m_query;

	/**
	 * m_cs supplies the user, config and logging; m_query holds the options that every step below
	 * reads.
	 */
	private CommonServices m_cs;
	private DBConnection m_mainConnection;
	/**
	 * Null until getSecondConnection is first called; with concurrent_sql it is the same object as
	 * m_mainConnection.
	 */
	private DBConnection m_secondConnection;
	private KeywordStorage m_keywordStorage;

	//referenced containers kept by link UUID
	private Hashtable m_linkedObjects;

	//list of all the srqrprogramoutput objects
	private ArrayList m_SQRProgramOutPutList = new ArrayList();

	//list of all the spffilecollection objects
	private ArrayList m_SPFFileList = new ArrayList();

	//list of all the spffilecollectionoutput objects
	private ArrayList m_SPFOutputList = new ArrayList();

	//collection members - primary ONLY
	private ArrayList m_primaryMembersList = new ArrayList();

	//collection members ALL
	private ArrayList m_allMembersList = new ArrayList();

	//generated by
	private ArrayList m_progOutPutList = new ArrayList();

	/**
	 * While true, processQueryResults keys rows by HOLDER_UUID, skips the expiry filter and the
	 * result-size limit, and createMiniContainer stores each container in m_linkedObjects;
	 * resolveLink and resolveLinks set it and always reset it in finally.
	 */
	private boolean m_resolvingLinks;
	private MiniContainerQuery m_miniContainerQuery;
	/**
	 * Counts distinct containers created since the last reset in makeList or the get-by-id
	 * methods, across nested processQueryResults calls; compared with the query's max result size.
	 */
	private int m_miniContainerCount;
	/**
	 * Set when the count passes the max result size; makeList copies it to the result as truncated
	 * and clears it.
	 */
	private boolean m_sizeLimitExceeded;
	/**
	 * Set when the permission filter drops any row of a batch; getMiniContainerByUUID uses it to
	 * throw an authorization error instead of not-found.
	 */
	private boolean m_couldNotAccessGivenContainer;
	/**
	 * canAccessSecureComponent sets this at its start and clears it on success, so it records
	 * whether the last secure check was refused; a refused single lookup then returns null instead
	 * of throwing not-found.
	 */
	private boolean m_secureSQRNotAuthorized;
	/**
	 * Shared by all instances and filled once by getRootFolderUUID.
	 */
	private static							String m_rootFolderUUID;

	//folder access cache
	private Hashtable m_accessibleFolders;
	/**
	 * Both folder caches use the folder uuid as key and value; a folder lands in one of them after
	 * hasAccessToCategory looks it up, and createMiniContainer and makeList add readable folders
	 * directly.
	 */
	private Hashtable m_inaccessibleFolders;
	/**
	 * When true, checkAccess, the secure component check in meetsQueryCriteria and the category
	 * filter on recursive lists are all skipped.
	 */
	private boolean m_privileged;
	/**
	 * True only for the constructor that takes a caller's connection, so close() leaves that
	 * connection alone instead of returning it to the pool.
	 */
	private boolean m_using_common_dbcon;
	/**
	 * Read once at class load from the system property "concurrent_sql" through
	 * Boolean.getBoolean; when true the second connection is the main one and close() does not
	 * pool it separately.
	 */
	private static boolean m_concurrent_sql = Boolean.getBoolean("concurrent_sql");

	/**
	 * Null means not yet determined; isThinClientEnabled fills it once a user is available, after
	 * which every instance reuses the value.
	 */
	private static												Boolean				m_isTCEnabled							= null;

	boolean useBatch = false;

	/**
	 * Holds the fully qualified names of three classes, filled by the static block below.
	 */
	static String ALSO_CHECK_CLASSES[];

	static Class miniContainerListClass;
	static Class brioQueryOutputCollectionClass;
	static Class versionedSPFFileCollectionClass;
	static Class spfFileOutputCollectionClass;

	/**
	 * Each entry loads its class through classForName and caches it in the matching static Class
	 * field; a missing class surfaces as NoClassDefFoundError during class initialization.
	 */
	static 
	{
		ALSO_CHECK_CLASSES = new String []
		{
			(brioQueryOutputCollectionClass == null ? (brioQueryOutputCollectionClass = classForName("com.garsaza.transformer.BrioQueryOutputCollection")) : brioQueryOutputCollectionClass).getName(),
			(versionedSPFFileCollectionClass == null ? (versionedSPFFileCollectionClass = classForName("com.garsaza.transformer.VersionedSPFFileCollection")) : versionedSPFFileCollectionClass).getName(),
			(spfFileOutputCollectionClass == null ? (spfFileOutputCollectionClass = classForName("com.garsaza.transformer.SPFFileOutputCollection")) : spfFileOutputCollectionClass).getName()			
		};
	}

	/**
	 * use this ctor if the convert method doesn't get called
	 */
	MiniContainerList(CommonServices cs, Query query) throws TransformerException
	{
		m_cs                   = cs;
		m_query                = query;

		// The connection comes from the pool here, so close() must put it back; it has to exist
		// before MiniContainerQuery is built because that object keeps the connection.
		m_mainConnection       = DBConnectionPool.get(((DBConfig)m_cs.getConfig()).getLogicalConnection());
		m_using_common_dbcon   = false;

		m_miniContainerQuery   = new MiniContainerQuery(m_query, m_mainConnection, m_cs);
		m_keywordStorage       = null;
		m_linkedObjects        = new Hashtable();

		m_resolvingLinks       = false;
		m_today                = new Date();
		m_sizeLimitExceeded    = false;

		m_accessibleFolders    = new Hashtable();
		m_inaccessibleFolders  = new Hashtable();
		m_privileged           = false;

		// Marks the connection read-only under this class's tag; all queries issued through it
		// only read.
		Persistent.setReadOnlyConnection(m_cs, m_mainConnection, true, "MiniContainerList");
	}

	/**
	 * Same state as the other constructor, but runs on a connection owned by the caller;
	 * m_using_common_dbcon records that so close() does not return it to the pool.
	 */
	MiniContainerList(CommonServices cs, Query query, DBConnection conn) throws TransformerException
	{
		m_cs                   = cs;
		m_query                = query;

		m_mainConnection       = conn;
		m_using_common_dbcon   = true;

		m_miniContainerQuery   = new MiniContainerQuery(m_query, m_mainConnection, m_cs);
		m_keywordStorage       = null;
		m_linkedObjects        = new Hashtable();

		m_resolvingLinks       = false;
		m_today                = new Date();
		m_sizeLimitExceeded    = false;

		m_accessibleFolders    = new Hashtable();
		m_inaccessibleFolders  = new Hashtable();
		m_privileged           = false;

		Persistent.setReadOnlyConnection(m_cs, m_mainConnection, true, "MiniContainerList");
	}

	/**
	 * Closes every cached statement that was created, then in finally empties and nulls the caches
	 * and id lists, returns the pooled connections and nulls all statement fields; per-block
	 * statements are not tracked here because their callers close them.
	 */
	public void close() throws TransformerException
	{
		try
		{
			if(m_mainStmt != null)
				m_mainStmt.close();
			if(m_recursiveStmt != null)
				m_recursiveStmt.close();
			if(m_allStmt != null)
				m_allStmt.close();
			if(m_byIDStmt != null)
				m_byIDStmt.close();

			if(m_singleLinkStmt != null)
				m_singleLinkStmt.close();
			if(m_multipleLinkStmt != null)
				m_multipleLinkStmt.close();
			if(m_collectionMbrs != null)
				m_collectionMbrs.close();
			if(m_collectionPrimaryMbrs != null)
				m_collectionPrimaryMbrs.close();

			if(m_requiredFilesStmt != null)
				m_requiredFilesStmt.close();
			if(m_htmlLayoutStmt != null)
				m_htmlLayoutStmt.close();

			//statements on the second connection
			if(m_relateOutputStmt != null)
				m_relateOutputStmt.close();
			if(m_relateSqrOutputStmt != null)
				m_relateSqrOutputStmt.close();
			if(m_relateSpfDataContStmt != null)
				m_relateSpfDataContStmt.close();
			if(m_relateProgramStmt != null)
				m_relateProgramStmt.close();
			if(m_relateSqroutSpfStmt != null)
				m_relateSqroutSpfStmt.close();
			if(m_relateSpfOutputStmt != null)
				m_relateSpfOutputStmt.close();
			if(m_relateOutputForSPFStmt != null)
				m_relateOutputForSPFStmt.close();
			if(m_relateSpfOutOptsStmt != null)
				m_relateSpfOutOptsStmt.close();


			if(m_populateOutputStmt != null)
				m_populateOutputStmt.close();
			if(m_populateSqrOutputStmt != null)
				m_populateSqrOutputStmt.close();
			if(m_populateSpfDataContStmt != null)
				m_populateSpfDataContStmt.close();
			if(m_populateSqroutSpfStmt != null)
				m_populateSqroutSpfStmt.close();
			if(m_populateSpfOutputStmt != null)
				m_populateSpfOutputStmt.close();

			if(m_externalLinkStmt != null)
				m_externalLinkStmt.close();

		}catch(java.sql.SQLException e)
		{
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_IN_SQL, new Object[]{className, "close", e.getMessage(), ""});
		}
		finally
		{
			// Runs even when a statement close throws, so the caches and lists are always
			// released.
			m_accessibleFolders.clear();
			m_accessibleFolders = null;
			m_linkedObjects.clear();
			m_linkedObjects = null;
			m_inaccessibleFolders.clear();
			m_inaccessibleFolders = null;
			m_SQRProgramOutPutList.clear();
			m_SQRProgramOutPutList = null;
			m_SPFFileList.clear();
			m_SPFFileList = null;
			m_SPFOutputList.clear();
			m_SPFOutputList = null;
			m_primaryMembersList.clear();
			m_primaryMembersList = null;
			m_allMembersList.clear();
			m_allMembersList = null;
			m_progOutPutList.clear();
			m_progOutPutList = null;
		}

		//we fetched the connection from the pool so we need to put it back
		if(m_mainConnection != null && m_using_common_dbcon == false)
		{
			// Only a connection taken from the pool by the first constructor is returned.
			DBConnectionPool.put(m_mainConnection);
		}

		// With concurrent_sql the second connection is the main one, which the previous step
		// already handled, so it is not put back a second time.
		if(m_secondConnection != null && !m_concurrent_sql)
		{
			DBConnectionPool.put(m_secondConnection);
		}

		m_mainConnection = null;
		m_secondConnection = null;
		m_mainStmt = null;
		m_recursiveStmt = null;
		m_allStmt = null;
		m_byIDStmt = null;

		m_singleLinkStmt = null;
		m_multipleLinkStmt = null;
		m_collectionMbrs = null;
		m_collectionPrimaryMbrs = null;

		m_requiredFilesStmt = null;
		m_htmlLayoutStmt = null;

		//statements on the second connection
		m_relateOutputStmt = null;
		m_relateSqrOutputStmt = null;
		m_relateSpfDataContStmt = null;
		m_relateProgramStmt = null;
		m_relateSqroutSpfStmt = null;
		m_relateSpfOutputStmt = null;
		m_relateOutputForSPFStmt = null;
		m_relateSpfOutOptsStmt = null;

		m_populateOutputStmt = null;
		m_populateSqrOutputStmt = null;
		m_populateSpfDataContStmt = null;
		m_populateSqroutSpfStmt = null;
		m_populateSpfOutputStmt = null;

		m_externalLinkStmt = null;
	}

	/**
	 * Must be set before listing; it is read during row processing and link and category checks.
	 */
	public void setPrivileged(boolean privileged)
	{
		m_privileged = privileged;
	}

	/**
	 * <code>anyInaccessibleObjects</code> returns a boolean that signifies whether or not there are any objects which COULD NOT be accessed.  This isn't when objects <strong>WERE ABLE</strong> to be accessed but had <code>null</code> values
	 *
	 * @return           a <code>boolean</code> value
	 */
	public boolean anyInaccessibleObjects()
	{
		// Reset only by the two get-by-id methods; makeList does not reset it but can set it.
		return m_couldNotAccessGivenContainer;
	}

	/**
	 * gets a transferable by its UUID
	 *
	 * @param uuid               a <code>String</code> value
	 * @return                   a <code>MiniContainer</code> value
	 * @exception TransformerException if an error occurs
	 */
	public MiniContainer getMiniContainerByUUID(String uuid) throws TransformerException
	{
		// Clears the per-call state, runs the cached by-id statement, post-processes the rows and
		// returns the first container. With no result it throws an authorization error when
		// permission filtering removed the row, throws not-found otherwise, and returns null only
		// when a secure component check refused access.
		MiniContainer result = null;

		m_miniContainerCount = 0;
		m_couldNotAccessGivenContainer = false;
		m_secureSQRNotAuthorized = false;

		try
		{
			// The by-id statement is cached, so each call only rebinds its single parameter.
			getByIDStmt().setStringParameter(1, uuid);
			QueryResultVector results = processQueryResults(getByIDStmt().execute());
			// Several version rows for the same id are merged into one container by
			// processQueryResults, so element 0 carries all versions that passed the filters.
			if(results != null && results.size() > 0)
			{
				postProcessGetMiniContainer(results);
				result = (MiniContainer)results.elementAt(0);
			}

		}catch(java.sql.SQLException e)
		{
			Persistent.handleSQLError(m_cs, null, e, "getMiniContainerByUUID");
		}

		if(result == null)
		{
			if( m_couldNotAccessGivenContainer)
				throw new AuthorizationException("ErrorMessages", ErrorMessages.m_NO_READ_ACCESS, new Object[] { className, "getMiniContainerByUUID" });
			else
			if (!m_secureSQRNotAuthorized)
				throw new ContainerNotFoundException("ErrorMessages", ErrorMessages.m_NO_SUCH_OBJECT, new Object[] { className, "getMiniContainerByUUID", uuid });
		}

		return result;
	}

	/**
	 * Splits the ids into blocks of GET_MINI_CONT_BLOCK_SIZE and runs one IN query per block. For
	 * 5 ids and a block size of 2 the blocks hold 2, 2 and 1 ids: the first two get freshly built
	 * two-parameter statements, the last reuses the cached by-id statement. Post-processing runs
	 * once over the combined results.
	 */
	public QueryResultVector getMiniContainerByUUIDVector(UUIDVector uuidVector)
		throws TransformerException
	{
		QueryResultVector qrv = new QueryResultVector();
		int blockSize;
		int alen;
		ResultSet rs;

		m_miniContainerCount = 0;
		m_couldNotAccessGivenContainer = false;
		m_secureSQRNotAuthorized = false;
		alen = uuidVector.size();

		try 
		{
			int resultSize;

			blockSize = Performance.GET_MINI_CONT_BLOCK_SIZE;
			//cut the original request up into smaller queries
			ArrayList blocks            = SimpleUtility.batchList(uuidVector.getVector(), blockSize);
			int blockListSize           = blocks.size();
			DBPreparedStatement executor = null;

			for (int i = 0; i < blockListSize; i++)
			{
				ArrayList l = (ArrayList)blocks.get(i);
				resultSize  = l.size();

				// A block of one id takes the cached by-id statement so no new statement is built
				// for it.
				if (resultSize != 1)
				{
					executor = getByIDVectorStmt(resultSize);
					for (int j = 0; j < resultSize; j++)
					{
						executor.setStringParameter((j+1), (String)l.get(j));
					}
					rs = executor.execute();
				}
				else
				{
					getByIDStmt().setStringParameter(1, (String)l.get(0));
					rs = getByIDStmt().execute();
				}

				qrv.append(processQueryResults(rs));
				// Only statements built for a block are closed; executor is never set for
				// single-id blocks, so the cached by-id statement stays open for reuse.
				if (executor != null)
				{
					executor.close();
					executor = null;
				}
			}

			postProcessGetMiniContainer(qrv);
		}
		catch(java.sql.SQLException e)
		{
			Persistent.handleSQLError(m_cs, null, e, "getMiniContainerByUUIDVector");
		}

		// Compares distinct containers found with ids asked for: 4 ids of which one is
		// inaccessible or missing give 3 results, and the vector is marked partial.
		if (qrv.size() < alen)
			qrv.setPartial(true);

		return qrv;
	}

	/**
	 * Order matters: links are resolved first so collection resolution can reach the containers
	 * they reference; versions are pruned before job runs are loaded; generated-by comes last so
	 * it can skip outputs that already have a generator.
	 */
	private void postProcessGetMiniContainer(QueryResultVector results)
		throws TransformerException
	{
		if(results != null && results.size() > 0)
		{

			// Each link costs one query, unlike makeList which can resolve all links of a folder
			// in one query.
			if(m_query.getResolveLinks())
			{
				for(int i = 0, size = results.size(); i < size; i++)
				{
					MiniContainer link = (MiniContainer)results.elementAt(i);
					if (link instanceof MiniLink)
					{
						resolveLink((MiniLink)link);
					}
				}
			}

			//check whether collection was given
			if (m_query.getResolveCollections() != 0)
			{
				// The lookup gives id-based find() for member resolution; results is then replaced
				// by getResult() so the later pruning steps work on the lookup's output.
				ResultVectorLookup resultsLookupVector = null;
				resultsLookupVector = new ResultVectorLookup(results);
				resolveCollections(resultsLookupVector);
				results = resultsLookupVector.getResult();

				resultsLookupVector.close();
				resultsLookupVector		= null;
			}

			// -1 means keep every version.
			int maxVersions = m_query.getMaxVersions();
			if (maxVersions != -1)
				results.pruneVersions(maxVersions);

			// Only value 2 prunes here; makeList also honours value 1 when grouping.
			if (m_query.getPruneNonVisibleSecureOutput() == 2)
				results.pruneNonVisibleSecureJobRuns(true);

			// 0 skips general job runs but still loads query-document runs; -1 loads all runs
			// without pruning; a positive value loads runs and keeps that many.
			int maxJobRuns = m_query.getMaxJobRuns();
			if (maxJobRuns != 0)
			{
				populateJobRuns(results);
				if (maxJobRuns != -1)
					results.pruneJobRuns(maxJobRuns);
			}	
			else
			{
				populateBrioQueryDocumentJobRuns(results);
			}
			// Group-by-job also needs the generator of each output, so either option triggers the
			// lookup.
			if (m_query.getGeneratedBy() || m_query.getGroupJobAndOutput())
			{
				populateGeneratedBy(results);
			}
		}
	}

	/**
	 * Issues one query per container whose generator or producing output is still missing;
	 * containers filled earlier by the batched associateJobWithOutput queries are skipped. Links
	 * are not followed here.
	 */
	private void populateGeneratedBy(QueryResultVector qrv)
		throws TransformerException
	{
		for (int i = 0, I = qrv.size(); i < I; i++)
		{
			MiniContainer mini = (MiniContainer)qrv.elementAt(i);
			if (mini instanceof MiniOutputCollection)
			{
				MiniOutputCollection outputCollection = (MiniOutputCollection) mini;

				//generatedBy already retrieved from group Jobs code above
				if (outputCollection.getGeneratedBy() == null)
					retrieveProgramForOutput(outputCollection);
			}
			else if (mini instanceof MiniSQRProgramOutput)
			{
				MiniSQRProgramOutput sqrProgramOutput = (MiniSQRProgramOutput) mini;
 
				if (sqrProgramOutput.getGeneratedBy() == null)
					retrieveSQRProgramForOutput(sqrProgramOutput);
			}
			else if (mini instanceof MiniSPFFileOutputCollection)
			{
				MiniSPFFileOutputCollection spfFileOutputCollection = (MiniSPFFileOutputCollection) mini;

				//generatedBy already retrieved from group Jobs code above
				if (spfFileOutputCollection.getGeneratedBy() == null)
					retrieveSPFForSPFOutput(spfFileOutputCollection);
			}
			else if (mini instanceof MiniVersionedSPFFileCollection)
			{
				MiniVersionedSPFFileCollection versionedSPFFileCollection = (MiniVersionedSPFFileCollection) mini;
				// An SPF file collection records the SQR output that produced it rather than a
				// generatedBy version.
				if (versionedSPFFileCollection.getSQRProgramOutputID() == null)
					retrieveOutputForSPF(versionedSPFFileCollection);
			}
		}
	}

	/**
	 * builds a vector of transferables for a supplied folder's children.  An empty folder will return an empty vector unless concrete subclasses throw exceptions
	 *
	 * @param rootCategoryUUID   a <code>String</code> value
	 * @return                   a <code>QueryResultVector</code> value
	 * @exception TransformerException if an error occurs
	 */
	public QueryResultVector makeList(String rootCategoryUUID) throws TransformerException
	{
		// Resets the counters for this listing; marking the root folder accessible lets its direct
		// children pass the category check without a lookup.
		m_miniContainerCount   = 0;
		m_sizeLimitExceeded    = false;
		useBatch               = true;

		if (rootCategoryUUID != null)
		{
			m_accessibleFolders.put(rootCategoryUUID, rootCategoryUUID);
		}

		// A recursive listing from the root folder is run through the all-containers statement
		// instead of the recursive one, by passing a null root to makeListHelper.
		if (rootCategoryUUID != null && m_query.getRecursive() && rootCategoryUUID.equals(getRootFolderUUID(m_cs)))
		{
			//performance enhancement
			rootCategoryUUID = null;
		}

		QueryResultVector results = makeListHelper(rootCategoryUUID);

		// Version pruning happens before the rating filter, so rating filtering only sees the
		// versions that remain.
		int maxVersions = m_query.getMaxVersions();
		if (maxVersions != -1)
			results.pruneVersions(maxVersions);

		// Removes top-level containers whose sort rating is below the requested rating; survivors
		// that are versioned, reached through any chain of links, get their versions filtered by
		// filterVersionsByRating. With rating 3, a container rated 2 is removed and one rated 4 is
		// kept with 3 passed to its version filter.
		if (m_query.getPublisherRating() != null)
		{
			int rating = m_query.getPublisherRating().getValue();
			int i = 0;

			// The size is read on each pass because removals shrink the vector.
			while (i < results.size())
			{
				MiniContainer container = (MiniContainer) results.elementAt(i);

				if (container.getSortRating() < rating)
				{		
					results.removeElementAt(i);
					//we leave i alone because of the condensing done when calling removeElementAt(i)
				}
				else
				{
					// A link whose referenced container is null ends the walk with null, which
					// then fails the versioned check and is simply kept.
					while (container instanceof MiniLink)
						container = ((MiniLink) container).getReferencedContainer();

					if (container instanceof MiniVersionedContainer)
					{
						((MiniVersionedContainer) container).filterVersionsByRating(rating);
					}
					i++;
				}
			}
		}

		// The lookup phase runs only when grouping, collection resolution or required files were
		// asked for; otherwise the flat results are used as they are.
		if (m_query.getGroupJobAndOutput() || m_query.getResolveCollections() != 0 || m_query.getRequiredFiles())
		{
			// Wraps the results for lookup by id; every step below adds, attaches or hides
			// containers through this one object.
			ResultVectorLookup resultsLookupVector = new ResultVectorLookup(results);

			//Correlating outputs of query with generating jobs.  also does the reverse correlation not a group job query option
			associateJobWithOutput(resultsLookupVector);


			// Collections are also resolved when only required files are wanted, because program
			// collections get their members through resolveCollectionInBatch only when required
			// files are on.
			if (m_query.getResolveCollections() != 0 || m_query.getRequiredFiles())
			{
				//if global resolveCollections option is set or required files option is set.
				resolveCollections(resultsLookupVector);
			}


			// Both steps create data containers that are not yet in the lookup; when grouping they
			// take them off the top level so they appear under their program.
			if (m_query.getRequiredFiles())
			{
				//any required files associated with programs will be moved from the top level to be part of the required files
				resolveRequiredFiles(resultsLookupVector);

				resolveHTMLLayoutFile(resultsLookupVector);
			}


			// Output collections, SQR outputs, SPF files and programs are grouped in this order,
			// so each later step finds the containers placed by the earlier ones.
			if (m_query.getGroupJobAndOutput())
			{
				groupOutputCollections(resultsLookupVector);

				groupSQROutput(resultsLookupVector);

				groupSPFFile(resultsLookupVector);

				groupProgram(resultsLookupVector);

				// With mode 3 or 0 the group variants only relate containers already in the
				// lookup; other modes use the resolve variants, which query full rows and create
				// the missing containers.
				if (m_query.getResolveCollections() == 3 ||
					m_query.getResolveCollections() == 0)
				{
					groupVersionedSPFFileCollectionDataContainer(resultsLookupVector);
					groupVersionedSPFFileCollectionRuns(resultsLookupVector);
				}
				else
				{
					resolveVersionedSPFFileCollectionDataContainer(resultsLookupVector);
					resolveVersionedSPFFileCollectionRuns(resultsLookupVector);
				}
			}

			// Takes the reorganised top-level list from the lookup before the lookup is closed.
			results = resultsLookupVector.getResult();

			resultsLookupVector.close();
			resultsLookupVector		= null;
		}

		// Value 2 prunes with true in every case; value 1 prunes with false and only when outputs
		// were grouped under jobs.
		if (m_query.getPruneNonVisibleSecureOutput() == 2)
			results.pruneNonVisibleSecureJobRuns(true);
		else
		if (m_query.getPruneNonVisibleSecureOutput() == 1 && m_query.getGroupJobAndOutput())
			results.pruneNonVisibleSecureJobRuns(false);

		// Job runs are pruned here only when grouped; -1 keeps them all.
		int maxJobRuns = m_query.getMaxJobRuns();
		if (m_query.getGroupJobAndOutput())
		{
			if (maxJobRuns != -1)
				results.pruneJobRuns(maxJobRuns);
		}

		// Sorting happens only for a single-element-or-more list in these cases: order 6 always,
		// and orders 2 and 3 only when links were resolved or outputs grouped; other orders leave
		// the order produced by the earlier steps.
		int orderBy = m_query.getOrderBy();
		if (results.size() > 1) //minor performance enhancement
		{
			if (orderBy == 6  
				|| ((orderBy == 2 || orderBy == 3)
					&& (m_query.getResolveLinks() || m_query.getGroupJobAndOutput())))
			{
				results.sort(orderBy, false);
			}
		}

		// The flag is moved onto the result and cleared so the next listing starts clean.
		if (m_sizeLimitExceeded)
		{
			results.setTruncated(true);
			m_sizeLimitExceeded = false;
		}

		return results;
	}

	/**
	 * Picks one of three cached statements: all containers for a null root, the recursive
	 * statement for recursive queries, and the main one otherwise; m_miniContainerQuery binds the
	 * query's parameters plus the root id.
	 */
	private QueryResultVector makeListHelper(String rootCategoryUUID) throws TransformerException
	{
		QueryResultVector results = null;
		try
		{
			ResultSet executionResults;
	        if(rootCategoryUUID == null)
			{
				m_miniContainerQuery.setParameters(getAllStmt(), null);
				executionResults = getAllStmt().execute();
			}
			else
			{
				if (m_query.getRecursive())
				{
					m_miniContainerQuery.setParameters(getRecursiveStmt(), rootCategoryUUID);
					executionResults = getRecursiveStmt().execute();
				}
				else
				{
					m_miniContainerQuery.setParameters(getMainStmt(), rootCategoryUUID);
					executionResults = getMainStmt().execute();
				}
			}

			results = processQueryResults(executionResults);
		}
		catch(java.sql.SQLException e)
		{
			Persistent.handleSQLError(m_cs, null, e, "makeListHelper");
		}

		// Recursive lists resolve each link with its own query; non-recursive lists first scan for
		// any link and then resolve all links of the folder with one query.
		if (m_query.getResolveLinks())
		{
			//if not recursive - need to check if any links were returned
			if (m_query.getRecursive())
			{
				for (int i = 0, I = results.size(); i < I; i++)
				{
					MiniContainer link = (MiniContainer)results.elementAt(i);
					if (link instanceof MiniLink)
					{
						resolveLink((MiniLink)link);
					}
				}
			}
			else
			{
				boolean containsLink = false;

				for (int i = 0, I = results.size(); i < I && containsLink == false; i++)
				{
					// The scan uses ContainerType.isLink on the ControlledContainer rather than
					// the MiniLink type test used elsewhere, and stops at the first link found.
					ControlledContainer link = (ControlledContainer)results.elementAt(i);
					if (ContainerType.isLink(link))
					{
						containsLink = true;
					}
				}

				if (containsLink)
					resolveLinks(results, rootCategoryUUID);
			}
		}

		//enforce category access for not privileged on recursive
		if (m_query.getRecursive() && m_privileged == false)
		{
			// i advances only when the element is kept, because removeElementAt shifts the next
			// element into slot i. Each parent id goes through the folder caches, so three items
			// under folders A, A and B look up A once and B once.
			for (int i = 0; i < results.size(); )
			{
				MiniContainer container = (MiniContainer)results.elementAt(i);
				Identifier parentID     = container.getParentFolder();

				if (!hasAccessToCategory(parentID.toString()))
				{
					results.removeElementAt(i);
				}
				else
				{
					i++;
				}
			}
		}

		return results;
	}

	/**
	 * Rejects channels unless the query asks for them, rejects secure data containers the user may
	 * not read unless privileged, and applies the expired filter outside link resolution.
	 */
	private boolean meetsQueryCriteria(MiniContainerQueryRow row) throws TransformerException
	{
		//if not return Channel == false and mini is a channel then don't add
		if (m_query != null && (m_query.getReturnChannel() == false) && (row.CLASSNAME.equals("com.garsaza.transformer.CategoryChannel")))
			return false;

		User user = m_cs.getUser();

		//If required, create secure component (from a secure SQR and given reading rights) cannot be viewed by a non-admin.
		if (m_privileged == false && ((row.SECURE_MODE == 1) && (row.CLASSNAME.equals(DATA_CONTAINER))))
			if (canAccessSecureComponent(user, row) == false)
				return false;

		if (m_resolvingLinks == false)
		{
			// A row is expired only when it has an expiration date before m_today; a null date
			// never counts as expired.
			boolean isExpired = (row.EXPIRATION_DATE != null) && (row.EXPIRATION_DATE.before(m_today));

			// A null expired option keeps every row; TRUE keeps only expired rows and FALSE only
			// unexpired ones.
			if((m_query.getExpired() != null) && (m_query.getExpired().booleanValue() != isExpired))
				return false;
		}

		return true;
	}

	/*
	 * 	Tests to see if the source file of a secure component (from a secure sqr) can be viewed.
	 *	The default is that only the super user (or an admin) can view a secure component.
	 */
	private boolean canAccessSecureComponent(User user, MiniContainerQueryRow row)
		throws TransformerException
	{
		// Starts as allowed; the flag is raised first and cleared only on success, so a refusal
		// leaves m_secureSQRNotAuthorized set for getMiniContainerByUUID.
		boolean ret = true;

		m_secureSQRNotAuthorized = true;
		// Flag 2 routes the decision through the container's user attributes and the user's secure
		// component check on the access id; other values allow only super users and transformer
		// users. A null user is allowed on both paths.
		if  (row.USER_ATTR_FLAG == 2)	//honor user attributes
		{
			try 
			{
				UserAttributeStorage uaStorage		= new UserAttributeStorage(m_cs);
				UserAttribute uAttr					= uaStorage.get(Identifier.createIdentifier(row.CONTAINER_UUID));
				Uuid uuid							= getAccessID(row);

				//only an admin otherwise has access
				if (user == null || user.canReadSecureComponent(uuid, true, uAttr))
				{
					ret	= true;
					m_secureSQRNotAuthorized = false;
				}
				else
				{
					ret	= false;
				}
			}
			catch (SQLException sqlE)
			{
				Persistent.handleSQLError(m_cs, null, sqlE, "checkSecureComponent");
			}
		}
		else //just check super user
		{
			if (user == null || user.getSuperUserFlag() == true || user.getTransformerUserFlag() == true)
			{
				m_secureSQRNotAuthorized = false;
			}
			else
			{
				ret	= false;
			}
		}

		return ret;
	}

	/**
	 * Reads rows in batches of PERMISSION_BATCH_SIZE. With a client, each batch is passed to
	 * filterUnaccessibleObjects, which appends the permitted rows to authRows; with no user every
	 * row is kept; with a user but no client no row is read. The kept rows then pass the query
	 * criteria and keyword checks and are folded into one container per key.
	 */
	private QueryResultVector processQueryResults(ResultSet executionResults) throws TransformerException
	{
		QueryResultVector results           = new QueryResultVector();
		ArrayList rows                      = new ArrayList();
		HashMap rowLookupTableBatch         = new HashMap();
		boolean resultsAvailable = false;
		ArrayList authRows                  = new ArrayList();
		User user                           = m_cs.getUser();
		Client client                       = null;

		if (user != null)
		{
			client = user.getClient();
		}

		//Filter batch sizes must be greater than 0.
		if (Performance.PERMISSION_BATCH_SIZE <= 0)
		{
			// Writes the shared static, so a non-positive setting is replaced by 50 for every
			// later call as well.
			Performance.PERMISSION_BATCH_SIZE = 50;
		}

		try
		{
			// Each pass reads and filters one batch; resultsAvailable is set when the result set
			// runs out, ending the loop after that batch.
			while ( ! resultsAvailable)
			{
				if (client != null) 
				{
					//inner select filter
					rows.clear();
					// Sized to a full batch; on the last, shorter batch the trailing slots stay
					// null. With a batch size of 50 and 12 rows left, 12 slots hold ids and 38 are
					// null.
					Uuid [] uuidList = new Uuid[Performance.PERMISSION_BATCH_SIZE];

					for (int i = 0; i < Performance.PERMISSION_BATCH_SIZE; i++)
					{
						if (executionResults.next()) 
						{
							MiniContainerQueryRow row = new MiniContainerQueryRow();
							row.getRow(executionResults);
							rows.add(row);

							// Uses the row's access control id when present, otherwise its own id,
							// so permission is judged on the governing ACL.
							Uuid uid = getAccessID(row);
							uuidList[i] = uid;
						}
						else
						{
							resultsAvailable = true;
							break;
						}
					}

					//Here we should have the batch filter size, so filter it, unless we have fewer than batch-size
					try 
					{
						// Counts only the rows this batch added: 50 rows read and 48 added sets
						// the inaccessible flag.
						int authBefore = authRows.size();
						ConversionRoutines.filterUnaccessibleObjects(rows, authRows, uuidList, client);
						if (authRows.size() - authBefore < rows.size())
							m_couldNotAccessGivenContainer = true;
					}
					catch(BaseException be) 
					{
						//Log Exception
						m_cs.log(be);
					}
				}
				else if (user == null) 
				{
					//There is no user - therefore no need to check permission
					//fill up authRows, or empty if nothing in set

					for (int i = 0; i < Performance.PERMISSION_BATCH_SIZE; i++)
					{
						// In this branch rows is never cleared, so rows from every batch
						// accumulate until the result set is exhausted.
						if (executionResults.next()) 
						{
							MiniContainerQueryRow row = new MiniContainerQueryRow();
							row.getRow(executionResults);
							rows.add(row);
						}
						else
						{
							resultsAvailable = true; //we know all of them are available, and no need to filter permissions
							break;
						}
					}

					if (resultsAvailable)
					{
						// authRows is replaced by the full list only after the last batch, since
						// no permission filter runs.
						authRows = rows;
					}
				}
				else
				{
					// A user without a client reads no rows, so the result is empty.
					break;
				}
			}

			int size = authRows.size();

			for (int i = 0; i < size; i++)
			{
				MiniContainerQueryRow row = (MiniContainerQueryRow)authRows.get(i);

				// The all-keywords check runs only outside link resolution, with more than one
				// keyword and AND mode; each check costs a keyword lookup per row.
				if (meetsQueryCriteria(row) && (m_resolvingLinks || m_query.getKeywords() == null ||
					m_query.getKeywords().size() <= 1 || m_query.getKeywordsANDing() == false ||
					checkAllKeywords(row.CONTAINER_UUID)))
				{
					// In link mode the key is the link's id, so each link maps to its referenced
					// container; otherwise the container id, so rows for versions 1, 2 and 3 of
					// the same container become one object with three versions.
					String key = m_resolvingLinks ? row.HOLDER_UUID : row.CONTAINER_UUID;
					MiniContainer miniContainer = (MiniContainer)rowLookupTableBatch.get(key);

					if (miniContainer == null)
					{
						m_miniContainerCount++;
						// Only new containers count toward the limit, and link resolution ignores
						// it. With a limit of 100, the 101st distinct container sets the flag and
						// stops the loop, keeping 100.
						if ((m_resolvingLinks == false) && (m_query.getMaxResultSize() != -1) && (m_miniContainerCount > m_query.getMaxResultSize()))
						{
							m_sizeLimitExceeded = true;
							break;
						}

						miniContainer = createMiniContainer(row);

						rowLookupTableBatch.put(key, miniContainer);
						results.addElement(miniContainer);
					}
					else
					{
						// A repeated key is taken to be a versioned container, since only versions
						// differ between its rows.
						addVersionToMiniContainer((MiniVersionedContainer)miniContainer, row, false);
					}
				}
			}

			DBPreparedStatement.close(executionResults);     // close the statement and result set
		}
		catch(java.sql.SQLException e)
		{
			Persistent.handleSQLError(m_cs, null, e, "processQueryResults");
		}
		finally
		{
			// Cleared in finally so the temporary lists are released even when an error is handled
			// above.
			authRows.clear();
			authRows							= null;
			rows.clear();
			rows								= null;
			rowLookupTableBatch.clear();
			rowLookupTableBatch					= null;
		}

		return results;
	}

	//Add a version to the input MiniContainer
	private void addVersionToMiniContainer(MiniVersionedContainer container, MiniContainerQueryRow row,
		boolean uniqueVersionNumber)
		throws TransformerException
	{
		//a collection member may already have this version
		if (uniqueVersionNumber && container.getContainerVersionByID(row.VERSION_NUMBER) != null)
			return;

		// With max versions 0 no version objects are attached at all, which later member lookups
		// see as a missing version.
		if (m_query.getMaxVersions() == 0)
			return;

		// The client file name is copied only when the query asks for it.
		MiniContainerVersion cv = container.addVersion(row.VERSION_NUMBER, row.VERSION_NAME,
			row.VERSION_CREATION_DATE, row.VERSION_LAST_MODIFIED_DATE,
			row.VERSION_EXPIRATION_DATE, row.VERSION_PUB_RATING, row.VERSION_FILE_SIZE,
			m_query.getClientFilename() ? row.VERSION_CLIENT_FILE_NAME : null);

		cv.setHasException(row.VERSION_HAS_EXCEPTION != 0);
		cv.setModifiedBy(new MiniUser(row.VERSION_MODIFIED_BY));
		// Loads exception details for this version only when the row's flag says there are any.
		retrieveExceptions(cv, cv.getCVersion(), row);

		// Each SPF file collection version then costs one extra query on the second connection for
		// its output options.
		if (m_query.getSPFOutputOptions() && cv instanceof MiniSPFFileCollectionVersion)
		{
			SPFOutputOptions outputOptions = retrieveSPFOutputOptions(row.CONTAINER_UUID, row.VERSION_NUMBER);
			((MiniSPFFileCollectionVersion)cv).setSPFOutputOptions(outputOptions);
		}
	}

	/**
	 * Maps the stored class name to a Mini type and throws on any unknown name, then copies the
	 * common row fields and performs the extra loads each type needs: user attributes, versions,
	 * external link data, secure mode, exceptions and registration for the generated-by batches.
	 */
	private MiniContainer createMiniContainer(MiniContainerQueryRow row) throws TransformerException
	{
		MiniContainer c = null;

		if(row.CLASSNAME.equals("com.garsaza.transformer.Folder"))
		{
			c = new MiniFolder();

			// A folder that came back from the filtered query is readable, so it is cached as
			// accessible for later category checks.
			m_accessibleFolders.put(row.CONTAINER_UUID, row.CONTAINER_UUID);
		}
		else if(row.CLASSNAME.equals("com.garsaza.transformer.DataContainer"))
		{
			c = new MiniDataContainer();
		}
		else if(row.CLASSNAME.equals("com.garsaza.transformer.OutputCollection"))
		{
			c = new MiniOutputCollection();

			((MiniOutputCollection)c).setPublisherRating(row.PUB_RATING);
		}
		else if(row.CLASSNAME.equals("com.garsaza.transformer.BrioQueryOutputCollection"))
		{
			c = new MiniBrioQueryOutputCollection();

			((MiniBrioQueryOutputCollection)c).setPublisherRating(row.PUB_RATING);
		}
		else if(row.CLASSNAME.equals("com.garsaza.transformer.SPFFileOutputCollection"))
		{
			c = new MiniSPFFileOutputCollection();
		}
		else if(row.CLASSNAME.equals("com.garsaza.transformer.Link"))
		{
			c = new MiniLink();
		}
		else if(row.CLASSNAME.equals("com.garsaza.transformer.ExternalLink"))
		{
			c = new MiniExternalLink();
		}
		else if(row.CLASSNAME.equals("com.garsaza.transformer.SQRProgramLink"))
		{
			c = new MiniSQRProgramLink();
		}
		else if(row.CLASSNAME.equals("com.garsaza.transformer.VersionedProgramCollectionLink"))
		{
			c = new MiniVersionedProgramCollectionLink();
		}
		else if(row.CLASSNAME.equals("com.garsaza.transformer.BrioQueryJobLink"))
		{
			c = new MiniBrioQueryJobLink();
		}
		else if(row.CLASSNAME.equals("com.garsaza.transformer.VersionedSPFFileCollectionLink"))
		{
			c = new MiniVersionedSPFFileCollectionLink();
		}
		else if(row.CLASSNAME.equals("com.garsaza.transformer.Program"))
		{
			c = new MiniProgram();
		}
		else if(row.CLASSNAME.equals("com.garsaza.transformer.SQRProgram"))
		{
			c = new MiniSQRProgram();
		}
		else if(row.CLASSNAME.equals("com.garsaza.transformer.SQRProgramOutput"))
		{
			c = new MiniSQRProgramOutput();

			((MiniSQRProgramOutput)c).setPublisherRating(row.PUB_RATING);
		}
		else if(row.CLASSNAME.equals("com.garsaza.transformer.VersionedCollection"))
		{
			c = new MiniVersionedCollection();
		}
		else if(row.CLASSNAME.equals("com.garsaza.transformer.VersionedProgramCollection"))
		{
			c = new MiniVersionedProgramCollection();
		}
		else if(row.CLASSNAME.equals("com.garsaza.transformer.BrioQueryJob"))
		{
			c = new MiniBrioQueryJob();
		}
		else if(row.CLASSNAME.equals("com.garsaza.transformer.VersionedSPFFileCollection"))
		{
			c = new MiniVersionedSPFFileCollection();
		}
		else if(row.CLASSNAME.equals("com.garsaza.transformer.BrioQueryDocument"))
		{
			c = new MiniBrioQueryDocument();
		}
		else if(row.CLASSNAME.equals("com.garsaza.transformer.OCE"))
		{
			c = new MiniOCE();
		}	
		else
		{
			throw new TransformerException( "ErrorMessages", ErrorMessages.m_BAD_CLASSNAME, new Object[]{className, "createMiniContainer", row.CLASSNAME});
		}

		//all these Sortable fields
		Identifier id = new Identifier(row.CONTAINER_UUID);

		c.setIdentifier(id);
		c.setDateCreated(row.CREATION_DATE);
		c.setLastModifiedDate(row.LAST_MODIFIED_DATE);

		c.setDescription(row.DESCRIPTION);
		c.setExpiration(row.EXPIRATION_DATE);
		c.setGroup(row.group);
		// The meta type is loaded per container on the second connection, and a failed load
		// throws.
		c.setMetaType(getMetaType(row.META_TYPE_UUID));

		c.setName(row.NAME);

		Identifier parentFolder;
		// Empty and null parent ids both mean no parent folder.
		if(row.PARENT_FOLDER_UUID == null || row.PARENT_FOLDER_UUID.length() == 0)
		{
			parentFolder = null;
		}
		else
		{
			parentFolder = new Identifier(row.PARENT_FOLDER_UUID);
		}
		c.setParentFolder(parentFolder);

		c.setOwner(row.USER_NAME);
		c.setClassname(row.CLASSNAME);

		//non sortable fields - flags
		c.setBrowsable(row.BROWSABLE == 1);
		c.setAutoDelete(row.AUTO_DELETE == 1);
		c.setCascadeDelete(row.CASCADE_DELETE == 1);
		c.setDeleted(row.DELETED == 1);
		c.setInlined(row.IS_INLINED == 1);
		c.setCanHaveException(row.CAN_HAVE_EXCEPT == 1);

		String aclUUID   = row.ACCESS_UUID;
		Identifier aclID = null;

		// An empty ACL id is treated the same as none.
		if(aclUUID == null || aclUUID.equals(""))
		{
			aclID = null;
		}
		else
		{
			aclID = new Identifier(aclUUID);
		}
		c.setAccessControlId(aclID);

		// The query-document and query-output collection types load user attributes whenever thin
		// client is enabled, regardless of the query option; all other types load them only when
		// asked and the row's flag is at least 1.
		if (!(c instanceof MiniBrioQueryDocument || c instanceof MiniBrioQueryOutputCollection))
		{
			if (m_query.getUserAttributes() && row.USER_ATTR_FLAG >= 1)
				c.getUserAttribute().populate(m_cs, getSecondConnection(), c.getIdentifier());
		}
		else
		{
			if (isThinClientEnabled(m_cs))
				c.getUserAttribute().populate(m_cs, getSecondConnection(), c.getIdentifier());
		}

		if(c instanceof MiniVersionedContainer)
		{
			addVersionToMiniContainer((MiniVersionedContainer)c, row, false);
		}

		if(c instanceof MiniExternalLink)
		{
			populateMiniExternalLink((MiniExternalLink)c);
		}

		// Whichever of the five secure-capable types matches gets the secure flag.
		if (row.SECURE_MODE == 1)
		{
			if (c instanceof MiniDataContainer)
				((MiniDataContainer)c).setSecureMode(true);
			if (c instanceof MiniSQRProgram)
				((MiniSQRProgram)c).setSecureMode(true);
			if (c instanceof MiniSQRProgramOutput)
				((MiniSQRProgramOutput)c).setSecureMode(true);
			if (c instanceof MiniSPFFileOutputCollection)
				((MiniSPFFileOutputCollection)c).setSecureMode(true);
			else
			if (c instanceof MiniVersionedSPFFileCollection)
				((MiniVersionedSPFFileCollection)c).setSecureMode(true);
		}

		// Exceptions for these two types are stored against version 1 of the container, so that is
		// the version passed to retrieveExceptions.
		if((c instanceof MiniSQRProgramOutput) || (c instanceof MiniOutputCollection))
		{
			//used for retrieving exceptions
			CVersion cV = new CVersion(c.getIdentifier(), new Version(1, null));
			retrieveExceptions((Exceptionable)c, cV, row);
		}

		// The ids queued here are consumed by the batched queries in associateJobWithOutput, which
		// also clear the lists.
		if (m_query.getGroupJobAndOutput() || m_query.getGeneratedBy())
		{
			if (c instanceof MiniOutputCollection)
			{
				addOutputCollToList((MiniOutputCollection)c);
			}
			if (c instanceof MiniSQRProgramOutput)
			{
				addSQRProgOutputToList((MiniSQRProgramOutput)c);
			}
			if (c instanceof MiniVersionedSPFFileCollection)
			{
				addVerSPFFileCollToList((MiniVersionedSPFFileCollection)c);
			}
			if (c instanceof MiniSPFFileOutputCollection)
			{
				addSPFFileCollToList((MiniSPFFileOutputCollection)c);
			}
		}

		// Link resolution reads the referenced container back from this table by the link's id.
		if(row.HOLDER_UUID != null && m_resolvingLinks == true)
		{
			m_linkedObjects.put(row.HOLDER_UUID, c);
		}

		return c;
	}

	private MetaType getMetaType(String userUUID) throws TransformerException
	{
		Identifier id = null;
		MetaType metaType = null;
		id = new Identifier(userUUID);

		// MetaType.get receives the second connection so this load does not disturb the result set
		// being read on the main connection.
		metaType = MetaType.get(m_cs, getSecondConnection(), id);

		if(metaType == null || metaType.getIdentifier() == null)
		{
			throw new TransformerException("ErrorMessages", ErrorMessages.m_METATYPE_LOAD_FAILED, new Object[] {className, "getMetaType"});
		}

		return metaType;
	}

	//for resolve links
	private void resolveLinks(QueryResultVector results, String categoryID) throws TransformerException
	{
		// Fetches the referenced containers of every link in the folder with one query, run in
		// link mode so each lands in m_linkedObjects under its link's id; the containers are then
		// attached to the MiniLink objects already in results.
		try
		{
			getMultipleLinkStmt().setStringParameter(1, categoryID);
			ResultSet execution = getMultipleLinkStmt().execute();

			// Set after the statement runs and before rows are processed, and always reset in
			// finally together with the table.
			m_resolvingLinks = true;
			// The returned vector is discarded; the containers are collected through
			// m_linkedObjects.
			processQueryResults(execution);

			for(int i = 0, size = results.size(); i < size; i++)
			{
				MiniContainer c = (MiniContainer)results.elementAt(i);
				if(c instanceof MiniLink)
				{
					MiniLink linkHolder = (MiniLink)c;

					//m_linkedObjects is a hashtable with keys that are references and values that are MiniContainers
					MiniContainer referencedObject = (MiniContainer)m_linkedObjects.get(c.getIdentifier().toString());

					// A link whose target was filtered out gets null as its referenced container.
					linkHolder.setReferencedContainer(referencedObject);
				}
			}

		}catch(java.sql.SQLException e)
		{
			Persistent.handleSQLError(m_cs, null, e, "resolveLinks");
		}
		finally
		{
			m_linkedObjects.clear();
			m_resolvingLinks = false;
		}
	}
	/**
	 * Same as resolveLinks but for one link, with one query keyed on the link's own id.
	 */
	private void resolveLink(MiniLink link) throws TransformerException
	{
		try
		{
			String linkUUID = link.getIdentifier().toString();
			getSingleLinkStmt().setStringParameter(1, linkUUID);

			ResultSet execution = getSingleLinkStmt().execute();
			m_resolvingLinks = true;
			processQueryResults(execution);

			link.setReferencedContainer((MiniContainer)m_linkedObjects.get(linkUUID));

		}catch(java.sql.SQLException e)
		{
			Persistent.handleSQLError(m_cs, null, e, "resolveLink");
		}
		finally
		{
			m_linkedObjects.clear();
			m_resolvingLinks = false;
		}
	}

	/**
	 * Every query keyword must appear among the container's keywords, and the outer loop stops at
	 * the first one missing. Query [a, B] against stored [A, b, c] matches when case-insensitive
	 * and fails on a when case-sensitive.
	 */
	boolean checkAllKeywords(String uuid) throws TransformerException
	{
		boolean match = true;
		boolean caseInsensitive = m_query.getCaseSensitive() == false;
		Keywords foundKeywords = getKeywords(uuid);
		Keywords ORKeywords = m_query.getKeywords();

		for(int i = 0, size = ORKeywords.size(); match && i < size; i++)
		{
			String key = ORKeywords.elementAt(i);
			boolean found = false;

			for(int j = 0, foundSize = foundKeywords.size(); found == false && j < foundSize; j++)
			{
				String compare = foundKeywords.elementAt(j);

				if((caseInsensitive == false && key.equals(compare)) ||
					caseInsensitive == true && key.equalsIgnoreCase(compare))
				{
					found = true;
				}
			}

			if(found == false)
				match = false;

		}

		return match;

	}

	/**
	 * None of the query keywords is among the container's keywords (UUIDQueryUtil's keywords-none
	 * search); case as in checkAllKeywords.
	 */
	boolean checkNoneKeywords(String uuid) throws TransformerException
	{
		// Returns false as soon as any query keyword is found. Query [x, y] against stored [y]
		// gives false; against [z] it gives true.
		Keywords foundKeywords = getKeywords(uuid);
		Keywords queryKeywords = m_query.getKeywords();

		for(int i = 0, size = queryKeywords.size(); i < size; i++)
		{
			if(indexOfKeyword(foundKeywords, queryKeywords.elementAt(i), 0) >= 0)
				return false;
		}
		return true;
	}

	/**
	 * The query keywords stand one after another, in their order, among the container's keywords
	 * (UUIDQueryUtil's phrase search); case as in checkAllKeywords.
	 */
	boolean checkPhrase(String uuid) throws TransformerException
	{
		Keywords foundKeywords = getKeywords(uuid);
		Keywords queryKeywords = m_query.getKeywords();
		// With no query keywords every container matches.
		if(queryKeywords == null || queryKeywords.size() == 0)
			return true;

		// Tries each position of the first query keyword as the start of the phrase. Stored [a, b,
		// a, c] with query [a, c]: start 0 fails because c first occurs at 3, not 1; start 2
		// succeeds because c is at 3.
		for(int start = indexOfKeyword(foundKeywords, queryKeywords.elementAt(0), 0); start >= 0;
			start = indexOfKeyword(foundKeywords, queryKeywords.elementAt(0), start + 1))
		{
			int i = 1;
			// Requiring the returned index to equal start + i makes the keywords adjacent and in
			// order.
			while(i < queryKeywords.size() && indexOfKeyword(foundKeywords, queryKeywords.elementAt(i), start + i) == start + i)
				i++;
			if(i == queryKeywords.size())
				return true;
		}
		return false;
	}

	// the first position from 'from' on where the container's keywords hold the key
	private int indexOfKeyword(Keywords keywords, String key, int from)
	{
		// Returns -1 when the key is absent from position from onward, including when from is past
		// the end.
		boolean caseInsensitive = m_query.getCaseSensitive() == false;
		for(int j = from, size = keywords.size(); j < size; j++)
		{
			if((caseInsensitive == false && key.equals(keywords.elementAt(j))) ||
				caseInsensitive == true && key.equalsIgnoreCase(keywords.elementAt(j)))
				return j;
		}
		return -1;
	}

	private Keywords getKeywords(String containerUUID) throws TransformerException
	{
		Keywords keywords = null;

		// The storage is created once per list; the keywords themselves are fetched anew for every
		// call.
		if(m_keywordStorage == null)
			m_keywordStorage = new KeywordStorage(m_cs);

		try
		{
			Identifier id = new Identifier(containerUUID);
			keywords = m_keywordStorage.get(id);
		}catch(java.sql.SQLException e)
		{
			Persistent.handleSQLError(m_cs, null, e, "getKeywords");
		}

		return keywords;
	}

	/* must be called after the miniExternal link is created
	 */
	private void populateMiniExternalLink(MiniExternalLink eLink) throws TransformerException
	{
		// Reads the single matching row by column position, sets URL and window flags, and loads
		// an icon only when an icon id is present; a missing row leaves the link unpopulated.
		try
		{
			//URL, WIN_EXT_FLAG, WIN_FULL_FLAG, ICO_CNTNR_UUID, ICO_VERSION_NUMBER, ICO_HEIGHT, ICO_WIDTH
			externalLinkStmt().setStringParameter(1, eLink.getIdentifier().toString());

			ResultSet executionResults = externalLinkStmt().execute();

			if(executionResults.next())
			{
				int count = 1;

				String url = executionResults.getString(count++);
				boolean externalWinFlag = executionResults.getInt(count++) == 1;
				boolean fullWinFlag = executionResults.getInt(count++) == 1;
				String icoUUID = executionResults.getString(count++);
				int version = executionResults.getInt(count++);
				int iconHeight = executionResults.getInt(count++);
				int iconWidth = executionResults.getInt(count++);

				eLink.setURL(url);
				eLink.setExternalWindow(externalWinFlag);
				eLink.setFullWindow(fullWinFlag);

				// The icon is fetched by a separate command for the stored version, and the first
				// entry of getVersions picks which version becomes the icon.
				if(icoUUID != null)
				{
					GetMiniContainerByVersionNumberCommand dcCommand = new GetMiniContainerByVersionNumberCommand();
					dcCommand.setUUID(icoUUID);
					dcCommand.setVersionNumber(version);

					MiniContainer containerIco = (MiniContainer)dcCommand.execute(m_cs);
					if(containerIco instanceof MiniDataContainer)
					{
						MiniDataContainer dc = (MiniDataContainer)containerIco;
						eLink.setIcon((MiniDataContainerVersion)dc.getContainerVersion(dc.getVersions()[0]));
					}
				}
				// Icon size is set even when there is no icon id.
				eLink.setIconHeight(iconHeight);
				eLink.setIconWidth(iconWidth);
			}
			DBPreparedStatement.close(executionResults);

		}catch(java.sql.SQLException e)
		{
			Persistent.handleSQLError(m_cs, null, e, "populateMiniExternalLink");
		}
	}

	/**
	 * Queues every eligible collection, then fetches primary members before all members; this
	 * order is required because the primary step queues output collections that got no primary
	 * members into the all-members list.
	 */
	private void resolveCollections(ResultVectorLookup lookupVector) throws TransformerException
	{
		//queue every collection for a batched member fetch, then fetch the members
		for(int i = 0; i < lookupVector.size(); i++)
		{
			MiniContainer container = lookupVector.elementAt(i);
			// Links are followed to their target so the target's type decides eligibility.
			while(container instanceof MiniLink)
				container = ((MiniLink)container).getReferencedContainer();

			resolveCollectionInBatch(container, lookupVector);
		}

		populatePrimaryMembers(lookupVector);
		populateAllMembers(lookupVector);

	}

	/**
	 * Takes output sets and other collections when collection resolution is on, and program
	 * collections only when required files are on. Mode 3 skips SPF output collections, and mode 1
	 * queues output collections for primary members only; everything else is queued for all
	 * members.
	 */
	private void resolveCollectionInBatch(MiniContainer container, ResultVectorLookup results) throws TransformerException
	{
		//output sets, program collections, link objects
		if((isCollection(container) == true && m_query.getResolveCollections() != 0)
			|| (isProgramCollection(container) == true && m_query.getRequiredFiles() == true))
		{
			if (m_query.getResolveCollections() == 3)
			{
				if (container instanceof MiniSPFFileOutputCollection)
				{
					return;
				}
			}
			if(m_query.getResolveCollections() == 1 && (container instanceof MiniOutputCollection))
			{
				((MiniOutputCollection)container).setPrimaryMembersOnly(true);

				addOutPutCollToPrimMbrsFetchList(container);
			}
			else
			{
				addOutPutToAllMbrsFetchList(container);
			}
		}
	}

	//fetches the members of a single collection
	private void resolveCollection(MiniContainer miniContainer, ResultVectorLookup results) throws TransformerException
	{
		//output sets, program collections, link objects
		if((isCollection(miniContainer) == true && m_query.getResolveCollections() != 0)
			|| (isProgramCollection(miniContainer) == true && m_query.getRequiredFiles() == true))
		{
			// Same eligibility rules as resolveCollectionInBatch, but fetches this one
			// collection's members at once; used for containers created outside the lookup, such
			// as job outputs.
			if (m_query.getResolveCollections() == 3)
			{
				if (miniContainer instanceof MiniSPFFileOutputCollection)
				{
					return;
				}
			}
			try
			{
				DBPreparedStatement executionStmt = null;

				//primary members only or all members
				if(m_query.getResolveCollections() == 1 && (miniContainer instanceof MiniOutputCollection))
				{
					((MiniOutputCollection)miniContainer).setPrimaryMembersOnly(true);
					// Marking the collection primary-only records which member set it holds.
					executionStmt = getCollectionMembersPrimaryStmt();
				}
				else
				{
					executionStmt = getCollectionMembersStmt();
				}
				executionStmt.setStringParameter(1, miniContainer.getIdentifier().toString());

				ResultSet execution = executionStmt.execute();
				// A null lookup means members are attached to this collection only and not added
				// to any top-level result.
				populateMembersUtil(execution, results, miniContainer);

				DBPreparedStatement.close(execution);
				executionStmt.close();
				executionStmt = null;

				//means that we haven't found any associated entries
				if(m_query.getResolveCollections() == 1
					&& (miniContainer instanceof MiniOutputCollection)
					&& ((MiniOutputCollection)miniContainer).getMembers().size() == 0) //nothing found
				{
					//then just go ahead and find the files resolving references regardless
					m_query.setResolveCollections(2);
					// Mode 1 found no primary members, so the query is switched to mode 2 and the
					// collection fetched again for all members; the recursion ends because mode 2
					// never takes this branch.
					try
					{
						resolveCollection(miniContainer, results);
					}finally
					{
						// Restored in finally because m_query is shared by every step of this
						// list.
						m_query.setResolveCollections(1);
					}
				}


			}catch(java.sql.SQLException e)
			{
				Persistent.handleSQLError(m_cs, null, e, "resolveCollection");
			}
		}
	}

	private void addOutPutCollToPrimMbrsFetchList(MiniContainer miniContainer) throws TransformerException
	{
		m_primaryMembersList.add(miniContainer.getIdentifier().toString());
	}

	private void addOutPutToAllMbrsFetchList(MiniContainer miniContainer) throws TransformerException
	{
		m_allMembersList.add(miniContainer.getIdentifier().toString());
	}

	/**
	 * Attaches member rows to their holder collection. When no holder is given, each row finds its
	 * own holder in the lookup by HOLDER_UUID. A member already in the lookup just gains this
	 * version; otherwise it is created after an access check and added to the lookup.
	 */
	private void populateMembersUtil(ResultSet execution, ResultVectorLookup results, MiniContainer container) throws TransformerException
	{
		if(execution == null)
			return;

		// Marks that container was taken from the lookup for the current row and must be cleared
		// before the next row.
		boolean onlyOneHolder = false;
		boolean inResult = false;

		User user = m_cs.getUser();

		try
		{
			//this will be according to the holder uuid

			while(execution.next())
			{
				MiniContainerQueryRow row = new MiniContainerQueryRow();

				// Fills the row from the member query's column layout, which includes the holder
				// id and version.
				row.getCollectionMemberRow(execution);

				String holderUUID = row.HOLDER_UUID;

				//same search table so we can fetch from there
				if(container == null && results != null)
				{
					// Batched fetches pass a null holder, so each row's holder is looked up by its
					// own holder id.
					container = results.find(holderUUID);
					onlyOneHolder = true;
				}
				inResult = false;
				MiniContainer member = null;

				if(results != null)
				{
					member = results.find(row.CONTAINER_UUID);
					if(member != null)
					{
						//if the member is found, then there is no need to add it again
						if(member instanceof MiniVersionedContainer)
						{
							addVersionToMiniContainer((MiniVersionedContainer)member, row, true);
						}
						inResult = true;
					}
				}

				if (member == null) 
				{
					// A refused member is skipped; the holder must be cleared too, or the next row
					// would reuse it instead of finding its own.
					if (!checkAccess(user, row))
					{
						if(onlyOneHolder)
							container = null;
						continue;
					}

					// New members go into the lookup so later rows and steps can find them by id.
					member = createMiniContainer(row);

					if(results != null)
					{
						results.addElement(member);
					}
				}

				//members must be versioned; SPF outputs, SQR outputs and SPF file collections only take data containers
				if(!(member instanceof MiniVersionedContainer)
					|| (!(member instanceof MiniDataContainer)
						&& ((container instanceof MiniSPFFileOutputCollection)
							|| (container instanceof MiniSQRProgramOutput)
							|| (container instanceof MiniVersionedSPFFileCollection))))
				{
					//not a valid entry
					throw new TransformerException("ErrorMessages", ErrorMessages.m_BAD_ENTRY_FOR_COLLECTION, new Object[]{className, "populateMembersUtil", member.getName(), container.getName()});
				}

				// The member version may be missing, for example when max versions is 0; several
				// branches below skip attaching in that case.
				MiniContainerVersion memberVer = (MiniContainerVersion)((MiniVersionedContainer)member).getContainerVersionByID(row.VERSION_NUMBER);

				// The program and SPF collection branches come before the general
				// MiniVersionedCollection branch; isCollection's exclusion shows a container can
				// match both, so the first matching branch decides.
				if(container instanceof MiniVersionedProgramCollection)
				{
					MiniProgramCollectionVersion mcV = (MiniProgramCollectionVersion)((MiniVersionedProgramCollection)container).getContainerVersionByID(row.HOLDER_VERSION);
					if(mcV != null)
					{
						mcV.addRequiredFile(memberVer);
					}
				}
				else
				if(container instanceof MiniVersionedSPFFileCollection)
				{
					MiniSPFFileCollectionVersion mcV = (MiniSPFFileCollectionVersion)((MiniVersionedSPFFileCollection)container).getContainerVersionByID(row.HOLDER_VERSION);

					if(mcV != null)
					{
						mcV.addRequiredFile(memberVer);
					}
				}
				else
				if(container instanceof MiniVersionedCollection)
				{
					// The member is attached to the holder version named by the row, so a member
					// can belong to some versions of a collection and not others.
					MiniCollectionVersion mcV = (MiniCollectionVersion)((MiniVersionedCollection)container).getContainerVersionByID(row.HOLDER_VERSION);

					if(mcV != null && memberVer != null)
					{
						//don't worry about the MiniContainerVersion here - it may be of a different type (link - collection) so just add it anyway
						mcV.addMember(memberVer);
					}
				}
				else
				if(container instanceof MiniOutputCollection)
				{
					MiniOutputCollection mcV = (MiniOutputCollection)container;

					if(mcV != null && memberVer != null)
					{
						mcV.addMember(memberVer);
						MiniDataContainerVersion mdv = (MiniDataContainerVersion)memberVer;
						// Output collection members also record whether they are the primary file
						// and whether they were JF generated, from the row's flags.
						mdv.setPrimaryFile(row.PRIMARY_FILE == 1);
						mdv.setJFGenerated(row.JF_GENERATED == 1);

					}
				}
				else if (container instanceof MiniSPFFileOutputCollection)
				{
					MiniSPFFileOutputCollection sfoCol = (MiniSPFFileOutputCollection)container;
					if (sfoCol != null && memberVer != null)
					{
						// The query's HTML-containers option is passed through to decide how the
						// SPF output takes the member.
						sfoCol.addMember((MiniDataContainerVersion)memberVer, m_query.getSPFOutputHTMLContainers());
						MiniDataContainerVersion mdv = (MiniDataContainerVersion)memberVer;
						mdv.setJFGenerated(row.JF_GENERATED == 1);
					}
				}
				else
				if(container instanceof MiniSQRProgramOutput)
				{
					MiniSQRProgramOutput sqroContainer = (MiniSQRProgramOutput)container;
					
					if(sqroContainer != null && memberVer != null)
					{
						sqroContainer.addDataContainer((MiniDataContainerVersion)memberVer);
					}
				}


				//if resolve collections then we don't want to look at each one individually
				if(results != null && m_query.getGroupJobAndOutput() && inResult == false)
				{
					// Members created by this call are hidden from the top level when grouping, so
					// they appear only inside their holder; members that were already results stay
					// listed.
					results.removeFromTopLevel(member);
				}

				//if we retrieved the holder from the lookup table then null it so the next row looks up its own holder
				if(onlyOneHolder)
					container = null;
			}
		}catch(java.sql.SQLException e)
		{
			Persistent.handleSQLError(m_cs, null, e, "populateMembersUtil");
		}
	}

	/**
	 * queues output collections that did not get any primary members for a fetch of all members
	 * @param lookupVector the results to check
	 * @return whether any such collection was found
	 */
	private boolean checkForMembers(ResultVectorLookup lookupVector) throws TransformerException
	{
		// Only top-level output collections in mode 1 are checked; links are not followed.
		boolean foundEmpty = false;

		for(int i = 0; i < lookupVector.size(); i++)
		{
			MiniContainer container = lookupVector.elementAt(i);

			if(container instanceof MiniOutputCollection)
			{
				// An output collection still without members after the primary fetch is queued for
				// the all-members fetch, matching the fallback in resolveCollection.
				if(m_query.getResolveCollections() == 1
					&& ((MiniOutputCollection)container).getMembers().size() == 0) //nothing found
				{
					addOutPutToAllMbrsFetchList(container);
					foundEmpty = true;
				}
			}
		}

		return foundEmpty;
	}

	/**
	 * Fetches primary members in blocks of ids; after the last block, output collections left without
	 * members are queued for the all-members fetch.
	 */
	private void populatePrimaryMembers(ResultVectorLookup results) throws TransformerException
	{

		// Nothing was queued, so no query runs.
		if (m_primaryMembersList.size() == 0)
			return;

		DBPreparedStatement executionStmt = null;
		try
		{
			//sequential in clause
			int blockSize = Performance.MINICONTLIST_FETCH_PRIM_MBRS_BATCH_SIZE;
			ArrayList blocks = SimpleUtility.batchList(m_primaryMembersList, blockSize);
			int blockListSize = blocks.size();

			for (int i = 0; i < blockListSize; i++)
			{
				ArrayList ele = (ArrayList)blocks.get(i);
				int eleSize = ele.size();

				if (eleSize != 1)
				{
					// Multi-id blocks get a freshly built IN statement with one parameter per id;
					// single-id blocks reuse the cached primary-members statement.
					executionStmt = m_mainConnection.createPreparedStatement(m_miniContainerQuery.buildMultSQLForCollMbrs(eleSize, true));
					for (int j = 0; j < eleSize; j++)
					{
						executionStmt.setStringParameter(j+1, (String)ele.get(j));
					}
				}
				else
				{
					executionStmt = getCollectionMembersPrimaryStmt();
					executionStmt.setStringParameter(1, (String)ele.get(0));
				}

				ResultSet execution = executionStmt.execute();
				// The null holder makes populateMembersUtil find each row's holder in the lookup.
				populateMembersUtil(execution, results, null);

				DBPreparedStatement.close(execution);
				executionStmt.close();
				executionStmt = null;
			}
			// Runs after the last block so only collections that got no primary members from any
			// block are queued.
			checkForMembers(results);
		}
		catch(java.sql.SQLException e)
		{
			Persistent.handleSQLError(m_cs, null, e, "populatePrimaryMembers");
		}
		finally
		{
			// Cleared in finally so ids from this listing do not leak into the next one.
			m_primaryMembersList.clear();
		}
	}

	private void populateAllMembers(ResultVectorLookup results) throws TransformerException
	{

		if (m_allMembersList.size() == 0)
			return;

		DBPreparedStatement executionStmt = null;
		try
		{
			//sequential in clause
			int blockSize = Performance.MINICONTLIST_FETCH_PRIM_MBRS_BATCH_SIZE;
			// Uses the primary-members batch size for this fetch as well.
			ArrayList blocks = SimpleUtility.batchList(m_allMembersList, blockSize);
			int blockListSize = blocks.size();

			for (int i = 0; i < blockListSize; i++)
			{
				ArrayList ele = (ArrayList)blocks.get(i);
				int eleSize = ele.size();

				if (eleSize != 1)
				{
					executionStmt = m_mainConnection.createPreparedStatement(m_miniContainerQuery.buildMultSQLForCollMbrs(eleSize, false));
					for (int j = 0; j < eleSize; j++)
					{
						executionStmt.setStringParameter(j+1, (String)ele.get(j));
					}
				}
				else
				{
					executionStmt = getCollectionMembersStmt();
					executionStmt.setStringParameter(1, (String)ele.get(0));
				}

				ResultSet execution = executionStmt.execute();
				populateMembersUtil(execution, results, null);

				DBPreparedStatement.close(execution);
				executionStmt.close();
				executionStmt = null;
			}
		}
		catch(java.sql.SQLException e)
		{
			Persistent.handleSQLError(m_cs, null, e, "populateAllMembers");
		}
		finally
		{
			m_allMembersList.clear();
		}
	}

	/**
	 * Collects SQR programs (following links), fetches their required files in blocks, creates
	 * files missing from the lookup after an access check, attaches each file to the program
	 * version named by the row, and hides files from the top level when grouping unless the query
	 * asks to always return them.
	 */
	private void resolveRequiredFiles(ResultVectorLookup resultsLookupVector)  throws TransformerException
	{
		// One row object is reused; getRow refills it before each use.
		MiniContainerQueryRow row = new MiniContainerQueryRow();

		ArrayList currentResultsList = new ArrayList();

		//follow links and collect the SQR programs
		for(int i = 0; i < resultsLookupVector.size(); i++)
		{
			MiniContainer container = resultsLookupVector.elementAt(i);
			while(container instanceof MiniLink)
				container = ((MiniLink)container).getReferencedContainer();

			if (container instanceof MiniSQRProgram)
			{
				currentResultsList.add(container.getIdentifier().toString());
			}
		}

		if (currentResultsList.size() == 0)
		{
			return;
		}

		User user = m_cs.getUser();

		//sequential in clause
		int blockSize               = Performance.MINICONTLIST_LINK_PRG_WITH_OUTPUT_BATCH_SIZE;
		ArrayList blocks            = SimpleUtility.batchList(currentResultsList, blockSize);
		int blockListSize           = blocks.size();
		DBPreparedStatement stmt;

		for(int i = 0; i < blockListSize; i++)
		{
			try
			{
				ArrayList ele   = (ArrayList)blocks.get(i);
				int eleSize     = ele.size();
				// A new statement is built for every block, even a block of one id.
				stmt            = m_mainConnection.createPreparedStatement(m_miniContainerQuery.buildSQLForRequiredFiles(eleSize));

				for (int j = 0; j < eleSize; j++)
				{
					stmt.setStringParameter(j + 1, (String)ele.get(j));
				}

				ResultSet results = stmt.execute();

				while(results.next())
				{
					row.getRow(results);
					// The holder is expected to be an SQR program from the collected list.
					MiniContainer referenceContainer    = resultsLookupVector.find(row.HOLDER_UUID);
					MiniContainer reqFile               = resultsLookupVector.find(row.CONTAINER_UUID);

					if(reqFile == null)
					{
						if (!checkAccess(user, row)) 
						{
							continue;
						}

						reqFile = createMiniContainer(row);
						resultsLookupVector.addElement(reqFile);

					}
					else
					{
						if(reqFile instanceof MiniVersionedContainer)
						{
							addVersionToMiniContainer((MiniVersionedContainer)reqFile, row, true);
						}

					}

					if(reqFile instanceof MiniDataContainer)
					{

					}
					else
					{
						// Only data containers may be required files; anything else aborts the
						// listing with an error naming the file and the program.
						throw new TransformerException("ErrorMessages", ErrorMessages.m_BAD_ENTRY_FOR_COLLECTION, new Object[]{className, "resolveRequiredFiles", reqFile.getName(), referenceContainer.getName()});
					}

					// The file is attached to the program version given by the row's holder
					// version; a missing version leaves it unattached.
					MiniSQRProgramVersion sqrProg = (MiniSQRProgramVersion)((MiniSQRProgram)referenceContainer).getContainerVersionByID(row.HOLDER_VERSION);
					if(sqrProg != null)
					{
						sqrProg.addRequiredFile((MiniDataContainer)reqFile);
					}
	
					// Removal here happens whether or not the file was already a result.
					if(m_query.getGroupJobAndOutput() && !m_query.getAlwaysReturnRequiredFiles())
						resultsLookupVector.removeFromTopLevel(reqFile);
				}
	
				DBPreparedStatement.close(results);
				stmt.close();
				stmt = null;
			}
			catch(java.sql.SQLException e)
			{
				Persistent.handleSQLError(m_cs, null, e, "resolveRequiredFiles");
			}
		}
	}

	/**
	 *	Attaches HTML layout files to the SQR programs and program collections in the lookup,
	 *	creating the layout file objects that are not in it yet.
	 */
	private void resolveHTMLLayoutFile(ResultVectorLookup resultsLookupVector)  throws TransformerException
	{
		// Like resolveRequiredFiles, but also covers program collections, where the layout file's
		// own version is attached to the collection version.
		MiniContainer container       = null;
		MiniContainer referenceContainer        = null;
		MiniContainer reqFile         = null;
		MiniContainerQueryRow row = new MiniContainerQueryRow();
		ResultSet results = null;
		ArrayList currentResultsList = new ArrayList();
		// Tracks whether the file was already a result, so only files created by this step are
		// hidden when grouping.
		boolean inResult = false;

		//follow links and collect the SQR programs and program collections
		for(int i = 0; i < resultsLookupVector.size(); i++)
		{
			container = resultsLookupVector.elementAt(i);
			while(container instanceof MiniLink)
				container = ((MiniLink)container).getReferencedContainer();

			// Links are followed so SQR programs and program collections reached through links are
			// included.
			if (container instanceof MiniSQRProgram || container instanceof MiniVersionedProgramCollection)
			{
				currentResultsList.add(container.getIdentifier().toString());
			}
		}

		if (currentResultsList.size() == 0)
		{
			return;
		}

		User user = m_cs.getUser();

		int blockSize               = Performance.MINICONTLIST_LINK_PRG_WITH_OUTPUT_BATCH_SIZE;
		ArrayList blocks            = SimpleUtility.batchList(currentResultsList, blockSize);
		int blockListSize           = blocks.size();
		DBPreparedStatement stmt;

		//sequential in clause
		for(int i = 0; i < blockListSize; i++)
		{
			try
			{
				ArrayList ele   = (ArrayList)blocks.get(i);
				int eleSize     = ele.size();
				stmt            = m_mainConnection.createPreparedStatement(m_miniContainerQuery.buildSQLForHTMLLayoutFile(eleSize));

				for (int j = 0; j < eleSize; j++)
				{
					stmt.setStringParameter(j + 1, (String)ele.get(j));
				}

				results = stmt.execute();

				while(results.next())
				{
					// Reset for every row before the lookup decides it.
					inResult = false;
					row.getRow(results);
					referenceContainer = resultsLookupVector.find(row.HOLDER_UUID);
					reqFile = resultsLookupVector.find(row.CONTAINER_UUID);

					if(reqFile == null)
					{
						if (!checkAccess(user, row)) 
						{
							continue;
						}

						reqFile = createMiniContainer(row);
						resultsLookupVector.addElement(reqFile);
					}
					else
					{
						inResult = true;
						if(reqFile instanceof MiniVersionedContainer)
						{
							addVersionToMiniContainer((MiniVersionedContainer)reqFile, row, true);
						}

					}

					if(reqFile instanceof MiniDataContainer)
					{

					}
					else
					{
						throw new TransformerException("ErrorMessages", ErrorMessages.m_BAD_ENTRY_FOR_COLLECTION, new Object[]{className, "resolveHTMLLayoutFile", reqFile.getName(), referenceContainer.getName()});
					}

					// The holder is either an SQR program, which takes the whole file, or a
					// program collection, which takes the specific file version.
					if(referenceContainer instanceof MiniSQRProgram)
					{
						MiniSQRProgramVersion sqrProg = (MiniSQRProgramVersion)((MiniSQRProgram)referenceContainer).getContainerVersionByID(row.HOLDER_VERSION);
						if(sqrProg != null)
						{
							sqrProg.addRequiredFile((MiniDataContainer)reqFile);
						}
					}
					else
					{
						MiniProgramCollectionVersion mcV = (MiniProgramCollectionVersion)((MiniVersionedProgramCollection)referenceContainer).getContainerVersionByID(row.HOLDER_VERSION);
						MiniContainerVersion memberVer = (MiniContainerVersion)((MiniVersionedContainer)reqFile).getContainerVersionByID(row.VERSION_NUMBER);

						if(mcV != null && memberVer != null)
						{
							mcV.addRequiredFile(memberVer);
						}
					}
	
					// Unlike resolveRequiredFiles, files already in the results stay on the top
					// level.
					if(m_query.getGroupJobAndOutput() && !inResult)
						resultsLookupVector.removeFromTopLevel(reqFile);
				}
	
				DBPreparedStatement.close(results);
				stmt.close();
				stmt = null;
			}
			catch(java.sql.SQLException e)
			{
				Persistent.handleSQLError(m_cs, null, e, "resolveHTMLLayoutFile");
			}
		}
	}

	private void retrieveExceptions(Exceptionable container, CVersion cV, MiniContainerQueryRow row)
									throws TransformerException
	{
		ExceptionInfoStorage exceptionStorage = null;
		// The flag comes from the row and is set on the target; exception details are fetched only
		// when it is true, with one storage object per call.
		boolean foundException = row.VERSION_HAS_EXCEPTION != 0;

		container.setHasException(foundException);
		if(foundException)
		{
			exceptionStorage = new ExceptionInfoStorage(m_cs);
			container.setExceptions(exceptionStorage.fetchExceptionInfo(cV));
		}
	}

	/**
	 * True for output collections, SPF output collections, SQR outputs and non-program versioned
	 * collections; a link answers for its target, recursively, and a link with no target is not a
	 * collection.
	 */
	private boolean isCollection(MiniContainer container)
	{
		if(container instanceof MiniOutputCollection
				|| container instanceof MiniSPFFileOutputCollection
				|| container instanceof MiniSQRProgramOutput
				|| (container instanceof MiniVersionedCollection && !(isProgramCollection(container))))
		{
			return true;
		}
		else
		if(container instanceof MiniLink)
		{
			container = ((MiniLink)container).getReferencedContainer();
			if(container == null)
			{
				return false;
			}
			else
			{
				return isCollection(container);
			}
		}

		return false;
	}

	/**
	 * True for program collections and SPF file collections, following links the same way as
	 * isCollection.
	 */
	private boolean isProgramCollection(MiniContainer container)
	{
		if(container instanceof MiniVersionedProgramCollection
				|| container instanceof MiniVersionedSPFFileCollection)
		{
			return true;
		}
		else
		if(container instanceof MiniLink) //link object
		{
			container = ((MiniLink)container).getReferencedContainer();
			if(container == null)
			{
				return false;
			}
			else
			{
				return isProgramCollection(container);
			}
		}

		return false;
	}

	//generated by fields
 	private void addOutputCollToList(MiniOutputCollection outList) //outList is OutputCollection
	{
		// Queues the output's id for the batched generating-program lookup.
		m_progOutPutList.add(outList.getIdentifier().toString());
	}

	/**
	 * Looks up the generating program, run id and run date for every queued output collection in
	 * blocks, on the second connection, and stores them on the outputs found in the lookup; rows
	 * for outputs not in the lookup are ignored. The queue is cleared in finally.
	 */
	private void populateProgramForOutput(ResultVectorLookup resultsLookupTable) throws TransformerException
	{
		DBPreparedStatement populateStmt = null;
		ResultSet execution;
		try
		{
			//whether there is anything in here or not
			if(m_progOutPutList.size() == 0)
				return;

			//sequential in clause
			int blockSize = Performance.MINICONTLIST_LINK_PRG_WITH_OUTPUT_BATCH_SIZE;
			ArrayList blocks = SimpleUtility.batchList(m_progOutPutList, blockSize);
			int blockListSize = blocks.size();

			for (int i = 0; i < blockListSize; i++)
			{
				ArrayList ele = (ArrayList)blocks.get(i);
				int eleSize = ele.size();

				// A block of one reuses the cached single-id statement; larger blocks get a new IN
				// statement.
				if (eleSize != 1)
				{
					populateStmt = relateOutputMultStmt(eleSize);

					for (int j = 0; j < eleSize; j++)
					{
						populateStmt.setStringParameter(j+1, (String)ele.get(j));
					}
				}
				else
				{
					populateStmt = relateOutputStmt();
					populateStmt.setStringParameter(1, (String)ele.get(0));
				}

				execution = populateStmt.execute();

				//Each row should have the program uuid and version number, run uuid, and the uuid of the output

				//now go through all the results from the result set and fetch the outputcollections from the association table
				while(execution.next())
				{
					String programUUID = execution.getString(1);
					int version = execution.getInt(2);

					String runUUID = execution.getString(3);
					java.util.Date runDate = SQLStatement.convertTimestampToUtilDate(execution.getTimestamp(4));

					String outputUUID = execution.getString(5);

					// The id is expected to belong to an output collection, since only those were
					// queued.
					MiniOutputCollection outputCollection = (MiniOutputCollection)resultsLookupTable.find(outputUUID);
					if (outputCollection != null)
					{
						// A null program or run id clears the value; the run date is copied as
						// read.
						if (programUUID == null)
							outputCollection.setGeneratedBy(null);
						else
							outputCollection.setGeneratedBy(new CVersion(new Identifier(programUUID), new Version(version, null)));

						if (runUUID == null)
							outputCollection.setRunId(null);
						else
							outputCollection.setRunId(new Identifier(runUUID));

						outputCollection.setRunDate(runDate);
					}
				}

				DBPreparedStatement.close(execution);
				populateStmt.close();
				populateStmt = null;
			}

		}catch(java.sql.SQLException e)
		{
			Persistent.handleSQLError(m_cs, null, e, "populateProgramForOutput");
		}
		finally
		{
			// Cleared in finally whether or not the queries succeed.
			m_progOutPutList.clear();
		}
	}

	/**
	 * Runs one query per top-level output collection; links are not followed here.
	 */
	private void retrieveProgramForOutput(QueryResultVector results) throws TransformerException
	{
		int size = results.size();

		for(int i = 0; i < size; i++)
		{
			Transferable output = results.elementAt(i);

			if(output instanceof MiniOutputCollection)
			{
				retrieveProgramForOutput((MiniOutputCollection)output);
			}
		}
	}
	/**
	 * Uses only the first row for the output; no row leaves its fields unchanged.
	 */
	private void retrieveProgramForOutput(MiniOutputCollection outputCollection) throws TransformerException
	{
		DBPreparedStatement populateStmt = null;
		ResultSet execution;
		try
		{
			populateStmt = relateOutputStmt();
			populateStmt.setStringParameter(1, outputCollection.getIdentifier().toString());

			execution = populateStmt.execute();
			if(execution.next())
			{
				String programUUID = execution.getString(1);
				int version = execution.getInt(2);
				String runUUID = execution.getString(3);
				java.util.Date runDate = SQLStatement.convertTimestampToUtilDate(execution.getTimestamp(4));

				if (programUUID == null)
					outputCollection.setGeneratedBy(null);
				else
					outputCollection.setGeneratedBy(new CVersion(new Identifier(programUUID), new Version(version, null)));

				if (runUUID == null)
					outputCollection.setRunId(null);
				else
					outputCollection.setRunId(new Identifier(runUUID));

				outputCollection.setRunDate(runDate);

			}
			DBPreparedStatement.close(execution);

		}catch(java.sql.SQLException e)
		{
			Persistent.handleSQLError(m_cs, null, e, "retrieveProgramForOutput");
		}
	}

	/**
	 * Skips the query when a generator is already set.
	 */
	private void retrieveSQRProgramForOutput(MiniSQRProgramOutput sqrProgramOutput) throws TransformerException
	{
		if (sqrProgramOutput.getGeneratedBy() == null)
		{
			sqrProgramOutput.setGeneratedBy(retrieveSQRProgramForOutput(sqrProgramOutput.getIdentifier()));
		}
	}

	private void addSQRProgOutputToList(MiniSQRProgramOutput sqrProgramOutput) throws TransformerException
	{
		// Queues the SQR output's id for populateSQRProgramForOutput.
		m_SQRProgramOutPutList.add(sqrProgramOutput.getIdentifier().toString());
	}

	/**
	 * Batched like populateProgramForOutput, setting only the generating SQR program and version
	 * on outputs found in the lookup.
	 */
	private void populateSQRProgramForOutput(ResultVectorLookup resultsLookupTable) throws TransformerException
	{
		ResultSet execution;
		DBPreparedStatement populateStmt = null;

		try
		{
			//whether there is anything in here or not
			if(m_SQRProgramOutPutList.size() == 0)
				return;

			//sequential in clause
			int blockSize = Performance.MINICONTLIST_LINK_PRG_WITH_OUTPUT_BATCH_SIZE;
			ArrayList blocks = SimpleUtility.batchList(m_SQRProgramOutPutList, blockSize);
			int blockListSize = blocks.size();

			for (int i = 0; i < blockListSize; i++)
			{
				ArrayList ele = (ArrayList)blocks.get(i);
				int eleSize = ele.size();

				if (eleSize != 1)
				{
					populateStmt = relateSQROutputMultStmt(eleSize);

					for (int j = 0; j < eleSize; j++)
					{
						populateStmt.setStringParameter(j+1, (String)ele.get(j));
					}
				}
				else
				{
					populateStmt = relateSQROutputStmt();
					populateStmt.setStringParameter(1, (String)ele.get(0));
				}

				execution = populateStmt.execute();

				while(execution.next())
				{
					String programUUID = execution.getString(1);
					int version = execution.getInt(2);
					String outputUUID = execution.getString(3);

					// The id is expected to belong to an SQR output, since only those were queued.
					MiniSQRProgramOutput sqrOutput = (MiniSQRProgramOutput)resultsLookupTable.find(outputUUID);
					if (sqrOutput != null)
					{
						if (programUUID != null)
							sqrOutput.setGeneratedBy(new CVersion(new Identifier(programUUID), new Version(version, null)));
						else
							sqrOutput.setGeneratedBy(null);
					}
				}

				DBPreparedStatement.close(execution);
				populateStmt.close();
				populateStmt = null;
			}

		}catch(java.sql.SQLException e)
		{
			Persistent.handleSQLError(m_cs, null, e, "populateSQRProgramForOutput");
		}
		finally
		{
			m_SQRProgramOutPutList.clear();
		}
	}

	/**
	 * Returns the program and version of the first row, or null when there is none; groupSPFFile
	 * uses it for SQR outputs that are not in the results.
	 */
	CVersion retrieveSQRProgramForOutput(Identifier containerID) throws TransformerException
	{
		DBPreparedStatement populateStmt = null;
		ResultSet execution;
		CVersion retVal = null;

		try
		{
			populateStmt = relateSQROutputStmt();
			populateStmt.setStringParameter(1, containerID.toString());

			execution = populateStmt.execute();
			if(execution.next())
			{
				String programUUID = execution.getString(1);
				int version = execution.getInt(2);

				retVal = new CVersion(new Identifier(programUUID), new Version(version, null));
			}
			DBPreparedStatement.close(execution);

		}catch(java.sql.SQLException e)
		{
			Persistent.handleSQLError(m_cs, null, e, "retrieveSQRProgramForOutput");
		}

		return retVal;
	}

	//Spf collection
	private void addVerSPFFileCollToList(MiniVersionedSPFFileCollection spfCollection) throws TransformerException
	{
		// Queues the SPF file collection for populateOutputForSPF.
		m_SPFFileList.add(spfCollection.getIdentifier().toString());
	}

	/**
	 * Finds the SQR output that produced each queued SPF file collection, in blocks, and records
	 * its id on collections found in the lookup.
	 */
	private void populateOutputForSPF(ResultVectorLookup resultsLookupTable) throws TransformerException
	{
		DBPreparedStatement populateStmt = null;
		ResultSet execution;
		try
		{
			//whether there is anything in here or not
			if(m_SPFFileList.size() == 0)
				return;

			//sequential in clause
			int blockSize = Performance.MINICONTLIST_LINK_PRG_WITH_OUTPUT_BATCH_SIZE;
			ArrayList blocks = SimpleUtility.batchList(m_SPFFileList, blockSize);
			int blockListSize = blocks.size();

			for (int i = 0; i < blockListSize; i++)
			{
				ArrayList ele = (ArrayList)blocks.get(i);
				int eleSize = ele.size();

				if (eleSize != 1)
				{
					populateStmt = relateOutputForSPFMultStmt(eleSize);

					for (int j = 0; j < eleSize; j++)
					{
						populateStmt.setStringParameter(j+1, (String)ele.get(j));
					}
				}
				else
				{
					populateStmt = relateOutputForSPFStmt();
					populateStmt.setStringParameter(1, (String)ele.get(0));
				}

				execution = populateStmt.execute();



				while(execution.next())
				{
					String outputUUID = execution.getString(1);
					String spfUUID = execution.getString(2);

					MiniVersionedSPFFileCollection spfFile = (MiniVersionedSPFFileCollection)resultsLookupTable.find(spfUUID);
					// A null or empty output id leaves the collection without a producing output.
					if (spfFile != null && outputUUID != null && outputUUID.length() > 0)
					{
						spfFile.setSQRProgramOutputID(new Identifier(outputUUID));
					}
				}

				DBPreparedStatement.close(execution);
				populateStmt.close();
				populateStmt = null;
			}

		}catch(java.sql.SQLException e)
		{
			Persistent.handleSQLError(m_cs, null, e, "populateOutputForSPF");
		}
		finally
		{
			m_SPFFileList.clear();
		}
	}

	/**
	 * Single-collection form; only the first row is used.
	 */
	private void retrieveOutputForSPF(MiniVersionedSPFFileCollection spfCollection) throws TransformerException
	{
		DBPreparedStatement populateStmt = null;
		ResultSet execution;
		try
		{
			populateStmt = relateOutputForSPFStmt();
			populateStmt.setStringParameter(1, spfCollection.getIdentifier().toString());

			execution = populateStmt.execute();

			if(execution.next())
			{

				String outputUUID = execution.getString(1);

				if (outputUUID != null && outputUUID.length() > 0)
				{
					spfCollection.setSQRProgramOutputID(new Identifier(outputUUID));
				}

			}
			DBPreparedStatement.close(execution);
		}catch(java.sql.SQLException e)
		{
			Persistent.handleSQLError(m_cs, null, e, "retrieveOutputForSPF");
		}
	}

	//SPFFILEOUTPUT COLLECTION
	private void addSPFFileCollToList(MiniSPFFileOutputCollection spfOutputCollection) throws TransformerException
	{
		// Queues the SPF output collection for populateSPFForSPFOutput.
		m_SPFOutputList.add(spfOutputCollection.getIdentifier().toString());
	}

	/**
	 * Sets generatedBy on each queued SPF output found in the lookup to the SPF file version that
	 * produced it; a null SPF id clears it.
	 */
	private void populateSPFForSPFOutput(ResultVectorLookup resultsLookupTable) throws TransformerException
	{
		DBPreparedStatement populateStmt = null;
		ResultSet execution;
		try
		{
			//whether there is anything in here or not
			if(m_SPFOutputList.size() == 0)
				return;

			//sequential in clause
			int blockSize = Performance.MINICONTLIST_LINK_PRG_WITH_OUTPUT_BATCH_SIZE;
			ArrayList blocks = SimpleUtility.batchList(m_SPFOutputList, blockSize);
			int blockListSize = blocks.size();

			for (int i = 0; i < blockListSize; i++)
			{
				ArrayList ele = (ArrayList)blocks.get(i);
				int eleSize = ele.size();

				if (eleSize != 1)
				{
					populateStmt = relateSPFForSPFOutputMultStmt(eleSize);

					for (int j = 0; j < eleSize; j++)
					{
						populateStmt.setStringParameter(j+1, (String)ele.get(j));
					}
				}
				else
				{
					populateStmt = relateSPFForSPFOutputStmt();
					populateStmt.setStringParameter(1, (String)ele.get(0));
				}

				execution = populateStmt.execute();

				while(execution.next())
				{
					String spfUUID = execution.getString(1);
					int spfVersion = execution.getInt(2);
					String outputUUID = execution.getString(3);

					MiniSPFFileOutputCollection spfOutputUUID = (MiniSPFFileOutputCollection)resultsLookupTable.find(outputUUID);
					if (spfOutputUUID != null)
					{
						if (spfUUID != null)
							spfOutputUUID.setGeneratedBy(new CVersion(new Identifier(spfUUID), new Version(spfVersion, null)));
						else
							spfOutputUUID.setGeneratedBy(null);
					}
				}

				DBPreparedStatement.close(execution);
				populateStmt.close();
				populateStmt = null;
			}

		}catch(java.sql.SQLException e)
		{
			Persistent.handleSQLError(m_cs, null, e, "populateSPFForSPFOutput");
		}
		finally
		{
			m_SPFOutputList.clear();
		}
	}

	/**
	 * Single-output form; only the first row is used.
	 */
	void retrieveSPFForSPFOutput(MiniSPFFileOutputCollection spfOutputCollection) throws TransformerException
	{
		DBPreparedStatement populateStmt = null;
		ResultSet execution;
		try
		{
			populateStmt = relateSPFForSPFOutputStmt();
			populateStmt.setStringParameter(1, spfOutputCollection.getIdentifier().toString());

			execution = populateStmt.execute();
			if(execution.next())
			{
				String spfUUID = execution.getString(1);
				int spfVersion = execution.getInt(2);

				spfOutputCollection.setGeneratedBy(new CVersion(new Identifier(spfUUID), new Version(spfVersion, null)));
			}
			DBPreparedStatement.close(execution);

		}catch(java.sql.SQLException e)
		{
			Persistent.handleSQLError(m_cs, null, e, "retrieveSPFForSPFOutput");
		}
	}

	/**
	 * Always returns an object: when no row matches, it is a fresh SPFOutputOptions with nothing
	 * set.
	 */
	SPFOutputOptions retrieveSPFOutputOptions(String uuid, int versionNumber)
		throws TransformerException
	{
		SPFOutputOptions optionObject = new SPFOutputOptions();
		ResultSet execution = null;

		try
		{
			relateSPFFOutOptsStmt().setStringParameter(1, uuid);
			relateSPFFOutOptsStmt().setIntParameter(2, versionNumber);

			execution = relateSPFFOutOptsStmt().execute();
			if(execution.next())
			{
				optionObject.setCVersion(new CVersion(new Identifier(execution.getString(1)), new Version(execution.getInt(2), null)));
				optionObject.setCmdLineOptions(execution.getString(3));
				// Any non-zero value reads as true.
				optionObject.setHTMLFlag(intToboolean(execution.getInt(4)));
				optionObject.setPDFFlag(intToboolean(execution.getInt(5)));
				optionObject.setPSFlag(intToboolean(execution.getInt(6)));
				optionObject.setHPFlag(intToboolean(execution.getInt(7)));
				optionObject.setLPFlag(intToboolean(execution.getInt(8)));
				optionObject.setCSVFlag(intToboolean(execution.getInt(9)));
				optionObject.setBQDFlag(intToboolean(execution.getInt(10)));
			}
			DBPreparedStatement.close(execution);
		}
		catch(java.sql.SQLException e)
		{
			Persistent.handleSQLError(m_cs, null, e, "retrieveSPFOutputOptions");
		}

		return optionObject;
	}

	/**
	 * For each output collection (through links) with a generator: if the generator is in the
	 * lookup, the output is attached to the generator version and hidden from the top level.
	 * Otherwise outputs are grouped by their generator's CVersion: the first one puts a new group
	 * where the output stood, later ones are hidden, and all are added to the group. Three outputs
	 * from a program version not in the results thus show as one group.
	 */
	private void groupOutputCollections(ResultVectorLookup resultsLookupTable) throws TransformerException
	{
		MiniContainer container = null;
		// Keyed by the generator CVersion, so grouping depends on how CVersion compares as a key.
		Hashtable groups = new Hashtable();

		for(int i = 0; i < resultsLookupTable.size(); i++)
		{
			container = resultsLookupTable.elementAt(i);

			while(container instanceof MiniLink)
				container = ((MiniLink)container).getReferencedContainer();

			if(container instanceof MiniOutputCollection)
			{
				CVersion generatedByContainer = ((MiniOutputCollection)container).getGeneratedBy();

				if(generatedByContainer != null)
				{
					MiniContainer generatedByMC = resultsLookupTable.find(generatedByContainer.getIdentifier().toString());

					if(generatedByMC != null)
					{
						// A query-document generator takes the output only for a version valid for
						// this query; for other versions the output is only hidden from the top
						// level.
						if (generatedByMC instanceof MiniBrioQueryDocument) 
						{
							if (((MiniBrioQueryDocument)generatedByMC).isValidVersion(m_query, generatedByContainer.getVersion())) 
							{
								MiniBrioQueryDocumentVersion mVersion = (MiniBrioQueryDocumentVersion)((MiniBrioQueryDocument)generatedByMC).getContainerVersion(generatedByContainer.getVersion());
								if(mVersion != null)
								{
									mVersion.addJobOutput((MiniOutputCollection)container);
									resultsLookupTable.removeFromTopLevel(container);
								}
								else
									generatedByMC = null;
							}
							else 
							{
								resultsLookupTable.removeFromTopLevel(container);
							}
						}
						else 
						{
							// Any other generator found in the lookup is treated as a program
							// collection.
							MiniProgramCollectionVersion mVersion = (MiniProgramCollectionVersion)((MiniVersionedProgramCollection)generatedByMC).getContainerVersion(generatedByContainer.getVersion());
							if(mVersion != null)
							{
								mVersion.addJobOutput((MiniOutputCollection)container);
								resultsLookupTable.removeFromTopLevel(container);
							}
							else
								generatedByMC = null;
						}
					}

					// Also reached when the generator is in the results but lacks the needed
					// version, so such outputs are grouped instead.
					if(generatedByMC == null)
					{
						MiniOutputCollectionGroup group = (MiniOutputCollectionGroup)groups.get(generatedByContainer);

						if(group != null)
						{
							//results is organised by container reference (i.e each new reference a new entry
							resultsLookupTable.removeFromTopLevel(container);
						}
						else
						{
							group = new MiniOutputCollectionGroup();
							// The group takes the place of the first output in the top-level list.
							resultsLookupTable.placeOutputGroupInList(group, container);

							groups.put(generatedByContainer, group);
						}

						group.addJobOutput(container);

					}
				}

				//else goes to topresults
			}
		}

		groups.clear();
		groups = null;
	}

	/**
	 * Same scheme as groupOutputCollections for SQR outputs, attaching to SQR program versions or
	 * grouping by the generating program version.
	 */
	private void groupSQROutput(ResultVectorLookup resultsLookupTable) throws TransformerException
	{
		MiniContainer container = null;
		Hashtable groups = new Hashtable();

		for(int i = 0; i < resultsLookupTable.size(); i++)
		{
			container = resultsLookupTable.elementAt(i);

			while(container instanceof MiniLink)
				container = ((MiniLink)container).getReferencedContainer();

			if(container instanceof MiniSQRProgramOutput)
			{
				CVersion generatedByContainer = ((MiniSQRProgramOutput)container).getGeneratedBy();

				if(generatedByContainer != null)
				{
					MiniContainer generatedByMC = resultsLookupTable.find(generatedByContainer.getIdentifier().toString());

					if(generatedByMC != null)
					{
						// A generator found in the lookup is treated as an SQR program.
						MiniSQRProgramVersion mVersion = (MiniSQRProgramVersion)((MiniSQRProgram)generatedByMC).getContainerVersion(generatedByContainer.getVersion());
						if(mVersion != null)
						{
							mVersion.addJobOutput((MiniSQRProgramOutput)container);
							resultsLookupTable.removeFromTopLevel(container);
						}
						else
							generatedByMC = null;
					}

					if(generatedByMC == null)
					{
						MiniSQROutputGroup group = (MiniSQROutputGroup)groups.get(generatedByContainer);
						if(group != null)
						{
							//results is organised by container reference (i.e each new reference a new entry
							resultsLookupTable.removeFromTopLevel(container);
						}
						else
						{
							group = new MiniSQROutputGroup();
							resultsLookupTable.placeOutputGroupInList(group, container);

							groups.put(generatedByContainer, group);
						}

						group.addJobOutput(container);

					}
				}

				//else goes to topresults
			}
		}

		groups.clear();
		groups = null;
	}

	/**
	 * For each SPF file collection with a producing SQR output: if that output is a result, the
	 * collection moves under it and takes its program version. Otherwise the program version is
	 * queried separately and collections sharing it are grouped as in groupOutputCollections.
	 */
	private void groupSPFFile(ResultVectorLookup resultsLookupTable) throws TransformerException
	{
		MiniContainer container = null;
		Identifier identifier = null;
		Hashtable groups = new Hashtable();

		for(int i = 0; i < resultsLookupTable.size(); i++)
		{
			container = resultsLookupTable.elementAt(i);

			while(container instanceof MiniLink)
				container = ((MiniLink)container).getReferencedContainer();

			if(container instanceof MiniVersionedSPFFileCollection)
			{
				identifier = ((MiniVersionedSPFFileCollection)container).getSQRProgramOutputID();

				if(identifier != null)
				{
					CVersion parent = null;
					MiniContainer miniParent = resultsLookupTable.find(identifier.toString());

					// The parent is expected to be an SQR output, since that is what the stored id
					// refers to.
					if(miniParent != null)
					{
						((MiniSQRProgramOutput)miniParent).addSPFFileCollection((MiniVersionedSPFFileCollection)container);

						//used for non-group stuff
						((MiniVersionedSPFFileCollection)container).setSQRProgramVersion(((MiniSQRProgramOutput)miniParent).getGeneratedBy());
						resultsLookupTable.removeFromTopLevel(container);
					}
					else //add this directly as top - then not within SQR Output group
					{
						// The parent output is not a result, so its program is queried directly to
						// serve as both the version and the grouping key.
						parent = retrieveSQRProgramForOutput(identifier);
						((MiniVersionedSPFFileCollection)container).setSQRProgramVersion(parent);
						MiniSPFGroup group = (MiniSPFGroup)groups.get(parent);

						if(group != null)
						{
							//results is organised by container reference (i.e each new reference a new entry)
							resultsLookupTable.removeFromTopLevel(container);
						}
						else
						{
							group = new MiniSPFGroup();
							resultsLookupTable.placeOutputGroupInList(group, container);

							groups.put(parent, group);
						}

						group.addJobOutput(container);
					}
				}
			}
		}

		groups.clear();
		groups = null;
	}

	/**
	 * Loads runs for query documents only; used when max job runs is 0.
	 */
	private void populateBrioQueryDocumentJobRuns(QueryResultVector results)
		throws TransformerException
	{
		populateVersionedProgramCollectionRuns(results, true);
	}

	/**
	 * Loads every kind of job run in this order: program-collection and document runs, generators
	 * of top-level outputs, SQR program runs, SQR outputs, then SPF runs and SPF data containers.
	 */
	private void populateJobRuns(QueryResultVector results) throws TransformerException
	{
		populateVersionedProgramCollectionRuns(results, false);
		retrieveProgramForOutput(results);
		populateSQRJobRuns(results);
		populateSQROutputs(results);
		populateVersionedSPFFileCollectionRuns(results);
		populateVersionedSPFFileCollectionDataContainer(results);
	}

	/**
	*
	*	Run-All Job Outputs: VersionedProgramCollection -> OutputCollection -> 1 or more members
	*/
	private void populateVersionedProgramCollectionRuns(QueryResultVector results, boolean queryDocumentsOnly) throws TransformerException
	{
		// For each container (through links), queries its job outputs, drops those failing the
		// container or folder access check, creates each permitted output and attaches it to the
		// holder version, then loads its generator and members at once.
		int size = results.size();
		MiniContainerQueryRow row = new MiniContainerQueryRow();

		for(int i = 0; i < size; i++)
		{
			MiniContainer miniContainer = (MiniContainer)results.elementAt(i);
			while(miniContainer instanceof MiniLink)
				miniContainer = ((MiniLink)miniContainer).getReferencedContainer();

			// Query documents are always handled; program collections only when not restricted to
			// documents.
			if ((miniContainer instanceof MiniBrioQueryDocument) || ((miniContainer instanceof MiniVersionedProgramCollection) && !queryDocumentsOnly))
			{
				try
				{
					populateOutputsStmt().setStringParameter(1, miniContainer.getIdentifier().toString());

					ResultSet execution = populateOutputsStmt().execute();
					MiniOutputCollection mOC = null;

					while(execution.next())
					{
						row.getRow(execution);

						//If we don't have access then continue.
						if (hasAccessToContainerAndCategory(row) == false) 
						{
							continue;
						}

						if (miniContainer instanceof MiniBrioQueryDocument)
						{
							MiniBrioQueryDocumentVersion mVersion = (MiniBrioQueryDocumentVersion)((MiniBrioQueryDocument)miniContainer).getContainerVersionByID(row.HOLDER_VERSION);
							if(mVersion != null)
							{
								mOC = (MiniOutputCollection)createMiniContainer(row);
								retrieveProgramForOutput(mOC);
								mVersion.addJobOutput(mOC);

								// Members are resolved against a null lookup, so they live only
								// inside the output and never reach the top level.
								resolveCollection(mOC, null);
							}
						}
						else
						{
							MiniProgramCollectionVersion mVersion = (MiniProgramCollectionVersion)((MiniVersionedProgramCollection)miniContainer).getContainerVersionByID(row.HOLDER_VERSION);
							if(mVersion != null)
							{
								mOC = (MiniOutputCollection)createMiniContainer(row);
								retrieveProgramForOutput(mOC);
								mVersion.addJobOutput(mOC);

								resolveCollection(mOC, null);
							}
						}
					}

					DBPreparedStatement.close(execution);

				}catch(java.sql.SQLException e)
				{
					Persistent.handleSQLError(m_cs, null, e, "populateVersionedProgramCollectionRuns");
				}
			}
		}
	}

	/**
	 * Walks the results (through links) and loads runs for each SPF file collection.
	 */
	private void populateVersionedSPFFileCollectionRuns(QueryResultVector results) throws TransformerException
	{
		int size = results.size();

		for(int i = 0; i < size; i++)
		{
			MiniContainer miniContainer = (MiniContainer)results.elementAt(i);
			while(miniContainer instanceof MiniLink)
				miniContainer = ((MiniLink)miniContainer).getReferencedContainer();

			if(miniContainer instanceof MiniVersionedSPFFileCollection)
			{
				populateVersionedSPFFileCollectionRuns((MiniVersionedSPFFileCollection)miniContainer);
			}
		}//end of for loop
	}

	/**
	 * Queries the SPF outputs of one collection, checks container and folder access, attaches each
	 * to the holder version and resolves its members at once.
	 */
	private void populateVersionedSPFFileCollectionRuns(MiniVersionedSPFFileCollection vfc) throws TransformerException
	{
		MiniContainerQueryRow row = new MiniContainerQueryRow();

		try
		{
			populateSPFOutputsStmt().setStringParameter(1, vfc.getIdentifier().toString());
			ResultSet execution = populateSPFOutputsStmt().execute();


			MiniSPFFileOutputCollection mOC = null;

			while(execution.next())
			{
				row.getRow(execution);

				//If we don't have access, then continue
				if (hasAccessToContainerAndCategory(row) == false) 
				{
					continue;
				}

				// A row whose holder version is absent is skipped; nothing is created for it.
				MiniSPFFileCollectionVersion mVersion = (MiniSPFFileCollectionVersion)vfc.getContainerVersionByID(row.HOLDER_VERSION);
				if(mVersion != null)
				{
					mOC = (MiniSPFFileOutputCollection)createMiniContainer(row);
					mVersion.addJobOutput(mOC);
					resolveCollection(mOC, null);
				}
			}

			DBPreparedStatement.close(execution);

		}catch(java.sql.SQLException e)
		{
			Persistent.handleSQLError(m_cs, null, e, "populateVersionedSPFFileCollectionRuns");
		}
	}

	//resolve reverse hierarchy
	private void resolveVersionedSPFFileCollectionRuns(ResultVectorLookup resultsLookupVector) throws TransformerException
	{
		// Reverse of the group variant: queries SPF outputs of the collected SPF file collections
		// in blocks, creates outputs missing from the lookup (after an access check) and resolves
		// their members, attaches each to the holder version, and hides it from the top level when
		// grouping.
		MiniContainer container                = null;
		MiniContainer referenceContainer       = null;
		MiniContainerQueryRow row = new MiniContainerQueryRow();

		ArrayList currentResultsList = new ArrayList();

		//follow links and collect the SPF file collections
		for(int i = 0; i < resultsLookupVector.size(); i++)
		{
			container = resultsLookupVector.elementAt(i);
			while(container instanceof MiniLink)
				container = ((MiniLink)container).getReferencedContainer();

			if (container instanceof MiniVersionedSPFFileCollection)
				currentResultsList.add(container.getIdentifier().toString());
		}

		if (currentResultsList.size() == 0)
		{
			return;
		}

		//sequential in clause
		int blockSize               = Performance.MINICONTLIST_LINK_PRG_WITH_OUTPUT_BATCH_SIZE;
		ArrayList blocks            = SimpleUtility.batchList(currentResultsList, blockSize);
		int blockListSize           = blocks.size();
		DBPreparedStatement stmt;
		User user                   = m_cs.getUser();

		for (int i = 0; i < blockListSize; i++)
		{
			try
			{
				ArrayList ele   = (ArrayList)blocks.get(i);
				int eleSize     = ele.size();
				// A new statement is built for every block.
				stmt            = m_mainConnection.createPreparedStatement(m_miniContainerQuery.buildSQLForSPFOutput(eleSize));

				for (int j = 0; j < eleSize; j++)
				{
					stmt.setStringParameter((j + 1), (String)ele.get(j));
				}

				ResultSet results = stmt.execute();

				while(results.next())
				{
					row.getRow(results);
					referenceContainer      = resultsLookupVector.find(row.HOLDER_UUID);
					MiniContainer mini      = resultsLookupVector.find(row.CONTAINER_UUID);

					if(mini == null)
					{
						if (!checkAccess(user, row))
						{
							continue;
						}

						mini = createMiniContainer(row);
						// A newly created output gets its members before joining the lookup;
						// outputs already present are attached without a new member fetch.
						resolveCollection((MiniSPFFileOutputCollection)mini, null);
						resultsLookupVector.addElement(mini);
					}

					// The holder is expected to be one of the collected SPF file collections.
					MiniSPFFileCollectionVersion mVersion = (MiniSPFFileCollectionVersion)((MiniVersionedSPFFileCollection)referenceContainer).getContainerVersionByID(row.HOLDER_VERSION);

					if(mVersion != null)
					{
						mVersion.addJobOutput((MiniSPFFileOutputCollection)mini);
					}

					if(m_query.getGroupJobAndOutput())
					{
						resultsLookupVector.removeFromTopLevel(mini);
					}
				}

				DBPreparedStatement.close(results);
				stmt.close();
				stmt = null;
			}
			catch(java.sql.SQLException e)
			{
				Persistent.handleSQLError(m_cs, null, e, "resolveVersionedSPFFileCollectionDataContainer");
			}
		}
	}

	/**
	 * Relates only SPF outputs that are already results to their SPF file collection version and
	 * hides them from the top level; nothing is created.
	 */
	private void groupVersionedSPFFileCollectionRuns(ResultVectorLookup resultsLookupVector)
		throws TransformerException
	{
		MiniContainer container               = null;
		ArrayList list                        = new ArrayList();

		for(int i = 0; i < resultsLookupVector.size(); i++)
		{
			container = resultsLookupVector.elementAt(i);
			while(container instanceof MiniLink)
				container = ((MiniLink)container).getReferencedContainer();

			if(container instanceof MiniVersionedSPFFileCollection)
			{
				list.add(container.getIdentifier().toString());
			}
		}

		int list_size = list.size();
		if(list_size == 0)
		{
			return;
		}

		try
		{
			DBPreparedStatement stmt                = null;
			ResultSet execution;

			//sequential in clause
			int blockSize               = Performance.MINICONTLIST_LINK_PRG_WITH_OUTPUT_BATCH_SIZE;
			ArrayList blocks            = SimpleUtility.batchList(list, blockSize);
			int blockListSize           = blocks.size();

			for (int i = 0; i < blockListSize; i++)
			{
				ArrayList ele   = (ArrayList)blocks.get(i);
				int eleSize     = ele.size();

				// Multi-id blocks build a new IN statement; single-id blocks reuse the cached one.
				if (eleSize != 1)
				{
					stmt = relateSPFOutputForSPFMultStmt(eleSize);

					for (int j = 0; j < eleSize; j++)
					{
						stmt.setStringParameter(j+1, (String)ele.get(j));
					}

					execution = stmt.execute();
				}
				else
				{
					String id = (String)ele.get(0);
					relateSPFOutputForSPFStmt().setStringParameter(1, id);
					execution = relateSPFOutputForSPFStmt().execute();
				}

				// A null result set ends the whole method, skipping any remaining blocks.
				if(execution == null)
				{
					return;
				}

				while(execution.next())
				{
					String outputUUID   = execution.getString(1);
					int outputVersion   = execution.getInt(2);
					String spfUUID      = execution.getString(3);
					int spfVersion      = execution.getInt(4);
					MiniSPFFileCollectionVersion mini;
                    MiniSPFFileOutputCollection mini2;
					MiniContainer container_1 = resultsLookupVector.find(outputUUID);
					MiniContainer container_2 = resultsLookupVector.find(spfUUID);

     				// Rows for outputs that are not results are ignored; the output is hidden even
     				// when the SPF version is absent.
     				if(container_1 != null && container_1 instanceof MiniSPFFileOutputCollection)
					{
						mini = (MiniSPFFileCollectionVersion)((MiniVersionedSPFFileCollection)container_2).getContainerVersionByID(spfVersion);

						if(mini != null)
						{
							mini2 = (MiniSPFFileOutputCollection)container_1;
							mini.addJobOutput(mini2);
						}

						resultsLookupVector.removeFromTopLevel(container_1);
					}

				}

				DBPreparedStatement.close(execution);

				// stmt is set only for multi-id blocks and nulled after closing, so the cached
				// single-id statement stays open.
				if(stmt != null)
				{
					stmt.close();
					stmt = null;
				}
			}
		}
		catch(java.sql.SQLException e)
		{
			Persistent.handleSQLError(m_cs, null, e, "groupVersionedSPFFileCollectionRuns");
		}
	}

	/**
	 * Walks the results (through links) and loads the data container for each SPF file collection.
	 */
	private void populateVersionedSPFFileCollectionDataContainer(QueryResultVector results) throws TransformerException
	{
		for(int i = 0; i < results.size(); i++)
		{
			MiniContainer miniContainer = (MiniContainer)results.elementAt(i);
			while(miniContainer instanceof MiniLink)
				miniContainer = ((MiniLink)miniContainer).getReferencedContainer();

			if(miniContainer instanceof MiniVersionedSPFFileCollection)
			{
				populateVersionedSPFFileCollectionDataContainer((MiniVersionedSPFFileCollection)miniContainer);
			}
		}
	}

	/**
	 * Queries the data containers of one SPF file collection, checks container and folder access,
	 * creates each and sets the matching data container version on the holder version.
	 */
	private void populateVersionedSPFFileCollectionDataContainer(MiniVersionedSPFFileCollection vfc)
		throws TransformerException
	{
		MiniContainerQueryRow row = new MiniContainerQueryRow();

		try
		{
			populateSPFDataContainerStmt().setStringParameter(1, vfc.getIdentifier().toString());
			ResultSet execution = populateSPFDataContainerStmt().execute();

			MiniDataContainer mDC = null;

			while(execution.next())
			{
				row.getRow(execution);

				//If we don't have access, then continue
				if (hasAccessToContainerAndCategory(row) == false) 
				{
					continue;
				}

				MiniSPFFileCollectionVersion mVersion = (MiniSPFFileCollectionVersion)vfc.getContainerVersionByID(row.HOLDER_VERSION);

				if(mVersion != null)
				{
					mDC = (MiniDataContainer)createMiniContainer(row);
					// The version set is the one named by the row, which createMiniContainer has
					// just added.
					mVersion.setSPFDataContainer((MiniDataContainerVersion)mDC.getContainerVersionByID(row.VERSION_NUMBER));
				}
			}

			DBPreparedStatement.close(execution);

		}catch(java.sql.SQLException e)
		{
			Persistent.handleSQLError(m_cs, null, e, "populateVersionedSPFFileCollectionDataContainer");
		}
	}

	/**
	*   Download All Data Containers: SPF file collection -> Data Container -> members + no members
	*								  SQR Output              ->  SPF file collections -> VPF Collections ->
	*										Data Container/COE -> members + no members
	*
	*/
	private void resolveVersionedSPFFileCollectionDataContainer(ResultVectorLookup resultsLookupVector)
		throws TransformerException
	{
		// Queries data containers of the collected SPF file collections in blocks; secure
		// collections are skipped. Missing containers are created after an access check, existing
		// ones gain the row's version, and each is set as its holder version's data container and
		// hidden when grouping.
		DBPreparedStatement stmt                = null;
		ResultSet results;
		MiniContainer container                = null;
		MiniContainer referenceContainer       = null;
		MiniContainer reqFile                  = null;
		MiniContainerQueryRow row = new MiniContainerQueryRow();

		ArrayList currentResultsList = new ArrayList();
		for(int i = 0; i < resultsLookupVector.size(); i++)
		{
			container = resultsLookupVector.elementAt(i);
			while(container instanceof MiniLink)
				container = ((MiniLink)container).getReferencedContainer();

			if (container instanceof MiniVersionedSPFFileCollection)
				currentResultsList.add(container.getIdentifier().toString());
		}

		if (currentResultsList.size() == 0)
		{
			return;
		}

		//sequential in clause
		int blockSize               = Performance.MINICONTLIST_LINK_PRG_WITH_OUTPUT_BATCH_SIZE;
		ArrayList blocks            = SimpleUtility.batchList(currentResultsList, blockSize);
		int blockListSize           = blocks.size();
		User user                   = m_cs.getUser();

		for(int i = 0; i < blockListSize; i++)
		{
			try
			{
				ArrayList ele   = (ArrayList)blocks.get(i);
				int eleSize     = ele.size();
				stmt            = m_mainConnection.createPreparedStatement(m_miniContainerQuery.buildSQLForSPFDataContainer(eleSize));

				for (int j = 0; j < eleSize; j++)
				{
					stmt.setStringParameter(j + 1, (String)ele.get(j));
				}

				results = stmt.execute();

				while(results.next())
				{
					row.getRow(results);
					referenceContainer      = resultsLookupVector.find(row.HOLDER_UUID);
					MiniVersionedSPFFileCollection vpfRef = (MiniVersionedSPFFileCollection)referenceContainer;

					// Secure SPF file collections never get a data container attached here.
					if (vpfRef.getSecureMode())
					{
						continue;
					}

					reqFile = resultsLookupVector.find(row.CONTAINER_UUID);

					if(reqFile == null)
					{
						if (!checkAccess(user, row)) 
						{
							continue;
						}

						reqFile = createMiniContainer(row);
						resultsLookupVector.addElement(reqFile);
					}
					else if(reqFile instanceof MiniVersionedContainer)
					{
						addVersionToMiniContainer((MiniVersionedContainer)reqFile,row, true);
					}

					if(reqFile instanceof MiniDataContainer)
					{

					}
					else
					{
						//not a valid entry
						throw new TransformerException("ErrorMessages", ErrorMessages.m_BAD_ENTRY_FOR_COLLECTION, new Object[]{className, "resolveVersionedSPFFileCollectionDataContainer", reqFile.getName(), referenceContainer.getName()});
					}

					MiniSPFFileCollectionVersion mVersion = (MiniSPFFileCollectionVersion)vpfRef.getContainerVersionByID(row.HOLDER_VERSION);
					if(mVersion != null)
					{
						// Sets the data container version named by the row on the holder version.
						mVersion.setSPFDataContainer((MiniDataContainerVersion)((MiniDataContainer)reqFile).getContainerVersionByID(row.VERSION_NUMBER));
					}

					if(m_query.getGroupJobAndOutput())
					{
						resultsLookupVector.removeFromTopLevel(reqFile);
					}
				}

				DBPreparedStatement.close(results);
				stmt.close();
				stmt = null;
			}
			catch(java.sql.SQLException e)
			{
				Persistent.handleSQLError(m_cs, null, e, "resolveVersionedSPFFileCollectionDataContainer");
			}
		}
	}

	/**
	 * Like groupVersionedSPFFileCollectionRuns but for data containers: only data containers
	 * already in the lookup are set on their SPF file collection version and hidden from the top
	 * level.
	 */
	private void groupVersionedSPFFileCollectionDataContainer(ResultVectorLookup resultsLookupVector)
		throws TransformerException
	{
	  	DBPreparedStatement stmt = null;
		ResultSet execution;
		MiniContainer container               = null;
		ArrayList list              = new ArrayList();

	 	for(int i = 0; i < resultsLookupVector.size(); i++)
		{
			container = resultsLookupVector.elementAt(i);
			while(container instanceof MiniLink)
				container = ((MiniLink)container).getReferencedContainer();

			if(container instanceof MiniVersionedSPFFileCollection)
			{
				list.add(container.getIdentifier().toString());
			}
		}

		int list_size = list.size();
		if(list_size == 0)
		{
			return;
		}

		try
		{
			//sequential in clause
			int blockSize               = Performance.MINICONTLIST_LINK_PRG_WITH_OUTPUT_BATCH_SIZE;
			ArrayList blocks            = SimpleUtility.batchList(list, blockSize);
			int blockListSize           = blocks.size();

			for (int i = 0; i < blockListSize; i++)
			{
				ArrayList ele   = (ArrayList)blocks.get(i);
				int eleSize     = ele.size();

				if (eleSize != 1)
				{
					stmt = relateDataContainerForSPFMultStmt(eleSize);

					for (int j = 0; j < eleSize; j++)
					{
						stmt.setStringParameter(j+1, (String)ele.get(j));
					}

					execution = stmt.execute();
				}
				else
				{
					String id = (String)ele.get(0);
					relateDataContainerForSPFStmt().setStringParameter(1, id);
					execution = relateDataContainerForSPFStmt().execute();
				}

				if(execution == null)
				{
					return;
				}

				while(execution.next())
				{
					// Columns are read in the order of RELATE_SPF_AND_SPF_DATA_CONTAINER_UTIL:
					// data container uuid and version, then SPF collection uuid and version.
					String dContainerUUID = execution.getString(1);
					int containerVersion =  execution.getInt(2);

					String spfUUID = execution.getString(3);
					int spfVersion = execution.getInt(4);

					MiniContainer container_1 = resultsLookupVector.find(spfUUID);
					MiniContainer container_2 = resultsLookupVector.find(dContainerUUID);

					MiniDataContainer mini2;

					// Rows whose data container is not a result are ignored.
					if(container_2 != null  && container_2 instanceof MiniDataContainer)
					{
						MiniSPFFileCollectionVersion mini = (MiniSPFFileCollectionVersion)((MiniVersionedSPFFileCollection)container_1).getContainerVersionByID(spfVersion);

						if(mini != null)
						{
							mini2 = (MiniDataContainer)container_2;
							mini.setSPFDataContainer((MiniDataContainerVersion)mini2.getContainerVersionByID(containerVersion));
						}

						// Hidden from the top level even when the SPF version is absent.
						resultsLookupVector.removeFromTopLevel(container_2);
					}
				}

				DBPreparedStatement.close(execution);

				if(stmt != null)
				{
					stmt.close();
				}
				stmt = null;
			}
		}
		catch(java.sql.SQLException e)
		{
			Persistent.handleSQLError(m_cs, null, e, "groupVersionedSPFFileCollectionDataContainer");
		}
	}

	/**
	 * For each SQR program (through links), queries its outputs, checks container and folder
	 * access, attaches each new output to the holder version and fills it through
	 * populateSQROutputs, resolving members only when collection resolution is on.
	 */
	private void populateSQRJobRuns(QueryResultVector results) throws TransformerException
	{
		MiniContainerQueryRow row = new MiniContainerQueryRow();

		for(int i = 0; i < results.size(); i++)
		{
			MiniContainer miniContainer = (MiniContainer)results.elementAt(i);
			while(miniContainer instanceof MiniLink)
				miniContainer = ((MiniLink)miniContainer).getReferencedContainer();

			if(miniContainer instanceof MiniSQRProgram)
			{
				try
				{
					populateSQROutputsStmt().setStringParameter(1, miniContainer.getIdentifier().toString());

					ResultSet execution = populateSQROutputsStmt().execute();
					MiniSQRProgramOutput mOC = null;

					while(execution.next())
					{
						row.getRow(execution);

						//If we do not have access, then continue
						if (hasAccessToContainerAndCategory(row) == false) 
						{
							continue;
						}

						MiniSQRProgramVersion mVersion = (MiniSQRProgramVersion)((MiniSQRProgram)miniContainer).getContainerVersionByID(row.HOLDER_VERSION);
						if(mVersion != null)
						{
							mOC = (MiniSQRProgramOutput)createMiniContainer(row);
							mVersion.addJobOutput(mOC);
							populateSQROutputs(mOC, (m_query.getResolveCollections() != 0));
						}
					}

					DBPreparedStatement.close(execution);

				}catch(java.sql.SQLException e)
				{
					Persistent.handleSQLError(m_cs, null, e, "populateSQRJobRuns");
				}
			}
		}
	}


	/**
	 * Fills each top-level SQR output (through links) without resolving its members.
	 */
	private void populateSQROutputs(QueryResultVector results) throws TransformerException
	{
		MiniContainer miniContainer = null;

		for(int i = 0; i < results.size(); i++)
		{
			miniContainer = (MiniContainer)results.elementAt(i);
			while(miniContainer instanceof MiniLink)
				miniContainer = ((MiniLink)miniContainer).getReferencedContainer();

			if(miniContainer instanceof MiniSQRProgramOutput)
			{
				populateSQROutputs((MiniSQRProgramOutput)miniContainer,false);
			}
		}
	}


	/**
	 * Optionally resolves the output's members, sets its generator, then creates each readable SPF
	 * file collection it produced, with that collection's runs and data container.
	 */
	private void populateSQROutputs(MiniSQRProgramOutput sqr, boolean resolveCollections) throws TransformerException
	{
		if (resolveCollections) //retrieve collection stuff
		{
			resolveCollection(sqr, null);
		}

		// Runs only when no generator is set yet.
		retrieveSQRProgramForOutput(sqr);

		MiniContainerQueryRow row = new MiniContainerQueryRow();

		try
		{
			populateSQROutputSPFStmt().setStringParameter(1, sqr.getIdentifier().toString());
			ResultSet execution = populateSQROutputSPFStmt().execute();

			MiniVersionedSPFFileCollection mSPFFC = null;

			while(execution.next())
			{
				row.getRow(execution);

				//If we don't have access, then continue
				if (hasAccessToContainerAndCategory(row) == false) 
				{
					continue;
				}

				mSPFFC = (MiniVersionedSPFFileCollection)createMiniContainer(row);
				sqr.addSPFFileCollection(mSPFFC);

				// Each new SPF file collection costs two more queries, one for runs and one for
				// its data container.
				populateVersionedSPFFileCollectionRuns(mSPFFC);
				populateVersionedSPFFileCollectionDataContainer(mSPFFC);
			}

			DBPreparedStatement.close(execution);

		}catch(java.sql.SQLException e)
		{
			Persistent.handleSQLError(m_cs, null, e, "populateSQROutputs");
		}
	}

	/**
	 * A row passes only if the container is readable and its parent folder, when present, is
	 * readable too; a null parent passes.
	 */
	private boolean hasAccessToContainerAndCategory(MiniContainerQueryRow row)
		throws TransformerException
	{
		User user = m_cs.getUser();

		if (checkAccess(user, row) == false) 
		{
			return false;
		}

		//the parent category must be readable too
		if (row.PARENT_FOLDER_UUID != null && hasAccessToCategory(row.PARENT_FOLDER_UUID) == false) 
		{
			return false;
		}

		return true;
	}

	/**
	 * Answers from the two caches first; on a miss it fetches the folder through getByUUID and
	 * caches the outcome either way. Checking folder F twice costs one lookup.
	 */
	private boolean hasAccessToCategory(String categoryID)
		throws TransformerException
	{
		if (m_accessibleFolders.get(categoryID) != null)
		{
			return true;
		}

		if (m_inaccessibleFolders.get(categoryID) != null)
		{
			return false;
		}

		// Unreadable, missing and, when the query requires it, non-browsable folders are all
		// recorded as inaccessible.
		if (getByUUID(categoryID) == null)
		{
			m_inaccessibleFolders.put(categoryID, categoryID);
			return false;
		}

		m_accessibleFolders.put(categoryID, categoryID);
		return true;
	}

	/**
	 * Fetches one container through a separate MiniContainerList on its own pooled connection with
	 * a default query, so none of this list's options or caches apply; authorization and not-found
	 * errors become null.
	 */
	private MiniContainer getByUUID(String UUID)
		throws TransformerException
	{
		MiniContainerList list = null;
		MiniContainer mini     = null;

		try
		{
			Query query = new Query();
			// Max job runs 0 makes post-processing load only query-document runs.
			query.setMaxJobRuns(0);
			list = new MiniContainerList(m_cs, query);
			mini = list.getMiniContainerByUUID(UUID);
		}
		catch(AuthorizationException e)
		{
			mini = null;
		}
		catch(ContainerNotFoundException e)
		{
			mini = null;
		}
		catch(TransformerException e)
		{
			throw e;
		}
		finally
		{
			// Closed in finally so the separate list returns its pooled connection.
			if (list != null)
				list.close();
		}

		// When the query asks for browsable containers, a non-browsable result counts as not
		// found.
		if (mini != null && (m_query.getBrowsable() == false || mini.isBrowsable()))
			return mini;
		else
			return null;
	}

	//GroupProgram
	private void groupProgram(ResultVectorLookup resultsLookupTable) throws TransformerException
	{
		// For each program collection or query document (through links), queries its programs; a
		// program collection gets each program version as a required file, and in both cases the
		// program is hidden from the top level.
		MiniContainer container = null;
		ResultSet execution = null;


		for(int i = 0; i < resultsLookupTable.size(); i++)
		{
			container = resultsLookupTable.elementAt(i);

			while(container instanceof MiniLink)
				container = ((MiniLink)container).getReferencedContainer();

			// Links are followed so collections reached through links are included.
			if(container instanceof MiniVersionedProgramCollection
				|| container instanceof MiniBrioQueryDocument)
			{
				try
				{
					relateProgramForProgramCollectionStmt().setStringParameter(1, container.getIdentifier().toString());
					execution = relateProgramForProgramCollectionStmt().execute();

					while(execution.next())
					{
						String programUUID = execution.getString(1);
						int programVersion = execution.getInt(2);

						String collectionUUID = execution.getString(3);
						int collectionVersion = execution.getInt(4);

						MiniContainer container_1 = resultsLookupTable.find(programUUID);

						// The first row whose program is not a result, or is not a program, stops
						// processing of this collection's remaining rows.
						if(container_1 == null || !(container_1 instanceof MiniProgram))
						{
							break;
						}

						// Query documents only hide their programs; nothing is attached to them.
						if(!(container instanceof MiniBrioQueryDocument))
						{
							MiniProgramCollectionVersion mini = null;
							MiniContainerVersion mcV_prog = null;
							mini = (MiniProgramCollectionVersion)((MiniVersionedProgramCollection)container).getContainerVersionByID(collectionVersion);
							mcV_prog = (MiniContainerVersion)((MiniVersionedContainer)container_1).getContainerVersionByID(programVersion);

							if(mini != null)
							{
								mini.addRequiredFile(mcV_prog);
							}
						}
						// Programs are hidden from the top level even when no collection version
						// matched.
						resultsLookupTable.removeFromTopLevel(container_1);
					}

					DBPreparedStatement.close(execution);

				}catch(java.sql.SQLException e)
				{
					Persistent.handleSQLError(m_cs, null, e, "groupProgram");
				}

			}
		}
	}

	//returns the connection used for fetching statements run off the resultset from the main stmt
	private DBConnection getSecondConnection() throws TransformerException
	{
		// Created on first use only; later calls return the same connection.
		if(m_secondConnection == null)
		{
			// With concurrent_sql the main connection is shared; otherwise a second pooled
			// connection is taken and marked read-only like the main one.
			if (m_concurrent_sql)
			{
				m_secondConnection = m_mainConnection;
			}
			else
			{
				m_secondConnection = DBConnectionPool.get(((DBConfig)m_cs.getConfig()).getLogicalConnection());
				Persistent.setReadOnlyConnection(m_cs, m_secondConnection, true, "MiniContainerList");
			}
		}

		return m_secondConnection;
	}

	/**
	 * Each cached getter builds its SQL through MiniContainerQuery once and keeps the statement
	 * until close().
	 */
	private DBPreparedStatement getMainStmt()
			throws TransformerException
	{
		if(m_mainStmt == null)
		{
			String sql = m_miniContainerQuery.buildMainSQL();
			m_mainStmt = m_mainConnection.createPreparedStatement(sql);
		}

		return m_mainStmt;
	}

	private DBPreparedStatement getRecursiveStmt()
			throws TransformerException
	{
		if(m_recursiveStmt == null)
		{
			String sql = m_miniContainerQuery.buildRecursiveSQL();
			m_recursiveStmt = m_mainConnection.createPreparedStatement(sql);
		}

		return m_recursiveStmt;
	}

	private DBPreparedStatement getAllStmt()
			throws TransformerException
	{
		if(m_allStmt == null)
		{
			String sql = m_miniContainerQuery.buildAllSQL();
			m_allStmt = m_mainConnection.createPreparedStatement(sql);
		}

		return m_allStmt;
	}

	private DBPreparedStatement getByIDStmt()
			throws TransformerException
	{
		if(m_byIDStmt == null)
		{
			String sql = m_miniContainerQuery.buildSQLForContainerByUUID();
			m_byIDStmt = m_mainConnection.createPreparedStatement(sql);
		}

		return m_byIDStmt;
	}

	/**
	 * Builds a new statement on every call with one parameter per id; the caller closes it after
	 * use.
	 */
	private DBPreparedStatement getByIDVectorStmt(int size)
			throws TransformerException
	{
		DBPreparedStatement dbps = null;
		String sql = m_miniContainerQuery.buildSQLForContainerByUUIDVector(size);
		dbps = m_mainConnection.createPreparedStatement(sql);

		return dbps;
	}

	private DBPreparedStatement getSingleLinkStmt()
			throws TransformerException
	{
		if(m_singleLinkStmt == null)
		{
			String sql = m_miniContainerQuery.buildSQLForContainerByLink(true);
			m_singleLinkStmt = m_mainConnection.createPreparedStatement(sql);
		}

		return m_singleLinkStmt;
	}

	private DBPreparedStatement getMultipleLinkStmt()
			throws TransformerException
	{
		if(m_multipleLinkStmt == null)
		{
			String sql = m_miniContainerQuery.buildSQLForContainerByLink(false);
			m_multipleLinkStmt = m_mainConnection.createPreparedStatement(sql);
		}

		return m_multipleLinkStmt;
	}

	private DBPreparedStatement getCollectionMembersStmt()
			throws TransformerException
	{
		if(m_collectionMbrs == null)
		{
			String sql = m_miniContainerQuery.buildSQLForCollectionMembers(false);
			m_collectionMbrs = m_mainConnection.createPreparedStatement(sql);
		}

		return m_collectionMbrs;
	}
	private DBPreparedStatement getCollectionMembersPrimaryStmt()
			throws TransformerException
	{
		if(m_collectionPrimaryMbrs == null)
		{
			String sql = m_miniContainerQuery.buildSQLForCollectionMembers(true);
			m_collectionPrimaryMbrs = m_mainConnection.createPreparedStatement(sql);
		}

		return m_collectionPrimaryMbrs;
	}

	/**
	 * Cached single-statement forms on the main connection; the batched methods above build their
	 * own per-block statements instead.
	 */
	private DBPreparedStatement getRequiredFilesStmt()
			throws TransformerException
	{
		if(m_requiredFilesStmt == null)
		{
			String sql = m_miniContainerQuery.buildSQLForRequiredFiles();
			m_requiredFilesStmt = m_mainConnection.createPreparedStatement(sql);
		}

		return m_requiredFilesStmt;
	}

	private DBPreparedStatement getHTMLLayoutFileStmt()
			throws TransformerException
	{
		if(m_htmlLayoutStmt == null)
		{
			String sql = m_miniContainerQuery.buildSQLForHTMLLayoutFile();
			m_htmlLayoutStmt = m_mainConnection.createPreparedStatement(sql);
		}

		return m_htmlLayoutStmt;
	}

	/**
	 * Single-id form on the second connection, cached like the other relate statements.
	 */
	private DBPreparedStatement relateOutputStmt()
			throws TransformerException
	{
		if(m_relateOutputStmt == null)
		{
			m_relateOutputStmt = getSecondConnection().createPreparedStatement(RELATE_PROG_AND_OUTPUT);
		}

		return m_relateOutputStmt;
	}

	/**
	 * A size of 1 returns the cached single-id statement; larger sizes build a new IN statement on
	 * the second connection, which the caller closes.
	 */
	private DBPreparedStatement relateOutputMultStmt(int size)
			throws TransformerException
	{
		DBPreparedStatement relateOutputStmt = null;

		if(size == 1)
			return relateOutputStmt();

		StringBuffer sb = new StringBuffer();
		sb.append(RELATE_PROG_AND_OUTPUT_UTIL);
		sb.append(suffix);

		// Writes size - 1 placeholders with separators and then the last one, so size 3 gives "? ,
		// ? , ?" before the closing parenthesis.
		for(int j = 0; j < size - 1; j++)
		{
			sb.append("?");
			sb.append(separator);
		}
		sb.append("?");
		sb.append(")");

		relateOutputStmt = getSecondConnection().createPreparedStatement(sb.toString());

		return relateOutputStmt;
	}

	private DBPreparedStatement relateSQROutputStmt()
			throws TransformerException
	{
		if(m_relateSqrOutputStmt == null)
		{
			m_relateSqrOutputStmt = getSecondConnection().createPreparedStatement(RELATE_SQRPROG_AND_OUTPUT);
		}

		return m_relateSqrOutputStmt;
	}

	private DBPreparedStatement relateSQROutputMultStmt(int size)
			throws TransformerException
	{
		DBPreparedStatement relateSQROutputStmt = null;

		if(size == 1)
			return relateSQROutputStmt();

		StringBuffer sb = new StringBuffer();
		sb.append(RELATE_SQRPROG_AND_OUTPUT_UTIL);
		sb.append(suffix);

		for(int j = 0; j < size - 1; j++)
		{
			sb.append("?");
			sb.append(separator);
		}
		sb.append("?");
		sb.append(")");

		relateSQROutputStmt = getSecondConnection().createPreparedStatement(sb.toString());

		return relateSQROutputStmt;
	}

	private DBPreparedStatement relateDataContainerForSPFStmt()
			throws TransformerException
	{
		if(m_relateSpfDataContStmt == null)
		{
			m_relateSpfDataContStmt = getSecondConnection().createPreparedStatement(RELATE_SPF_AND_SPF_DATA_CONTAINER);
		}

		return m_relateSpfDataContStmt;
	}

	/**
	 * Builds the IN form of the SPF data container query for blocks of more than one id, in the
	 * same way as relateOutputMultStmt.
	 */
	private DBPreparedStatement relateDataContainerForSPFMultStmt(int size)
			throws TransformerException
	{
		DBPreparedStatement relateDataContainerForSPFStmt = null;

		if(size == 1)
			return relateSQROutputStmt();

		StringBuffer sb = new StringBuffer();
		sb.append(RELATE_SPF_AND_SPF_DATA_CONTAINER_UTIL);
		sb.append(suffix);

		for(int j = 0; j < size - 1; j++)
		{
			sb.append("?");
			sb.append(separator);
		}
		sb.append("?");
		sb.append(")");

		relateDataContainerForSPFStmt = getSecondConnection().createPreparedStatement(sb.toString());

		return relateDataContainerForSPFStmt;
	}

	/**
	 * Single-parameter statement cached on the second connection for groupProgram.
	 */
	private DBPreparedStatement relateProgramForProgramCollectionStmt() throws TransformerException
	{
		if(m_relateProgramStmt == null)
		{
			m_relateProgramStmt = getSecondConnection().createPreparedStatement(RELATE_PROGRAM_AND_PROGRAM_COLLECTION);
		}

		return m_relateProgramStmt;
	}

	private DBPreparedStatement relateOutputForSPFStmt() throws TransformerException
	{
		if(m_relateSqroutSpfStmt == null)
		{
			m_relateSqroutSpfStmt = getSecondConnection().createPreparedStatement(RELATE_SQROUT_AND_SPF);
		}

		return m_relateSqroutSpfStmt;
	}

	private DBPreparedStatement relateOutputForSPFMultStmt(int size) throws TransformerException
	{
		DBPreparedStatement relateOutputForSPFStmt = null;

		if(size == 1)
			return relateOutputForSPFStmt();

		StringBuffer sb = new StringBuffer();
		sb.append(RELATE_SQROUT_AND_SPF_UTIL);
		sb.append(suffix);

		for(int j = 0; j < size - 1; j++)
		{
			sb.append("?");
			sb.append(separator);
		}
		sb.append("?");
		sb.append(")");

		relateOutputForSPFStmt = getSecondConnection().createPreparedStatement(sb.toString());

		return relateOutputForSPFStmt;
	}

	private DBPreparedStatement relateSPFForSPFOutputStmt() throws TransformerException
	{
		if(m_relateSpfOutputStmt == null)
		{
			m_relateSpfOutputStmt = getSecondConnection().createPreparedStatement(RELATE_SPF_AND_SPFOUTPUT);
		}

		return m_relateSpfOutputStmt;
	}

	private DBPreparedStatement relateSPFForSPFOutputMultStmt(int size) throws TransformerException
	{
		DBPreparedStatement relateSPFForSPFOutputStmt = null;

		if(size == 1)
			return relateSPFForSPFOutputStmt();

		StringBuffer sb = new StringBuffer();
		sb.append(RELATE_SPF_AND_SPFOUTPUT_UTIL);
		sb.append(suffix);

		for(int j = 0; j < size - 1; j++)
		{
			sb.append("?");
			sb.append(separator);
		}
		sb.append("?");
		sb.append(")");

		relateSPFForSPFOutputStmt = getSecondConnection().createPreparedStatement(sb.toString());

		return relateSPFForSPFOutputStmt;
	}

	private DBPreparedStatement relateSPFOutputForSPFStmt() throws TransformerException
	{
		if(m_relateOutputForSPFStmt == null)
		{
			m_relateOutputForSPFStmt = getSecondConnection().createPreparedStatement(RELATE_SPFOUT_FOR_SPF);
		}

		return m_relateOutputForSPFStmt;
	}

	private DBPreparedStatement relateSPFOutputForSPFMultStmt(int size) throws TransformerException
	{
		DBPreparedStatement relateSPFOutputForSPFStmt = null;

		if(size == 1)
			return relateSPFOutputForSPFStmt();

		StringBuffer sb = new StringBuffer();
		sb.append(RELATE_SPFOUT_FOR_SPF_UTIL);
		sb.append(suffix);

		for(int j = 0; j < size - 1; j++)
		{
			sb.append("?");
			sb.append(separator);
		}
		sb.append("?");
		sb.append(")");

		relateSPFOutputForSPFStmt = getSecondConnection().createPreparedStatement(sb.toString());

		return relateSPFOutputForSPFStmt;
	}

	private DBPreparedStatement relateSPFFOutOptsStmt() throws TransformerException
	{
		if(m_relateSpfOutOptsStmt == null)
		{
			m_relateSpfOutOptsStmt = getSecondConnection().createPreparedStatement(RELATE_SPF_OUTPUT_OPTIONS);
		}

		return m_relateSpfOutOptsStmt;
	}

	/**
	 * The populate statements are built on the main connection and cached like the other main
	 * statements.
	 */
	private DBPreparedStatement populateOutputsStmt() throws TransformerException
	{
		if(m_populateOutputStmt == null)
		{
			String sql = m_miniContainerQuery.buildSQLForJobOutput();
			m_populateOutputStmt = m_mainConnection.createPreparedStatement(sql);
		}

		return m_populateOutputStmt;
	}

	private DBPreparedStatement populateSQROutputsStmt() throws TransformerException
	{
		if(m_populateSqrOutputStmt == null)
		{
			String sql = m_miniContainerQuery.buildSQLForSQRJobOutput();
			m_populateSqrOutputStmt = m_mainConnection.createPreparedStatement(sql);
		}

		return m_populateSqrOutputStmt;
	}

	private DBPreparedStatement populateSPFDataContainerStmt() throws TransformerException
	{
		if(m_populateSpfDataContStmt == null)
		{
			String sql = m_miniContainerQuery.buildSQLForSPFDataContainer();
			m_populateSpfDataContStmt = m_mainConnection.createPreparedStatement(sql);
		}

		return m_populateSpfDataContStmt;
	}

	private DBPreparedStatement populateSQROutputSPFStmt() throws TransformerException
	{
		if(m_populateSqroutSpfStmt == null)
		{
			String sql = m_miniContainerQuery.buildSQLForSQROutputSPF();
			m_populateSqroutSpfStmt = m_mainConnection.createPreparedStatement(sql);
		}

		return m_populateSqroutSpfStmt;
	}

	private DBPreparedStatement populateSPFOutputsStmt() throws TransformerException
	{
		if(m_populateSpfOutputStmt == null)
		{
			String sql = m_miniContainerQuery.buildSQLForSPFOutput();
			m_populateSpfOutputStmt = m_mainConnection.createPreparedStatement(sql);
		}

		return m_populateSpfOutputStmt;
	}

	/**
	 * Cached on the second connection for populateMiniExternalLink.
	 */
	private DBPreparedStatement externalLinkStmt()
			throws TransformerException
	{
		if(m_externalLinkStmt == null)
		{
			m_externalLinkStmt = getSecondConnection().createPreparedStatement(EXTERNAL_LINK_FETCH);
		}

		return m_externalLinkStmt;
	}

	/**
	 * Shared by all instances and synchronized because the cache is static. With no user the value
	 * stays undetermined and true is returned; a failing license check prints its stack trace and
	 * returns true without caching.
	 */
	public static synchronized boolean isThinClientEnabled(CommonServices cs)
	{
		try
		{
			if (m_isTCEnabled == null)
			{
				User user                               = cs.getUser();
				if (user != null)
					m_isTCEnabled = new Boolean(LicenseChecker.checkThinClient(user.getClient()));
			}
		}
		catch (BaseException e)
		{
			e.printStackTrace();
			return true;
		}

		// An undetermined value is reported as enabled.
		if (m_isTCEnabled == null)
			return true;
		else
			return m_isTCEnabled.booleanValue();
	}

	/**
	 * Shared by all instances and synchronized; the first call resolves the folder at path "/" and
	 * every later call returns the cached id.
	 */
	public static synchronized String getRootFolderUUID(CommonServices cs)
		throws TransformerException
	{
		if (m_rootFolderUUID == null)
		{
			GetFolderByPathCommand command = new GetFolderByPathCommand("/");
			m_rootFolderUUID = ((Folder) command.execute(cs)).getIdentifier().toString();
		}

		return m_rootFolderUUID;
	}

	/**
	 * Any non-zero value is true, so 2 reads as true as well as 1.
	 */
	private boolean intToboolean(int i)
	{
		if (i == 0)
			return false;
		else
			return true;
	}

	/**
	 * The ACL id governs access when present; otherwise the container's own id is used.
	 */
	public static Uuid getAccessID(MiniContainerQueryRow row) {
		Uuid accessID		= null;

		if (row.ACCESS_UUID == null)
		{
			accessID	= new Uuid(row.CONTAINER_UUID);
		}
		else
		{
			accessID	= new Uuid(row.ACCESS_UUID);
		}

		return accessID;
	}

	/**
	 * Privileged lists and null users pass. Otherwise the user must be able to read the access id,
	 * and secure data containers must also pass the secure component check, where any exception
	 * counts as refusal.
	 */
	private boolean checkAccess(User user, MiniContainerQueryRow row) {
		boolean canAccess							= true;

		if ((m_privileged == false) && (user != null)) {
			Uuid accessID		= getAccessID(row);

			if (!user.canRead(accessID)) {
				canAccess							= false;
			} else {
				if ((row.SECURE_MODE == 1)  && (row.CLASSNAME.equals(DATA_CONTAINER))) {
					try {
						if (!canAccessSecureComponent(user, row))
							canAccess				= false;
					} catch (Exception e) {
						canAccess					= false;
					}
				}
			}
		}

		return canAccess;
	}

	/**
	 * Runs the four batched generator lookups over the ids that createMiniContainer queued; each
	 * one clears its own queue.
	 */
	private void associateJobWithOutput(ResultVectorLookup vLookup) throws TransformerException
	{
		populateProgramForOutput(vLookup);
		populateSQRProgramForOutput(vLookup);

		populateOutputForSPF(vLookup);
		populateSPFForSPFOutput(vLookup);
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError so static initializers
	 * can call this without a try block.
	 */
	static Class classForName(String $className)
	{
		try
		{
			return Class.forName($className);
		}
		catch (ClassNotFoundException cnfex)
		{
			throw new NoClassDefFoundError(cnfex.getMessage());
		}
	}
}
