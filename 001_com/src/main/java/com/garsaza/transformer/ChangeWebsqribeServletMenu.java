/*
 * Console menu that collects new values for a WebsqribeServlet and sends it to the name server as
 * a ChangeWebsqribeServletPropertiesCommand. Unlike the other property menus, its change methods
 * do not print the current value first; each one just prompts and overwrites one field of m_ws.
 * Edits stay local until Execute Command is chosen, and the reply from submit is not kept.
 */
package com.garsaza.transformer;

import java.util.Vector;

class ChangeWebsqribeServletMenu extends Menu implements NoShip{
    
    private WebsqribeServlet m_ws = null;
    private NameServerConnection m_ns;
    private InputOutput m_io;
    
    private Vector m_menu;
    private String m_menu_heading;
    static int add;
    static int delete;
    static int deleteAll;
    String m_action_heading;
    
    ChangeWebsqribeServletMenu(NameServerConnection ns, InputOutput io, WebsqribeServlet ws){
        m_ns = ns;
        m_io = io;
        m_ws = ws;
        buildMenu();
    }
    
    /**
     * Indices follow this order: 0 Exit, 1 Name, 2 Hostname, 3 Port Number, 4 Description, 5
     * servlet root, 6 Execute Command. The cases in control must match it.
     */
    void buildMenu(){
        m_menu = new Vector();
        m_menu_heading = "Change WebGARSAZA Servlet Properties Menu";
        m_menu.addElement("Exit");
        m_menu.addElement("Name");
        m_menu.addElement("Hostname");
        m_menu.addElement("Port Number");
        m_menu.addElement("Description");
        m_menu.addElement("servlet root");
        m_menu.addElement("Execute Command");
    }
    
    /**
     * Repeats until 0 is chosen. A TransformerException from any action prints its message and the
     * menu is shown again.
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
                    case 1: {   //Name
                        changeName();
                        break;
                    }
                    case 2: {
                        changeHostname();
                        break;
                    }
                    case 3: {
                        changePortNumber();
                        break;
                    }
                    case 4: {
                        changeDescription();
                        break;
                    }
                    case 5: {
                        changeRoot();
                        break;
                    }
                    case 6: {   //Execute Command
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
        String temp;
        temp = m_io.getString("Enter name:");
        m_ws.setName(temp);
    }
    
    void changeHostname() throws TransformerException{
        String temp;
        temp = m_io.getString("Enter hostname:");
        m_ws.setHostname(temp);
    }
    
    void changePortNumber() throws TransformerException{
        int temp;
        // The typed int is passed to setPort as is; this method applies no range limit.
        temp = m_io.getInt("Enter port number:");
        m_ws.setPort(temp);
    }
    
    void changeDescription() throws TransformerException{
        String temp;
        temp = m_io.getString("Enter description:");
        m_ws.setDescription(temp);
    }
    
    void changeRoot() throws TransformerException{
        String temp;
        temp = m_io.getString("Enter WebGARSAZA servlet root:");
        m_ws.setRoot(temp);
    }
    
    /**
     * If m_ws is null, the command constructor throws BadParameterException before anything is
     * submitted.
     */
    void executeCommand() throws TransformerException{
        ChangeWebsqribeServletPropertiesCommand wspc = new ChangeWebsqribeServletPropertiesCommand(m_ws);
        m_ns.submit(wspc);
    }
}
