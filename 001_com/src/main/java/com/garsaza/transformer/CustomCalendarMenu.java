/*
 * Runs a text menu loop that reads choices and values through an InputOutput object and sends
 * custom calendar commands over the scheduler connection. Each handler builds a command, submits
 * it through m_mts and prints the result. Delete, get and change first pick a calendar with
 * CalendarFetch. Creating an internal calendar collects a week start day, non-working days and
 * dates, working dates, and a CalendarYear built by addYear, while an external calendar needs only
 * a class name. An exception from any handler is printed and the menu is shown again.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.scheduling.CalendarYear;
import com.garsaza.transformer.scheduling.CreateCustomCalendarCommand;
import com.garsaza.transformer.scheduling.CustomCalendar;
import com.garsaza.transformer.scheduling.DeleteCustomCalendarCommand;
import com.garsaza.transformer.scheduling.GetCustomCalendarCommand;
import com.garsaza.transformer.scheduling.ListCustomCalendarsCommand;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Vector;

/**
 * The CustomCalendarMenu provides an interactive UI for issuing commands against
 * CustomCalendar objects.
 */

class CustomCalendarMenu extends Menu implements NoShip {

    // InputOutput object is used to gather client input.

    private InputOutput m_io;

    // The m_menu vector describes UI text.

    private static Vector m_menu = new Vector();
    /**
     * Heading shown above the choices each time the menu is printed.
     */
    private static String m_menu_heading = "CustomCalendarMenu Server Commands Menu";

    private SchedulerConnection m_mts;
    private DistributorConnection m_di;
    private RepositoryAgentConnection m_ra;
    private NameServerConnection m_ns;

    static {
        // The position of each entry is the choice number used in control's switch, so "Exit" must
        // stay at index 0.
        m_menu.addElement("Exit");
        m_menu.addElement("Create Custom Calendar");
        m_menu.addElement("List Custom Calendars");
        m_menu.addElement("Delete Custom Calendar");
        m_menu.addElement("Get Custom Calendar");
        m_menu.addElement("Change Custom Calendar Properties");
    }


    /**
     * Creates and initializes a CustomCalendarMenu object.
     */

    CustomCalendarMenu(SchedulerConnection mtsc, InputOutput io)
        throws TransformerException
    {
        m_mts = mtsc;
        // A menu without a scheduler connection is rejected at construction, because every handler
        // submits through it.
        if (m_mts == null) {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_MULTITYPE_SERVER_MISSING);
        }

