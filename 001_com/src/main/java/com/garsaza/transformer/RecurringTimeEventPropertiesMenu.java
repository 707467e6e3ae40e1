/*
 * Runs an interactive console menu that edits a RecurringTimeEvent in place and then sends the
 * result to the scheduler. control shows the shared menu, reads a choice index and passes it to
 * processChoice. processChoice finds the handler by comparing the label at that index with the
 * constants. Every handler reads values from m_io and writes them straight into m_rte or into its
 * ScheduleTime objects. Nothing goes to the server until the Done entry calls doSendCommand, which
 * wraps m_rte in a ChangeEventPropertiesCommand and submits it over m_mts. The menu keeps running
 * after Done until Exit is chosen.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.scheduling.ChangeEventPropertiesCommand;
import com.garsaza.transformer.scheduling.RecurringTimeEvent;
import com.garsaza.transformer.scheduling.ScheduleTime;
import com.garsaza.transformer.scheduling.ScheduleTimeDOP;
import com.garsaza.transformer.scheduling.ScheduleTimeDOW_WOP;
import com.garsaza.transformer.scheduling.ScheduleTimeEvery;
import com.garsaza.transformer.scheduling.ScheduleTimeFirstOfType;
import com.garsaza.transformer.scheduling.ScheduleTimeLastOfType;
import com.garsaza.transformer.scheduling.ScheduleTimePeriodly;
import com.garsaza.transformer.scheduling.ScheduleTimeQuarterly;
import com.garsaza.transformer.scheduling.ScheduleTimeWeekly;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/** navigate various recurring time event properties*/

class RecurringTimeEventPropertiesMenu extends Menu implements NoShip
{
  /**
   * processChoice matches these labels by string equality against the chosen menu entry, so labels
   * placed in the menu must differ from one another.
   */
  private static final String EXIT= "Exit",
        DONE ="Done - submit ChangeRecurringTimeEventPropertiesCommand",
        CHANGE_VIEW_TYPE = "Change View Type",
        CHANGE_DESC = "Change Description",
  CHANGE_HOLD = "Change hold attribute",
  CHANGE_BEGIN_DATE = "Change begin date",
  CHANGE_END_DATE = "Change end date",
  CHANGE_CALENDAR = "Change calendar",
          CHANGE_START_TIME = "Change start time",
          CHANGE_END_TIME = "Change end time",
          CHANGE_INTERVAL = "Change interval",
  CHANGE_SCHEDULETIME="Modify current schedule time",
          CREATE_SCHEDULETIME="Delete current schedule time and create new one";

  private InputOutput m_io;
  private RecurringTimeEvent m_rte;
  /**
   * Static, so all instances share one list, and each constructor call replaces it through
   * buildMenu.
   */
  private static Vector m_menu;
  private static String m_menu_heading = "RecurringTimeEventPropertiesMenu Server Commands Menu";
  /**
   * Scheduler connection that doSendCommand uses to submit the finished command.
   */
  private SchedulerConnection m_mts;
  private DistributorConnection m_di;
  private RepositoryAgentConnection m_ra;
  private NameServerConnection m_ns;

  /**
   * The event passed in is the object that every later menu choice changes directly.
   */
  RecurringTimeEventPropertiesMenu(SchedulerConnection sc, InputOutput i,RecurringTimeEvent rte)
  {
    m_mts = sc;
    m_io = i;
    m_rte=rte;
    buildMenu();
  }

  /**
   * The order of these calls fixes each entry's index, and EXIT must stay at index 0 because
   * control stops only when the returned choice is 0.
   */
  void buildMenu()
  {
    m_menu = new Vector();
    m_menu.addElement(EXIT);
    m_menu.addElement(DONE);
    m_menu.addElement(CHANGE_VIEW_TYPE);
    m_menu.addElement(CHANGE_DESC);
    m_menu.addElement(CHANGE_HOLD);
    m_menu.addElement(CHANGE_BEGIN_DATE);
    m_menu.addElement(CHANGE_END_DATE);
    m_menu.addElement(CHANGE_SCHEDULETIME);
          m_menu.addElement(CREATE_SCHEDULETIME);
  }

