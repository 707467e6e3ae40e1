/*
 * Loads, saves, updates and deletes program containers and their numbered versions. Reads run the
 * get and fetch prepared statements, and construct turns the rows into a Program or SQRProgram
 * with one ProgramVersion per row. Writes touch the program row and the related keyword, IDL,
 * input-file, HTML layout, job-cycle and SPF output-option storages, and keep source and SQT files
 * under the repository directory. A static timed LRU cache, keyed by the container uuid string,
 * holds whole Program objects for "latest version" reads. Every write or delete path removes that
 * key, so the next read rebuilds the program from the database.
 */
package com.garsaza.transformer;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.utils.Debug;
import com.prilenor.one.utils.Performance;
import com.prilenor.one.utils.SimpleUtility;
import com.prilenor.one.utils.SynchronizedTimedLRUHashtable;
import com.garsaza.des.DES;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.FetchResult;
import com.garsaza.transformer.storage.GetResult;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryDBOperation;
import com.garsaza.transformer.storage.SQLStatements;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdateDBOperation;
import com.garsaza.transformer.utils.StorageUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

/**
 * Persistent storage of the Program BOs.
 */
public class ProgramVersionStorage extends Storage implements JDBCConstructor {

	/**
	 * Logger category is the repository service package prefix followed by the class name; it is
	 * passed to the SQL error helpers.
	 */
	private static Log log = Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG+"ProgramVersionStorage");

	/**
	 * Kept from the constructor so that getProgramVersion can build a NextVersionNumberStorage
	 * against the same database configuration.
	 */
	private DBConfig m_db_config = null;
	/**
	 * Taken from the thread that builds this instance and reused by every later call for
	 * configuration, logging and creating helper storages; construct looks up the current thread's
	 * services instead.
	 */
	private CommonServices m_cs = null;
	private RepositoryConfig m_rp_config = null;

	/**
	 * Values of the IS_COMPILED column: 0 not compiled, 1 compiled, 2 compiled but the SQT needs
	 * rebuilding. createVersionInstance treats any value above 0 as compiled and exactly 2 as
	 * dirty, and updateProgramVersion writes 2 when a compiled version changes.
	 */
	private final static int m_NOT_COMPILED  = 0;
	private final static int m_COMPILED      = 1;
	private final static int m_SQT_IS_DIRTY  = 2;

	/**
	 * 1-based column positions in the rows returned by the get and fetch queries, so they must
	 * follow the select order of those statements. Positions 1 to 42 are container-level and
	 * program columns; 43 to 50 are per-version columns.
	 */
	private final static int m_CONTAINER_UUID         = 1;
	private final static int m_META_TYPE_UUID         = 2;
	private final static int m_NAME                   = 3;
	private final static int m_CREATION_DATE          = 4;
	private final static int m_EXPIRATION_DATE        = 5;
	private final static int m_DESCRIPTION            = 6;
	private final static int m_CLASSNAME              = 7;
	private final static int m_BROWSABLE              = 8;
	private final static int m_PARENT_FOLDER_UUID     = 9;
	private final static int m_AUTO_DELETE            = 10;
	private final static int m_CASCADE_DELETE         = 11;
	private final static int m_DELETED                = 12;
	private final static int m_SUPERCLASS             = 13;
	private final static int m_USER_ATTR_FLAG         = 14;
	private final static int m_USER_NAME              = 15;
	private final static int m_GROUP_NAME             = 16;
	private final static int m_PUB_RATING             = 17;
	private final static int m_IS_INLINED             = 18;
	private final static int m_LAST_MODIFIED_DATE     = 19;
	private final static int m_SECURE_MODE            = 20;
	private final static int m_CAN_HAVE_EXCEPT        = 21;
	private final static int m_ACCESS_UUID            = 22;
	private final static int m_HAS_KEYWORDS           = 23;
	private final static int m_VERSION_NUMBER         = 24;
	private final static int m_SUB_SERVICE_UUID       = 25;
	private final static int m_PRODUCT_UUID           = 26;
	private final static int m_SOURCE_URL             = 27;
	private final static int m_SQT_URL                = 28;
	private final static int m_IS_COMPILED            = 29;
	private final static int m_RERUN_FLAG             = 30;
	private final static int m_HTML_TOC_FLAG          = 31;
	private final static int m_SETUID_FLAG            = 32;
	private final static int m_OUTPUT_LIFE_SPAN       = 33;
	private final static int m_OUTPUT_AUTO_DELETE     = 34;
	private final static int m_DB_INFO_REQUIRED       = 35;
	private final static int m_EXTENDED_URL           = 36;
	private final static int m_DB_USERNAME            = 37;
	private final static int m_DB_PASSWORD            = 38;
	private final static int m_DB_CONNECT             = 39;
	private final static int m_CMDLINE_FLAGS           = 40;

	/**
	 * Per-version display options, read in createVersionInstance and written as parameters 19/20
	 * on create and 17/18 on update.
	 */
	private final static int m_SHOW_PARAMETER_LISTS        = 41;
	private final static int m_SHOW_SAVE_MYDEFAULTS_OPTION = 42;

	/**
	 * Version-level counterparts of the container dates and rating; the container values come from
	 * positions 4, 5, 17 and 19, and these from 43, 44, 47 and 48.
	 */
	private final static int m_V_CREATION_DATE          = 43;
	private final static int m_V_EXPIRATION_DATE        = 44;
	private final static int m_VERSION_NAME				= 45;
	private final static int m_FILE_SIZE				= 46;
	private final static int m_V_PUB_RATING				= 47;
	private final static int m_V_LAST_MODIFIED_DATE     = 48;
	private final static int m_CLIENT_FILE_NAME			= 49;
	private final static int m_MODIFIED_BY				= 50;

// ---------------------------------------------------------------------------------------------------------------
	// PreparedStatement wrappers to simplify using PreparedStatements.
	QueryDBOperation    m_pgmGet    = null;  //fetches a specific version of a Program for get().
	QueryDBOperation    m_pgmFetch  = null;  //fetches all versions of a Program for fetch().
	/**
	 * Statement wrappers are fields, so their parameters stay set between calls until overwritten;
	 * each writer sets every position it relies on before calling update.
	 */
	UpdateDBOperation   m_pgmCreate = null;
	UpdateDBOperation   m_pgmUpdate = null;
	UpdateDBOperation   m_pgmVersionDelete   = null;
	UpdateDBOperation   m_pgmDelete = null;
// ---------------------------------------------------------------------------------------------------------------

	UpdateDBOperation   m_updateProgram = null;
	/**
	 * Created on first use in updateProgramVersionSQT, like m_updateProgram in saveProgram.
	 */
	private UpdateDBOperation   m_updateSQT     = null;

	/**
	 * Created on first use in markDirtySQRJobs; only needed when an include or INI data container
	 * changes.
	 */
	private UpdateDBOperation   m_markDirtySQRJobs  = null;
	//used for marking SQR Jobs in the Repository as dirty.

	MetaType m_datafile_mt;
	MetaType m_includefile_mt;
	MetaType m_inifile_mt;
	MetaType m_spffile_mt;

	/**
	 * One cache is shared by all instances and static callers. Keys are container uuid strings and
	 * values are Program objects, and entries age out after the configured TTL or when the size
	 * limit is passed.
	 */
	private static SynchronizedTimedLRUHashtable m_cache = new SynchronizedTimedLRUHashtable();
	static {
		// Static setup runs once per class load, before any instance or static invalidate call can
		// touch the cache.
		m_cache.setResetable(true);
		m_cache.setEnabled(true);

		m_cache.setExpirationTTL(Performance.PROGRAM_CACHE_TTL);
		m_cache.setMaxSize(Performance.PROGRAM_CACHE_SIZE);
	}

	/**
	 * Both helper storages are created lazily by the two factory methods and then reused by this
	 * instance.
	 */
	ContainerStorage             m_obj  = null;
	SPFOutputOptionsStorage      m_spfoo = null;


	/**
	 * The current thread must be a TThread whose CommonServices config is a RepositoryConfig;
	 * otherwise the casts below throw ClassCastException. The statement wrappers are looked up
	 * once here by operation name and reused for the life of the instance.
	 */
	ProgramVersionStorage( DBConfig config ) throws TransformerException {

		super( config );

		m_db_config = config;

		m_cs = ((TThread)Thread.currentThread()).getCommonServices();

		m_rp_config = (RepositoryConfig) m_cs.getConfig();

		// Create the PreparedStatements for the Program table.
		m_pgmGet        = (QueryDBOperation)  super.getDBOperation( "transformer.GetProgramVersion" );
		m_pgmFetch      = (QueryDBOperation)  super.getDBOperation( "transformer.FetchProgramVersion" );
		m_pgmCreate     = (UpdateDBOperation) super.getDBOperation( "transformer.CreateProgramVersion" );
		m_pgmUpdate     = (UpdateDBOperation) super.getDBOperation( "transformer.UpdateProgramVersion" );
		m_pgmVersionDelete= (UpdateDBOperation)super.getDBOperation("transformer.DeleteProgramVersion");
		m_pgmDelete     = (UpdateDBOperation) super.getDBOperation( "transformer.DeleteProgram" );

	}

