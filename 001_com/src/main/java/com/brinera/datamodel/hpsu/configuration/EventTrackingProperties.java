/*
 * Holds on/off tracking switches, one per kind of event: system and database logins, timed
 * queries, the open, process and close steps of a document, and running a job or viewing its
 * output. It also holds two lists of meta types labelled available and selected. Every value lives
 * in the inherited property store under an Integer key declared here. The switches go through the
 * inherited boolean accessors, and the lists are stored as raw List objects. Nothing in this class
 * ties the selected list to the available one, or any switch to another.
 */
package com.brinera.datamodel.hpsu.configuration;

import com.brinera.datamodel.CommonObject;

import java.util.List;

public class EventTrackingProperties extends CommonObject {
	/**
	 * TYPE and the fourteen keys below take consecutive values from the shared static counter in
	 * declaration order. Inserting, removing or reordering a declaration shifts every later key
	 * here, and also the first key of any class initialized afterwards. Code that relies on the
	 * numeric values would then see different keys.
	 */
	public static final Integer TYPE = new Integer(propertyIndex++);

	public static final Integer TRACK_SYSTEM_LOGINS = new Integer(propertyIndex++);
	public static final Integer TRACK_DATABASE_LOGINS = new Integer(propertyIndex++);
	public static final Integer TRACK_TIMED_QUERY_EVENT = new Integer(propertyIndex++);
	public static final Integer TRACK_OPEN_INTERACTIVE_REPORTING_DOCUMENT = new Integer(propertyIndex++);
	public static final Integer TRACK_PROCESS_INTERACTIVE_REPORTING_DOCUMENT = new Integer(propertyIndex++);
	public static final Integer TRACK_CLOSE_INTERACTIVE_REPORTING_DOCUMENT = new Integer(propertyIndex++);
	public static final Integer TRACK_RUN_INTERACTIVE_REPORTING_JOB = new Integer(propertyIndex++);
	public static final Integer TRACK_VIEW_INTERACTIVE_REPORTING_JOB_OUTPUT = new Integer(propertyIndex++);
	public static final Integer TRACK_RUN_PRODUCTION_REPORTING_JOB = new Integer(propertyIndex++);
	public static final Integer TRACK_VIEW_PRODUCTION_REPORTING_JOB_OUTPUT = new Integer(propertyIndex++);
	public static final Integer TRACK_RUN_GENERIC_JOB = new Integer(propertyIndex++);
	public static final Integer TRACK_VIEW_GENERIC_JOB_OUTPUT = new Integer(propertyIndex++);
	/**
	 * These last two keys hold the meta type lists, not switches, even though they share the
	 * TRACK_ prefix with the flags above.
	 */
	public static final Integer TRACK_AVAILABLE_METATYPES = new Integer(propertyIndex++);
	public static final Integer TRACK_SELECTED_METATYPES = new Integer(propertyIndex++);

	/**
	 * Each getter reads its flag through getBooleanProperty; what an unset flag reads as is
	 * decided by that inherited method, not here.
	 */
	public boolean isTrackSystemLogins() { return getBooleanProperty(TRACK_SYSTEM_LOGINS); }
	public void setTrackSystemLogins(boolean trackSystemLogins) { setBooleanProperty(TRACK_SYSTEM_LOGINS, trackSystemLogins); }

	public boolean isTrackDatabaseLogins() { return getBooleanProperty(TRACK_DATABASE_LOGINS); }
	public void setTrackDatabaseLogins(boolean trackDatabaseLogins) { setBooleanProperty(TRACK_DATABASE_LOGINS, trackDatabaseLogins); }

	public boolean isTrackTimedQueryEvent() { return getBooleanProperty(TRACK_TIMED_QUERY_EVENT); }
	public void setTrackTimedQueryEvent(boolean trackTimedQueryEvent) { setBooleanProperty(TRACK_TIMED_QUERY_EVENT, trackTimedQueryEvent); }

	/**
	 * Document events are split into open, process and close, each under its own key, so each step
	 * is switched on or off on its own.
	 */
	public boolean isTrackOpenInteractiveReportingDocument() { return getBooleanProperty(TRACK_OPEN_INTERACTIVE_REPORTING_DOCUMENT); }
	public void setTrackOpenInteractiveReportingDocument(boolean trackOpenInteractiveReportingDocument) { setBooleanProperty(TRACK_OPEN_INTERACTIVE_REPORTING_DOCUMENT, trackOpenInteractiveReportingDocument); }

