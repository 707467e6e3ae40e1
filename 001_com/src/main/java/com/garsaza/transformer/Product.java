/*
 * A product record, holding a name, description and command string template, that is sent over
 * TRCP and kept in the database. A static map of every product, keyed by identifier, is loaded
 * once under the class lock. getFromCache, list and populate read that map and hand out clones.
 * store validates and then inserts or updates a row, and delete removes one, and each of these
 * keeps the map in step. The paged, filtered list bypasses the map and queries the database
 * directly. A delete is refused while an executable or SQR program row refers to the product.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.SelectionSortList;
import com.garsaza.transformer.scheduling.OrderCriteria;
import com.garsaza.transformer.storage.SQLStatements;
import com.garsaza.transformer.utils.FilterHelper;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;

/**
 * A Product has a name, a command string template and a description.
 * Products are cached in memory after being read from the database.
 */
public class Product extends Persistent implements Comparable {

    private String m_name;
    /**
     * The four-argument constructor and setCommandStringTemplate replace null with an empty
     * template. store, insertObject and updateObject call getTemplate on this field without
     * checking it for null.
     */
    private CommandStringTemplate m_command_template;
    private String m_description;
    /**
     * Maps Identifier to Product. Null means not loaded; invalidateCache and a failed load reset
     * it to null. Every method that touches it is static synchronized, so the class lock guards
     * it.
     */
    private static HashMap cache = null;

    Product() {
    }

    Product(Identifier id,
            String name,
            CommandStringTemplate command_template,
            String description)
    {
        super(id);
        this.m_name = name;
        this.m_description = description;
        if (command_template == null)
            m_command_template = new CommandStringTemplate();
        else
            m_command_template = command_template;
    }

    /**
     * Returns the name of this Product.
     */
    public String getName() {
        return (m_name);
    }

    /**
     * Sets the name of this Product.
     * @param name The name to set on this object.
     */
    public void setName(String name) {
        this.m_name = name;
    }

    /**
     * Returns the command_string_template associated with this Product
     */
    public CommandStringTemplate getCommandStringTemplate() {
        return (m_command_template);
    }

    /**
     * This operation is not supported.
     */
    public void setPrimaryOutputFileFormat(String format) throws IllegalArgumentException {
    }

    /**
     * This operation is not supported.
     */
    public String getPrimaryOutputFileFormat() {
        return (null);
    }

    /**
     * Returns the description of this Product
     */
    public String getDescription() {
        return (m_description);
    }

    /**
     * Sets the command_string_template on this Product
     */
    public void setCommandStringTemplate(CommandStringTemplate cst) {
        if (cst == null)
            m_command_template = new CommandStringTemplate();
        else
            m_command_template = cst;
    }

