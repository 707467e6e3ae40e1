package com.garsaza.transformer;

import com.garsaza.transformer.storage.SQLStatements;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The configuration URL of a WebGARSAZA servlet on a particular computer.
 */
public class WebsqribeServlet extends Persistent {
    // ****************************************************************************
    // Object Data
    // ****************************************************************************
    /**
     * The name of the servlet.
     */
    private String m_name;

    /**
     * The hostname of the computer, typically the fully qualified hostname.
     */
    private String m_hostname;

    /**
     * The port number.
     */
    private int m_port;

    /**
     * The description.
     */
    private String m_description;

    /**
     * The root of WebGARSAZA.
     */
    private String m_root;

    // ****************************************************************************
    // Constructors
    // ****************************************************************************

    /**
     * Constructor for constructing Transferable object.
     */
    WebsqribeServlet() {
    }

    /**
     * Constructor for constructing WebsqribeServlet object.
     *
     */
    WebsqribeServlet(Identifier identifier, String name, String hostname, int port, String description, String root) {
        super(identifier);
        m_name = name;
        m_hostname = hostname;
        m_port = port;
        m_description = description;
        m_root = root;
    }

    // ****************************************************************************
    // Attributes
    // ****************************************************************************

    /**
     * Returns the name.
     *
     * @return The name if it has been set.
     */
    public String getName() {
        return m_name;
    }

    /**
     * Sets the name.
     *
     * @param name The name to set.
     */
    public void setName(String name) {
        m_name = name;
    }

    /**
     * Returns the hostname.
     *
     * @return The hostname if it has been set.
     */
    public String getHostname() {
        return m_hostname;
    }

    /**
     * Sets the hostname.
     *
     * @param hostname The hostname to set.
     * @exception BadParameterException Declared for invalid hostnames.
     */
    public void setHostname(String hostname) throws BadParameterException {
        // No validation happens here; hostname rules are enforced only in store().
        m_hostname = hostname;
    }

    /**
     * Returns the port number.
     * 
     * @return The port number if it has been set, 0 other wise.
     */
    public int getPort() {
        return m_port;
    }

    /**
     * Sets the port number.
     * 
     * @param port The port number.
     */
    public void setPort(int port) {
        m_port = port;
    }

    /**
     * Returns the description.
     *
     * @return The description if it has been set.
     */
    public String getDescription() {
        return m_description;
    }

    /**
     * Sets the description.
     *
     * @param description The description to set.
     */
    public void setDescription(String description) {
        m_description = description;
    }

    /**
     * Returns the root.
     *
     * @return The root if it has been set.
     */
    public String getRoot() {
        return m_root;
    }

    /**
     * Sets the root.
     *
     * @param root The root to set.
     */
    public void setRoot(String root) {
        m_root = root;
    }

    // ****************************************************************************
    // Transferable operations
    // ****************************************************************************

    /**
     * Marshal the object to the trcp stream.
     *
     * @exception Exception Thrown if error.
     * @param trcpStream The trcp stream.
     */
    public void marshal(TRCP trcpStream) throws Exception {
        super.marshal(trcpStream);

        // Field order must match unmarshal exactly.
        trcpStream.sendString(m_name);
        trcpStream.sendString(m_hostname);
        trcpStream.sendinteger(m_port);
        trcpStream.sendString(m_description);
        trcpStream.sendString(m_root);
    }

    /**
     * Unmarshal the object from the trcp stream.
     *
     * @exception Exception Thrown if not Transferable.
     * @param trcpStream The trcp stream.
     * @param containerDir The container directory.
     */
    public void unmarshal(TRCP trcpStream, File containerDir) throws Exception {
        super.unmarshal(trcpStream, containerDir);

        m_name = trcpStream.receiveString();
        m_hostname = trcpStream.receiveString();
        m_port = trcpStream.receiveinteger();
        m_description = trcpStream.receiveString();
        m_root = trcpStream.receiveString();
    }

    // ****************************************************************************
    // The cache
    // ****************************************************************************

    /**
     * Populate this construct with the data for the given object.
     * 
     * @param services The command services that provide identifier generation and database connections.
     * @param conn The database connection.
     * @param identifier An existing object
     * @exception TransformerException Thrown on errors.
     * @throws TransformerException
     */
    public void populate(CommonServices services, DBConnection conn, Identifier identifier) throws TransformerException {
        // The connection parameter is unused; the data comes from the shared cache, which is
        // loaded on demand.
        WebsqribeServlet copyMe = getFromCache(services, identifier);
        setIdentifier(identifier);
        setName(copyMe.getName());
        setHostname(copyMe.getHostname());
        setPort(copyMe.getPort());
        setDescription(copyMe.getDescription());
        setRoot(copyMe.getRoot());
    }

    /**
     * The cache is shared by all instances and is null until the first successful load. Afterwards
     * it is kept in step only by this class's insert, update and delete, so rows changed elsewhere
     * are not seen.
     */
    private static HashMap cache = null;

