/*
 * Implements an interactive console menu that builds repository lookup commands from user answers,
 * submits them through the connection and prints the results. control() reads one menu choice and
 * runs the matching do* method. Each do* method first calls getUUID(), which also records in
 * m_objectToRetrieve the container picked from a list. getVersionNumber() and the smart cut read
 * that field afterwards, so the identifier prompt has to come before them. Exceptions from any
 * action are printed and do not leave control().
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
 * Menu class for getting mini containers from the repository.
 */
class GetMiniContainersMenu extends Menu
{
    private RepositoryAgentConnection m_rs;
    private InputOutput m_io;
    /**
     * Set by getUUID() and read later by getVersionNumber(), pickVersionNumberFromList() and the
     * smart cut path; it is non-null only after a list pick that returned a container.
     */
    private MiniContainer m_objectToRetrieve = null;

    private static String m_menu_heading = "Get Container Menu";
    /**
     * Static and filled once for all instances; the position of each entry is the number that
     * control() switches on, so adding or reordering entries means changing the cases too.
     */
    private static Vector m_menu = new Vector();

    static
    {
        m_menu.addElement("Exit");
        m_menu.addElement("GetMiniContainersCommand ()");
        m_menu.addElement("GetMiniContainerByVersionNumberCommand ()");
        m_menu.addElement("GetMiniContainerBySmartCutCommand ()");
        m_menu.addElement("GetMiniContainersCommand (extended)");
    }

    /**
     * Creates a menu for working with mini containers.
     * 
     * @param rs The repository server to be used.
     * @param io The input output device to be used.
     */
    GetMiniContainersMenu(RepositoryAgentConnection rs, InputOutput io)
    {
        m_rs = rs;
        m_io = io;
    }

    /** @see com.garsaza.transformer.Menu#control() */
    public void control()
    {
        try
        {
            // Choices 1 to 4 match menu entries 1 to 4; -1 and 0 (Exit) return without doing
            // anything, and any other value falls through the switch and does nothing.
            switch (m_io.getMenuChoice(m_menu_heading, m_menu))
            {
            case -1 :
            case 0 :
                return;
            case 1 :
                doGetMiniContainersCommand();
                break;
            case 2 :
                doGetMiniContainerByVersionNumberCommand();
                break;
            case 3 :
                doGetMiniContainerBySmartCutCommand();
                break;
            case 4 :
                doGetMiniContainersCommandEx();
                break;
            }
        }
        catch (Exception e)
        {
            // Any failure in an action, including TransformerException from a submit, is only
            // printed here, so the caller of control() never sees it.
            e.printStackTrace();
        }
    }

    /** get uuid for mini container to get. */
    private String getUUID() throws TransformerException
    {
        String p_uuid = null;
        // The selected container is kept in m_objectToRetrieve only on the list path. Typing an
        // identifier clears that field.
        if (m_io.getBoolean("Select container from list?", true))
        {
            // The false flag is passed to ContainerFetch as given; a null result means nothing was
            // picked, and the method then returns a null identifier.
            MiniContainer co = (MiniContainer) new ContainerFetch(m_rs, m_io, false).getMiniObject();
            m_objectToRetrieve = co;
            if (co != null)
                p_uuid = co.getIdentifier().toString();
            else
                p_uuid = null;
        }
        else
        {
            m_objectToRetrieve = null;
            p_uuid = m_io.getString("Enter Identifier to retrieve: ");
        }
        return p_uuid;
    }

    /**
     * Menu positions follow the order of the versions array, so the chosen index maps straight
     * back to an ID, e.g. versions [A id 1, B id 2] with choice 1 returns 2.
     */
    private int pickVersionNumberFromList()
    {
        String heading = "Version List";
        Vector menu = new Vector();
        Version[] versions = ((MiniVersionedContainer) m_objectToRetrieve).getVersions();
        for (int i = 0; i < versions.length; i++)
            menu.addElement("Version name: " + versions[i].getName() + " - number = " + versions[i].getID());
        int choice = m_io.getMenuChoice(heading, menu);
        return versions[choice].getID();
    }

    /**
     * Returns -1 for "latest", the typed number for manual entry, or an ID from the list; a choice
     * outside 0 to 2 leaves the initial 0.
     */
    private int getVersionNumber()
    {
        int version_number = 0;
        String heading = "Version Number Menu";
        Vector menu = new Vector();
        menu.addElement("Get latest version");
        menu.addElement("Manually enter a version number");
        // The third option is offered only when the list pick produced a Versionable container, so
        // choice 2 can be made only when that holds.
        if (m_objectToRetrieve != null && m_objectToRetrieve instanceof Versionable)
        {
            menu.addElement("Pick version number from list");
        }
        switch (m_io.getMenuChoice(heading, menu))
        {
        case 0 :
            version_number = -1;
            break;
        case 1 :
            version_number = m_io.getInt("Enter version number: ");
            break;
        case 2 :
            version_number = pickVersionNumberFromList();
            break;
        }
        return version_number;
    }

