package com.garsaza.transformer;

import com.garsaza.transformer.distribution.DistributionType;
import com.garsaza.transformer.distribution.ListDistributionTypesCommand;

import java.util.Vector;

class DistributionTypeFetch extends Fetch implements NoShip
{
   private ResultVector	m_dist_type;
   private InputOutput m_io;
   private Vector	m_menu;
   private String    m_menu_heading;

   /**
   * Fetches the list of DistributionType objects from the server
   * so that one of them can be chosen from a menu.
   */
   DistributionTypeFetch(DistributorConnection con, InputOutput io)
          throws TransformerException
   {
       // The list is fetched once, at construction. Later menus and getAll reuse it without asking
       // the server again.
       m_io = io;

       //send a command to get a list of DistributionType objects
       ListDistributionTypesCommand dlistc = new ListDistributionTypesCommand();
       m_dist_type = (ResultVector)con.submit( dlistc );
   }

   void buildMenu()
   {
      DistributionType dt = null;
      // The menu is rebuilt on each call. Entry 0 is always "None", so each type sits one place
      // higher in the menu than in m_dist_type.
      m_menu = new Vector();
      m_menu_heading = "DistributionType Objects";

      //Add the "NONE" value to the menu

      m_menu.addElement( "None" );

      int size = m_dist_type.size();
      for ( int k = 0; k < size; k++ )
      {
          dt = (DistributionType)m_dist_type.elementAt( k );
          m_menu.addElement( dt.getName() );
      }
   }



   ResultVector getAll()
   {
       return m_dist_type;
   }


   Object getObject()
   {
      DistributionType dt = null;

      buildMenu();

      int    menu_choice = m_io.getMenuChoice( m_menu_heading, m_menu );

      // Choice 0 ("None") returns null; choice k returns element k-1, e.g. choice 2 gives the
      // second type.
      if ( menu_choice > 0 )
      {
          dt = (DistributionType)m_dist_type.elementAt( menu_choice-1 );
      }

      return dt;
   }
}
