package com.garsaza.transformer.distribution.driver;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ResultInputStream;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.distribution.AsyncJobLogEntry;
import com.garsaza.transformer.distribution.AsyncJobLogEntryStorage;
import com.garsaza.transformer.distribution.DistributionDestination;
import com.garsaza.transformer.distribution.DistributionDriverImpl;
import com.garsaza.transformer.distribution.DistributionMessage;
import com.garsaza.transformer.distribution.DistributionParameter;
import com.garsaza.transformer.distribution.DistributionServer;
import com.garsaza.transformer.distribution.DistributionType;
import com.garsaza.transformer.distribution.NotificationFileVector;
import com.garsaza.transformer.events.EventFactory;
import com.garsaza.transformer.events.EventQueue;
import com.garsaza.transformer.events.EventQueueManager;
import com.garsaza.transformer.events.STSEvent;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/*
	Class:		InterestLogDriver
	
	Allow distribution drivers to send final status of each run to somewhere where users can come and get it
	
	Valid Distribution Types:-
		Log Type: Used for:
			asyncjoblog		Final status of execution of an asynchronously executed task
			schedulelog		Final status of execution of a scheduled job (spec itself may not have changed since last execution

	Destination Params for LogType=asyncjoblog
		Name: 		LogUUID
		Description	Log Entry Identifier
		Type:		STRING
		Mandatory:	TRUE
	
		Name: 		StartTime		
		Description	Async Job Start Time
		Type:		DATE
		Mandatory:	TRUE
	
		Name: 		StopTime		
		Description	Async Job Stop Time
		Type:		DATE
		Mandatory:	FALSE
	
		Name: 		SystemJob		
		Description	System Job Flag 
		Type:		BOOLEAN
		Mandatory:	TRUE
	
		Name: 		Event		
		Description	Event 
		Type:		STRING
		Mandatory:	TRUE
	
		Name: 		ReadFlag		
		Description	Read Flag 
		Type:		BOOLEAN
		Default:	false
		Mandatory:	TRUE
	
		Name: 		DeleteFlag		
		Description	Delete Flag 
		Type:		BOOLEAN
		Default:	false
		Mandatory:	TRUE
	
		Name: 		ItemUUID		
		Description	Async Job Identifier 
		Type:		STRING
		Mandatory:	TRUE
	
		Name: 		Owner		
		Description	Owner 
		Type:		STRING
		Mandatory:	TRUE
		
		Name: 		OutputUUID		
		Description	Job Output Identifier 
		Type:		STRING
		Mandatory:	TRUE	
		
	Destination Params for LogType=schedulelog
		Name: 		LogUUID
		Description	Log Entry Identifier
		Type:		STRING
		Mandatory:	TRUE
	
		Name: 		StartTime		
		Description	Scheduled Job Start Time
		Type:		DATE
		Mandatory:	TRUE
	
		Name: 		StopTime		
		Description	Scheduled Job Stop Time
		Type:		DATE
		Mandatory:	FALSE
	
		Name: 		RecurCount		
		Description	Number Of Times The Scheduled Task Has Executed 
		Type:		INTEGER
		Default: 	0
		Mandatory:	TRUE
	
	
		Name: 		Event		
		Description	Event 
		Type:		STRING
		Mandatory:	TRUE
	
		Name: 		ReadFlag		
		Description	Read Flag 
		Type:		BOOLEAN
		Default:	false
		Mandatory:	TRUE
	
		Name: 		DeleteFlag		
		Description	Delete Flag 
		Type:		BOOLEAN
		Default:	false
		Mandatory:	TRUE
	
		Name: 		ScheduledTaskUUID		
		Description	Scheduled Task Identifier 
		Type:		STRING
		Mandatory:	TRUE
	
		Name: 		Owner		
		Description	Owner 
		Type:		STRING
		Mandatory:	TRUE
		
		Name: 		OutputUUID		
		Description	Scheduled Task Output Identifier 
		Type:		STRING
		Mandatory:	TRUE	
	


	Destination Address
		Name:		Address
		Description: This is the user name that will get to access this log entry
		Type:		STRING
		Mandatory:	true
*/

