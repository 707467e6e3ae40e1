/*
 * Adds three collection-specific entries to the inherited container properties menu and dispatches
 * on the label of the chosen entry. The base class builds and handles its own entries first, and
 * this class then checks whether the selected label is one of its three.
 */
package com.garsaza.transformer;

class CollectionPropertiesMenu extends ContainerPropertiesMenu
                               implements  NoShip
{

private static String MOD_KEYWORDS       = "Modify Keywords";
private static String MOD_ADD_MEMB      = "Add Members";
private static String MOD_REM_MEMB      = "Remove Members";

CollectionPropertiesMenu(RepositoryAgentConnection rs, 
                         InputOutput io,
                         BaseCollection c)
{
    super(rs, io, c);
    // Called here so the collection entries are in place once construction ends.
    buildMenu();
}

void buildMenu()
{
    // The base entries go in first, so these three labels are appended after them and their
    // indices follow the base ones.
    super.buildMenu();
    m_menu_heading = "Change Collection Properties Menu";
    m_menu.addElement(MOD_KEYWORDS);
    m_menu.addElement(MOD_ADD_MEMB);
    m_menu.addElement(MOD_REM_MEMB);
}

void processChoice(int choice) throws TransformerException {

    // The base handler always runs first, and the label lookup below then picks the collection
    // action, so choice must be a valid index into m_menu.
    super.processChoice(choice);
    if (((String)m_menu.elementAt(choice)).equals(MOD_KEYWORDS))
        doChangeKeywords();
    else
    if (((String)m_menu.elementAt(choice)).equals(MOD_ADD_MEMB))
        doAddMembers();
    else 
    if (((String)m_menu.elementAt(choice)).equals(MOD_REM_MEMB))
        doRemoveMembers();
}

void doAddMembers() throws TransformerException
{
}

void doRemoveMembers() throws TransformerException
{
}

ControlledContainer getMember(BaseCollection c)
{
 return null;
}

} // class
