/*
 * Defines the string fields that serve as lookup keys and a static table, m_contents, that pairs
 * each key with a SQLProperty holding one statement and two numbers. getContents hands that table
 * to ListResourceBundle, which builds its key lookup from it, so the order of rows in the table
 * has no effect on lookup. The table is built once, during class initialisation, from the values
 * the key fields hold at that moment. The statements cover scheduled events and tasks, job and
 * schedule logs, distribution messages, subscriptions and match candidates, admin logs, containers
 * and their versions, program parameters, job actions and cycles, custom calendars, physical
 * resources and the schedule queue.
 */
package com.garsaza.transformer.storage;

import java.util.ListResourceBundle;

/**
 * Resource bundle of named SQL statement keys. Declares the scheduler, log,
 * distribution, and subscription key constants.
 *
 * Maps each key string declared below to a SQLProperty holding one SQL statement, so callers fetch
 * statements by key through getObject(key) and cast the result. The values are SQLProperty
 * objects, not Strings, so ResourceBundle.getString on these keys throws ClassCastException.
 * Neither a key nor a value in the table may be null, because ListResourceBundle rejects null
 * entries when it builds its lookup. In this table the first numeric argument is 1 for every
 * SELECT and 2 for every INSERT, UPDATE and DELETE, and the ping entry is the only one whose
 * second argument is 2. Each ? is a JDBC placeholder bound by position, starting at 1 in textual
 * order, so any edit to a statement must keep the caller's bind sequence in step. Some keys carry
 * identical SQL: the first-of-type and last-of-type get, create and delete entries all use
 * V8_RECUR_FSTORLST with the same WHERE clause. A delete issued under either key therefore removes
 * rows written under both.
 */
public class SQLResources
    extends ListResourceBundle
{
    // Scheduler 
    static public String m_SCHED_FETCH_TIME = "sched.FetchTime";

    /**
     * Inserts one time-of-day row for a recurring event, binding EVENT_UUID, TIME and INTERVAL in
     * that order. The fetch key above returns the constant 6 in its first column, then EVENT_UUID,
     * TIME and INTERVAL. INTERVAL is written table-qualified here and in the fetch, as INTERVAL
     * and OFFSET are in every statement of this table that names them; keep that form when
     * editing.
     */
    static public String m_SCHED_CREATE_TIME = "sched.CreateTime";

    /**
     * Deletes every V8_RTE_TIMEOFDAY row of the event bound by EVENT_UUID. Running this and then
     * the create key once per time replaces an event's whole set of times rather than merging with
     * it.
     */
    static public String m_SCHED_DELETE_TIME = "sched.DeleteTime";

    // Garbage Collector
    static public String m_FETCH_SCHEDULES_FOR_GC =
        "sched.FetchSchedForGC";

    /**
     * Returns V8_TASK rows with AUTO_DELETE = 1 whose TASKUUID no row of V8_SCHEDULEDTASK names,
     * with no binds. The eight columns come in the same order as the task get and fetch keys, so
     * one row reader serves all of them.
     */
    static public String m_FETCH_TASKS_FOR_GC =
        "sched.FetchTasksForGC";

    /**
     * Returns distribution messages with AUTO_DELETE = 1 that no scheduled task names in
     * DISTMSGUUID, with no binds. The three columns match the message get key, DISTMSGUUID,
     * SUBJECT and EMAIL_ATTACHED.
     */
    static public String m_FETCH_DIST_MSG_FOR_GC =
        "sched.FetchDistMsgForGC";

    /**
     * Returns recurring events with AUTO_DELETE = 1 whose EVENT_UUID no scheduled task references,
     * with no binds. Only V8_SCHEDULEDTASK.EVENT_UUID is checked; ABS_EVENT_UUID and WF_EVENT_UUID
     * are not consulted. Rows of V8_SCHEDULEDTASK with a NULL EVENT_UUID are left out of the
     * subquery, so they do not make the NOT IN test unknown.
     */
    static public String m_FETCH_RTE_FOR_GC =
        "sched.FetchRTEForGC";

    // Multischeduler
    static public String m_SCHED_FETCHRECURRINGTIMEEVENTSBYCUSTCAL =
        "sched.FetchRecurringTimeEventsByCustomCalendar";

    /**
     * Returns recurring events whose ETE_UUID equals the single bind, in the same 16-column order
     * as every other recurring-event select here. A NULL bind matches no row, since an equality
     * test against NULL is never true in SQL.
     */
    static public String m_SCHED_FETCHRECURRINGTIMEEVENTSBYETE =
        "sched.FetchRecurringTimeEventsByETE";

    /**
     * Returns recurring events whose NEXTRUNTIME is at or before the bind; the bound is inclusive.
     * HOLD is not tested, and rows with a NULL NEXTRUNTIME are left out because the comparison is
     * unknown for them.
     */
    static public String m_SCHED_FETCHRECURRINGTIMEEVENTSBEFORE =
        "sched.FetchRecurringTimeEventsBefore";

    /**
     * From here on, the "scheduler." prefix is used alongside "sched.". The two prefixes form
     * separate key spaces, so "sched.X" and "scheduler.X" never resolve to each other.
     *
     * Returns absolute events due at or before the bind (RUNDATE <= ?) that are still marked
     * EVENT_OCCURED = 0. Rows whose EVENT_OCCURED is NULL or any value other than 0 are skipped,
     * as are rows with a NULL RUNDATE. HOLD is not tested here.
     */
    static public String m_SCHEDULER_FETCHABSTIMEEVENTBEFORE =
        "scheduler.FetchAbsTimeEventBefore";

    /**
     * Returns scheduled tasks tied through ABS_EVENT_UUID to an absolute event whose EVENT_OCCURED
     * is 1, where the task has never run (LASTRUN IS NULL), with no binds. Both HOLD tests use !=
     * 1, so a row whose HOLD is NULL fails the test and is skipped too. The 25 task columns come
     * in the standard scheduled-task order, starting SCHEDTASK_UUID and ending CREATION_DATE.
     */
    public static String m_SCHEDULER_FETCHTORUNATEOCCURRED =
        "scheduler.FetchToRunATEOccurred";

    /**
     * Returns scheduled tasks whose recurring event has run since the task last ran, with no
     * binds. With LASTRUN set, the task qualifies while LASTRUN < LASTRUNTIME; with LASTRUN NULL,
     * LAST_MOD_DATE, or else CREATION_DATE, must be earlier than LASTRUNTIME. Example: created at
     * time 9, event run at 10, gives a row; once LASTRUN is set to 10 the row drops out until the
     * event runs again. MAXTIMESRUN = -1 means no limit; with MAXTIMESRUN 3 and TIMESRAN 3 the
     * task is skipped. Rows with AUTO_DELETE = 1 are excluded, while NULL AUTO_DELETE passes.
     */
    public static String m_SCHEDULER_FETCHTORUNRTEOCCURRED =
        "scheduler.FetchToRunRTEOccurred";

    /**
     * Applies the same run-since-last-run, hold, auto-delete and MAXTIMESRUN tests as the
     * recurring key above, but joins V8_EXTTRIGEVENT through the task's WF_EVENT_UUID instead of
     * EVENT_UUID. The event's LASTRUNTIME is the value compared with the task's LASTRUN,
     * LAST_MOD_DATE or CREATION_DATE.
     */
    public static String m_SCHEDULER_FETCHTORUNETEOCCURRED =
        "scheduler.FetchToRunETEOccurred";

    // Persistent Async Job Log
    static public String m_LOG_AJLUS1 = "log.ajlUS1";

    /**
     * Inserts one async job log row with 17 binds; LOGUUID is the 11th and CREATIONDATE the 14th,
     * which is the column the by-date purge compares. The update key above binds 14 SET values and
     * then LOGUUID as the 15th, and it never changes SYSTEMJOB or CREATIONDATE.
     */
    static public String m_LOG_CREATE_ASYNC_ENTRY =
        "log.CreateAsyncEntry";

    /**
     * The ajlQS1 to ajlQS12 keys each return the same 16 columns, STARTTIME first and JOBHANDLEID
     * last, newest STARTTIME first, skipping rows whose DELETEFLAG is 1 or NULL. They differ only
     * in which filters they bind: 1 to 4 bind READFLAG and OWNER, 5 to 8 only OWNER, 9 to 12
     * neither; within each group the time filters are start and stop, start only, stop only, none.
     * This one binds STARTTIME lower bound, STOPTIME lower bound, READFLAG, OWNER.
     */
    static public String m_LOG_AJLQS1 = "log.ajlQS1";

    /**
     * Binds a STARTTIME lower bound, READFLAG and OWNER, in that order; STOPTIME is not tested.
     */
    static public String m_LOG_AJLQS2 = "log.ajlQS2";

    /**
     * Binds a STOPTIME lower bound, READFLAG and OWNER, in that order; STARTTIME is not tested.
     */
    static public String m_LOG_AJLQS3 = "log.ajlQS3";

    /**
     * Binds READFLAG and then OWNER, with no time bounds, so every undeleted row of that owner and
     * read state is returned.
     */
    static public String m_LOG_AJLQS4 = "log.ajlQS4";

    /**
     * Binds a STARTTIME lower bound, a STOPTIME lower bound and OWNER; READFLAG is not tested, so
     * read and unread rows both come back.
     */
    static public String m_LOG_AJLQS5 = "log.ajlQS5";

    /**
     * Binds a STARTTIME lower bound and OWNER, in that order.
     */
    static public String m_LOG_AJLQS6 = "log.ajlQS6";

    /**
     * Binds a STOPTIME lower bound and OWNER, in that order.
     */
    static public String m_LOG_AJLQS7 = "log.ajlQS7";

    /**
     * Binds only OWNER, returning every undeleted async log row of that owner.
     */
    static public String m_LOG_AJLQS8 = "log.ajlQS8";

    /**
     * Binds a STARTTIME lower bound and a STOPTIME lower bound, with no owner filter, so rows of
     * all owners are returned.
     */
    static public String m_LOG_AJLQS9 = "log.ajlQS9";

    /**
     * Binds only a STARTTIME lower bound, across all owners and read states.
     */
    static public String m_LOG_AJLQS10 = "log.ajlQS10";

    /**
     * Binds only a STOPTIME lower bound, across all owners and read states.
     */
    static public String m_LOG_AJLQS11 = "log.ajlQS11";

    /**
     * Takes no binds and returns every async log row whose DELETEFLAG is not 1, newest first.
     */
    static public String m_LOG_AJLQS12 = "log.ajlQS12";

    /**
     * Returns the async log rows whose JOBHANDLEID equals the single bind, newest first. Unlike
     * the twelve keys above, it does not test DELETEFLAG, so rows already flagged for deletion are
     * returned too.
     */
    static public String m_LOG_AJLQS13 = "log.ajlQS13";

    // Persistent Schedule Log
    static public String m_LOG_SCHEDLUS1 = "log.schedlUS1";

    /**
     * This key is separate from m_SCHEDULER_CREATE_SCHEDULE_LOG_ENTRY, which uses the "scheduler."
     * prefix and a different name. Editing one entry does not affect the other.
     *
     * Inserts one schedule log row with 17 binds, with LOGUUID first, unlike the async insert
     * where it is 11th. The rest follow column-list order, ending SCHJOBNAME, CREATIONDATE,
     * ERRORMGS, FAILURE. The update key above binds 14 SET values and then LOGUUID as the 15th,
     * and it does not touch SCHJOBNAME or CREATIONDATE.
     */
    static public String m_LOG_CREATE_SCHEDULE_ENTRY =
        "log.CreateScheduleEntry";

    /**
     * The schedlQS1 to schedlQS12 keys return the same 16 columns, LOGUUID first and FAILURE last,
     * newest STARTTIME first, skipping rows whose DELETEFLAG is 1 or NULL. Unlike the async family
     * they bound STARTTIME from both sides instead of testing STOPTIME. This one binds start-from,
     * start-to, READFLAG and OWNER; the window is inclusive at both ends.
     */
    static public String m_LOG_SCHEDLQS1 = "log.schedlQS1";

    /**
     * Binds a STARTTIME lower bound, READFLAG and OWNER, in that order.
     */
    static public String m_LOG_SCHEDLQS2 = "log.schedlQS2";

    /**
     * Binds a STARTTIME upper bound, READFLAG and OWNER, in that order.
     */
    static public String m_LOG_SCHEDLQS3 = "log.schedlQS3";

    /**
     * Binds a READFLAG value and then OWNER; READFLAG is compared with >=, so binding 0 admits any
     * READFLAG of 0 or more.
     */
    static public String m_LOG_SCHEDLQS4 = "log.schedlQS4";

    /**
     * Binds start-from, start-to and OWNER; READFLAG is not tested.
     */
    static public String m_LOG_SCHEDLQS5 = "log.schedlQS5";

    /**
     * Binds a STARTTIME lower bound and OWNER, in that order.
     */
    static public String m_LOG_SCHEDLQS6 = "log.schedlQS6";

    /**
     * Binds a STARTTIME upper bound and OWNER, in that order.
     */
    static public String m_LOG_SCHEDLQS7 = "log.schedlQS7";

    /**
     * Binds only OWNER, returning every undeleted schedule log row of that owner.
     */
    static public String m_LOG_SCHEDLQS8 = "log.schedlQS8";

    /**
     * Binds start-from and start-to, across all owners and read states.
     */
    static public String m_LOG_SCHEDLQS9 = "log.schedlQS9";

    /**
     * Binds only a STARTTIME lower bound, across all owners.
     */
    static public String m_LOG_SCHEDLQS10 = "log.schedlQS10";

    /**
     * Binds only a STARTTIME upper bound, across all owners.
     */
    static public String m_LOG_SCHEDLQS11 = "log.schedlQS11";

    /**
     * Takes no binds and returns every schedule log row whose DELETEFLAG is not 1.
     */
    static public String m_LOG_SCHEDLQS12 = "log.schedlQS12";

    // Persistent Log Purger
    static public String m_LOG_DELETE_ASYNC_JOB_INT_LOG =
        "log.DeleteAsyncJobIntLog";

    /**
     * Deletes every schedule log row whose DELETEFLAG is 1, with no binds, as the key above does
     * for the async log. Rows whose DELETEFLAG is NULL or 0 are kept.
     */
    static public String m_LOG_DELETE_SCHED_INT_LOG =
        "log.DeleteSchedIntLog";

    /**
     * The by-date delete keys are separate entries from the plain delete keys above. Each needs
     * its own statement in the bundle.
     *
     * Removes async log rows whose CREATIONDATE is at or before the bind, whatever their
     * DELETEFLAG. The bound is inclusive. Rows with a NULL CREATIONDATE are never removed by this
     * key.
     */
    static public String m_LOG_DELETE_ASYNC_JOB_INT_LOG_BY_DATE =
        "log.DeleteAsyncJobIntLogByDate";

    /**
     * Removes schedule log rows whose CREATIONDATE is at or before the bind. CREATIONDATE is the
     * 15th bind of the schedule insert and the schedule update never changes it, so a row's age
     * for this purge is fixed when it is written.
     */
    static public String m_LOG_DELETE_SCHED_INT_LOG_BY_DATE =
        "log.DeleteSchedIntLogByDate";

    // Delivery
    static public String m_DISTRIB_GET_DRIVER_SETTING =
        "distrib.GetDriverSetting";

    /**
     * Returns every driver setting, sorted by DRIVER and then SETTING, with no binds. The columns
     * are DRIVER, SETTING, VALUE, as in the get key above, which binds DRIVER and then SETTING.
     */
    static public String m_DISTRIB_FETCH_DRIVER_SETTINGS =
        "distrib.FetchDriverSettings";

    /**
     * Inserts one setting, binding DRIVER, SETTING and VALUE in that order.
     */
    static public String m_DISTRIB_CREATE_DRIVER_SETTING =
        "distrib.CreateDriverSetting";

    /**
     * Binds the new VALUE first and then DRIVER and SETTING, the reverse of the insert's order for
     * VALUE. If no row has that driver and setting, nothing changes; the statement does not insert
     * one.
     */
    static public String m_DISTRIB_UPDATE_DRIVER_SETTING =
        "distrib.UpdateDriverSetting";

    /**
     * Deletes the setting named by DRIVER and then SETTING.
     */
    static public String m_DISTRIB_DELETE_DRIVER_SETTING =
        "distrib.DeleteDriverSetting";

    /**
     * Inserts a distribution message, binding DISTMSGUUID, SUBJECT and EMAIL_ATTACHED.
     */
    static public String m_DISTRIB_CREATE_DIST_MSG =
        "distrib.CreateDistMsg";

    /**
     * Inserts one body part, binding DISTMSGUUID, MESSAGE and SEQUENCE_NUMBER. The fetch key sorts
     * parts by SEQUENCE_NUMBER, so parts come back in sequence order whatever order they were
     * inserted in.
     */
    static public String m_DISTRIB_CREATE_DIST_MSG_BODY_PART =
        "distrib.CreateDistMsgBodyPart";

    /**
     * Inserts one destination with nine binds, DISTMSGUUID first, DISTDESTUUID second, then NAME,
     * DESCRIPTION and the five ADD columns in listed order.
     */
    static public String m_DISTRIB_CREATE_DIST_DEST =
        "distrib.CreateDistDest";

    /**
     * Inserts one destination parameter with seven binds: DISTDESTUUID, NAME, DESCRIPTION, TYPE,
     * REQUIRED, VALUE, SEQUENCE_NUMBER. The fetch key returns these columns in a different order,
     * so insert positions cannot be reused when reading.
     */
    static public String m_DISTRIB_CREATE_DIST_PARM =
        "distrib.CreateDistParm";

    /**
     * Returns the message whose DISTMSGUUID equals the bind, with its SUBJECT and EMAIL_ATTACHED.
     */
    static public String m_DISTRIB_GET_DIST_MSG =
        "distrib.GetDistMsg";

    /**
     * Returns every body part of the bound message, sorted by SEQUENCE_NUMBER.
     */
    static public String m_DISTRIB_FETCH_DIST_MSG_BODY_PART =
        "distrib.FetchDistMsgBodyPart";

    /**
     * Returns every destination of the bound message, in insert column order. There is no ORDER
     * BY, so row order is left to the database.
     */
    static public String m_DISTRIB_FETCH_DIST_DEST =
        "distrib.FetchDistDest";

    /**
     * Returns every parameter of the bound destination, sorted by SEQUENCE_NUMBER, as
     * DISTDESTUUID, NAME, REQUIRED, VALUE, DESCRIPTION, TYPE, SEQUENCE_NUMBER.
     */
    static public String m_DISTRIB_FETCH_DIST_PARM =
        "distrib.FetchDistParm";

    /**
     * Deletes only the V8_DISTMESSAGE row; body parts and destinations are removed by their own
     * keys below, not by this statement.
     */
    static public String m_DISTRIB_DELETE_DIST_MSG =
        "distrib.DeleteDistMsg";

    /**
     * Deletes every body part of the bound message at once.
     */
    static public String m_DISTRIB_DELETE_DIST_MSG_BODY_PART =
        "distrib.DeleteDistMsgBodyPart";

    /**
     * Deletes one destination, keyed by DISTDESTUUID rather than by message, so removing all of a
     * message's destinations takes one execution per DISTDESTUUID returned by the fetch.
     */
    static public String m_DISTRIB_DELETE_DIST_DEST =
        "distrib.DeleteDistDest";

    /**
     * Deletes every parameter of the bound destination.
     */
    static public String m_DISTRIB_DELETE_DIST_PARM =
        "distrib.DeleteDistParm";

    /**
     * Returns one subscription by SUBS_UUID. Its 15 columns, SUBS_UUID first and PUB_RATING last
     * with DISTMSGUUID seventh, are shared by every subscription select in this table.
     */
    static public String m_SUBS_GET_SUBSCRIPTION =
        "subs.GetSubscription";

    /**
     * Returns all subscriptions whose OWNER equals the bind.
     */
    static public String m_SUBS_FETCH_SUBSCRIPTIONS =
        "subs.FetchSubscriptions";

    /**
     * Returns all subscriptions whose CONTAINERUUID equals the bind.
     */
    static public String m_SUBS_FETCH_SUBSCRIPTIONS_BY_CC =
        "subs.FetchSubscriptionsByCC";

    /**
     * Returns every subscription, with no binds.
     */
    static public String m_SUBS_FETCH_ALL_SUBSCRIPTIONS =
        "subs.FetchAllSubscriptions";

    /**
     * Inserts a subscription with 15 binds; DISTMSGUUID is the 2nd bind here although it is the
     * 7th column in the selects.
     */
    static public String m_SUBS_CREATE_SUBSCRIPTION =
        "subs.CreateSubscription";

    /**
     * Binds 14 SET values, DISTMSGUUID first, and then SUBS_UUID as the 15th.
     */
    static public String m_SUBS_UPDATE_SUBSCRIPTION =
        "subs.UpdateSubscription";

    /**
     * Deletes the subscription with the bound SUBS_UUID.
     */
    static public String m_SUBS_DELETE_SUBSCRIPTION =
        "subs.DeleteSubscription";

    /**
     * Binds two container ids for CONTAINERUUID IN (?, ?) and admits rows whose CLASSNAME is
     * either the item-subscription or the folder-subscription class name written in the SQL.
     * RECURSE is not tested, so folder subscriptions of either RECURSE value match. Rows stored
     * under any other class name never match.
     */
    static public String m_SUBS_MATCH_ITEM_AND_NONRECFOLDER_SUBSCRIPTIONS =
        "subs.MatchItemAndNonRecFolderSubscriptions";

    /**
     * Binds one CONTAINERUUID and admits only rows whose CLASSNAME is the item-subscription class
     * name in the SQL.
     */
    static public String m_SUBS_MATCH_ITEM_SUBSCRIPTIONS =
        "subs.MatchItemSubscriptions";

    /**
     * Binds one CONTAINERUUID and admits rows with the folder-subscription class name; RECURSE is
     * not tested, so rows with either RECURSE value are returned.
     */
    static public String m_SUBS_MATCH_NONRECURSIVE_FOLDER_SUBSCRIPTIONS =
        "subs.MatchNonRecursiveFolderSubscriptions";

    /**
     * Binds one CONTAINERUUID and admits folder-subscription rows with RECURSE = 1 only.
     */
    static public String m_SUBS_MATCH_RECURSIVE_FOLDER_SUBSCRIPTIONS =
        "subs.MatchRecursiveFolderSubscriptions";

    /**
     * Binds CONTAINERUUID and then PROGRAMUUID, admitting only rows with the program-output class
     * name in the SQL.
     */
    static public String m_SUBS_MATCH_PROGRAM_OUTPUT_SUBSCRIPTIONS =
        "subs.MatchProgramOutputSubscriptions";

    /**
     * Returns every match candidate whose PROCESS_FLAG is 0, with no binds, in 14 columns.
     * DELETE_FLAG is not tested, so a candidate flagged for deletion still comes back until its
     * PROCESS_FLAG changes.
     */
    static public String m_SUBS_GET_MATCH_CANDIDATE =
        "subs.GetMatchCandidate";

    /**
     * Inserts a candidate with 14 binds in the select's column order; PROCESS_FLAG is the 8th, and
     * only a 0 there makes the row visible to the get key.
     */
    static public String m_SUBS_CREATE_MATCH_CANDIDATE_ENTRY =
        "subs.CreateMatchCandidateEntry";

    /**
     * Sets PROCESS_FLAG, not a read column, to 1 and binds PROCESS_DATE and then LOG_UUID. After
     * this the get key no longer returns the row.
     */
    static public String m_SUBS_UPDATE_MATCH_CANDIDATE_READ_FLAG =
        "subs.UpdateMatchCandidateReadFlag";

    /**
     * Sets DELETE_FLAG to 1 for the bound LOG_UUID and keeps the row; the delete key below is what
     * removes it.
     */
    static public String m_SUBS_UPDATE_MATCH_CANDIDATE_DELETE_FLAG =
        "subs.UpdateMatchCandidateDeleteFlag";

    /**
     * Deletes the candidate with the bound LOG_UUID.
     */
    static public String m_SUBS_DELETE_MATCH_CANDIDATE =
        "subs.DeleteMatchCandidate";

    /**
     * Returns scheduled tasks joined to their recurring event through EVENT_UUID where neither is
     * held and NEXTRUNTIME is at or before the bind. The 25 columns are the standard task columns,
     * each prefixed A.
     */
    static public String m_SCHEDULER_FETCH_SCHEDULED_TASK_BY_RECUR =
        "scheduler.FetchScheduledTaskByRecur";

    /**
     * Returns scheduled tasks joined through ABS_EVENT_UUID to an absolute event that is not held,
     * has RUNDATE at or before the bind, and has EVENT_OCCURED other than 1. A row whose
     * EVENT_OCCURED is NULL fails != 1 and is skipped.
     */
    static public String m_SCHEDULER_FETCH_SCHEDULED_TASK_BY_ABSOLUTE =
        "scheduler.FetchScheduledTaskByAbsolute";

    /**
     * Inserts an absolute event with eight binds: EVENT_UUID, OWNER, HOLD, DESCRIPTION, RUNDATE,
     * GROUPNAME, EVENT_OCCURED, LASTMODIFIEDDATE. DELETE_DATE and END_TIME are not set here, so
     * they take the column defaults.
     */
    static public String m_SCHEDULER_CREATE_ABS_TIME_EVENT =
        "scheduler.CreateAbsTimeEvent";

    /**
     * Returns one absolute event in nine columns with RUNDATE fifth. The fetch-before key returns
     * ten columns with END_TIME fifth, so column positions differ between the two.
     */
    static public String m_SCHEDULER_GET_ABS_TIME_EVENT =
        "scheduler.GetAbsTimeEvent";

    /**
     * Returns absolute events whose DELETE_DATE is at or before the bind, in the get key's nine
     * columns. Rows with a NULL DELETE_DATE are never returned.
     */
    static public String m_SCHEDULER_FETCH_ATE_BY_DATE =
        "scheduler.fetchATEByDate";

    /**
     * Binds eight SET values, DELETE_DATE seventh, and then EVENT_UUID as the ninth.
     */
    static public String m_SCHEDULER_UPDATE_ABS_TIME_EVENT =
        "scheduler.UpdateAbsTimeEvent";

    /**
     * Returns every absolute event in the get key's nine columns, with no binds.
     */
    static public String m_SCHEDULER_FETCH_ABS_TIME_EVENT =
        "scheduler.FetchAbsTimeEvent";

    /**
     * Deletes one absolute event by EVENT_UUID; scheduled tasks that name it in ABS_EVENT_UUID are
     * not changed by this statement.
     */
    static public String m_SCHEDULER_DELETE_ABS_TIME_EVENT =
        "scheduler.DeleteAbsTimeEvent";

    /**
     * Uses the same DELETE_DATE <= ? test as the fetch-by-date key, so with the same bind it
     * removes the rows that fetch returned, as long as none changed in between.
     */
    static public String m_SCHEDULER_DELETE_ATE_BY_DATE =
        "scheduler.DeleteATEByDate";

    /**
     * Inserts a task with eight binds, TASKUUID first and VIEW_TYPE last, in the select's column
     * order.
     */
    static public String m_SCHEDULER_CREATE_TASK =
        "scheduler.CreateTask";

    /**
     * Binds seven SET values and then TASKUUID as the eighth.
     */
    static public String m_SCHEDULER_UPDATE_TASK =
        "scheduler.UpdateTask";

    /**
     * Deletes the task with the bound TASKUUID.
     */
    static public String m_SCHEDULER_DELETE_TASK =
        "scheduler.DeleteTask";

    /**
     * Returns one task in eight columns, TASKUUID first and VIEW_TYPE last.
     */
    static public String m_SCHEDULER_GET_TASK =
        "scheduler.GetTask";

    /**
     * Returns every task, with no binds.
     */
    static public String m_SCHEDULER_FETCH_TASK =
        "scheduler.FetchTask";

    /**
     * Returns tasks with VIEW_TYPE 1 for anyone, and VIEW_TYPE 2 only when OWNER equals the bind.
     * Any other VIEW_TYPE, including 3, is never returned here, unlike the recurring-event owner
     * filters, which admit 3.
     */
    static public String m_SCHEDULER_FETCH_ALL_BUT_UNNAMED_TASK =
        "scheduler.FetchAllButUnnamedTask";

    /**
     * Returns tasks whose OWNER equals the bind.
     */
    static public String m_SCHEDULER_FETCH_TASK_BY_OWNER =
        "scheduler.FetchTaskByOwner";

    /**
     * Returns tasks that have a job definition for the bound CONTAINERUUID; a task with two such
     * job definitions appears twice.
     */
    static public String m_SCHEDULER_FETCH_TASK_BY_CC =
        "scheduler.FetchTaskByCC";

    /**
     * Binds CONTAINERUUID and then OWNER, combining the container join above with the VIEW_TYPE 1,
     * or 2-and-owner, filter.
     */
    static public String m_SCHEDULER_FETCH_TASK_BY_CC_BUT_UNNAMED =
        "scheduler.FetchTaskByCCButUnnamed";

    /**
     * Inserts a job definition with TASKUUID first and JOBDEF_UUID second, then NAME, DESCRIPTION,
     * CONTAINERUUID.
     */
    static public String m_SCHEDULER_CREATE_JOB_DEFINITION =
        "scheduler.CreateJobDefinition";

    /**
     * Binds TASKUUID, NAME, DESCRIPTION, CONTAINERUUID and then JOBDEF_UUID; since TASKUUID is in
     * the SET list, this can move a job definition to another task.
     */
    static public String m_SCHEDULER_UPDATE_JOB_DEFINITION =
        "scheduler.UpdateJobDefinition";

    /**
     * Returns one job definition by JOBDEF_UUID.
     */
    static public String m_SCHEDULER_GET_JOB_DEFINITION =
        "scheduler.GetJobDefinition";

    /**
     * Returns every job definition of the bound TASKUUID.
     */
    static public String m_SCHEDULER_FETCH_JOB_DEFINITION =
        "scheduler.FetchJobDefinition";

    /**
     * Deletes by JOBDEF_UUID only; ask, input and action rows keyed by TASKUUID and JOBDEF_UUID
     * are removed by their own keys.
     */
    static public String m_SCHEDULER_DELETE_JOB_DEFINITION =
        "scheduler.DeleteJobDefinition";

    /**
     * Inserts one ask value, binding TASKUUID, JOBDEF_UUID, SEQUENCE_NUMBER and VALUE2.
     */
    static public String m_SCHEDULER_CREATE_ASK =
        "scheduler.CreateAsk";

    /**
     * Returns the ask values of a job definition, filtered by JOBDEF_UUID alone and sorted by
     * SEQUENCE_NUMBER.
     */
    static public String m_SCHEDULER_FETCH_ASK =
        "scheduler.FetchAsk";

    /**
     * Deletes every ask value of the pair, binding TASKUUID and then JOBDEF_UUID.
     */
    static public String m_SCHEDULER_DELETE_ASK =
        "scheduler.DeleteAsk";

    /**
     * Inserts one input value with 17 binds, TASKUUID, JOBDEF_UUID and SEQUENCE_NUMBER first and
     * INTERNAL_TYPE last, in the fetch key's column order.
     */
    static public String m_SCHEDULER_CREATE_INPUT =
        "scheduler.CreateInput";

    /**
     * Returns a job definition's input values, filtered by JOBDEF_UUID alone and sorted by
     * SEQUENCE_NUMBER.
     */
    static public String m_SCHEDULER_FETCH_INPUT =
        "scheduler.FetchInput";

    /**
     * Deletes every input value of the pair, binding TASKUUID and then JOBDEF_UUID.
     */
    static public String m_SCHEDULER_DELETE_INPUT =
        "scheduler.DeleteInput";

    /**
     * Returns the multiple values of one input, binding TASKUUID, JOBDEF_UUID and the input's
     * SEQUENCE_NUMBER, sorted by SEQNO, in 26 columns ending CALC_TYPE.
     */
    static public String m_SCHEDULER_GET_MULTI_PARAMETER_VALUES =
        "scheduler.GetInputMultiValues";

    /**
     * Inserts one multiple value with 26 binds in the get key's column order.
     */
    static public String m_SCHEDULER_CREATE_MULTI_PARAMETER_VALUE =
        "scheduler.CreateInputMultiValues";

    /**
     * Deletes every multiple value of the pair, across all input sequence numbers, binding
     * TASKUUID and then JOBDEF_UUID.
     */
    static public String m_SCHEDULER_DELETE_MULTI_PARAMETER_VALUES =
        "scheduler.DeleteInputMultiValues";

    /**
     * Inserts a scheduled task with 26 binds: the 25 standard columns in select order, STATUS
     * twelfth, then OWNER_LOGIN. AUTO_DELETE and LAST_MOD_DATE are not set here, so they take the
     * column defaults.
     */
    static public String m_SCHEDULER_CREATE_SCHEDULED_TASK =
        "scheduler.CreateScheduledTask";

    /**
     * Binds 24 SET values and then SCHEDTASK_UUID as the 25th; STATUS is not in the list.
     * LAST_MOD_DATE is what the recurring and triggered to-run keys compare when LASTRUN is NULL,
     * so setting it later than the event's LASTRUNTIME keeps a never-run task from being picked up
     * for that run.
     */
    static public String m_SCHEDULER_UPDATE_SCHEDULED_TASK =
        "scheduler.UpdateScheduledTask";

    /**
     * Binds TIMESRAN, LASTRUN and SCHEDTASK_UUID. Setting LASTRUN to the event's LASTRUNTIME makes
     * LASTRUN < LASTRUNTIME false, so the to-run keys stop returning the task, and TIMESRAN feeds
     * their MAXTIMESRUN test.
     */
    static public String m_SCHEDULER_UPDATE_SCHEDULED_TASK_INTERNAL =
        "scheduler.UpdateScheduledTaskInternal";

    /**
     * Binds the new STATUS and then SCHEDTASK_UUID; this is the only statement here that updates
     * STATUS.
     */
    static public String m_SCHEDULER_UPDATE_SCHEDULED_TASK_STATUS =
        "scheduler.UpdateScheduledTaskStatus";

    /**
     * Deletes the scheduled task with the bound SCHEDTASK_UUID.
     */
    static public String m_SCHEDULER_DELETE_SCHEDULED_TASK =
        "scheduler.DeleteScheduledTask";

    /**
     * Returns one scheduled task by SCHEDTASK_UUID in the standard 25 columns.
     */
    static public String m_SCHEDULER_GET_SCHEDULED_TASK =
        "scheduler.GetScheduledTask";

    /**
     * Returns every scheduled task, with no binds.
     */
    static public String m_SCHEDULER_FETCH_SCHEDULED_TASK =
        "scheduler.FetchScheduledTask";

    /**
     * Returns the scheduled tasks of the bound OWNER.
     */
    static public String m_SCHEDULER_FETCH_SCHEDULED_TASK_BY_OWNER =
        "scheduler.FetchScheduledTaskByOwner";

    /**
     * Binds ABS_EVENT_UUID and then OWNER.
     */
    static public String m_SCHEDULER_FETCH_SCHEDULED_TASK_BY_ATE =
        "scheduler.FetchScheduledTaskByATE";

    /**
     * Binds EVENT_UUID, the recurring event, and then OWNER.
     */
    static public String m_SCHEDULER_FETCH_SCHEDULED_TASK_BY_RTE =
        "scheduler.FetchScheduledTaskByRTE";

    /**
     * Binds WF_EVENT_UUID, the externally triggered event, and then OWNER.
     */
    static public String m_SCHEDULER_FETCH_SCHEDULED_TASK_BY_ETE =
        "scheduler.FetchScheduledTaskByETE";

    /**
     * Binds TASKUUID and then OWNER.
     */
    static public String m_SCHEDULER_FETCH_SCHEDULED_TASK_BY_TASK =
        "scheduler.FetchScheduledTaskByTask";

    /**
     * Binds CONTAINERUUID and then OWNER, joining job definitions on TASKUUID; a task with two job
     * definitions for the container appears twice.
     */
    static public String m_SCHEDULER_FETCH_SCHEDULED_TASK_BY_CC =
        "scheduler.FetchScheduledTaskByCC";

    /**
     * The SUPER keys drop the owner bind of their counterparts; this one binds only CONTAINERUUID.
     */
    static public String m_SCHEDULER_SUPER_FETCH_SCHEDULED_TASK_BY_CC =
        "scheduler.SuperFetchScheduledTaskByCC";

    /**
     * Binds only ABS_EVENT_UUID and sorts by PRIORITY descending, then CREATION_DATE ascending:
     * priority 5 comes before 3, and among equal priorities the older task comes first.
     */
    static public String m_SCHEDULER_SUPER_FETCH_SCHEDULED_TASK_BY_ATE =
        "scheduler.SuperFetchScheduledTaskByATE";

    /**
     * Binds only EVENT_UUID, with the same priority-then-creation ordering.
     */
    static public String m_SCHEDULER_SUPER_FETCH_SCHEDULED_TASK_BY_RTE =
        "scheduler.SuperFetchScheduledTaskByRTE";

    /**
     * Binds only WF_EVENT_UUID, with the same priority-then-creation ordering.
     */
    static public String m_SCHEDULER_SUPER_FETCH_SCHEDULED_TASK_BY_ETE =
        "scheduler.SuperFetchScheduledTaskByETE";

    /**
     * Binds only TASKUUID and, unlike the three event keys above, has no ORDER BY.
     */
    static public String m_SCHEDULER_SUPER_FETCH_SCHEDULED_TASK_BY_TASK =
        "scheduler.SuperFetchScheduledTaskByTask";

    /**
     * Inserts into V8_SCHEDADMINLOG, not V8_SCHEDULELOG, with the same SQL as
     * sched.CreateSchedulerAdminEntry: LOGUUID, ACTION, CREATIONDATE, OWNER, SCHEDTASK_UUID.
     */
    static public String m_SCHEDULER_CREATE_SCHEDULE_LOG_ENTRY =
        "scheduler.CreateScheduleLogEntry";

    /**
     * Returns one recurring event by EVENT_UUID in 16 columns, EVENT_UUID first and VIEW_TYPE
     * last, NEXTRUNTIME tenth.
     */
    static public String m_SCHED_GET_RECURRING_TIME_EVENT =
        "sched.GetRecurringTimeEvent";

    /**
     * Returns every recurring event in the same 16 columns, with no binds.
     */
    static public String m_SCHED_FETCH_RECURRING_TIME_EVENTS =
        "sched.FetchRecurringTimeEvents";

    /**
     * Inserts one schedule time with eight binds: SCHEDULETIME_UUID, EVENT_UUID, SCHEDULE_MODE,
     * ARRAY_INDEX, CALENDAR_UUID, DAILY_START_TIME, DAILY_END_TIME, INTERVAL.
     */
    static public String m_SCHED_CREATE_SCHEDULE_TIME =
        "sched.CreateScheduleTime";

    /**
     * Returns the schedule times of the bound EVENT_UUID in the insert's column order. There is no
     * ORDER BY, so rows come in whatever order the database returns; ARRAY_INDEX is among the
     * columns.
     */
    static public String m_SCHED_FETCH_SCHEDULE_TIME =
        "sched.FetchScheduleTime";

    /**
     * Deletes every schedule time of the bound event. The V8_RECUR_* rows hang off
     * SCHEDULETIME_UUID and are not touched by this statement; their delete keys take one
     * SCHEDULETIME_UUID each.
     */
    static public String m_SCHED_DELETE_SCHEDULE_TIME =
        "sched.DeleteScheduleTime";

    /**
     * Returns the constant 1 and then DAY, sorted by DAY, for the bound SCHEDULETIME_UUID. The
     * sibling fetches put 2, 3 and 4 in the first column, the time fetch 6, typely 1 and first or
     * last of type -1.
     */
    static public String m_SCHED_FETCH_DOM =
        "sched.FetchDOM";

    /**
     * Returns the constant 2 and then DAY from V8_RECUR_DOW, sorted by DAY.
     */
    static public String m_SCHED_FETCH_DOW =
        "sched.FetchDOW";

    /**
     * Returns the constant 3 and then WEEK from V8_RECUR_WOM, sorted by WEEK.
     */
    static public String m_SCHED_FETCH_WOM =
        "sched.FetchWOM";

    /**
     * Returns the constant 4 and then MONTH from V8_RECUR_MONTHS, sorted by MONTH.
     */
    static public String m_SCHED_FETCH_MONTHS =
        "sched.FetchMonths";

    static public String m_SCHED_FETCH_YEARS =
        "sched.FetchYears";

    /**
     * Returns the constant -1, TYPE, DAY and OFFSET for the bound SCHEDULETIME_UUID, with no ORDER
     * BY.
     */
    static public String m_SCHED_GET_FIRST_OF_TYPE =
        "sched.GetFirstOfType";

    /**
     * Its SQL text is identical to the first-of-type key, so both return the same rows.
     */
    static public String m_SCHED_GET_LAST_OF_TYPE =
        "sched.GetLastOfType";

    /**
     * Returns the constant 1, DAY_OF_TYPE and DAY from V8_RECUR_TYPELY for the bound
     * SCHEDULETIME_UUID.
     */
    static public String m_SCHED_GET_TYPELY =
        "sched.GetTypely";

    /**
     * Returns REPEAT_TYPE and REPEAT_INTERVAL with no constant column in front, unlike the other
     * schedule-detail fetches, so REPEAT_TYPE is the first column.
     */
    static public String m_SCHED_GET_EVERY =
        "sched.GetEvery";

    static public String m_SCHED_FETCH_ENDOF =
        "sched.FetchEndOf";

    /**
     * Inserts a recurring event with 16 binds in the select's column order, EVENT_UUID first and
     * VIEW_TYPE last.
     */
    static public String m_SCHED_CREATE_RECURRING_TIME_EVENT =
        "sched.CreateRecurringTimeEvent";

    /**
     * Inserts one day-of-month row, SCHEDULETIME_UUID and DAY; days 1 and 15 take two executions.
     */
    static public String m_SCHED_CREATE_DOM =
        "sched.CreateDOM";

    /**
     * Inserts one day-of-week row, SCHEDULETIME_UUID and DAY.
     */
    static public String m_SCHED_CREATE_DOW =
        "sched.CreateDOW";

    /**
     * Inserts one week-of-month row, SCHEDULETIME_UUID and WEEK.
     */
    static public String m_SCHED_CREATE_WOM =
        "sched.CreateWOM";

    /**
     * Inserts one month row, SCHEDULETIME_UUID and MONTH.
     */
    static public String m_SCHED_CREATE_MONTHS =
        "sched.CreateMonths";

    /**
     * Inserts one year row into V8_RECUR_YEARS, binding SCHEDULETIME_UUID and YEAR.
     */
    static public String m_SCHED_CREATE_YEARS =
        "sched.CreateYears";

    /**
     * Inserts into V8_RECUR_FSTORLST with four binds: SCHEDULETIME_UUID, TYPE, DAY, OFFSET.
     */
    static public String m_SCHED_CREATE_FIRST_OF_TYPE =
        "sched.CreateFirstOfType";

    /**
     * Same SQL as the first-of-type insert, so the two keys write rows that cannot be told apart
     * by the statement that wrote them.
     */
    static public String m_SCHED_CREATE_LAST_OF_TYPE =
        "sched.CreateLastOfType";

    /**
     * Inserts one typely row, binding SCHEDULETIME_UUID, DAY_OF_TYPE and DAY.
     */
    static public String m_SCHED_CREATE_TYPELY =
        "sched.CreateTypely";

    /**
     * Inserts one repeat row, binding SCHEDULETIME_UUID, REPEAT_TYPE and REPEAT_INTERVAL.
     */
    static public String m_SCHED_CREATE_EVERY =
        "sched.CreateEvery";

    // Keys of the table entries below that have no declaration above; each value is the key
    // that other storage code also passes to getDBOperation as a literal, where it does so.
    static public String m_SCHED_FETCHRTEBYCUSTCALANDOWNER =
        "sched.FetchRTEByCustCalAndOwner";

    /**
     * Binds ETE_UUID and then OWNER. VIEW_TYPE 1 or 3 passes for any owner and VIEW_TYPE 2 only
     * for the bound owner; for example a VIEW_TYPE 2 event owned by one user is hidden when
     * another user is bound.
     */
    static public String m_SCHED_FETCHRTEBYETEANDOWNER =
        "sched.FetchRTEByETEAndOwner";

    /**
     * The key string ends in ByUser although the field name says BYOWNER. It binds one OWNER and
     * applies the same VIEW_TYPE 1, 3, or 2-and-owner test, with no other filter.
     */
    static public String m_SCHED_FETCH_RTE_BYOWNER =
        "sched.FetchRTEByUser";

    /**
     * Binds 15 SET values, OWNER first and VIEW_TYPE last, and then EVENT_UUID as the 16th.
     */
    static public String m_SCHED_UPDATE_RECURRING_TIME_EVENT =
        "sched.UpdateRecurringTimeEvent";

    /**
     * Binds NEXTRUNTIME, LASTRUNTIME, LASTRUNMODE, RUNMODE and then EVENT_UUID. The LASTRUNTIME
     * written here is the value the recurring to-run key compares with each task's LASTRUN.
     */
    static public String m_SCHED_UPDATE_RECURRING_TIME_EVENT_INTERNAL =
        "sched.UpdateRecurringTimeEventInternal";

    /**
     * Deletes the recurring event row by EVENT_UUID; its schedule times and time-of-day rows are
     * removed by their own keys.
     */
    static public String m_SCHED_DELETE_RECURRING_TIME_EVENT =
        "sched.DeleteRecurringTimeEvent";

    /**
     * Deletes every day-of-month row of the bound SCHEDULETIME_UUID.
     */
    static public String m_SCHED_DELETE_DOM =
        "sched.DeleteDOM";

    /**
     * Deletes every day-of-week row of the bound SCHEDULETIME_UUID.
     */
    static public String m_SCHED_DELETE_DOW =
        "sched.DeleteDOW";

    /**
     * Deletes every week-of-month row of the bound SCHEDULETIME_UUID.
     */
    static public String m_SCHED_DELETE_WOM =
        "sched.DeleteWOM";

    /**
     * Deletes every month row of the bound SCHEDULETIME_UUID.
     */
    static public String m_SCHED_DELETE_MONTHS =
        "sched.DeleteMonths";

    /**
     * Deletes every V8_RECUR_FSTORLST row of the bound SCHEDULETIME_UUID.
     */
    static public String m_SCHED_DELETE_FIRST_OF_TYPE =
        "sched.DeleteFirstOfType";

    /**
     * Same SQL as the first-of-type delete; running both one after the other leaves the second
     * with no rows to remove.
     */
    static public String m_SCHED_DELETE_LAST_OF_TYPE =
        "sched.DeleteLastOfType";

    /**
     * Deletes every typely row of the bound SCHEDULETIME_UUID.
     */
    static public String m_SCHED_DELETE_TYPELY =
        "sched.DeleteTypely";

    /**
     * Deletes every repeat row of the bound SCHEDULETIME_UUID.
     */
    static public String m_SCHED_DELETE_EVERY =
        "sched.DeleteEvery";

    /**
     * The statement selects a string literal, names no table and takes no binds, so executing it
     * exercises only the connection.
     */
    static public String m_STORAGE_PING =
        "storage.ping";

    /**
     * The subscription admin log queries 1 to 16 each return LOGUUID, ACTION, CREATIONDATE, OWNER,
     * SUBS_UUID with no ORDER BY, and together cover every combination of four filters: from-date,
     * to-date, SUBS_UUID and OWNER. Present binds always come in that order. This one binds all
     * four.
     */
    static public String m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG1 =
        "subs.QuerySubscriberAdminLog_1";

    /**
     * Binds from-date, SUBS_UUID and OWNER.
     */
    static public String m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG2 =
        "subs.QuerySubscriberAdminLog_2";

    /**
     * Binds from-date, to-date and SUBS_UUID.
     */
    static public String m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG3 =
        "subs.QuerySubscriberAdminLog_3";

    /**
     * Binds from-date, to-date and OWNER.
     */
    static public String m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG4 =
        "subs.QuerySubscriberAdminLog_4";

    /**
     * Binds to-date, SUBS_UUID and OWNER.
     */
    static public String m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG5 =
        "subs.QuerySubscriberAdminLog_5";

    /**
     * Binds from-date and OWNER.
     */
    static public String m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG6 =
        "subs.QuerySubscriberAdminLog_6";

    /**
     * Binds from-date and to-date; both ends of the CREATIONDATE window are inclusive.
     */
    static public String m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG7 =
        "subs.QuerySubscriberAdminLog_7";

    /**
     * Binds from-date and SUBS_UUID.
     */
    static public String m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG8 =
        "subs.QuerySubscriberAdminLog_8";

    /**
     * Binds to-date and OWNER.
     */
    static public String m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG9 =
        "subs.QuerySubscriberAdminLog_9";

    /**
     * Binds to-date and SUBS_UUID.
     */
    static public String m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG10 =
        "subs.QuerySubscriberAdminLog_10";

    /**
     * Binds SUBS_UUID and OWNER, with no date filter.
     */
    static public String m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG11 =
        "subs.QuerySubscriberAdminLog_11";

    /**
     * Binds only a from-date.
     */
    static public String m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG12 =
        "subs.QuerySubscriberAdminLog_12";

    /**
     * Binds only a to-date.
     */
    static public String m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG13 =
        "subs.QuerySubscriberAdminLog_13";

    /**
     * Binds only SUBS_UUID.
     */
    static public String m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG14 =
        "subs.QuerySubscriberAdminLog_14";

    /**
     * Binds only OWNER.
     */
    static public String m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG15 =
        "subs.QuerySubscriberAdminLog_15";

    /**
     * Takes no binds and returns every subscription admin log row.
     */
    static public String m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG16 =
        "subs.QuerySubscriberAdminLog_16";

    /**
     * Inserts one subscription admin log row, binding LOGUUID, ACTION, CREATIONDATE, OWNER and
     * SUBS_UUID.
     */
    static public String m_SUBS_CREATE_SUBSCRIBER_ADMIN_LOG_ENTRY =
        "subs.CreateSubscriberAdminLogEntry";

    /**
     * Deletes one row by LOGUUID.
     */
    static public String m_SUBS_DELETE_SUBSCRIBER_ADMIN_LOG_ENTRY1 =
        "subs.DeleteSubscriberAdminLogEntry_1";

    /**
     * Deletes rows in an inclusive CREATIONDATE window for one owner, binding from-date, to-date,
     * OWNER.
     */
    static public String m_SUBS_DELETE_SUBSCRIBER_ADMIN_LOG_ENTRY2 =
        "subs.DeleteSubscriberAdminLogEntry_2";

    /**
     * Binds from-date and OWNER. None of the eight subscription admin deletes filters on
     * SUBS_UUID.
     */
    static public String m_SUBS_DELETE_SUBSCRIBER_ADMIN_LOG_ENTRY3 =
        "subs.DeleteSubscriberAdminLogEntry_3";

    /**
     * Binds from-date and to-date, across all owners.
     */
    static public String m_SUBS_DELETE_SUBSCRIBER_ADMIN_LOG_ENTRY4 =
        "subs.DeleteSubscriberAdminLogEntry_4";

    /**
     * Binds to-date and OWNER.
     */
    static public String m_SUBS_DELETE_SUBSCRIBER_ADMIN_LOG_ENTRY5 =
        "subs.DeleteSubscriberAdminLogEntry_5";

    /**
     * Binds only a from-date, deleting that date and everything later for all owners.
     */
    static public String m_SUBS_DELETE_SUBSCRIBER_ADMIN_LOG_ENTRY6 =
        "subs.DeleteSubscriberAdminLogEntry_6";

    /**
     * Binds only a to-date, deleting that date and everything earlier for all owners.
     */
    static public String m_SUBS_DELETE_SUBSCRIBER_ADMIN_LOG_ENTRY7 =
        "subs.DeleteSubscriberAdminLogEntry_7";

    /**
     * Binds only OWNER, deleting every row of that owner.
     */
    static public String m_SUBS_DELETE_SUBSCRIBER_ADMIN_LOG_ENTRY8 =
        "subs.DeleteSubscriberAdminLogEntry_8";

    /**
     * The scheduler admin log queries 1 to 16 mirror the subscription ones with SCHEDTASK_UUID in
     * place of SUBS_UUID, returning LOGUUID, ACTION, CREATIONDATE, OWNER, SCHEDTASK_UUID. This one
     * binds from-date, to-date, SCHEDTASK_UUID and OWNER.
     */
    static public String m_SCHED_QUERY_SCHEDULER_ADMIN_LOG1 =
        "sched.QuerySchedulerAdminLog_1";

    /**
     * Binds from-date, SCHEDTASK_UUID and OWNER.
     */
    static public String m_SCHED_QUERY_SCHEDULER_ADMIN_LOG2 =
        "sched.QuerySchedulerAdminLog_2";

    /**
     * Binds from-date, to-date and SCHEDTASK_UUID.
     */
    static public String m_SCHED_QUERY_SCHEDULER_ADMIN_LOG3 =
        "sched.QuerySchedulerAdminLog_3";

    /**
     * Binds from-date, to-date and OWNER.
     */
    static public String m_SCHED_QUERY_SCHEDULER_ADMIN_LOG4 =
        "sched.QuerySchedulerAdminLog_4";

    /**
     * Binds to-date, SCHEDTASK_UUID and OWNER.
     */
    static public String m_SCHED_QUERY_SCHEDULER_ADMIN_LOG5 =
        "sched.QuerySchedulerAdminLog_5";

    /**
     * Binds from-date and OWNER.
     */
    static public String m_SCHED_QUERY_SCHEDULER_ADMIN_LOG6 =
        "sched.QuerySchedulerAdminLog_6";

    /**
     * Binds from-date and to-date.
     */
    static public String m_SCHED_QUERY_SCHEDULER_ADMIN_LOG7 =
        "sched.QuerySchedulerAdminLog_7";

    /**
     * Binds from-date and SCHEDTASK_UUID.
     */
    static public String m_SCHED_QUERY_SCHEDULER_ADMIN_LOG8 =
        "sched.QuerySchedulerAdminLog_8";

    /**
     * Binds to-date and OWNER.
     */
    static public String m_SCHED_QUERY_SCHEDULER_ADMIN_LOG9 =
        "sched.QuerySchedulerAdminLog_9";

    /**
     * Binds to-date and SCHEDTASK_UUID.
     */
    static public String m_SCHED_QUERY_SCHEDULER_ADMIN_LOG10 =
        "sched.QuerySchedulerAdminLog_10";

    /**
     * Binds SCHEDTASK_UUID and OWNER, with no date filter.
     */
    static public String m_SCHED_QUERY_SCHEDULER_ADMIN_LOG11 =
        "sched.QuerySchedulerAdminLog_11";

    /**
     * Binds only a from-date.
     */
    static public String m_SCHED_QUERY_SCHEDULER_ADMIN_LOG12 =
        "sched.QuerySchedulerAdminLog_12";

    /**
     * Binds only a to-date.
     */
    static public String m_SCHED_QUERY_SCHEDULER_ADMIN_LOG13 =
        "sched.QuerySchedulerAdminLog_13";

    /**
     * Binds only SCHEDTASK_UUID.
     */
    static public String m_SCHED_QUERY_SCHEDULER_ADMIN_LOG14 =
        "sched.QuerySchedulerAdminLog_14";

    /**
     * Binds only OWNER.
     */
    static public String m_SCHED_QUERY_SCHEDULER_ADMIN_LOG15 =
        "sched.QuerySchedulerAdminLog_15";

    /**
     * Takes no binds and returns every scheduler admin log row.
     */
    static public String m_SCHED_QUERY_SCHEDULER_ADMIN_LOG16 =
        "sched.QuerySchedulerAdminLog_16";

    /**
     * Same SQL and bind order as scheduler.CreateScheduleLogEntry: LOGUUID, ACTION, CREATIONDATE,
     * OWNER, SCHEDTASK_UUID.
     */
    static public String m_SCHED_CREATE_SCHEDULER_ADMIN_ENTRY =
        "sched.CreateSchedulerAdminEntry";

    /**
     * Deletes one scheduler admin log row by LOGUUID.
     */
    static public String m_SCHED_DELETE_SCHEDULER_ADMIN_LOG_ENTRY1 =
        "sched.DeleteSchedulerAdminLogEntry_1";

    /**
     * Binds from-date, to-date and OWNER. None of the eight scheduler admin deletes filters on
     * SCHEDTASK_UUID.
     */
    static public String m_SCHED_DELETE_SCHEDULER_ADMIN_LOG_ENTRY2 =
        "sched.DeleteSchedulerAdminLogEntry_2";

    /**
     * Binds from-date and OWNER.
     */
    static public String m_SCHED_DELETE_SCHEDULER_ADMIN_LOG_ENTRY3 =
        "sched.DeleteSchedulerAdminLogEntry_3";

    /**
     * Binds from-date and to-date, across all owners.
     */
    static public String m_SCHED_DELETE_SCHEDULER_ADMIN_LOG_ENTRY4 =
        "sched.DeleteSchedulerAdminLogEntry_4";

    /**
     * Binds to-date and OWNER.
     */
    static public String m_SCHED_DELETE_SCHEDULER_ADMIN_LOG_ENTRY5 =
        "sched.DeleteSchedulerAdminLogEntry_5";

    /**
     * Binds only a from-date.
     */
    static public String m_SCHED_DELETE_SCHEDULER_ADMIN_LOG_ENTRY6 =
        "sched.DeleteSchedulerAdminLogEntry_6";

    /**
     * Binds only a to-date.
     */
    static public String m_SCHED_DELETE_SCHEDULER_ADMIN_LOG_ENTRY7 =
        "sched.DeleteSchedulerAdminLogEntry_7";

    /**
     * Binds only OWNER.
     */
    static public String m_SCHED_DELETE_SCHEDULER_ADMIN_LOG_ENTRY8 =
        "sched.DeleteSchedulerAdminLogEntry_8";

    /**
     * Inserts a folder version, binding CONTAINER_UUID, VERSION_NUMBER and FOLDER_FULL_PATH.
     */
    static public String m_TRANS_CREATE_FOLDER =
        "trans.CreateFolder";

    /**
     * Deletes one folder version, binding CONTAINER_UUID and then VERSION_NUMBER.
     */
    static public String m_TRANS_DELETE_FOLDER =
        "trans.DeleteFolder";

    /**
     * Binds the new FOLDER_FULL_PATH first, then CONTAINER_UUID and VERSION_NUMBER.
     */
    static public String m_TRANS_UPDATE_FOLDER =
        "trans.UpdateFolder";

    /**
     * Inserts one program version with 20 binds, CONTAINER_UUID and VERSION_NUMBER first and
     * SHOW_SAVE_DEFAULTS last; IS_COMPILED is the 7th.
     */
    static public String m_TRANSFORMER_CREATE_PROGRAM_VERSION =
        "transformer.CreateProgramVersion";

    /**
     * Binds SQT_URL, CONTAINER_UUID and VERSION_NUMBER and sets IS_COMPILED to the literal 1; the
     * mark-dirty key sets the same column to 2.
     */
    static public String m_TRANSFORMER_UPDATE_SQT =
        "transformer.UpdateSQT";

    /**
     * Binds 18 SET values, SUB_SERVICE_UUID first and SHOW_SAVE_DEFAULTS last, then CONTAINER_UUID
     * and VERSION_NUMBER as the 19th and 20th.
     */
    static public String m_TRANSFORMER_UPDATE_PROGRAM_VERSION =
        "transformer.UpdateProgramVersion";

    /**
     * Binds SUB_SERVICE_UUID, DB_INFO_REQUIRED and CONTAINER_UUID with no version filter, so a
     * program with versions 1, 2 and 3 has all three rows changed.
     */
    static public String m_TRANSFORMER_UPDATE_PROGRAM =
        "transformer.UpdateProgram";

    /**
     * Deletes one program version, binding CONTAINER_UUID and then VERSION_NUMBER.
     */
    static public String m_TRANSFORMER_DELETE_PROGRAM_VERSION =
        "transformer.DeleteProgramVersion";

    /**
     * Deletes every version row of the bound program.
     */
    static public String m_TRANSFORMER_DELETE_PROGRAM =
        "transformer.DeleteProgram";

    /**
     * Joins program, version and container rows for one CONTAINER_UUID and VERSION_NUMBER; a
     * version missing from any of the three tables yields no row. It returns 50 columns: 23
     * container, 19 program from VERSION_NUMBER to SHOW_SAVE_DEFAULTS, 8 version. Both C and B
     * supply a CREATION_DATE, so read by position rather than label.
     */
    static public String m_TRANSFORMER_GET_PROGRAM_VERSION =
        "transformer.GetProgramVersion";

    /**
     * Binds CONTAINER_UUID only. Its program columns stop at CMDLINE_FLAGS, 17 instead of 19, so
     * the 8 version columns start two positions earlier than in the get key, 48 columns in all.
     */
    static public String m_TRANSFORMER_FETCH_PROGRAM_VERSION =
        "transformer.FetchProgramVersion";

    /**
     * Binds the program collection's CONTAINER_UUID and returns PRO_CONTAINER_UUID,
     * PRO_VERSION_NUMBER, SOURCE_URL and EXTENDED_URL.
     */
    static public String m_RM20_FETCH_PROGRAM_SHELLS =
        "RM20.FetchProgramShells";

    /**
     * Binds CONTAINER_UUID and returns 22 container columns, without CAN_HAVE_EXCEPT, followed by
     * SPF_CONTAINER_UUID, SPF_VERSION_NUMBER and the collection's CONTAINER_UUID again, one row
     * per member row.
     */
    static public String m_TRANSFORMER_GET_SPF_FILE_OUT_COLLECTION =
        "transformer.GetSPFFileOutCollection";

    /**
     * Inserts one member, binding CONTAINER_UUID, VERSION_NUMBER, SPF_CONTAINER_UUID and
     * SPF_VERSION_NUMBER.
     */
    static public String m_TRANSFORMER_SPF_FILE_OUT_COLLECTION_INSERT =
        "transformer.SPFFileOutCollectionInsert";

    /**
     * Deletes every member row of the bound CONTAINER_UUID, across all versions.
     */
    static public String m_TRANSFORMER_DELETE_SPF_FILE_OUT_COLLECTION =
        "transformer.DeleteSPFFileOutCollection";

    /**
     * Returns FILE_SYSTEM_URL of each member of the bound collection whose data container row
     * matches on container and version and has IS_ZIPPED = 1.
     */
    static public String m_TRANSFORMER_QUERY_ZIP_URL =
        "transformer.QueryZipURL";

    /**
     * Inserts a container with 26 binds; CONTAINER_UUID is the 19th, not the first, after
     * META_TYPE_UUID through PUB_RATING, and INTERNAL is the 26th.
     */
    static public String m_TRANS_CONTAINER_INSERT =
        "trans.ContainerInsert";

    /**
     * Returns one container by CONTAINER_UUID in 19 columns, ending LAST_MODIFIED_DATE, without
     * SECURE_MODE, ACCESS_UUID or the later columns.
     */
    static public String m_TRANS_CONTAINER_GET =
        "trans.ContainerGet";

    /**
     * Binds PARENT_FOLDER_UUID first and then CONTAINER_UUID, so the container comes back only
     * when its parent matches; columns as the get key.
     */
    static public String m_TRANS_CONTAINER_FETCH =
        "trans.ContainerFetch";

    /**
     * Binds 20 SET values and then CONTAINER_UUID; CREATION_DATE, OCOL_METATYPE_UUID, SECURE_MODE,
     * OWNER_LOGIN and INTERNAL are not changed. PUB_RATING follows USER_ATTR_FLAG here, unlike the
     * insert order.
     */
    static public String m_TRANS_VERSIONABLE_CONTAINER_UPDATE =
        "trans.VersionableContainerUpdate";

    /**
     * Deletes only the V8_CONTAINER row of the bound id.
     */
    static public String m_TRANS_CONTAINER_DELETE =
        "trans.ContainerDelete";

    /**
     * Inserts a version with 12 binds; CONTAINER_UUID is 8th and VERSION_NUMBER 9th, after
     * CREATION_DATE through CLIENT_FILE_NAME.
     */
    static public String m_TRANS_CONT_VERSION_INSERT =
        "trans.ContVersionInsert";

    /**
     * Binds eight SET values and then CONTAINER_UUID and VERSION_NUMBER; CREATION_DATE and
     * USER_NAME are not changed.
     */
    static public String m_TRANS_CONT_VERSION_UPDATE =
        "trans.ContVersionUpdate";

    /**
     * Deletes one version, binding CONTAINER_UUID and then VERSION_NUMBER.
     */
    static public String m_TRANS_CONT_VERSION_DELETE =
        "trans.ContVersionDelete";

    /**
     * Deletes every version of the bound container.
     */
    static public String m_TRANS_CONT_VERSION_DELETE_ALL_VERSIONS =
        "trans.ContVersionDeleteAllVersions";

    /**
     * Returns MAX(VERSION_NUMBER), the current highest, not the next one; versions 1, 2 and 5 give
     * 5. With no versions, MAX yields one row holding NULL.
     */
    static public String m_TRANS_GET_NEXT_VERSION_NUMBER =
        "trans.GetNextVersionNumber";

    /**
     * Returns COUNT(*), which differs from the maximum when numbers have gaps: versions 1, 2 and 5
     * count 3. No versions gives 0.
     */
    static public String m_TRANS_NUMBER_VERSIONS =
        "trans.NumberVersions";

    /**
     * Returns the CONTAINER_UUID of every link whose CON_CONTAINER_UUID, the referenced container,
     * equals the bind.
     */
    static public String m_RM20_FETCH_LINKS_BY_REFERENCED_CONTAINER =
        "RM20.FetchLinksByReferencedContainer";

    /**
     * Deletes a link by its own CONTAINER_UUID, one of the ids the fetch above returns.
     */
    static public String m_RM20_DELETE_LINK =
        "RM20.DeleteLink";

    /**
     * Inserts a data container version with five binds: CONTAINER_UUID, VERSION_NUMBER,
     * EXTENDED_URL, FILE_SYSTEM_URL, IS_ZIPPED.
     */
    static public String m_TRANSFORMER_DATA_CONTAINER_INSERT =
        "transformer.DataContainerInsert";

    /**
     * Deletes every data container row of the bound CONTAINER_UUID.
     */
    static public String m_TRANSFORMER_DATA_CONTAINER_DELETE =
        "transformer.DataContainerDelete";

    /**
     * Deletes one data container version, binding CONTAINER_UUID and then VERSION_NUMBER.
     */
    static public String m_TRANSFORMER_DATA_CONTAINER_DELETE_VERSION =
        "transformer.DataContainerDeleteVersion";

    /**
     * Binds FILE_SYSTEM_URL, CONTAINER_UUID and VERSION_NUMBER and leaves IS_ZIPPED unchanged; the
     * RM20 URL update sets both.
     */
    static public String m_TRANSFORMER_DATA_CONTAINER_UPDATE =
        "transformer.DataContainerUpdate";

    /**
     * Returns CONTAINER_UUID, VERSION_NUMBER, FILE_SYSTEM_URL and EXTENDED_URL for every version
     * of the bound container, with no ORDER BY.
     */
    static public String m_TRANSFORMER_DATA_CONTAINER_QUERY_URL =
        "transformer.DataContainerQueryURL";

    /**
     * Returns every version of the bound container newest first, so the latest is the first row;
     * versions 1, 2, 3 come back as 3, 2, 1. The 37 columns are 23 container, 3 data, 10 version
     * and C.INTERNAL last.
     */
    static public String m_TRANSFORMER_DATA_CONTAINER_QUERY_LATEST_VERSION =
        "transformer.DataContainerQueryLatestVersion";

    /**
     * Binds CONTAINER_UUID and then VERSION_NUMBER and returns the same 37 columns for that one
     * version.
     */
    static public String m_TRANSFORMER_DATA_CONTAINER_QUERY_SPECIFIC_VERSION =
        "transformer.DataContainerQuerySpecificVersion";

    /**
     * Binds a CONTAINER_UUID of V8_SPF_FILE_COLL and returns SPF_CONTAINER_UUID,
     * SPF_VERSION_NUMBER, FILE_SYSTEM_URL and EXTENDED_URL.
     */
    static public String m_RM20_FETCH_DATA_CONTAINER_SHELLS =
        "RM20.FetchDataContainerShells";

    /**
     * Returns members of the bound collection with JF_GENERATED = 1 whose data row is not zipped,
     * IS_ZIPPED 0 or NULL, in six columns: CONTAINER_UUID, VERSION_NUMBER, CLIENT_FILE_NAME,
     * FILE_SYSTEM_URL, EXTENDED_URL, IS_ZIPPED.
     */
    static public String m_RM20_FETCH_JF_GEN_DATA_CONTAINER_SHELLS =
        "RM20.FetchJFGenDataContainerShells";

    /**
     * Binds FILE_SYSTEM_URL, IS_ZIPPED, CONTAINER_UUID and VERSION_NUMBER.
     */
    static public String m_RM20_UPDATE_DATA_CONTAINER_URL =
        "RM20.UpdateDataContainerUrl";

    /**
     * Inserts one attribute value, binding CONTAINER_UUID, SEQUENCE_NUMBER, NAME and VALUE.
     */
    static public String m_TRANSFORMER_USER_ATTRIBUTE_INSERT =
        "transformer.UserAttributeInsert";

    /**
     * Deletes every user attribute of the bound container, so replacing a set means this delete
     * followed by one insert per value.
     */
    static public String m_TRANSFORMER_USER_ATTRIBUTE_DELETE =
        "transformer.UserAttributeDelete";

    /**
     * Sorts by NAME and then SEQUENCE_NUMBER, so values of one name come together in sequence;
     * rows (b,1), (a,2), (a,1) come back as a1, a2, b1.
     */
    static public String m_TRANSFORMER_USER_ATTRIBUTE_QUERY =
        "transformer.UserAttributeQuery";

    // Output collection members (OutputCollectionMemberInfoStorage) and their attributes
    // (OutputMemberAttributeStorage): the member columns in the storage's m_CONTAINER_UUID ..
    // m_NAME order.
    static public String m_TRANSFORMER_FETCH_OUTPUT_COLLECTION_MEMBER =
        "transformer.FetchOutputCollectionMember";

    /**
     * Appends "WHERE COLLECTION_UUID = ?" directly to the shared column text from SQLStatements
     * with no space added, so that text has to end in whitespace for the statement to parse.
     */
    static public String m_TRANSFORMER_GET_OUTPUT_COLLECTION_MEMBERS =
        "transformer.GetOutputCollectionMembers";

    /**
     * Counts member rows sharing the bound FILE_SYSTEM_URL; a result of 2 means two members point
     * at the same file.
     */
    static public String m_TRANSFORMER_COUNT_OUTPUT_COLLECTION_MEMBERS =
        "transformer.CountOutputCollectionMembers";

    /**
     * Same shared column text, restricted to the bound collection's rows with IS_PRIMARY = 1.
     */
    static public String m_TRANSFORMER_GET_OUTPUT_COLLECTION_PRIMARY_MEMBERS =
        "transformer.GetOutputCollectionPrimaryMembers";

    /**
     * Inserts one member with 12 binds, CONTAINER_UUID first, COLLECTION_UUID second and NAME
     * last.
     */
    static public String m_TRANSFORMER_INSERT_OUTPUT_COLLECTION_MEMBER =
        "transformer.InsertOutputCollectionMember";

    /**
     * Deletes every member of the bound COLLECTION_UUID; their V8_OM_ATTRIBUTES rows, keyed by the
     * member's CONTAINER_UUID, are not touched by this statement.
     */
    static public String m_TRANSFORMER_DELETE_OUTPUT_COLLECTION_MEMBERS =
        "transformer.DeleteOutputCollectionMembers";

    /**
     * Deletes every attribute of the bound member CONTAINER_UUID.
     */
    static public String m_TRANSFORMER_OUTPUT_MEMBER_ATTRIBUTE_DELETE =
        "transformer.OutputMemberAttributeDelete";

    /**
     * Returns a member's attributes sorted by NAME and then SEQUENCE_NUMBER.
     */
    static public String m_TRANSFORMER_OUTPUT_MEMBER_ATTRIBUTE_QUERY =
        "transformer.OutputMemberAttributeQuery";

    // Version attributes: VersionAttributeStorage binds CONTAINER_UUID, VERSION_NUMBER (and NAME)
    // in that order, and its construct reads the columns of the queries in this order.
    static public String m_TRANSFORMER_VERSION_ATTRIBUTE_INSERT =
        "transformer.VersionAttributeInsert";

    /**
     * Binds CONTAINER_UUID and VERSION_NUMBER and returns six columns, sorted by NAME and then
     * SEQUENCE_NUMBER.
     */
    static public String m_TRANSFORMER_VERSION_ATTRIBUTE_QUERY =
        "transformer.VersionAttributeQuery";

    /**
     * Adds NAME as the third bind and sorts the one name's values by SEQUENCE_NUMBER.
     */
    static public String m_TRANSFORMER_VERSION_ATTRIBUTE_QUERY_BY_NAME =
        "transformer.VersionAttributeQueryByName";

    /**
     * Binds CONTAINER_UUID, KEYWORD and UPPERCASE_KEYWORD; the statement stores the uppercase form
     * as given and does not derive it.
     */
    static public String m_TRANSFORMER_KEYWORD_INSERT =
        "transformer.KeywordInsert";

    /**
     * Deletes every keyword of the bound container.
     */
    static public String m_TRANSFORMER_KEYWORD_DELETE =
        "transformer.KeywordDelete";

    /**
     * Returns CONTAINER_UUID and KEYWORD only, not the uppercase form, with no ORDER BY.
     */
    static public String m_TRANSFORMER_KEYWORD_QUERY =
        "transformer.KeywordQuery";

    /**
     * Returns one version's SPF output options in ten columns, CONTAINER_UUID and VERSION_NUMBER
     * first and the seven flags after BURST_OPTIONS.
     */
    static public String m_TRANSFORMER_GET_SPF_OPTIONS =
        "transformer.GetSPFOptions";

    /**
     * Inserts options with ten binds in the get key's column order.
     */
    static public String m_TRANSFORMER_CREATE_SPF_OPTIONS =
        "transformer.CreateSPFOptions";

    /**
     * Binds BURST_OPTIONS and the seven flags, then CONTAINER_UUID and VERSION_NUMBER.
     */
    static public String m_TRANSFORMER_UPDATE_SPF_OPTIONS =
        "transformer.UpdateSPFOptions";

    /**
     * Deletes one version's options, binding CONTAINER_UUID and then VERSION_NUMBER.
     */
    static public String m_TRANSFORMER_DELETE_SPF_OPTIONS =
        "transformer.DeleteSPFOptions";

    /**
     * Deletes the options of every version of the bound container.
     */
    static public String m_TRANSFORMER_DELETE_ALL_SPF_OPTIONS =
        "transformer.DeleteAllSPFOptions";

    /**
     * Inserts a publish log row with ten binds; READ_FLAG is the 8th, and only a 0 there makes the
     * row visible to the fetch key.
     */
    static public String m_REP_CREATE_PUBLISH_LOG_ENTRY =
        "rep.CreatePublishLogEntry";

    /**
     * Sets READ_FLAG to 1 for the bound LOG_UUID, after which the fetch key no longer returns the
     * row.
     */
    static public String m_REP_UPDATE_PUBLISH_LOG_ENTRY =
        "rep.UpdatePublishLogEntry";

    /**
     * Returns every publish log row whose READ_FLAG is 0, with no binds; DELETE_FLAG is not
     * tested.
     */
    static public String m_REP_FETCH_PUBLISH_LOGS =
        "rep.FetchPublishLogs";

    /**
     * Binds PRO_CONTAINER_UUID, PRO_VERSION_NUMBER and a META_TYPE_UUID and returns each required
     * file of that type as CONTAINER_UUID, NAME, META_TYPE_UUID.
     */
    static public String m_TRANSFORMER_GET_INPUT_FILES =
        "transformer.GetInputFiles";

    /**
     * Binds the program container and version and returns required files with SPF_REQUIRED = 0, of
     * any type.
     */
    static public String m_TRANSFORMER_GET_INPUT_FILES2 =
        "transformer.GetInputFiles2";

    /**
     * Returns required files with SPF_REQUIRED = 1; a row whose SPF_REQUIRED is NULL is returned
     * by neither this key nor the one above.
     */
    static public String m_TRANSFORMER_GET_SPF_REQUIRED_FILES =
        "transformer.GetSPFRequiredFiles";

    /**
     * Binds CONTAINER_UUID first, then PRO_CONTAINER_UUID, PRO_VERSION_NUMBER and SPF_REQUIRED.
     */
    static public String m_TRANSFORMER_CREATE_INPUT_FILES =
        "transformer.CreateInputFiles";

    /**
     * Binds PRO_CONTAINER_UUID, PRO_VERSION_NUMBER and then CONTAINER_UUID, an order different
     * from the insert.
     */
    static public String m_TRANSFORMER_DELETE_INPUT_FILES =
        "transformer.DeleteInputFiles";

    /**
     * Deletes every required file of the bound program version.
     */
    static public String m_TRANSFORMER_DELETE_ALL_INPUT_FILES =
        "transformer.DeleteAllInputFiles";

    /**
     * Returns the ask parameters of one program version through V8_ASK_PARAMETER, binding
     * CONTAINER_UUID and VERSION_NUMBER, sorted by SEQ_NUMBER, in 35 columns ending DELIMITER.
     */
    static public String m_TRANSFORMER_GET_ASK_PARMS =
        "transformer.GetAskParms";

    /**
     * Same as the ask key but through V8_INPUT_PARAMETER, with five more columns after DELIMITER:
     * DIMENSION_NAME, HIERARCHY_NAME, LABEL_TYPE, LEVEL_NAME, DATABASE_CODE, 40 in all.
     */
    static public String m_TRANSFORMER_GET_INPUT_PARMS =
        "transformer.GetInputParms";

    /**
     * Inserts one parameter with 40 binds in the input-parameter select's column order,
     * PARAMETER_UUID first and DATABASE_CODE last.
     */
    static public String m_TRANSFORMER_CREATE_PARM =
        "transformer.CreateParm";

    /**
     * Deletes only the V8_PARAMETER row; its links, list, values, custom values and where clause
     * have their own delete keys.
     */
    static public String m_TRANSFORMER_DELETE_PARM =
        "transformer.DeleteParm";

    /**
     * Links a parameter to a program version as input, binding PARAMETER_UUID, CONTAINER_UUID and
     * VERSION_NUMBER.
     */
    static public String m_TRANSFORMER_CREATE_INPUT_IDL =
        "transformer.CreateInputIdl";

    /**
     * Removes every input link of the bound version; the V8_PARAMETER rows stay.
     */
    static public String m_TRANSFORMER_DELETE_ALL_INPUT_IDL =
        "transformer.DeleteAllInputIdl";

    /**
     * Removes the input links of one PARAMETER_UUID, in whatever versions they occur.
     */
    static public String m_TRANSFORMER_DELETE_INPUT_IDL =
        "transformer.DeleteInputIdl";

    /**
     * Links a parameter to a program version as ask, binding PARAMETER_UUID, CONTAINER_UUID and
     * VERSION_NUMBER.
     */
    static public String m_TRANSFORMER_CREATE_ASK_IDL =
        "transformer.CreateAskIdl";

    /**
     * Removes every ask link of the bound version; the V8_PARAMETER rows stay.
     */
    static public String m_TRANSFORMER_DELETE_ALL_ASK_IDL =
        "transformer.DeleteAllAskIdl";

    /**
     * Removes the ask links of one PARAMETER_UUID.
     */
    static public String m_TRANSFORMER_DELETE_ASK_IDL =
        "transformer.DeleteAskIdl";

    /**
     * Binds the layout's CONTAINER_UUID, then the program's PRO_CONTAINER_UUID and
     * PRO_VERSION_NUMBER.
     */
    static public String m_TRANSFORMER_CREATE_HTML_LAYOUT =
        "transformer.CreateHTMLLayout";

    /**
     * Binds the program container and version and returns the layout ids with META_TYPE_UUID from
     * V8_CONTAINER; a layout without a container row drops out of the join.
     */
    static public String m_TRANSFORMER_GET_HTML_LAYOUT =
        "transformer.GetHTMLLayout";

    /**
     * Deletes the layout links of the bound program version; the layouts' V8_CONTAINER rows are
     * not touched.
     */
    static public String m_TRANSFORMER_DELETE_HTML_LAYOUT =
        "transformer.DeleteHTMLLayout";

    /**
     * Returns one collection version in 31 columns: 21 container columns without SECURE_MODE or
     * ACCESS_UUID, then 10 version columns with VERSION_NUMBER eighth among them.
     */
    static public String m_TRANSFORMER_GET_COLLECTION =
        "transformer.GetCollection";

    /**
     * Inserts a collection version, binding CONTAINER_UUID and VERSION_NUMBER.
     */
    static public String m_TRANSFORMER_CREATE_COLLECTION =
        "transformer.CreateCollection";

    /**
     * Deletes every version row of the bound collection.
     */
    static public String m_TRANSFORMER_DELETE_COLLECTION =
        "transformer.DeleteCollection";

    /**
     * Deletes one collection version.
     */
    static public String m_TRANSFORMER_DELETE_COLLECTION_VERSION =
        "transformer.DeleteCollectionVersion";

    /**
     * Returns CONTAINER_UUID, VERSION_NUMBER and SQR_CONTAINER_UUID of every SPF file collection
     * tied to the bound SQR output.
     */
    static public String m_TRANSFORMER_GET_OUTPUT_SPF_MEMBERS =
        "transformer.GetOutputSpfMembers";

    /**
     * Sets SQR_CONTAINER_UUID to NULL on every row tied to the bound SQR output and leaves
     * SQR_VERSION_NUMBER as it was; afterwards the standalone delete key matches those rows.
     */
    static public String m_RM20_DISASSOCIATE_SPF_FROM_SQR_OUTPUT =
        "RM20.DisassociateSPFFromSQROutput";

    /**
     * Deletes the SQR program output row of the bound CONTAINER_UUID.
     */
    static public String m_RM20_DELETE_SQR_PROGRAM_OUTPUT =
        "RM20.DeleteSQRProgramOutput";

    /**
     * Returns CON_CONTAINER_UUID, CON_VERSION_NUMBER, PRIMARY_FILE and JF_GENERATED of one
     * collection version; members are returned only when that version also has a V8_COLLECTION
     * row.
     */
    static public String m_TRANSFORMER_GET_COLLECTION_MEMBERS =
        "transformer.GetCollectionMembers";

    /**
     * Inserts a member with five binds and no JF_GENERATED, which takes the column default.
     */
    static public String m_TRANSFORMER_CREATE_COLLECTION_MEMBER =
        "transformer.CreateCollectionMember";

    /**
     * Same as the key above with JF_GENERATED as a sixth bind.
     */
    static public String m_TRANSFORMER_CREATE_COLLECTION_MEMBER_WITH_GENERATED_FLAG =
        "transformer.CreateCollectionMemberWithGeneratedFlag";

    /**
     * Deletes the members of every version of the bound collection.
     */
    static public String m_TRANSFORMER_DELETE_COLLECTION_MEMBERS =
        "transformer.DeleteCollectionMembers";

    /**
     * Deletes the members of one collection version.
     */
    static public String m_TRANSFORMER_DELETE_COLLECTION_VERSION_MEMBERS =
        "transformer.DeleteCollectionVersionMembers";

    /**
     * Binds an EXPIRATION_DATE and then the collection CONTAINER_UUID, and marks every member
     * container of any version AUTO_DELETE = 1 and DELETED = 1; no row is removed.
     */
    static public String m_TRANSFORMER_AUTO_DELETE_COLLECTION_MEMBERS =
        "transformer.AutoDeleteCollectionMembers";

    /**
     * Same as the key above but only for members with JF_GENERATED = 1.
     */
    static public String m_TRANSFORMER_AUTO_DELETE_COLLECTION_MEMBERS_WITH_GENERATED_FLAG =
        "transformer.AutoDeleteCollectionMembersWithGeneratedFlag";

    /**
     * Returns every version of the bound program collection newest first, in 36 columns: 22
     * container, 6 version, 6 collection from PRO_CONTAINER_UUID to SEC_ATTR_PREGEN, then
     * HAS_EXCEPTION and MODIFIED_BY.
     */
    static public String m_TRANSFORMER_PGM_COLLECTION_QUERY_LATEST_VERSION =
        "transformer.PgmCollectionQueryLatestVersion";

    /**
     * Binds CONTAINER_UUID and then VERSION_NUMBER, returning the same 36 columns for one version.
     */
    static public String m_TRANSFORMER_PGM_COLLECTION_QUERY_SPECIFIC_VERSION =
        "transformer.PgmCollectionQuerySpecificVersion";

    /**
     * Inserts a program collection version with eight binds, CONTAINER_UUID first and
     * SEC_ATTR_PREGEN last.
     */
    static public String m_TRANSFORMER_CREATE_PROGRAM_COLLECTION =
        "transformer.CreateProgramCollection";

    /**
     * Binds six SET values, PRO_CONTAINER_UUID first, then CONTAINER_UUID and VERSION_NUMBER.
     */
    static public String m_TRANSFORMER_UPDATE_PROGRAM_COLLECTION_VERSION =
        "transformer.UpdateProgramCollectionVersion";

    /**
     * Deletes every version row of the bound program collection.
     */
    static public String m_TRANSFORMER_DELETE_PROGRAM_COLLECTION =
        "transformer.DeleteProgramCollection";

    /**
     * Deletes one program collection version.
     */
    static public String m_TRANSFORMER_DELETE_PROGRAM_COLLECTION_VERSION =
        "transformer.DeleteProgramCollectionVersion";

    /**
     * Binds CONTAINER_UUID and returns 30 columns: 21 container, HAS_EXCEPTION, 7 output
     * collection columns from PGM_CONTAINER_UUID to INIT_TC_SECTION, and ACCESS_UUID last.
     */
    static public String m_TRANSFORMER_OUTPUT_COLLECTION_QUERY =
        "transformer.OutputCollectionQuery";

    /**
     * Inserts an output collection with nine binds, CONTAINER_UUID first and INIT_TC_SECTION last.
     */
    static public String m_TRANSFORMER_CREATE_OUTPUT_COLLECTION =
        "transformer.CreateOutputCollection";

    /**
     * Deletes the output collection rows of the bound CONTAINER_UUID.
     */
    static public String m_TRANSFORMER_DELETE_OUTPUT_COLLECTION =
        "transformer.DeleteOutputCollection";

    /**
     * Binds URL, the two window flags and the four icon values, then CONTAINER_UUID.
     */
    static public String m_TRANSFORMER_UPDATE_EXTERNAL_LINK =
        "transformer.UpdateExternalLink";

    /**
     * Binds CONTAINER_UUID and returns 20 container columns ending HAS_KEYWORDS, then URL and the
     * six window and icon columns.
     */
    static public String m_TRANSFORMER_EXTERNAL_LINK_QUERY =
        "transformer.ExternalLinkQuery";

    /**
     * Inserts a link with eight binds, CONTAINER_UUID first, then the update key's seven values in
     * the same order.
     */
    static public String m_TRANSFORMER_CREATE_EXTERNAL_LINK =
        "transformer.CreateExternalLink";

    /**
     * Deletes the external link row of the bound CONTAINER_UUID.
     */
    static public String m_TRANSFORMER_DELETE_EXTERNAL_LINK =
        "transformer.DeleteExternalLink";

    /**
     * Inserts with seven binds: CONTAINER_UUID, VERSION_NUMBER, SPF_CONTAINER_UUID,
     * SPF_VERSION_NUMBER, PROPAGATE_PERMS, SQR_CONTAINER_UUID, SQR_VERSION_NUMBER.
     */
    static public String m_RM20_CREATE_SPF_FILE_COLLECTION =
        "RM20.CreateSPFFileCollection";

    /**
     * Binds SQR_CONTAINER_UUID and SQR_VERSION_NUMBER first, then CONTAINER_UUID and
     * VERSION_NUMBER of the collection.
     */
    static public String m_RM20_ASSOC_SPF_FILE_COLLECTION_WITH_SQR_PROGRAM_OUT =
        "RM20.AssocSPFFileCollectionWithSQRProgramOutput";

    /**
     * Returns the bound CONTAINER_UUID once for each of its SPF members whose file collection has
     * a non-null SQR_CONTAINER_UUID; an empty result means none is tied to an SQR output.
     */
    static public String m_BP_SQR_PROGRAM_OUTPUT_CHECK =
        "bp.SqrProgramOutputCheck";

    /**
     * Binds SPF_CONTAINER_UUID, SPF_VERSION_NUMBER, SQR_CONTAINER_UUID, SQR_VERSION_NUMBER,
     * PROPAGATE_PERMS, then CONTAINER_UUID and VERSION_NUMBER.
     */
    static public String m_RM20_UPDATE_SPF_FILE_COLLECTION_VERSION =
        "RM20.UpdateSPFFileCollectionVersion";

    /**
     * Returns one version in 36 columns: 22 container columns with SECURE_MODE before
     * LAST_MODIFIED_DATE, unlike the other container selects, 8 version, 5 collection, and
     * CAN_HAVE_EXCEPT last.
     */
    static public String m_RM20_GET_SPF_FILE_COLLECTION_QUERY_SPECIFIC_VERSION =
        "RM20.GetSPFFileCollectionQuerySpecificVersion";

    /**
     * Binds CONTAINER_UUID only and returns every version in the same 36 columns, newest first.
     */
    static public String m_RM20_GET_SPF_FILE_COLLECTION_QUERY_LATEST_VERSION =
        "RM20.GetSPFFileCollectionQueryLatestVersion";

    /**
     * Deletes every version row of the bound SPF file collection.
     */
    static public String m_RM20_DELETE_SPF_FILE_COLLECTION =
        "RM20.DeleteSpfFileCollection";

    /**
     * Deletes one SPF file collection version.
     */
    static public String m_RM20_DELETE_SPF_FILE_COLLECTION_VERSION =
        "RM20.DeleteSPFFileCollectionVersion";

    /**
     * Deletes rows of the bound container only where SQR_CONTAINER_UUID is NULL, that is never
     * tied or since untied by the disassociate key.
     */
    static public String m_RM20_DELETE_STANDALONE_SPF_FILE_COLLECTION =
        "RM20.DeleteStandAloneSPFFileCollection";

    /**
     * Inserts with four binds: CONTAINER_UUID, VERSION_NUMBER, PRO_CONTAINER_UUID,
     * PRO_VERSION_NUMBER.
     */
    static public String m_RM20_CREATE_SQR_PROGRAM_OUTPUT =
        "RM20.CreateSQRProgramOutput";

    /**
     * Sets IS_COMPILED to 2 for the bound program version; the SQT update key sets it back to 1.
     */
    static public String m_MARK_DIRTY_SQR_JOBS =
        "transformer.MarkDirtySQRJobs";

    /**
     * Returns one parameter's list as PARAMETER_UUID, SEQUENCE_NUMBER, VALUE, sorted by
     * SEQUENCE_NUMBER.
     */
    static public String m_TRANSFORMER_GET_PARAMETER_LIST =
        "transformer.GetParameterList";

    /**
     * Inserts one list entry, binding PARAMETER_UUID, SEQUENCE_NUMBER and VALUE.
     */
    static public String m_TRANSFORMER_CREATE_PARAMETER_LIST =
        "transformer.CreateParameterList";

    /**
     * Deletes the whole list of the bound parameter.
     */
    static public String m_TRANSFORMER_DELETE_PARAMETER_LIST =
        "transformer.DeleteParameterList";

    /**
     * Returns a parameter's values in 24 columns sorted by CYCLE_NUMBER and then SEQNO, so cycle 1
     * seq 2 comes before cycle 2 seq 1.
     */
    static public String m_TRANSFORMER_GET_PARAMETER_VALUE =
        "transformer.GetParameterValue";

    /**
     * Inserts one value with 24 binds in the get key's column order.
     */
    static public String m_TRANSFORMER_CREATE_PARAMETER_VALUE =
        "transformer.CreateParameterValue";

    /**
     * Deletes every value of the bound parameter, across all cycles.
     */
    static public String m_TRANSFORMER_DELETE_PARAMETER_VALUE =
        "transformer.DeleteParameterValue";

    /**
     * Returns only CUST_VALUE for the bound parameter, sorted by CUST_SEQ_NO.
     */
    static public String m_TRANSFORMER_GET_CUSTOM_VALUE =
        "transformer.GetCustomValue";

    /**
     * Binds PARAMETER_UUID, CUST_SEQ_NO and CUST_VALUE.
     */
    static public String m_TRANSFORMER_CREATE_CUSTOM_VALUE =
        "transformer.CreateCustomValue";

    /**
     * Deletes every custom value of the bound parameter.
     */
    static public String m_TRANSFORMER_DELETE_CUSTOM_VALUE =
        "transformer.DeleteCustomValue";

    /**
     * Binds TASK_UUID, JOB_DEF_UUID and PARAM_INDEX and returns CUST_VALUE; PARAM_INDEX is fixed
     * by the bind, so the rows are in CUST_SEQ_NO order.
     */
    static public String m_TRANSFORMER_GET_JOBDEF_CUSTOM_VALUE =
        "transformer.GetJobdefCustomValue";

    /**
     * PARAM_INDEX is the 5th and last bind here, after TASK_UUID, JOB_DEF_UUID, CUST_SEQ_NO and
     * CUST_VALUE, although it is the third filter of the get.
     */
    static public String m_TRANSFORMER_CREATE_JOBDEF_CUSTOM_VALUE =
        "transformer.CreateJobdefCustomValue";

    /**
     * Binds TASK_UUID and JOB_DEF_UUID and deletes the custom values of every PARAM_INDEX at once.
     */
    static public String m_TRANSFORMER_DELETE_JOBDEF_CUSTOM_VALUE =
        "transformer.DeleteJobdefCustomValue";

    /**
     * Returns a parameter's where-clause pieces as PARAMETER_UUID, SEQUENCE_NUMBER, VALUE, sorted
     * by SEQUENCE_NUMBER.
     */
    static public String m_TRANSFORMER_GET_WHERE_CLAUSE =
        "transformer.GetWhereClause";

    /**
     * Inserts one piece, binding PARAMETER_UUID, SEQUENCE_NUMBER and VALUE.
     */
    static public String m_TRANSFORMER_CREATE_WHERE_CLAUSE =
        "transformer.CreateWhereClause";

    /**
     * Deletes every piece of the bound parameter.
     */
    static public String m_TRANSFORMER_DELETE_WHERE_CLAUSE =
        "transformer.DeleteWhereClause";

    /**
     * Inserts one MIMETYPE value into the mimetype table, its only column.
     */
    static public String m_INDEXABLE_MIMETYPE_INSERT =
        "indexable.MimetypeInsert";

    /**
     * Deletes every row whose MIMETYPE equals the bind.
     */
    static public String m_INDEXABLE_MIMETYPE_DELETE =
        "indexable.MimetypeDelete";

    /**
     * Binds the new MIMETYPE first and the old one second; binding "a" then "b" renames every "b"
     * row to "a".
     */
    static public String m_INDEXABLE_MIMETYPE_UPDATE =
        "indexable.MimetypeUpdate";

    /**
     * Returns every MIMETYPE, with no binds.
     */
    static public String m_INDEXABLE_MIMETYPE_QUERY_ALL =
        "indexable.MimetypeQueryAll";

    /**
     * Inserts one exception entry, binding CONTAINER_UUID, VERSION_NUMBER, SEQUENCE_NUMBER,
     * CLASSNAME and EXCEPTION_TEXT.
     */
    static public String m_TRANSFORMER_CREATE_EXCEPTION_INFO =
        "transformer.CreateExceptionInfo";

    /**
     * Deletes the exception entries of one version.
     */
    static public String m_TRANSFORMER_DELETE_EXCEPTION_INFO =
        "transformer.DeleteExceptionInfo";

    /**
     * Deletes the exception entries of every version of the bound container.
     */
    static public String m_TRANSFORMER_DELETE_ALL_EXCEPTION_INFO =
        "transformer.DeleteAllExceptionInfo";

    /**
     * Returns one version's entries in the insert's column order, sorted by SEQUENCE_NUMBER.
     */
    static public String m_TRANSFORMER_FETCH_EXCEPTION_INFO =
        "transformer.FetchExceptionInfo";

    /**
     * Inserts one program action with 31 binds: CONTAINER_UUID, VERSION_NUMBER, SEQUENCE_NUMBER,
     * ACTION, then the output, e-mail and table columns, ending FTP_PASSWORD, CYCLE_NUMBER,
     * SAVE_COMP_VALS.
     */
    static public String m_TRANSFORMER_CREATE_JOB_ACTIONS =
        "transformer.CreateJobActions";

    /**
     * Deletes the actions of one program version.
     */
    static public String m_TRANSFORMER_DELETE_JOB_ACTIONS =
        "transformer.DeleteJobActions";

    /**
     * Deletes the actions of every version of the bound container.
     */
    static public String m_TRANSFORMER_DELETE_ALL_JOB_ACTIONS =
        "transformer.DeleteAllJobActions";

    /**
     * Returns one version's actions in the insert's 31-column order, sorted by CYCLE_NUMBER before
     * SEQUENCE_NUMBER although CYCLE_NUMBER is the 30th column.
     */
    static public String m_TRANSFORMER_FETCH_JOB_ACTIONS =
        "transformer.FetchJobActions";

    /**
     * Inserts one section with 18 binds; SEC_SEQ_NO is the 14th, between USER_SEL_FOR_PRE and
     * IS_CASCADING_LIMIT.
     */
    static public String m_TRANSFORMER_CREATE_SECTIONS =
        "transformer.CreateSections";

    /**
     * Deletes the sections of one version.
     */
    static public String m_TRANSFORMER_DELETE_SECTIONS =
        "transformer.DeleteSections";

    /**
     * Deletes the sections of every version of the bound container.
     */
    static public String m_TRANSFORMER_DELETE_ALL_SECTIONS =
        "transformer.DeleteAllSections";

    /**
     * Returns 17 columns without SEC_SEQ_NO, though rows are sorted by it, so IS_CASCADING_LIMIT
     * is 14th here but 15th in the insert.
     */
    static public String m_TRANSFORMER_FETCH_SECTIONS =
        "transformer.FetchSections";

    /**
     * Inserts one job definition action with 31 binds, TASKUUID and JOBDEF_UUID in place of
     * container and version, other columns as the program action insert.
     */
    static public String m_TRANSFORMER_CREATE_JOBDEF_ACTIONS =
        "transformer.CreateJobdefActions";

    /**
     * Deletes every action of the bound TASKUUID and JOBDEF_UUID.
     */
    static public String m_TRANSFORMER_DELETE_JOBDEF_ACTIONS =
        "transformer.DeleteJobdefActions";

    /**
     * Returns a job definition's actions sorted by CYCLE_NUMBER and then SEQUENCE_NUMBER.
     */
    static public String m_TRANSFORMER_FETCH_JOBDEF_ACTIONS =
        "transformer.FetchJobdefActions";

    /**
     * Inserts one query connection override with nine binds: CONTAINER_UUID, VERSION_NUMBER,
     * SEQUENCE_NUMBER, QUERY_NAME, OCE_UUID, DBUSERNAME, DBPASSWORD, PROMPT_USER, QUERY_TYPE.
     */
    static public String m_TRANSFORMER_CREATE_QRY_DB_CONN =
        "transformer.CreateQryDbConn";

    /**
     * Deletes the overrides of one version.
     */
    static public String m_TRANSFORMER_DELETE_QRY_DB_CONN =
        "transformer.DeleteQryDbConn";

    /**
     * Deletes the overrides of every version of the bound container.
     */
    static public String m_TRANSFORMER_DELETE_ALL_QRY_DB_CONN =
        "transformer.DeleteAllQryDbConn";

    /**
     * Returns one version's overrides in the insert's order, sorted by SEQUENCE_NUMBER.
     */
    static public String m_TRANSFORMER_FETCH_QRY_DB_CONN =
        "transformer.FetchQryDbConn";

    /**
     * Inserts one override for a scheduled task, binding SCHEDTASK_UUID, QUERY_NAME, DBUSERNAME
     * and DBPASSWORD.
     */
    static public String m_TRANSFORMER_CREATE_ST_DB_CONN =
        "transformer.CreateStDbConn";

    /**
     * Deletes every override of the bound scheduled task.
     */
    static public String m_TRANSFORMER_DELETE_ST_DB_CONN =
        "transformer.DeleteStDbConn";

    /**
     * Returns the bound task's overrides in the insert's order, with no ORDER BY.
     */
    static public String m_TRANSFORMER_FETCH_ST_DB_CONN =
        "transformer.FetchStDbConn";

    /**
     * Inserts one cycle with six binds, CYCLE_UUID first; rows are keyed by PROGRAM_UUID and
     * VERSION_NUMBER, not CONTAINER_UUID.
     */
    static public String m_TRANSFORMER_CREATE_JOB_CYCLES =
        "transformer.CreateJobCycles";

    /**
     * Deletes the cycles of one program version.
     */
    static public String m_TRANSFORMER_DELETE_JOB_CYCLES =
        "transformer.DeleteJobCycles";

    /**
     * Deletes the cycles of every version of the bound PROGRAM_UUID.
     */
    static public String m_TRANSFORMER_DELETE_ALL_JOB_CYCLES =
        "transformer.DeleteAllJobCycles";

    /**
     * Returns one version's cycles in the insert's order, sorted by SEQUENCE_NUMBER.
     */
    static public String m_TRANSFORMER_FETCH_JOB_CYCLES =
        "transformer.FetchJobCycles";

    /**
     * Inserts one job definition cycle, binding TASKUUID, JOBDEF_UUID, CYCLE_UUID,
     * SEQUENCE_NUMBER, NAME and FOLDER_UUID.
     */
    static public String m_TRANSFORMER_CREATE_JOBDEF_CYCLES =
        "transformer.CreateJobdefCycles";

    /**
     * Deletes every cycle of the bound TASKUUID and JOBDEF_UUID.
     */
    static public String m_TRANSFORMER_DELETE_JOBDEF_CYCLES =
        "transformer.DeleteJobdefCycles";

    /**
     * Returns those cycles in the insert's order, sorted by SEQUENCE_NUMBER.
     */
    static public String m_TRANSFORMER_FETCH_JOBDEF_CYCLES =
        "transformer.FetchJobdefCycles";

    /**
     * Inserts one OCE file row, binding OCE_UUID and HOST_UUID.
     */
    static public String m_TRANSFORMER_CREATE_OCE =
        "transformer.CreateOce";

    /**
     * Binds the new HOST_UUID first and then OCE_UUID.
     */
    static public String m_TRANSFORMER_UPDATE_OCE =
        "transformer.UpdateOce";

    /**
     * Deletes only the row whose OCE_UUID and HOST_UUID both match, bound in that order.
     */
    static public String m_TRANSFORMER_DELETE_OCE =
        "transformer.DeleteOce";

    /**
     * Returns OCE_UUID and HOST_UUID for the bound OCE_UUID.
     */
    static public String m_TRANSFORMER_FETCH_OCE =
        "transformer.FetchOce";

    /**
     * Returns every OCE file row, with no binds.
     */
    static public String m_TRANSFORMER_FETCH_ALL_OCE =
        "transformer.FetchAllOce";

    /**
     * Returns the OCE file rows of the bound HOST_UUID.
     */
    static public String m_TRANSFORMER_FETCH_OCE_BY_HOST =
        "transformer.FetchOceByHost";

    /**
     * Inserts one OCE container with seven binds: CONTAINER_UUID, DBUSERNAME, DBPASSWORD and the
     * four META_OCE columns.
     */
    static public String m_TRANSFORMER_CREATE_OCE_CONTAINER =
        "transformer.CreateOceContainer";

    /**
     * Deletes the OCE row of the bound container.
     */
    static public String m_TRANSFORMER_DELETE_OCE_CONTAINER =
        "transformer.DeleteOceContainer";

    /**
     * Returns the bound container's OCE row in the insert's column order.
     */
    static public String m_TRANSFORMER_FETCH_OCE_CONTAINER =
        "transformer.FetchOceContainer";

    /**
     * Returns one externally triggered event in 13 columns: EVENT_UUID, OWNER, HOLD, DESCRIPTION,
     * NAME, CREATIONDATE, LASTMODIFIEDDATE, GROUPNAME, TRIGGER_DATE, NEXTRUNTIME, LASTRUNTIME,
     * BEGINDATE, ENDDATE.
     */
    static public String m_SCHED_GET_EXT_TRIG_EVENT =
        "sched.GetExtTrigEvent";

    /**
     * Returns every externally triggered event in the same 13 columns, with no binds.
     */
    static public String m_SCHED_FETCH_EXT_TRIG_EVENT =
        "sched.FetchExtTrigEvent";

    /**
     * Inserts an event with 13 binds in the get key's column order.
     */
    static public String m_SCHED_CREATE_EXT_TRIG_EVENT =
        "sched.CreateExtTrigEvent";

    /**
     * Binds 12 SET values and then EVENT_UUID; LASTRUNTIME written here is what the triggered
     * to-run key compares with each task's LASTRUN.
     */
    static public String m_SCHED_UPDATE_EXT_TRIG_EVENT =
        "sched.UpdateExtTrigEvent";

    /**
     * Deletes the event row of the bound EVENT_UUID.
     */
    static public String m_SCHED_DELETE_EXT_TRIG_EVENT =
        "sched.DeleteExtTrigEvent";

    /**
     * Deletes V8_ETE_TRIGGER rows by NAME rather than by id, so every trigger row with that name
     * goes.
     */
    static public String m_SCHED_DELETE_EXT_TRIG_EVENT_TRIGGER =
        "sched.DeleteExtTrigEventTrigger";

    /**
     * Returns the calendar row whose NAME equals the bind, in seven columns; the ORDER BY NAME has
     * no effect among rows that share the bound name.
     */
    static public String m_SCHED_GET_CUSTOM_CALENDAR =
        "sched.GetCustomCalendar";

    /**
     * Returns the calendar by CALENDAR_UUID in the same seven columns.
     */
    static public String m_SCHED_GET_CUSTOM_CALENDAR_BY_ID =
        "sched.GetCustomCalendarById";

    /**
     * Returns every custom calendar, with no binds or ordering.
     */
    static public String m_SCHED_FETCH_CUSTOM_CALENDAR =
        "sched.FetchCustomCalendars";

    /**
     * Inserts a calendar with seven binds, CALENDAR_UUID first and WEEK_MODE last.
     */
    static public String m_SCHED_CREATE_CUSTOM_CALENDAR =
        "sched.CreateCustomCalendar";

    /**
     * Binds six SET values and then CALENDAR_UUID.
     */
    static public String m_SCHED_UPDATE_CUSTOM_CALENDAR =
        "sched.UpdateCustomCalendar";

    /**
     * Deletes only the calendar row; its non-working days, custom dates, periods and years are
     * removed by their own keys.
     */
    static public String m_SCHED_DELETE_CUSTOM_CALENDAR =
        "sched.DeleteCustomCalendar";

    /**
     * Inserts one non-working day, binding CALENDAR_UUID and DAY_OF_THE_WEEK.
     */
    static public String m_SCHED_CREATE_NON_WORKING_DAY =
        "sched.CreateNonWorkingDay";

    /**
     * Inserts one custom date, binding CALENDAR_UUID, CUSTOM_DATE and DATE_TYPE.
     */
    static public String m_SCHED_CREATE_CUSTOM_DATE =
        "sched.CreateCustomDate";

    /**
     * Inserts one period with six binds: CALENDAR_UUID, YEAR, PERIOD_NUMBER, TYPE, START_DATE,
     * END_DATE.
     */
    static public String m_SCHED_CREATE_CUSTOM_PERIOD =
        "sched.CreateCustomPeriod";

    /**
     * Binds CALENDAR_UUID and YEAR; a returned row means that year exists for the calendar.
     */
    static public String m_SCHED_GET_CALENDAR_YEAR =
        "sched.GetCalendarYear";

    /**
     * Returns every year of the bound calendar.
     */
    static public String m_SCHED_FETCH_CALENDAR_YEAR =
        "sched.FetchCalendarYears";

    /**
     * Inserts one year, binding CALENDAR_UUID and YEAR.
     */
    static public String m_SCHED_CREATE_CALENDAR_YEAR =
        "sched.CreateCalendarYear";

    /**
     * Deletes every year of the bound calendar.
     */
    static public String m_SCHED_DELETE_CALENDAR_YEARS =
        "sched.DeleteCalendarYears";

    /**
     * Deletes every custom period of the bound calendar.
     */
    static public String m_SCHED_DELETE_CUSTOM_PERIOD =
        "sched.DeleteCustomPeriod";

    /**
     * Deletes every non-working day of the bound calendar.
     */
    static public String m_SCHED_DELETE_NON_WORKING_DAY =
        "sched.DeleteNonWorkingDay";

    /**
     * Deletes every custom date of the bound calendar.
     */
    static public String m_SCHED_DELETE_CUSTOM_DATE =
        "sched.DeleteCustomDate";

    /**
     * Returns PHYSRES_UUID, NAME, DESCRIPTION and TYPE for the bound id.
     */
    static public String m_TRANSFORMER_GET_PHYSICAL_RESOURCE =
        "transformer.GetPhysicalResource";

    /**
     * Returns NAME, VALUE, SEQUENCE_NUMBER for one resource, sorted by SEQUENCE_NUMBER and then
     * NAME.
     */
    static public String m_TRANSFORMER_GET_PHYSICAL_RESOURCE_VALS =
        "transformer.GetPhysicalResourceVals";

    /**
     * Binds NAME, DESCRIPTION and then PHYSRES_UUID; TYPE is not changed.
     */
    static public String m_TRANSFORMER_UPDATE_PHYSICAL_RESOURCE =
        "transformer.UpdatePhysicalResource";

    /**
     * Returns every resource in the get key's four columns.
     */
    static public String m_TRANSFORMER_FETCH_PHYSICAL_RESOURCES =
        "transformer.FetchPhysicalResources";

    /**
     * Returns the values of all resources with PHYSRES_UUID first, sorted by SEQUENCE_NUMBER and
     * NAME rather than by resource, so all sequence-1 values of every resource come before any
     * sequence-2 value.
     */
    static public String m_TRANSFORMER_FETCH_PHYSICAL_RESOURCES_VALS =
        "transformer.FetchPhysicalResourcesVals";

    /**
     * Returns every resource whose TYPE equals the bind.
     */
    static public String m_TRANSFORMER_FETCH_PHYSICAL_RESOURCES_BY_TYPE =
        "transformer.FetchPhysicalResourcesByType";

    /**
     * Inserts a resource, binding PHYSRES_UUID, NAME, DESCRIPTION and TYPE.
     */
    static public String m_TRANSFORMER_CREATE_PHYSICAL_RESOURCE =
        "transformer.CreatePhysicalResource";

    /**
     * Inserts one value, binding PHYSRES_UUID, NAME, VALUE and SEQUENCE_NUMBER.
     */
    static public String m_TRANSFORMER_CREATE_PHYSICAL_RESOURCE_VALS =
        "transformer.CreatePhysicalResourceVals";

    /**
     * Deletes only the resource row; its values are removed by the key below.
     */
    static public String m_TRANSFORMER_DELETE_PHYSICAL_RESOURCE =
        "transformer.DeletePhysicalResource";

    /**
     * Deletes every value of the bound resource.
     */
    static public String m_TRANSFORMER_DELETE_PHYSICAL_RESOURCE_VALS =
        "transformer.DeletePhysicalResourceVals";

    /**
     * Returns OBJECT_UUID, PUSHED_BY and PUSHED_DATE for the bound object.
     */
    static public String m_TRANSFORMER_FETCH_PUSHED_OBJECT =
        "transformer.FetchPushedObject";

    /**
     * Returns every pushed object, sorted by OBJECT_UUID.
     */
    static public String m_TRANSFORMER_LIST_PUSHED_OBJECTS =
        "transformer.ListPushedObjects";

    /**
     * Inserts one pushed object, binding OBJECT_UUID, PUSHED_BY and PUSHED_DATE.
     */
    static public String m_TRANSFORMER_INSERT_PUSHED_OBJECT =
        "transformer.InsertPushedObject";

    /**
     * Deletes the pushed object with the bound OBJECT_UUID.
     */
    static public String m_TRANSFORMER_DELETE_PUSHED_OBJECT =
        "transformer.DeletePushedObject";

    // Keys that callers look up; the table below holds statements only for the schedule queue
    // ones (INSERT/UPDATE/DELETE ..._SCHED_QUEUE_..., UPDATE_TASK_FIRE_DATE_VIEW,
    // FETCH_QUEUED_JOB_VIEW(_FOR_SWEEPER), COUNT_QUEUED_JOB_VIEW, FETCH_QUEUED_TASK_EXISTS) and
    // TRANSFORMER_VERSION_ATTRIBUTE_DELETE.
    static public String m_DELETE_SCHED_QUEUE_UUID_JOB_VIEW =
        "sched.DeletyeSchedQueueUuidJobView";

    /**
     * Binds QUEUE_UUID, POSITION, PRIORITY, SCHED_UUID and STATE, in that order.
     */
    static public String m_INSERT_SCHED_QUEUE_JOB_VIEW =
        "sched.InsertSchedQueueJobView";

    /**
     * The statement has no WHERE clause and its text ends right after V8_JOBINPUTVALUES V with no
     * trailing space, so the appended join clause is what links the three tables and it has to
     * begin with a space.
     */
    static public String m_JOBS_WITH_PARAMS_LIST =
        "sched.JobsWithParamsList";

    /**
     * Joins tasks, job definitions and input values on TASKUUID and JOBDEF_UUID and counts one row
     * per input value, so a job definition with three inputs counts 3.
     */
    static public String m_JOBS_WITH_PARAMS_LIST_COUNT =
        "sched.JobsWithParamsListCount";

    static public String m_SCHED_COUNT_EXT_TRIG_EVENT_VIEW =
        "sched.CountExtTrigEventView";

    /**
     * Uses the same four-table join as the fetch below with no binds, so a queue row whose task
     * has two job definitions counts 2.
     */
    static public String m_SCHED_COUNT_QUEUED_JOB_VIEW =
        "sched.CountQueuedJobView";

    static public String m_SCHED_COUNT_RECURING_EVENT_VIEW =
        "sched.CountRecuringEventView";

    static public String m_SCHED_FETCH_EXT_TRIG_EVENT_VIEW =
        "sched.FetchExtTrigEventView";

    static public String m_SCHED_FETCH_JOB_NOT_BACKGRJOB_VIEW =
        "sched.FetchJobNotBackgrjobView";

    static public String m_SCHED_FETCH_JOB_NOT_SCHEDJOB_VIEW =
        "sched.FetchJobNotSchedjobView";

    /**
     * Returns 12 columns, the last a literal NULL; S.NAME and C.NAME share the label NAME, so read
     * them by position. Queue rows whose schedule, job definition or container row is absent drop
     * out of the join.
     */
    static public String m_SCHED_FETCH_QUEUED_JOB_VIEW =
        "sched.FetchQueuedJobView";

    /**
     * Returns QUEUE_UUID, SCHED_UUID, STATE and FIRE_DATE of every queue row with no join, highest
     * PRIORITY first and lower POSITION first within a priority, including rows whose schedule no
     * longer exists.
     */
    static public String m_SCHED_FETCH_QUEUED_JOB_VIEW_FOR_SWEEPER =
        "sched.FetchQueuedJobViewForSweeper";

    /**
     * Counts queue rows for the bound SCHED_UUID; 0 means none, and a count above 1 is possible.
     */
    static public String m_SCHED_FETCH_QUEUED_TASK_EXISTS =
        "sched.FetchQueuedTaskExists";

    static public String m_SCHED_FETCH_RECURING_EVENT_VIEW =
        "sched.FetchRecuringEventView";

    /**
     * Counts scheduled tasks that have a job definition, a container and a recurring event, with
     * no binds; a task with two job definitions counts twice.
     */
    static public String m_SCHED_JOBS_RECURTIMEEVENT_COUNT =
        "sched.JobsRecurtimeeventCount";

    static public String m_SCHED_UPDATE_JOB_NOT_BACKGRJOB_VIEW =
        "sched.UpdateJobNotBackgrjobView";

    static public String m_SCHED_UPDATE_JOB_NOT_SCHEDULE_VIEW =
        "sched.UpdateJobNotScheduleView";

    /**
     * Deletes every attribute of one version, binding CONTAINER_UUID and then VERSION_NUMBER.
     */
    static public String m_TRANSFORMER_VERSION_ATTRIBUTE_DELETE =
        "transformer.VersionAttributeDelete";

    /**
     * Binds POSITION, PRIORITY and then QUEUE_UUID.
     */
    static public String m_UPDATE_SCHED_QUEUE_JOB_VIEW =
        "sched.UpdateSchedQueueJobView";

    /**
     * Binds the new STATE and then QUEUE_UUID.
     */
    static public String m_UPDATE_STATE_SCHED_QUEUE_JOB_VIEW =
        "sched.UpdateStateSchedQueueJobView";

    /**
     * Binds FIRE_DATE and SCHED_UUID and changes only rows whose FIRE_DATE is still NULL: a first
     * call with time 10 sets it, and a later call with 11 affects no row. Every null-dated row of
     * that schedule is set at once.
     */
    static public String m_UPDATE_TASK_FIRE_DATE_VIEW =
        "sched.UpdateTaskFireDateView";

    // The scheduled jobs (ScheduledJobStorage): the recurring jobs' select, the counts of the
    // recurring, absolute and externally triggered ones; an internal schedule of a task
    // (ScheduledTaskStorage.createInternalSchedule)
    static public String m_SCHED_JOBS_LIST_RECURTIMEEVENT =
        "sched.JobsListRecurtimeevent";

    /**
     * Counts scheduled tasks joined through ABS_EVENT_UUID to an absolute event, with a job
     * definition and container, no binds.
     */
    static public String m_SCHED_JOBS_ABSTIMEEVENT_COUNT =
        "sched.JobsAbstimeeventCount";

    /**
     * Counts scheduled tasks joined through WF_EVENT_UUID to an externally triggered event, with a
     * job definition and container, no binds.
     */
    static public String m_SCHED_JOBS_EXTTRIGEVENT_COUNT =
        "sched.JobsExttrigeventCount";

    /**
     * Takes 11 binds for 15 columns: SCHEDTASK_UUID, TASKUUID, DISTMSGUUID, EVENT_UUID and OWNER,
     * then EXECOWNER, GROUPNAME, FOLDERUUID, CREATION_DATE, OWNER_LOGIN and JOB_TYPE. HOLD,
     * RUN_ALWAYS and TIMESRAN are written as literal 0 and STATUS as the literal text in the SQL,
     * so they are not bound. ABS_EVENT_UUID, WF_EVENT_UUID, LASTRUN and MAXTIMESRUN are not set
     * and take the column defaults.
     */
    static public String m_SCHEDULER_CREATE_INTERNAL_SCHEDULED_TASK =
        "scheduler.CreateInternalScheduledTask";

	//////////////////////// Static Constants /////////////////////////

	static private final Object[][] m_contents =
	{
		{ m_FETCH_SCHEDULES_FOR_GC,
			new SQLProperty("SELECT SCHEDTASK_UUID, TASKUUID, DISTMSGUUID, EVENT_UUID, ABS_EVENT_UUID, WF_EVENT_UUID, OWNER, NAME,"
				+"HOLD, RUN_ALWAYS, OUTPUT_TTL, STATUS, DESCRIPTION, TIMESRAN, LASTRUN, SERVLETUUID, "
				+"EXECOWNER, GROUPNAME, DBUSERNAME, DBPASSWORD, FOLDERUUID, PRIORITY, GRACEPERIOD, MAXTIMESRUN, CREATION_DATE FROM V8_SCHEDULEDTASK WHERE AUTO_DELETE =1",
				1,
				1) 
		},
		{ m_FETCH_TASKS_FOR_GC,
			new SQLProperty("SELECT TASKUUID, OWNER, NAME, HOLD, SEQUENTIAL, DESCRIPTION, GROUPNAME, VIEW_TYPE "
				+"FROM V8_TASK WHERE AUTO_DELETE =1 AND TASKUUID NOT IN (SELECT TASKUUID FROM V8_SCHEDULEDTASK)",
				1,
				1) 
		},
		{ m_FETCH_DIST_MSG_FOR_GC,
			new SQLProperty("SELECT DISTMSGUUID, SUBJECT, EMAIL_ATTACHED "
				+"FROM V8_DISTMESSAGE WHERE AUTO_DELETE =1 AND DISTMSGUUID NOT IN "
				+"(SELECT DISTMSGUUID FROM V8_SCHEDULEDTASK)",
				1,
				1) 
		},
		{ m_FETCH_RTE_FOR_GC,
			new SQLProperty("SELECT EVENT_UUID, OWNER, HOLD, DESCRIPTION, NAME, CREATIONDATE, "
				+"LASTMODIFIEDDATE, BEGINDATE, GROUPNAME, NEXTRUNTIME, LASTRUNTIME, ENDDATE, ETE_UUID, "
				+"LASTRUNMODE, RUNMODE, VIEW_TYPE "
				+" FROM V8_RECURTIMEEVENT WHERE AUTO_DELETE=1 AND EVENT_UUID NOT IN "
				+"(SELECT EVENT_UUID FROM V8_SCHEDULEDTASK WHERE EVENT_UUID IS NOT NULL)",
				1,
				1) 
		},
		{ m_SCHED_FETCHRECURRINGTIMEEVENTSBYCUSTCAL, 
			new SQLProperty("SELECT RTE.EVENT_UUID, RTE.OWNER, RTE.HOLD, RTE.DESCRIPTION, " 
				+" RTE.NAME, RTE.CREATIONDATE, RTE.LASTMODIFIEDDATE, RTE.BEGINDATE, " 
				+" RTE.GROUPNAME, RTE.NEXTRUNTIME, RTE.LASTRUNTIME, RTE.ENDDATE, RTE.ETE_UUID, RTE.LASTRUNMODE, RTE.RUNMODE, RTE.VIEW_TYPE"
				+" FROM V8_RECURTIMEEVENT RTE, V8_SCHEDULETIME ST, V8_CUSTOMCALENDAR CC" 
				+" WHERE " 
				+" RTE.EVENT_UUID=ST.EVENT_UUID AND ST.CALENDAR_UUID=CC.CALENDAR_UUID AND CC.CALENDAR_UUID = ?", 
				1,
				1) 
		},
		{ m_SCHED_FETCHRECURRINGTIMEEVENTSBYETE, 
			new SQLProperty("SELECT RTE.EVENT_UUID, RTE.OWNER, RTE.HOLD, RTE.DESCRIPTION, " 
				+" RTE.NAME, RTE.CREATIONDATE, RTE.LASTMODIFIEDDATE, RTE.BEGINDATE, RTE.GROUPNAME, RTE.NEXTRUNTIME, RTE.LASTRUNTIME, RTE.ENDDATE, RTE.ETE_UUID, RTE.LASTRUNMODE, RTE.RUNMODE, RTE.VIEW_TYPE"
				+" FROM V8_RECURTIMEEVENT RTE" 
				+" WHERE " 
				+" RTE.ETE_UUID = ? ", 
				1,
				1) 
		},
		{ m_SCHED_FETCHRTEBYCUSTCALANDOWNER, 
			new SQLProperty("SELECT RTE.EVENT_UUID, RTE.OWNER, RTE.HOLD, RTE.DESCRIPTION, " 
				+" RTE.NAME, RTE.CREATIONDATE, RTE.LASTMODIFIEDDATE, RTE.BEGINDATE, " 
				+" RTE.GROUPNAME, RTE.NEXTRUNTIME, RTE.LASTRUNTIME, RTE.ENDDATE, RTE.ETE_UUID, RTE.LASTRUNMODE, RTE.RUNMODE, RTE.VIEW_TYPE"
				+" FROM V8_RECURTIMEEVENT RTE, V8_SCHEDULETIME ST, V8_CUSTOMCALENDAR CC" 
				+" WHERE " 
				+" RTE.EVENT_UUID=ST.EVENT_UUID AND ST.CALENDAR_UUID=CC.CALENDAR_UUID AND CC.CALENDAR_UUID = ?" 
				+" AND (RTE.VIEW_TYPE=1 OR RTE.VIEW_TYPE=3 OR (RTE.VIEW_TYPE=2 AND RTE.OWNER=?))", 
				1,
				1) 
		},
		{ m_SCHED_FETCHRTEBYETEANDOWNER, 
			new SQLProperty("SELECT RTE.EVENT_UUID, RTE.OWNER, RTE.HOLD, RTE.DESCRIPTION, " 
				+" RTE.NAME, RTE.CREATIONDATE, RTE.LASTMODIFIEDDATE, RTE.BEGINDATE, RTE.GROUPNAME, RTE.NEXTRUNTIME, RTE.LASTRUNTIME, RTE.ENDDATE, RTE.ETE_UUID, RTE.LASTRUNMODE, RTE.RUNMODE, RTE.VIEW_TYPE"
				+" FROM V8_RECURTIMEEVENT RTE" 
				+" WHERE " 
				+" RTE.ETE_UUID = ? AND (RTE.VIEW_TYPE=1 OR RTE.VIEW_TYPE=3 OR (RTE.VIEW_TYPE=2 AND RTE.OWNER=?))" , 
				1,
				1) 
		},
				
		{ m_SCHED_FETCHRECURRINGTIMEEVENTSBEFORE, 
			new SQLProperty("SELECT EVENT_UUID, OWNER, HOLD, DESCRIPTION, " 
				+" NAME, CREATIONDATE, LASTMODIFIEDDATE, BEGINDATE, " 
				+" GROUPNAME, NEXTRUNTIME, LASTRUNTIME, ENDDATE, ETE_UUID, LASTRUNMODE, RUNMODE, VIEW_TYPE FROM V8_RECURTIMEEVENT WHERE NEXTRUNTIME <= ?", 
				1,
				1) 
		},

		{ m_SCHEDULER_FETCHABSTIMEEVENTBEFORE, 
			new SQLProperty("SELECT EVENT_UUID, OWNER, HOLD, DESCRIPTION, END_TIME, RUNDATE, "
				+"EVENT_OCCURED, DELETE_DATE, GROUPNAME, " 
				+" LASTMODIFIEDDATE FROM V8_ABSTIMEEVENT " 
				+" WHERE RUNDATE <= ? AND EVENT_OCCURED = 0", 
				1,
				1) 
		},

		{ m_SCHEDULER_FETCHTORUNATEOCCURRED, 
			new SQLProperty("SELECT S.SCHEDTASK_UUID, S.TASKUUID, S.DISTMSGUUID, S.EVENT_UUID, S.ABS_EVENT_UUID, S.WF_EVENT_UUID, S.OWNER, S.NAME," 
				+"S.HOLD, S.RUN_ALWAYS, S.OUTPUT_TTL, S.STATUS, S.DESCRIPTION, S.TIMESRAN, S.LASTRUN, S.SERVLETUUID, "
				+"S.EXECOWNER, S.GROUPNAME, S.DBUSERNAME, S.DBPASSWORD, S.FOLDERUUID, S.PRIORITY,"
				+"S.GRACEPERIOD, S.MAXTIMESRUN, S.CREATION_DATE FROM V8_SCHEDULEDTASK S, V8_ABSTIMEEVENT A "
				+"WHERE A.EVENT_UUID = S.ABS_EVENT_UUID AND S.LASTRUN IS NULL "
				+"AND S.HOLD != 1 AND A.HOLD != 1 AND A.EVENT_OCCURED = 1", 
				1,
				1) 
		},

		{ m_SCHEDULER_FETCHTORUNRTEOCCURRED, 
			new SQLProperty("SELECT S.SCHEDTASK_UUID, S.TASKUUID, S.DISTMSGUUID, S.EVENT_UUID, S.ABS_EVENT_UUID, S.WF_EVENT_UUID, S.OWNER, S.NAME," 
				+"S.HOLD, S.RUN_ALWAYS, S.OUTPUT_TTL, S.STATUS, S.DESCRIPTION, S.TIMESRAN, S.LASTRUN, S.SERVLETUUID, "
				+"S.EXECOWNER, S.GROUPNAME, S.DBUSERNAME, S.DBPASSWORD, S.FOLDERUUID, S.PRIORITY, S.GRACEPERIOD, S.MAXTIMESRUN, S.CREATION_DATE FROM V8_SCHEDULEDTASK S, V8_RECURTIMEEVENT A "
				+"WHERE A.EVENT_UUID = S.EVENT_UUID AND A.LASTRUNTIME IS NOT NULL " 
				+"AND S.CREATION_DATE IS NOT NULL "
				+"AND S.HOLD != 1 AND A.HOLD != 1 "
				+"AND (S.AUTO_DELETE is null or S.AUTO_DELETE != 1) AND (" 
				+"(S.LASTRUN  IS not NULL and S.LASTRUN < A.LASTRUNTIME) OR" 
				+" (S.LASTRUN  IS NULL and ((S.LAST_MOD_DATE IS NULL and S.CREATION_DATE < A.LASTRUNTIME) or (S.LAST_MOD_DATE IS not NULL and S.LAST_MOD_DATE <A.LASTRUNTIME))))" 
				+" AND (MAXTIMESRUN =-1 OR (MAXTIMESRUN != -1 AND TIMESRAN <MAXTIMESRUN))", 
				1,
				1) 
		},
		{ m_SCHEDULER_FETCHTORUNETEOCCURRED, 
			new SQLProperty("SELECT S.SCHEDTASK_UUID, S.TASKUUID, S.DISTMSGUUID, S.EVENT_UUID, S.ABS_EVENT_UUID, S.WF_EVENT_UUID, S.OWNER, S.NAME," 
				+"S.HOLD, S.RUN_ALWAYS, S.OUTPUT_TTL, S.STATUS, S.DESCRIPTION, S.TIMESRAN, S.LASTRUN, S.SERVLETUUID, "
				+"S.EXECOWNER, S.GROUPNAME, S.DBUSERNAME, S.DBPASSWORD, S.FOLDERUUID, S.PRIORITY, S.GRACEPERIOD, S.MAXTIMESRUN, S.CREATION_DATE FROM V8_SCHEDULEDTASK S, V8_EXTTRIGEVENT A "
				+"WHERE A.EVENT_UUID = S.WF_EVENT_UUID AND A.LASTRUNTIME IS NOT NULL " 
				+"AND S.CREATION_DATE IS NOT NULL "
				+"AND S.HOLD != 1 AND A.HOLD != 1 "
				+"AND (S.AUTO_DELETE is null or S.AUTO_DELETE != 1) AND (" 
				+"(S.LASTRUN  IS not NULL and S.LASTRUN < A.LASTRUNTIME) OR" 
				+" (S.LASTRUN  IS NULL and ((S.LAST_MOD_DATE IS NULL and S.CREATION_DATE < A.LASTRUNTIME) or (S.LAST_MOD_DATE IS not NULL and S.LAST_MOD_DATE <A.LASTRUNTIME))))" 
				+" AND (MAXTIMESRUN =-1 OR (MAXTIMESRUN != -1 AND TIMESRAN <MAXTIMESRUN))", 
				1,
				1) 
		},


		// Logging Strings
		{m_LOG_AJLUS1,
			new SQLProperty("UPDATE V8_ASYNCJOBLOG SET STARTTIME = ?, STOPTIME = ?, "
				+"EVENT = ?, READFLAG = ?, DELETEFLAG = ?, USERREQUESTED = ?, EVENTUUID = ?, "
				+"OWNER = ?, OUTPUTCONTUUID = ?, EVENTNAME = ?, OUTPUTCONTNAME = ? , ERRORMGS = ?, FAILURE = ?, JOBHANDLEID = ? WHERE LOGUUID = ?",
				2,
				1
			)
		},
		{m_LOG_CREATE_ASYNC_ENTRY,
			new SQLProperty("INSERT INTO V8_ASYNCJOBLOG (STARTTIME, STOPTIME, SYSTEMJOB, "
				+"EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, OWNER, OUTPUTCONTUUID, LOGUUID, EVENTNAME, OUTPUTCONTNAME, CREATIONDATE"
				+", ERRORMGS, FAILURE, JOBHANDLEID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?)",
				2, 1)
		},

		{m_LOG_AJLQS1,
			new SQLProperty("SELECT STARTTIME, STOPTIME, SYSTEMJOB, EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, "
				+"OWNER, OUTPUTCONTUUID, LOGUUID, EVENTNAME, OUTPUTCONTNAME, ERRORMGS, FAILURE, JOBHANDLEID FROM V8_ASYNCJOBLOG WHERE STARTTIME >= ? AND STOPTIME >= ? AND "
				+"READFLAG = ? AND OWNER = ? AND DELETEFLAG != 1 ORDER BY STARTTIME DESC", 
				1, 
				1)
		},
		{m_LOG_AJLQS2,
			new SQLProperty("SELECT STARTTIME, STOPTIME, SYSTEMJOB, EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, "
				+"OWNER, OUTPUTCONTUUID, LOGUUID, EVENTNAME, OUTPUTCONTNAME, ERRORMGS, FAILURE, JOBHANDLEID FROM V8_ASYNCJOBLOG WHERE STARTTIME >= ? AND "
				+"READFLAG = ? AND OWNER = ? AND DELETEFLAG != 1 ORDER BY STARTTIME DESC", 
				1, 
				1)
		},
		{m_LOG_AJLQS3,
			new SQLProperty("SELECT STARTTIME, STOPTIME, SYSTEMJOB, EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, "
				+"OWNER, OUTPUTCONTUUID, LOGUUID, EVENTNAME, OUTPUTCONTNAME, ERRORMGS, FAILURE, JOBHANDLEID FROM V8_ASYNCJOBLOG WHERE STOPTIME >= ? AND "
				+"READFLAG = ? AND OWNER = ? AND DELETEFLAG != 1 ORDER BY STARTTIME DESC", 
				1, 
				1)
		},
		{m_LOG_AJLQS4,
			new SQLProperty("SELECT STARTTIME, STOPTIME, SYSTEMJOB, EVENT, READFLAG, DELETEFLAG, EVENTUUID, "
				+"OWNER, OUTPUTCONTUUID, LOGUUID, EVENTNAME, OUTPUTCONTNAME, ERRORMGS, FAILURE, JOBHANDLEID FROM V8_ASYNCJOBLOG WHERE "
				+"READFLAG = ? AND OWNER = ? AND DELETEFLAG != 1 ORDER BY STARTTIME DESC", 
				1, 
				1)
		},
		{m_LOG_AJLQS5,
			new SQLProperty("SELECT STARTTIME, STOPTIME, SYSTEMJOB, EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, "
				+"OWNER, OUTPUTCONTUUID, LOGUUID, EVENTNAME, OUTPUTCONTNAME, ERRORMGS, FAILURE, JOBHANDLEID FROM V8_ASYNCJOBLOG WHERE STARTTIME >= ? AND STOPTIME >= ? AND "
				+"OWNER = ? AND DELETEFLAG != 1 ORDER BY STARTTIME DESC", 
				1, 
				1)
		},
		{m_LOG_AJLQS6,
			new SQLProperty("SELECT STARTTIME, STOPTIME, SYSTEMJOB, EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, "
				+"OWNER, OUTPUTCONTUUID, LOGUUID, EVENTNAME, OUTPUTCONTNAME, ERRORMGS, FAILURE, JOBHANDLEID FROM V8_ASYNCJOBLOG WHERE STARTTIME >= ? AND "
				+"OWNER = ? AND DELETEFLAG != 1 ORDER BY STARTTIME DESC", 
				1, 
				1)
		},
		{m_LOG_AJLQS7,
			new SQLProperty("SELECT STARTTIME, STOPTIME, SYSTEMJOB, EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, "
				+"OWNER, OUTPUTCONTUUID, LOGUUID, EVENTNAME, OUTPUTCONTNAME, ERRORMGS, FAILURE, JOBHANDLEID FROM V8_ASYNCJOBLOG WHERE STOPTIME >= ? AND "
				+"OWNER = ? AND DELETEFLAG != 1 ORDER BY STARTTIME DESC", 
				1, 
				1)
		},
		{m_LOG_AJLQS8,
			new SQLProperty("SELECT STARTTIME, STOPTIME, SYSTEMJOB, EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, "
				+"OWNER, OUTPUTCONTUUID, LOGUUID, EVENTNAME, OUTPUTCONTNAME, ERRORMGS, FAILURE, JOBHANDLEID FROM V8_ASYNCJOBLOG WHERE "
				+"OWNER = ? AND DELETEFLAG != 1 ORDER BY STARTTIME DESC", 
				1, 
				1)
		},
		{m_LOG_AJLQS9,
			new SQLProperty("SELECT STARTTIME, STOPTIME, SYSTEMJOB, EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, "
				+"OWNER, OUTPUTCONTUUID, LOGUUID, EVENTNAME, OUTPUTCONTNAME, ERRORMGS, FAILURE, JOBHANDLEID FROM V8_ASYNCJOBLOG WHERE STARTTIME >= ? AND STOPTIME  >= ? AND "
				+"DELETEFLAG != 1 ORDER BY STARTTIME DESC", 
				1, 
				1)
		},
		{m_LOG_AJLQS10,
			new SQLProperty("SELECT STARTTIME, STOPTIME, SYSTEMJOB, EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, "
				+"OWNER, OUTPUTCONTUUID, LOGUUID, EVENTNAME, OUTPUTCONTNAME, ERRORMGS, FAILURE, JOBHANDLEID FROM V8_ASYNCJOBLOG WHERE STARTTIME >= ? AND "
				+"DELETEFLAG != 1 ORDER BY STARTTIME DESC", 
				1, 
				1)
		},
		{m_LOG_AJLQS11,
			new SQLProperty("SELECT STARTTIME, STOPTIME, SYSTEMJOB, EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, "
				+"OWNER, OUTPUTCONTUUID, LOGUUID, EVENTNAME, OUTPUTCONTNAME, ERRORMGS, FAILURE, JOBHANDLEID FROM V8_ASYNCJOBLOG WHERE STOPTIME >= ? AND "
				+"DELETEFLAG != 1 ORDER BY STARTTIME DESC", 
				1, 
				1)
		},
		{m_LOG_AJLQS12,
			new SQLProperty("SELECT STARTTIME, STOPTIME, SYSTEMJOB, EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, "
				+"OWNER, OUTPUTCONTUUID, LOGUUID, EVENTNAME, OUTPUTCONTNAME, ERRORMGS, FAILURE, JOBHANDLEID FROM V8_ASYNCJOBLOG WHERE "
				+"DELETEFLAG != 1 ORDER BY STARTTIME DESC", 
				1, 
				1)
		},
		{m_LOG_AJLQS13,
			new SQLProperty("SELECT STARTTIME, STOPTIME, SYSTEMJOB, EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, "
				+"OWNER, OUTPUTCONTUUID, LOGUUID, EVENTNAME, OUTPUTCONTNAME, ERRORMGS, FAILURE, JOBHANDLEID FROM V8_ASYNCJOBLOG WHERE "
				+"JOBHANDLEID = ? ORDER BY STARTTIME DESC", 
				1, 
				1)
		},

		// Schedule Logging Strings.
		{m_LOG_SCHEDLUS1, 
			new SQLProperty("UPDATE V8_SCHEDULELOG SET STARTTIME = ?, "
				+"STOPTIME = ?, RECURCOUNT = ?, USERREQUESTED = ?, OWNER = ?, EVENT = ?, "
				+"READFLAG = ?, DELETEFLAG = ?, EVENTUUID  = ?, OUTPUTCONTUUID = ?, "
				+"EVENTNAME = ?, OUTPUTCONTNAME = ?, ERRORMGS = ?, FAILURE = ? WHERE LOGUUID = ?",
				2,
				1
			)
		},
		{m_LOG_CREATE_SCHEDULE_ENTRY,
			new SQLProperty("INSERT INTO V8_SCHEDULELOG (LOGUUID, STARTTIME, STOPTIME, RECURCOUNT, "
				+"OWNER, EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, OUTPUTCONTUUID, "
				+"EVENTNAME, OUTPUTCONTNAME, SCHJOBNAME, CREATIONDATE, ERRORMGS, FAILURE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 
				2, 1)
		},

		{m_LOG_SCHEDLQS1, 
			new SQLProperty("SELECT LOGUUID, STARTTIME, STOPTIME, RECURCOUNT, OWNER, EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, OUTPUTCONTUUID, "
				+"EVENTNAME, OUTPUTCONTNAME, SCHJOBNAME, ERRORMGS, FAILURE FROM V8_SCHEDULELOG WHERE STARTTIME >= ? AND STARTTIME <= ? AND READFLAG = ? AND "
				+"OWNER = ? AND DELETEFLAG != 1 ORDER BY STARTTIME DESC", 
				1, 
				1)
		},
		{m_LOG_SCHEDLQS2, 
			new SQLProperty("SELECT LOGUUID, STARTTIME, STOPTIME, RECURCOUNT, OWNER, EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, OUTPUTCONTUUID, "
				+"EVENTNAME, OUTPUTCONTNAME, SCHJOBNAME, ERRORMGS, FAILURE FROM V8_SCHEDULELOG WHERE STARTTIME >= ? AND READFLAG = ? AND OWNER = ? AND "
				+"DELETEFLAG != 1 ORDER BY STARTTIME DESC", 
				1, 
				1)
		},
		{m_LOG_SCHEDLQS3, 
			new SQLProperty("SELECT LOGUUID, STARTTIME, STOPTIME, RECURCOUNT, OWNER, EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, OUTPUTCONTUUID, "
				+"EVENTNAME, OUTPUTCONTNAME, SCHJOBNAME, ERRORMGS, FAILURE FROM V8_SCHEDULELOG WHERE STARTTIME <= ? AND READFLAG = ? AND OWNER = ? AND "
				+"DELETEFLAG != 1 ORDER BY STARTTIME DESC", 
				1, 
				1)
		},
		{m_LOG_SCHEDLQS4, 
			new SQLProperty("SELECT LOGUUID, STARTTIME, STOPTIME, RECURCOUNT, OWNER, EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, OUTPUTCONTUUID, "
				+"EVENTNAME, OUTPUTCONTNAME, SCHJOBNAME, ERRORMGS, FAILURE FROM V8_SCHEDULELOG WHERE READFLAG >= ? AND OWNER = ? AND DELETEFLAG != 1 "
				+"ORDER BY STARTTIME DESC", 
				1, 
				1)
		},
		{m_LOG_SCHEDLQS5, 
			new SQLProperty("SELECT LOGUUID, STARTTIME, STOPTIME, RECURCOUNT, OWNER, EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, OUTPUTCONTUUID, "
				+"EVENTNAME, OUTPUTCONTNAME, SCHJOBNAME, ERRORMGS, FAILURE FROM V8_SCHEDULELOG WHERE STARTTIME >= ? AND STARTTIME <= ? AND OWNER = ? AND "
				+"DELETEFLAG != 1 ORDER BY STARTTIME DESC", 
				1, 
				1)
		},
		{m_LOG_SCHEDLQS6, 
			new SQLProperty("SELECT LOGUUID, STARTTIME, STOPTIME, RECURCOUNT, OWNER, EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, OUTPUTCONTUUID, "
				+"EVENTNAME, OUTPUTCONTNAME, SCHJOBNAME, ERRORMGS, FAILURE FROM V8_SCHEDULELOG WHERE STARTTIME >= ? AND OWNER = ? AND DELETEFLAG != 1 "
				+"ORDER BY STARTTIME DESC", 
				1, 
				1)
		},
		{m_LOG_SCHEDLQS7, 
			new SQLProperty("SELECT LOGUUID, STARTTIME, STOPTIME, RECURCOUNT, OWNER, EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, OUTPUTCONTUUID, "
				+"EVENTNAME, OUTPUTCONTNAME, SCHJOBNAME, ERRORMGS, FAILURE FROM V8_SCHEDULELOG WHERE STARTTIME <= ? AND OWNER = ? AND DELETEFLAG != 1 "
				+"ORDER BY STARTTIME DESC", 
				1, 
				1)
		},
		{m_LOG_SCHEDLQS8, 
			new SQLProperty("SELECT LOGUUID, STARTTIME, STOPTIME, RECURCOUNT, OWNER, EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, OUTPUTCONTUUID, "
				+"EVENTNAME, OUTPUTCONTNAME, SCHJOBNAME, ERRORMGS, FAILURE FROM V8_SCHEDULELOG WHERE OWNER = ? AND DELETEFLAG != 1 ORDER BY STARTTIME DESC", 
				1, 
				1)
		},
		{m_LOG_SCHEDLQS9, 
			new SQLProperty("SELECT LOGUUID, STARTTIME, STOPTIME, RECURCOUNT, OWNER, EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, OUTPUTCONTUUID, "
				+"EVENTNAME, OUTPUTCONTNAME, SCHJOBNAME, ERRORMGS, FAILURE FROM V8_SCHEDULELOG WHERE STARTTIME >= ? AND STARTTIME <= ? AND DELETEFLAG != 1 "
				+"ORDER BY STARTTIME DESC", 
				1, 
				1)
		},
		{m_LOG_SCHEDLQS10, 
			new SQLProperty("SELECT LOGUUID, STARTTIME, STOPTIME, RECURCOUNT, OWNER, EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, OUTPUTCONTUUID, "
				+"EVENTNAME, OUTPUTCONTNAME, SCHJOBNAME, ERRORMGS, FAILURE FROM V8_SCHEDULELOG WHERE STARTTIME >= ? AND DELETEFLAG != 1 ORDER BY STARTTIME DESC", 
				1, 
				1)
		},
		{m_LOG_SCHEDLQS11, 
			new SQLProperty("SELECT LOGUUID, STARTTIME, STOPTIME, RECURCOUNT, OWNER, EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, OUTPUTCONTUUID, "
				+"EVENTNAME, OUTPUTCONTNAME, SCHJOBNAME, ERRORMGS, FAILURE FROM V8_SCHEDULELOG WHERE STARTTIME <= ? AND DELETEFLAG != 1 ORDER BY STARTTIME DESC", 
				1, 
				1)
		},
		{m_LOG_SCHEDLQS12, 
			new SQLProperty("SELECT LOGUUID, STARTTIME, STOPTIME, RECURCOUNT, OWNER, EVENT, READFLAG, DELETEFLAG, USERREQUESTED, EVENTUUID, OUTPUTCONTUUID, "
				+"EVENTNAME, OUTPUTCONTNAME, SCHJOBNAME, ERRORMGS, FAILURE FROM V8_SCHEDULELOG WHERE DELETEFLAG != 1 ORDER BY STARTTIME DESC", 
				1, 
				1)
		},


		/// Log Purger Strings
		{m_LOG_DELETE_ASYNC_JOB_INT_LOG,
			new SQLProperty("DELETE FROM V8_ASYNCJOBLOG WHERE DELETEFLAG = 1",
				2, 1)
		},
		{m_LOG_DELETE_SCHED_INT_LOG,
			new SQLProperty("DELETE FROM V8_SCHEDULELOG WHERE DELETEFLAG = 1",
				2, 1)
		},
		{m_LOG_DELETE_ASYNC_JOB_INT_LOG_BY_DATE,
			new SQLProperty("DELETE FROM V8_ASYNCJOBLOG WHERE CREATIONDATE <= ?",
				2, 1)
		},
		{m_LOG_DELETE_SCHED_INT_LOG_BY_DATE,
			new SQLProperty("DELETE FROM V8_SCHEDULELOG WHERE CREATIONDATE <= ?",
				2, 1)
		},

		// Distribution
		{ m_DISTRIB_GET_DRIVER_SETTING,
			new SQLProperty("SELECT DRIVER, SETTING, VALUE FROM V8_DISTDRVRSETNGS WHERE DRIVER = ? AND SETTING = ?",
				1, 1)
		},
		{ m_DISTRIB_FETCH_DRIVER_SETTINGS,
			new SQLProperty("SELECT DRIVER, SETTING, VALUE FROM V8_DISTDRVRSETNGS ORDER BY DRIVER, SETTING",
				1, 1)
		},
		{ m_DISTRIB_CREATE_DRIVER_SETTING,
			new SQLProperty("INSERT INTO V8_DISTDRVRSETNGS (DRIVER, SETTING, VALUE) VALUES (?, ?, ?)",
				2, 1)
		},
		{ m_DISTRIB_UPDATE_DRIVER_SETTING,
			new SQLProperty("UPDATE V8_DISTDRVRSETNGS SET VALUE = ? WHERE DRIVER = ? AND SETTING = ?",
				2, 1)
		},
		{ m_DISTRIB_DELETE_DRIVER_SETTING,
			new SQLProperty("DELETE FROM V8_DISTDRVRSETNGS WHERE DRIVER = ? AND SETTING = ?",
				2, 1)
		},
		{ m_DISTRIB_CREATE_DIST_MSG,
			new SQLProperty("INSERT INTO V8_DISTMESSAGE (DISTMSGUUID, SUBJECT, EMAIL_ATTACHED) VALUES (?, ?, ?)",
				2, 1)
		},
		{ m_DISTRIB_CREATE_DIST_MSG_BODY_PART,
			new SQLProperty("INSERT INTO V8_MSGBODYPART (DISTMSGUUID, MESSAGE, SEQUENCE_NUMBER) VALUES (?, ?, ?)",
				2, 1)
		},
		{ m_DISTRIB_CREATE_DIST_DEST,
			new SQLProperty("INSERT INTO V8_DISTDEST (DISTMSGUUID, DISTDESTUUID, NAME, DESCRIPTION, "
				+"ADDNAME, ADDDESCRIPTION, ADDTYPE, ADDREQUIRED, ADDVALUE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
				2, 1)
		},
		{ m_DISTRIB_CREATE_DIST_PARM,
			new SQLProperty("INSERT INTO V8_DISTPARM (DISTDESTUUID, NAME, DESCRIPTION, TYPE, REQUIRED, VALUE, SEQUENCE_NUMBER"
				+") VALUES (?, ?, ?, ?, ?, ?, ?)",
				2, 1)
		},
		{ m_DISTRIB_GET_DIST_MSG,
			new SQLProperty("SELECT DISTMSGUUID, SUBJECT, EMAIL_ATTACHED FROM V8_DISTMESSAGE WHERE DISTMSGUUID = ?",
				1, 1)
		},
		{ m_DISTRIB_FETCH_DIST_MSG_BODY_PART,
			new SQLProperty("SELECT DISTMSGUUID, MESSAGE, SEQUENCE_NUMBER FROM V8_MSGBODYPART WHERE DISTMSGUUID = ? ORDER BY SEQUENCE_NUMBER",
				1, 1)
		},
		{ m_DISTRIB_FETCH_DIST_DEST,
			new SQLProperty("SELECT DISTMSGUUID, DISTDESTUUID, NAME, DESCRIPTION, ADDNAME, ADDDESCRIPTION, ADDTYPE, ADDREQUIRED, ADDVALUE "
				+"FROM V8_DISTDEST WHERE DISTMSGUUID = ?",
				1, 1)
		},
		{ m_DISTRIB_FETCH_DIST_PARM,
			new SQLProperty("SELECT DISTDESTUUID, NAME, REQUIRED, VALUE, DESCRIPTION, TYPE, SEQUENCE_NUMBER FROM V8_DISTPARM WHERE DISTDESTUUID = ?"
				+" ORDER BY SEQUENCE_NUMBER",
				1, 1)
		},
		{ m_DISTRIB_DELETE_DIST_MSG,
			new SQLProperty("DELETE FROM V8_DISTMESSAGE WHERE DISTMSGUUID = ?",
				2, 1)
		},
		{ m_DISTRIB_DELETE_DIST_MSG_BODY_PART,
			new SQLProperty("DELETE FROM V8_MSGBODYPART WHERE DISTMSGUUID = ?",
				2, 1)
		},
		{ m_DISTRIB_DELETE_DIST_DEST,
			new SQLProperty("DELETE FROM V8_DISTDEST WHERE DISTDESTUUID = ?",
				2, 1)
		},
		{ m_DISTRIB_DELETE_DIST_PARM,
			new SQLProperty("DELETE FROM V8_DISTPARM WHERE DISTDESTUUID = ?",
				2, 1)
		},

		// Matcher
		{ m_SUBS_GET_SUBSCRIPTION,
			new SQLProperty("SELECT SUBS_UUID, NAME, DESCRIPTION, SYSTEMTYPE, SERVLETUUID, OWNER, " 
				+"DISTMSGUUID, CLASSNAME, ISLINK, CONTAINERUUID, RECURSE, PROGRAMUUID, EMAIL_ATTACHED, HAS_EXCEPTION, PUB_RATING "
				+"FROM V8_SUBSCRIPTION WHERE SUBS_UUID = ?",
				1, 1)
		},
		{ m_SUBS_FETCH_SUBSCRIPTIONS,
			new SQLProperty("SELECT SUBS_UUID, NAME, DESCRIPTION, SYSTEMTYPE, SERVLETUUID, OWNER, " 
				+"DISTMSGUUID, CLASSNAME, ISLINK, CONTAINERUUID, RECURSE, PROGRAMUUID, EMAIL_ATTACHED, HAS_EXCEPTION, PUB_RATING "
				+"FROM V8_SUBSCRIPTION WHERE OWNER = ?",
				1, 1)
		},
		{ m_SUBS_FETCH_SUBSCRIPTIONS_BY_CC,
			new SQLProperty("SELECT SUBS_UUID, NAME, DESCRIPTION, SYSTEMTYPE, SERVLETUUID, OWNER, " 
				+"DISTMSGUUID, CLASSNAME, ISLINK, CONTAINERUUID, RECURSE, PROGRAMUUID, EMAIL_ATTACHED, HAS_EXCEPTION, PUB_RATING "
				+"FROM V8_SUBSCRIPTION WHERE CONTAINERUUID = ?",
				1, 1)
		},
		{ m_SUBS_FETCH_ALL_SUBSCRIPTIONS,
			new SQLProperty("SELECT SUBS_UUID, NAME, DESCRIPTION, SYSTEMTYPE, SERVLETUUID, OWNER, " 
				+"DISTMSGUUID, CLASSNAME, ISLINK, CONTAINERUUID, RECURSE, PROGRAMUUID, EMAIL_ATTACHED, HAS_EXCEPTION, PUB_RATING "
				+"FROM V8_SUBSCRIPTION",
				1, 1)
		},
		{ m_SUBS_CREATE_SUBSCRIPTION,
			new SQLProperty("INSERT INTO V8_SUBSCRIPTION (SUBS_UUID, DISTMSGUUID, NAME, DESCRIPTION, SYSTEMTYPE, "
				+"SERVLETUUID, OWNER, CLASSNAME, ISLINK, CONTAINERUUID, RECURSE, PROGRAMUUID, EMAIL_ATTACHED, HAS_EXCEPTION, PUB_RATING)"
				+" VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				2, 1)
		},
		{ m_SUBS_UPDATE_SUBSCRIPTION,
			new SQLProperty("UPDATE V8_SUBSCRIPTION SET DISTMSGUUID = ?, NAME = ?, "
				+"DESCRIPTION = ?, SYSTEMTYPE = ?, SERVLETUUID = ?, OWNER = ?, CLASSNAME = ?, ISLINK = ?, "
				+"CONTAINERUUID = ?, RECURSE = ?, PROGRAMUUID = ?, EMAIL_ATTACHED = ?, HAS_EXCEPTION = ?, PUB_RATING = ? WHERE SUBS_UUID = ?",
				2, 1)
		},
		{ m_SUBS_DELETE_SUBSCRIPTION,
			new SQLProperty("DELETE FROM V8_SUBSCRIPTION WHERE SUBS_UUID = ?",
				2, 1)
		},
		{ m_SUBS_MATCH_ITEM_AND_NONRECFOLDER_SUBSCRIPTIONS, 
			new SQLProperty("SELECT SUBS_UUID, NAME, DESCRIPTION, SYSTEMTYPE, SERVLETUUID, OWNER, " 
				+"DISTMSGUUID, CLASSNAME, ISLINK, CONTAINERUUID, RECURSE, PROGRAMUUID, EMAIL_ATTACHED, HAS_EXCEPTION, PUB_RATING FROM V8_SUBSCRIPTION"	
				+" WHERE CONTAINERUUID IN (?, ?) AND (CLASSNAME = 'com.garsaza.transformer.subscription.ItemSubscription' "
				+"OR CLASSNAME = 'com.garsaza.transformer.subscription.FolderSubscription')",
				1, 1)
		},
		{ m_SUBS_MATCH_ITEM_SUBSCRIPTIONS, 
			new SQLProperty("SELECT SUBS_UUID, NAME, DESCRIPTION, SYSTEMTYPE, SERVLETUUID, OWNER, " 
				+"DISTMSGUUID, CLASSNAME, ISLINK, CONTAINERUUID, RECURSE, PROGRAMUUID, EMAIL_ATTACHED, HAS_EXCEPTION, PUB_RATING FROM V8_SUBSCRIPTION"	
				+" WHERE CONTAINERUUID = ? AND CLASSNAME = 'com.garsaza.transformer.subscription.ItemSubscription'",
				1, 1)
		},
		{ m_SUBS_MATCH_NONRECURSIVE_FOLDER_SUBSCRIPTIONS, 
			new SQLProperty("SELECT SUBS_UUID, NAME, DESCRIPTION, SYSTEMTYPE, SERVLETUUID, OWNER, " 
				+"DISTMSGUUID, CLASSNAME, ISLINK, CONTAINERUUID, RECURSE, PROGRAMUUID, EMAIL_ATTACHED, HAS_EXCEPTION, PUB_RATING FROM V8_SUBSCRIPTION"	
				+" WHERE CONTAINERUUID = ? AND CLASSNAME = 'com.garsaza.transformer.subscription.FolderSubscription'",
				1, 1)
		},
		{ m_SUBS_MATCH_RECURSIVE_FOLDER_SUBSCRIPTIONS, 
			new SQLProperty("SELECT SUBS_UUID, NAME, DESCRIPTION, SYSTEMTYPE, SERVLETUUID, OWNER, " 
				+"DISTMSGUUID, CLASSNAME, ISLINK, CONTAINERUUID, RECURSE, PROGRAMUUID, EMAIL_ATTACHED, HAS_EXCEPTION, PUB_RATING FROM V8_SUBSCRIPTION"	
				+" WHERE CONTAINERUUID = ? AND RECURSE = 1 AND CLASSNAME = 'com.garsaza.transformer.subscription.FolderSubscription'",
				1, 1)
		},
		{ m_SUBS_MATCH_PROGRAM_OUTPUT_SUBSCRIPTIONS, 
			new SQLProperty("SELECT SUBS_UUID, NAME, DESCRIPTION, SYSTEMTYPE, SERVLETUUID, OWNER, " 
				+"DISTMSGUUID, CLASSNAME, ISLINK, CONTAINERUUID, RECURSE, PROGRAMUUID, EMAIL_ATTACHED, HAS_EXCEPTION, PUB_RATING FROM V8_SUBSCRIPTION"	
				+" WHERE CONTAINERUUID = ? AND PROGRAMUUID = ? AND CLASSNAME = 'com.garsaza.transformer.subscription.ProgramOutputSubscription'",
				1, 1)
		},
		{ m_SUBS_GET_MATCH_CANDIDATE,
			new SQLProperty("SELECT LOG_UUID, ITEM_UUID, ITEM_NAME, PARENT_FOLDER_UUID, EVENT, "
				+"CLASSNAME, CREATION_DATE, PROCESS_FLAG, DELETE_FLAG, DESCRIPTION, VERSION_NUMBER, HAS_EXCEPTION, PUB_RATING, USER_NAME FROM V8_MATCH_CANDIDATE WHERE PROCESS_FLAG = 0",
				1, 1)
		},
		{ m_SUBS_CREATE_MATCH_CANDIDATE_ENTRY,
			new SQLProperty("INSERT INTO V8_MATCH_CANDIDATE (LOG_UUID, ITEM_UUID, ITEM_NAME, PARENT_FOLDER_UUID, EVENT, "
				+"CLASSNAME, CREATION_DATE, PROCESS_FLAG, DELETE_FLAG, DESCRIPTION, VERSION_NUMBER, HAS_EXCEPTION, PUB_RATING, USER_NAME) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				2, 1)
		},
		{ m_SUBS_UPDATE_MATCH_CANDIDATE_READ_FLAG,
			new SQLProperty("UPDATE V8_MATCH_CANDIDATE SET PROCESS_FLAG = 1, PROCESS_DATE = ? WHERE LOG_UUID = ?",
				2, 1)
		},
		{ m_SUBS_UPDATE_MATCH_CANDIDATE_DELETE_FLAG,
			new SQLProperty("UPDATE V8_MATCH_CANDIDATE SET DELETE_FLAG = 1 WHERE LOG_UUID = ?",
				2, 1)
		},
		{ m_SUBS_DELETE_MATCH_CANDIDATE,
			new SQLProperty("DELETE FROM V8_MATCH_CANDIDATE WHERE LOG_UUID = ?",
				2, 1)
		},

		// Multischedulerfetchmethods
		{m_SCHEDULER_FETCH_SCHEDULED_TASK_BY_RECUR,
			new SQLProperty("SELECT A.SCHEDTASK_UUID, A.TASKUUID, A.DISTMSGUUID, A.EVENT_UUID, A.ABS_EVENT_UUID, "
				+"A.WF_EVENT_UUID, A.OWNER, A.NAME,A.HOLD, A.RUN_ALWAYS, A.OUTPUT_TTL, A.STATUS, A.DESCRIPTION, A.TIMESRAN, A.LASTRUN, A.SERVLETUUID, "
				+"A.EXECOWNER, A.GROUPNAME, A.DBUSERNAME, A.DBPASSWORD, A.FOLDERUUID, A.PRIORITY, A.GRACEPERIOD, A.MAXTIMESRUN, A.CREATION_DATE "
				+"FROM V8_SCHEDULEDTASK A, V8_RECURTIMEEVENT B "
				+"WHERE B.EVENT_UUID = A.EVENT_UUID AND A.HOLD != 1 AND B.HOLD != 1 AND B.NEXTRUNTIME <= ?",
				1, 1) 
		},

		{m_SCHEDULER_FETCH_SCHEDULED_TASK_BY_ABSOLUTE,
			new SQLProperty("SELECT A.SCHEDTASK_UUID, A.TASKUUID, A.DISTMSGUUID, A.EVENT_UUID, A.ABS_EVENT_UUID, "
				+"A.WF_EVENT_UUID, A.OWNER, A.NAME,A.HOLD, A.RUN_ALWAYS, A.OUTPUT_TTL, A.STATUS, A.DESCRIPTION, A.TIMESRAN, A.LASTRUN, A.SERVLETUUID, "
				+"A.EXECOWNER, A.GROUPNAME, A.DBUSERNAME, A.DBPASSWORD, A.FOLDERUUID, A.PRIORITY, A.GRACEPERIOD, A.MAXTIMESRUN, A.CREATION_DATE "
				+" FROM V8_SCHEDULEDTASK A, V8_ABSTIMEEVENT B WHERE B.EVENT_UUID = A.ABS_EVENT_UUID AND A.HOLD != 1 AND B.HOLD != 1 AND B.RUNDATE <= ? "
				+"AND B.EVENT_OCCURED != 1",
				1, 1) 
		},

		// AbsoluteTimeEventMethods
		{m_SCHEDULER_CREATE_ABS_TIME_EVENT,
			new SQLProperty("INSERT INTO V8_ABSTIMEEVENT (EVENT_UUID, OWNER, HOLD, DESCRIPTION, "
				+"RUNDATE, GROUPNAME, EVENT_OCCURED,  LASTMODIFIEDDATE) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
				2, 1)
		},
		{m_SCHEDULER_GET_ABS_TIME_EVENT,
			new SQLProperty("SELECT EVENT_UUID, OWNER, HOLD, DESCRIPTION, "
				+"RUNDATE, EVENT_OCCURED, DELETE_DATE, GROUPNAME, LASTMODIFIEDDATE "
				+"FROM V8_ABSTIMEEVENT WHERE EVENT_UUID = ?",
				1, 1)

		},
		{m_SCHEDULER_FETCH_ATE_BY_DATE, 
			new SQLProperty("SELECT EVENT_UUID, OWNER, HOLD, DESCRIPTION, "
				+"RUNDATE, EVENT_OCCURED, DELETE_DATE, GROUPNAME, LASTMODIFIEDDATE "
				+"FROM V8_ABSTIMEEVENT WHERE DELETE_DATE <= ?",
				1, 1)
		},
		{m_SCHEDULER_UPDATE_ABS_TIME_EVENT,
			new SQLProperty("UPDATE V8_ABSTIMEEVENT SET OWNER = ?, HOLD = ?, "
				+"DESCRIPTION = ?, RUNDATE = ?, GROUPNAME = ?, EVENT_OCCURED = ?, "
				+"DELETE_DATE = ?, LASTMODIFIEDDATE = ? WHERE EVENT_UUID = ?",
				2, 1)
		},
		{m_SCHEDULER_FETCH_ABS_TIME_EVENT,
			new SQLProperty("SELECT EVENT_UUID, OWNER, HOLD, DESCRIPTION, RUNDATE, EVENT_OCCURED, "
			+"DELETE_DATE, GROUPNAME, LASTMODIFIEDDATE FROM V8_ABSTIMEEVENT", 
			1, 
			1)
		},
		{m_SCHEDULER_DELETE_ABS_TIME_EVENT,
			new SQLProperty("DELETE FROM V8_ABSTIMEEVENT WHERE EVENT_UUID = ?",
				2, 1)
		},
		{m_SCHEDULER_DELETE_ATE_BY_DATE,
			new SQLProperty("DELETE FROM V8_ABSTIMEEVENT WHERE DELETE_DATE <= ?",
				2, 1)
		},

		// Task Strings
		{m_SCHEDULER_CREATE_TASK,
			new SQLProperty("INSERT INTO V8_TASK (TASKUUID, OWNER, NAME, "
				+"HOLD, SEQUENTIAL, DESCRIPTION, GROUPNAME, VIEW_TYPE) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
				2, 1)
		},
		{m_SCHEDULER_UPDATE_TASK,
			new SQLProperty("UPDATE V8_TASK SET OWNER = ?, NAME = ?, "
				+"HOLD = ?, SEQUENTIAL = ?, DESCRIPTION = ?, GROUPNAME = ?, VIEW_TYPE = ? WHERE TASKUUID = ?",
				2, 1)
		},
		{m_SCHEDULER_DELETE_TASK,
			new SQLProperty("DELETE FROM V8_TASK WHERE TASKUUID = ?",
				2, 1)
		},
		{m_SCHEDULER_GET_TASK,
			new SQLProperty("SELECT TASKUUID, OWNER, NAME, HOLD, SEQUENTIAL, DESCRIPTION, GROUPNAME, VIEW_TYPE FROM V8_TASK WHERE TASKUUID = ?", 
				1, 1)
		},
		{m_SCHEDULER_FETCH_TASK, 
			new SQLProperty("SELECT TASKUUID, OWNER, NAME, HOLD, SEQUENTIAL, DESCRIPTION, GROUPNAME, VIEW_TYPE FROM V8_TASK", 
				1, 1)
		},
		{m_SCHEDULER_FETCH_ALL_BUT_UNNAMED_TASK, 
			new SQLProperty("SELECT TASKUUID, OWNER, NAME, HOLD, SEQUENTIAL, DESCRIPTION, GROUPNAME, VIEW_TYPE FROM V8_TASK WHERE VIEW_TYPE = 1 OR (VIEW_TYPE = 2 AND OWNER = ?)", 
				1, 1)
		},

		{m_SCHEDULER_FETCH_TASK_BY_OWNER,
			new SQLProperty("SELECT TASKUUID, OWNER, NAME, HOLD, SEQUENTIAL, DESCRIPTION, GROUPNAME,  VIEW_TYPE "
				+"FROM V8_TASK WHERE OWNER = ?", 
				1, 1)
		},
		{m_SCHEDULER_FETCH_TASK_BY_CC,
			new SQLProperty("SELECT A.TASKUUID, A.OWNER, A.NAME, A.HOLD, A.SEQUENTIAL, A.DESCRIPTION, A.GROUPNAME,  A.VIEW_TYPE " 
				+"FROM V8_TASK A, V8_JOBDEFINITION B WHERE B.CONTAINERUUID = ? AND B.TASKUUID = A.TASKUUID", 
				1, 1)
		},
		{m_SCHEDULER_FETCH_TASK_BY_CC_BUT_UNNAMED,
			new SQLProperty("SELECT A.TASKUUID, A.OWNER, A.NAME, A.HOLD, A.SEQUENTIAL, A.DESCRIPTION, A.GROUPNAME,  A.VIEW_TYPE " 
				+"FROM V8_TASK A, V8_JOBDEFINITION B WHERE B.CONTAINERUUID = ? AND B.TASKUUID = A.TASKUUID" 
				+" AND (A.VIEW_TYPE = 1 OR (A.VIEW_TYPE = 2 AND A.OWNER = ?))", 
				1, 1)
		},
		// Job Definition 
		{m_SCHEDULER_CREATE_JOB_DEFINITION,
			new SQLProperty("INSERT INTO V8_JOBDEFINITION "
				+"(TASKUUID, JOBDEF_UUID, NAME, DESCRIPTION, CONTAINERUUID) VALUES (?, ?, ?, ?, ?)",
				2, 1)
		},
		{m_SCHEDULER_UPDATE_JOB_DEFINITION,
			new SQLProperty("UPDATE V8_JOBDEFINITION SET "
				+"TASKUUID = ?, NAME = ?, DESCRIPTION = ?, CONTAINERUUID = ? WHERE JOBDEF_UUID = ?",
				2, 1)
		},
		{m_SCHEDULER_GET_JOB_DEFINITION,
			new SQLProperty("SELECT TASKUUID, JOBDEF_UUID, NAME, DESCRIPTION, CONTAINERUUID "
				+"FROM V8_JOBDEFINITION WHERE JOBDEF_UUID = ?",
				1, 1)
		},
		{m_SCHEDULER_FETCH_JOB_DEFINITION,
			new SQLProperty("SELECT TASKUUID, JOBDEF_UUID, NAME, DESCRIPTION, CONTAINERUUID "
				+"FROM V8_JOBDEFINITION WHERE TASKUUID = ?",
				1, 1)
		},
		{m_SCHEDULER_DELETE_JOB_DEFINITION,
			new SQLProperty("DELETE FROM V8_JOBDEFINITION WHERE JOBDEF_UUID = ?",
				2, 1)
		},
		// Ask Strings
		{m_SCHEDULER_CREATE_ASK,
			new SQLProperty("INSERT INTO V8_JOBASKVALUES "
				+"(TASKUUID, JOBDEF_UUID, SEQUENCE_NUMBER, VALUE2) VALUES (?, ?, ?, ?)", 
				2, 1)
		},

		{m_SCHEDULER_FETCH_ASK,
			new SQLProperty("SELECT TASKUUID, JOBDEF_UUID, SEQUENCE_NUMBER, VALUE2 "
				+"FROM V8_JOBASKVALUES WHERE JOBDEF_UUID = ? ORDER BY SEQUENCE_NUMBER", 
				1, 1)
		},
		{m_SCHEDULER_DELETE_ASK,
			new SQLProperty("DELETE FROM V8_JOBASKVALUES "
				+"WHERE TASKUUID = ? AND JOBDEF_UUID = ?", 
				2, 1)
		},

		// Input Strings
		{m_SCHEDULER_CREATE_INPUT,
			new SQLProperty("INSERT INTO V8_JOBINPUTVALUES "
				+"(TASKUUID, JOBDEF_UUID, SEQUENCE_NUMBER, MULTIPLE_VALUES, VALUE, MULTIPLE_CYCLES, VALUE_TYPE, "
				+"SECTION_NAME, ENABLED, LIMIT_OPERATOR, INCLUDE_NULLS, IS_PROMPT, CUSTOM_SQL, LIMIT_STATE, PROMPT, VARIABLE_POSITION, INTERNAL_TYPE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )", 
				2, 1)
		},

		{m_SCHEDULER_FETCH_INPUT,
			new SQLProperty("SELECT TASKUUID, JOBDEF_UUID, SEQUENCE_NUMBER, MULTIPLE_VALUES, VALUE, MULTIPLE_CYCLES, VALUE_TYPE, "
				+"SECTION_NAME, ENABLED, LIMIT_OPERATOR, INCLUDE_NULLS, IS_PROMPT, CUSTOM_SQL, LIMIT_STATE, PROMPT, VARIABLE_POSITION, INTERNAL_TYPE "
				+"FROM V8_JOBINPUTVALUES WHERE JOBDEF_UUID = ? ORDER BY SEQUENCE_NUMBER", 
				1, 1)
		},
		{m_SCHEDULER_DELETE_INPUT,
			new SQLProperty("DELETE FROM V8_JOBINPUTVALUES "
				+"WHERE TASKUUID = ? AND JOBDEF_UUID = ?", 
				2, 1)
		},

		// Multi-value input strings
		{m_SCHEDULER_GET_MULTI_PARAMETER_VALUES,
			new SQLProperty("SELECT TASKUUID, JOBDEF_UUID, SEQUENCE_NUMBER, SEQNO, VALUE, CYCLE_NUMBER, ENABLED, INCLUDE_NULLS, IS_PROMPT, CUSTOM_SQL, SCRIPT,UNIQUE_NAME,DISPLAY_NAME, STR_VALUE,STR_UNIQUE_VALUE,REAL_VALUE,DATA_OPER_TYPE,OPER_TYPE,TOP_MEASURE,MEASURE_SYNTAX,MEASURE_VALUE, TOPINDEX,OP_TYPE_INDEX,DATA_OP_INDEX,COLUMN_INDEX,CALC_TYPE " 
				+"FROM V8_JOBINPMULTVALS WHERE TASKUUID = ? AND JOBDEF_UUID = ? AND  SEQUENCE_NUMBER = ? ORDER BY SEQNO", 
				1, 1)
		},
		{m_SCHEDULER_CREATE_MULTI_PARAMETER_VALUE,
			new SQLProperty("INSERT INTO V8_JOBINPMULTVALS (TASKUUID, JOBDEF_UUID, SEQUENCE_NUMBER, SEQNO, VALUE, CYCLE_NUMBER, ENABLED, INCLUDE_NULLS, IS_PROMPT, CUSTOM_SQL ,SCRIPT,UNIQUE_NAME,DISPLAY_NAME, STR_VALUE,STR_UNIQUE_VALUE,REAL_VALUE,DATA_OPER_TYPE,OPER_TYPE,TOP_MEASURE,MEASURE_SYNTAX,MEASURE_VALUE, TOPINDEX,OP_TYPE_INDEX,DATA_OP_INDEX,COLUMN_INDEX,CALC_TYPE) VALUES (?, ?, ?, ?, ?, ?, ?, ?,?, ?,?, ?, ?, ?, ?, ?, ?, ?,?, ? ,?, ?, ?, ?, ?, ?) ", 
				2, 1)
		},
		{m_SCHEDULER_DELETE_MULTI_PARAMETER_VALUES,
			new SQLProperty("DELETE FROM V8_JOBINPMULTVALS " 
				+"WHERE TASKUUID = ? AND JOBDEF_UUID = ?", 
				2, 1)

		},

		// Scheduled Task Strings
		{m_SCHEDULER_CREATE_SCHEDULED_TASK,
			new SQLProperty("INSERT INTO V8_SCHEDULEDTASK (SCHEDTASK_UUID, TASKUUID, DISTMSGUUID, EVENT_UUID, "
				+"ABS_EVENT_UUID, WF_EVENT_UUID, OWNER, NAME, HOLD, RUN_ALWAYS, OUTPUT_TTL, STATUS, DESCRIPTION, "
				+"TIMESRAN, LASTRUN, SERVLETUUID, EXECOWNER, GROUPNAME, DBUSERNAME, DBPASSWORD, "
				+"FOLDERUUID, PRIORITY, GRACEPERIOD,MAXTIMESRUN, CREATION_DATE, OWNER_LOGIN) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				2, 1)
		},
		{m_SCHEDULER_UPDATE_SCHEDULED_TASK,
			new SQLProperty("UPDATE V8_SCHEDULEDTASK SET "
				+"TASKUUID = ?, DISTMSGUUID = ?, EVENT_UUID = ?, "
				+"ABS_EVENT_UUID = ?, WF_EVENT_UUID = ?, OWNER = ?, NAME = ?, HOLD = ?, RUN_ALWAYS = ?, OUTPUT_TTL = ?, "
				+"DESCRIPTION = ?, TIMESRAN = ?, LASTRUN = ?, SERVLETUUID = ?, "
				+"EXECOWNER = ?, GROUPNAME = ?, DBUSERNAME = ?, DBPASSWORD = ?, "
				+"FOLDERUUID = ?, PRIORITY = ?, GRACEPERIOD = ?, MAXTIMESRUN = ?, CREATION_DATE = ?, LAST_MOD_DATE =? WHERE SCHEDTASK_UUID = ?",
				2, 1)
		},
		{m_SCHEDULER_UPDATE_SCHEDULED_TASK_INTERNAL,
			new SQLProperty("UPDATE V8_SCHEDULEDTASK SET "
				+"TIMESRAN = ?, LASTRUN = ? WHERE SCHEDTASK_UUID = ?", 
				2, 1)
		},
		{m_SCHEDULER_UPDATE_SCHEDULED_TASK_STATUS,
			new SQLProperty("UPDATE V8_SCHEDULEDTASK SET "
				+"STATUS = ? WHERE SCHEDTASK_UUID = ?",
				2, 1)
		},
		{m_SCHEDULER_DELETE_SCHEDULED_TASK,
			new SQLProperty("DELETE FROM V8_SCHEDULEDTASK WHERE SCHEDTASK_UUID = ?",
				2, 1)
		},

		{m_SCHEDULER_GET_SCHEDULED_TASK,
			new SQLProperty("SELECT SCHEDTASK_UUID, TASKUUID, DISTMSGUUID, EVENT_UUID, "
				+"ABS_EVENT_UUID, WF_EVENT_UUID, OWNER, NAME, HOLD, RUN_ALWAYS, OUTPUT_TTL, STATUS, DESCRIPTION, "
				+"TIMESRAN, LASTRUN, SERVLETUUID, EXECOWNER, "
				+"GROUPNAME, DBUSERNAME, DBPASSWORD, FOLDERUUID, PRIORITY, GRACEPERIOD, MAXTIMESRUN, CREATION_DATE FROM V8_SCHEDULEDTASK WHERE SCHEDTASK_UUID = ?",
				1, 1)
		},
		{m_SCHEDULER_FETCH_SCHEDULED_TASK,
			new SQLProperty("SELECT SCHEDTASK_UUID, TASKUUID, DISTMSGUUID, EVENT_UUID, "
				+"ABS_EVENT_UUID, WF_EVENT_UUID, OWNER, NAME,"
				+"HOLD, RUN_ALWAYS, OUTPUT_TTL, STATUS, DESCRIPTION, TIMESRAN, LASTRUN, SERVLETUUID, "
				+"EXECOWNER, GROUPNAME, DBUSERNAME, DBPASSWORD, FOLDERUUID, PRIORITY, GRACEPERIOD, MAXTIMESRUN, CREATION_DATE FROM V8_SCHEDULEDTASK",
				1, 1)
		},
		{m_SCHEDULER_FETCH_SCHEDULED_TASK_BY_OWNER,
			new SQLProperty("SELECT SCHEDTASK_UUID, TASKUUID, DISTMSGUUID, EVENT_UUID, "
				+"ABS_EVENT_UUID, WF_EVENT_UUID, OWNER, NAME, "
				+"HOLD, RUN_ALWAYS, OUTPUT_TTL, STATUS, DESCRIPTION, TIMESRAN, LASTRUN, SERVLETUUID, "
				+"EXECOWNER, GROUPNAME, DBUSERNAME, DBPASSWORD, FOLDERUUID, PRIORITY, GRACEPERIOD,MAXTIMESRUN, CREATION_DATE "
				+"FROM V8_SCHEDULEDTASK WHERE OWNER = ?",
				1, 1)
		},

		{m_SCHEDULER_FETCH_SCHEDULED_TASK_BY_ATE,
			new SQLProperty("SELECT SCHEDTASK_UUID, TASKUUID, DISTMSGUUID, EVENT_UUID, "
				+"ABS_EVENT_UUID, WF_EVENT_UUID, OWNER, NAME, "
				+"HOLD, RUN_ALWAYS, OUTPUT_TTL, STATUS, DESCRIPTION, TIMESRAN, LASTRUN, SERVLETUUID, "
				+"EXECOWNER, GROUPNAME, DBUSERNAME, DBPASSWORD, FOLDERUUID, PRIORITY, GRACEPERIOD,MAXTIMESRUN, CREATION_DATE "
				+"FROM V8_SCHEDULEDTASK WHERE ABS_EVENT_UUID = ? AND OWNER = ?",
				1, 1)
		},
		{m_SCHEDULER_FETCH_SCHEDULED_TASK_BY_RTE,
			new SQLProperty("SELECT SCHEDTASK_UUID, TASKUUID, DISTMSGUUID, EVENT_UUID, "
				+"ABS_EVENT_UUID, WF_EVENT_UUID, OWNER, NAME, "
				+"HOLD, RUN_ALWAYS, OUTPUT_TTL, STATUS, DESCRIPTION, TIMESRAN, LASTRUN, SERVLETUUID, "
				+"EXECOWNER, GROUPNAME, DBUSERNAME, DBPASSWORD, FOLDERUUID, PRIORITY, GRACEPERIOD,MAXTIMESRUN, CREATION_DATE "
				+"FROM V8_SCHEDULEDTASK WHERE EVENT_UUID = ? AND OWNER = ?",
				1, 1)
		},

		{m_SCHEDULER_FETCH_SCHEDULED_TASK_BY_ETE,
			new SQLProperty("SELECT SCHEDTASK_UUID, TASKUUID, DISTMSGUUID, EVENT_UUID,"  
				+" ABS_EVENT_UUID, WF_EVENT_UUID, OWNER, NAME,"  
				+" HOLD, RUN_ALWAYS, OUTPUT_TTL, STATUS, DESCRIPTION, TIMESRAN, LASTRUN, SERVLETUUID,"  
				+" EXECOWNER, GROUPNAME, DBUSERNAME, DBPASSWORD, FOLDERUUID, PRIORITY, GRACEPERIOD, MAXTIMESRUN, CREATION_DATE"  
				+" FROM V8_SCHEDULEDTASK WHERE WF_EVENT_UUID = ? AND OWNER = ?",
				1, 1)
		},


		{m_SCHEDULER_FETCH_SCHEDULED_TASK_BY_TASK,
			new SQLProperty("SELECT SCHEDTASK_UUID, TASKUUID, DISTMSGUUID, EVENT_UUID, "
				+"ABS_EVENT_UUID, WF_EVENT_UUID, OWNER, NAME, "
				+"HOLD, RUN_ALWAYS, OUTPUT_TTL, STATUS, DESCRIPTION, TIMESRAN, LASTRUN, SERVLETUUID, "
				+"EXECOWNER, GROUPNAME, DBUSERNAME, DBPASSWORD, FOLDERUUID, PRIORITY, GRACEPERIOD, MAXTIMESRUN, CREATION_DATE "
				+"FROM V8_SCHEDULEDTASK WHERE TASKUUID = ? AND OWNER = ?",
				1, 1)
		},

		{m_SCHEDULER_FETCH_SCHEDULED_TASK_BY_CC,
			new SQLProperty("SELECT A.SCHEDTASK_UUID, A.TASKUUID, A.DISTMSGUUID, "
				+"A.EVENT_UUID, A.ABS_EVENT_UUID, A.WF_EVENT_UUID, "
				+"A.OWNER, A.NAME, A.HOLD, A.RUN_ALWAYS, A.OUTPUT_TTL, A.STATUS, A.DESCRIPTION, "
				+"A.TIMESRAN, A.LASTRUN, A.SERVLETUUID, "
				+"A.EXECOWNER, A.GROUPNAME, A.DBUSERNAME, A.DBPASSWORD, A.FOLDERUUID, PRIORITY, GRACEPERIOD, MAXTIMESRUN, A.CREATION_DATE "
				+"FROM V8_SCHEDULEDTASK A, V8_JOBDEFINITION B WHERE B.CONTAINERUUID = ? AND "
				+"B.TASKUUID = A.TASKUUID AND A.OWNER = ?", 
				1, 1)
		},

		{m_SCHEDULER_SUPER_FETCH_SCHEDULED_TASK_BY_CC,
			new SQLProperty("SELECT A.SCHEDTASK_UUID, A.TASKUUID, "
				+"A.DISTMSGUUID, A.EVENT_UUID, A.ABS_EVENT_UUID, WF_EVENT_UUID, "
				+"A.OWNER, A.NAME, A.HOLD, A.RUN_ALWAYS, A.OUTPUT_TTL, A.STATUS, A.DESCRIPTION, "
				+"A.TIMESRAN, A.LASTRUN, A.SERVLETUUID, "
				+"A.EXECOWNER, A.GROUPNAME, A.DBUSERNAME, A.DBPASSWORD, A.FOLDERUUID, PRIORITY, GRACEPERIOD, MAXTIMESRUN, CREATION_DATE "
				+"FROM V8_SCHEDULEDTASK A, V8_JOBDEFINITION B "
				+"WHERE B.CONTAINERUUID = ? AND "
				+"B.TASKUUID = A.TASKUUID", 
				1, 1)
		},

		{m_SCHEDULER_SUPER_FETCH_SCHEDULED_TASK_BY_ATE,
			new SQLProperty("SELECT SCHEDTASK_UUID, TASKUUID, DISTMSGUUID, EVENT_UUID, "
				+"ABS_EVENT_UUID, WF_EVENT_UUID, OWNER, NAME, "
				+"HOLD, RUN_ALWAYS, OUTPUT_TTL, STATUS, DESCRIPTION, TIMESRAN, LASTRUN, SERVLETUUID, "
				+"EXECOWNER, GROUPNAME, DBUSERNAME, DBPASSWORD, FOLDERUUID, PRIORITY, GRACEPERIOD, MAXTIMESRUN, CREATION_DATE "
				+"FROM V8_SCHEDULEDTASK WHERE ABS_EVENT_UUID = ? ORDER BY PRIORITY DESC, CREATION_DATE ", 
				1, 1)
		},
		{m_SCHEDULER_SUPER_FETCH_SCHEDULED_TASK_BY_RTE,
			new SQLProperty("SELECT SCHEDTASK_UUID, TASKUUID, DISTMSGUUID, EVENT_UUID, "
				+"ABS_EVENT_UUID, WF_EVENT_UUID, OWNER, NAME, "
				+"HOLD, RUN_ALWAYS, OUTPUT_TTL, STATUS, DESCRIPTION, TIMESRAN, LASTRUN, SERVLETUUID, "
				+"EXECOWNER, GROUPNAME, DBUSERNAME, DBPASSWORD, FOLDERUUID, PRIORITY, GRACEPERIOD, MAXTIMESRUN, CREATION_DATE "
				+"FROM V8_SCHEDULEDTASK WHERE EVENT_UUID = ? ORDER BY PRIORITY DESC, CREATION_DATE ", 
				1, 1)
		},
		{m_SCHEDULER_SUPER_FETCH_SCHEDULED_TASK_BY_ETE,
			new SQLProperty("SELECT SCHEDTASK_UUID, TASKUUID, DISTMSGUUID, EVENT_UUID, "
				+"ABS_EVENT_UUID, WF_EVENT_UUID, OWNER, NAME, "
				+"HOLD, RUN_ALWAYS, OUTPUT_TTL, STATUS, DESCRIPTION, TIMESRAN, LASTRUN, SERVLETUUID, "
				+"EXECOWNER, GROUPNAME, DBUSERNAME, DBPASSWORD, FOLDERUUID, PRIORITY, GRACEPERIOD, MAXTIMESRUN, CREATION_DATE "
				+"FROM V8_SCHEDULEDTASK WHERE WF_EVENT_UUID = ? " 
				+" ORDER BY PRIORITY DESC, CREATION_DATE ", 
				1, 1)
		},


		{m_SCHEDULER_SUPER_FETCH_SCHEDULED_TASK_BY_TASK,
			new SQLProperty("SELECT SCHEDTASK_UUID, TASKUUID, DISTMSGUUID, EVENT_UUID, "
				+"ABS_EVENT_UUID, WF_EVENT_UUID, OWNER, NAME, "
				+"HOLD, RUN_ALWAYS, OUTPUT_TTL, STATUS, DESCRIPTION, TIMESRAN, LASTRUN, SERVLETUUID, "
				+"EXECOWNER, GROUPNAME, DBUSERNAME, DBPASSWORD, FOLDERUUID, PRIORITY, GRACEPERIOD, MAXTIMESRUN, CREATION_DATE "
				+"FROM V8_SCHEDULEDTASK WHERE TASKUUID = ?",
				1, 1)
		},

		// Schedule Administration 
		{m_SCHEDULER_CREATE_SCHEDULE_LOG_ENTRY,
			new SQLProperty("INSERT INTO V8_SCHEDADMINLOG (LOGUUID, "
				+"ACTION, CREATIONDATE, OWNER, SCHEDTASK_UUID) VALUES (?, ?, ?, ?, ?)",
				2, 1)
		},

		// Recurring Time Event Strings
		{m_SCHED_GET_RECURRING_TIME_EVENT,
			new SQLProperty("SELECT EVENT_UUID, OWNER, HOLD, DESCRIPTION, NAME, CREATIONDATE, "
				+"LASTMODIFIEDDATE, BEGINDATE, GROUPNAME, NEXTRUNTIME, "
				+"LASTRUNTIME, ENDDATE, ETE_UUID, LASTRUNMODE, RUNMODE, VIEW_TYPE  "
				+"FROM V8_RECURTIMEEVENT WHERE EVENT_UUID = ?",
				1, 1)
		},
		{m_SCHED_FETCH_RECURRING_TIME_EVENTS,
			new SQLProperty("SELECT EVENT_UUID, OWNER, HOLD, DESCRIPTION, NAME, CREATIONDATE, "
				+"LASTMODIFIEDDATE, BEGINDATE, GROUPNAME, NEXTRUNTIME, "
				+"LASTRUNTIME, ENDDATE, ETE_UUID, LASTRUNMODE, RUNMODE, VIEW_TYPE  "
				+"FROM V8_RECURTIMEEVENT",
				1, 1)
		},
		{m_SCHED_FETCH_RTE_BYOWNER,
			new SQLProperty("SELECT EVENT_UUID, OWNER, HOLD, DESCRIPTION, NAME, CREATIONDATE, "
				+"LASTMODIFIEDDATE, BEGINDATE, GROUPNAME, NEXTRUNTIME, "
				+"LASTRUNTIME, ENDDATE, ETE_UUID, LASTRUNMODE, RUNMODE, VIEW_TYPE  "
				+"FROM V8_RECURTIMEEVENT WHERE VIEW_TYPE=1 OR VIEW_TYPE=3 OR (VIEW_TYPE=2 AND OWNER=?)",
				1, 1)
		},
		{m_SCHED_CREATE_SCHEDULE_TIME,
			new SQLProperty("INSERT INTO V8_SCHEDULETIME "
				+"(SCHEDULETIME_UUID, EVENT_UUID, SCHEDULE_MODE, ARRAY_INDEX, CALENDAR_UUID,"
				+"DAILY_START_TIME, DAILY_END_TIME, V8_SCHEDULETIME.INTERVAL) "
				+"VALUES(?, ?, ?, ?, ?, ?, ?, ?)",
				2, 1)
		},
		{m_SCHED_FETCH_SCHEDULE_TIME,
			new SQLProperty("SELECT SCHEDULETIME_UUID, EVENT_UUID, SCHEDULE_MODE, ARRAY_INDEX, CALENDAR_UUID, "
				+"DAILY_START_TIME,DAILY_END_TIME, V8_SCHEDULETIME.INTERVAL FROM V8_SCHEDULETIME WHERE EVENT_UUID=?",
				1, 1)
		},
		{m_SCHED_DELETE_SCHEDULE_TIME,
			new SQLProperty("DELETE FROM V8_SCHEDULETIME WHERE EVENT_UUID = ?", 
				2, 1)
		},
		{m_SCHED_FETCH_DOM,
			new SQLProperty("SELECT 1,DAY FROM V8_RECUR_DOM WHERE SCHEDULETIME_UUID = ? ORDER BY DAY", 
				1, 1)
		},
		{m_SCHED_FETCH_DOW,
			new SQLProperty("SELECT 2, DAY FROM V8_RECUR_DOW WHERE SCHEDULETIME_UUID = ? ORDER BY DAY", 
				1, 1)
		},
		{m_SCHED_FETCH_WOM,
			new SQLProperty("SELECT 3, WEEK FROM V8_RECUR_WOM WHERE SCHEDULETIME_UUID = ? ORDER BY WEEK", 
				1, 1)
		},
		{m_SCHED_FETCH_MONTHS,
			new SQLProperty("SELECT 4, MONTH FROM V8_RECUR_MONTHS WHERE SCHEDULETIME_UUID = ? ORDER BY MONTH", 
				1, 1)
		},
		{m_SCHED_FETCH_TIME,
			new SQLProperty("SELECT 6, EVENT_UUID, TIME, V8_RTE_TIMEOFDAY.INTERVAL FROM V8_RTE_TIMEOFDAY WHERE EVENT_UUID = ?", 
				1, 1)
		},
		{m_SCHED_CREATE_TIME,
			new SQLProperty("INSERT INTO V8_RTE_TIMEOFDAY (EVENT_UUID, TIME, V8_RTE_TIMEOFDAY.INTERVAL) VALUES (?, ?, ?)", 
				2, 1)
		},
		{m_SCHED_DELETE_TIME,
			new SQLProperty("DELETE FROM V8_RTE_TIMEOFDAY WHERE EVENT_UUID = ?", 
				2, 1)
		},
		{m_SCHED_GET_FIRST_OF_TYPE,
			new SQLProperty("SELECT -1, TYPE, DAY, V8_RECUR_FSTORLST.OFFSET FROM V8_RECUR_FSTORLST "
				+" WHERE SCHEDULETIME_UUID = ? ", 
				1, 1)
		},
		{m_SCHED_GET_LAST_OF_TYPE,
			new SQLProperty("SELECT -1, TYPE, DAY, V8_RECUR_FSTORLST.OFFSET FROM V8_RECUR_FSTORLST "
				+" WHERE SCHEDULETIME_UUID = ? ", 
				1, 1)
		},
		{m_SCHED_GET_TYPELY,
			new SQLProperty("SELECT 1, DAY_OF_TYPE, DAY FROM V8_RECUR_TYPELY "
				+" WHERE SCHEDULETIME_UUID = ? ", 
				1, 1)
		},
		{m_SCHED_GET_EVERY,
			new SQLProperty("SELECT REPEAT_TYPE, REPEAT_INTERVAL FROM V8_RECUR_EVERY "
				+" WHERE SCHEDULETIME_UUID = ? ", 
				1, 1)
		},
		{m_SCHED_CREATE_RECURRING_TIME_EVENT,
			new SQLProperty("INSERT INTO V8_RECURTIMEEVENT (EVENT_UUID, OWNER, HOLD, DESCRIPTION, NAME, "
				+"CREATIONDATE, LASTMODIFIEDDATE, BEGINDATE, GROUPNAME, NEXTRUNTIME, "
				+"LASTRUNTIME, ENDDATE, ETE_UUID, LASTRUNMODE, RUNMODE, VIEW_TYPE) " 
				+"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 
				2, 1)
		},
		{m_SCHED_CREATE_DOM,
			new SQLProperty("INSERT INTO V8_RECUR_DOM (SCHEDULETIME_UUID, DAY) VALUES (?, ?)",
				2, 1)
		},
		{m_SCHED_CREATE_DOW,
			new SQLProperty("INSERT INTO V8_RECUR_DOW (SCHEDULETIME_UUID, DAY) VALUES (?, ?)",
				2, 1)
		},
		{m_SCHED_CREATE_WOM,
			new SQLProperty("INSERT INTO V8_RECUR_WOM (SCHEDULETIME_UUID, WEEK) VALUES (?, ?)",
				2, 1)
		},
		{m_SCHED_CREATE_MONTHS,
			new SQLProperty("INSERT INTO V8_RECUR_MONTHS (SCHEDULETIME_UUID, MONTH) VALUES (?, ?)",
				2, 1)
		},
		{m_SCHED_CREATE_YEARS,
			new SQLProperty("INSERT INTO V8_RECUR_YEARS (SCHEDULETIME_UUID, YEAR) VALUES (?, ?)",
				2, 1)
		},
		{m_SCHED_CREATE_FIRST_OF_TYPE,
			new SQLProperty("INSERT INTO V8_RECUR_FSTORLST "
				+"(SCHEDULETIME_UUID, TYPE, DAY, V8_RECUR_FSTORLST.OFFSET) "
				+" VALUES(?, ?, ?, ?)",
				2, 1)
		},
		{m_SCHED_CREATE_LAST_OF_TYPE,
			new SQLProperty("INSERT INTO V8_RECUR_FSTORLST "
				+"(SCHEDULETIME_UUID, TYPE, DAY, V8_RECUR_FSTORLST.OFFSET) "
				+" VALUES(?, ?, ?, ?)",
				2, 1)
		},
		{m_SCHED_CREATE_TYPELY,
			new SQLProperty("INSERT INTO V8_RECUR_TYPELY "
				+"(SCHEDULETIME_UUID, DAY_OF_TYPE, DAY) "
				+" VALUES(?, ?, ?)",
				2, 1)
		},
		{m_SCHED_CREATE_EVERY,
			new SQLProperty("INSERT INTO V8_RECUR_EVERY "
				+"(SCHEDULETIME_UUID, REPEAT_TYPE, REPEAT_INTERVAL) "
				+" VALUES(?, ?, ?)",
				2, 1)
		},
		{m_SCHED_UPDATE_RECURRING_TIME_EVENT,
			new SQLProperty("UPDATE V8_RECURTIMEEVENT SET OWNER = ?, HOLD = ?, DESCRIPTION = ?, NAME = ?, "
				+"CREATIONDATE = ?, LASTMODIFIEDDATE = ?, BEGINDATE = ?, GROUPNAME = ?, "
				+"NEXTRUNTIME = ?, LASTRUNTIME = ?, ENDDATE = ?, ETE_UUID = ?, LASTRUNMODE = ?, RUNMODE = ?, VIEW_TYPE = ?  "
				+"WHERE EVENT_UUID = ?",
				2, 1)
		},
		{m_SCHED_UPDATE_RECURRING_TIME_EVENT_INTERNAL,
			new SQLProperty("UPDATE V8_RECURTIMEEVENT SET "
				+"NEXTRUNTIME = ?, LASTRUNTIME = ?, LASTRUNMODE = ?, RUNMODE = ? "
				+" WHERE EVENT_UUID = ?",
				2, 1)
		},
		{m_SCHED_DELETE_RECURRING_TIME_EVENT,
			new SQLProperty("DELETE FROM V8_RECURTIMEEVENT WHERE EVENT_UUID = ?",
				2, 1)
		},

		{m_SCHED_DELETE_DOM,
			new SQLProperty("DELETE FROM V8_RECUR_DOM WHERE SCHEDULETIME_UUID = ?",
				2, 1)
		},
		{m_SCHED_DELETE_DOW,
			new SQLProperty("DELETE FROM V8_RECUR_DOW WHERE SCHEDULETIME_UUID = ?",
				2, 1)
		},
		{m_SCHED_DELETE_WOM,
			new SQLProperty("DELETE FROM V8_RECUR_WOM WHERE SCHEDULETIME_UUID = ?",
				2, 1)
		},
		{m_SCHED_DELETE_MONTHS,
			new SQLProperty("DELETE FROM V8_RECUR_MONTHS WHERE SCHEDULETIME_UUID = ?",
				2, 1)
		},
		{m_SCHED_DELETE_FIRST_OF_TYPE,
			new SQLProperty("DELETE FROM V8_RECUR_FSTORLST WHERE SCHEDULETIME_UUID=?", 
				2, 1)
		},
		{m_SCHED_DELETE_LAST_OF_TYPE,
			new SQLProperty("DELETE FROM V8_RECUR_FSTORLST WHERE SCHEDULETIME_UUID=?", 
				2, 1)
		},
		{m_SCHED_DELETE_TYPELY,
			new SQLProperty("DELETE FROM V8_RECUR_TYPELY WHERE SCHEDULETIME_UUID=?", 
				2, 1)
		},
		{m_SCHED_DELETE_EVERY,
			new SQLProperty("DELETE FROM V8_RECUR_EVERY WHERE SCHEDULETIME_UUID=?", 
				2, 1)
		},

		// Storage connection check
		{m_STORAGE_PING,
			new SQLProperty("SELECT 'ping'",
				1, 2)
		},

		// Subscription Administration
		{m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG1,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SUBS_UUID "
				+"FROM V8_SUBSADMINLOG WHERE CREATIONDATE >= ? AND CREATIONDATE <= ? AND "
				+"SUBS_UUID = ? AND OWNER = ?", 
				1, 1)
		},
		{m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG2,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SUBS_UUID "
				+"FROM V8_SUBSADMINLOG WHERE CREATIONDATE >= ? AND SUBS_UUID = ? AND OWNER = ?", 
				1, 1)
		},
		{m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG3,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SUBS_UUID "
				+"FROM V8_SUBSADMINLOG WHERE CREATIONDATE >= ? AND CREATIONDATE <= ? AND SUBS_UUID = ?", 
				1, 1)
		},
		{m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG4,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SUBS_UUID "
				+"FROM V8_SUBSADMINLOG WHERE CREATIONDATE >= ? AND CREATIONDATE <= ? AND OWNER = ?", 
				1, 1)
		},
		{m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG5,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SUBS_UUID "
				+"FROM V8_SUBSADMINLOG WHERE CREATIONDATE <= ? AND SUBS_UUID = ? AND OWNER = ?", 
				1, 1)
		},
		{m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG6,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SUBS_UUID "
				+"FROM V8_SUBSADMINLOG WHERE CREATIONDATE >= ? AND OWNER = ?", 
				1, 1)
		},
		{m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG7,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SUBS_UUID "
				+"FROM V8_SUBSADMINLOG WHERE CREATIONDATE >= ? AND CREATIONDATE <= ?", 
				1, 1)
		},
		{m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG8,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SUBS_UUID "
				+"FROM V8_SUBSADMINLOG WHERE CREATIONDATE >= ? AND SUBS_UUID = ?", 
				1, 1)
		},
		{m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG9,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SUBS_UUID "
				+"FROM V8_SUBSADMINLOG WHERE CREATIONDATE <= ? AND OWNER = ?", 
				1, 1)
		},
		{m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG10,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SUBS_UUID "
				+"FROM V8_SUBSADMINLOG WHERE CREATIONDATE <= ? AND SUBS_UUID = ?", 
				1, 1)
		},
		{m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG11,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SUBS_UUID "
				+"FROM V8_SUBSADMINLOG WHERE SUBS_UUID = ? AND OWNER = ?", 
				1, 1)
		},
		{m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG12,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SUBS_UUID "
				+"FROM V8_SUBSADMINLOG WHERE CREATIONDATE >= ?", 
				1, 1)
		},
		{m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG13,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SUBS_UUID "
				+"FROM V8_SUBSADMINLOG WHERE CREATIONDATE <= ?", 
				1, 1)
		},
		{m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG14,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SUBS_UUID "
				+"FROM V8_SUBSADMINLOG WHERE SUBS_UUID = ?", 
				1, 1)
		},
		{m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG15,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SUBS_UUID "
				+"FROM V8_SUBSADMINLOG WHERE OWNER = ?", 
				1, 1)
		},
		{m_SUBS_QUERY_SUBSCRIBER_ADMIN_LOG16,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SUBS_UUID "
				+"FROM V8_SUBSADMINLOG", 
				1, 1)
		},

		{m_SUBS_CREATE_SUBSCRIBER_ADMIN_LOG_ENTRY,
			new SQLProperty("INSERT INTO V8_SUBSADMINLOG (LOGUUID, "
				+"ACTION, CREATIONDATE, OWNER, SUBS_UUID) VALUES (?, ?, ?, ?, ?)",
				2, 1)
		},				
		{m_SUBS_DELETE_SUBSCRIBER_ADMIN_LOG_ENTRY1,
			new SQLProperty("DELETE FROM V8_SUBSADMINLOG WHERE LOGUUID = ?",
				2, 1)
		},				
		{m_SUBS_DELETE_SUBSCRIBER_ADMIN_LOG_ENTRY2,
			new SQLProperty("DELETE FROM V8_SUBSADMINLOG WHERE CREATIONDATE >= ? AND CREATIONDATE <= ? AND OWNER = ?",
				2, 1)
		},				
		{m_SUBS_DELETE_SUBSCRIBER_ADMIN_LOG_ENTRY3,
			new SQLProperty("DELETE FROM V8_SUBSADMINLOG WHERE CREATIONDATE >= ? AND OWNER = ?",
				2, 1)
		},				
		{m_SUBS_DELETE_SUBSCRIBER_ADMIN_LOG_ENTRY4,
			new SQLProperty("DELETE FROM V8_SUBSADMINLOG WHERE CREATIONDATE >= ? AND CREATIONDATE <= ?",
				2, 1)
		},				
		{m_SUBS_DELETE_SUBSCRIBER_ADMIN_LOG_ENTRY5,
			new SQLProperty("DELETE FROM V8_SUBSADMINLOG WHERE CREATIONDATE <= ? AND OWNER = ?",
				2, 1)
		},				
		{m_SUBS_DELETE_SUBSCRIBER_ADMIN_LOG_ENTRY6,
			new SQLProperty("DELETE FROM V8_SUBSADMINLOG WHERE CREATIONDATE >= ?",
				2, 1)
		},				
		{m_SUBS_DELETE_SUBSCRIBER_ADMIN_LOG_ENTRY7,
			new SQLProperty("DELETE FROM V8_SUBSADMINLOG WHERE CREATIONDATE <= ?",
				2, 1)
		},				
		{m_SUBS_DELETE_SUBSCRIBER_ADMIN_LOG_ENTRY8,
			new SQLProperty("DELETE FROM V8_SUBSADMINLOG WHERE OWNER = ?",
				2, 1)
		},				

		// Scheduler Administration
		{m_SCHED_QUERY_SCHEDULER_ADMIN_LOG1,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SCHEDTASK_UUID "
				+"FROM V8_SCHEDADMINLOG WHERE CREATIONDATE >= ? AND CREATIONDATE <= ? AND "
				+"SCHEDTASK_UUID = ? AND OWNER = ?", 
				1, 1)
		},
		{m_SCHED_QUERY_SCHEDULER_ADMIN_LOG2,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SCHEDTASK_UUID "
				+"FROM V8_SCHEDADMINLOG WHERE CREATIONDATE >= ? AND SCHEDTASK_UUID = ? AND OWNER = ?", 
				1, 1)
		},
		{m_SCHED_QUERY_SCHEDULER_ADMIN_LOG3,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SCHEDTASK_UUID "
				+"FROM V8_SCHEDADMINLOG WHERE CREATIONDATE >= ? AND CREATIONDATE <= ? AND SCHEDTASK_UUID = ?", 
				1, 1)
		},
		{m_SCHED_QUERY_SCHEDULER_ADMIN_LOG4,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SCHEDTASK_UUID "
				+"FROM V8_SCHEDADMINLOG WHERE CREATIONDATE >= ? AND CREATIONDATE <= ? AND OWNER = ?", 
				1, 1)
		},
		{m_SCHED_QUERY_SCHEDULER_ADMIN_LOG5,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SCHEDTASK_UUID "
				+"FROM V8_SCHEDADMINLOG WHERE CREATIONDATE <= ? AND SCHEDTASK_UUID = ? AND OWNER = ?", 
				1, 1)
		},
		{m_SCHED_QUERY_SCHEDULER_ADMIN_LOG6,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SCHEDTASK_UUID "
				+"FROM V8_SCHEDADMINLOG WHERE CREATIONDATE >= ? AND OWNER = ?", 
				1, 1)
		},
		{m_SCHED_QUERY_SCHEDULER_ADMIN_LOG7,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SCHEDTASK_UUID "
				+"FROM V8_SCHEDADMINLOG WHERE CREATIONDATE >= ? AND CREATIONDATE <= ?", 
				1, 1)
		},
		{m_SCHED_QUERY_SCHEDULER_ADMIN_LOG8,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SCHEDTASK_UUID "
				+"FROM V8_SCHEDADMINLOG WHERE CREATIONDATE >= ? AND SCHEDTASK_UUID = ?", 
				1, 1)
		},
		{m_SCHED_QUERY_SCHEDULER_ADMIN_LOG9,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SCHEDTASK_UUID "
				+"FROM V8_SCHEDADMINLOG WHERE CREATIONDATE <= ? AND OWNER = ?", 
				1, 1)
		},
		{m_SCHED_QUERY_SCHEDULER_ADMIN_LOG10,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SCHEDTASK_UUID "
				+"FROM V8_SCHEDADMINLOG WHERE CREATIONDATE <= ? AND SCHEDTASK_UUID = ?", 
				1, 1)
		},
		{m_SCHED_QUERY_SCHEDULER_ADMIN_LOG11,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SCHEDTASK_UUID "
				+"FROM V8_SCHEDADMINLOG WHERE SCHEDTASK_UUID = ? AND OWNER = ?", 
				1, 1)
		},
		{m_SCHED_QUERY_SCHEDULER_ADMIN_LOG12,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SCHEDTASK_UUID "
				+"FROM V8_SCHEDADMINLOG WHERE CREATIONDATE >= ?", 
				1, 1)
		},
		{m_SCHED_QUERY_SCHEDULER_ADMIN_LOG13,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SCHEDTASK_UUID "
				+"FROM V8_SCHEDADMINLOG WHERE CREATIONDATE <= ?", 
				1, 1)
		},
		{m_SCHED_QUERY_SCHEDULER_ADMIN_LOG14,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SCHEDTASK_UUID "
				+"FROM V8_SCHEDADMINLOG WHERE SCHEDTASK_UUID = ?", 
				1, 1)
		},
		{m_SCHED_QUERY_SCHEDULER_ADMIN_LOG15,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SCHEDTASK_UUID "
				+"FROM V8_SCHEDADMINLOG WHERE OWNER = ?", 
				1, 1)
		},
		{m_SCHED_QUERY_SCHEDULER_ADMIN_LOG16,
			new SQLProperty("SELECT LOGUUID, ACTION, CREATIONDATE, OWNER, SCHEDTASK_UUID "
				+"FROM V8_SCHEDADMINLOG", 
				1, 1)
		},

		{m_SCHED_CREATE_SCHEDULER_ADMIN_ENTRY,
			new SQLProperty("INSERT INTO V8_SCHEDADMINLOG (LOGUUID, "
				+"ACTION, CREATIONDATE, OWNER, SCHEDTASK_UUID) VALUES (?, ?, ?, ?, ?)",
				2, 1)
		},				
		{m_SCHED_DELETE_SCHEDULER_ADMIN_LOG_ENTRY1,
			new SQLProperty("DELETE FROM V8_SCHEDADMINLOG WHERE LOGUUID = ?",
				2, 1)
		},				
		{m_SCHED_DELETE_SCHEDULER_ADMIN_LOG_ENTRY2,
			new SQLProperty("DELETE FROM V8_SCHEDADMINLOG WHERE CREATIONDATE >= ? AND CREATIONDATE <= ? AND OWNER = ?",
				2, 1)
		},				
		{m_SCHED_DELETE_SCHEDULER_ADMIN_LOG_ENTRY3,
			new SQLProperty("DELETE FROM V8_SCHEDADMINLOG WHERE CREATIONDATE >= ? AND OWNER = ?",
				2, 1)
		},				
		{m_SCHED_DELETE_SCHEDULER_ADMIN_LOG_ENTRY4,
			new SQLProperty("DELETE FROM V8_SCHEDADMINLOG WHERE CREATIONDATE >= ? AND CREATIONDATE <= ?",
				2, 1)
		},				
		{m_SCHED_DELETE_SCHEDULER_ADMIN_LOG_ENTRY5,
			new SQLProperty("DELETE FROM V8_SCHEDADMINLOG WHERE CREATIONDATE <= ? AND OWNER = ?",
				2, 1)
		},				
		{m_SCHED_DELETE_SCHEDULER_ADMIN_LOG_ENTRY6,
			new SQLProperty("DELETE FROM V8_SCHEDADMINLOG WHERE CREATIONDATE >= ?",
				2, 1)
		},				
		{m_SCHED_DELETE_SCHEDULER_ADMIN_LOG_ENTRY7,
			new SQLProperty("DELETE FROM V8_SCHEDADMINLOG WHERE CREATIONDATE <= ?",
				2, 1)
		},				
		{m_SCHED_DELETE_SCHEDULER_ADMIN_LOG_ENTRY8,
			new SQLProperty("DELETE FROM V8_SCHEDADMINLOG WHERE OWNER = ?",
				2, 1)
		},				

		// Transformer Strings
		{m_TRANS_CREATE_FOLDER, 
			new SQLProperty("INSERT INTO V8_FOLDER (CONTAINER_UUID, VERSION_NUMBER, FOLDER_FULL_PATH) VALUES (?, ?, ?)",
				2, 1)
		},				
		{m_TRANS_DELETE_FOLDER, 
			new SQLProperty("DELETE FROM V8_FOLDER WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ?",
				2, 1)
		},				
		{m_TRANS_UPDATE_FOLDER, 
			new SQLProperty("UPDATE V8_FOLDER SET FOLDER_FULL_PATH = ? WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ?",
				2, 1)
		},				
		{m_TRANSFORMER_CREATE_PROGRAM_VERSION, 
			new SQLProperty("INSERT INTO V8_PROGRAM (CONTAINER_UUID, VERSION_NUMBER, SUB_SERVICE_UUID, PRODUCT_UUID, "
				+"SOURCE_URL, SQT_URL, IS_COMPILED, RERUN_FLAG, HTML_TOC_FLAG, SETUID_FLAG, OUTPUT_LIFE_SPAN, OUTPUT_AUTO_DELETE, "
				+"DB_INFO_REQUIRED, EXTENDED_URL, "
				+"DB_USERNAME, DB_PASSWORD, DB_CONNECT, "
				+"CMDLINE_FLAGS, SHOW_PARAM_LISTS, SHOW_SAVE_DEFAULTS) "
				+"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				2, 1)
		},				
		{m_TRANSFORMER_UPDATE_SQT, 
			new SQLProperty("UPDATE V8_PROGRAM SET SQT_URL = ?, IS_COMPILED = 1 "
				+"WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ?",
				2, 1)
		},				
		{m_TRANSFORMER_UPDATE_PROGRAM_VERSION, 
			new SQLProperty("UPDATE V8_PROGRAM SET SUB_SERVICE_UUID = ?, PRODUCT_UUID = ?, "
				+"SOURCE_URL = ?, SQT_URL = ?, IS_COMPILED = ?, RERUN_FLAG = ?, HTML_TOC_FLAG = ?, "
				+"SETUID_FLAG = ?, OUTPUT_LIFE_SPAN = ?, OUTPUT_AUTO_DELETE = ?,  "
				+"DB_INFO_REQUIRED = ?, EXTENDED_URL = ?, "
				+"DB_USERNAME = ?, DB_PASSWORD = ?, DB_CONNECT = ?, "
				+"CMDLINE_FLAGS = ?, SHOW_PARAM_LISTS = ?, SHOW_SAVE_DEFAULTS = ? "
				+"WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ?",
				2, 1)
		},				
		{m_TRANSFORMER_UPDATE_PROGRAM, 
			new SQLProperty("UPDATE V8_PROGRAM SET SUB_SERVICE_UUID = ?, DB_INFO_REQUIRED = ? WHERE CONTAINER_UUID = ?",
				2, 1)
		},				
		{m_TRANSFORMER_DELETE_PROGRAM_VERSION, 
			new SQLProperty("DELETE FROM V8_PROGRAM WHERE (CONTAINER_UUID = ?) AND (VERSION_NUMBER = ?)",
				2, 1)
		},				
		{m_TRANSFORMER_DELETE_PROGRAM, 
			new SQLProperty("DELETE FROM V8_PROGRAM WHERE (CONTAINER_UUID = ?)",
				2, 1)
		},				
		{m_TRANSFORMER_GET_PROGRAM_VERSION, 
			new SQLProperty("SELECT C.CONTAINER_UUID, C.META_TYPE_UUID, C.NAME, C.CREATION_DATE, C.EXPIRATION_DATE, C.DESCRIPTION, "
				+"C.CLASSNAME, C.BROWSABLE, C.PARENT_FOLDER_UUID, C.AUTO_DELETE, C.CASCADE_DELETE, C.DELETED, C.SUPERCLASS, C.USER_ATTR_FLAG, C.USER_NAME, "
				+"C.GROUP_NAME, C.PUB_RATING, C.IS_INLINED, C.LAST_MODIFIED_DATE, C.SECURE_MODE, "
				+"C.CAN_HAVE_EXCEPT, C.ACCESS_UUID, C.HAS_KEYWORDS, A.VERSION_NUMBER, A.SUB_SERVICE_UUID, A.PRODUCT_UUID, A.SOURCE_URL, A.SQT_URL, A.IS_COMPILED, A.RERUN_FLAG, "
				+"A.HTML_TOC_FLAG, A.SETUID_FLAG, "
				+"A.OUTPUT_LIFE_SPAN, A.OUTPUT_AUTO_DELETE, A.DB_INFO_REQUIRED, A.EXTENDED_URL, "
				+"A.DB_USERNAME, A.DB_PASSWORD, A.DB_CONNECT, "
				+"A.CMDLINE_FLAGS, A.SHOW_PARAM_LISTS, A.SHOW_SAVE_DEFAULTS, "
				+"B.CREATION_DATE, B.EXPIRATION_DATE, B.VERSION_NAME, B.FILE_SIZE, B.PUB_RATING, B.LAST_MODIFIED_DATE, B.CLIENT_FILE_NAME, B.MODIFIED_BY " 
				+"FROM V8_PROGRAM A, V8_CONT_VERSION B, V8_CONTAINER C WHERE A.CONTAINER_UUID = B.CONTAINER_UUID "
				+"AND A.VERSION_NUMBER = B.VERSION_NUMBER AND B.CONTAINER_UUID = C.CONTAINER_UUID "
				+"AND B.CONTAINER_UUID = ? AND B.VERSION_NUMBER = ?",
				1, 1)
		},				
		{m_TRANSFORMER_FETCH_PROGRAM_VERSION, 
			new SQLProperty("SELECT C.CONTAINER_UUID, C.META_TYPE_UUID, C.NAME, C.CREATION_DATE, C.EXPIRATION_DATE, C.DESCRIPTION, "
				+"C.CLASSNAME, C.BROWSABLE, C.PARENT_FOLDER_UUID, C.AUTO_DELETE, C.CASCADE_DELETE, C.DELETED, C.SUPERCLASS, C.USER_ATTR_FLAG, C.USER_NAME, "
				+"C.GROUP_NAME, C.PUB_RATING, C.IS_INLINED, C.LAST_MODIFIED_DATE, C.SECURE_MODE, C.CAN_HAVE_EXCEPT, " 
				+" C.ACCESS_UUID, C.HAS_KEYWORDS,"
				+"A.VERSION_NUMBER, A.SUB_SERVICE_UUID, A.PRODUCT_UUID, A.SOURCE_URL, A.SQT_URL, A.IS_COMPILED,"
				+" A.RERUN_FLAG, A.HTML_TOC_FLAG, A.SETUID_FLAG, "
				+"A.OUTPUT_LIFE_SPAN, A.OUTPUT_AUTO_DELETE, A.DB_INFO_REQUIRED, A.EXTENDED_URL, "
				+"A.DB_USERNAME, A.DB_PASSWORD, A.DB_CONNECT, A.CMDLINE_FLAGS, "
				+"B.CREATION_DATE, B.EXPIRATION_DATE, B.VERSION_NAME, B.FILE_SIZE, B.PUB_RATING, B.LAST_MODIFIED_DATE, B.CLIENT_FILE_NAME, B.MODIFIED_BY "  
				+"FROM V8_PROGRAM A, V8_CONT_VERSION B, V8_CONTAINER C WHERE A.CONTAINER_UUID = B.CONTAINER_UUID AND B.CONTAINER_UUID = C.CONTAINER_UUID "
				+"AND B.CONTAINER_UUID = ?",
				1, 1)
		},				
		{m_RM20_FETCH_PROGRAM_SHELLS,
			new SQLProperty("SELECT B.PRO_CONTAINER_UUID, B.PRO_VERSION_NUMBER, A.SOURCE_URL, A.EXTENDED_URL FROM V8_PROGRAM A, V8_PGM_COLLECTION B "
				+"WHERE B.CONTAINER_UUID = ? AND A.CONTAINER_UUID = B.PRO_CONTAINER_UUID",
				1, 1)
		},
		{m_TRANSFORMER_GET_SPF_FILE_OUT_COLLECTION, 
			new SQLProperty("SELECT C.CONTAINER_UUID, C.META_TYPE_UUID, C.NAME, C.CREATION_DATE, C.EXPIRATION_DATE, C.DESCRIPTION, "
				+"C.CLASSNAME, C.BROWSABLE, C.PARENT_FOLDER_UUID, C.AUTO_DELETE, C.CASCADE_DELETE, C.DELETED, C.SUPERCLASS, C.USER_ATTR_FLAG, C.USER_NAME, "
				+"C.GROUP_NAME, C.PUB_RATING, C.IS_INLINED, C.LAST_MODIFIED_DATE, C.SECURE_MODE, "
				+" C.ACCESS_UUID, C.HAS_KEYWORDS, "
				+"A.SPF_CONTAINER_UUID, A.SPF_VERSION_NUMBER, A.CONTAINER_UUID "
				+"FROM V8_SPFFILEOUTCOLL A, V8_CONT_VERSION B, V8_CONTAINER C WHERE A.CONTAINER_UUID = B.CONTAINER_UUID AND B.CONTAINER_UUID = C.CONTAINER_UUID "
				+"AND A.CONTAINER_UUID = ?",
				1, 1)
		},				
		{m_TRANSFORMER_SPF_FILE_OUT_COLLECTION_INSERT,
			new SQLProperty("INSERT INTO V8_SPFFILEOUTCOLL (CONTAINER_UUID,VERSION_NUMBER,SPF_CONTAINER_UUID, SPF_VERSION_NUMBER) VALUES (?, ?, ?, ?)",
				2, 1)
		},
		{m_TRANSFORMER_DELETE_SPF_FILE_OUT_COLLECTION,
			new SQLProperty("DELETE FROM V8_SPFFILEOUTCOLL WHERE CONTAINER_UUID = ?",
				2, 1)
		},
		{m_TRANSFORMER_QUERY_ZIP_URL,
			new SQLProperty("SELECT A.FILE_SYSTEM_URL FROM V8_DATA_CONTAINER A, V8_COLLECTION_MBRS B WHERE A.CONTAINER_UUID = B.CON_CONTAINER_UUID "
				+"AND A.VERSION_NUMBER = B.CON_VERSION_NUMBER AND A.IS_ZIPPED = 1 AND B.CONTAINER_UUID = ?", 
				1, 1)
		},				
		{m_TRANS_CONTAINER_INSERT, 
			new SQLProperty("INSERT INTO V8_CONTAINER (META_TYPE_UUID, NAME, EXPIRATION_DATE, DESCRIPTION, "
				+"CLASSNAME, BROWSABLE, PARENT_FOLDER_UUID, AUTO_DELETE, CASCADE_DELETE, DELETED, SUPERCLASS, USER_NAME, "
				+"GROUP_NAME, IS_INLINED, LAST_MODIFIED_DATE, USER_ATTR_FLAG, CREATION_DATE, PUB_RATING, CONTAINER_UUID, OCOL_METATYPE_UUID, "
				+"SECURE_MODE, CAN_HAVE_EXCEPT, ACCESS_UUID, HAS_KEYWORDS, "
				+"OWNER_LOGIN, INTERNAL) "
				+"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				2, 1)
		},				
		{m_TRANS_CONTAINER_GET, 
			new SQLProperty("SELECT CONTAINER_UUID, META_TYPE_UUID, NAME, CREATION_DATE, EXPIRATION_DATE, DESCRIPTION, "
				+"CLASSNAME, BROWSABLE, PARENT_FOLDER_UUID, AUTO_DELETE, CASCADE_DELETE, "
				+"DELETED, SUPERCLASS, USER_ATTR_FLAG, USER_NAME, GROUP_NAME, PUB_RATING, IS_INLINED, LAST_MODIFIED_DATE "
				+"FROM V8_CONTAINER WHERE CONTAINER_UUID = ?",
				1, 1)
		},				
		{m_TRANS_CONTAINER_FETCH, 
			new SQLProperty("SELECT CONTAINER_UUID, META_TYPE_UUID, NAME, CREATION_DATE, EXPIRATION_DATE, DESCRIPTION, "
				+"CLASSNAME, BROWSABLE, PARENT_FOLDER_UUID, AUTO_DELETE, CASCADE_DELETE, "
				+"DELETED, SUPERCLASS, USER_ATTR_FLAG, USER_NAME, GROUP_NAME, PUB_RATING, IS_INLINED, LAST_MODIFIED_DATE "
				+"FROM V8_CONTAINER WHERE PARENT_FOLDER_UUID = ? AND CONTAINER_UUID = ?",
				1, 1)
		},				
		{m_TRANS_VERSIONABLE_CONTAINER_UPDATE, 
			new SQLProperty("UPDATE V8_CONTAINER SET META_TYPE_UUID = ?, NAME = ?, EXPIRATION_DATE = ?, DESCRIPTION = ?, "
				+"CLASSNAME = ?, BROWSABLE = ?, PARENT_FOLDER_UUID = ?, AUTO_DELETE = ?, CASCADE_DELETE = ?, "
				+"DELETED = ?, SUPERCLASS = ?, USER_NAME = ?, GROUP_NAME = ?, "
				+"IS_INLINED = ?, LAST_MODIFIED_DATE = ?, USER_ATTR_FLAG = ?, "
				+"PUB_RATING = ?, CAN_HAVE_EXCEPT = ?, ACCESS_UUID = ?, HAS_KEYWORDS=? "
				+"WHERE (CONTAINER_UUID = ?)",
				2, 1)
		},				
		{m_TRANS_CONTAINER_DELETE, 
			new SQLProperty("DELETE FROM V8_CONTAINER WHERE CONTAINER_UUID = ?",
				2, 1)
		},				
		{m_TRANS_CONT_VERSION_INSERT, 
			new SQLProperty("INSERT INTO V8_CONT_VERSION (CREATION_DATE, EXPIRATION_DATE, VERSION_NAME, FILE_SIZE, PUB_RATING, LAST_MODIFIED_DATE, "
			+"CLIENT_FILE_NAME, CONTAINER_UUID, VERSION_NUMBER, HAS_EXCEPTION, USER_NAME, MODIFIED_BY) "
			+"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				2, 1)
		},				
		{m_TRANS_CONT_VERSION_UPDATE, 
			new SQLProperty("UPDATE V8_CONT_VERSION SET EXPIRATION_DATE = ?, VERSION_NAME = ?, FILE_SIZE = ?, PUB_RATING = ?, "
			+"LAST_MODIFIED_DATE = ?, CLIENT_FILE_NAME = ?, HAS_EXCEPTION = ?, MODIFIED_BY = ? WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ?",
				2, 1)
		},				
		{m_TRANS_CONT_VERSION_DELETE, 
			new SQLProperty("DELETE FROM V8_CONT_VERSION WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ?",
				2, 1)
		},				
		{m_TRANS_CONT_VERSION_DELETE_ALL_VERSIONS, 
			new SQLProperty("DELETE FROM V8_CONT_VERSION WHERE CONTAINER_UUID = ?",
				2, 1)
		},				
		{m_TRANS_GET_NEXT_VERSION_NUMBER, 
			new SQLProperty("SELECT MAX(VERSION_NUMBER) FROM V8_CONT_VERSION WHERE CONTAINER_UUID = ?",
				1, 1)
		},				
		{m_TRANS_NUMBER_VERSIONS, 
			new SQLProperty("SELECT COUNT(*) FROM V8_CONT_VERSION WHERE (CONTAINER_UUID = ?)",
				1, 1)
		},				
		{m_RM20_FETCH_LINKS_BY_REFERENCED_CONTAINER, 
			new SQLProperty("SELECT CONTAINER_UUID FROM V8_LINK WHERE CON_CONTAINER_UUID = ?",
				1, 1)
		},				
		{m_RM20_DELETE_LINK, 
			new SQLProperty("DELETE FROM V8_LINK WHERE CONTAINER_UUID = ?",
				2, 1)
		},				
		{m_TRANSFORMER_DATA_CONTAINER_INSERT, 
			new SQLProperty("INSERT INTO V8_DATA_CONTAINER (CONTAINER_UUID, VERSION_NUMBER, EXTENDED_URL, FILE_SYSTEM_URL, IS_ZIPPED) "
			+"VALUES (?, ?, ?, ?, ?)",
				2, 1)
		},				
		{m_TRANSFORMER_DATA_CONTAINER_DELETE, 
			new SQLProperty("DELETE FROM V8_DATA_CONTAINER WHERE (CONTAINER_UUID = ?)",
				2, 1)
		},				
		{m_TRANSFORMER_DATA_CONTAINER_DELETE_VERSION, 
			new SQLProperty("DELETE FROM V8_DATA_CONTAINER WHERE (CONTAINER_UUID = ?) AND (VERSION_NUMBER = ?)",
				2, 1)
		},				
		{m_TRANSFORMER_DATA_CONTAINER_UPDATE, 
			new SQLProperty("UPDATE V8_DATA_CONTAINER SET FILE_SYSTEM_URL = ? WHERE (CONTAINER_UUID = ?) AND (VERSION_NUMBER = ?)",
				2, 1)
		},				
		{m_TRANSFORMER_DATA_CONTAINER_QUERY_URL,
			new SQLProperty("SELECT CONTAINER_UUID, VERSION_NUMBER, FILE_SYSTEM_URL, EXTENDED_URL FROM V8_DATA_CONTAINER "
				+"WHERE CONTAINER_UUID = ?",
				1, 1)
		},				
		{m_TRANSFORMER_DATA_CONTAINER_QUERY_LATEST_VERSION,
			new SQLProperty("SELECT C.CONTAINER_UUID, C.META_TYPE_UUID, C.NAME, C.CREATION_DATE, C.EXPIRATION_DATE, C.DESCRIPTION, "
				+"C.CLASSNAME, C.BROWSABLE, C.PARENT_FOLDER_UUID, C.AUTO_DELETE, C.CASCADE_DELETE, C.DELETED, C.SUPERCLASS, C.USER_ATTR_FLAG, C.USER_NAME, "
				+"C.GROUP_NAME, C.PUB_RATING, C.IS_INLINED, C.LAST_MODIFIED_DATE, C.SECURE_MODE, C.CAN_HAVE_EXCEPT, C.ACCESS_UUID, C.HAS_KEYWORDS, A.EXTENDED_URL, "
				+"A.FILE_SYSTEM_URL, A.IS_ZIPPED, B.CREATION_DATE, "
				+"B.EXPIRATION_DATE, B.VERSION_NAME, B.VERSION_NUMBER, B.FILE_SIZE, B.PUB_RATING, B.LAST_MODIFIED_DATE, B.CLIENT_FILE_NAME, B.HAS_EXCEPTION, B.MODIFIED_BY, C.INTERNAL "
				+"FROM V8_DATA_CONTAINER A, V8_CONT_VERSION B, V8_CONTAINER C "
				+"WHERE A.CONTAINER_UUID = B.CONTAINER_UUID AND B.CONTAINER_UUID = C.CONTAINER_UUID AND A.VERSION_NUMBER = B.VERSION_NUMBER "
				+"AND A.CONTAINER_UUID = ? ORDER BY B.VERSION_NUMBER DESC",
				1, 1)
		},				
		{m_TRANSFORMER_DATA_CONTAINER_QUERY_SPECIFIC_VERSION,
			new SQLProperty("SELECT C.CONTAINER_UUID, C.META_TYPE_UUID, C.NAME, C.CREATION_DATE, C.EXPIRATION_DATE, C.DESCRIPTION, "
				+"C.CLASSNAME, C.BROWSABLE, C.PARENT_FOLDER_UUID, C.AUTO_DELETE, C.CASCADE_DELETE, C.DELETED, C.SUPERCLASS, C.USER_ATTR_FLAG, C.USER_NAME, "
				+"C.GROUP_NAME, C.PUB_RATING, C.IS_INLINED, C.LAST_MODIFIED_DATE, C.SECURE_MODE, C.CAN_HAVE_EXCEPT, C.ACCESS_UUID, C.HAS_KEYWORDS, A.EXTENDED_URL, "
				+"A.FILE_SYSTEM_URL, A.IS_ZIPPED, B.CREATION_DATE, "
				+"B.EXPIRATION_DATE, B.VERSION_NAME, B.VERSION_NUMBER, B.FILE_SIZE, B.PUB_RATING, B.LAST_MODIFIED_DATE, B.CLIENT_FILE_NAME, B.HAS_EXCEPTION, B.MODIFIED_BY, C.INTERNAL "
				+"FROM V8_DATA_CONTAINER A, V8_CONT_VERSION B, V8_CONTAINER C "
				+"WHERE A.CONTAINER_UUID = B.CONTAINER_UUID AND B.CONTAINER_UUID = C.CONTAINER_UUID "
				+"AND A.CONTAINER_UUID = ? AND B.VERSION_NUMBER = A.VERSION_NUMBER AND B.VERSION_NUMBER = ?",
				1, 1)
		},				
		{m_RM20_FETCH_DATA_CONTAINER_SHELLS,
			new SQLProperty("SELECT B.SPF_CONTAINER_UUID, B.SPF_VERSION_NUMBER, A.FILE_SYSTEM_URL, A.EXTENDED_URL FROM V8_DATA_CONTAINER A, V8_SPF_FILE_COLL B "
				+"WHERE B.CONTAINER_UUID = ? AND A.CONTAINER_UUID = B.SPF_CONTAINER_UUID",
				1, 1)
		},
		{m_RM20_FETCH_JF_GEN_DATA_CONTAINER_SHELLS,
			new SQLProperty("SELECT A.CONTAINER_UUID, A.VERSION_NUMBER, A.CLIENT_FILE_NAME, "
				+"B.FILE_SYSTEM_URL, B.EXTENDED_URL, B.IS_ZIPPED FROM V8_CONT_VERSION A, V8_DATA_CONTAINER B, "
				+"V8_COLLECTION_MBRS C WHERE (A.CONTAINER_UUID = B.CONTAINER_UUID) AND "
				+"(A.VERSION_NUMBER = B.VERSION_NUMBER) AND "
				+"(A.CONTAINER_UUID = C.CON_CONTAINER_UUID) AND "
				+"(A.VERSION_NUMBER = C.CON_VERSION_NUMBER) AND "
				+"(C.JF_GENERATED = 1) AND ((B.IS_ZIPPED = 0) OR (B.IS_ZIPPED IS NULL)) AND "
				+"(C.CONTAINER_UUID = ?)",
				1,1)
		},
		{m_RM20_UPDATE_DATA_CONTAINER_URL,
			new SQLProperty("UPDATE V8_DATA_CONTAINER set FILE_SYSTEM_URL=?, IS_ZIPPED=? "
				+"WHERE (CONTAINER_UUID = ?) AND (VERSION_NUMBER = ?)",
				2, 1)
		},				
		{m_TRANSFORMER_USER_ATTRIBUTE_INSERT, 
			new SQLProperty("INSERT INTO V8_USER_ATTRIBUTES (CONTAINER_UUID, SEQUENCE_NUMBER, NAME, VALUE) "
				+"VALUES (?, ?, ?, ?)",
				2, 1)
		},
		{m_TRANSFORMER_USER_ATTRIBUTE_DELETE, 
			new SQLProperty("DELETE FROM V8_USER_ATTRIBUTES WHERE (CONTAINER_UUID = ?)",
				2, 1)
		},
		{m_TRANSFORMER_USER_ATTRIBUTE_QUERY, 
			new SQLProperty("SELECT CONTAINER_UUID, SEQUENCE_NUMBER, NAME, VALUE FROM V8_USER_ATTRIBUTES WHERE CONTAINER_UUID = ? "
				+"ORDER BY NAME, SEQUENCE_NUMBER ASC",
				1, 1)
		},
		{m_TRANSFORMER_FETCH_OUTPUT_COLLECTION_MEMBER, 
			new SQLProperty(SQLStatements.m_FETCH_OUTPUT_COLLECTION_MEMBER,
				1, 1)
		},
		{m_TRANSFORMER_GET_OUTPUT_COLLECTION_MEMBERS, 
			new SQLProperty(SQLStatements.m_OUTPUT_COLLECTION_MEMBER_COLUMNS + "WHERE COLLECTION_UUID = ?",
				1, 1)
		},
		{m_TRANSFORMER_COUNT_OUTPUT_COLLECTION_MEMBERS, 
			new SQLProperty("SELECT COUNT(*) FROM V8_OUTPUT_MEMBER WHERE FILE_SYSTEM_URL = ?",
				1, 1)
		},
		{m_TRANSFORMER_GET_OUTPUT_COLLECTION_PRIMARY_MEMBERS, 
			new SQLProperty(SQLStatements.m_OUTPUT_COLLECTION_MEMBER_COLUMNS + "WHERE COLLECTION_UUID = ? AND IS_PRIMARY = 1",
				1, 1)
		},
		{m_TRANSFORMER_INSERT_OUTPUT_COLLECTION_MEMBER, 
			new SQLProperty("INSERT INTO V8_OUTPUT_MEMBER (CONTAINER_UUID, COLLECTION_UUID, FILE_NAME, META_TYPE_UUID, IS_PRIMARY, "
				+"FILE_SYSTEM_URL, FILE_SIZE, HAS_ATTRIBUTES, IS_ZIPPED, MARK_DELETED, SECURE_MODE, NAME) "
				+"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				2, 1)
		},
		{m_TRANSFORMER_DELETE_OUTPUT_COLLECTION_MEMBERS, 
			new SQLProperty("DELETE FROM V8_OUTPUT_MEMBER WHERE COLLECTION_UUID = ?",
				2, 1)
		},
		{m_TRANSFORMER_OUTPUT_MEMBER_ATTRIBUTE_DELETE, 
			new SQLProperty("DELETE FROM V8_OM_ATTRIBUTES WHERE CONTAINER_UUID = ?",
				2, 1)
		},
		{m_TRANSFORMER_OUTPUT_MEMBER_ATTRIBUTE_QUERY, 
			new SQLProperty("SELECT CONTAINER_UUID, SEQUENCE_NUMBER, NAME, VALUE FROM V8_OM_ATTRIBUTES WHERE CONTAINER_UUID = ? "
				+"ORDER BY NAME, SEQUENCE_NUMBER ASC",
				1, 1)
		},
		{m_TRANSFORMER_VERSION_ATTRIBUTE_INSERT, 
			new SQLProperty("INSERT INTO V8_VERSION_ATTRIBUTES (CONTAINER_UUID, VERSION_NUMBER, SEQUENCE_NUMBER, NAME, VALUE, TYPE) "
				+"VALUES (?, ?, ?, ?, ?, ?)",
				2, 1)
		},
		{m_TRANSFORMER_VERSION_ATTRIBUTE_DELETE, 
			new SQLProperty("DELETE FROM V8_VERSION_ATTRIBUTES WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ?",
				2, 1)
		},
		{m_TRANSFORMER_VERSION_ATTRIBUTE_QUERY, 
			new SQLProperty("SELECT CONTAINER_UUID, VERSION_NUMBER, SEQUENCE_NUMBER, NAME, VALUE, TYPE FROM V8_VERSION_ATTRIBUTES "
				+"WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ? ORDER BY NAME, SEQUENCE_NUMBER ASC",
				1, 1)
		},
		{m_TRANSFORMER_VERSION_ATTRIBUTE_QUERY_BY_NAME, 
			new SQLProperty("SELECT CONTAINER_UUID, VERSION_NUMBER, SEQUENCE_NUMBER, NAME, VALUE, TYPE FROM V8_VERSION_ATTRIBUTES "
				+"WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ? AND NAME = ? ORDER BY SEQUENCE_NUMBER ASC",
				1, 1)
		},
		{m_TRANSFORMER_KEYWORD_INSERT, 
			new SQLProperty("INSERT INTO V8_CNTNR_KEYWORDS (CONTAINER_UUID, KEYWORD, UPPERCASE_KEYWORD) "
				+"VALUES (?, ?, ?)",
				2, 1)
		},
		{m_TRANSFORMER_KEYWORD_DELETE, 
			new SQLProperty("DELETE FROM V8_CNTNR_KEYWORDS WHERE (CONTAINER_UUID = ?)",
				2, 1)
		},
		{m_TRANSFORMER_KEYWORD_QUERY, 
			new SQLProperty("SELECT CONTAINER_UUID, KEYWORD FROM V8_CNTNR_KEYWORDS WHERE CONTAINER_UUID = ?",
				1, 1)
		},
		{m_TRANSFORMER_GET_SPF_OPTIONS, 
			new SQLProperty("SELECT CONTAINER_UUID, VERSION_NUMBER, BURST_OPTIONS, HTML_FLAG, PDF_FLAG, PS_FLAG, "
				+"HP_FLAG, LP_FLAG, CSV_FLAG, BQD_FLAG FROM V8_SPF_OUT_OPTS WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ?",
				1, 1)
		},
		{m_TRANSFORMER_CREATE_SPF_OPTIONS, 
			new SQLProperty("INSERT INTO V8_SPF_OUT_OPTS (CONTAINER_UUID, VERSION_NUMBER, BURST_OPTIONS, HTML_FLAG, PDF_FLAG, PS_FLAG, "
				+"HP_FLAG, LP_FLAG, CSV_FLAG, BQD_FLAG) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				2, 1)
		},
		{m_TRANSFORMER_UPDATE_SPF_OPTIONS, 
			new SQLProperty("UPDATE V8_SPF_OUT_OPTS SET BURST_OPTIONS = ?, HTML_FLAG = ?, PDF_FLAG = ?, PS_FLAG = ?, HP_FLAG = ?, LP_FLAG = ?, "
				+"CSV_FLAG = ?, BQD_FLAG = ? WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ?",
				2, 1)
		},
		{m_TRANSFORMER_DELETE_SPF_OPTIONS, 
			new SQLProperty("DELETE FROM V8_SPF_OUT_OPTS WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ?",
				2, 1)
		},
		{m_TRANSFORMER_DELETE_ALL_SPF_OPTIONS, 
			new SQLProperty("DELETE FROM V8_SPF_OUT_OPTS WHERE CONTAINER_UUID = ?",
				2, 1)
		},

		// Strings for Repository Manager backing store
		{m_REP_CREATE_PUBLISH_LOG_ENTRY, 
			new SQLProperty("INSERT INTO V8_PUBLISH_LOG (LOG_UUID, ITEM_UUID, ITEM_NAME, PARENT_FOLDER_UUID, EVENT, "
				+"CLASSNAME, CREATION_DATE, READ_FLAG, DELETE_FLAG, "
				+"SERVER_NAME) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				2, 1)
		},
		{m_REP_UPDATE_PUBLISH_LOG_ENTRY, 
			new SQLProperty("UPDATE V8_PUBLISH_LOG SET READ_FLAG=1 WHERE LOG_UUID = ?",
				2, 1)
		},
		{m_REP_FETCH_PUBLISH_LOGS, 
			new SQLProperty("SELECT LOG_UUID, ITEM_UUID, ITEM_NAME, PARENT_FOLDER_UUID, EVENT, "
				+"CLASSNAME, CREATION_DATE, READ_FLAG, DELETE_FLAG, "
				+"SERVER_NAME FROM V8_PUBLISH_LOG WHERE READ_FLAG = 0",
				1, 1)
		},
		{m_TRANSFORMER_GET_INPUT_FILES, 
			new SQLProperty("SELECT A.CONTAINER_UUID, B.NAME, B.META_TYPE_UUID FROM V8_REQUIRED_FILES A, "
				+"V8_CONTAINER B WHERE A.PRO_CONTAINER_UUID = ? AND A.PRO_VERSION_NUMBER = ? "
				+"AND A.CONTAINER_UUID = B.CONTAINER_UUID AND B.META_TYPE_UUID = ?",
				1, 1)
		},				
		{m_TRANSFORMER_GET_INPUT_FILES2, 
			new SQLProperty("SELECT A.CONTAINER_UUID, B.NAME, B.META_TYPE_UUID FROM V8_REQUIRED_FILES A, "
				+"V8_CONTAINER B WHERE A.PRO_CONTAINER_UUID = ? AND A.PRO_VERSION_NUMBER = ? "
				+"AND A.CONTAINER_UUID = B.CONTAINER_UUID AND A.SPF_REQUIRED = 0",
				1, 1)
		},				
		{m_TRANSFORMER_GET_SPF_REQUIRED_FILES, 
			new SQLProperty("SELECT A.CONTAINER_UUID, B.NAME, B.META_TYPE_UUID FROM V8_REQUIRED_FILES A, "
				+"V8_CONTAINER B WHERE A.PRO_CONTAINER_UUID = ? AND A.PRO_VERSION_NUMBER = ? "
				+"AND A.CONTAINER_UUID = B.CONTAINER_UUID AND A.SPF_REQUIRED = 1",
				1, 1)
		},				
		{m_TRANSFORMER_CREATE_INPUT_FILES, 
			new SQLProperty("INSERT INTO V8_REQUIRED_FILES (CONTAINER_UUID, PRO_CONTAINER_UUID, PRO_VERSION_NUMBER, "
				+"SPF_REQUIRED) VALUES (?, ?, ?, ?)",
				2, 1)
		},				
		{m_TRANSFORMER_DELETE_INPUT_FILES, 
			new SQLProperty("DELETE FROM V8_REQUIRED_FILES WHERE PRO_CONTAINER_UUID = ? AND PRO_VERSION_NUMBER = ? AND CONTAINER_UUID = ?",
				2, 1)
		},				
		{m_TRANSFORMER_DELETE_ALL_INPUT_FILES, 
			new SQLProperty("DELETE FROM V8_REQUIRED_FILES WHERE PRO_CONTAINER_UUID = ? AND PRO_VERSION_NUMBER = ?",
				2, 1)
		},				
		{m_TRANSFORMER_GET_ASK_PARMS, 
			new SQLProperty("SELECT A.PARAMETER_UUID, A.DATATYPE, A.NAME, A.DEFAULT_VALUE, A.IS_FIXED, A.IS_REQUIRED, "
				+"A.SEQ_NUMBER, A.IS_DATA_DRIVEN, A.TABLE_NAME, A.COLUMN_NAME, A.PRESENTATION_STYLE, A.PARAMETER_TYPE, "
				+"A.EDIT_MASK, A.VALIDATION_FUNC, A.WHERE_CLAUSE, A.IS_WHERE_CLAUSE_OV, A.VALUE_TYPE, "
				+"A.MULTIPLE_VALUES, A.SECTION_NAME, A.MULTIPLE_CYCLES, A.ENABLED, A.LIMIT_OPERATOR, "
				+"A.INCLUDE_NULLS, A.IS_PROMPT, A.CUSTOM_SQL, A.LIMIT_STATE, A.PROMPT, A.VARIABLE_POSITION, A.INTERNAL_TYPE, "
				+"A.PARENT_NAME, A.POSITION, A.NEGATE, A.BQ_PARAM_ATT, A.DISTINCT_FLAG, A.DELIMITER "
				+"FROM V8_PARAMETER A, V8_ASK_PARAMETER B WHERE A.PARAMETER_UUID = B.PARAMETER_UUID "
				+"AND B.CONTAINER_UUID = ? AND B.VERSION_NUMBER = ? ORDER BY A.SEQ_NUMBER",
				1, 1)
		},				
		{m_TRANSFORMER_GET_INPUT_PARMS, 
			new SQLProperty("SELECT A.PARAMETER_UUID, A.DATATYPE, A.NAME, A.DEFAULT_VALUE, A.IS_FIXED, A.IS_REQUIRED, "
				+"A.SEQ_NUMBER, A.IS_DATA_DRIVEN, A.TABLE_NAME, A.COLUMN_NAME, A.PRESENTATION_STYLE, A.PARAMETER_TYPE, "
				+"A.EDIT_MASK, A.VALIDATION_FUNC, A.WHERE_CLAUSE, A.IS_WHERE_CLAUSE_OV, A.VALUE_TYPE, "
				+"A.MULTIPLE_VALUES, A.SECTION_NAME, A.MULTIPLE_CYCLES, A.ENABLED, A.LIMIT_OPERATOR, "
				+"A.INCLUDE_NULLS, A.IS_PROMPT, A.CUSTOM_SQL, A.LIMIT_STATE, A.PROMPT, A.VARIABLE_POSITION, A.INTERNAL_TYPE, "
				+"A.PARENT_NAME, A.POSITION, A.NEGATE, A.BQ_PARAM_ATT, A.DISTINCT_FLAG, A.DELIMITER, "
				+"A.DIMENSION_NAME, A.HIERARCHY_NAME,A.LABEL_TYPE,A.LEVEL_NAME,A.DATABASE_CODE "
				+"FROM V8_PARAMETER A, V8_INPUT_PARAMETER B WHERE A.PARAMETER_UUID = B.PARAMETER_UUID "
				+"AND B.CONTAINER_UUID = ? AND B.VERSION_NUMBER = ? ORDER BY A.SEQ_NUMBER",
				1, 1)
		},				
		{m_TRANSFORMER_CREATE_PARM, 
			new SQLProperty("INSERT INTO V8_PARAMETER (PARAMETER_UUID, DATATYPE, NAME, DEFAULT_VALUE, IS_FIXED, IS_REQUIRED, "
				+"SEQ_NUMBER, IS_DATA_DRIVEN, TABLE_NAME, COLUMN_NAME, PRESENTATION_STYLE, PARAMETER_TYPE, "
				+"EDIT_MASK, VALIDATION_FUNC, WHERE_CLAUSE, IS_WHERE_CLAUSE_OV, VALUE_TYPE, "
				+"MULTIPLE_VALUES, SECTION_NAME, MULTIPLE_CYCLES, ENABLED, LIMIT_OPERATOR, INCLUDE_NULLS, IS_PROMPT, CUSTOM_SQL, "
				+"LIMIT_STATE, PROMPT, VARIABLE_POSITION, INTERNAL_TYPE, "
				+"PARENT_NAME, POSITION, NEGATE, BQ_PARAM_ATT, "
				+"DISTINCT_FLAG, DELIMITER, DIMENSION_NAME,HIERARCHY_NAME,LABEL_TYPE,LEVEL_NAME,DATABASE_CODE) "
				+"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?)",
				2, 1)
		},				
		{m_TRANSFORMER_DELETE_PARM, 
			new SQLProperty("DELETE FROM V8_PARAMETER WHERE PARAMETER_UUID = ?",
				2, 1)
		},				
		{m_TRANSFORMER_CREATE_INPUT_IDL, 
			new SQLProperty("INSERT INTO V8_INPUT_PARAMETER (PARAMETER_UUID, CONTAINER_UUID, VERSION_NUMBER) "
				+"VALUES (?, ?, ?)",
				2, 1)
		},				
		{m_TRANSFORMER_DELETE_ALL_INPUT_IDL, 
			new SQLProperty("DELETE FROM V8_INPUT_PARAMETER WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ?",
				2, 1)
		},				
		{m_TRANSFORMER_DELETE_INPUT_IDL, 
			new SQLProperty("DELETE FROM V8_INPUT_PARAMETER WHERE PARAMETER_UUID = ?",
				2, 1)
		},				
		{m_TRANSFORMER_CREATE_ASK_IDL, 
			new SQLProperty("INSERT INTO V8_ASK_PARAMETER (PARAMETER_UUID, CONTAINER_UUID, VERSION_NUMBER) "
				+"VALUES (?, ?, ?)",
				2, 1)
		},				
		{m_TRANSFORMER_DELETE_ALL_ASK_IDL, 
			new SQLProperty("DELETE FROM V8_ASK_PARAMETER WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ?",
				2, 1)
		},				
		{m_TRANSFORMER_DELETE_ASK_IDL, 
			new SQLProperty("DELETE FROM V8_ASK_PARAMETER WHERE PARAMETER_UUID = ?",
				2, 1)
		},				
		{m_TRANSFORMER_CREATE_HTML_LAYOUT, 
			new SQLProperty("INSERT INTO V8_HTML_LAYOUT (CONTAINER_UUID, PRO_CONTAINER_UUID, PRO_VERSION_NUMBER) "
				+"VALUES (?, ?, ?)",
				2, 1)
		},				
		{m_TRANSFORMER_GET_HTML_LAYOUT, 
			new SQLProperty("SELECT B.CONTAINER_UUID, B.PRO_CONTAINER_UUID, B.PRO_VERSION_NUMBER, A.META_TYPE_UUID "
				+"FROM V8_CONTAINER A, V8_HTML_LAYOUT B WHERE A.CONTAINER_UUID = B.CONTAINER_UUID AND B.PRO_CONTAINER_UUID = ? "
				+"AND B.PRO_VERSION_NUMBER = ?",
				1, 1)
		},				
		{m_TRANSFORMER_DELETE_HTML_LAYOUT, 
			new SQLProperty("DELETE FROM V8_HTML_LAYOUT WHERE PRO_CONTAINER_UUID = ? AND PRO_VERSION_NUMBER = ?",
				2, 1)
		},				
		{m_TRANSFORMER_GET_COLLECTION, 
			new SQLProperty("SELECT C.CONTAINER_UUID, C.META_TYPE_UUID, C.NAME, C.CREATION_DATE, C.EXPIRATION_DATE, C.DESCRIPTION, "
				+"C.CLASSNAME, C.BROWSABLE, C.PARENT_FOLDER_UUID, C.AUTO_DELETE, C.CASCADE_DELETE, C.DELETED, C.SUPERCLASS, C.USER_ATTR_FLAG, C.USER_NAME, "
				+"C.GROUP_NAME, C.PUB_RATING, C.IS_INLINED, C.LAST_MODIFIED_DATE, "
				+"C.CAN_HAVE_EXCEPT, C.HAS_KEYWORDS, "
				+"B.CREATION_DATE, B.EXPIRATION_DATE, B.VERSION_NAME, B.FILE_SIZE, B.PUB_RATING, B.LAST_MODIFIED_DATE, B.CLIENT_FILE_NAME, B.VERSION_NUMBER, B.HAS_EXCEPTION, B.MODIFIED_BY "
				+"FROM V8_COLLECTION A, V8_CONT_VERSION B, V8_CONTAINER C WHERE A.CONTAINER_UUID = B.CONTAINER_UUID AND A.VERSION_NUMBER = B.VERSION_NUMBER "
				+"AND B.CONTAINER_UUID = C.CONTAINER_UUID AND B.CONTAINER_UUID = ? AND B.VERSION_NUMBER = ?",
				1, 1)
		},				
		{m_TRANSFORMER_CREATE_COLLECTION, 
			new SQLProperty("INSERT INTO V8_COLLECTION (CONTAINER_UUID, VERSION_NUMBER) VALUES (?, ? )",
				2, 1)
		},				
		{m_TRANSFORMER_DELETE_COLLECTION, 
			new SQLProperty("DELETE FROM V8_COLLECTION WHERE CONTAINER_UUID = ?",
				2, 1)
		},				
		{m_TRANSFORMER_DELETE_COLLECTION_VERSION, 
			new SQLProperty("DELETE FROM V8_COLLECTION WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ?",
				2, 1)
		},				
		{m_TRANSFORMER_GET_OUTPUT_SPF_MEMBERS,
			new SQLProperty("SELECT A.CONTAINER_UUID, A.VERSION_NUMBER, A.SQR_CONTAINER_UUID FROM V8_SPF_FILE_COLL A WHERE SQR_CONTAINER_UUID = ?",
				1, 1)
		},				
		{m_RM20_DISASSOCIATE_SPF_FROM_SQR_OUTPUT,
			new SQLProperty("UPDATE V8_SPF_FILE_COLL SET SQR_CONTAINER_UUID = NULL WHERE SQR_CONTAINER_UUID = ?",
				2, 1)
		},				
		{m_RM20_DELETE_SQR_PROGRAM_OUTPUT,
			new SQLProperty("DELETE FROM V8_SQRPROGOUT WHERE CONTAINER_UUID = ?", 
				2, 1)
		},				
		{m_TRANSFORMER_GET_COLLECTION_MEMBERS, 
			new SQLProperty("SELECT A.CON_CONTAINER_UUID, A.CON_VERSION_NUMBER, A.PRIMARY_FILE, A.JF_GENERATED " 
				+"FROM V8_COLLECTION_MBRS A, V8_COLLECTION B WHERE "
				+"A.CONTAINER_UUID = B.CONTAINER_UUID AND A.VERSION_NUMBER = B.VERSION_NUMBER AND "
				+"B.CONTAINER_UUID = ? AND B.VERSION_NUMBER = ?",
				1, 1)
		},				
		{m_TRANSFORMER_CREATE_COLLECTION_MEMBER, 
			new SQLProperty("INSERT INTO V8_COLLECTION_MBRS (CONTAINER_UUID, VERSION_NUMBER, CON_CONTAINER_UUID, "
				+"CON_VERSION_NUMBER, PRIMARY_FILE) "
				+"VALUES (?, ?, ?, ?, ?)",
				2, 1)
		},				
		{m_TRANSFORMER_CREATE_COLLECTION_MEMBER_WITH_GENERATED_FLAG, 
			new SQLProperty("INSERT INTO V8_COLLECTION_MBRS (CONTAINER_UUID, VERSION_NUMBER, CON_CONTAINER_UUID, "
				+"CON_VERSION_NUMBER, PRIMARY_FILE, JF_GENERATED) "
				+"VALUES (?, ?, ?, ?, ?, ?)",
				2, 1)
		},				
		{m_TRANSFORMER_DELETE_COLLECTION_MEMBERS, 
			new SQLProperty("DELETE FROM V8_COLLECTION_MBRS WHERE CONTAINER_UUID = ?",
				2, 1)
		},				
		{m_TRANSFORMER_DELETE_COLLECTION_VERSION_MEMBERS, 
			new SQLProperty("DELETE FROM V8_COLLECTION_MBRS WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ?",
				2, 1)
		},				
		{m_TRANSFORMER_AUTO_DELETE_COLLECTION_MEMBERS,
			new SQLProperty("UPDATE V8_CONTAINER SET EXPIRATION_DATE = ?, AUTO_DELETE = 1, DELETED = 1 WHERE CONTAINER_UUID IN " 
				+"(SELECT CON_CONTAINER_UUID FROM V8_COLLECTION_MBRS WHERE CONTAINER_UUID = ?)",
				2, 1)
		},				
		{m_TRANSFORMER_AUTO_DELETE_COLLECTION_MEMBERS_WITH_GENERATED_FLAG,
			new SQLProperty("UPDATE V8_CONTAINER SET EXPIRATION_DATE = ?, AUTO_DELETE = 1, DELETED = 1 WHERE CONTAINER_UUID IN "
				+"(SELECT CON_CONTAINER_UUID FROM V8_COLLECTION_MBRS WHERE CONTAINER_UUID = ? "
				+"AND JF_GENERATED = 1)",
				2, 1)
		},				
		{m_TRANSFORMER_PGM_COLLECTION_QUERY_LATEST_VERSION,
			new SQLProperty("SELECT C.CONTAINER_UUID, C.META_TYPE_UUID, C.NAME, C.CREATION_DATE, C.EXPIRATION_DATE, C.DESCRIPTION, "
				+"C.CLASSNAME, C.BROWSABLE, C.PARENT_FOLDER_UUID, C.AUTO_DELETE, C.CASCADE_DELETE, C.DELETED, C.SUPERCLASS, "
				+"C.USER_ATTR_FLAG, C.USER_NAME, C.GROUP_NAME, C.PUB_RATING, C.IS_INLINED, C.LAST_MODIFIED_DATE, "
				+"C.OCOL_METATYPE_UUID, C.CAN_HAVE_EXCEPT, C.HAS_KEYWORDS, "
				+"B.CREATION_DATE, B.EXPIRATION_DATE, B.VERSION_NAME, B.VERSION_NUMBER, B.PUB_RATING, B.LAST_MODIFIED_DATE, "
				+"A.PRO_CONTAINER_UUID, A.PRO_VERSION_NUMBER, A.PRI_FILE_TEMPLATE, A.CALENDAR_UUID, A.INIT_TC_SECTION, A.SEC_ATTR_PREGEN, B.HAS_EXCEPTION, B.MODIFIED_BY "
				+"FROM V8_PGM_COLLECTION A, V8_CONT_VERSION B, V8_CONTAINER C "
				+"WHERE A.CONTAINER_UUID = B.CONTAINER_UUID AND B.CONTAINER_UUID = C.CONTAINER_UUID AND "
				+"A.VERSION_NUMBER=B.VERSION_NUMBER AND A.CONTAINER_UUID = ? ORDER BY B.VERSION_NUMBER DESC",
				1, 1)
		},				
		{m_TRANSFORMER_PGM_COLLECTION_QUERY_SPECIFIC_VERSION,
			new SQLProperty("SELECT C.CONTAINER_UUID, C.META_TYPE_UUID, C.NAME, C.CREATION_DATE, C.EXPIRATION_DATE, C.DESCRIPTION, "
				+"C.CLASSNAME, C.BROWSABLE, C.PARENT_FOLDER_UUID, C.AUTO_DELETE, C.CASCADE_DELETE, C.DELETED, C.SUPERCLASS, "
				+"C.USER_ATTR_FLAG, C.USER_NAME, C.GROUP_NAME, C.PUB_RATING, C.IS_INLINED, C.LAST_MODIFIED_DATE, "
				+"C.OCOL_METATYPE_UUID, C.CAN_HAVE_EXCEPT, C.HAS_KEYWORDS, "
				+"B.CREATION_DATE, B.EXPIRATION_DATE, B.VERSION_NAME, B.VERSION_NUMBER, B.PUB_RATING, B.LAST_MODIFIED_DATE, "
				+"A.PRO_CONTAINER_UUID, A.PRO_VERSION_NUMBER, A.PRI_FILE_TEMPLATE, A.CALENDAR_UUID, A.INIT_TC_SECTION, A.SEC_ATTR_PREGEN, B.HAS_EXCEPTION, B.MODIFIED_BY "
				+"FROM V8_PGM_COLLECTION A, V8_CONT_VERSION B, V8_CONTAINER C "
				+"WHERE A.CONTAINER_UUID = B.CONTAINER_UUID AND B.CONTAINER_UUID = C.CONTAINER_UUID AND "
				+"A.CONTAINER_UUID = ? AND B.VERSION_NUMBER = A.VERSION_NUMBER AND B.VERSION_NUMBER = ?",
				1, 1)
		},				
		{m_TRANSFORMER_CREATE_PROGRAM_COLLECTION, 
			new SQLProperty("INSERT INTO V8_PGM_COLLECTION (CONTAINER_UUID, VERSION_NUMBER, PRO_CONTAINER_UUID, "
				+"PRO_VERSION_NUMBER, PRI_FILE_TEMPLATE,CALENDAR_UUID,INIT_TC_SECTION, SEC_ATTR_PREGEN ) VALUES (?, ?, ?, ?, ?, ?, ?, ? )",
				2, 1)
		},				
		{m_TRANSFORMER_UPDATE_PROGRAM_COLLECTION_VERSION, 
			new SQLProperty("UPDATE V8_PGM_COLLECTION SET PRO_CONTAINER_UUID = ?, PRO_VERSION_NUMBER = ?, "
				+"PRI_FILE_TEMPLATE = ?,CALENDAR_UUID = ?, INIT_TC_SECTION = ?, SEC_ATTR_PREGEN =? WHERE (CONTAINER_UUID = ?) AND (VERSION_NUMBER = ?)",
				2, 1)
		},				
		{m_TRANSFORMER_DELETE_PROGRAM_COLLECTION, 
			new SQLProperty("DELETE FROM V8_PGM_COLLECTION WHERE CONTAINER_UUID = ?",
				2, 1)
		},				
		{m_TRANSFORMER_DELETE_PROGRAM_COLLECTION_VERSION, 
			new SQLProperty("DELETE FROM V8_PGM_COLLECTION WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ?",
				2, 1)
		},				
		{m_TRANSFORMER_OUTPUT_COLLECTION_QUERY, 
			new SQLProperty("SELECT C.CONTAINER_UUID, C.META_TYPE_UUID, C.NAME, C.CREATION_DATE, C.EXPIRATION_DATE, C.DESCRIPTION, "
				+"C.CLASSNAME, C.BROWSABLE, C.PARENT_FOLDER_UUID, C.AUTO_DELETE, C.CASCADE_DELETE, C.DELETED, C.SUPERCLASS, "
				+"C.USER_ATTR_FLAG, C.USER_NAME, C.GROUP_NAME, C.PUB_RATING, C.IS_INLINED, C.LAST_MODIFIED_DATE, " 
				+"C.CAN_HAVE_EXCEPT, C.HAS_KEYWORDS, B.HAS_EXCEPTION, A.PGM_CONTAINER_UUID, A.PGM_VERSION_NUMBER, "
				+"A.RUN_STATUS, A.RUN_UUID, A.RUN_DATE, A.HTML_VERSION,  A.INIT_TC_SECTION, C.ACCESS_UUID "
				+"FROM V8_OUTPUT_COLL A, V8_CONT_VERSION B, V8_CONTAINER C WHERE A.CONTAINER_UUID = B.CONTAINER_UUID AND "
				+"B.CONTAINER_UUID = C.CONTAINER_UUID AND A.CONTAINER_UUID = ?",
				1, 1)
		},				
		{m_TRANSFORMER_CREATE_OUTPUT_COLLECTION, 
			new SQLProperty("INSERT INTO V8_OUTPUT_COLL (CONTAINER_UUID, VERSION_NUMBER, PGM_CONTAINER_UUID, "
				+"PGM_VERSION_NUMBER, RUN_STATUS, RUN_UUID, RUN_DATE, HTML_VERSION, INIT_TC_SECTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ? )",
				2, 1)
		},				
		{m_TRANSFORMER_DELETE_OUTPUT_COLLECTION, 
			new SQLProperty("DELETE FROM V8_OUTPUT_COLL WHERE CONTAINER_UUID = ?",
				2, 1)
		},				
		{m_TRANSFORMER_UPDATE_EXTERNAL_LINK, 
			new SQLProperty("UPDATE V8_EXTLINK SET URL = ?,  WIN_EXT_FLAG = ?, WIN_FULL_FLAG = ?, "
				+"ICO_CNTNR_UUID = ?, ICO_VERSION_NUMBER = ?, ICO_HEIGHT = ?, ICO_WIDTH = ? WHERE CONTAINER_UUID = ?",
				2, 1)
		},				
		{m_TRANSFORMER_EXTERNAL_LINK_QUERY, 
			new SQLProperty("SELECT C.CONTAINER_UUID, C.META_TYPE_UUID, C.NAME, C.CREATION_DATE, C.EXPIRATION_DATE, C.DESCRIPTION, "
				+"C.CLASSNAME, C.BROWSABLE, C.PARENT_FOLDER_UUID, C.AUTO_DELETE, C.CASCADE_DELETE, "
				+"C.DELETED, C.SUPERCLASS, C.USER_ATTR_FLAG, C.USER_NAME, C.GROUP_NAME, C.PUB_RATING, C.IS_INLINED, C.LAST_MODIFIED_DATE, C.HAS_KEYWORDS, "
				+"A.URL, A.WIN_EXT_FLAG, A.WIN_FULL_FLAG, A.ICO_CNTNR_UUID, A.ICO_VERSION_NUMBER, A.ICO_HEIGHT, A.ICO_WIDTH "
				+"FROM V8_EXTLINK A, V8_CONT_VERSION B, V8_CONTAINER C WHERE A.CONTAINER_UUID = B.CONTAINER_UUID "
				+"AND B.CONTAINER_UUID = C.CONTAINER_UUID AND A.CONTAINER_UUID = ?",
				1, 1)
		},				
		{m_TRANSFORMER_CREATE_EXTERNAL_LINK, 
			new SQLProperty("INSERT INTO V8_EXTLINK (CONTAINER_UUID, URL, WIN_EXT_FLAG, WIN_FULL_FLAG, "
				+"ICO_CNTNR_UUID, ICO_VERSION_NUMBER, ICO_HEIGHT, ICO_WIDTH) VALUES (?, ?, ?, ?, ?, ?, ?, ? )",
				2, 1)
		},				
		{m_TRANSFORMER_DELETE_EXTERNAL_LINK, 
			new SQLProperty("DELETE FROM V8_EXTLINK WHERE CONTAINER_UUID = ?",
				2, 1)
		},				
		{m_RM20_CREATE_SPF_FILE_COLLECTION, 
			new SQLProperty("INSERT INTO V8_SPF_FILE_COLL (CONTAINER_UUID, VERSION_NUMBER, SPF_CONTAINER_UUID, SPF_VERSION_NUMBER, "
				+"PROPAGATE_PERMS, SQR_CONTAINER_UUID, SQR_VERSION_NUMBER) VALUES (?, ?, ?, ?, ?, ?, ?)",
				2, 1)
		},				
		{m_RM20_ASSOC_SPF_FILE_COLLECTION_WITH_SQR_PROGRAM_OUT, 
			new SQLProperty("UPDATE V8_SPF_FILE_COLL SET SQR_CONTAINER_UUID = ?, SQR_VERSION_NUMBER = ? "
				+"WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ?",
				2, 1)
		},				
		{m_BP_SQR_PROGRAM_OUTPUT_CHECK,
			new SQLProperty("SELECT A.CONTAINER_UUID FROM V8_SPFFILEOUTCOLL A, V8_SPF_FILE_COLL B "
				+"WHERE A.SPF_CONTAINER_UUID = B.CONTAINER_UUID AND B.SQR_CONTAINER_UUID IS NOT NULL " 
				+"AND A.CONTAINER_UUID = ?", 
				1, 1)
		},				
		{m_RM20_UPDATE_SPF_FILE_COLLECTION_VERSION, 
			new SQLProperty("UPDATE V8_SPF_FILE_COLL SET SPF_CONTAINER_UUID = ?, SPF_VERSION_NUMBER = ?, "
				+"SQR_CONTAINER_UUID = ?, SQR_VERSION_NUMBER = ?, PROPAGATE_PERMS = ? " 
				+"WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ?",
				2, 1)
		},				
		{m_RM20_GET_SPF_FILE_COLLECTION_QUERY_SPECIFIC_VERSION,
			new SQLProperty("SELECT C.CONTAINER_UUID, C.META_TYPE_UUID, C.NAME, C.CREATION_DATE, C.EXPIRATION_DATE, C.DESCRIPTION, "
				+"C.CLASSNAME, C.BROWSABLE, C.PARENT_FOLDER_UUID, C.AUTO_DELETE, C.CASCADE_DELETE, C.DELETED, C.SUPERCLASS, "
				+"C.USER_ATTR_FLAG, C.USER_NAME, C.GROUP_NAME, C.PUB_RATING, C.IS_INLINED, C.SECURE_MODE, C.LAST_MODIFIED_DATE, "
				+"C.ACCESS_UUID, C.HAS_KEYWORDS, "
				+"B.CREATION_DATE, B.EXPIRATION_DATE, B.VERSION_NAME, B.FILE_SIZE, B.PUB_RATING, B.LAST_MODIFIED_DATE, B.CLIENT_FILE_NAME, " 
				+"B.VERSION_NUMBER, A.SQR_CONTAINER_UUID, A.SQR_VERSION_NUMBER, A.SPF_CONTAINER_UUID, A.SPF_VERSION_NUMBER, "
				+"A.PROPAGATE_PERMS "
				+",C.CAN_HAVE_EXCEPT "
				+"FROM V8_SPF_FILE_COLL A, V8_CONT_VERSION B, V8_CONTAINER C "
				+"WHERE A.CONTAINER_UUID = B.CONTAINER_UUID AND A.VERSION_NUMBER = B.VERSION_NUMBER AND "
				+"B.CONTAINER_UUID = C.CONTAINER_UUID AND B.CONTAINER_UUID = ? and B.VERSION_NUMBER = ?",
				1, 1)
		},				
		{m_RM20_GET_SPF_FILE_COLLECTION_QUERY_LATEST_VERSION,
			new SQLProperty("SELECT C.CONTAINER_UUID, C.META_TYPE_UUID, C.NAME, C.CREATION_DATE, C.EXPIRATION_DATE, C.DESCRIPTION, "
				+"C.CLASSNAME, C.BROWSABLE, C.PARENT_FOLDER_UUID, C.AUTO_DELETE, C.CASCADE_DELETE, C.DELETED, C.SUPERCLASS, "
				+"C.USER_ATTR_FLAG, C.USER_NAME, C.GROUP_NAME, C.PUB_RATING, C.IS_INLINED, C.SECURE_MODE, C.LAST_MODIFIED_DATE, "
			    +"C.ACCESS_UUID, C.HAS_KEYWORDS, "
				+"B.CREATION_DATE, B.EXPIRATION_DATE, B.VERSION_NAME, B.FILE_SIZE, B.PUB_RATING, B.LAST_MODIFIED_DATE, B.CLIENT_FILE_NAME, " 
				+"B.VERSION_NUMBER, A.SQR_CONTAINER_UUID, A.SQR_VERSION_NUMBER, A.SPF_CONTAINER_UUID, A.SPF_VERSION_NUMBER, "
				+"A.PROPAGATE_PERMS, C.CAN_HAVE_EXCEPT "
				+"FROM V8_SPF_FILE_COLL A, V8_CONT_VERSION B, V8_CONTAINER C "
				+"WHERE A.CONTAINER_UUID = B.CONTAINER_UUID AND A.VERSION_NUMBER = B.VERSION_NUMBER "
				+"AND B.CONTAINER_UUID = C.CONTAINER_UUID AND B.CONTAINER_UUID = ? ORDER BY B.VERSION_NUMBER DESC",
				1, 1)
		},				
		{m_RM20_DELETE_SPF_FILE_COLLECTION, 
			new SQLProperty("DELETE FROM V8_SPF_FILE_COLL WHERE CONTAINER_UUID = ?",
				2, 1)
		},				
		{m_RM20_DELETE_SPF_FILE_COLLECTION_VERSION, 
			new SQLProperty("DELETE FROM V8_SPF_FILE_COLL WHERE CONTAINER_UUID = ? and VERSION_NUMBER = ?",
				2, 1)
		},				
		{m_RM20_DELETE_STANDALONE_SPF_FILE_COLLECTION,
			new SQLProperty("DELETE FROM V8_SPF_FILE_COLL WHERE CONTAINER_UUID = ? AND SQR_CONTAINER_UUID IS NULL", 
				2, 1)
		},				
		{m_RM20_CREATE_SQR_PROGRAM_OUTPUT, 
			new SQLProperty("INSERT INTO V8_SQRPROGOUT (CONTAINER_UUID, VERSION_NUMBER, PRO_CONTAINER_UUID, "
				+"PRO_VERSION_NUMBER) VALUES (?, ?, ?, ?)",
				2, 1)
		},				
		{m_MARK_DIRTY_SQR_JOBS,
			new SQLProperty("UPDATE V8_PROGRAM SET IS_COMPILED = 2 "
				+"WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ?", 
				2, 1)
		},				
		{m_TRANSFORMER_GET_PARAMETER_LIST, 
			new SQLProperty("SELECT PARAMETER_UUID, SEQUENCE_NUMBER, VALUE "
				+"FROM V8_PARAMETER_LIST WHERE PARAMETER_UUID = ? ORDER BY SEQUENCE_NUMBER",
				1, 1)
		},				
		{m_TRANSFORMER_CREATE_PARAMETER_LIST, 
			new SQLProperty("INSERT INTO V8_PARAMETER_LIST (PARAMETER_UUID, SEQUENCE_NUMBER, VALUE) "
				+"VALUES (?, ?, ?)",
				2, 1)
		},				
		{m_TRANSFORMER_DELETE_PARAMETER_LIST, 
			new SQLProperty("DELETE FROM V8_PARAMETER_LIST WHERE PARAMETER_UUID = ?",
				2, 1)
		},				
		{m_TRANSFORMER_GET_PARAMETER_VALUE, 
			new SQLProperty("SELECT PARAMETER_UUID, SEQNO, VALUE, CYCLE_NUMBER, ENABLED, INCLUDE_NULLS, IS_PROMPT, CUSTOM_SQL, SCRIPT,UNIQUE_NAME,DISPLAY_NAME,STR_VALUE,STR_UNIQUE_VALUE,REAL_VALUE,DATA_OPER_TYPE,OPER_TYPE,TOP_MEASURE, MEASURE_SYNTAX,MEASURE_VALUE,TOPINDEX,OP_TYPE_INDEX,DATA_OP_INDEX,COLUMN_INDEX,CALC_TYPE " 
				+"FROM V8_PARAM_VALUES WHERE PARAMETER_UUID = ? ORDER BY CYCLE_NUMBER, SEQNO",
				1, 1)
		},				
		{m_TRANSFORMER_CREATE_PARAMETER_VALUE, 
			new SQLProperty("INSERT INTO V8_PARAM_VALUES (PARAMETER_UUID, SEQNO, VALUE, CYCLE_NUMBER, ENABLED, INCLUDE_NULLS, IS_PROMPT, CUSTOM_SQL,SCRIPT,UNIQUE_NAME, DISPLAY_NAME,STR_VALUE,STR_UNIQUE_VALUE,REAL_VALUE,DATA_OPER_TYPE,OPER_TYPE,TOP_MEASURE,MEASURE_SYNTAX,MEASURE_VALUE,TOPINDEX, OP_TYPE_INDEX,DATA_OP_INDEX,COLUMN_INDEX,CALC_TYPE ) " 
				+"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ",
				2, 1)
		},
		{m_TRANSFORMER_DELETE_PARAMETER_VALUE, 
			new SQLProperty("DELETE FROM V8_PARAM_VALUES WHERE PARAMETER_UUID = ?",
				2, 1)
		},
		{m_TRANSFORMER_GET_CUSTOM_VALUE, 
			new SQLProperty("SELECT CUST_VALUE FROM V8_PARM_CUST_VALS WHERE PARAMETER_UUID = ? ORDER BY CUST_SEQ_NO",
				1, 1)
		},				
		{m_TRANSFORMER_CREATE_CUSTOM_VALUE, 
			new SQLProperty("INSERT INTO V8_PARM_CUST_VALS (PARAMETER_UUID, CUST_SEQ_NO, CUST_VALUE ) " 
				+"VALUES (?, ?, ?) ",
				2, 1)
		},				
		{m_TRANSFORMER_DELETE_CUSTOM_VALUE, 
			new SQLProperty("DELETE FROM V8_PARM_CUST_VALS WHERE PARAMETER_UUID = ?",
				2, 1)
		},				
		{m_TRANSFORMER_GET_JOBDEF_CUSTOM_VALUE, 
			new SQLProperty("SELECT CUST_VALUE FROM V8_JOBDEF_CUST_VAL WHERE TASK_UUID = ? AND JOB_DEF_UUID = ? AND PARAM_INDEX = ? ORDER BY PARAM_INDEX, CUST_SEQ_NO",
				1, 1)
		},				
		{m_TRANSFORMER_CREATE_JOBDEF_CUSTOM_VALUE, 
			new SQLProperty("INSERT INTO V8_JOBDEF_CUST_VAL (TASK_UUID, JOB_DEF_UUID, CUST_SEQ_NO, CUST_VALUE, PARAM_INDEX ) " 
				+"VALUES (?, ?, ?, ?, ?) ",
				2, 1)
		},				
		{m_TRANSFORMER_DELETE_JOBDEF_CUSTOM_VALUE, 
			new SQLProperty("DELETE FROM V8_JOBDEF_CUST_VAL WHERE TASK_UUID = ? AND JOB_DEF_UUID = ? ",
				2, 1)
		},				
		{m_TRANSFORMER_GET_WHERE_CLAUSE, 
			new SQLProperty("SELECT PARAMETER_UUID, SEQUENCE_NUMBER, VALUE FROM V8_WHERE_CLAUSE WHERE PARAMETER_UUID = ? "
				+"ORDER BY SEQUENCE_NUMBER",
				1, 1)
		},				
		{m_TRANSFORMER_CREATE_WHERE_CLAUSE, 
			new SQLProperty("INSERT INTO V8_WHERE_CLAUSE (PARAMETER_UUID, SEQUENCE_NUMBER, VALUE) VALUES (?, ?, ?)",
				2, 1)
		},				
		{m_TRANSFORMER_DELETE_WHERE_CLAUSE, 
			new SQLProperty("DELETE FROM V8_WHERE_CLAUSE WHERE PARAMETER_UUID = ?", 
				2, 1)
		},				
		{m_INDEXABLE_MIMETYPE_INSERT,
			new SQLProperty("INSERT INTO V8_AUTONOMY (MIMETYPE) VALUES (?)",
				2, 1)
		},
		{m_INDEXABLE_MIMETYPE_DELETE,
			new SQLProperty("DELETE FROM V8_AUTONOMY WHERE MIMETYPE = ?",
				2, 1)
		},
		{m_INDEXABLE_MIMETYPE_UPDATE,
			new SQLProperty("UPDATE V8_AUTONOMY SET MIMETYPE = ? WHERE MIMETYPE = ?",
				2, 1)
		},
		{m_INDEXABLE_MIMETYPE_QUERY_ALL,
			new SQLProperty("SELECT MIMETYPE FROM V8_AUTONOMY",
				1, 1)
		},
		// Strings for Exception Info
		{m_TRANSFORMER_CREATE_EXCEPTION_INFO, 
			new SQLProperty("INSERT INTO V8_EXCEPTION (CONTAINER_UUID,VERSION_NUMBER,SEQUENCE_NUMBER,CLASSNAME,EXCEPTION_TEXT) VALUES (?, ?, ?, ?, ?)",
				2, 1)
		},
		{m_TRANSFORMER_DELETE_EXCEPTION_INFO,
			new SQLProperty("DELETE FROM V8_EXCEPTION WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ?",
				2, 1)
		},
		{m_TRANSFORMER_DELETE_ALL_EXCEPTION_INFO, 
			new SQLProperty("DELETE FROM V8_EXCEPTION WHERE CONTAINER_UUID = ?",
				2, 1)
		},
		{m_TRANSFORMER_FETCH_EXCEPTION_INFO,
			new SQLProperty("SELECT CONTAINER_UUID,VERSION_NUMBER,SEQUENCE_NUMBER,CLASSNAME,EXCEPTION_TEXT FROM V8_EXCEPTION "
				+"WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ? "
				+"ORDER BY CONTAINER_UUID,VERSION_NUMBER,SEQUENCE_NUMBER",
				1, 1)
		},
		// Strings for Program Actions
		{ m_TRANSFORMER_CREATE_JOB_ACTIONS,
			new SQLProperty("INSERT INTO V8_JOB_ACTIONS (CONTAINER_UUID,VERSION_NUMBER,SEQUENCE_NUMBER,ACTION,"
				+"SECTION,QUERY_NAME,FORMAT,OUT_PATH,OUT_NAME,OUT_APP_CYCLE,OUT_APP_DATE,SAVE_RESULTS,SAVE_COMP,PRINTER,"
				+"ORIENTATION,EMAIL_TO,EMAIL_CC,EMAIL_BCC,EMAIL_SUBJECT,EMAIL_SEND_FIL,EMAIL_SEND_RES,EMAIL_ADDL_MSG, EMAIL_SEND_COMP, EMAIL_SND_CMP_VAL, PROC_TAB_NAME,PROC_TAB_DATE,PROC_TAB_DEL, GRANT_ACCESS, FTP_PASSWORD, CYCLE_NUMBER, SAVE_COMP_VALS) "
				+"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				2, 1) 
		},
		{ m_TRANSFORMER_DELETE_JOB_ACTIONS,
			new SQLProperty("DELETE FROM V8_JOB_ACTIONS WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ?",
				2, 1)
		},
		{ m_TRANSFORMER_DELETE_ALL_JOB_ACTIONS,
			new SQLProperty("DELETE FROM V8_JOB_ACTIONS WHERE CONTAINER_UUID = ?",
				2, 1)
		},
		{ m_TRANSFORMER_FETCH_JOB_ACTIONS,
			new SQLProperty("SELECT CONTAINER_UUID,VERSION_NUMBER,SEQUENCE_NUMBER,ACTION,"
				+"SECTION,QUERY_NAME,FORMAT,OUT_PATH,OUT_NAME,OUT_APP_CYCLE,OUT_APP_DATE,SAVE_RESULTS,SAVE_COMP,PRINTER,"
				+"ORIENTATION,EMAIL_TO,EMAIL_CC,EMAIL_BCC,EMAIL_SUBJECT,EMAIL_SEND_FIL,EMAIL_SEND_RES,EMAIL_ADDL_MSG, EMAIL_SEND_COMP, EMAIL_SND_CMP_VAL, PROC_TAB_NAME,PROC_TAB_DATE,PROC_TAB_DEL, GRANT_ACCESS, FTP_PASSWORD, CYCLE_NUMBER, SAVE_COMP_VALS "
				+"FROM V8_JOB_ACTIONS "
				+"WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ? "
				+"ORDER BY CONTAINER_UUID, VERSION_NUMBER, CYCLE_NUMBER, SEQUENCE_NUMBER",
				1, 1)
		},
		// Strings for BQ Sections
		{ m_TRANSFORMER_CREATE_SECTIONS,
			new SQLProperty("INSERT INTO V8_BQ_SECTION (CONTAINER_UUID,VERSION_NUMBER, NAME, TYPE,IS_EXPORTABLE, IS_TC_ENABLED,IS_PROCESSABLE, IS_OCE_ENABLED,BOUND_RECT_WIDTH,BOUND_RECT_HEIGHT,BOUNDING_UNIT,PRE_GEN_PAGE_COUNT,USER_SEL_FOR_PRE,SEC_SEQ_NO, IS_CASCADING_LIMIT, SECT_ATTRIB_NAMES, SECT_ATTRIB_VALUES, MASTERDM_NAME)VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				2, 1) 
		},
		{ m_TRANSFORMER_DELETE_SECTIONS,
			new SQLProperty("DELETE FROM V8_BQ_SECTION WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ?",
				2, 1)
		},
		{ m_TRANSFORMER_DELETE_ALL_SECTIONS,
			new SQLProperty("DELETE FROM V8_BQ_SECTION WHERE CONTAINER_UUID = ?",
				2, 1)
		},
		{ m_TRANSFORMER_FETCH_SECTIONS,
			new SQLProperty("SELECT CONTAINER_UUID,VERSION_NUMBER, NAME, TYPE,IS_EXPORTABLE, IS_TC_ENABLED,IS_PROCESSABLE, IS_OCE_ENABLED,BOUND_RECT_WIDTH,BOUND_RECT_HEIGHT,BOUNDING_UNIT,PRE_GEN_PAGE_COUNT,USER_SEL_FOR_PRE, IS_CASCADING_LIMIT, SECT_ATTRIB_NAMES, SECT_ATTRIB_VALUES,  MASTERDM_NAME "
				+"FROM V8_BQ_SECTION WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ? "
				+"ORDER BY CONTAINER_UUID, VERSION_NUMBER, SEC_SEQ_NO ",
				1, 1)
		},
		// Strings for Job Definiton Actions
		{ m_TRANSFORMER_CREATE_JOBDEF_ACTIONS,
			new SQLProperty("INSERT INTO V8_JOBDEF_ACTIONS (TASKUUID,JOBDEF_UUID,SEQUENCE_NUMBER,ACTION,"
				+"SECTION,QUERY_NAME,FORMAT,OUT_PATH,OUT_NAME,OUT_APP_CYCLE,OUT_APP_DATE,SAVE_RESULTS,SAVE_COMP,PRINTER,"
				+"ORIENTATION,EMAIL_TO,EMAIL_CC,EMAIL_BCC,EMAIL_SUBJECT,EMAIL_SEND_FIL,EMAIL_SEND_RES,EMAIL_ADDL_MSG,EMAIL_SEND_COMP, EMAIL_SND_CMP_VAL,PROC_TAB_NAME,PROC_TAB_DATE,PROC_TAB_DEL, GRANT_ACCESS, FTP_PASSWORD, CYCLE_NUMBER,SAVE_COMP_VALS) "
				+"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				2, 1) 
		},
		{ m_TRANSFORMER_DELETE_JOBDEF_ACTIONS,
			new SQLProperty("DELETE FROM V8_JOBDEF_ACTIONS WHERE TASKUUID = ? AND JOBDEF_UUID = ?",
				2, 1)
		},
		{ m_TRANSFORMER_FETCH_JOBDEF_ACTIONS,
			new SQLProperty("SELECT TASKUUID,JOBDEF_UUID,SEQUENCE_NUMBER,ACTION,"
				+"SECTION,QUERY_NAME,FORMAT,OUT_PATH,OUT_NAME,OUT_APP_CYCLE,OUT_APP_DATE,SAVE_RESULTS,SAVE_COMP,PRINTER,"
				+"ORIENTATION,EMAIL_TO,EMAIL_CC,EMAIL_BCC,EMAIL_SUBJECT,EMAIL_SEND_FIL,EMAIL_SEND_RES,EMAIL_ADDL_MSG,EMAIL_SEND_COMP, EMAIL_SND_CMP_VAL,PROC_TAB_NAME,PROC_TAB_DATE,PROC_TAB_DEL,GRANT_ACCESS,FTP_PASSWORD,CYCLE_NUMBER,SAVE_COMP_VALS "
				+"FROM V8_JOBDEF_ACTIONS "
				+"WHERE TASKUUID = ? AND JOBDEF_UUID = ? "
				+"ORDER BY TASKUUID,JOBDEF_UUID,CYCLE_NUMBER,SEQUENCE_NUMBER",
				1, 1)
		},
		// Queries to DB Connection Overrides for queries
		{ m_TRANSFORMER_CREATE_QRY_DB_CONN,
			new SQLProperty("INSERT INTO V8_QRY_DB_CONN (CONTAINER_UUID,VERSION_NUMBER,SEQUENCE_NUMBER,"
				+"QUERY_NAME,OCE_UUID,DBUSERNAME,DBPASSWORD,PROMPT_USER,QUERY_TYPE) "
				+"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
				2, 1) 
		},
		{ m_TRANSFORMER_DELETE_QRY_DB_CONN,
			new SQLProperty("DELETE FROM V8_QRY_DB_CONN WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ?",
				2, 1)
		},
		{ m_TRANSFORMER_DELETE_ALL_QRY_DB_CONN,
			new SQLProperty("DELETE FROM V8_QRY_DB_CONN WHERE CONTAINER_UUID = ?",
				2, 1)
		},
		{ m_TRANSFORMER_FETCH_QRY_DB_CONN,
			new SQLProperty("SELECT CONTAINER_UUID,VERSION_NUMBER,SEQUENCE_NUMBER,QUERY_NAME,OCE_UUID,DBUSERNAME,DBPASSWORD,PROMPT_USER,QUERY_TYPE "
				+"FROM V8_QRY_DB_CONN WHERE CONTAINER_UUID = ? AND VERSION_NUMBER = ? "
				+"ORDER BY CONTAINER_UUID, VERSION_NUMBER, SEQUENCE_NUMBER",
				1, 1)
		},
		// DB conn strings for schedule task
		{ m_TRANSFORMER_CREATE_ST_DB_CONN,
			new SQLProperty("INSERT INTO V8_ST_DB_CONN (SCHEDTASK_UUID,QUERY_NAME,DBUSERNAME,DBPASSWORD) "
				+"VALUES (?, ?, ?, ?)",
				2, 1) 
		},
		{ m_TRANSFORMER_DELETE_ST_DB_CONN,
			new SQLProperty("DELETE FROM V8_ST_DB_CONN WHERE SCHEDTASK_UUID = ?",
				2, 1)
		},
		{ m_TRANSFORMER_FETCH_ST_DB_CONN,
			new SQLProperty("SELECT SCHEDTASK_UUID,QUERY_NAME,DBUSERNAME,DBPASSWORD FROM V8_ST_DB_CONN WHERE SCHEDTASK_UUID = ?",
				1, 1)
		},
		// Strings for program cycles
		{ m_TRANSFORMER_CREATE_JOB_CYCLES,
			new SQLProperty("INSERT INTO V8_JOB_CYCLES (CYCLE_UUID,PROGRAM_UUID,VERSION_NUMBER,"
				+"SEQUENCE_NUMBER,NAME,FOLDER_UUID) "
				+"VALUES (?, ?, ?, ?, ?, ?)",
				2, 1) 
		},
		{ m_TRANSFORMER_DELETE_JOB_CYCLES,
			new SQLProperty("DELETE FROM V8_JOB_CYCLES WHERE PROGRAM_UUID = ? AND VERSION_NUMBER = ?",
				2, 1)
		},
		{ m_TRANSFORMER_DELETE_ALL_JOB_CYCLES,
			new SQLProperty("DELETE FROM V8_JOB_CYCLES WHERE PROGRAM_UUID = ?",
				2, 1)
		},
		{ m_TRANSFORMER_FETCH_JOB_CYCLES,
			new SQLProperty("SELECT CYCLE_UUID,PROGRAM_UUID,VERSION_NUMBER,SEQUENCE_NUMBER,NAME,FOLDER_UUID "
				+"FROM V8_JOB_CYCLES WHERE PROGRAM_UUID = ? AND VERSION_NUMBER = ? "
				+"ORDER BY PROGRAM_UUID, VERSION_NUMBER, SEQUENCE_NUMBER",
				1, 1)
		},
		// Strings for Job Definition Cycles
		{ m_TRANSFORMER_CREATE_JOBDEF_CYCLES,
			new SQLProperty("INSERT INTO V8_JOBDEF_CYCLES (TASKUUID,JOBDEF_UUID,CYCLE_UUID,"
				+"SEQUENCE_NUMBER,NAME,FOLDER_UUID) "
				+"VALUES (?, ?, ?, ?, ?, ?)",
				2, 1) 
		},
		{ m_TRANSFORMER_DELETE_JOBDEF_CYCLES,
			new SQLProperty("DELETE FROM V8_JOBDEF_CYCLES WHERE TASKUUID = ? AND JOBDEF_UUID = ?",
				2, 1)
		},
		{ m_TRANSFORMER_FETCH_JOBDEF_CYCLES,
			new SQLProperty("SELECT TASKUUID,JOBDEF_UUID,CYCLE_UUID,SEQUENCE_NUMBER,NAME,FOLDER_UUID "
				+"FROM V8_JOBDEF_CYCLES WHERE TASKUUID = ? AND JOBDEF_UUID = ? "
				+"ORDER BY TASKUUID,JOBDEF_UUID,SEQUENCE_NUMBER",
				1, 1)
		},
		// Strings for OCE File
		{ m_TRANSFORMER_CREATE_OCE,
			new SQLProperty("INSERT INTO V8_OCE_FILE (OCE_UUID,HOST_UUID) "
				+"VALUES (?, ?)",
				2, 1) 
		},
		{ m_TRANSFORMER_UPDATE_OCE,
			new SQLProperty("UPDATE V8_OCE_FILE SET HOST_UUID = ? WHERE OCE_UUID = ?",
				2, 1)
		},
		{ m_TRANSFORMER_DELETE_OCE,
			new SQLProperty("DELETE FROM V8_OCE_FILE WHERE OCE_UUID = ? AND HOST_UUID = ?",
				2, 1)
		},
		{ m_TRANSFORMER_FETCH_OCE,
			new SQLProperty("SELECT OCE_UUID,HOST_UUID FROM V8_OCE_FILE WHERE OCE_UUID = ?",
				1, 1)
		},
		{ m_TRANSFORMER_FETCH_ALL_OCE,
			new SQLProperty("SELECT OCE_UUID,HOST_UUID FROM V8_OCE_FILE",
				1, 1)
		},
		{ m_TRANSFORMER_FETCH_OCE_BY_HOST,
			new SQLProperty("SELECT OCE_UUID,HOST_UUID FROM V8_OCE_FILE WHERE HOST_UUID = ?",
				1, 1)
		},
		// Strings for OCE Container
		{ m_TRANSFORMER_CREATE_OCE_CONTAINER,
			new SQLProperty("INSERT INTO V8_OCE (CONTAINER_UUID,DBUSERNAME,DBPASSWORD,"
				+"META_OCE_UUID,META_OCE_USE_THIS,META_OCE_DBUSER,META_OCE_DBPASS) "
				+"VALUES (?, ?, ?, ?, ?, ?, ?)",
				2, 1) 
		},
		{ m_TRANSFORMER_DELETE_OCE_CONTAINER,
			new SQLProperty("DELETE FROM V8_OCE WHERE CONTAINER_UUID = ?",
				2, 1)
		},
		{ m_TRANSFORMER_FETCH_OCE_CONTAINER,
			new SQLProperty("SELECT CONTAINER_UUID,DBUSERNAME,DBPASSWORD,META_OCE_UUID,META_OCE_USE_THIS,"
				+"META_OCE_DBUSER,META_OCE_DBPASS "
				+"FROM V8_OCE WHERE CONTAINER_UUID = ?",
				1, 1)
		},

		// External Trigger Event SQL statements		
		{ m_SCHED_GET_EXT_TRIG_EVENT, 
			new SQLProperty("SELECT EVENT_UUID, OWNER, HOLD, DESCRIPTION, NAME, CREATIONDATE, "
				+"LASTMODIFIEDDATE, GROUPNAME, TRIGGER_DATE, "
				+"NEXTRUNTIME, LASTRUNTIME, BEGINDATE,  ENDDATE FROM V8_EXTTRIGEVENT "
				+"WHERE EVENT_UUID = ?",
				1,
				1) 
		},
		{ m_SCHED_FETCH_EXT_TRIG_EVENT, 
			new SQLProperty("SELECT EVENT_UUID, OWNER, HOLD, DESCRIPTION, NAME, CREATIONDATE, "
				+"LASTMODIFIEDDATE, GROUPNAME, TRIGGER_DATE, "
				+"NEXTRUNTIME, LASTRUNTIME,  BEGINDATE, ENDDATE FROM V8_EXTTRIGEVENT ",
				1,
				1) 
		},
		{ m_SCHED_CREATE_EXT_TRIG_EVENT, 
			new SQLProperty("INSERT INTO V8_EXTTRIGEVENT (EVENT_UUID, OWNER, HOLD, DESCRIPTION, NAME, "
				+"CREATIONDATE, LASTMODIFIEDDATE, GROUPNAME, TRIGGER_DATE,"
				+"NEXTRUNTIME, LASTRUNTIME, BEGINDATE, ENDDATE ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 
				2, 
				1) 
		},
		{ m_SCHED_UPDATE_EXT_TRIG_EVENT, 
			new SQLProperty("UPDATE V8_EXTTRIGEVENT SET OWNER = ?, HOLD = ?, DESCRIPTION = ?, NAME = ?, CREATIONDATE = ?, "
				+"LASTMODIFIEDDATE = ?, GROUPNAME = ?, TRIGGER_DATE = ?, NEXTRUNTIME = ?, "
				+"LASTRUNTIME = ?, BEGINDATE = ?, ENDDATE = ?  WHERE EVENT_UUID = ? ",
				2, 
				1) 
		},
		{ m_SCHED_DELETE_EXT_TRIG_EVENT, 
			new SQLProperty("DELETE FROM V8_EXTTRIGEVENT WHERE EVENT_UUID = ?", 
				2,
				1) 
		},
		{ m_SCHED_DELETE_EXT_TRIG_EVENT_TRIGGER, 
			new SQLProperty("DELETE FROM V8_ETE_TRIGGER WHERE NAME = ?", 
				2,
				1) 
		},

		// Custom calendar SQL statements		
		{ m_SCHED_GET_CUSTOM_CALENDAR, 
			new SQLProperty("SELECT CALENDAR_UUID, NAME, TYPE, DESCRIPTION,EXT_CLASS_NAME, WEEK_START_DAY, WEEK_MODE "
				+"FROM V8_CUSTOMCALENDAR WHERE NAME = ? order by NAME",
				1,
				1) 
		},
		{ m_SCHED_GET_CUSTOM_CALENDAR_BY_ID, 
				new SQLProperty("SELECT CALENDAR_UUID, NAME, TYPE, DESCRIPTION,EXT_CLASS_NAME, WEEK_START_DAY, WEEK_MODE "
					+"FROM V8_CUSTOMCALENDAR WHERE CALENDAR_UUID = ? order by NAME",
					1,
					1) 
		},
		{ m_SCHED_FETCH_CUSTOM_CALENDAR, 
			new SQLProperty("SELECT CALENDAR_UUID, NAME, TYPE, DESCRIPTION,EXT_CLASS_NAME, WEEK_START_DAY,WEEK_MODE "
				+"FROM V8_CUSTOMCALENDAR ",				
				1,
				1) 
		},
		{ m_SCHED_CREATE_CUSTOM_CALENDAR, 
			new SQLProperty("INSERT INTO V8_CUSTOMCALENDAR (CALENDAR_UUID, NAME, TYPE, DESCRIPTION, EXT_CLASS_NAME, WEEK_START_DAY,WEEK_MODE) VALUES (?, ?, ?, ?, ?, ?, ?)", 
				2, 
				1) 
		},
		{ m_SCHED_UPDATE_CUSTOM_CALENDAR, 
			new SQLProperty("UPDATE V8_CUSTOMCALENDAR SET NAME = ?, TYPE=?, DESCRIPTION = ?, EXT_CLASS_NAME=?, WEEK_START_DAY=?, WEEK_MODE=?"
				+" WHERE CALENDAR_UUID = ?",
				2, 
				1)
		},
		{ m_SCHED_DELETE_CUSTOM_CALENDAR, 
			new SQLProperty("DELETE FROM V8_CUSTOMCALENDAR WHERE CALENDAR_UUID = ?", 
				2,
				1) 
		},
		{ m_SCHED_CREATE_NON_WORKING_DAY, 
			new SQLProperty("INSERT INTO V8_NON_WORKING_DAY  (CALENDAR_UUID, DAY_OF_THE_WEEK) VALUES (?, ?)",
				2,
				1)
		},
		{ m_SCHED_CREATE_CUSTOM_DATE, 
			new SQLProperty("INSERT INTO V8_CUSTOM_DATE (CALENDAR_UUID, CUSTOM_DATE, DATE_TYPE) VALUES (?, ?, ?)",
				2,
				1)
		},
		{ m_SCHED_CREATE_CUSTOM_PERIOD, 
			new SQLProperty("INSERT INTO V8_CUSTOM_PERIOD (CALENDAR_UUID, YEAR, PERIOD_NUMBER, TYPE, START_DATE, END_DATE) VALUES (?, ?, ?, ?, ?, ?)",
				2,
				1)
		},
		{ m_SCHED_GET_CALENDAR_YEAR,
			new SQLProperty("SELECT CALENDAR_UUID, YEAR FROM V8_CALENDARYEAR WHERE CALENDAR_UUID = ? and YEAR  = ? ",
				1,
				1)
		},
		{ m_SCHED_FETCH_CALENDAR_YEAR,
			new SQLProperty("SELECT CALENDAR_UUID, YEAR FROM V8_CALENDARYEAR WHERE CALENDAR_UUID = ? ",
				1,
				1)
		},
		{ m_SCHED_CREATE_CALENDAR_YEAR,
			new SQLProperty("INSERT INTO V8_CALENDARYEAR (CALENDAR_UUID, YEAR) VALUES (?, ?)",
				2,
				1) 
		},
		{ m_SCHED_DELETE_CALENDAR_YEARS,
			new SQLProperty("DELETE FROM V8_CALENDARYEAR WHERE CALENDAR_UUID = ? ",
				2,
				1) 
		},
		{ m_SCHED_DELETE_CUSTOM_PERIOD,
			new SQLProperty("DELETE FROM V8_CUSTOM_PERIOD WHERE CALENDAR_UUID = ? ",
				2,
				1) 
		},			
		{ m_SCHED_DELETE_NON_WORKING_DAY,
			new SQLProperty("DELETE FROM V8_NON_WORKING_DAY WHERE CALENDAR_UUID = ? ",
				2,
				1) 
		},			
		{ m_SCHED_DELETE_CUSTOM_DATE,
			new SQLProperty("DELETE FROM V8_CUSTOM_DATE WHERE CALENDAR_UUID = ? ",
				2,
				1) 
		},			
		{ m_TRANSFORMER_GET_PHYSICAL_RESOURCE,
			new SQLProperty("SELECT PHYSRES_UUID, NAME, DESCRIPTION, TYPE FROM V8_PHYSRES WHERE PHYSRES_UUID = ? ",
				1,
				1) 
		},
		{ m_TRANSFORMER_GET_PHYSICAL_RESOURCE_VALS,
			new SQLProperty("SELECT NAME, VALUE, SEQUENCE_NUMBER FROM V8_PHYSRES_VALS WHERE PHYSRES_UUID = ? ORDER BY SEQUENCE_NUMBER, NAME",
				1,
				1) 
		},
		{ m_TRANSFORMER_UPDATE_PHYSICAL_RESOURCE,
			new SQLProperty("UPDATE V8_PHYSRES SET NAME = ?, DESCRIPTION = ? WHERE PHYSRES_UUID = ? ",
				2,
				1) 
		},
		{ m_TRANSFORMER_FETCH_PHYSICAL_RESOURCES,
			new SQLProperty("SELECT PHYSRES_UUID, NAME, DESCRIPTION, TYPE FROM V8_PHYSRES",
				1,
				1) 
		},
		{ m_TRANSFORMER_FETCH_PHYSICAL_RESOURCES_VALS,
			new SQLProperty("SELECT PHYSRES_UUID, NAME, VALUE, SEQUENCE_NUMBER FROM V8_PHYSRES_VALS ORDER BY SEQUENCE_NUMBER, NAME", 1, 1) 
		},
		{ m_TRANSFORMER_FETCH_PHYSICAL_RESOURCES_BY_TYPE,
			new SQLProperty("SELECT PHYSRES_UUID, NAME, DESCRIPTION, TYPE FROM V8_PHYSRES WHERE TYPE = ? ",
				1,
				1) 
		},
		{ m_TRANSFORMER_CREATE_PHYSICAL_RESOURCE,
			new SQLProperty("INSERT INTO V8_PHYSRES (PHYSRES_UUID, NAME, DESCRIPTION, TYPE) VALUES (?, ?, ?, ?)",
				2,
				1) 
		},
		{ m_TRANSFORMER_CREATE_PHYSICAL_RESOURCE_VALS,
			new SQLProperty("INSERT INTO V8_PHYSRES_VALS (PHYSRES_UUID, NAME, VALUE, SEQUENCE_NUMBER) VALUES (?, ?, ?, ?)", 
				2, 
				1)
		},
		{ m_TRANSFORMER_DELETE_PHYSICAL_RESOURCE,
			new SQLProperty("DELETE FROM V8_PHYSRES WHERE PHYSRES_UUID=?",
				2,
				1)
		},
		{ m_TRANSFORMER_DELETE_PHYSICAL_RESOURCE_VALS,
			new SQLProperty("DELETE FROM V8_PHYSRES_VALS WHERE PHYSRES_UUID=?",
				2, 
				1)
		},
		{ m_TRANSFORMER_FETCH_PUSHED_OBJECT,
			new SQLProperty("SELECT OBJECT_UUID, PUSHED_BY, PUSHED_DATE FROM V8_PUSHED_OBJECTS WHERE OBJECT_UUID=?",
				1,
				1)
		},
		{ m_TRANSFORMER_LIST_PUSHED_OBJECTS,
			new SQLProperty("SELECT OBJECT_UUID, PUSHED_BY, PUSHED_DATE FROM V8_PUSHED_OBJECTS ORDER BY OBJECT_UUID",
				1,
				1)
		},
		{ m_TRANSFORMER_INSERT_PUSHED_OBJECT,
			new SQLProperty("INSERT INTO V8_PUSHED_OBJECTS (OBJECT_UUID, PUSHED_BY, PUSHED_DATE) VALUES (?, ?, ?)", 
				2,
				1)
		},
		{ m_TRANSFORMER_DELETE_PUSHED_OBJECT,
			new SQLProperty("DELETE FROM V8_PUSHED_OBJECTS WHERE OBJECT_UUID=?",
				2, 
				1)
		},
		// the schedule queue (ScheduleQueueDataStorage); a queue row is created without a fire
		// date, which the next statement then sets
		{ m_INSERT_SCHED_QUEUE_JOB_VIEW,
			new SQLProperty("INSERT INTO V8_SCHEDULEQUEUE (QUEUE_UUID, POSITION, PRIORITY, SCHED_UUID, STATE) "
				+"VALUES (?, ?, ?, ?, ?)",
				2,
				1)
		},
		{ m_UPDATE_TASK_FIRE_DATE_VIEW,
			new SQLProperty("UPDATE V8_SCHEDULEQUEUE SET FIRE_DATE = ? WHERE SCHED_UUID = ? AND FIRE_DATE IS NULL",
				2,
				1)
		},
		{ m_DELETE_SCHED_QUEUE_UUID_JOB_VIEW,
			new SQLProperty("DELETE FROM V8_SCHEDULEQUEUE WHERE QUEUE_UUID = ?",
				2,
				1)
		},
		{ m_UPDATE_SCHED_QUEUE_JOB_VIEW,
			new SQLProperty("UPDATE V8_SCHEDULEQUEUE SET POSITION = ?, PRIORITY = ? WHERE QUEUE_UUID = ?",
				2,
				1)
		},
		{ m_UPDATE_STATE_SCHED_QUEUE_JOB_VIEW,
			new SQLProperty("UPDATE V8_SCHEDULEQUEUE SET STATE = ? WHERE QUEUE_UUID = ?",
				2,
				1)
		},
		{ m_SCHED_FETCH_QUEUED_JOB_VIEW_FOR_SWEEPER,
			new SQLProperty("SELECT QUEUE_UUID, SCHED_UUID, STATE, FIRE_DATE FROM V8_SCHEDULEQUEUE "
				+"ORDER BY PRIORITY DESC, POSITION",
				1,
				1)
		},
		{ m_SCHED_FETCH_QUEUED_TASK_EXISTS,
			new SQLProperty("SELECT COUNT(*) FROM V8_SCHEDULEQUEUE WHERE SCHED_UUID = ?",
				1,
				1)
		},
		// the schedule queue as listed (ScheduleQueueStorage): queue row, its schedule and the
		// schedule's job; a filter clause (" AND ...") and SQLStatements.SCHED_QUEUE_ORDER follow
		{ m_SCHED_FETCH_QUEUED_JOB_VIEW,
			new SQLProperty("SELECT Q.QUEUE_UUID, Q.PRIORITY, Q.POSITION, Q.SCHED_UUID, S.TASKUUID, S.OWNER, "
				+"Q.FIRE_DATE, Q.STATE, S.NAME, C.NAME, C.CLASSNAME, NULL "
				+"FROM V8_SCHEDULEQUEUE Q, V8_SCHEDULEDTASK S, V8_JOBDEFINITION J, V8_CONTAINER C "
				+"WHERE Q.SCHED_UUID = S.SCHEDTASK_UUID AND J.TASKUUID = S.TASKUUID "
				+"AND C.CONTAINER_UUID = J.CONTAINERUUID",
				1,
				1)
		},
		{ m_SCHED_COUNT_QUEUED_JOB_VIEW,
			new SQLProperty("SELECT COUNT(*) "
				+"FROM V8_SCHEDULEQUEUE Q, V8_SCHEDULEDTASK S, V8_JOBDEFINITION J, V8_CONTAINER C "
				+"WHERE Q.SCHED_UUID = S.SCHEDTASK_UUID AND J.TASKUUID = S.TASKUUID "
				+"AND C.CONTAINER_UUID = J.CONTAINERUUID",
				1,
				1)
		},
		// the scheduled jobs as listed (ScheduledJobStorage): job, job name, owner, job class,
		// schedule name and id, four columns it skips, the next run; the join follows as
		// SQLStatements.m_SCHED_JOBS_LIST_RECURTIMEEVENT_WHERE_CLAUSE, the absolute and the
		// externally triggered jobs as SQLStatements.m_SCHED_JOBS_LIST_ABSTIMEEVENT/EXTTRIGEVENT
		{ m_SCHED_JOBS_LIST_RECURTIMEEVENT,
			new SQLProperty("SELECT C.CONTAINER_UUID, C.NAME, ST.OWNER, C.CLASSNAME, ST.NAME, ST.SCHEDTASK_UUID, "
				+"ST.TASKUUID, E.EVENT_UUID, ST.DESCRIPTION, ST.HOLD, E.NEXTRUNTIME "
				+"FROM V8_SCHEDULEDTASK ST, V8_JOBDEFINITION J, V8_CONTAINER C, V8_RECURTIMEEVENT E",
				1,
				1)
		},
		{ m_SCHED_JOBS_RECURTIMEEVENT_COUNT,
			new SQLProperty("SELECT COUNT(*) FROM V8_SCHEDULEDTASK ST, V8_JOBDEFINITION J, V8_CONTAINER C, V8_RECURTIMEEVENT E "
				+"WHERE ST.TASKUUID = J.TASKUUID AND J.CONTAINERUUID = C.CONTAINER_UUID AND ST.EVENT_UUID = E.EVENT_UUID",
				1,
				1)
		},
		{ m_SCHED_JOBS_ABSTIMEEVENT_COUNT,
			new SQLProperty("SELECT COUNT(*) FROM V8_SCHEDULEDTASK ST, V8_JOBDEFINITION J, V8_CONTAINER C, V8_ABSTIMEEVENT E "
				+"WHERE ST.TASKUUID = J.TASKUUID AND J.CONTAINERUUID = C.CONTAINER_UUID AND ST.ABS_EVENT_UUID = E.EVENT_UUID",
				1,
				1)
		},
		{ m_SCHED_JOBS_EXTTRIGEVENT_COUNT,
			new SQLProperty("SELECT COUNT(*) FROM V8_SCHEDULEDTASK ST, V8_JOBDEFINITION J, V8_CONTAINER C, V8_EXTTRIGEVENT E "
				+"WHERE ST.TASKUUID = J.TASKUUID AND J.CONTAINERUUID = C.CONTAINER_UUID AND ST.WF_EVENT_UUID = E.EVENT_UUID",
				1,
				1)
		},
		// the jobs with parameters (JobParametersStorage): the task (parameter set), its job, its
		// name and view type, each input value's type and value, the task's description; the join
		// follows as SQLStatements.m_JOBS_WITH_PARAMS_LIST_WHERE_CLAUSE
		{ m_JOBS_WITH_PARAMS_LIST,
			new SQLProperty("SELECT T.TASKUUID, J.CONTAINERUUID, T.NAME, T.VIEW_TYPE, V.VALUE_TYPE, V.VALUE, T.DESCRIPTION "
				+"FROM V8_TASK T, V8_JOBDEFINITION J, V8_JOBINPUTVALUES V",
				1,
				1)
		},
		{ m_JOBS_WITH_PARAMS_LIST_COUNT,
			new SQLProperty("SELECT COUNT(*) FROM V8_TASK T, V8_JOBDEFINITION J, V8_JOBINPUTVALUES V "
				+"WHERE T.TASKUUID = J.TASKUUID AND V.TASKUUID = J.TASKUUID AND V.JOBDEF_UUID = J.JOBDEF_UUID",
				1,
				1)
		},
		// a schedule that the scheduler makes for itself: task, distribution message, event (none
		// for a job run at once), owner, its run-as environment and the job type (1 foreground,
		// 2 background)
		{ m_SCHEDULER_CREATE_INTERNAL_SCHEDULED_TASK,
			new SQLProperty("INSERT INTO V8_SCHEDULEDTASK (SCHEDTASK_UUID, TASKUUID, DISTMSGUUID, EVENT_UUID, OWNER, HOLD, "
				+"RUN_ALWAYS, STATUS, TIMESRAN, EXECOWNER, GROUPNAME, FOLDERUUID, CREATION_DATE, OWNER_LOGIN, JOB_TYPE) "
				+"VALUES (?, ?, ?, ?, ?, 0, 0, 'Not yet run', 0, ?, ?, ?, ?, ?, ?)",
				2,
				1)
		}
	};

	//////////////////////// Public Methods ///////////////////////////

	/**
	 * This routine returns the contents of the queries and their associated
	 * properties.
	*/
	public Object [][] getContents()
	{
		// Returns the m_contents array itself rather than a copy, so a change made to an element
		// of the returned array is seen by every later caller.
		return m_contents;
	}
}
