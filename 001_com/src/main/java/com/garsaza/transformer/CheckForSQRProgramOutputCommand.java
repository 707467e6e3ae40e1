/*
 * Finds the CONTAINER_UUID in V8_SQRPROGOUT whose PRO_CONTAINER_UUID matches the identifier taken
 * from an SQRProgram. The identifier crosses TRCP through marshal/unmarshal; execute then queries
 * with a pooled connection, commits, and returns the connection to the pool in the finally block.
 * It has no null-UUID check and no version filter, and it keeps the last row read rather than the
 * first. SQL errors are reported with the connection and rethrown as DatabaseException.
 */
package com.garsaza.transformer;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;

class CheckForSQRProgramOutputCommand extends RepositoryCommand
    implements TransformerCommand
{

        private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG +
                                                                                "CheckForSQRProgramOutputCommand");
        // to debug the query
        private static boolean m_print_query = false;       
        static {
                // Read once, when the class loads; only "true" in any letter case turns query
                // printing on.
                m_print_query = Boolean.valueOf(System.getProperty("print_query", "false")).booleanValue();   
        }       
        private Identifier  m_identifier;       


        /**
         * Constructor.
         */
        CheckForSQRProgramOutputCommand( SQRProgram sp ) {
                // The identifier is the only state this command carries.
                m_identifier    = sp.getIdentifier();
        }


        /*
         * Just for marshalling.
         */
        CheckForSQRProgramOutputCommand() {
        }

        /*
         *  PROCESSING
         */

        public Transferable execute( CommonServices commonServices ) throws TransformerException {
                DBConnection conn = null;
                DBStatement stmt = null;
                DBLogicalConnection dbCon = null;
                TransString result = null;              

                try {
                        DBConfig dbc = (DBConfig)commonServices.getConfig();
                        dbCon = dbc.getLogicalConnection();
                        conn = DBConnectionPool.get(dbCon);
                        stmt = conn.createStatement();
                        ResultSet resultSet = null;
                        StringBuffer query = null;
                        String q ="";

                        // The identifier's string form is quoted into the WHERE clause as a text
                        // literal.
                        q = "SELECT CONTAINER_UUID "+
                                        "FROM V8_SQRPROGOUT "+
                                        "WHERE PRO_CONTAINER_UUID = '" +
                                        m_identifier.toString() + "'";                  

                        // if true, print the query
                        if(m_print_query){
                                System.out.println(q);
                        }
        
                        query = new StringBuffer(q);
                        resultSet = stmt.executeQuery(query.toString());        
                        // the last row returned wins
                        while (resultSet.next()) {
                                // Each row overwrites the previous one. If rows A then B come
                                // back, B is returned; with no rows the result stays null.
                                result = new TransString(resultSet.getString(1));
                        }

                } catch (SQLException e) {
                        // The connection is passed with the error before the rethrow; the finally
                        // block still releases it.
                        Persistent.handleSQLError(conn, e, "execute", log);
                        String arg = e.getMessage();
                        throw new DatabaseException("ErrorMessages", ErrorMessages.m_DATABASE_MSG,
                                                                        new Object[] { arg });
                } finally {
                        if (conn != null) {
                                try {
                                        // Commit and pool return are in separate tries, so a
                                        // failing commit still returns the connection.
                                        conn.commit();
                                } catch (Exception x) { }

                                try {
                                        DBConnectionPool.put(conn);                            
                                } catch (Exception x) { }
                        }

                }
                return (result);
        }


        /**
         * Does nothing and returns null; only the CommonServices overload runs the query.
         */
        public Transferable execute() throws TransformerException {
                return ((Transferable)null);
        }


        /*
         *  MARSHALLING
         */

        public void marshal( TRCP trcp ) throws Exception {
                // Superclass state first, then the identifier; unmarshal reads them in the same
                // order.
                super.marshal( trcp );
                trcp.sendTransferable( m_identifier );  
        }

        public void unmarshal( TRCP trcp, File tempDir ) throws java.lang.Exception {
                super.unmarshal( trcp, tempDir );
                m_identifier = (Identifier)trcp.receiveTransferable( tempDir );
        }

        public void print( int indent ) {
                super.print( indent );
                Transferable.printTransferable( indent + 1, m_identifier, "m_identifier" );
        }
}
