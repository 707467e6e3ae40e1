/*
 * main starts a Job Factory service agent, and static fields hold counters shared by every
 * instance in the process. All reads and writes of those counters are static synchronized, so they
 * lock on the class itself. incrementJobCount and decrementJobCount bracket each job, and start()
 * sets the limit from the agent configuration.
 */
package com.garsaza.transformer;

import com.prilenor.one.mgmt.logging.OriginatorType;

/**
 * The main body of the Job Factory agent. It runs the JobFactoryCommand classes and keeps the
 * process-wide count of running jobs that the JobLimitInf commands raise and lower.
 */
public class SQRJobFactoryImpl extends ServiceAgentSlaveImpl
{
    /**
     * Jobs now running in this process, and the most that may run at once; -1 means no limit.
     */
    private static int m_job_count = 0;
    private static int m_job_limit = -1;

    /**
     * Per job type: jobs running, jobs run, jobs failed. Read by the JMX Diagnostic bean.
     */
    private static int m_sqr_job_count = 0, m_sqr_counter = 0, m_sqr_failed = 0;
    private static int m_bqy_job_count = 0, m_bqy_counter = 0, m_bqy_failed = 0;
    private static int m_generic_job_count = 0, m_generic_counter = 0, m_generic_failed = 0;

    void init(String servername)
            throws ClassNotFoundException,
                   ConfigurationException,
                   TransformerException
    {
        super.init(JobFactory.getCommandClassStatic(), servername);
    }

    protected void start(SAConfig config)
                   throws TransformerException
    {
        super.start(config);
        // The limit is read again on every start and replaces the previous one; the count of jobs
        // already running is left as it is.
        setJobLimit(ServiceAgentPropertiesHelper.getJobServiceLimitValue((SQRJobFactoryConfig) config));
    }

    void stop(SAConfig config)
    {
        super.stop(config);
    }

    static synchronized void setJobLimit(int limit)
    {
        m_job_limit = limit;
    }

    /**
     * Counts one more running job, or throws JobLimitException when the limit is reached.
     */
    public static synchronized void incrementJobCount() throws JobLimitException
    {
        // With limit 3 and 3 jobs running the call throws and the count stays at 3; with limit -1
        // it always counts up. Lowering the limit from 5 to 2 while 4 jobs run makes every call
        // throw until the count drops to 1.
        if (m_job_limit != -1 && m_job_count >= m_job_limit)
            throw new JobLimitException("ErrorMessages", ErrorMessages.m_SQR_JF_MAX_JOBLIMIT,
                                        new Object[] { String.valueOf(m_job_limit) });
        m_job_count++;
    }

    public static synchronized void decrementJobCount()
    {
        // The guard keeps an extra decrement from taking the count below zero.
        if (m_job_count > 0)
            m_job_count--;
    }

    public static synchronized void decrementBQYJobCount()
    {
        // Same floor of zero as decrementJobCount, applied only to the BQY count.
        if (m_bqy_job_count > 0)
            m_bqy_job_count--;
    }

    public static synchronized int getJobCount() { return m_job_count; }

    public static synchronized int getSqrJobCount() { return m_sqr_job_count; }
    public static synchronized int getSqrCounter() { return m_sqr_counter; }
    public static synchronized int getSqrFailed() { return m_sqr_failed; }
    public static synchronized int getBqyJobCount() { return m_bqy_job_count; }
    public static synchronized int getBqyCounter() { return m_bqy_counter; }
    public static synchronized int getBqyFailed() { return m_bqy_failed; }
    public static synchronized int getGenericJobCount() { return m_generic_job_count; }
    public static synchronized int getGenericCounter() { return m_generic_counter; }
    public static synchronized int getGenericFailed() { return m_generic_failed; }

    public static void main(String[] args)
    {
        SQRJobFactoryImpl jf;

        try
        {
            jf = new SQRJobFactoryImpl();
            // Gets the command-line arguments; once this returns, the process ends with exit
            // status 0.
            ServiceAgentHelper.startServiceAgent(JobFactory.AGENT_TYPE, jf,
                                                 args, OriginatorType.JOB_SERVICE);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.err.println(e.getMessage());
            // Any failure in construction or start prints the trace and the message and ends the
            // process with status -1.
            System.exit(-1);
        }

        System.exit(0);
    }
}
