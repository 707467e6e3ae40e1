/*
 * Smoke test for the logging setup. main builds a CorbaClient from the command-line arguments,
 * then the constructor initializes LoggingManager and logs the environment. It then sends one
 * message at each level, plus a debug message carrying an exception, writes to both standard
 * streams, and shuts logging down. The initialize and shutdown calls bracket all the logging
 * calls.
 */
package com.prilenor.one.mgmt.logging.unittest;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LogUtility;
import com.prilenor.one.mgmt.logging.LoggingManager;
import com.prilenor.one.utils.CorbaClient;

public class UnitTest 
{

    public UnitTest()
    {
    	try
    	{
    		LoggingManager.initialize();
	    	
	    	LogUtility.logEnvironment();
	    	
	        Log log = Log.getLog(this.getClass().getName());

		    log.info( "This is an info message."  );
		    log.error("This is an error message.");
		    log.fatal("This is an fatal message."); 
	        log.always( "This is an always message.");
		    log.debug("This is a debug message."  );
		    
		    // The exception is created but never thrown, so only its stack trace is rendered by
		    // the logger.
		    log.debug("This is how a sample stacktrace would be logged", new Exception("TestRootException1"));
		    
			System.out.println( "UnitTest.<init>: This message was sent to System.out." );
			System.err.println( "UnitTest.<init>: This message was sent to System.err." );
			
			LoggingManager.shutdown();
    	}
    	catch (Throwable e)
    	{
    		System.err.println( "UnitTest.<init>: Uncaught exception. msg=" + e.getMessage());
    		e.printStackTrace();
    		// A nonzero status marks the failed run for whatever launched the process.
    		System.exit(100);
    	}
        
    } // public UnitTest()


    public static void main(String [] args )
    {
    	
    	new CorbaClient( args );
        new UnitTest();
        
        
    } // public static void main(String [] args )

} // public class UnitTest
