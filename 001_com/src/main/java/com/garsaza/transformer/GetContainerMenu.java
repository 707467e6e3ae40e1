/*
 * Interactive menu that lets a user choose how to build a GetContainerCommand, gathers the UUID
 * and version from the console or from a fetched container list, submits the command on the
 * repository connection and prints the returned container. control shows the menu once and
 * dispatches on the chosen index. getUUID runs before getVersionNumber because it stores the
 * picked container, which decides whether a version list can be offered. Any exception raised by
 * an action is caught in control and its stack trace printed.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
<code>GetContainerMenu</code> is a menu on commands that fetch containers
from the database.
<hr>
*/

public class GetContainerMenu extends Menu {
    private RepositoryAgentConnection m_rs;
    private InputOutput m_io;
    /**
     * Set by getUUID when a container is picked from the list and read by getVersionNumber and
     * pickVersionNumberFromList; left unchanged when the identifier is typed in.
     */
    private MiniContainer m_objectToRetrieve = null;

    /**
    <code>LAST_RETRIEVED_UUID_STRING</code> refers to the last UUID selected from this menu.
    */
    public static String LAST_RETRIEVED_UUID_STRING = null;

    private static String m_menu_heading = "Get Container Menu";
    /**
     * Entries are matched by position to the switch cases in control, so index 0 must stay Exit
     * and the order must match the cases.
     */
    private static Vector m_menu;

    static {
        m_menu = new Vector();
        m_menu.addElement(                                     "Exit");
        m_menu.addElement("GetContainerCommand (String uuid)");
        m_menu.addElement("GetContainerCommand (String uuid, int version_number)");
        m_menu.addElement("GetContainerCommand (Identifier id)");
    }

    GetContainerMenu(RepositoryAgentConnection rs, InputOutput io){
        m_rs = rs;
        m_io = io;
    }

    public void control()
    {
        try{
            // The returned index selects the action; an index outside 0 to 3 does nothing.
            switch(m_io.getMenuChoice(m_menu_heading, m_menu)){
                case 0:
                    return;
                case 1:
                    doGetContainerCommandWithString();
                    break;
                case 2:
                    doGetContainerCommandWithStringInt();
                    break;
                case 3:
                    doGetContainerCommandWithID();
                    break;
            }
        } catch(Exception e) {
             e.printStackTrace();
        }
    }

    private String getUUID() throws TransformerException {
        String uuid = null;
        MiniContainer retrieve = null;

        // Either lets the user pick from the container list or type an identifier; a pick that
        // returns null leaves uuid null.
        if (m_io.getBoolean("Select container from list?", true)) {
            ContainerFetch containerFetch = new ContainerFetch(m_rs, m_io, false);
            retrieve = (MiniContainer) containerFetch.getMiniObject();
            m_objectToRetrieve = retrieve;
            if (retrieve != null) {
                uuid = retrieve.getIdentifier().toString();
            }
        } else {
            uuid = m_io.getString("Enter Identifier to retrieve: ");
        }
        // Recorded in the shared static field even when it is null.
        LAST_RETRIEVED_UUID_STRING = uuid;
        return uuid;
    }

    private int pickVersionNumberFromList() {
        int version_number = 0;
        String message = "Version List";
        Vector menuOptions = new Vector();
        // The cast relies on the picked container being a MiniVersionedContainer; getVersionNumber
        // offers this path only when it is Versionable.
        Version[] versions = ((MiniVersionedContainer)m_objectToRetrieve).getVersions();
        int i;
        for (i = 0; i < versions.length; i++) {
          menuOptions.addElement("Version name: "+versions[i].getName()
                        + " - number = " + versions[i].getID());
        }
        // The index is used directly on versions because the options were added in the same order;
        // for example, choosing index 1 yields versions[1].getID().
        int selectedIndex = m_io.getMenuChoice(message, menuOptions);
        version_number = versions[selectedIndex].getID();
        return version_number;
    }

    private int getVersionNumber() {
        int version_number = 0;
        String message = "Version Number Menu";
        Vector menuOptions = new Vector();
        menuOptions.addElement("Get latest version");
        menuOptions.addElement("Manually enter a version number");
        // The third option is added only for a Versionable pick, so case 2 is reachable only then.
        if ((m_objectToRetrieve != null) && (m_objectToRetrieve instanceof Versionable)) {
          menuOptions.addElement("Pick version number from list");
        }
        switch(m_io.getMenuChoice(message, menuOptions)) {
            case 0:
                // -1 asks GetContainerCommand for the latest version.
                version_number = -1;
                break;
            case 1:
                // The typed number goes to GetContainerCommand, which throws BadParameterException
                // for 0 or any negative other than -1.
                version_number = m_io.getInt("Enter version number: ");
                break;
            case 2:
                version_number = pickVersionNumberFromList();
                break;
        }
        return version_number;
    }

    private void doGetContainerCommandWithString() throws TransformerException {
        String identifier = null;
        identifier = getUUID();
        GetContainerCommand command = new GetContainerCommand(identifier);
        System.out.println("GetContainerCommand");
        // submit returns the result of executing the command, cast here to Container.
        Container container = (Container) m_rs.submit(command);
        container.print();
    }

    private void doGetContainerCommandWithStringInt() throws TransformerException {
        String identifier = null;
        identifier = getUUID();
        int version_number = getVersionNumber();

        GetContainerCommand command = new GetContainerCommand(identifier, version_number);
        System.out.println("GetContainerCommand");
        Container container = (Container) m_rs.submit(command);
        container.print();
    }

    private void doGetContainerCommandWithID() throws TransformerException {
        MiniContainer retrieved_object = null;
        Identifier id = null;

        ContainerFetch containerFetch = new ContainerFetch(m_rs, m_io, false);

        retrieved_object = (MiniContainer) containerFetch.getMiniObject();
        if (retrieved_object == null) {
            id = null;
        } else {
            id = retrieved_object.getIdentifier();
        }

        // id stays null when nothing was picked.
        GetContainerCommand command = new GetContainerCommand(id);

        System.out.println("GetContainerCommand");
        Container container = (Container) m_rs.submit(command);
        container.print();
    }

}
