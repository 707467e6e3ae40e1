package com.garsaza.transformer;

import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.utils.Debug;
import com.garsaza.transformer.distribution.DistributionGarbageCollectorThread;
import com.garsaza.transformer.scheduling.SchedJobData;
import com.garsaza.transformer.scheduling.ScheduleTaskThread;
import com.garsaza.transformer.subscription.SubscriptionMatchThread;

public class MultiTypeServerAgentImpl extends ServiceAgentSlaveImpl
{

    Class db_driver;

    /**
     * These switches are set once at class load. The static block overrides the defaults from
     * system properties.
     */
    private static boolean m_run_scheduler = true;
    private static boolean m_run_pullloop = true;
    private static boolean m_run_matchengine = true;

    static {
        // Boolean.valueOf gives true only for "true" in any case. An unset property keeps the
        // feature on, and any other value turns it off.
        m_run_scheduler = Boolean.valueOf(System.getProperty("runscheduler", "true")).booleanValue();
	m_run_matchengine = Boolean.valueOf(System.getProperty("runmatchengine", "true")).booleanValue(); 
    }

    /**
     * Initialize the MultiTypeServerAgentImpl.
     * Execute steps common to all ServiceAgents.
     * 
     * @param  servername the server's name
     */
    void init (String servername)
    throws ClassNotFoundException, ConfigurationException, TransformerException {
      	super.init (MultiTypeServer.getCommandClassStatic(), servername);
    }


    /**
     * Start the MultiTypeServerAgentImpl locally
     * Load JDBC data driver
     * 
     * @param sa embedded MultiTypeServerConfig object representing data base setttings
     */
    protected void start( SAConfig sa ) throws TransformerException {
	// The base start runs before the cast. sa must be a MultiTypeServerConfig, or the cast throws
	// ClassCastException.
	super.start (sa);
    	MultiTypeServerConfig config = (MultiTypeServerConfig)sa;

	
	// A missing driver class is only logged. Start continues and db_driver stays null.
	try {
           db_driver = Class.forName( config.getDBDriver() );
        }
        catch( ClassNotFoundException e ) {
           System.out.println("Can't find database driver class on MultiTypeServerAgent" + e.getMessage());
        }
	
	startMasterThreads(config);
    }

    /**
     * Starts the threads that only the master event service runs: the scheduler, the match
     * engine and the distribution garbage collector, each as its switch allows.
     */
    public static void startMasterThreads(MultiTypeServerConfig config) {
	if (m_run_scheduler) {
	    // create the scheduler thread
	    ScheduleTaskThread scheduler_thread =  new ScheduleTaskThread(config);
	}

	// The match engine thread is started unless runmatchengine is switched off.
	if (m_run_matchengine) {
  	    // start the match engine thread.
	    SubscriptionMatchThread match_thread = new SubscriptionMatchThread(config);
	    match_thread.start();

	}

	// The garbage collector thread runs unless Debug.DISABLE_GC is set.
	if (Debug.DISABLE_GC == false) {
	    DistributionGarbageCollectorThread gc_thread = new DistributionGarbageCollectorThread(config);
	    gc_thread.start();
	}
    }

    /**
     * Jobs this event service has handed to a job service, counted by job type.
     */
    private static int m_sqr_job_count = 0;
    private static int m_bqy_job_count = 0;
    private static int m_generic_job_count = 0;

    public static synchronized void incrementJobCount(ControlledContainer job) {
	String type = SchedJobData.getTypeForJob(job);
	if (type.startsWith(SchedJobData.m_BQY))
	    m_bqy_job_count++;
	else if (type.startsWith(SchedJobData.m_GENERIC))
	    m_generic_job_count++;
	else
	    m_sqr_job_count++;
    }

    public static synchronized int getSQRJobCount() {
	return m_sqr_job_count;
    }

    public static synchronized int getBQYJobCount() {
	return m_bqy_job_count;
    }

    public static synchronized int getGenericJobCount() {
	return m_generic_job_count;
    }

    /**
     * Stop the MultiTypeServerAgentImpl locally.
     */
    protected void stop( SAConfig sa ) {
	return;
    }

    /**
     * Run the program.
     * 
     * @param  args[] command line arguments
     */
    public static void main( String[] args ) {

	MultiTypeServerAgentImpl multiagent = new MultiTypeServerAgentImpl();;
	String classname = "EventServer";
	
	// A startup failure prints the trace and exits with status -1. A normal return exits with 0,
	// which also ends every thread started in start.
	try {
           ServiceAgentHelper.startServiceAgent(classname, multiagent, args, 
				       OriginatorType.EVENT_SERVICE);
	
	} catch (Exception e) {
	  e.printStackTrace();
	  System.err.println( e.getMessage() );
	  System.exit(-1);
	}

	System.exit(0);
    }
	
}