    /**
     * Drops the cached servlets; the next use reads them again.
     */
    static synchronized void invalidateCache(CommonServices services) {
        cache = null;
    }

    /**
     * Rows are collected in a local map and published only after every row is read. A failed load
     * therefore leaves no partial cache, and cache stays null so the next call retries.
     */
    private static synchronized void initCache(CommonServices services) throws TransformerException {
        if (cache != null) {
            return;
        }
        HashMap newCache = new HashMap();

        DBConnection conn = null;
        DBPreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = getDBConnection(services);
            ps = conn.createPreparedStatement(SQLStatements.m_FETCH_SERVLET_OBJECTS);
            rs = ps.execute();
            if (rs != null) {
                while (rs.next()) {
                    // Column order is uuid, name, hostname, port, description, root.
                    Identifier identifier = Identifier.createIdentifier(rs.getString(1));
                    newCache.put(identifier, new WebsqribeServlet(identifier, rs.getString(2), rs.getString(3), rs.getInt(4), rs.getString(5), rs.getString(6)));
                }
            }
            cache = newCache;
        } catch (SQLException ex) {
            cache = null;
            handleSQLError(services, conn, ex, "initCache");
        } finally {
            DBPreparedStatement.close(rs);
            returnConnection(conn);
        }
    }

    private static synchronized void cache(WebsqribeServlet newObject) {
        // Before the first load there is nothing to update; the full load will include the stored
        // row.
        if (cache == null) return;
        cache.put(newObject.getIdentifier(), newObject);
    }

    /**
     * Fetch the servlet with the given identifier from cache object.
     * 
     * @param services The command services that provide identifier generation and database connections.
     * @param identifier The identifier of the servlet.
     * @return A copy of the servlet with the given identifier.
     * @exception TransformerException Thrown on errors.
     * @throws TransformerException
     */
    public static synchronized WebsqribeServlet getFromCache(CommonServices services, Identifier identifier) throws TransformerException {
        initCache(services);
        WebsqribeServlet retValue = (WebsqribeServlet) cache.get(identifier);
        if (retValue == null) {
            throw new BadParameterException("ErrorMessages",
                                            ErrorMessages.m_NO_SUCH_OBJECT,
                                            new Object[] {"WebsqribeServlet", "getFromCache", identifier});
        }
        // Callers get a copy, so their setter calls do not alter the cached object.
        retValue = (WebsqribeServlet) retValue.clone();
        return retValue;
    }

    /**
     * Returns a list of all WebGARSAZA servlet URLs in cache.
     * 
     * @param services The command services that provide identifier generation and database connections.
     * @exception TransformerException Thrown on errors.
     * @return A list of all WebGARSAZA servlet URLs.     
     * @throws TransformerException
     */
    public static synchronized ResultVector listFromCache(CommonServices services) throws TransformerException {
        initCache(services);
        ResultVector results = new ResultVector();
        Collection datums = cache.values();
        Iterator values = datums.iterator();
        while (values.hasNext()) {
            WebsqribeServlet servlet = (WebsqribeServlet) values.next();
            // Copies too. Order follows HashMap iteration and is unspecified.
            results.addElement((WebsqribeServlet) servlet.clone());
        }
        return results;
    }

    private static synchronized void removeFromCache(Identifier identifier) {
        if (cache == null) return;
        cache.remove(identifier);    
    }

    /**
     * Create a clone of this object.
     *
     * @return The clone.
     */
    public Object clone() {
        // Built through the constructor rather than super.clone(); the String fields are shared,
        // which is harmless since strings are immutable.
        return new WebsqribeServlet(getIdentifier(), getName(),
                                   getHostname(), getPort(), getDescription(), getRoot());
    }

    // ****************************************************************************
    // Persistent object implementation
    // ****************************************************************************

    /**
     * Store this object in the persistent data store.
     *
     * @exception TransformerException Thrown on errors.
     * @param services The command services that provide identifier generation and database connections.
     * @throws TransformerException
     */
    public void store(CommonServices services) throws TransformerException {
        // All checks run before any database access. Hostname and root are required, name and
        // description may be null, and the port must be positive. Length limits are 64 for
        // hostname and name and 250 for description.
        if (m_hostname == null)
            throw new BadParameterException("ErrorMessages",
                                            ErrorMessages.m_GENERIC_NULL,
                                            new Object[] {"WebsqribeServlet", "hostname."});
        if (m_hostname.length() > 64) {
            throw new BadParameterException("ErrorMessages",
                                            ErrorMessages.m_GENERIC_TOO_LONG,
                                            new Object[] {"WebsqribeServlet", "hostname.", "64"});
        }
        if ((m_name != null) && (m_name.length() > 64)) {
            throw new BadParameterException("ErrorMessages",
                                            ErrorMessages.m_GENERIC_TOO_LONG,
                                            new Object[] {"WebsqribeServlet", "name.", "64"});
        }
        if (m_port <= 0) {
            throw new BadParameterException("ErrorMessages",
                                            ErrorMessages.m_NEG_PORT,
                                            new Object[] {"WebsqribeServlet"});
        }
        if ((m_description != null) && (m_description.length() > 250)) {
            throw new BadParameterException("ErrorMessages",
                                            ErrorMessages.m_GENERIC_TOO_LONG,
                                            new Object[] {"WebsqribeServlet", "description.", "250"});
        }
        if (m_root == null) {
            throw new BadParameterException("ErrorMessages",
                                            ErrorMessages.m_GENERIC_NULL,
                                            new Object[] {"WebsqribeServlet", "WebGarsaza root."});
        }

        DBConnection conn = null;
        try {
            conn = getDBConnection(services);
            // A null identifier marks a new object. The identifier is assigned before the insert
            // so the row and the cache key agree.
            if (getIdentifier() == null) {
                setIdentifier(services.generateIdentifier());
                try {
                    insertObject(conn, services);
                } catch (TransformerException ex) {
                    setIdentifier(null);
                    throw ex;
                }
            } else {
                updateObject(conn, services);
            }
        } finally {
            returnConnection(conn);
        }
    }

    /**
     * Put the identities of the object into the WebsqribeServlet table.
     *
     * @param conn The database connection.
     * @param services The command services that provide identifier generation and database connections.
     * @throws TransformerException
     */
    private void insertObject(DBConnection conn, CommonServices services) throws TransformerException {
        DBPreparedStatement statement = null;
        try {
            statement = conn.createPreparedStatement(SQLStatements.m_INSERT_SERVLET);

            // parameters: (uuid, name, hostname, port, description, root)
            statement.setIdentifierParameter(1, getIdentifier());
            // Parameter positions must follow the column order of the insert statement.
            statement.setStringParameter(2, m_name);
            statement.setStringParameter(3, m_hostname);
            statement.setIntParameter(4, m_port);
            statement.setStringParameter(5, m_description);
            statement.setStringParameter(6, m_root);
            statement.executeUpdate();
            statement.close();
            // A copy of the object is cached only after the insert executes, so a failed insert never
            // reaches the cache.
            cache((WebsqribeServlet) clone());
        } catch (SQLException ex) {
            handleSQLError(services, conn, ex, "insertObject");
        }
    }

    /**
     * Update descriptive properties of the object into the WebsqribeServlet table.
     *
     * @param conn The database connection.
     * @param services The command services that provide identifier generation and database connections.
     * @throws TransformerException
     */
    private void updateObject(DBConnection conn, CommonServices services) throws TransformerException {
        DBPreparedStatement statement = null;
        try {
            statement = conn.createPreparedStatement(SQLStatements.m_UPDATE_SERVLET);

            // parameters: (name, hostname, port, description, root) where (uuid=?)
            statement.setStringParameter(1, m_name);
            statement.setStringParameter(2, m_hostname);
            statement.setIntParameter(3, m_port);
            statement.setStringParameter(4, m_description);
            statement.setStringParameter(5, m_root);
            statement.setIdentifierParameter(6, getIdentifier());
            statement.executeUpdate();
            statement.close();
            // The old cached entry is removed and a copy of this object is cached under the same identifier.
            removeFromCache(getIdentifier());
            cache((WebsqribeServlet) clone());
        } catch (SQLException ex) {
            handleSQLError(services, conn, ex, "updateObject");
        }
    }

    /**
     * Delete this object from the persistent data store.
     *
     * @exception TransformerException Thrown on errors.
     * @param services The command services that provide identifier generation and database connections.
     * @throws TransformerException
     */
    public void delete(CommonServices services) throws TransformerException {
        DBConnection conn = null;
        DBPreparedStatement ps = null;
        try {
            conn = getDBConnection(services);
            ps = conn.createPreparedStatement(SQLStatements.m_DELETE_SERVLET);
            ps.setIdentifierParameter(1, getIdentifier());
            ps.executeUpdate();
            ps.close();
            // The cache entry is removed only after the delete statement succeeds.
            removeFromCache(getIdentifier());
        } catch (SQLException ex) {
            handleSQLError(services, conn, ex, "delete");
        } finally {
            returnConnection(conn);
        }
    }

    // ****************************************************************************
    // Diagnostic support
    // ****************************************************************************

    /** 
     * Prints object on System.out.
     *
     * @param indent number of two spaces to indent.
     */
    public void print(int indent) {
        super.print(indent);

        Transferable.printLine(indent, "WebGARSAZA Servlet Name:", m_name);
        Transferable.printLine(indent, "Hostname:", m_hostname);
        printObject(indent, "Port:", new Integer(m_port));
        Transferable.printLine(indent, "Description:", m_description);
        Transferable.printLine(indent, "WebGARSAZA servlet Root:", m_root);
    }

}
