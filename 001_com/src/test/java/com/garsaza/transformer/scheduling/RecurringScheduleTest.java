/*
 * Checks how RecurringTimeEvent works out its next run time from one ScheduleTime of each kind:
 * every-N-days and interval windows, weekdays of the week, quarterly, day of the month, and last
 * of a type in the quarter. Each test builds a schedule that names the calendar only by the string
 * CAL. It wraps the schedule with event(), adding a begin and an optional end, then compares
 * CalculateNextRunTime for a chosen "now" against a Date from at(). So the calendar goes into the
 * object factory's cache once, before any test runs. The last test instead calls fired() and reads
 * the stored getNextRunTime, measured from the real clock.
 */
package com.garsaza.transformer.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garsaza.transformer.Identifier;

import java.util.Calendar;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Next run times of recurring time events, calculated by the event server's own schedule times
 * over the default (Gregorian, Monday to Friday) calendar.
 */
public class RecurringScheduleTest {

    /**
     * Cache name of the test calendar; every ScheduleTime below passes this string, so it has to
     * equal the name given to the CustomCalendar in calendar().
     */
    private static final String CAL = "RecurringScheduleTestCalendar";

    @BeforeClass
    public static void calendar() throws Exception {
        // Built and cached once per class, since all tests look the calendar up by name and none
        // of them changes it.
        CustomCalendar cal = new CustomCalendar(new Identifier("0ad70000-0000-0000-0000000000000001"),
                CAL, "weekdays", 1, new int[] {0, 6}, null, null);
        CalendarObjectFactory.addCacheEntry(cal);
    }

