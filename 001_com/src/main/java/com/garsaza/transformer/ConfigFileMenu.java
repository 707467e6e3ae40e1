/*
 * Runs a console menu for creating, loading and editing a config file, plus a few password
 * utilities. main builds one InputOutput, the constructor tries to load a default ConfigFile, and
 * control loops on menu choices, sending each to a do method until choice 0. The active file is
 * kept in the static m_config_file: create and load replace it, and the other file commands throw
 * when it is null. The miscellaneous submenu asks once for database login details and reuses them,
 * creating each manager on its first use.
 */
package com.garsaza.transformer;

import com.prilenor.one.config.impl.ServerConfig;
import com.prilenor.one.services.authentication.install.AuthenticationConfigurationManager;
import com.prilenor.one.services.authorization.install.RowLevelSecurityManager;

import java.net.InetAddress;
import java.util.Vector;

/**
* Menu for config file creation and modification
*
*/

public class ConfigFileMenu extends Menu
{
  private InputOutput m_io;
  private NameServerConnection m_ns;
  /**
   * The position of each entry is the number getMenuChoice returns, so the case labels in control
   * must follow the order built in the static block.
   */
  private static Vector m_menu;
  private static String m_menu_heading = "Config File Commands Menu";

  // miscellaneous menu
  private static Vector m_misc_menu;
  private static String m_misc_menu_heading = "Miscellaneous Commands Menu\n";

  /**
   * Static, so it is shared by every instance; null means no file is active.
   */
  private static ConfigFile m_config_file;

  static {
    // Entry 0 must stay "Exit", because the loop in control ends when the choice is 0.
    ConfigFileMenu.m_menu = new Vector();

    ConfigFileMenu.m_menu.addElement ("Exit");
    ConfigFileMenu.m_menu.addElement ("Create New Config File");
    ConfigFileMenu.m_menu.addElement ("Load Existing Config File");
    ConfigFileMenu.m_menu.addElement ("Get Name Server Data");
    ConfigFileMenu.m_menu.addElement ("Modify Name Server Data");
    ConfigFileMenu.m_menu.addElement ("Add Service Agent");
    ConfigFileMenu.m_menu.addElement ("Delete Service Agent");
    ConfigFileMenu.m_menu.addElement ("List Service Agents");
    ConfigFileMenu.m_menu.addElement ("Get Service Agent Password");
    ConfigFileMenu.m_menu.addElement ("Change Service Agent Password");
    ConfigFileMenu.m_menu.addElement ("Change Config File Password");
    ConfigFileMenu.m_menu.addElement ("Validate Password");
    ConfigFileMenu.m_menu.addElement ("Encode Password");
    ConfigFileMenu.m_menu.addElement ("Encrypt Password");
    ConfigFileMenu.m_menu.addElement ("Miscellaneous Commands Menu");

    ConfigFileMenu.m_misc_menu = new Vector();
    ConfigFileMenu.m_misc_menu.addElement ("Exit");
    ConfigFileMenu.m_misc_menu.addElement ("Toggle the SC_ENABLED flag for ServletUser (enables/disables feature)");
    ConfigFileMenu.m_misc_menu.addElement ("Update the ServletUser password and re-generate properties file");

 }

  /**
   * interactive and validateAccess run in that order; a ConfigurationException from any of the
   * three steps leaves no active file instead of failing construction.
   */
  ConfigFileMenu (InputOutput io) throws TransformerException
  {
    // try to load the default config file; without it no file is active
    try {
       m_config_file = new ConfigFile();
       m_config_file.interactive();
       m_config_file.validateAccess();
    } catch (ConfigurationException ce) {
        m_config_file = null;
    }

    m_io = io;
  }

  public void control ()
  {
    // Starts at a value no case matches, so the loop runs at least once.
    int choice = -100;

    while (choice != 0 )
    {
      try {
        choice = m_io.getMenuChoice (ConfigFileMenu.m_menu_heading,
                                     ConfigFileMenu.m_menu);

        switch (choice) {
          case 0:
            break;
          case 1:
            doNewConfigFile ();
            break;
	  case 2:
	    doLoadConfigFile ();
	    break;
          case 3:
            doGetNameServerData ();
            break;
          case 4:
            doModifyNameServerData ();
            break;
          case 5:
            doAddServiceAgent ();
            break;
          case 6:
            doDeleteServiceAgent ();
            break;
          case 7:
            doListServiceAgents ();
            break;
          case 8:
            doGetPassword ();
            break;
          case 9:
            doChangePassword ();
            break;
	  case 10:
	    doChangeConfigFilePassword ();
            break;
          case 11:
            doServerConfigIsValid();
            break;
          case 12:
            doServerConfigEncode();
            break;
          case 13:
            doServerConfigEncrypt();
            break;
          case 14:
            doMiscCommandsMenu();
            break;
          // hidden choice, not listed in the menu
          case 14000:
            doServerConfigDecrypt();
            break;
        }
      } catch (Exception e) {
        // Printing and carrying on keeps the menu running after a failed command, including the
        // "No active config file" checks.
        System.out.println("Error: " + e.getMessage ());
      }
    }

  }