/*========================================================================================================*/

	protected String buildSourceURL(Identifier uuid, Program pgm, CommonServices cs) throws TransformerException {

		// The path comes from the container uuid and the program's parent folder through
		// FileSystemURL. insertProgramVersion then appends the version suffix.
		Identifier parentUUID = pgm.getParentFolder();
		FileSystemURL fsurl = new FileSystemURL( uuid, parentUUID );
		return fsurl.getProgramFullPathName(cs);

	}

/*========================================================================================================*/

	static void checkCacheForDirtyJobs( String uuid ) throws TransformerException {
		// Scans the cached programs and, in each SQRProgram, flags the first version that needs
		// the given INI or include file as dirty. The break stops at that version, so later
		// versions of the same program are not checked. The cached object itself is changed, so
		// later cache reads return copies carrying the flag.
		for (Object o : m_cache.getValues()) {
			if( o instanceof Program ) {
				Program p = (Program)o;
				if( p instanceof SQRProgram ) {
					Version[] versions = p.getVersions();
					for (int n = 0; n < versions.length; n++) {
						// Assumes every version held by an SQRProgram is an SQRProgramVersion; any
						// other type would throw ClassCastException.
						SQRProgramVersion pv = (SQRProgramVersion)p.getContainerVersion(versions[n]);
						if (isRequiredForCompile(pv,uuid)) {
							pv.setIsDirty(true);
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Row-to-object callback for the get and fetch operations. It assumes all rows belong to one
	 * container and each row is one version. The container fields come from the first row, and
	 * every row adds one version. Missing statement resources and SQL errors become
	 * TransformerExceptions with specific message keys.
	 */
	public Object construct(ResultSet rs, DBTransaction dbtrans) throws TransformerException {

		Program         program      = null;
		Object          retVal       = null;
		Version         version      = null;
		Vector          versions     = new Vector(5);
		CommonServices  cs = ((TThread)Thread.currentThread()).getCommonServices();

		// The result set must already be on its first row, because the container columns are read
		// without calling next().
		try {
			// Get at least one ResultSet--need the Program BO for addContainerVersion().
			program = createVersionableInstance(rs,cs,dbtrans);

			// Create the ProgramVersion DTOs from all ResultSets
			do {
				// A do-while is used because the current row has already been read for the
				// container and must also give the first version; a plain while(rs.next()) would
				// skip it.
				version = new Version(rs.getInt(m_VERSION_NUMBER),rs.getString(m_VERSION_NAME));
				versions.addElement(version);
				// Uses the caller's transaction overload, so version details are read in the same
				// transaction as the main query.
				program.addContainerVersion(createVersionInstance(rs, program, version, cs, dbtrans));

			} while( rs.next() );
			retVal = program;

		}
		catch (SQLException e) {
			// The handler logs against the transaction's connection before the generic fetch error
			// is raised.
			Persistent.handleSQLError(dbtrans.getDBConnection(), e,"construct", log);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_FETCH_PROGRAM);
		}
		catch (FileNotFoundException e) {
			// These come from creating helper storages, whose SQL property or statement resources
			// could not be read.
			cs.log(e);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_SQL_PROPERTIES_NOT_FOUND);
		}
		catch (IOException e) {
			cs.log(e);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_SQL_STMNT_NOT_FOUND);
		}
		return retVal;

	}

	/***
	 * Lazily creates the ContainerStorage shared by this instance.
	 * 
	 ***/
	private ContainerStorage ContainerStorageFactory(CommonServices cs)
		throws FileNotFoundException, IOException {

		// Creates the instance on first use with the given services and returns the same object
		// afterwards.
		if (m_obj == null) {
			m_obj = new ContainerStorage( cs );
		}
		return m_obj;

	}

	/**
	 * Builds the container-level object from the current row. The class-name column chooses
	 * between SQRProgram and Program by suffix, and only these two suffixes produce an object.
	 * Keywords, user attributes and pushed status are loaded through their own storages in the
	 * same transaction.
	 */
	Program createVersionableInstance( ResultSet rs, CommonServices cs, DBTransaction dbtrans ) throws SQLException, TransformerException {

		Program    pgm        = null;
		Keywords keywords   = null;
		DBConnection db_conn = dbtrans.getDBConnection();
		
		// Flags are stored as integers and turned into booleans by StorageUtil.intToboolean.
		boolean  u_attrs        = StorageUtil.intToboolean( rs.getInt( m_USER_ATTR_FLAG ) );
		boolean  has_keywords   = StorageUtil.intToboolean( rs.getInt( m_HAS_KEYWORDS ) );

		Identifier uuid          = new Identifier( rs.getString( m_CONTAINER_UUID ) );
		Identifier parent_uuid   = new Identifier( rs.getString( m_PARENT_FOLDER_UUID ) );
		Group      g         = new Group( rs.getString( m_GROUP_NAME ) );
		MetaType   mt           = MetaType.get( cs, db_conn, new Identifier( rs.getString( m_META_TYPE_UUID ) ) );

		// Keywords are read only when the row says they exist; otherwise an empty Keywords is
		// used, so the program never holds null keywords.
		if (has_keywords) {
			keywords = new KeywordStorage(m_cs).get(uuid,dbtrans);
		} else {
			keywords = new Keywords();
		}

		// Creation and last-modified timestamps must be non-null, because getTime() is called on
		// them directly; expiration is optional and stays null when the column is null.
		java.util.Date creation_date = new java.util.Date( rs.getTimestamp(m_CREATION_DATE).getTime() );
		java.util.Date last_modified = new java.util.Date( rs.getTimestamp(m_LAST_MODIFIED_DATE).getTime() );

		java.util.Date expiration_date = null;

		Timestamp ed = rs.getTimestamp(m_EXPIRATION_DATE);
		if (ed!=null)
			expiration_date = new java.util.Date( ed.getTime() );

		String clsn= rs.getString( m_CLASSNAME );

		// SQR programs are tied to a sub-service loaded by the sub-service uuid column; plain
		// programs are tied to a product instead.
		if ( clsn.endsWith( ".SQRProgram" ) ) {
			SQRSubService res = new SQRSubService();
			res.populate(cs, db_conn, new Identifier( rs.getString(m_SUB_SERVICE_UUID) ));
			pgm = new SQRProgram(
					null,
					null,
					uuid,
					rs.getString( m_NAME ),
					rs.getString( m_DESCRIPTION ),
					g,
					creation_date,
					last_modified,
					expiration_date,
					rs.getString( m_USER_NAME ),
					mt,
					parent_uuid,
					keywords,
					StorageUtil.intToboolean( rs.getInt( m_HTML_TOC_FLAG ) ),
					StorageUtil.intToboolean( rs.getInt( m_BROWSABLE ) ),
					StorageUtil.intToboolean( rs.getInt( m_AUTO_DELETE ) ),
					StorageUtil.intToboolean( rs.getInt( m_CASCADE_DELETE ) ),
					res,
					StorageUtil.intToboolean( rs.getInt( m_DB_INFO_REQUIRED ) )
					);
			((SQRProgram) pgm).setSecureMode(StorageUtil.intToboolean( rs.getInt( m_SECURE_MODE ) ));
		}
		else if ( clsn.endsWith( ".Program" ) ) {
			// Non-SQR programs load their Product from the product uuid column and get the generic
			// program container type.
			Product product = new Product();
			product.populate(cs, db_conn, new Identifier( rs.getString(m_PRODUCT_UUID) ));
			pgm = new Program(
					null,
					null,
					uuid,
					rs.getString( m_NAME ),
					rs.getString( m_DESCRIPTION ),
					g,
					creation_date,
					last_modified,
					expiration_date,
					rs.getString( m_USER_NAME ),
					mt,
					parent_uuid,
					keywords,
					StorageUtil.intToboolean( rs.getInt( m_HTML_TOC_FLAG ) ),
					StorageUtil.intToboolean( rs.getInt( m_BROWSABLE ) ),
					StorageUtil.intToboolean( rs.getInt( m_AUTO_DELETE ) ),
					StorageUtil.intToboolean( rs.getInt( m_CASCADE_DELETE ) ),
					product,
					ContainerType.getProgramType()
					);
		}

		// These settings apply to both subclasses and are set after the constructor.
		pgm.setInlined (StorageUtil.intToboolean( rs.getInt( m_IS_INLINED ) ));
		pgm.setCanHaveException(StorageUtil.intToboolean( rs.getInt( m_CAN_HAVE_EXCEPT ) ));
		String accessUUID = rs.getString(m_ACCESS_UUID);
		// A null or empty access uuid both mean no access control id.
		if((accessUUID!=null)&&(!accessUUID.equals("")))
			pgm.setAccessControlId(new Identifier(accessUUID));
		else pgm.setAccessControlId(null);

		// User attributes are read only when the row's user-attribute flag is set.
		if( u_attrs ) {
			UserAttributeStorage table=new UserAttributeStorage(m_cs);
			pgm.setUserAttribute (table.get(uuid,dbtrans));
		}

		// A pushed-object record for this uuid marks the program as pushed, with no push change
		// pending.
		PushedObjectStorage pstorage = new PushedObjectStorage(m_cs);
		PushedObject pobj            = pstorage.getPushedObject(uuid.toString(), dbtrans);
		if( pobj != null ) {
			pgm.setPushed( true);
			pgm.setPushChanged(false);
		}

		return pgm;
	}

	/**
	 * Wraps the five-argument overload in its own transaction. It commits on success and rolls
	 * back only when that call threw. The nested finally returns the transaction to the pool even
	 * if the rollback itself throws.
	 */
	ProgramVersion createVersionInstance( ResultSet rs, Program program, Version version, CommonServices cs ) throws TransformerException, SQLException, FileNotFoundException, IOException {

        // Get a DBTransaction
        DBTransaction dbtrans = getTransaction(false);

        ProgramVersion retVal = null;
        boolean success = false;

        try {
            retVal = createVersionInstance(rs, program, version, cs, dbtrans);
            dbtrans.commit();
            success = true;
        } finally {
            try {
                if (!success) {
                    dbtrans.rollback();
                }
            } finally {
                returnTransaction(dbtrans);
            }
        }

        return retVal;
	}

	/**
	 * Builds one version object from the current row, using the given transaction for its IDL,
	 * HTML layout and job cycles. SQR versions also get ask IDL, input files sorted by metatype,
	 * the INI file, SPF output options and the compiled and dirty flags. The stored database
	 * password is decrypted before it is set.
	 */
	ProgramVersion createVersionInstance( ResultSet rs, Program program, Version version, CommonServices cs, DBTransaction dbtrans ) throws TransformerException, SQLException, FileNotFoundException, IOException {

		ProgramVersion pgm_version = null;
		String repositoryPath = null;
		String sqtURL         = null;
		File               repository_file = null;
		Date creationDate = null;
		Date versionLastModified = null;
		Date expirationDate = null;

		String uuid = program.getIdentifier().toString();

		// The container id plus version number is the key that the helper storages use for all
		// per-version rows.
		CVersion cversion = new CVersion(program.getIdentifier(), version);

		RepositoryConfig rc = (RepositoryConfig) m_cs.getConfig();
		repositoryPath = rs.getString( m_SOURCE_URL );
		sqtURL         = rs.getString( m_SQT_URL );


		// Version creation and last-modified timestamps must be non-null; the version expiration
		// may be null.
		creationDate   = new java.util.Date( rs.getTimestamp(m_V_CREATION_DATE).getTime() );


versionLastModified = new java.util.Date(
	rs.getTimestamp(m_V_LAST_MODIFIED_DATE).getTime() );


		Timestamp timestampExpirationDate;
		timestampExpirationDate = rs.getTimestamp(m_V_EXPIRATION_DATE);
		if( timestampExpirationDate != null ){
			expirationDate = new java.util.Date(timestampExpirationDate.getTime());
		}


		/* Now get the input IDL, the HTML layout file and the job cycles */

		IDLStorage inputstorage       = new IDLStorage(m_cs);
		HTMLLayoutFileStorage tlfstorage = new HTMLLayoutFileStorage(m_cs);
		JobCycleStorage         jcstorage     = new JobCycleStorage(m_cs);

		InterfaceDefinition inputIDL = inputstorage.getInputIDL(cversion,dbtrans);
		HTMLLayoutFile htmllayoutfile = tlfstorage.getHTMLLayoutFile(cversion,dbtrans);
		JobCycleList jobCycles = jcstorage.fetchJobCycles(cversion,dbtrans);

		if ( rs.getString( m_CLASSNAME ).endsWith( ".SQRProgram" ) ) {
			InterfaceDefinition askIDL    = inputstorage.getAskIDL(cversion);
			InputFilesStorage iffstorage  = new InputFilesStorage(m_cs);
			InputFiles spfInputFiles      = iffstorage.getSPFRequiredFiles(cversion, dbtrans);
			InputFiles filesInput         = iffstorage.getInputFiles(cversion, dbtrans);
			InputFiles dataInputFiles     = new InputFiles();
			InputFiles incFiles           = new InputFiles();
			InputFiles iniInputFiles      = new InputFiles();

			// Required files are sorted by metatype name. For example, a file of type
			// text/includefile goes to incFiles, text/inifile to iniInputFiles, and any other type
			// to dataInputFiles.
			if( filesInput != null ) {
				for(int i = 0; i < filesInput.size(); i++ ) {
					RequiredFile rf = filesInput.elementAt(i);
					MetaType     mt = MetaType.get(m_cs, new Identifier(rf.getMetatypeID()));
					if( mt.getName().equals("text/includefile") ) {
						incFiles.addElement(rf);
					} else if( mt.getName().equals("text/inifile") ) {
						iniInputFiles.addElement(rf);
					} else {
						dataInputFiles.addElement(rf);
					}
				}
			}

			// Only the first INI entry is kept; an empty or absent list gives null.
			Identifier iniFile = getINI( iniInputFiles );

			SPFOutputOptionsStorage spfstorage = SPFOptionsStorageFactory();
			SPFOutputOptions spfoptions = spfstorage.getOutputOptions(uuid, version.getID(), dbtrans);
			// Now construct an SQRProgramVersion object
			int iscomp = rs.getInt(m_IS_COMPILED);
			boolean isComp = false;
			boolean isDirty = false;
			if(iscomp > 0) isComp = true;
			if(iscomp == m_SQT_IS_DIRTY) isDirty = true;
			pgm_version = new SQRProgramVersion( askIDL,
												 iniFile,
												 incFiles,
												 dataInputFiles,
												 isComp,
												 spfoptions,
												 spfInputFiles,
												 (SQRProgram) program,
												 version,
												 repository_file,
												 false,
												 inputIDL,
												 StorageUtil.intToboolean( rs.getInt( m_RERUN_FLAG ) ),
												 rs.getString( m_CMDLINE_FLAGS ),
												 rs.getString( m_CLIENT_FILE_NAME ),
												 rs.getInt( m_OUTPUT_LIFE_SPAN ),
	 StorageUtil.intToboolean( rs.getInt( m_OUTPUT_AUTO_DELETE ) ),
												 htmllayoutfile,
												 null,
creationDate,
versionLastModified,
expirationDate,
rs.getInt( m_V_PUB_RATING ),
rs.getInt( m_FILE_SIZE ) );
			((SQRProgramVersion)pgm_version).setIsDirty(isDirty);

		// end if sqr program
		} else {
			pgm_version = new ProgramVersion( program,
											  version,
											  repository_file,
											  StorageUtil.intToboolean( rs.getInt( m_SETUID_FLAG ) ),
											  inputIDL,
											  StorageUtil.intToboolean( rs.getInt( m_RERUN_FLAG ) ),
											  rs.getString( m_CMDLINE_FLAGS ),
											  rs.getString( m_CLIENT_FILE_NAME ),
											  rs.getInt( m_OUTPUT_LIFE_SPAN ),
	 StorageUtil.intToboolean( rs.getInt( m_OUTPUT_AUTO_DELETE ) ),
											  htmllayoutfile,
											  null,
creationDate,
versionLastModified,
expirationDate,
rs.getInt( m_V_PUB_RATING ),
rs.getInt( m_FILE_SIZE ) );
		}
		// These settings apply to both version types after construction.
		pgm_version.setJobCycles(jobCycles);

		pgm_version.setDBUserName( rs.getString( m_DB_USERNAME ) );
		// The password column holds DES-encrypted text keyed by TThread.getEncryptionPW for this
		// container uuid. insertProgramVersion and updateProgramVersion encrypt with the same key,
		// so that key must stay the same per uuid for stored passwords to decrypt. A null password
		// stays null.
		String pw = rs.getString( m_DB_PASSWORD );
		if( pw != null ) {
			pw = DES.decrypt(pw, TThread.getEncryptionPW(uuid));
		}
		pgm_version.setDBPassword( pw );
		pgm_version.setDBConnectString( rs.getString( m_DB_CONNECT ) );
		pgm_version.setSourceURL( repositoryPath );
		if( pgm_version instanceof SQRProgramVersion ) {
			((SQRProgramVersion)pgm_version).setSQTURL( sqtURL );
		}

		pgm_version.setExtendedFileSystemURL();

		pgm_version.setShowParameterLists(StorageUtil.intToboolean( rs.getInt( m_SHOW_PARAMETER_LISTS ) ));
		pgm_version.setShowSaveMyDefaultsOption(StorageUtil.intToboolean( rs.getInt( m_SHOW_SAVE_MYDEFAULTS_OPTION ) ));

		pgm_version.setModifiedBy(new MiniUser(rs.getString( m_MODIFIED_BY )));


		return pgm_version;
	}

/*========================================================================================================*/

	private void deleteFile( ProgramVersion pv ) {

		// Removes the version's source file, using its stored source URL.
		deleteFile(pv.getSourceURL());

	}
/*========================================================================================================*/

	private void deleteFile( String url ) {
		// The URL is appended to the repository directory's absolute path as plain text, not
		// resolved as a child path, so stored URLs must carry their own leading separator.
		File file = new File(m_rp_config.getDirectory().getAbsolutePath() + url);

		// A missing or undeletable file is only logged as a warning, never thrown, so file
		// problems do not undo database deletions that are already done.
		if( file.exists() ) {
			if( ! file.delete() ) {
				m_cs.logWarning("File " + file.getName() + "could not be removed from file system. ");
			}
		} else {
			m_cs.logWarning("File " + file.getName() + "could not be found to be removed from file system. ");
		}
	}

	/**
	 * Deletes the keywords and then every version in one transaction, committed once at the end.
	 * The inner delete receives this transaction, so it does not commit on its own, but it deletes
	 * each source file right away, before this commit.
	 */
	public synchronized void deleteProgram(Program program)
        throws TransformerException, FileNotFoundException, IOException {

		DBTransaction dbtrans = getTransaction(false);

		try {
			// delete keywords
			new KeywordStorage(m_cs).delete(dbtrans, program.getIdentifier() );

			// delete versions
			Version[] vlist = program.getVersions();
			for (int i = 0; i < vlist.length; i++) {
				ProgramVersion version = (ProgramVersion) program.getContainerVersion(vlist[i]);
				deleteProgramVersionInternal(dbtrans, version);
			}

			dbtrans.commit();

		} catch (SQLException e) {
			Persistent.handleSQLError(dbtrans.getDBConnection(), e,"deleteProgram", log);
			throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_DELETING_PROGRAM_KW);
		} finally {
			returnTransaction(dbtrans);
		}
	}

	/**
	 * With no transaction, the internal delete opens, commits and returns its own.
	 */
	public synchronized void deleteProgramVersion(ProgramVersion version)
            throws TransformerException, FileNotFoundException, IOException {
            // Delegates with a null transaction, so the two-argument overload runs the delete in
            // its own transaction.
            this.deleteProgramVersion(version, null);
	}

	public synchronized void deleteProgramVersion(ProgramVersion version, DBTransaction t)
            throws TransformerException, FileNotFoundException, IOException {
 		// The transaction may be null; the internal delete then manages one itself.
 		deleteProgramVersionInternal(t, version);
	}

	/**
	 * Variant keyed by uuid string, version number and source path, for callers that do not hold
	 * the version object.
	 */
	synchronized void deleteProgramVersion( String uuid, int version, String sourceURL, boolean authControlled) throws TransformerException, FileNotFoundException, IOException {
            deleteProgramVersion(uuid, version, sourceURL, authControlled, (DBTransaction) null);
	}

	/**
	 * t records whether this method opened the transaction; only then does it commit and return
	 * it. Child rows go first (input files, IDL, layout, job cycles), then the version row and
	 * container data, then the SPF options. The source file is removed only after the database
	 * work, and the cache entry is removed in finally whether or not the delete succeeded.
	 */
	synchronized void deleteProgramVersion(
                String uuid, int version,
                String sourceURL, boolean authControlled,
                DBTransaction dbtrans) 
                throws TransformerException, FileNotFoundException, IOException {

            boolean t = false;
            if (dbtrans == null) {
                dbtrans = super.getTransaction(false);
                t = true;
            }

            IDLStorage inputstorage         = new IDLStorage(m_cs);
            InputFilesStorage filestorage = new InputFilesStorage(m_cs);
            HTMLLayoutFileStorage tlfstorage = new HTMLLayoutFileStorage(m_cs);
            JobCycleStorage jcstorage = new JobCycleStorage(m_cs);

            try {
                Identifier uid = new Identifier(uuid);
                CVersion cversion = new CVersion(uid, new Version(version, null));

		// all input files 
                filestorage.deleteAllInputFiles(cversion,dbtrans);

		// all inputIDL parameters
                InterfaceDefinition inputdef = inputstorage.getInputIDL(cversion);
                InterfaceDefinition askdef = inputstorage.getAskIDL(cversion);

		inputstorage.deleteAllInputIDL(cversion, dbtrans);
		inputstorage.deleteAllAskIDL(cversion, dbtrans);

		inputstorage.deleteParameters(inputdef, dbtrans);
		inputstorage.deleteParameters(askdef, dbtrans);

		// HTMLLayoutFile HTMLLayout file 
		tlfstorage.deleteHTMLLayoutFile(cversion,dbtrans);

		// Job Cycles
		jcstorage.deleteJobCycleList( cversion, dbtrans);

		// the Program Version rows

		m_pgmVersionDelete.setString(1,uuid);
		m_pgmVersionDelete.setInt(2,version);

		super.update(m_pgmVersionDelete, dbtrans);


		ContainerStorage containerStorage = ContainerStorageFactory(m_cs);
		NumberVersionsStorage versionsStorage = new NumberVersionsStorage(m_cs);


		// When the reported version count is 1, the container's keywords and the whole container
		// are deleted; otherwise only this version's container entry is removed.
		if (versionsStorage.getVersionCount(uid.toString(), dbtrans) == 1) {
                    KeywordStorage kwstor = new KeywordStorage(m_cs);
                    kwstor.delete(dbtrans, uid);
                    containerStorage.deleteContainer(dbtrans, uid);
		} else {
                    containerStorage.deleteContainer(dbtrans, uid, cversion.getVersion());
		}

		// any SPFOutputOptions 
		SPFOutputOptionsStorage spfstorage = SPFOptionsStorageFactory();
		spfstorage.deleteOutputOptions(uid, version, dbtrans);

		// The commit happens only when this method owns the transaction; with a caller's
		// transaction, the caller decides.
		if( t ) dbtrans.commit();

		// remove the source
		deleteFile( sourceURL );

            } catch (SQLException e) {
		Persistent.handleSQLError(dbtrans.getDBConnection(), e,"deleteProgramVersion", log);
                throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_DELETING_PROGRAM_VERSION);
            } finally {
                if (t) {
                    super.returnTransaction(dbtrans);
                }
                // The cache entry is removed even after a failure, so a half-finished delete is
                // never served from the cache.
                if( uuid != null ) {
                    m_cache.remove( uuid );
                }
            }

	}

    /**
     * Deletes one version using its object, in the given transaction or in one it opens, commits
     * and returns itself. Unlike the string overload, it always removes only this version's
     * container entry, and it handles the SPF options and SQT file only for SQR versions.
     */
    private void deleteProgramVersionInternal(DBTransaction t, ProgramVersion version)
                throws TransformerException, FileNotFoundException, IOException {

        boolean tt = false;
        if (t == null) {
            t = getTransaction(false);
            tt = true;
        }

        IDLStorage inputstorage = new IDLStorage(m_cs);
        InputFilesStorage filestorage = new InputFilesStorage(m_cs);
        HTMLLayoutFileStorage tlfstorage = new HTMLLayoutFileStorage(m_cs);
        JobCycleStorage jcstorage = new JobCycleStorage(m_cs);
        Identifier uuid = null;

        try {
            Program program = (Program) version.getVersionable();
            CVersion cversion = version.getCVersion();
            uuid = cversion.getIdentifier();
            int vnum = cversion.getVersion().getID();
            // Checked before any row is deleted, so the answer reflects the container as it was
            // before this deletion.
            boolean last = ControlledContainer.isLastVersion(uuid.toString(), m_cs, t);

            // all input files
            filestorage.deleteAllInputFiles(cversion,t);

		// all inputIDL parameters
            InterfaceDefinition inputdef = inputstorage.getInputIDL(cversion);
            InterfaceDefinition askdef = inputstorage.getAskIDL(cversion);

            inputstorage.deleteAllInputIDL(cversion,t);
            inputstorage.deleteAllAskIDL(cversion,t);

            inputstorage.deleteParameters(inputdef,t);
            inputstorage.deleteParameters(askdef,t);

		// HTMLLayoutFile HTML Layout file
            tlfstorage.deleteHTMLLayoutFile(cversion,t);

		// Job Cycles
            jcstorage.deleteJobCycleList(cversion,t);

		// the Program Version rows

            m_pgmVersionDelete.setString(1,uuid.toString());
            m_pgmVersionDelete.setInt(2,vnum);

            super.update(m_pgmVersionDelete, t);

            ContainerStorage containerStorage = ContainerStorageFactory(m_cs);
            containerStorage.deleteContainer(t,uuid,cversion.getVersion());

            if ( version instanceof SQRProgramVersion) {

		// any SPFOutputOptions
		SPFOutputOptionsStorage spfstorage = SPFOptionsStorageFactory();
		spfstorage.deleteOutputOptions(uuid, vnum, t);

		// A compiled SQT file is removed only when the version records a path for it.
		if (((SQRProgramVersion)version).getSQTURL() != null)
                    deleteFile( ((SQRProgramVersion)version).getSQTURL() );

            }

            if( tt ) t.commit();

            // remove the source
            deleteFile( version );

            /* if we have successfully deleted the records, we should try to
             * alter the authorization policy
             ***/
            try {
                // Job cycles are unregistered and, for the last version, the program is removed
                // from the authorization service after the rows are gone. Any failure here is
                // logged and ignored, so the database deletion stands.
                JobCycleList.unregister(version.getJobCycles(), m_cs);
                if (last) {
                     ControlledContainer.unregisterFromAuthorizationService( program, m_cs, t.getDBConnection() );
                }
            } catch (Exception ex ){
                m_cs.logWarning("Ignoring next exception in trying to unregister ProgramVersion with client fileName: "+version.getClientFilename() );
                m_cs.log(ex);
            }

            } catch (SQLException e) {
            Persistent.handleSQLError(t.getDBConnection(),e,"deleteProgramVersionInternal", log);
            throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_DELETING_PROGRAM_VERSION);
        } finally {
            if (tt) {
                returnTransaction(t);
            }
            if (uuid != null) {
                m_cache.remove(uuid.toString());
            }
        }
    }

	/**
	 * Reads all versions of one container; construct (passed as this) builds the results. SQL
	 * errors are logged with no transaction and reported as a fetch error.
	 */
	synchronized Vector fetchProgramVersion( String uuid ) throws TransformerException {

		try {
			m_pgmFetch.setString( 1, uuid );
			FetchResult qi = super.fetch(m_pgmFetch, this, -1);
			return qi.getResult();
		}
		catch (SQLException e) {
			logSQLError(null, e, "fetchProgramVersion", log);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_FETCH_PROGRAM);
		}

	}

	/**
	 * Replaces the version's stored input files: all existing rows are deleted, then data,
	 * include, SPF-required and INI files are saved again. Null lists are skipped, so a null list
	 * leaves no rows of that kind.
	 */
	private void fileStorage(SQRProgramVersion pv, CVersion cversion,DBTransaction dbtrans)
		throws TransformerException, FileNotFoundException, IOException {

		InputFilesStorage filestorage = new InputFilesStorage(m_cs);

		filestorage.deleteAllInputFiles(cversion, dbtrans);

		InputFiles iflist   = pv.getDataFiles();
		if( iflist != null ) {
			filestorage.saveInputFiles( iflist, cversion, dbtrans);
		}
		iflist  = pv.getIncludeFiles();
		if( iflist != null ) {
			filestorage.saveInputFiles( iflist, cversion, dbtrans);
		}
		iflist  = pv.getSPFInputFiles(); 
		if( iflist != null ) {
			filestorage.saveSPFRequiredFiles( iflist, cversion, dbtrans);
		}

		// The INI file is kept only as an identifier, so it is wrapped in a DataContainer that
		// carries just that id and saved as a one-entry list.
		if( pv.getINIFile() != null ) {
			DataContainer con = new DataContainer();
			con.setIdentifier(pv.getINIFile());
			iflist = new InputFiles();
			iflist.addElement(con, true);

			filestorage.saveInputFiles( iflist, cversion, dbtrans);

		}

	}

	/**
	 * Callers get a clone of the cached Program rather than the cached object; a miss returns
	 * null.
	 */
	private static Program getFromCache(String uuid) {

		Program p = (Program)m_cache.get(uuid);
		if( p != null ) {
			p = (Program)p.clone();
		}

		return p;

	}

	/**
	 * Returns the identifier of the first entry, or null when the list is null or empty.
	 */
	Identifier getINI(InputFiles iniFiles) {

		Identifier retVal = null;

		if ((iniFiles != null) && (iniFiles.size() > 0)) {
			retVal = iniFiles.elementAt(0).getIdentifier();
		}

		return retVal;

	}

	/**
	 * Convenience form with no transaction; the three-argument form then works without one.
	 */
	synchronized Program getProgramVersion( String uuid, int version ) throws TransformerException {
           return getProgramVersion(uuid, version, null);
	}

	/**
	 * Version -1 means the latest version: the cache is tried first, and on a miss the number from
	 * NextVersionNumberStorage is bound and the result is cached. Any other version is read
	 * directly and never cached.
	 */
	synchronized Program getProgramVersion( String uuid, int version, DBTransaction t ) throws TransformerException {

		// Example: version -1 gives cnum 1 and takes the cache path; version 3 gives cnum 0 and
		// binds 3 as parameter 2.
		int cnum = (version == -1) ? 1 : 0;	// using this as a bool
		Program program = null;

		try {
			if (cnum != 0) {	// use the cache
				Program p = getFromCache(uuid);

				if( p != null ) {
					return p;
				}

				NextVersionNumberStorage nvstorage = new NextVersionNumberStorage(m_db_config);
				int num = nvstorage.getNextVersion(new Identifier(uuid), t);

				// Parameter 2 is the version number and parameter 1 the container uuid; the order
				// of the setX calls does not matter for a prepared statement.
				m_pgmGet.setInt(2, num);
			} else {	
				m_pgmGet.setInt(2, version );
			}
			m_pgmGet.setString(1, uuid );

			GetResult qi = super.get( m_pgmGet, this, t);

                  if (cnum != 0) {
                      program = (Program) qi.getResult();
                      if( program == null ) {
                          // A missing row is reported on standard error; the result is still
                          // stored in the cache under this uuid.
                          System.err.println("ProgramVersionStorage::getProgramVersion() retrieved NULL for a program associated with Uuid = "+uuid);
                      }
                      m_cache.put(uuid,program);
                  } else {
                      program = (Program)qi.getResult();
                  }

                  return program;
              } catch (SQLException e) {
                  logSQLError(t, e, "getProgramVersion", log);
                  throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_FETCH_PROGRAM);
              }
	}

