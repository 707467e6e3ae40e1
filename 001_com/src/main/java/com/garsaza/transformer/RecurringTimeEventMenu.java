/*
 * Runs an interactive console menu for recurring time events. control shows the entries of m_menu
 * through the InputOutput object and dispatches the chosen number to a handler. Each handler
 * builds a scheduling command from prompted or fetched input, submits it through m_mts and prints
 * what comes back. createRTE is public and static and takes its own InputOutput and connection, so
 * the prompt sequence that ends in a CreateRecurringTimeEventCommand can run outside this menu.
 * Handlers run one at a time inside control's loop, and any exception returns the user to the
 * menu.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.scheduling.CreateRecurringTimeEventCommand;
import com.garsaza.transformer.scheduling.CustomCalendar;
import com.garsaza.transformer.scheduling.DeleteEventCommand;
import com.garsaza.transformer.scheduling.ExternallyTriggeredEvent;
import com.garsaza.transformer.scheduling.GetRecurringTimeEventCommand;
import com.garsaza.transformer.scheduling.ListRecurringTimeEventsCommand;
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
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

class RecurringTimeEventMenu extends Menu implements NoShip {
    private InputOutput m_io;

    // the connection is taken from the connection menu, not from the constructor argument
    private SchedulerConnection m_mts = (SchedulerConnection) NewConnectionMenu.getMultiTypeServerConnection();
    /**
     * Shared by every instance. The position of each entry is the number that getMenuChoice
     * returns and that control's switch matches, so reordering or inserting entries changes which
     * handler a choice runs.
     */
    private static Vector m_menu = new Vector();
    private static String m_menu_heading= "RecurringTimeEvent Commands Menu";

    static {  
        // Index 0 is the only choice that leaves control.
        m_menu.addElement("Exit") ;
        m_menu.addElement("Create RecurringTime Event");
        m_menu.addElement("List RecurringTime Events");
        m_menu.addElement("List RecurringTime Events by CustomCalendar");
        m_menu.addElement("Delete RecurringTime Event");
        m_menu.addElement("Get RecurringTime Event");
        m_menu.addElement("Change RecurringTime Event Properties");
        m_menu.addElement("List RecurringTime Events by ExternallyTriggeredEvent"); 
    }

     RecurringTimeEventMenu(SchedulerConnection mts, InputOutput io)
     throws TransformerException {

        m_io = io;
    }

    /**
     * Repeats until the user picks 0. Any exception a handler throws is printed inside the loop,
     * so one failed command does not close the menu.
     */
    public void control(){

        // Starting at -100 rather than 0 lets the while test pass before the first choice is read.
        int menuchoice=-100;

        while(menuchoice!=0 )
        {
            try
            {
                 
                 menuchoice = m_io.getMenuChoice(m_menu_heading, m_menu);
                

                switch (menuchoice)
                {

                // Returns directly. The while condition would also stop at 0, but only after the
                // next test.
                case 0: return;

                    case 1:
                    doCreateRecurringTimeEvent();
                    break;

                    case 2: 
                    doListRecurringTimeEvents(); 
                    break ; 

                    case 3: 
                    doListRecurringTimeEventsByCustomCalendar(); 
                    break ;

                    case 4: 
                    doDeleteRecurringTimeEvent(); 
                    break ;

                    case 5: 
                    doGetRecurringTimeEvent() ; 
                    break ;

                    case 6:
                    doChangeRecurringTimeEvent();
                    break ;

                    // The entry at index 7 is routed to doChangeRecurringTimeEventByETE, which
                    // lists the events tied to a chosen externally triggered event.
                    case 7:
                    doChangeRecurringTimeEventByETE();
                    break ;
                }
            }

            catch (Exception e) 
            {
                e.printStackTrace() ; 
            }
        }
    }


    /**
     * Reads only the view type, leaves every other prompt to createRTE, and prints the created
     * event when the submit returns non-null.
     */
    protected void doCreateRecurringTimeEvent()
    throws TransformerException{
        RecurringTimeEvent rte = null ;
        int view_type = 0;

        // Code 3 makes createRTE skip the name prompt, so the command is built with a null name.
        view_type = m_io.getInt("Enter the view type of the Recurring Time Event; 1 for PUBLIC EVENT, 2 for PERSONAL EVENT AND 3 FOR UNNAMED EVENT");
        rte = createRTE(view_type,m_io,m_mts);

        if (rte !=null)
        rte.print(0);

      return;

    }
    /**
     * Prompts in a fixed order: name, description, hold, dates, ScheduleTime type, calendar, daily
     * window, repeat interval, then the fields that type needs. It builds exactly one ScheduleTime
     * for modes 1 to 8 and returns whatever the connection's submit yields, cast to
     * RecurringTimeEvent.
     */
    public static RecurringTimeEvent createRTE(int view_type,InputOutput m_io,SchedulerConnection m_mts)
    throws TransformerException{
        RecurringTimeEvent rte = null ;              // represents a recurringTimeEvent to be created
        String rte_name=null;
        CustomCalendar my_cc = null;
        Calendar startCal = null;
        Calendar stopCal = null;
        ScheduleTimeDOP dop = null;
        ScheduleTimeDOW_WOP dow_wop = null;
        ScheduleTimeEvery every = null;
        int repeat_mode1=0;
        int period =0;
        ScheduleTimeLastOfType ltype =null;
        int offset = -1;
        ScheduleTimeFirstOfType ftype = null;
        ScheduleTimePeriodly plytype = null;
        ScheduleTimeQuarterly qtltype =null;
        ScheduleTimeWeekly weektype =null;

        // For view types other than 3 a name is requested; any value other than 3, even an
        // out-of-range one, takes this path.
        if (view_type != 3) {
        rte_name = m_io.getString("Enter a name of this RecurringTimeEvent: ");
        }
        String desc = m_io.getString("Enter a description for this RecurringTimeEvent: ");

        boolean m_hold = m_io.getBoolean("Enter value for the hold attribute: ", false);

        Date bgnDate =null;
        Date endDate =null;
        // Loops until the input parses or is null. A ParseException prints the error and prompts
        // again. A null answer uses the current moment as the begin date.
        while (true) {// 
            try {
                String date_string = m_io.getString("Enter begin date. (Only MMM DD, YYYY are used)");    
                if (date_string == null) {
                    System.out.println(" assuming begin date is today");
                    bgnDate = new Date();
                } else {
                    // DateFormat.getDateInstance() parses in the default locale's medium date
                    // style, so the accepted text depends on the JVM locale.
                    bgnDate = DateFormat.getDateInstance().parse (date_string);
                }
                break;
            } 
            catch (ParseException e) {
                System.out.println(" invalid date format "+e);
                continue;
            }
        }
        // Same retry loop as for the begin date, but a null answer leaves the end date null,
        // meaning no end.
        while (true) {// 
            try {
                String date_string = m_io.getString("Enter end date. (Only MMM DD, YYYY are used)");    
                if (date_string == null) {
                    System.out.println(" assuming there is no end date (null)");
                    endDate = null;
                } else {
                    endDate = DateFormat.getDateInstance().parse (date_string);
                }
                break;
            } 
            catch (ParseException e) {
                System.out.println(" invalid date format "+e);
                continue;
            }
        }

        // The default 1 selects DOP. This value decides which of the later prompts appear and
        // which ScheduleTime subclass is built.
        int scheduleTime_mode = m_io.getInt("Enter ScheduleTime type:1 for DOP,2 for DOW,3 for EVERY,4 for LAST OF, 5 for FIRST OF,6 for PERIODLY,7 for QUARTERLY and 8 for WEEKLY ",1);
        System.out.println("Select the calendar that should be associated with this event");


        // The calendar is chosen interactively. Only its name is passed on to the ScheduleTime
        // constructors, not the object.
        my_cc = (CustomCalendar) new CalendarFetch(m_mts, m_io, false).getObject();
        String cal_name = my_cc.getName();

        // Calendar.getInstance() starts from the current moment and only hour and minute are
        // overwritten, so the date and the seconds of startTime come from the time of the call.
        startCal = Calendar.getInstance();

        int start_hour = m_io.getInt("Enter hour of day to start (values 0-23)  ",0);

        int start_minutes = m_io.getInt("Enter minutes of hour to start (values 0-59)  ",0);

        startCal.set(Calendar.HOUR_OF_DAY, start_hour);
        startCal.set(Calendar.MINUTE, start_minutes);

        Date startTime = startCal.getTime(); 

        // Built the same way as the start. The default stop hour is 1, so accepting every default
        // gives a 00:00 to 01:00 window.
        stopCal = Calendar.getInstance();

        int stop_hour = m_io.getInt("Enter hour of day to stop (values 0-23)  ",1);

        int stop_minutes = m_io.getInt("Enter minutes of hour to stop (values 0-59)  ",0);
        stopCal.set(Calendar.HOUR_OF_DAY,stop_hour);
        stopCal.set(Calendar.MINUTE, stop_minutes);

        Date stopTime = stopCal.getTime(); 

        int repeat_intervalMinutes = 0 ;
        // Defaults to 10 when the user accepts the default.
        repeat_intervalMinutes = m_io.getInt("Enter repeat interval in whole minutes",10);

       int [] day_of_month = null;
       int m = 0;
        // Days of month are asked only for DOP. Entering -2 leaves the array null, which the
        // prompt describes as all valid days. Any other count of 0 or less also leaves it null.
        // For example, entering 3, then 1, 15 and 28, gives {1, 15, 28}.
        if ((scheduleTime_mode == 1)) {
            m = m_io.getInt("Enter # of DaysOfMonth, enter -2 for all the valid days of month",-2);
            if (m==-2) {
                day_of_month = null;
            } else if (m>0) {
                day_of_month = new int[m];
                for (int i=0;i< m;i++) {
                int num_of_day = m_io.getInt("Enter day value");
                day_of_month[i] = num_of_day;
                }
            }
        }
        int mon = 0;
        int months[] = null;

        // Months are collected for modes 1, 2, 4, 5 and 6. Modes 3, 7 and 8 never read them, and
        // months stays null for them.
        if ((scheduleTime_mode == 1) ||
            (scheduleTime_mode == 2)||
            (scheduleTime_mode == 4)||
            (scheduleTime_mode == 5)||
            (scheduleTime_mode == 6)) {
            mon = m_io.getInt("Enter # of months, enter -2 for all the valid months",-2);
            if (mon==-2) {
                months = null;
            } else if (mon>0) {
                months = new int[mon];
                for (int i=0;i< mon;i++) {
                int num_of_mon = m_io.getInt("Enter month value");
                months[i] = num_of_mon;
                }
            }
        }

        // Only DOW_WOP (mode 2) uses days of week and weeks of period. Both reuse m and follow the
        // same -2 or positive-count rule as the days of month.
        int [] day_of_week  = null;
        if ((scheduleTime_mode == 2)) {
            m = m_io.getInt("Enter # of days of week, enter -2 for all the valid days of week",-2);
            if (m==-2) {
                day_of_week = null;
            } else if (m>0) {
                day_of_week = new int[m];
                for (int i=0;i< m;i++) {
                    int num_of_day = m_io.getInt("Enter day of week, (0(SUNDAY) to 6(SATURDAY))");
                    day_of_week[i] = num_of_day;
                }
            }
        }

        int [] week_of_period = null;
        if ((scheduleTime_mode == 2)) {
            m = m_io.getInt("Enter # of weeks of period, enter -2 for all the valid weeks of period",-2);
            if (m==-2) {
                week_of_period = null;
            } else if (m>0) {
                week_of_period = new int[m];
                for (int i=0;i< m;i++) {
                    int num_of_day = m_io.getInt("Enter the week of the period");
                    week_of_period[i] = num_of_day;
                }
            }
        }

      // Stays null when the mode is outside 1 to 8. The command is still constructed and submitted
      // with that null array.
      ScheduleTime st [] = null;
           if (scheduleTime_mode == 1) {
            dop = new ScheduleTimeDOP(cal_name,repeat_intervalMinutes,startTime,stopTime,null,months,day_of_month,11);
            st = new ScheduleTime[1];
            st[0] = dop;
        } else if (scheduleTime_mode == 2) {
                dow_wop = new ScheduleTimeDOW_WOP(cal_name,repeat_intervalMinutes,startTime,stopTime,null,months,day_of_week,week_of_period);
              st = new ScheduleTime[1];
              st[0] = dow_wop;
       } else if (scheduleTime_mode == 3) {
        // The repeat type and period together give the cadence. For example, type 2 with period 3
        // means every 3 quarters, as the prompt states.
        repeat_mode1 = m_io.getInt("Enter the repeat type,2 for quarter,3 for period,4 for week, 9 for working day, 11 for day");
        period = m_io.getInt("Enter the repeat interval, if the mode is for every 3 quarters,then repeat interval is 3");
        every = new ScheduleTimeEvery(cal_name, repeat_intervalMinutes, startTime,stopTime, null,repeat_mode1, period);
              st = new ScheduleTime[1];
              st[0] = every;
       }  else if (scheduleTime_mode == 4) {
        // Last-of takes the months array plus a type, a day code and an offset. Each is read once
        // with no range check.
        repeat_mode1 = m_io.getInt("Enter the last of type, 2 for quarter,3 for period,4 for week");
        int  day1 = m_io.getInt("Enter the day, (0(SUNDAY) to 6(SATURDAY)) or 9 for working day, 10 for non working day or 11 for the last day");
        offset = m_io.getInt("Enter the offset");
        ltype  = new ScheduleTimeLastOfType(cal_name, repeat_intervalMinutes, startTime,stopTime, null,months,repeat_mode1, day1,offset); 
              st = new ScheduleTime[1];
              st[0] = ltype;
       } else if (scheduleTime_mode == 5) {
        repeat_mode1 = m_io.getInt("Enter the first of type,2 for quarter,3 for period,4 for week");        
    int  day1 = -1;
        // When the first-of type is 4 (week), the day prompt offers only working day or day codes.
        // Otherwise it also offers weekday numbers and non-working day.
        if (repeat_mode1 == 4) {
        day1 = m_io.getInt("Enter the day, 9 for working day, 11 for day");
        } else {
        day1 = m_io.getInt("Enter the day, (0(SUNDAY) to 6(SATURDAY)) or 9 for working day, 10 for non working day");
        }
        offset = m_io.getInt("Enter the offset");
        ftype = new ScheduleTimeFirstOfType(cal_name, repeat_intervalMinutes, startTime,stopTime, null,months,repeat_mode1, day1,offset);
              st = new ScheduleTime[1];
              st[0] = ftype;
       } else if (scheduleTime_mode == 6) {
        // Periodly takes a day of month, a day code and the months array. Quarterly and weekly
        // below take no months.
        int  dayofmon = m_io.getInt("Enter the day of the month");
        int  day1 = m_io.getInt("Enter the day, (0(SUNDAY) to 6(SATURDAY)) or 9 for working day, 11 for day");
        plytype = new ScheduleTimePeriodly(cal_name, repeat_intervalMinutes, startTime,stopTime, null,dayofmon, day1,months);
              st = new ScheduleTime[1];
              st[0] = plytype;
       } else if (scheduleTime_mode == 7) {
        int  dayofqtr = m_io.getInt("Enter the day of the quarter");
        int  day1 = m_io.getInt("Enter the day, (0(SUNDAY) to 6(SATURDAY)) or 9 for working day, 11 for day");
        qtltype = new ScheduleTimeQuarterly(cal_name, repeat_intervalMinutes, startTime,stopTime, null,dayofqtr, day1);
              st = new ScheduleTime[1];
              st[0] = qtltype;
       } else if (scheduleTime_mode == 8) {
        int  dayofweek = m_io.getInt("Enter the day of the week");
        int  day1 = m_io.getInt("Enter the day, 9 for working day, 11 for day or " );
        weektype = new ScheduleTimeWeekly(cal_name, repeat_intervalMinutes, startTime,stopTime, null,dayofweek, day1);
              st = new ScheduleTime[1];
              st[0] = weektype;
       }


       // All collected values go into the command, and the view type is set on it afterwards
       // rather than in the constructor.
       CreateRecurringTimeEventCommand crtec=
                  new CreateRecurringTimeEventCommand(rte_name, desc, st, m_hold, bgnDate, endDate) ;       
      crtec.setViewType(view_type); 
      if (crtec == null) {
      System.out.println("CRTEC IS NULL -- WHAT HAPPENED?");
      }
         // The cast assumes submit returns a RecurringTimeEvent. Any other type raises
         // ClassCastException, which control's loop catches and prints.
         rte =(RecurringTimeEvent)m_mts.submit(crtec);
         return rte;
    }

    /**
     * Submits the no-argument list command, which returns a ResultVector, and prints each element
     * with its index. An empty result prints only the count line.
     */
    private void doListRecurringTimeEvents()
    throws TransformerException {

        ListRecurringTimeEventsCommand lrtec = null ;

        ResultVector rv = null ;
    
            lrtec = new ListRecurringTimeEventsCommand() ;

            rv = (ResultVector)m_mts.submit(lrtec) ;
            System.out.println("ready to see what we have elements = " + rv.size());

            RecurringTimeEvent rte = null;

            for (int i=0; i< rv.size(); i++) {
                rte = (RecurringTimeEvent)rv.elementAt(i) ;
                System.out.println("element "+ i);
                rte.print(0) ;
            }
    }

    /**
     * Same listing as doListRecurringTimeEvents, but the command is built with a calendar chosen
     * through CalendarFetch, so the result is limited to that calendar.
     */
    private void doListRecurringTimeEventsByCustomCalendar()
    throws TransformerException {

        ResultVector rv = null ;
        CustomCalendar cc = null;

        cc = (CustomCalendar) new CalendarFetch(m_mts, m_io).getObject();
        ListRecurringTimeEventsCommand lrtec = new ListRecurringTimeEventsCommand(cc) ;

            rv = (ResultVector)m_mts.submit(lrtec) ;
            System.out.println("ready to see what we have elements = " + rv.size());

            RecurringTimeEvent rte = null;

            for (int i=0; i< rv.size(); i++) {
                rte = (RecurringTimeEvent)rv.elementAt(i) ;
                System.out.println("element "+ i);
                rte.print(0) ;
            }
    }

    /**
     * Despite its name this handler changes nothing. It builds the list command from an externally
     * triggered event chosen through EventFetch and prints each returned event.
     */
    private void doChangeRecurringTimeEventByETE()
    throws TransformerException {


        ResultVector rv = null ;
        ExternallyTriggeredEvent ete = null;

        ete = (ExternallyTriggeredEvent) new EventFetch(m_mts, m_io, "ExternallyTriggered").getObject();
            ListRecurringTimeEventsCommand lrtec = new ListRecurringTimeEventsCommand(ete) ;

            rv = (ResultVector)m_mts.submit(lrtec) ;
            System.out.println("ready to see what we have elements = " + rv.size());

            RecurringTimeEvent rte = null;

            for (int j=0; j< rv.size(); j++) {
                rte = (RecurringTimeEvent)rv.elementAt(j) ;
                System.out.println("element "+ j);
                rte.print(0) ;
            }
        }

    /**
     * The event is chosen through EventFetch with the "Recurring" kind. The submit's return value
     * is ignored, so nothing is printed on success.
     */
    private void doDeleteRecurringTimeEvent() 
        throws TransformerException {

        RecurringTimeEvent rte  = null ;
        EventFetch rts = null ;
        DeleteEventCommand dtec = null;

        rts = new EventFetch(m_mts, m_io, "Recurring");
        if (rts != null) {
            rte =(RecurringTimeEvent)rts.getObject();
            dtec = new DeleteEventCommand(rte);
            m_mts.submit(dtec);
        }
    }

    /**
     * Picks an event, then requests it again from the server by the string form of its identifier,
     * so the printed object is the one the connection returns. A null pick throws
     * NullPointerException, which control catches.
     */
    private void doGetRecurringTimeEvent() 
        throws TransformerException {

        RecurringTimeEvent rte = null ;

        rte =(RecurringTimeEvent)(new EventFetch(m_mts, m_io, "Recurring")).getObject();
        GetRecurringTimeEventCommand grtec= new GetRecurringTimeEventCommand(rte.getIdentifier().toString()) ;
        rte = (RecurringTimeEvent)m_mts.submit(grtec);
        rte.print(0) ;
    }

    /**
     * Hands the chosen event to RecurringTimeEventPropertiesMenu. Its control runs until it
     * returns, after which this menu's loop resumes.
     */
    protected void doChangeRecurringTimeEvent()
    throws TransformerException {

        RecurringTimeEvent rte = null ;
        rte =(RecurringTimeEvent)(new EventFetch(m_mts, m_io, "Recurring")).getObject();
        new RecurringTimeEventPropertiesMenu(m_mts, m_io, rte).control();
    }

}