  /**
   * process menu item
   * @param c choice
   */
  void processChoice(int c) throws TransformerException
  {
    // An index outside the vector makes elementAt throw, which ends control's loop. Choosing EXIT
    // does nothing here, because the loop condition in control handles leaving.
    if (((String)m_menu.elementAt(c)).equals(EXIT) == true)
    {
      return;
    }
    else if (((String)m_menu.elementAt(c)).equals(DONE) == true)
    {
      doSendCommand();
    }
    else if (((String)m_menu.elementAt(c)).equals(CHANGE_VIEW_TYPE) == true)
    {
      doChangeViewType();
    }
    else if (((String)m_menu.elementAt(c)).equals(CHANGE_DESC) == true)
    {
      doChangeDescription();
    }
    else if (((String)m_menu.elementAt(c)).equals(CHANGE_HOLD) == true)
    {
      doChangeHold();
    }
    else if (((String)m_menu.elementAt(c)).equals(CHANGE_BEGIN_DATE) == true)
    {
      doChangeBeginDate();
    }

    else if (((String)m_menu.elementAt(c)).equals(CHANGE_END_DATE) == true)
    {
      doChangeEndDate();
    }

    else if (((String)m_menu.elementAt(c)).equals(CHANGE_SCHEDULETIME) == true)
    {
      doChangeScheduleTime();
    }

    else if (((String)m_menu.elementAt(c)).equals(CREATE_SCHEDULETIME) == true)
    {
      doCreateScheduleTime();
    }
  }

  /*
   * control loop
   */
  public void control()
  {
    // Any nonzero start value works here, because it only needs to let the loop body run at least
    // once.
    int c = -100;
    try
    {
      while (c != 0)
      {
        // The loop ends only when this returns 0, which is the index of EXIT.
        c = m_io.getMenuChoice(m_menu_heading,m_menu);
        processChoice(c);
      }
    }
    catch (Exception e)
    {
      // Any exception from input or from a handler ends the menu here. Edits not yet sent through
      // Done stay only in m_rte.
      e.printStackTrace();
    }
  }


  void doChangeViewType() throws TransformerException
  {
    System.out.println("Current View Type is:"+m_rte.getViewType());

     // The number is passed to setViewType exactly as typed. The prompt offers 1, 2 or 3.
     int viewType = m_io.getInt("Enter the new view type of the Recurring Time Event; 1 for PUBLIC EVENT, 2 for PERSONAL EVENT AND 3 FOR UNNAMED EVENT");
     m_rte.setViewType(viewType);

  }


  void doChangeDescription() throws TransformerException
  {
    System.out.println("Current description is:"+m_rte.getDescription());

    String newDescription = m_io.getString("Enter new description for the recurring time event:");
    // A null or empty answer keeps the current description.
    if( newDescription !=null && !newDescription.equals("") )
	m_rte.setDescription(newDescription);

  }

  void doChangeHold() throws TransformerException
  {
    System.out.println("Current hold attribute is"+m_rte.getHold());
     // The second argument gives getBoolean its default answer of false.
     boolean hold = m_io.getBoolean("Enter value for the hold attribute: ",false);
     m_rte.setHold(hold);

  }

  void doChangeBeginDate() throws TransformerException
  {
    try {
     // getDateInstance uses the default style and the JVM's default locale, so the text accepted
     // depends on that locale. If parse fails, the ParseException is caught below and the begin
     // date stays unchanged.
     DateFormat df=DateFormat.getDateInstance();
    String beginDateStr = m_io.getString("Enter begin date using the format MMM DD, YYYY)");

     Date beginDate=df.parse(beginDateStr);
     m_rte.setBeginDate(beginDate);

     } catch (Throwable t) { t.printStackTrace(); }
     }

