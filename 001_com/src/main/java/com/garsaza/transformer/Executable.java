/*
 * Persists and transfers the record that ties a product to a host, together with the command line,
 * optional flags and environment variables used to run it there. The static list methods and
 * populate read rows through SQLStatements queries. Each row goes to convertResultSet, which loads
 * the host, product and environment list on the same connection. store validates the fields, then
 * inserts a new row while the identifier is still null and updates the existing row otherwise.
 * delete removes environment rows before the executable row. Borrowed connections are returned in
 * finally blocks, and marshal and unmarshal send the fields in one fixed order.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.SQLStatements;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This class is a persistent object that represents the
 * ability to execute a particular product on a
 * specified host.
 * Access to Environment Variables and Executable Flags are
 * allowed and shipped from this class as well.
 *
 *	Environment Variables are stored together with the Host/Product
 *	of the Executable Object.
 *
 *	Executable Flags may be specified for any Executable Object.
 */

public class Executable extends Persistent {
	/**
	 * Set by the constructor, setProduct or convertResultSet; store refuses to save while it is
	 * null.
	 */
	private Product  m_product;
	private Host     m_host;
	/**
	 * Required by store: it must be non-null, non-empty and at most 250 characters.
	 */
	private String   m_executable_cmd;
	/**
	 * Optional. A null value is stored as is, but a non-null value longer than 250 characters
	 * makes store fail.
	 */
	private String	 m_flags; 
	/**
	 * The value-taking constructor and setEnvironmentVariables replace null with an empty list, so
	 * after them this is never null. The no-argument constructor leaves it null until unmarshal or
	 * convertResultSet sets it.
	 */
	private EnvironmentVariableList m_env_vars;

	/**
	 * Empty constructor. Required for Transferable protocol.
	 */

	Executable() {
	}

	/**
	 * Constructor for this class.
	 *
	 * @param  identifier  The identifier of this object.
	 * @param  product  A product object.
	 * @param  host  A host object.
	 * @param  executable_cmd  A textual description of an exectuable cmd.
	 * @param  env_vars  An OPTIONAL list of environment variables. If null,
	 * a zero length list is represented.
	 * @param  flags  An OPTIONAL flags.
	 */

	Executable(Identifier identifier,
	           Product  product,
	           Host     host,
	           String   executable_cmd,
			   EnvironmentVariableList env_vars,
			   String	flags) {
		
		super(identifier);
		
		m_host = host;
		m_executable_cmd = executable_cmd;
		m_product = product;
		m_flags = flags;
		
		// A null list is swapped for an empty one, so the insert, update and delete paths can call
		// size() on it directly.
		if (env_vars == null) {
			m_env_vars = new EnvironmentVariableList();
		} else {
			m_env_vars = env_vars;
		}
	}

	/**
	 * Gets the full executible command for this object.
	 *
	 * @return  A String representing an executible.
	 */

	public String getExecutableCommand() {
		return m_executable_cmd;
	}

	/**
	 * Gets the product for this executible.
	 *
	 * @return  A Product.
	 */

	public Product getProduct() {
		return m_product;
	}

	/**
	 * Sets the product for this executible.
	 *
	 * @param product A Product object.
	 */

	public void setProduct(Product product) {
		m_product = product;
	}

	/**
	 * Gets the host for this executible.
	 *
	 * @return  A Host.
	 */

	public Host getHost() {
		return m_host;
	}

	/**
	 * Gets the environment variable list for this executable.
	 *
	 * @return  An Environment variable list object.
	 */

	public EnvironmentVariableList getEnvironmentVariables() {
		return m_env_vars;
	}

	/**
	 * Gets the Flags associated with this executable, if any.
	 *
	 * @return  A String representing flags.
	 */

	public String getFlags() {
		return m_flags;
	}

	/**
	 * Sets the Flags associated with this executable, if any.
	 *
	 * @param flags A String representing flags.
	 */

	public void setFlags(String flags) {
		m_flags = flags;
	}

		/**
	 * Sets the full executible command for this object.
	 *
	 * @param  executable_cmd  A String representing an executible.
	 */

	public void setExecutableCommand(String executable_cmd) {
		m_executable_cmd = executable_cmd;
	}

	/**
	 * Sets the host for this executible.
	 *
	 * @param  host  A Host.
	 */

	public void setHost(Host host) {
		m_host = host;
	}

