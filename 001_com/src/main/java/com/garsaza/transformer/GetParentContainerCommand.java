/*
 * Looks up the name of a container's parent through a direct SQL query and returns it as a
 * TransString. Once constructed from a container, or unmarshalled, the command holds only the
 * container's identifier. execute(CommonServices) borrows a pooled connection, runs the join, and
 * always commits and returns the connection in finally. A null result means no matching row was
 * found.
 */
package com.garsaza.transformer;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;

class GetParentContainerCommand extends RepositoryCommand implements TransformerCommand
{

    private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(
                                                SAConfig.REPOSITORY_SERVICE_PKG + "GetParentContainerCommand");

    private Identifier m_identifier;

    /**
     * Read once when the class loads; setting the print_query system property to "true" (any case)
     * makes every query be printed to standard output.
     */
    private static boolean m_print_query = false;

    /** get debug flag from system properties. */
    static
    {
        m_print_query = Boolean.valueOf(System.getProperty("print_query", "false")).booleanValue();
    }

    /**
     * Construct GetParentContainerCommand object
     */
    GetParentContainerCommand(ControlledContainer itemContainer)
    {
        m_identifier = itemContainer.getIdentifier();
    }

    GetParentContainerCommand()
    {
    }

    /**
     * Returns the name of the parent container, or null if there is none.
     */
    public Transferable execute(CommonServices service_accessor) throws TransformerException
    {
        DBConnection connection = null;
        DBStatement statement = null;
        TransString name = null;
	ResultSet rs = null;
	
        try
        {
            // The configuration is cast to DBConfig, so execute assumes a database-backed service
            // configuration.
            connection = DBConnectionPool.get(((DBConfig)service_accessor.getConfig()).getLogicalConnection());
            statement = connection.createStatement();

	    // query v8_required_files
	    // B.PRO_CONTAINER_UUID is the parent
	    String containerUUID = m_identifier.toString().replace("'", "''");
	    // Selects, from V8_CONTAINER, the name of each container referenced as PRO_CONTAINER_UUID
	    // by a V8_REQUIRED_FILES row whose CONTAINER_UUID is this container's identifier.
	    String query = new StringBuffer("SELECT A.NAME FROM V8_CONTAINER A, V8_REQUIRED_FILES B WHERE B.CONTAINER_UUID = ")
		.append("'")
		.append(containerUUID)
		.append("'")
		.append(" AND B.PRO_CONTAINER_UUID = A.CONTAINER_UUID").toString();

            // print query
            if (m_print_query)
                System.out.println(query);

            // query
            rs = statement.executeQuery(query);

	    // When several rows match, each one overwrites name, so the last row read wins; with no
	    // rows name stays null.
	    while (rs.next())
	    {
		name = new TransString(rs.getString(1));
	    }
	}
        catch (SQLException e)
        {
            // The SQL error is passed to the shared handler with this command's logger before
            // being rethrown as a TransformerException carrying only the message.
            Persistent.handleSQLError(connection, e, "execute", log);
            throw new TransformerException(e.getMessage());
        }
        finally
        {
            // Commit and return to the pool are attempted even after an error; failures in either
            // are ignored so that the result or the original exception still comes out.
            if (connection != null)
            {
                try
                {
                    connection.commit();
                }
                catch (Exception e1) {}
                try
                {
                    DBConnectionPool.put(connection);
                }
                catch (Exception e2) {}
            }

        }
        // May return null when the query found no parent row.
        return (Transferable)name;

    }

    /**
     * The no-argument form does no lookup and always returns null.
     */
    public Transferable execute() throws TransformerException
    {
        return null;
    }

    /**
     * Marshal to output stream.
     *
     * @param trcp
     */
    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);

        // Only the identifier travels after the superclass fields; unmarshal reads it back in the
        // same position.
        trcp.sendTransferable(m_identifier);
    }

    public void unmarshal(TRCP trcp, File tmpdir) throws Exception
    {
        super.unmarshal(trcp, tmpdir);

        m_identifier = (Identifier)trcp.receiveTransferable(tmpdir);
    }

    public void print(int tablevel)
    {
        super.print(tablevel);

        Transferable.printTransferable(tablevel + 1, (Transferable)m_identifier, "m_identifier");
    }

}