  void doChangeEndDate() throws TransformerException
  {
    try { DateFormat df=DateFormat.getDateInstance();
      String endDateStr = m_io.getString("Enter end date using the format MMM DD, YYYY)");

     // Bad input is handled the same way as for the begin date: the parse failure is caught, its
     // stack trace printed, and the end date left as it was.
     Date endDate=df.parse(endDateStr);
     m_rte.setEndDate(endDate);
    } catch (Throwable t) { t.printStackTrace(); }
    }



  /**
   * Builds one new ScheduleTime from prompts and swaps the event's whole schedule-time array for a
   * one-element array holding it. The fields every type shares are asked first: calendar, daily
   * start and stop time, and interval. The lists that some types use come next, and the fields for
   * the chosen type come last.
   */
  void doCreateScheduleTime() throws TransformerException

 {


   int scheduleType=m_io.getInt("Enter ScheduleTime type:1 for DOP," +
           "2 for DOW,3 for EVERY,4 for LAST OF,"+
           " 5 for FIRST OF,6 for PERIODLY,7 for QUARTERLY "+
           "and 8 for WEEKLY ");

   String calendarName=m_io.getString("Enter the name of the calendar for the RTE");

   // Calendar.getInstance starts at the current date and time, and only the hour and minute are
   // changed, so the date, seconds and milliseconds come from now. Example: entering 9 and 30 at
   // 14:05:12.250 gives 09:30:12.250 today.
   Calendar startCalendar=Calendar.getInstance();

   int startHour=m_io.getInt("Enter hour of day to start (values 0-23)  ");
   int startMinute=m_io.getInt("Enter minutes of hour to start (values 0-59)  ");

   startCalendar.set(Calendar.HOUR_OF_DAY,startHour);
   startCalendar.set(Calendar.MINUTE,startMinute);
   Date startTime=startCalendar.getTime();

   // The stop time is built the same way: today's date and the current seconds, with the entered
   // hour and minute.
   Calendar stopCalendar=Calendar.getInstance();

   int stopHour=m_io.getInt("Enter hour of day to stop (values 0-23)  ");
   int stopMinute=m_io.getInt("Enter minutes of hour to stop (values 0-59)  ");

   stopCalendar.set(Calendar.HOUR_OF_DAY,stopHour);
   stopCalendar.set(Calendar.MINUTE,stopMinute);
   Date stopTime=stopCalendar.getTime();

   int interval=m_io.getInt("Enter repeat interval in whole minutes");


   //days of month, since valid for mode 1
   int[] daysOfMonth=null;
   int nDaysOfMonth=0;

   // A count of -2 sets the list to null on purpose. A count of 0, or any other negative count,
   // also leaves it null. A positive count n asks for n values; for example, 3 followed by 1, 15
   // and 28 gives {1, 15, 28}.
   if(scheduleType==1){
     nDaysOfMonth=m_io.getInt("Enter # of DaysOfMonth, enter " +
                                "-2 for all the valid days of month");
     if(nDaysOfMonth==-2){
	 daysOfMonth=null;
     }
     else if(nDaysOfMonth> 0){
	 daysOfMonth= new int[nDaysOfMonth];
	 for(int i=0;i<nDaysOfMonth;i++)
	   daysOfMonth[i]=m_io.getInt("Enter day value");
     }
   }


   //periods, valid for mode 1 and 2 and 4,5,6
   int[] periods=null;
   int nPeriods=0;

   // Types 3, 7 and 8 never ask for months, so periods stays null and is not passed to their
   // constructors.
   if(scheduleType==1 || scheduleType==2 || scheduleType==4 || scheduleType==5 || scheduleType==6){
     nPeriods=m_io.getInt("Enter # of months, enter -2 " +
                            "for all the valid months");
     if(nPeriods==-2){
	 periods=null;
     }
     else if(nPeriods> 0){
       periods=new int[nPeriods];

       for(int i=0;i<nPeriods;i++)
	   periods[i]=m_io.getInt("Enter month value");
     }
   }

   //days of week, valid for mode 2
   int [] daysOfWeek=null;
   int nDaysOfWeek=0;

   // Days of week, and the weeks of period below, are asked only for type 2, the only constructor
   // that takes them.
   if(scheduleType==2){
     nDaysOfWeek=m_io.getInt("Enter # of days of week, enter -2 " +
                             "for all the valid days of week");
     if(nDaysOfWeek==-2){
	 daysOfWeek=null;
     }
     else if(nDaysOfWeek> 0){
       daysOfWeek=new int[nDaysOfWeek];

       for(int i=0;i<nDaysOfWeek;i++)
	   daysOfWeek[i]=m_io.getInt("Enter day of week, (0(SUNDAY)" +
                                     " to 6(SATURDAY))");
     }
   }

   //weeks of period, valid for mode 2
   int[] weeksOfPeriod=null;
   int nWeeksOfPeriod=0;

   if(scheduleType==2){
       nWeeksOfPeriod=m_io.getInt("Enter # of weeks of period, enter" +
                                  " -2 for all the valid weeks of period");
     if(nWeeksOfPeriod==-2){
	 weeksOfPeriod=null;
     }
     else if(nWeeksOfPeriod > 0){
       weeksOfPeriod= new int[nWeeksOfPeriod];

       for(int i=0;i<nWeeksOfPeriod;i++)
	   weeksOfPeriod[i]=m_io.getInt("Enter the week of the period");
     }
   }

   // Stays null if scheduleType is outside 1 to 8, so setScheduleTime at the end then receives
   // null.
   ScheduleTime st[]=null;

   if(scheduleType==1)
   {
     ScheduleTimeDOP schedule=new ScheduleTimeDOP(calendarName,interval,startTime,stopTime,null,periods,daysOfMonth,11);

     st=new ScheduleTime[1];
     st[0]=schedule;

   }else if (scheduleType==2){
     ScheduleTimeDOW_WOP schedule=new ScheduleTimeDOW_WOP
	                        (calendarName,interval,startTime,stopTime,null,
	                                                                periods,
	                                                                daysOfWeek,
				         weeksOfPeriod);
     st=new ScheduleTime[1];
     st[0]=schedule;
   }else if (scheduleType==3){

     // Type 3 takes its two extra values straight from input, with no range check.
     int repeatType=m_io.getInt("Enter the repeat type,1 for year,2 for quarter,3 for period,4 for week");
     int repeatInterval=m_io.getInt("Enter the repeat interval, if the mode is for every 3 quarters,then repeat interval is 3");
     ScheduleTimeEvery schedule=new ScheduleTimeEvery(calendarName,interval,startTime,stopTime,null,repeatType,repeatInterval);
     st=new ScheduleTime[1];
     st[0]=schedule;
   }else if (scheduleType==4){
     // Types 4 and 5 ask the same three extra values and also receive the periods list gathered
     // above.
     int type=m_io.getInt("Enter the last of type,1 for year,2 for quarter,3 for period,4 for week");
     int day=m_io.getInt("Enter the day, (0(SUNDAY) to 6(SATURDAY)) or 9 for working day, 10 for non working day, 11 for day");
     int offset=m_io.getInt("Enter the offset");
     ScheduleTimeLastOfType schedule=new ScheduleTimeLastOfType(calendarName,interval,startTime,stopTime,null,periods,type,day,offset);
     st=new ScheduleTime[1];
     st[0]=schedule;
   }else if (scheduleType==5){
     int type=m_io.getInt("Enter the first of type,1 for year,2 for quarter,3 for period,4 for week");
     int day=m_io.getInt("Enter the day, (0(SUNDAY) to 6(SATURDAY)) or 9 for working day, 10 for non working day, 11 for day");
     int offset=m_io.getInt("Enter the offset");
     ScheduleTimeFirstOfType schedule=new ScheduleTimeFirstOfType(calendarName,interval,startTime,stopTime,null,periods,type,day,offset);
     st=new ScheduleTime[1];
     st[0]=schedule;
   }else if (scheduleType==6){
     // Type 6 takes a day of the month, a day code and the periods list, in that order.
     int dayOfPeriod=m_io.getInt("Enter the day of the month");
     int day=m_io.getInt("Enter the day, (0(SUNDAY) to 6(SATURDAY)) or 9 for working day, 11 for day");
     ScheduleTimePeriodly schedule=new ScheduleTimePeriodly(calendarName,interval,startTime,stopTime,null,dayOfPeriod,day,periods);
     st=new ScheduleTime[1];
     st[0]=schedule;
   }else if (scheduleType==7){
     int dayOfQuarter=m_io.getInt("Enter the day of the quarter");
     int day=m_io.getInt("Enter the day, (0(SUNDAY) to "+
                         "6(SATURDAY)) or 9 for working day");
     ScheduleTimeQuarterly schedule=new ScheduleTimeQuarterly(calendarName,
                                      interval,startTime,stopTime,null,
				     dayOfQuarter,day);
     st=new ScheduleTime[1];
     st[0]=schedule;
   }else if (scheduleType==8){

     int dayOfWeek=m_io.getInt("Enter the day of the week");
     int day=m_io.getInt("Enter the day, 11 for day or 9 for working day");
     ScheduleTimeWeekly schedule=new ScheduleTimeWeekly(calendarName,
                                      interval,startTime,stopTime,null,
				     dayOfWeek,day);
     st=new ScheduleTime[1];
     st[0]=schedule;

   }

   // Replaces the whole array, so any schedule times the event held before are dropped.
   m_rte.setScheduleTime(st);

   }

