package com.garsaza.transformer;

/**
 * The Collection Properties Menu
 * <p>
 */

class VersionedCollectionPropertiesMenu extends ContainerPropertiesMenu implements NoShip {
   
  /**
   * Menu choices specific to collections
   */

   private static String MOD_KEYWORDS     = "Modify Keywords";

  /**
   * Construct a VersionedCollection Property Menu.
   *
   * @param cs  The RA connection
   * @param io   IO object - used to prompt user for input 
   * @param cc   The collection object
   */

   VersionedCollectionPropertiesMenu (RepositoryAgentConnection cs, InputOutput io, VersionedCollection cc) {
      super(cs, io, cc);
      buildMenu();
   }

   void buildMenu() {
      // The base choices are built first, so Modify Keywords is appended after them and this
      // heading replaces the base heading.
      super.buildMenu();
      m_menu_heading = "Change Collection Properties Menu";
      m_menu.addElement(MOD_KEYWORDS);
   }


  /**
   * Process the user's menu choice
   *
   * @param menu_choice User's menu choice
   *
   * @exception TransformerException 
   */

   void processChoice(int menu_choice) throws TransformerException {

      // The base class sees every choice first, including Modify Keywords. This class matches by
      // label text, so the entry's menu position does not matter.
      super.processChoice(menu_choice);
      String choice = (String)m_menu.elementAt(menu_choice);
      if (choice.equals(MOD_KEYWORDS)) {
         doChangeKeywords();
      }
   }
}