	/**
	 * Sets the environment variable list for this executable.
	 *
	 * @param  env_vars  An environment variable list. If null,
	 * a zero length environment list is created.
	 */

	public void setEnvironmentVariables(EnvironmentVariableList env_vars) {
		// Same null-to-empty rule as the constructor, so later size() calls never see null.
		if (env_vars == null) {
			m_env_vars = new EnvironmentVariableList();
		} else {
			m_env_vars = env_vars;
		}
	}

	/**
	 * Marshal this object to the supplied TRCP object.
	 *
	 * @param  trcp  A TRCP.
	 * @exception  Exception  Many exceptions precitable.
	 */

	public void marshal(TRCP trcp) 
	throws Exception {
		// After the superclass fields the order is product, host, environment list, flags,
		// command. unmarshal reads in exactly this order, so a change here must be mirrored there.
		super.marshal(trcp);

        trcp.sendTransferable(m_product);
		trcp.sendTransferable(m_host);
		trcp.sendTransferable(m_env_vars);
		trcp.sendString(m_flags);
        trcp.sendString(m_executable_cmd);
    }

	/**
	 * Unmarshal this object from the supplied TRCP object.
	 *
	 * @param  trcp  A TRCP.
	 * @param  tempDir  A temporary directory passed on to the contained
	 * transferables.
	 * @exception  Exception  Many exceptions precitable.
	 */

	public void unmarshal(TRCP trcp, File tempDir) 
	throws Exception {
		super.unmarshal(trcp, tempDir);

		// Read in the order marshal wrote them; each cast assumes the peer sent the matching type
		// at that position.
		m_product = (Product) trcp.receiveTransferable(tempDir);
		m_host = (Host) trcp.receiveTransferable(tempDir);
		m_env_vars = (EnvironmentVariableList) trcp.receiveTransferable(tempDir);
		m_flags = trcp.receiveString();
		m_executable_cmd = trcp.receiveString();
	}

	/**
	 * List exectuables for all products in the database.
	 *
	 * @param  services  A CommonServices object.
	 * @return  A vector of Executable objects.
	 * @exception  TransformerException  Thrown on error.
	 */

	public static ResultVector list(CommonServices services)
	throws TransformerException {
		DBConnection connection = Persistent.getDBConnection(services);
		DBPreparedStatement prepared_stmt = 
		connection.createPreparedStatement(SQLStatements.m_FETCH_EXECUTABLE);

		// No id is passed, so listHelper runs the query without binding a parameter.
		return listHelper(services, connection, prepared_stmt, null);
	}

	/**
	 * List exectuables for a specific host in the database.
	 *
	 * @param  services  A CommonServices object.
	 * @param  host  The host to search on.
	 * @return  A vector of Executable objects.
	 * @exception  TransformerException  Thrown on error.
	 */

	public static ResultVector list(CommonServices services,
	                                Host host)
	throws TransformerException {
		DBConnection connection = Persistent.getDBConnection(services);
		DBPreparedStatement prepared_stmt =
		connection.createPreparedStatement(SQLStatements.m_FETCH_EXECUTABLE_BYHOSTID);

		// host must be non-null, because its identifier is read here to bind the query's single
		// parameter.
		return listHelper(services, connection, prepared_stmt, host.getIdentifier());
	}

	/**
	 * List exectuables for a specific product in the database.
	 *
	 * @param  services  A CommonServices object.
	 * @param  product  The product to search on.
	 * @return  A vector of Executable objects.
	 * @exception  TransformerException  Thrown on error.
	 */

	public static ResultVector list(CommonServices services,
	                                Product product)
	throws TransformerException {
		DBConnection connection = Persistent.getDBConnection(services);
		DBPreparedStatement prepared_stmt =
		connection.createPreparedStatement(SQLStatements.m_FETCH_EXECUTABLE_BYPRODUCTID);

		// product must be non-null, because its identifier is read here to bind the query's single
		// parameter.
		return listHelper(services, connection, prepared_stmt, product.getIdentifier());
	}

	/**
	 * Move executables to a result vector and generate DB ops.
	 *
	 * @param  services  A CommonServices object.
	 * @param  connection  A DB connection.
	 * @param  prepared_stmt  A prepared statement.
	 * @param  id  A parameterized id.
	 * @return  A vector of Executable objects.
	 * @exception  TransformerException  Thrown on error.
	 */