  /**
   * Goes through every ScheduleTime already on the event and edits each object in place with its
   * setters. The array itself is kept, unlike in doCreateScheduleTime. The common yes/no questions
   * come first; the questions for each type follow, chosen by the schedule mode.
   */
  void doChangeScheduleTime() throws TransformerException
  {
    ScheduleTime st[]=m_rte.getScheduleTime();

    int count;
    for(count=0;count < st.length;count++) {
      ScheduleTime s=st[count];
      if(m_io.getBoolean("Change calendar name",false)){
	  doChangeCalendarName(s);
      }
      if(m_io.getBoolean("Change daily start time",false)){
	  doChangeDailyStartTime(s);
      }
      if(m_io.getBoolean("Change end start time",false)){
	  doChangeDailyEndTime(s);
      }
      if(m_io.getBoolean("Change interval",false)){
	  doChangeInterval(s);
      }
      // The mode picks the cast below, so mode 1 must belong to a ScheduleTimeDOP, mode 2 to a
      // ScheduleTimeDOW_WOP, and so on up to 8. A mismatch throws ClassCastException, which
      // control's catch turns into leaving the menu.
      int scheduleMode=s.getScheduleMode();

      //days of month, since valid for mode 1
      int[] daysOfMonth=null;
      // These locals are declared again for each schedule time, so lists entered for one element
      // never carry over to the next.
      int[] weeksOfPeriod=null;
      int[] periods=null;
      int[] daysOfWeek=null;

      // change days of month and months for DOP
      if(scheduleMode == 1){
	  ScheduleTimeDOP dop = (ScheduleTimeDOP)s;
	  if(m_io.getBoolean("Change days of month ",false)){
	    int nDaysOfMonth=m_io.getInt("Enter # of DaysOfMonth, enter -2"+
					 " for all the valid days of month");
					// After a yes, the setter is always called: with null for -2, zero or other
					// negative counts, and with a new array only for a positive count.
					if(nDaysOfMonth==-2){
					    daysOfMonth=null;
					}
					else if(nDaysOfMonth> 0){
					    daysOfMonth= new int[nDaysOfMonth];

					    for(int i=0;i<nDaysOfMonth;i++)
						daysOfMonth[i]=m_io.getInt("Enter day value");
					}
	      dop.setDaysOfPeriod(daysOfMonth);
	  }
	  if(m_io.getBoolean("Change months ",false)){
	    int nPeriods=m_io.getInt("Enter # of months, enter -2 "+
					 "for all the valid months");
	    if(nPeriods==-2){
		periods=null;
	    }
	    else if(nPeriods> 0){
	      periods=new int[nPeriods];

	      for(int i=0;i<nPeriods;i++)
		  periods[i]=m_io.getInt("Enter month value");
	    }
	    dop.setPeriods(periods);
	  }

      }
      // change days of week, weeks of period and months for DOW
      else if(scheduleMode == 2){
	  ScheduleTimeDOW_WOP dow=(ScheduleTimeDOW_WOP)s;
	  // Mode 2 can change three lists on their own, and each uses the same count rules as the days
	  // of month above.
	  if(m_io.getBoolean("Change days of week ",false)){
	    int nDaysOfWeek=m_io.getInt("Enter # of days of week, enter -2 "+
					"for all the valid days of week");
					if(nDaysOfWeek==-2){
					    daysOfWeek=null;
					}
					else if(nDaysOfWeek> 0){
					    daysOfWeek=new int[nDaysOfWeek];

					    for(int i=0;i<nDaysOfWeek;i++)
						daysOfWeek[i]=m_io.getInt("Enter day of week, (0(SUNDAY)"+
									  " to 6(SATURDAY))");
					}
	      dow.setDaysOfWeek(daysOfWeek);
	  }
	  if(m_io.getBoolean("Change weeks of month ",false)){
	    int nWeeksOfPeriod=m_io.getInt("Enter # of weeks of period, enter"+
					   " -2 for all the valid weeks of period");
					if(nWeeksOfPeriod==-2){
					    weeksOfPeriod=null;
					}
					else if(nWeeksOfPeriod> 0){
					    weeksOfPeriod= new int[nWeeksOfPeriod];

					    for(int i=0;i<nWeeksOfPeriod;i++)
						weeksOfPeriod[i]=m_io.getInt("Enter the week of the period");
					}
	    dow.setWeeksOfPeriod(weeksOfPeriod);
	  }
	  if(m_io.getBoolean("Change months ",false)){
	    int nPeriods=m_io.getInt("Enter # of months, enter -2 "+
				     "for all the valid months");
					if(nPeriods==-2){
					    periods=null;
					}
					else if(nPeriods> 0){
					    periods=new int[nPeriods];

					    for(int i=0;i<nPeriods;i++)
						periods[i]=m_io.getInt("Enter month value");
					}
	    dow.setPeriods(periods);
	  }

      }
      // change repeat type and repeat interval for EVERY
      else if(scheduleMode == 3){
	  // Mode 3 changes only its repeat type and repeat interval, passing the raw numbers to the
	  // setters.
	  ScheduleTimeEvery every=(ScheduleTimeEvery)s;
	  if(m_io.getBoolean("Change repeat type",false)){
	    every.setRepeatType(m_io.getInt("Enter the repeat type,"
					    +"1 for year,2 for quarter,"+
					    "3 for period,4 for week"));
	  }
	  if(m_io.getBoolean("Change repeat interval",false)){
	    every.setRepeatInterval(m_io.getInt("Enter the repeat interval,"
					    +" if the mode is for every 3 quarters,"+
					    "then repeat interval is 3"));
	  }
      }
      // change type, day, offset, and periods for LAST OF
      else if (scheduleMode==4){
	  // Modes 4 and 5 differ only in the class they cast to; both let type, day, offset and months
	  // be changed separately.
	  ScheduleTimeLastOfType last=(ScheduleTimeLastOfType)s;
	  if(m_io.getBoolean("Change last of type",false)){
	    last.setType(m_io.getInt("Enter the last of type,1 for year,"+
				     "2 for quarter,3 for period,4 for week"));

	  }
	  if(m_io.getBoolean("Change day",false)){
	    last.setDay(m_io.getInt("Enter the day, (0(SUNDAY) to 6(SATURDAY))"+
				    " or 9 for working day, 10 for non working "+
				    "day, 11 for day"));
	  }
	  if(m_io.getBoolean("Change offset",false)){
	    last.setOffset(m_io.getInt("Enter the offset"));
	  }
	  if(m_io.getBoolean("Change months ",false)){
	    int nPeriods=m_io.getInt("Enter # of months, enter -2 for "+
				     "all the valid months");
	    if(nPeriods==-2){
		periods=null;
	    }
	    else if(nPeriods> 0){
	      periods=new int[nPeriods];

	      for(int i=0;i<nPeriods;i++)
		  periods[i]=m_io.getInt("Enter month value");
	    }
	    last.setPeriods(periods);
	  }
      }

      // change type, day, offset, and periods for FIRST OF
      else if (scheduleMode==5){
	  ScheduleTimeFirstOfType first=(ScheduleTimeFirstOfType)s;
	  if(m_io.getBoolean("Change first of type",false)){
	    first.setType(m_io.getInt("Enter the first of type,1 for year,"+
				      "2 for quarter,3 for period,4 for week"));

	  }
	  if(m_io.getBoolean("Change day",false)){
	    first.setDay(m_io.getInt("Enter the day, (0(SUNDAY) to 6(SATURDAY))"+
				     " or 9 for working day, 10 for non working "+
				     "day, 11 for day"));
	  }
	  if(m_io.getBoolean("Change offset",false)){
	    first.setOffset(m_io.getInt("Enter the offset"));
	  }
	  if(m_io.getBoolean("Change months ",false)){
	    int nPeriods=m_io.getInt("Enter # of months, enter -2 for "+
				     "all the valid months");
	    if(nPeriods==-2){
		periods=null;
	    }
	    else if(nPeriods> 0){
	      periods=new int[nPeriods];

	      for(int i=0;i<nPeriods;i++)
		  periods[i]=m_io.getInt("Enter month value");
	    }
	    first.setPeriods(periods);
	  }
      }
      // change periods, day of period, and day for PERIODLY
      else if (scheduleMode==6){
	  // Mode 6 offers the day of the month, the day code and the months list.
	  ScheduleTimePeriodly periodly=(ScheduleTimePeriodly)s;
	  if(m_io.getBoolean("Change day of month",false)){
	      periodly.setDayOfPeriod(m_io.getInt("Enter the day of the month"));
	  }
	  if(m_io.getBoolean("Change day",false)){
	    periodly.setDay(m_io.getInt("Enter the day, (0(SUNDAY) to"
					+" 6(SATURDAY)) or 9 for working day"));
	  }
	  if(m_io.getBoolean("Change months ",false)){
	    int nPeriods=m_io.getInt("Enter # of months, enter -2 for"
				     +" all the valid months");
	    if(nPeriods==-2){
		periods=null;
	    }
	    else if(nPeriods> 0){
	      periods=new int[nPeriods];

	      for(int i=0;i<nPeriods;i++)
		  periods[i]=m_io.getInt("Enter month value");
	    }
	    periodly.setPeriods(periods);
	  }
      }


      // change day of quarter and day for QUARTERLY
      else if (scheduleMode==7){
	  // Modes 7 and 8 have no lists, only two single values each.
	  ScheduleTimeQuarterly quarterly=(ScheduleTimeQuarterly)s;
	  if(m_io.getBoolean("Change day of quarter",false)){
	      quarterly.setDayOfQuarter(m_io.getInt("Enter the day of the quarter"));
	  }
	  if(m_io.getBoolean("Change day",false)){
	    quarterly.setDay(m_io.getInt("Enter the day, (0(SUNDAY)"
					 +" to 6(SATURDAY)) or"
					 +" 9 for working day"));
	  }
      }

      // change day of week and day for WEEKLY
      else if (scheduleMode==8){
	  ScheduleTimeWeekly weekly=(ScheduleTimeWeekly)s;
	  if(m_io.getBoolean("Change day of week",false)){
	      weekly.setDayOfWeek(m_io.getInt("Enter the day of the week"));
	  }
	  if(m_io.getBoolean("Change day",false)){
	    weekly.setDay(m_io.getInt("Enter the day, 11 for"
					 +" day or 9 for working day"));
	  }
      }
    }
  }

