/*
 * Holds the SQL text, as string constants, that the storage layer runs against the V8_ repository
 * tables: metatypes and their file extensions, database servers, data sources, hosts, executables,
 * products, scheduled tasks, thumbnails and output members. Most statements use positional ?
 * placeholders, so a caller must bind values in the order the text lists them. Many fields are
 * built at class load by joining a shared SELECT base with a WHERE suffix. The garbage collection
 * select tags each expired AUTO_DELETE container with a group number from 1 to 5 by class name and
 * sorts on it, so output collections come first and unlisted classes last. Its five placeholders
 * each take the same cutoff date. The short fragments near the end (m_MJ_, m_CJ_, m_CJI_) hold no
 * full statement and are joined at run time into queries whose IN lists vary in length.
 */
package com.garsaza.transformer.storage;

/**
 * Has no instance state; every member is a static string read straight from the class.
 */
public class SQLStatements
{
    /**
     * Not a complete statement and has no placeholder: a caller appends the program container
     * UUID, then m_CHECK_JOB_VERSION_SUFFIX, then the version number. The suffix's leading quote
     * closes the literal opened here.
     */
    public static final String m_CHECK_JOB_OUTPUT = "SELECT CONTAINER_UUID FROM V8_OUTPUT_COLL WHERE PGM_CONTAINER_UUID = '";
    /**
     * Its leading quote ends the UUID literal begun by m_CHECK_JOB_OUTPUT, and the version number
     * is appended after it unquoted, as a number.
     */
    public static final String m_CHECK_JOB_VERSION_SUFFIX = "' AND PGM_VERSION_NUMBER = ";

    // MetaType(s) SQL statements.
    /*
     * If there is a column added to V8_MetaType than we need to also
     * add to SQL string for fetch metatypes 
     */   
    public static String m_FETCH_METATYPE = "SELECT META_TYPE_UUID,NAME,DESCRIPTION,IS_BUILTIN,"+
		"DIRECTORY,ICON_CNTNR_UUID,IS_INLINABLE,IS_INDEXABLE,ACTIVE FROM V8_METATYPE";  
    /**
     * Computed once, at class initialisation, from the value m_FETCH_METATYPE has then;
     * m_FETCH_METATYPE is not final, so a later reassignment of it would not reach this field or
     * m_GET_METATYPE_BY_NAME.
     */
    public static String m_GET_METATYPE = m_FETCH_METATYPE + "  WHERE META_TYPE_UUID=? ";   
	/**
	 * Matches on NAME rather than on the key, so more than one row can come back if names repeat.
	 */
	public static String m_GET_METATYPE_BY_NAME = m_FETCH_METATYPE + "  WHERE NAME=? ";
	/**
	 * Reads V8_CONTAINER, not V8_METATYPE: it yields each distinct metatype UUID used by
	 * containers of the given class name.
	 */
	public static String m_FETCH_METATYPE_BY_CONTAINER_TYPE = "SELECT DISTINCT META_TYPE_UUID FROM V8_CONTAINER WHERE CLASSNAME = ?";
	/**
	 * Nine placeholders in the same column order as m_FETCH_METATYPE's select list, with
	 * META_TYPE_UUID bound first.
	 */
	public static String m_INSERT_METATYPE = "INSERT INTO V8_METATYPE(META_TYPE_UUID,NAME,DESCRIPTION,IS_BUILTIN,DIRECTORY,ICON_CNTNR_UUID,IS_INLINABLE,IS_INDEXABLE,ACTIVE) VALUES(?,?,?,?,?,?,?,?,?)";  
	/**
	 * The eight SET values are bound first and the key ninth, the reverse of the insert, where the
	 * UUID comes first.
	 */
	public static String m_UPDATE_METATYPE = "UPDATE V8_METATYPE SET NAME=? ,DESCRIPTION=? ,IS_BUILTIN=? ,DIRECTORY=? ,"+
		"ICON_CNTNR_UUID=? ,IS_INLINABLE=? ,IS_INDEXABLE=? ,ACTIVE=?   WHERE META_TYPE_UUID=? ";
	/**
	 * Removes only the V8_METATYPE row; the metatype's extensions are removed by
	 * m_DELETE_METATYPE_EXT, which is keyed on the same UUID.
	 */
	public static String m_DELETE_METATYPE = "DELETE FROM V8_METATYPE  WHERE META_TYPE_UUID=? ";
	/**
	 * Deletes every extension row of one metatype, as opposed to m_DELETE_METATYPEEXT, which
	 * deletes by extension across all metatypes.
	 */
	public static final String m_DELETE_METATYPE_EXT = "DELETE FROM V8_METATYPE_EXT WHERE META_TYPE_UUID=?";
	/**
	 * Moves containers from one metatype to another: the new UUID is bound first and the old UUID
	 * second.
	 */
	public static final String m_UPDATE_METATYPES = "UPDATE V8_CONTAINER SET META_TYPE_UUID = ? WHERE META_TYPE_UUID = ?";
	

/**
 * A pure existence test; any returned row means the MIME type is listed in V8_AUTONOMY.
 */
public static String m_METATYPE_INDEXABLE = "SELECT MIMETYPE FROM V8_AUTONOMY WHERE MIMETYPE = ?";

	// MetaType extension(s) SQL statements.
    public static String m_FETCH_METATYPEEXT_BY_MT = "SELECT FILE_EXT FROM V8_METATYPE_EXT WHERE META_TYPE_UUID=?";
	/**
	 * Sorted by metatype UUID so that all extensions of one metatype arrive as adjacent rows and
	 * can be grouped in a single pass.
	 */
	public static String m_FETCH_METATYPEEXT = "SELECT FILE_EXT,META_TYPE_UUID FROM V8_METATYPE_EXT ORDER BY META_TYPE_UUID";
	/**
	 * One extension can belong to several metatypes; ordering by SEQUENCE_NUMBER puts the
	 * lowest-numbered mapping in the first row.
	 */
	public static String m_GET_METATYPEEXT = "SELECT META_TYPE_UUID, SEQUENCE_NUMBER FROM V8_METATYPE_EXT WHERE FILE_EXT=? ORDER BY SEQUENCE_NUMBER";  
	/**
	 * Three placeholders: metatype UUID, extension, sequence number.
	 */
	public static String m_INSERT_METATYPEEXT = "INSERT INTO V8_METATYPE_EXT(META_TYPE_UUID,FILE_EXT,SEQUENCE_NUMBER) values(?,?,?)";  
	/**
	 * Five placeholders: the new sequence number, extension and metatype UUID, then the old
	 * sequence number and old extension that locate the row. Changing the key fields themselves is
	 * therefore possible.
	 */
	public static String m_UPDATE_METATYPEEXT = "UPDATE V8_METATYPE_EXT SET SEQUENCE_NUMBER=? ,"+
		"FILE_EXT=? ,META_TYPE_UUID=?   WHERE SEQUENCE_NUMBER=? AND FILE_EXT=? ";
	/**
	 * Keyed on the extension alone, so it removes that extension from every metatype that has it.
	 */
	public static String m_DELETE_METATYPEEXT = "DELETE FROM V8_METATYPE_EXT  WHERE FILE_EXT=? ";

	// ContainerManagement static SQL statements.
    public static String m_FETCH_GARBAGE_COLL_CONTAINER_ORDERED = 
	"SELECT  CONTAINER_UUID, CLASSNAME, 1 FROM V8_CONTAINER " +
	" WHERE ( ( AUTO_DELETE = 1 ) AND (EXPIRATION_DATE < ?) AND (CLASSNAME IN" +
	" ('com.garsaza.transformer.SQRProgramOutput','com.garsaza.transformer.BrioQueryOutputCollection','com.garsaza.transformer.OutputCollection')))" +
	" UNION SELECT  CONTAINER_UUID, CLASSNAME, 2 FROM V8_CONTAINER "+
	" WHERE ( ( AUTO_DELETE = 1 ) AND (EXPIRATION_DATE < ?) AND (CLASSNAME = 'com.garsaza.transformer.VersionedSPFFileCollection'))" +
	" UNION SELECT  CONTAINER_UUID, CLASSNAME, 3 FROM V8_CONTAINER "+
	" WHERE ( ( AUTO_DELETE = 1 ) AND (EXPIRATION_DATE < ?) AND (CLASSNAME = 'com.garsaza.transformer.DataContainer'))" +
	" UNION SELECT  CONTAINER_UUID, CLASSNAME, 4 FROM V8_CONTAINER "+
	" WHERE ( ( AUTO_DELETE = 1 ) AND (EXPIRATION_DATE < ?) AND (CLASSNAME = 'com.garsaza.transformer.SPFFileOutputCollection'))" +
	" UNION SELECT  CONTAINER_UUID, CLASSNAME, 5 FROM V8_CONTAINER "+
	" WHERE ( ( AUTO_DELETE = 1 ) AND (EXPIRATION_DATE < ?) AND (CLASSNAME "+
	" NOT IN ('com.garsaza.transformer.SQRProgramOutput', 'com.garsaza.transformer.VersionedSPFFileCollection', "+
	"'com.garsaza.transformer.DataContainer', 'com.garsaza.transformer.SPFFileOutputCollection',"+
        "'com.garsaza.transformer.BrioQueryOutputCollection','com.garsaza.transformer.OutputCollection'))) " +
        "ORDER BY 3" ;
    /**
     * The same event UUID must be bound to all three placeholders, since a task's event may sit in
     * any of the three columns. Held tasks are skipped. A MAXTIMESRUN of zero or less passes every
     * task, while MAXTIMESRUN 3 with TIMESRAN 3 drops the task. Higher PRIORITY comes first, and
     * older tasks come first within a priority.
     */
    public static String m_FETCH_ST_ID_BY_EVENT =  "SELECT SCHEDTASK_UUID, EVENT_UUID, ABS_EVENT_UUID, "+
		"WF_EVENT_UUID, HOLD, TIMESRAN, MAXTIMESRUN FROM V8_SCHEDULEDTASK " +
		" WHERE (EVENT_UUID = ? OR ABS_EVENT_UUID = ? OR WF_EVENT_UUID = ?)" +
		" AND HOLD != 1" +
		" AND (MAXTIMESRUN <= 0 OR  (TIMESRAN < MAXTIMESRUN)) "+
		" ORDER BY PRIORITY DESC, CREATION_DATE ";

    // order of the listed schedule queue (ScheduleQueueStorage): highest priority first, then
    // queue position
    public static String SCHED_QUEUE_ORDER = " ORDER BY Q.PRIORITY DESC, Q.POSITION";