	private static ResultVector listHelper(CommonServices        services,
	                                       DBConnection          connection,
	                                       DBPreparedStatement   prepared_stmt,
	                                       Identifier       	 id)
	throws TransformerException {
		ResultVector exec_list = new ResultVector();
		Executable executable;
		ResultSet result_set = null;

		try {
			// The parameter is bound only when a real id is given; the all-executables query runs
			// with no parameters.
			if (Identifier.isNullUuid(id)) {
				result_set = prepared_stmt.execute();
			} else {
				prepared_stmt.setIdentifierParameter(1, id);
				result_set = prepared_stmt.execute();
			}

			if (result_set != null) {
				// Each row becomes a fresh Executable filled by convertResultSet. That method
				// issues further queries on the same connection while this result set is still
				// open.
				while (result_set.next()) {
					executable = new Executable();
					convertResultSet(services, connection, result_set, executable);
					exec_list.addElement(executable);
				}
			}
		} catch (SQLException exp) {
			// handleSQLError decides what a SQL failure does; if it returns normally, the rows
			// gathered so far are returned.
			Persistent.handleSQLError(services, connection, exp, "listHelper");
		} finally {
			DBPreparedStatement.close(result_set);
			// The connection is always returned here, because every list method borrows it for
			// this one call.
			Persistent.returnConnection(connection);
		}

		return exec_list;
	}

	/**
	 * Helper to gather up database outputs and fill in an Executable.
	 *
	 * @param  services  A CommonServices object.
	 * @param  connection  A DB connection.
	 * @param  result_set  A result set.
	 * @param  executable  An empty Executalbe object.
	 * @exception  TransformerException  Thrown on error.
	 */

	public static void convertResultSet(CommonServices         services,
	                                    DBConnection           connection,
	                                    ResultSet              result_set,
	                                    Executable             executable)
	throws TransformerException {
		try {
			// The fetch queries must keep this column order: 1 executable id, 2 host id, 3 product
			// id, 4 command, 5 flags.
			executable.setIdentifier(Identifier.createIdentifier(result_set.getString(1)));

			// The host comes from Host.get, while the product is built fresh and populated. Both
			// use the caller's connection, so no second connection is borrowed.
			Host host = Host.get(services, connection,
					Identifier.createIdentifier(result_set.getString(2)));
			executable.setHost(host);

			Product product = new Product();
			product.populate(services, connection,
					Identifier.createIdentifier(result_set.getString(3)));
			executable.setProduct(product);

			executable.setExecutableCommand(result_set.getString(4));
			executable.setFlags(result_set.getString(5));
			// The environment list is read last because it is keyed by the executable id set at
			// the top of this method.
			executable.setEnvironmentVariables(getEnvironmentVarList(services, connection,
					executable.getIdentifier()));
		} catch (SQLException exp) {
			Persistent.handleSQLError(services, connection, exp, "convertResultSet");
		}
	}

/*
	Environment Variable list may not exists until the Executable is created.
	Hence, existence has to be checked and if not found, an empty list is 
	returned.
*/

	private static EnvironmentVariableList getEnvironmentVarList(CommonServices  services,
	                                                             DBConnection    connection,
	                                                             Identifier      exec_id)
	throws TransformerException {
		DBPreparedStatement prepared_stmt = null;
		// Starts empty, so an executable with no environment rows, or a query that yields no
		// result set, gives a zero-length list rather than null.
		EnvironmentVariableList env_vars = new EnvironmentVariableList();
		ResultSet result_set = null;

		try {
			prepared_stmt = 
			connection.createPreparedStatement(SQLStatements.m_FETCH_ENV_VARIABLE_EXECID);

			prepared_stmt.setIdentifierParameter(1, exec_id);
			result_set = prepared_stmt.execute();

			if (result_set != null) {
				while (result_set.next()) {
					// Columns are name then value, matching the EnvironmentVariable constructor.
					EnvironmentVariable vars = new EnvironmentVariable(result_set.getString(1),
					                           result_set.getString(2));
					env_vars.addElement(vars);
				}
			}
		} catch (SQLException exp) {
			Persistent.handleSQLError(services, connection, exp, "getEnvironmentVarList");
		} finally {
			// Only the result set is closed here; the connection belongs to the caller.
			DBPreparedStatement.close(result_set);
		}

		return env_vars;
	}

