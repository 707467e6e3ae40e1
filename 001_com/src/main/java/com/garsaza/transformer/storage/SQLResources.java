package com.garsaza.transformer.storage;

import java.util.ListResourceBundle;

/**
 * Resource bundle of named SQL statement keys. Declares the scheduler, log,
 * distribution, and subscription key constants.
 */
public class SQLResources
    extends ListResourceBundle
{
    /**
     * Each constant's value, not its field name, is the key looked up in the bundle. Changing a
     * value without changing the matching bundle entry makes a ResourceBundle lookup of it throw
     * MissingResourceException. Every value in this class is currently distinct, and a bundle maps
     * each key to one object, so a new key must not repeat an existing one.
     */
    static public String m_SCHED_FETCH_TIME = "sched.FetchTime";

    static public String m_SCHED_CREATE_TIME = "sched.CreateTime";

    static public String m_SCHED_DELETE_TIME = "sched.DeleteTime";

    /**
     * The field name carries no SCHED part, yet the key uses the "sched." prefix, like the other
     * garbage-collection fetch keys that follow.
     */
    static public String m_FETCH_SCHEDULES_FOR_GC =
        "sched.FetchSchedForGC";

    static public String m_FETCH_TASKS_FOR_GC =
        "sched.FetchTasksForGC";

    static public String m_FETCH_DIST_MSG_FOR_GC =
        "sched.FetchDistMsgForGC";

    static public String m_FETCH_RTE_FOR_GC =
        "sched.FetchRTEForGC";

    static public String m_SCHED_FETCHRECURRINGTIMEEVENTSBYCUSTCAL =
        "sched.FetchRecurringTimeEventsByCustomCalendar";

    static public String m_SCHED_FETCHRECURRINGTIMEEVENTSBYETE =
        "sched.FetchRecurringTimeEventsByETE";

    static public String m_SCHED_FETCHRECURRINGTIMEEVENTSBEFORE =
        "sched.FetchRecurringTimeEventsBefore";

    /**
     * From here on, the "scheduler." prefix is used alongside "sched.". The two prefixes form
     * separate key spaces, so "sched.X" and "scheduler.X" never resolve to each other.
     */
    static public String m_SCHEDULER_FETCHABSTIMEEVENTBEFORE =
        "scheduler.FetchAbsTimeEventBefore";

    public static String m_SCHEDULER_FETCHTORUNATEOCCURRED =
        "scheduler.FetchToRunATEOccurred";

    public static String m_SCHEDULER_FETCHTORUNRTEOCCURRED =
        "scheduler.FetchToRunRTEOccurred";

    public static String m_SCHEDULER_FETCHTORUNETEOCCURRED =
        "scheduler.FetchToRunETEOccurred";

    /**
     * Keys with numeric suffixes, here and in the "schedl" group below, are matched as whole
     * strings. The number is part of the key, so renumbering a constant's value also means
     * renaming its bundle entry.
     */
    static public String m_LOG_AJLUS1 = "log.ajlUS1";

    static public String m_LOG_CREATE_ASYNC_ENTRY =
        "log.CreateAsyncEntry";

    static public String m_LOG_AJLQS1 = "log.ajlQS1";

    static public String m_LOG_AJLQS2 = "log.ajlQS2";

    static public String m_LOG_AJLQS3 = "log.ajlQS3";

    static public String m_LOG_AJLQS4 = "log.ajlQS4";

    static public String m_LOG_AJLQS5 = "log.ajlQS5";

    static public String m_LOG_AJLQS6 = "log.ajlQS6";

    static public String m_LOG_AJLQS7 = "log.ajlQS7";

    static public String m_LOG_AJLQS8 = "log.ajlQS8";

    static public String m_LOG_AJLQS9 = "log.ajlQS9";

    static public String m_LOG_AJLQS10 = "log.ajlQS10";

    static public String m_LOG_AJLQS11 = "log.ajlQS11";

    static public String m_LOG_AJLQS12 = "log.ajlQS12";

    static public String m_LOG_AJLQS13 = "log.ajlQS13";

    static public String m_LOG_SCHEDLUS1 = "log.schedlUS1";

    /**
     * This key is separate from m_SCHEDULER_CREATE_SCHEDULE_LOG_ENTRY, which uses the "scheduler."
     * prefix and a different name. Editing one entry does not affect the other.
     */
    static public String m_LOG_CREATE_SCHEDULE_ENTRY =
        "log.CreateScheduleEntry";

    static public String m_LOG_SCHEDLQS1 = "log.schedlQS1";

    static public String m_LOG_SCHEDLQS2 = "log.schedlQS2";

    static public String m_LOG_SCHEDLQS3 = "log.schedlQS3";

    static public String m_LOG_SCHEDLQS4 = "log.schedlQS4";

    static public String m_LOG_SCHEDLQS5 = "log.schedlQS5";

    static public String m_LOG_SCHEDLQS6 = "log.schedlQS6";

    static public String m_LOG_SCHEDLQS7 = "log.schedlQS7";

    static public String m_LOG_SCHEDLQS8 = "log.schedlQS8";

    static public String m_LOG_SCHEDLQS9 = "log.schedlQS9";

    static public String m_LOG_SCHEDLQS10 = "log.schedlQS10";

    static public String m_LOG_SCHEDLQS11 = "log.schedlQS11";

    static public String m_LOG_SCHEDLQS12 = "log.schedlQS12";

    static public String m_LOG_DELETE_ASYNC_JOB_INT_LOG =
        "log.DeleteAsyncJobIntLog";

    static public String m_LOG_DELETE_SCHED_INT_LOG =
        "log.DeleteSchedIntLog";

    /**
     * The by-date delete keys are separate entries from the plain delete keys above. Each needs
     * its own statement in the bundle.
     */
    static public String m_LOG_DELETE_ASYNC_JOB_INT_LOG_BY_DATE =
        "log.DeleteAsyncJobIntLogByDate";

    static public String m_LOG_DELETE_SCHED_INT_LOG_BY_DATE =
        "log.DeleteSchedIntLogByDate";

    static public String m_DISTRIB_GET_DRIVER_SETTING =
        "distrib.GetDriverSetting";

    static public String m_DISTRIB_FETCH_DRIVER_SETTINGS =
        "distrib.FetchDriverSettings";

    static public String m_DISTRIB_CREATE_DRIVER_SETTING =
        "distrib.CreateDriverSetting";

    static public String m_DISTRIB_UPDATE_DRIVER_SETTING =
        "distrib.UpdateDriverSetting";

    static public String m_DISTRIB_DELETE_DRIVER_SETTING =
        "distrib.DeleteDriverSetting";

    static public String m_DISTRIB_CREATE_DIST_MSG =
        "distrib.CreateDistMsg";

    static public String m_DISTRIB_CREATE_DIST_MSG_BODY_PART =
        "distrib.CreateDistMsgBodyPart";

    static public String m_DISTRIB_CREATE_DIST_DEST =
        "distrib.CreateDistDest";

    static public String m_DISTRIB_CREATE_DIST_PARM =
        "distrib.CreateDistParm";

    static public String m_DISTRIB_GET_DIST_MSG =
        "distrib.GetDistMsg";

    static public String m_DISTRIB_FETCH_DIST_MSG_BODY_PART =
        "distrib.FetchDistMsgBodyPart";

    static public String m_DISTRIB_FETCH_DIST_DEST =
        "distrib.FetchDistDest";

    static public String m_DISTRIB_FETCH_DIST_PARM =
        "distrib.FetchDistParm";

    static public String m_DISTRIB_DELETE_DIST_MSG =
        "distrib.DeleteDistMsg";

    static public String m_DISTRIB_DELETE_DIST_MSG_BODY_PART =
        "distrib.DeleteDistMsgBodyPart";

    static public String m_DISTRIB_DELETE_DIST_DEST =
        "distrib.DeleteDistDest";

    static public String m_DISTRIB_DELETE_DIST_PARM =
        "distrib.DeleteDistParm";

    static public String m_SUBS_GET_SUBSCRIPTION =
        "subs.GetSubscription";

    static public String m_SUBS_FETCH_SUBSCRIPTIONS =
        "subs.FetchSubscriptions";

    static public String m_SUBS_FETCH_SUBSCRIPTIONS_BY_CC =
        "subs.FetchSubscriptionsByCC";

    static public String m_SUBS_FETCH_ALL_SUBSCRIPTIONS =
        "subs.FetchAllSubscriptions";

    static public String m_SUBS_CREATE_SUBSCRIPTION =
        "subs.CreateSubscription";

    static public String m_SUBS_UPDATE_SUBSCRIPTION =
        "subs.UpdateSubscription";

    static public String m_SUBS_DELETE_SUBSCRIPTION =
        "subs.DeleteSubscription";

    static public String m_SUBS_MATCH_ITEM_AND_NONRECFOLDER_SUBSCRIPTIONS =
        "subs.MatchItemAndNonRecFolderSubscriptions";

    static public String m_SUBS_MATCH_ITEM_SUBSCRIPTIONS =
        "subs.MatchItemSubscriptions";

    static public String m_SUBS_MATCH_NONRECURSIVE_FOLDER_SUBSCRIPTIONS =
        "subs.MatchNonRecursiveFolderSubscriptions";

    static public String m_SUBS_MATCH_RECURSIVE_FOLDER_SUBSCRIPTIONS =
        "subs.MatchRecursiveFolderSubscriptions";

    static public String m_SUBS_MATCH_PROGRAM_OUTPUT_SUBSCRIPTIONS =
        "subs.MatchProgramOutputSubscriptions";

    static public String m_SUBS_GET_MATCH_CANDIDATE =
        "subs.GetMatchCandidate";

    static public String m_SUBS_CREATE_MATCH_CANDIDATE_ENTRY =
        "subs.CreateMatchCandidateEntry";

    static public String m_SUBS_UPDATE_MATCH_CANDIDATE_READ_FLAG =
        "subs.UpdateMatchCandidateReadFlag";

    static public String m_SUBS_UPDATE_MATCH_CANDIDATE_DELETE_FLAG =
        "subs.UpdateMatchCandidateDeleteFlag";

    static public String m_SUBS_DELETE_MATCH_CANDIDATE =
        "subs.DeleteMatchCandidate";

    /**
     * "ByRecur" and "ByAbsolute" are distinct keys from the "ByRTE" and "ByATE" keys further down.
     * Each one resolves to its own bundle entry.
     */
    static public String m_SCHEDULER_FETCH_SCHEDULED_TASK_BY_RECUR =
        "scheduler.FetchScheduledTaskByRecur";

    static public String m_SCHEDULER_FETCH_SCHEDULED_TASK_BY_ABSOLUTE =
        "scheduler.FetchScheduledTaskByAbsolute";

    static public String m_SCHEDULER_CREATE_ABS_TIME_EVENT =
        "scheduler.CreateAbsTimeEvent";

    static public String m_SCHEDULER_GET_ABS_TIME_EVENT =
        "scheduler.GetAbsTimeEvent";

    /**
     * This key begins with a lowercase "fetch", unlike every other key here. ResourceBundle keys
     * compare case-sensitively, so the bundle entry must use exactly this spelling or the lookup
     * fails.
     */
    static public String m_SCHEDULER_FETCH_ATE_BY_DATE =
        "scheduler.fetchATEByDate";

    static public String m_SCHEDULER_UPDATE_ABS_TIME_EVENT =
        "scheduler.UpdateAbsTimeEvent";

    static public String m_SCHEDULER_FETCH_ABS_TIME_EVENT =
        "scheduler.FetchAbsTimeEvent";

    static public String m_SCHEDULER_DELETE_ABS_TIME_EVENT =
        "scheduler.DeleteAbsTimeEvent";

    static public String m_SCHEDULER_DELETE_ATE_BY_DATE =
        "scheduler.DeleteATEByDate";

    static public String m_SCHEDULER_CREATE_TASK =
        "scheduler.CreateTask";

    static public String m_SCHEDULER_UPDATE_TASK =
        "scheduler.UpdateTask";

    static public String m_SCHEDULER_DELETE_TASK =
        "scheduler.DeleteTask";

    static public String m_SCHEDULER_GET_TASK =
        "scheduler.GetTask";

    static public String m_SCHEDULER_FETCH_TASK =
        "scheduler.FetchTask";

    static public String m_SCHEDULER_FETCH_ALL_BUT_UNNAMED_TASK =
        "scheduler.FetchAllButUnnamedTask";

    static public String m_SCHEDULER_FETCH_TASK_BY_OWNER =
        "scheduler.FetchTaskByOwner";

    static public String m_SCHEDULER_FETCH_TASK_BY_CC =
        "scheduler.FetchTaskByCC";

    static public String m_SCHEDULER_FETCH_TASK_BY_CC_BUT_UNNAMED =
        "scheduler.FetchTaskByCCButUnnamed";

    static public String m_SCHEDULER_CREATE_JOB_DEFINITION =
        "scheduler.CreateJobDefinition";

    static public String m_SCHEDULER_UPDATE_JOB_DEFINITION =
        "scheduler.UpdateJobDefinition";

    static public String m_SCHEDULER_GET_JOB_DEFINITION =
        "scheduler.GetJobDefinition";

    static public String m_SCHEDULER_FETCH_JOB_DEFINITION =
        "scheduler.FetchJobDefinition";

    static public String m_SCHEDULER_DELETE_JOB_DEFINITION =
        "scheduler.DeleteJobDefinition";

    static public String m_SCHEDULER_CREATE_ASK =
        "scheduler.CreateAsk";

    static public String m_SCHEDULER_FETCH_ASK =
        "scheduler.FetchAsk";

    static public String m_SCHEDULER_DELETE_ASK =
        "scheduler.DeleteAsk";

    static public String m_SCHEDULER_CREATE_INPUT =
        "scheduler.CreateInput";

    static public String m_SCHEDULER_FETCH_INPUT =
        "scheduler.FetchInput";

    static public String m_SCHEDULER_DELETE_INPUT =
        "scheduler.DeleteInput";

    /**
     * The key ends in "GetInputMultiValues" rather than anything matching the field name. Bundle
     * entries are matched on this string, so search by the value, not by the constant's name, when
     * tracing which statement is used.
     */
    static public String m_SCHEDULER_GET_MULTI_PARAMETER_VALUES =
        "scheduler.GetInputMultiValues";

    /**
     * The field name says VALUE in the singular, but the key is "CreateInputMultiValues", the same
     * wording as its get and delete siblings. Only the string takes part in the lookup.
     */
    static public String m_SCHEDULER_CREATE_MULTI_PARAMETER_VALUE =
        "scheduler.CreateInputMultiValues";

    static public String m_SCHEDULER_DELETE_MULTI_PARAMETER_VALUES =
        "scheduler.DeleteInputMultiValues";

    static public String m_SCHEDULER_CREATE_SCHEDULED_TASK =
        "scheduler.CreateScheduledTask";

    static public String m_SCHEDULER_UPDATE_SCHEDULED_TASK =
        "scheduler.UpdateScheduledTask";

    static public String m_SCHEDULER_UPDATE_SCHEDULED_TASK_INTERNAL =
        "scheduler.UpdateScheduledTaskInternal";

    static public String m_SCHEDULER_UPDATE_SCHEDULED_TASK_STATUS =
        "scheduler.UpdateScheduledTaskStatus";

    static public String m_SCHEDULER_DELETE_SCHEDULED_TASK =
        "scheduler.DeleteScheduledTask";

    static public String m_SCHEDULER_GET_SCHEDULED_TASK =
        "scheduler.GetScheduledTask";

    static public String m_SCHEDULER_FETCH_SCHEDULED_TASK =
        "scheduler.FetchScheduledTask";

    static public String m_SCHEDULER_FETCH_SCHEDULED_TASK_BY_OWNER =
        "scheduler.FetchScheduledTaskByOwner";

    static public String m_SCHEDULER_FETCH_SCHEDULED_TASK_BY_ATE =
        "scheduler.FetchScheduledTaskByATE";

    static public String m_SCHEDULER_FETCH_SCHEDULED_TASK_BY_RTE =
        "scheduler.FetchScheduledTaskByRTE";

    static public String m_SCHEDULER_FETCH_SCHEDULED_TASK_BY_ETE =
        "scheduler.FetchScheduledTaskByETE";

    static public String m_SCHEDULER_FETCH_SCHEDULED_TASK_BY_TASK =
        "scheduler.FetchScheduledTaskByTask";

    static public String m_SCHEDULER_FETCH_SCHEDULED_TASK_BY_CC =
        "scheduler.FetchScheduledTaskByCC";

    /**
     * The "SuperFetch" keys are separate from the plain FetchScheduledTaskBy* keys above with the
     * same suffix. Changing one group leaves the other untouched.
     */
    static public String m_SCHEDULER_SUPER_FETCH_SCHEDULED_TASK_BY_CC =
        "scheduler.SuperFetchScheduledTaskByCC";

    static public String m_SCHEDULER_SUPER_FETCH_SCHEDULED_TASK_BY_ATE =
        "scheduler.SuperFetchScheduledTaskByATE";

    static public String m_SCHEDULER_SUPER_FETCH_SCHEDULED_TASK_BY_RTE =
        "scheduler.SuperFetchScheduledTaskByRTE";

    static public String m_SCHEDULER_SUPER_FETCH_SCHEDULED_TASK_BY_ETE =
        "scheduler.SuperFetchScheduledTaskByETE";

    static public String m_SCHEDULER_SUPER_FETCH_SCHEDULED_TASK_BY_TASK =
        "scheduler.SuperFetchScheduledTaskByTask";

    static public String m_SCHEDULER_CREATE_SCHEDULE_LOG_ENTRY =
        "scheduler.CreateScheduleLogEntry";

    static public String m_SCHED_GET_RECURRING_TIME_EVENT =
        "sched.GetRecurringTimeEvent";

    /**
     * This key is a leading substring of "sched.FetchRecurringTimeEventsBefore" and its siblings.
     * Bundle lookup compares whole keys, so the two never collide.
     */
    static public String m_SCHED_FETCH_RECURRING_TIME_EVENTS =
        "sched.FetchRecurringTimeEvents";

    static public String m_SCHED_CREATE_SCHEDULE_TIME =
        "sched.CreateScheduleTime";

    static public String m_SCHED_FETCH_SCHEDULE_TIME =
        "sched.FetchScheduleTime";

    static public String m_SCHED_DELETE_SCHEDULE_TIME =
        "sched.DeleteScheduleTime";

    static public String m_SCHED_FETCH_DOM =
        "sched.FetchDOM";

    static public String m_SCHED_FETCH_DOW =
        "sched.FetchDOW";

    static public String m_SCHED_FETCH_WOM =
        "sched.FetchWOM";

    static public String m_SCHED_FETCH_MONTHS =
        "sched.FetchMonths";

    static public String m_SCHED_FETCH_YEARS =
        "sched.FetchYears";

    /**
     * The get keys in this block pair one to one with the create keys further down, for example
     * GetFirstOfType and CreateFirstOfType. Renaming one side of a pair does not rename the other.
     */
    static public String m_SCHED_GET_FIRST_OF_TYPE =
        "sched.GetFirstOfType";

    static public String m_SCHED_GET_LAST_OF_TYPE =
        "sched.GetLastOfType";

    static public String m_SCHED_GET_TYPELY =
        "sched.GetTypely";

    static public String m_SCHED_GET_EVERY =
        "sched.GetEvery";

    static public String m_SCHED_FETCH_ENDOF =
        "sched.FetchEndOf";

    static public String m_SCHED_CREATE_RECURRING_TIME_EVENT =
        "sched.CreateRecurringTimeEvent";

    static public String m_SCHED_CREATE_DOM =
        "sched.CreateDOM";

    static public String m_SCHED_CREATE_DOW =
        "sched.CreateDOW";

    static public String m_SCHED_CREATE_WOM =
        "sched.CreateWOM";

    static public String m_SCHED_CREATE_MONTHS =
        "sched.CreateMonths";

    static public String m_SCHED_CREATE_YEARS =
        "sched.CreateYears";

    static public String m_SCHED_CREATE_FIRST_OF_TYPE =
        "sched.CreateFirstOfType";

    static public String m_SCHED_CREATE_LAST_OF_TYPE =
        "sched.CreateLastOfType";

    static public String m_SCHED_CREATE_TYPELY =
        "sched.CreateTypely";

    static public String m_SCHED_CREATE_EVERY =
        "sched.CreateEvery";

}
