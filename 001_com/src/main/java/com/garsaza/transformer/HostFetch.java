/*
 * Asks the name server for the full host list once, when constructed, and lets the user pick one
 * host from a text menu. Entry 0 is "None" and entry i stands for host i-1, so getObject returns
 * null for 0 and the matching host otherwise.
 */
package com.garsaza.transformer;

import java.util.Vector;

class HostFetch extends Fetch implements NoShip
{
  private InputOutput m_io;
  private ResultVector m_hosts;
  private Vector m_menu;
  private String m_menu_heading;

  HostFetch (NameServerConnection ns, InputOutput inputOutput) throws TransformerException
  {
    m_io = inputOutput;
    NameServerCommand cmd = new ListHostsCommand();
    m_hosts = (ResultVector) ns.submit(cmd);
  }

  void buildMenu ()
  {
    m_menu = new Vector();
    m_menu_heading = "Host Objects";
    m_menu.addElement("None");
    int s = m_hosts.size();
    for ( int i = 0; i < s; i++ )
    {
      Host h = (Host)m_hosts.elementAt(i);
      // Labels show the reverse-looked-up name of the address, not the stored host name field.
      m_menu.addElement(h.getHostAddress().getHostName());
    }
  }

  ResultVector getAll ()
  {
    return m_hosts;
  }

  Object getObject()
  {
    buildMenu();
    int select = m_io.getMenuChoice(m_menu_heading, m_menu);
    Host ret_val = null;
    if ( select > 0 )
    {
      ret_val = (Host)m_hosts.elementAt(select-1);
    }
    return ret_val;
  }
}
