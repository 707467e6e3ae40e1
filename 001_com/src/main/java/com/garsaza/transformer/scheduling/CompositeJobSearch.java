/*
 * Holds the filter, sort and row-limit settings for a composite job search and carries them
 * between client and server. Six text criteria, two time criteria and five int settings are filled
 * through setters that reset out-of-range ints to defaults. Query-building code reads them through
 * the getters and through the are*FiltersDefined and isSorting*Related tests, which tell job,
 * schedule and event parts apart. getDefinedDateParameters lists the non-null dates of the two
 * time criteria in the order their ? markers are bound. marshal and unmarshal write and read every
 * field in one fixed order, so both sides must keep that order.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;
import java.util.Date;

/**
 * Define the parameters and constants that are part of the
 * criteria used to do a search for Composite Jobs.
 */
public class CompositeJobSearch
    extends Transferable
{
  ////////////////////////////////////////////////////////////////////////////
  // Constants - define only if you WISH TO EXPOSE the value to other clients.
  ////////////////////////////////////////////////////////////////////////////

  /** Do not do any filter on state of schedule. */
  public static final int   STATE_IGNORE = -1;
  /** Search only for active schedules. */
  public static final int   STATE_ACTIVE = 0;
  /** Search only for inactive schedules. */
  public static final int   STATE_INACTIVE = 1;

  /** Sort in ascending order. */
  public static final int   SORT_ASCENDING = 0;
  /** Sort in descending order. */
  public static final int   SORT_DESCENDING = 1;

  /** Sort by Job name. */
  public static final int   SORT_BY_JOB_NAME = 0;
  /** Sort by Job's owner. */
  public static final int   SORT_BY_JOB_OWNER= 1;
  /** Sort by Schedule's name. */
  public static final int   SORT_BY_SCHEDULE_NAME = 2;
  /** Sort by Schedule's owner. */
  public static final int   SORT_BY_SCHEDULE_OWNER = 3;
  /** Sort by the last run time. */
  public static final int   SORT_BY_LAST_RUN_TIME = 4;
  /** Sort by the next run time. */
  public static final int   SORT_BY_NEXT_RUN_TIME = 5;
  /** Sort by the event name. */
  public static final int   SORT_BY_EVENT_NAME = 6;

  ////////////////////////////////////////////////////////////////////////////
  // Members - define only new members here. All others in the base classes.
  ////////////////////////////////////////////////////////////////////////////

  /** The criterion for the Job name used in search. */
  private CompositeJobTextSearchCriteria m_jobNameCriterion = null;
  /** The criterion for the Job Owner used in search. */
  private CompositeJobTextSearchCriteria m_jobOwnerCriterion = null;
  /** The criterion for the Schedule name used in search. */
  private CompositeJobTextSearchCriteria m_scheduleNameCriterion = null;
  /** The criterion for the Schedule owner used in search. */
  private CompositeJobTextSearchCriteria m_scheduleOwnerCriterion = null;
  /** The criterion for the event name used in search. */
  private CompositeJobTextSearchCriteria m_eventNameCriterion = null;
  /** The criterion for the last run status used in search. */
  private CompositeJobTextSearchCriteria m_lastRunStatus = null;
  /** The criterion for the last run time used in search. */
  private CompositeJobTimeSearchCriteria m_lastRunCriterion = null;
  /** The criterion for the next run time used in search. */
  private CompositeJobTimeSearchCriteria m_nextRunCriterion = null;
  /** The flag that needs to be set to find any active schedules. */
  private int               m_scheduleState = STATE_IGNORE;
  /** The flag that needs to be set to find any active events. */
  private int               m_eventState = STATE_IGNORE;
  /** The ascending or descending sort sequence in the result set. */
  private int               m_sortsequence = SORT_ASCENDING;
  /** The criterion on which to sort the final result set. */
  private int               m_sortby = SORT_BY_JOB_NAME;
  /** The maximum result rows. */
  private int               m_maximumRows = -1;

  ///////////////////////////////////////////////////////////////////////////
  // Setters.
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Sets the criterion for Job name container.
   */
  public void setJobNameCriterion(
    CompositeJobTextSearchCriteria pCriterion)
  {
    // Null is allowed and means no job name filter; areJobFiltersDefined also treats a criterion
    // whose text is null as no filter.
    m_jobNameCriterion = pCriterion;
  }

  /**
   * Sets the criterion for Job's owner container.
   */
  public void setJobOwnerCriterion(
    CompositeJobTextSearchCriteria pCriterion)
  {
    m_jobOwnerCriterion = pCriterion;
  }

  /**
   * Sets the criterion for Schedule name container.
   */
  public void setScheduleNameCriterion(
    CompositeJobTextSearchCriteria pCriterion)
  {
    m_scheduleNameCriterion = pCriterion;
  }

  /**
   * Sets the criterion for Schedule owner container.
   */
  public void setScheduleOwnerCriterion(
    CompositeJobTextSearchCriteria pCriterion)
  {
    m_scheduleOwnerCriterion = pCriterion;
  }

  /**
   * Sets the criterion for event name container.
   */
  public void setEventNameCriterion(
    CompositeJobTextSearchCriteria pCriterion)
  {
    m_eventNameCriterion = pCriterion;
  }

  /**
   * Sets the criterion for last run status container.
   */
  public void setLastStatusCriterion(
    CompositeJobTextSearchCriteria pCriterion)
  {
    // Stored in m_lastRunStatus, which areScheduleFiltersDefined counts as a schedule filter, not
    // a job filter.
    m_lastRunStatus = pCriterion;
  }

  /**
   * Sets the criterion for last run time container.
   */
  public void setLastRunTimeCriterion(
    CompositeJobTimeSearchCriteria pCriterion)
  {
    // The last run time range counts toward schedule filters and fills the first two slots of
    // getDefinedDateParameters.
    m_lastRunCriterion = pCriterion;
  }

  /**
   * Sets the criterion for next run time container.
   */
  public void setNextRunTimeCriterion(
    CompositeJobTimeSearchCriteria pCriterion)
  {
    // The next run time range counts toward event filters and fills the last two slots of
    // getDefinedDateParameters.
    m_nextRunCriterion = pCriterion;
  }

  /**
   * Sets the active state needed on the schedule find.
   */
  public void setScheduleState(int pActiveState)
  {
    // Only STATE_ACTIVE (0) and STATE_INACTIVE (1) are kept. Any other value, for example 5 or -7,
    // turns the filter off by storing STATE_IGNORE, so a bad value widens the search rather than
    // failing.
    if ((pActiveState == STATE_ACTIVE) || (pActiveState == STATE_INACTIVE))
      m_scheduleState = pActiveState;
    else
      m_scheduleState = STATE_IGNORE;
  }

  /**
   * Sets the active state needed on the event find.
   */
  public void setEventState(int pActiveState)
  {
    // Resets values the same way as setScheduleState: 0 and 1 are kept and everything else becomes
    // STATE_IGNORE, which areEventFiltersDefined reads as no event state filter.
    if ((pActiveState == STATE_ACTIVE) || (pActiveState == STATE_INACTIVE))
      m_eventState = pActiveState;
    else
      m_eventState = STATE_IGNORE;
  }

  /**
   * Sets the sort sequence for sorting the final result.
   */
  public void setSortSequence(int pSequence)
  {
    // Only SORT_DESCENDING (1) is stored as given; 0 and every other value, such as 2 or -1, fall
    // back to ascending.
    if (pSequence == SORT_DESCENDING)
      m_sortsequence = pSequence;
    else
      m_sortsequence = SORT_ASCENDING;
  }

  /**
   * Sets the final result is sorted by what criterion.
   */
  public void setSortBy(int pSortBy)
  {
    // The sort keys form the contiguous range 0 to 6, so one range check accepts all of them; 7 or
    // -1 resets the key to SORT_BY_JOB_NAME. A new sort key has to fall inside this range, or the
    // check has to be widened.
    if ((pSortBy >= SORT_BY_JOB_NAME) && (pSortBy <= SORT_BY_EVENT_NAME))
      m_sortby = pSortBy;
    else
      m_sortby = SORT_BY_JOB_NAME;
  }

  /**
   * Set the maximum rows returned in the result set.
   */
  public void setMaximumRows(int pMaxRows)
  {
    // Stored without any check, unlike the other int settings; the field holds -1 until this is
    // called.
    m_maximumRows = pMaxRows;
  }

  ///////////////////////////////////////////////////////////////////////////
  // Getters.
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Returns the criterion set for Job name container.
   */
  public CompositeJobTextSearchCriteria getJobNameCriterion()
  {
    return m_jobNameCriterion;
  }

  /**
   * Returns the criterion set for Job's owner container.
   */
  public CompositeJobTextSearchCriteria getJobOwnerCriterion()
  {
    return m_jobOwnerCriterion;
  }

  /**
   * Returns the criterion set for schedule name container.
   */
  public CompositeJobTextSearchCriteria getScheduleNameCriterion()
  {
    return m_scheduleNameCriterion;
  }

  /**
   * Returns the criterion set for Schedule's owner container.
   */
  public CompositeJobTextSearchCriteria getScheduleOwnerCriterion()
  {
    return m_scheduleOwnerCriterion;
  }

  /**
   * Returns the criterion set for event name container.
   */
  public CompositeJobTextSearchCriteria getEventNameCriterion()
  {
    return m_eventNameCriterion;
  }

  /**
   * Returns the criterion set for last run status container.
   */
  public CompositeJobTextSearchCriteria getLastStatusCriterion()
  {
    return m_lastRunStatus;
  }

  /**
   * Returns the criterion set for last run time container.
   */
  public CompositeJobTimeSearchCriteria getLastRunTimeCriterion()
  {
    return m_lastRunCriterion;
  }

  /**
   * Returns the criterion set for next run time container.
   */
  public CompositeJobTimeSearchCriteria getNextRunTimeCriterion()
  {
    return m_nextRunCriterion;
  }

  /**
   * Gets the active state needed on the schedule find.
   */
  public int getScheduleState()
  {
    // Can hold STATE_IGNORE (-1) as well as the two states. After unmarshal it holds whatever the
    // sender wrote, because unmarshal does not go through the setter's reset.
    return m_scheduleState;
  }

  /**
   * Gets the active state needed on the event find.
   */
  public int getEventState()
  {
    return m_eventState;
  }

  /**
   * Gets the sort sequence for sorting the final result.
   */
  public int getSortSequence()
  {
    return m_sortsequence;
  }

  /**
   * Gets the final result is sorted by what criterion.
   */
  public int getSortBy()
  {
    // After unmarshal this is the received value unchecked, so it can lie outside 0 to 6;
    // isSortingJobRelated and isSortingEventRelated then both return false.
    return m_sortby;
  }

  /**
   * Get the maximum rows returned in the result set.
   */
  public int getMaximumRows()
  {
    // Returns -1 unless setMaximumRows or unmarshal stored another value.
    return m_maximumRows;
  }

  /**
   * Returns an array containing references to the objects for
   * which parameters must be defined. If no parameters need to
   * be set (e.g. because no date ranges are defined in the
   * search criteria) then an empty array is returned.
   */
  public Date[] getDefinedDateParameters()
  {
    // Slots 0 and 1 take the last run start and end, and slots 2 and 3 take the next run start and
    // end. Within each criterion the start comes before the end, the same order in which
    // CompositeJobTimeSearchCriteria.constructWhereClause writes its ? markers. Callers that put
    // the last run clause before the next run clause can therefore bind this array in sequence.
    Date[]    fulllist = new Date[4];
    // Counts the non-null slots so the result array can be sized exactly.
    int       entries = 0;

    //
    // Get all possible values.
    //

    if (m_lastRunCriterion != null)
    {
      // A criterion that exists but has a null start or end leaves that slot null. The slot is
      // skipped below, just as that criterion's clause writes no marker for it.
      fulllist[0] = m_lastRunCriterion.getStartTime();
      fulllist[1] = m_lastRunCriterion.getEndTime();
    }

    if (m_nextRunCriterion != null)
    {
      fulllist[2] = m_nextRunCriterion.getStartTime();
      fulllist[3] = m_nextRunCriterion.getEndTime();
    }

    //
    // Now count how many entries defined.
    //

    for (int i = 0; i < fulllist.length; i++)
      if (fulllist[i] != null) entries ++;

    //
    // Is there anything to be done here?
    //

    Date[]    returnVal = new Date[entries];

    // With no time criteria, or only criteria whose dates are both null, a zero-length array is
    // returned, never null.
    if (entries == 0) return returnVal; // nothing defined

    //
    // Get together all defined values in the array.
    //

    for (int i = 0, j = 0; i < fulllist.length; i++)
      if (fulllist[i] != null)
      {
        // j advances only on non-null slots, which packs the list together and keeps its order.
        // Example: last run start A set, last run end null, next run start B and end C set gives
        // slots [A, null, B, C] and the result [A, B, C].
        returnVal[j] = fulllist[i];
        j ++;
      }

    return returnVal;
  }

  /**
   * Returns whether any of the event parameters has been defined in
   * the criteria. This method checks for defined values only, and
   * does not examine probable matches for these values.
   *
   * @return boolean Whether any event filter has been defined.
   */
  public boolean areEventFiltersDefined()
  {
    // True when any of three event filters is present: an event name criterion with non-null text,
    // a next run criterion with at least one date, or an event state other than STATE_IGNORE.
    // Non-null empty text also counts here, although the text criterion builds no clause for it.
    if (((m_eventNameCriterion != null)
        && (m_eventNameCriterion.getText() != null)) ||
      ((m_nextRunCriterion != null) &&
      ((m_nextRunCriterion.getStartTime() != null) ||
      (m_nextRunCriterion.getEndTime() != null))) ||
        (m_eventState != STATE_IGNORE))
      return true;
    else
      return false;
  }

  /**
   * Returns whether any of the job parameters has been defined in
   * the criteria. This method checks for defined values only, and
   * does not examine probable matches for these values.
   *
   * @return boolean Whether any job filter has been defined.
   */
  public boolean areJobFiltersDefined()
  {
    // Only the job name and job owner text criteria count; a criterion object whose text is null
    // is treated as absent.
    if (((m_jobNameCriterion != null)
        && (m_jobNameCriterion.getText() != null)) ||
      ((m_jobOwnerCriterion != null)
        && (m_jobOwnerCriterion.getText() != null)))
      return true;
    else
      return false;
  }

  /**
   * Returns whether any of the schedule parameters has been defined in
   * the criteria. This method checks for defined values only, and
   * does not examine probable matches for these values.
   *
   * @return boolean Whether any schedule filter has been defined.
   */
  public boolean areScheduleFiltersDefined()
  {
    // Five things count as schedule filters: schedule name text, schedule owner text, a schedule
    // state other than STATE_IGNORE, last run status text, and a last run criterion with at least
    // one date. The include-nulls flag of the time criterion is not examined, so a last run
    // criterion with only that flag set does not count.
    if (((m_scheduleNameCriterion != null)
        && (m_scheduleNameCriterion.getText() != null)) ||
      ((m_scheduleOwnerCriterion != null)
        && (m_scheduleOwnerCriterion.getText() != null)) ||
      (m_scheduleState != STATE_IGNORE) ||
      ((m_lastRunStatus != null)
        && (m_lastRunStatus.getText() != null)) ||
      ((m_lastRunCriterion != null) &&
      ((m_lastRunCriterion.getStartTime() != null) ||
      (m_lastRunCriterion.getEndTime() != null))))
      return true;
    else
      return false;
  }

  /**
   * Returns whether the sorting being done on the final
   * search result is based on job-fields.
   *
   * @return boolean Whether the sorting this search is
   * based on any job-field.
   */
  public boolean isSortingJobRelated()
  {
    // Covers keys 0 and 1. Schedule name, schedule owner and last run time sorts (2 to 4) are
    // neither job related nor event related.
    if ((m_sortby == SORT_BY_JOB_NAME) ||
      (m_sortby == SORT_BY_JOB_OWNER))
      return true;
    else
      return false;
  }

  /**
   * Returns whether the sorting being done on the final
   * search result is based on event-fields.
   *
   * @return boolean Whether the sorting this search is
   * based on any event-field.
   */
  public boolean isSortingEventRelated()
  {
    // Covers the next run time (5) and event name (6) keys, the same fields that
    // areEventFiltersDefined treats as event filters.
    if ((m_sortby == SORT_BY_EVENT_NAME) ||
      (m_sortby == SORT_BY_NEXT_RUN_TIME))
      return true;
    else
      return false;
  }

  ///////////////////////////////////////////////////////////////////////////
  // Overriden Methods.
  ///////////////////////////////////////////////////////////////////////////

  /*
      For details, take a look at the documentation on Transferable.
      This method is called to transmit the parameters that define
      this Transferable to the client side.
   */
  public void marshal(TRCP pOut)
    throws Exception
  {
    // The base class fields are written first, then the eight criteria in a fixed order, then the
    // five ints. unmarshal reads in exactly this order, so a field added here must be added at the
    // same position there.
    super.marshal(pOut);
    pOut.sendTransferable(m_jobNameCriterion);
    pOut.sendTransferable(m_jobOwnerCriterion);
    pOut.sendTransferable(m_scheduleNameCriterion);
    pOut.sendTransferable(m_scheduleOwnerCriterion);
    pOut.sendTransferable(m_eventNameCriterion);
    pOut.sendTransferable(m_lastRunStatus);
    pOut.sendTransferable(m_lastRunCriterion);
    pOut.sendTransferable(m_nextRunCriterion);
    // The ints are sent as stored, including STATE_IGNORE and the -1 row limit default.
    pOut.sendinteger(m_scheduleState);
    pOut.sendinteger(m_eventState);
    pOut.sendinteger(m_sortsequence);
    pOut.sendinteger(m_sortby);
    pOut.sendinteger(m_maximumRows);
  }

  /*
      For details, take a look at the documentation on Transferable.
      This method is called to receive the parameters that define
      this Transferable on the server side, as sent by the client.
   */
  public void unmarshal(TRCP pIn, File pTempDirectory)
    throws Exception
  {
    // Reads back in the order marshal wrote. Each received object is cast to the criterion type
    // expected at that position, so the text and time positions must line up with marshal.
    super.unmarshal(pIn, pTempDirectory);
    m_jobNameCriterion = (CompositeJobTextSearchCriteria)
      pIn.receiveTransferable(pTempDirectory);
    m_jobOwnerCriterion = (CompositeJobTextSearchCriteria)
      pIn.receiveTransferable(pTempDirectory);
    m_scheduleNameCriterion = (CompositeJobTextSearchCriteria)
      pIn.receiveTransferable(pTempDirectory);
    m_scheduleOwnerCriterion = (CompositeJobTextSearchCriteria)
      pIn.receiveTransferable(pTempDirectory);
    m_eventNameCriterion = (CompositeJobTextSearchCriteria)
      pIn.receiveTransferable(pTempDirectory);
    m_lastRunStatus = (CompositeJobTextSearchCriteria)
      pIn.receiveTransferable(pTempDirectory);
    m_lastRunCriterion = (CompositeJobTimeSearchCriteria)
      pIn.receiveTransferable(pTempDirectory);
    m_nextRunCriterion = (CompositeJobTimeSearchCriteria)
      pIn.receiveTransferable(pTempDirectory);
    // The ints are assigned directly, not through the setters, so out-of-range values from the
    // sender are kept instead of being reset.
    m_scheduleState = pIn.receiveinteger();
    m_eventState = pIn.receiveinteger();
    m_sortsequence = pIn.receiveinteger();
    m_sortby = pIn.receiveinteger();
    m_maximumRows = pIn.receiveinteger();
  }

  /*
      For details, take a look at the documentation on Transferable.
  */
  public void print(int pIndent)
  {
    // Criteria are printed only when set, while the five ints are always printed, defaults
    // included.
    super.print(pIndent);
    if (m_jobNameCriterion != null)
      printTransferable(pIndent, m_jobNameCriterion, "m_jobNameCriterion: ");
    if (m_jobOwnerCriterion != null)
      printTransferable(pIndent, m_jobOwnerCriterion, "m_jobOwnerCriterion: ");
    if (m_scheduleNameCriterion != null)
      printTransferable(pIndent, m_scheduleNameCriterion, "m_scheduleNameCriterion: ");
    if (m_scheduleOwnerCriterion != null)
      printTransferable(pIndent, m_scheduleOwnerCriterion, "m_scheduleOwnerCriterion: ");
    if (m_eventNameCriterion != null)
      printTransferable(pIndent, m_eventNameCriterion, "m_eventNameCriterion: ");
    if (m_lastRunStatus != null)
      printTransferable(pIndent, m_lastRunStatus, "m_lastRunStatus: ");
    if (m_lastRunCriterion != null)
      printTransferable(pIndent, m_lastRunCriterion, "m_lastRunCriterion: ");
    if (m_nextRunCriterion != null)
      printTransferable(pIndent, m_nextRunCriterion, "m_nextRunCriterion: ");
    printLine(pIndent, "m_scheduleState: ", String.valueOf(m_scheduleState));
    printLine(pIndent, "m_eventState: ", String.valueOf(m_eventState));
    printLine(pIndent, "m_sortsequence: ", String.valueOf(m_sortsequence));
    printLine(pIndent, "m_sortby: ", String.valueOf(m_sortby));
    printLine(pIndent, "m_maximumRows: ", String.valueOf(m_maximumRows));
  }

}
