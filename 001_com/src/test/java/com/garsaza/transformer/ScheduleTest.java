/*
 * Writes scheduler rows straight to the database through JDBC, using the statements of the
 * SQLResources bundle. query and update are the shared helpers. The first test stores an event
 * with no run time and reads it back through AbsoluteTimeEventStorage.construct. The second test
 * inserts the rows, starts the server, then polls the database until the scheduler has marked the
 * events as fired and moved on. It then submits RunScheduledJobNowCommand to the event server
 * agent and expects a refusal. Each test deletes its rows in a finally block, so a failure does
 * not leave them behind.
 */
package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garsaza.transformer.scheduling.AbsoluteTimeEvent;
import com.garsaza.transformer.scheduling.AbsoluteTimeEventStorage;
import com.garsaza.transformer.scheduling.RunScheduledJobNowCommand;
import com.garsaza.transformer.storage.SQLProperty;
import com.garsaza.transformer.storage.SQLResourcesTest;

import java.net.InetAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ResourceBundle;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * Schedules in the event server's scheduler: an absolute time event that is due with a scheduled
 * task on it (task, job definition, distribution message; no servlet), and a recurring event
 * (every minute, on a calendar of its own), stored with the scheduler's own SQL (their create
 * commands take the owner from a user's session, which the licence refuses). The server of the
 * shipped server.xml starts the agents; the event server's scheduler loads both events and fires
 * them, moves the recurring one to its next run, loads the task and builds its job for the
 * schedule's owner, whose session the GSM refuses on the refused licence: no job reaches the job
 * factory and the schedule keeps its run count. Run now stops at the same check and says so.
 */
public class ScheduleTest
{
    /** The scheduler starts 30 seconds after the server. */
    @ClassRule
    public static Timeout limit = Timeout.seconds(180);

    /**
     * The fixed UUIDs let the finally blocks delete exactly the rows the tests made, even after a
     * failure.
     */
    private static final String ATE = "0ad70000-0000-0000-00000000000000e1";
    private static final String TASK = "0ad70000-0000-0000-00000000000000e2";
    private static final String JOBDEF = "0ad70000-0000-0000-00000000000000e3";
    private static final String MSG = "0ad70000-0000-0000-00000000000000e4";
    private static final String SCHEDULE = "0ad70000-0000-0000-00000000000000e5";
    private static final String OWNER = "0ad70000-0000-0000-00000000000000e6";
    private static final String JOB = "0ad70000-0000-0000-00000000000000e7";
    private static final String CALENDAR = "0ad70000-0000-0000-00000000000000e9";
    private static final String RTE = "0ad70000-0000-0000-00000000000000ea";
    private static final String TIME = "0ad70000-0000-0000-00000000000000eb";

    /**
     * The bundle's values are SQLProperty objects, and update takes each one's statement text.
     */
    private static final ResourceBundle SQL = ResourceBundle.getBundle("com.garsaza.transformer.storage.SQLResources");

    /**
     * query returns the first column of the first row, or null when there is no row. The id is the
     * only parameter.
     */
    private static Object query(Connection c, String sql, String id) throws Exception
    {
        PreparedStatement ps = c.prepareStatement(sql);
        ps.setString(1, id);
        ResultSet rs = ps.executeQuery();
        Object value = rs.next() ? rs.getObject(1) : null;
        ps.close();
        return value;
    }

    private static void update(Connection c, String key, Object[] values) throws Exception
    {
        // The values bind in order to the statement's placeholders, so each array must follow its
        // statement's column order.
        PreparedStatement ps = c.prepareStatement(((SQLProperty) SQL.getObject(key)).getStatement());
        for (int i = 0; i < values.length; i++)
            ps.setObject(i + 1, values[i]);
        ps.executeUpdate();
        ps.close();
    }

    @Test
    public void anAbsoluteTimeEventStoredWithoutARunTimeIsReadBack() throws Exception
    {
        // an event stored with a null run time, which createEvent allows, read back with the SQL
        // that the scheduler reads every absolute time event with when it loads its cache
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        try
        {
            // The schema is loaded before the first insert.
            SQLResourcesTest.loadSchema(c);
            Integer zero = Integer.valueOf(0);
            // The run time and the last argument are null.
            update(c, "scheduler.CreateAbsTimeEvent", new Object[] {ATE, OWNER, zero, "No time yet", null, "foobar", zero, null});
            // The loop has no body. It only moves the cursor forward until the row is ATE, so that
            // construct reads that row.
            ResultSet rs = c.prepareStatement(((SQLProperty) SQL.getObject("scheduler.FetchAbsTimeEvent")).getStatement()).executeQuery();
            while (rs.next() && !ATE.equals(rs.getString(1)))
                ;
            // construct builds the event from the cursor's current row.
            AbsoluteTimeEvent event = (AbsoluteTimeEvent) new AbsoluteTimeEventStorage(null, null).construct(rs, null);
            assertEquals("No time yet", event.getDescription());
            assertNull(event.getDate());
        }
        finally
        {
            // Deleting in the finally block removes the event even when an assertion fails.
            update(c, "scheduler.DeleteAbsTimeEvent", new Object[] {ATE});
            c.close();
        }
    }