  /**
   * The answer goes to setCalendarName as typed, an empty string included.
   */
  void doChangeCalendarName(ScheduleTime s) throws TransformerException
  {
    System.out.println("Current calendar name is:"+s.getCalendarName());

    String newCalendar = m_io.getString("Enter new name for the calendar:");
     s.setCalendarName(newCalendar);
  }

   void doChangeDailyStartTime(ScheduleTime s) throws TransformerException
  {
    // The current start time is used only to show its hour and minute; the new value does not
    // depend on it.
    Date start=s.getDailyStartTime();
    Calendar preCal=Calendar.getInstance();
    preCal.clear();

    preCal.setTime(start);
    System.out.println("Current hour of the day to start is:"+preCal.get(Calendar.HOUR_OF_DAY));
    System.out.println("Current minutes of the hour to start is:"+preCal.get(Calendar.MINUTE));

    // The new start time gets today's date and the current seconds, as in doCreateScheduleTime.
    Calendar startCalendar=Calendar.getInstance();

     int startHour=m_io.getInt("Enter hour of day to start (values 0-23)  ");
     int startMinute=m_io.getInt("Enter minutes of hour to start (values 0-59)  ");

     startCalendar.set(Calendar.HOUR_OF_DAY,startHour);
     startCalendar.set(Calendar.MINUTE,startMinute);

    s.setDailyStartTime(startCalendar.getTime());
  }

