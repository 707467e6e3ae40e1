/*
 * Wraps an IDataSourceInfo IDL struct as a DataSource and converts between it, the impl and proxy
 * forms, and the IPortalObject union. The constructor passes the struct's miniInfo to
 * BaseObjectMiniInfo, so identity and name live in the same object the wrapper holds. The static
 * convert methods reuse an impl's existing info struct when it has one, or build a fresh struct
 * from the identifier and name. They then fill in the database server through DatabaseServerInfo.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.DataSource;
import com.prilenor.one.services.publisher.DatabaseServer;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IDataSourceInfo;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.impl.DataSourceImpl;
import com.prilenor.one.services.publisher.impl.DatabaseServerImpl;
import com.prilenor.one.services.publisher.proxy.DataSourceProxy;
import com.prilenor.one.services.publisher.proxy.DatabaseServerProxy;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;

public class DataSourceInfo extends BaseObjectMiniInfo implements DataSource, ConvertableToPortalObject
{
    private static Log log = Log.getLog(DataSourceInfo.class);
    private IDataSourceInfo m_ds;

    public DataSourceInfo() { this(createIDataSourceInfo()); }
    /**
     * Passing null throws NullPointerException when ds.miniInfo is read.
     */
    public DataSourceInfo(IDataSourceInfo ds) { super(ds.miniInfo); m_ds = ds; }
    public DataSourceInfo(Uuid id, String name) { this(createIDataSourceInfo(id, name)); }

    public IDataSourceInfo getIDataSourceInfo() { return m_ds; }

    public void print(StringBuffer b, int indent)
    {
        super.print(b, indent);
        try
        {
            // Throwable is caught so a failing nested print is logged instead of aborting the
            // caller's output.
            PrintUtility.addIDLEntity(b,indent,"dbserver",getIDataSourceInfo().databaseServer);
        }
        catch(Throwable e) { log.error(e); }
    }

    public static DataSourceInfo convert(IDataSourceInfo ds) { return new DataSourceInfo(ds); }

    public IPortalObject convert()
    {
        IPortalObject po = new IPortalObject();
        po.dataSourceInfo(getIDataSourceInfo());
        return po;
    }

    public static IDataSourceInfo convert(DataSourceImpl ds) throws BaseException
    {
        if(ds == null) throw new BaseException("publisher", "PUB_011", new String[] { "impl" });
        // When the impl already carries info, that info's own struct is returned, and the next
        // line overwrites its databaseServer in place; the info must be a DataSourceInfo or the
        // cast throws ClassCastException.
        IDataSourceInfo idl = (ds.getInfo() != null) ? ((DataSourceInfo)ds.getInfo()).getIDataSourceInfo() :
                                                createIDataSourceInfo(new Uuid(ds.getIdentifier().toString()), ds.getName());
        idl.databaseServer = DatabaseServerInfo.convert((DatabaseServerImpl)ds.getDatabaseServer());
        return idl;
    }

    public static IDataSourceInfo convert(DataSourceProxy ds) throws BaseException
    {
        // Proxies always get a newly built struct made from their identifier and name.
        IDataSourceInfo idl = createIDataSourceInfo(new Uuid(ds.getIdentifier().toString()), ds.getName());
        idl.databaseServer = DatabaseServerInfo.convert((DatabaseServerProxy)ds.getDatabaseServer());
        return idl;
    }

    public DatabaseServer getDatabaseServer() { return PublisherIDLUtility.convert(getIDataSourceInfo().databaseServer); }
    public void setDatabaseServer(DatabaseServer db) { getIDataSourceInfo().databaseServer = PublisherIDLUtility.convert(db); }

    public static IDataSourceInfo createIDataSourceInfo() { return createIDataSourceInfo(PublisherConst.NULL_UUID,"datasource"); }

    public static IDataSourceInfo createIDataSourceInfo(Uuid id, String name)
    {
        IDataSourceInfo ds = new IDataSourceInfo();
        ds.miniInfo = PublisherIDLUtility.createMiniInfo(id, name);
        // A default nested server struct means a new struct already has a databaseServer set.
        ds.databaseServer = DatabaseServerInfo.createIDatabaseServerInfo();
        return ds;
    }
}
