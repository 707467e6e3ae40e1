/*
 * Queries the repository for containers of type application/x-SQR and lets the user pick one from
 * a text menu through the InputOutput given to the constructor. The constructor runs both
 * repository commands at once, so later calls use only the stored results. getObject offers every
 * result, while getSQRProgramObject first narrows the stored results to SQR programs.
 */
package com.garsaza.transformer;

import java.util.Vector;

class SQRJobFactoryFetch extends Fetch implements NoShip
{
    private ResultVector m_programs;
    private MiniContainer m_mc;
    private InputOutput m_io;
    private Vector m_menu;
    private String m_menu_heading;

    SQRJobFactoryFetch(RepositoryAgentConnection rac, InputOutput io) throws TransformerException
    {
	
	m_io = io;
	
	MetaType sqrMT =
	    (MetaType)rac.submit (new GetMetaTypeCommand("application/x-SQR"));

	Query query = new Query(sqrMT, null, null, null, null, null, null, true, false);

	m_programs = (ResultVector)rac.submit(new QueryMiniContainersCommand(query));

    }   
  
    
    /**
       Build a menu of the elements in this fetch
       no guarantee of order
    */ 
    void buildMenu() {        
        MiniContainer m_mc = null;
	m_menu = new Vector();
	m_menu_heading = "SQRPrograms";
	// None sits at menu index 0, so choice i maps to element i-1 of m_programs, and a choice of 0
	// or less returns null.
	m_menu.addElement("None");
	if (m_programs != null) {
	    int size = m_programs.size();
	    for (int i=0; i < size; i++) {
		m_mc = (MiniContainer)m_programs.elementAt(i);
		m_menu.addElement(m_mc.getName());
	    }
	}
    }

  ResultVector getAll() {
      return m_programs;}
  Object getObject() {
      MiniContainer obj = null;
      buildMenu();
      int u_index = m_io.getMenuChoice(m_menu_heading, m_menu);
      if (u_index > 0)
          obj = (MiniContainer)m_programs.elementAt(u_index-1);
      return obj;
 }

  Object getSQRProgramObject()
  {
      MiniContainer obj = null;
      ResultVector newrs = new ResultVector();
      for (int i = 0; i < m_programs.size(); i++) {
          ControlledContainer con = (ControlledContainer)m_programs.elementAt(i);
          if (ContainerType.isSQRProgram(con)) {
              newrs.addElement((MiniContainer)con);
          }
      }
      // The earlier result vector is cleared in place and replaced, so a vector obtained earlier
      // from getAll ends up empty, and later calls see only the filtered list.
      m_programs.removeAllElements();
      m_programs = newrs;
      buildMenu();
      int u_index = m_io.getMenuChoice(m_menu_heading, m_menu);
      if (u_index > 0)
          obj = (MiniContainer)m_programs.elementAt(u_index-1);
      return obj;
  }
}
