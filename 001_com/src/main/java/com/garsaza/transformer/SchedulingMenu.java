/*
 * Interactive console menu that drives a scheduling server. It reads a numbered choice, builds a
 * command object from prompted input, submits it over a server connection and prints the object
 * that comes back. The constructor takes its connections from NewConnectionMenu. control() loops
 * until choice 0, sends each number to a do... method or a submenu, and catches any exception so
 * the loop carries on. Scheduled-task creation chains several helpers: destinations come from
 * fields that getEmailAddresses and getOutDirPhysRes fill, an event and a task are fetched or
 * created, and getExecutionEnvironment can add credentials and per-query database connections.
 * Composite jobs are listed in two rounds: identifiers first, then full jobs for one page of them.
 */
package com.garsaza.transformer;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.services.authentication.AuthenticationSearchCriteria;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.Subject;
import com.garsaza.transformer.distribution.DistributionDestination;
import com.garsaza.transformer.distribution.DistributionHeader;
import com.garsaza.transformer.distribution.DistributionMessage;
import com.garsaza.transformer.distribution.DistributionParameter;
import com.garsaza.transformer.distribution.DistributionType;
import com.garsaza.transformer.distribution.GetDistributionTypeCommand;
import com.garsaza.transformer.scheduling.AbsoluteTimeEvent;
import com.garsaza.transformer.scheduling.ChangeAbsoluteTimeEventPropertiesCommand;
import com.garsaza.transformer.scheduling.ChangeScheduledTaskPropertiesCommand;
import com.garsaza.transformer.scheduling.ChangeTaskPropertiesCommand;
import com.garsaza.transformer.scheduling.CompositeJob;
import com.garsaza.transformer.scheduling.CompositeJobIdentifier;
import com.garsaza.transformer.scheduling.CompositeJobSearch;
import com.garsaza.transformer.scheduling.CompositeJobTextSearchCriteria;
import com.garsaza.transformer.scheduling.CompositeJobTimeSearchCriteria;
import com.garsaza.transformer.scheduling.CreateAbsoluteTimeEventCommand;
import com.garsaza.transformer.scheduling.CreateScheduledTaskCommand;
import com.garsaza.transformer.scheduling.CreateTaskCommand;
import com.garsaza.transformer.scheduling.DeleteEventCommand;
import com.garsaza.transformer.scheduling.DeleteScheduledTaskCommand;
import com.garsaza.transformer.scheduling.DeleteScheduledTasksCommand;
import com.garsaza.transformer.scheduling.DeleteSchedulerAdminLogEntryCommand;
import com.garsaza.transformer.scheduling.DeleteTaskCommand;
import com.garsaza.transformer.scheduling.ExecutionEnvironment;
import com.garsaza.transformer.scheduling.FetchScheduleStatusOptionsCommand;
import com.garsaza.transformer.scheduling.GetAbsoluteTimeEventCommand;
import com.garsaza.transformer.scheduling.GetRecurringTimeEventCommand;
import com.garsaza.transformer.scheduling.GetScheduledTaskCommand;
import com.garsaza.transformer.scheduling.GetTaskCommand;
import com.garsaza.transformer.scheduling.GetTimeEventsInCacheCommand;
import com.garsaza.transformer.scheduling.JobDefinition;
import com.garsaza.transformer.scheduling.ListAbsoluteTimeEventsCommand;
import com.garsaza.transformer.scheduling.ListCompositeJobIdentifiersCommand;
import com.garsaza.transformer.scheduling.ListCompositeJobsCommand;
import com.garsaza.transformer.scheduling.ListMiniJobsCommand;
import com.garsaza.transformer.scheduling.ListRecurringTimeEventsCommand;
import com.garsaza.transformer.scheduling.ListScheduledTasksCommand;
import com.garsaza.transformer.scheduling.RecurringTimeEvent;
import com.garsaza.transformer.scheduling.SchedTaskDBConn;
import com.garsaza.transformer.scheduling.ScheduleStatus;
import com.garsaza.transformer.scheduling.ScheduledTask;
import com.garsaza.transformer.scheduling.SchedulerAdminLogEntry;
import com.garsaza.transformer.scheduling.Task;
import com.garsaza.transformer.scheduling.TaskVector;
import com.garsaza.transformer.scheduling.TimeEvent;
import com.garsaza.transformer.scheduling.UpdateScheduleStatusCommand;
import com.garsaza.transformer.utils.ResultList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

/**
 * This menu allows you to create, list, get, change and delete scheduler 
 * objects such as time events, tasks and scheduled tasks.
 */
class SchedulingMenu extends Menu implements NoShip
{
    /**
     * Every prompt and menu choice goes through this object. The constructor assigns it only after
     * the scheduler connection check passes.
     */
    private InputOutput 				m_io;
    // Basic Main Menu
    static private Vector               m_menu;
    /**
     * Title shown above the main menu each time control() asks for a choice.
     */
    static private String               m_menu_heading = "Scheduling Server Commands Menu";
    /**
     * Scheduler connection that receives nearly every command here. The constructor throws if it
     * is null, so every do... method can use it without a check.
     */
    private SchedulerConnection m_mts;
    private DistributorConnection m_di;  //distributor connection
    /**
     * Repository connection, used for folder, container and physical resource lookups and for
     * listing output directory resources.
     */
    private RepositoryAgentConnection m_ra;
    /**
     * Used only to submit GetDomainPropertiesCommand, whose result supplies the WebsqribeServlet
     * passed to each CreateScheduledTaskCommand.
     */
    private NameServerConnection m_ns;

    // distribution vector info
    private boolean m_createIntLog     = false;
    /**
     * Collected e-mail targets for the multi-destination create. That method replaces it with a
     * new empty Vector at its start, and getEmailAddresses appends to it.
     */
    private java.util.Vector m_emailAddresses = null;
    private String m_outDirPhysRes    = null;		// OutputDirectoryPhysicalResource UUID
    /**
     * Semicolon-joined list of FTP notification addresses built by getOutDirPhysRes. It stays null
     * when no address is entered or no FTP notification is chosen.
     */
    private String m_ftpNotifAddresses = null;
    private boolean m_attachment = false;			// whether to attach files to e-mails
    /**
     * Copied into each e-mail destination as the "emailIncludeDependents" parameter. It is forced
     * to false when attachments are declined.
     */
    private boolean m_emailIncludeDependents = false;
    /**
     * Copied into the output directory destination as "ftpIncludeDependents". It keeps its last
     * value across runs until getOutDirPhysRes asks again.
     */
    private boolean m_outDirIncludeDependents = false;
    /**
     * Menu index from the zip menu in getEmailAddresses (0, 1 or 2). It is remapped before use:
     * index 1 is sent as 2 and index 2 as 1.
     */
    private int m_createZip;
    /**
     * Semicolon-separated extension list for e-mail destinations. It is replaced by an empty
     * string when null, so the parameter always gets a non-null value.
     */
    private String m_emailExtensions = null;
    private String m_outDirExtensions = null;       // file extensions without periods
    private int m_ftpNotif;						// 0 = none, 1 = error, 2 = always

    // add & delete are used to track user choices in the database connectivity menu
    static int add       = 1;
    /**
     * add, delete and deleteAll match the positions of the labels in m_action_menu.
     * updateDatabaseConnectivity compares the menu choice against them, and position 0 ("None")
     * ends that loop.
     */
    static int delete    = 2;
    static int deleteAll = 3;
    /**
     * Labels for the database connectivity loop. The positions must stay aligned with the add,
     * delete and deleteAll values above.
     */
    static Vector m_action_menu;

    /**
     * Builds both label lists once, when the class loads. The position of each main-menu label
     * must match its case number in control(). For example, label 5 "Create Scheduled Task
     * (multiple distribution destinations)" is case 5. Adding a label in the middle shifts every
     * later choice.
     */
    static
    {
    	// make this menu
        m_menu = new Vector();
		// Index 0 is the only value that ends the loop in control().
		m_menu.addElement("Exit");
        m_menu.addElement("Create Absolute Time Event");
        m_menu.addElement("Create Recurring Time Event");
        m_menu.addElement("Create Task");
        m_menu.addElement("Create Scheduled Task");
        m_menu.addElement("Create Scheduled Task (multiple distribution destinations)");
        m_menu.addElement("List Absolute Time Events");
        m_menu.addElement("List Recurring Time Events");
        m_menu.addElement("List Tasks");
        m_menu.addElement("List Scheduled Tasks");
        m_menu.addElement("Super List Scheduled Tasks");
        m_menu.addElement("Delete Absolute Time Event");
        m_menu.addElement("Delete Recurring Time Event");
        m_menu.addElement("Delete Task");
        m_menu.addElement("Delete Scheduled Task");
        m_menu.addElement("Get Absolute Time Event");
        m_menu.addElement("Get Recurring Time Event");
        m_menu.addElement("Get Scheduled Task");
        m_menu.addElement("Get Task");
        m_menu.addElement("Change Absolute Time Event Properties");
        m_menu.addElement("Change Recurring Time Event Properties");
        m_menu.addElement("Change Task Properties");
        m_menu.addElement("Change Scheduled Task Properties");
        m_menu.addElement("Delete Scheduler Admin Log Entry");
        m_menu.addElement("GetTimeEventsInCacheCommand");
        // Entries 25, 26 and 28 open their own menus, which share this menu's scheduler connection
        // and InputOutput.
        m_menu.addElement("ExternallyTriggered Event Menu");
        m_menu.addElement("Custom Calendar Menu");
        m_menu.addElement("Create Task (Enhanced for BQ)");
        m_menu.addElement("Recurring Time Event Menu");
        m_menu.addElement("Create multiple scheduled Tasks");
        m_menu.addElement("List mini jobs");
        m_menu.addElement("List composite jobs");
        m_menu.addElement("DeleteScheduledTasksCommand");
        m_menu.addElement("FetchScheduleStatusOptionsCommand");
        m_menu.addElement("UpdateScheduleStatuscommand");

        // database connectivity action menu
        m_action_menu = new Vector();
        // Choosing index 0 here makes updateDatabaseConnectivity stop and return what was
        // collected so far.
        m_action_menu.addElement("None");
        m_action_menu.addElement("Add to vector");
        m_action_menu.addElement("Delete from vector");
        m_action_menu.addElement("Delete all elements");
    }
    /**
     * Constructor
     */
    SchedulingMenu(InputOutput io) throws TransformerException{
    	// m_mts and m_di are the same object from getMultiTypeServerConnection, cast to two
    	// connection types. If that object does not implement both types, the casts throw
    	// ClassCastException before any null check runs.
    	m_mts = (SchedulerConnection)NewConnectionMenu.getMultiTypeServerConnection();
        m_di  = (DistributorConnection)NewConnectionMenu.getMultiTypeServerConnection();
        // The repository and name server connections are not checked here. A missing one only
        // shows when a menu item first submits through it.
        m_ra   = NewConnectionMenu.getRepositoryConnection();
        m_ns = NewConnectionMenu.getNameServerConnection();
    	// Only the scheduler connection decides whether the menu can be built. Throwing here
    	// leaves m_io unset, and the caller never gets an instance.
    	if ( m_mts == null ){
    	 	throw new TransformerException("Error: No connection to a MultiType Server");
    	}
        m_io = io;
    }

