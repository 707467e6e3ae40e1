/*
 * Caches database and driver facts per connection URL. The facts come from the JDBC metadata of
 * the first connection seen for that URL, and every later connection with the same URL shares
 * them. getInfo looks up or creates the entry under a lock on the static map, so concurrent
 * callers for one URL share a single initialisation. The database type and its IN-clause limit
 * come from markers in the URL. Metadata failures never propagate: each group of lookups is
 * guarded on its own, and anything not read keeps its constructor default.
 */
package com.garsaza.transformer;

import java.sql.DatabaseMetaData;
import java.util.HashMap;

public class DBConnectionInfo
{

    public static int UNKNOWN = 0;
    public static int SYBASE = 1;
    public static int SQLSERVER = 2;
    public static int ORACLE = 3;
    public static int DB2 = 4;

    /**
     * Keyed by URL string; no shown code removes entries, so the first facts gathered for a URL
     * stay in use.
     */
    private static HashMap map = new HashMap(16);
    protected int m_dbtype;
    protected String m_url;
    protected String m_driverName;
    protected String m_driverVersion;
    protected int m_driverMajorVersion;
    protected int m_driverMinorVersion;
    protected String m_databaseProductName;
    protected String m_databaseProductVersion;

    protected int m_maxStatementLength;
    protected int m_maxInClauseStatements;
    protected int m_maxConnectionsSupported;
    protected boolean m_sOCAC;
    protected boolean m_sOCAR;
    protected boolean m_sOSAC;
    protected boolean m_sOSAR;
    protected boolean m_supportsBatchUpdates;
    protected boolean m_readOnly;
    protected boolean m_accessCtrlCallable;

    /**
     * Defaults used whenever metadata cannot be read: statement length 1024, 64 entries per IN
     * clause, and every capability flag false.
     */
    protected DBConnectionInfo(String a_url)
    {
        m_dbtype = UNKNOWN;
        m_url = null;
        m_driverName = null;
        m_driverVersion = null;
        m_driverMajorVersion = 0;
        m_driverMinorVersion = 0;
        m_databaseProductName = null;
        m_databaseProductVersion = null;
        m_maxStatementLength = 1024;
        m_maxInClauseStatements = 64;
        m_maxConnectionsSupported = 0;
        m_sOCAC = false;
        m_sOCAR = false;
        m_sOSAC = false;
        m_sOSAR = false;
        m_supportsBatchUpdates = false;
        m_readOnly = false;
        m_accessCtrlCallable = false;
        m_url = a_url;
    }

    public static DBConnectionInfo getInfo(DBConnection connection)
    {
        Object obj = null;
        String s = connection.getURL();
        synchronized(map)
        {
            DBConnectionInfo dbconnectioninfo = (DBConnectionInfo)map.get(s);
            if(dbconnectioninfo == null)
            {
                // The entry is stored only after init completes, so threads waiting on the lock
                // never see a half-filled record.
                dbconnectioninfo = new DBConnectionInfo(s);
                dbconnectioninfo.init(connection);
                map.put(s, dbconnectioninfo);
            }
            return dbconnectioninfo;
        }
    }

    public boolean isSybase()
    {
        return m_dbtype == SYBASE;
    }

    public boolean isSqlServer()
    {
        return m_dbtype == SQLSERVER;
    }

    public boolean isOracle()
    {
        return m_dbtype == ORACLE;
    }

    public boolean isDB2()
    {
        return m_dbtype == DB2;
    }

    public String getURL()
    {
        return m_url;
    }

    public String getDatabaseProductName()
    {
        return m_databaseProductName;
    }

    public String getDatabaseProductVersion()
    {
        return m_databaseProductVersion;
    }

    public int getDBType()
    {
        return m_dbtype;
    }

    public boolean getAccessCtrlCallable()
    {
        return m_accessCtrlCallable;
    }

    public int getMaxInClauseStatements()
    {
        return m_maxInClauseStatements;
    }

    public boolean supportsBatchUpdates()
    {
        return m_supportsBatchUpdates;
    }

    protected void initDBType()
    {
        // Markers are tested in a fixed order, SQL Server first, so a URL holding several markers
        // takes the first match; for example ":oracle:" raises the IN-clause limit from 64 to 250,
        // and only SQL Server sets m_accessCtrlCallable.
        if(m_url.indexOf(":mssqlserver4:") > 0 || m_url.indexOf(":sqlserver:") > 0)
        {
            m_dbtype = SQLSERVER;
            m_accessCtrlCallable = true;
        } else
        if(m_url.indexOf(":sybase:") > 0)
            m_dbtype = SYBASE;
        else
        if(m_url.indexOf(":oracle:") > 0)
        {
            m_dbtype = ORACLE;
            m_maxInClauseStatements = 250;
        } else
        if(m_url.indexOf(":db2:") > 0)
            m_dbtype = DB2;
        else
            m_dbtype = UNKNOWN;
    }

    public void init(DBConnection connection)
    {
        DatabaseMetaData databasemetadata = null;
        // Each metadata group has its own catch, so a driver that fails on getMaxStatementLength
        // still records the cursor and batch capabilities; within a group, values read before the
        // failure are kept.
        try
        {
            databasemetadata = connection.getConnection().getMetaData();
        }
        catch(Exception exception)
        {
            databasemetadata = null;
        }
        if(databasemetadata != null)
        {
            try
            {
                m_driverName = databasemetadata.getDriverName();
                m_driverVersion = databasemetadata.getDriverVersion();
                m_driverMajorVersion = databasemetadata.getDriverMajorVersion();
                m_driverMinorVersion = databasemetadata.getDriverMinorVersion();
                m_databaseProductName = databasemetadata.getDatabaseProductName();
                m_databaseProductVersion = databasemetadata.getDatabaseProductVersion();
                m_maxStatementLength = databasemetadata.getMaxStatementLength();
            }
            catch(Throwable throwable) { }
            try
            {
                m_sOCAC = databasemetadata.supportsOpenCursorsAcrossCommit();
                m_sOCAR = databasemetadata.supportsOpenCursorsAcrossRollback();
                m_sOSAC = databasemetadata.supportsOpenStatementsAcrossCommit();
                m_sOSAR = databasemetadata.supportsOpenStatementsAcrossRollback();
                m_supportsBatchUpdates = databasemetadata.supportsBatchUpdates();
            }
            catch(Throwable throwable1) { }
            try
            {
                m_readOnly = databasemetadata.isReadOnly();
            }
            catch(Throwable throwable2) { }
        }
        // Runs even when metadata could not be read, so the type is always derived from the URL.
        initDBType();
    }
}
