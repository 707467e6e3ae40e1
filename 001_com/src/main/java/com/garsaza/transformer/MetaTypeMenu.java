/*
 * A console menu for managing metatypes. control() loops on a menu choice read through m_io and
 * dispatches to a handler. Each handler prompts for values, builds a command, submits it through
 * m_rs and prints the MetaType that comes back. The create and change handlers may call
 * getIconDataContainer, which queries file containers, lets the user pick one and fetches it in
 * full. A TransformerException from a handler is printed and the menu is shown again.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Vector;

class MetaTypeMenu extends Menu implements NoShip {
    private RepositoryAgentConnection m_rs;
    private InputOutput m_io;
    private Vector m_menu;
    private String m_menu_heading;

    /**
     * Constructor choices for doCreateMetaTypeCommand; the chosen index selects a branch there,
     * and any index above 3 falls into the directory constructor. The Vector starts with capacity
     * 2 and grows to hold all five entries.
     */
    private static Vector m_v1;

    static{
	m_v1 = new Vector(2);
	m_v1.addElement("CreateMetaTypeCommand(String name, String desc, File icon)");
	m_v1.addElement("CreateMetaTypeCommand(String name, String desc, DataContainer icon)");
	m_v1.addElement("CreateMetaTypeCommand(String name, String desc, File icon, boolean inlinable)");
	m_v1.addElement("CreateMetaTypeCommand(String name, String desc, DataContainer icon, boolean inlinable)");	
	m_v1.addElement("CreateMetaTypeCommand(String name, String desc, String directory) - DEPRECATED!!!");
    }

    MetaTypeMenu(RepositoryAgentConnection r, InputOutput io) {
	m_rs = r;
	m_io = io;
	// control reads m_menu and m_menu_heading, so buildMenu must run before it.
	buildMenu();
    }

    /**
     * The order of entries sets the numbers control switches on, from 0 for Exit to 5 for Delete;
     * a new entry needs a matching case there.
     */
    void buildMenu() {
	m_menu = new Vector();

	m_menu_heading = "Container Menu";
	m_menu.addElement("Exit");
	m_menu.addElement("CreateMetaTypeCommand");
	m_menu.addElement("ListMetaTypeCommand");
        m_menu.addElement("GetMetaTypeCommand");
        m_menu.addElement("ChangeMetaTypeCommand");
        m_menu.addElement("DeleteMetaTypeCommand");
    }

    public void control() {
	// -100 is only a non-zero start so the loop runs at least once; choice 0 leaves through the
	// return instead.
	int rc = -100;
	while (rc != 0) {
	    try {
		rc = m_io.getMenuChoice(m_menu_heading, m_menu);
		// A choice outside 0 to 5 matches no case and the menu is shown again.
		switch (rc) {
		case 0:
		    return;
		case 1:
		    doCreateMetaTypeCommand();
		    break;
		case 2:
		    doListMetaTypeCommand();
		    break;
		case 3:
		    doGetMetaTypeCommand();
		    break;
		case 4:
		    doChangeMetaTypeCommand();
		    break;
		case 5:
		    doDeleteMetaTypeCommand();
		    break;
		} // SWITCH
	    }catch(TransformerException e){ e.printStackTrace(); }
	} // WHILE
    } // control

    void doCreateMetaTypeCommand() throws TransformerException {
	int choice = m_io.getMenuChoice("Choose constructor to use", m_v1);

	String name, desc, filename;
	name = m_io.getString("Enter MetaType Name:");
	desc = m_io.getString("Enter MetaType Description:");
	boolean inlinable = false;
	String inline;
	CreateMetaTypeCommand cmd = null;
	File f = null;
	// If the user declines a file name, f stays null and the command is built with a null icon.
	if (choice == 0) {
	    if (m_io.getBoolean("Specify a non-null icon file name?", true)) {
		filename = m_io.getString("Enter file name for icon file:");
		f = new File(filename);
	    }
	    cmd = new CreateMetaTypeCommand(name, desc, f);
	} else if (choice == 1) {
	    cmd = new CreateMetaTypeCommand(name, desc, getIconDataContainer());
	} else if (choice == 2) {
	    if (m_io.getBoolean("Specify a non-null icon file name?", true)) {
		filename = m_io.getString("Enter file name for icon file:");
		f = new File(filename);
	    }
	    inline = m_io.getString("Is this MetaType inlinable? (y/n def=n)");
	    // Only "y" or "Y" sets inlinable; any other answer, or null, leaves it false.
	    if((inline != null) && (inline.toLowerCase().equals("y")))
		inlinable = true;
	    cmd = new CreateMetaTypeCommand(name, desc, f, inlinable);
	} else if (choice == 3) {
	    inline = m_io.getString("Is this MetaType inlinable? (y/n def=n)");
	    if((inline != null) && (inline.toLowerCase().equals("y")))
		inlinable = true;
	    cmd = new CreateMetaTypeCommand(name, desc, getIconDataContainer(), inlinable);
	} else {
	    // Reached for the deprecated choice 4 and for any other index not handled above.
	    String directory = m_io.getString("Enter directory:");
	    cmd = new CreateMetaTypeCommand(name, desc, directory);
	}
	MetaType mt = (MetaType)m_rs.submit(cmd);
	mt.print();
    } // doCreateMetaTypeCommand

    private DataContainer getIconDataContainer() throws TransformerException{
	// A yes answer returns null at once, without querying containers.
	if (m_io.getBoolean("Specify null icon data container? (true = yes)",true))
	return null;

	Query q = new Query();
	q.setContainerType(ContainerType.getFileType());
	q.setRecursive(true);
	q.setLookForSubtypes(true);
	
	
	Vector alltypes = new Vector();
	QueryMiniContainersCommand cq = new QueryMiniContainersCommand(q);
	ResultVector rv = (ResultVector)m_rs.submit(cq);
	
	// "None" takes index 0 and shifts every result up by one, so menu choice n maps to
	// rv.elementAt(n-1); for example, choosing 3 fetches element 2.
	alltypes.addElement("None");
	MiniContainer icon = null;
	for (int i=0; i<rv.size(); i++) {
	    icon = (MiniContainer)rv.elementAt(i);
	    alltypes.addElement(icon.getName() + ":" + icon.getOwner() + ":" + 
				icon.getMetaType().getName());
	}
	
	int n = m_io.getMenuChoice("Choose Icon File", alltypes);
	if (n==0) return null;
	else{
	    icon = (MiniContainer)rv.elementAt(n-1);
	    // The query returns MiniContainer summaries, so the full DataContainer is fetched by its
	    // identifier.
	    GetContainerCommand cmd = new GetContainerCommand(icon.getIdentifier());
	    return (DataContainer)m_rs.submit(cmd);
	}
    }
    
    void doListMetaTypeCommand() throws TransformerException {
	MetaTypeFetch mt = new MetaTypeFetch(m_rs,m_io,false);
	ResultVector rs = mt.getAll();
	System.out.println("ListMetaTypeCommand");
	int n = rs.size();
	for (int i = 0; i < n; i++){
	    MetaType t = (MetaType)rs.elementAt(i);
	    t.print();
	}
    }
    void doGetMetaTypeCommand() throws TransformerException {
        
	String meta_type = null;
	// Either path ends in a GetMetaTypeCommand by name; a null from the list picker returns
	// without fetching anything.
	boolean menuSelection = m_io.getBoolean("Select metatype from list?", true);
	MetaType mt = null;
	if(menuSelection) {
            mt = new MetaType();
            MetaTypeFetch mtf = new MetaTypeFetch(m_rs, m_io);
	    mt = (MetaType)mtf.getObject();
            if(mt == null)
                return;
            meta_type = mt.getName();
	}
	else
            meta_type = m_io.getString("Enter metatype name");
        GetMetaTypeCommand c = new GetMetaTypeCommand(meta_type);
        mt =(MetaType) m_rs.submit(c);
	System.out.println("GetMetaTypeCommand");
        mt.print();
    }

    void doChangeMetaTypeCommand() throws TransformerException {
        MetaType mt = new MetaType();
	MetaTypeFetch mtf = new MetaTypeFetch(m_rs, m_io);
	mt = (MetaType)mtf.getObject();
	if(mt == null)
	    return;
	String tmp_str;
	System.out.println("ChangeMetaTypeCommand");
	tmp_str = m_io.getString("Enter description for " + 
				 mt.getName() + " meta type:");
	// A null answer keeps the current description; the directory prompt below follows the same
	// rule.
	if(tmp_str != null)
	    mt.setDescription(tmp_str);
	tmp_str = m_io.getString("Enter directory for " + 
				 mt.getName() + "'s to be stored in:");
	if(tmp_str != null)
	    mt.setDirectory(tmp_str);
	if(m_io.getBoolean("Would you like to change the icon? (true = yes)", false))
	    mt.setIcon(getIconDataContainer());
	// The inlinable prompt defaults to the current value, while Active? defaults to true whatever
	// the current flag is.
	mt.setInlined(m_io.getBoolean("Is the metatype inlinable?", mt.getInlined()));
	mt.setActiveFlag(m_io.getBoolean("Active?", true));
	ChangeMetaTypePropertiesCommand c = new ChangeMetaTypePropertiesCommand(mt);
	// The server's copy of the changed metatype replaces the local one before it is printed.
	mt = (MetaType)m_rs.submit(c);
	mt.print();
    } // doChangeMetaTypeCommand

    private void doDeleteMetaTypeCommand() throws TransformerException{
	MetaTypeFetch mt = new MetaTypeFetch(m_rs,m_io);
	MetaType metaType = (MetaType)mt.getObject();
	if(metaType == null)
	    return;
	// Deletion is requested by the chosen metatype's name.
	DeleteMetaTypeCommand d = new DeleteMetaTypeCommand(metaType.getName());
	m_rs.submit(d);
	System.out.println("Done DeleteMetaTypeCommand");
    } // doDeleteMetaTypeCommand
} // MetaTypeMenu
