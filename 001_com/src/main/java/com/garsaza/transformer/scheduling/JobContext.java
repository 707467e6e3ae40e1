/*
 * Holds one scheduled task together with its async job command and user context, and tracks when
 * it may next be retried. Each incrementRetries call pushes the next retry further out by ten
 * minutes per retry, capped at a maximum delay read once from a system property.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.RunAsyncJobFactoryCommand;
import com.garsaza.transformer.UserContext;

class JobContext {
    /**
     * Upper limit on how far ahead a retry may be scheduled, in milliseconds; the static block
     * sets it.
     */
    private static long m_max_delay = 1000*60*60*2;
    private static int TWO_HOURS = 1000*60*60*2;
    private static int TEN_MINUTES = 1000*60*10;
    private static int ONE_MINUTE = TEN_MINUTES/10;

    private RunAsyncJobFactoryCommand m_cmd;
    private UserContext m_uc;
    private ScheduledTask m_scheduled_task;
    private long m_next_retry;
    private int m_num_retries;

    static {
	try {
	    // The property is given in minutes and defaults to 120; a value that fails to parse falls
	    // back to two hours.
	    String s = System.getProperty("sched_max_retry_delay","120"); /* in minutes */
	    m_max_delay = Integer.parseInt(s)*ONE_MINUTE;
	} catch (Exception e) {
	    m_max_delay = TWO_HOURS; 
	}
    }

    JobContext(ScheduledTask st, RunAsyncJobFactoryCommand cmd, UserContext uc) {
	m_scheduled_task = st;
	m_cmd = cmd;
	m_uc = uc;
	// The first retry is due ten minutes after creation.
	m_num_retries = 1;
	m_next_retry = System.currentTimeMillis() + TEN_MINUTES;
    }

    Identifier getScheduledTaskId() { 
	return m_scheduled_task.getIdentifier();
    }


    ScheduledTask getScheduledTask() { 
	return m_scheduled_task;
    }

    void incrementRetries() {
	long curr_time = System.currentTimeMillis();
	// The delay is the new retry count times ten minutes. Starting from 1, the first call gives 2
	// × 10 = 20 minutes. With the default cap of 120 minutes, count 12 gives exactly 120, and
	// count 13 would give 130, which is cut back to 120.
	m_next_retry = curr_time + ++m_num_retries*TEN_MINUTES;

	if(m_next_retry > curr_time + m_max_delay) {
	    m_next_retry = curr_time + m_max_delay;
	}
    }


    RunAsyncJobFactoryCommand getCmd() { 
	return m_cmd;
    }


    UserContext getUserContext() { 
	return m_uc;
    }

    long getNextRetry() {
	return m_next_retry;
    }
}
