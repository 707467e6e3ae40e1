/*
 * Console menu for editing a service agent's SAConfig in memory and then sending it to the name
 * server as a ChangeServiceAgentPropertiesCommand. Each change method prompts through InputOutput
 * and writes straight into the shared m_config object; most of them show the current value first.
 * Edits therefore build up across choices until Execute Command is chosen. The four JDBC choices
 * apply to DBConfig objects: three of them decide by the agent type string, and the username
 * choice decides by attempting the cast.
 */
package com.garsaza.transformer;

import java.util.Vector;

class ChangeServiceAgentMenu extends Menu implements NoShip{
    
    /**
     * Edited in place, and the same object is later handed to the command, so every setter call
     * here is part of what gets sent.
     */
    private SAConfig m_config = null;
    
    private NameServerConnection m_ns;
    private InputOutput m_io;
    
    private Vector m_menu;
    private String m_menu_heading;
    
    ChangeServiceAgentMenu(NameServerConnection ns, InputOutput io, SAConfig config){
        m_ns = ns;
        m_io = io;
        m_config = config;
        buildMenu();
    }
    
    /**
     * The positions in this vector are the choice numbers that control switches on. Inserting an
     * entry here means renumbering the matching cases; Execute Command is index 13.
     */
    void buildMenu(){
        m_menu = new Vector();
        m_menu_heading = "Change Service Agent Properties Menu";
        m_menu.addElement("Exit");
        m_menu.addElement("Password");
        m_menu.addElement("Host");
        m_menu.addElement("Port Number");
        m_menu.addElement("Maximum network connections");
        m_menu.addElement("Network connection keep alive time (seconds)");
        m_menu.addElement("Home directory");
        m_menu.addElement("Logging levels");
        m_menu.addElement("Description");
        m_menu.addElement("JDBC Username (NameServer and Repository only)");
        m_menu.addElement("JDBC Password (NameServer and Repository only)");
        m_menu.addElement("JDBC Url (NameServer and Repository only)");
        m_menu.addElement("JDBC Driver (NameServer and Repository only)");
        m_menu.addElement("Execute Command");
    }
    
    /**
     * Runs until choice 0 is made. A TransformerException from any action is printed and the menu
     * is shown again. Numbers with no case, such as 14, just show the menu again.
     */
    public void control(){
        int choice = -100;
        while (choice != 0) {
            try {
                choice = m_io.getMenuChoice(m_menu_heading, m_menu);
                switch (choice) {
                    case 0: {   //Exit
                        return;
                    }
                    case 1: {   //Password    
                        changePassword();
                        break;
                    }
                    case 2: {   //Host
                        changeHost();
                        break;
                    }
                    case 3: {   //Port Number
                        changePortNumber();
                        break;
                    }
                    case 4: {   //Maximum network connections
                        changeMaxConnections();
                        break;
                    }
                    case 5: {   //Network connection keep alive time (seconds)
                        changeKeepAlive();
                        break;
                    }
                    case 6: {
                        changeHomeDirectory();
                        break;
                    }
                    case 7: {   //Logging levels                        
                        changeLogLevels();
                        break;
                    }
                    case 8: {   //Description
                        changeDescription();
                        break;
                    }
                    case 9: {   //JDBC Username (NameServer and Repository only)
                        changeJDBCUsername();
                        break;
                    }
                    case 10: {  //JDBC Password (NameServer and Repository only)
                        changeJDBCPassword ();
                        break;
                    }
                    case 11: {  //JDBC Url (NameServer and Repository only)
                        changeJDBCURL();
                        break;
                    }
                    case 12: {  //JDBC Driver (NameServer and Repository only)
                        changeJDBCDriver();
                        break;
                    }
                    case 13: {   //Execute Command
                        executeCommand();
                        break;
                    }
                }
            } catch (TransformerException e) {
                System.out.println(e.getMessage());
            }
        }
    }
    
    /**
     * Unlike the other fields, the current password is not printed before the prompt.
     */
    void changePassword () throws TransformerException {
        String temp_pass = m_io.getString("Enter password:"); 
        m_config.setPassword(temp_pass);
    }
    
    void changeHost () throws TransformerException {
        Host temp_host = null;
        // Checked first so that getHostName is never called on a null host.
        if(m_config.getHost() == null){
            System.out.println("Current host: null");
        }
        else{
            System.out.println("Current host: " + m_config.getHost().getHostName());
        }
        // The fetched host replaces the current one unconditionally.
        temp_host = (Host)new HostFetch(m_ns,m_io).getObject();
        m_config.setHost(temp_host);
    }
    
    void changePortNumber () throws TransformerException {
        System.out.println("Current port number: " + m_config.getPort());
        // The entered int goes to setPort as is; this method applies no range limit, so 0 or a
        // negative value is passed unchanged.
        int temp_port = m_io.getInt("Enter port number:");
        m_config.setPort(temp_port);
    }
    
