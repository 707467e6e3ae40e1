/*
 * A repository command that rewrites the meta-type mappings of one file extension in the database.
 * execute(csvc) takes a pooled connection and turns off auto-commit. It deletes the extension's
 * rows using DeleteFileExtensionCommand's SQL text, inserts one row per meta type through
 * CreateFileExtensionCommand's helper, and commits. The FileExtension goes over the wire through
 * marshal and unmarshal, and the same object is returned after the update.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.RepositoryServiceConst;

import java.io.File;
import java.sql.SQLException;

public class ChangeFileExtensionPropertiesCommand extends RepositoryCommand
    implements PrivilegedCommand {

    private FileExtension m_file_ext;

    ChangeFileExtensionPropertiesCommand() {
        super();
    }

    public ChangeFileExtensionPropertiesCommand(
            FileExtension file_extension) throws BadParameterException {
        super();
        refresh(file_extension);
    }

    public void refresh(FileExtension file_extension) throws BadParameterException {
        // Rejecting null here lets execute(csvc) use m_file_ext without checking it.
        if (file_extension == null)
            throw new BadParameterException("ErrorMessages",
                    ErrorMessages.m_BAD_PARAMETER_NULL);
        m_file_ext = file_extension;
    }

    public Transferable execute() throws TransformerException {
        return null;
    }

    public Uuid getMethodID() {
        return RepositoryServiceConst.M_CHANGEFILEEXTENSIONPROPERTIES;
    }

    public Transferable execute(CommonServices csvc) throws TransformerException {
        DBConnection conn = null;

        try {
            DBConfig dbConfig = (DBConfig) csvc.getConfig();
            conn = DBConnectionPool.get(
                    dbConfig.getLogicalConnection());
            DBStatement stmt = conn.createStatement();
            // Auto-commit is off so that the delete and all the inserts become visible together at
            // the commit below.
            conn.setAutoCommit(false);

            // Appends the escaped extension and a closing quote to the delete statement's prefix.
            stmt.executeUpdate(DeleteFileExtensionCommand.DELETE_STRING 
                    + quoteLiteral(m_file_ext.getExtension()) + '\'');
          
          int count = m_file_ext.getMetaTypeList().size();
          // Each meta type is inserted with its list position i, so the stored order follows the
          // list order.
          for(int i=0; i < count; i ++)
          {
            CreateFileExtensionCommand.insertIntoMetaTypeFileExtension(stmt, 
                            m_file_ext.getMetaTypeList().elementAt(i),i, 
                            m_file_ext.getExtension());
         }

          conn.commit();

        } catch (SQLException sqle) {
            // Prints the stack trace, then joins the message of every chained SQLException, one
            // per line, into a single DBConnectionException.
            SQLException cursqle = sqle;
        
            cursqle.printStackTrace();

            String sqle_strings = "";

            while (cursqle != null) {
                sqle_strings += cursqle.getMessage() + "\n";
                cursqle = cursqle.getNextException();
            }

            throw new DBConnectionException("ErrorMessages",
                    ErrorMessages.m_DATABASE_MSG,
                    new Object[] {sqle_strings});
        } finally {
            // The connection goes back to the pool on both success and failure, and any error from
            // returning it is ignored.
            if (conn != null) {
                try {
                    DBConnectionPool.put(conn);
                } catch(Exception ignore) {}
            }
        }
        return m_file_ext;
    }

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal; o'x becomes
     * o''x. A null input returns null, and the extra 8 characters of capacity leave room for a few
     * doubled quotes.
     */
    private static String quoteLiteral(String value) {
        if (value == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(value.length() + 8);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\'') {
                sb.append('\'');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        trcp.sendTransferable(m_file_ext);
    }

    public void unmarshal(TRCP trcp, File dir) throws Exception {
        super.unmarshal(trcp, dir);
        m_file_ext = (FileExtension)trcp.receiveTransferable(dir);
    }

    public void print(int indent) {
        super.print(indent);
        Transferable.printTransferable(indent + 1, m_file_ext, "m_file_ext");
    }
}
