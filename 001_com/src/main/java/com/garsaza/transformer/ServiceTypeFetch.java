/*
 * Fetches the service types from the name server once, at construction. getObject lists them after
 * a leading "None" entry and returns the chosen ServiceType, or null for None.
 */
package com.garsaza.transformer;

import java.util.Vector;

class ServiceTypeFetch extends Fetch
                       implements NoShip
{
   private ResultVector m_servtypes;
   private InputOutput m_io;
   private Vector m_menu;
   private String m_menu_heading;

   ServiceTypeFetch( NameServerConnection ns , InputOutput io ) throws TransformerException
   {
      m_servtypes = (ResultVector) ns.submit( new ListServiceAgentTypesCommand() );
      m_io = io;
   }

   void buildMenu()
   {
      ServiceType st = null;
      m_menu = new Vector ();
      m_menu_heading = new String( "ServiceType Objects" );
      m_menu.addElement( "None" );
      for ( int i=0, isz=m_servtypes.size(); i<isz; i++ )
      {
         st = (ServiceType)m_servtypes.elementAt( i );
         m_menu.addElement( st.getSAType() );
      }
   }

   ResultVector getAll()
   {
      return m_servtypes;
   }

   Object getObject()
   {
      buildMenu();

      int mc;
      ServiceType st = null;
      mc = m_io.getMenuChoice( m_menu_heading , m_menu );
      // The leading "None" entry shifts indexes by one; a choice of 2 returns element 1.
      if( mc > 0 ) {
         st = (ServiceType)m_servtypes.elementAt( mc-1 );
      }
      return st;
   }
}