    void changeMaxConnections () throws TransformerException {
        System.out.println("Current maximum connections: " + m_config.getMaxConnections());
        int temp_max_conn = m_io.getInt("Enter maximum number of connections:");
        m_config.setMaxConnections(temp_max_conn);
    }
    
    void changeKeepAlive () throws TransformerException {
        System.out.println("Current keep alive time: " + m_config.getKeepAlive());
        int temp_ka = m_io.getInt("Enter keep alive time (seconds):");
        m_config.setKeepAlive(temp_ka);
    }
    
    void changeHomeDirectory () throws TransformerException {
        System.out.println("Current home directory: " + m_config.getHomeDirectory());
        String temp_home_dir = m_io.getString("Enter home directory:");
        // Both branches store the entered value, so a null from getString clears the home
        // directory.
        if (temp_home_dir == null) {
            m_config.setHomeDirectory(null);
        } else {
            m_config.setHomeDirectory(temp_home_dir);
        }
    }
    
    void changeLogLevels () throws TransformerException {
        System.out.println("Current log level: " + m_config.getLoggingLevel());
        // The listed levels are only a hint in the prompt. Whatever string is typed is passed to
        // setLoggingLevel.
        String temp_level = m_io.getString(
                "Enter new log level" + "(DEBUG, INFO, ERROR, FATAL, WARN):");
        m_config.setLoggingLevel(temp_level);
    }
    
    void changeDescription () throws TransformerException {
        System.out.println("Current description: " + m_config.getDescription());
        String temp_description = m_io.getString("Enter description:");
        m_config.setDescription(temp_description);
    }
    
    /**
     * Unlike the other three JDBC methods, this one does not test the agent type. It attempts the
     * cast, and when m_config is not a DBConfig it prints the stack trace and leaves the
     * configuration unchanged.
     */
    void changeJDBCUsername () throws TransformerException {
        String saType = m_config.getSAType();
        
        try {
            DBConfig dbconfig = (DBConfig) m_config;
            System.out.println("Current JDBC username: " + dbconfig.getDBUserName());
            String temp_jdbc_username = m_io.getString("JDBC username:");
            dbconfig.setDBUserName(temp_jdbc_username);
        } catch (ClassCastException cce) {
            cce.printStackTrace();
        }
    }
    
    void changeJDBCPassword () throws TransformerException {
        String saType = m_config.getSAType();
        // Only NameServer, Repository and EventServer configurations are cast to DBConfig; for
        // any other type the choice does nothing.
        if (saType.equals("NameServer") ||
                saType.equals("Repository") ||
                saType.equals("EventServer")) {
            // The cast relies on these three types being held as DBConfig objects. A
            // ClassCastException here is not caught by this method, nor by control, which catches
            // only TransformerException.
            DBConfig dbconfig = (DBConfig) m_config;
            System.out.println("Current JDBC password: " + dbconfig.getDBPassword());
            String temp_jdbc_password = m_io.getString("JDBC password:");
            dbconfig.setDBPassword(temp_jdbc_password);
        }
    }
    
    void changeJDBCURL () throws TransformerException {
        String saType = m_config.getSAType();
        // Uses the same three-type gate as changeJDBCPassword, so an EventServer configuration can
        // also be edited through this choice.
        if (saType.equals("NameServer") ||
                saType.equals("Repository") ||
                saType.equals("EventServer")) {
            DBConfig dbconfig = (DBConfig) m_config;
            System.out.println("Current JDBC URL: " + dbconfig.getDBURL());
            String temp_jdbc_url = m_io.getString("JDBC URL:");
            dbconfig.setDBURL(temp_jdbc_url);
        }
    }
    
    void changeJDBCDriver () throws TransformerException {
        String saType = m_config.getSAType();
        // Same gate again; any other agent type leaves the driver unchanged and prints nothing.
        if (saType.equals("NameServer") ||
                saType.equals("Repository") ||
                saType.equals("EventServer")) {
            DBConfig dbconfig = (DBConfig) m_config;
            System.out.println("Current JDBC driver: " + dbconfig.getDBDriver());
            String temp_jdbc_driver = m_io.getString("JDBC driver:");
            dbconfig.setDBDriver(temp_jdbc_driver);
        }
    }
    
    /**
     * The reply from submit is discarded, so m_config is not replaced by what the server stored.
     * Further edits continue on the local object and need another Execute Command to be sent.
     */
    void executeCommand () throws TransformerException {
        ChangeServiceAgentPropertiesCommand sap = new ChangeServiceAgentPropertiesCommand(m_config);
        m_ns.submit(sap);
    }
    
}