/*========================================================================================================*/

	private void insertProgramVersion( ProgramVersion pv, Identifier uuid, DBTransaction dbtrans ) throws TransformerException, FileNotFoundException, IOException {

		// Inserts one new version's program row and its dependent rows in the caller's
		// transaction, then stores the source file. A version without data rolls back the caller's
		// transaction and fails. The cache entry is removed in finally on every path.
		FileOutputStream   output = null;
		String   parent_url       = null;
		String   url  = null;

		Program 	pgm    = (Program) pv.getVersionable();

		try {

			RepositoryConfig rc = (RepositoryConfig) m_cs.getConfig();

			// Base path for the source file; the version suffix is added below.
			parent_url = buildSourceURL( uuid, pgm, m_cs);

			CVersion cversion = null;

			int version=pv.getVersion().getID();
			cversion = pv.getCVersion();


			IDLStorage inputstorage    = new IDLStorage(m_cs);

			// Create statement parameters: 1 uuid, 2 version, 3 sub-service or null, 4 product or
			// null, 5 source URL, 6 SQT URL, 7 compiled, 8 rerun, 9 HTML TOC, 10 setuid, 11 life
			// span, 12 auto delete, 13 DB info required, 14 always 0, 15 to 17 DB user, password
			// and connect string, 18 flags, 19 and 20 display options.
			m_pgmCreate.setString(1,uuid.toString());
			m_pgmCreate.setInt(2,version);


			// Type is picked by class-name suffix, so any class whose name ends in
			// SQRProgramVersion takes the SQR branch.
			if ( pv.getClass().getName().endsWith( "SQRProgramVersion" ) ) {
				m_pgmCreate.setString(3,((SQRProgram)pgm).getSubService().getIdentifier().toString());
				m_pgmCreate.setString(4,null);
				m_pgmCreate.setString(6,((SQRProgramVersion) pv).getSQTURL());
				m_pgmCreate.setInt(7,StorageUtil.booleanToint(((SQRProgramVersion) pv).isCompiled()));
				m_pgmCreate.setInt(13,StorageUtil.booleanToint(((SQRProgram) pgm).getDBInfoRequiredFlag()));
				// Example: a base path "/p/x" with version 2 gives "/p/x.2.sqr" for SQR programs
				// and "/p/x.2" otherwise.
				url = parent_url + "." + version + ".sqr";
			} else {
				m_pgmCreate.setString(3,null);
				m_pgmCreate.setString(4,pgm.getProduct().getIdentifier().toString());
				m_pgmCreate.setString(6,null);  //no SQT file
				m_pgmCreate.setInt(7,StorageUtil.booleanToint(false));
				m_pgmCreate.setInt(13,StorageUtil.booleanToint(false)); //DB Info required flag
				url = parent_url + "." + version;
			}
			// URLs of 255 characters or more are refused before the row is written.
			if (url.length() >= 255) {
				throw new RepositoryFilenameException("ErrorMessages", ErrorMessages.m_GENERIC_TOO_LONG, new Object[]{"Program", "Repository Filename", "255"});
			}
			m_pgmCreate.setString(5,url);
			m_pgmCreate.setInt(14,0);
			m_pgmCreate.setInt(8,StorageUtil.booleanToint(pv.getRerun()));
			m_pgmCreate.setInt(9,StorageUtil.booleanToint(pgm.getHTMLtoc()));
			m_pgmCreate.setInt(10,StorageUtil.booleanToint(pv.getSetUIDFlag()));
			m_pgmCreate.setInt(11,pv.getOutputLifeSpan());
			m_pgmCreate.setInt(12,StorageUtil.booleanToint(pv.getOutputAutoDelete()));
			// Encrypted with the same per-uuid key that createVersionInstance uses to decrypt; a
			// null password is stored as null.
			String pw = pv.getDBPassword();
			if( pw != null ) {
				pw = DES.encrypt(pw, TThread.getEncryptionPW(uuid.toString()));
			}
			// save DB stuff
			m_pgmCreate.setString(15,pv.getDBUserName());
			m_pgmCreate.setString(16,pw);
			m_pgmCreate.setString(17,pv.getDBConnectString());

			m_pgmCreate.setString(18,pv.getFlags());

			m_pgmCreate.setInt   (19,StorageUtil.booleanToint(pv.getShowParameterLists()));
			m_pgmCreate.setInt   (20,StorageUtil.booleanToint(pv.getShowSaveMyDefaultsOption()));

			// The program row is written before the layout, IDL, job cycle, file, ask IDL and SPF
			// rows that refer to this version.
			super.update(m_pgmCreate,dbtrans);

			// HTMLLayoutFile HTML layout file
			HTMLLayoutFileStorage tlfstorage = new HTMLLayoutFileStorage(m_cs);
			tlfstorage.saveHTMLLayoutFile(pv.getHTMLLayoutFile(),cversion,dbtrans);

			// InputIDL parameters
			inputstorage.insertInputParms(pv.getIDL() , cversion , dbtrans);

			// Job Cycles
			JobCycleList jclist = pv.getJobCycles();
			if( jclist != null ) {
				JobCycleStorage jcstorage     = new JobCycleStorage(m_cs);
				jcstorage.insertJobCycleList(cversion, jclist, dbtrans);
			}

			if ( pv.getClass().getName().endsWith( "SQRProgramVersion" ) ) {

				// files
				fileStorage((SQRProgramVersion) pv, cversion, dbtrans);

				// AskIDL parameters
				InterfaceDefinition askdef = ((SQRProgramVersion) pv).getAskInterfaceDefinition();
				if( askdef !=  null ) {
					inputstorage.insertAskParms(askdef , cversion , dbtrans);
				}

				// OutputOptions
				SPFOutputOptions spfoptions = new SPFOutputOptions(cversion, null, null);
				SPFOutputOptionsStorage spfstorage = SPFOptionsStorageFactory();
				spfstorage.insertOutputOptions(spfoptions, dbtrans);
				((SQRProgramVersion) pv).setSPFOutputOptions(spfoptions);
			}

			TransStream old_istrm;

			// The source data is required. When present it is written under the computed URL,
			// which then becomes the version's source URL, and the version is added to the
			// program. Without it, the caller's transaction is rolled back and the save fails.
			if ( (old_istrm=pv.getData() ) != null ) {

				storeRepositoryFile(old_istrm,rc,url);

				pv.setSourceURL(url);
				pgm.addContainerVersion(pv);

			} else {
				try {
					dbtrans.rollback();
				}
				catch (SQLException e) {
					Persistent.handleSQLError(dbtrans.getDBConnection(), e,"insertProgramVersion", log);
				}
				throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_PROGRAM_FILE);
			}

		}

		catch (SQLException e) {
			Persistent.handleSQLError(dbtrans.getDBConnection(), e,"insertProgramVersion", log);
			throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_STORING_PROG_VERSION);
		}

		catch (FileNotFoundException e) {
			m_cs.log(e);
			throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_FS_CREATE_PROGSOURCE);
		}

		catch (IOException e) {
			m_cs.log(e);
			throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_FS_CREATE_PROGSOURCE_IO);
		}

		finally {
			if( output != null ) {
				output.close();
			}
			// The cache entry is removed even on failure.
			m_cache.remove(uuid.toString());
		}

	}

