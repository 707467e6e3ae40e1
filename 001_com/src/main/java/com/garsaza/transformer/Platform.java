/*
 * Models a platform entry as an architecture, operating-system and description string on top of
 * the Persistent base, and ships those strings after the base fields when marshalled. The static
 * list method runs the platform fetch statement and turns each returned row into a Platform inside
 * a ResultVector. equals treats two platforms as the same when architecture and operating system
 * both match.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.SQLStatements;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;

/*
 * Platform
 *
 * Retrieve Platform entries from repository.
 */


public class Platform extends Persistent {

    private String  m_architecture;
    private String  m_operating_system;
    private String  m_description;

    /**
     * No-argument form; all three strings stay null until unmarshal fills them.
     */
    Platform() {}

    Platform(
                Identifier id
            , String architecture
            , String operating_system
            , String description) {
                super(id);
                m_architecture      = architecture;
                m_operating_system  = operating_system;
                m_description       = description;
        }

    /**
     * equals
     * checks architecture and operating system for equality.
     */
    public boolean equals(Platform obj) {
        // The description plays no part in the comparison. The call is made on this object's
        // architecture, so that field must be non-null here.
        if (m_architecture.equals(obj.getArchitecture())
            && m_operating_system.equals(obj.getOperatingSystem()))
            return true;
        return false;
    }

    public String
    getArchitecture() {
        return m_architecture;
    }

    public String
    getOperatingSystem() {
        return m_operating_system;
    }
    
    String
    getDescription() {
    	return m_description;
    }

	/**
	 * Sends the base fields, then architecture, operating system and description. unmarshal reads
	 * them back in this same order, so the two methods must change together.
	 */
	public void marshal(TRCP trcp)
		throws
			Exception {
			super.marshal(trcp);
			trcp.sendString(m_architecture);
			trcp.sendString(m_operating_system);
			trcp.sendString(m_description);
		}

	public void unmarshal(TRCP trcp, File dir)
		throws
			Exception {
			super.unmarshal(trcp, dir);
			m_architecture		= trcp.receiveString();
			m_operating_system	= trcp.receiveString();
			m_description		= trcp.receiveString();
		}

	/**
	 * Opens a connection from CommonServices, reads every row of the platform query and always
	 * hands the connection back in finally. The result is an empty vector when the query returns
	 * nothing.
	 */
	public static ResultVector list(CommonServices cs)
		throws
			TransformerException {
				DBConnection db_connection	= null;
				DBPreparedStatement s		= null;
				ResultVector rv				= new ResultVector();
				ResultSet rs				= null;
				Platform m					= null;
				try {
					db_connection = Persistent.getDBConnection(cs);
					s	= db_connection.createPreparedStatement(
									SQLStatements.m_FETCH_PLATFORM);
					rs	= s.execute();
					// This early return still passes through finally, so the result set is closed
					// and the connection returned.
					if (rs == null)
						return rv;
					while (rs.next()) {
						// Columns are read by position: 1 is the identifier text, 2 the
						// architecture, 3 the operating system and 4 the description. The query's
						// column order must match.
						m	= new Platform(
											Identifier
												.createIdentifier(
													rs.getString(1))
										,	rs.getString(2)
										,	rs.getString(3)
										,	rs.getString(4));
						rv.addElement(m);
					}
				} catch (SQLException e) {
					// If handleSQLError returns rather than throws, the rows added before the
					// failure remain in rv and are returned.
					Persistent.handleSQLError(
								cs
							, db_connection
							, e
							, "list");
				} finally {
					// Runs on every path, including the early return and the error path, even when
					// rs is still null.
					DBPreparedStatement.close(rs);
					Persistent.returnConnection(db_connection);
				}
				return rv;
			}

	void populate(
					CommonServices cs
				, DBConnection db_connection
				, Identifier id)
		throws
			TransformerException {
				
			}

    // DEBUG
    public void print(int spaces) {
        super.print(spaces);
        Transferable.printLine(spaces, "Architecture:"   , m_architecture);
        Transferable.printLine(spaces, "OS:"             , m_operating_system);
        Transferable.printLine(spaces, "Description:"    , m_description);
    }
} /* class Platform */