  void doChangeDailyEndTime(ScheduleTime s) throws TransformerException
  {
    Date stop=s.getDailyEndTime();
    // A schedule time may have no end time, so it is printed only when present. A new end time is
    // built either way.
    if(stop != null){
      Calendar preCal=Calendar.getInstance();
      preCal.clear();
      preCal.setTime(stop);
      System.out.println("Current hour of the day to end is:"+preCal.get(Calendar.HOUR_OF_DAY));
      System.out.println("Current minutes of the hour to end is:"+preCal.get(Calendar.MINUTE));
    }
    else {
      System.out.println(" current end time is null");
    }

    Calendar stopCalendar=Calendar.getInstance();

     int stopHour=m_io.getInt("Enter hour of day to end  (values 0-23)  ");
     int stopMinute=m_io.getInt("Enter minutes of hour to end (values 0-59)  ");

     stopCalendar.set(Calendar.HOUR_OF_DAY,stopHour);
     stopCalendar.set(Calendar.MINUTE,stopMinute);
     s.setDailyEndTime(stopCalendar.getTime());
  }

  void doChangeInterval(ScheduleTime s) throws TransformerException
  {
    System.out.println("Current interval is:"+s.getInterval());


   // The value replaces the interval as entered.
   int interval=m_io.getInt("Enter repeat interval in whole minutes");
   s.setInterval(interval);

  }

  void doSendCommand() throws TransformerException
  {
          System.out.println("ChangeEventPropertiesCommand");
          // The command wraps the same m_rte object the menu has been editing.
          ChangeEventPropertiesCommand iepcpCommand = new ChangeEventPropertiesCommand(m_rte);
    // The reply is cast to RecurringTimeEvent and only printed. m_rte is not replaced with it, so
    // later edits and any second Done start from the local object.
    RecurringTimeEvent rte=(RecurringTimeEvent)m_mts.submit(iepcpCommand);

    rte.print();
}

}