	public boolean isTrackProcessInteractiveReportingDocument() { return getBooleanProperty(TRACK_PROCESS_INTERACTIVE_REPORTING_DOCUMENT); }
	public void setTrackProcessInteractiveReportingDocument(boolean trackProcessInteractiveReportingDocument) { setBooleanProperty(TRACK_PROCESS_INTERACTIVE_REPORTING_DOCUMENT, trackProcessInteractiveReportingDocument); }

	public boolean isTrackCloseInteractiveReportingDocument() { return getBooleanProperty(TRACK_CLOSE_INTERACTIVE_REPORTING_DOCUMENT); }
	public void setTrackCloseInteractiveReportingDocument(boolean trackCloseInteractiveReportingDocument) { setBooleanProperty(TRACK_CLOSE_INTERACTIVE_REPORTING_DOCUMENT, trackCloseInteractiveReportingDocument); }

	/**
	 * Job events come in pairs for each kind of job (interactive reporting, production reporting,
	 * generic): one switch for running the job and one for viewing its output.
	 */
	public boolean isTrackRunInteractiveReportingJob() { return getBooleanProperty(TRACK_RUN_INTERACTIVE_REPORTING_JOB); }
	public void setTrackRunInteractiveReportingJob(boolean trackRunInteractiveReportingJob) { setBooleanProperty(TRACK_RUN_INTERACTIVE_REPORTING_JOB, trackRunInteractiveReportingJob); }

	public boolean isTrackViewInteractiveReportingJobOutput() { return getBooleanProperty(TRACK_VIEW_INTERACTIVE_REPORTING_JOB_OUTPUT); }
	public void setTrackViewInteractiveReportingJobOutput(boolean trackViewInteractiveReportingJobOutput) { setBooleanProperty(TRACK_VIEW_INTERACTIVE_REPORTING_JOB_OUTPUT, trackViewInteractiveReportingJobOutput); }

	public boolean isTrackRunProductionReportingJob() { return getBooleanProperty(TRACK_RUN_PRODUCTION_REPORTING_JOB); }
	public void setTrackRunProductionReportingJob(boolean trackRunProductionReportingJob) { setBooleanProperty(TRACK_RUN_PRODUCTION_REPORTING_JOB, trackRunProductionReportingJob); }

	public boolean isTrackViewProductionReportingJobOutput() { return getBooleanProperty(TRACK_VIEW_PRODUCTION_REPORTING_JOB_OUTPUT); }
	public void setTrackViewProductionReportingJobOutput(boolean trackViewProductionReportingJobOutput) { setBooleanProperty(TRACK_VIEW_PRODUCTION_REPORTING_JOB_OUTPUT, trackViewProductionReportingJobOutput); }

	public boolean isTrackRunGenericJob() { return getBooleanProperty(TRACK_RUN_GENERIC_JOB); }
	public void setTrackRunGenericJob(boolean trackRunGenericJob) { setBooleanProperty(TRACK_RUN_GENERIC_JOB, trackRunGenericJob); }

	public boolean isTrackViewGenericJobOutput() { return getBooleanProperty(TRACK_VIEW_GENERIC_JOB_OUTPUT); }
	public void setTrackViewGenericJobOutput(boolean trackViewGenericJobOutput) { setBooleanProperty(TRACK_VIEW_GENERIC_JOB_OUTPUT, trackViewGenericJobOutput); }

	/**
	 * Both lists are raw List values. The accessors do not check element types or compare the
	 * selected list with the available one. The getters cast whatever is stored, so a value under
	 * these keys that is not a List fails with ClassCastException.
	 */
	public List getAvailableMetaTypes() { return (List) getProperty(TRACK_AVAILABLE_METATYPES); }
	public void setAvailableMetaTypes(List availableMetaTypes) { setProperty(TRACK_AVAILABLE_METATYPES, availableMetaTypes); }

	public List getSelectedMetaTypes() { return (List) getProperty(TRACK_SELECTED_METATYPES); }
	public void setSelectedMetaTypes(List selectedMetaTypes) { setProperty(TRACK_SELECTED_METATYPES, selectedMetaTypes); }

}
