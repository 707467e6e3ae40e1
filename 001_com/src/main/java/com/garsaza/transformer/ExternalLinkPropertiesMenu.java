package com.garsaza.transformer;

import java.util.Vector;

/**
 * ExternalLinkPropertiesMenu allows an ExternalLink to be modified.
 */
class ExternalLinkPropertiesMenu extends ContainerPropertiesMenu implements NoShip {

	private static String MOD_KEYWORDS = "Modify Keywords";

	private static String MOD_URL = "Modify URL";
	
	private static String MOD_EXT_WIN = "Modify External Windows property";

	private static String MOD_FULL_WIN = "Modify Full Windows property";

    private static String MOD_ICON = "Modify Icon property";

    private static String MOD_ICON_H = "Modify Icon Height";

    private static String MOD_ICON_W = "Modify Icon Width";

    /**
     * Constructs ExternalLinkPropertiesMenu
     * 
     * @param 		repAgent  			RepositoryAgentConnection
     * @param 		io  				InputOutput
     * @param 		container  			Container
     */
    ExternalLinkPropertiesMenu(
    		RepositoryAgentConnection repAgent, 
    		InputOutput io,
    		ExternalLink container) {
    	
		// The superclass is initialised before buildMenu runs, so this menu's options are added
		// after the base ones.
		super(repAgent, io, container);
        
		buildMenu();
    	
    } // end ExternalLinkPropertiesMenu(RepositoryAgentConnection repAgent, InputOutput io, ExternalLink container)


    /**
     * @see 	com.garsaza.transformer.BaseMenu#buildMenu()
     */
    void buildMenu() {

		// Get base class menu options
		super.buildMenu();
		
        // Assigned after super.buildMenu(), so it replaces any heading set there.
        m_menu_heading = "Change External Link Properties Menu";
        
        // processChoice matches these labels by text, so each one must differ from every base menu
        // label.
        m_menu.addElement(MOD_KEYWORDS);
        m_menu.addElement(MOD_URL);
        m_menu.addElement(MOD_EXT_WIN);
        m_menu.addElement(MOD_FULL_WIN);
        m_menu.addElement(MOD_ICON);
        m_menu.addElement(MOD_ICON_H);
        m_menu.addElement(MOD_ICON_W);

    } // end buildMenu()
    
    
    /**
     * 
     * @see 	com.garsaza.transformer.BaseMenu#processChoice(int)
     */
    void processChoice(int i) throws TransformerException {
    	
    	// Handle base menu choices, then our own
    	super.processChoice(i);
		
		// The base class handles the choice first. The label at index i is then compared, so a
		// base option never matches the labels here.
		if(	((String)m_menu.elementAt(i)).equals(MOD_KEYWORDS) ) {
			
			doChangeKeywords();
	
		} else if( ((String)m_menu.elementAt(i)).equals(MOD_URL ) ) {
			
			doChangeURL();

		} else if( ((String)m_menu.elementAt(i)).equals(MOD_EXT_WIN ) ) {
			
			doChangeExternalWindow();

		} else if( ((String)m_menu.elementAt(i)).equals(MOD_FULL_WIN) ) {

			doChangeFullWindow();

		} else if( ((String)m_menu.elementAt(i)).equals(MOD_ICON) ) {

			doChangeIcon();

		} else if( ((String)m_menu.elementAt(i)).equals(MOD_ICON_H) ) {

			doChangeIconHeight();

		} else if( ((String)m_menu.elementAt(i)).equals(MOD_ICON_W) ) {

			doChangeIconWidth();

		}   	
		
    }
    

