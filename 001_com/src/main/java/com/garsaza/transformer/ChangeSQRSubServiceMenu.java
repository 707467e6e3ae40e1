/*
 * Interactive console menu that edits an SQRSubService in memory and, on request, submits it to
 * the name server as a ChangeSQRSubServicePropertiesCommand. Edits change only the local object
 * until Execute Command is chosen. The data source and engine are picked through fetch helpers
 * that are given the name server connection and the I/O object.
 */
package com.garsaza.transformer;

import java.util.Vector;

class ChangeSQRSubServiceMenu extends Menu implements NoShip{
    
    private SQRSubService m_subservice = null;
    private NameServerConnection m_ns;
    private InputOutput m_io;
    
    private Vector m_menu;
    private String m_menu_heading;

    ChangeSQRSubServiceMenu(NameServerConnection ns, InputOutput io, SQRSubService subservice){
        m_ns = ns;
        m_io = io;
        m_subservice = subservice;
        buildMenu();
    }
    
    /**
     * getMenuChoice returns a position in this vector, so the cases in control must follow this
     * order: 0 Exit, 1 Name, 2 Data Source, 3 SQR Engine, 4 Execute Command.
     */
    void buildMenu(){
        m_menu = new Vector();
        m_menu_heading = "Change SQR SubService Properties Menu";
        m_menu.addElement("Exit");
        m_menu.addElement("Name");
        m_menu.addElement("Data Source");
        m_menu.addElement("SQR Engine");
        m_menu.addElement("Execute Command");
    }
    
    /**
     * Loops until Exit (0) is chosen. A TransformerException from any action prints its message
     * and the menu is shown again, so one failed edit does not end the session. A number with no
     * matching case just shows the menu again.
     */
    public void control(){
        // Any nonzero start value makes the loop run at least once.
        int choice = -100;
        while (choice != 0) {
            try {
                choice = m_io.getMenuChoice(m_menu_heading, m_menu);
                switch (choice) {
                    case 0: {   //Exit
                        return;
                    }
                    case 1: {   //Name
                        changeName();
                        break;
                    }
                    case 2: {   //Data Source
                        changeDataSource();
                        break;
                    }
                    case 3: {   //SQR Engine
                        changeSQREngine();
                        break;
                    }
                    case 4: {   //Execute Command
                        executeCommand();
                        break;
                    }
                }
            } catch (TransformerException e) {
                System.out.println(e.getMessage());
            }
        }
    }
    
    void changeName() throws TransformerException{
        System.out.println("Current name: " + m_subservice.getName());
        String temp;
        temp = m_io.getString("Enter SQR SubService name:");
        m_subservice.setName(temp);
    }
    
    void changeDataSource() throws TransformerException{
        DataSource ds = m_subservice.getDataSource();
        if(ds == null){
            System.out.println("Current data source: null");
        }
        else
            System.out.println("Current data source: " + ds.getName());
        // The current value is only displayed. Whatever getObject returns is stored as the new
        // data source without a check.
        ds = (DataSource)new DataSourceFetch(m_ns,m_io).getObject();
        m_subservice.setDataSource(ds);
    }
    
    void changeSQREngine() throws TransformerException{
        SQREngine sqre = m_subservice.getSQREngine();
        if(sqre == null){
            System.out.println("Current SQR engine: null");
        }
        else
            System.out.println("Current SQR engine: " + sqre.getDescription());
        // Same pattern as the data source: the fetched engine replaces the current one
        // unconditionally.
        sqre = (SQREngine)new SQREngineFetch(m_ns,m_io).getObject();
        m_subservice.setSQREngine(sqre);
    }
    
    /**
     * Sends the subservice with all edits made so far. The reply from submit is not kept, so the
     * local object is not refreshed from the server.
     */
    void executeCommand() throws TransformerException{
        ChangeSQRSubServicePropertiesCommand sssp  = new ChangeSQRSubServicePropertiesCommand(m_subservice);
        m_ns.submit(sssp);
    }
}