public class InterestLogDriver extends DistributionDriverImpl
{
	// Name constants
	// All the names of the log types
	private static final String LOG_NAME_ASYNC		= "asyncjoblog";	// for logging async job completion
	/**
	 * These two names serve as the event queue names and as the type names that isValidDestination
	 * and getDestinationsOfType compare against, so changing one changes both roles.
	 */
	private static final String LOG_NAME_SCHEDULE	= "schedulelog";	// for logging scheduled job completion
			
	/*
		There are 2 different logs, each with its own event queue.
		
		Events carry the fields:	DomainId	User	LogType		LogUUID
	*/

	// The Event Factory - used to create event objects
	private static EventFactory m_ef 	= null;
	
	// The Event Queue Manager.
	private static EventQueueManager m_eqm 	= null;
	
	// The Event Queue you send events to when you want a notification message sent
	private static EventQueue m_eqAsync 	= null;
	private static EventQueue m_eqSchedule	= null;
	
	// The domain id of this instance
	private String m_sDomainId 			= null;

	
	/**
	 * This runs once, at class load. The queues and factory are created before the driver is
	 * registered, so the static fields are already set when the driver is registered.
	 */
	static
	{
		m_eqm = new EventQueueManager();
		String sEventType = "FOOBAR"; // i don't know how to get this, im guessing that I should not use it.
		// These field names must match the ones set in makeNotificationMessage, or setting an
		// event field refers to a field the factory never declared.
		String[] sFields = {"DomainId", "User", "LogType", "LogUUID"};
		m_ef = new EventFactory(
			sEventType, 
			1, 
			sFields);
		
		m_eqAsync = m_eqm.addEventQueue(LOG_NAME_ASYNC);
		m_eqSchedule = m_eqm.addEventQueue(LOG_NAME_SCHEDULE);
		
		DistributionServer.register(new InterestLogDriver());
	}