	/**
	 * Just ask user and set it.
	 */
	void doChangeExternalWindow() throws TransformerException {
	
		((ExternalLink)m_container).setExternalWindow( (m_io.getBoolean("Enter External Window attribute", false)) );
		
	} // End doChangeExternalWindow()
	
	
	/**
	 * Just ask user and set it.
	 */
	void doChangeFullWindow() throws TransformerException {
	
		((ExternalLink)m_container).setFullWindow( (m_io.getBoolean("Enter Full Window attribute", false)) );
		
	} // End doChangeFullWindow()
	
	
	/**
	 * Just ask user and set it.
	 */
	void doChangeURL() throws TransformerException {
	
		((ExternalLink)m_container).setURL( (m_io.getString("Enter URL: ")) );
		
	} // End doChangeURL()
	

    /**
     * Just ask user and set it.
     */
    void doChangeIconHeight() throws TransformerException {
    
        // The current UUID, version and width are passed back unchanged, so only the height
        // changes.
        ExternalLink attributes = (ExternalLink)this.m_container;
        attributes.setIcon(attributes.getIconUUID(), attributes.getIconVersionNumber(), 
            m_io.getInt("Enter Icon Height: "), attributes.getIconWidth());
    } // End doChangeIconHeight()
    
    
    /**
     * Just ask user and set it.
     */
    void doChangeIconWidth() throws TransformerException {
    
        // The current UUID, version and height are passed back unchanged, so only the width
        // changes.
        ExternalLink attributes = (ExternalLink)this.m_container;
        attributes.setIcon(attributes.getIconUUID(), attributes.getIconVersionNumber(), 
            attributes.getIconHeight(), m_io.getInt("Enter Icon Width: "));
    } // End doChangeIconWidth()
    
    
    /**
     * Asks the user for an icon.
     * @throws TransformerException 
     */
    void doChangeIcon() throws TransformerException {
    
        ExternalLink attributes = (ExternalLink)this.m_container;
        
        // With no container chosen, the UUID stays null, which removes the icon. The version 0
        // then has no meaning.
        String uuid = null;
        int versionNumber = 0;
        DataContainer iconDataContainer = this.getIconDataContainer();
        if (iconDataContainer != null) {
            uuid = iconDataContainer.getIdentifier().toString();
            // Records the latest version ID at the time of selection.
            versionNumber = Version.getLatestVersion(iconDataContainer).getID();
        }
        // The existing height and width are kept when the icon changes.
        attributes.setIcon(uuid, versionNumber, attributes.getIconHeight(), attributes.getIconWidth());
    } // End doChangeIcon()
    
    
    /**
     * Asks the user for an icon datacontainer to be used.
     * @return a DataContainer specifying the icon.  Null can be returned, if
     * the icon should be removed.
     * @throws TransformerException 
     */
    private DataContainer getIconDataContainer() throws TransformerException {
    
        // Answering true, which is also the default, clears the icon without running the file
        // query.
        if (m_io.getBoolean("Specify null icon data container? (true = yes)", true)) {
            return null;
        }
        
        Query query = new Query();
        // Lists every file-type container, including subtypes, searching recursively.
        query.setContainerType(ContainerType.getFileType());
        query.setRecursive(true);
        query.setLookForSubtypes(true);

        Vector choices = new Vector();
        ResultVector folderContents = (ResultVector)this.m_rs.submit(new QueryMiniContainersCommand(query));
        // "None" takes menu index 0, so result k is shown at index k+1.
        choices.addElement("None");
        for(int i = 0; i < folderContents.size(); i++)
        {
            MiniContainer item = (MiniContainer)folderContents.elementAt(i);
            choices.addElement(item.getName() + ":" + item.getOwner() + ":" + item.getMetaType().getName());
        } // end for
        int choice = m_io.getMenuChoice("Choose Icon File", choices);
        if (choice == 0) {
            return null;
        }
        // Converts the menu index back to a result index, for example choice 3 gives result 2.
        MiniContainer container = (MiniContainer)folderContents.elementAt(choice - 1);
        GetContainerCommand gcc = new GetContainerCommand(container.getIdentifier());
        return (DataContainer)this.m_rs.submit(gcc);
    } // End getIconDataContainer()


} // end Class ExternalLinkPropertiesMenu
