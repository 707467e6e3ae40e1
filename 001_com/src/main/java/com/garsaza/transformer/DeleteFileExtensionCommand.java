package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.RepositoryServiceConst;

import java.io.File;
import java.sql.SQLException;

/**
 * This command deletes a metatype extension object from the repository.
 * <code>refresh()</code> is the only public method that must be called.
 */
public class DeleteFileExtensionCommand
    extends RepositoryCommand
    implements PrivilegedCommand
{

    /**
     *File extension to be deleted.
     */
    private FileExtension m_file_ext;


    /**
     * SQL statement for deleting any file extensions.
     */
    static String DELETE_STRING =
        "DELETE FROM V8_METATYPE_EXT WHERE FILE_EXT = '";


    /**
     * Constructor for receiver-side use.
     */
    DeleteFileExtensionCommand() {}


    /**
     * The default constructor for the command.
     *
     * @param file_ext The file extension to delete.
     */
    public DeleteFileExtensionCommand(FileExtension file_ext)
        throws TransformerException
    {

        refresh(file_ext);
    }


    /**
     * Provides a means for updating the command's parameters.
     *
     * @param file_ext The file extension to delete.
     */
    public void refresh(FileExtension file_ext)
        throws TransformerException
    {
        if (file_ext == null) {
            throw new BadParameterException("ErrorMessages",
                ErrorMessages.m_NULL_PARAMETER, new Object[] {"file_ext"});
        }

        m_file_ext = file_ext;
    }


    /**
     * Provide its own implementation so we can avoid caching this method
     * in the client
     */
    public Uuid getMethodID() {
        return RepositoryServiceConst.M_DELETEFILEEXTENSION;
    }


    /**
     * Explicit non-transactional variant of the superclass implementation.
     */
    public Transferable execute() throws TransformerException
    {
        // no default implementation
        return null;
    }


    /**
     * Executes the command.
     *
     * @param services The Services object to use.
     * @return <code>null</code> after successfully deleting the file
     * extension.
     * @exception TransformerException Thrown if there was a problem
     * deleting the file extension.
     */
    public Transferable execute(CommonServices services)
        throws TransformerException
    {

        DBConnection conn = null;
        DBStatement stmt = null;

        try {
            // The connection comes from the pool under the configured logical connection and goes
            // back to it in the finally block.
            conn = DBConnectionPool.get(((DBConfig)services.getConfig())
                                                        .getLogicalConnection());
            stmt = conn.createStatement();

            // With auto-commit on, the single DELETE commits as soon as it runs.
            conn.setAutoCommit(true);

            // quotes are doubled so the extension stays inside the SQL literal
            String extension = m_file_ext.getExtension();
            if (extension != null) {
                // Each single quote is doubled, so an extension such as o'x becomes o''x inside
                // the literal.
                extension = extension.replace("'", "''");
            }
            StringBuffer delete_sql  = new StringBuffer(DELETE_STRING);
            // A null extension is appended by StringBuffer as the text "null".
            delete_sql.append(extension);
            delete_sql.append("'");
            stmt.executeUpdate(delete_sql.toString());

        } catch (SQLException sqe) {
            sqe.printStackTrace();
            String externalMsg = "";
            SQLException se = sqe;
            // Each pass adds a line to externalMsg, so the message passed on holds every
            // exception in the chain.
            while(se != null) {
                externalMsg += se.getMessage() + "\n";
                se = se.getNextException();
            }
            throw new DBConnectionException("ErrorMessages", ErrorMessages.m_DATABASE_MSG,
                    new Object[] {externalMsg});
        } finally {
            // Errors while returning the connection to the pool are ignored, so they never replace
            // the exception thrown above.
            if (conn != null) {
              try{ DBConnectionPool.put(conn);} catch(Exception e){}
            }
        }
        return null;
    }


    /**
     * Superclass data goes first, then the extension; unmarshal() must read them in the same
     * order.
     */
    public void marshal(TRCP receiver) throws Exception
    {
        super.marshal(receiver);

        receiver.sendTransferable(m_file_ext);
    }


    public void unmarshal(TRCP sender, File fh) throws Exception
    {
        super.unmarshal(sender, fh);

        m_file_ext = (FileExtension) sender.receiveTransferable(fh);
    }


    public void print(int indent_level)
    {
        super.print(indent_level);

        printTransferable(indent_level + 1, m_file_ext, "m_file_ext");
    }

}