    /** run getMiniContainersCommand. */
    private void doGetMiniContainersCommand() throws TransformerException
    {
        GetMiniContainersCommand cmd = null;
        String p_uuid = null;
        ResultVector containers = null;
        p_uuid = getUUID();
        cmd = new GetMiniContainersCommand();
        cmd.setUUID(p_uuid);
        // get options
        cmd.setClientFilename(m_io.getBoolean("Return ClientFileName for DataContainers:", true));
        cmd.setResolveLinks(m_io.getBoolean("May I resolve links for you:", false));
        // Only the client filename and link options are asked for here; collection resolution 2,
        // max versions -1 and prune level 0 are fixed, while the extended variant also asks for
        // SPF options, HTML containers, prune level and user attributes.
        cmd.setResolveCollections(2);
        cmd.setMaxVersions(-1);
        cmd.setPruneNonVisibleSecureOutput(0);
        System.out.println("GetMiniContainersCommand");
        // Each element of the result is cast to Container and printed in order; an empty result
        // prints only the heading line above.
        containers = (QueryResultVector) m_rs.submit(cmd);
        for (int i = 0; i < containers.size(); i++)
        {
            Container co = (Container) containers.elementAt(i);
            co.print();
        }
    }

    /** run getMiniContainersCommand with extended options. */
    private void doGetMiniContainersCommandEx() throws TransformerException
    {
        GetMiniContainersCommand cmd = null;
        String p_uuid = null;
        QueryResultVector containers = null;
        p_uuid = getUUID();
        cmd = new GetMiniContainersCommand();
        cmd.setUUID(p_uuid);
        // get options
        cmd.setClientFilename(m_io.getBoolean("Return ClientFileName for DataContainers:", true));
        cmd.setResolveLinks(m_io.getBoolean("May I resolve links for you:", false));
        cmd.setResolveCollections(2);
        cmd.setMaxVersions(-1);
        cmd.setSPFOutputOptions(m_io.getBoolean("Return SPF output options:", true));
        cmd.setSPFOutputHTMLContainers(m_io.getBoolean("Return output HTML containers:", true));
        cmd.setPruneNonVisibleSecureOutput(m_io.getInt("Prune non-visible secure output: 0=None; 1=Grouped job output; 2=All", 0));
        cmd.setUserAttributes(m_io.getBoolean("Return user attributes:", true));
        System.out.println("GetMiniContainersCommand");
        containers = (QueryResultVector) m_rs.submit(cmd);
        for (int i = 0; i < containers.size(); i++)
        {
            Container co = (Container) containers.elementAt(i);
            co.print();
        }
    }

    /** run getMiniContainerByVersionNumberCommand. */
    private void doGetMiniContainerByVersionNumberCommand() throws TransformerException
    {
        GetMiniContainerByVersionNumberCommand cmd = null;
        String p_uuid = null;
        MiniContainer container = null;
        p_uuid = getUUID();
        cmd = new GetMiniContainerByVersionNumberCommand();
        cmd.setUUID(p_uuid);
        // getUUID() runs before this line, so the "pick from list" option can appear when the user
        // chose the container from a list.
        cmd.setVersionNumber(getVersionNumber());
        // The second argument is the default offered at the prompt, 3 here, matching the prompt
        // text.
        cmd.setMaxJobRuns(m_io.getInt("Enter max job runs (default 3):", 3));
        cmd.setClientFilename(m_io.getBoolean("Return ClientFileName for DataContainers:", true));
        cmd.setResolveLinks(m_io.getBoolean("May I resolve links for you:", false));
        cmd.setResolveCollections(2);
        cmd.setSPFOutputOptions(m_io.getBoolean("Return SPF output options:", true));
        cmd.setSPFOutputHTMLContainers(m_io.getBoolean("Return output HTML containers:", true));
        cmd.setPruneNonVisibleSecureOutput(m_io.getInt("Prune non-visible secure output: 0=None; 1=Grouped job output; 2=All", 0));
        System.out.println("GetMiniContainerByVersionNumberCommand");
        container = (MiniContainer) m_rs.submit(cmd);
        // The submit may return null, in which case nothing beyond the heading is printed.
        if (container != null)
        {
            container.print();
        }
    }

    /** run getMiniContainerBySmartCutCommand. */
    private void doGetMiniContainerBySmartCutCommand() throws TransformerException
    {
        GetContainerPathNameCommand cmd = null;
        GetMiniContainerBySmartCutCommand smartCutCmd = null;
        String p_uuid = null;
        int versionNumber;
        String cType = null;
        ContainerPathName containerPathName = null;
        ResultVector containerPathNames = null;
        MiniContainer container = null;
        p_uuid = getUUID();
        // The smart cut needs a container picked from the list.
        if (m_objectToRetrieve == null)
        {
            return;
        }
        // Must follow getUUID(): the version menu and the type name below both read
        // m_objectToRetrieve.
        versionNumber = getVersionNumber();
        // get smartcut = smartpath + class Name of object to retreive
        cType = m_objectToRetrieve.getMetaType().getName();
        if (cType == null)
        {
            return;
        }
        // get containing folder
        cmd = new GetContainerPathNameCommand(m_objectToRetrieve);
        // The containing folder is looked up for the selected container; an empty result ends the
        // command silently, like the earlier null checks.
        containerPathNames = (ResultVector) m_rs.submit(cmd);
        containerPathName = null;
        if (containerPathNames.isEmpty())
        {
            return;
        }
        // Only the first path name is used, even if more than one comes back.
        containerPathName = (ContainerPathName) containerPathNames.elementAt(0);
        String smartPath = containerPathName.getFullPathName();
        // The smart cut is built from the folder's full path, the chosen version number (-1 for
        // latest) and the meta type name of the selected container.
        smartCutCmd = new GetMiniContainerBySmartCutCommand(smartPath, versionNumber, cType);
        ResultVector results = (ResultVector) m_rs.submit(smartCutCmd);
        container = (MiniContainer) results.elementAt(0);
        if (container != null)
        {
            container.print();
        }
    }
}
