/*
 * Builds and runs a privileged repository command that registers one lower-cased file extension
 * against an ordered list of meta types. The refresh overloads check the input and fill the two
 * fields. marshal and unmarshal carry those fields across the TRCP channel. On the receiving side,
 * execute(CommonServices) checks V8_METATYPE_EXT for the extension, inserts one row per meta type
 * inside a single transaction, and returns a FileExtension built from the same fields. The
 * no-argument execute returns null.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.RepositoryServiceConst;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * CreateFileExtensionCommand creates a file extension and associates
 * it with a list of Metatypes.
 *
 */
public class CreateFileExtensionCommand extends RepositoryCommand
    implements PrivilegedCommand {

    /**
     * extension string parameter
     */
    private String m_extension;
    /**
     * Metatypelist parameter
     */
    private MetaTypeList m_metatypelist;

    /**
     * Column order here must match the values appended in insertIntoMetaTypeFileExtension: meta
     * type identifier, then sequence number, then extension.
     */
    private static String INSERT_STRING = "INSERT INTO V8_METATYPE_EXT(" +
        "META_TYPE_UUID,SEQUENCE_NUMBER,FILE_EXT) VALUES ";



    /**
     * Constructor for externalizable
     *
     */
    CreateFileExtensionCommand() {
    }

    /**
     * Constructor to associate one single file extension to an metatype.
     *
     * @param extension  to be associated with the metatypelist.
     * @param metatype   type
     * @exception TransformerException thrown if extension, metatype is null
     */
    public
        CreateFileExtensionCommand(String extension, MetaType metatype)
        throws TransformerException {
            // Checking is done in refresh, so the same checks apply when the command is built and
            // when an existing instance is refilled.
            refresh(extension, metatype);
    }

    /**
     * refresh method
     * @param extension
     * @param metatype
     * @exception TransformerException thrown if parameter for extension, or metatype is null
     */

    public void refresh(String extension, MetaType metatype) throws TransformerException {
        // The null checks on this overload use different messages for each argument, unlike the
        // list overload.
        if (extension == null) {
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_NULL_PARAMETER,
                            new Object[] { "extension", });
        } 
        if(metatype == null) {
                throw new BadParameterException("ErrorMessages", ErrorMessages.m_METATYPE_CANNOT_BE_NULL);
        }
        // The extension is later concatenated into SQL between single quotes, so any quote
        // character is refused as soon as the command is filled.
        if (extension.indexOf('\'')!= -1 ) {
             throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_QUOTE, new Object[]{"extensions",} );
        }
        // Stored lower-cased, so 'PDF' and 'pdf' map to the same row, and the duplicate check in
        // execute compares lower-case text.
        m_extension = extension.toLowerCase();
        // A fresh one-element list is built, so this single meta type is inserted with sequence
        // number 0.
        m_metatypelist = new MetaTypeList();
        m_metatypelist.addElement(metatype);
    }

    /**
     * Constructor
     *
     * @param extension to be associated with the metatypelist.
     * @param metatypelist  list of metatype to be associated with the extension.
     * @exception TransformerException thrown if extension, metatypelist is null. or the size of
     * the metatypelist is zero
     */
    public
        CreateFileExtensionCommand(String extension, MetaTypeList metatypelist)
        throws TransformerException {
            refresh(extension, metatypelist);
    }
    /**
     * refresh method
     * @param extension
     * @param metatypelist
     * @exception TransformerException thrown if extension, metatypelist is null. or the size of
     * the metatypelist is zero
     */
    public
        void refresh(String extension, MetaTypeList metatypelist)
        throws TransformerException {
        // Both nulls are reported with one message keyed by "extensions".
        if (extension == null || metatypelist == null) {
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_NULL_PARAMETER,
                            new Object[] { "extensions" });
        }
        // An empty list would insert no rows yet still report success, so it is refused.
        if (metatypelist.size() == 0) {
                throw new BadParameterException("ErrorMessages", ErrorMessages.m_METATYPE_EXTENSION);
        }
        if (extension.indexOf('\'')!= -1 ) {
             throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_QUOTE, new Object[]{"extensions",} );
        }
            m_extension = extension.toLowerCase();
        // The caller's list is kept by reference, not copied, so later changes to it are seen by
        // execute and marshal.
        m_metatypelist = metatypelist;
    }
    /**
     *
     * @return Uuid
     */
    public Uuid getMethodID() {
        // Selects the repository-service method that handles this command on the receiving side.
        return RepositoryServiceConst.M_CREATEFILEEXTENSION;
    }
    /**
     * execute method
     *
     * @exception TransformerException thrown not used
     * @return Transferable
     */
    public Transferable execute() throws TransformerException {
        return null;
    }

    /**
     * execute method


     * @exception TransformerException thrown if the extension is already exits in the table
     * V8_METATYPE_EXT. Or if there is a database error.
     * @return Transferable
     */
    public Transferable execute(CommonServices cservices)
        throws TransformerException {
            // Starting at null lets the finally block tell whether a connection was taken from the
            // pool.
            DBConnection conn = null;
            ResultSet rs = null;
            DBStatement statement = null;

            // the extension is placed into SQL text, so quotes are rejected here as well
            if (m_extension != null && m_extension.indexOf('\'') != -1) {
                throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_QUOTE, new Object[]{"extensions",} );
            }

            try {

        // The connection comes from the pool named by the configured logical connection and must
        // go back to that pool in the finally block.
        conn = DBConnectionPool.get(((DBConfig)cservices.getConfig()).getLogicalConnection());
            statement = conn.createStatement();
            String sql_statement =
                    new StringBuffer("SELECT FILE_EXT FROM V8_METATYPE_EXT WHERE FILE_EXT = ")
                    .append("'").append(m_extension).append("'").toString();

                    // Any row with the same extension means it is already registered, whichever
                    // meta type that row belongs to.
                    rs = statement.executeQuery(sql_statement);

                    if (rs.next()) {
                        //drain the remaining rows
                        while (rs.next())
                            ;
                        // Raised before autocommit is switched off and before any insert, so
                        // nothing has been written at this point.
                        throw new TransformerException("ErrorMessages", ErrorMessages.m_EXTENSION_EXISTS,
                                        new Object[] { m_extension, });
                     }

                    // With autocommit off, all inserts form one transaction: either every meta
                    // type gets the extension, or on failure the finally block rolls back every
                    // row.
                    conn.setAutoCommit(false);
                    int size = m_metatypelist.size();
                    // The list position becomes SEQUENCE_NUMBER, so a list of three meta types
                    // produces rows numbered 0, 1 and 2 in list order.
                    for(int i=0; i<size; i++) {
                        insertIntoMetaTypeFileExtension(
                                statement,
                                m_metatypelist.elementAt(i),
                                i, //sequence number
                                m_extension
                        );

            } //end loop
            // Commit is reached only after every insert has succeeded; a TransformerException from
            // any insert skips it.
            conn.commit();
            } catch (SQLException sqle) {
            sqle.printStackTrace();
            // SQL errors are rethrown as a DatabaseException that carries the driver's message.
            throw new DatabaseException("ErrorMessages", ErrorMessages.m_DATABASE_MSG, new Object[] { sqle.getMessage() });
            } finally {
            if (conn != null)
            {
                try
                {
                // Runs on every path. After a successful commit there is nothing left to undo, and
                // after a failure it discards any partial inserts. Errors from it are swallowed so
                // that the pool return below still runs.
                conn.rollback();
                }
                catch (Exception e)
                {
                    //ignore SQLException
                }
                try
                {
                // Returns the connection to the pool whether or not the work succeeded.
                DBConnectionPool.put(conn);
                }
                catch (Exception poe)
                {
                    //ignore PoolManagerException
                }
             }
            }
        // The result is built from the command's own fields, not read back from the database.
        return new FileExtension(m_extension, m_metatypelist);
    }

    /**
     * Static helper that writes one V8_METATYPE_EXT row through the caller's statement, so the row
     * belongs to the caller's transaction. For example, meta type id X at position 1 with
     * extension doc produces VALUES ('X',1,'doc').
     */
    static void insertIntoMetaTypeFileExtension(
            DBStatement statement,
            MetaType metatype,
            int pos,
            String extension
    ) throws TransformerException
    {

        try{

                String statementSql = new StringBuffer(INSERT_STRING)
                    .append("('").append( metatype.getIdentifier() )
                    .append("',").append( Integer.toString(pos) )
                    .append(",'").append( extension )
                    .append("')").toString();
                statement.executeUpdate(statementSql);
        } catch(SQLException se) {
                SQLException curr = se;
                String errorMessage = null;
            // Walks the chain of SQLExceptions linked through getNextException.
            while (curr != null)
            {
                errorMessage = new StringBuffer().append(curr.getMessage())
                        .append("\n")
                        .toString();
                curr = curr.getNextException();
            }
                    // Wrapped as a DBConnectionException, which execute does not catch, so it
                    // skips the commit and the finally block rolls back.
                    throw new DBConnectionException(
                            "ErrorMessages",ErrorMessages.
                            m_DATABASE_MSG,
                            new Object[] { errorMessage });

        }
    }
    /**
     *
     *
     */
    public void marshal(TRCP trcp) throws Exception {
            // The fields are written after the superclass's fields, and unmarshal must read them
            // back in the same order.
            super.marshal(trcp);
            trcp.sendString(m_extension);
            trcp.sendTransferable(m_metatypelist);
    }
    /**
     *
     *
     */
    public void unmarshal(TRCP trcp, File file) throws Exception {
            super.unmarshal(trcp, file);
            // Reads mirror marshal: the extension string first, then the meta type list.
            m_extension = trcp.receiveString();
            m_metatypelist = (MetaTypeList) trcp.receiveTransferable(file);
    }
    /**
     *
     *
     */
    public void print(int offset) {
            super.print(offset);
            Transferable.printLine(offset, "Extension:", m_extension);
            // The nested list is printed one indentation level deeper than the extension line.
            Transferable.printTransferable(
            offset + 1,
            m_metatypelist,
            "m_metatypelist");
    }

}