	/**
	 * Fill in an Executable object, if it can be found in the DB.
	 *
	 * @param  services  A CommonServices object.
	 * @param  connection  A DB connection.
	 * @param  identifier  Identifier.
	 * @exception  TransformerException  Thrown on error.
	 */

	public void populate(CommonServices services,
	              		 DBConnection   connection,
	                     Identifier     identifier)
	throws TransformerException {
		DBPreparedStatement prepared_stmt = null;
		boolean got_connection = false;
		ResultSet result_set = null;

		try {
			// A null connection means this call borrows one and must return it. A connection
			// passed in is left open for the caller.
			if (connection == null) {
				connection = Persistent.getDBConnection(services);
				got_connection = true;
			}

			prepared_stmt = 
			connection.createPreparedStatement(SQLStatements.m_FETCH_EXECUTABLE_BYEXECID);
			prepared_stmt.setIdentifierParameter(1, identifier);
			result_set = prepared_stmt.execute();

			if (result_set != null) {
				// Only the first matching row is used; if no row matches, this object keeps its
				// current fields.
				if (result_set.next()) {
	 				convertResultSet(services, connection, result_set, this);
				}
			}
		} catch (SQLException exp) {
			Persistent.handleSQLError(services, connection, exp, "populate");
		} finally {
			DBPreparedStatement.close(result_set);
			if (got_connection == true) {
				Persistent.returnConnection(connection);
			}
		}
	}

	/**
	 * Store this object to the database.
	 *
	 * @param  services  A CommonServices.
	 * @param  connection  A DBConnection.
	 * @exception  TransformerException  Thrown on error.
	 */
	 
	void store(CommonServices services,
	           DBConnection connection)
	throws TransformerException {

		// The checks run in order: host, product, the command for null, empty and length, then
		// flags. The first failure throws BadParameterException before any database work.
		if (m_host == null) {
			BadParameterException exp = 
			new BadParameterException("ErrorMessages",
		                      			ErrorMessages.m_EXECUTABLE_NOHOST);
			throw exp;
		}

		if (m_product == null) {
			BadParameterException exp = 
			new BadParameterException("ErrorMessages",
		                      			ErrorMessages.m_EXECUTABLE_NOPRODUCT);
			throw exp;
		}

		if (m_executable_cmd == null) {
			BadParameterException exp = 
			new BadParameterException("ErrorMessages",
		                      			ErrorMessages.m_EXECUTABLE_NOEXECNAME);
			throw exp;
		}

		if (m_executable_cmd.length() == 0) {
			BadParameterException exp = 
			new BadParameterException("ErrorMessages",
		                      			ErrorMessages.m_EXECUTABLE_BADEXECNAME);
			throw exp;
		}

		// Bounds: a 250-character command passes and a 251-character one is rejected. The flags
		// limit below is the same, but null flags are allowed.
		if (m_executable_cmd.length() > 250) {
			BadParameterException exp = 
			new BadParameterException("ErrorMessages",
		                      			ErrorMessages.m_EXECUTABLE_EXECNAMETOOLONG);
			throw exp;
		}

		if (m_flags != null && m_flags.length() > 250) {
			BadParameterException exp =
			new BadParameterException("ErrorMessages",
		                      			ErrorMessages.m_EXECUTABLE_EXECFLAGSTOOLONG);
			throw exp;
		}

		boolean got_connection = false;

		try {
			// This method turns off auto-commit, commits and rolls back only on a connection it
			// borrows here. A connection passed in stays in its caller's transaction.
			if (connection == null) {
				connection = Persistent.getDBConnection(services);
				got_connection = true;
				connection.setAutoCommit(false);
			}

			// a null identifier means this object has not been stored yet...
			if (Identifier.isNullUuid(getIdentifier())) {
				// The new identifier is assigned before insertObject, so the executable row and
				// its environment rows share it.
				setIdentifier(services.generateIdentifier());
				insertObject(services, connection);
			} else {
				updateObject(services, connection);
			}

			if (got_connection == true) {
				// The commit follows the insert or update and all environment rows, so they land
				// together. Auto-commit is restored before the connection goes back to the pool.
				connection.commit();
				connection.setAutoCommit(true);
			}
		} catch (TransformerException exp) {
			try {
				if (got_connection == true) {
					// Rolls back only when this method owns the connection. A rollback failure is
					// dropped, so the original exception is the one rethrown.
					connection.rollback();
				}
			} catch (SQLException sql_exp) {
				// just drop this exception since we are in the middle
				// of an original error.
			}

			throw exp;
		} catch (SQLException exp) {
			String message = null;

			// Walks the chained SQLExceptions and joins their messages one per line. For example,
			// two chained errors "a" and "b" give "a", newline, "b", newline as the
			// DatabaseException text.
			while (exp != null) {
				message = (message == null ? "" : message) + exp.getMessage() + "\n";
				exp = exp.getNextException();
			}

			throw new DatabaseException("ErrorMessages", message);
		} finally {
			if (got_connection == true && connection != null) {
				// Hands the borrowed connection back to DBConnectionPool whether the store
				// succeeded or failed.
				DBConnectionPool.put(connection);
			}
		}
	}