	/**
	* Constructor
	*/
	private InterestLogDriver()
	{				
		m_sDomainId				= null;
		
		setName("Garsaza User Interest Log Distribution Driver");
		
		// Nothing else in this class assigns the domain id, so every event carries this
		// placeholder as DomainId.
		m_sDomainId = "DOMAIN NOT KNOWN";
 	
		// Add distribution types
		DistributionType[] types = new DistributionType[2];
		boolean blMandatory = true;
		boolean blOptional 	= false;
		
		// ***** ASYNC **************************************************************
		// Build up the parameter objects
		DistributionParameter[] params = new DistributionParameter[10];
		int i=0;
		
		// Log Entry Identifier
		String	sName = "LogUUID";
		String sDescription = "Log Entry Identifier";
		// Going by the header table, type 1 is STRING, 2 INTEGER, 3 DATE and 4 BOOLEAN.
		int iType =  1;
		Object oDefaultValue = null;
		params[i++] = new DistributionParameter(sName, sDescription, iType, oDefaultValue, blMandatory);

		// Async Job Start Time
		sName = "StartTime";
		sDescription = "Async Job Start Time";
		iType =  3;
		oDefaultValue = null;
		params[i++] = new DistributionParameter(sName, sDescription, iType, oDefaultValue, blMandatory);

		// Async Job Stop Time
		sName = "StopTime";
		sDescription = "Async Job Stop Time";
		iType =  3;
		oDefaultValue = null;
		// StopTime is the only optional parameter; sendAsyncJob and sendSchedule skip it when it
		// is null.
		params[i++] = new DistributionParameter(sName, sDescription, iType, oDefaultValue, blOptional);
		
		// System Job Flag 
		sName = "SystemJob";
		sDescription = "System Job Flag";
		iType =  4;
		oDefaultValue = null;
		params[i++] = new DistributionParameter(sName, sDescription, iType, oDefaultValue, blMandatory);
		
		// Event
		sName = "Event";
		sDescription = "Event";
		iType =  1;
		oDefaultValue = null;
		params[i++] = new DistributionParameter(sName, sDescription, iType, oDefaultValue, blMandatory);
		
		// Read Flag 
		sName = "ReadFlag";
		sDescription = "Read Flag";
		iType =  4;
		// The flags default to false, as listed in the header table.
		oDefaultValue = new Boolean(false);
		params[i++] = new DistributionParameter(sName, sDescription, iType, oDefaultValue, blMandatory);

		// Delete Flag 
		sName = "DeleteFlag";
		sDescription = "Delete Flag";
		iType =  4;
		oDefaultValue = new Boolean(false);
		params[i++] = new DistributionParameter(sName, sDescription, iType, oDefaultValue, blMandatory);
		
		// Async Job Identifier
		sName = "ItemUUID";
		sDescription = "Async Job Identifier";
		iType =  1;
		oDefaultValue = null;
		params[i++] = new DistributionParameter(sName, sDescription, iType, oDefaultValue, blMandatory);

		// Owner
		sName = "Owner";
		sDescription = "Owner";
		iType =  1;
		oDefaultValue = null;
		params[i++] = new DistributionParameter(sName, sDescription, iType, oDefaultValue, blMandatory);
		
		// Job Output Identifier
		sName = "OutputUUID";
		sDescription = "Job Output Identifier";
		iType =  1;
		oDefaultValue = null;
		params[i++] = new DistributionParameter(sName, sDescription, iType, oDefaultValue, blMandatory);
		
		
		// Create DistributionType
		sName = "Async Job Completion Interest Log";
		// The async type goes in types[0] and the schedule type in types[1].
		types[0] = new DistributionType(sName, LOG_NAME_ASYNC, params);
		
		// ***** SCHEDULE **************************************************************
		// Build up the parameter objects
		params = new DistributionParameter[10];
		// The index restarts at zero for the new array; leaving it at 10 would overflow on the
		// first add.
		i=0;
		
		// Log Entry Identifier
		sName = "LogUUID";
		sDescription = "Log Entry Identifier";
		iType =  1;
		oDefaultValue = null;
		params[i++] = new DistributionParameter(sName, sDescription, iType, oDefaultValue, blMandatory);
		
		// Scheduled Job Start Time
		sName = "StartTime";
		sDescription = "Scheduled Job Start Time";
		iType =  3;
		oDefaultValue = null;
		params[i++] = new DistributionParameter(sName, sDescription, iType, oDefaultValue, blMandatory);

		// Scheduled Job Stop Time
		sName = "StopTime";
		sDescription = "Scheduled Job Stop Time";
		iType =  3;
		oDefaultValue = null;
		params[i++] = new DistributionParameter(sName, sDescription, iType, oDefaultValue, blOptional);
		
		// Number Of Times The Scheduled Task Has Executed 
		sName = "RecurCount";
		sDescription = "NUmber Of Times The Scheduled Task Has Executed";
		iType =  2;
		// RecurCount defaults to 0, matching the header table.
		oDefaultValue = new Integer(0);
		params[i++] = new DistributionParameter(sName, sDescription, iType, oDefaultValue, blMandatory);

		// Event
		sName = "Event";
		sDescription = "Event";
		iType =  1;
		oDefaultValue = null;
		params[i++] = new DistributionParameter(sName, sDescription, iType, oDefaultValue, blMandatory);
		
		// Read Flag 
		sName = "ReadFlag";
		sDescription = "Read Flag";
		iType =  4;
		oDefaultValue = new Boolean(false);
		params[i++] = new DistributionParameter(sName, sDescription, iType, oDefaultValue, blMandatory);

		// Delete Flag 
		sName = "DeleteFlag";
		sDescription = "Delete Flag";
		iType =  4;
		oDefaultValue = new Boolean(false);
		params[i++] = new DistributionParameter(sName, sDescription, iType, oDefaultValue, blMandatory);
		
		// Scheduled Task Identifier
		sName = "ScheduledTaskUUID";
		sDescription = "Scheduled Task Identifier";
		iType =  1;
		oDefaultValue = null;
		params[i++] = new DistributionParameter(sName, sDescription, iType, oDefaultValue, blMandatory);
		
		// Owner
		sName = "Owner";
		sDescription = "Owner";
		iType =  1;
		oDefaultValue = null;
		params[i++] = new DistributionParameter(sName, sDescription, iType, oDefaultValue, blMandatory);

		// Scheduled Task Output Identifier
		sName = "OutputUUID";
		sDescription = "Scheduled Task Output Identifier";
		iType =  1;
		oDefaultValue = null;
		params[i++] = new DistributionParameter(sName, sDescription, iType, oDefaultValue, blMandatory);
				
		// Create DistributionType
		sName = "Scheduled Job Execution Interest Log";
		types[1] = new DistributionType(sName, LOG_NAME_SCHEDULE, params);		
		
		// Do it
		setDistributionTypes(types);
	}



