/*
 * Lets a console user pick one OCE file object. A constructor submits ListJFOceFilesCommand to the
 * name server, for all hosts or for one host, and keeps the resulting ResultVector. getObject
 * builds a menu and maps the chosen entry back into that vector. Building the menu asks the
 * repository agent for each file's container and that container's full path, and labels each entry
 * as host - path.
 */
package com.garsaza.transformer;

import java.util.Vector;

//=====================================================================
class JFOceFileFetch extends Fetch implements NoShip
{
   /**
    * Whatever the name server returned; may be null, in which case the menu holds only None.
    */
   private ResultVector m_oce;
   private InputOutput m_io;
   private Vector m_menu;
   private String m_menu_heading;

//---------------------------------------------------------------------
   JFOceFileFetch(NameServerConnection nsc, InputOutput io)
      throws TransformerException
   {
      m_oce = (ResultVector)nsc.submit(new ListJFOceFilesCommand());

      m_io = io;
   }

//---------------------------------------------------------------------
   JFOceFileFetch(NameServerConnection nsc, InputOutput io,Host host)
      throws TransformerException
   {
      m_oce = (ResultVector)nsc.submit(new ListJFOceFilesCommand( host ));

      m_io = io;
   }

//---------------------------------------------------------------------
   void buildMenu()
   {
      String menuItem = null;

      m_menu = new Vector();

      try
      {
         RepositoryAgentConnection rac = NewConnectionMenu.getRepositoryConnection();

         m_menu_heading = "OCE File Objects";
         // None sits at index 0, so menu entry k stands for m_oce element k-1; e.g. choice 2
         // selects element 1.
         m_menu.addElement("None");

         if (m_oce == null)
         {
            return;
         }

         int size = m_oce.size();

         for (int i=0; i < size; i++)
         {
            JFOceFile jfoce = (JFOceFile)m_oce.elementAt(i);
            // Each file's identifier string names its container, and that container's path comes
            // from a second request; two round trips per file.
            ControlledContainer cc = (ControlledContainer)rac.submit(
                  new GetContainerCommand( jfoce.getIdentifier().toString() ));

            ContainerPathName cpn = (ContainerPathName)((ResultVector)rac.
                  submit(new GetContainerPathNameCommand(cc))).elementAt(0);

            String fullpathname = cpn.getFullPathName();

            menuItem = jfoce.getHost().getHostname() + " - " + fullpathname;

            m_menu.addElement(menuItem);
         }
      }
      catch (TransformerException e)
      {
         // On failure the menu keeps the entries built so far; they are added in order, so
         // positions still line up with m_oce.
         e.printStackTrace();
      }
   }

//-------------------------------------------------------------------------
   ResultVector getAll()
   {
      return m_oce;
   }

//-------------------------------------------------------------------------
   Object getObject()
   {
      JFOceFile obj = null;
      // The menu is rebuilt on every call, repeating the repository requests.
      buildMenu();

      int choice = m_io.getMenuChoice(m_menu_heading, m_menu);

      // A choice of 0, meaning None, or any negative value returns null.
      if (choice > 0)
      {
         obj = (JFOceFile)m_oce.elementAt(choice-1);
      }

      return obj;
   }
}