	/**
	 * Insert just this object into the DB.
	 *
	 * @param  services  A CommonServices.
	 * @param  connection  A DBConnection.
	 * @exception  TransformerException  Thrown on error.
	 */

	private void insertObject(CommonServices    services,
	                          DBConnection      connection)
	throws TransformerException {
		DBPreparedStatement prepared_stmt = null;
		DBPreparedStatement env_str_stmt = null;
		ResultSet result_set = null;
		boolean unique_found = false;

		try {
			// Looks for an existing executable with the same product and host; a new row is
			// inserted only when none is found.
			prepared_stmt = 
			connection.createPreparedStatement(SQLStatements.m_FETCH_EXECUTABLE_BY_PRODUCTID_HOSTID);

			prepared_stmt.setIdentifierParameter(1, m_product.getIdentifier());
			prepared_stmt.setIdentifierParameter(2, m_host.getIdentifier());
			result_set = prepared_stmt.execute();

			if (result_set != null) {
				if (result_set.next()) {
					unique_found = true;
				}
			}

			// The lookup result set and statement are closed before the variable is reused for the
			// insert statement.
			DBPreparedStatement.close(result_set);
			prepared_stmt.close();

			if (unique_found == false) {
				prepared_stmt = 
				connection.createPreparedStatement(SQLStatements.m_INSERT_EXECUTABLE);

				// Insert columns are id, product id, host id, command, flags, which differs from
				// the order the update statement binds.
				prepared_stmt.setIdentifierParameter(1, getIdentifier());
				prepared_stmt.setIdentifierParameter(2, m_product.getIdentifier());
				prepared_stmt.setIdentifierParameter(3, m_host.getIdentifier());
				prepared_stmt.setStringParameter(4, m_executable_cmd);
				prepared_stmt.setStringParameter(5, m_flags);
				prepared_stmt.executeUpdate();
				prepared_stmt.close();

				// now insert all the environment variables into the db that
				// are passed in this object...

				EnvironmentVariable vars = null;
				// Each environment variable becomes its own row carrying the executable id, name,
				// value, host id and product id. One prepared statement is reused for all rows.
				int var_count = m_env_vars.size();
				env_str_stmt = 
				connection.createPreparedStatement(SQLStatements.m_INSERT_ENV_VARIABLE);

				for (int i = 0; i < var_count; ++i) {
					vars = m_env_vars.elementAt(i);
					env_str_stmt.setIdentifierParameter(1, getIdentifier());
					env_str_stmt.setStringParameter(2, vars.getName());
					env_str_stmt.setStringParameter(3, vars.getValue());
					env_str_stmt.setIdentifierParameter(4, m_host.getIdentifier());
					env_str_stmt.setIdentifierParameter(5, m_product.getIdentifier());
					env_str_stmt.executeUpdate();
				}
				env_str_stmt.close();
			}
		} catch (SQLException exp) {
			Persistent.handleSQLError(services, connection, exp, "insertObject");
		} finally {
			// an executable for this product/host already exists
			if (unique_found == true) {
				// This throw sits in finally, so once a duplicate is found the call always ends
				// with AlreadyDefinedException naming the product and host.
				String[] parms = new String[2];
				parms[0] = m_product.getName();
				parms[1] = m_host.getHostname();
		
				throw new AlreadyDefinedException("ErrorMessages",
				                                  ErrorMessages.m_EXECUTABLE_DEFINED,
				                                  parms);
			}
		}
	}

	/**
	 * Update this object and it's children.
	 *
	 * @param  services  A CommonServices.
	 * @param  connection  A DBConnection.
	 * @exception  TransformerException  Thrown on error.
	 */