  void doNewConfigFile ()
  {
    try {
      // All prompts and the host lookup run as constructor arguments, so if one of them throws,
      // the earlier active file is kept; an error from interactive comes after the new file has
      // replaced it.
      ConfigFile.setDirectory (m_io.getString ("Brio Platform HOME directory"));
      
      m_config_file = new ConfigFile (m_io.getString ("Config File Admin Password"),
				     m_io.getString ("Name Server Name"),
				     m_io.getString ("Name Server RDBMS login name"),
				     m_io.getString ("Name Server RDBMS login password"),
				     m_io.getString ("Name Server JDBC URL"),
				     m_io.getString ("Name Server JDBC driver"),
				     InetAddress.getByName (m_io.getString ("Name Server Host")),
				     m_io.getInt ("Name Server Port"),
				     m_io.getString ("Name server password"));

      m_config_file.interactive ();

    } catch (Exception e) {
      System.out.println ("Error: " + e.getMessage ());
    }
  }



  /**
   * Directory and password are set statically before the no-argument constructor runs. An error
   * from interactive or validateAccess is printed after the new object has already replaced
   * m_config_file, and an AuthorizationException passes up to control.
   */
  void doLoadConfigFile () throws AuthorizationException
  {
    try {
      String home_dir = m_io.getString ("Brio Platform HOME directory");
      String password =  m_io.getString ("Password");
      ConfigFile.setDirectory (home_dir);
      ConfigFile.setPassword (password);
      m_config_file = new ConfigFile ();
      m_config_file.interactive ();

      m_config_file.validateAccess();
    } catch (ConfigurationException ce) {
      System.out.println ("Error: " + ce.getMessage ());
    }
  }


  void doGetNameServerData () throws TransformerException
  {
    // The exception thrown here is caught and printed by control, which then shows the menu again.
    if (m_config_file == null) 
      throw new TransformerException ("No active config file");

    m_config_file.getNameServerData ().print ();
  }


  void doModifyNameServerData () throws TransformerException
  {
    if (m_config_file == null) 
      throw new TransformerException ("No active config file");

    try {

      // Same argument order as the constructor call in doNewConfigFile, without the admin
      // password.
      m_config_file.modifyNameServerData(m_io.getString ("Name Server Name"),
				      m_io.getString ("Name Server RDBMS login name"),
				      m_io.getString ("Name Server RDBMS login password"),
				      m_io.getString ("Name Server JDBC URL"),
				      m_io.getString ("Name Server JDBC driver"),
				      InetAddress.getByName (m_io.getString ("Name Server Host")),
				      m_io.getInt ("Name Server Port"),
				      m_io.getString ("Name Server Password"));
    } catch (Exception e) {
      System.out.println ("Error: " + e.getMessage ());
    }
  }


  void doAddServiceAgent () throws TransformerException
  {
    if (m_config_file == null) 
      throw new TransformerException ("No active config file");

    String name = m_io.getString ("Service agent name");
    String pw   = m_io.getString ("Service agent password");
    
    // A failure here passes up to control, so the success line prints only when addServiceAgent
    // returns normally.
    m_config_file.addServiceAgent (name, pw);
    
    System.out.println ("Successfully added service agent");
  }

  
  void doDeleteServiceAgent () throws TransformerException
  {
    if (m_config_file == null) 
      throw new TransformerException ("No active config file");

    String name = m_io.getString ("Service agent name");
    
    m_config_file.deleteServiceAgent (name);
    
    System.out.println ("Successfully deleted service agent");
  }
   
  
  void doListServiceAgents () throws TransformerException
  {
    if (m_config_file == null) 
      throw new TransformerException ("No active config file");

    Vector result = m_config_file.listServiceAgents ();
    
    // Each element is cast to String, so listServiceAgents must return only Strings.
    for (int i = 0; i < result.size (); i++)
      System.out.println ((String)result.elementAt (i));
  }


  void doGetPassword () throws TransformerException
  {
    if (m_config_file == null) 
      throw new TransformerException ("No active config file");

    String name = m_io.getString ("Service agent name");
    System.out.println (m_config_file.getPassword (name));
  }

  void doChangePassword () throws TransformerException
  {
    if (m_config_file == null) 
      throw new TransformerException ("No active config file");

    String name = m_io.getString ("Service agent name");
    String pw   = m_io.getString ("Service agent password");
    
    m_config_file.changePassword (name, pw);
  
    System.out.println ("Successfully changed service agent password");
  }
  



  void doChangeConfigFilePassword () throws TransformerException
  {
    if (m_config_file == null) 
      throw new TransformerException ("No active config file");

    // The old password is read first and passed first.
    String oldpw   = m_io.getString ("Old password");
    String pw   = m_io.getString ("New password");
    
    m_config_file.changeConfigFilePassword (oldpw, pw);
  
    System.out.println ("Successfully changed config file password");
  }


