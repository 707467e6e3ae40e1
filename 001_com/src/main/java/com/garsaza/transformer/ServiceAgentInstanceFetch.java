/*
 * Asks the name server once, at construction, for every service agent instance. getAll returns
 * that list, and getObject shows a menu of instance names for the user to pick one.
 */
package com.garsaza.transformer;

import java.util.Vector;

class ServiceAgentInstanceFetch extends Fetch implements NoShip
{
    private ResultVector m_sais;
    private InputOutput    m_io;
    
    private Vector      m_menu;
    private String      m_menu_heading;
    
    ServiceAgentInstanceFetch(NameServerConnection p_ns, InputOutput p_io)
        throws TransformerException
    {
        // Submitted only once here; later menus and getAll reuse this result.
        this.m_sais = (ResultVector)(p_ns.submit(
                                new ListServiceAgentInstancesCommand()));
             
         this.m_io = p_io;
    }
    
    
     void buildMenu() 
     {
        ServiceAgentInstance srvagtinst = null;
        m_menu = new Vector();
        m_menu_heading = "Service Agent Instance Objects";
        
        // "None" takes index 0, so menu entry n stands for list element n-1.
        m_menu.addElement("None");
        
        int element_count = m_sais.size();
        
        for (int i = 0; i < element_count; i++) 
        {
            srvagtinst = (ServiceAgentInstance)m_sais.elementAt(i);
            m_menu.addElement(srvagtinst.getName());
        }
    }

    ResultVector getAll() 
    {
        return m_sais;
    }
    
    Object getObject() 
    {
        ServiceAgentInstance 
            choice = null;

        buildMenu();

        int count = m_io.getMenuChoice(m_menu_heading, m_menu);
        // Choice 0 ("None") returns null; choice 2, for example, returns element 1.
        if (count > 0) 
        {
            choice = (ServiceAgentInstance)m_sais.elementAt(count - 1);
        }
        return choice;
    }
}
