/*
 * Runs a console menu that edits the properties of one controlled container and then sends them to
 * the repository. The constructor stores the connection, the input/output helper and the
 * container, then builds the list of labels. control keeps asking for a menu index, and
 * processChoice maps the label at that index to a handler. The modify handlers only change the
 * in-memory container. Nothing reaches the repository until Done submits a
 * ChangePropertiesCommand, and the loop ends when the Exit entry at index 0 is picked.
 */
package com.garsaza.transformer;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Vector;

abstract class 
PropertiesMenu extends Menu
  implements NoShip
{
  /**
   * These labels are also the dispatch keys: processChoice compares the chosen label text with
   * them, so changing one string changes both what is shown and what is matched.
   */
  private static String EXIT        = "Exit";
  private static String DONE        = "Done - submit ChangePropertiesCommand";
  private static String MOD_NAME    = "Modify container name";
  private static String MOD_DESC    = "Modify container description";
  private static String MOD_GRUP    = "Modify container's group";
  private static String MOD_EXPD    = "Modify Expiration Date";
  
  protected RepositoryAgentConnection 	m_rs;
  protected InputOutput                 m_io;
  protected ControlledContainer         m_container;
  protected Vector 			m_menu;
  protected String 			m_menu_heading;

  PropertiesMenu(
    RepositoryAgentConnection 		rs, 
    InputOutput 			io,
    ControlledContainer 		cont)     
  {
    m_rs = rs;
    m_io = io;
    m_container = cont;
	 
    // buildMenu is called from the constructor, so a subclass override runs before that subclass's
    // own field initialisers.
    buildMenu();
  }

  public void
  control()
  {
    int	choice = -100;
   
    try {
      // choice starts at -100 so the loop runs at least once. Index 0 is Exit, which processChoice
      // ignores, so picking it ends the loop. Any exception from a prompt or a handler prints a
      // trace and also ends the menu.
      while( choice != 0 ) {
        choice = m_io.getMenuChoice(m_menu_heading, m_menu);
        processChoice(choice);
      }
    } catch ( Exception ex ) { ex.printStackTrace(); }
  }

  void
  buildMenu() 
  {
    m_menu = new Vector();

    // The order fixes the indexes: 0 Exit, 1 Done, 2 name, 3 description, 4 group, 5 expiration
    // date.
    m_menu.addElement(EXIT);
    m_menu.addElement(DONE);
    m_menu.addElement(MOD_NAME);
    m_menu.addElement(MOD_DESC);
    m_menu.addElement(MOD_GRUP);
    m_menu.addElement(MOD_EXPD);
  }

  void
  processChoice(int choice)
    throws TransformerException
  {  
    if (((String)m_menu.elementAt(choice)).equals(MOD_NAME)) {
      doChangeName();
    }
    else if (((String)m_menu.elementAt(choice)).equals(MOD_DESC)) {
      doChangeDescription();
    }
    else if (((String)m_menu.elementAt(choice)).equals(MOD_GRUP)) {
      doChangeGroup();
    }
    else if (((String)m_menu.elementAt(choice)).equals(MOD_EXPD)) {
      doChangeExpirationDate();
    }
    else if (((String)m_menu.elementAt(choice)).equals(DONE)) {
      doSendCommand();
    }
  }

  void
  doChangeName() 
    throws TransformerException
  {
    System.out.println("Current name is:" + m_container.getName());
    String user_name   = m_io.getString("Enter new name for container:");
    
    m_container.setName(user_name);
  }
  
  void	
  doChangeDescription() 
    throws TransformerException
  {
    System.out.println("Current description is:" + m_container.getDescription());
    String description = m_io.getString("Enter new description for container:");
    
    // A null or empty reply keeps the old description; doChangeName stores whatever it gets.
    if((description != null) && (!description.equals("")))
    {
      m_container.setDescription(description);
    }
  }

  void	
  doChangeGroup() 
    throws TransformerException
  {    
    System.out.println("Current group is:" + m_container.getGroup().getName());
  
    GroupFetch prompt = new GroupFetch(m_io);
    Group      group  = null;

    group = (Group)prompt.getObject();

    if (group != null) {    	
      // only replace the group if one was chosen
      m_container.setGroup(group);
    }
  }

  void	
  doChangeExpirationDate() 
    throws TransformerException
  {
    Date date = null;
    
    System.out.println("Current expiration date is: "+m_container.getExpiration());
    
    // The prompt repeats until the text parses with the default-locale date format. A null reply
    // leaves date null, so the expiration is cleared.
    while (true) {
      try {
        String xdate = m_io.getString("Enter new expiration date in the format MMM DD, YYY or null: ");
        if (xdate != null) {
          date = DateFormat.getDateInstance().parse(xdate);
        } 
       
        break;
      } catch (ParseException e) {
        System.out.println(" invalid date format " + e);
      }
    }
      
    m_container.setExpiration(date);
  }
  
  void
  doSendCommand() 
    throws TransformerException
  {
    System.out.println("ChangePropertiesCommand");
    
    Container reply = null;
    
    // The reply is cast to Container and printed, and the menu stays open afterwards.
    ChangePropertiesCommand rc = new ChangePropertiesCommand(m_container);
    reply = (Container)m_rs.submit(rc);
    reply.print();
  }
}
