/*
 * Adds the JDBC settings (driver, URL, user name and password) to a service agent configuration,
 * on top of SAConfig. It also keeps a DBLogicalConnection derived from the URL, user name and
 * password. The DBLogicalConnection is rebuilt whenever one of those three changes, whether
 * through the constructor, a setter or populate from a stored query result. marshal and unmarshal
 * carry these fields after the superclass fields, with the password in encrypted form. store
 * refuses to save unless all four JDBC values are set, and getNextVersion turns the stored version
 * number into the next one.
 */
package com.garsaza.transformer;

import com.garsaza.des.DES;
import com.garsaza.transformer.storage.DBTransaction;

import java.io.File;
import java.util.Vector;

public abstract class DBConfig extends SAConfig
{
    private DBLogicalConnection m_logCon;
    
    // database info
    private String      m_db_username;
    private String      m_db_password;
    private String      m_db_url;
    private String      m_db_driver;
    /**
     * Static, so the most recent storage helper created by any instance is shared by all of them.
     */
    static NextVersionNumberStorage number;

    DBConfig()
    {
    }

    DBConfig(Identifier id, String name, String description, Host host,
             int port, int timeout_period, int update_interval,
             String home, String classes, RepositoryInstance ri,
             String rep_repository_alias, String db_username,
             String db_password, String db_url, String db_driver,
             Class impl_class, String instance_name, Vector extensions)
             throws TransformerException
    {
        // The superclass takes the common agent settings; only the four JDBC values are kept here.
        super(id, name, description, host, port, timeout_period,
              update_interval, home, classes, ri,
              rep_repository_alias, impl_class,
              instance_name, extensions);

        m_db_username = db_username;
        m_db_password = db_password;
        m_db_url      = db_url;
        m_db_driver   = db_driver;

        buildDBLogicalConnection();
    }

    abstract ServiceAgentInstance getInstance() ;

    //Rebuilds the logical db connection from the current url,
    //user name and password.
    private void buildDBLogicalConnection()
    {
        m_logCon = new DBLogicalConnection(m_db_url, m_db_username,
                                           m_db_password);
    }

    public String getDBDriver()
    {
        return m_db_driver;
    }

    public void setDBDriver(String d_driver)
    {
        // The driver is not part of the logical connection, so unlike the other setters this does
        // not rebuild it.
        m_db_driver = d_driver;
    }

    public DBLogicalConnection getLogicalConnection()
    {
        return m_logCon;
    }

    public String getDBURL()
    {
        return m_db_url;
    }

    public void setDBURL(String d_url)
    {
        m_db_url = d_url;
        // Rebuilt at once so getLogicalConnection never returns a connection built from the old
        // URL.
        buildDBLogicalConnection();
    }

    public String getDBUserName()
    {
        return m_db_username;
    }

    public void setDBUserName(String d_username)
    {
        m_db_username = d_username;
        buildDBLogicalConnection();
    }

    String getDBPassword()
    {
        return m_db_password;
    }

    public void setDBPassword(String d_password)
    {
        m_db_password = d_password;
        buildDBLogicalConnection();
    }

    
    ////////////////////////////////////////////////////////////////
    //                                                            //
    //                      TRCP methods                          //
    //                                                            //
    ////////////////////////////////////////////////////////////////

    public void marshal(TRCP t) throws Exception
    {
        super.marshal(t);

        // The write order must match the read order in unmarshal exactly: logical connection,
        // driver, user name, encrypted password, URL.
        t.sendTransferable(m_logCon);
        t.sendString(m_db_driver);
        t.sendString(m_db_username);
        t.sendEncryptedString(m_db_password);
        t.sendString(m_db_url);
    }

    public void unmarshal(TRCP t, File home_dir) throws Exception
    {
        super.unmarshal(t, home_dir);

        // The logical connection is read from the stream rather than rebuilt from the fields
        // received after it.
        m_logCon = (DBLogicalConnection)t.receiveTransferable(home_dir);
        m_db_driver = t.receiveString();
        m_db_username = t.receiveString();
        m_db_password = t.receiveEncryptedString();
        m_db_url = t.receiveString();
    }
     
     /**
      * The password is left out of the printed summary.
      */
     public void print(int indent)
     {
         super.print(indent);
 
         Transferable.printLine(indent, "JDBC URL:             " + m_db_url);
         Transferable.printLine(indent, "JDBC username:        " + m_db_username);
         Transferable.printLine(indent, "JDBC driver:          " + m_db_driver);
    }
    
    ////////////////////////////////////////////////////////////////
    //                                                            //
    //                      DBC methods                           //
    //                                                            //
    ////////////////////////////////////////////////////////////////

    void populate(CommonServices cs, DBConnection con,
                  AgentConfigQueryResult res, Class impl_class)
         throws TransformerException
    {
        // The CommonServices argument is not used; this simply forwards to the three-argument
        // overload.
        populate(con, res, impl_class);
    }

    void populate(DBConnection con, AgentConfigQueryResult res, Class impl_class)
        throws TransformerException
    {
        String encrypt_pw = null;

        super.populate(con, res, impl_class);

        m_db_driver   = res.getJDBCDriver();
        m_db_username = res.getJDBCUsername();
        m_db_url      = res.getJDBCURL();
        // The decryption key comes from this configuration's identifier, and the stored JDBC
        // password is DES-decrypted with it before use.
        encrypt_pw    = TThread.getEncryptionPW(getIdentifier().toString());
        m_db_password = DES.decrypt(res.getJDBCPassword(), encrypt_pw);

        // Rebuilt after populate so the connection reflects the values just loaded.
        buildDBLogicalConnection();
    }

    void store(CommonServices cs, DBConnection con)
        throws TransformerException
    {
        // The checks run in the order user name, password, URL, driver, and the first missing
        // value is the one named in the error; nothing is stored unless all four are set.
        if (m_db_username == null)
            throw new BadParameterException("ErrorMessages",
                                            ErrorMessages.m_CONFIG_JDBC_ERROR,
                                            new Object[] {"username"});
        if (m_db_password == null)
            throw new BadParameterException("ErrorMessages",
                                            ErrorMessages.m_CONFIG_JDBC_ERROR,
                                            new Object[] {"password"});
        if (m_db_url == null)
            throw new BadParameterException("ErrorMessages",
                                            ErrorMessages.m_CONFIG_JDBC_ERROR,
                                            new Object[] {"URL"});
        if (m_db_driver == null)
            throw new BadParameterException("ErrorMessages",
                                            ErrorMessages.m_CONFIG_JDBC_ERROR,
                                            new Object[] {"driver"});
        super.store(cs, con, m_db_username, m_db_password,
                    m_db_url, m_db_driver);
    }

    public synchronized int getNextVersion(Identifier id)
            throws TransformerException
    {
        int ver=0;
        // A new storage helper is created on every call, using this configuration as its
        // connection source.
        number = new NextVersionNumberStorage(this);
        ver = (number.getNextVersion(id)).intValue();
        // The result is one more than the stored number; for example, a stored 4 returns 5.
        ver = ver+1;
        return ver;
    }

    public synchronized int getNextVersion(Identifier id, DBTransaction tr)
            throws TransformerException
    {
        int ver=0;
        // Same as the overload above, but the lookup runs inside the caller's DBTransaction.
        number = new NextVersionNumberStorage(this);
        ver = (number.getNextVersion(id,tr)).intValue();
        ver = ver+1;
        return ver;
    }
            
}
