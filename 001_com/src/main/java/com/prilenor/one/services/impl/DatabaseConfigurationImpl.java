package com.prilenor.one.services.impl;

import com.prilenor.one.common.DatabaseException;
import com.garsaza.transformer.DBLogicalConnection;

/**
 * Contains the database driver, url, user name, and password.
 *
 */
public class DatabaseConfigurationImpl {

    private DBLogicalConnection logicalConnection;
    
    private String dbUsername;
    private String dbPassword;
    private String dbURL;
    private String dbDriver;

    public DatabaseConfigurationImpl(String dbUsername, String dbPassword, String dbURL, String dbDriver) {
        this.dbUsername = dbUsername;
        this.dbPassword = dbPassword;
        this.dbURL = dbURL;
        this.dbDriver = dbDriver;
        
        // Built once here and again by each setter that changes the URL, user name or password, so
        // it always matches the current values.
        buildDBLogicalConnection();
    }

    private void buildDBLogicalConnection() {
        logicalConnection = new DBLogicalConnection(dbURL, dbUsername, dbPassword);
    }
    
    /** Gets DBLogicalConnection
     * @return DBLogicalConnection
     */
    public DBLogicalConnection getDBLogicalConnection() {
        return logicalConnection;
    }

    /** Gets DBDriver name
     * @return String
     */
    public String getDBDriver() {
        return dbDriver;
    }

    /** Sets DBDriver name
     * @param dbDriver Driver for database connections
     */
    public void setDBDriver(String dbDriver) {
        // The driver is not part of the logical connection, so nothing is rebuilt; loadDriver
        // reads the new name when it is next called.
        this.dbDriver = dbDriver;
    }

    /** Gets DB url
     * @return String
     */
    public String getDBURL() {
        return dbURL;
    }

    /** Sets DB url
     * @param dbURL conventional url used to create database connection
     */
    public void setDBURL(String dbURL) {
        this.dbURL = dbURL;
        buildDBLogicalConnection();
    }

    /** Gets user name
     * @return String
     */
    public String getDBUserName() {
        return dbUsername;
    }

    /** Sets DB user name
     * @param dbUsername database user name
     */
    public void setDBUserName(String dbUsername) {
        this.dbUsername = dbUsername;
        buildDBLogicalConnection();
    }

    /** Gets DB password
     * @return String
     */
    public String getDBPassword() {
        return dbPassword;
    }

    /** Sets DB password
     * @param dbPassword database password
     */
    public void setDBPassword(String dbPassword) {
        this.dbPassword = dbPassword;
        buildDBLogicalConnection();
    }

    /** Loads database driver
     * @throws DatabaseException
     */
    public void loadDriver() throws DatabaseException {
        try {
            // load the jdbc driver
            Class.forName(dbDriver).newInstance();
        } catch (Exception e) {
            throw new DatabaseException("unable to load driver " + dbDriver, e);
        }
    }

    /**
     * Returns a string representation of the object.
     * 
     * @return string representation
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        // The password is left out.
        sb.append("dbUserName: " + dbUsername + "\n");
        sb.append("dbURL: " + dbURL + "\n");
        sb.append("dbDriver: " + dbDriver + "\n");
        return sb.toString();
    }

}