	/**
	* Given a distribution message, go through and get all destinations
	* of the specified type, keeping only one destination per address value
	*/
	private Enumeration getDestinationsOfType(DistributionMessage dm, String sType)
	{
		DistributionDestination dd		= null;
		Enumeration enumDests			= null;
		Enumeration enumRetval			= null;
		Vector vecDests					= new Vector();
		Hashtable htUsers 				= new Hashtable();


		// Get all valid destinations
		enumDests = dm.getHeader().getDestinations();

		
		// A null enumeration is treated the same as an empty one, and both give an empty result.
		while ((enumDests != null) && (enumDests.hasMoreElements()))
		{
			dd = (DistributionDestination) enumDests.nextElement();
			
			// Types are matched by exact, case-sensitive name equality.
			if (dd.getDistributionType().getName().equals(sType))
			{
				// User name of the destination
				String sUser = (String) dd.getAddress().getValue();
				
				// Have we already seen this user for this distribution type?
				String sUserType = (String) htUsers.get(sUser);
				
				// The first destination for each user wins, and later ones with the same address
				// are dropped. The set is rebuilt on each call, so a user can still appear once
				// per log type. Address values must be non-null Strings, since Hashtable rejects a
				// null key.
				if (sUserType == null)
				{
					vecDests.addElement(dd);
					htUsers.put(sUser, sUser);
				}
			}
		}
		
		// The result keeps the order in which destinations appear in the message header.
		enumRetval = vecDests.elements();
		return (enumRetval);
	}	
	
	
	/**
	* Get the interest long event queue manager for use by the coordinator
	*/
	public static EventQueueManager getInterestLogEventQueueManager()
	{
		// One static manager is shared by every caller, and it holds both log queues.
		return (m_eqm);
	}
	
	/**
	* Check if destination is valid, we are only interested in destinations
	* whose distribution type is asyncjoblog or schedulelog
	*/
	public boolean isValidDestination(DistributionDestination dd)
	{
		boolean blRetval = false;

		// Only the two log type names are accepted. The destination must have a non-null
		// distribution type, or this throws NullPointerException.
		if ((dd.getDistributionType().getName().equals(LOG_NAME_ASYNC)) ||
		   (dd.getDistributionType().getName().equals(LOG_NAME_SCHEDULE)))
		{
			blRetval = true;
		}
		
		return (blRetval);
	}
	
