/*
 * Text menu for managing SQR subservices. It loops reading a choice and runs the matching action,
 * each of which fetches objects and submits a command to the name server.
 */
package com.garsaza.transformer;

import java.util.Vector;

class SQRSubServiceMenu extends Menu implements NoShip
{
    private NameServerConnection 	m_ns;
    private InputOutput 		m_io;
    private Vector 			m_menu;
    private String 			m_menu_heading;

    SQRSubServiceMenu(NameServerConnection ns, InputOutput io)
    {
        m_ns = ns;
        m_io = io;
        buildMenu();
    }

    /**
     * The position of each entry is the number control switches on, so reordering entries changes
     * which action runs.
     */
    void buildMenu()
    {
        m_menu = new Vector();
        m_menu_heading = "SQR SubService Menu";
        m_menu.addElement("Exit");
        m_menu.addElement("ListSQRSubServicesCommand");
        m_menu.addElement("CreateSQRSubServiceCommand");
        m_menu.addElement("DeleteSQRSubServiceCommand");
        m_menu.addElement("ChangeSQRSubServicePropertiesCommands");
    }

    /**
     * Starting at -100 makes the loop run at least once. Choice 0 returns, numbers with no case
     * redisplay the menu, and a TransformerException is printed and the loop continues.
     */
    public void control()
    {
        int x = -100; 

        while (x != 0)
        {
            try
            {
		x = m_io.getMenuChoice (m_menu_heading, m_menu); 

        	switch (x)
        	{
        	case 0:
                    {
                        return;
                    }
        	case 1:
                    {
                        doListSQRSubServices ();
                        break;
                    }
        	case 2:
                    {
                        doCreateSQRSubService ();
                        break;
                    }
		case 3:
		    {
			doDeleteSQRSubService ();
			break;
		    }
		case 4:
		    {
			doChangeSQRSubServiceProperties ();
			break;
		    }
        	}
            }
            catch (TransformerException x1)
            {
                x1.printStackTrace();
            }
        }
    }

    void doListSQRSubServices()
        throws TransformerException
    {
        SQRSubService sqr_subservice = null;
        SQRSubServiceFetch sqr_subservice_fetch = new SQRSubServiceFetch(m_ns, m_io);
        ResultVector v = sqr_subservice_fetch.getAll();
        int n;
        
        System.out.println("ListSQRSubServicesCommand");
        
        if (v != null)
        {
            n = v.size();

            for (int i = 0; i < n; i++)
            {
                sqr_subservice = (SQRSubService) v.elementAt(i);
                sqr_subservice.print();
            }
        }
    }

    /**
     * Asks for a name and then a data source and an engine. Either may be null if the user picks
     * "None", and the command is still submitted with it.
     */
    void doCreateSQRSubService()
        throws TransformerException
    {
        String name;
        DataSource ds;
        SQREngine se;
        name = m_io.getString("Enter SQR sub service name:");
        DataSourceFetch dataFetch = new DataSourceFetch(m_ns, m_io);
        ds = (DataSource) dataFetch.getObject();
        SQREngineFetch engineFetch = new SQREngineFetch(m_ns, m_io);
        se = (SQREngine) engineFetch.getObject();
        CreateSQRSubServiceCommand command = new CreateSQRSubServiceCommand(name, se, ds);
        SQRSubService sr = (SQRSubService) m_ns.submit(command);
        System.out.println("CreateSQRSubServiceMenu");
        
        if (sr != null)
        {
    	    sr.print();
        }
    }
    
    /**
     * Nothing is submitted when the user picks "None".
     */
    void doDeleteSQRSubService()
	throws TransformerException
    {
	SQRSubService sr;
	SQRSubServiceFetch sub_ser_fetch = new SQRSubServiceFetch(m_ns, m_io);
        sr = (SQRSubService) sub_ser_fetch.getObject();

	if (sr != null)
	{
	    DeleteSQRSubServiceCommand command = new DeleteSQRSubServiceCommand(sr);
	    m_ns.submit(command);
	}
    }

    /**
     * Opens the change menu for the chosen subservice and returns here when it exits.
     */
    void doChangeSQRSubServiceProperties()
	throws TransformerException
    {
	SQRSubService sr;
	SQRSubServiceFetch sub_ser_fetch = new SQRSubServiceFetch(m_ns, m_io);
        sr = (SQRSubService) sub_ser_fetch.getObject();
	
	if (sr != null)
	{
            ChangeSQRSubServiceMenu change_sqr_menu = new ChangeSQRSubServiceMenu(m_ns, m_io, sr);
            change_sqr_menu.control();
	}
    }
}
