/*
 * Console menu for the repository agent. The constructor gets a repository connection from
 * NewConnectionMenu and builds the entry list. control then loops, reading a choice through
 * InputOutput, until Exit is chosen. Each choice opens a submenu that shares the same connection
 * and I/O, except the publish log entry, which submits its command directly.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
 *
 * Series of menus for the Repository Agent
 */
class RepositoryAgentMenu extends Menu implements NoShip
{
    private RepositoryAgentConnection   m_rs;
    private InputOutput m_io;

    private Vector      m_menu;
    private String      m_menu_heading;

    RepositoryAgentMenu( InputOutput io) throws TransformerException
    {
        m_rs = NewConnectionMenu.getRepositoryConnection();
        m_io = io;
        buildMenu();
    } // END OF CONSTRUCTOR

    void buildMenu()
    {
        // The position of each entry is the number control switches on, so entries and cases must
        // stay in the same order.
        m_menu = new Vector();
        m_menu_heading = "Repository Agent Menu";
        m_menu.addElement( "Exit");
        m_menu.addElement( "MetaType Menu");
        m_menu.addElement( "Folder Menu");
        m_menu.addElement( "Container Menu");
        m_menu.addElement( "File Extension Menu");
        m_menu.addElement( "QueryPublishLogCommand");
        m_menu.addElement( "PhysicalResource Menu");
    } // END OF METHOD

    public void control()
    {
        int choice = -100;

        while( choice != 0)
        {
            try
            {
                // A choice with no case does nothing, and the menu is shown again.
                choice = m_io.getMenuChoice( m_menu_heading, m_menu);

                switch( choice)
                {
                case 0:
                    choice = 0;
                    break;

                case 1:
                    doMetaTypeMenu();
                    break;

                case 2:
                    doFolderMenu();
                    break;

                case 3:
                    doContainerMenu();
                    break;

                case 4:
                    doFileExtensionMenu();
                    break;

                case 5:
                    doQueryPublishLogCommand();
                    break;

                case 6:
                    doPhysicalResourceMenu();
                    break;

                } // END OF SWITCH

            }
            catch( TransformerException e)
            {
                // A failing submenu or command is printed, and the loop keeps running instead of
                // leaving the menu.
                e.printStackTrace();
            } // END OF CATCH

        } // END OF WHILE

    } // END OF METHOD

    void doMetaTypeMenu() throws TransformerException
    {
        new MetaTypeMenu( m_rs, m_io).control();
    } // END OF METHOD

    void doFolderMenu() throws TransformerException
    {
        new FolderMenu( m_rs, m_io).control();
    } // END OF METHOD

    void doContainerMenu() throws TransformerException
    {
        new ContainerMenu( m_rs, m_io).control();

    } // END OF METHOD

    void doFileExtensionMenu() throws TransformerException
    {
        new FileExtensionMenu( m_rs, m_io).control();

    } // END OF METHOD

    void doQueryPublishLogCommand() throws TransformerException
    {
        PublishLogEntry ple;

        QueryPublishLogCommand qplc = new QueryPublishLogCommand();
                System.out.println("Right before the submit");
        // The reply is cast to ResultVector, so any other reply type throws ClassCastException.
        ResultVector rv = (ResultVector)m_rs.submit( qplc);
                System.out.println("Right after the submit");
        if(rv == null)
        {
        System.out.println("PROBLEM -- RV is null");
        return;
        }
        int size = rv.size();
        System.out.println(size + " Publish Log entries returned");
        for(int i=0 ; i < size ; i++)
        {
                // Each element is cast to PublishLogEntry and printed at indent 0.
                ple = (PublishLogEntry)rv.elementAt(i);
        ple.print(0);
        }
    } // END OF METHOD

    void doPhysicalResourceMenu() throws TransformerException
    {
        new PhysicalResourceMenu( m_rs, m_io).control();
    }

} // END OF REPOSITORYAGENTMENU
