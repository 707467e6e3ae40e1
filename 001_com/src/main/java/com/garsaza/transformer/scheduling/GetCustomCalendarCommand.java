/*
 * A scheduler command that fetches one custom calendar from CalendarObjectFactory, either by name
 * or by identifier. Both keys travel through marshal and unmarshal in a fixed order, name first
 * and then identifier. When both are set, the name takes precedence; when neither is set, execute
 * returns null without a lookup.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConnectionException;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

/**
 * A scheduling.GetCustomCalendarCommand is used to retrieve a specific custom calendar by uuid or name
 * in the system.
 *
 */
public class GetCustomCalendarCommand extends SchedulerCommand {

  /**
   * Takes precedence over m_calendarUuid in execute when both are set.
   */
  private String m_calendarName;
  /**
   * Stored as the string form of the Identifier, so it can be sent with sendString.
   */
  private String m_calendarUuid;

  /**
   * default contstructor
   */
  public GetCustomCalendarCommand ()
  {
  }

  /**
   *	constructor
   * @param calendarName custom calendars name
   */
  public GetCustomCalendarCommand (String calendarName){
      refresh(calendarName);
  }
  /**
   *	constructor
   * @param calendarUuid uuid for the custom calendar you wish to retrieve
   */
  public GetCustomCalendarCommand(Identifier calendarUuid) {
      refresh(calendarUuid);
  }


  /**
   *	refresh
   * @param calendarName custom calendar name
   */
  public void refresh(String calendarName){
      // Sets only the name and leaves any identifier already stored; for example refresh(id) then
      // refresh("Holidays") looks up by "Holidays".
      m_calendarName = calendarName;
  }
  public void refresh(Identifier calendarUuid) {
      // Converts the Identifier to its string form once, when it is stored.
      m_calendarUuid = calendarUuid.toString();
  }

    /**
     * execute the command, returning a scheduling.CustomCalendar
     * @param serviceObjects context objects of the current worker thread
     * @return Transferable - returns a CustomCalendar
     */
    public Transferable execute(CommonServices serviceObjects)
    throws DBConnectionException, TransformerException {
        CustomCalendar retVal = null;

        // The name is checked first, so a stored identifier is ignored whenever a name is present.
        if (m_calendarName != null) {
            retVal = CalendarObjectFactory.getCustomCalendar(m_calendarName);
        }
        else if (m_calendarUuid != null) {
            retVal = CalendarObjectFactory.getCustomCalendarByID(m_calendarUuid);
        }
        else {
            // Neither key was set, so no lookup is attempted.
            return null;
        }
        return retVal;
    }


    /**
     * method needed to satisfy compiler.
     */
    public Transferable execute() throws TransformerException {
        // Returns null; the overload that takes CommonServices does the work.
        return null;
    } // end of execute()

    /**
     * Send class over stream.  See <CODE>Transferable.marshal</CODE>
     * @param trcp IO stream to marshal description to.
     */
    public void marshal (TRCP trcp) throws Exception {
        super.marshal(trcp);
        // The name is written before the identifier, and unmarshal must read them in this order;
        // either may be null.
        trcp.sendString(m_calendarName);
        trcp.sendString(m_calendarUuid);
    }

    /**
     * Get class from  stream.  See <CODE>Transferable.marshal</CODE>
     * @param trcp IO stream to unmarshal description from.
     */
    public void unmarshal (TRCP trcp, java.io.File tmpdir) throws Exception {
        super.unmarshal(trcp,tmpdir);
        // Reads the two keys back in the order marshal wrote them.
        m_calendarName = trcp.receiveString();
        m_calendarUuid = trcp.receiveString();
    }

    /**
     * print the contents of the object to an output stream
     * See <CODE>Transferable.print</CODE>
     * @param iLevel The current level of the indentation
     */
    public void print(int iLevel){
        super.print(iLevel);
        // Prints the label and then the value for each key at the current indentation level.
        printObject(iLevel, " string representing the CustomCalendar calendarName:" ,
                m_calendarName);
        printObject(iLevel, " string representing the CustomCalendar calendar UUID:" ,
                m_calendarUuid);
    }
}
// End of GetCustomCalendarCommand
