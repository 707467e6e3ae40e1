/*
 * Container properties menu that reuses the parent's entries under a new heading and, after the
 * parent has handled a choice, runs doChangeKeywords when the chosen entry's text is "Modify
 * Keywords".
 */
package com.garsaza.transformer;

class GenericPropertiesMenu extends ContainerPropertiesMenu implements NoShip {

    private static String MOD_KEYWORDS = "Modify Keywords";

    GenericPropertiesMenu(RepositoryAgentConnection rac, InputOutput io, ControlledContainer c) {
        super(rac, io, c);
        buildMenu();
    }

    void buildMenu() {
        super.buildMenu();
        // Assigned after super.buildMenu, so this heading is the one that remains.
        m_menu_heading = "Change Container Properties Menu";
    }

    void processChoice(int choice) throws TransformerException {
        super.processChoice(choice);
        // The choice is used as an index into m_menu, and the entry's text decides the action.
        String choiceStr = (String) m_menu.elementAt(choice);

        if (choiceStr.equals(MOD_KEYWORDS)) {
            doChangeKeywords();
        }
    }
}
