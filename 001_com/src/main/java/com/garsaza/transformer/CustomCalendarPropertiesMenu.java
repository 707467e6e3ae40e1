/*
 * Drives an interactive console session that edits one CustomCalendar in place and then sends it
 * to the scheduler. The constructor builds the option list, and control() keeps reading a menu
 * index, which processChoice maps back to its label string and then to one of the do* handlers.
 * Every handler reads the calendar's current values, prints them, asks for input through the
 * InputOutput and writes the result back onto the same calendar object. Nothing is submitted until
 * the Done entry runs doSendCommand, which carries the whole edited calendar in one
 * ChangeCustomCalendarPropertiesCommand.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.scheduling.CalendarYear;
import com.garsaza.transformer.scheduling.ChangeCustomCalendarPropertiesCommand;
import com.garsaza.transformer.scheduling.CustomCalendar;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Vector;

class CustomCalendarPropertiesMenu extends Menu implements NoShip
{
    private static final String EXIT = "Exit";
    private static final String DONE = "Done - submit ChangeCustomCalendarPropertiesCommand";
    private static final String CHANGE_NAME = "Change Name";    
    private static final String CHANGE_DESC = "Change Description";    
    private static final String CHANGE_CLASS_NAME = "Change external class name";
    private static final String CHANGE_WEEK_START_DAY = "Change week start day";
    private static final String ADD_NON_WORKING_DAY = "Add a non working day"; 
	private static final String DELETE_NON_WORKING_DAY = "Delete a non working day";
	private static final String ADD_NON_WORKING_DATE = "Add a non working date";
	private static final String DELETE_NON_WORKING_DATE = "Delete a non working date";
    private static final String ADD_WORKING_DATE = "Add a working date";
	private static final String DELETE_WORKING_DATE = "Delete a working date";
    private static final String ADD_YEAR = "Add a Year";
    private static final String DELETE_YEAR = "Delete a Year";
	private static final String CHANGE_YEAR = "Change Year";

	private InputOutput m_io;
	private CustomCalendar m_custcal;
    /**
     * Static, so every instance shares one list; each constructor rebuilds it with the same
     * entries in the same order.
     */
    private static Vector m_menu;
	private static String m_menu_heading = "CustomCalendarMenu Server Commands Menu";
       
    private SchedulerConnection m_mts;
    private DistributorConnection m_di;
    private RepositoryAgentConnection m_ra;
    private NameServerConnection m_ns;

    CustomCalendarPropertiesMenu(SchedulerConnection mts, InputOutput io,CustomCalendar cc)
    {
        m_mts = mts;
		m_io = io;
		m_custcal = cc;
        buildMenu();
    }

    void buildMenu()
    {
        m_menu = new Vector();

        // Done must stay first: index 0 is both this entry and the value that ends the loop in
        // control().
        m_menu.addElement(DONE);
        m_menu.addElement(CHANGE_DESC);
        m_menu.addElement(CHANGE_CLASS_NAME);
        m_menu.addElement(CHANGE_WEEK_START_DAY);
        m_menu.addElement(ADD_NON_WORKING_DAY);
        m_menu.addElement(DELETE_NON_WORKING_DAY);
        m_menu.addElement(ADD_NON_WORKING_DATE);
        m_menu.addElement(DELETE_NON_WORKING_DATE);
        m_menu.addElement(ADD_WORKING_DATE);
        m_menu.addElement(DELETE_WORKING_DATE);
        m_menu.addElement(ADD_YEAR);
        m_menu.addElement(DELETE_YEAR);
		m_menu.addElement(CHANGE_YEAR);
    }

    void processChoice(int choice) throws TransformerException
    {
    	// Dispatch compares the label at the chosen index rather than the index itself, so
    	// reordering the list needs no change here. An index outside the list makes
    	// Vector.elementAt throw, and control() then stops the menu.
    	if (((String) m_menu.elementAt(choice)).equals(DONE)) // done
		{
		    doSendCommand();
		}
        else if (((String) m_menu.elementAt(choice)).equals(CHANGE_DESC)) // Change Description
		{
		    doChangeDescription();
		}
		else if (((String) m_menu.elementAt(choice)).equals(CHANGE_CLASS_NAME)) // Change Class Name
		{
	    	doChangeClassName();		    
		}
		else if (((String) m_menu.elementAt(choice)).equals(CHANGE_WEEK_START_DAY)) // Change Week Start Day
        {
            doChangeWeekStartDay();
        }
		else if (((String) m_menu.elementAt(choice)).equals(ADD_NON_WORKING_DAY)) // Add Non Working Day
		{
            doAddNonWorkingDay();
        }
        else if (((String) m_menu.elementAt(choice)).equals(DELETE_NON_WORKING_DAY)) //Delete Non Working Day
        {
            doDeleteNonWorkingDay();
        }
        else if (((String) m_menu.elementAt(choice)).equals(ADD_NON_WORKING_DATE)) //Add Non Working Date
        {
	    	doAddNonWorkingDate();
		}
		else if(((String) m_menu.elementAt(choice)).equals(DELETE_NON_WORKING_DATE)) //Delete Non Working Date
        {
            doDeleteNonWorkingDate();
        }
        else if(((String) m_menu.elementAt(choice)).equals(ADD_WORKING_DATE)) //Add  Working Date
        {
            doAddWorkingDate();
        }
        else if(((String) m_menu.elementAt(choice)).equals(DELETE_WORKING_DATE)) //Delete Working Date
        {
            doDeleteWorkingDate();
        }    
		else if(((String) m_menu.elementAt(choice)).equals(ADD_YEAR)) //Add Year
        {
            doAddYear();
        }
		else if(((String) m_menu.elementAt(choice)).equals(DELETE_YEAR)) //Delete Year
        {
            doDeleteYear();
        }
		else if(((String) m_menu.elementAt(choice)).equals(CHANGE_YEAR)) //Change Year
        {
            doChangeYear();
        }
    }

    public void control()
    {
        // Starts at a value that is not 0 so the loop body runs at least once.
        int choice = -100;
    
        try
        {
            // Choosing 0 runs Done through processChoice first, so the command is sent and only
            // then does the loop end.
            while(choice != 0)
            {
		    	choice = m_io.getMenuChoice(m_menu_heading, m_menu);
		    	processChoice(choice);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
  
    void doChangeName() throws TransformerException
    {
    }

	void doChangeDescription() throws TransformerException
    {
    	System.out.println("Current description is:"+m_custcal.getDescription());
		String desc = m_io.getString("Enter new description for custcal:");
		
		// A null or empty answer leaves the current description unchanged.
		if((desc!=null)&&(!desc.equals(""))){
			m_custcal.setDescription(desc);
		}
		return;
    }    

    void doChangeClassName() throws TransformerException
    {

		System.out.println("Current class name is"+m_custcal.getClassName());
		String className = m_io.getString("Enter new class name for the custom calendar");
		
		// A null or empty answer keeps the current class name.
		if((className!=null)&&(!className.equals(""))){
	    	m_custcal.setClassName(className);
		}
		return;	
    }

    void doChangeWeekStartDay() throws TransformerException
    {
        System.out.println("Current Week Start Day is"+m_custcal.getWeekStartDay());
        // The value goes straight to the calendar; the 0-6 range is only stated in the prompt and
        // is not checked here.
        int day = m_io.getInt("Enter new week start day (0-6 (sun-sat)) for the cust cal");
		m_custcal.setWeekStartDay(day);
	}

    void doAddNonWorkingDay() throws TransformerException
    {
		System.out.println("Current non working days are");
		int[] days =  m_custcal.getNonWorkingDays();
		// A null day list counts as empty, so the new array always has one free slot at the end.
		int newsize = 1, index = 0;
		if(days!=null)
			newsize += days.length;

		int[] newdays = new int[newsize];

		if(days!=null){
			for(index=0;index<days.length;index++)
				newdays[index] = days[index];
			for(index = 0; index<days.length; index++) 
				System.out.println("        "+days[index]);
		}

		// The new day fills the last slot; for example, existing days {0, 6} give a size of 3, and
		// the input lands at index 2. Duplicates are not rejected.
		newdays[newsize-1] = m_io.getInt(" Enter a non working day to be added to the calendar, 0-6 (sun - sat)");
		
		m_custcal.setNonWorkingDays(newdays);	
    }

	void doDeleteNonWorkingDay() throws TransformerException{
		//delete a non working day from the list
		System.out.println("Valid non working days for this calendar are");
		int[] days =  m_custcal.getNonWorkingDays();
		// With no non-working days there is nothing to delete, and the user is never prompted.
		if(days == null || days.length == 0)
			return;
		int newsize = days.length -1, index = 0;
		int[] newdays = new int[newsize];
		for(index = 0; index<days.length; index++){ 
			System.out.println("        "+days[index]);
		}
		int chday = m_io.getInt(" Enter a non working day to be deleted from the calendar");
		index = 0;
		int postverify = 0;

		int chindex = -1;
		// The loop keeps going after a match, so chindex ends on the last occurrence and only that
		// one copy is removed.
		for(index = 0;index<days.length;index++){
			if(days[index] == chday){
				postverify = 1;
				chindex = index;
			}
		}

		// If the value is not in the list, the calendar is left untouched. Otherwise the elements
		// before and after chindex are copied around it; for example, {0, 6, 3} with 6 entered
		// gives chindex 1 and {0, 3}.
		if(postverify!=0){
			
			for(int i=0;i<chindex;i++)
				newdays[i] = days[i];
	
			for(index = chindex+1;index<days.length;index++){
					newdays[index-1] = days[index];
			}
			
			m_custcal.setNonWorkingDays(newdays);
		}
	}

	void doAddNonWorkingDate() throws TransformerException{
		
		try{
		
		System.out.println("Current non working dates are");
		Date[] dates = m_custcal.getNonWorkingDates();
		int newsize = 1, index = 0;
		if(dates!=null)
			newsize += dates.length;

		Date[] newdates = new Date[newsize];

		if(dates!=null){
			for(index=0;index<dates.length;index++)
				newdates[index] = dates[index];
		
			for(index = 0; index<dates.length; index++) 
				System.out.println("        "+dates[index]);
		}

		// DateFormat.getDateInstance() parses in the JVM default locale's default style, so
		// whether the prompted format is accepted depends on that locale. The calendar is only
		// updated after the parse succeeds.
		newdates[newsize-1] = DateFormat.getDateInstance().parse(m_io.getString("Enter non working date to be added to the calendar in the format MMM DD, YYYY"));
		m_custcal.setNonWorkingDates(newdates);
		
		}
		catch(ParseException pce){
			System.out.println("error setting the arrays");
			pce.printStackTrace();
		}
		
	}

	void doDeleteNonWorkingDate() throws TransformerException{
				
		//delete a non working date from the list
		System.out.println("Current non working dates are");
		Date[] dates =  m_custcal.getNonWorkingDates();
		if(dates == null || dates.length == 0)
			return;
		int newsize = dates.length -1, index = 0;
		Date[] newdates = new Date[newsize];
		for(index = 0; index<dates.length; index++){ 
			// Dates are listed with their positions because deletion here works by position, not
			// by value.
			System.out.println(""+index+")        "+dates[index]);
		}

		int choice = m_io.getInt(" Enter the choice: ");
		
		// An out-of-range position leaves the dates unchanged. For example, with 3 dates and
		// choice 1, index 0 is copied as is and index 2 moves to index 1.
		if(choice >= 0 && choice < dates.length){
			for(int i=0;i<choice;i++)
				newdates[i] = dates[i];
	
			for(index = choice+1; index < dates.length; index++){
					newdates[index-1] = dates[index];
			}
			m_custcal.setNonWorkingDates(newdates);
		}
	}

	void doAddWorkingDate() throws TransformerException{

        try{

		System.out.println("Current working dates are");
        Date[] dates = m_custcal.getWorkingDates();
        int newsize = 1, index = 0;
        if(dates!=null)
            newsize += dates.length;

        Date[] newdates = new Date[newsize];

        if(dates!=null){
            for(index=0;index<dates.length;index++)
                newdates[index] = dates[index];
            for(index = 0; index<dates.length; index++){
                System.out.println("        "+dates[index]);
            }
        }

        // As with the non-working dates, the format is locale-dependent, and a parse failure
        // leaves the working dates unchanged.
        newdates[newsize-1] = DateFormat.getDateInstance().parse(m_io.getString("Enter a working date to be added to the calendar in the format MMM DD, YYYY"));

        m_custcal.setWorkingDates(newdates);
        
        }

        catch(ParseException pce){
            System.out.println("error setting the arrays");
            pce.printStackTrace();
        }
	}

    void doDeleteWorkingDate() throws TransformerException{

        System.out.println("Current working dates are");
        Date[] dates =  m_custcal.getWorkingDates();
        if(dates == null || dates.length == 0)
            return;
        int newsize = dates.length -1, index = 0;
        Date[] newdates = new Date[newsize];
        for(index = 0; index<dates.length; index++){
            System.out.println(""+index+")        "+dates[index]);
        }

        int choice = m_io.getInt(" Enter the choice: ");
    	
		// Removes the entry at the chosen position by copying before and after it; any other
		// number changes nothing.
		if(choice >= 0 && choice < dates.length){
            for(int i=0;i<choice;i++)
				newdates[i] = dates[i];
			
			for(index = choice+1; index < dates.length; index++){
				newdates[index-1] = dates[index];
			}	 
   			m_custcal.setWorkingDates(newdates);
       	}
    }

	void doAddYear() throws TransformerException{
		int year = m_io.getInt("enter the year (ex. 2000)");
		CalendarYear cy = null;
		String monthStr = null;
		Date startDate = null, endDate = null;
		// There are always four quarters, so these arrays are sized up front, while the month and
		// week arrays depend on the user's input.
		Date[] curQuarterStarts = new Date[4];
		Date[] curQuarterEnds = new Date[4];
		Date[] curWeekStarts = null;
		Date[] curWeekEnds = null;
	    try{

			// The user sets how many months the year has; this count sizes the month start and end
			// arrays.
			int numPeriods = m_io.getInt("Enter the number of months for this calendar year ("+year+")");
			Date[] curPeriodStarts = new Date[numPeriods];
			Date[] curPeriodEnds = new Date[numPeriods];
			int curI;

			//get the starting and ending dates for all of the periods in the current year
        	for (curI=0; curI<numPeriods; curI++) {
            	monthStr = m_io.getString("Enter Month "+(curI+1)+" start date in the format MMM DD, YYYY");           
            	startDate = DateFormat.getDateInstance().parse(monthStr);
       			curPeriodStarts[curI] = startDate;
            	monthStr = m_io.getString("Enter Month "+(curI+1)+" end date in the format MMM DD, YYYY");
            	endDate = DateFormat.getDateInstance().parse(monthStr);
            	curPeriodEnds[curI] = endDate;
        	}// end for curI

			//get the starting and ending dates for all of the quarters in the current year
			int numQuarters = 4;
        	for (curI=0; curI<numQuarters; curI++) {
            	monthStr = m_io.getString("Enter Quarter "+(curI+1)+" start date in the format MMM DD, YYYY");
            	startDate = DateFormat.getDateInstance().parse(monthStr);
            	curQuarterStarts[curI] = startDate;
            	monthStr = m_io.getString("Enter Quarter "+(curI+1)+" end date in the format MMM DD, YYYY");            
            	endDate = DateFormat.getDateInstance().parse(monthStr);
            	curQuarterEnds[curI] = endDate;
        	}// end for

			//get the starting and ending dates for all of the weeks in the current year
        	int numWeeks = 0;
			// week mode 1 means the calendar is week based
			boolean isWeekBased = (m_custcal.getWeekMode()==1);
        	// Week dates are collected only when the week mode is 1; otherwise both week arrays
        	// stay null when passed to CalendarYear.
        	if (isWeekBased) {
            	numWeeks = m_io.getInt("Enter the number of weeks for this calendar year ("+year+")");
            	curWeekStarts = new Date[numWeeks];
            	curWeekEnds = new Date[numWeeks];
            	for (curI=0; curI<numWeeks; curI++) {
               	monthStr = m_io.getString("Enter Week "+(curI+1)+" start date in the format MMM DD, YYYY");
               	startDate = DateFormat.getDateInstance().parse(monthStr);            	
               	curWeekStarts[curI] = startDate;
               	monthStr = m_io.getString("Enter Week "+(curI+1)+" end date in the format MMM DD, YYYY");
               	endDate = DateFormat.getDateInstance().parse(monthStr);              	
               	curWeekEnds[curI] = endDate;
            	}// end for curI
        	}// end if

			// The year is built only after every date has parsed, so a single bad entry anywhere
			// discards all input for that year.
			cy = new CalendarYear(year, curQuarterStarts, curQuarterEnds, curPeriodStarts, curPeriodEnds, curWeekStarts, curWeekEnds);
		}
		catch(ParseException pce){
			System.out.println("error setting the arrays");
			pce.printStackTrace();
			return;
		}	
		catch(BadParameterException bpe ){
			bpe.printStackTrace();
			return;
		}
	
		
		// Only reached when cy was built successfully.
		m_custcal.addYear(cy);

	}

	void doDeleteYear() throws TransformerException{
		ResultVector rv = null;
		//check if there are any rte's associated with this calendar year
		if(rv == null || rv.size() == 0)
		{
			// The year to delete comes from getYear, which prompts the user.
			m_custcal.deleteYear(getYear());
		}
		else
			System.out.println("Cannot delete the Calendar Year, there are RTE's associated with the calendar");
	}

	private int getYear() {

		Vector allYears = m_custcal.getYears();
		int year;

		// Get the year from the user
		System.out.println("Valid Years are:");

		// Lists the years already on the calendar for reference only.
		for(int i=0; i<allYears.size(); i++) {
			System.out.println("        "+((CalendarYear)(allYears.elementAt(i))).getYear());
		}

		// The entered number is returned as is, with no check against the listed years.
		year = m_io.getInt("Enter the year to modify:");

		return(year);
	}

	void doChangeYear() throws TransformerException{
		try{
			// The month, quarter and week numbers start at -1 and are only set by the branches
			// that the chosen mode enables.
			int year = getYear(),  weeknumber = -1, monthnumber = -1, quarternumber = -1, responseNum;
			int choice;
			CalendarYear cy = m_custcal.getYear(year);
			Date date = null;
			String dateString = null;
			System.out.println(" Provide the following information to modify the weeks,months and (or) quarter"+" start or end dates");
			System.out.println("");
			System.out.println(" The start or end date can be modified for a month or quarter or for both a month and quarter or for the week.");
			System.out.println("");
			// Mode 3 asks for both a month and a quarter, and later sends both to a single setter,
			// so one date updates both.
			choice = m_io.getInt("Enter 1 for month, 2 for quarter, 3 for both month and quarter, 4 for week");
			if (choice==1 || choice==3){
				System.out.println("Valid Months are:");
				for(int i=0; i<cy.getNumberOfPeriods(); i++) {
					// Choices are printed starting at 1, and the number the user enters is passed
					// on unchanged.
					System.out.println("        "+(i+1));		
				}
				monthnumber = m_io.getInt("Select the month");
			}
			if (choice==2 || choice==3){
				System.out.println("Valid quarters are:");
				for(int i=0; i<cy.getNumberOfQuarters(); i++) {
					System.out.println("        "+(i+1));
				}
				quarternumber = m_io.getInt("Select the quarter");
			}
			if (choice==4){
				System.out.println("Valid weeks are:");
				for(int i=0; i<cy.getNumberOfWeeks(); i++) {
					System.out.println("        "+(i+1));
				}
				weeknumber = m_io.getInt("Select the week");
			}
			// Any answer other than 1 or 2 leaves date null and skips every setter below, so
			// nothing changes.
			responseNum = m_io.getInt("Enter 1 for a start date, enter 2 for an end date ");
			if (responseNum==1){
				dateString = m_io.getString("Enter the start date in the format MMM DD, YYYY");
				date = DateFormat.getDateInstance().parse(dateString);
			}
			else if (responseNum==2){
				dateString = m_io.getString("Enter the end date in the format MMM DD, YYYY");
				date = DateFormat.getDateInstance().parse(dateString);
			}
			if (choice == 1){
				if (responseNum==1)
					m_custcal.setPeriodStart(year, monthnumber, date);
				else if (responseNum==2)
					m_custcal.setPeriodEnd(year, monthnumber, date);
			}
			else if (choice == 2) {
				if (responseNum==1)
					m_custcal.setQuarterStart(year, quarternumber, date);
				else if (responseNum==2)
					m_custcal.setQuarterEnd(year, quarternumber, date);
			}
			else if (choice == 3) {
				if (responseNum==1)
					m_custcal.setStartDate(year, monthnumber, quarternumber, date);
				else if (responseNum==2)
					m_custcal.setEndDate(year, monthnumber, quarternumber, date);
			}
			else if (choice == 4) {
				// Week edits go to the CalendarYear fetched above, while the other modes go
				// through the calendar's own setters with the year number.
				if (responseNum==1)
					cy.setWeekStart(weeknumber, date);
				else if (responseNum==2)
					cy.setWeekEnd(weeknumber, date);
			}
		}
		catch(ParseException pce){
			System.out.println("Incorrect date format");
			pce.printStackTrace();
		}
		catch(BadParameterException bpe){
			bpe.printStackTrace();
		} 
	}

    void doSendCommand() throws TransformerException
    {
        System.out.println("ChangeCustomCalendarPropertiesCommand");
		ChangeCustomCalendarPropertiesCommand ccpc = 
			new ChangeCustomCalendarPropertiesCommand(m_custcal);
		// Sends the calendar with all edits made in this session. The reply is cast to
		// CustomCalendar and only printed; m_custcal is not replaced by it.
		CustomCalendar cc = (CustomCalendar)m_mts.submit(ccpc);

		cc.print();
    }
}
