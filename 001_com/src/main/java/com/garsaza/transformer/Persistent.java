/*
 * Base persistent object that holds an Identifier, a pushed flag and a second flag recording that
 * the pushed value actually changed. marshal writes all three after the superclass fields, and
 * unmarshal reads them back in the same order. Static helpers take pooled database connections
 * from the logical connection named in the services config and hand them back. The handleSQLError
 * family marks the connection questionable, logs the error and always ends by throwing, so a call
 * to it never returns normally. The populate, update and delete methods are defaults that
 * subclasses replace.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Tag;
import com.garsaza.transformer.utils.StorageUtil;

import java.io.File;
import java.sql.SQLException;

public class Persistent extends Transferable {
	/**
	 * Null until set by the constructor, setIdentifier, populate or unmarshal; getUuid returns
	 * this same object, so it doubles as the Uuid.
	 */
	private Identifier m_identifier;
	private boolean m_pushed;
	// Set when the pushed state changes
	private boolean push_changed;

	public Persistent() {
	}

	public Persistent(Identifier id) {
		m_identifier = id;
	}

	/**
	 * Only identifiers are compared, and the result is false when this object's identifier is null
	 * or obj is null. Because the parameter type is Persistent, this overloads Object.equals
	 * rather than overriding it, so it is reached only with a Persistent-typed argument.
	 */
	public boolean equals(Persistent obj) {
		if ((m_identifier == null) || (obj == null)) {
			return false;
		}

		return m_identifier.equals(obj.m_identifier);
	}

	public Identifier getIdentifier() {
		return m_identifier;
	}

	/**
	 * Gets the <code>Uuid</code> associated with this <code>Persistent</code>
	 * object, which is its identifier.
	 * 
	 * @return The <code>Uuid</code> associated with this <code>Persistent</code> object.
	 */
	public Uuid getUuid() {
		// Compiles only because Identifier is a Uuid subtype; the field itself is returned, not a
		// new object.
		return m_identifier;
	}

	public void setIdentifier(Identifier id) {
		m_identifier = id;
	}

	public boolean isPushed() {
		return m_pushed;
	}

	public void setPushed(boolean b)
	{
		// Only a real change sets push_changed. For example, false to true sets it, and a second
		// setPushed(true) leaves it as it was; nothing here clears it except
		// setPushChanged(false).
		if (m_pushed != b) {
			m_pushed = b;
			push_changed = true;
		}
	}

	public boolean isPushChanged() {
		return push_changed;
	}

	public void setPushChanged(boolean b) {
		push_changed = b;
	}

	public static DBConnection getDBConnection(CommonServices services) throws DBConnectionException {
		// The services config must be a DBConfig or the cast throws ClassCastException; hand the
		// connection back through returnConnection.
		DBConnection conn = DBConnectionPool.get(((DBConfig) services.getConfig()).getLogicalConnection());

		return conn;
	}

	public static DBConnection getReadOnlyDBConnection(CommonServices services) throws DBConnectionException {
		DBConnection conn = DBConnectionPool.get(((DBConfig) services.getConfig()).getLogicalConnection());
		// Setting read-only can fail without stopping this method, since setReadOnlyConnection
		// only logs; the connection is returned either way.
		setReadOnlyConnection(services, conn, true, "getReadOnlyDBConnection");
		return conn;
	}

	public static void returnConnection(DBConnection conn) {
		try {
			// A null connection is ignored so this can sit in a finally block even when getting
			// the connection failed; any exception from the pool is swallowed.
			if (conn != null) {
				DBConnectionPool.put(conn);
			}
		} catch (Exception e) {
			// ignored
		}
	}

	/**
	 * Default only records the id; services and conn are not used here.
	 */
	void populate(CommonServices services, DBConnection conn, Identifier id) throws TransformerException {
		setIdentifier(id);
	}

	/*
	 * Populates from the identifier string. Subclasses that build a ControlledContainer while
	 * populating may return it so the caller can use it; by default null is returned.
	 */
	ControlledContainer populate(CommonServices services, String s, int i) throws TransformerException {
		// The int argument is not used by this default.
		setIdentifier(new Identifier(s));
		return null;
	}

	/**
	 * Populate by guid (and version)
	 * 
	 * @param services       CommonServices services
	 * @param guidAndVersion a <code>String</code> comprised of both the guid and
	 *                       version.
	 */
	ControlledContainer populate(CommonServices services, String guidAndVersion) throws TransformerException
	{
		// subclasses must override this
		throw new TransformerException("ErrorMessages", ErrorMessages.m_METHOD_OVERRIDE_IMPL);
	}

	/**
	 * Default produces no container.
	 */
	ControlledContainer update(CommonServices services) throws TransformerException
	{
		return null;
	}

	void delete(CommonServices svcs) throws TransformerException
	{
	}

	void delete(CommonServices svcs, DBConnection conn) throws TransformerException
	{
	}

	/**
	 * Method name defaults to null and tags to Tag.REPOSITORY_DB_TAG through the overloads below.
	 */
	public static void handleSQLError(DBConnection conn, SQLException e, com.prilenor.one.mgmt.logging.Log logger) throws TransformerException {
		handleSQLError(conn, e, null, logger);
	}

	public static void handleSQLError(DBConnection conn, SQLException e, String method, com.prilenor.one.mgmt.logging.Log logger)
		throws TransformerException {
		handleSQLError(conn, e, method, logger, Tag.REPOSITORY_DB_TAG);
	}

	public static void handleSQLError(DBConnection conn, SQLException e, String method, com.prilenor.one.mgmt.logging.Log logger,
		Tag[] tags) throws TransformerException {
		// conn must not be null here, unlike the CommonServices variant. The thrown
		// DatabaseException carries only the message text, so the SQLException itself reaches only
		// the log.
		conn.setQuestionable(true);
		logger.error(method, e.getMessage(), e, tags);
		throw new DatabaseException(e.getMessage());
	}

	public static void handleSQLError(DBConnection conn, DatabaseException dbe, com.prilenor.one.mgmt.logging.Log logger) throws TransformerException
	{
		handleSQLError(conn, dbe, null, logger);
	}

	public static void handleSQLError(DBConnection conn, DatabaseException dbe, String method, com.prilenor.one.mgmt.logging.Log logger)
		throws TransformerException
	{
		handleSQLError(conn, dbe, method, logger, Tag.REPOSITORY_DB_TAG);
	}

	public static void handleSQLError(DBConnection conn, DatabaseException dbe, String method, com.prilenor.one.mgmt.logging.Log logger,
		Tag[] tags) throws TransformerException
	{
		// The same DatabaseException object is rethrown after logging.
		conn.setQuestionable(true);
		logger.error(method, dbe.getMessage(), dbe, tags);
		throw dbe;
	}

	public static void handleSQLError(CommonServices svcs, DBConnection conn, SQLException se) throws TransformerException
	{
		handleSQLError(svcs, conn, se, null);
	}

	public static void handleSQLError(CommonServices svcs, DBConnection conn, SQLException se, String method)
		throws TransformerException
	{
		handleSQLError(svcs, conn, se, method, Tag.REPOSITORY_DB_TAG);
	}

	public static void handleSQLError(CommonServices svcs, DBConnection conn, SQLException se, String method,
		Tag[] tags) throws TransformerException
	{
		// This variant accepts a null connection and logs through the services object instead of a
		// Log.
		if (conn != null) {
			conn.setQuestionable(true);
		}

		svcs.log(se, method, tags);
		throw new DatabaseException(se.getMessage());
	}
	
	public static boolean intToboolean(int i) 
	{
		return StorageUtil.intToboolean(i);
	}
	
	public static int booleanToint(boolean b) 
	{
		return StorageUtil.booleanToint(b); 
	}

	public static void setReadOnlyConnection(CommonServices svcs, DBConnection conn, boolean readonly, String method) {
		try {
			// Never throws: a SQLException becomes a warning, prefixed with the method name when
			// one is given, plus the exception message at debug level.
			conn.setReadOnly(readonly);
		} catch (SQLException se) {
			if (method != null) {
				svcs.logWarning(method + "- cannot set the read only flag on connection");
			} else {
				svcs.logWarning("Cannot set the read only flag on connection");
			}

			svcs.logDebug(se.getMessage());
		}
	}

	/**
	* Marshal into TransferStream
	*
	* @param s The TransferStream
	*/
	public void marshal(TRCP s) throws Exception {
		super.marshal(s);
		// A null identifier is sent as a null string so unmarshal can restore null instead of
		// building an Identifier.
		if (m_identifier == null) {
			s.sendString(null);
		} else {
			s.sendString(m_identifier.toString());
		}

		// The write order must match the read order in unmarshal, or the two flags will be swapped
		// or misread.
		s.sendboolean(m_pushed);
		s.sendboolean(push_changed);
	}

	/**
	* Unmarshal from TransferStream
	*
	* @param s The TransferStream
	* @param tmpdir Temporary directory used to process a file or stream of information
	*/
	public void unmarshal(TRCP s, java.io.File tmpdir) throws Exception {
		super.unmarshal(s, tmpdir);
		String str = s.receiveString();
		if (str == null) {
			m_identifier = null;
		} else {
			m_identifier = new Identifier(str);
		}

		// Read in the order marshal writes: identifier, then pushed, then push_changed.
		m_pushed = s.receiveboolean();
		push_changed = s.receiveboolean();
	}

	public void print(int tabs) {
		this.print(null, tabs);
	}

	public void print(com.prilenor.one.mgmt.logging.Log logger, int tabs) {
		super.print(logger, tabs);
		// The identifier is indented one level deeper than the other fields; push_changed is not
		// printed.
		printTransferable(logger, tabs + 1, m_identifier, "m_identifier");
		printLine(logger, tabs, "m_pushed", (new Boolean(m_pushed)).toString());
	}

} // end Persistent
