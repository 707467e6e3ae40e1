/*
 * Looks up the CONTAINER_UUID of an output collection in V8_OUTPUT_COLL produced by a program
 * container, optionally narrowed to one program version. A command is built from a
 * ControlledContainer or a ProgramCollectionVersion, sends its identifier and version across TRCP
 * through marshal/unmarshal, and runs execute(CommonServices) on the receiving side with a pooled
 * connection. The result is a TransString holding the first matching UUID, or null when the
 * identifier is a null UUID or no row matches. SQL errors are passed to Persistent.handleSQLError
 * with the connection, then rethrown as DatabaseException; the connection is always committed and
 * returned to the pool.
 */
package com.garsaza.transformer;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;

/*
 * THIS COMMAND IS USED TO SEE WHETHER OR NOT A JOB 
 * HAS PRODUCED ANY OUTPUT IN THE OUTPUT COLLECTIONS
 * TABLE.
 */
class CheckForJobOutputCommand extends RepositoryCommand
    implements TransformerCommand
{

                /**
                 * Logger named from SAConfig.REPOSITORY_SERVICE_PKG plus the class name; in this
                 * class it is used only when reporting SQL errors.
                 */
                private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG +
                                   "CheckForJobOutputCommand");
                
                // to debug the query
                private static boolean m_print_query = false;
                    
                static {
                            // Read once, when the class loads; Boolean.valueOf gives true only for
                            // "true" in any letter case, and later changes to the property have no
                            // effect.
                            m_print_query = Boolean.valueOf(System.getProperty("print_query", "false")).booleanValue();
                }
                /**
                 * Program container whose outputs are sought; it is matched against
                 * PGM_CONTAINER_UUID.
                 */
                private Identifier  m_identifier;
                /**
                 * Null means any version matches; only the ProgramCollectionVersion constructor
                 * sets it.
                 */
                private Version     m_version;
                
                /*
                 * Constructor.
                 */
                CheckForJobOutputCommand( ControlledContainer vpc )
                {
                            // m_version stays null here, so the query covers every version of this
                            // container.
                            m_identifier    = vpc.getIdentifier();        
                }
                
                CheckForJobOutputCommand( ProgramCollectionVersion pcv )
                {
                            // Identifier and version both come from the same CVersion, so the
                            // query targets that exact program version.
                            CVersion v      = pcv.getCVersion();
                            m_identifier    = v.getIdentifier();
                            m_version       = v.getVersion();        
                }
                
                
                /*
                 * Just for marshalling.
                 */
                CheckForJobOutputCommand()
                {
                }
                
                /*
                 *  PROCESSING
                 */


                //
                // This method will return a string containing
                // the CONTAINER_UUID fetched from the 
                // V8_OUTPUT_COLL table for the program's PGM_CONTAINER_UUID
                // (and version, if one is set).
                //

                public Transferable execute( CommonServices commonServices )
                 throws TransformerException
                {
                            // Everything is declared outside the try so the finally block can
                            // release whatever was obtained before a failure.
                            DBConnection conn = null;
                            DBStatement stmt = null;
                            DBLogicalConnection dbCon = null;
                            TransString result = null;
                            ResultSet resultSet = null;
                            try 
                            {
                                            // A null UUID returns before a connection is taken, so
                                            // conn is still null and the finally block has nothing
                                            // to release.
                                            if(Identifier.isNullUuid(m_identifier))
                                            {
                                                                return ( null) ;
                                            }//end of if
                                            else
                                            {
                                     //we got a UUID lets go look for it in repository
                                                DBConfig dbc = (DBConfig)commonServices.getConfig();
                                        // The logical connection comes from the DBConfig held by
                                        // the common services; the cast assumes that config type.
                                        dbCon = dbc.getLogicalConnection();
                                 
                                            // The pooled connection taken here must go back
                                            // through DBConnectionPool.put, which the finally
                                            // block does.
                                            conn = DBConnectionPool.get(dbCon);
                                    
                                            stmt = conn.createStatement();
                                                StringBuffer query = null;
                                                
                                                // to debug the query
                                                String q = "";
					    // The version decides the WHERE clause. For version ID 3, the second form
					    // adds "AND PGM_VERSION_NUMBER = 3", with the ID placed unquoted and the
					    // UUID quoted.
					    if (m_version == null)
                                                {
                                                           q = "SELECT CONTAINER_UUID "+ 
                                                                                "FROM V8_OUTPUT_COLL "+ 
                                                                                "WHERE PGM_CONTAINER_UUID = '" +
                                                                                m_identifier.toString() + "'";
						}
                                                else
                                                {
                                            q = "SELECT CONTAINER_UUID "+ 
                                                          "FROM V8_OUTPUT_COLL "+ 
                                                          "WHERE PGM_CONTAINER_UUID = '" +
                                                          m_identifier.toString() + "' AND "+
                      "PGM_VERSION_NUMBER = " + m_version.getID();
                                                }
                                                // if true, print the query
                                                if(m_print_query)
                                                {
                                                            // The query goes to standard output, not to the
                                                            // logger.
                                                            System.out.println(q);
                                                }
                                                
                                                query = new StringBuffer(q);
                                    resultSet = stmt.executeQuery(
                                                                                query.toString());
                                                result = null;
                                                // Only the first row is read. The query has no ORDER
                                                // BY, so when several outputs exist, the database's
                                                // row order decides which UUID is returned.
                                                if (resultSet.next()) 
                                                    {
                                                                    result = 
                                                          new TransString(resultSet.getString(1));
                                                    }                                       
                                            
                                            }//end of else state
                                                                        
                            }
                            
                                            catch (SQLException e) 
                                            {
                                                                // The connection is reported before the rethrow; the
                                                                // finally block still commits it and returns it to
                                                                // the pool.
                                                                Persistent.handleSQLError(conn, e, "execute",
                                                                            log);
                                                                
                                                                String arg = e.getMessage();
                                                                // The SQLException message becomes the single
                                                                // parameter of the database error message.
                                                                throw new DatabaseException("ErrorMessages", ErrorMessages.m_DATABASE_MSG,
                                                                            new Object[] {  arg });
                                            }
                                            
                                            finally 
                                            {
                                    // Each release step below has its own try, so a failing commit
                                    // or close still lets the connection go back to the pool.
                                    if (conn != null) 
                                            {
                                        try 
                                        {
                                                    // Commit ends the read's transaction before the
                                                    // connection is reused by another command.
                                                    conn.commit();
                                        }
                                        catch (Exception x) 
                                        {
                                        }
                                        try 
                                        {
                                            if (resultSet != null) 
                                            {
                                                resultSet.close();                                       
                                            }
                                                        stmt = null;
                                        }
                                        
                                        catch (Exception x) 
                                        {
                                        }
                                        
                                        try 
                                        {
                                                    // Hands the connection back to the pool; any
                                                    // exception here is swallowed, so the query result
                                                    // is still returned.
                                                    DBConnectionPool.put(conn);                         
                                        }
                                        catch (Exception x) 
                                        {
                                        }
                                            }
                            }
                                            // Null when no row matched the identifier (and
                                            // version).
                                            return (result);
                }

                /**
                 * The no-argument form does no work and returns null; only the CommonServices
                 * overload queries the repository.
                 */
                public Transferable execute()
                 throws TransformerException
                {
                            return ((Transferable)null);
                }
                
                
                /*
                 *  MARSHALLING
                 */
                 
                public void marshal( TRCP trcp )
                 throws Exception
                {
                            // Superclass state goes first, then identifier, then version;
                            // unmarshal must read in exactly this order.
                            super.marshal( trcp );
                            trcp.sendTransferable( m_identifier );  
                            // m_version may be null here, for commands built from a
                            // ControlledContainer.
                            trcp.sendTransferable( m_version );
                }   
                
                public void unmarshal( TRCP trcp, File tempDir )
                 throws java.lang.Exception
                {
                            // Mirrors marshal: superclass fields, then identifier, then version.
                            super.unmarshal( trcp, tempDir );
                            m_identifier = (Identifier)trcp.receiveTransferable( tempDir );
                            m_version = (Version)trcp.receiveTransferable( tempDir );
                }
                
                /**
                 * Fields print one level deeper than the superclass output.
                 */
                public void print( int indent ) 
                {
                            super.print( indent );
                            Transferable.printTransferable( indent + 1, m_identifier, "m_identifier" );
                            Transferable.printTransferable( indent + 1, m_version, "m_version" );
                } 
}
