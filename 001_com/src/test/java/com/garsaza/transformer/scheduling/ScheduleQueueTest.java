/*
 * Checks ScheduleQueue's per-priority lists together with the calls it passes to its data manager.
 * RecordingManager stands in for that manager: it logs each call as a short string, in order, and
 * hands out a new queue identifier for each add. The test reads the queue through getQueueList and
 * afterwards compares that log. Entries are removed through the queue, as the finally block does,
 * so that an emptied priority list is dropped.
 */
package com.garsaza.transformer.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.storage.ScheduleQueueDataManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.junit.Test;

/**
 * The job queue of the event server: schedules that wait for a job service, kept by priority in
 * ScheduleQueue with each change handed to the queue's data manager (here one that records the
 * calls instead of writing V8_SCHEDULEQUEUE).
 */
public class ScheduleQueueTest {

    /**
     * The fields are package-visible so that the test can read the call log directly after the
     * run.
     */
    static class RecordingManager implements ScheduleQueueDataManager {
        List calls = new ArrayList();
        int next = 0;

        /**
         * Delegates with hold false, so a plain add and an add with hold false leave the same log
         * line.
         */
        public Identifier addToQueue(ScheduledTask task, Date fireTime) {
            return addToQueue(task, fireTime, false);
        }

        public Identifier addToQueue(ScheduledTask task, Date fireTime, boolean hold) {
            calls.add("add " + task.getName() + " " + task.getPriority() + " " + hold);
            // The counter gives each add a distinct identifier: the first add gets one ending in
            // 11, the second 12, the third 13.
            next++;
            return new Identifier("0ad70000-0000-0000-00000000000000" + (10 + next));
        }

        public void changeState(String taskUUID, Identifier id, int state) {
            calls.add("state " + state);
        }

        public void moveInDatabase(Identifier id, String taskUUID, int priority, boolean toTop) {
            calls.add("move " + priority + " " + toTop);
        }

        public void removeFromDatabase(Identifier id, String taskUUID) {
            calls.add("remove " + taskUUID);
        }

        /**
         * These always answer 0 and false, so the queue sees no stored positions and no existing
         * schedules.
         */
        public int getMaxMinPosition(int priority, boolean max) {
            return 0;
        }

        public boolean isScheduleExists(String schedUuid) {
            return false;
        }
    }

    private static ScheduledTask task(String name, String uuid, int priority) throws Exception {
        ScheduledTask st = new ScheduledTask();
        st.setName(name);
        st.setIdentifier(new Identifier(uuid));
        st.setPriority(priority);
        return st;
    }

    @Test
    public void queuedSchedulesByPriority() throws Exception {
        RecordingManager manager = new RecordingManager();
        ScheduleQueue queue = new ScheduleQueue();
        queue.setScheduleQueueDataManager(manager);
        Date fired = new Date();

        ScheduledTask a = task("a", "0ad70000-0000-0000-0000000000000021", 7);
        ScheduledTask b = task("b", "0ad70000-0000-0000-0000000000000022", 7);
        ScheduledTask c = task("c", "0ad70000-0000-0000-0000000000000023", 8);
        // a and b share priority 7, c has priority 8; b is added on hold.
        Identifier qa = queue.addToQueue(a, fired);
        Identifier qb = queue.addToQueue(b, fired, true);
        Identifier qc = queue.addToQueue(c, fired);
        try {
            // Within priority 7 the entries keep insertion order, a before b, and b carries the
            // hold state it was added with.
            LinkedList seven = queue.getQueueList(7);
            assertEquals(2, seven.size());
            assertEquals(a.getIdentifier().toString(), ((ScheduleQueueData) seven.get(0)).getUuid());
            assertEquals(ScheduleQueueDTO.SCHEDULE_STATE_HOLD, ((ScheduleQueueData) seven.get(1)).getState());
            assertEquals(1, queue.getQueueList(8).size());

            // Lifting the hold is applied to the queue's entry and logged as "state 0", the fourth
            // call after the three adds.
            queue.changeStateInQueue(b, qb, ScheduleQueueDTO.SCHEDULE_STATE_NORMAL);
            assertEquals(ScheduleQueueDTO.SCHEDULE_STATE_NORMAL,
                         ((ScheduleQueueData) queue.getQueueList(7).get(1)).getState());

            // Removing a by its task uuid and queue identifier leaves b, which is now first in the
            // list.
            queue.removeFromQueue(a.getIdentifier().toString(), qa);
            assertEquals(1, queue.getQueueList(7).size());
            assertEquals(b.getIdentifier().toString(), ((ScheduleQueueData) queue.getQueueList(7).get(0)).getUuid());
        } finally {
            // Removing the last entry of a priority drops the whole list (getQueueList then gives
            // null, as checked below); the guard skips b's removal when the priority-7 list is
            // already gone.
            if (queue.getQueueList(7) != null)
                queue.removeFromQueue(b.getIdentifier().toString(), qb);
            queue.removeFromQueue(c.getIdentifier().toString(), qc);
        }
        assertNull(queue.getQueueList(7));
        // Log order: the three adds at indexes 0 to 2, the state change at 3, and a's removal at
        // 4.
        assertEquals("add a 7 false", manager.calls.get(0));
        assertEquals("add b 7 true", manager.calls.get(1));
        assertEquals("state 0", manager.calls.get(3));
        assertEquals("remove " + a.getIdentifier(), manager.calls.get(4));
    }
}