    /**
     * Main loop: shows the menu, runs the chosen action and repeats until the user picks 0.
     * Actions run one at a time, and each returns here whether it succeeds or fails.
     */
    public void control() {
    	// Any nonzero value works as a start value; it only has to let the while test pass the
    	// first time.
    	int choice = -100;
    	
    	while( choice != 0 ){
    	    try {
    	    	// If getMenuChoice itself throws, choice keeps its previous value. The loop then
    	    	// repeats the prompt instead of exiting.
    	    	choice = m_io.getMenuChoice(m_menu_heading, m_menu);
    	    	switch( choice ){
			case 0: {break;}
			case 1: {doCreateAbsoluteTimeEvent(); break;}
			case 2: {doCreateRecurringTimeEvent(); break;}
			case 3: {doCreateTask(); break;}	
			case 4: {doCreateScheduledTask(); break;}		
			case 5: {doCreateScheduledTaskWithMultDestinations(); break;}		
			case 6: {doListAbsTimeEvents(); break;}		
			case 7: {doListRecTimeEvents(); break;}		
			case 8: {doListTasks(); break;}		
			case 9: {doListScheduledTasks(); break;}	
			case 10: {doSuperListScheduledTasks(); break;}		
			case 11: {doDeleteAbsTimeEvent(); break;}	
			case 12: {doDeleteRecTimeEvent(); break;}	
			case 13: {doDeleteTask(); break;}	
			case 14: {doDeleteScheduledTask(); break;}	
			case 15: {doGetAbsTimeEvent(); break;}	
			case 16: {doGetRecTimeEvent(); break;}	
			case 17: {doGetScheduledTask(); break;}	
			case 18: {doGetTask(); break;}	
			case 19: {doChangeAbsTimeEvent(); break;}	
			case 20: {doChangeRecTimeEvent(); break;}	
			case 21: {doChangeTaskProperties(); break;}
			case 22: {doChangeScheduledTaskProperties(); break;}
			case 23: {doDeleteSchedulerAdminLogEntryCommand(); break;}
			case 24: {doGetTimeEventsInCacheCommand(); break;}
			// Submenus take the same connection and InputOutput, and run their own loop until
			// their exit choice returns control here.
			case 25: {ExternallyTriggeredEventMenu et = new ExternallyTriggeredEventMenu(m_mts, m_io); 
				     et.control();  break;}
			case 26: {CustomCalendarMenu cc = new CustomCalendarMenu(m_mts, m_io); 
				      cc.control(); break;}
			case 27: {doCreateTaskEnhancedMV(); break;}  // to give a user an option to specify job cycles and job actions
			case 28: {RecurringTimeEventMenu recevt = new RecurringTimeEventMenu(m_mts,m_io); recevt.control(); break;}
			case 29: {doCreateMultipleScheduledTask(); break;}
			case 30: {doListMiniJobs(); break;}
			case 31: {doListCompositeJobs(); break;}
			case 32: {doDeleteMultipleScheduleTasks(); break;}
			case 33: {doFetchScheduleStatusOptions(); break;}
			case 34: {doUpdateScheduleStatus(); break;}
			// Numbers outside 0 to 34 do nothing and the menu is shown again.
			default: {}
	    	    }
    	    } catch ( Exception ex ){
    		    ex.printStackTrace();
    	    }	
	    }
    	
    }

    /**
     * Lists composite jobs in two rounds. It builds a CompositeJobSearch from optional filters and
     * a sort order, and submits ListCompositeJobIdentifiersCommand to get matching identifiers. It
     * previews up to ten of them, then asks for a page (start and size). Only that slice of
     * identifiers goes into ListCompositeJobsCommand, which returns the full jobs printed as one
     * row each.
     */
    private void doListCompositeJobs() throws TransformerException
    {
    	CompositeJobSearch search = new CompositeJobSearch();
    	
    	// Declining skips every filter, so the search carries at most the sort settings chosen
    	// below.
    	if(m_io.getBoolean("Do you want to enter any filters?", true))
    	{
    		// Text filters use codes 1 to 4 as listed in the prompt. 0 or any other number leaves
    		// that criterion unset, and so does a null or empty value. The same pattern repeats
    		// for job owner, schedule name, schedule owner and event name.
    		int jobNameCriterion = m_io.getInt("Enter the job name filter: 0 (NONE), 1 (EQUALS), 2 (CONTAINS), 3 (BEGINS WITH) 4 (ENDS WITH)");
    		if(jobNameCriterion >= 1 && jobNameCriterion <= 4)
    		{
    			String value = m_io.getString("Enter the job name value: ");
    			if(value != null && value.length() != 0)
    			{
    				CompositeJobTextSearchCriteria criteria = new CompositeJobTextSearchCriteria();
    				criteria.setText(value);
    				criteria.setCriterion(jobNameCriterion);
    				search.setJobNameCriterion(criteria);
    			}
    		}
    		int jobOwnerCriterion = m_io.getInt("Enter the job owner filter: 0 (NONE), 1 (EQUALS), 2 (CONTAINS), 3 (BEGINS WITH) 4 (ENDS WITH)");
    		if(jobOwnerCriterion >= 1 && jobOwnerCriterion <= 4)
    		{
    			String value = m_io.getString("Enter the job owner value: ");
    			if(value != null && value.length() != 0)
    			{
    				CompositeJobTextSearchCriteria criteria = new CompositeJobTextSearchCriteria();
    				criteria.setText(value);
    				criteria.setCriterion(jobOwnerCriterion);
    				search.setJobOwnerCriterion(criteria);
    			}
    		}
    		int scheduleNameCriterion = m_io.getInt("Enter the schedule name filter: 0 (NONE), 1 (EQUALS), 2 (CONTAINS), 3 (BEGINS WITH) 4 (ENDS WITH)");
    		if(scheduleNameCriterion >= 1 && scheduleNameCriterion <= 4)
    		{
    			String value = m_io.getString("Enter the schedule name value: ");
    			if(value != null && value.length() != 0)
    			{
    				CompositeJobTextSearchCriteria criteria = new CompositeJobTextSearchCriteria();
    				criteria.setText(value);
    				criteria.setCriterion(scheduleNameCriterion);
    				search.setScheduleNameCriterion(criteria);
    			}
    		}
    		int scheduleOwnerCriterion = m_io.getInt("Enter the schedule owner filter: 0 (NONE), 1 (EQUALS), 2 (CONTAINS), 3 (BEGINS WITH) 4 (ENDS WITH)");
    		if(scheduleOwnerCriterion >= 1 && scheduleOwnerCriterion <= 4)
    		{
    			String value = m_io.getString("Enter the schedule owner value: ");
    			if(value != null && value.length() != 0)
    			{
    				CompositeJobTextSearchCriteria criteria = new CompositeJobTextSearchCriteria();
    				criteria.setText(value);
    				criteria.setCriterion(scheduleOwnerCriterion);
    				search.setScheduleOwnerCriterion(criteria);
    			}
    		}
    		int eventNameCriterion  = m_io.getInt("Enter the event name filter: 0 (NONE), 1 (EQUALS), 2 (CONTAINS), 3 (BEGINS WITH) 4 (ENDS WITH)");
    		if(eventNameCriterion >= 1 && eventNameCriterion <= 4)
    		{
    			String value = m_io.getString("Enter the event name value: ");
    			if(value != null && value.length() != 0)
    			{
    				CompositeJobTextSearchCriteria criteria = new CompositeJobTextSearchCriteria();
    				criteria.setText(value);
    				criteria.setCriterion(eventNameCriterion);
    				search.setEventNameCriterion(criteria);
    			}
    		}
    		 
    		// Only 0 and 1 set a state filter. -1 and every other number leave the search without
    		// one.
    		int scheduleState = m_io.getInt("Enter the schedule state filter: -1 (IGNORE), 0 (ACTIVE ONLY), 1 (INACTIVE ONLY)");
    		if(scheduleState == 0 || scheduleState == 1)
    		{
    			search.setScheduleState(scheduleState);
    		}
    		int eventState = m_io.getInt("Enter the event state filter: -1 (IGNORE), 0 (ACTIVE ONLY), 1 (INACTIVE ONLY)");
    		if(eventState == 0 || eventState == 1)
    		{
    			search.setEventState(eventState);
    		}
    		
    		// Last-run status accepts only code 1 or 5. Other codes, or an empty value, leave it
    		// unset.
    		int lastRunStatusCriterion = m_io.getInt("Enter the last run status filter: 0 (NONE), 1 (EQUALS), 5 (NOT EQUALS)");
    		
    		if(lastRunStatusCriterion == 1 || lastRunStatusCriterion == 5)
    		{
    			String value = m_io.getString("Enter the last run status value: ");
    			if(value != null && value.length() != 0)
    			{
    				CompositeJobTextSearchCriteria criteria = new CompositeJobTextSearchCriteria();
    				criteria.setText(value);
    				criteria.setCriterion(lastRunStatusCriterion);
    				search.setLastStatusCriterion(criteria);
    			}
    		}
    		
    		// Time criteria are created only when the answer is true, and they carry no date
    		// bounds, just the include-nulls flag. Answering false leaves the last-run and
    		// next-run criteria unset.
    		boolean addTimeCriterion = m_io.getBoolean("Include NULL dates for last run time?", false);
    		if(addTimeCriterion)
    		{
    			CompositeJobTimeSearchCriteria criteria = new CompositeJobTimeSearchCriteria();
    			criteria.setIncludeNulls(addTimeCriterion);
    			search.setLastRunTimeCriterion(criteria);
    		}
    		addTimeCriterion = m_io.getBoolean("Include NULL dates for next run time?", false);
    		if(addTimeCriterion)
    		{
    			CompositeJobTimeSearchCriteria criteria = new CompositeJobTimeSearchCriteria();
    			criteria.setIncludeNulls(addTimeCriterion);
    			search.setNextRunTimeCriterion(criteria);
    		}
    	}
    	
    	// Sorting is applied only for 0 to 6. Outside that range neither sort field nor sequence
    	// is set. An out-of-range sequence such as 7 is turned into 0 (ascending).
    	int sortBy = m_io.getInt("Enter the value to order by: 0 (job name), 1 (job owner), 2 (schedule name), 3 (schedule owner), 4 (last run time), 5 (next run time), 6 (event name)");
    	if(sortBy >= 0 && sortBy <= 6)
    	{
    		int order = m_io.getInt("Enter the sorting sequence: 0 (Ascending), 1 (Descending)");
    		if(order < 0 || order > 1)
    		{
    			order = 0;
    		}
    		search.setSortBy(sortBy);
    		search.setSortSequence(order);
    	}
    	ListCompositeJobIdentifiersCommand command = new ListCompositeJobIdentifiersCommand(search);
    	// The first round returns only identifiers (job UUID plus scheduled task UUID). When
    	// nothing matches, the search is printed so the user can see which filters produced no
    	// rows.
    	ResultList results = (ResultList) m_mts.submit(command);
		if(results == null || results.size() == 0)
		{
			System.out.println("No Job Results were returned for the query: ");
			search.print();
			return;
		}
		System.out.println("There were " + results.size() + " matching job identifiers");
		// At most ten identifiers are previewed, even when the total is larger.
		for(int i = 0; i < results.size() && i < 10; i++)
		{
			CompositeJobIdentifier identifier = (CompositeJobIdentifier) results.elementAt(i);
			System.out.println("\tJob Identifier #" + i);
			System.out.println("\t\tJob UUID: " + identifier.getJobUUID());
			System.out.println("\t\tScheduled Task UUID: " + identifier.getScheduleUUID());
		}
		// A negative start becomes 0, and a page size below 1 becomes 5.
		int startingIndex = m_io.getInt("Enter a starting index for the page of jobs to return: ", 0);
		if(startingIndex < 0)
		{
			startingIndex = 0;
		}
		
		int pageSize = m_io.getInt("Enter a page size to return", 5);
		if(pageSize < 1)
		{
			pageSize = 5;
		}
		
		ResultList identifiers = new ResultList();
		
		// The page is clipped to the result count. With 23 results, start 20 and size 5, only
		// indices 20, 21 and 22 are copied. A start at or past the end sends an empty identifier
		// list.
		for(int i = startingIndex; i < startingIndex + pageSize && i < results.size(); i++)
		{
			identifiers.addElement(results.elementAt(i));
		}
		// The second round resolves the selected identifiers into CompositeJob objects with names,
		// owners, event and last-run details.
		ListCompositeJobsCommand cmd2 = new ListCompositeJobsCommand();
		cmd2.setIdentifierList(identifiers);
		ResultList resultList = (ResultList) m_mts.submit(cmd2);
		if(resultList == null || resultList.size() == 0)
		{
			System.out.println("No composite jobs were returned");
			return;
		}
		System.out.println("Results are: ");
		System.out.println("Item# => Job Name, Job Owner, Schedule Name, Schedule Owner, Event Name, Last Run Date, Last Run Status");
		CompositeJob currentJob;
		Date lastRun;
		for(int i = 0; i < resultList.size(); i++)
		{
			currentJob = (CompositeJob) resultList.elementAt(i);
			System.out.print("[" + i + "] => ");
			System.out.print(currentJob.getJobName() + ", ");
			System.out.print(currentJob.getJobOwner() + ", ");
			System.out.print(currentJob.getScheduleName() + ", ");
			System.out.print(currentJob.getScheduleOwner() + ", ");
			System.out.print(currentJob.getEventName() + ", ");
			// A job that has never run has no last-run date, so "<NULL>" is printed in place of
			// the date.
			if((lastRun = currentJob.getLastRunDate()) != null)
			{
				System.out.print(lastRun.toString() + ", ");
			}
			else
			{
				System.out.print("<NULL>, ");
			}
			System.out.println(currentJob.getLastStatus());
		}
		// Pauses so the listing stays on screen before the menu is shown again.
		m_io.getString("Press enter to continue...");
		
    }
    
