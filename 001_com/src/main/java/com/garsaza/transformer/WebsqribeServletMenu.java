/*
 * Runs an interactive text menu that manages Websqribe servlet records on the name server. control
 * loops, reads a choice from InputOutput and dispatches to one do-method per command, until the
 * user picks item 0. The list, delete, change and get actions each build a fresh
 * WebsqribeServletFetch, so each one re-reads the current servlet list from the name server. The
 * create action prompts for every field and submits directly. A TransformerException from any
 * action is printed, and the loop carries on.
 */
package com.garsaza.transformer;

class WebsqribeServletMenu extends Menu implements NoShip {
   private NameServerConnection         m_ns;
   private InputOutput                  m_io;
   private java.util.Vector                     m_menu;
   private String                       m_menu_heading;


   WebsqribeServletMenu (NameServerConnection ns, 
                         InputOutput io)
   {
      m_ns = ns;
      m_io = io;

      // The menu is built once, here. Its entry order must match the case numbers in control.
      buildMenu ();
   }


   void buildMenu ()
   {
      m_menu = new java.util.Vector ();
      m_menu_heading =  "WebGARSAZAServlet Menu";

      m_menu.addElement ("Exit");
      m_menu.addElement ("ListWebsqribeServletsCommand");
      m_menu.addElement ("CreateWebsqribeServletCommand");
      m_menu.addElement ("DeleteWebsqribeServletCommand");
      m_menu.addElement ("ChangeWebsqribeServletPropertiesCommand");
      m_menu.addElement ("GetWebsqribeServletCommand");
   }


   public void control ()
   {
      // Starts at a value other than 0 so the loop body runs at least once.
      int     choice = -100;

      // 0 is the "Exit" menu item
      while (choice != 0)
      { 
         try
         {
            choice = 
               m_io.
               getMenuChoice (m_menu_heading,
                              m_menu);

            // Cases follow the buildMenu order: choice 2 is the third entry,
            // CreateWebsqribeServletCommand. A choice outside 0 to 5 matches no case, so nothing
            // runs and the menu is shown again.
            switch (choice)
            {
               case 0:
                  break;

               case 1:
                  doListWebsqribeServlets ();
                  break;

               case 2:
                  doCreateWebsqribeServlet ();
                  break;

               case 3:
                  doDeleteWebsqribeServlet ();
                  break;

               case 4:
                  doChangeWebsqribeServletProperties ();
                  break;

               case 5:
                  doGetWebsqribeServlet ();
                  break;
            }
         }
         catch (TransformerException te)
         {
            // Printing instead of rethrowing keeps the menu running after a failed command. This
            // also covers a failure while reading the menu choice.
            System.out.println (te.getMessage ());
         }
      } 
   }


   /**
   * ListWebsqribeServletsCommand
   */

   void doListWebsqribeServlets ()
      throws TransformerException
   {
      WebsqribeServletFetch  wsf;
      ResultVector           wrs;
      int                    i, size;
      WebsqribeServlet       ws = null;


      // Constructing the fetch submits the list command right away, and getAll makes no further
      // request.
      wsf = new WebsqribeServletFetch (m_ns, m_io);

      wrs = wsf.getAll ();

      size = wrs.size ();

      System.out.println ("ListWebsqribeServletsCommand");

      for (i = 0; i < size; i++)
      { 
         ws = (WebsqribeServlet)wrs.elementAt (i);

         ws.print ();
      }
   }


   /**
   * CreateWebsqribeServletCommand
   */

   void doCreateWebsqribeServlet ()
      throws TransformerException
   {
      CreateWebsqribeServletCommand command;
      WebsqribeServlet       resp;
      String                 name, hostname, description, root;
      int                    port;


      name        = m_io.getString ("Enter Websqribe servlet name:");
      hostname    = m_io.getString ("Enter hostname where the servlet runs:");
      port        = m_io.getInt    ("Enter port number where servlet listens:");
      description = m_io.getString ("Enter description:");
      root        = m_io.getString ("Enter WebGARSAZA Servlet root:");

      command = new CreateWebsqribeServletCommand (name, hostname, port, 
                                                   description, root);

      // The name server's reply is cast to a WebsqribeServlet and printed as the created record.
      resp = (WebsqribeServlet)m_ns.submit (command);

      System.out.println ("CreateWebsqribeServletCommand");

      resp.print ();
   }


   /**
   * DeleteWebsqribeServletCommand
   */

   void doDeleteWebsqribeServlet ()
      throws TransformerException
   {
      WebsqribeServletFetch  wsf;
      WebsqribeServlet       ws = null;
      DeleteWebsqribeServletCommand command;


      wsf = new WebsqribeServletFetch (m_ns, m_io);
      ws = (WebsqribeServlet)wsf.getObject ();

      // A null here means the user picked "None" in the fetch menu, so nothing is deleted.
      if (ws != null)
      { 
         command = new DeleteWebsqribeServletCommand (ws);
         m_ns.submit (command);
      }
   }


   /**
   * ChangeWebsqribeServletPropertiesCommand
   */

   void doChangeWebsqribeServletProperties ()
      throws TransformerException
   {
      WebsqribeServletFetch  wsf;
      WebsqribeServlet       ws = null;


      wsf = new WebsqribeServletFetch (m_ns, m_io);
      ws = (WebsqribeServlet)wsf.getObject ();

      if (ws != null)
      {
         // Property editing is handed to a nested menu bound to the chosen servlet. Control
         // returns here when that menu exits.
         new ChangeWebsqribeServletMenu (m_ns, m_io, ws).control ();
      }
   }


   /**
   * GetWebsqribeServletCommand
   */

   void doGetWebsqribeServlet ()
      throws TransformerException
   {
      WebsqribeServletFetch  wsf;
      WebsqribeServlet       ws = null, wsc;
      GetWebsqribeServletCommand g;


      wsf = new WebsqribeServletFetch (m_ns, m_io);
      ws = (WebsqribeServlet)wsf.getObject ();

      if (ws != null)
      { 
         // Only the identifier is sent, so the printed record is the name server's current reply,
         // not the copy from the list. A null reply is reported as not found.
         g = new GetWebsqribeServletCommand (ws.getIdentifier());

         wsc = (WebsqribeServlet)m_ns.submit (g);

         if (wsc == null)
         {
            System.out.println ("Websqribe Servlet not found");
         }
         else
         {
            wsc.print ();
         }
      }
   }
}
