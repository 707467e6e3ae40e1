/*
 * Console test menu that drives GetContainerPathNameCommand through each of its input forms: a
 * picked ControlledContainer, a ResultVector of all fetched containers, a Vector of their
 * Identifiers, a UUID string and an Identifier. Each action builds the command, submits it on the
 * repository connection and prints every ContainerPathName returned, or a not-found message for a
 * null or empty result. control shows the menu once and catches any exception from an action by
 * printing its stack trace.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
<code>GetContainerPathNameMenu</code> is a menu for the <code>GetContainerPathNameCommand</code> class
that serves as a test tool for the Transformer Services.
<hr>
*/

class GetContainerPathNameMenu extends Menu {
    private RepositoryAgentConnection m_rs;
    private InputOutput m_io;
    private static String m_menu_heading = "Get Container PathName Menu";
    /**
     * Entry positions match the switch cases in control, with Exit at index 0.
     */
    private static Vector m_menu;

    static {
	m_menu = new Vector();
	m_menu.addElement(                                    "Exit");
        m_menu.addElement("GetContainerPathNameCommand (ControlledContainer cc)");
        m_menu.addElement("GetContainerPathNameCommand (ResultVector rv)");
        m_menu.addElement("GetContainerPathNameCommand (Vector v)");
        m_menu.addElement("GetContainerPathNameCommand (String uuid)");
        m_menu.addElement("GetContainerPathNameCommand (Identifier id)");
    }

    GetContainerPathNameMenu(RepositoryAgentConnection rs, InputOutput io)
    {
        m_rs = rs;
        m_io = io;
    }

    public void control()
    {
	try{
	    // An index outside 0 to 5 falls through and does nothing.
	    switch(m_io.getMenuChoice(m_menu_heading, m_menu)){
		case 0:
		    return;
		case 1:
		    doGetContainerPathNameCommandWithCC();
		    break;
		case 2:
		    doGetContainerPathNameCommandWithRV();
		    break;
		case 3:
		    doGetContainerPathNameCommandWithVect();
		    break;
		case 4:
		    doGetContainerPathNameCommandWithString();
		    break;
		case 5:
		    doGetContainerPathNameCommandWithIdentifier();
		    break;
	    }
        } catch(Exception e) {
             e.printStackTrace();
        }
    }

  private void
  doGetContainerPathNameCommandWithCC() throws TransformerException {
    ControlledContainer folder_root        = null;
    MiniContainer       retrieved_object   = null;
    Version             retrieve_version   = null;
    
    Identifier identifier = null;

    ContainerFetch containerFetch = new ContainerFetch(m_rs, m_io, false);

    // The picked mini object is cast to ControlledContainer, so execute takes the container
    // branch, which returns / at once for a container with no parent folder.
    folder_root = (ControlledContainer) containerFetch.getMiniObject();

    GetContainerPathNameCommand command =
        new GetContainerPathNameCommand(folder_root);
    // submit returns the ResultVector built by the command's execute.
    ResultVector result = (ResultVector) m_rs.submit(command);
    System.out.println("GetContainerPathNameCommand");

    result = (ResultVector) m_rs.submit(command);

    if(result == null || result.size() == 0) {
      System.out.println("Object not found in Repository.");
    }
    else {
      // Only the first result is printed, since the command was built from a single container.
      ContainerPathName cpName = (ContainerPathName) result.elementAt(0);
      cpName.print();
    }
  }


  private void
  doGetContainerPathNameCommandWithRV() throws TransformerException {
    ControlledContainer folder_root        = null;
    MiniContainer       retrieved_object   = null;
    Version             retrieve_version   = null;
    
    Identifier identifier = null;

    ContainerFetch containerFetch = new ContainerFetch(m_rs, m_io, true);

    // Every fetched container is sent as the command's list, so one path comes back for each
    // element.
    ResultVector allFolders = containerFetch.getAll();
    GetContainerPathNameCommand command =
        new GetContainerPathNameCommand(allFolders);
    ResultVector results = (ResultVector) m_rs.submit(command);
    System.out.println("GetContainerPathNameCommand");

    if(results == null || results.size() == 0) {
      System.out.println("Object not found in Repository.");
    } else {
      // Results are in the same order as the submitted list, because execute appends one entry per
      // element.
      for (int ii = 0; ii < results.size(); ii++) {
        ((ContainerPathName)(results.elementAt(ii))).print();
      }
    }
  }


  private void
  doGetContainerPathNameCommandWithVect() throws TransformerException {
    ControlledContainer folder_root        = null;
    MiniContainer       retrieved_object   = null;
    Version             retrieve_version   = null;
    
    Identifier identifier = null;

    ContainerFetch containerFetch = new ContainerFetch(m_rs, m_io, true);

    ResultVector allFolders = containerFetch.getAll();
    Vector identifiers = new Vector();
    // A null getAll result leaves the Vector empty; execute then returns an empty list, reported
    // as not found.
    if (allFolders != null) {
      for (int ii = 0; ii < allFolders.size(); ii++) {
        // Each element is cast to ControlledContainer only to take its Identifier, so execute
        // follows the Identifier branch and queries even a container with no parent folder.
        identifiers.addElement(
          ((ControlledContainer)(allFolders.elementAt(ii))).getIdentifier());
      }
    }
    GetContainerPathNameCommand command =
        new GetContainerPathNameCommand(identifiers);
    ResultVector results = (ResultVector) m_rs.submit(command);
    System.out.println("GetContainerPathNameCommand");

    if(results == null || results.size() == 0) {
      System.out.println("Object not found in Repository.");
    } else {
      for (int ii = 0; ii < results.size(); ii++) {
        ((ContainerPathName)(results.elementAt(ii))).print();
      }
    }
  }


  private void
  doGetContainerPathNameCommandWithString() throws TransformerException {
    ControlledContainer folder_root        = null;
    MiniContainer       retrieved_object   = null;
    Version             retrieve_version   = null;
    
    Identifier identifier = null;

    ContainerFetch containerFetch = new ContainerFetch(m_rs, m_io, false);

    // A null pick raises NullPointerException on the next call, which control catches and prints.
    folder_root = (ControlledContainer) containerFetch.getMiniObject();

    GetContainerPathNameCommand command =
        new GetContainerPathNameCommand(folder_root.getIdentifier().toString());
    ResultVector result = (ResultVector) m_rs.submit(command);
    System.out.println("GetContainerPathNameCommand");

    result = (ResultVector) m_rs.submit(command);

    if(result == null || result.size() == 0) {
      System.out.println("Object not found in Repository.");
    } else {
      ContainerPathName cpName = (ContainerPathName) result.elementAt(0);
      cpName.print();
    }
  }

  private void doGetContainerPathNameCommandWithIdentifier() throws TransformerException {
    ControlledContainer folder_root        = null;
    MiniContainer       retrieved_object   = null;
    Version             retrieve_version   = null;
    
    Identifier identifier = null;
    
    ContainerFetch containerFetch = new ContainerFetch(m_rs, m_io, false);
    
    folder_root = (ControlledContainer) containerFetch.getMiniObject();
    
    GetContainerPathNameCommand command =
      new GetContainerPathNameCommand(folder_root.getIdentifier());
    ResultVector result = (ResultVector) m_rs.submit(command);
    System.out.println("GetContainerPathNameCommand");
    
    result = (ResultVector) m_rs.submit(command);
    
    if(result == null || result.size() == 0) {
      System.out.println("Object not found in Repository.");
    } else {
      ContainerPathName cpName = (ContainerPathName) result.elementAt(0);
      cpName.print();
    }
  }
}