	private void updateObject(CommonServices    services,
	                          DBConnection      connection)
	throws TransformerException {
		DBPreparedStatement prepared_stmt = null;
		DBPreparedStatement update_stmt = null;
		DBPreparedStatement env_str_stmt = null;

		try {
			// All stored environment rows for this executable are deleted first, and the current
			// list is inserted again below. The stored set ends up equal to the in-memory list,
			// removals included.
			prepared_stmt =
			connection.createPreparedStatement(SQLStatements.m_DELETE_ENV_VARIABLE);

			prepared_stmt.setIdentifierParameter(1, getIdentifier());
			prepared_stmt.executeUpdate();
			prepared_stmt.close();

			update_stmt =
			connection.createPreparedStatement(SQLStatements.m_UPDATE_EXECUTABLE);

			// The update binds host, product, command and flags, with the executable id last.
			update_stmt.setIdentifierParameter(1, m_host.getIdentifier());
			update_stmt.setIdentifierParameter(2, m_product.getIdentifier());
			update_stmt.setStringParameter(3, m_executable_cmd);
			update_stmt.setStringParameter(4, m_flags);
			update_stmt.setIdentifierParameter(5, getIdentifier());
			update_stmt.executeUpdate();
			update_stmt.close();

			// lastly, insert all environment variables into the db that
			// may have been added after the executable was created...

			EnvironmentVariable vars = null;
			int var_count = m_env_vars.size();
			env_str_stmt = 
			connection.createPreparedStatement(SQLStatements.m_INSERT_ENV_VARIABLE);

			for (int i = 0; i < var_count; ++i) {
				vars = m_env_vars.elementAt(i);
				env_str_stmt.setIdentifierParameter(1, getIdentifier());
				env_str_stmt.setStringParameter(2, vars.getName());
				env_str_stmt.setStringParameter(3, vars.getValue());
				env_str_stmt.setIdentifierParameter(4, m_host.getIdentifier());
				env_str_stmt.setIdentifierParameter(5, m_product.getIdentifier());
				env_str_stmt.executeUpdate();
			}
			env_str_stmt.close();
		} catch (SQLException exp) {
			Persistent.handleSQLError(services, connection, exp, "updateObject");
		}
	}

	/**
	 * Delete this object and it's children.
	 *
	 * @param  services  A CommonServices.
	 * @param  connection  A DBConnection.
	 * @exception  TransformerException  Thrown on error.
	 */

	void delete(CommonServices services,
	            DBConnection connection)
	throws TransformerException {
		DBPreparedStatement prepared_stmt = null;
		boolean got_connection = false;
		
		try {
			if (connection == null) {
				connection = Persistent.getDBConnection(services);
				got_connection = true;
				connection.setAutoCommit(false);
			}

			// The environment delete runs only when the in-memory list is non-empty, and it always
			// comes before the executable row is deleted.
			if (m_env_vars.size() > 0) {
				prepared_stmt =
				connection.createPreparedStatement(SQLStatements.m_DELETE_ENV_VARIABLE);
				prepared_stmt.setIdentifierParameter(1, getIdentifier());
				prepared_stmt.executeUpdate();
				prepared_stmt.close();
			}

			prepared_stmt =
			connection.createPreparedStatement(SQLStatements.m_DELETE_EXECUTABLE);

			prepared_stmt.setIdentifierParameter(1, getIdentifier());
			prepared_stmt.executeUpdate();
			prepared_stmt.close();

			// The commit and the auto-commit restore happen only for a connection borrowed here.
			if (got_connection == true) {
				connection.commit();
				connection.setAutoCommit(true);
			}
		} catch (SQLException exp) {
			Persistent.handleSQLError(services, connection, exp, "delete");
		} finally {
			if (got_connection == true && connection != null) {
				Persistent.returnConnection(connection);
			}
		}
	}

	/**
	 * Print this object.
	 *
	 * @param  offset  The amount of offset from the left edge
	 * to start the printing.
	 */

	public void print(int offset) {
		// Nested transferables print at offset + 1, so they sit one level under this object's own
		// lines.
		super.print(offset);

		Transferable.printLine(offset, "Executable command:", m_executable_cmd);
		Transferable.printLine(offset, "Executable flags:", m_flags);
		Transferable.printTransferable(offset + 1, m_product, "m_product");
		Transferable.printTransferable(offset + 1, m_host, "m_host");
		Transferable.printTransferable(offset + 1, m_env_vars, "m_env_vars");
	}
}