	/**
	* Build an STSEvent for the destination
	* Fields:		DomainId	User	LogType		LogUUID
	*/
	private STSEvent makeNotificationMessage(
		DistributionDestination dd,
		String sLogType)
	{
		// The address value must be a String, or the cast throws ClassCastException.
		String sUser 		= (String) dd.getAddress().getValue();
		String sLogUUID		= (String) dd.getParameterValue("LogUUID");
		
		// Get the next event
		STSEvent event = m_ef.getNextEvent();
		
		// Fill in the details
		event.setFieldValue("DomainId", 	m_sDomainId);
		event.setFieldValue("User", 		sUser);
		event.setFieldValue("LogUUID", 		sLogUUID);
		event.setFieldValue("LogType", 		sLogType);
							
		// This is it
		return (event);
	}


	/**
	* Send the distribution message:-
	*	goes through the async job log destinations and then the
	*	scheduled job log destinations of the message.
	*/
	public void send(DistributionMessage dm) throws TransformerException
	{
		DistributionDestination 	dd 	= null;
		// Async log destinations are enumerated before schedule log destinations, each set
		// filtered and de-duplicated by getDestinationsOfType.
		Enumeration enumAsyncDests		= null;
		Enumeration enumScheduleDests	= null;

		
		// Get all async job log destinations
		enumAsyncDests = getDestinationsOfType(dm, LOG_NAME_ASYNC);
		
		// Now do async log
		while ((enumAsyncDests != null) && (enumAsyncDests.hasMoreElements()))
		{
			dd = (DistributionDestination) enumAsyncDests.nextElement();
		}
		
		
		// Get all scheduled job log destinations
		enumScheduleDests = getDestinationsOfType(dm, LOG_NAME_SCHEDULE);
		
		// Now do sceduled log
		while ((enumScheduleDests != null) && (enumScheduleDests.hasMoreElements()))
		{
			dd = (DistributionDestination) enumScheduleDests.nextElement();
		}		
	}


	/**
	* @see DistributionDriver
	*/
	public void send(DistributionMessage dm, NotificationFileVector fileVec)
			throws TransformerException
	{
		// delegate to the message-only send
		send(dm);
	}


	/**
	* @see DistributionDriver
	*/
	public void send(
		DistributionMessage dm,
		ResultInputStream ris,
		String fileName)
			throws TransformerException
	{
		// delegate to the message-only send
		send(dm);
	}


	private void sendAsyncJob(DistributionMessage dm, DistributionDestination dd)
	{
		Long 		lTime;

		// Async Job Start Time
		lTime = (Long) dd.getParameterValue("StartTime");
		// StartTime is mandatory and must be a Long holding epoch milliseconds; a null value
		// throws NullPointerException on unboxing. For example, 0 gives 1970-01-01T00:00:00Z and
		// 86400000 gives one day later.
		java.util.Date dt = new java.util.Date(lTime.longValue());

		// Async Job Stop Time
		lTime = (Long) dd.getParameterValue("StopTime");
		
		// Optional parameter
		if (lTime != null)
		{
			java.util.Date dt2 = new java.util.Date(lTime.longValue());
		}

		// Store a log entry
		AsyncJobLogEntry entry = new AsyncJobLogEntry();
		// This must run on a TThread, since any other thread type throws ClassCastException. The
		// storage lookup also expects the configuration to be a DBConfig.
		CommonServices commonServices = ((TThread) Thread.currentThread()).getCommonServices();
		AsyncJobLogEntryStorage.getAsyncJobLogEntryStorage(commonServices, (DBConfig) commonServices.getConfig())
			.createLogEntry(entry);
	}


	private void sendSchedule(DistributionMessage dm, DistributionDestination dd)
	{
		Long 		lTime;		
		
		// Scheduled Job Start Time
		lTime = (Long) dd.getParameterValue("StartTime");
		// As in sendAsyncJob, StartTime must be a non-null Long of epoch milliseconds.
		java.util.Date dt = new java.util.Date(lTime.longValue());

		// Scheduled Job Stop Time
		lTime = (Long) dd.getParameterValue("StopTime");
		
		// Optional parameter
		if (lTime != null)
		{
			java.util.Date dt2 = new java.util.Date(lTime.longValue());
		}

		((TThread) Thread.currentThread()).getCommonServices();
	}
}
