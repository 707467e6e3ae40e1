package com.garsaza.transformer;

import java.util.Vector;

/**
 * The Version Operations menu
 * <p>
 */

class VersionOpMenu extends Menu {

   /** The RA connection object */
   private RepositoryAgentConnection m_rs;

   /** Used to get input from the user */
   private InputOutput  m_io;

   /** A specific Container Version */
   private ContainerVersion m_cv; 

   /** A specific "Mini" Container Version */
   private MiniContainerVersion m_mini_cv; 

   /** Menu heading */
   static private String         m_menu_heading   = "Version Operations Menu";

   /** Vector of menu choices */
   static private Vector         m_menu = new Vector(); 

    static {
      // The position of each entry is its case number in control(), and positions 2 and 3 are also
      // passed on as the op, matching CREATE_OP and MODIFY_OP in VersionPropertyMenu. Reordering
      // these lines changes both.
      m_menu.addElement("Exit");
      m_menu.addElement("Delete Version");
      m_menu.addElement("Create Version");
      m_menu.addElement("Modify Version");
      m_menu.addElement("Delete Version (Mini Object)");
   }

  /**
   * Construct a Version operations menu.
   *
   * @param rs  The RA connection
   * @param io  Used to prompt for input from the user
   * @param cv  Used to process a specific container version
   * @param mini_cv Used to process a specific "mini" container version
   */

   VersionOpMenu(RepositoryAgentConnection rs, InputOutput io, ContainerVersion cv, MiniContainerVersion mini_cv) {
      m_rs = rs;
      m_io = io;
      m_cv = cv;
      m_mini_cv = mini_cv;
   }

  /**
   * Get and process a single user menu choice.
   */
   public void control() {
	// Every exception from a choice is printed here and not rethrown, so control() always returns
	// normally and the caller's menu loop keeps running.
	try {
      		int menu_choice;   // Which op does the user choose 
      	 	// The returned index is matched against the case labels below, so it must follow the
      	 	// order of m_menu; an index with no case does nothing.
      	 	menu_choice = m_io.getMenuChoice(m_menu_heading, m_menu);
         	switch (menu_choice) {

         		case 0:     // Exit

            			return;

         		case 1:     // Delete Version 

            			m_rs.submit(new DeleteVersionCommand(m_cv));
            			break;

         		// Create and Modify share one path. menu_choice itself (2 or 3) becomes the
         		// property menu's op, which decides whether a create or a modify command is sent.
         		case 2:     // Create Version
         		case 3:     // Modify Version
            
            			// The first matching instanceof wins, so a subtype has to be tested before
            			// any supertype listed later, or the supertype's menu would handle it.
            			if (m_cv  instanceof BrioQueryDocumentVersion) {
               				BrioDocumentVersionPropertyMenu menu = new BrioDocumentVersionPropertyMenu(m_rs, m_io, m_cv, menu_choice);
               				menu.control();
            			}
            			else if (m_cv  instanceof BrioQueryJobVersion) {
               				BrioJobVersionPropertyMenu menu = new BrioJobVersionPropertyMenu(m_rs, m_io, m_cv, menu_choice);
               				menu.control();
            			}
            			else if (m_cv  instanceof ProgramCollectionVersion) {
               				ProgramCollectionVersionPropertyMenu menu = new ProgramCollectionVersionPropertyMenu(m_rs, m_io, m_cv, menu_choice);
               				menu.control();
            			}
            			else if (m_cv  instanceof SPFFileCollectionVersion) {
               				SPFFileCollectionVersionPropertyMenu menu = new SPFFileCollectionVersionPropertyMenu(m_rs, m_io, m_cv, menu_choice);
               				menu.control();
            			}
            			else if (m_cv  instanceof DataContainerVersion) {
               				DataContainerVersionPropertyMenu menu = new DataContainerVersionPropertyMenu(m_rs, m_io, m_cv, menu_choice);
               				menu.control();
            			}
            			else if (m_cv  instanceof SQRProgramVersion) {
               				SQRProgramVersionPropertyMenu menu = new SQRProgramVersionPropertyMenu(m_rs, m_io, m_cv, menu_choice);
               				menu.control();
            			}
            			else if (m_cv  instanceof ProgramVersion) {
               				ProgramVersionPropertyMenu menu = new ProgramVersionPropertyMenu(m_rs, m_io, m_cv, menu_choice);
               				menu.control();
            			}
            			else if (m_cv  instanceof CollectionVersion) {
               				CollectionVersionPropertyMenu menu = new CollectionVersionPropertyMenu(m_rs, m_io, m_cv, menu_choice);
               				menu.control();
            			}
            			else {
               				// No command is sent for other types. If m_cv is null, every
               				// instanceof is false and getClass() throws NullPointerException,
               				// which the catch below prints.
               				Thread.dumpStack();
               				System.out.println ("Unsupported ContainerVersion: " + m_cv.getClass().getName() + ": Update test driver");
            			}
            			break;

            		case 4:     // Delete Version (Mini Object)

            			// Same delete as case 1, but built from the mini version passed to the
            			// constructor instead of m_cv.
            			m_rs.submit(new DeleteVersionCommand(m_mini_cv));
            			break;
         	}
	} catch (Exception e) { e.printStackTrace(); }
   }
}