    /**
     * Collects a count of schedule UUIDs, wraps each in an Identifier and removes them all with
     * one DeleteScheduledTasksCommand.
     */
    private void doDeleteMultipleScheduleTasks() throws TransformerException
    {
        int size = m_io.getInt( " Enter the number of schedules to be deleted, this should be greater than 0");
    	// A count of 0 or less stops here, before any prompt for UUIDs or any server call.
    	if(size <= 0)
        {
    		System.out.println("entered invalid size");
    		return;
        }
    	ArrayList schedules = new ArrayList(size);
    	String uuid = null;
	    for(int i=0;i<size;i++)
        {
	    	// A null UUID abandons the whole batch. UUIDs already collected are dropped and
	    	// nothing is submitted.
	    	uuid = m_io.getString("Enter the uuid of the schedule-"+i+" to be deleted, uuid cannout be null");
	        if(uuid == null)
	        {
	        	System.out.println("entered invalid uuid");
	        	return;
	        }
	        schedules.add(new Identifier(uuid));
        }
	    DeleteScheduledTasksCommand command ;
	    
	    command = new DeleteScheduledTasksCommand(schedules);
	    BooleanTransferable response = (BooleanTransferable)m_mts.submit(command);
	    // The printed messages read a true response as "some schedules were not deleted" and false
	    // as full success.
	    if(response.booleanValue() == true)
	    {
	    	System.out.println("some of the schedules could not be deleted");
	    }
	    else
	    {
	    	System.out.println("Schedules were succesfully deleted");
	    }
    }
    /**
     * Asks the server for the schedule status options and prints them.
     */
    private void doFetchScheduleStatusOptions() throws TransformerException
    {
        System.out.println("Fetching available schedule status options");
        FetchScheduleStatusOptionsCommand command = new FetchScheduleStatusOptionsCommand();		
        ScheduleStatus response = (ScheduleStatus)m_mts.submit(command);
        response.print(0);
    }
    
    /**
     * Sets the status of one schedule by UUID. A null UUID or a negative status stops before
     * submitting. Values above 2 are not filtered here and go to the server as typed.
     */
    private void doUpdateScheduleStatus() throws TransformerException
    {
        String uuid = m_io.getString("Enter schedule identifier");
        if(uuid == null)
        {
        	System.out.println("Entered invalid uuid");
        	return;
        }
        int status = m_io.getInt("Enter status, 0= sucess, 1=cancelled, 2 failed");
        if(status < 0)
        {
        	System.out.println("Entered invalid status");
        	return;
        }
        UpdateScheduleStatusCommand command = new UpdateScheduleStatusCommand(uuid, status);	
        // The server's response is not read, so nothing is printed on success.
        m_mts.submit(command);        
    }
    
    
    /**
     * Fetches an absolute time event by interactive selection and changes only its hold flag. It
     * then prints the event the server returns from ChangeAbsoluteTimeEventPropertiesCommand.
     */
    private void doChangeAbsTimeEvent() throws TransformerException{
    	Event event = null;
    	EventFetch eventFetch;
    	eventFetch = new EventFetch(m_mts, m_io, "Absolute");
    	event = (AbsoluteTimeEvent)eventFetch.getObject();
    	((AbsoluteTimeEvent)event).setHold(m_io.getBoolean("Enter value to change the hold attribute: ", false));
    	ChangeAbsoluteTimeEventPropertiesCommand cmd = new ChangeAbsoluteTimeEventPropertiesCommand((AbsoluteTimeEvent)event);
    	AbsoluteTimeEvent response = (AbsoluteTimeEvent)m_mts.submit(cmd);
    	response.print(0);		
    }

    /**
     * Recurring event changes are handled by RecurringTimeEventMenu, which this menu builds with
     * the same connection and InputOutput.
     */
    private void doChangeRecTimeEvent() throws TransformerException{
    	RecurringTimeEventMenu menu = new RecurringTimeEventMenu(m_mts,m_io);
    	menu.doChangeRecurringTimeEvent();
    }
    
    /**
     * The selected scheduled task is loaded again by identifier through GetScheduledTaskCommand,
     * and that copy is edited. The hold flag, an optional recurring schedule change and
     * destination addresses are set on it before ChangeScheduledTaskPropertiesCommand sends it
     * back.
     */
    private void doChangeScheduledTaskProperties() throws TransformerException{
    	ScheduledTask originalSch = null;
    	ScheduledTaskFetch fetch;
    	fetch = new ScheduledTaskFetch(m_mts, m_io, null, null);
    	originalSch = (ScheduledTask)fetch.getObject();
    	GetScheduledTaskCommand getCmd = new GetScheduledTaskCommand(originalSch.getIdentifier().toString());
    	ScheduledTask sch = (ScheduledTask) m_mts.submit(getCmd);
    	sch.setHold(m_io.getBoolean("Enter value to change the hold attribute: ", false));
    	// The schedule-time edit is offered only when the task's event is a RecurringTimeEvent.
    	// For other event types the question is not asked.
    	Event nextEvent = sch.getEvent();
    	if((nextEvent instanceof RecurringTimeEvent) && 
    			(m_io.getBoolean("Do you  wish to change the Recurring Time object? : ", false)))
    	{
    		// The next run time is printed before and after doChangeScheduleTime runs on the same
    		// event object, so the user can compare the two.
    		Date nextRunTime = ((RecurringTimeEvent)nextEvent).getNextRunTime();
    		if(nextRunTime != null)
    		{
    			System.out.println("NextRunTime = "+nextRunTime.toString());
    		}
    		
    		RecurringTimeEventPropertiesMenu t = new RecurringTimeEventPropertiesMenu(m_mts, m_io,
    				(RecurringTimeEvent) nextEvent);
    		t.doChangeScheduleTime();
    		
    		nextRunTime = ((RecurringTimeEvent)nextEvent).getNextRunTime();
    		if(nextRunTime != null)
    		{
    			System.out.println("before change prop NextRunTime = "+nextRunTime.toString());
    		}
    	}
    	
    	// Each destination's address parameter is shown, and a new value can be set on it.
    	// Destinations the user leaves alone keep their value.
    	Enumeration allDestinations = sch.getDistributionTarget().getHeader().getDestinations();
    	while(allDestinations.hasMoreElements())
    	{
    		DistributionDestination destination = (DistributionDestination)allDestinations.nextElement();
    		DistributionParameter param = destination.getAddress();
    		System.out.println( "email address = "+param.getValue());
    		boolean change = m_io.getBoolean("Do you wish to change the address? ", false);
    		if(change)
    		{
    			param.setValue(m_io.getString("Enter new adderss : "));
    		}
    	}
	
    	ChangeScheduledTaskPropertiesCommand cmd2 = new ChangeScheduledTaskPropertiesCommand(sch);
    	ScheduledTask response = (ScheduledTask)m_mts.submit(cmd2);
    	response.print(0);	
    }
    
    /**
     * Edits a fetched Task in place (sch refers to the same object as originalTask). Name, hold,
     * view type and the first job definition's parameters can change before
     * ChangeTaskPropertiesCommand submits it. The server's returned task is printed.
     */
    private void doChangeTaskProperties() throws TransformerException{
    	Task originalTask = null;
    	TaskFetch fetch;
    	fetch = new TaskFetch(m_mts, m_io, null, null);
    	originalTask = (Task)fetch.getObject();
    	
    	Task sch = originalTask;
    	
    	boolean doChange = m_io.getBoolean("Change name of the task" ,false);
    	if(doChange)
    	{
    		System.out.println(" Current name of the task is "+sch.getName());
    		sch.setName(m_io.getString("Enter the new name of the task " ));
    	}
    	sch.setHold(m_io.getBoolean("Enter value to change the hold attribute: ", false));
    	doChange = m_io.getBoolean("Change view type", false);
    	if(doChange)
    	{
    		System.out.println(" Current view type is "+sch.getViewType());
    		// View type codes follow the prompt: 1 public, 2 personal, 3 unnamed. The number is
    		// passed on without a range check.
    		sch.setViewType((m_io.getInt("Enter the type of the task; 1 for PUBLIC TASK, 2 for PERSONAL TASK AND 3 FOR UNNAMED TASK")));
    	}
    	// Only the first job definition in the vector is shown and changed. Any further
    	// definitions are sent back as they were.
    	JobDefinition def = sch.getJobDefinitionVector().elementAt(0);
    	ParamVector inParams = def.getInputParameters();
    	if(inParams != null)
    	{
    		System.out.println("Current input param values are: ");
    		for(int i=0;i<inParams.size();i++)
    		{
    			Param param = inParams.elementAt(i);
        	    System.out.println("Input Param value "+i+" "+param.getValue());
    		}
    	}
    	else
    	{
    		System.out.println("INPUT value vector is NULL!");
    	}
    	// A count of 0 keeps the existing input parameters. A positive count replaces them
    	// entirely. For example, 2 builds a new ParamVector of two Params that overwrites the old
    	// one.
    	int nInputVal = 0;
    	nInputVal = m_io.getInt("Enter number of Input Parameters for this Task: ", 0);	
    	ParamVector vec = null;
    	if(nInputVal > 0)
    	{
    		vec = new ParamVector();
    		System.out.println("Ignoring the old values specify new input param values below ");
    	}
    	for(int i=0;i<nInputVal;i++)
    	{
    		    String szInputVal;
    			szInputVal = m_io.getString("Enter an Input value required by the program in the Task: ");
    			Param p = new Param();
    			p.setValue(szInputVal);
    			vec.addElement(p);
    	}
    	if(vec !=null)
    	{
    		def.setInputParameters(vec);
    	}
    	Vector askParams = def.getAskParameters();
    	if(askParams != null)
    	{
    		System.out.println("Current ask param values are: ");
    		for(int i=0;i<askParams.size();i++)
    		{
    			Param askParam =  (Param)(askParams.elementAt(i));
        	    System.out.println("Ask Param value "+i+" "+askParam.getValue());
    		}
    	}
    	else
    	{
    		System.out.println("Ask value vector is NULL!");
    	}
    	
    	// Ask parameters follow the same rule: 0 keeps the existing ones, and a positive count
    	// replaces them with new values added as plain Strings.
    	Vector askParamVec = null;
    	int nAskVal = 0;
    	
    	nAskVal = m_io.getInt("Enter number of ASK Parameters for this Task: ", 0);
    	if(nAskVal > 0)
    	{
    		askParamVec = new Vector();
    		System.out.println("Ignoring the old values specify new ask param values below ");
    	}
    	for(int i = 0; i<nAskVal; i++)
    	{
    		     String szAskVal;
    			 szAskVal = m_io.getString("Enter an Ask value required by the program in the Task: ");
    			 askParamVec.addElement(szAskVal);
    	}
    	if(askParamVec != null)
    	{
    		def.setAskParameters(askParamVec);
    	}
    	ChangeTaskPropertiesCommand cmd2 = new ChangeTaskPropertiesCommand(sch);
    	Task response = (Task)m_mts.submit(cmd2);
    	response.print(0);
    }
    
