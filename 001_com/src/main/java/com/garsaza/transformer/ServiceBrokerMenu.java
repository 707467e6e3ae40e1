/*
 * Console menu that submits broker commands over the connection already held in
 * NewConnectionMenu.m_sb. control loops until Exit is chosen. The set option lists agent instances
 * from the name server and submits the chosen one with either its own service type or the base
 * ServiceType. The reset option submits a ResetServiceAgentInstanceCommand for a chosen type.
 */
package com.garsaza.transformer;

import java.util.Vector;

class ServiceBrokerMenu extends Menu
                               implements NoShip  {
   private InputOutput m_io;
   private ServiceBrokerConnection m_sb;

   /**
    * Shared by all instances; the entry order must match the case numbers in control.
    */
   private static Vector m_menu = new Vector ();
   private static String   m_menu_heading = new String( "ServiceBroker Commands Menu" );

   static {
     m_menu.addElement( "Exit" );
     m_menu.addElement( "SetServiceAgentInstanceCommand"  );
     m_menu.addElement( "ResetServiceAgentInstanceCommand" );
   }

   /**
    * NewConnectionMenu.m_sb must be set before construction; it is captured once, so later changes
    * to it are not seen.
    */
   ServiceBrokerMenu( InputOutput io ) throws TransformerException {
      if (NewConnectionMenu.m_sb == null)
         throw new TransformerException( "Error: No connection to a Service Broker" );

      m_sb = NewConnectionMenu.m_sb;
      m_io = io;
   }

   public void control() {
      // Any nonzero start value makes the loop run at least once.
      int menu_choice = -100;
      while (menu_choice != 0) {
         try {
            menu_choice = m_io.getMenuChoice( m_menu_heading , m_menu );
            switch (menu_choice) {
               case 0 : return;
               case 1 : doSetServiceAgentInstanceCommandMenu();
                        break;
               case 2 : doResetServiceAgentInstanceCommandMenu();
                        break;
            }
         } catch( Exception e ) {
            // Errors are printed and the loop continues, so a failed command returns to the menu.
            e.printStackTrace();
         }
      }
   }

   void doSetServiceAgentInstanceCommandMenu() throws TransformerException {
      NameServerConnection ns = NewConnectionMenu.getNameServerConnection();
      ServiceAgentInstance sainst;
      ResultVector instances = (ResultVector) ns.submit( new ListServiceAgentInstancesCommand() );
      Vector names = null;
      names = new Vector ();
      for ( int i=0; i<instances.size(); i++ )
         names.addElement( ((ServiceAgentInstance)instances.elementAt( i ) ).getName() );
      // The choice indexes instances directly, because names was built in the same order.
      sainst = (ServiceAgentInstance)instances.elementAt( m_io.getMenuChoice( "Select service agent", names ));
      boolean agent_only = m_io.getBoolean( "ServiceAgentCommands only?", false );

      ServiceType st;
      // With agent_only, the base ServiceType is used, whose command class is ServiceAgentCommand,
      // instead of the agent's own type.
      if (agent_only)
         st = new ServiceType();
      else
         st = sainst.getServiceType();

      m_sb.submit( new SetServiceAgentInstanceCommand( sainst , st ) );
   }

   void doResetServiceAgentInstanceCommandMenu() throws TransformerException {
      Vector v = new Vector ();
      v.addElement( "Service Agent (common)" );
      v.addElement( "Job Factory" );
      v.addElement( "Name Server" );
      v.addElement( "Repository Agent" );
      v.addElement( "Service Broker" );

      ServiceType st = null;
      // The cases follow the positions in v, 3 for Repository Agent and 4 for Service Broker; a
      // choice outside 0 to 4 leaves st null, and null is submitted.
      switch( m_io.getMenuChoice( "Select service type", v )) {
         case 0 : st = new ServiceType();
                  break;
         case 1 : st = new JobFactory();
                  break;
         case 2 : st = new NmServer();
                  break;
         case 4 : st = new ServBroker();
                  break;
         case 3 : st = new Repository();
                  break;
      }

      m_sb.submit( new ResetServiceAgentInstanceCommand( st ) );
   }
}
