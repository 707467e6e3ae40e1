/*
 * Top-level console menu for work done over a name-server connection. It takes that connection
 * once from NewConnectionMenu and shows a numbered list of sub-menus. For each pick it builds the
 * matching sub-menu around the shared connection and InputOutput and runs that sub-menu's control
 * loop, returning here when it ends. The only action done here rather than in a sub-menu is the
 * admin password change, which reads two strings and submits one command. The loop runs until Exit
 * is chosen.
 */
package com.garsaza.transformer;

import java.util.Vector;

class NameServerMenu extends Menu implements NoShip
{
  /**
   * Resolved once at construction and reused by every sub-menu and by the password command, so a
   * connection made later through NewConnectionMenu is not seen by this instance.
   */
  private NameServerConnection m_ns;
  private InputOutput m_io;
  private Vector m_menu;
  private String m_menu_heading;

  NameServerMenu(InputOutput io) throws TransformerException
  {
    // Throws TransformerException when neither the current connection nor a stored ServiceBroker
    // or NameServer can serve as a name-server connection, so the menu cannot be built without
    // one.
    m_ns = NewConnectionMenu.getNameServerConnection();
    m_io = io;
    buildMenu();
  }

  void buildMenu()
  {
    // The position of each entry is the number getMenuChoice returns and control switches on, so
    // adding or reordering an entry needs the matching case moved too.
    m_menu = new Vector();
    m_menu_heading = "Name Server Menu";
    m_menu.addElement("Exit");                          //0
    m_menu.addElement("Service Agent Menu");            // 1
    m_menu.addElement("SQR SubService Menu");           // 2
    m_menu.addElement("Data Source Menu");              // 3
    m_menu.addElement("SQR Executable Menu");           // 4
    m_menu.addElement("Database Connectivity Menu");    // 5
    m_menu.addElement("Database Server Menu");          // 6
    m_menu.addElement("Host Menu");                     // 7
    m_menu.addElement("Product Menu");                  // 8
    m_menu.addElement("Executable Menu");               // 9
    m_menu.addElement("WebGARSAZA Servlet Menu");        // 10
    m_menu.addElement("Domain Properties Menu");        // 11
    m_menu.addElement("ChangeRMAdminPasswordCommand");  // 12
    m_menu.addElement("Job Factory OCE File Menu");     // 13
  }

  public void control()
  {
    int choice = -100;

    // A number with no case, such as 14 or -1, falls through the switch and the menu is simply
    // shown again.
    while (choice != 0)
    {
      try
      {
        choice = m_io.getMenuChoice(m_menu_heading, m_menu);

        switch (choice)
        {
          case 0:
            return;

          case 1:
            doServiceAgentMenu();
            break;

          case 2:
            doSQRSubServiceMenu();
            break;

          case 3:
            doDataSourceMenu();
            break;

          case 4:
            doSQRExecutableMenu();
            break;

          case 5:
            doDatabaseConnectivityMenu();
            break;

          case 6:
            doDatabaseServerMenu();
            break;

          case 7:
            doHostMenu();
            break;

          case 8:
            doProductMenu();
            break;

          case 9:
            doExecutableMenu();
            break;

          case 10:
            doWebsqribeServletMenu();
            break;

          case 11:
            doDomainPropertiesMenu();
            break;

          case 12:
            doChangeRMAdminPasswordCommand();
            break;

          case 13:
            doOCEFileMenu();
            break;
        }
      }
      catch (TransformerException TE)
      {
        // A TransformerException from a sub-menu or command is printed and the loop continues;
        // other exceptions leave control.
        System.out.println(TE.getMessage());
      }
    }

    return;
  }

  void doServiceAgentMenu() throws TransformerException
  {
    // A new sub-menu is built on every selection, so nothing is kept between visits.
    ServiceAgentMenu menu = new ServiceAgentMenu(m_ns, m_io);

    menu.control();
  }

  void doSQRSubServiceMenu() throws TransformerException
  {
    SQRSubServiceMenu menu = new SQRSubServiceMenu(m_ns, m_io);

    menu.control();
  }

  void doDataSourceMenu() throws TransformerException
  {
    DataSourceMenu menu = new DataSourceMenu(m_ns, m_io);

    menu.control();
  }

  void doSQRExecutableMenu() throws TransformerException
  {
    SQRExecutableMenu menu = new SQRExecutableMenu(m_ns, m_io);

    menu.control();
  }

  void doDatabaseConnectivityMenu() throws TransformerException
  {
    DatabaseConnectivityMenu menu = new DatabaseConnectivityMenu(m_ns, m_io);

    menu.control();
  }

  void doDatabaseServerMenu() throws TransformerException
  {
    DatabaseServerMenu menu = new DatabaseServerMenu(m_ns, m_io);

    menu.control();
  }

  void doHostMenu() throws TransformerException
  {
    HostMenu menu = new HostMenu(m_ns, m_io);

    menu.control();
  }

  void doProductMenu() throws TransformerException
  {
    ProductMenu menu = new ProductMenu(m_ns, m_io);

    menu.control();
  }

  void doExecutableMenu() throws TransformerException
  {
    ExecutableMenu menu = new ExecutableMenu(m_ns, m_io);

    menu.control();
  }

  void doWebsqribeServletMenu() throws TransformerException
  {
    WebsqribeServletMenu menu = new WebsqribeServletMenu(m_ns, m_io);

    menu.control();
  }


  void doDomainPropertiesMenu() throws TransformerException
  {
    DomainPropertiesMenu menu = new DomainPropertiesMenu(m_ns, m_io);

    menu.control();
  }

  private void doChangeRMAdminPasswordCommand() throws TransformerException
  {
    // Both passwords are read as plain strings and sent together in one command over the
    // name-server connection; nothing is checked here before submitting.
    System.out.println("ChangeRMAdminPasswordCommand");
    String old_pass = m_io.getString("Enter old password for BPAdministrator");
    String new_pass = m_io.getString("Enter new password for BPAdministrator");

    m_ns.submit(new ChangeRMAdminPasswordCommand(old_pass, new_pass));
  }

  void doOCEFileMenu() throws TransformerException
  {
    JFOceFileMenu menu = new JFOceFileMenu(m_ns, m_io);

    menu.control();
  }
}