    /**
     * Creates an absolute time event from a description, a hold flag and a date string parsed in
     * the JVM default time zone. The server's created event is printed.
     */
    private void doCreateAbsoluteTimeEvent() throws TransformerException{		
    	String description= m_io.getString("Enter a description for this Event: ");
    	boolean hold = m_io.getBoolean("Enter value for the hold attribute: ", false);
    	String dateString = m_io.getString("Enter date for this Event to occur (MM-DD-YYYY 24HH:MI): ");
    	Date date = null;
    	if ( dateString != null ){
		try {
		    // SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
		    // into the next year instead of failing. Text that does not match the pattern throws
		    // ParseException, and the event is then requested with a null date.
		    SimpleDateFormat dateFormatter = new SimpleDateFormat("MM-dd-yyyy HH:mm");
		    dateFormatter.setTimeZone(TimeZone.getDefault());
		    date = dateFormatter.parse(dateString);
		} catch (ParseException pe) {
		    pe.printStackTrace();
		}
    	}
    	CreateAbsoluteTimeEventCommand cmd = new CreateAbsoluteTimeEventCommand(description, hold, date);
    	AbsoluteTimeEvent response = (AbsoluteTimeEvent)m_mts.submit(cmd);
    	response.print();
    }
    /**
     * Creation of recurring events is delegated to RecurringTimeEventMenu.
     */
    private void doCreateRecurringTimeEvent() throws TransformerException{
    	RecurringTimeEventMenu menu = new RecurringTimeEventMenu(m_mts,m_io);
    	menu.doCreateRecurringTimeEvent();
    }
    