/*========================================================================================================*/

	public static void invalidate( String uuid ){

		// A null uuid is ignored; otherwise only that container's cached program is dropped.
		if( uuid != null ) {
			m_cache.remove(uuid);
		}

	}

	/**
	 * The forms that the invalidation commands call (see ContainerCache.remove(Identifier,
	 * boolean)).
	 */
	public static void invalidate( String uuid, boolean propagate ){
		// Delegates to the single-argument form.
		invalidate(uuid);
	}

	public static void invalidateAll( boolean propagate ){
		// Drops every cached program, whatever the propagate value.
		m_cache.clear();
	}

	/**
	 * True when the uuid is the version's INI file or appears in its data, include or SPF input
	 * file lists.
	 */
	private static boolean isRequiredFile(SQRProgramVersion pv, String uuid ) {

		if(pv.getINIFile() != null) {
			if(pv.getINIFile().toString().equals(uuid)) {
				return true;
			}
		}
		if(isRequiredFileInList(pv.getDataFiles(),uuid)) {
			return true;
		}
		if(isRequiredFileInList(pv.getIncludeFiles(),uuid)) {
			return true;
		}
		if(isRequiredFileInList(pv.getSPFInputFiles(),uuid)) {
			return true;
		}

		return false;
	}

	/**
	 * A null list counts as not found; entries are compared by identifier string.
	 */
	private static boolean isRequiredFileInList(InputFiles iflist, String uuid) {
		if(iflist != null) {
			for( int n = 0; n < iflist.size(); n++ ) {
				RequiredFile rf = iflist.elementAt(n);
				if(rf.getIdentifier().toString().equals( uuid ) ){
					return true;
				}
			}
		} else {
			return false;
		}
		return false;
	}

	/**
	 * Narrower than isRequiredFile: only the INI file and include files count.
	 * checkCacheForDirtyJobs uses it to decide which cached versions to flag.
	 */
	private static boolean isRequiredForCompile(SQRProgramVersion pv, String uuid ) {

		if(pv.getINIFile() != null) {
			if(pv.getINIFile().toString().equals(uuid)) {
				return true;
			}
		}
		if(isRequiredFileInList(pv.getIncludeFiles(),uuid)) {
			return true;
		}
		return false;
	}

