/*
 * Drives a console menu for managing service agents through the name server. control keeps showing
 * the menu and sends each choice, by its index, to a do method until Exit (0) is chosen. Each do
 * method builds a fetch helper or a command, submits it through m_ns and prints the result. A
 * TransformerException from any action is printed, and the menu comes back.
 */
package com.garsaza.transformer;

import java.util.Vector;

class ServiceAgentMenu extends Menu implements NoShip
{
    private NameServerConnection m_ns;
    private InputOutput          m_io;

    private Vector      m_menu;
    private String      m_menu_heading;

    /**
     * One instance shared by all menus; doCreateServiceAgent compares the chosen service type with
     * it to decide whether to ask for JDBC settings.
     */
    private static MultiTypeServer     m_mt_server = new MultiTypeServer();

    ServiceAgentMenu(NameServerConnection p_ns, InputOutput p_io)
    {
        this.m_ns = p_ns;
        this.m_io = p_io;
        
        buildMenu();
    }
    
    
    
    /**
     * Entry order must match the case numbers in control: index 0 is Exit, index 7 is the typed
     * instance listing.
     */
    void buildMenu()
    {
        m_menu = new Vector();
        m_menu_heading = "Service Agent Menu";

        m_menu.addElement("Exit");
        m_menu.addElement("ListServiceAgentsCommand");
        m_menu.addElement("CreateServiceAgentCommand");
        m_menu.addElement("DeleteServiceAgentCommand");
        m_menu.addElement("ChangeServiceAgentPropertiesCommands");
        m_menu.addElement("ListServiceAgentTypesCommand");
        m_menu.addElement("ListServiceAgentInstancesCommand");
        m_menu.addElement("ListServiceAgentInstancesCommand(ServiceType)");
    }

    public void control()
    {
        // -100 is only a start value that makes the loop run at least once.
        int choice = -100;

        while(choice != 0)
        {
            try 
            {
                choice = m_io.getMenuChoice(m_menu_heading, m_menu);

                // Choices outside 0 to 7 match no case, so the menu is simply shown again.
                switch (choice) 
                {
                    case 0: // "Exit"
                            break;
            
                    case 1: // "ListServiceAgentsCommand"
            
                        doListServiceAgents();
                        break;
                      
                    case 2: // "CreateServiceAgentCommand"
 
                        doCreateServiceAgent();
                        break;
            
                    case 3: // "DeleteServiceAgentCommand"
            
                        doDeleteServiceAgent();
                        break;
            
                    case 4: // "ChangeServiceAgentPropertiesCommands"
 
                        doChangeServiceAgentProperties();
                        break;
            
                    case 5: // "ListServiceAgentTypesCommand"
         
                        doListServiceAgentTypes();
                        break;
            
                    case 6: // "ListServiceAgentInstancesCommand"
                
                        doListServiceAgentInstances();
                        break;
                            
                    case 7: // "ListServiceAgentInstancesCommand(ServiceType)"
                
                        doListServiceAgentInstances2();
                        break;
                }
            } 
            catch (TransformerException tex) 
            {
                // Only TransformerException is caught here; any other exception leaves control.
                tex.printStackTrace();
            }
        }
    }
    
    /**
     * Prints every agent configuration that ServiceAgentFetch returns, in list order.
     */
    void doListServiceAgents() throws TransformerException
    {
        ResultVector results;
        SAConfig sac = null;

        results = new ServiceAgentFetch(m_ns, m_io).getAll();

        System.out.println("ListServiceAgentsCommand");

        int  size = results.size();
   
        for(int i = 0;i < size; i++)
        {
            sac = (SAConfig)results.elementAt(i);
            
            sac.print();
        }
    }

