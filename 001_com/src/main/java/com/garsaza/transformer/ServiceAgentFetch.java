/*
 * Lets the user pick one service agent from a name-server list by menu. The list is fetched once
 * at construction. Each getObject call rebuilds the menu with "None" first, then one line per
 * SAConfig name in list order.
 */
package com.garsaza.transformer;

import java.util.Vector;

class ServiceAgentFetch extends Fetch
  implements NoShip
{
  private ResultVector m_service_agents;
  private InputOutput m_io;
  private Vector m_menu;
  private String m_menu_heading;

  ServiceAgentFetch(NameServerConnection ns, InputOutput io)
    throws TransformerException
  {
    m_service_agents = ((ResultVector)ns.submit(new ListServiceAgentsCommand()));
    m_io = io;
  }

  void buildMenu() {
    m_menu = new Vector();
    m_menu_heading = "Service Agent Objects";
    m_menu.addElement("None");
    int len = m_service_agents.size();
    SAConfig sac = null;
    for (int i = 0; i < len; i++)
    {
      sac = (SAConfig)m_service_agents.elementAt(i);
      m_menu.addElement(sac.getName());
    }
  }

  ResultVector getAll() {
    return m_service_agents;
  }

  Object getObject() {
    Object obj = null;
    buildMenu();
    int ans = m_io.getMenuChoice(m_menu_heading, m_menu);
    // Choice 0 is None and yields null; choice n maps to list index n-1, so choice 2 gives the
    // second agent.
    if (ans > 0) {
      obj = m_service_agents.elementAt(ans - 1);
    }
    return obj;
  }
}