    /**
     * Sets the description of the Product.
     */
    public void setDescription(String description) {
        this.m_description = description;
    }

    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        trcp.sendString(m_name);
        trcp.sendString(m_description);
        // A template that was never set, as after the no-argument constructor, is sent as a null
        // string. This keeps the three strings in step with unmarshal.
        if (m_command_template == null)
            trcp.sendString(null);
        else
            trcp.sendString(m_command_template.getTemplate());
    }

    public void unmarshal(TRCP trcp, File tmpdir) throws Exception {
        super.unmarshal(trcp, tmpdir);
        this.m_name = trcp.receiveString();
        m_description = trcp.receiveString();
        // A new template is always built here, even from a null string, so the field is non-null
        // after receipt.
        m_command_template = new CommandStringTemplate(trcp.receiveString());
    }
    
    //------------------------------------------------------------------------
    // static support for caching

    /**
     * Drops the cached products; the next use reads them again.
     */
    synchronized static void invalidateCache(CommonServices services) {
        // Only the static map is dropped, and services is not used. The next getFromCache or list
        // reloads every row.
        cache = null;
    }

    private synchronized static void initCache(CommonServices services) throws TransformerException {
        // Returns at once when the map is already loaded, so the query runs once per invalidation.
        if (cache != null)
            return;
        HashMap map = new HashMap();
        DBConnection conn = null;
        ResultSet rs = null;
        try {
            Identifier id;
            conn = getDBConnection(services);
            DBPreparedStatement pstmt = conn.createPreparedStatement(SQLStatements.m_FETCH_PRODUCT_OBJECTS);
            rs = pstmt.execute();
            if (rs != null)
                while (rs.next()) {
                    // Columns are read by position: 1 identifier, 2 name, 3 template, 4
                    // description, which is the order the Product constructor takes them.
                    id = Identifier.createIdentifier(rs.getString(1));
                    map.put(id,
                            new Product(id,
                                        rs.getString(2),
                                        new CommandStringTemplate(rs.getString(3)),
                                        rs.getString(4)));
                }
            // The map is published only after every row is read. A failure part way through leaves
            // the cache null rather than partly filled.
            cache = map;
        }
        catch (SQLException se) {
            cache = null;
            handleSQLError(services, conn, se, "initCache");
        }
        finally {
            // Runs on both paths, closing the result set and returning the connection to the pool.
            DBPreparedStatement.close(rs);
            returnConnection(conn);
        }
    }

    public void populate(CommonServices services, DBConnection conn, Identifier id)
    throws TransformerException {
        // conn is not used: the values come from the cache. An id absent from the cache makes
        // getFromCache throw a BadParameterException.
        Product from_cache = getFromCache(services, id);
        // The identifier is set from the argument, and the other three fields are copied from the
        // cached clone.
        setIdentifier(id);
        setName(from_cache.getName());
        setCommandStringTemplate(from_cache.getCommandStringTemplate());
        setDescription(from_cache.getDescription());
    }

    private synchronized static void cache(Product p) {
        if (cache == null)
            return;
        // Does nothing before the first load. An insert or update made earlier reaches the map
        // through the later full load instead.
        cache.put(p.getIdentifier(), p);
    }

    public synchronized static Product getFromCache(CommonServices services, Identifier id)
    throws TransformerException {
        // Loads the map on first use.
        initCache(services);
        // Callers get a separate Product, but it shares the cached entry's template object.
        Product product = (Product)cache.get(id);
        if (product == null)
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_NO_SUCH_OBJECT,
                                            new Object[] {"Product", "getFromCache", id});
        return ((Product)product.clone());
    }

    public synchronized static ResultVector list(CommonServices services)
    throws TransformerException {
        initCache(services);
        Vector vector = new Vector();
        // Each cached product is cloned, so callers cannot rename the cached objects.
        // SelectionSortList then orders the clones through compareTo, which means by name.
        for (Product product : (Collection<Product>) cache.values()) {
            vector.add(product.clone());
        }
        SelectionSortList.sort(vector);
        return (new ResultVector(vector));
    }

    /**
     * One page of the products that the filter's criteria select, in the order of its order
     * criteria; an order on EXECUTABLE or HOST, which are not columns of a product, is left to the
     * caller. Without a filter every product is listed, sorted by name.
     */
    public static ResultVector list(CommonServices services, PageFilterDTO pageFilter)
    throws TransformerException {
        if (pageFilter == null)
            return list(services);
        FilterBean filter = pageFilter.getFilter();
        // The filter's where clause is appended to the same select the cache loader uses, so the
        // columns keep positions 1 to 4.
        String sql = SQLStatements.m_FETCH_PRODUCT_OBJECTS + FilterHelper.createWhereClause(filter);
        OrderCriteria orderBy = FilterHelper.getFirstOrderCriteria(filter);
        // Only the first order criterion decides whether an order clause is added;
        // createOrderClause then builds it from the filter.
        if (orderBy != null && !orderBy.getColumn().equalsIgnoreCase("EXECUTABLE")
            && !orderBy.getColumn().equalsIgnoreCase("HOST"))
            sql += FilterHelper.createOrderClause(filter);
        PaginationBean page = pageFilter.getPagination();
        // Paging is done in Java. With first item 20 and 10 items per page, the loop drops the
        // first 20 rows and stops after collecting 10, so at most 30 rows are read. Without
        // pagination, skip is 0 and max is -1, meaning no limit.
        int skip = (page == null) ? 0 : page.getFirstItem();
        int max = (page == null) ? -1 : page.getItemsPerPage();
        Vector vector = new Vector();
        DBConnection conn = null;
        ResultSet rs = null;
        DBPreparedStatement pstmt = null;
        try {
            conn = getDBConnection(services);
            pstmt = conn.createPreparedStatement(sql);
            rs = pstmt.execute();
            if (rs != null)
                while ((max < 0 || vector.size() < max) && rs.next()) {
                    // Post-decrement: skip is tested and then lowered, so a skip of 2 drops
                    // exactly two rows.
                    if (skip-- > 0)
                        continue;
                    vector.add(new Product(Identifier.createIdentifier(rs.getString(1)),
                                           rs.getString(2),
                                           new CommandStringTemplate(rs.getString(3)),
                                           rs.getString(4)));
                }
            DBPreparedStatement.close(rs);
            pstmt.close();
        }
        catch (SQLException se) {
            handleSQLError(services, conn, se, "list");
        }
        finally {
            DBPreparedStatement.close(rs);
            returnConnection(conn);
        }
        // Products read here are not added to the cache.
        return (new ResultVector(vector));
    }

    private synchronized static void removeFromCache(Identifier id) {
        if (cache == null)
            return;
        cache.remove(id);
    }

    //------------------------------------------------------------------------

    /**
     * Returns a clone of this Product
     */
    public Object clone() {
        // The clone keeps the same identifier and refers to the same CommandStringTemplate object,
        // so a change made through the template shows in both.
        return (new Product(getIdentifier(),
                            getName(),
                            getCommandStringTemplate(),
                            getDescription()));
    }

    void store(CommonServices services, DBConnection conn) throws TransformerException {
        // Validation runs before a connection is taken. The name must be 1 to 64 characters, and
        // the description and template at most 250 when present. A 65-character name, for example,
        // gets the too-long error.
        if (m_name == null)
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_GENERIC_NULL,
                                            new Object[]{"Product", "name."});
        if (m_name.length() == 0)
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_GENERIC_NULL,
                                            new Object[]{"Product", "name."});
        if (m_name.length() > 64)
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_GENERIC_TOO_LONG,
                                            new Object[]{"Product", "name.", "64"});
        if (m_description != null && m_description.length() > 250)
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_GENERIC_TOO_LONG,
                                            new Object[]{"Product", "description.", "250"});
        String s = m_command_template.getTemplate();
        if (s != null && s.length() > 250)
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_GENERIC_TOO_LONG,
                                            new Object[]{"Product", "command template.", "250"});
        boolean put_back = false;
        try {
            // A connection is borrowed only when the caller passes none. put_back ensures that
            // only this borrowed connection goes back to the pool; a caller's connection is left
            // for the caller to manage.
            if (conn == null) {
                conn = getDBConnection(services);
                put_back = true;
            }
            // A null identifier marks a new product, which gets a generated identifier and is
            // inserted. Otherwise the row with this identifier is updated.
            if (Identifier.isNullUuid(getIdentifier())) {
                setIdentifier(services.generateIdentifier());
                insertObject(services, conn);
            }
            else
                updateObject(services, conn);
        }
        catch (TransformerException se) {
            // Rolls back on any TransformerException, including the duplicate-name error from
            // insertObject, and then rethrows. A failed rollback is ignored, so the original error
            // is the one reported.
            try { conn.rollback(); } catch (SQLException se2) {}
            throw se;
        }
        finally {
            if (put_back && conn != null)
                DBConnectionPool.put(conn);
        }
    }

    private void insertObject(CommonServices services, DBConnection conn)
    throws TransformerException {
        DBPreparedStatement pstmt = null;
        ResultSet rs = null;
        boolean exists = false;
        try {
            // An existing product with the same name blocks the insert.
            pstmt = conn.createPreparedStatement(SQLStatements.m_CHECK_IF_EXISTS_IN_PRODUCT_BY_NAME);
            pstmt.setStringParameter(1, getName());
            rs = pstmt.execute();
            if (rs != null && rs.next())
                exists = true;
            DBPreparedStatement.close(rs);
            pstmt.close();

            if (!exists) {
                int col = 1;
                pstmt = conn.createPreparedStatement(SQLStatements.m_INSERT_PRODUCT);
                pstmt.setIdentifierParameter(col++, getIdentifier());
                pstmt.setStringParameter(col++, m_name);
                pstmt.setStringParameter(col++, m_command_template.getTemplate());
                pstmt.setStringParameter(col++, m_description);
                pstmt.executeUpdate();
                pstmt.close();
                // This object itself, not a copy, goes into the cache, and only if the cache is
                // loaded.
                cache(this);
            }
        }
        catch (SQLException se) {
            handleSQLError(services, conn, se, "insertObject");
        }
        finally {
            // The duplicate-name error is thrown from finally, after the result set and statement
            // have been closed. Because it comes from finally, it replaces any exception raised in
            // the try block.
            if (exists)
                throw new AlreadyDefinedException("ErrorMessages", ErrorMessages.m_OBJECT_EXISTS, new Object[]{"Product"});
        }
    }

    private void updateObject(CommonServices services, DBConnection conn)
    throws TransformerException {
        DBPreparedStatement pstmt = null;
        try {
            int col = 1;
            pstmt = conn.createPreparedStatement(SQLStatements.m_UPDATE_PRODUCT);
            pstmt.setStringParameter(col++, m_name);
            pstmt.setStringParameter(col++, m_command_template.getTemplate());
            pstmt.setStringParameter(col++, m_description);
            // Parameters are bound as name, template and description, with the identifier last.
            pstmt.setIdentifierParameter(col++, getIdentifier());
            pstmt.executeUpdate();
            pstmt.close();
            // Removing and re-adding puts this object in place of the old cached entry. Before the
            // first load, both calls do nothing.
            removeFromCache(getIdentifier());
            cache(this);
        }
        catch (SQLException se) {
            handleSQLError(services, conn, se, "updateObject");
        }
    }

    public void delete(CommonServices services, DBConnection conn) throws TransformerException {
        DBPreparedStatement pstmt = null;
        ResultSet rs = null;
        boolean exists_in_execs = false;
        boolean exists_in_sqr = false;
        boolean put_back = false;
        try {
            if (conn == null) {
                conn = getDBConnection(services);
                put_back = true;
            }

            // Usage is checked in two steps. The SQR program check runs only when no executable
            // refers to this product, so at most one of the two flags ends up true.
            pstmt = conn.createPreparedStatement(SQLStatements.m_CHECK_IF_PRODUCT_UUID_EXISTS_IN_EXECUTABLE);
            pstmt.setIdentifierParameter(1, getIdentifier());
            rs = pstmt.execute();
            if (rs != null && rs.next())
                exists_in_execs = true;
            DBPreparedStatement.close(rs);
            pstmt.close();

            if (!exists_in_execs) {
                pstmt = conn.createPreparedStatement(SQLStatements.m_CHECK_PRODUCT_UUID_EXISTS_IN_SQRPROGRAM);
                pstmt.setIdentifierParameter(1, getIdentifier());
                rs = pstmt.execute();
                if (rs != null && rs.next())
                    exists_in_sqr = true;
                DBPreparedStatement.close(rs);
                pstmt.close();
            }

            // The row and the cache entry are removed only when neither check found a reference.
            if (!exists_in_execs && !exists_in_sqr) {
                pstmt = conn.createPreparedStatement(SQLStatements.m_DELETE_PRODUCT);
                pstmt.setIdentifierParameter(1, getIdentifier());
                pstmt.executeUpdate();
                pstmt.close();
                removeFromCache(getIdentifier());
            }
        }
        catch (SQLException se) {
            handleSQLError(services, conn, se, "delete");

        }
        finally {
            // A connection borrowed here is returned before any in-use error is thrown, so a
            // refused delete does not keep it from the pool.
            if (put_back)
                returnConnection(conn);
            if (exists_in_execs)
                throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_DELETING_IN_USE,
                                               new Object[]{"Product", "Executable"});
            if (exists_in_sqr)
                throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_DELETING_IN_USE,
                                               new Object[]{"Product", "SQR Program"});
        }
    }

    public void print(int level) {
        super.print(level);
        Transferable.printLine(level, "Product name:", m_name);
        Transferable.printLine(level, "Product description:", m_description);
        Transferable.printTransferable(level + 1, m_command_template, "m_command_template");
    }

    public static boolean isBrioQueryProduct(Product p) {
        // True only when p's identifier equals the BRIO_QUERY_PRODUCT identifier defined in
        // ProductDef.
        return (p.getIdentifier().equals(ProductDef.BRIO_QUERY_PRODUCT));
    }

    // Orders products by name.
    public int compareTo(Object object)
    {
        // Uses String.compareTo, which is case-sensitive, so "Zeta" sorts before "alpha". Any
        // argument that is not a Product throws ClassCastException.
        Product obj = (Product) object;
        String pName = obj.getName();
        return m_name.compareTo(pName);
    }
}