   /**
    * Takes the same three bindings as m_FETCH_ST_ID_BY_EVENT but keeps held and exhausted tasks
    * and sets no order.
    */
   public static String m_FETCH_ALL_ST_BY_EVENT =  "SELECT SCHEDTASK_UUID, EVENT_UUID, ABS_EVENT_UUID, "+
		"WF_EVENT_UUID, HOLD, TIMESRAN, MAXTIMESRUN FROM V8_SCHEDULEDTASK " +
		" WHERE (EVENT_UUID = ? OR ABS_EVENT_UUID = ? OR WF_EVENT_UUID = ?)";

// SQRDeveloper Objects SQL statements.

public static String m_FETCH_SERVLET_OBJECTS = " SELECT SERVLET_UUID, NAME, HOSTNAME, PORT, "+
		"DESCRIPTION, ROOT FROM V8_SERVLET ";
/**
 * Six placeholders, with the servlet UUID bound first; m_UPDATE_SERVLET binds it last instead.
 */
public static String m_INSERT_SERVLET = " INSERT INTO V8_SERVLET(SERVLET_UUID, NAME, "+
		"HOSTNAME, PORT, DESCRIPTION, ROOT) VALUES(?,?,?,?,?,?)";
public static String m_UPDATE_SERVLET = " UPDATE V8_SERVLET SET NAME=?, HOSTNAME=?, "+
		"PORT=?, DESCRIPTION=?, ROOT=? WHERE SERVLET_UUID=?";
public static String m_DELETE_SERVLET = " DELETE FROM V8_SERVLET WHERE SERVLET_UUID=?";
/**
 * The base select ends in a space after V8_SERVLET, which is what lets the WHERE clause be
 * appended directly.
 */
public static String m_FETCH_SERVLET_OBJ_BYUUID=m_FETCH_SERVLET_OBJECTS+"WHERE SERVLET_UUID=?"; 
/**
 * Lists nine tables with no join condition, so it must always be followed by one of the WHERE
 * suffixes below. Its 23 columns repeat names such as NAME and DESCRIPTION across tables, so
 * results are read by position.
 */
public static String m_FETCH_SQR_SUBSERVICE_UTIL_STRING = "SELECT AL1.SUB_SERVICE_UUID, AL1.ENGINE_UUID, AL1.NAME, " +
		"AL2.DATASOURCE_UUID, AL5.DATASOURCE_NAME, AL5.DATASOURCE_DESC, " +
		"AL7.DBSERVER_UUID, AL7.HOST_UUID, AL7.NAME, AL7.PORTNUMBER, AL7.APP_USERNAME, " +
		"AL7.APP_PASSWORD, AL3.DBTYPE_UUID, AL3.DESCRIPTION, AL3.SQR_VERS_JAVACLASS, " +
		"AL4.DBTYPE, AL4.DESCRIPTION, AL8.PLATFORM_UUID, AL8.DOMAIN, AL8.HOSTNAME, " +
		"AL9.ARCHITECTURE, AL9.OPERATING_SYSTEM, AL9.DESCRIPTION " +
		"FROM V8_SUB_SERVICE AL1, V8_SS_SOURCE AL2, V8_ENGINETYPE AL3, " +
		"V8_DBTYPE AL4, V8_DATABASE AL5, V8_DBSERVER_DB AL6, V8_DBSERVER AL7, V8_HOST AL8, V8_PLATFORM AL9 ";
/**
 * Inner joins throughout, so a sub-service missing its V8_SS_SOURCE row, or any link down to the
 * platform, is not returned. Engines whose version class is SQRVersion3_0 are always left out.
 */
public static String m_FETCH_SQR_SUBSERVICE=m_FETCH_SQR_SUBSERVICE_UTIL_STRING+
		"WHERE (AL1.SUB_SERVICE_UUID=AL2.SUB_SERVICE_UUID AND " +
		"AL1.ENGINE_UUID=AL3.ENGINE_UUID AND AL3.DBTYPE_UUID=AL4.DBTYPE_UUID AND " +
		"AL2.DATASOURCE_UUID=AL5.DATASOURCE_UUID AND AL5.DATASOURCE_UUID=AL6.DATASOURCE_UUID " +
		"AND AL6.DBSERVER_UUID=AL7.DBSERVER_UUID  AND AL7.HOST_UUID=AL8.HOST_UUID " + 
		"AND AL8.PLATFORM_UUID=AL9.PLATFORM_UUID " +
		"AND AL3.SQR_VERS_JAVACLASS != 'com.garsaza.transformer.SQRVersion3_0') "; 	   		
/**
 * Has the same joins and engine exclusion as m_FETCH_SQR_SUBSERVICE, plus one placeholder for the
 * sub-service UUID.
 */
public static String m_FETCH_SQR_SUBSERVICE_BY_UUID=m_FETCH_SQR_SUBSERVICE_UTIL_STRING+
		"WHERE (AL1.SUB_SERVICE_UUID=AL2.SUB_SERVICE_UUID AND " +
		"AL1.ENGINE_UUID=AL3.ENGINE_UUID AND AL3.DBTYPE_UUID=AL4.DBTYPE_UUID AND " +
		"AL2.DATASOURCE_UUID=AL5.DATASOURCE_UUID AND AL5.DATASOURCE_UUID=AL6.DATASOURCE_UUID " +
		"AND AL6.DBSERVER_UUID=AL7.DBSERVER_UUID  AND AL7.HOST_UUID=AL8.HOST_UUID " + 
		"AND AL8.PLATFORM_UUID=AL9.PLATFORM_UUID " +
		"AND AL3.SQR_VERS_JAVACLASS != 'com.garsaza.transformer.SQRVersion3_0' " +
		"AND AL1.SUB_SERVICE_UUID=?) ";  		
/**
 * Has the same joins and exclusion, filtered by sub-service NAME with one placeholder.
 */
public static String m_FETCH_SQR_SUBSERVICE_BY_NAME=m_FETCH_SQR_SUBSERVICE_UTIL_STRING+
		"WHERE (AL1.SUB_SERVICE_UUID=AL2.SUB_SERVICE_UUID AND " +
		"AL1.ENGINE_UUID=AL3.ENGINE_UUID AND AL3.DBTYPE_UUID=AL4.DBTYPE_UUID AND " +
		"AL2.DATASOURCE_UUID=AL5.DATASOURCE_UUID AND AL5.DATASOURCE_UUID=AL6.DATASOURCE_UUID " +
		"AND AL6.DBSERVER_UUID=AL7.DBSERVER_UUID  AND AL7.HOST_UUID=AL8.HOST_UUID " + 
		"AND AL8.PLATFORM_UUID=AL9.PLATFORM_UUID " +
		"AND AL3.SQR_VERS_JAVACLASS != 'com.garsaza.transformer.SQRVersion3_0' " +
		"AND AL1.NAME=?) ";  		


/**
 * NAME is bound first and the UUID second; the update binds the UUID last.
 */
public static String m_INSERT_SQR_SUBSERVICE = " INSERT INTO V8_SUB_SERVICE("
		+ "NAME, SUB_SERVICE_UUID, ENGINE_UUID)"
		+ " VALUES(?,?,?)";
/**
 * Stores the sub-service's data source link, keyed by the same UUID as the V8_SUB_SERVICE row, so
 * the two tables are written as a pair.
 */
public static String m_INSERT_SQR_SUBSERVICE_DATASOURCE =
		"INSERT INTO V8_SS_SOURCE(SUB_SERVICE_UUID, DATASOURCE_UUID)" + 
		" VALUES(?,?)"; 
/**
 * Changes only V8_SUB_SERVICE; the data source link is changed separately through
 * m_UPDATE_SQR_SUBSERVICE_DATASOURCE.
 */
public static String m_UPDATE_SQR_SUBSERVICE = " UPDATE V8_SUB_SERVICE SET NAME=?, ENGINE_UUID=? "
		+ "WHERE SUB_SERVICE_UUID=?";
/**
 * The data source UUID is bound first and the sub-service UUID second.
 */
public static String m_UPDATE_SQR_SUBSERVICE_DATASOURCE = 
		" UPDATE V8_SS_SOURCE SET DATASOURCE_UUID=? WHERE SUB_SERVICE_UUID=?"; 
/**
 * Removes only the sub-service row; m_DELETE_SQR_SUBSERVICE_DATASOURCE removes its link row.
 */
public static String m_DELETE_SQR_SUBSERVICE = " DELETE FROM V8_SUB_SERVICE WHERE SUB_SERVICE_UUID=?";
public static String m_DELETE_SQR_SUBSERVICE_DATASOURCE = " DELETE FROM V8_SS_SOURCE WHERE SUB_SERVICE_UUID=?";
/**
 * Any returned row means the name is already taken by some sub-service.
 */
public static String m_CHECK_SUB_SERVICE_NAME_EXISTS_IN_SUBSERVICE = " SELECT SUB_SERVICE_UUID FROM V8_SUB_SERVICE WHERE NAME=?";
/**
 * Any returned row means a program version refers to this sub-service; each row gives the program
 * container and version that do.
 */
public static String m_CHECK_SQR_SUBSERVICE_UUID_EXISTS_IN_SQRPROGRAM = " SELECT CONTAINER_UUID, "
		+ "VERSION_NUMBER, SUB_SERVICE_UUID FROM V8_PROGRAM WHERE SUB_SERVICE_UUID =?";
/**
 * Joins each engine type to its database type. As with the sub-service queries, SQRVersion3_0
 * engines are excluded.
 */
public static String m_FETCH_SQR_ENGINE = "SELECT A.ENGINE_UUID, A.DBTYPE_UUID, " +
		"A.DESCRIPTION, A.SQR_VERS_JAVACLASS, B.DBTYPE, B.DESCRIPTION " +
		"FROM V8_ENGINETYPE A, V8_DBTYPE B " +
		"WHERE (" +
		"A.DBTYPE_UUID = B.DBTYPE_UUID AND A.SQR_VERS_JAVACLASS != 'com.garsaza.transformer.SQRVersion3_0')";
/**
 * Has the same join and exclusion, with one placeholder for the engine UUID.
 */
public static String m_FETCH_SQR_ENGINE_BY_UUID = "SELECT A.ENGINE_UUID, A.DBTYPE_UUID, " +
		"A.DESCRIPTION, A.SQR_VERS_JAVACLASS, B.DBTYPE, B.DESCRIPTION " +
		"FROM V8_ENGINETYPE A, V8_DBTYPE B " +
		"WHERE (" +
		"A.DBTYPE_UUID = B.DBTYPE_UUID AND A.SQR_VERS_JAVACLASS != 'com.garsaza.transformer.SQRVersion3_0' AND A.ENGINE_UUID = ?)";
/**
 * A six-table base with no join condition, to be completed by a WHERE suffix. Its 18 columns run
 * from the data source through its server, database type, host and platform.
 */
public static String m_FETCH_DATA_SOURCE_UTIL_STRING = "SELECT A1.DATASOURCE_UUID, A1.DATASOURCE_NAME, " +
		"A1.DATASOURCE_DESC, A2.DBSERVER_UUID, A3.DBTYPE_UUID, A3.HOST_UUID, A3.NAME, A3.PORTNUMBER, " +
		"A3.APP_USERNAME, A3.APP_PASSWORD, A4.DBTYPE, A4.DESCRIPTION, A5.PLATFORM_UUID, " +
		"A5.DOMAIN, A5.HOSTNAME, A6.ARCHITECTURE, A6.OPERATING_SYSTEM, A6.DESCRIPTION " +
		"FROM V8_DATABASE A1, V8_DBSERVER_DB A2, V8_DBSERVER A3, V8_DBTYPE A4, " +
		"V8_HOST A5, V8_PLATFORM A6 ";
/**
 * Inner joins, so a data source without a V8_DBSERVER_DB link, or whose server lacks a host or
 * platform, is not listed.
 */
public static String m_FETCH_DATA_SOURCE=m_FETCH_DATA_SOURCE_UTIL_STRING+
		"WHERE (A1.DATASOURCE_UUID=A2.DATASOURCE_UUID AND " +
		"A2.DBSERVER_UUID=A3.DBSERVER_UUID AND A3.DBTYPE_UUID=A4.DBTYPE_UUID AND A3.HOST_UUID=A5.HOST_UUID " +
		"AND A5.PLATFORM_UUID=A6.PLATFORM_UUID)";
/**
 * Has the same joins as m_FETCH_DATA_SOURCE, with one placeholder for the data source UUID.
 */
public static String m_FETCH_DATA_SOURCE_BY_UUID=m_FETCH_DATA_SOURCE_UTIL_STRING+
		"WHERE (A1.DATASOURCE_UUID=A2.DATASOURCE_UUID AND " +
		"A2.DBSERVER_UUID=A3.DBSERVER_UUID AND A3.DBTYPE_UUID=A4.DBTYPE_UUID AND A3.HOST_UUID=A5.HOST_UUID " +
		"AND A5.PLATFORM_UUID=A6.PLATFORM_UUID AND A1.DATASOURCE_UUID = ?)";
/**
 * Finds a data source by name, but only one that already has a server link in V8_DBSERVER_DB.
 */
public static String m_CHECK_DATA_SOURCE_NAME_EXISTS_IN_DBSERVER_DB = " SELECT A.DATASOURCE_UUID, "
		+ "B.DBSERVER_UUID FROM V8_DATABASE A, V8_DBSERVER_DB B WHERE (A.DATASOURCE_UUID = "
		+ "B.DATASOURCE_UUID AND A.DATASOURCE_NAME = ?)";
/**
 * A data source is kept in two tables: this row holds its name and description, and
 * m_INSERT_DBSERVER_DB holds its server.
 */
public static String m_INSERT_DATA_SOURCE = " INSERT INTO V8_DATABASE(DATASOURCE_UUID, "+
		"DATASOURCE_NAME, DATASOURCE_DESC) VALUES(?, ?, ?)";
/**
 * Two placeholders: the data source UUID, then the server UUID.
 */
public static String m_INSERT_DBSERVER_DB = " INSERT INTO V8_DBSERVER_DB(DATASOURCE_UUID, "+
		"DBSERVER_UUID) VAlUES(?,?)";
/**
 * The name and description are bound first and the UUID third.
 */
public static String m_UPDATE_DATA_SOURCE = "UPDATE V8_DATABASE SET DATASOURCE_NAME = ?, "+
		"DATASOURCE_DESC = ? WHERE DATASOURCE_UUID = ?"; 	
/**
 * Moves a data source to another server: the server UUID is bound first and the data source UUID
 * second.
 */
public static String m_UPDATE_DBSERVER_DB = " UPDATE V8_DBSERVER_DB SET DBSERVER_UUID =?"+
		" WHERE DATASOURCE_UUID = ?"; 
/**
 * Any returned row means some sub-service still uses this data source.
 */
public static String m_CHECK_DATA_SOURCE_UUID_EXISTS_IN_SS_SOURCE = " SELECT SUB_SERVICE_UUID FROM "
		+ "V8_SS_SOURCE WHERE DATASOURCE_UUID = ?";
/**
 * Removes the server link of a data source; m_DELETE_DATA_SOURCE removes the data source row
 * itself.
 */
public static String m_DELETE_DBSERVER_DB = " DELETE FROM V8_DBSERVER_DB WHERE DATASOURCE_UUID=?";		
public static String m_DELETE_DATA_SOURCE = " DELETE FROM V8_DATABASE WHERE DATASOURCE_UUID=?";	
/**
 * A four-table base without a join condition; 15 columns covering the server, database type, host
 * and platform.
 */
public static String m_FETCH_DBSERVER_UTIL_STRING = "SELECT A1.DBSERVER_UUID, A1.NAME, " +
		"A1.PORTNUMBER, A1.HOST_UUID, A1.DBTYPE_UUID, A1.APP_USERNAME, A1.APP_PASSWORD, " +
		"A2.DBTYPE, A2.DESCRIPTION, A3.PLATFORM_UUID, A3.DOMAIN, A3.HOSTNAME, " +
		"A4.ARCHITECTURE, A4.OPERATING_SYSTEM, A4.DESCRIPTION FROM V8_DBSERVER A1, " +
		"V8_DBTYPE A2, V8_HOST A3, V8_PLATFORM A4 ";
/**
 * Inner joins, so servers whose type, host or platform is missing are not returned.
 */
public static String m_FETCH_DBSERVER=m_FETCH_DBSERVER_UTIL_STRING+
		"WHERE (A1.DBTYPE_UUID = A2.DBTYPE_UUID AND A1.HOST_UUID= A3.HOST_UUID AND " +
		"A3.PLATFORM_UUID=A4.PLATFORM_UUID)";
/**
 * Has the same joins as m_FETCH_DBSERVER, with the server UUID bound as the only placeholder.
 */
public static String m_FETCH_DBSERVER_BY_UUID=m_FETCH_DBSERVER_UTIL_STRING+
		"WHERE (A1.DBTYPE_UUID = A2.DBTYPE_UUID AND A1.HOST_UUID= A3.HOST_UUID AND " +
		"A3.PLATFORM_UUID=A4.PLATFORM_UUID AND A1.DBSERVER_UUID = ?)";		
/**
 * Any returned row means a server already has this name.
 */
public static String m_CHECK_IF_DBSERVER_NAME_EXISTS_IN_DBSERVER = " SELECT DBSERVER_UUID FROM "
		+"V8_DBSERVER WHERE NAME = ?";
/**
 * Any returned row means a database server runs on this host.
 */
public static String m_CHECK_IF_HOST_UUID_EXISTS_IN_DBSERVER = " SELECT DBSERVER_UUID FROM "
		+"V8_DBSERVER WHERE HOST_UUID = ?";
/**
 * Seven placeholders, with the server UUID first and DBTYPE_UUID last.
 */
public static String m_INSERT_DBSERVER = " INSERT INTO V8_DBSERVER(DBSERVER_UUID, HOST_UUID, NAME, "+
		"PORTNUMBER, APP_USERNAME, APP_PASSWORD, DBTYPE_UUID) VAlUES(?,?,?,?,?,?,?)";		
/**
 * The six SET values are bound first and the server UUID seventh.
 */
public static String m_UPDATE_DBSERVER = " UPDATE V8_DBSERVER SET HOST_UUID=?, NAME=?, "+
			"PORTNUMBER=?, APP_USERNAME=?, APP_PASSWORD=?, DBTYPE_UUID=? WHERE DBSERVER_UUID=?"; 
public static String m_DELETE_DBSERVER = " DELETE FROM V8_DBSERVER WHERE DBSERVER_UUID=?";
/**
 * Any returned row means a data source is still linked to this server.
 */
public static String m_CHECK_DBSERVER_UUID_EXISTS_IN_DBSERVER_DB = "SELECT DBSERVER_UUID FROM "+
			"V8_DBSERVER_DB WHERE DBSERVER_UUID=?"; 	
/**
 * Any returned row means a DB access entry still points at this server.
 */
public static String m_CHECK_DBSERVER_UUID_EXISTS_IN_DBACCESS = "SELECT DBSERVER_UUID FROM "+
			"V8_DBACCESS WHERE DBSERVER_UUID=?"; 
/**
 * Any returned row means a DB access entry is defined for this host.
 */
public static String m_CHECK_HOST_UUID_EXISTS_IN_DBACCESS = "SELECT DBSERVER_UUID FROM "+
			"V8_DBACCESS WHERE HOST_UUID=?"; 		
	 // Host SQL statements
	public static String m_FETCH_HOST="SELECT A.HOST_UUID, A.DOMAIN, A.HOSTNAME,"+
	" A.PLATFORM_UUID, B.ARCHITECTURE, B.OPERATING_SYSTEM, B.DESCRIPTION FROM "+
	"V8_HOST A, V8_PLATFORM B WHERE A.PLATFORM_UUID = B.PLATFORM_UUID";	  
   /**
    * Any returned row means a host with this host name already exists.
    */
   public static String m_CHECK_HOSTNAME_EXISTS_IN_HOST =" SELECT HOST_UUID FROM "+
	"V8_HOST WHERE HOSTNAME=?";
   /**
    * Four placeholders: host UUID, HOSTNAME, DOMAIN, PLATFORM_UUID.
    */
   public static String m_INSERT_HOST = " INSERT INTO V8_HOST(HOST_UUID, HOSTNAME"+
	", DOMAIN, PLATFORM_UUID) VALUES(?,?,?,?)";
   /**
    * The host UUID is bound last, after the three new values.
    */
   public static String m_UPDATE_HOST = " UPDATE V8_HOST SET HOSTNAME=?, DOMAIN=?"+
	", PLATFORM_UUID=? WHERE HOST_UUID=?"; 
   public static String m_DELETE_HOST = " DELETE FROM V8_HOST WHERE HOST_UUID=?";
    /**
     * Any returned row means an executable is defined on this host.
     */
    public static String m_CHECK_IF_HOST_UUID_EXISTS_IN_EXECUTABLE = 
    "SELECT EXECUTABLE_UUID FROM V8_EXECUTABLE WHERE HOST_UUID=?"; 
   /**
    * Any returned row means a service agent runs on this host.
    */
   public static String m_CHECK_IF_HOST_UUID_EXISTS_IN_SERVICE_AGENT = 
    "SELECT AGENT_UUID FROM V8_SERVICEAGENT WHERE HOST_UUID = ?";       	
	/**
	 * Any returned row means an SQR instance is installed on this host.
	 */
	public static String m_CHECK_IF_HOST_UUID_EXISTS_IN_SQR_INSTANCE = " SELECT SQR_INSTANCE_UUID "
			+"FROM V8_SQR_INSTANCE WHERE HOST_UUID =?"; 
// DbAccess.  	  	
public static String m_FETCH_DBACCESS_UTIL_STRING = "SELECT A.DBSERVER_UUID, A.HOST_UUID, A.CONNECT_STRING, " +
		"A.DBACCESS_UUID, A1.NAME, A1.PORTNUMBER, A1.HOST_UUID, A1.DBTYPE_UUID, A1.APP_USERNAME, A1.APP_PASSWORD, " +
		"A2.DBTYPE, A2.DESCRIPTION, A3.PLATFORM_UUID, A3.DOMAIN, A3.HOSTNAME, A4.ARCHITECTURE, A4.OPERATING_SYSTEM, " +
		"A4.DESCRIPTION, B.PLATFORM_UUID, B.DOMAIN, B.HOSTNAME, C.ARCHITECTURE, C.OPERATING_SYSTEM, " +
		"C.DESCRIPTION FROM V8_DBACCESS A, V8_HOST B, V8_PLATFORM C, V8_DBSERVER A1, " +
		"V8_DBTYPE A2, V8_HOST A3, V8_PLATFORM A4 "; 
/**
 * The base joins V8_HOST and V8_PLATFORM twice. A3 and A4 describe the database server's own host,
 * while B and C describe the host that the access entry connects from. Results are read by
 * position, since the 24 columns repeat names.
 */
public static String m_FETCH_DBACCESS=m_FETCH_DBACCESS_UTIL_STRING+
		"WHERE (A.DBSERVER_UUID=A1.DBSERVER_UUID AND A1.DBTYPE_UUID = A2.DBTYPE_UUID AND " +
		"A1.HOST_UUID= A3.HOST_UUID AND A3.PLATFORM_UUID=A4.PLATFORM_UUID " +
		"AND A.HOST_UUID=B.HOST_UUID AND B.PLATFORM_UUID=C.PLATFORM_UUID)";
/**
 * The server UUID is bound first and the host UUID second, the reverse of the order in the field's
 * name.
 */
public static String m_FETCH_DBACCESS_BY_HOST_UUID_AND_DBSERVER_UUID=m_FETCH_DBACCESS_UTIL_STRING+
		"WHERE (A.DBSERVER_UUID=A1.DBSERVER_UUID AND A1.DBTYPE_UUID = A2.DBTYPE_UUID AND " +
		"A1.HOST_UUID= A3.HOST_UUID AND A3.PLATFORM_UUID=A4.PLATFORM_UUID " +
		"AND A.HOST_UUID=B.HOST_UUID AND B.PLATFORM_UUID=C.PLATFORM_UUID AND A.DBSERVER_UUID=? AND A.HOST_UUID= ?)";     		

/**
 * Binds the host first, then the server, and returns every name and value pair stored for that
 * pair.
 */
public static String m_FETCH_DC_ENVIRONMENT_VARIABLES = " SELECT PARM_NAME, PARM_VALUE FROM "
		+"V8_DBCONNECT_PARMS WHERE (HOST_UUID=? AND DBSERVER_UUID=?)";
/**
 * Binds the host, then the server; any returned row means an access entry already exists for the
 * pair.
 */
public static String m_CHECK_HOST_UUID_AND_DBSERVER_UUID_IN_DBACCESS = "SELECT DBSERVER_UUID FROM "
+ "V8_DBACCESS WHERE(HOST_UUID=? AND DBSERVER_UUID=?)"; 
/**
 * Four placeholders: access UUID, host UUID, server UUID, connect string.
 */
public static String m_INSERT_DBACCESS = "INSERT INTO V8_DBACCESS(DBACCESS_UUID, HOST_UUID, "
		+ "DBSERVER_UUID, CONNECT_STRING) VALUES(?,?,?,?)";
/**
 * Five placeholders; the last, SEQUENCE_NUMBER, records each parameter's position within its host
 * and server pair.
 */
public static String m_INSERT_DC_ENVIRONMET_VARIABLES = " INSERT INTO V8_DBCONNECT_PARMS(PARM_NAME, "
		+ "PARM_VALUE, HOST_UUID, DBSERVER_UUID, SEQUENCE_NUMBER) VALUES(?,?,?,?,?)";	
/**
 * Removes every connect parameter of one host and server pair at once.
 */
public static String m_DELETE_DC_ENVIRONMET_VARIABLES = " DELETE FROM V8_DBCONNECT_PARMS WHERE(HOST_UUID=?"
		+ " AND DBSERVER_UUID=?)";
/**
 * Only the connect string can change; the host and server of an entry stay fixed.
 */
public static String m_UPDATE_DBACCESS = " UPDATE V8_DBACCESS SET CONNECT_STRING =? WHERE DBACCESS_UUID=?"; 
/**
 * Deletes by access UUID only; the pair's connect parameters are removed by
 * m_DELETE_DC_ENVIRONMET_VARIABLES.
 */
public static String m_DELETE_DBACCESS = " DELETE FROM V8_DBACCESS WHERE DBACCESS_UUID=?";	
/**
 * Has no WHERE clause and reads the name and password of every database server.
 */
public static String m_GET_NAME_PASSWRD_FROM_DBSERVER = " SELECT NAME, APP_PASSWORD, DBSERVER_UUID FROM V8_DBSERVER";
/**
 * The new password is bound first and the server UUID second.
 */
public static String m_UPDATE_PASSWORD_DBSERVER = "UPDATE V8_DBSERVER SET APP_PASSWORD =? WHERE DBSERVER_UUID=?"; 
// Platform SQL statements
public static String m_FETCH_PLATFORM = " SELECT PLATFORM_UUID, ARCHITECTURE, OPERATING_SYSTEM, "+
						"DESCRIPTION FROM V8_PLATFORM";
/**
 * Takes no parameter despite its name. It returns every container except folders and the five
 * output collection classes. A DataContainer row passes the first test only when its ACCESS_UUID
 * is null.
 */
public static String m_FETCH_UUID_CLASSNAME_FROM_CONTAINER_BY_CLASSNAME = " SELECT CONTAINER_UUID, "
		+"CLASSNAME FROM V8_CONTAINER WHERE ((ACCESS_UUID IS NULL OR (CLASSNAME NOT IN "
		+"'com.garsaza.transformer.DataContainer')) AND (CLASSNAME NOT IN('com.garsaza.transformer.Folder' , "
		+"'com.garsaza.transformer.OutputCollection' , 'com.garsaza.transformer.SQRProgramOutput' , "
		+"'com.garsaza.transformer.SPFFileOutputCollection','com.garsaza.transformer.VersionedSPFFileCollection','com.garsaza.transformer.BrioQueryOutputCollection')))";
/**
 * Returns at most the one class name of the given container.
 */
public static String m_GET_CLASSNAME_BYUUID = " SELECT CLASSNAME FROM V8_CONTAINER WHERE CONTAINER_UUID=?";
// CJ SQRProduct SQL statements
public static String m_FETCH_PRODUCT_OBJECTS = " SELECT PRODUCT_UUID, NAME, CMD_TEMPLATE, DESCRIPTION"
				+" FROM V8_PRODUCT";
/**
 * Any returned row means a product already uses this name.
 */
public static String m_CHECK_IF_EXISTS_IN_PRODUCT_BY_NAME = "SELECT PRODUCT_UUID FROM V8_PRODUCT WHERE NAME=?";
/**
 * Four placeholders, with the product UUID first; m_UPDATE_PRODUCT binds it last.
 */
public static String m_INSERT_PRODUCT = " INSERT INTO V8_PRODUCT(PRODUCT_UUID, NAME, CMD_TEMPLATE, "
		+ "DESCRIPTION) VALUES(?,?,?,?)";
public static String m_UPDATE_PRODUCT =" UPDATE V8_PRODUCT SET NAME=?, CMD_TEMPLATE=?, DESCRIPTION =?"	
		+" WHERE PRODUCT_UUID=?";
/**
 * Any returned row means an executable is defined for this product.
 */
public static String m_CHECK_IF_PRODUCT_UUID_EXISTS_IN_EXECUTABLE = "SELECT EXECUTABLE_UUID "
		+"FROM V8_EXECUTABLE WHERE PRODUCT_UUID=?";	
/**
 * Any returned row means a program version refers to this product.
 */
public static String m_CHECK_PRODUCT_UUID_EXISTS_IN_SQRPROGRAM = " SELECT CONTAINER_UUID, VERSION_NUMBER FROM "
+ "V8_PROGRAM WHERE PRODUCT_UUID =?";	
/**
 * Deletes only the product row; m_CHECK_IF_PRODUCT_UUID_EXISTS_IN_EXECUTABLE and
 * m_CHECK_PRODUCT_UUID_EXISTS_IN_SQRPROGRAM report what still refers to it.
 */
public static String m_DELETE_PRODUCT= " DELETE FROM V8_PRODUCT WHERE PRODUCT_UUID=?";
/**
 * Eight columns shared by the recurring and externally triggered branches; the event's run time is
 * appended after them as a ninth column.
 */
private static String m_MINI_ST_SELECT_COLS = " JD.CONTAINERUUID, ST.NAME, ST.DESCRIPTION, ST.SCHEDTASK_UUID, E.NAME, T.TASKUUID, T.NAME, T.VIEW_TYPE ";
    /**
     * Ends with a space so the event table can be appended with a leading comma.
     */
    private static String m_MINI_ST_FROM = " FROM V8_SCHEDULEDTASK ST, V8_TASK T, V8_JOBDEFINITION JD ";
    /**
     * Carries one owner placeholder, so every branch built on it adds one binding.
     */
    private static String m_MINI_ST_WHERE = " WHERE ST.TASKUUID=T.TASKUUID AND T.TASKUUID=JD.TASKUUID  AND ST.OWNER = ? ";
    /**
     * Has the same joins as m_MINI_ST_WHERE without the owner test, and so adds no placeholder.
     */
    private static String m_MINI_ST_SUPER_WHERE = " WHERE ST.TASKUUID=T.TASKUUID AND T.TASKUUID=JD.TASKUUID";
    /**
     * Adds a job container placeholder after the owner's, so each branch binds owner then job.
     */
    private static String m_MINI_ST_WHERE_BY_JOB = m_MINI_ST_WHERE + " AND JD.CONTAINERUUID = ? ";
    /**
     * Adds the job container placeholder alone.
     */
    private static String m_MINI_ST_SUPER_WHERE_BY_JOB = m_MINI_ST_SUPER_WHERE + " AND JD.CONTAINERUUID = ? ";