  void doMiscCommandsMenu()
  {
      String db_name;
      String db_password;
      String db_url;
      String db_driver;


    // The four values are gathered before the submenu so both of its commands share one set of
    // login details.
    System.out.println ("\nYou must enter this database information to execute these commands:\n\n");

    db_name = m_io.getString("Database user name:  ");
    db_password = m_io.getString("Database password:  ");
    db_url = m_io.getString ("Database url:  ");
    db_driver = m_io.getString ("Database driver:  ");

    // A null from any of the four prompts skips the submenu.
    if (db_name != null  &&  db_password != null  &&  db_url != null  &&  db_driver != null)
    {
        // Go to Misc Commands Menu  
        doMiscCommands(db_name, db_password, db_url, db_driver, m_io);

    }

    else 
    {
        System.out.println("You did not supply the required database info.");
    }

  }


  void doMiscCommands(String db_name, String db_password, String db_url, String db_driver, InputOutput io)
  {
    int choice = -100;
    // Both managers start null, are created the first time their command is chosen, and are reused
    // until the submenu is left.
    RowLevelSecurityManager rlsm = null;
    AuthenticationConfigurationManager acm = null;

    try
    {

      while (choice != 0)
      {

        choice = io.getMenuChoice(ConfigFileMenu.m_misc_menu_heading,
                                  ConfigFileMenu.m_misc_menu);

        switch (choice)
        {
          case 0:
            // return leaves the method at once, ending the submenu and returning to the main menu.
            return;

          case 1:
          {
            boolean current_flag = false;

            try
            {
              // A break in this catch leaves only the switch, so the submenu is shown again.
              if (rlsm == null)
              {
                rlsm = new RowLevelSecurityManager(db_name,
                                                   db_password,
                                                   db_url,
                                                   db_driver,
                                                   null);
              }
            }

            catch (Exception e)
            {
                System.out.println("\nException thrown trying to create Row Level Security Manager");
                break;
            }

            if (rlsm == null)
            {
                System.out.println("\nCould not create Row Level Security Manager");
                break;
            }


            current_flag = rlsm.getSCEnabled();
            System.out.println("Current value for flag is  " + current_flag);

            // The value written is the inverse of the one just read, so answering true flips the
            // flag.
            if (io.getBoolean("Would you like to toggle the flag (true will toggle the flag)?", false))
                rlsm.changeSCEnabled(!current_flag);

            break;
          }

          case 2:
            // The database password is updated first, and the properties file is written only if
            // that update did not throw.
            String password = null;

            try
            {
              if (acm == null)
              {
                  acm =  new AuthenticationConfigurationManager(db_name,
                                                                db_password,
                                                                db_url,
                                                                db_driver,
                                                                null);
              }
            }

            catch (Exception e)
            {
                System.out.println("\nException thrown trying to create Authentication Configuration Manager");
                break;
            }

            if (acm == null)
            {
                System.out.println("\nCould not create Authentication Configuration Manager");
                break;
            }

            password = io.getString("Enter new ServletUser password:  ");

            if (password == null)
            {
                System.out.println("\nYou did not enter a password so operation cancelled.");
                break;
            }

            try
            {
                acm.updateServletUserPassword(password);
            }
            
            catch (Exception e)
            {
                System.out.println("\nException thrown trying to update ServletUser password");
                break;
            }

            // Now create new properties file
            String pf_name = io.getString("Enter full path for sc.properties file, including filename:  ");
            // Written with the same password just stored in the database.
            AuthenticationConfigurationManager.createServletUserPropertiesFile(password, pf_name);

            break;
          
          // Unlisted choices land here and the submenu is shown again.
          default:
          {
              
          }
        }
      }

    }
    catch (Exception e)
    {
        // An exception outside the inner try blocks, such as from getMenuChoice or the properties
        // file write, ends the submenu and returns to the main menu.
        System.out.println("An exception was caught during command execution");
    }

  }
   



 /**
  * closeFiles runs in finally, whether control returns or the constructor throws; only
  * TransformerException is caught here.
  */
 public static void main (String argv[])
  { 

      InputOutput io = new InputOutput(); 

      try {
	  (new ConfigFileMenu(io)).control ();
     } catch (TransformerException e) {
	 System.out.println (e.getClass ().getName () + " : " + e.getMessage ());
     } finally {
	 io.closeFiles ();
     }
  
  }



  private void doServerConfigIsValid()
  {
    // Arguments are evaluated left to right, so the clear text prompt comes before the cipher text
    // prompt.
    System.out.println(
        "ServerConfig.isValid() returned "
        +
        ServerConfig.isValid(m_io.getString("clear text"), m_io.getString("cipher text")));
  }

  private void doServerConfigEncode()
  {
    System.out.println(
        "ServerConfig.encode() returned "
        +
        ServerConfig.encode(m_io.getString("clear text")));
  }

  /**
   * Prompts for the clear text first, then the key.
   */
  private void doServerConfigEncrypt()
  {
    System.out.println(
        "ServerConfig.encrypt() returned "
        +
        ServerConfig.encrypt(m_io.getString("clear text"), m_io.getString("key")));
  }

  /**
   * Reached only through menu choice 14000.
   */
  private void doServerConfigDecrypt()
  {
    System.out.println(
        "ServerConfig.decrypt() returned "
        +
        ServerConfig.decrypt(m_io.getString("cipher text"), m_io.getString("key")));
  }


}