    /**
     * Gives a local-time Date with seconds and milliseconds at zero, so it compares equal to the
     * whole-minute times the event returns. The month argument is 1-based and lowered by one for
     * Calendar, whose months start at 0: at(y, 1, 5, 9, 0) sets month 0, day 5, 9:00.
     */
    private static Date at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute, 0);
        return c.getTime();
    }

    /**
     * All events built here share one identifier and one name; only the schedule, the begin and
     * the end differ between tests.
     */
    private static RecurringTimeEvent event(ScheduleTime st, Date begin, Date end) throws Exception {
        return new RecurringTimeEvent(new Identifier("0ad70000-0000-0000-0000000000000002"), "test",
                new ScheduleTime[] {st}, true, "test", begin, end, (ExternallyTriggeredEvent) null);
    }

    @Test
    public void everyFewDaysOrByIntervalWithinTheDailyWindowUpToTheEndDate() throws Exception {
        // every second day: before the daily start time on a run day, then after it
        ScheduleTime st = new ScheduleTimeEvery(CAL, 0, at(2026, 1, 1, 9, 0), null, null, 11, 2);
        RecurringTimeEvent rte = event(st, at(2026, 1, 5, 0, 0), null);
        // From 8:00 on the begin day (the 5th) that day's 9:00 run is still ahead. From 10:00 it
        // has passed, so the next run comes two days on, the 7th at 9:00.
        assertEquals(at(2026, 1, 5, 9, 0), rte.CalculateNextRunTime(at(2026, 1, 5, 8, 0)));
        assertEquals(at(2026, 1, 7, 9, 0), rte.CalculateNextRunTime(at(2026, 1, 5, 10, 0)));
        assertEquals(3, rte.getRuntimeMode());

        // every 15 minutes from 9:00 to 10:00: within the window, then past its end
        st = new ScheduleTimeEvery(CAL, 15, at(2026, 1, 1, 9, 0), at(2026, 1, 1, 10, 0), null, 11, 1);
        rte = event(st, at(2026, 1, 5, 0, 0), null);
        // Slots every 15 minutes from 9:00: after 9:32 the next is 9:45. After 10:05 the window
        // has closed, so the next run is the first slot, 9:00, of the following day.
        assertEquals(at(2026, 1, 5, 9, 45), rte.CalculateNextRunTime(at(2026, 1, 5, 9, 32)));
        assertEquals(at(2026, 1, 6, 9, 0), rte.CalculateNextRunTime(at(2026, 1, 5, 10, 5)));

        // weekly, but the next run would fall after the end date
        st = new ScheduleTimeEvery(CAL, 0, at(2026, 1, 1, 9, 0), null, null, 11, 7);
        rte = event(st, at(2026, 1, 5, 0, 0), at(2026, 1, 10, 0, 0));
        // With a 7-day step the run after the 5th would be the 12th, later than the end on the
        // 10th, so no run is left and null comes back.
        assertNull(rte.CalculateNextRunTime(at(2026, 1, 5, 10, 0)));
    }

    /**
     * The timeout turns a next-run search that cannot move forward on a step of 0 into a failure
     * instead of a hung build.
     */
    @Test(timeout = 10000)
    public void everyZeroDaysRunsOnItsBeginDateOnly() throws Exception {
        // a repeat interval of 0 is accepted; past the begin date no later date comes
        ScheduleTime st = new ScheduleTimeEvery(CAL, 0, at(2026, 1, 1, 9, 0), null, null, 11, 0);
        RecurringTimeEvent rte = event(st, at(2026, 1, 5, 0, 0), null);
        assertEquals(at(2026, 1, 5, 9, 0), rte.CalculateNextRunTime(at(2026, 1, 5, 8, 0)));
        // One day past the begin day there is no later run, and the answer is null rather than an
        // exception.
        assertNull(rte.CalculateNextRunTime(at(2026, 1, 6, 10, 0)));
    }

    @Test
    public void mondaysOfEveryWeek() throws Exception {
        ScheduleTime st = new ScheduleTimeDOW_WOP(CAL, 0, at(2026, 1, 1, 9, 0), null, null, null, new int[] {1}, null);
        RecurringTimeEvent rte = event(st, at(2026, 1, 1, 0, 0), null);

        // Asked on Tuesday the 6th, after that week's Monday (the 5th) has gone by, the next run
        // is the following Monday, the 12th at 9:00.
        assertEquals(at(2026, 1, 12, 9, 0), rte.CalculateNextRunTime(at(2026, 1, 6, 10, 0)));
    }

    @Test
    public void firstDayOfTheNextQuarter() throws Exception {
        ScheduleTime st = new ScheduleTimeQuarterly(CAL, 0, at(2026, 1, 1, 9, 0), null, null, 1, 11);
        RecurringTimeEvent rte = event(st, at(2026, 1, 1, 0, 0), null);

        // Asked in the first week of January, the run comes at 9:00 on the first day of April, the
        // start of the next quarter.
        assertEquals(at(2026, 4, 1, 9, 0), rte.CalculateNextRunTime(at(2026, 1, 6, 10, 0)));
    }

    @Test
    public void fifteenthOfEveryMonth() throws Exception {
        ScheduleTime st = new ScheduleTimeDOP(CAL, 0, at(2026, 1, 1, 9, 0), null, null, null, new int[] {15}, 11);
        RecurringTimeEvent rte = event(st, at(2026, 1, 1, 0, 0), null);

        // Asked on the 20th, past this month's 15th, the next run is the 15th of the following
        // month.
        assertEquals(at(2026, 2, 15, 9, 0), rte.CalculateNextRunTime(at(2026, 1, 20, 10, 0)));
    }

    @Test
    public void lastWorkingDayOfTheQuarter() throws Exception {
        // 28 and 29 March 2026 are a weekend; 31 March is a Tuesday
        ScheduleTime st = new ScheduleTimeLastOfType(CAL, 0, at(2026, 1, 1, 9, 0), null, null, null, 2, 9, 0);
        RecurringTimeEvent rte = event(st, at(2026, 1, 1, 0, 0), null);

        assertEquals(at(2026, 3, 31, 9, 0), rte.CalculateNextRunTime(at(2026, 1, 6, 10, 0)));
        // Asked at 9:30, just after the March run, the next run is at the end of the following
        // quarter; the last day of June is a Tuesday, so no shift back is needed.
        assertEquals(at(2026, 6, 30, 9, 0), rte.CalculateNextRunTime(at(2026, 3, 31, 9, 30)));
    }

    @Test
    public void firedEventMovesToTheNextDay() throws Exception {
        // daily at midnight: once fired, the next run is the first midnight after the next minute
        ScheduleTime st = new ScheduleTimeEvery(CAL, 0, at(2026, 1, 1, 0, 0), null, null, 11, 1);
        // The begin lies ten days before now, so the event is already under way when fired() is
        // called.
        Calendar begin = Calendar.getInstance();
        begin.add(Calendar.DATE, -10);
        RecurringTimeEvent rte = event(st, begin.getTime(), null);
        // Expected value: the midnight after now plus one minute. At 14:00 that is 14:01, cut back
        // to 0:00 today and then moved a day on, giving tomorrow's midnight. At 23:59:30 it is
        // 0:00:30 of the next day, cut to that midnight and then moved a day further.
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.MINUTE, 1);
        expected.set(Calendar.HOUR_OF_DAY, 0);
        expected.set(Calendar.MINUTE, 0);
        expected.set(Calendar.SECOND, 0);
        expected.set(Calendar.MILLISECOND, 0);
        expected.add(Calendar.DATE, 1);

        // fired() gives nothing back that is checked here; the test reads the run time it stores.
        rte.fired();

        assertEquals(expected.getTime(), rte.getNextRunTime());
    }
}
