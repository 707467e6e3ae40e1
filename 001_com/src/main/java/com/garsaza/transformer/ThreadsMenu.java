/*
 * Presents a text menu for acting on threads through the current Service Agent connection, and
 * repeats it until the user picks Exit. The constructor captures the connection held in
 * NewConnectionMenu at that moment, so a connection must exist before the menu is built. Interrupt
 * and kill both ask ThreadFetch for a ThreadState and submit a command that wraps it. Listing
 * submits a command and prints the result that submit returns.
 */
package com.garsaza.transformer;

import java.util.Vector;

class ThreadsMenu extends Menu implements NoShip
{
  private ServiceAgentConnection m_sa;
  private static Vector                m_menu;
  private        InputOutput           m_io;
  private static String                m_menu_heading = "Threads Menu";

  static
  {
      // Each entry's position is the number getMenuChoice returns, so the cases in control's
      // switch must follow this order.
      m_menu = new Vector();

      m_menu.addElement("Exit");

      m_menu.addElement("InterruptThreadCommand");
      m_menu.addElement("KillThreadCommand");
      m_menu.addElement("ListThreadsCommand");
  }

  ThreadsMenu(InputOutput io)
    throws TransformerException
  {
      if (NewConnectionMenu.m_current_sa == null)
        throw new TransformerException("Error: No connection to a Service Agent");
      m_sa = NewConnectionMenu.m_current_sa;
      m_io = io;
  }

  public void control()
  {
//	  Exit -- 0
//	  InterruptThreadCommand -- 1
//	  KillThreadCommand -- 2
//	  ListThreadsCommand -- 3

      int choice = -100;

      while (choice != 0)
      {
				try
				{


					  choice = m_io.getMenuChoice(m_menu_heading, m_menu);
					  switch (choice)
					  {
					    case 0: break;
					    case 1: doInterruptThreadCommand(); break;
					    case 2: doKillThreadCommand(); break;
					    case 3: doListThreadsCommand(); break;
					    default: break;
					  }
				}
				catch (Exception e)
				{

					// Any failure, including one from a submitted command, is only printed, and
					// the menu is shown again.
					e.printStackTrace();


				}
      }
   }

   void doInterruptThreadCommand()
    throws TransformerException
   {
      	  ThreadState thread_state = (ThreadState) new ThreadFetch(m_sa, m_io).getObject();
      	  InterruptThreadCommand c = new InterruptThreadCommand(thread_state);
    	  m_sa.submit(c);
   }

   void doKillThreadCommand()
    throws TransformerException
   {
      	  ThreadState thread_state = (ThreadState) new ThreadFetch(m_sa, m_io).getObject();
      	  KillThreadCommand k = new KillThreadCommand(thread_state);
    	  m_sa.submit(k);
   }

   void doListThreadsCommand()
    throws TransformerException
   {
    	  ListThreadsCommand l = new ListThreadsCommand();
    	  m_sa.submit(l).print();
   	
   }


}
