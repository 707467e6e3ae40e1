package com.garsaza.transformer;

/**
 * Data Container properties menu
 */

class DataContainerPropertiesMenu extends ContainerPropertiesMenu
implements NoShip {

    // fixed menu choices (different from base class)
  private static String MOD_KEYWORDS = "Modify Keywords";

  DataContainerPropertiesMenu(RepositoryAgentConnection rac,
			  InputOutput io,
			  DataContainer dc) {

    super(rac, io, dc);
    buildMenu();

  }

  /**
   * Build menu
   */
  void buildMenu() {

    // reset menu & add standard choices by successively
    // calling base classes. This is done since this class
    // represents a full implementation of base class
    super.buildMenu();
    // The heading is set after the base build so that it replaces any heading set there.
    m_menu_heading = "Change Data Container Properties Menu";

    // add specific choices to menu
    m_menu.addElement(MOD_KEYWORDS);

  }

  /**
   * Process user choice
   */
  void processChoice(int choice)  throws TransformerException {

    // start by sending this down to base class
    super.processChoice(choice);

    // The base class handles every choice first. choice is an index into m_menu, and it is matched
    // here by label.
    if (((String) m_menu.elementAt(choice)).equals(MOD_KEYWORDS)) {
      doChangeKeywords();
    }

  }

}