/*========================================================================================================*/

	void markDirtySQRJobs(DBTransaction t, DataContainerVersion dc) throws TransformerException {

		// Only include and INI data containers can make SQR jobs dirty; other metatypes return at
		// once without touching the database.
		DataContainer cont = (DataContainer)dc.getVersionable();
		MetaType mt        = cont.getMetaType();

		if (!MetaType.isInclude(mt) && !MetaType.isINI(mt))
			return ;

		// Created on first use and then kept on this instance.
		if( m_markDirtySQRJobs == null ) {
			m_markDirtySQRJobs = (UpdateDBOperation)super.getDBOperation( "transformer.MarkDirtySQRJobs" );
		}

		DBConnection  dbcon  = t.getDBConnection();
		DBPreparedStatement dstmt = null;
		ResultSet     rs     = null;

		try {
			// Selects the jobs tied to this container and metatype. Each row gives a container
			// uuid in column 1 and a version in column 2, which become the two parameters of one
			// mark-dirty update in the caller's transaction.
			dstmt= dbcon.createPreparedStatement( SQLStatements.m_DirtySQRJobs );
			dstmt.setIdentifierParameter( 1, cont.getIdentifier() );
			dstmt.setIdentifierParameter( 2, mt.getIdentifier() );

			rs = dstmt.execute();

			while( (rs != null) && rs.next() ) {
				m_markDirtySQRJobs.setString( 1, rs.getString(1) );
				m_markDirtySQRJobs.setInt   ( 2, rs.getInt(2) );
				super.update( m_markDirtySQRJobs, t );
			}

		}
		catch( SQLException e ) {
			throw new TransformerException( "ErrorMessages", ErrorMessages.m_ERROR_SQR_MARK_COMPILE);
		} finally {
			// The statement is closed in finally, and close errors are ignored so they cannot hide
			// the main result.
			try {
				if( dstmt != null ) {
					dstmt.close();
				}
			} catch( SQLException e ) {}
		}

		// Cached programs are flagged too, so copies served from the cache agree with the rows
		// just updated.
		checkCacheForDirtyJobs( cont.getIdentifier().toString() );
	}
