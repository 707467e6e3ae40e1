/*
 * Lets a user pick one of the service agent's threads. The constructor submits ListThreadsCommand
 * at once and keeps the resulting vector, so the list is a snapshot from construction time.
 * getObject rebuilds a menu with "None" first and one line per thread, asks InputOutput for a
 * choice and maps it back to a ThreadState.
 */
package com.garsaza.transformer;

import java.util.Vector;

class ThreadFetch extends Fetch implements NoShip
{
    private ResultVector    m_threads;
    private InputOutput     m_io;
    private Vector          m_menu;
    private String          m_menu_heading;

    ThreadFetch(ServiceAgentConnection con, InputOutput io)  
        throws TransformerException
    {
        m_io = io;
        
        ListThreadsCommand ltc = new ListThreadsCommand();
        
        m_threads = (ResultVector) con.submit(ltc);
        
    }
    
    void buildMenu()
    {
        m_menu = new Vector();
        m_menu_heading = "Threads";
        
        m_menu.addElement("None");
        
        int size = m_threads.size();
        // Menu entry i+1 describes thread i, because "None" takes slot 0.
        for (int i = 0; i < size; i++)
        {
            ThreadState ts = (ThreadState) m_threads.elementAt(i);
            
            String user_name = null;
            // A thread without a user shows as "null" in its menu line instead of failing.
            if (ts.getUser() != null) user_name = ts.getUser().getName();
            
            m_menu.addElement(
                user_name + " : " +
                ts.getState() + " : " +
                ts.getHost()  + " : " +
                ts.getApplicationID());
        }
    }
    
    ResultVector getAll() { return m_threads; } 
    
    Object getObject()
    {
        ThreadState selected_thread = null;
        
        buildMenu();
        
        int choice = m_io.getMenuChoice(m_menu_heading, m_menu);
        
        // choice 0 is "None"
        if (choice > 0)
        {
            // The choice is shifted down by one to undo the "None" entry: for example, choice 2
            // gives the thread at index 1.
            selected_thread = (ThreadState) m_threads.elementAt(choice-1);
        }
        
        return selected_thread;
    }
}