        m_io = io;
    }

    /**
     * Receives user input and calls appropriate handler methods
     */

    public void control() {
        // Starts at a value other than 0 so the loop body runs at least once.
        int choice = -100;

        // choice 0 is "Exit"
        while (choice != 0) {

            try {
                choice = m_io.getMenuChoice(m_menu_heading, m_menu);
                // Numbers outside 0 to 5 fall through to default, and the menu is shown again.
                switch (choice) {
                case 0:
                    return;

                case 1:
                    doCreateCustomCalendar();
                    break;

                case 2:
                    doListCustomCalendars();
                    break;

                case 3:
                    doDeleteCustomCalendar();
                    break;

                case 4:
                    doGetCustomCalendar();
                    break;

                case 5:
                    doChangeCustomCalendar();
                    break;

                default:
                    break;
                }
            } catch (Exception e) {
                // Catching here keeps one failed command, including a runtime error from bad
                // input, from ending the menu loop.
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects all inputs first and submits one create command, then prints the calendar returned
     * by the scheduler.
     */
    private void doCreateCustomCalendar()
        throws TransformerException {
        CustomCalendar nwCustomCalendar = null;
        String name = null;
        String desc = null;

        name = m_io.getString("Enter a name of this CustomCalendar: ");
        int calendar_type = m_io.getInt("Enter the type of custom calendar 1 for Internal, 2 for External");
        // Keeps asking until the answer is 1 or 2.
        while ((calendar_type != 1) && (calendar_type != 2)) {
            calendar_type = m_io.getInt("Enter the type of custom calendar 1 for Internal, 2 for External");
        }

        desc = m_io.getString("Enter a description for this CustomCalendar: ");

        // Type 1 takes the internal branch, which needs full calendar data; type 2 needs only an
        // external class name.
        if (calendar_type != 2) {
            // get start day
            int start = m_io.getInt("Enter the week start day for the calendar 0-6 (sun - sat)");
        
            // get week mode
        
            int weekmode = m_io.getInt("Enter the mode of weeks, 0 for default, 1 for custom");

        
        
            // get nwdays
            int num = m_io.getInt("Enter the number of non working days for this calendar");
        
            // The entered count sets the array size. A negative count raises
            // NegativeArraySizeException, which control catches and prints.
            int nwdays[] = new int[num];
        
            for (int i=0; i < num; i++) {
                nwdays[i] = m_io.getInt(" Enter a non working day for the calendar, 0-6 (sun - sat)");
            }
        
            // get nwdates
            int numb = m_io.getInt("Enter the number of non working dates for this calendar");
            Date[]nwdates = new Date[numb];
            try {
                for (int i=0; i < numb; i++) {
                    String date = m_io.getString("Enter non working date for the calendar in the format MMM DD, YYYY");
                
                    // DateFormat.getDateInstance parses in the default locale's medium style,
                    // which the prompt's pattern matches in US-style locales.
                    nwdates[i] = (DateFormat.getDateInstance()).parse(date);
                }
            } catch (ParseException e) {
                System.out.println("error setting the arrays");
                e.printStackTrace();
                // One unparsable date ends creation without submitting anything.
                return;
            }
        
            // get wdates
            int numc = m_io.getInt("Enter the number of working dates for this calendar");
            Date[] stdates = new Date[numc];
        
            try {
                for (int i=0; i < numc; i++) {
                    String date = m_io.getString("Enter working date for the calendar in the format MMM DD, YYYY");
                
                    stdates[i] = (DateFormat.getDateInstance()).parse(date);
                }
            } catch (ParseException e) {
                System.out.println("error setting the arrays");
                e.printStackTrace();
                return;
            }   
        
            // get the calendar year
            CalendarYear year = addYear(weekmode);
        
            // create new Custom Calendar
            CreateCustomCalendarCommand cc = new CreateCustomCalendarCommand(name, desc, start, nwdays,
                                                                             nwdates, stdates, weekmode,
                                                                             year);
            // The scheduler returns the created calendar, and it is printed below.
            nwCustomCalendar = (CustomCalendar)m_mts.submit(cc);
        
        } else {
            // External calendars take only this class name besides the name and description.
            String external_class = m_io.getString("Enter the external calendar class name");
            CreateCustomCalendarCommand cc = 
                new CreateCustomCalendarCommand(name, desc, external_class);
            nwCustomCalendar = (CustomCalendar)m_mts.submit(cc);
        }

        if (nwCustomCalendar != null) {
            // A null result means nothing is printed.
            nwCustomCalendar.print(0);
        }
    
    }

    /**
     * Prompts for the year, then for that many month ranges, four quarter ranges, and, only for
     * week mode 1, a list of week ranges. It returns null when any date fails to parse or the
     * CalendarYear constructor rejects its arguments.
     */
    private CalendarYear addYear(int weekmode) {
        
        int year = m_io.getInt("enter the year (ex. 2000)");
    
        // Quarter arrays are always sized 4, while the month arrays are sized by the user's count.
        Date[] qstart = new Date[4];
        Date[] mstart = null;
        Date[] qend = new Date[4];
        Date[] mend = null;
        // The week arrays stay null unless week mode is 1.
        Date[] dates = null;
        Date[] edates = null;    
        CalendarYear newyear = null;
        
        try {
            
            int months = m_io.getInt("Enter the number of months for this calendar year (" + 
                                               year + ")");
            
            mstart = new Date[months];
            mend = new Date[months];
        
            for (int i=0; i < months; i++) {
            
                String date = m_io.getString("Enter Month " + (i + 1) + " start date in the format MMM DD, YYYY"); 
                mstart[i] = (DateFormat.getDateInstance()).parse(date);
            
                date = m_io.getString("Enter Month " + (i + 1) + " end date in the format MMM DD, YYYY"); 
                mend[i] = (DateFormat.getDateInstance()).parse(date);
            }
        
            int quarters = 4;
            for (int i=0; i < quarters; i++) {
            
                String date = m_io.getString("Enter Quarter " + (i + 1) + " start date in the format MMM DD, YYYY"); 
                qstart[i] = (DateFormat.getDateInstance()).parse(date);
            
                date = m_io.getString("Enter Quarter " + (i + 1) + " end date in the format MMM DD, YYYY"); 
                qend[i] = (DateFormat.getDateInstance()).parse(date);
            }
        
            // week mode 1 is custom weeks
            if (weekmode == 1) {
            
                int weeks = m_io.getInt("Enter the number of weeks for this calendar year (" + 
                                                  year + ")");
            
                dates = new Date[weeks];            
                edates = new Date[weeks];
            
                for (int i=0; i < weeks; i++) {
                
                    String date = m_io.getString("Enter Week " + (i + 1) + " start date in the format MMM DD, YYYY");
                    dates[i] = (DateFormat.getDateInstance()).parse(date);
                
                    date = m_io.getString("Enter Week " + (i + 1) + " end date in the format MMM DD, YYYY");
                    edates[i] = (DateFormat.getDateInstance()).parse(date);
                
                }
            }
            newyear = new CalendarYear(year, qstart, qend, mstart, mend, dates, edates);           
        } catch (ParseException e) {
            System.out.println("error setting the dates");
            e.printStackTrace();
            // null tells the caller that no year could be built.
            return null;
        } catch (BadParameterException e) {
            e.printStackTrace();
            return null;
        }
        
        return newyear;
    }

    private void doListCustomCalendars()
        throws TransformerException {
        ResultVector res = null;
        // Submits the list command; the result is a vector of CustomCalendar objects.
        res = (ResultVector)m_mts.submit(new ListCustomCalendarsCommand());
        if (res != null) {
            System.out.println("ready to see what we have elements = " + res.size());
            // Prints each calendar with its index, starting at element 0.
            for (int i=0; i < res.size(); i++) {
                CustomCalendar customcalendar = (CustomCalendar)res.elementAt(i);
                System.out.println("element " + i);
                customcalendar.print(0);
            }
        }
    }


    private void doDeleteCustomCalendar()
        throws TransformerException {
        CalendarFetch calendar_fetch = null;
        CustomCalendar customcalendar = null;

        // CalendarFetch prompts the user to pick one calendar from the scheduler.
        calendar_fetch = new CalendarFetch(m_mts, m_io);
        customcalendar = (CustomCalendar)calendar_fetch.getObject();

        DeleteCustomCalendarCommand cc = new DeleteCustomCalendarCommand(customcalendar);
        m_mts.submit(cc);
    }

    private void doGetCustomCalendar()
        throws TransformerException {
        CalendarFetch calendar_fetch = null;
        CustomCalendar customcalendar = null;

        calendar_fetch = new CalendarFetch(m_mts, m_io);
        customcalendar = (CustomCalendar)calendar_fetch.getObject();
        if (customcalendar == null) {
            System.out.println("Null CustomCalendar returned from CalendarFetch");
        } else {
            GetCustomCalendarCommand cc = 
                new GetCustomCalendarCommand(customcalendar.getName());
            // Fetches the calendar again by its name and prints the server's copy.
            CustomCalendar res = (CustomCalendar)m_mts.submit(cc);
            res.print(0);
        }
    }


    private void doChangeCustomCalendar()
        throws TransformerException {
        CalendarFetch calendar_fetch = null;
        CustomCalendar customcalendar = null;

        calendar_fetch = new CalendarFetch(m_mts, m_io);
        customcalendar = (CustomCalendar)calendar_fetch.getObject();

        // Hands the chosen calendar to a properties submenu, whose control loop runs until the
        // user leaves it.
        CustomCalendarPropertiesMenu p_menu =
            new CustomCalendarPropertiesMenu(m_mts, m_io, customcalendar);

        p_menu.control();
    }
}