    /**
     * Three UNION branches, one per event table, bound as owner, owner, owner. The absolute branch
     * puts an empty string where the others have the event NAME, which keeps nine columns in each
     * branch. It puts RUNDATE in the ninth column where the others have NEXTRUNTIME. Grouping on
     * every selected column collapses duplicate rows.
     */
    public static String m_FETCH_MINI_ST_BY_OWNER =
            " SELECT " + m_MINI_ST_SELECT_COLS + " ,E.NEXTRUNTIME " +
            m_MINI_ST_FROM +  ", V8_RECURTIMEEVENT E " +
            m_MINI_ST_WHERE + " AND ST.EVENT_UUID=E.EVENT_UUID " +
            " GROUP BY " + m_MINI_ST_SELECT_COLS + " ,E.NEXTRUNTIME " +
            " UNION " +
            " SELECT JD.CONTAINERUUID, ST.NAME, ST.DESCRIPTION, ST.SCHEDTASK_UUID, '', T.TASKUUID, T.NAME, T.VIEW_TYPE " +
            " ,E.RUNDATE " + m_MINI_ST_FROM +  " , V8_ABSTIMEEVENT E " +
            m_MINI_ST_WHERE + " AND ST.ABS_EVENT_UUID=E.EVENT_UUID " +
            " GROUP BY JD.CONTAINERUUID, ST.NAME, ST.DESCRIPTION, ST.SCHEDTASK_UUID, T.TASKUUID, T.NAME, T.VIEW_TYPE, E.RUNDATE " +
            " UNION " +
            " SELECT " + m_MINI_ST_SELECT_COLS + " ,E.NEXTRUNTIME " +
            m_MINI_ST_FROM +  " , V8_EXTTRIGEVENT E " +
            m_MINI_ST_WHERE + " AND ST.WF_EVENT_UUID=E.EVENT_UUID " +
            " GROUP BY " + m_MINI_ST_SELECT_COLS + " ,E.NEXTRUNTIME ";

