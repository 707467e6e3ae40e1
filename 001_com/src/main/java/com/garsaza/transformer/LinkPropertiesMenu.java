package com.garsaza.transformer;

/* Class:  LinkPropertiesMenu
*/
class LinkPropertiesMenu
  extends ContainerPropertiesMenu
  implements NoShip{

/**
 * processChoice matches entries by exact text, so each constant must be the only source of its
 * label.
 */
private static String MOD_REF_CONT =
  "Change referneced container";

private static String MOD_KEYWORDS =
  "Modify Keywords";

/* Constructor:

   Input:  rs - connection to the repository agent
           io - input/output handle for the menu
           container - instance of Link to be acted upon
   Output: None

*/
LinkPropertiesMenu (
  RepositoryAgentConnection rs,
  InputOutput               io,
  Link         container) {

  super (rs, io, container);

  // Build up the menu strings
  buildMenu();

}

/* Method: buildMenu
*/
void buildMenu () {

  // Build the base menu choices
  super.buildMenu();

  // Set the Menu heading to reflect the type of editor
  m_menu_heading = "Change Link Properties Menu";

  // These are appended after the base entries, so their indices follow those added by
  // super.buildMenu.
  m_menu.addElement (MOD_REF_CONT);
  m_menu.addElement (MOD_KEYWORDS);

}

/* Method: processChoice

*/
void processChoice (int choice)
  throws TransformerException {

  // The base class handles its own entries first, and the checks below act only when the chosen
  // text is one of the two added here.
  super.processChoice (choice);

  // The user has decided to change the container referenced by this link
  if (((String)m_menu.elementAt (choice)).equals (MOD_REF_CONT)) {
    doSetReferencedContainer();
  } // end if

  // The user has decided to modify the keyword list of this container
  else if (((String)m_menu.elementAt (choice)).equals (MOD_KEYWORDS)) {

    doChangeKeywords();

  } // end if

}

/* Method: doSetReferencedContainer
*/
void doSetReferencedContainer ()
  throws TransformerException {

  Link      container;

  // Cast the container to a link
  container = (Link) m_container;

  System.out.println ("Selecting the referenced container");

  // Use ContainerFetch methods to let the user pick the container
  ControlledContainer refcon = (ControlledContainer)
    (new ContainerFetch (m_rs, m_io, false))
    .getObject();

  // If the picker returns null, the current reference is left unchanged.
  if (refcon != null) {
    container.setReferencedContainer (refcon);
  } // end if

}

}
