package com.garsaza.transformer;

import java.util.Vector;

//--------------------------------------------------------------
// This class is a specialized NoShip Fetch handler.  It is used
// to get the list of versioned SPF file collections as mini
// containers and allow you to select one of them.
//--------------------------------------------------------------
class SPFFetch
    extends Fetch
    implements NoShip
{
    private InputOutput m_io;
    private ResultVector m_spfs;
    private MiniContainer m_mc;
    private RepositoryAgentConnection m_rs;
    private Vector m_menu;
    private String m_menu_heading;

    //--------------------------------------------------------------
    // Constructor which retrieves all of the SPF file collections
    // and puts them in a MiniContainers ResultVector
    //--------------------------------------------------------------
    SPFFetch(RepositoryAgentConnection rs,
	     InputOutput io)
	throws TransformerException
    {
	m_io = io;
	m_rs = rs;
	QueryMiniContainersCommand queryspf_cmd = null;
	Query query = new Query();
	query.setContainerType(ContainerType.getVersionedSPFFileCollectionType());
	query.setRecursive(true);

	//---------------------------------------------
	// Send the query
        //---------------------------------------------
	queryspf_cmd = new QueryMiniContainersCommand(query);
	// The result is kept for the life of this object. Menu choices later index into this same
	// vector, so the menu must list its entries in this order.
	m_spfs = (ResultVector)rs.submit(queryspf_cmd);
    } 

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    void buildMenu() 
    {
	MiniContainer mc = null;
	
	// The menu is rebuilt on every call, so entries never pile up across repeated selections.
	m_menu = new Vector();

	m_menu_heading = "Versioned SPF File Collections";

	//---------------------------------------------
	// Build the menu choices
	//---------------------------------------------
	m_menu.addElement("None");

	// A null query result still gives a menu holding only "None".
	if (m_spfs != null) {
	    int num = m_spfs.size();
	    for (int i = 0; i < num; i++) {
		mc = (MiniContainer)m_spfs.elementAt(i);
		m_menu.addElement(mc.getName());
	    }
	}
    }

    //--------------------------------------------------------------
    // Return the list of SPFs
    //--------------------------------------------------------------
    ResultVector getAll() 
    {
	// May be null if the query returned null.
	return m_spfs;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    Object getObject() 
    {
	Object obj = null;
	Object mobj = null;

	// The user is prompted here, so each call to getObject shows the menu again.
	mobj = getMiniObject();
	if (mobj != null) {
	    try {
		//---------------------------------------------
		// Selected an SPF collection, now fetch it
                //---------------------------------------------
		GetContainerCommand get_container_cmd = 
		    new GetContainerCommand(((MiniVersionedSPFFileCollection)mobj).getIdentifier());
		// If the fetch throws, the method returns null, the same result as choosing "None".
		obj = (VersionedSPFFileCollection)m_rs.submit(get_container_cmd);
	    }
	    catch (TransformerException e) {
	    }
	}
	
	return obj;
    }


    //--------------------------------------------------------------
    // Build the list of SPFs. 
    // Get the users menu selection.
    // Return that SPF.
    //--------------------------------------------------------------
    Object getMiniObject() 
    {
	int menu_choice = 0;
	Object obj = null;
	
	buildMenu();

	//---------------------------------------------
 	// Get the users selection
        //---------------------------------------------
	menu_choice = m_io.getMenuChoice(m_menu_heading, m_menu);

	//---------------------------------------------
	// If they want one, get it, else null.
	// Subtract one for the none option.
        //---------------------------------------------
	if (menu_choice > 0) {
	    // Menu entry 0 is "None", so entry k maps to element k-1 of m_spfs. For example, choice 2
	    // returns element 1, and any choice of 0 or below returns null.
	    obj = (MiniVersionedSPFFileCollection)m_spfs.elementAt(menu_choice - 1);
	}
	
	return obj;
    } 

    //--------------------------------------------------------------
    // Get the container version corresponding to the user's input.
    //  Displays a menu of choices.  Once one is chosen by the
    //  user, a version of it is picked and returned.
    //--------------------------------------------------------------
    Object getContainerVersion()
    {
	Object mobj = getMiniObject();
	MiniVersionedSPFFileCollection mvspff = null;
	SPFFileCollectionVersion cv = null;

	if (mobj != null) {
	    mvspff = (MiniVersionedSPFFileCollection)mobj;
	    try {
		// On TransformerException the result is null, so the caller cannot tell a failed pick from
		// choosing "None".
		cv = (SPFFileCollectionVersion)(new ContainerMenu(m_rs, m_io).pickContainerVersion(mvspff));
	    }
	    catch (TransformerException e) {
		cv = null;
	    }
	}
	return cv;
    }
	

}