    /**
     * Has the same three branches without the owner filter, and takes no parameters at all.
     */
    public static String m_FETCH_MINI_ST_SUPER =
            " SELECT " + m_MINI_ST_SELECT_COLS + " ,E.NEXTRUNTIME " +
            m_MINI_ST_FROM +  ", V8_RECURTIMEEVENT E " +
            m_MINI_ST_SUPER_WHERE + " AND ST.EVENT_UUID=E.EVENT_UUID " +
            " GROUP BY " + m_MINI_ST_SELECT_COLS + " ,E.NEXTRUNTIME " +
            " UNION " +
            " SELECT JD.CONTAINERUUID, ST.NAME, ST.DESCRIPTION, ST.SCHEDTASK_UUID, '', T.TASKUUID, T.NAME, T.VIEW_TYPE " +
            " ,E.RUNDATE " + m_MINI_ST_FROM +  " , V8_ABSTIMEEVENT E " +
            m_MINI_ST_SUPER_WHERE + " AND ST.ABS_EVENT_UUID=E.EVENT_UUID " +
            " GROUP BY JD.CONTAINERUUID, ST.NAME, ST.DESCRIPTION, ST.SCHEDTASK_UUID, T.TASKUUID, T.NAME, T.VIEW_TYPE, E.RUNDATE " +
            " UNION " +
            " SELECT " + m_MINI_ST_SELECT_COLS + " ,E.NEXTRUNTIME " +
            m_MINI_ST_FROM +  " , V8_EXTTRIGEVENT E " +
            m_MINI_ST_SUPER_WHERE + " AND ST.WF_EVENT_UUID=E.EVENT_UUID " +
            " GROUP BY " + m_MINI_ST_SELECT_COLS + " ,E.NEXTRUNTIME ";

