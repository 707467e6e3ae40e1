package com.garsaza.transformer;

import java.util.Vector;

/**
 * Interactive menu that builds each GetDataCommand variant, submits it through the agent
 * connection and prints the returned data.
 */
class GetDataMenu extends Menu
{
    private RepositoryAgentConnection m_rs;

    private InputOutput m_io;

    private MiniContainer m_objectToRetrieve = null;

    private static String m_menu_heading = "Get Data Menu";

    private static Vector m_menu = new Vector();

    static
    {
	// The position of each entry is its choice number in control(). Change the two together.
	m_menu.addElement("Exit");
	m_menu.addElement("GetDataCommand (String uuid)");
	m_menu.addElement("GetDataCommand (String uuid, int version_number)");
	m_menu.addElement("GetDataCommand (RawDataFile rdf)");
	m_menu.addElement("GetDataCommand (String uuid) (Using sockets)");
	m_menu.addElement("GetDataCommand (String uuid, int version_number) (Using sockets)");
    }

    /***** GetDataMenu *****/
    GetDataMenu (RepositoryAgentConnection rs, InputOutput io)
    {
	m_rs = rs;
	m_io = io;
    }

    /***** control *****/
    public void control ()
    {
	try
	{
	    // Choices outside 0–5 do nothing. Any exception is printed and not passed on.
	    switch (m_io.getMenuChoice (m_menu_heading, m_menu))
	    {
	    case 0:
		return;
	    case 1:
		doGetDataCommandWithString();
		break;
	    case 2:
		doGetDataCommandWithStringInt();
		break;
	    case 3:
		doGetDataCommandWithRDF();
		break;
	    case 4:
		doGetDataCommandBySocketsWithString();
		break;
	    case 5:
		doGetDataCommandBySocketsWithStringInt();
		break;
	    }
	}

	catch (Exception e)
	{
	    e.printStackTrace();
	}
    }

    /***** getUUID *****/
    /**
     * Let the user pick the container from a list, or enter its
     * identifier, and return the UUID. This method allows users of
     * this class to present a consistent way of choosing a Container.
     * The object that was selected is saved in the m_objectToRetrieve
     * instance variable for later use.
     */
    private String getUUID () throws TransformerException
    {
	String retrieved_uuid = null;

        MiniContainer mc = null;

	if (m_io.getBoolean ("Select container from list?", true))
	{
	    ContainerFetch cf = new ContainerFetch (m_rs, m_io, false);
            mc = (MiniContainer)cf.getMiniObject();

	    // Stored even when nothing was picked (null). Later version lists are built from this
	    // object.
	    m_objectToRetrieve = mc;

	    if (mc != null)
	    {
		retrieved_uuid = mc.getIdentifier().toString();
	    }

	}

	else
	{
	    retrieved_uuid = m_io.getString ("Enter Identifier to retrieve: ");
	}

	return retrieved_uuid;
    }

    /***** pickVersionNumberFromList *****/
    /**
     * Allow the user to pick a version number from a list
     * associated with the instance variable m_objectToRetrieve
     * assumed to have already been retrieved.
     * @return The version number that the user picked.
     */
    private int pickVersionNumberFromList ()
    {
	int i;
	String menu_heading = "Version List";
	Vector menu_data = new Vector();

	// Assumes the selected object is a MiniVersionedContainer.
	Version [] versions = ((MiniVersionedContainer)m_objectToRetrieve).getVersions();

	for (i = 0; i < versions.length; i++)
	{
	    menu_data.addElement ("Version name: " + versions[i].getName() + " - number = " + versions[i].getID());
	}

	// The menu choice is used as an index into versions, so the menu lists them in the same order.
	return versions[m_io.getMenuChoice (menu_heading, menu_data)].getID();
    }

    /***** getVersionNumber *****/
    /**
     * Retrieve a version number needed to create various Transformer
     * commands.
     */
    private int getVersionNumber ()
    {
	// An unexpected menu choice returns 0, which GetDataCommand rejects.
	int return_value = 0;
	String menu_heading = "Version Number Menu";
	Vector menu_data = new Vector();

	menu_data.addElement ("Get latest version");
	menu_data.addElement ("Manually enter a version number");

	// The list option, choice 2, is offered only when a Versionable object has been selected.
	if (m_objectToRetrieve != null && m_objectToRetrieve instanceof Versionable)
	{
	    menu_data.addElement ("Pick version number from list");
	}

	int menu_choice = m_io.getMenuChoice (menu_heading, menu_data);
	switch (menu_choice)
	{
	case 0:
	    // -1 asks for the current version, matching GetDataCommand.
	    return_value = -1;
	    break;
	case 1:
	    // GetDataCommand.refresh checks this number. Anything below 1 except -1 throws
	    // BadParameterException.
	    return_value = m_io.getInt ("Enter version number: ");
	    break;
	case 2:
	    return_value = pickVersionNumberFromList();
	    break;
	}

	return return_value;
    }