    @Test
    public void dueEventsFireAndTheJobStopsAtTheOwnersRefusedSession() throws Exception
    {
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        try
        {
            SQLResourcesTest.loadSchema(c);
            // Using the current time as the run time makes the absolute event due as soon as the
            // scheduler loads it.
            Timestamp now = new Timestamp(System.currentTimeMillis());
            Integer zero = Integer.valueOf(0);
            try
            {
                update(c, "scheduler.CreateAbsTimeEvent", new Object[] {ATE, OWNER, zero, "Nightly", now, "foobar", zero, now});
                // a recurring event: every minute of every day of a calendar without non-working days
                Timestamp midnight = Timestamp.valueOf("2026-01-01 00:00:00");
                // The calendar is made first because the schedule time below names it.
                update(c, "sched.CreateCustomCalendar", new Object[] {CALENDAR, "Every day", zero, "test", null, Integer.valueOf(1), zero});
                update(c, "sched.CreateRecurringTimeEvent", new Object[] {RTE, OWNER, zero, "test", "Every minute", now, now,
                    midnight, "foobar", now, null, null, null, zero, zero, Integer.valueOf(1)});
                update(c, "sched.CreateScheduleTime", new Object[] {TIME, RTE, Integer.valueOf(3), zero, CALENDAR, midnight, null, Integer.valueOf(1)});
                update(c, "sched.CreateEvery", new Object[] {TIME, Integer.valueOf(11), Integer.valueOf(1)});
                // The task comes before the job definition and the scheduled task, which both name
                // it.
                update(c, "scheduler.CreateTask", new Object[] {TASK, OWNER, "Sales report", zero, zero, "test", "foobar", Integer.valueOf(1)});
                update(c, "scheduler.CreateJobDefinition", new Object[] {TASK, JOBDEF, "Sales report", "test", JOB});
                update(c, "distrib.CreateDistMsg", new Object[] {MSG, "Sales report", zero});
                // The scheduled task ties the message and the absolute event together under the
                // owner.
                update(c, "scheduler.CreateScheduledTask", new Object[] {SCHEDULE, TASK, MSG, null, ATE, null, OWNER,
                    "Nightly sales", zero, zero, zero, "Not yet run", "test", zero, null, null, OWNER, "foobar", null, null,
                    "REPORTMART", zero, zero, zero, now, "administrator"});

                // The server starts only after the rows are stored, so the scheduler finds them
                // when it loads.
                ServerRepositoryTest.startServer();

                // the scheduler fires the due event and stores it as fired
                String occurred = "SELECT EVENT_OCCURED FROM V8_ABSTIMEEVENT WHERE EVENT_UUID = ?";
                // The test polls until EVENT_OCCURED is 1. If it never becomes 1, the class
                // timeout ends the test.
                while (!Integer.valueOf(1).equals(query(c, occurred, ATE)))
                    Thread.sleep(500);
                // and the recurring one, whose next run moves on
                String lastRun = "SELECT LASTRUNTIME FROM V8_RECURTIMEEVENT WHERE EVENT_UUID = ?";
                // A LASTRUNTIME that is no longer null shows that the recurring event has fired.
                while (query(c, lastRun, RTE) == null)
                    Thread.sleep(500);
                // The comparison yields a number, 1 or 0, which is why the result is cast to
                // Number.
                Number moved = (Number) query(c, "SELECT NEXTRUNTIME > CREATIONDATE FROM V8_RECURTIMEEVENT WHERE EVENT_UUID = ?", RTE);
                assertEquals(1, moved.intValue());

                // run now: the event server builds the job for the schedule's owner
                MultiTypeServerAgent es = new STSMultiTypeServerAgent("EventServer1", "pwES1", InetAddress.getByName("127.0.0.1"), 1493, null);
                try
                {
                    es.submit(new RunScheduledJobNowCommand(SCHEDULE));
                    // Reaching this line means the submit returned normally, which counts as a
                    // failure.
                    fail("a job was run for an owner without a licensed session");
                }
                catch (TransformerException expected)
                {
                    // The exception's parameters must name ExpiredLicenseKeyException, the refusal
                    // of the owner's session.
                    assertTrue(expected.toString(), String.valueOf(expected.getParameters()).contains("ExpiredLicenseKeyException"));
                }
                // A run count of zero shows that no job ran, whether fired by the scheduler or run
                // now.
                assertEquals(zero, query(c, "SELECT TIMESRAN FROM V8_SCHEDULEDTASK WHERE SCHEDTASK_UUID = ?", SCHEDULE));
            }
            finally
            {
                // The rows go in the reverse of the order they were made, with the rows that name
                // others first.
                update(c, "scheduler.DeleteScheduledTask", new Object[] {SCHEDULE});
                update(c, "distrib.DeleteDistMsg", new Object[] {MSG});
                update(c, "scheduler.DeleteJobDefinition", new Object[] {JOBDEF});
                update(c, "scheduler.DeleteTask", new Object[] {TASK});
                update(c, "scheduler.DeleteAbsTimeEvent", new Object[] {ATE});
                update(c, "sched.DeleteEvery", new Object[] {TIME});
                update(c, "sched.DeleteScheduleTime", new Object[] {RTE});
                update(c, "sched.DeleteRecurringTimeEvent", new Object[] {RTE});
                update(c, "sched.DeleteCustomCalendar", new Object[] {CALENDAR});
            }
        }
        finally
        {
            // The connection is closed after the cleanup deletes, which use it.
            c.close();
        }
    }
}
