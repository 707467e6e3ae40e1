/*
 * Holds the URL, user name and password of a database login and transfers them over TRCP, sending
 * the password through the encrypted string calls.
 */
package com.garsaza.transformer;

import java.io.File;

public class DBLogicalConnection extends Transferable {

    private String m_url;
    private String m_username;
    private String m_password;

    /**
     * Leaves every field null until unmarshal fills them.
     */
    DBLogicalConnection()
    {
    }

    public DBLogicalConnection(String url, String username, String password)
    {
        m_url = url;
        m_username = username;
        m_password = password;
    }

    public String getURL() { return m_url; }
    public String getUsername() { return m_username; }
    public String getPassword() { return m_password; }

    public void marshal(TRCP trcp)
        throws Exception
    {
        // Field order must match unmarshal exactly: the base class data, then the URL, the user
        // name and the encrypted password.
        super.marshal(trcp);
        trcp.sendString(m_url);
        trcp.sendString(m_username);
        trcp.sendEncryptedString(m_password);
    }

    public void unmarshal(TRCP trcp, File temp_dir)
        throws Exception
    {
        super.unmarshal(trcp, temp_dir);
        m_url = trcp.receiveString();
        m_username = trcp.receiveString();
        m_password = trcp.receiveEncryptedString();
    }
}