    /**
     * Creates multVal scheduled tasks that share one distribution message, event, task and
     * execution environment. They differ only in name: name plus a counter from 1. With name
     * "nightly" and count 3, the names are nightly1, nightly2 and nightly3. A count of 0 or less
     * creates nothing, but the final message is still printed.
     */
    private void doCreateMultipleScheduledTask() throws TransformerException
    {
		int multVal = m_io.getInt("Enter the number scheduled tasks: ");
		String name = m_io.getString("Enter a name for this ScheduledTask: ");
	    String description= m_io.getString("Enter a description for this ScheduledTask: ");	
	    int ttl = m_io.getInt("Enter an output time-to-live for this ScheduledTask (default 60 minutes): ", 60);
	    boolean runAlways = m_io.getBoolean("Enter a run always boolean value:", true);
	    boolean hold = m_io.getBoolean("Enter a hold value:", false);
		String address = m_io.getString("Enter email address (including the @ sign for email notification ie someone@mail.example ");
		DistributionDestination[] destinations = null;
		DistributionType TYPE = null;
		DistributionHeader header = null;
		DistributionMessage message = null;
		WebsqribeServlet websqribeServlet = null;
		Event nextEvent = null;
		ExecutionEnvironment execEnviron;
		Task subTask = null;
		
		// The destination array is sized by whether an address was given. With no address it has
		// one slot, and with an address it has two, with the SMTP destination in slot 1.
		if(null == address)
		{
				destinations = new DistributionDestination[1];
		}
		else
		{
			destinations = new DistributionDestination[2];
			GetDistributionTypeCommand cmd = new GetDistributionTypeCommand("smtp");
			TYPE = (DistributionType) m_di.submit(cmd);
			destinations[1] = new DistributionDestination(TYPE, address);
		}
		// Slot 0 always holds the schedule log destination, whichever size was chosen above.
		GetDistributionTypeCommand cmd = new GetDistributionTypeCommand("schedulelog");
		TYPE = (DistributionType) m_di.submit(cmd);
		destinations[0] = new DistributionDestination(TYPE , "junk@junk.com");
		
		header = new DistributionHeader("Test Driver e-mail and Interest Log notifications" , destinations );
		message = new DistributionMessage( header );
		
		// The domain properties supply the servlet passed to every create command in the loop
		// below.
		GetDomainPropertiesCommand getDomain = new GetDomainPropertiesCommand();
	    DomainProperties domain = (DomainProperties) m_ns.submit(getDomain);
	    websqribeServlet = domain.getWebsqribeServlet();
	    
		// Choice 1 uses a recurring event, either fetched or built with createRTE as an unnamed
		// event. Choice 3 fetches a workflow event, and any other number fetches an absolute
		// event. Only choices 1 and 3 ask for a maximum run count, so absolute events are created
		// with maxRuns 0.
		int eventChoice = m_io.getInt("Enter a 1 for listing Recurring Time Events, a 2 for listing AbsoluteTimeEvents, and a 3 from listing WorkFlowEvents:");
		int maxRuns = 0;
		EventFetch eventFetch = null;
		boolean createScChoice;
		if ( eventChoice ==  1)
        {
	    		createScChoice = m_io.getBoolean("Do you want to Create the ScheduledTask from UNNAMED_EVENT?",false); 
	    		if(false == createScChoice)
	    		{
			    	eventFetch = new EventFetch(m_mts, m_io, "Recurring");
			    	nextEvent = (Event)eventFetch.getObject();
	    		}
	    		else
	    		{
		    		nextEvent = RecurringTimeEventMenu.createRTE(3,m_io,m_mts);
	    	    }
	    		maxRuns = m_io.getInt("Enter the maximum number of times this scheduled task should be run:");
        }
		else if(eventChoice == 3)
        {
			    eventFetch = new EventFetch(m_mts, m_io, "WorkFlow");
			    maxRuns = m_io.getInt("Enter the maximum number of times this scheduled task should be run:");
			    nextEvent = (Event)eventFetch.getObject();
		}else{
	            	eventFetch = new EventFetch(m_mts, m_io, "Absolute");
		    		nextEvent = (Event)eventFetch.getObject();
	    }
		
		// An optional container narrows the tasks TaskFetch offers for selection.
		ControlledContainer container = null;
		boolean listTasks = m_io.getBoolean("Do you want to constrain the List by specifying a container?", false);
	    if (listTasks) {
	        ContainerFetch cf = new ContainerFetch(m_ra, m_io, false);
	        container = (ControlledContainer)cf.getObject();
	    }
	    
	    // Choosing the unnamed path builds a fresh task with view type 3 through createTask
	    // instead of selecting an existing one.
	    boolean createSubTaskChoice = m_io.getBoolean("Do you want to Create the ScheduledTask from UNNAMED_TASK?",false); 
	    if(false == createSubTaskChoice)
	    {	
			TaskFetch fetch;
			fetch = new TaskFetch(m_mts, m_io, null, container);
	        subTask = (Task)fetch.getObject();
        }
        else
        {
    		int TASK_TYPE = 3;
    		subTask = createTask(TASK_TYPE);
	    }
	    // May be null when the user declines to specify an environment, and the null is passed
	    // into each create command.
	    execEnviron = getExecutionEnvironment();
		CreateScheduledTaskCommand cmd2 = null;
		ScheduledTask sch = null;
	    // Each iteration submits its own command, and sch is overwritten each time. Only the count
	    // is reported, not the created tasks.
	    for(int i=1;i<=multVal;i++)
	    {
        	cmd2 = new CreateScheduledTaskCommand(name+String.valueOf(i),
			        description,
					subTask, 
					nextEvent,
					ttl,
					runAlways,
					hold,
					message,
					websqribeServlet,
                    execEnviron, maxRuns); 
        	sch = (ScheduledTask)m_mts.submit(cmd2); 
	    }
	    System.out.println("Finished creating" + multVal + " schedules.");
    }
    /**
     * Creates one scheduled task. It builds a two-slot destination array, picks or builds an event
     * and a task, optionally adds an execution environment, submits CreateScheduledTaskCommand and
     * prints the result.
     */
    private void doCreateScheduledTask() throws TransformerException
    {
		String name = m_io.getString("Enter a name for this ScheduledTask: ");
	    String description= m_io.getString("Enter a description for this ScheduledTask: ");	
	    int ttl = m_io.getInt("Enter an output time-to-live for this ScheduledTask (default 60 minutes): ", 60);
	    boolean runAlways = m_io.getBoolean("Enter a run always boolean value:", true);
	    boolean hold = m_io.getBoolean("Enter a hold value:", false);
		String address = null;
		
		// Slot 0 is always the schedule log destination. Slot 1 is filled only when an e-mail
		// address is given, so without one the header receives an array whose second element is
		// null.
		DistributionDestination[] destinations = new DistributionDestination[2];
		
		// Add the schedule log command
		GetDistributionTypeCommand cmd = new GetDistributionTypeCommand("schedulelog");
		DistributionType TYPE = (DistributionType) m_di.submit(cmd);
		destinations[0] = new DistributionDestination(TYPE , "junk@junk.com");
		
		// Add the SMTP email command
		cmd = new GetDistributionTypeCommand("smtp");
		TYPE = (DistributionType) m_di.submit(cmd);
		address = m_io.getString("Enter email address (including the @ sign for email notification ie someone@mail.example ");
		if(null != address)
		{
			destinations[1] = new DistributionDestination(TYPE, address);
		}
		
		DistributionHeader header = new DistributionHeader("Test Driver e-mail and Interest Log notifications" , destinations );
		DistributionMessage message = new DistributionMessage( header );
		
		GetDomainPropertiesCommand getDomain = new GetDomainPropertiesCommand();
	    DomainProperties domain = (DomainProperties) m_ns.submit(getDomain);
	    WebsqribeServlet websqribeServlet = domain.getWebsqribeServlet();
	    
		// Same event rules as the multiple-create path: 1 recurring (fetched or unnamed), 3
		// workflow, anything else absolute. Only 1 and 3 ask for maxRuns.
		int eventChoice = m_io.getInt("Enter a 1 for listing Recurring Time Events, a 2 for listing AbsoluteTimeEvents, and a 3 from listing WorkFlowEvents:");
		int maxRuns = 0;
		EventFetch nextEventFetch = null;
		boolean createScChoice;
		Event nextEvent =null;
		if ( eventChoice ==  1)
        {
	    		createScChoice = m_io.getBoolean("Do you want to Create the ScheduledTask from UNNAMED_EVENT?",false); 
	    		if(false == createScChoice)
	    		{
		    		nextEventFetch = new EventFetch(m_mts, m_io, "Recurring");
		    		nextEvent = (Event)nextEventFetch.getObject();
	    		}
	    		else
	    		{
		    		nextEvent = RecurringTimeEventMenu.createRTE(3,m_io,m_mts);
	    	    }
	    		maxRuns = m_io.getInt("Enter the maximum number of times this scheduled task should be run:");
        }
		else if(eventChoice == 3)
        {
			    nextEventFetch = new EventFetch(m_mts, m_io, "WorkFlow");
			    maxRuns = m_io.getInt("Enter the maximum number of times this scheduled task should be run:");
			    nextEvent = (Event)nextEventFetch.getObject();
		}else{
	            	nextEventFetch = new EventFetch(m_mts, m_io, "Absolute");
		    		nextEvent = (Event)nextEventFetch.getObject();
	    }
		
		ControlledContainer container = null;
		boolean listTasks = m_io.getBoolean("Do you want to constrain the List by specifying a container?", false);
	    if (listTasks) {
	        ContainerFetch cf = new ContainerFetch(m_ra, m_io, false);
	        container = (ControlledContainer)cf.getObject();
	    }
	    
	    // Answering yes creates an unnamed task (view type 3) through createTask. Otherwise an
	    // existing task is picked, optionally narrowed by the container chosen above.
	    boolean createTaskChoice = m_io.getBoolean("Do you want to Create the ScheduledTask from UNNAMED_TASK?",false); 
	    Task subTask = null;
	    if(false == createTaskChoice)
	    {
			TaskFetch fetch;
			fetch = new TaskFetch(m_mts, m_io, null, container);
	        subTask = (Task)fetch.getObject();
        }
        else
        {
    		int TASK_TYPE = 3;
    		subTask = createTask(TASK_TYPE);
	    }
		CreateScheduledTaskCommand cmd2 = null;
		ScheduledTask sch = null;
	    ExecutionEnvironment execEnviron = getExecutionEnvironment();
		cmd2 = new CreateScheduledTaskCommand(name, 
				description ,
				subTask, 
				nextEvent,
				ttl,
				runAlways,
				hold,
				message,
				websqribeServlet,
                execEnviron, maxRuns); 
		sch = (ScheduledTask)m_mts.submit(cmd2);
		sch.print(0);
    }
    /**
     * Creates one scheduled task whose distribution may combine an interest log, one output
     * directory and any number of e-mail targets. Destination settings are collected into fields
     * through a small menu, then laid out in a single array whose positions depend on which kinds
     * were chosen. The task also takes an optional owner.
     */
    private void doCreateScheduledTaskWithMultDestinations() throws TransformerException
    {
		String name = m_io.getString("Enter a name for this ScheduledTask: ");
	    String description= m_io.getString("Enter a description for this ScheduledTask: ");	
	    int ttl = m_io.getInt("Enter an output time-to-live for this ScheduledTask: ");
	    boolean runAlways = m_io.getBoolean("Enter a run always boolean value:", true);
	    boolean hold = m_io.getBoolean("Enter a hold value:", false);
		String owner = m_io.getString("Enter the owner of  this ScheduledTask: null will be current user ");
	    int sel = 0;
		// Menu positions 1 to 3 drive the switch below, and 0 ("Done") ends the loop.
		Vector menu = new Vector();
	    menu.addElement("Done");
		menu.addElement("Interest Log");
		menu.addElement("Email");
		menu.addElement("Output Directory");
		
		// Only these four fields are reset for each run. Zip, notification type, extension and
		// dependents settings keep their earlier values unless they are chosen again through the
		// menu.
		m_emailAddresses = new java.util.Vector ();
		m_outDirPhysRes = null;
		m_ftpNotifAddresses = null;
		m_createIntLog = false;
		
		// The menu repeats until Done. Picking Email again appends more addresses, and picking
		// Output Directory again replaces the earlier directory.
		do {
			sel = m_io.getMenuChoice("Distribution Types" , menu );
			switch( sel ){
				case 1: {m_createIntLog = true; break;}
				case 2: {getEmailAddresses(); break;}
				case 3: {getOutDirPhysRes(); break;}
				default: break;
			}
		}while ( sel != 0 );

		// A null owner leaves scheduleOwner null, and the owner-taking create command receives
		// that null.
		MiniUser scheduleOwner = null;
		if(owner != null)
		{
			scheduleOwner = new MiniUser(owner);
		}
		// At most one directory is counted, because m_outDirPhysRes holds a single identifier.
		int nEmails = 0, nDirectories = 0;
		if (m_emailAddresses != null)
			nEmails = m_emailAddresses.size();
		if (m_outDirPhysRes != null)
			nDirectories = 1;
		
		Integer ftpNotifType;
		// Codes 0 to 2 pass through, and any other stored value is sent as 0.
		switch (m_ftpNotif) {
			case 0: ftpNotifType = new Integer(0); break;
			case 1: ftpNotifType = new Integer(1); break;
			case 2: ftpNotifType = new Integer(2); break;
			default: ftpNotifType = new Integer(0); break;
		}

		DistributionDestination[] destinations;
		GetDistributionTypeCommand cmd;
		DistributionType distType;
		// With the interest log, slot 0 is the log and slot 1 is the directory if there is one.
		// Without it, the directory, if any, takes slot 0. E-mail destinations fill the remaining
		// slots in the loop below.
		if (m_createIntLog){
			cmd = new GetDistributionTypeCommand("schedulelog");
			distType = (DistributionType) m_di.submit(cmd);
			destinations = new DistributionDestination[nEmails + nDirectories + 1];
			destinations[0] = new DistributionDestination(distType , "junk");

			if (nDirectories > 0){
				cmd = new GetDistributionTypeCommand("outDirDistType");
				distType = (DistributionType) m_di.submit(cmd);
				destinations[1] = new DistributionDestination(distType, m_outDirPhysRes);
				destinations[1].setParameterValue("ftpExtensions", m_outDirExtensions);
				destinations[1].setParameterValue("ftpNotifType", ftpNotifType);
				destinations[1].setParameterValue("ftpNotifAddresses", m_ftpNotifAddresses);
				destinations[1].setParameterValue("ftpIncludeDependents", new Boolean(m_outDirIncludeDependents));
				destinations[1].setParameterValue("ftpSchedName", name);
			}
		}else{
			destinations = new DistributionDestination[nEmails + nDirectories];
			if (nDirectories > 0){
				cmd = new GetDistributionTypeCommand("outDirDistType");
				distType = (DistributionType) m_di.submit(cmd);
				destinations[0] = new DistributionDestination(distType, m_outDirPhysRes);
				destinations[0].setParameterValue("ftpExtensions", m_outDirExtensions);
				destinations[0].setParameterValue("ftpNotifType", ftpNotifType);
				destinations[0].setParameterValue("ftpNotifAddresses", m_ftpNotifAddresses);
				destinations[0].setParameterValue("ftpIncludeDependents", new Boolean(m_outDirIncludeDependents));
				destinations[0].setParameterValue("ftpSchedName", name);
			}
		}

		cmd = new GetDistributionTypeCommand("smtp");
		distType = (DistributionType) m_di.submit(cmd);
		
		// Index trace: log plus directory plus two e-mails gives an array of 4, and e-mails go to
		// slots 2 and 3 (i + 2). No log and no directory puts e-mail i at slot i. Exactly one of
		// log or directory shifts e-mails by 1.
		for (int i = 0; i < nEmails; i++) {
			int idxDest;
			if (m_createIntLog && nDirectories > 0)
				idxDest = i + 2;        // interest log + directories
			else if (!m_createIntLog && nDirectories == 0)
				idxDest = i;     // email only
			else
				idxDest = i + 1; // interest log or directories + emails
			destinations[idxDest] = new DistributionDestination(distType, m_emailAddresses.elementAt(i).toString());
            // A null extension list is stored back as an empty string, so later runs also see ""
            // rather than null.
            if (m_emailExtensions == null) m_emailExtensions = "";
			destinations[idxDest].setParameterValue("emailExtensions", m_emailExtensions);
            destinations[idxDest].setParameterValue("emailIncludeDependents", new Boolean(m_emailIncludeDependents));
			Integer attachDepsInt;
			// Zip menu index 1 ("Dependant Files Zipped") is sent as 2, and index 2 ("All Files
			// Zipped") is sent as 1. 0 and any other value are sent as 0.
			switch (m_createZip) {
				case 0: attachDepsInt = new Integer(0); break;
				case 1: attachDepsInt = new Integer(2); break;
				case 2: attachDepsInt = new Integer(1); break;
				default: attachDepsInt = new Integer(0);
			}
			destinations[idxDest].setParameterValue("emailZipAttachment", attachDepsInt);
		}
		DistributionHeader header = new DistributionHeader("Test Driver e-mail and Interest Log notifications" , destinations );		
		DistributionMessage message = new DistributionMessage( header );
		// Set from the last getEmailAddresses answer. It keeps an earlier run's value when Email
		// was not chosen this time.
		message.setAttachmentRequested(m_attachment);

		GetDomainPropertiesCommand getDomain = new GetDomainPropertiesCommand();
	    DomainProperties domain = (DomainProperties) m_ns.submit(getDomain);
	    WebsqribeServlet websqribeServlet = domain.getWebsqribeServlet();
	    
		// Only recurring (1) or absolute (any other number) events are offered here, and the
		// chosen object is cast to TimeEvent. maxRuns is asked in both cases.
		int eventChoice = m_io.getInt("Enter a 1 for listing Recurring Time Events and a 2 for listing AbsoluteTimeEvents:");
		EventFetch nextEventFetch;
		if ( eventChoice ==  1){
            nextEventFetch = new EventFetch(m_mts, m_io, "Recurring");
		}else{
            nextEventFetch = new EventFetch(m_mts, m_io, "Absolute");
	    }
		TimeEvent nextEvent = (TimeEvent)nextEventFetch.getObject();
		int maxRuns = m_io.getInt("Enter the maximum number of times this scheduled task should be run:");
		
		ControlledContainer container = null;
		boolean listTasks = m_io.getBoolean("Do you want to constrain the List by specifying a container?", false);
	    if (listTasks) {
	        ContainerFetch cf = new ContainerFetch(m_ra, m_io, false);
	        container = (ControlledContainer)cf.getObject();
	    }
	    // An existing task is always selected here; this path has no unnamed-task option.
	    TaskFetch fetch;
	    fetch = new TaskFetch(m_mts, m_io, null, container);
	    Task subTask = (Task)fetch.getObject();
		CreateScheduledTaskCommand cmd2 = null;
		ScheduledTask sch = null;
	    ExecutionEnvironment execEnviron = getExecutionEnvironment();
		// This overload also takes scheduleOwner, unlike the other create paths.
		cmd2 = new CreateScheduledTaskCommand(name, 
				description ,
				subTask, 
				nextEvent,
				ttl,
				runAlways,
				hold,
				message,
				websqribeServlet,
				scheduleOwner,
                execEnviron, maxRuns); 
		sch = (ScheduledTask)m_mts.submit(cmd2);
		sch.print(0);
    }	
    /**
     * Creates a task for a program container. View type 3 skips the name prompt and leaves the
     * name null. The CreateTaskCommand constructor is chosen by the container's runtime type, and
     * the task is submitted and printed only when a constructor matched.
     */
    private void doCreateTask() throws TransformerException{
   	        String szTaskName = null;
		    int TASK_TYPE = m_io.getInt("Enter the view type of the task; 1 for PUBLIC TASK, 2 for PERSONAL TASK and 3 for unnamed task"); 
	    	if(TASK_TYPE != 3)
	    	{
		    	szTaskName = m_io.getString("Enter a name of this Task: ");}
	    	String description= m_io.getString("Enter a description for this Task: ");
			FolderFetch folderFetch = new FolderFetch(m_ra, m_io);
			Folder folder = (Folder) folderFetch.getObject();
			ControlledContainer container = null;
			ContainerFetch cf = new ContainerFetch(m_ra, m_io, false);
			container = (ControlledContainer)cf.getObject();
			
			// Input and ask counts default to 0. A count of 0 or less leaves that list null and
			// skips its loop.
			int nInputVal = m_io.getInt("Enter number of Input Parameters for this Task: ", 0);
			ParamVector vec = null;	        
	        if(nInputVal > 0)
	        {   
	        	vec = new ParamVector();
	        }
	        String szInputVal;
	        for(int i=0;i<nInputVal;i++)
	        {
	        	szInputVal = m_io.getString("Enter an Input value required by the program in the Task: ");
	        	Param p = new Param();
	        	p.setValue(szInputVal);
	        	vec.addElement(p);
	        }
			
	        Vector askParams = null;
	        int nAskVal = m_io.getInt("Enter number of ASK Parameters for this Task: ", 0);
	        if(nAskVal > 0)
	        {
	        	askParams = new Vector();
	        }
	        String askParam;
	        for(int i = 0; i<nAskVal; i++)
	        {
	        	 askParam = m_io.getString("Enter an Ask value required by the program in the Task: ");
	        	 askParams.addElement(askParam);
	        }
		    CreateTaskCommand cmd = null;
		    // Versioned program collections take only input parameters. SQRProgramInf containers
		    // also take the ask list. The two Mini link types and anything else only print a
		    // message and build no command.
		    if (container instanceof VersionedProgramCollectionInf) {
		        cmd = new CreateTaskCommand(szTaskName, 
		                                    description,
		                                    false, 
		                                    (VersionedProgramCollectionInf)container,
		                                    vec,
                                            TASK_TYPE);
		        System.out.print( "is a VersionedProgramCollection \n");
		    } else if (container instanceof SQRProgramInf) {
		        cmd = new CreateTaskCommand(szTaskName, 
		                                    description,
		                                    false, 
		                                    (SQRProgramInf)container,
		                                    askParams,
		                                    vec,
                                            TASK_TYPE);
		        System.out.print( "is a SQRProgam \n");
		    } else if (container instanceof MiniSQRProgramLink) {
		        System.out.print( "is a MiniSQRProgamLink \n");
		    } else if (container instanceof MiniVersionedProgramCollectionLink) {
		        System.out.print( "is a MiniVersionedProgramCollectionLink \n");
		    } else {
		        System.out.print( "is not a valid program option  \n");
		    }
	        Task tsk = null;
	        // Without a supported container no request is sent, and the method returns after
	        // printing the type message.
	        if (cmd != null) {
	            tsk = (Task)m_mts.submit(cmd);    
	            tsk.print(0);
	        }
    }

