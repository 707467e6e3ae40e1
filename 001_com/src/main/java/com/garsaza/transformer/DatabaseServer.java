/*
 * Represents a database server: its name, port, host, database type and default application
 * credentials, and moves that record between the wire and the database. The object travels between
 * processes through marshal and unmarshal, which must write and read the same fields in the same
 * order. The static list and the instance populate both fill objects through convertResultSet,
 * which decrypts the stored password with a key derived from the server identifier. store
 * validates the fields, then either inserts with a freshly generated identifier or updates the
 * existing row. delete refuses to remove a server that another table still refers to.
 */
package com.garsaza.transformer;

import com.garsaza.des.DES;
import com.garsaza.transformer.storage.SQLStatements;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DatabaseServer extends Persistent
{

    /**
     * store rejects a null name and any name longer than 64 characters, and insertObject rejects a
     * name already present; the setter checks nothing.
     */
    private String m_name;              // short description of the object
    /**
     * Only store enforces the lower bound; setPort and the constructor accept 0 or negative
     * values.
     */
    private int m_port;                 // port number, must be greater than 0
    /**
     * store rejects null; only the host's identifier is written to the server row, so other host
     * details held here are not saved by store.
     */
    private Host m_host;                // hostname, must exist in the database

    /**
     * store rejects null; as with the host, only its identifier is written to the server row.
     */
    private Database m_dbtype;          // database type, must exist in the database

    /**
     * Written and read as is; store does not check it, so null is kept.
     */
    private String m_app_username;      // default database username

    /**
     * Held in plain text in memory; it is encrypted with DES only when written to the database and
     * decrypted in convertResultSet, and null stays null in both directions.
     */
    private String m_app_password;      // default database username's password



    /**
     *  Constructor
     */
    DatabaseServer()
    {
        // Leaves every field unset; list creates objects this way and then fills them through
        // convertResultSet.
        super();
    }

    /**
     *  Constructor
     *  @param  identifier  Identifier for this object.
     *  @param  name        Short name for this object.
     *  @param  port        TCP port for this object.
     *  @param  host        Host for this object.
     *  @param  dbtype      Database Type for this object.
     *  @param  app_username Database Username for this object.
     *  @param  app_password Database Password for this object.
     */
    DatabaseServer(Identifier identifier, String name, int port, Host host, Database dbtype, String app_username, String app_password)
    {
        // Values are taken as given; nothing is validated until store runs.
        super(identifier);
        m_name = name;
        m_port = port;
        m_host = host;
        m_dbtype = dbtype;
        m_app_username = app_username;
        m_app_password = app_password;
    }

    /**
     *  Accessor
     *  @return   The database server name.
     */
    public String getName()
    {
        return m_name;
    }

    /**
     *  Accessor
     *  @param    name  Short name for this object.
     */
    public void setName(String name)
    {
        m_name = name;
    }

    /**
     *  Accessor
     *  @return  Port as an integer.
     */
    public int getPort()
    {
        return m_port;
    }

    /**
     *  Accessor
     *  @param  port  TCP port for this object.
     */
    public void setPort(int port)
    {
        m_port = port;
    }

    /**
     *  Accessor
     *  @return  Host.
     */
    public Host getHost()
    {
        return m_host;
    }

    /**
     *  Accessor
     *  @param  host  Host for this object.
     */
    public void setHost(Host host)
    {
        m_host = host;
    }

    /**
     *  Accessor
     *  @return  Database Type.
     */
    public Database getDBType()
    {
        return m_dbtype;
    }

    /**
     *  Accessor
     *  @param  dbtype  Database Type for this object.
     */
    public void setDBType(Database dbtype)
    {
        m_dbtype = dbtype;
    }

    /**
     *  Accessor
     *  @return  Username for this object.
     */
    public String getAppUsername()
    {
        return m_app_username;
    }

    /**
     *  Accessor
     *  @param  username  Username for this object.
     */
    public void setAppUsername(String username)
    {
        m_app_username = username;
    }

    /**
     *  Accessor
     *  @return  Password for this object.
     */
    public String getAppPassword()
    {
        return m_app_password;
    }

    /**
     *  Accessor
     *  @param  password  Password for this object.
     */
    public void setAppPassword(String password)
    {
        m_app_password = password;
    }



    //----------------------

    /* Marshal the object
     *   @param  trcp  Transport protocol used to send the object.
     *   @throws java.lang.Exception
     */
    public void marshal(TRCP trcp)
    throws Exception
    {
        // Superclass fields go first, so unmarshal must read them first as well.
        super.marshal(trcp);

        trcp.sendString(m_name);
        trcp.sendinteger(m_port);
        // Host and database type are sent without a header, so the receiving side must already
        // know their types; unmarshal casts them to Host and Database at this same position.
        trcp.sendTransferableWithoutHeader(m_host);
        trcp.sendTransferableWithoutHeader(m_dbtype);
        trcp.sendString(m_app_username);
        // Only the password goes through the encrypted-string channel; the username is sent as a
        // plain string.
        trcp.sendEncryptedString(m_app_password);
    }

    /* UnMarshal the object
     *   @param  trcp  Transport protocol used to send the object.
     *   @param  dir    The directory to unmarshal to.
     *   @throws java.lang.Exception
     */
    public void unmarshal(TRCP trcp, File dir)
    throws Exception
    {
        // Reads in exactly the order marshal writes; swapping any two reads would misalign every
        // value after them.
        super.unmarshal(trcp, dir);

        m_name = trcp.receiveString();
        m_port = trcp.receiveinteger();
        m_host = (Host) trcp.receiveTransferableWithoutHeader(dir);
        m_dbtype = (Database) trcp.receiveTransferableWithoutHeader(dir);
        m_app_username = trcp.receiveString();
        m_app_password = trcp.receiveEncryptedString();
    }

    //----------------------

    /*  List the database server.
     */
    public static ResultVector list (CommonServices ss)
    throws TransformerException
    {
        DBConnection conn = null;
        DBPreparedStatement database_statement= null;
        ResultVector vector = new ResultVector();
        ResultSet rs = null;

        try
        {
            // A pooled connection that finally returns even when the query or a row conversion
            // fails.
            conn = getDBConnection(ss);
            database_statement= conn.createPreparedStatement(SQLStatements.m_FETCH_DBSERVER);
            // The connection is marked read-only before the statement executes; the label names
            // the operation.
            setReadOnlyConnection( ss, conn, true, "DatabaseServer-List");
            rs = database_statement.execute();

            if(rs != null)
            {
                // Each row becomes a new DatabaseServer; an empty or null result set yields an
                // empty vector, never null.
                while (rs.next())
                {
                    DatabaseServer database= new DatabaseServer();
                    convertResultSet(ss, conn, rs,  database);
                    vector.addElement(database);
                }
            }
        }
        catch (SQLException err)
        {
            // If handleSQLError returns rather than throwing, the rows converted so far are still
            // returned.
            handleSQLError(ss,conn, err,  "list");
        }
        finally
        {
            DBPreparedStatement.close(rs);
            returnConnection(conn);
        }
        return vector;
    }


    //----------------------

    // Take a result set and convert it into an object.
    private static void convertResultSet(CommonServices ss, DBConnection conn, ResultSet rs, DatabaseServer dbs)
    throws TransformerException
    {
        // Expects the fetch statements' column layout: 1 server uuid, 2 name, 3 port, 4 host uuid,
        // 5 type uuid, 6 username, 7 encrypted password, 8 and 9 type name and description, 10 and
        // 13 to 15 platform, 11 host description and 12 hostname.
        try
        {
            Platform platform_object = new Platform(Identifier.createIdentifier(rs.getString(10)),  // OS uuid
                                                    rs.getString(13),                                //OS name
                                                    rs.getString(14),                                // OS version
                                                    rs.getString(15) );                              // OS architecture
            // Column 12 is used twice, as the hostname and as the input to InetAddress.getByName,
            // which may do a name lookup and throws UnknownHostException when the name cannot be
            // resolved.
            Host host_object = new Host(Identifier.createIdentifier(rs.getString(4)),     //host_uuid
                                        rs.getString(12),                                 //hostname
                                        rs.getString(11),                                 // host description
                                        InetAddress.getByName(rs.getString(12)),          // IP Address
                                        platform_object);                                 // platform

            Database dbtype_object = new Database(Identifier.createIdentifier(rs.getString(5)),               // dbtype_uiid
                                                  rs.getString(8),                                    // dbtype name
                                                  rs.getString(9));                                   // dbtype_description

            // The key comes from TThread.getEncryptionPW applied to the server uuid in column 1,
            // the same derivation insertObject and updateObject use, so a stored password decrypts
            // only under the identifier it was written with.
            String encrypted_password = rs.getString(7);
            String plain_text;
            if( encrypted_password == null )
                { plain_text = null; }
            else
                { plain_text = DES.decrypt(encrypted_password,TThread.getEncryptionPW(rs.getString(1)));  }


            // All nested objects are built before any setter runs, so a failed host lookup or
            // decryption leaves dbs unchanged.
            dbs.setIdentifier(Identifier.createIdentifier(rs.getString(1)));  // database server uuid
            dbs.setName(rs.getString(2));                                     // database server name
            dbs.setPort(rs.getInt(3));                                        // database server port
            dbs.setHost(host_object);                                         // database server host
            dbs.setDBType(dbtype_object);                                     // database server type
            dbs.setAppUsername(rs.getString(6));                               // database server username
            dbs.setAppPassword(plain_text);                           // database server password
        }
        catch(SQLException err)
        {
            handleSQLError(ss,conn, err,  "convertResultSet");
        }
        catch(UnknownHostException hostException) // InetAddress.getByName may throw this exception
        {
            // The UnknownHostException itself is not passed on; callers see only the invalid-host
            // message.
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_HOST_IP);
        }
    }


     /* Get a fully-populated DatabaseServer object from the database.
     *   @param ident   Used to look up the DatabaseServer object in the database.
     */
    public void populate( CommonServices ss, DBConnection conn, Identifier ident)
    throws TransformerException
    {
        DBPreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            // Works on the caller's connection and leaves it open; only the result set is closed
            // here.
            ps =  conn.createPreparedStatement(SQLStatements.m_FETCH_DBSERVER_BY_UUID);
            ps.setIdentifierParameter(1, ident);

            rs = ps.execute();

            if(rs != null)
            {
                // Only the first matching row is used; if no row matches, this object keeps its
                // current values and no error is raised.
                if(rs.next())
                {
                    convertResultSet (ss, conn, rs, this);
                }
            }
        }
        catch (SQLException e)
        {
            handleSQLError( ss, conn, e, "populate" );
        }
        finally
        {
            // DO not close connection here
            DBPreparedStatement.close(rs);
        }
    }



    //----------------------------------------------

   /*
    * Process a store command.  The store(CommonServices) command will take
    * the current data in this object's properties and store it in the database.
    */
    void store(CommonServices commonServices)
    throws TransformerException
    {
        // Passing null makes the two-argument store take and return a pooled connection itself.
        store(commonServices, null);
    }

    /**
     * With a connection given, the rows are written on it in the caller's transaction; with null
     * a pooled connection is used and returned.
     */
    void store(CommonServices commonServices, DBConnection conn)
    throws TransformerException
    {
        // Records whether this method owns the connection, so that it returns only a connection it
        // took itself.
        boolean pooled = (conn == null);

        // ---- Examining the incoming validity of the required arguments --------

        //check if name is null
        if(m_name==null)
             throw  new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_NULL_PARAMETER);

        // check length of name
        if(m_name.length() >  64 )
            throw  new BadParameterException("ErrorMessages", ErrorMessages.m_GENERIC_TOO_LONG,
                                              new Object[] {"DatabaseServer", "name.","64"});
        // check port
        if(m_port <= 0)
             throw  new BadParameterException("ErrorMessages", ErrorMessages.m_NEG_PORT,
                                               new Object[]{"DatabaseServer Port"});
        // check host
        if(m_host==null)
             throw  new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_NULL_PARAMETER );

        // check dbtype
        if(m_dbtype==null)
             throw  new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_NULL_PARAMETER );

        //----------------------------------------
        try
        {
            // The checks above run before any connection is taken; for example a 65-character name
            // or port 0 fails with BadParameterException and no database work is done.
            if (pooled)
                conn = getDBConnection(commonServices);

            // A null identifier marks a new object. The identifier must be assigned before
            // insertObject, which writes it as the row key and derives the password key from it.
            if ( Identifier.isNullUuid(getIdentifier()) )
            {
                setIdentifier(commonServices.generateIdentifier());
                insertObject(commonServices, conn);
            }
            else
            {
                // An update keeps the identifier and does not recheck that the name is unique.
                updateObject(commonServices, conn);
            }
        }
        finally
        {
            // Runs even when the insert or update throws, so a pooled connection is always handed
            // back; a connection from the caller stays open for the caller's transaction.
            if (pooled)
                returnConnection(conn);
        }
    }

   /*
    *  Insert a DatabaseServer object.
    */
    private void  insertObject(CommonServices commonServices,DBConnection conn )
    throws TransformerException
    {
        DBPreparedStatement database_statement = null;
        ResultSet rs = null;
        boolean already_exists = false;

        try
        {
            //check if exists DatabaseServer name in DatabaseServer tuple
            database_statement= conn.createPreparedStatement(SQLStatements.m_CHECK_IF_DBSERVER_NAME_EXISTS_IN_DBSERVER);
            // Matches on the name only; any returned row counts as a duplicate.
            database_statement.setStringParameter(1, m_name);
            rs = database_statement.execute();
            if (rs != null)
            {
                if (rs.next())
                {
                    already_exists = true;
                }
            }
            // The check's result set and statement are closed before the variable is reused for
            // the insert statement.
            DBPreparedStatement.close(rs);
            database_statement.close();

            if (already_exists == false)
            {
               //encrypt the plain_text before store
               String cipher_text = m_app_password;   // null password is allowed

               // A null password is written as null; otherwise it is encrypted with the key from
               // the identifier store has just assigned.
               if(cipher_text != null)
               {
                  cipher_text = DES.encrypt(cipher_text,  TThread.getEncryptionPW(getIdentifier().toString()));  //getIdentifier().toString() = uiid of dbserver
               }
               //do insert
               database_statement= conn.createPreparedStatement(SQLStatements.m_INSERT_DBSERVER);
               // Parameter order is identifier, host id, name, port, username, cipher text, type
               // id, and must match the placeholders in m_INSERT_DBSERVER.
               database_statement.setIdentifierParameter(1, getIdentifier());
               database_statement.setIdentifierParameter(2, m_host.getIdentifier());
               database_statement.setStringParameter(3, m_name);
               database_statement.setIntParameter(4, m_port);
               database_statement.setStringParameter(5,  m_app_username);
               database_statement.setStringParameter(6,  cipher_text);
               database_statement.setIdentifierParameter(7, m_dbtype.getIdentifier());
               database_statement.executeUpdate();
               database_statement.close();
            }
        }
        catch (SQLException err)
        {
            handleSQLError(commonServices,conn, err,  "insertObject");
        }
        finally
        {
            // A duplicate name raises AlreadyDefinedException with nothing inserted; because it is
            // thrown from finally, it replaces any exception coming out of the try block.
            if (already_exists == true)
            {
                throw new AlreadyDefinedException("ErrorMessages",  ErrorMessages.m_OBJECT_EXISTS,  new Object[]{"Database Server"});
            }
        }
    }

    /*
     * Update an existing DatabaseServer object.
     */
    private void  updateObject(CommonServices commonServices, DBConnection conn )
    throws TransformerException
    {
        DBPreparedStatement database_statement = null;

        try
        {

           //encrypt the plain_text before store
           String cipher_text = m_app_password;   //null password is allowed

           // Same rule as insert: null stays null, otherwise the password is encrypted with the
           // key from this object's existing identifier.
           if(cipher_text != null)
           {
              cipher_text = DES.encrypt(cipher_text,  TThread.getEncryptionPW(getIdentifier().toString()));  //getIdentifier().toString() = uuid of dbserver
           }

            // The order differs from the insert: host, name, port, username, cipher text and type,
            // then the identifier last as the row selector.
            database_statement= conn.createPreparedStatement(SQLStatements.m_UPDATE_DBSERVER);
            database_statement.setIdentifierParameter(1, m_host.getIdentifier());
            database_statement.setStringParameter(2, m_name);
            database_statement.setIntParameter(3, m_port);
            database_statement.setStringParameter(4, m_app_username);
            database_statement.setStringParameter(5, cipher_text);
            database_statement.setIdentifierParameter(6, m_dbtype.getIdentifier());
            database_statement.setIdentifierParameter(7, getIdentifier());
            database_statement.executeUpdate();
            database_statement.close();
        }
        catch (SQLException err)
        {
            handleSQLError(commonServices,conn, err,  "updateObject");
        }
    }


    //----------------------

    /**
     * Delete the database server.
     * Error if database server is used by a database or by database access.
     */
    public void delete(CommonServices ss)
    throws TransformerException
    {
        DBConnection conn = null;
        DBPreparedStatement database_statement_dbserver_db = null;

        DBPreparedStatement database_statement_dbaccess = null;


        DBPreparedStatement database_statement_delete = null;
        ResultSet rs = null;
        boolean dbserver_in_use = false;
        boolean dbserver_in_use_dbaccess = false;

        try
        {
            // A pooled connection, returned in finally before any in-use exception is raised.
            conn = getDBConnection(ss);

            // First check: whether any database is still linked to this server.
            database_statement_dbserver_db= conn.createPreparedStatement(SQLStatements.m_CHECK_DBSERVER_UUID_EXISTS_IN_DBSERVER_DB);
            database_statement_dbserver_db.setIdentifierParameter(1, getIdentifier());
            rs = database_statement_dbserver_db.execute();
            if (rs != null)
            {
                if (rs.next())
                {
                    dbserver_in_use = true;
                }
            }
            DBPreparedStatement.close(rs);
            database_statement_dbserver_db.close();

            //do only if not in use (is valid if not in use_already determined)
            if (dbserver_in_use == false)
            {
                // The second check runs only when the first found nothing, so at most one in-use
                // flag is ever set.
                database_statement_dbaccess= conn.createPreparedStatement(SQLStatements.m_CHECK_DBSERVER_UUID_EXISTS_IN_DBACCESS);
                database_statement_dbaccess.setIdentifierParameter(1, getIdentifier());
                rs = database_statement_dbaccess.execute();
                if (rs != null)
                {
                    if (rs.next())
                    {
                        dbserver_in_use_dbaccess = true;
                    }
                }
                DBPreparedStatement.close(rs);
                database_statement_dbaccess.close();
            }

            //if not in use in the database: delete object
            if ((dbserver_in_use == false) && (dbserver_in_use_dbaccess == false))
            {
               // The row is deleted only when both checks found no reference; otherwise nothing is
               // changed.
               database_statement_delete= conn.createPreparedStatement(SQLStatements.m_DELETE_DBSERVER);
               database_statement_delete.setIdentifierParameter(1, getIdentifier());
               database_statement_delete.executeUpdate();
               database_statement_delete.close();
            }
        }
        catch (SQLException err)
        {
            handleSQLError(ss,conn, err,  "delete");
        }
        finally
        {
            // The connection is returned first; each in-use exception then names the referring
            // table and replaces any exception from the try block.
            returnConnection(conn);

            if (dbserver_in_use)
            {
                throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_DELETING_IN_USE,  new Object[]  {"databaseServer", "dbserver_db"});
            }

            if (dbserver_in_use_dbaccess)
            {
                throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_DELETING_IN_USE,  new Object[]  {"databaseServer", "database connectivity"});
            }

        }
    }


    //----------------------------------------------

    /*
     * print the values of a database server.
     */
    public void print(int indent)
    {
        // The password is left out; only the name, port and username are printed, with the host
        // and type nested one level deeper.
        super.print(indent);
           printLine(indent, "Name:", m_name);
           printLine(indent, "Port:", Integer.toString(m_port));

           printLine(indent, "App Username:",  m_app_username);
           printTransferable(indent+1,  m_host, "m_host");
           printTransferable(indent+1,  m_dbtype, "m_dbtype");
    }

}
