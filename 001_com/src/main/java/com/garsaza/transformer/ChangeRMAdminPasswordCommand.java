/*
 * Changes the stored password of one fixed service-agent account after proving the old password.
 * execute first runs AuthenticateSACommand with the old password. Only if that succeeds does it
 * update the password column with a newly salted crypt of the new one. Both passwords cross the
 * wire as encrypted strings, and print adds nothing beyond the superclass, so neither password is
 * printed.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.security.Crypt;

import java.io.File;
import java.sql.SQLException;

public class ChangeRMAdminPasswordCommand extends NameServerCommand
{
    private String m_old_password;
    private String m_new_password;

    ChangeRMAdminPasswordCommand()
    {
    }

    public ChangeRMAdminPasswordCommand(String old, String neww)
    {
        refresh(old, neww);
    }

    public void refresh(String old, String neww)
    {
        m_old_password = old;
        m_new_password = neww;
    }

    public Transferable execute(CommonServices cs)
    throws
        TransformerException
    {
        // Both the authentication and the UPDATE's WHERE clause use this one account name.
        String name = "BPAdministrator";

        /*
         *  Authenticate the current password, make sure we have permission
         *  to write
         */
        AuthenticateSACommand asac = new AuthenticateSACommand(name, m_old_password);
        // If the old password is wrong this call throws, so the UPDATE below never runs.
        User test_rma = (User) asac.execute(cs);

        DBConnection conn = null;
        DBPreparedStatement dbp = null;
        try
        {
            conn = User.getDBConnection(cs);
            String sql_str = 
                "UPDATE V8_SERVICEAGENT SET PASSWORD = ? WHERE NAME = ?";
            dbp = conn.createPreparedStatement(sql_str);
            // A new salt is made for each change, and the stored value is the crypt output, not
            // the plain password.
            dbp.setStringParameter(1, Crypt.crypt(m_new_password, Crypt.salt()));
            dbp.setStringParameter(2, name);
            int results = dbp.executeUpdate();
            // Zero updated rows means no account row has this name; that is reported as an error
            // rather than treated as success.
            if (results == 0)
            {
                throw new DatabaseException("ErrorMessages", ErrorMessages.m_RMADMIN_NOT_FOUND);
            }
        }
        catch (SQLException se)
        {
            // The connection that failed is closed and set to null so the finally block does not
            // put it back into the pool; a close failure, or a null conn if getting the connection
            // failed, is swallowed.
            try
            {
                conn.close();
            }
            catch (Throwable t)
            {
            }
            conn = null;
            cs.log(se);
            // The SQL error goes only to the log; the caller gets a generic database error.
            throw new DatabaseException("ErrorMessages", ErrorMessages.m_DATABASE);
        }
        finally
        {
            // release the database connection
            if (conn != null)
                DBConnectionPool.put(conn);
            // The statement is closed after the connection goes back to the pool, and any error
            // from closing it is ignored.
            if (dbp != null)
                try
            {
                dbp.close();
            }
            catch (Throwable t)
            {
            }
        }
        return null;
    }

    public Transferable execute()
            throws
            TransformerException
    {
        return null;
    }

    public void marshal(TRCP trcp)
            throws
            Exception
    {
        super.marshal(trcp);
        // Both passwords are sent encrypted, and unmarshal must read them in this same
        // old-then-new order.
        trcp.sendEncryptedString(m_old_password);
        trcp.sendEncryptedString(m_new_password);
    }

    public void unmarshal(TRCP trcp, File tempDir)
            throws
            Exception
    {
        super.unmarshal(trcp, tempDir);
        m_old_password = trcp.receiveEncryptedString();
        m_new_password = trcp.receiveEncryptedString();
    }

    public void print(int indent)
    {
        super.print(indent);
    }
}