    /**
     * Same container dispatch as doCreateTask. Input parameters come from createBQInputParameters,
     * and job cycles and job actions are collected from other menus and attached to the command
     * before it is submitted.
     */
    private void doCreateTaskEnhancedMV() throws TransformerException
    {
       String szTaskName = null;
        int TASK_TYPE = m_io.getInt( "Enter the type of the task; 1 for PUBLIC TASK, 2 for PERSONAL TASK AND 3 FOR UNNAMED TASK" ); 
        if ( TASK_TYPE != 3 )
               szTaskName = m_io.getString( "Enter a name of this Task: " );
       String description= m_io.getString( "Enter a description for this Task: " );
        FolderFetch folderFetch = new FolderFetch( m_ra, m_io );
        Folder folder = (Folder) folderFetch.getObject();    
        VersionedProgramCollection collection = new VersionedProgramCollection();
        ControlledContainer container = null;

            ContainerFetch cf = new ContainerFetch( m_ra, m_io, false );
            container = (ControlledContainer)cf.getObject();
        
        ParamVector inputParams = createBQInputParameters();
        Vector askParams = null;
       //for the ASK params
       int nAskVal = m_io.getInt( "Enter number of ASK Parameters for this Task: " );
       
        if ( nAskVal > 0 )
            askParams = new Vector();

        String askParam;
        for ( int i = 0; i < nAskVal; i++ ) {
             askParam = m_io.getString( "Enter an Ask value required by the program in the Task: " );
             askParams.addElement( askParam );
        }
        
        // job cycles and job actions menus
        JobCycleList jobCycles = ProgramVersionPropertyMenu.doJobCyclesMenu( m_ra,m_io, null );
        JobActionList jobActions = CreateBrioQueryJobMenu.updateJobActions( m_ra, m_io, new Vector(), jobCycles );
        
        CreateTaskCommand cmd = null;
        if ( container instanceof VersionedProgramCollectionInf ) {
            cmd = new CreateTaskCommand( szTaskName, 
                                         description,
                                         false, 
                                         (VersionedProgramCollectionInf)container,
                                         inputParams,
                                         TASK_TYPE );
            System.out.print( "is a VersionedProgramCollection \n");
        } else if ( container instanceof SQRProgramInf ) {
            cmd = new CreateTaskCommand( szTaskName, 
                                         description,
                                         false, 
                                         (SQRProgramInf)container,
                                         askParams,
                                         inputParams,
                                         TASK_TYPE );
            System.out.print( "is a SQRProgam \n" );
        } else if ( container instanceof MiniSQRProgramLink ) {
            System.out.print( "is a MiniSQRProgamLink \n" );
        } else if ( container instanceof MiniVersionedProgramCollectionLink ) {
            System.out.print( "is a MiniVersionedProgramCollectionLink \n" );
        } else {
            System.out.print( "is not a valid program option  \n" );
        }
        
            Task tsk = null;
        if ( cmd != null ) {
            // Cycles and actions are attached only when a command was built; for unsupported
            // containers they are collected and then dropped.
            cmd.setJobCycles( jobCycles );
            cmd.setJobActions( jobActions );
            tsk = (Task)m_mts.submit( cmd );    
            tsk.print( 0 );
        }
     
    }
    
    /**
     * Deletes an absolute time event chosen interactively. A null selection returns without a
     * server call, and the delete response is not read.
     */
    private void doDeleteAbsTimeEvent() throws TransformerException{
    	Event event = null;
    	EventFetch fetch;
    	fetch = new EventFetch(m_mts, m_io, "Absolute");
    	event = (AbsoluteTimeEvent)fetch.getObject();
    	if ( event == null ) return;
    	DeleteEventCommand cmd = new DeleteEventCommand(event);
    	Object response = m_mts.submit(cmd);
    }
    /**
     * Deletes a recurring time event chosen interactively. A null selection returns without
     * submitting anything.
     */
    private void doDeleteRecTimeEvent() throws TransformerException{
    	Event event = null;
    	EventFetch fetch;
    	fetch = new EventFetch(m_mts, m_io, "Recurring");
    	if ( fetch != null ){
		event = (RecurringTimeEvent)fetch.getObject();

		if ( event == null ){
			return;
		}else{
		    	DeleteEventCommand cmd = new DeleteEventCommand(event);
			Object response = m_mts.submit(cmd);
		}
	}
    }
    /**
     * Deletes a scheduled task chosen interactively. No selection means no request.
     */
    private void doDeleteScheduledTask() throws TransformerException{
    	ScheduledTask originalSch = null;
    	ScheduledTaskFetch fetch;
    	fetch = new ScheduledTaskFetch(m_mts, m_io, null, null);
    	originalSch = (ScheduledTask)fetch.getObject();
    	if ( originalSch == null) 
			return;
    	DeleteScheduledTaskCommand cmd = new DeleteScheduledTaskCommand(originalSch);
    	Object response = m_mts.submit(cmd);
    }

    /**
     * Deletes scheduler admin log entries either by log UUID or by a start date, a stop date and a
     * user name. The command goes through NewConnectionMenu.m_sb rather than this menu's scheduler
     * connection.
     */
    private void doDeleteSchedulerAdminLogEntryCommand() throws TransformerException{
    	String teststr = m_io.getString("Enter 1 to delete by loguuid or 2 to delete by start time, stop time and/or user");
        SchedulerAdminLogEntry saLog = null;
        DeleteSchedulerAdminLogEntryCommand dCmd = null;
        
    	// Only the exact string "1" selects deletion by UUID. Any other input, including null,
    	// takes the time-range path.
    	if("1".equals(teststr)){
    	    teststr = m_io.getString("Enter a loguuid to Delete ");
    	    Identifier s_uuid = new Identifier(teststr);
    	    saLog = new SchedulerAdminLogEntry();
    	    saLog.setId(s_uuid);
			dCmd = new DeleteSchedulerAdminLogEntryCommand(saLog);
    	} else {
    	    Date startTime = null;
    	    int year = m_io.getInt("Enter Year (ie 1999) in  Start time for  Delete ");
    	    // Month is typed as 1 to 12, so 3 becomes 2 below. The calendar is lenient, so day 31
    	    // in a 30-day month rolls into the next month. Each date falls at midnight in the
    	    // default time zone.
    	    int month = m_io.getInt("Enter Month (1-12) in Start time for  Delete ");
    	    int day = m_io.getInt("Enter day (1-31) in  Start time for  Delete ");
    	    // GregorianCalendar months are zero-based
    	    startTime = new GregorianCalendar(year, month - 1, day).getTime();
	    
    	    Date stopTime = null;
    	    year = m_io.getInt("Enter Year (ie 1999) in  Stop time for  Delete ");
    	    month = m_io.getInt("Enter Month (1-12) in Stop time for  Delete ");
    	    day = m_io.getInt("Enter day (1-31) in  Stop time for  Delete ");
    	    stopTime = new GregorianCalendar(year, month - 1, day).getTime();

    	    teststr = m_io.getString("Enter a User to Delete ");
			dCmd = new DeleteSchedulerAdminLogEntryCommand(startTime, stopTime, teststr);
		}
		// The response is not read. The command itself is printed, which shows the criteria that
		// were sent.
		Object response = NewConnectionMenu.m_sb.submit(dCmd);
		dCmd.print(0);
    }

    /**
     * Deletes a task chosen interactively. A null selection returns without a server call.
     */
    private void doDeleteTask() throws TransformerException{
    	Task originalTask = null;
    	TaskFetch fetch;
    	fetch = new TaskFetch(m_mts, m_io, null, null);
    	originalTask = (Task)fetch.getObject();
		
    	if ( originalTask == null)
			return;
    	DeleteTaskCommand cmd2 = new DeleteTaskCommand(originalTask);
    	Object response2 = m_mts.submit(cmd2);
    }
    /**
     * Loads the selected absolute event again by identifier string and prints the server's copy.
     */
    private void doGetAbsTimeEvent() throws TransformerException{
    	Event event = null;
    	EventFetch fetch;
    	fetch = new EventFetch(m_mts, m_io, "Absolute");
    	event = (AbsoluteTimeEvent)fetch.getObject();
    	if ( event == null ) return;
    	GetAbsoluteTimeEventCommand cmd = new GetAbsoluteTimeEventCommand(event.getIdentifier().toString());
    	AbsoluteTimeEvent response = (AbsoluteTimeEvent)m_mts.submit(cmd);
    	response.print(0);
    }

    /**
     * Same as the absolute case, but for recurring events through GetRecurringTimeEventCommand.
     */
    private void doGetRecTimeEvent() throws TransformerException{
    	Event event = null;
    	EventFetch fetch;
    	fetch = new EventFetch(m_mts, m_io, "Recurring");
    	event = (RecurringTimeEvent)fetch.getObject();
    	if ( event == null ) return;
    	GetRecurringTimeEventCommand cmd = new GetRecurringTimeEventCommand(event.getIdentifier().toString());
    	RecurringTimeEvent response = (RecurringTimeEvent)m_mts.submit(cmd);
    	response.print(0);
    }
    /**
     * Loads the selected scheduled task again by identifier and prints its last run and run count
     * before the full dump.
     */
    private void doGetScheduledTask() throws TransformerException{
    	ScheduledTask originalSch = null;
    	ScheduledTaskFetch fetch;
    	fetch = new ScheduledTaskFetch(m_mts, m_io, null, null);
    	originalSch = (ScheduledTask)fetch.getObject();
    	if ( originalSch == null) return;
    	GetScheduledTaskCommand cmd = new GetScheduledTaskCommand(originalSch.getIdentifier().toString());
    	ScheduledTask response = (ScheduledTask)m_mts.submit(cmd);
    	System.out.println("ScheduledTask last run = "+ response.getLastRun()+" timesran = "+response.getTimesRan());
    	response.print(0);
    }
    /**
     * Loads the selected task again by identifier and prints the server's copy.
     */
    private void doGetTask() throws TransformerException{
    	Task originalTask = null;
    	TaskFetch fetch;
    	fetch = new TaskFetch(m_mts, m_io, null, null);
    	originalTask = (Task)fetch.getObject();
    	if ( originalTask == null)
			return;
    	GetTaskCommand cmd2 = new GetTaskCommand(originalTask.getIdentifier().toString());
    	Task response2 = (Task)m_mts.submit(cmd2);
    	response2.print(0);
    }
    /**
     * Prints the time events the server reports through GetTimeEventsInCacheCommand.
     */
    private void doGetTimeEventsInCacheCommand() throws TransformerException{
    	GetTimeEventsInCacheCommand cmd = new GetTimeEventsInCacheCommand();
        ResultVector result =(ResultVector)m_mts.submit(cmd);
    	result.print();
    }
    /**
     * Prints every absolute time event in the order the server returns them.
     */
    private void doListAbsTimeEvents() throws TransformerException{
    	ListAbsoluteTimeEventsCommand cmd = new ListAbsoluteTimeEventsCommand();

    	ResultVector result =(ResultVector)m_mts.submit(cmd);
		for(int i = 0;i<result.size();i++){
    		((AbsoluteTimeEvent)result.elementAt(i)).print(0);
    	}
    }
    /**
     * Prints the count first, then each recurring event with its position.
     */
    private void doListRecTimeEvents() throws TransformerException{
    	ListRecurringTimeEventsCommand cmd = new ListRecurringTimeEventsCommand();
        ResultVector result =(ResultVector)m_mts.submit(cmd);
        System.out.println("ready to see what we have elements = "+result.size());
        for(int i=0;i<result.size();i++)
        {
        	RecurringTimeEvent timeEvent = (RecurringTimeEvent)result.elementAt(i);
        	System.out.println("element "+i);
            timeEvent.print(0);
        }
    }

