package com.garsaza.transformer;

import java.io.File;
import java.sql.SQLException;

/** Folder Tree is a tree structure that represents the entire hierarchy of folders in a repository. 
    This command rebuilds the folder tree.
    A command can either be executed without any args or with the CommonServices.
*/

public class RebuildFolderTreeCommand extends RepositoryCommand {

    private static final String className = RebuildFolderTreeCommand.class.getName();

    /** 
    This method rebuilds the Folder tree within a single transaction.
    @param ctx the common services context.
    */
    public Transferable execute(CommonServices ctx) throws TransformerException {

        DBConnection dbCon = null;
        DBConfig conf = null;

        try {
            FolderTree ft = new FolderTree(ctx);
            conf = (DBConfig) ctx.getConfig();
            dbCon = DBConnectionPool.get(conf.getLogicalConnection());
            // Auto-commit is turned off so the whole rebuild becomes visible in a single commit.
            // If anything throws before commit, no commit is issued here.
            dbCon.setAutoCommit(false);
            ft.rebuildTree(dbCon);
            dbCon.commit();
        }
        catch (TransformerException ge) {
            // TransformerException is rethrown as is, so it is not reported as an SQL error.
            throw ge;
        }
        catch (SQLException se) {
            // SQL failures are converted to TransformerException, carrying the class name, the
            // method name and the driver's message.
            throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_IN_SQL, new Object[] {className, "execute", se.getMessage(),""});
        }
        finally {
            // The connection is null if the failure came before the pool handed one out. Any
            // connection that was obtained always goes back to the pool.
            if (dbCon!=null)
                DBConnectionPool.put(dbCon);
        }
        // The result is only the rebuilt tree in the database; callers get null.
        return null;
    }

    /** This method is not used. Use the variant that takes the CommonServices context as input.
     */
    public Transferable execute() throws TransformerException {
        return null ;
    }

    /** This method marshals the RebuildFolderTreeCommand using TRCP into a binary stream.
     * @param trcp Object used to write to a binary stream.
     */
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
    }

    /** This method unmarshals the RebuildFolderTreeCommand using TRCP reading from a binary stream.
     * @param trcp Object used to read from a binary stream.
     * @param dir Directory
     */
    public void unmarshal(TRCP trcp, File dir) throws Exception {
        super.unmarshal(trcp, dir);
    }

    /**
     * This method prints the RebuildFolderTreeCommand to stdout.
     * It calls the superclass print method.
     * @param indent The level of indentation.
     */
    public void print(int indent) {
        super.print(indent);
    }
}
