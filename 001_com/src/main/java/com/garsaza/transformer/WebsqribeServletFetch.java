/*
 * Fetches the list of Websqribe servlet records from the name server once, at construction, and
 * lets the user pick one from a numbered text menu. The constructor submits a
 * ListWebsqribeServletsCommand and keeps the ResultVector it gets back. getAll returns that vector
 * as is. getObject rebuilds the menu, asks the InputOutput for a choice and maps the choice back
 * onto the same vector.
 */
package com.garsaza.transformer;

class WebsqribeServletFetch extends Fetch implements NoShip {
   private ResultVector   m_servlets;  
   private InputOutput    m_io;
   private java.util.Vector       m_menu;
   private String         m_menu_heading;


   WebsqribeServletFetch (NameServerConnection ns,
                        InputOutput io)
   throws TransformerException
   {
      m_servlets = 
         (ResultVector)ns.
         submit (new ListWebsqribeServletsCommand ());

      m_io = io;
   }


   void buildMenu ()
   {
      String                  name, hostname;
      int                     i, port, size;
      WebsqribeServlet        element;


      m_menu = new java.util.Vector ();
      m_menu_heading = "WebsqribeServlet Objects";
      // Entry 0 is "None", so the servlet at vector index i sits at menu index i + 1. getObject
      // relies on this offset.
      m_menu.addElement ("None");
      
      if (m_servlets != null)
      {
         size = m_servlets.size ();

         for (i = 0; i < size; i++)
         {  
            element = 
               (WebsqribeServlet)
               m_servlets.elementAt (i);

            // A missing name shows as "No Name". Hostname and port are shown as returned, so
            // string concatenation turns a null hostname into "null".
            name = element.getName () == null? 
               "No Name": element.getName ();

            hostname = element.getHostname ();
            port     = element.getPort ();

            m_menu.addElement (name + " - " + hostname + " - " + port);
         }
      }
   }


   ResultVector getAll ()
   {
      return m_servlets;
   }   
 

   Object getObject ()
   {
      int           choice;
      WebsqribeServlet 
                    servlet = null;


      buildMenu ();

      choice = 
         m_io.
         getMenuChoice (m_menu_heading,
                        m_menu);

      // Choice 0 ("None") returns null, and so does any negative choice. Choice 3, for example,
      // selects m_servlets element 2.
      if (choice > 0)
      {
         servlet = 
            (WebsqribeServlet)m_servlets
            .elementAt (choice - 1);
      }

      return servlet;
   }
}