    /**
     * Lists mini jobs, optionally for one job UUID. The fetch level is passed to the server as
     * typed, and a null result is counted as zero jobs.
     */
    private void doListMiniJobs() throws TransformerException
    {
    	ResultList result;
    	ListMiniJobsCommand cmd;
        
    	boolean constrain = m_io.getBoolean("Do you want to constrain the List by specifying a job uuid?", false);
    	
    	String jobUUID = null;
    	
    	if(constrain)
    	{
    		jobUUID = m_io.getString("Enter the job uuid");
    	}
    	
    	int fetchLevel = m_io.getInt(" Enter 1 (Scheduled Jobs only), 2(Job parameters only) or 0 (For both)");
    	
    	cmd = new ListMiniJobsCommand();

    	// The UUID is set only when one was entered, so a declined filter sends the command
    	// without a job constraint.
    	if(jobUUID != null)
    		cmd.setJobUUID(Identifier.createIdentifier(jobUUID));
        
        cmd.setFetchLevel(fetchLevel);
    	
        result =(ResultList)m_mts.submit(cmd);
        
        int resultSize = 0;
		
        if(result == null)
        {
        	resultSize = 0;
        }
        else
        {
        	resultSize = result.size();
        }
		
        for(int i=0;i<resultSize;i++)
        {
        	result.elementAt(i).print(0);
        }
        
        System.out.println(resultSize + " Mini Jobs returned.");
    }
    
    /**
     * Lists scheduled tasks filtered by a scheduled container, by one task, or not at all. The
     * task question is asked after the container one and replaces its command, so choosing both
     * filters by task only. With neither, an unfiltered command is sent.
     */
    private void doListScheduledTasks() throws TransformerException{
    	ResultVector result = null;
    	ControlledContainer container = null;
		ListScheduledTasksCommand cmd = null;
    	boolean filterOnSchedContainer = m_io.getBoolean("Do you want to constrain the Task List by specifying a container that is already scheduled?", false);
		if (filterOnSchedContainer) {
    		ContainerFetch fetch = new ContainerFetch(m_ra, m_io, false);
    		container = (ControlledContainer)fetch.getObject();
    		cmd = new ListScheduledTasksCommand(container);
    	}
		boolean filterOnSchedTask = m_io.getBoolean("Do you want to list all ScheduledTasks associated with a  Task?", false);
    	if ( filterOnSchedTask) {
    		TaskFetch fetch = new TaskFetch(m_mts, m_io, null, null);
            Task originalSchTask = (Task)fetch.getObject();
            TaskVector taskList = new TaskVector();
            taskList.addElement(originalSchTask);
            cmd = new ListScheduledTasksCommand(taskList);
    	}
    	else if (cmd == null)
    	{
	        cmd = new ListScheduledTasksCommand();
    	}
        // A null result is handled as an empty list, so the count line still prints 0.
        result =(ResultVector)m_mts.submit(cmd);
        int resultSize = 0;
        
        if(result == null)
        {
        	resultSize = 0;
        }
        else
        {
        	resultSize = result.size();
        }
        
        for(int i=0;i<resultSize;i++)
        {
        	ScheduledTask schTask = (ScheduledTask)result.elementAt(i);
        	schTask.print(0);
        }
        
        System.out.println(resultSize + " Scheduled Tasks returned.");
    }

    /**
     * Lists tasks through TaskFetch.getAll, optionally narrowed by a container. A null result is
     * counted as no tasks.
     */
    private void doListTasks() throws TransformerException
    {
        TaskFetch cmd = null;
        ControlledContainer container = null;
        
        boolean listTasks = m_io.getBoolean("Do you want to constrain the List by specifying a container?", false);
        if (listTasks) {
    		ContainerFetch fetch = new ContainerFetch(m_ra, m_io, false);
    		container = (ControlledContainer)fetch.getObject();
    		cmd = new TaskFetch(m_mts,m_io, null, container);
    	} else {
    	    cmd = new TaskFetch(m_mts,m_io, null, null);
    	}
	    ResultVector result = cmd.getAll() ;
	    int resultSize = 0;
	    
	    if(result == null)
	    {
	    	resultSize = 0;
	    }
	    else
	    {
	    	resultSize = result.size();
	    }
		
	    for (int i = 0; i < resultSize; i++) {
	    	Task task = (Task)result.elementAt(i);
	    	task.print(0);
		}
	    
	    System.out.println("Number of Tasks: "+resultSize);
    }
    /**
     * Lists scheduled tasks through ScheduledTaskFetch, filtered by owners or by a scheduled
     * container. The container question is asked only when the owner filter is declined, so the
     * two never combine.
     */
    private void doSuperListScheduledTasks() throws TransformerException{
        UUIDVector userList = null;
        ControlledContainer container = null;
        
        boolean listTasks = m_io.getBoolean("Do you want to constrain the List by specifying owners of ScheduledTasks?", false);
        if (listTasks) {
        	try{
        	    // A BaseException from the user lookup is ignored. userList then stays null and
        	    // the fetch runs without an owner constraint.
        	    userList = getSubjectUuidVector();
			}catch ( BaseException e){}
        }else{
        	listTasks = m_io.getBoolean("Do you want to constrain the Task List by specifying a container that is already scheduled?", false);
			if (listTasks) {
        		ContainerFetch fetch = new ContainerFetch(m_ra, m_io, false);
        		container = (ControlledContainer)fetch.getObject();
    		}
    	}
    	ScheduledTaskFetch cmd = new ScheduledTaskFetch(m_mts, m_io, userList, container);
    	ResultVector result = cmd.getAll();
	    for (int i = 0; i < result.size(); i++) {
	    	ScheduledTask scheduledTask = (ScheduledTask)result.elementAt(i);
	    	scheduledTask.print(0);
		}
	    System.out.println(result.size()+ " Scheduled Tasks returned.");
    }
    /**
     * Appends e-mail addresses until getString returns null, then asks once for the attachment
     * settings shared by every address. Calling it again in the same run adds more addresses and
     * overwrites those settings.
     */
    private void getEmailAddresses(){
    	String emailAddr = null;
    	Vector zipMenu = new Vector();
    	zipMenu.addElement("No Zip");
    	zipMenu.addElement("Dependant Files Zipped");
    	zipMenu.addElement("All Files Zipped");

    	do {
    		emailAddr = m_io.getString("Enter email address (including the @ sign for email notification ie someone@mail.example) or blank line to end ");
	    	if (emailAddr != null)
	    		m_emailAddresses.addElement ( emailAddr );
    	}while( emailAddr != null );

		if (m_emailAddresses != null){
			m_attachment = m_io.getBoolean ("Send attachments?", true);
			// Declining attachments clears dependents, extensions and zip choice, so stale values
			// from an earlier answer are not sent.
			if (m_attachment == true){
				m_emailIncludeDependents = m_io.getBoolean ("Include dependent files?", true);
				m_emailExtensions = m_io.getString("Enter a list of file extensions to attach without the '.' separated by a semicolon (e.g. html;pdf;csv)");
				m_createZip = m_io.getMenuChoice ("Zip File Creation", zipMenu) ;
			}else{
				m_emailIncludeDependents = false;
				m_emailExtensions = "";
				m_createZip = 0;
			}		
		}else{
			m_attachment = false;
		}
    }
    
    /**
     * Builds the input parameters for doCreateTaskEnhancedMV. It returns null when the count is 0
     * or less. Each BQParam gets its general fields and optional custom values, then per-cycle
     * settings stored at cycle index j.
     */
    private ParamVector createBQInputParameters() throws TransformerException {
        ParamVector paramV = null;
        int nInputVal = m_io.getInt( "Enter number of Brio Query Input Parameters for this Task: " );
         if ( nInputVal > 0 )
             paramV = new ParamVector();
         
         BQParam param = null;
         for(int i=0;i<nInputVal;i++)
         {
             param = new BQParam();
             param.setSectionName( m_io.getString( "Enter BQ section name name: " ) );
             param.setLimitOperator( m_io.getString( " Enter limit operator" ) );
             param.setNegate( m_io.getBoolean( " Enter negate " , false ));
             param.setLimitState( m_io.getInt( " Enter the limit state  " ) );
             // The value type is read as a number (default 0) and turned into ParamValueTypeEnum
             // with from_int.
             param.setParameterValueType( ParamValueTypeEnum.from_int( m_io.getInt( "Enter parameter value type (0=Normal; 1=BQ Stored Procedure; 2=BQ Variable Limit; 3=BQ MDD Variable Limit - TOP; 4=BQ MDD Variable Limit - SIDE; 5=BQ MDD Variable Limit - FACT; 6=BQ MDD Slicer): ", 0 ) ) );
             param.setPrompt( m_io.getString( " Enter prompt " ) );
             param.setStoredProcName( m_io.getString( " Entered stored procedure name " ) );
             param.setVariablePosition( m_io.getInt( " Enter the variable position " ) );
             int nParams = m_io.getInt( "Enter the number of custom values: " );
             // Each custom value is asked for again until a non-null value is given. A count below
             // 1 sets no custom values.
             if (nParams >= 1) {
                      String [] customValues = new String [nParams];
                      for (int j = 0; j < nParams; j++) {
                           String  value;
                           do {
                                value = m_io.getString( "Enter parameter value " + (j + 1) + ":" );
                           } while ( value == null );
                           customValues[j] = value;
                      }
                      param.setCustomValues (customValues);
              }         
             int cycleCnt = m_io.getInt( " Enter the number of cycles " );
             // At least one cycle is always configured, so a count of 0 or less is treated as 1
             // and fills index 0.
             if ( cycleCnt < 1 ) cycleCnt = 1;
             for(int j=0;j<cycleCnt;j++)
             {
            	 System.out.println( " Enter the following values for cycle " + j );
                 param.setCustomSQL( m_io.getString( " Enter custom SQL " ) , j  );
                 param.setEnabled( m_io.getBoolean( " Enter true for the parameter to be enabled else false " , true ) , j  );
                 param.setIncludeNulls( m_io.getBoolean( " Enter true to include nulls else false " , false ) , j  );
                 param.setIsPrompt( m_io.getBoolean( " Enter isPrompt " , false ) , j  );
                 String value = null;
                 String[] customValues = null;
                 // One value sets a single value for this cycle. More than one also marks the
                 // parameter as allowing multiple values and stores an array. 0 or less sets
                 // neither, so that cycle has no value set.
                 nParams = m_io.getInt( "Enter the number of parameter values: " );
                 if (nParams == 1) {
                	 value = m_io.getString( "Enter value/default value for this parameter:" );
                 } else if (nParams > 1) {
                	 param.setAllowMultipleValues( true );
                	 customValues = new String [nParams];
                     for (int k = 0; k < nParams; k++) {
                         String  myValue;
                         do {
                        	 myValue = m_io.getString( "Enter parameter value " + (k + 1) + ":" );
                         } while ( myValue == null );
                         customValues[k] = myValue;
                     }
                 }
                 
                 if (value != null)
                	 param.setValue( value , j );
                 if (customValues != null)
                	 param.setValue(customValues,  j);
             }
             paramV.addElement(param);
         }
         return paramV;
    }

