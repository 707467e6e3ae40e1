/*
 * Holds one SQR subservice, which pairs an SQR engine with a data source, and keeps it in a
 * process-wide cache and in the database tables. The cache is a static map keyed by identifier
 * that is filled in one pass from a joined query, via convertResultSet, on the first getFromCache
 * or list call. Callers get clones, never the cached instances. store inserts or updates the rows
 * and puts the instance itself into the cache. delete removes the rows and drops the cache entry.
 * All cache access goes through static synchronized methods, so they share the class lock.
 */
package com.garsaza.transformer;

import com.garsaza.des.DES;
import com.garsaza.transformer.storage.SQLStatements;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class SQRSubService extends SubService
{
    private SQREngine   m_sqr_engine;
    private DataSource  m_data_source;
    /**
     * Identifier to SQRSubService map; null means not loaded, and the next getFromCache or list
     * reloads it from the database.
     */
    private static HashMap cache = null;
    
    // empty instance, filled in by initCache or unmarshal
    SQRSubService() { }
    
    /**
     * Stores the data source and engine references as given; no copy is made.
     */
    SQRSubService(Identifier    i_id,
                  String        i_name,
                  DataSource    i_ds,
                  SQREngine     i_sqr_engine)
    {
        super(i_id,i_name);
        m_data_source = i_ds;
        m_sqr_engine = i_sqr_engine;
    }

    public DataSource   getDataSource()
    {
        return m_data_source;
    }

    public void          setDataSource(DataSource i_data_source)
    {
        m_data_source = i_data_source;
    }
    
    public SQREngine    getSQREngine()
    {
        return m_sqr_engine;
    }

    public void          setSQREngine(SQREngine i_engine)
    {
        m_sqr_engine = i_engine;
    }
    
    /**
     * Writes the engine first and then the data source, after the superclass fields; unmarshal
     * must read them back in exactly this order.
     */
    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
	trcp.sendTransferableWithoutHeader(m_sqr_engine);
        trcp.sendTransferableWithoutHeader(m_data_source);
    }
    
    public void unmarshal(TRCP trcp,
                          File temp_files_repository)
	  throws Exception
    {
        super.unmarshal(trcp,temp_files_repository);
	m_sqr_engine = (SQREngine) trcp.receiveTransferableWithoutHeader(temp_files_repository);
        m_data_source = (DataSource) trcp.receiveTransferableWithoutHeader(temp_files_repository);
    }
    
    /**
     * Copies name, data source and engine from the cached entry for req_id, through a clone, so
     * this instance shares those objects with the cache; an unknown req_id throws
     * BadParameterException before any field changes.
     */
    public void populate(CommonServices         cs,
                         DBConnection           conn,
                         Identifier             req_id)
        throws TransformerException
    {
        SQRSubService sqr = SQRSubService.getFromCache(cs,req_id);
        
        setIdentifier(req_id);
        setName(sqr.getName());
        
        setDataSource(sqr.getDataSource());
        setSQREngine(sqr.getSQREngine());
    }
    
    /**
     * caller must hold open connection and pass in result set which
     * is read from the 
     *   SQRSUBSERVICES,SQRSUBSERVICEDATASOURCE,DATASOURCES,DATABASESERVERS,
     *   HOSTS,PLATFORMS,DATABASES,SQRVERSIONS tables
     *
     *     1=uuid
     *     2=UUIDSQREngine
     *     3=SQRSubServiceName
     *     4=UUIDDataSource
     *     5=DataSourceName
     *     6=ConnectionInfo
     *     7=UUIDDServer
     *     8=UUIDHost
     *     9=ServerName
     *     10=PortNumber
     *     11=install_path
     *     12=encrypted_password
     *     13=uuid
     *     14=install_path
     *     15=class_name
     *     16=DDMS_DBName
     *     17=DDMS_Name
     *     18=UUIDPlatform
     *     19=IPaddress
     *     20=HostIPName
     *     21=PlatformShortName
     *     22=PlatformStartName
     *     23=PlatformSecondName
     *
     * if req_id is given it is used instead of column 1
     */
    private static void convertResultSet(CommonServices cs,
                                         ResultSet      rs,
                                         DBConnection   conn,
                                         Identifier     req_id,
                                         SQRSubService  sqr)
        throws TransformerException
    {
        try
        {
            Identifier id;
            
            // initCache passes null, so the identifier comes from column 1; a caller that already
            // knows the identifier passes it to override that column.
            if (req_id == null)
                id = Identifier.createIdentifier(rs.getString(1));
            else
                id = req_id;
            
            sqr.setName(rs.getString(3));
            sqr.setIdentifier(id);

            // The DDMS database object built here is shared by both the engine and the database
            // server built below.
            Database ddms = new Database(Identifier.createIdentifier(rs.getString(13)),
                                         rs.getString(16),
                                         rs.getString(17));
            
            // The SQR version is created by reflection from the class name in column 15. That
            // class needs an accessible no-argument constructor, and a missing class or failed
            // construction is turned into a TransformerException.
            SQRVersion sqr_version = (SQRVersion)(Class.forName(rs.getString(15)).newInstance());
            
            sqr.setSQREngine(new SQREngine(Identifier.createIdentifier(rs.getString(2)),
                                            ddms,
                                            sqr_version,
                                            rs.getString(14)));
            
            Platform platform = new Platform(Identifier.createIdentifier(rs.getString(18)),
                                             rs.getString(21),
                                             rs.getString(22),
                                             rs.getString(23));
            
            // The host address is resolved from column 20, the host IP name, and not from column
            // 19. A name that cannot be resolved aborts the whole conversion with
            // m_INVALID_HOST_IP.
            Host host = new Host(Identifier.createIdentifier(rs.getString(8)),
                                  rs.getString(20),
                                  rs.getString(19),
                                  InetAddress.getByName(rs.getString(20)),
                                  platform);
            
            // A null stored password stays null; otherwise it is DES-decrypted with a key fetched
            // for the database server identifier in column 7.
            String epw = rs.getString(12);
            String decrypted_password = ((epw == null) ? null : (DES.decrypt(epw,
                                                                             TThread.getEncryptionPW(rs.getString(7)))));
            
            DatabaseServer dbs = new DatabaseServer(Identifier.createIdentifier(rs.getString(7)),
                                                     rs.getString(9),
                                                     rs.getInt(10),
                                                     host,
                                                     ddms,
                                                     rs.getString(11),
                                                     decrypted_password);
            
            DataSource ds = new DataSource(Identifier.createIdentifier(rs.getString(4)),
                                           rs.getString(5),
                                           dbs,
                                           rs.getString(6));
            
            sqr.setDataSource(ds);
        }
        catch (SQLException e)
        {
            // SQL errors are passed to the shared handler; the sqr object may already have its
            // name and identifier set when this happens.
            Persistent.handleSQLError(cs,conn,e,"convertResultSet");
        }
        catch (ClassNotFoundException e)
        {
            throw new
                TransformerException("ErrorMessages",ErrorMessages.m_SQR_ENGINE_CLASS_NOT_FOUND);
        }
        catch (InstantiationException e)
        {
            throw new
                TransformerException("ErrorMessages",ErrorMessages.m_SQR_ENGINE_INSTANTIATE_ERROR);
        }
        catch (IllegalAccessException e)
        {
            throw new
                TransformerException("ErrorMessages",ErrorMessages.m_SQR_ENGINE_INSTANTIATE_ERROR);
        }
        catch (UnknownHostException e)
        {
            throw new
                TransformerException("ErrorMessages",ErrorMessages.m_INVALID_HOST_IP);
        }
    }
        
    /**
     * Drops the cached SQR subservices; the next use reads them again.
     */
    static synchronized void invalidateCache(CommonServices cs)
    {
        cache = null;
    }

    /**
     * Does nothing when the cache is already loaded. Otherwise it reads every SQR subservice row
     * and installs the result, so the database is queried once per invalidation.
     */
    public static synchronized void initCache(CommonServices cs)
        throws TransformerException
    {
        if (cache == null)
        {
            // Rows go into a temporary map first, so a failure part way leaves cache null and
            // never half filled.
            HashMap tmp_cache = new HashMap();
            DBConnection conn = null;
            DBPreparedStatement stmt = null;
            ResultSet rs = null;
            
            try
            {
                conn = Persistent.getDBConnection(cs);
                stmt = conn.createPreparedStatement(SQLStatements.m_FETCH_SQR_SUBSERVICE);

                rs = stmt.execute();
                SQRSubService sqr_sub_service;
                
                // A null result set still installs an empty map, so later calls do not query
                // again.
                if (rs != null)
                {
                    while (rs.next())
                    {
                        sqr_sub_service = new SQRSubService();
                        SQRSubService.convertResultSet(cs,rs,conn,null,sqr_sub_service);
                        tmp_cache.put(sqr_sub_service.getIdentifier(),sqr_sub_service);
                    }
                }

                cache = tmp_cache;
            }
            catch (SQLException e)
            {
                // Keeps cache unloaded so the next call retries the full read.
                cache = null;
                Persistent.handleSQLError(cs,conn,e,"initCache");
            }
            finally
            {
                // Runs on success and on failure, so the pooled connection is always handed back.
                DBPreparedStatement.close(rs);
                Persistent.returnConnection(conn);
            }
        }
    }

    /**
     * Adds nothing when the cache is not loaded; the entry will come from the database on the next
     * initCache instead.
     */
    private synchronized static void cache(SQRSubService sqr_sub_service)
    {
        if (cache == null) return;
        cache.put(sqr_sub_service.getIdentifier(),sqr_sub_service);
    }
    
    /**
     * Loads the cache if needed and returns a clone of the entry. An unknown uuid throws
     * BadParameterException naming the class, method and uuid.
     */
    public synchronized static SQRSubService
        getFromCache(CommonServices cs,
                     Identifier uuid)
	    throws TransformerException
    {
        initCache(cs);
        SQRSubService sqr = (SQRSubService) cache.get(uuid);
        if (sqr == null)
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_NO_SUCH_OBJECT,
                                            new Object[] {"SQRSubService", "getFromCache", uuid});
        // The clone is a new SQRSubService that shares the cached DataSource and SQREngine
        // objects.
        return (SQRSubService) sqr.clone();
    }
    
    /**
     * Returns clones of every cached subservice in the map's iteration order; an empty table gives
     * an empty vector.
     */
    public synchronized static ResultVector list(CommonServices cs)
        throws TransformerException
    {
        initCache(cs);
        ResultVector v = new ResultVector();
        
        Collection values = cache.values();
        Iterator i = values.iterator();
        
        while (i.hasNext())
        {
            v.addElement((Transferable)((SQRSubService)i.next()).clone());
        }
        
        return v;
    }

    private synchronized static void removeFromCache(Identifier identifier)
    {
        if (cache == null) return;
        cache.remove (identifier);
    }
    
    /**
     * Builds a new instance from the four fields; the engine and data source are passed as the
     * same references.
     */
    public Object clone()
    {
        return new SQRSubService(getIdentifier(),
                                 getName(),
                                 getDataSource(),
                                 getSQREngine());
    }
    
    /**
     * Uses a pooled connection with its own commit.
     */
    void store(CommonServices cs)
        throws TransformerException
    {
        store(cs, null);
    }

    /**
     * With a connection given, the rows are written on it in the caller's transaction; with null
     * a pooled connection is used and returned.
     */
    void store(CommonServices cs, DBConnection conn)
        throws TransformerException
    {
        // A null connection means this method owns the connection and the transaction; otherwise
        // the caller commits or rolls back.
        boolean pooled = (conn == null);
        
        // Validation runs before any connection is taken. The name must be present and at most 64
        // characters, so a 65-character name throws m_GENERIC_TOO_LONG.
        if (getName() == null)
                throw new BadParameterException("ErrorMessages",
                                            ErrorMessages.m_INVALID_NULL_PARAMETER);
        if (getName().length() > 64)
            throw new BadParameterException("ErrorMessages",
                                            ErrorMessages.m_GENERIC_TOO_LONG,
                                            new Object[] {"SQRSubService","name.","64"});
                
        if (m_sqr_engine == null)
            throw new BadParameterException("ErrorMessages",
                                            ErrorMessages.m_INVALID_NULL_PARAMETER);
        
        if (m_data_source == null)
            throw new BadParameterException("ErrorMessages",
                                            ErrorMessages.m_INVALID_NULL_PARAMETER);

	try
	{
            if (pooled)
                conn = Persistent.getDBConnection(cs);
            
	    // A null identifier marks a new object: a fresh identifier is set before the insert so the
	    // rows and the cache key use it; otherwise the existing rows are updated.
	    if (Identifier.isNullUuid(getIdentifier()))
	    {
		setIdentifier(cs.generateIdentifier());

		// Auto-commit is only switched when this method owns the connection, so both statements of
		// insertObject or updateObject commit together.
		if (pooled) conn.setAutoCommit(false);
                insertObject(cs,conn);
		if (pooled) conn.commit();
		if (pooled) conn.setAutoCommit(true);
	    }
	    else
	    {
		if (pooled) conn.setAutoCommit(false);
                updateObject(cs,conn);
		if (pooled) conn.commit();
		if (pooled) conn.setAutoCommit(true);
	    }
	}
	catch (SQLException e)
	{
	    // The DatabaseException text is taken from the SQLException chain, or from the rollback's
	    // chain when the rollback itself fails.
	    String msg = null;
            
	    SQLException next = e;
            
	    while (next != null)
	    {
		msg = new StringBuffer().append(next.getMessage()).append("\n").toString();
		next = next.getNextException();
	    }

	    try
	    {
		// Only the owned connection is rolled back; a caller-supplied one is left for the caller
		// to handle.
		if (pooled) conn.rollback();
	    }
	    catch (SQLException rollback_exp)
	    {
		next = rollback_exp;
                
		while (next != null)
		{
		    msg = null;
		    msg = new StringBuffer().append(next.getMessage()).append("\n").toString();
		    next = next.getNextException();
		}
	    }

	    throw new DatabaseException(msg);
	}
        finally
        {
            // Returns the owned connection whether the store succeeded or threw.
            if (pooled)
                Persistent.returnConnection(conn);
        }
    }

    /**
     * Refuses a name already used by a subservice. If none matches, it writes the subservice row
     * and then its data source link row, and caches this instance. A duplicate name writes nothing
     * and throws AlreadyDefinedException.
     */
    private void insertObject(CommonServices cs, DBConnection conn)
        throws TransformerException
    {
 	DBPreparedStatement stmt = null;
 	ResultSet rs = null;
	boolean alreadyexists = false;
            
	try
	{
	    // The name is checked, not the identifier, so two subservices can never share a name
	    // through this path.
	    stmt = conn.createPreparedStatement(SQLStatements.m_CHECK_SUB_SERVICE_NAME_EXISTS_IN_SUBSERVICE);

	    stmt.setStringParameter(1,getName());

	    rs = stmt.execute();

	    if (rs != null)
	    {
		// One row is enough to mark the name as taken.
		while (rs.next())
		{
		    alreadyexists = true;
		    break;
		}
	    }

	    DBPreparedStatement.close(rs);
	    stmt.close();
            
	    // Subservice row columns are name, identifier and engine identifier; the link row that
	    // follows uses the subservice and data source identifiers.
	    if (alreadyexists == false)
	    {
                stmt = conn.createPreparedStatement(SQLStatements.m_INSERT_SQR_SUBSERVICE);
                stmt.setStringParameter(1,getName());
		stmt.setIdentifierParameter(2,getIdentifier());

                stmt.setIdentifierParameter(3,m_sqr_engine.getIdentifier());
		    
		stmt.executeUpdate();
		stmt.close();
		    
                stmt = conn.createPreparedStatement(SQLStatements.m_INSERT_SQR_SUBSERVICE_DATASOURCE);
		stmt.setIdentifierParameter(1,getIdentifier());
		stmt.setIdentifierParameter(2,m_data_source.getIdentifier());
                    
		stmt.executeUpdate();
		stmt.close();

		// The cache holds this very instance, not a clone; later reads still clone it.
		cache(this);
	    }
	}
	catch (SQLException e)
	{
	    Persistent.handleSQLError(cs,conn,e,"insertObject");
	}
        finally
        {
            // Thrown from finally, after the check statement is closed, when the name was found.
            if (alreadyexists == true)
                throw new AlreadyDefinedException("ErrorMessages",
                                                  ErrorMessages.m_OBJECT_EXISTS,
                                                  new Object[] {"SQR SubService"});
        }
    }

    /**
     * Rewrites the name and engine on the subservice row and the data source on the link row, both
     * keyed by this identifier, then replaces the cache entry with this instance.
     */
    private void updateObject(CommonServices cs, DBConnection conn)
        throws TransformerException
    {
        DBPreparedStatement stmt = null;
            
        try
        {
	    stmt = conn.createPreparedStatement(SQLStatements.m_UPDATE_SQR_SUBSERVICE);

            stmt.setStringParameter(1,getName());
            stmt.setIdentifierParameter(2,m_sqr_engine.getIdentifier());
            stmt.setIdentifierParameter(3,getIdentifier());
            
            stmt.executeUpdate();
            stmt.close();
            
            stmt = conn.createPreparedStatement(SQLStatements.m_UPDATE_SQR_SUBSERVICE_DATASOURCE);
            stmt.setIdentifierParameter(1,getIdentifier());
            stmt.setIdentifierParameter(2,m_data_source.getIdentifier());
            stmt.executeUpdate();
            stmt.close();

            // Removing before adding has no effect when the cache is unloaded, because cache(this)
            // is then a no-op too.
            removeFromCache (getIdentifier());
	    cache (this);
	}
        catch (SQLException e)
        {
            Persistent.handleSQLError(cs,conn,e,"updateObject");
        }
    }
    
    /**
     * Uses a pooled connection and commits per statement according to that connection's settings.
     */
    public void delete(CommonServices cs)
        throws TransformerException
    {
        delete(cs, null);
    }

    /**
     * With a connection given, the rows are deleted on it in the caller's transaction; with null
     * a pooled connection is used and returned.
     */
    void delete(CommonServices cs, DBConnection conn)
        throws TransformerException
    {
        // As in store, a null connection means one is borrowed here and returned in finally.
        boolean pooled = (conn == null);
        DBPreparedStatement stmt = null;
        ResultSet rs = null;
        boolean is_alreadyinuse = false;
        
        try
	{
            if (pooled)
                conn = Persistent.getDBConnection(cs);
	    
	    // Any SQR program that still references this identifier blocks the delete.
	    stmt = conn.createPreparedStatement(SQLStatements.m_CHECK_SQR_SUBSERVICE_UUID_EXISTS_IN_SQRPROGRAM);

	    stmt.setIdentifierParameter(1,getIdentifier());

	    rs = stmt.execute();

	    if (rs != null)
	    {
		while (rs.next())
		{
		    is_alreadyinuse = true;
		    break;
		}
	    }

	    DBPreparedStatement.close(rs);
	    stmt.close();

            if (!is_alreadyinuse)
            {
                // The link row is deleted before the subservice row, the reverse of the insert
                // order.
                stmt = conn.createPreparedStatement(SQLStatements.m_DELETE_SQR_SUBSERVICE_DATASOURCE);
                stmt.setIdentifierParameter(1,getIdentifier());
                stmt.executeUpdate();
                stmt.close();
                
                stmt = conn.createPreparedStatement(SQLStatements.m_DELETE_SQR_SUBSERVICE);
                stmt.setIdentifierParameter(1,getIdentifier());
                stmt.executeUpdate();
                stmt.close();
                // The cache entry is dropped only after both deletes have run.
                removeFromCache (getIdentifier());
            }
	}
        catch (SQLException e)
        {
            Persistent.handleSQLError(cs,conn,e,"delete");
        }
        finally
        {
            if (pooled)
                Persistent.returnConnection(conn);

            // The in-use error is raised after the connection is returned, and no rows have been
            // touched in that case.
            if (is_alreadyinuse)
            {
                throw new TransformerException("ErrorMessages",
                                               ErrorMessages.m_ERROR_DELETING_IN_USE,
                                               new Object[] {"SQRSubService","SQR Program"});
            }
        }
    }

    /**
     * Prints the superclass fields and then the engine and data source one level deeper.
     */
    public void print(int indent)
    {
        super.print (indent);
        Transferable.printTransferable(indent + 1,m_sqr_engine,"m_sqr_engine");
        Transferable.printTransferable(indent + 1,m_data_source,"m_data_source");
    }
} // class SQRSubService
