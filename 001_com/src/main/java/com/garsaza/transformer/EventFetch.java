/*
 * Fetches one kind of scheduler event from a SchedulerConnection when constructed and lets a user
 * pick one of them from a text menu. The constructor runs the list command once and keeps the
 * ResultVector. getObject then rebuilds the menu through buildMenu, asks the InputOutput for a
 * choice and maps that choice back onto the same vector, while getAll returns the whole result
 * unchanged.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.scheduling.AbsoluteTimeEvent;
import com.garsaza.transformer.scheduling.ExternallyTriggeredEvent;
import com.garsaza.transformer.scheduling.ListAbsoluteTimeEventsCommand;
import com.garsaza.transformer.scheduling.ListExternallyTriggeredEventsCommand;
import com.garsaza.transformer.scheduling.ListRecurringTimeEventsCommand;
import com.garsaza.transformer.scheduling.RecurringTimeEvent;
import com.garsaza.transformer.scheduling.SchedulerCommand;

import java.util.Vector;

////////////////////////////////////////////////////////////////////////////////////////
//  EventFetch 
////////////////////////////////////////////////////////////////////////////////////////


class EventFetch extends Fetch implements NoShip
{
  private ResultVector m_events;
  private InputOutput m_io;
  private Vector m_menu;
  private String m_menu_heading;
  private String m_event_type;

  /**
   * event_type must be non-null, since equals is called on it. Any value other than "Absolute" or
   * "ExternallyTriggered" selects the recurring-event list, and the casts in buildMenu and
   * getObject follow the same rule.
   */
  EventFetch(SchedulerConnection connection,
             InputOutput io, String event_type) throws TransformerException
  {
    SchedulerCommand command = null;
    m_event_type  =   event_type;
    m_io = io;

    if (event_type.equals("Absolute"))
      command = new ListAbsoluteTimeEventsCommand();
    else if (event_type.equals("ExternallyTriggered"))
      command = new ListExternallyTriggeredEventsCommand();
    else
      command = new ListRecurringTimeEventsCommand();

    // The list is taken once here, so later calls work on this result and do not query the
    // scheduler again.
    m_events = (ResultVector)  connection.submit(command);
  }


  void buildMenu()
  {
    AbsoluteTimeEvent abs_event = null;
    ExternallyTriggeredEvent  trigger_event = null;
    RecurringTimeEvent rec_event = null;
    int index;

    // Entry 0 is always "None", so menu entry i stands for event i-1. Absolute events are labelled
    // by their date's toString, the other kinds by name.
    m_menu = new Vector();
    m_menu_heading = "Events";
    m_menu.addElement("None");

    int size= m_events.size();

    for (index=0; index< size;  ++index)
    {
      if (m_event_type.equals("Absolute"))
      {
        abs_event= (AbsoluteTimeEvent) m_events.elementAt(index);
        m_menu.addElement(abs_event.getDate().toString());
      }
      else if (m_event_type.equals("ExternallyTriggered"))
      {
        trigger_event= (ExternallyTriggeredEvent)
                       m_events.elementAt(index);
        m_menu.addElement(trigger_event.getName());
      }
      else
      {
        rec_event= (RecurringTimeEvent)
                   m_events.elementAt(index);
        m_menu.addElement(rec_event.getName());
      }
    }
  }


  ResultVector getAll()
  {
    return m_events;
  }


  Object getObject()
  {
    AbsoluteTimeEvent abs_event = null;
    ExternallyTriggeredEvent tri_event = null;
    RecurringTimeEvent rec_event = null;
    Event    event = null;
    int      choice;

    buildMenu();

    // A choice of 0 ("None") or below leaves event null. Otherwise the choice is shifted down by
    // one: with three events, choice 2 returns element 1.
    if ((choice  = m_io.getMenuChoice (m_menu_heading, m_menu))> 0)
    {
      if  (m_event_type.equals("Absolute"))
      {
        abs_event = (AbsoluteTimeEvent)
                (m_events.elementAt(choice-1));
        event = abs_event;
      }
      else if (m_event_type.equals("ExternallyTriggered"))
      {
        tri_event = (ExternallyTriggeredEvent)
                    (m_events.elementAt(choice-1));
        event = tri_event;
      }
      else
      {
        rec_event = (RecurringTimeEvent)
                    (m_events.elementAt(choice-1));
        event = rec_event;
      }
    }
    return event;
  }

}
