package com.prilenor.one.services.authorization.install;

/**
 * VALUE OBJECT
 *
 */
public class RowLevelSecurityInfo {

    /**
     * A new instance is disabled and every connection field is null until a setter runs.
     * changeRLSProperty reads a null field as "keep the stored value".
     */
    private boolean m_isEnabled = false; 
    private String  m_dbconn = null; 
    private String  m_dbType = null; 
    private String  m_dbHost = null; 
    private String  m_dbUser = null; 
    private String  m_dbPass = null; 
    
    public RowLevelSecurityInfo() {
        super();
    }

    /**
     * Set the rowLevelSecurityEnabled field.
     * 
     * @param isEnabled 
     */
    public void setEnabled(boolean isEnabled) {

        m_isEnabled = isEnabled;
    }

    /**
     * Returns the enabled identifier.
     * 
     * @return boolean.
     */
    public boolean isEnabled() {

        return m_isEnabled;
    }
    
    
    /**
     * Set the connection info.
     * 
     * @param dbconn 
     */
    public void setDBConnectivity(String dbconn) {

        m_dbconn= dbconn;
    }

    /**
     * Returns the DBConnectivity identifier.
     * 
     * @return String.
     */
    public String getDBConnectivity() {

        return m_dbconn;
    }
    
	/**
	 * Set the dbType.
	 * @param dbType The dbType to set
	 */
	public void setDBType(String dbType) {
		this.m_dbType = dbType;
	}
	
	/**
	 * Get the dbType
	 * @return Returns the dbType
	 */
	public String getDBType() {
		return m_dbType;
	}	
	
	/**
	 * Set the dbHost.
	 * @param dbHost The dbHost to set
	 */
	public void setDBHost(String dbHost) {
		this.m_dbHost = dbHost;
	}
	
	/**
	 * Get the DBHost
	 * @return Returns the dbHost
	 */
	public String getDBHost() {
		return m_dbHost;
	}
	
	/**
	 * Set the dbUser.
	 * @param dbUser The dbUser to set
	 */
	public void setDBUsername(String dbUser) {
		this.m_dbUser = dbUser;
	}
	
	/**
	 * Get the DBUsername
	 * @return Returns the dbUser
	 */
	public String getDBUsername() {
		return m_dbUser;
	}
	
	/**
	 * Set the dbPass.
	 * @param dbPass The dbPass to set
	 */
	public void setDBPassword(String dbPass) {
		// A null password leaves the stored password unchanged when this object is passed to
		// changeRLSProperty.
		this.m_dbPass = dbPass;
	}
	
	/**
	 * Get the DBPassword
	 * @return Returns the dbPass
	 */
	public String getDBPassword() {
		return m_dbPass;
	}
	
    /**
     * Returns the string representation of this object.
     * 
     * @return String.
     */
    public String toString() {

        // Lists the flag, host, connectivity, type and username, one per line with a tab after
        // each label. The password is not included.
        StringBuffer buffer = new StringBuffer();
        
        buffer.append("isEnabled: \t" + this.isEnabled());
        buffer.append("\n");
        
        buffer.append("DBHost: \t" + this.getDBHost());
        buffer.append("\n");
        
        buffer.append("DBConn: \t" + this.getDBConnectivity());
        buffer.append("\n");

        buffer.append("DBType: \t" + this.getDBType());
        buffer.append("\n");
        
        buffer.append("DBUsername: \t" + this.getDBUsername());
        buffer.append("\n");
        
        return buffer.toString();
    }
}
