/*
 * Wraps an IDatabaseInfo IDL struct as a Database that carries only the identity and name held in
 * its miniInfo. The static converts produce the IDL form from an impl, reusing the impl's existing
 * struct when there is one, or from a proxy by building a fresh struct. The instance convert
 * places the struct into an IPortalObject.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.Database;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IDatabaseInfo;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.impl.DatabaseImpl;
import com.prilenor.one.services.publisher.proxy.DatabaseProxy;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;

public class DatabaseInfo extends BaseObjectMiniInfo implements Database, ConvertableToPortalObject
{
    private IDatabaseInfo m_db;

    public DatabaseInfo() { this(createIDatabaseInfo()); }
    /**
     * The base class and this wrapper hold the same miniInfo object, so the id and name come from
     * the struct that m_db holds.
     */
    public DatabaseInfo(IDatabaseInfo db) { super(db.miniInfo); m_db = db; }
    public DatabaseInfo(Uuid id, String name) { this(createIDatabaseInfo(id, name)); }

    public IDatabaseInfo getIDatabaseInfo() { return m_db; }

    public void print(StringBuffer b, int indent)
    {
        super.print(b, indent);
    }

    public static DatabaseInfo convert(IDatabaseInfo db) { return new DatabaseInfo(db); }

    public IPortalObject convert()
    {
        IPortalObject po = new IPortalObject();
        po.databaseInfo(getIDatabaseInfo());
        return po;
    }

    public static IDatabaseInfo convert(DatabaseImpl db) throws BaseException
    {
        if(db == null) throw new BaseException("publisher", "PUB_011", new String[] { "impl" });
        // An impl that has info returns that info's struct itself, not a new one; the info must be
        // a DatabaseInfo or the cast throws ClassCastException.
        IDatabaseInfo idl = (db.getInfo() != null) ? ((DatabaseInfo)db.getInfo()).getIDatabaseInfo() :
                                                createIDatabaseInfo(new Uuid(db.getIdentifier().toString()), db.getName());
        return idl;
    }

    public static IDatabaseInfo convert(DatabaseProxy db) throws BaseException { return createIDatabaseInfo(new Uuid(db.getIdentifier().toString()), db.getName()); }

    /**
     * The default struct uses NULL_UUID and the name "database".
     */
    public static IDatabaseInfo createIDatabaseInfo() { return createIDatabaseInfo(PublisherConst.NULL_UUID,"database"); }

    public static IDatabaseInfo createIDatabaseInfo(Uuid id, String name)
    {
        IDatabaseInfo ds = new IDatabaseInfo();
        ds.miniInfo = PublisherIDLUtility.createMiniInfo(id, name);
        return ds;
    }
}
