/*
 * Wraps an IDatabaseServerInfo IDL struct as a DatabaseServer that nests a database struct and a
 * host struct, plus a port, a user name and a password. Accessors read and write the struct
 * fields, converting the nested database and host through PublisherIDLUtility on every call. The
 * static converts build the struct from an impl, reusing the impl's info struct when there is one,
 * or from a proxy, and then fill every nested field from the source. Through EncryptionCallback,
 * an Encryptor can replace the stored password with its result.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.Database;
import com.prilenor.one.services.publisher.DatabaseServer;
import com.prilenor.one.services.publisher.EncryptionCallback;
import com.prilenor.one.services.publisher.Encryptor;
import com.prilenor.one.services.publisher.Host;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IDatabaseServerInfo;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.impl.DatabaseImpl;
import com.prilenor.one.services.publisher.impl.DatabaseServerImpl;
import com.prilenor.one.services.publisher.impl.HostImpl;
import com.prilenor.one.services.publisher.proxy.DatabaseProxy;
import com.prilenor.one.services.publisher.proxy.DatabaseServerProxy;
import com.prilenor.one.services.publisher.proxy.HostProxy;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;
import com.prilenor.one.utils.SimpleUtility;

public class DatabaseServerInfo extends BaseObjectMiniInfo implements DatabaseServer, ConvertableToPortalObject, EncryptionCallback
{
    private static Log log = Log.getLog(DatabaseServerInfo.class);
    private IDatabaseServerInfo m_ds;

    public DatabaseServerInfo() { this(createIDatabaseServerInfo()); }
    /**
     * The base class gets the struct's miniInfo, so the id and name come from the struct that m_ds
     * holds; a null argument throws NullPointerException.
     */
    public DatabaseServerInfo(IDatabaseServerInfo ds) { super(ds.miniInfo); m_ds = ds; }
    public DatabaseServerInfo(Uuid id, String name) { this(createIDatabaseServerInfo(id, name)); }

    public IDatabaseServerInfo getIDatabaseServerInfo() { return m_ds; }

    public void print(StringBuffer b, int indent)
    {
        super.print(b, indent);
        // Throwable is caught, so a failure in any field is logged, and the lines already written
        // stay in the buffer.
        try
        {
            PrintUtility.addIDLEntity(b, indent,"database",getIDatabaseServerInfo().database);
            PrintUtility.addLine(b, indent,"dbuser",getIDatabaseServerInfo().dbUserName);
            PrintUtility.addLine(b, indent,"dbpwd",getIDatabaseServerInfo().dbPassword);
            PrintUtility.addIDLEntity(b,indent,"host",getIDatabaseServerInfo().host);
            PrintUtility.addLine(b, indent,"port",new Integer(getIDatabaseServerInfo().port));
        }
        catch(Throwable e) { log.error(e); }
    }

    public static DatabaseServerInfo convert(IDatabaseServerInfo db) { return new DatabaseServerInfo(db); }

    public IPortalObject convert()
    {
        IPortalObject po = new IPortalObject();
        po.databaseServerInfo(getIDatabaseServerInfo());
        return po;
    }

    public static IDatabaseServerInfo convert(DatabaseServerImpl db) throws BaseException
    {
        if(db == null) throw new BaseException("publisher", "PUB_011", new String[] { "impl" });
        // The impl's identifier is passed as it is. When the impl has info, that info's own struct
        // is reused, so the assignments below overwrite its fields in place.
        IDatabaseServerInfo idl = (db.getInfo() != null) ? ((DatabaseServerInfo)db.getInfo()).getIDatabaseServerInfo() :
                                                createIDatabaseServerInfo(db.getIdentifier(), db.getName());
        // The getters must return DatabaseImpl and HostImpl or these casts throw;
        // DatabaseInfo.convert rejects a null database with BaseException.
        idl.database = DatabaseInfo.convert((DatabaseImpl)db.getDatabase());
        idl.host = HostInfo.convert((HostImpl)db.getHost());
        idl.port = db.getPort();
        idl.dbUserName = PublisherIDLUtility.convert(db.getDBUserName());
        // The password is wrapped in a new IEncryptedText with the false flag, replacing the text
        // object the reused struct held.
        idl.dbPassword = new IEncryptedText(false, db.getDBPassword());
        return idl;
    }

    public static IDatabaseServerInfo convert(DatabaseServerProxy db) throws BaseException
    {
        // This mirrors the impl overload field by field but casts the nested objects to proxy
        // types, and it always fills a brand-new struct.
        IDatabaseServerInfo idl = createIDatabaseServerInfo(db.getIdentifier(), db.getName());
        idl.database = DatabaseInfo.convert((DatabaseProxy)db.getDatabase());
        idl.host = HostInfo.convert((HostProxy)db.getHost());
        idl.port = db.getPort();
        idl.dbUserName = PublisherIDLUtility.convert(db.getDBUserName());
        idl.dbPassword = new IEncryptedText(false, db.getDBPassword());
        return idl;
    }

    public Host getHost() { return PublisherIDLUtility.convert(getIDatabaseServerInfo().host); }
    public void setHost(Host host) { getIDatabaseServerInfo().host = PublisherIDLUtility.convert(host); }
    public int getPort() { return getIDatabaseServerInfo().port; }
    public void setPort(int port) { getIDatabaseServerInfo().port = port; }
    public Database getDatabase() { return PublisherIDLUtility.convert(getIDatabaseServerInfo().database); }
    public void setDatabase(Database db) { getIDatabaseServerInfo().database = PublisherIDLUtility.convert(db); }
    public String getDBUserName() { return getIDatabaseServerInfo().dbUserName; }
    public void setDBUserName(String username) { getIDatabaseServerInfo().dbUserName = SimpleUtility.equals(username, null) ? "" : username; }
    /**
     * Returns the text of whichever IEncryptedText is stored, so after encrypt it yields the text
     * of the Encryptor's result.
     */
    public String getDBPassword() { return getIDatabaseServerInfo().dbPassword.text; }
    /**
     * Null stores the shared EMPTY_ENCRYPTED_TEXT constant rather than a new object; any other
     * value gets a new IEncryptedText with the false flag.
     */
    public void setDBPassword(String pwd) { getIDatabaseServerInfo().dbPassword = SimpleUtility.equals(pwd, null) ? PublisherIDLUtility.EMPTY_ENCRYPTED_TEXT :
                                                                                                                    new IEncryptedText(false, pwd); }

    /**
     * encrypt and decrypt each swap in the Encryptor's result, so calling encrypt twice passes
     * already-processed text back into the Encryptor.
     */
    public void encrypt(Encryptor e) throws BaseException { getIDatabaseServerInfo().dbPassword = e.encryptText(getIDatabaseServerInfo().dbPassword); }
    public void decrypt(Encryptor e) throws BaseException { getIDatabaseServerInfo().dbPassword = e.decryptText(getIDatabaseServerInfo().dbPassword); }

    public static IDatabaseServerInfo createIDatabaseServerInfo() { return createIDatabaseServerInfo(PublisherConst.NULL_UUID, "dbserver"); }

    public static IDatabaseServerInfo createIDatabaseServerInfo(Uuid id, String name)
    {
        // A fresh struct gets a default nested database and host, port 0, an empty user name and
        // the shared empty password.
        return new IDatabaseServerInfo(PublisherIDLUtility.createMiniInfo(id, name), DatabaseInfo.createIDatabaseInfo(),
                                       HostInfo.createIHostInfo(), 0, "", PublisherIDLUtility.EMPTY_ENCRYPTED_TEXT);
    }
}
