/*
 * Removes a named metatype from the repository. execute looks the metatype up by name, refuses
 * built-in ones, and deletes it inside one explicit database transaction. It clears the metatype
 * caches only after the commit. The name is the command's only state, and marshal and unmarshal
 * carry it as a plain string so the receiving side can run execute.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.RepositoryServiceConst;

import java.io.File;
import java.sql.SQLException;

public class DeleteMetaTypeCommand extends RepositoryCommand
                                   implements PrivilegedCommand {

    /**
     * The logging object for this file.
     */
    private static com.prilenor.one.mgmt.logging.Log log =
        com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG +
                             "DeleteMetaTypeCommand");

    private String m_name;


    DeleteMetaTypeCommand() {}

    public DeleteMetaTypeCommand(String name) {
        refresh(name);
    }


    public void refresh(String name) {
        m_name  = name;
    }


    /**
     * Provide its own implementation so we can avoid caching this method
     * in the client
     */
    public Uuid getMethodID() {
        return RepositoryServiceConst.M_DELETEMETATYPE;
    }


    public Transferable execute() {
        // no default implementation
        return null;
    }


    public Transferable execute(CommonServices services)
        throws TransformerException {

        // If no metatype is found for m_name, there is nothing to delete, and the command returns
        // null without raising an error.
        MetaType mt = MetaType.get(services, m_name);
        if (mt == null) {
          return null;
        }

        if (mt.isBuiltin()) {
          throw new ObjectDeleteException("ErrorMessages",
              ErrorMessages.m_ERROR_BUILT_IN_METATYPE);
        }

        DBConnection conn = null;
        try {
            conn = Persistent.getDBConnection(services);
            // Autocommit is turned off so that the statements MetaType.delete issues take effect
            // together at conn.commit(). The caches are cleared only once that commit has
            // succeeded.
            conn.setAutoCommit(false);

            MetaType.delete(services, conn, mt);

            conn.commit();

            MetaType.clearMetaTypeCaches(services);

        } catch (SQLException t) {
            // SQL failures go to Persistent.handleSQLError. If that call returns, execute returns
            // null and skips clearing the caches.
            Persistent.handleSQLError(conn,t,"execute",log);
            return null;

        } finally {
           // Runs on every path, including the SQL-error return, so the connection is always
           // handed back.
           Persistent.returnConnection(conn);
        }

        return null;
    }


    public void marshal(TRCP receiver) throws Exception
    {
        super.marshal(receiver);

        receiver.sendString(m_name);
    }


    public void unmarshal(TRCP sender, File fh) throws Exception
    {
        super.unmarshal(sender, fh);

        m_name = sender.receiveString();
    }


    public void print(int indent_level)
    {
        super.print(indent_level);

        printLine(indent_level, "MetaType name:", m_name);
    }

}