    /**
     * Six placeholders, bound as owner, job, owner, job, owner, job, one pair per UNION branch.
     */
    public static String m_FETCH_MINI_ST_BY_OWNER_AND_JOB =
            " SELECT " + m_MINI_ST_SELECT_COLS + " ,E.NEXTRUNTIME " +
            m_MINI_ST_FROM +  ", V8_RECURTIMEEVENT E " +
            m_MINI_ST_WHERE_BY_JOB + " AND ST.EVENT_UUID=E.EVENT_UUID " +
            " GROUP BY " + m_MINI_ST_SELECT_COLS + " ,E.NEXTRUNTIME " +
            " UNION " +
            " SELECT JD.CONTAINERUUID, ST.NAME, ST.DESCRIPTION, ST.SCHEDTASK_UUID, '', T.TASKUUID, T.NAME, T.VIEW_TYPE " +
            " ,E.RUNDATE " + m_MINI_ST_FROM +  " , V8_ABSTIMEEVENT E " +
            m_MINI_ST_WHERE_BY_JOB + " AND ST.ABS_EVENT_UUID=E.EVENT_UUID " +
            " GROUP BY JD.CONTAINERUUID, ST.NAME, ST.DESCRIPTION, ST.SCHEDTASK_UUID, T.TASKUUID, T.NAME, T.VIEW_TYPE, E.RUNDATE " +
            " UNION " +
            " SELECT " + m_MINI_ST_SELECT_COLS + " ,E.NEXTRUNTIME " +
            m_MINI_ST_FROM +  " , V8_EXTTRIGEVENT E " +
            m_MINI_ST_WHERE_BY_JOB + " AND ST.WF_EVENT_UUID=E.EVENT_UUID " +
            " GROUP BY " + m_MINI_ST_SELECT_COLS + " ,E.NEXTRUNTIME ";
    /**
     * Three placeholders, each the job container UUID, one per branch.
     */
    public static String m_FETCH_MINI_ST_SUPER_AND_JOB =
            " SELECT " + m_MINI_ST_SELECT_COLS + " ,E.NEXTRUNTIME " +
            m_MINI_ST_FROM +  ", V8_RECURTIMEEVENT E " +
            m_MINI_ST_SUPER_WHERE_BY_JOB + " AND ST.EVENT_UUID=E.EVENT_UUID " +
            " GROUP BY " + m_MINI_ST_SELECT_COLS + " ,E.NEXTRUNTIME " +
            " UNION " +
            " SELECT JD.CONTAINERUUID, ST.NAME, ST.DESCRIPTION, ST.SCHEDTASK_UUID, '', T.TASKUUID, T.NAME, T.VIEW_TYPE " +
            " ,E.RUNDATE " + m_MINI_ST_FROM +  " , V8_ABSTIMEEVENT E " +
            m_MINI_ST_SUPER_WHERE_BY_JOB + " AND ST.ABS_EVENT_UUID=E.EVENT_UUID " +
            " GROUP BY JD.CONTAINERUUID, ST.NAME, ST.DESCRIPTION, ST.SCHEDTASK_UUID, T.TASKUUID, T.NAME, T.VIEW_TYPE, E.RUNDATE " +
            " UNION " +
            " SELECT " + m_MINI_ST_SELECT_COLS + " ,E.NEXTRUNTIME " +
            m_MINI_ST_FROM +  " , V8_EXTTRIGEVENT E " +
            m_MINI_ST_SUPER_WHERE_BY_JOB + " AND ST.WF_EVENT_UUID=E.EVENT_UUID " +
            " GROUP BY " + m_MINI_ST_SELECT_COLS + " ,E.NEXTRUNTIME ";



    /**
     * Ends with a space so that suffixes beginning with " AND" can follow it.
     */
    private static String m_FETCH_MINI_TASK_PREFIX =
            "SELECT JD.CONTAINERUUID, JD.TASKUUID,T.NAME, T.VIEW_TYPE,T.DESCRIPTION FROM V8_JOBDEFINITION JD, V8_TASK T WHERE T.TASKUUID=JD.TASKUUID ";
    /**
     * A suffix to append to a mini-task query; it drops tasks that any scheduled task refers to
     * and adds no placeholder.
     */
    public static String m_NOT_IN_ST = " AND JD.TASKUUID  NOT IN (SELECT ST.TASKUUID FROM V8_SCHEDULEDTASK ST) ";
    /**
     * Drops only tasks scheduled by the given owner, and adds one placeholder at the position
     * where it is appended.
     */
    public static String m_NOT_IN_ST_BY_OWNER = " AND JD.TASKUUID  NOT IN (SELECT ST.TASKUUID FROM V8_SCHEDULEDTASK ST WHERE ST.OWNER=?) ";

    private static String m_FETCH_MINI_PERSONAL_TASK_SUFFIX1 = " AND T.VIEW_TYPE = 2"; //TASK_VIEW_TYPE_PERSONAL=2
    /**
     * Adds the owner placeholder on top of the personal view filter.
     */
    private static String m_FETCH_MINI_PERSONAL_TASK_SUFFIX2 = m_FETCH_MINI_PERSONAL_TASK_SUFFIX1 + " AND T.OWNER = ? ";
    private static String m_FETCH_MINI_PUBLIC_TASK_SUFFIX = " AND T.VIEW_TYPE = 1";//TASK_VIEW_TYPE_PUBLIC=1

    /**
     * One placeholder: the owner.
     */
    public static String m_FETCH_MINI_PERSONAL_TASK = m_FETCH_MINI_TASK_PREFIX + m_FETCH_MINI_PERSONAL_TASK_SUFFIX2;
    /**
     * Lists personal tasks of every owner and takes no parameters.
     */
    public static String m_FETCH_MINI_PERSONAL_TASK_SUPER = m_FETCH_MINI_TASK_PREFIX + m_FETCH_MINI_PERSONAL_TASK_SUFFIX1;
    /**
     * No placeholders; returns public tasks of all owners.
     */
    public static String m_FETCH_MINI_PUBLIC_TASK = m_FETCH_MINI_TASK_PREFIX + m_FETCH_MINI_PUBLIC_TASK_SUFFIX;

    /**
     * Always appended last, so the job container is the final binding.
     */
    private static String m_BY_JOB = " AND JD.CONTAINERUUID = ? ";