    void doListServiceAgentInstances2() throws TransformerException
    {
        ResultVector results;
        ServiceType sat;
        
        try
        {
            // The typed class name is loaded and built with its no-argument constructor; if it
            // isn't a ServiceType, the cast fails and this is reported as "Not a service type".
            sat = (ServiceType)Class.forName(
                                m_io.getString("Enter ServiceType")).
                                        newInstance();
            
            results = (ResultVector)(m_ns.submit(
                                new ListServiceAgentInstancesCommand(sat)));
                                
            results.print();
        }
        catch (ClassCastException cce)
        {
            throw new TransformerException("Bad classname specified. Not a" +
                                   " service type.");
        }
        catch (InstantiationException rex)
        {
            throw new TransformerException("Bad classname specified. Instant" +
                                            "iation exception.");
        }
        catch (IllegalAccessException rex)
        {
            throw new TransformerException("Bad classname specified. Access" +
                                            " denied.");
        }
        catch (java.lang.ClassNotFoundException cnf)
        {
            throw new TransformerException("Bad classname specified. Class" +
                                            " not found.");
        }
    }

    
    
    
    /**
     * Prompts in a fixed order: name, password, host, port, service type, limits, home directory,
     * log level and description. Host and type are chosen through their fetch menus.
     */
    void doCreateServiceAgent() throws TransformerException
    {
		String jdbcurl;
		String jdbcpassword;
		String jdbcuserid;
		String jdbcdriver;
		
        String sa_name;
        String sa_password;
        Host   host;

        int     max_connections;
        int     keep_alive_time; 
        String	home_directory;
        String  log_level;
        String	description;

        
        NameServerCommand cmd = null;
        SAConfig sacfg = null;

        sa_name = m_io.getString("Enter agent name:");
        sa_password = m_io.getString("Enter agent password:");
//      Enter Host
        host = (Host)(new HostFetch(m_ns, m_io)).getObject();
        
        int port = m_io.getInt ("Enter port number:");
        ServiceType 
            service_type = (ServiceType)
                (new ServiceTypeFetch(m_ns, m_io)).getObject();

        max_connections = m_io.getInt(
                            "Enter maximum number of connections:");

        keep_alive_time = m_io.getInt ("Enter keep alive time:");

        home_directory = m_io.getString("Enter home directory:");
        log_level = m_io.getString(
                            "Enter log level(DEBUG, INFO, ERROR, FATAL, WARN):");
        description = m_io.getString("Enter description:");
		jdbcuserid = null;
		jdbcpassword = null;
		jdbcurl = null;
		jdbcdriver = null;
		// The JDBC settings are asked for only when the chosen type equals the shared
		// MultiTypeServer; for other types they are sent as null.
		if(service_type!=null)
		{
			if(service_type.equals(m_mt_server))
			{
				jdbcuserid = m_io.getString("Enter JDBC Username:");
				jdbcpassword = m_io.getString("Enter JDBC Password:");
				jdbcurl = m_io.getString("Enter JDBC URL:");
				jdbcdriver = m_io.getString("Enter JDBC Driver:");
			}
		}
        
        // The arguments must follow the order of CreateServiceAgentCommand's constructor:
        // service_type comes before port, and description before log_level.
        cmd = new CreateServiceAgentCommand(sa_name, sa_password, host, 
                service_type, port, 
                max_connections, 
                keep_alive_time, home_directory, description, 
                log_level, jdbcuserid, jdbcpassword, jdbcurl, jdbcdriver);

        // The name server returns the created agent's SAConfig, which is printed.
        sacfg = (SAConfig)(m_ns.submit(cmd));                           

        System.out.println("CreateServiceAgentCommand");

        sacfg.print();
    }

    void doDeleteServiceAgent() throws TransformerException
    {
        SAConfig sac = null;
        DeleteServiceAgentCommand dsac;


        sac = (SAConfig)(new ServiceAgentFetch(m_ns, m_io)).getObject();

        // When the fetch returns null, nothing is submitted.
        if(sac != null)
        {	
            dsac = new DeleteServiceAgentCommand(sac);

            m_ns.submit(dsac);  
        }

    }

    void doChangeServiceAgentProperties() throws TransformerException
    {
        SAConfig sac = null;
        

        sac = (SAConfig)(new ServiceAgentFetch(m_ns, m_io)).getObject();

        // Changes are made in ChangeServiceAgentMenu's own loop, and control returns here once it
        // exits.
        if(sac != null)
        {
            (new ChangeServiceAgentMenu(m_ns, m_io, sac)).control();
        }
               
        
    }


    void doListServiceAgentTypes() throws TransformerException
    {
        ResultVector results;
        ServiceType st = null;

        // Prints each type that ServiceTypeFetch lists.
        results = (new ServiceTypeFetch(m_ns, m_io)).getAll();

        System.out.println("ListServiceAgentTypesCommand");

        int  size = results.size();
   
        for(int i = 0;i < size; i++)
        {
            st = (ServiceType)results.elementAt(i);
            
            st.print();
        }
    }

    void doListServiceAgentInstances() throws TransformerException
    {
        ResultVector results;
        ServiceAgentInstance sai = null;

        // Prints each instance that ServiceAgentInstanceFetch lists.
        results = (new ServiceAgentInstanceFetch(m_ns, m_io)).getAll();

        System.out.println("ListServiceAgentInstancesCommand");

        int  size = results.size();
   
        for(int i = 0;i < size; i++)
        {
            sai = (ServiceAgentInstance)results.elementAt(i);
            
            sai.print();
        }
    }
    
}
