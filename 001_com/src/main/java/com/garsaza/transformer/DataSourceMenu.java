/*
 * Runs a console loop for managing data sources: each choice builds a command, submits it through
 * the name server connection and prints or acts on the result. Listing, deleting and editing each
 * pick from a new DataSourceFetch, which queries the server again every time, and editing hands
 * the chosen object to ChangeDataSourceMenu.
 */
package com.garsaza.transformer;

import java.util.Vector;

class DataSourceMenu extends Menu implements NoShip
{
	private NameServerConnection 	m_ns;
	private InputOutput		m_io;
	private Vector			m_menu;
	private String			m_menu_heading;



	/**
	Constructor()
	*/
	DataSourceMenu(NameServerConnection ns_conn, InputOutput io)
	{
		m_ns = ns_conn;
		m_io = io;
		buildMenu();
	}
	
	
	void buildMenu()
	{
		m_menu = new Vector();
		m_menu_heading = "Data Source Menu";
		
		// Entry positions are the case numbers in control, so the two must change together.
		m_menu.addElement("Exit");
		m_menu.addElement("ListDataSourcesCommand");
		m_menu.addElement("CreateDataSourceCommand");
		m_menu.addElement("DeleteDataSourceCommand");
		m_menu.addElement("ChangeDataSourcePropertiesCommands");
		
	}
	
	
	public void control()
	{
		// Any start value other than 0 enters the loop.
		int choice = -100;
		while(choice != 0)
		{
			try
			{
				choice = m_io.getMenuChoice(m_menu_heading, m_menu);
			
				switch (choice)
				{
					case 0:
						return;
					case 1:
						doListDataSources();
						break;
					case 2:
						doCreateDataSource();
						break;
					case 3:
						doDeleteDataSource();
						break;
					case 4:
						doChangeDataSourceProperties();
						break;
					default:
						break;
				}
			}
			catch(TransformerException t)
			{
				// A failed command is printed and the menu is shown again rather than ending the
				// loop.
				t.printStackTrace();
			}
		}
	}
	
	
	void doListDataSources() throws TransformerException
	{
		DataSource ds = null;
		ResultVector rv = null;
		
		DataSourceFetch df = new DataSourceFetch(m_ns, m_io);
		rv = df.getAll();
	
		System.out.println("ListDataSourcesCommand");
		
		if(rv != null)
		{
			int size = rv.size();
			
			for(int loop = 0; loop < size; loop++)
			{
				ds = (DataSource)rv.elementAt(loop);
				ds.print();
			}
		}
	}
	
	
	void doCreateDataSource() throws TransformerException
	{

		DatabaseServer 		db = null;
		CreateDataSourceCommand cdsc = null;
		DataSource 		ds = null;
		DatabaseServerFetch 	dsf = null;
		
		String data_source_name = m_io.getString("Enter data source name:");		
		
		dsf = new DatabaseServerFetch(m_ns, m_io);
		db = (DatabaseServer)dsf.getObject();
		
		String description = m_io.getString("Enter description:");
    	
		cdsc = new CreateDataSourceCommand(data_source_name, db, description);
		// The server builds the new data source and returns it, and the returned object is what
		// gets printed.
		ds = (DataSource)m_ns.submit(cdsc);

		System.out.println("CreateDataSourceCommand");
		
		ds.print();
	}
	
	
	void doDeleteDataSource() throws TransformerException
	{
		DeleteDataSourceCommand ddsc = null;
		DataSource       	ds = null;

		DataSourceFetch df = new DataSourceFetch(m_ns, m_io);
		ds = (DataSource)df.getObject();

		// Picking None yields null, and then nothing is submitted.
		if(ds != null)
		{
			ddsc = new DeleteDataSourceCommand(ds);
			m_ns.submit(ddsc);
		}
	}
	
	
	void doChangeDataSourceProperties() throws TransformerException
	{
		DataSource		ds = null;
		DataSourceFetch dsf = null;
		
		dsf = new DataSourceFetch(m_ns, m_io);
		ds = (DataSource)dsf.getObject();
		
		
		if(ds != null)
		{
			ChangeDataSourceMenu menu = new ChangeDataSourceMenu(m_ns, m_io, ds);
			menu.control();
		}
	}
}
