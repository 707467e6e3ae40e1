/*
 * Extends the generic collection-version property menu with two entries for a program collection
 * version. One replaces its program version with one picked through a ProgramFetch dialog; the
 * other sets its primary output file format as free text. The constructor appends both labels to
 * the inherited menu. processChoice compares the chosen label with them after the base class has
 * handled the choice.
 */
package com.garsaza.transformer;

/**
 * Contains the property menu for the Program Collection Version <br>
 * Two additional property menu items are added <br>
 * 1. Modify Program Version <br>
 * 2. Modify Primary output file format <br> 
 */

class ProgramCollectionVersionPropertyMenu extends CollectionVersionPropertyMenu
{
  private ProgramCollectionVersion m_pcv;
  private InputOutput m_io;
  private RepositoryAgentConnection m_rs;
  // Two additional menu items for a Program Collection Version
  private static String MOD_PROGRAM_VERSION = "Modify program version";
  private static String MOD_PRI_OUTPUT_FILE_FORMAT = "Modify primary output file format";
  
  /**
   * Constructor 
   * @param rs the Repository connection
   * @param io the user interaction object
   * @param cv the Popertied Container Version that this instance is the property menu for
   * @param offset the initial column offset for the property display
   */
  ProgramCollectionVersionPropertyMenu(RepositoryAgentConnection rs, InputOutput io,ContainerVersion cv, int offset)
  {
    super(rs, io,  cv, offset);
    m_io = io;
    m_rs = rs;
    // add the two additional menu items specific to a Program Collection Version 
    m_menu.addElement(MOD_PROGRAM_VERSION);
    m_menu.addElement(MOD_PRI_OUTPUT_FILE_FORMAT);
    // The cast assumes cv is a ProgramCollectionVersion; any other type fails here, after both
    // items have been appended.
    m_pcv = (ProgramCollectionVersion)cv;
  }
  
  /**
   * Process a user choice of the property menu item
   * @param c choice by user
   */
  protected void processChoice(String c) throws TransformerException
  {
    // The base class sees every choice first. A label matching neither entry does nothing further
    // here.
    super.processChoice(c);
    if(c.equals(MOD_PROGRAM_VERSION)) {
       doProgramVersion();
    }
    else if(c.equals(MOD_PRI_OUTPUT_FILE_FORMAT)) {
       doPrimaryOutputFileFormat();
    }
  }
  // Process a user choice to modify the version program attached to the ProgramCollection
  private void doProgramVersion() throws TransformerException
  {
    ProgramFetch  pf = new ProgramFetch(m_rs, m_io); 
    // run dialog to get the program version to attach 
    ProgramVersion pv = (ProgramVersion) pf.getContainerVersion();
    // A null result from the dialog is rejected by setProgramVersion, which keeps the previous
    // version.
    m_pcv.setProgramVersion(pv);
  }
  // Process a user choice to modify the primary output file format 
  private void doPrimaryOutputFileFormat()
  {
    String fmt = m_io.getString("Enter primary output file format:");
    // Any entered text, including an empty string, becomes the format without validation.
    m_pcv.setPrimaryOutputFileFormat(fmt);
  }
}