    /**
     * Bound as owner, then job container.
     */
    public static String m_FETCH_MINI_PERSONAL_TASK_BY_JOB = m_FETCH_MINI_TASK_PREFIX + m_FETCH_MINI_PERSONAL_TASK_SUFFIX2 + m_BY_JOB;
    /**
     * Takes the job container as its only binding.
     */
    public static String m_FETCH_MINI_PERSONAL_TASK_SUPER_BY_JOB = m_FETCH_MINI_TASK_PREFIX + m_FETCH_MINI_PERSONAL_TASK_SUFFIX1 + m_BY_JOB;
    /**
     * Takes the job container as its only binding.
     */
    public static String m_FETCH_MINI_PUBLIC_TASK_BY_JOB = m_FETCH_MINI_TASK_PREFIX + m_FETCH_MINI_PUBLIC_TASK_SUFFIX + m_BY_JOB;

// SQRInstance and Product SQL statements
public static String m_FETCH_SQR_PRODUCT_LIST="SELECT A.PRODUCT_UUID,A.ENGINE_UUID,"+
		"A.PLATFORM_UUID,A.DESCRIPTION,B.ARCHITECTURE,B.OPERATING_SYSTEM,"+ 
		" B.DESCRIPTION, C.DBTYPE_UUID,C.DESCRIPTION,C.SQR_VERS_JAVACLASS,"+
		" D.DBTYPE, D.DESCRIPTION FROM V8_SQR_PRODUCT A,"+
		" V8_PLATFORM B,V8_ENGINETYPE C,V8_DBTYPE D WHERE A.PLATFORM_UUID=B.PLATFORM_UUID "+
		"AND A.ENGINE_UUID=C.ENGINE_UUID AND C.DBTYPE_UUID=D.DBTYPE_UUID"; 
/**
 * Has the same four-table join as the product list above, with one placeholder for the product
 * UUID.
 */
public static String m_FETCH_SQR_PRODUCT_BY_UUID="SELECT A.PRODUCT_UUID,A.ENGINE_UUID,"+
		"A.PLATFORM_UUID,A.DESCRIPTION,B.ARCHITECTURE,B.OPERATING_SYSTEM,"+ 
		" B.DESCRIPTION, C.DBTYPE_UUID,C.DESCRIPTION,C.SQR_VERS_JAVACLASS,"+
		" D.DBTYPE, D.DESCRIPTION FROM V8_SQR_PRODUCT A,"+
		" V8_PLATFORM B,V8_ENGINETYPE C,V8_DBTYPE D WHERE A.PLATFORM_UUID=B.PLATFORM_UUID "+
		"AND A.ENGINE_UUID=C.ENGINE_UUID AND C.DBTYPE_UUID=D.DBTYPE_UUID AND A.PRODUCT_UUID=? ";    	
/**
 * Inner join on V8_SQRINST_PROD, so an instance with two products comes back as two rows and one
 * with none is not listed.
 */
public static String m_FETCH_SQR_EXECUTABLE_LIST= "SELECT A.SQR_INSTANCE_UUID, A.HOST_UUID, A.SQRDIR,"+
		" A.SQRPATH, A.OS_USERNAME, A.OS_GROUPNAME, B.PRODUCT_UUID FROM "+
		"V8_SQR_INSTANCE A, V8_SQRINST_PROD B WHERE A.SQR_INSTANCE_UUID = B.SQR_INSTANCE_UUID" ;
/**
 * Has the same join, filtered to one host UUID.
 */
public static String m_FETCH_SQR_EXECUTABLE_LIST_BY_HOSTID= "SELECT A.SQR_INSTANCE_UUID, A.HOST_UUID, A.SQRDIR,"+
		" A.SQRPATH, A.OS_USERNAME, A.OS_GROUPNAME, B.PRODUCT_UUID FROM "+
		"V8_SQR_INSTANCE A, V8_SQRINST_PROD B WHERE A.SQR_INSTANCE_UUID = B.SQR_INSTANCE_UUID AND A.HOST_UUID=?" ;
/**
 * Six placeholders, with the instance UUID first.
 */
public static String m_INSERT_SQR_EXECUTABLE="INSERT INTO V8_SQR_INSTANCE(SQR_INSTANCE_UUID,HOST_UUID,SQRDIR,"+
		"SQRPATH,OS_USERNAME,OS_GROUPNAME) VALUES(?,?,?,?,?,?)";		
/**
 * Links an instance to a product; the instance row itself comes from m_INSERT_SQR_EXECUTABLE.
 */
public static String m_INSERT_SQR_INST_PROD="INSERT INTO V8_SQRINST_PROD(SQR_INSTANCE_UUID,PRODUCT_UUID)VALUES(?,?)";
/**
 * The five SET values are bound first and the instance UUID sixth.
 */
public static String m_UPDATE_SQR_EXECUTABLE="UPDATE V8_SQR_INSTANCE SET HOST_UUID=?,SQRDIR=?,SQRPATH=?,"+
		"OS_USERNAME=?,OS_GROUPNAME=? WHERE SQR_INSTANCE_UUID=?";		
/**
 * Re-points all of an instance's product links to the bound product UUID.
 */
public static String m_UPDATE_SQR_INST_PROD="UPDATE V8_SQRINST_PROD SET PRODUCT_UUID=? "+
		"WHERE SQR_INSTANCE_UUID=?";
/**
 * Removes the instance's product links; m_DELETE_SQR_EXECUTABLE removes the instance row.
 */
public static String m_DELETE_SQR_INST_PROD="DELETE FROM V8_SQRINST_PROD "+
		"WHERE SQR_INSTANCE_UUID=?";
public static String m_DELETE_SQR_EXECUTABLE="DELETE FROM V8_SQR_INSTANCE "+
		"WHERE SQR_INSTANCE_UUID=?";		
/**
 * Lists the data sources reachable from a host, through its access entries and each server's
 * linked data sources, with one row per host, server and data source.
 */
public static String m_FETCH_DATASOURCE_CONNEC_BY_HOSTID="SELECT A.HOST_UUID, A.DBSERVER_UUID, B.DATASOURCE_UUID "+
		"FROM V8_DBACCESS A, V8_DBSERVER_DB B WHERE "+
		"A.DBSERVER_UUID = B.DBSERVER_UUID AND A.HOST_UUID =?";

/**
 * Returns the same five columns as m_FETCH_EXECUTABLE, for one executable UUID.
 */
public static String m_FETCH_EXECUTABLE_BYEXECID = "SELECT EXECUTABLE_UUID, HOST_UUID, PRODUCT_UUID, EXE_COMMAND, "+
		"FLAGS FROM V8_EXECUTABLE WHERE EXECUTABLE_UUID=?";
public static String m_FETCH_EXECUTABLE = "SELECT EXECUTABLE_UUID, HOST_UUID, PRODUCT_UUID, EXE_COMMAND, "+
		"FLAGS FROM V8_EXECUTABLE ";
public static String m_FETCH_EXECUTABLE_BYHOSTID = "SELECT EXECUTABLE_UUID, HOST_UUID, PRODUCT_UUID, EXE_COMMAND, "+
		"FLAGS FROM V8_EXECUTABLE WHERE HOST_UUID=?";			
public static String m_FETCH_EXECUTABLE_BYPRODUCTID = "SELECT EXECUTABLE_UUID, HOST_UUID, PRODUCT_UUID, EXE_COMMAND, "+
		"FLAGS FROM V8_EXECUTABLE WHERE PRODUCT_UUID=?";
/**
 * The product UUID is bound first and the host UUID second.
 */
public static String m_FETCH_EXECUTABLE_BY_PRODUCTID_HOSTID = "SELECT EXECUTABLE_UUID, HOST_UUID, PRODUCT_UUID, "
		+ "EXE_COMMAND, FLAGS FROM V8_EXECUTABLE WHERE PRODUCT_UUID=? AND HOST_UUID=?";
/**
 * The column order puts PRODUCT_UUID before HOST_UUID, while m_UPDATE_EXECUTABLE sets HOST_UUID
 * first, so the bindings differ between the two.
 */
public static String m_INSERT_EXECUTABLE= " INSERT INTO V8_EXECUTABLE(EXECUTABLE_UUID, PRODUCT_UUID, " +
		"HOST_UUID, EXE_COMMAND, FLAGS) VALUES (?,?,?,?,?)";		
/**
 * The executable UUID is bound fifth, after HOST_UUID, PRODUCT_UUID, EXE_COMMAND and FLAGS.
 */
public static String m_UPDATE_EXECUTABLE= "UPDATE V8_EXECUTABLE SET HOST_UUID=?,PRODUCT_UUID=?,EXE_COMMAND=?,"+
		"FLAGS=? WHERE EXECUTABLE_UUID=?";
public static String m_DELETE_EXECUTABLE= "DELETE FROM V8_EXECUTABLE "+
		"WHERE EXECUTABLE_UUID=?";
/**
 * Returns every name and value pair stored for one executable.
 */
public static String m_FETCH_ENV_VARIABLE_EXECID= "SELECT NAME, VALUE FROM V8_ENV_VARS "+
		"WHERE EXECUTABLE_UUID=?";
/**
 * Five placeholders; each row also stores the host and product UUIDs of its executable.
 */
public static String m_INSERT_ENV_VARIABLE="INSERT INTO V8_ENV_VARS(EXECUTABLE_UUID, NAME, VALUE, HOST_UUID, PRODUCT_UUID)" +
		" VALUES (?,?,?,?,?)";
/**
 * Clears all environment variables of one executable in one statement.
 */
public static String m_DELETE_ENV_VARIABLE= " DELETE FROM V8_ENV_VARS WHERE EXECUTABLE_UUID=?";

/**
 * Binds the file container UUID, then a metatype UUID. It returns nothing unless that container
 * has the given metatype. Otherwise it returns every compiled program version (IS_COMPILED = 1)
 * that lists the container among its required files.
 */
public static String m_DirtySQRJobs =
	"SELECT PRO_CONTAINER_UUID, PRO_VERSION_NUMBER FROM " +
	"V8_REQUIRED_FILES B, V8_CONTAINER C, V8_PROGRAM pg " +
	"WHERE B.CONTAINER_UUID = ? AND (C.META_TYPE_UUID = ? AND (B.CONTAINER_UUID = C.CONTAINER_UUID)" +
	" AND (B.PRO_CONTAINER_UUID = pg.CONTAINER_UUID) AND (B.PRO_VERSION_NUMBER = pg.VERSION_NUMBER) AND (pg.IS_COMPILED = 1))";
/**
 * Takes no parameters; it sets the flag on every container that has any keyword row and never
 * clears it.
 */
public static String m_UPDATE_CONT_HAS_KEYWRDS_FLAG =
	"UPDATE V8_CONTAINER SET HAS_KEYWORDS=1 WHERE CONTAINER_UUID IN (SELECT CONTAINER_UUID FROM V8_CNTNR_KEYWORDS)";
/**
 * Matches the value under any attribute NAME, so the NAME column tells which attribute matched.
 */
public static String m_FETCH_CONT_UUID_BY_USER_ATTRVALUE =
	"SELECT CONTAINER_UUID, NAME FROM V8_USER_ATTRIBUTES WHERE VALUE=?";
/**
 * Lists all scheduled tasks of one task UUID, with no hold or run-count filter.
 */
public static String m_FETCH_ST_ID_BY_TASK =  "SELECT SCHEDTASK_UUID, TASKUUID FROM V8_SCHEDULEDTASK WHERE TASKUUID = ? ";
public static String m_FETCH_SPF_OUTPUT_LIST = "SELECT CONTAINER_UUID FROM V8_SPFFILEOUTCOLL WHERE SPF_CONTAINER_UUID = ?";
/**
 * Narrows m_FETCH_SPF_OUTPUT_LIST to one version: the SPF container UUID is bound first and the
 * version number second.
 */
public static String m_FETCH_SPF_OUTPUT_LIST_BY_VERSION = 
 		"SELECT CONTAINER_UUID FROM V8_SPFFILEOUTCOLL WHERE SPF_CONTAINER_UUID = ? and SPF_VERSION_NUMBER=?";
 
// V8_CONTAINER specific
public static String m_GET_PARENT_FOLDER_UUID = "SELECT PARENT_FOLDER_UUID from V8_CONTAINER WHERE CONTAINER_UUID =?";

//Garbage Collection.
public static String m_DELETE_SCHEDULEDTASK = "DELETE FROM V8_SCHEDULEDTASK WHERE SCHEDTASK_UUID =?";
/**
 * Marks the task rather than deleting it; the row stays until something removes flagged rows.
 */
public static String m_MARK_TASK_FOR_GC = "UPDATE V8_TASK SET AUTO_DELETE=1 WHERE TASKUUID =?";
/**
 * Flags one distribution message for deletion without removing it.
 */
public static String m_MARK_DIST_MSG_FOR_GC = "UPDATE V8_DISTMESSAGE SET AUTO_DELETE=1 WHERE DISTMSGUUID =?";
/**
 * Flags one recurring time event for deletion without removing it.
 */
public static String m_MARK_RTE_FOR_GC = "UPDATE V8_RECURTIMEEVENT SET AUTO_DELETE=1 WHERE EVENT_UUID=?";

// Mini Jobs
public static final String m_MJ_ALL_COLUMNS     = "CONTAINER_UUID, NAME, OWNER_LOGIN, META_TYPE_UUID ";
/**
 * The fragments below contain no statement by themselves. For example, joining m_MJ_SELECT,
 * m_MJ_ALL_COLUMNS, m_MJ_FROM, m_MJ_WHERE, m_MJ_LOGIN_COLUMN, m_MJ_IN, "(", "?", ",", "?" and ")"
 * gives "SELECT CONTAINER_UUID, NAME, OWNER_LOGIN, META_TYPE_UUID FROM V8_CONTAINER WHERE
 * OWNER_LOGIN IN (?,?)".
 */
public static final String m_MJ_UUID_COLUMN = "CONTAINER_UUID ";
/**
 * Has no surrounding spaces, so it relies on a neighbouring fragment such as m_MJ_IN to supply
 * them.
 */
public static final String m_MJ_LOGIN_COLUMN = "OWNER_LOGIN";
public static final String m_MJ_NAME_COLUMN = "NAME";
public static final String m_MJ_AND = " AND ";
public static final String m_MJ_OR = " OR ";
public static final String m_MJ_SELECT = "SELECT ";
/**
 * The trailing space lets m_MJ_WHERE or an ORDER BY fragment follow directly.
 */
public static final String m_MJ_FROM   = "FROM V8_CONTAINER " ;
public static final String m_MJ_IN     = " IN ";
public static final String m_MJ_OPEN_PAREN = "(";
public static final String m_MJ_CLOSE_PAREN = ")";
public static final String m_MJ_COMMA = ",";
/**
 * One placeholder; repeat it, separated by m_MJ_COMMA, once per value in an IN list.
 */
public static final String m_MJ_QUESTION = "?";
public static final String m_MJ_WHERE = "WHERE ";
/**
 * Sorting on UPPER(NAME) ignores letter case. The trailing space lets m_MJ_ORDER_BY_DESC or
 * m_MJ_ORDER_BY_ASC follow.
 */
public static final String m_MJ_ORDER_BY_NAME = "ORDER BY UPPER(NAME) ";
/**
 * Sorts by owner login regardless of letter case, and is followed by a direction fragment like the
 * name sort.
 */
public static final String m_MJ_ORDER_BY_OWNER = "ORDER BY UPPER(OWNER_LOGIN) ";
public static final String m_MJ_ORDER_BY_DESC = " DESC ";
public static final String m_MJ_ORDER_BY_ASC = " ASC ";

// Combined Jobs
public static final String m_CJ_UNION = " UNION ";
/**
 * Begins each branch that is joined with m_CJ_UNION.
 */
public static final String m_CJ_SELECT                   = "SELECT ";
/**
 * Adds one more placeholder to the IN list opened by m_CJ_ST_WHERE_PREFIX, comma included.
 */
public static final String m_CJ_PARAMETER                = ", ?";


/**
 * Six task columns ending in ", ", so that one of the three event column lists follows directly
 * and each branch yields eleven columns.
 */
public static final String m_CJ_ST_COLUMNS = "ST.SCHEDTASK_UUID, ST.NAME, ST.OWNER_LOGIN, ST.HOLD, ST.LASTRUN, ST.STATUS, ";
/**
 * The empty string stands in the name slot to keep eleven columns, and the literal '1' marks rows
 * from V8_ABSTIMEEVENT.
 */
public static final String m_CJ_ATE_COLUMNS = "ATE.EVENT_UUID, ATE.HOLD, ATE.RUNDATE, '', '1' ";
/**
 * The last column, '2', marks rows from V8_EXTTRIGEVENT.
 */
public static final String m_CJ_ETE_COLUMNS = "ETE.EVENT_UUID, ETE.HOLD, ETE.NEXTRUNTIME, ETE.NAME, '2' ";
/**
 * The last column, '3', marks rows from V8_RECURTIMEEVENT.
 */
public static final String m_CJ_RTE_COLUMNS = "RTE.EVENT_UUID, RTE.HOLD, RTE.NEXTRUNTIME, RTE.NAME, '3' ";


public static final String m_CJ_ATE_FROM   = "FROM V8_SCHEDULEDTASK ST, V8_ABSTIMEEVENT ATE ";
public static final String m_CJ_ETE_FROM   = "FROM V8_SCHEDULEDTASK ST, V8_EXTTRIGEVENT ETE ";
public static final String m_CJ_RTE_FROM   = "FROM V8_SCHEDULEDTASK ST, V8_RECURTIMEEVENT RTE ";

/**
 * Opens the IN list with its first placeholder. For three task UUIDs, this fragment,
 * m_CJ_PARAMETER twice and m_CJ_ST_WHERE_UUID_MATCH give "WHERE (ST.SCHEDTASK_UUID IN (?, ?, ?))
 * ".
 */
public static final String m_CJ_ST_WHERE_PREFIX = "WHERE (ST.SCHEDTASK_UUID IN (?";
/**
 * Closes both the IN list and the parenthesis opened before ST.SCHEDTASK_UUID.
 */
public static final String m_CJ_ST_WHERE_UUID_MATCH = ")) ";


/**
 * Each of these join fragments follows the closed IN list and starts with " AND", so the order is
 * prefix, parameters, close, join. Each UNION branch repeats its own IN list, which must be bound
 * again for that branch.
 */
public static final String m_CJ_ATE_WHERE = " AND (ST.ABS_EVENT_UUID = ATE.EVENT_UUID) ";
public static final String m_CJ_ETE_WHERE = " AND (ST.WF_EVENT_UUID = ETE.EVENT_UUID) ";
public static final String m_CJ_RTE_WHERE = " AND (ST.EVENT_UUID = RTE.EVENT_UUID) ";

// Combined Jobs Interleaved

public static final String m_CJI_AND = " AND ";
public static final String m_CJI_OR = " OR ";
public static final String m_CJI_COMMA = ",";
public static final String m_CJI_PARAMETER = "?";
public static final String m_CJI_UNION = " UNION ";
/**
 * Two columns per branch, so every UNION branch built from these fragments must select the same
 * pair.
 */
public static final String m_CJI_SELECT = "SELECT JD.CONTAINERUUID, ST.SCHEDTASK_UUID ";
/**
 * Ends with a space; the event table fragments below start with a comma and so append to it
 * directly.
 */
public static final String m_CJI_FROM_BASIC = "FROM V8_JOBDEFINITION JD, V8_SCHEDULEDTASK ST, V8_TASK T ";
public static final String m_CJI_FROM_RTE   = ", V8_RECURTIMEEVENT RTE ";
public static final String m_CJI_FROM_ETE   = ", V8_EXTTRIGEVENT ETE ";
public static final String m_CJI_FROM_ATE   = ", V8_ABSTIMEEVENT ATE ";
public static final String m_CJI_WHERE      = "WHERE ";
/**
 * The same joins as m_CJI_WHERE_UUID_MATCH without a container filter, meant to follow
 * m_CJI_WHERE.
 */
public static final String m_CJI_WHERE_UUID_MATCH_SHORT = "(JD.TASKUUID = T.TASKUUID) AND" +
							  "(T.TASKUUID = ST.TASKUUID) ";
/**
 * Opens a container IN list that m_CJI_COMMA plus m_CJI_PARAMETER extend and
 * m_CJI_WHERE_UUID_MATCH closes.
 */
public static final String m_CJI_WHERE_PREFIX = "WHERE (JD.CONTAINERUUID IN (?";
/**
 * The leading "))" closes the IN list and its outer parenthesis before the joins are added.
 */
public static final String m_CJI_WHERE_UUID_MATCH = ")) AND (JD.TASKUUID = T.TASKUUID) AND" +
						      "(T.TASKUUID = ST.TASKUUID) ";
/**
 * These operator fragments carry their own spaces, so column names and values can be placed on
 * either side without extra padding.
 */
public static final String m_CJI_ISNULL       = " IS NULL ";
public static final String m_CJI_OPEN_PAREN   = "(";
public static final String m_CJI_CLOSE_PAREN  = ")";
public static final String m_CJI_LESS_EQUAL   = " <= ";
public static final String m_CJI_GREATER_EQUAL= " >= ";

/**
 * These match the table aliases used in m_CJI_FROM_BASIC and the event FROM fragments; joined with
 * "." and a column fragment such as m_CJI_COLUMN_HOLD they give a name like RTE.HOLD.
 */
public static final String m_CJI_ST_SHORTCUT     = "ST";
public static final String m_CJI_ATE_SHORTCUT    = "ATE";
public static final String m_CJI_RTE_SHORTCUT    = "RTE";
public static final String m_CJI_ETE_SHORTCUT    = "ETE";

public static final String m_CJI_ST_NAME           = "ST.NAME";
public static final String m_CJI_ST_OWNER_LOGIN    = "ST.OWNER_LOGIN";
public static final String m_CJI_ST_LAST_STATUS    = "ST.STATUS";
public static final String m_CJI_ST_LAST_RUN_TIME  = "ST.LASTRUN";
public static final String m_CJI_ST_HOLD           = "ST.HOLD";
public static final String m_CJI_ATE_RUNDATE       = "ATE.RUNDATE";
/**
 * Ends with "= " and no value, so a placeholder or value must be appended after it.
 */
public static final String m_CJI_ST_OWNER_UUID_MATCH = "ST.OWNER = ";


/**
 * Sorts task names regardless of letter case; a direction fragment may follow.
 */
public static final String m_CJI_ORDER_BY_ST_NAME = " ORDER BY UPPER(ST.NAME) ";
public static final String m_CJI_ORDER_BY_ST_OWNER = " ORDER BY UPPER(ST.OWNER_LOGIN) ";
/**
 * Has no trailing space, but the direction fragments begin with one, so " ORDER BY ST.LASTRUN DESC
 * " still comes out well formed.
 */
public static final String m_CJI_ORDER_BY_ST_LAST_RUN_TIME = " ORDER BY ST.LASTRUN";

/**
 * Bare column names, with no alias, for use after an alias and ".", or in a list where the table
 * is already implied.
 */
public static final String m_CJI_COLUMN_NAME       = "NAME";
public static final String m_CJI_COLUMN_HOLD       = "HOLD";
public static final String m_CJI_COLUMN_NEXTRUNTIME = "NEXTRUNTIME";
public static final String m_CJI_NULL              = "NULL";
/**
 * A generic ORDER BY for columns built from the alias and column fragments, as opposed to the
 * fixed sorts above.
 */
public static final String m_CJI_ORDER_BY          = " ORDER BY ";
/**
 * The same event joins as the m_CJ_ set, repeated for the interleaved queries; each starts with "
 * AND" and so follows the WHERE joins.
 */
public static final String m_CJI_ATE_WHERE = " AND (ST.ABS_EVENT_UUID = ATE.EVENT_UUID) ";
public static final String m_CJI_ETE_WHERE = " AND (ST.WF_EVENT_UUID = ETE.EVENT_UUID) ";
public static final String m_CJI_RTE_WHERE = " AND (ST.EVENT_UUID = RTE.EVENT_UUID) ";
public static final String m_CJI_ORDER_ASC = " ASC ";
public static final String m_CJI_ORDER_DESC = " DESC ";

/**
 * Binds the form container, then a program container to leave out; a count of 0 means no other
 * program's layout uses the form.
 */
public static String m_FETCH_INUSE_FORMS = "SELECT count(PRO_CONTAINER_UUID) FROM V8_HTML_LAYOUT WHERE CONTAINER_UUID=? AND PRO_CONTAINER_UUID !=? ";

/**
 * Flags, by job container UUID, every scheduled task whose task belongs to that job, through
 * V8_JOBDEFINITION joined to V8_TASK.
 */
public static String m_UPDATE_AUTO_DELETE_SCHED_BY_JOBID =
			" UPDATE V8_SCHEDULEDTASK SET AUTO_DELETE=1 WHERE TASKUUID IN (SELECT A.TASKUUID FROM V8_JOBDEFINITION A, V8_TASK B WHERE A.TASKUUID=B.TASKUUID AND  A.CONTAINERUUID =?)";
/**
 * Flags every task defined for the given job container; paired with the statement above, it marks
 * a job's tasks and schedules for deletion together.
 */
public static String m_UPDATE_AUTO_DELETE_TASK_BY_JOBID =
			" UPDATE V8_TASK SET AUTO_DELETE=1 WHERE TASKUUID IN (SELECT TASKUUID FROM V8_JOBDEFINITION WHERE CONTAINERUUID =?)";


/**
 * Flags the schedule log rows of every scheduled task of the job, matching EVENTUUID against
 * SCHEDTASK_UUID.
 */
public static String m_UPDATE_AUTO_DELETE_SCHEDULELOG_BY_JOBID =
			" UPDATE V8_SCHEDULELOG SET DELETEFLAG=1 WHERE EVENTUUID IN (SELECT A.SCHEDTASK_UUID FROM V8_SCHEDULEDTASK A, V8_JOBDEFINITION B "
					+ "WHERE A.TASKUUID=B.TASKUUID AND B.CONTAINERUUID =?)";
/**
 * Unlike the job-wide statements above, this is keyed directly on one event UUID.
 */
public static String m_UPDATE_AUTO_DELETE_ASYNCJOBLOG_BY_JOBID =
			" UPDATE V8_ASYNCJOBLOG SET DELETEFLAG=1 WHERE EVENTUUID=? ";

/**
 * The new login is bound first and the container UUID second.
 */
public static final String m_UPDATE_OWNER_LOGIN = "UPDATE V8_CONTAINER SET OWNER_LOGIN = ? WHERE CONTAINER_UUID = ?";
/**
 * Returns the cycle UUIDs of one job definition in SEQUENCE_NUMBER order.
 */
public static final String m_FETCH_JOB_DEF_CYCLE_UUIDS = "SELECT CYCLE_UUID FROM V8_JOBDEF_CYCLES WHERE JOBDEF_UUID = ? ORDER BY SEQUENCE_NUMBER";

/**
 * Thumbnails: a container's thumbnail is its user attribute SSR_THUMBNAIL_IMAGE, whose value is
 * the image's file name and whose bytes V8_THUMBNAIL keeps. The metatype of a thumbnail is found
 * by the file extension, and back.
 */
public static final String m_GET_METATYPE_NAME_BY_EXT = "SELECT M.NAME FROM V8_METATYPE M, V8_METATYPE_EXT E WHERE M.META_TYPE_UUID = E.META_TYPE_UUID AND E.FILE_EXT = ?";
/**
 * Sorted by SEQUENCE_NUMBER, so the first row is the metatype's lowest-numbered extension.
 */
public static final String m_GET_METATYPE_EXT_BY_NAME = "SELECT E.FILE_EXT FROM V8_METATYPE M, V8_METATYPE_EXT E WHERE M.META_TYPE_UUID = E.META_TYPE_UUID AND M.NAME = ? ORDER BY E.SEQUENCE_NUMBER";
/**
 * Returns each metatype UUID once, however many of its containers have thumbnails.
 */
public static final String m_GET_METATYPES_WITH_THUMBS = "SELECT DISTINCT C.META_TYPE_UUID FROM V8_CONTAINER C, V8_THUMBNAIL T WHERE C.CONTAINER_UUID = T.CONTAINER_UUID";
/**
 * Three placeholders: container UUID, name, and the image DATA.
 */
public static final String m_INSERT_THUMBNAIL = "INSERT INTO V8_THUMBNAIL (CONTAINER_UUID, NAME, DATA) VALUES (?, ?, ?)";
/**
 * Can return several rows, since nothing here limits a container to one thumbnail.
 */
public static final String m_FETCH_THUMBNAILS = "SELECT NAME, DATA FROM V8_THUMBNAIL WHERE CONTAINER_UUID = ?";
/**
 * Removes every thumbnail of the container at once.
 */
public static final String m_DELETE_THUMBNAILS = "DELETE FROM V8_THUMBNAIL WHERE CONTAINER_UUID = ?";

/**
 * Output collection members, their columns in the order of OutputCollectionMemberInfoStorage's
 * m_CONTAINER_UUID .. m_NAME; the fetch by name reads the first eleven.
 */
public static final String m_OUTPUT_COLLECTION_MEMBER_COLUMNS = "SELECT CONTAINER_UUID, COLLECTION_UUID, FILE_NAME, META_TYPE_UUID, IS_PRIMARY, "
	+ "FILE_SYSTEM_URL, FILE_SIZE, HAS_ATTRIBUTES, IS_ZIPPED, MARK_DELETED, SECURE_MODE, NAME FROM V8_OUTPUT_MEMBER ";
/**
 * The column base ends in a space after V8_OUTPUT_MEMBER, so the WHERE clause appends directly.
 */
public static final String m_FETCH_OUTPUT_COLLECTION_MEMBER = m_OUTPUT_COLLECTION_MEMBER_COLUMNS + "WHERE CONTAINER_UUID = ?";
/**
 * Filters on NAME alone, not on a collection, so members with the same name in different
 * collections all come back.
 */
public static final String m_FETCH_OUTPUT_COLLECTION_MEMBER_BY_NAME_ONLY = m_OUTPUT_COLLECTION_MEMBER_COLUMNS + "WHERE NAME = ?";
/**
 * Four placeholders: container UUID, sequence number, attribute name, value.
 */
public static final String m_INSERT_OM_ATTRIBUTES = "INSERT INTO V8_OM_ATTRIBUTES (CONTAINER_UUID, SEQUENCE_NUMBER, NAME, VALUE) VALUES (?, ?, ?, ?)";


/**
 * The joins of the scheduled jobs' selects (ScheduledJobStorage), each without WHERE (the filter
 * puts it in front), and the absolute and externally triggered jobs' selects, whose columns follow
 * SQLResources' m_SCHED_JOBS_LIST_RECURTIMEEVENT (RUNDATE is the absolute jobs' next run).
 */
public static final String m_SCHED_JOBS_LIST_RECURTIMEEVENT_WHERE_CLAUSE =
			"ST.TASKUUID = J.TASKUUID AND J.CONTAINERUUID = C.CONTAINER_UUID AND ST.EVENT_UUID = E.EVENT_UUID";
/**
 * Eleven columns: the container's UUID, name and class, with the task's owner placed third. The
 * last column is the event's RUNDATE.
 */
public static final String m_SCHED_JOBS_LIST_ABSTIMEEVENT =
			"SELECT C.CONTAINER_UUID, C.NAME, ST.OWNER, C.CLASSNAME, ST.NAME, ST.SCHEDTASK_UUID, "
					+ "ST.TASKUUID, E.EVENT_UUID, ST.DESCRIPTION, ST.HOLD, E.RUNDATE "
					+ "FROM V8_SCHEDULEDTASK ST, V8_JOBDEFINITION J, V8_CONTAINER C, V8_ABSTIMEEVENT E";
/**
 * Joins through ABS_EVENT_UUID, where the recurring join uses EVENT_UUID.
 */
public static final String m_SCHED_JOBS_LIST_ABSTIMEEVENT_WHERE_CLAUSE =
			"ST.TASKUUID = J.TASKUUID AND J.CONTAINERUUID = C.CONTAINER_UUID AND ST.ABS_EVENT_UUID = E.EVENT_UUID";
/**
 * Has the same eleven-column layout as the absolute select, ending with NEXTRUNTIME from
 * V8_EXTTRIGEVENT.
 */
public static final String m_SCHED_JOBS_LIST_EXTTRIGEVENT =
			"SELECT C.CONTAINER_UUID, C.NAME, ST.OWNER, C.CLASSNAME, ST.NAME, ST.SCHEDTASK_UUID, "
					+ "ST.TASKUUID, E.EVENT_UUID, ST.DESCRIPTION, ST.HOLD, E.NEXTRUNTIME "
					+ "FROM V8_SCHEDULEDTASK ST, V8_JOBDEFINITION J, V8_CONTAINER C, V8_EXTTRIGEVENT E";
/**
 * Joins through WF_EVENT_UUID, the task column that points at externally triggered events.
 */
public static final String m_SCHED_JOBS_LIST_EXTTRIGEVENT_WHERE_CLAUSE =
			"ST.TASKUUID = J.TASKUUID AND J.CONTAINERUUID = C.CONTAINER_UUID AND ST.WF_EVENT_UUID = E.EVENT_UUID";
/**
 * The join of the jobs with parameters (JobParametersStorage): each task's job definitions and
 * their input values.
 */
public static final String m_JOBS_WITH_PARAMS_LIST_WHERE_CLAUSE =
			"T.TASKUUID = J.TASKUUID AND V.TASKUUID = J.TASKUUID AND V.JOBDEF_UUID = J.JOBDEF_UUID";

}
