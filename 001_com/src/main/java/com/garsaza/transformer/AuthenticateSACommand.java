/*
 * Checks a service agent's name and password against the crypt hash stored for that name in
 * V8_SERVICEAGENT. execute(cs) takes a pooled connection from the config's logical connection and
 * reads the stored hash. It rehashes the given password with the stored salt, returns null on a
 * match, and throws the shared login exception otherwise. The password travels encrypted in
 * marshal/unmarshal and is never printed.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.security.Crypt;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

class AuthenticateSACommand extends    NameServerCommand
			    implements TransformerCommand
{
    private String	    m_username;
    private String	    m_password;
    /**
     * One static instance is thrown for every failed login, so its stack trace comes from class
     * initialisation, not from the failed call.
     */
    static AuthenticationException m_login_exception = new AuthenticationException(
						CommonServices.getErrorMessageInternal(ErrorMessages.m_INVALID_LOGIN));

    private static AuthenticationException m_auth_internal_exception = new AuthenticationException(
						    ErrorMessages.m_AUTH_DRIVER_PROTOCOL);

    private static Vector m_groups = new Vector(1);
    private static Permissions m_umask;

    
    static {
	m_groups.addElement(Group.m_REPORTMART);
	m_umask = new Permissions (true /*own read*/,
				   true /*own write*/,
				   true /*own exe*/,
				   false /*all read*/,
				   false /*all write*/,
				   false /*all exe*/,
				   false /*group read*/,
				   false /*group write*/,
				   false /*group exe*/);
    }
    
    
    /** Constructors **/
    AuthenticateSACommand()
    {
    }
    
    AuthenticateSACommand(String username, String password)
    {
	m_username = username;
	m_password = password;
    }

    /**
     * Only execute(cs) performs the check; this overload returns null without checking.
     */
    public Transferable execute() throws TransformerException
    {
	return null;
    }

    public Transferable execute(CommonServices cs) throws TransformerException
    {
        DBConnection c = null;
        Object ret_val = null;

        try {
	    // cs.getConfig() must be a DBConfig, or this cast throws a ClassCastException.
	    c = DBConnectionPool.get(((DBConfig)cs.getConfig()).getLogicalConnection());

            String sql_stmt = "SELECT PASSWORD, ADMIN_FLAG FROM V8_SERVICEAGENT WHERE NAME = ?";
            if (QueryStatement.printQuery()) {
                System.out.println(sql_stmt);
                System.out.println("Param[1] = " + m_username);
            }
            DBPreparedStatement stmt = c.createPreparedStatement(sql_stmt);


            stmt.setStringParameter(1, m_username);

            ResultSet rs = stmt.execute();
            int i = 0;
	    String db_password = null;
	    boolean is_admin = false;
            // If several rows match, the last one wins; if none match, db_password stays null and
            // the login fails.
            while (rs.next()) 
            {
		// Make sure the login/password hash to the same thing 
		db_password = rs.getString(1);
		is_admin = (rs.getInt(2) == 1) ? true : false;
	    }

	    if (db_password != null)
	    {
		// The first two characters of the stored hash are the salt, so the same password with the
		// same salt must reproduce the whole stored string.
		if (Crypt.crypt(m_password, db_password.substring(0, 2)).equals(db_password)) 
		{
		    return null;
		}
	    }
	    System.out.println("The user " + m_username
			       + " failed Login/Password check");
	    throw m_login_exception;
        } catch (SQLException e) {
            cs.log(e);
            throw new DatabaseException("ErrorMessages", ErrorMessages.m_DATABASE_MSG, new Object [] {
                e.getMessage()
            });
        } finally {
            // The connection is committed and returned to the pool on every path. Errors from
            // those steps are ignored so the result or the original exception still reaches the
            // caller.
            if (c != null) {
                try {
                    c.commit();
                } catch (Exception ignore) { }
                try {
                    DBConnectionPool.put(c);
                } catch (Exception ignore) { }
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////
    // Marshalling Code
    public void marshal(TRCP p) throws Exception
    {
	super.marshal(p);
	
	p.sendString(m_username);
	// Must be paired with receiveEncryptedString on the receiving side.
	p.sendEncryptedString(m_password);
    }
    
    public void unmarshal(TRCP p, File tmpdir) throws Exception
    {
	super.unmarshal(p, tmpdir);
	
	m_username = p.receiveString();
	m_password = p.receiveEncryptedString();
    }

    public void print(int nLevel)
    {
	super.print(nLevel);
	// Only the username is printed, never the password.
	printLine(nLevel, "username:", m_username);
    }
}