    /***** dumpFile *****/
    /**
     * Given a result input stream, dump it to System out.
     *
     * @param ris The result input stream to dump.
     */
    private void dumpFile (ResultInputStream ris) throws TransformerException
    {
        try
        {
	    byte [] buffer = new byte [8192];

	    int bytes_read = ris.getStream().read (buffer);

	    // read returns -1 at end of stream. Zero-byte reads print nothing. Each chunk is printed
	    // with a trailing newline, so output breaks at 8192-byte boundaries.
	    while (bytes_read != -1)
	    {
		if (bytes_read > 0)
		{
		    System.out.println (new String (buffer, 0, bytes_read));
		}

		bytes_read = ris.getStream().read (buffer);
	    }
	}

	catch (Exception e)
	{
	    e.printStackTrace();
	}
    }

    /***** doGetDataCommandWithString *****/
    private void doGetDataCommandWithString () throws TransformerException
    {
        String uuid = getUUID();

        GetDataCommand dc = new GetDataCommand (uuid);
	System.out.println ("GetDataCommand");
        
        ResultInputStream ris = (ResultInputStream)m_rs.submit(dc);
	System.out.println ("have RIS back in client");

	dumpFile (ris);
    }

    /***** doGetDataCommandWithStringInt *****/
    private void doGetDataCommandWithStringInt () throws TransformerException
    {
	String uuid = getUUID();

	int vn = getVersionNumber();
        
	GetDataCommand dc = new GetDataCommand (uuid, vn);

	System.out.println ("GetDataCommand");

	ResultInputStream ris = (ResultInputStream)m_rs.submit (dc);

	dumpFile (ris);
    }

    /***** pickRawDataFileFromList *****/
    /**
     * Allow the user to pick a raw data file from a list associated
     * with the instance variable m_objectToRetrieve assumed to have
     * already been retrieved.
     * @return The raw data file of the version that the user picked,
     *         or null if it could not be retrieved.
     */
    private RawDataFile pickRawDataFileFromList ()
    {
	int i;
	String menu_heading = "RawDataFile List";
	Vector menu_data = new Vector();

	Version [] versions = ((MiniVersionedContainer)m_objectToRetrieve).getVersions();

	for (i = 0; i < versions.length; i++)
	{
	    menu_data.addElement ("Version name: " + versions[i].getName() + " - number = " + versions[i].getID());
	}

	int version_number = versions[m_io.getMenuChoice (menu_heading, menu_data)].getID();

	ContainerVersion return_value = null;

	// If the lookup fails, return_value stays null, and GetDataCommand then rejects it with
	// BadParameterException.
	try
	{
	    GetContainerCommand gc = new GetContainerCommand (m_objectToRetrieve.getIdentifier().toString(), version_number);
	    Versionable v_object = (Versionable)m_rs.submit (gc);
	    // Like GetDataCommand, this uses only the first entry of the returned version list.
	    return_value = v_object.getContainerVersion (v_object.getVersions()[0]);
	}

	catch (TransformerException e)
	{
	}

	return (RawDataFile)return_value;
    }

    /***** doGetDataCommandWithRDF *****/
    private void doGetDataCommandWithRDF () throws TransformerException
    {
	Transferable t = null;

	ContainerFetch cf = new ContainerFetch (m_rs, m_io, false);
        MiniContainer choice_mc = (MiniContainer)cf.getRawDataFileMiniObject();

	m_objectToRetrieve = choice_mc;

	RawDataFile rdf = null;

	if (choice_mc != null)
	{
	    rdf = pickRawDataFileFromList ();
	}

        // rdf is null when no container was chosen, so this throws BadParameterException.
        GetDataCommand dc = new GetDataCommand (rdf);

	System.out.println ("GetDataCommand");

	t = m_rs.submit (dc);

	dumpFile ((ResultInputStream)t);

    }
    
    /***** doGetDataCommandBySocketsWithString *****/
    private void doGetDataCommandBySocketsWithString () throws TransformerException
    {
        String uuid = getUUID();

        GetDataCommand dc = new GetDataCommand (uuid, true);

	System.out.println ("GetDataCommand");

        ResultInputStream ris = (ResultInputStream)m_rs.submit (dc);
	System.out.println ("have RIS back in client");

	dumpFile (ris);
    }

    /***** doGetDataCommandBySocketsWithStringInt *****/
    private void doGetDataCommandBySocketsWithStringInt () throws TransformerException
    {
	String uuid = getUUID();

	int vn = getVersionNumber();
        
	GetDataCommand dc = new GetDataCommand (uuid, vn, true);

	System.out.println ("GetDataCommand");

	ResultInputStream ris = (ResultInputStream)m_rs.submit (dc);

	dumpFile (ris);
    }

}
