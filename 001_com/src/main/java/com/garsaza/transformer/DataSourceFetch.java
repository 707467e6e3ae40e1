/*
 * Fetches every data source from the name server once, at construction, and lets the user pick one
 * from a console menu.
 */
package com.garsaza.transformer;

import java.util.Vector;

class DataSourceFetch extends Fetch implements NoShip
{
	private ResultVector		 	m_data_source;
	private InputOutput			m_io;
	private Vector				m_menu;
	private String				m_menu_heading;
	
	
	DataSourceFetch(NameServerConnection ns_conn, InputOutput io) throws TransformerException
	{
		ListDataSourcesCommand 	cmd;
			
		cmd = new ListDataSourcesCommand();
		m_data_source = (ResultVector)ns_conn.submit(cmd);
		m_io = io;
	}
	
	
	void buildMenu()
	{
		m_menu = new Vector();
		m_menu_heading = "Data Source Objects";
		
		// Slot 0 is always "None", so menu entry n maps to list element n-1.
		m_menu.addElement("None");
		
		if(m_data_source != null)
		{
			int size = m_data_source.size();
			
			for(int loop = 0; loop < size; loop++)
			{
				DataSource ds = null;
				ds = (DataSource)m_data_source.elementAt(loop);
				m_menu.addElement(ds.getName());
			}
		}
	}
	
	
	/**
	Return list of all data sources
	*/
	ResultVector getAll()
	{
		return m_data_source;
	}
	
	
	/**
	Display list of data sources and returns chosen selection
	*/
	Object getObject()
	{
		DataSource ds = null;
		
		buildMenu();
		
		int c = m_io.getMenuChoice(m_menu_heading, m_menu);
		
		// Choice 0 means None and returns null; choice 2, for example, returns element 1.
		if(c > 0)
			ds = (DataSource)m_data_source.elementAt(c-1);
		
		
		return ds;
	}
}
