/*
 * Extends the program-collection version property menu with three choices: job actions, query
 * database connectivity and the section list. processChoice first lets the superclass handle its
 * own entries, then sends these three to a private handler. Each handler prints the version's
 * current values, passes them to a static update routine on a create menu, and stores the returned
 * list back on the version.
 */
package com.garsaza.transformer;

import java.util.Vector;

class BrioJobVersionPropertyMenu extends ProgramCollectionVersionPropertyMenu 
{
    private BrioQueryJobVersion m_pcv;
    
    private InputOutput m_io;
    private RepositoryAgentConnection m_rs;
    
    private static String MOD_JOB_ACTIONS = "Modify Job Actions";
    private static String MOD_CONNECTIVITY = "Modify Query Database Connectivity";
    private static String MOD_SEC_LIST = "Modify Section List Information";
    
 
    BrioJobVersionPropertyMenu(RepositoryAgentConnection rs, InputOutput io, ContainerVersion cv, int options) 
    {
    	super(rs, io, cv, options);
    	m_io = io;
        m_rs = rs;
    	m_menu.addElement(MOD_JOB_ACTIONS);
    	m_menu.addElement(MOD_CONNECTIVITY);
    	m_menu.addElement(MOD_SEC_LIST);
        // cv must be a BrioQueryJobVersion or a subclass, or this cast throws ClassCastException.
        m_pcv = (BrioQueryJobVersion) cv;   	
    }

    /**
     * The superclass is called before the else-if chain, so one selection is checked against both
     * sets of options.
     */
    protected void processChoice(String selection) throws TransformerException 
    {
    	super.processChoice(selection);
            
        if (selection.equals(MOD_JOB_ACTIONS)) 
            doJobActions();
        else if (selection.equals(MOD_CONNECTIVITY)) 
            doDBConnectivity();
        else if (selection.equals(MOD_SEC_LIST))
            doSectionList();
    }

    private void doDBConnectivity() throws TransformerException 
    {
        QueryDBConnectivityList dbc = m_pcv.getQueryDBConnectivity();
        // When the list is null or empty nothing is printed, but dbc, which may be null, is still
        // passed to updateDatabaseConnectivity.
        if (dbc != null && dbc.size() > 0) 
        {
            System.out.println("Current DB Connectivity:");
            for (int i = 0; i < dbc.size(); i++) 
                dbc.elementAt(i).print();
        }
        QueryDBConnectivityList newdbc = CreateBrioQueryOutputCollectionMenu.updateDatabaseConnectivity(m_rs, m_io, dbc);
        m_pcv.setQueryDBConnectivity(newdbc);
    }

    private void doJobActions() throws TransformerException 
    {
        JobActionList ja = m_pcv.getJobActions();
        if (ja != null && ja.size() > 0) 
        {
            System.out.println("Current Actions:");
            for (int i = 0; i < ja.size(); i++) 
            	ja.elementAt(i).print();
		}
        // The job cycles of the version's program are passed so the update routine can build
        // actions against them.
        JobActionList newja = CreateBrioQueryJobMenu.updateJobActions(m_rs, m_io, ja, m_pcv.getProgramVersion().getJobCycles());
        m_pcv.setJobActions(newja);
    }

    private void doSectionList() throws TransformerException
    {
        BrioQuerySectionList bqsl = m_pcv.getBrioQuerySectionList();
        int i;
        if (bqsl != null && bqsl.size() > 0)
        {
            System.out.println(" Current sections:");
            for (i = 0; i < bqsl.size(); i++)
                bqsl.elementAt(i).print(0);
        }
        // since they may be updating the sectionlist, get the old one
        // into a Vector
        Vector oldSL = new Vector();
        // A null section list becomes an empty Vector rather than null, so updateSectionList
        // always gets a Vector.
        if (bqsl != null)
        {
            for (i = 0; i < bqsl.size(); i++)
            {
                oldSL.addElement(bqsl.elementAt(i));
            }
        }
        BrioQuerySectionList newbqsl = CreateBrioQueryJobMenu.updateSectionList(m_rs, m_io, oldSL);
        m_pcv.setBrioQuerySectionList(newbqsl);
    }
}
