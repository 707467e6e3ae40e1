/*
 * Represents a host record (identifier, host name, domain, IP address and platform) stored in a
 * database table and mirrored in one static list shared by all callers. list, get, exists, store
 * and delete each call populateCache first, which loads every row once and keeps the list until
 * invalidateCache or a failed load sets it back to null. store checks the fields, then either
 * inserts a new row or updates an existing one and patches the cached list to match. delete
 * removes a host only when none of five usage checks finds a reference to it. marshal and
 * unmarshal move the domain, address and platform over TRCP but not the host name, which
 * getHostname later rebuilds from the address.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.SQLStatements;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;

public class Host extends Persistent
{
  private String m_domain;
  private String m_hostname;
  private InetAddress m_ip_address;
  private Platform m_platform;
  /**
   * Shared list of all loaded hosts; null means not loaded yet, or cleared, so the next
   * populateCache reads the table again.
   */
  private static ResultVector m_cache = null;

  Host ()
  {
  }

  Host (Identifier identifier,
        String hostname,
        String domain,
        InetAddress ip_address,
        Platform platform)
  {
    super(identifier);
    refresh (hostname, domain, ip_address, platform);
  }

  /**
   * Overwrites all four descriptive fields at once; the Platform reference is kept as passed, so
   * changes made later to that object are seen through this host.
   */
  void refresh (String hostname,
                String domain,
                InetAddress ip_address,
                Platform platform)
  {
    m_hostname = hostname;
    m_domain = domain;
    m_ip_address = ip_address;
    m_platform = platform; // no protection.
  }

  public String getHostname ()
  {
    // The name is filled in lazily. When only an address is known, as after unmarshal, the reverse
    // lookup result is stored so later calls reuse it.
    if ( m_hostname == null && m_ip_address != null )
    {
      m_hostname = m_ip_address.getHostName();
    }

    return m_hostname;
  }

  /**
   * The name field is replaced before it is validated, so after either exception it holds the
   * rejected value while the address keeps its previous value.
   */
  public void setHostname (String name) throws InvalidHostException
  {
    m_hostname = name;

    if ( m_hostname == null )
    {
      throw new InvalidHostException ("ErrorMessages",
                                    ErrorMessages.m_NULL_HOST_NAME);
    }
    else
    {
      try
      {
        m_ip_address = InetAddress.getByName(m_hostname);
      }
      catch (UnknownHostException uhe)
      {
        throw new InvalidHostException ("ErrorMessages",
                                      ErrorMessages.m_INVALID_HOST_IP);
      }
    }
  } // end-setHostname-method

  public String getDomain ()
  {
    return m_domain;
  }

  public void setDomain (String domain)
  {
    m_domain = domain;
  }

  public InetAddress getHostAddress ()
  {
    return m_ip_address;
  }

  public Platform getPlatform ()
  {
    return m_platform;
  }

  public void setPlatform (Platform platform)
  {
    m_platform = platform;
  }

  // ---------------- Persistence Methods ----------
  static ResultVector list (CommonServices commonServices)
  throws  TransformerException
  {
    // Returns a new vector holding the cached Host objects themselves: adding to or removing from
    // it leaves the cache alone, but edits to a Host change the cached one.
    populateCache(commonServices, null);
    ResultVector ret_val = new ResultVector (m_cache.size());
    for (Enumeration ve = m_cache.elements(); ve.hasMoreElements(); )
    {
      ret_val.addElement((Host)ve.nextElement());
    }

    return ret_val;
  } // end-list-method


  static Host get (DBConnection dbConn, Identifier identifier)
  throws TransformerException
  {
    return get(null, dbConn, identifier);
  }

  static Host get (CommonServices commonServices, Identifier identifier)
  throws  TransformerException
  {
    return get(commonServices, null, identifier);
  }

  /**
   * Linear search of the cache by identifier; returns null when nothing matches. A given
   * connection is used only if the cache has to be loaded; otherwise a pooled one is borrowed
   * through commonServices.
   */
  static Host get(CommonServices commonServices, DBConnection dbConn, Identifier identifier )
  throws TransformerException
  {
    populateCache(commonServices, dbConn);
    Host ret_val = null;
    for ( Enumeration ve = m_cache.elements(); ve.hasMoreElements(); )
    {
      Host tmp = (Host)ve.nextElement();
      if ( tmp.getIdentifier().equals(identifier) )
      {
        ret_val = tmp;
        break;
      }
    }

    return ret_val;
  }// end-get-method

  /**
   * Drops the cached hosts; the next use reads them again.
   */
  static synchronized void invalidateCache(CommonServices commonServices)
  {
    m_cache = null;
  }

  /**
   * Does work only while the cache is null, and is synchronized so two threads cannot load it at
   * once. For each row, columns 4 to 7 build the Platform and column 1 is the host identifier.
   * Column 3 serves both as the host name and as the name resolved to the address, and column 2 is
   * the domain.
   */
  static synchronized void populateCache(CommonServices commonServices, DBConnection dbConn )
  throws TransformerException
  {
    if ( m_cache == null )
    {
      ResultVector cache = new ResultVector();
      ResultSet rs = null;
      // Marks whether the connection was borrowed here, so that finally returns only a pooled
      // connection and never the caller's.
      boolean useConnectionPool = false;
      try
      {
        if(dbConn == null)
        {
          useConnectionPool = true;
          dbConn = Persistent.getDBConnection(commonServices);
        }
        DBPreparedStatement dbPStmt = dbConn.createPreparedStatement(SQLStatements.m_FETCH_HOST);
        rs = dbPStmt.execute();
        if ( rs != null )
        {
          while ( rs.next() )
          {
            Platform platform = new Platform(Identifier.createIdentifier(rs.getString(4)),
                                             rs.getString(5),
                                             rs.getString(6),
                                             rs.getString(7));
            Host host = new Host (Identifier.createIdentifier(rs.getString(1)),
                                  rs.getString(3),
                                  rs.getString(2),
                                  InetAddress.getByName(rs.getString(3)),
                                  platform);
            cache.addElement (host);
          }
        }
        // The new list is published only after every row has loaded, so a failure never leaves a
        // partly filled cache visible.
        m_cache = cache;
      }
      catch (SQLException ex)
      {
        // The cache stays null so the next call tries the load again.
        m_cache = null;
        dbConn.setQuestionable(true);
        throw new DatabaseException ("ErrorMessages",
                                     ErrorMessages.m_ERROR_IN_SQL,
                                     new Object[] {"Host",
                                                   "populateCache",
                                                   "SQLStatements",
                                                   "m_FETCH_HOST"});
      }
      catch (UnknownHostException nohost)
      {
        // One stored name that no longer resolves to an address stops the whole load, and no host
        // is cached.
        m_cache = null;
        throw new TransformerException ("ErrorMessages",
                                      ErrorMessages.m_INVALID_HOST_IP);
      }
      finally
      {
        DBPreparedStatement.close(rs);
        if(useConnectionPool)
          Persistent.returnConnection(dbConn);
      }
    } // end-if-null-cache
  } // end-populateCache-method

  /**
   * Duplicates are detected by address, not by name. Two names that resolve to the same IP count
   * as the same host.
   */
  private static boolean exists (CommonServices services,  Host host)
  throws TransformerException
  {
    boolean ret_val = false;
    populateCache(services, null);
    Enumeration e = m_cache.elements();
    while ( e.hasMoreElements() )
    {
      Host tmp = (Host)e.nextElement();
      if ( tmp.m_ip_address.equals(host.m_ip_address) )
      {
        ret_val = true;
        break;
      }
    }
    return ret_val;
  } // end-exists-method

  // ---------------- Externalization Methods ----------
  public void marshal (TRCP trcp) throws Exception
  {
    // Field order must match unmarshal exactly. The host name is not written; the receiver gets it
    // from the address through getHostname.
    super.marshal(trcp);
    trcp.sendString(m_domain);
    trcp.sendInetAddress(m_ip_address);
    trcp.sendTransferableWithoutHeader (m_platform);

  }

  public void unmarshal (TRCP trcp, File file) throws Exception
  {
    super.unmarshal(trcp, file);
    m_domain = trcp.receiveString();
    m_ip_address = trcp.receiveInetAddress();
    m_platform  = (Platform) trcp.receiveTransferableWithoutHeader(file);
  }

  // ---------------- Persistent Methods ----------
  void store (CommonServices commonServices) throws TransformerException
  {
    store(commonServices, null);
  }

  /**
   * With a connection given, the rows are written on it in the caller's transaction; with null
   * a pooled connection is used and returned.
   */
  void store (CommonServices commonServices, DBConnection dbConn) throws TransformerException
  {
    // Ensures m_cache is non-null before it is patched below. The load always uses a pooled
    // connection, even when dbConn is given.
    populateCache (commonServices, null);

    // With no name but an address, as after unmarshal, a reverse lookup supplies the name before
    // it is validated.
    if ( m_hostname == null )
    {
      getHostname();
    }

    if ( m_hostname == null)
    {
      throw new BadParameterException (commonServices.getErrorMessage (
                                       ErrorMessages.m_NULL_HOST_NAME));
    }

    // Names and domains are limited to 250 characters. A 250-character name passes, while a
    // 251-character name is rejected before any database work.
    if ( m_hostname.length() > 250 )
    {
      throw new BadParameterException (commonServices.getErrorMessage (
                                       ErrorMessages.m_LRG_HOST_NAME));
    }

    if ( m_domain == null )
    {
      throw new BadParameterException (commonServices.getErrorMessage (
                                       ErrorMessages.m_NULL_HOST_DOMAIN));
    }

    if ( m_domain.length() > 250 )
    {
      throw new BadParameterException (commonServices.getErrorMessage (
                                       ErrorMessages.m_LRG_HOST_DOMAIN));
    }

    if ( m_platform == null )
    {
      throw new BadParameterException (commonServices.getErrorMessage (
                         ErrorMessages.m_NULL_HOST_PLATFORM));
    }

    // True only when this method borrows the connection itself; only then is it returned in
    // finally.
    boolean pooled = (dbConn == null);

    try
    {
      if (pooled)
        dbConn = Persistent.getDBConnection(commonServices);
      // A null identifier marks a new host. An address already in the cache is rejected; otherwise
      // a fresh identifier is assigned, the row inserted, and this object appended to the cache.
      if ( getIdentifier() == null )
      {
        if ( exists (commonServices,this) )
        {
          throw new AlreadyDefinedException(commonServices.getErrorMessage (
                                            ErrorMessages.m_HOST_EXISTS));
        }

        // Assigned before insertObject because the insert writes it as the first parameter.
        setIdentifier(commonServices.generateIdentifier());
        insertObject(commonServices,dbConn);
        m_cache.addElement(this);
      }
      else
      {
        // For an existing host, the row is updated and the cached entry with the same identifier
        // is swapped for this object, so later get calls return this instance.
        updateObject(commonServices,dbConn);
        m_cache.removeElement(get(commonServices,getIdentifier()));
        m_cache.addElement(this);
      }
    }
    finally
    {
      if (pooled)
        Persistent.returnConnection(dbConn);
    }
  } // end-store-method

  /**
   * Looks up the host name in the table first. If a row with that name exists, nothing is inserted
   * and finally throws AlreadyDefinedException. This is a name check, separate from the address
   * check done by exists on the cache.
   */
  private void insertObject(CommonServices commonServices, DBConnection dbConn)
  throws TransformerException
  {
    DBPreparedStatement dbPStmt = null;
    ResultSet rs = null;
    boolean hostExists = false;

    try
    {
      dbPStmt = dbConn.createPreparedStatement(SQLStatements.m_CHECK_HOSTNAME_EXISTS_IN_HOST);
      dbPStmt.setStringParameter(1,m_hostname);
      rs = dbPStmt.execute();
      if ( rs != null )
      {
        if ( rs.next() )
        {
          hostExists = true;
        }
      }

      // Closed before the same variable is reused for the insert statement.
      DBPreparedStatement.close(rs);
      dbPStmt.close();

      // Insert this data only if there is no duplicate.
      if (!hostExists)
      {
        dbPStmt = dbConn.createPreparedStatement(SQLStatements.m_INSERT_HOST);
        dbPStmt.setIdentifierParameter(1,getIdentifier());
        dbPStmt.setStringParameter(2,m_hostname);
        dbPStmt.setStringParameter(3,m_domain);
        dbPStmt.setIdentifierParameter(4,m_platform.getIdentifier());
        dbPStmt.executeUpdate();
        dbPStmt.close();
      }
    }
    catch (SQLException ex)
    {
      handleSQLError (commonServices,dbConn, ex, "insertObject");
    }
    finally
    {
      if ( hostExists )
      {
        throw new AlreadyDefinedException(commonServices.getErrorMessage (
                                          ErrorMessages.m_HOST_EXISTS));
      }
    }
  }

  /**
   * The identifier is bound last as the row key; name, domain and platform identifier are
   * overwritten from this object.
   */
  private void updateObject(CommonServices commonServices, DBConnection dbConn)
  throws TransformerException
  {
    DBPreparedStatement dbPStmt = null;

    try
    {
      dbPStmt = dbConn.createPreparedStatement(SQLStatements.m_UPDATE_HOST);
      dbPStmt.setStringParameter(1,m_hostname);
      dbPStmt.setStringParameter(2,m_domain);
      dbPStmt.setIdentifierParameter(3,m_platform.getIdentifier());
      dbPStmt.setIdentifierParameter(4,getIdentifier());
      dbPStmt.executeUpdate();
      dbPStmt.close();
    }
    catch (SQLException ex)
    {
      handleSQLError (commonServices, dbConn, ex, "updateObject");
    }
  }

  /**
   * The five usage checks run in a fixed order, and each runs only when the previous one found
   * nothing. The row and its cache entry are deleted only when all five come back empty. Whichever
   * flag was set selects the in-use message, which finally throws after returning the connection,
   * so the first check to match decides what is reported.
   */
  public void delete (CommonServices commonServices)
    throws TransformerException
  {
    DBConnection dbConn = null;
    DBPreparedStatement dbPStmt = null;
    ResultSet rs = null;
    boolean serviceAgentFound = false;
    boolean sqrExecutableInstanceFound = false;
    boolean dbServerFound = false;
    boolean dbAccessFound = false;
    boolean executableFound = false;

    try
    {
      // Loads the cache so the removal below has a list to work on.
      populateCache(commonServices,null);
      dbConn = Persistent.getDBConnection(commonServices);

      dbPStmt = dbConn.createPreparedStatement(SQLStatements.m_CHECK_IF_HOST_UUID_EXISTS_IN_SERVICE_AGENT);
      dbPStmt.setIdentifierParameter(1,getIdentifier());
      rs = dbPStmt.execute();

      if (rs != null)
        if (rs.next())
          serviceAgentFound = true;

      DBPreparedStatement.close(rs);
      dbPStmt.close();

      if (!serviceAgentFound)
      {
        dbPStmt = dbConn.createPreparedStatement(SQLStatements.m_CHECK_IF_HOST_UUID_EXISTS_IN_SQR_INSTANCE);
        dbPStmt.setIdentifierParameter(1,getIdentifier());
        rs = dbPStmt.execute();

        if (rs != null)
          if (rs.next())
            sqrExecutableInstanceFound= true;

        DBPreparedStatement.close(rs);
        dbPStmt.close();

        if (!sqrExecutableInstanceFound)
        {
          dbPStmt = dbConn.createPreparedStatement(SQLStatements.m_CHECK_IF_HOST_UUID_EXISTS_IN_DBSERVER);
          dbPStmt.setIdentifierParameter(1,getIdentifier());
          rs = dbPStmt.execute();

          if (rs != null)
            if (rs.next())
              dbServerFound = true;

          DBPreparedStatement.close(rs);
          dbPStmt.close();

          if (!dbServerFound)
          {
            dbPStmt = dbConn.createPreparedStatement(SQLStatements.m_CHECK_HOST_UUID_EXISTS_IN_DBACCESS);
            dbPStmt.setIdentifierParameter(1,getIdentifier());
            rs = dbPStmt.execute();

            if (rs != null)
              if (rs.next())
                dbAccessFound = true;

            DBPreparedStatement.close(rs);
            dbPStmt.close();

            if (!dbAccessFound)
            {
              dbPStmt = dbConn.createPreparedStatement(SQLStatements.m_CHECK_IF_HOST_UUID_EXISTS_IN_EXECUTABLE);
              dbPStmt.setIdentifierParameter(1,getIdentifier());
              rs = dbPStmt.execute();

              if (rs != null)
                if (rs.next())
                  executableFound = true;

              DBPreparedStatement.close(rs);
              dbPStmt.close();
            }
          }
        }
      }

      if (!serviceAgentFound && !sqrExecutableInstanceFound
          && !dbServerFound && !dbAccessFound && !executableFound)
      {
        dbPStmt = dbConn.createPreparedStatement(SQLStatements.m_DELETE_HOST);
        dbPStmt.setIdentifierParameter(1,getIdentifier());
        dbPStmt.executeUpdate();
        dbPStmt.close();

        // Removes the cached object with this identifier, which may be a different instance from
        // this one.
        m_cache.removeElement(get (commonServices, getIdentifier()));
      }
    }
    catch(SQLException se)
    {
      handleSQLError(commonServices,dbConn,se,"delete");
    }
    finally
    {
      // The connection goes back to the pool before any in-use exception is raised.
      Persistent.returnConnection(dbConn);
      if ( serviceAgentFound )
      {
        throw new TransformerException ("ErrorMessages",
                                        ErrorMessages.m_ERROR_DELETING_IN_USE,
                                        new Object [] {"host",
                                                       "service agent"});
      }

      else if (sqrExecutableInstanceFound)
      {
        throw new TransformerException ("ErrorMessages",
                                        ErrorMessages.m_ERROR_DELETING_IN_USE,
                                        new Object [] {"host",
                                                       "SQR Executable instance."});
      }
      else if (dbServerFound)
      {
        throw new TransformerException ("ErrorMessages",
                                        ErrorMessages.m_ERROR_DELETING_IN_USE,
                                        new Object [] {"host",
                                                       "DBServer"});
      }

      else if (dbAccessFound)
      {
        throw new TransformerException ("ErrorMessages",
                                        ErrorMessages.m_ERROR_DELETING_IN_USE,
                                        new Object [] {"host",
                                                       "database connectivity"});
      }

      else if (executableFound)
      {
        throw new TransformerException ("ErrorMessages",
                                        ErrorMessages.m_ERROR_DELETING_IN_USE,
                                        new Object [] {"host",
                                                       "executable"});
      }
    }
  } // end-delete-method

  // ---------------- Debugging Methods ----------
  public void print (int depth)
  {
    super.print(depth);
    Transferable.printLine( depth, "Domain:", m_domain);
    // Goes through getHostname, so printing may do a reverse lookup and keep the result.
    Transferable.printLine( depth, "Name:", getHostname());
    printObject( depth, "Address:", m_ip_address);
    Transferable.printTransferable (depth+1, m_platform, "m_platform");
  }

}
