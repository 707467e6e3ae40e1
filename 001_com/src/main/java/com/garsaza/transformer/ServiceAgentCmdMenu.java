/*
 * Text menu of common commands run against the service agent that NewConnectionMenu holds as
 * current; choices open sub-menus or submit shutdown and build-number commands until Exit is
 * chosen.
 */
package com.garsaza.transformer;

import java.util.Vector;

class ServiceAgentCmdMenu extends Menu
  implements NoShip
{
  private InputOutput m_io;
  private ServiceAgentConnection m_sa;
  private static Vector m_menu = new Vector();
  private static String m_menu_heading = "Common Commands Menu";
  static
  {
    m_menu.addElement("Exit");
    m_menu.addElement("Users Environment Menu");
    m_menu.addElement("Server Properties Menu");
    m_menu.addElement("Threads Menu");
    m_menu.addElement("ShutdownCommand");
    m_menu.addElement("GetRMVersionCommand (gets remote build number)");
  }

  /**
   * The current agent is captured once, so a later change in NewConnectionMenu does not affect
   * this menu.
   */
  ServiceAgentCmdMenu(InputOutput io) throws TransformerException {
    if (NewConnectionMenu.m_current_sa == null) {
      throw new TransformerException("Error: No connection to a Service Agent");
    }
    m_sa = NewConnectionMenu.m_current_sa;
    m_io = io;
  }

  /**
   * ans starts at -100 so the loop runs at least once; choice n is position n of m_menu, and 0
   * exits. Exceptions are printed and the menu is shown again, and choices outside 0–5 just
   * redisplay it.
   */
  public void control()
  {
    int ans = -100;
    while (ans != 0)
      try {
        ans = m_io.getMenuChoice(m_menu_heading, m_menu);
        switch (ans) {
        case 5:
          doGetRMVersionCommand();
          break;
        case 4:
          doShutdownCommand();
          break;
        case 3:
          doThreadsMenu();
          break;
        case 2:
          doServerPropertiesMenu();
          break;
        case 1:
          doUsersEnvironmentMenu();
          break;
        case 0:
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
  }

  void doUsersEnvironmentMenu()
    throws TransformerException
  {
    new UsersEnvironmentMenu(m_io).control();
  }

  void doServerPropertiesMenu() throws TransformerException {
    new ServerPropertiesMenu(m_io).control();
  }

  void doThreadsMenu() throws TransformerException {
    new ThreadsMenu(m_io).control();
  }

  void doShutdownCommand() throws TransformerException {
    boolean immediate = m_io.getBoolean("Immediate shutdown?", true);
    try {
      m_sa.submit(new ShutdownCommand(immediate));
    }
    catch (ConnectionException ce)
    {
      System.out.println("Server shutdown...");
    }
  }

  void doGetRMVersionCommand() throws TransformerException {
    // The reply is cast to TransString; any other type throws ClassCastException, which control
    // prints.
    TransString result = (TransString)m_sa.submit(new GetRMVersionCommand());
    System.out.println("Remote ReportMart build number:" + result.toString());
  }
}