/*========================================================================================================*/

	void saveProgram(Program pgm) throws TransformerException {

		// Updates the container record and keywords, plus the sub-service and DB-info flag for SQR
		// programs, in one transaction. It always returns the transaction and removes the cache
		// entry in finally.
		Identifier uuid = pgm.getIdentifier();

		DBTransaction dbtrans = super.getTransaction(false);

		try {

			// save keywords
			Keywords kws = pgm.getKeywords();
			ContainerStorage cm = ContainerStorageFactory(m_cs);

			// The shared ContainerStorage is told about keywords only when at least one exists.
			if( kws != null && !kws.isEmpty() ) {
				cm.setHasKeywords(true);
			}

			cm.updateContainer(dbtrans, pgm);
			// modify runs for any non-null keyword set, including an empty one.
			if (kws != null) {
				KeywordStorage kwstor = new KeywordStorage(m_cs);
				kwstor.modify(dbtrans, uuid, kws);
			}


			if ( pgm instanceof SQRProgram ) {
				if ( m_updateProgram==null )
					m_updateProgram = (UpdateDBOperation) super.getDBOperation( "transformer.UpdateProgram" );

				m_updateProgram.setString( 1, ((SQRProgram)pgm).getSubService().getIdentifier().toString());
				m_updateProgram.setInt   ( 2, StorageUtil.booleanToint(((SQRProgram) pgm).getDBInfoRequiredFlag()));
				m_updateProgram.setString( 3, uuid.toString() );
				super.update(m_updateProgram, dbtrans);
			}

			dbtrans.commit();

		}
		catch (SQLException e) {
			Persistent.handleSQLError(dbtrans.getDBConnection(), e,"saveProgram", log);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_UPDATING_PROGRAM);
		}
		catch (FileNotFoundException e) {
			m_cs.log(e);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_SQL_PROPERTIES_NOT_FOUND);
		}
		catch (IOException e) { 
			m_cs.log(e);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_SQL_STMNT_NOT_FOUND);
		}
		finally {
			super.returnTransaction(dbtrans);
			if( uuid != null ) {
				m_cache.remove( uuid.toString() );
			}
		}

	}

	/**
	 * Creates the container when the program has no uuid yet, otherwise adds a container version.
	 * It then inserts the program version, registers new containers with the authorization service
	 * and commits. success is set only after registration, so the catch blocks unregister just in
	 * that case before rolling back.
	 */
	void saveProgramVersion( ProgramVersion pv ) throws TransformerException, FileNotFoundException, IOException {

		Program pgm = (Program) pv.getVersionable();

		Identifier uuid = pgm.getIdentifier();
		boolean new_one = ( uuid == null);

		DBTransaction dbtrans = super.getTransaction(false);
		boolean success = false;

		ContainerStorage cm = ContainerStorageFactory(m_cs);
		try {
			if (uuid==null) {
				uuid = cm.createContainer(dbtrans, pv);
			} else {
				cm.createContainerVersion(dbtrans, pv);
			}
			insertProgramVersion( pv, uuid, dbtrans );
			if (new_one) {
				ControlledContainer.registerWithAuthorizationService(pgm, m_cs);
				success = true;
			}

			dbtrans.commit();

			// getData() returns transient data.  It will need to be reacquired
			// from the repository.
			pv.setData( (java.io.File) null);
		}

		catch (SQLException e) {
			// Undoes the authorization registration before the rollback, so a failed save leaves
			// no registration behind.
			if (success) {
				ControlledContainer.unregisterFromAuthorizationService(pgm, m_cs);
			}
			Persistent.handleSQLError(dbtrans.getDBConnection(), e,"saveProgramVersion", log);
			try {
				dbtrans.rollback();
			}
			catch (SQLException e2) {
				Persistent.handleSQLError(dbtrans.getDBConnection(), e2,"saveProgramVersion", log);
			}
			throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_STORING_PROG_VERSION);
		}
		catch (TransformerException e) {
			if (success)
				ControlledContainer.unregisterFromAuthorizationService(pgm, m_cs);
			m_cs.log(e);
			try {
				dbtrans.rollback();
			}
			catch (SQLException e2) {
				Persistent.handleSQLError(dbtrans.getDBConnection(), e2,"saveProgramVersion", log);
			}
			throw e;
		}
		finally {
			super.returnTransaction(dbtrans);
		}
		// Reached only when no exception was thrown; insertProgramVersion has already removed the
		// entry in its own finally.
		if( uuid != null ) {
			m_cache.remove( uuid.toString() );
		}
	}

