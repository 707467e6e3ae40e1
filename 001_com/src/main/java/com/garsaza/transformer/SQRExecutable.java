/*
 * Holds one SQR executable record (a host, an SQR product, an SQR directory, an executable path,
 * and the OS user and group to run as) and moves it between the wire and the database. marshal and
 * unmarshal carry the fields over TRCP in one fixed order. list reads each row and hands it to
 * convertResultSet, which also loads the host and product on the same connection. store validates
 * the fields and then writes the executable row plus a product-association row, and delete removes
 * both rows.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.SQLStatements;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SQRExecutable extends Persistent {
    private Host m_host;
    private SQRProduct m_product;
    /**
     * Optional. store rejects a value longer than 250 characters.
     */
    private String m_executable_path;
    /**
     * Optional. store rejects a value longer than 250 characters.
     */
    private String m_sqrdir;
    /**
     * Required by store, at most 64 characters.
     */
    private String m_os_username;
    /**
     * Required by store, at most 64 characters.
     */
    private String m_os_groupname;

    /**
     * list uses this no-argument form and fills the fields through the setters in
     * convertResultSet.
     */
    SQRExecutable() {
    }

    SQRExecutable(Identifier ident, Host host, SQRProduct sqrproduct, 
    	String strSQRPath, String strSQRDir, String strosUsername,
    	String strosGroupname) {
        super(ident);

		m_host = host;
		m_product = sqrproduct;
		m_executable_path = strSQRPath;
		m_sqrdir = strSQRDir;
		m_os_username = strosUsername;
		m_os_groupname = strosGroupname;
    }


    public String getExecutablePath() {
        return m_executable_path;
    }

    public void setExecutablePath(String strPath) {
        m_executable_path = strPath;
    }

	public SQRProduct getSQRProduct() {
		return m_product;
	}

	public void setSQRProduct(SQRProduct sqrproduct) {
		m_product = sqrproduct;
	}

    public Host getHost() {
        return m_host;
    }

    public void setHost(Host host) {
        m_host = host;
    }

    public String getSQRDir() {
        return m_sqrdir;
    }

    public void setSQRDir(String strSQRDir) {
        m_sqrdir = strSQRDir;
    }

    public String getOSUsername() {
        return m_os_username;
    }

    public void setOSUsername(String strosUsername) {
        m_os_username = strosUsername;
    }

    public String getOSGroupname() {
        return m_os_groupname;
    }

    public void setOSGroupname(String strosGroupname) {
        m_os_groupname = strosGroupname;
    }



    /**
     * The write order must match the read order in unmarshal field for field: the superclass
     * fields, then host, product and the four strings.
     */
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);

        trcp.sendTransferable(m_host);
        trcp.sendTransferable(m_product);
        trcp.sendString(m_executable_path);
        trcp.sendString(m_sqrdir);
        trcp.sendString(m_os_username);
        trcp.sendString(m_os_groupname);
    }

    /**
     * Reads fields in the exact order marshal writes them. The two transferables are cast, so the
     * sender must place a Host and then an SQRProduct in those slots.
     */
    public void unmarshal(TRCP trcp, File file) throws Exception {
        super.unmarshal(trcp, file);

        m_host = (Host) trcp.receiveTransferable(file);
        m_product= (SQRProduct) trcp.receiveTransferable(file);
        m_executable_path = trcp.receiveString();
        m_sqrdir = trcp.receiveString();
        m_os_username = trcp.receiveString();
        m_os_groupname = trcp.receiveString();
    }


	// POPULATE
    void populate(CommonServices commonservices, DBConnection connection, Identifier ident)
            throws TransformerException {
    }

	// LIST
    public static ResultVector list(CommonServices commonservices) throws TransformerException {
        // Returns an empty vector, not null, when the statement yields no result set or no rows.
        DBConnection connection = null;
        DBPreparedStatement pstmt = null;
        ResultVector resultvect = new ResultVector();
        ResultSet resultset = null;

        try {
            connection = getDBConnection(commonservices);
            pstmt = connection.createPreparedStatement(SQLStatements.m_FETCH_SQR_EXECUTABLE_LIST);

            resultset = pstmt.execute();
            if (resultset != null) {
                while (resultset.next()) {
                    SQRExecutable sqrexec = new SQRExecutable();
                    convertResultSet(commonservices, connection, resultset, sqrexec);
                    resultvect.addElement(sqrexec);
                }
            }
        } catch (SQLException sqlexception) {
            handleSQLError(commonservices, connection, sqlexception, "list");
        }
        finally {
            // Runs on both the normal and the error path, so the result set is closed and the
            // connection is handed back either way.
            DBPreparedStatement.close(resultset);
            returnConnection(connection);
        }
        return resultvect;
    }

    /**
     * Column mapping: 1 identifier, 2 host identifier, 3 SQR directory, 4 executable path, 5 OS
     * user, 6 OS group, 7 product identifier. The host and product are looked up on the caller's
     * connection, so conn must stay open while the rows are read.
     */
    public static void convertResultSet(
    		CommonServices commonservices,
            DBConnection conn,
            ResultSet rs,
            SQRExecutable sqrexec)
                throws TransformerException {

        try {
            // Get SQR Product
            SQRProduct sqrproduct = new SQRProduct();
            // If this lookup throws, no field of sqrexec has been set yet.
            sqrproduct.populate(commonservices, conn, Identifier.createIdentifier(rs.getString(7)));

            sqrexec.setIdentifier(Identifier.createIdentifier(rs.getString(1)));
            sqrexec.setHost(Host.get(commonservices, conn,
                                Identifier.createIdentifier(rs.getString(2))));
            sqrexec.setSQRProduct(sqrproduct);
            sqrexec.setSQRDir(rs.getString(3));
            sqrexec.setExecutablePath(rs.getString(4));
            sqrexec.setOSUsername(rs.getString(5));
            sqrexec.setOSGroupname(rs.getString(6));
        } catch (SQLException sqlexception) {
            handleSQLError(commonservices, conn, sqlexception, "convertResultSet");
        }
        return;
    }

	
	// STORE
    void store(CommonServices commonservices)
            throws TransformerException {
        // A null connection makes the other overload take, commit and return its own pooled
        // connection.
        store(commonservices, null);
    }

    /**
     * With a connection given, the rows are written on it in the caller's transaction; with null
     * a pooled connection is used and returned.
     */
    void store(CommonServices commonservices, DBConnection connection)
            throws TransformerException {
        boolean pooled = (connection == null);

        // All checks run before a connection is taken, so a rejected object touches no database
        // state. Product, host, OS user and OS group are required. User and group are limited to
        // 64 characters; directory and path are limited to 250 characters but may be null. For
        // example, a 65-character user name fails with m_SQR_EXEC_OSUSER_MAXLEN.
        if (m_product == null) {
            throw new BadParameterException("ErrorMessages",
                    ErrorMessages.m_SQR_EXEC_NOPRODUCT);
		}

        if (m_host == null) {
            throw new BadParameterException("ErrorMessages",
                    ErrorMessages.m_SQR_EXEC_NOHOST);
        }

		if (m_os_username == null) {
            throw new BadParameterException("ErrorMessages",
                    ErrorMessages.m_SQR_EXEC_NOOSUSER);
		}

		if (m_os_username.length() > 64) {
            throw new BadParameterException("ErrorMessages",
                    ErrorMessages.m_SQR_EXEC_OSUSER_MAXLEN);
		}

		if (m_os_groupname == null) {
            throw new BadParameterException("ErrorMessages",
                    ErrorMessages.m_SQR_EXEC_OS_NOGROUP);
		}

		if (m_os_groupname.length() > 64) {
            throw new BadParameterException("ErrorMessages",
                    ErrorMessages.m_SQR_EXEC_OS_GROUP_MAXLEN);
		}

		if (m_sqrdir != null &&
			m_sqrdir.length() > 250) {
            throw new BadParameterException("ErrorMessages",
                    ErrorMessages.m_SQR_EXEC_OS_DIR_MAXLEN);
		}

		if (m_executable_path != null &&
			m_executable_path.length() > 250) {
            throw new BadParameterException("ErrorMessages",
                    ErrorMessages.m_SQR_EXEC_OS_PATH_MAXLEN);
		}


        try {
            if (pooled)
                connection = getDBConnection(commonservices);
            // Autocommit is turned off only for a pooled connection, so the executable row and its
            // product row commit or roll back together. A caller's connection stays in whatever
            // transaction the caller set up.
            if (pooled) connection.setAutoCommit(false);

            // A null identifier marks an object that has not been stored yet. The fresh identifier
            // is needed first because both inserted rows bind it.
            if (Identifier.isNullUuid(this.getIdentifier())) {
                // assign the new identifier before inserting
                this.setIdentifier(commonservices.generateIdentifier());
                insertObject(commonservices, connection);
            } else {
                updateObject(commonservices, connection);
            }
            if (pooled) connection.commit();
            if (pooled) connection.setAutoCommit(true);
        } catch (SQLException sqlexception) {
            // Walks the exception chain through getNextException until it ends. errormsgs holds
            // the text built on the final pass.
            String errormsgs = null;
            do {
                if (sqlexception == null) {
                    break;
                }
                errormsgs = (new StringBuffer()).append(sqlexception.getMessage()).
                            append("\n").
                            toString();
                sqlexception = sqlexception.getNextException();
            } while (true);

            // Rollback errors are swallowed so that the DatabaseException below still reaches the
            // caller.
            try {
                if (pooled) connection.rollback();
                if (pooled) connection.setAutoCommit(true);
            } catch (SQLException e) { }
            throw new DatabaseException(errormsgs);
        }
        finally {
            // Only a connection this method took from the pool is put back. A caller's connection
            // is left open for the caller.
            if (connection != null) {
                if (pooled)
                    DBConnectionPool.put(connection);
            }
        }
    }

    /**
     * Writes two rows under the same identifier: the executable row (identifier, host, directory,
     * path, user, group) and an association row that links it to the product. store has already
     * checked that host and product are non-null.
     */
    private void insertObject(CommonServices commonservices, DBConnection connection)
            throws TransformerException {
        DBPreparedStatement pstmt1 = null;
        DBPreparedStatement pstmt2 = null;

        try {
            pstmt1 = connection.createPreparedStatement(SQLStatements.m_INSERT_SQR_EXECUTABLE);
            pstmt1.setIdentifierParameter(1, this.getIdentifier());
            pstmt1.setIdentifierParameter(2, m_host.getIdentifier());
            pstmt1.setStringParameter(3, m_sqrdir);
            pstmt1.setStringParameter(4, m_executable_path);
            pstmt1.setStringParameter(5, m_os_username);
            pstmt1.setStringParameter(6, m_os_groupname);

			pstmt1.executeUpdate();
			pstmt1.close();

			// STORE THE PRODUCT
			pstmt2 = connection.createPreparedStatement(SQLStatements.m_INSERT_SQR_INST_PROD);
			pstmt2.setIdentifierParameter(1, this.getIdentifier());
			pstmt2.setIdentifierParameter(2, m_product.getIdentifier());

			pstmt2.executeUpdate();
			pstmt2.close();
        } catch (SQLException e) {
            handleSQLError(commonservices, connection, e, "insertObject");
        }
    }

    /**
     * Mirrors insertObject, but the identifier is bound last because it selects the rows to
     * change. The association row receives the current product identifier.
     */
    private void updateObject(CommonServices commonservices, DBConnection connection)
            throws TransformerException {
        DBPreparedStatement pstmt1 = null;
        DBPreparedStatement pstmt2 = null;

        try {
            pstmt1 = connection.createPreparedStatement(SQLStatements.m_UPDATE_SQR_EXECUTABLE);
            pstmt1.setIdentifierParameter(1, m_host.getIdentifier());
            pstmt1.setStringParameter(2, m_sqrdir);
            pstmt1.setStringParameter(3, m_executable_path);
            pstmt1.setStringParameter(4, m_os_username);
            pstmt1.setStringParameter(5, m_os_groupname);
            pstmt1.setIdentifierParameter(6, this.getIdentifier());
			pstmt1.executeUpdate();
			pstmt1.close();

			// UPDATE THE PRODUCT
			pstmt2 = connection.createPreparedStatement(SQLStatements.m_UPDATE_SQR_INST_PROD);
			pstmt2.setIdentifierParameter(1, m_product.getIdentifier());
			pstmt2.setIdentifierParameter(2, this.getIdentifier());
			pstmt2.executeUpdate();
			pstmt2.close();
        } catch (SQLException e) {
            handleSQLError(commonservices, connection, e, "updateObject");
        }
    }

    /**
     * Uses a pooled connection that the overload below takes and returns.
     */
    public void delete(CommonServices commonservices)
            throws TransformerException {
        delete(commonservices, null);
    }

    /**
     * With a connection given, the rows are deleted on it in the caller's transaction; with null
     * a pooled connection is used and returned.
     */
    void delete(CommonServices commonservices, DBConnection connection)
            throws TransformerException {
        boolean pooled = (connection == null);
        DBPreparedStatement pstmt1 = null;
        DBPreparedStatement pstmt2 = null;
        int i = 0;

        // The association row is deleted before the executable row, the reverse of insertObject's
        // order, and both statements key on this object's identifier. On a pooled connection
        // autocommit is left as the pool supplied it, unlike in store.
        try {
            if (pooled)
                connection = getDBConnection(commonservices);

			// DELETE PRODUCT ASSOCIATION
			pstmt1 = connection.createPreparedStatement(SQLStatements.m_DELETE_SQR_INST_PROD);
			pstmt1.setIdentifierParameter(1, this.getIdentifier());

			pstmt1.executeUpdate();
			pstmt1.close();

			// DELETE THE SQR EXECUTABLE OBJECT
			pstmt2 = connection.createPreparedStatement(SQLStatements.m_DELETE_SQR_EXECUTABLE);
			pstmt2.setIdentifierParameter(1, this.getIdentifier());

			pstmt2.executeUpdate();
			pstmt2.close();

        } catch (SQLException sqlexception) {
			handleSQLError(commonservices, connection, sqlexception, "delete");
        } 
		finally {
            // A caller's connection is never returned here, because it belongs to the caller.
            if (pooled)
                returnConnection(connection);
        }
    }

    /**
     * Prints the four strings at the given indent, then the host and product nested one level
     * deeper.
     */
    public void print(int spaces) {
        super.print(spaces);

        Transferable.printLine(spaces, "Executable path:", m_executable_path);
        Transferable.printLine(spaces, "SQRDir:", m_sqrdir);
        Transferable.printLine(spaces, "OS Username:", m_os_username);
        Transferable.printLine(spaces, "OS Groupname:", m_os_groupname);


        Transferable.printTransferable(spaces + 1, m_host, "m_host");
        Transferable.printTransferable(spaces + 1, m_product, "m_product");
	}

}
