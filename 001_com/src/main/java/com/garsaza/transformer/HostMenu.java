/*
 * Runs a console loop for host administration over a name server connection. Each pass shows the
 * menu and sends the chosen number to a handler, which builds a name server command, submits it
 * and prints the result. Choosing 0 ends the loop. A TransformerException from a handler is
 * printed and the loop continues.
 */
package com.garsaza.transformer;

import java.util.Vector;

class HostMenu extends Menu implements NoShip
{
  private NameServerConnection m_ns;
  private InputOutput m_io;
  private Vector m_menu;
  private String m_menu_heading;

  HostMenu (NameServerConnection ns, InputOutput inputOutput)
  {
    m_ns = ns;
    m_io = inputOutput;
    buildMenu();
  }

  void buildMenu ()
  {
    m_menu = new Vector();
    m_menu_heading = "Host Menu";
    // Positions must match the switch in control: position 0 exits and positions 1 to 5 call the
    // do methods in this order.
    m_menu.addElement("Exit");
    m_menu.addElement("ListHostsCommand");
    m_menu.addElement("CreateHostCommand");
    m_menu.addElement("DeleteHostCommand");
    m_menu.addElement("ChangeHostPropertiesCommands");
    m_menu.addElement("ListPlatformsCommand");
  }

  public void control ()
  {
    // Any non-zero start value makes the loop show the menu at least once.
    int select = -100;
    while ( select != 0 )
    {
      try
      {
        select = m_io.getMenuChoice(m_menu_heading, m_menu);
        switch ( select )
        {
          case 0:
            break;
          case 1:
            doListHosts ();
            break;
          case 2:
            doCreateHost();
            break;
          case 3:
            doDeleteHost();
            break;
          case 4:
            doChangeHostProperties();
            break;
          case 5:
            doListPlatforms();
            break;
        }
      }
      catch (TransformerException te)
      {
        te.printStackTrace();
      }
    }
  }

  void doListHosts() throws TransformerException
  {
    ResultVector hl = null;
    // A new HostFetch queries the name server again, so the listing reflects the current state.
    hl = new HostFetch (m_ns, m_io).getAll();
    System.out.println("ListHostsCommand");
    int s = hl.size();
    for ( int i = 0; i < s; i++ )
    {
      Host h = (Host)hl.elementAt(i);
      h.print();
    }
  }

  void doCreateHost() throws TransformerException
  {
    String hostname = m_io.getString("Enter hostname:");
    String domain = m_io.getString("Enter domain:");
    Platform plat = (Platform) new PlatformFetch(m_ns, m_io).getObject();
    NameServerCommand cmd = new CreateHostCommand (hostname, domain, plat);
    Host h = (Host)m_ns.submit(cmd);
    System.out.println("CreateHostCommand");
    h.print();
  }

  void doDeleteHost() throws TransformerException
  {
    // A null result means the user chose None, so no command is submitted.
    Host host = (Host) new HostFetch (m_ns, m_io).getObject();
    if ( host != null )
    {
      NameServerCommand c = new DeleteHostCommand (host);
      m_ns.submit(c);
    }
  }

  void doChangeHostProperties() throws TransformerException
  {
    Host ho = (Host) new HostFetch (m_ns, m_io).getObject();
    if ( ho != null )
    {
      new ChangeHostMenu (m_ns, m_io, ho).control();
    }
  }

  void doListPlatforms() throws TransformerException
  {
    ResultVector ip = null;
    ip = new PlatformFetch (m_ns, m_io).getAll();
    System.out.println("ListPlatformsCommand");
    int s = ip.size();
    for ( int i = 0; i < s; i++ )
    {
      Platform p = (Platform)ip.elementAt(i);
      p.print(0);
    }
  }
}
