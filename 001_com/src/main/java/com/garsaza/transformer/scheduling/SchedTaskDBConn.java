package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;

/**
 * <p>
 * 
 * This class can be used by users to specify the Database credentials that are to  
 * be used when requesting the scheduling engine to execute a task that checks a database
 * and an event, in case no credentials are supplied. 
 */

public class SchedTaskDBConn extends Transferable {
    // The query that checks the database.
    private String m_queryName;
    // The DB user Name that is used to initiate the connection   
    private String m_dbUser;
    // The password for this DB user 
    private String m_dbPass;
       
    /**
     *  Empty Constructor 
     *   
     */
    public SchedTaskDBConn(){
    }
    /**
     * Constructor for SchedTaskDBConn
     * 
     * @param query the query that checks the database
     * @param dbUser the DB user Name that is to be used to initiate the connection   
     * @param dbPass the password for this DB user 
     */
    public SchedTaskDBConn(String query, String dbUser, String dbPass) {
        setQuery(query);
        setDBUsername(dbUser);
        setDBPassword(dbPass);
            
    }
    /**
     * @param query The query that checks the database
     */
    public void setQuery(String query) {
        m_queryName = query;

    }
    
    /**
     * @return The query that checks the database
     */
    public String getQuery() {
        return m_queryName;
    }
    
    /**
     * @param dbUser The DB user Name that is used to initiate the connection
     */
    public void setDBUsername(String dbUser) {
        m_dbUser = dbUser;
    }
    
    /**
     * @return The DB user Name that is used to initiate the connection
     */
    public String getDBUsername() {
        return m_dbUser;
    }
    
    /**
     * @param dbPass The password for this DB user
     */
    public void setDBPassword(String dbPass) {
        m_dbPass = dbPass;
    }
    
    /**
     * @return The password for this DB user
     */
    public String getDBPassword() {
        return m_dbPass;
    }
    
    public void marshal(TRCP trcp) throws Exception {

        super.marshal(trcp);
        // The order must match unmarshal: query, user, then password.
        trcp.sendString(m_queryName);
        trcp.sendString(m_dbUser);
        // Only the password is sent encrypted, so unmarshal must read it with
        // receiveEncryptedString at the same position.
        trcp.sendEncryptedString(m_dbPass);

    }

    public void unmarshal(TRCP trcp, File scratch) throws Exception {

        super.unmarshal(trcp, scratch);
        m_queryName = trcp.receiveString();
        m_dbUser = trcp.receiveString();
        m_dbPass = trcp.receiveEncryptedString();

    }

    public void print(int indentLevel) {

        super.print(indentLevel);
        printLine(indentLevel, "m_queryName:", m_queryName);
        printLine(indentLevel, "m_dbUser:", m_dbUser);
        // The password is masked in the printout, which shows only whether it is null.
        printLine(indentLevel, "m_dbPass:", m_dbPass == null ? "null"
                : "********");
    } 

    /**
     * Each element is cast, and an element of another type throws ClassCastException. Null
     * elements stay null, and a null input array returns null rather than an empty array.
     */
    static SchedTaskDBConn[] castTransferableArray(Transferable[] trans_array) {
        SchedTaskDBConn[] dbConn = null;       
        if (trans_array != null) {
            dbConn = new SchedTaskDBConn[trans_array.length];
            for (int i = 0; i < trans_array.length; i++) {
                dbConn[i] = (SchedTaskDBConn) trans_array[i];
            }           
            return dbConn;
        } else  
            return dbConn;
    }
}
