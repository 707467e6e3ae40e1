package com.garsaza.transformer;

import java.io.File;

/**
 * Data container version property menu
 * <p>
 */

class DataContainerVersionPropertyMenu extends VersionPropertyMenu {

  private DataContainerVersion m_cv;

  // special commands
  private static String MOD_CLIENT_FILENAME = "Modify client filename";
  private static String MOD_DATA = "Modify file data";
  
  /**
   * Construct a data container version property menu
   */
  DataContainerVersionPropertyMenu(RepositoryAgentConnection rac,
				   InputOutput io,
				   ContainerVersion cv,
				   int versionPosition) {

    super(rac, io, cv, versionPosition);

    // These are added after the base entries, so these two appear last.
    m_menu.addElement(MOD_CLIENT_FILENAME);
    m_menu.addElement(MOD_DATA);

    // The version must be a DataContainerVersion; any other type fails this cast.
    m_cv = (DataContainerVersion) cv;

  }

  /**
   * Process user choice
   * @param choice user selection (string)
   */
  protected void processChoice(String choice)
    throws TransformerException {

    // start by sending this down to base class
    super.processChoice(choice);

    // The base class sees every choice first. An empty name raises InvalidNameException and keeps
    // the old name.
    if (choice.equals(MOD_CLIENT_FILENAME)) {
      m_cv.setClientFilename
	(m_io.getString("Specify client filename"));
    }
    else if (choice.equals(MOD_DATA)) {
      // This switches the version to file data; the path is not checked for existence here.
      m_cv.setData
	(new File(m_io.getString("Specify local file")));
    }
    

  }
  
}
