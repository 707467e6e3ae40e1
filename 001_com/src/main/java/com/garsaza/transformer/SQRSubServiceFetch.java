/*
 * Asks the name server for every SQR subservice once, at construction. It then lets the user pick
 * one from a text menu whose first entry, "None", means no choice, so getObject returns null for
 * it.
 */
package com.garsaza.transformer;

import java.util.Vector;

class SQRSubServiceFetch extends Fetch implements NoShip
{
    private ResultVector     m_sqr_subservice;
    private InputOutput     m_io;
    private Vector          m_menu;
    private String          m_menu_heading;
    
    SQRSubServiceFetch(NameServerConnection ns, InputOutput io)
        throws TransformerException
    {
        NameServerCommand command = new ListSQRSubServicesCommand();
        m_sqr_subservice = (ResultVector) ns.submit(command);
        m_io = io;
    }

    /**
     * Rebuilt on every getObject call from the list fetched at construction, so new subservices
     * only show up in a new fetch.
     */
    void buildMenu()
    {
        SQRSubService sqr_subservice = null;
        m_menu = new Vector();
        m_menu_heading = "SQR SubService Objects";
        m_menu.addElement ("None");
        
        if (m_sqr_subservice != null)
        {
            int n = m_sqr_subservice.size();
            
            for (int i = 0; i < n; i++)
            {
                sqr_subservice = (SQRSubService) m_sqr_subservice.elementAt(i);
                m_menu.addElement(sqr_subservice.getName());
            }
        }
    }

    ResultVector getAll()
    {
        return m_sqr_subservice;
    }

    /**
     * Choice i maps to list element i minus 1 because of the leading "None". For example, choice 2
     * returns element 1, and choice 0 returns null.
     */
    Object getObject()
    {
        SQRSubService sqr_subservice = null;
        buildMenu ();
        int i = m_io.getMenuChoice (m_menu_heading, m_menu);

        if (i > 0)
        {
            sqr_subservice = (SQRSubService) m_sqr_subservice.elementAt(i - 1);
        }
        return sqr_subservice;
    }
}
