/*
 * Offers the entries of m_spfs as a menu headed SQRPrograms, with None first, and returns the
 * chosen container or null. getSQRProgramObject narrows m_spfs to SQR programs before showing the
 * menu and keeps the narrowed list.
 */
package com.garsaza.transformer;

import java.util.Vector;

class SQRJobFactoryFetchSPF extends Fetch implements NoShip
{
    private ResultVector m_spfs;
    private MiniContainer m_mc;
    private InputOutput m_io;
    private Vector m_menu;
    private String m_menu_heading;

    SQRJobFactoryFetchSPF(RepositoryAgentConnection rac, InputOutput io) throws TransformerException
    {
        throw new TransformerException("Not implemented");
    }
  
    
    /**
       Build a menu of the elements in this fetch
       no guarantee of order
    */ 
    void buildMenu() {        
        MiniContainer m_mc = null;
	m_menu = new Vector();
	m_menu_heading = "SQRPrograms";
	// Because None is at index 0, menu choice i maps to element i-1 of m_spfs, and a choice of 0
	// or less returns null.
	m_menu.addElement("None");
	if (m_spfs != null) {
	    int size = m_spfs.size();
	    for (int i=0; i < size; i++) {
		m_mc = (MiniContainer)m_spfs.elementAt(i);
		m_menu.addElement(m_mc.getName());
	    }
	}
    }

  ResultVector getAll() {
      return m_spfs;
  }
  
  Object getObject() {
      MiniContainer obj = null;
      buildMenu();
      int u_index = m_io.getMenuChoice(m_menu_heading, m_menu);
      if (u_index > 0)
          obj = (MiniContainer)m_spfs.elementAt(u_index-1);
      return obj;
  }

  Object getSQRProgramObject() 
  {
      MiniContainer obj = null;
      ResultVector newrs = new ResultVector();
      for (int i = 0; i < m_spfs.size(); i++) {
          ControlledContainer con = (ControlledContainer)m_spfs.elementAt(i);
          if (ContainerType.isSQRProgram(con)) {
              newrs.addElement((MiniContainer)con);
          }
      }
      // The old vector is cleared in place, so a vector obtained earlier from getAll becomes
      // empty.
      m_spfs.removeAllElements();
      m_spfs = newrs;
      buildMenu();
      int u_index = m_io.getMenuChoice(m_menu_heading, m_menu);
      if (u_index > 0)
          obj = (MiniContainer)m_spfs.elementAt(u_index-1);
      return obj;
  }
  
}
