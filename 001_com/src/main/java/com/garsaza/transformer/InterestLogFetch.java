/*
 * Fetches interest log entries from a distributor once, at construction, and lets a user pick one
 * through a menu or take them all. The menu puts a "None" entry first, so menu index n maps to log
 * entry n-1.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.distribution.InterestLogEntry;
import com.garsaza.transformer.distribution.InterestLogEntryVector;
import com.garsaza.transformer.distribution.SuperInterestLogQuery;
import com.garsaza.transformer.distribution.SuperQueryInterestLogCommand;

import java.util.Vector;

class InterestLogFetch extends Fetch implements NoShip
{
  private InterestLogEntryVector m_logs;
  private ResultVector results;
  private InputOutput m_io;
  private Vector m_menu;
  private String m_menu_heading;
  InterestLogFetch(DistributorConnection dc, InputOutput io) throws TransformerException
  {
    // The query is wrapped in a command and submitted; the result is cast to an entry vector,
    // which buildMenu, getAll and getObject all read.
    SuperInterestLogQuery iq = new SuperInterestLogQuery
      ( 7, null, null, null);
    SuperQueryInterestLogCommand ilc
      = new SuperQueryInterestLogCommand( iq);
    m_io = io;
    m_logs = (InterestLogEntryVector)dc.submit(ilc);
  }

  void buildMenu()
  {
    String elem_string = null;
    m_menu = new Vector();
    m_menu_heading = "InterestLogEntries";
    m_menu.addElement("None");
    int size = m_logs.size();

    for(int i = 0; i < size; i++)
    {
      InterestLogEntry ile = m_logs.elementAt(i);
      elem_string = ile.getEventName();
      m_menu.addElement(elem_string);
    }
  }

  ResultVector getAll()
  {
    // Each call builds a fresh ResultVector holding the same entries in the same order.
    results = new ResultVector();
    int size = m_logs.size();
    for(int i = 0; i < size; i++)
    {
      InterestLogEntry ile = m_logs.elementAt(i);
      results.addElement(ile);
    }
    return results;
  }

  Object getObject()
  {
        InterestLogEntry obj = null;
        int dialog_user_choice = -100;

	buildMenu();

	dialog_user_choice = m_io.getMenuChoice(m_menu_heading, m_menu);

	// choice 0 is "None"
	if(dialog_user_choice > 0)
	{
	    // For example, menu choice 3 selects log entry 2, while choice 0 leaves obj null.
	    int i = dialog_user_choice-1;
	    obj = m_logs.elementAt(i);
	}
        return obj;
  }
}