/*========================================================================================================*/

	public static void signalDataContainerChange( String uuid ) throws TransformerException {

		// Drops every cached SQR program that has any version needing the given data container as
		// an INI, data, include or SPF input file; the break stops after the first matching
		// version.
		for (Object o : m_cache.getValues()) {
			if( o instanceof Program ) {
				Program p = (Program)o;
				if( p instanceof SQRProgram ) {
					Version[] versions = p.getVersions();
					for (int n = 0; n < versions.length; n++) {
						SQRProgramVersion pv = (SQRProgramVersion)p.getContainerVersion(versions[n]);
						if (isRequiredFile(pv,uuid)) {
							m_cache.remove(p.getIdentifier().toString());
							break;
						}
					}
				}
			}
		}

	}

/*========================================================================================================*/

	private SPFOutputOptionsStorage SPFOptionsStorageFactory() throws TransformerException, FileNotFoundException, IOException {
		// Created on first use with this instance's services and reused afterwards.
		if( m_spfoo == null ) {
			m_spfoo = new SPFOutputOptionsStorage(m_cs);
		}
		return m_spfoo;
	}

/*========================================================================================================*/

	static void storeRepositoryFile(TransStream istream, RepositoryConfig rc, String url) throws IOException {

		// Writes the source under the repository directory plus url. An existing file is first
		// moved to "<name>.old", or deleted if the move fails, in which case nothing can be
		// restored. On an IOException the .old file is moved back and the error is rethrown; on
		// success it is deleted.
		File file = istream.getFile();
		File repository_file = new File(rc.getDirectory().getAbsolutePath() + url);
		IOException ioe = null;
		File tmpFile = null;

		if (repository_file.exists()) {
			tmpFile = new File(repository_file.getAbsolutePath() + ".old");
			if (!SimpleUtility.moveFile(repository_file, tmpFile,Debug.DEBUG_FLAG)) {
				if (!repository_file.delete()) {
					throw new IOException("Unable to remove replace old file");
				} else {
					// A null tmpFile means there is no saved copy to restore or clean up later.
					tmpFile = null;
				}
			}
		}

		try {
			// Without a backing file the stream is copied in 128-byte chunks until read returns
			// -1; with one, the file is moved into place instead.
			if (file == null) {
				FileOutputStream output = new FileOutputStream(repository_file);
				try {
					int read = 0;
					byte[] bytes = new byte[128];

					// store the thing
					InputStream istr = istream.getStream();
					read = istr.read(bytes);
					while (read !=  -1) {
						output.write(bytes, 0, read);
						read  =  istr.read(bytes);
					}
				} finally {
					output.close();
				}
			} else {
				try {
					// The stream is closed before its file is moved; errors from closing are only
					// printed.
					istream.getStream().close(); 
				}
				catch (Exception e) {
					e.printStackTrace();
				}
				// If the move fails, the file is copied instead.
				if (!SimpleUtility.moveFile(file, repository_file,Debug.DEBUG_FLAG)) {
					DataContainerStorage.copyFile(file, repository_file);
				}
			}
		} catch (IOException e) {
			ioe = e;
		} finally {
			// On failure the earlier file is moved back from .old before the error is rethrown.
			if (ioe != null) {
				if (tmpFile != null) {
					SimpleUtility.moveFile(tmpFile, repository_file,Debug.DEBUG_FLAG);
				}
				throw ioe;
			} else if (tmpFile != null) {
				tmpFile.delete();
			}
		}
	}