    private ParamVector getInputParameters() throws TransformerException {
        return null;
    }

    /**
     * Lets the user pick an output directory resource and stores its identifier, extension list
     * and dependents flag in fields. For FTP directories it also stores a notification type and a
     * semicolon-joined list of notification addresses.
     */
    private void getOutDirPhysRes(){
    	int sel;
    	
    	Vector notifMenu = new Vector();
     	notifMenu.addElement("None");
    	notifMenu.addElement("Errors Only");
    	notifMenu.addElement("Always");

    	try{
    		ListPhysicalResourcesCommand cmd;
			cmd = new ListPhysicalResourcesCommand( 1 );
			ResultVector result = (ResultVector) m_ra.submit( cmd );

			// Get a vector of the resource names
    		Vector items = new Vector();
    		// The menu labels are the resource names in server order, so the selected position
    		// indexes straight back into result.
    		for ( int i = 0; i < result.size(); i++ )
    			items.addElement(((OutputDirectoryPhysicalResource)result.elementAt(i)).getName());

    		sel = m_io.getMenuChoice("Select An OutputDirectoryPhysicalResource" , items );
			OutputDirectoryPhysicalResource curRes = (OutputDirectoryPhysicalResource) result.elementAt(sel);

			m_outDirPhysRes = curRes.getIdentifier().toString();
			// The extension prompt repeats until a non-null string is given, so m_outDirExtensions
			// is never left null by this method.
			do {
				m_outDirExtensions = m_io.getString("Enter a list of file extensions to distribute, without the '.', separated by a space (e.g. html pdf)");
			}while (m_outDirExtensions == null);
	    	m_outDirIncludeDependents = m_io.getBoolean ("Include dependent files?", true);
			// Notification settings are asked only for directories on an FTP site. For other
			// directories, m_ftpNotif and m_ftpNotifAddresses keep whatever values they had.
			if (curRes.isDirOnFTPSite() == true){
				m_ftpNotif = m_io.getMenuChoice ("Select FTP Notification Type", notifMenu) ;
				if (m_ftpNotif > 0){
					
					String emailAddr = null;
					m_ftpNotifAddresses = null;
			    	// Addresses are joined with ";" in the order entered, so x then y becomes
			    	// "x;y". The list is cleared first, so only this run's addresses are kept.
			    	do {
			    		emailAddr = m_io.getString("Enter email address (including the @ sign for email notification ie someone@mail.example) or blank line to end ");
				    	if (emailAddr != null){
				    		if (m_ftpNotifAddresses == null)
				    			m_ftpNotifAddresses = emailAddr;
				    		else
				    			m_ftpNotifAddresses = m_ftpNotifAddresses + ";" + emailAddr;
				    			
				    	}
			    	}while( emailAddr != null );
		    	}
				
			}
    	}catch( TransformerException e) {
    		// A failed listing or selection prints the trace and leaves the fields as far as they
    		// were set before the failure.
    		e.printStackTrace();
    	}     	
    }

    /**
     * Returns null when the user declines. Otherwise it builds an ExecutionEnvironment from a
     * folder, a database user and a password, then optionally an output owner and per-query
     * connections.
     */
    private ExecutionEnvironment getExecutionEnvironment()
    {
        ExecutionEnvironment exec = null;
        
        boolean spec = m_io.getBoolean("Specify an ExecutionEnvironment?", false);
        
        if (!spec)
            return null;
        
        String user = m_io.getString("Enter database user: ");
        String pass = m_io.getString("Enter database pass: ");
        
        try
        {
            Folder sp = (Folder) new FolderFetch(m_ra, m_io).getObject();
            
            exec = new ExecutionEnvironment(sp, user, pass);

            boolean output = m_io.getBoolean("Specify an Output owner for the ?", false);
            
            if (output)
            {
                Subject user2 = fetchSubject();
                if (user2 != null)
                    exec.setSubjectId(user2.getIdentifier());
            }
            
            // The per-query connection array is attached to the environment and may be empty.
            exec.setScheduledTaskQueryDBConnectivity(updateDatabaseConnectivity());
            
        }
        catch (BaseException b)
        {
            
        }
        
         // A BaseException is ignored. If it happens before the constructor runs, null is
         // returned; if it happens after, the partly configured environment is returned.
         return exec;
    }
    
    /**
     * Edits a list of query connections through m_action_menu and returns it as an array. For
     * example, adding q1, adding q2 and then deleting q1 returns an array holding only q2.
     * Choosing None right away returns an empty array.
     */
    private SchedTaskDBConn[] updateDatabaseConnectivity()
    {
        Vector schedtaskQdbVector = new Vector();
        int action;
        String name;
        String user = null;
        String pass = null;
        
        do
        {
            action = m_io.getMenuChoice("Enter Database (OCE) username/password Information", m_action_menu);
            if(action==0) break;
            
            if (action == add){
               name = m_io.getString("Enter Name of Query: ");
               user = m_io.getString("Enter database user name: ");
               // An empty user name is stored as null, so "no user" has one form. The password is
               // kept as entered.
               if (user != null && user.length() == 0)
                   user = null;
               pass = m_io.getString("Enter database password: ");
           
               schedtaskQdbVector.addElement(new SchedTaskDBConn(name, user, pass));
            }
            else if (action == delete){
                name = m_io.getString("Enter query name to delete: ");
                // Only the first entry whose query name equals the given name is removed; later
                // duplicates remain.
                for (int i=0; i<schedtaskQdbVector.size(); i++) {
                    SchedTaskDBConn temp = (SchedTaskDBConn)schedtaskQdbVector.elementAt(i);
                    if (temp.getQuery().equals(name)){
                        schedtaskQdbVector.removeElementAt(i);                	
                        break;
                    }
                 }
             }
            else if (action == deleteAll) {
          	   schedtaskQdbVector.removeAllElements();
            }
            
        } while (action != 0);
        
        SchedTaskDBConn[] sdbc = new SchedTaskDBConn[schedtaskQdbVector.size()];
        for (int i=0; i<schedtaskQdbVector.size(); i++) {
        		SchedTaskDBConn temp = (SchedTaskDBConn)schedtaskQdbVector.elementAt(i);
        		sdbc[i] = temp;
        }
        
        return sdbc;
        
    }
    
    /**
     * Lets the user pick any number of subjects from every subject the authentication service
     * returns. Each pick adds that subject's identifier string, and picking the same user twice
     * adds it twice. Choice 0 or an out-of-range number ends the selection.
     */
    private UUIDVector getSubjectUuidVector()throws BaseException {
        
        Client client = (NewConnectionMenu.getSession()).getClient();

        UUIDVector useruuidVector = new UUIDVector();
		boolean moreSelection = true;
		int choice = -1;
        // The service comes from the current session's client. Empty search criteria with minimal
        // prefetch return every subject.
        AuthenticationService as = (AuthenticationService) client.acquireService(AuthenticationService.type);
        AuthenticationSearchCriteria search = new AuthenticationSearchCriteria();
        Subject[] subjectVector = as.getSubjectLocator().getSubjects(search, PrefetchAdvice.MINIMAL);               
        Vector names = getNamesVector(subjectVector);
        while(moreSelection){
             choice = m_io.getMenuChoice("Select a User",names);
             if ( choice > 0 && choice <= names.size()){
        	     // Position 0 of names is "None ", so menu choice k refers to subjectVector[k -
        	     // 1]. For example, choice 2 picks the second subject.
        	     useruuidVector.addElement(subjectVector[choice-1].getIdentifier().toString());
        	 }else{
            	 moreSelection = false;
            	 break;
		     }
        } 
		System.out.println("Choice = "+choice);
        return  useruuidVector;
        
    }
    /**
     * Builds menu labels whose positions are one higher than the subject array: "None " sits at 0
     * and subject i at i + 1.
     */
    private Vector getNamesVector(Subject[] subjectVector)throws BaseException {
    	Vector namesVector = new Vector();
		namesVector.addElement("None ");
		for (int i = 0; i < subjectVector.length; i++) {
			namesVector.addElement(subjectVector[i].getFullName());
		}
		return namesVector;
    	
    }
    /**
     * Single-pick version of the subject menu. Choice 0 returns null, and choice k returns
     * subjectVector[k - 1].
     */
    private Subject fetchSubject()throws BaseException {
    	
    	AuthenticationService as = (AuthenticationService) (NewConnectionMenu.getSession().getClient()).acquireService(AuthenticationService.type);
        AuthenticationSearchCriteria search = new AuthenticationSearchCriteria();
        Subject[] subjectVector = as.getSubjectLocator().getSubjects(search, PrefetchAdvice.MINIMAL); 
        
        int choice;
        Vector namesVector = getNamesVector(subjectVector);        
        choice = m_io.getMenuChoice("Select a User",namesVector);
        if ( choice > 0 && choice <= namesVector.size()){
            return subjectVector[choice-1];
    	}else{
    	    return null;
    	}
    }
/**
 * Builds and submits a task for the scheduled-task creators, using the same prompts and container
 * dispatch as doCreateTask. Its count prompts have no defaults and the task is not printed. It
 * returns null when the container type gets no command, and callers pass that null on as the
 * scheduled task's task.
 */
private Task createTask(int TASK_TYPE) throws TransformerException
{
		    String szTaskName = null;
	    	if(TASK_TYPE != 3)
	    	{
		    	szTaskName = m_io.getString("Enter a name of this Task: ");
	    	}
	    	String description= m_io.getString("Enter a description for this Task: ");
			FolderFetch folderFetch = new FolderFetch(m_ra, m_io);
			Folder folder = (Folder) folderFetch.getObject();
			ControlledContainer container = null;
			ContainerFetch cf = new ContainerFetch(m_ra, m_io, false);
			container = (ControlledContainer)cf.getObject();
			
			int nInputVal = m_io.getInt("Enter number of Input Parameters for this Task: ");
			ParamVector vec = null;	        
	        if(nInputVal > 0)
	        {   
	        	vec = new ParamVector();
	        }
	        String szInputVal;
	        for(int i=0;i<nInputVal;i++)
	        {
	        	szInputVal = m_io.getString("Enter an Input value required by the program in the Task: ");
	        	Param p = new Param();
	        	p.setValue(szInputVal);
	        	vec.addElement(p);
	        }
			
	        Vector askParams = null;
	        int nAskVal = m_io.getInt("Enter number of ASK Parameters for this Task: ");
	        if(nAskVal > 0)
	        {
	        	askParams = new Vector();
	        }
	        String askParam;
	        for(int i = 0; i<nAskVal; i++)
	        {
	        	 askParam = m_io.getString("Enter an Ask value required by the program in the Task: ");
	        	 askParams.addElement(askParam);
	        }
		    CreateTaskCommand cmd = null;
		    if (container instanceof VersionedProgramCollectionInf) {
		        cmd = new CreateTaskCommand(szTaskName, 
		                                    description,
		                                    false, 
		                                    (VersionedProgramCollectionInf)container,
		                                    vec,
		                                    TASK_TYPE);
		        System.out.print( "is a VersionedProgramCollection \n");
		    } else if (container instanceof SQRProgramInf) {
		        cmd = new CreateTaskCommand(szTaskName, 
		                                    description,
		                                    false, 
		                                    (SQRProgramInf)container,
		                                    askParams,
		                                    vec,
		                                    TASK_TYPE);
		        System.out.print( "is a SQRProgam \n");
		    } else if (container instanceof MiniSQRProgramLink) {
		        System.out.print( "is a MiniSQRProgamLink \n");
		    } else if (container instanceof MiniVersionedProgramCollectionLink) {
		        System.out.print( "is a MiniVersionedProgramCollectionLink \n");
		    } else {
		        System.out.print( "is not a valid program option  \n");
		    }
	        Task tsk = null;
	        if (cmd != null) {
	            tsk = (Task)m_mts.submit(cmd);  
	        }
	        
	        return tsk;
}

}