/*========================================================================================================*/

	public synchronized void updateProgramVersion( ProgramVersion pv ) throws TransformerException, FileNotFoundException, IOException {

		// Rewrites one existing version in a single transaction. SQR-specific rows come first
		// (input files, SPF options, ask IDL), then layout, input IDL and job cycles, then the
		// program row, then the source file and container record. Job cycles queued for release
		// are unregistered after the commit, and the cache entry is removed in finally.
		Program pgm              = null;
		DBTransaction dbtrans = super.getTransaction(false);

		try {

			pgm = (Program) pv.getVersionable();

			Identifier uuid  = pgm.getIdentifier();
			int version      = pv.getVersion().getID();
			CVersion cversion = pv.getCVersion();


			IDLStorage inputstorage    = new IDLStorage(m_cs);


			// And save the Program specific information
			if ( pv.getClass().getName().endsWith( "SQRProgramVersion" ) ) {


				// File and IDL storage
				fileStorage((SQRProgramVersion) pv, cversion,dbtrans);

				// OutputOptions
				SPFOutputOptionsStorage spfstorage = SPFOptionsStorageFactory();
				spfstorage.updateOutputOptions(((SQRProgramVersion) pv).getSPFOutputOptions(), dbtrans);

				// AskIDL parameters
				InterfaceDefinition idl = ((SQRProgramVersion) pv).getAskInterfaceDefinition();
				// True only when an ask IDL exists and reports a changed value.
				boolean updateIDLFile = idl != null && idl.hasValueChanged();
				inputstorage.updateAskParms(idl, cversion, dbtrans);

				TransStream data = pv.getData();

				int    comp;
				// Examples: compiled with new source data gives 2 (dirty); compiled with no new
				// data, unchanged ask IDL and not dirty gives 1; not compiled gives 0 whatever
				// changed.
				if( ((SQRProgramVersion) pv).isCompiled() && (data != null || updateIDLFile || ((SQRProgramVersion)pv).isDirty()) ) {
					comp = m_SQT_IS_DIRTY;
				} else {
					comp = StorageUtil.booleanToint(((SQRProgramVersion) pv).isCompiled());
				}

				// Update statement parameters: 1 sub-service, 2 product, 3 source URL, 4 SQT URL,
				// 5 compiled state, 6 rerun, 7 HTML TOC, 8 setuid, 9 life span, 10 auto delete, 11
				// DB info required, 12 extended-URL flag, 13 to 15 DB settings, 16 flags, 17 and
				// 18 display options, 19 and 20 the uuid and version that select the row.
				m_pgmUpdate.setString(1 ,((SQRProgram)pgm).getSubService().getIdentifier().toString());
				m_pgmUpdate.setString(2,null);
				m_pgmUpdate.setString(4,((SQRProgramVersion) pv).getSQTURL());
				m_pgmUpdate.setInt(5,comp);
				m_pgmUpdate.setInt(11,StorageUtil.booleanToint(((SQRProgram)pgm).getDBInfoRequiredFlag()));
			} else {
				m_pgmUpdate.setString(1,null);
				m_pgmUpdate.setString(2,pgm.getProduct().getIdentifier().toString());
				m_pgmUpdate.setString(4,null);  //no SQT file..
				m_pgmUpdate.setInt(5,StorageUtil.booleanToint(false));
				m_pgmUpdate.setInt(11,StorageUtil.booleanToint(false));
			}

			String url = pv.getSourceURL();
			// The version must already have a non-null source URL shorter than 255 characters.
			if (url.length() >= 255) {
				throw new RepositoryFilenameException("ErrorMessages", ErrorMessages.m_GENERIC_TOO_LONG, new Object[]{"Program", "Repository Filename", "255"});
			}
			m_pgmUpdate.setString(3,pv.getSourceURL());
			m_pgmUpdate.setInt(6,StorageUtil.booleanToint(pv.getRerun()));
			m_pgmUpdate.setInt(7,StorageUtil.booleanToint(pgm.getHTMLtoc()));
			m_pgmUpdate.setInt(8,StorageUtil.booleanToint(pv.getSetUIDFlag()));
			m_pgmUpdate.setInt(9,pv.getOutputLifeSpan());
			m_pgmUpdate.setInt(10,StorageUtil.booleanToint(pv.getOutputAutoDelete()));
			m_pgmUpdate.setInt(12,StorageUtil.booleanToint(pv.isExtendedFileSystemURL()));

			// Encrypted with the per-uuid key used when the password is read back.
			String pw = pv.getDBPassword();
			if( pw != null ) {
				pw = DES.encrypt(pw, TThread.getEncryptionPW(uuid.toString()));
			}
			// save DB stuff
			m_pgmUpdate.setString(13,pv.getDBUserName());
			m_pgmUpdate.setString(14,pw);
			m_pgmUpdate.setString(15,pv.getDBConnectString());

			m_pgmUpdate.setString(16,pv.getFlags());

			m_pgmUpdate.setInt   (17,StorageUtil.booleanToint(pv.getShowParameterLists()));
			m_pgmUpdate.setInt   (18,StorageUtil.booleanToint(pv.getShowSaveMyDefaultsOption()));

			m_pgmUpdate.setString(19,uuid.toString()); //container uuid
			m_pgmUpdate.setInt   (20,version); //version

			// Now do the updates

			// HTMLLayoutFile HTML Layout file
			HTMLLayoutFileStorage tlfstorage = new HTMLLayoutFileStorage(m_cs);
			tlfstorage.saveHTMLLayoutFile(pv.getHTMLLayoutFile(),cversion,dbtrans);

			// InputIDL parameters
			inputstorage.updateInputParms(pv.getIDL() , cversion , dbtrans );

			// Job Cycles

			JobCycleStorage jcstorage = new JobCycleStorage(m_cs);
			jcstorage.updateJobCycleList(cversion,pv.getJobCycles(),dbtrans);

			super.update(m_pgmUpdate,dbtrans);

			// now deal with the file (in the FS)
			TransStream old_istrm = pv.getData();
			RepositoryConfig rc = (RepositoryConfig) m_cs.getConfig();
			// The file is replaced only when new data with an open stream was supplied; an SQR
			// version is then marked dirty in memory as well.
			if ((old_istrm!=null)&&(old_istrm.getStream()!=null)) {

				storeRepositoryFile(old_istrm,rc,url);
				if( pv instanceof SQRProgramVersion ) {
					((SQRProgramVersion)pv).setIsDirty(true);
				}
			}


			ContainerStorage cm = ContainerStorageFactory(m_cs);
			cm.updateContainer(dbtrans, pv);

			dbtrans.commit();

			// Runs only after a successful commit, so job cycles are released only once the new
			// list is stored.
			JobCycleList.unregister(pv.getToUnregisterList(),m_cs);
		}

		catch (SQLException e) {
			Persistent.handleSQLError(dbtrans.getDBConnection(), e,"updateProgramVersion", log);
			try {
				dbtrans.rollback();
			}
			catch (SQLException e2) {
				Persistent.handleSQLError(dbtrans.getDBConnection(), e2,"updateProgramVersion", log);
			}
			throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_STORING_PROG_VERSION);
		} finally {
			super.returnTransaction(dbtrans);
			// pgm is null only if reading the version's program failed, in which case there is no
			// key to remove.
			if( pgm != null ) {
				m_cache.remove( pgm.getIdentifier().toString() );
			}
		}

	}

/*========================================================================================================*/

	void updateProgramVersionSQT( SQRProgramVersion pv ) throws TransformerException, FileNotFoundException, IOException {

		// Saves a newly built SQT: the row's SQT URL is updated, then the old SQT file is moved to
		// ".temp" and the new file moved into place. If the move fails, the old file is moved back
		// and the transaction rolls back through the TransformerException path. With no SQT data,
		// a stack trace is printed and the URL update is still committed.
		DBTransaction dbtrans = super.getTransaction(false);
		Program pgm = null;

		try {

			if ( m_updateSQT==null )
				m_updateSQT = (UpdateDBOperation) super.getDBOperation( "transformer.UpdateSQT" );

			pgm = (Program) pv.getVersionable();
			m_updateSQT.setString( 1, (pv).getSQTURL());
			m_updateSQT.setString( 2, pgm.getIdentifier().toString() );
			m_updateSQT.setInt   ( 3, pv.getVersion().getID() );
			super.update(m_updateSQT, dbtrans);
			ResultInputStream data = pv.getSQTData();

			if (data != null) {
				// The data stream is closed before its backing file is moved into the repository.
				data.close();
				RepositoryConfig rc = (RepositoryConfig) m_cs.getConfig();

				/* Move the old SQT aside to a ".temp" file so that it can be
				 * restored if the new SQT cannot be stored.
				 **/
				File originalSQT = new File(rc.getDirectory().getAbsolutePath()+pv.getSQTURL() );
				File originalSQRtemp = new File(rc.getDirectory().getAbsolutePath()+pv.getSQTURL()+".temp" );
				if( originalSQT.exists() ) {
					SimpleUtility.moveFile(originalSQT, originalSQRtemp,Debug.DEBUG_FLAG);
				}

				File dataFile = new File(rc.getDirectory().getAbsolutePath()+ pv.getSQTURL() );
				try {
					if( SimpleUtility.moveFile(data.getFile(), dataFile, Debug.DEBUG_FLAG) ) {
						// Once the new SQT is in place, the saved earlier copy is no longer needed
						// and is deleted.
						if( originalSQRtemp.exists() ) {
							originalSQRtemp.delete();
						}
					} else {
						throw new IOException("Failed to rename the file.  ");
					}
				} catch( IOException ioe ) {
					m_cs.log(ioe);
					// If the new SQT file could not be stored, restore the old one
					SimpleUtility.moveFile(originalSQRtemp, dataFile, Debug.DEBUG_FLAG);
					throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_UPDATING_SQT);
				}
			} else {
				Thread.dumpStack();
			}
			// The commit comes only after the file step, so a failed SQT move leaves the old URL
			// in the database.
			dbtrans.commit();

		} catch (SQLException e) {
			Persistent.handleSQLError(dbtrans.getDBConnection(), e,"updateProgramVersionSQT", log);
			try {
				dbtrans.rollback();
			} catch (SQLException e2) {
				Persistent.handleSQLError(dbtrans.getDBConnection(), e2,"updateProgramVersionSQT", log);
			}
			throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_STORING_PROG_VERSION);
		} catch (TransformerException e) {
			try {
				dbtrans.rollback();
			} catch (SQLException e2) {
				Persistent.handleSQLError(dbtrans.getDBConnection(), e2,"updateProgramVersionSQT", log);
			}
			throw e;
		} finally {
			super.returnTransaction(dbtrans);
			if( pgm != null ) {
				m_cache.remove( pgm.getIdentifier().toString() );
			}
		}

	}

/*========================================================================================================*/

}
