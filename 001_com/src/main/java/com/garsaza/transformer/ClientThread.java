/*
 * Serves one client connection over TRCP. The thread starts itself on construction and loops: it
 * receives a Command, checks access, executes it against the shared CommonServices and sends the
 * result back. A TransformerException from a command is logged and returned to the client, and the
 * loop moves on. End of stream, socket errors or lost I/O end the thread. On exit the TRCP server
 * is cleaned up and disconnected, and if shutdown mode is on and this is the last active thread in
 * its group, shutdown(true) is called.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.utils.DebugLog;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketException;

//----------------------------------------------------------------------------
// This is the thread used to accept the incoming command message.
//----------------------------------------------------------------------------

class ClientThread extends TThread {


    // Constructor
    ClientThread(TRCPServer trcpServer,
                 Class commandClass, String threadName, ThreadGroup threadGroup,
                 SAConfig config, NameServerInstance nameServerInstance,
                 ServiceAgentImpl serviceAgentImpl) throws Exception {

        // The superclass is fully set up before start(), so run() sees an initialized thread; if
        // the super constructor throws, the thread never starts.
        super(trcpServer, commandClass, threadName, threadGroup, config, nameServerInstance,
              serviceAgentImpl);
        // The thread runs as soon as it is constructed; callers don't start it.
        start();
    }


    // Receive the commands from the client and write back the response.
    // Generate an exception if anything goes wrong during the processing.
    public void run() {
        long beginTime = 0;
		Command com = null;
		
        try {
            // Checked once per connection; the Performance hooks below follow this flag.
            boolean perfTest = Performance.isPerfTest();

            if (DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled())
                DebugLog.TRCP_COMMANDS_SUMMARY.debug("Thread " + getName() + " is connecting to client");

            // Processing intialization.
            Transferable outputObj = null;
			// -1 means no logging context has been started for the current command, so none is
			// ended.
			int cleanupId = -1;

			// Initialize this thread
			init();

            while (true) {

	            if (perfTest)
					Performance.receive();

				// Cleared on each pass, so a failure while receiving never refers to the previous
				// command.
				com = null;

				try {

					// Get the next commands sent from a Client.
					com = (Command)getTRCPServer().transactionReceive(getCommonServices().getConfig().getTempDirectory());

					// A logging context is opened for each command after it is received and closed
					// at the bottom of the loop.
					cleanupId = setUpLoggingContext();

                    // Call the Service Agent access control method
					if(com.stdAccessControl())
		    			authorizeCommand(com.getCommandObj());
            
			        if (DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled()) {
                        DebugLog.TRCP_COMMANDS_SUMMARY.debug("Thread " + getName() + " is executing " +
                        com.getCmdClass().getName());
		
                        // beginTime is set only when summary debugging is on, and the completion
                        // message that uses it is guarded by the same check.
                        beginTime = System.currentTimeMillis();
                    }

					if (DebugLog.TRCP_COMMANDS_DETAILS.isDebugEnabled()) {
						DebugLog.TRCP_COMMANDS_DETAILS.debug("---- START COMMAND ----");
						com.print(DebugLog.TRCP_COMMANDS_DETAILS,0);
						DebugLog.TRCP_COMMANDS_DETAILS.debug("---- END COMMAND ----");
					}

		            // Perform the command against the Repository.
		            try {
						// The thread state names the running command and goes back to "Sleeping"
						// in the finally block, whatever the outcome.
						setState(com.getCmdClass().getName());
						if (perfTest)
							Performance.begin(com.getCommandObj());
			
						// The flag records whether the count was raised, so the finally block
						// lowers it only then, keeping the count balanced even when execute
						// throws.
						boolean incrementedJobLimit = false;
						try {
							// If this is a job limit command,
							// increment the count of outstanding
							// jobs.
							if (com instanceof JobLimitInf) {
								((JobLimitInf) com).incrementJobCount();
								incrementedJobLimit = true;
							}

			                // A ConnectionException from execute becomes a TransformerException
			                // with the unknown-error message, so it is reported to the client like
			                // any other command failure.
			                outputObj = com.execute(getCommonServices());
		                } catch (ConnectionException e) {
			                // A command cannot handle a ConnectionException, so report it
			                // as an unknown error.
			                throw new TransformerException("ErrorMessages", 
								ErrorMessages.m_UNKNOWN_MSG, new Object[] { e.getMessage() });
						} finally {
							// If this command incremented
							// the job limit count, decrement it
							// now. We decrement the count after
							// the command has completed execution.
							// so that the count has been decremented
							// when the reply is sent back to the
							// front end.
							if (incrementedJobLimit) {
								((JobLimitInf) com).decrementJobCount();
							}
						}

						if (perfTest)
							Performance.succeed();

						// The response goes out with status 0 only after the job count has been
						// decremented.
						getTRCPServer().transactionResponse(outputObj, 0);

						if (DebugLog.TRCP_RESULT_DETAILS.isDebugEnabled()) {
							DebugLog.TRCP_RESULT_DETAILS.debug("---- START RETURNED OUTPUT DATA ----");
							// The transaction may be successful without returning an output object.
							if(outputObj != null) DebugLog.TRCP_RESULT_DETAILS.debug(outputObj);
							DebugLog.TRCP_RESULT_DETAILS.debug("---- END RETURNED OUTPUT DATA -----");
						}
						
			            if (DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled())
			                DebugLog.TRCP_COMMANDS_SUMMARY.debug("Thread " + getName() +
				                " has completed executing " + com.getCmdClass().getName() +
				                " in " + (System.currentTimeMillis() - beginTime)
                                + " millisec.");

						// Clean up the command unless running in process.
						if(!getTRCPServer().isInProcess()) {
			                // Cleanup runs only when the server is not in-process; in-process, the
			                // command object is left as it is.
			                com.cleanup();
			                com = null;
						}

						if (perfTest)
							Performance.completed();

		            } catch (Error e) {
			            // The VM may have become non-usable (eg out of memory), so abort
			            // the transaction and report the failure.
			            getCommonServices().log(e);
			            // The transaction is aborted, and the new TransformerException is caught
			            // by the handler below, which reports it to the client and lets the loop
			            // continue.
			            getTRCPServer().abort();
			            throw new TransformerException("ErrorMessages",
												ErrorMessages.m_UNKNOWN_MSG,
												new Object[] { e.getClass().getName() });
                    } catch (RuntimeException e) {
			            // The VM is still usable, continue processing.
			            getCommonServices().log(e);
			            // Same path as for an Error, but the message names the command class and
			            // the exception type.
			            getTRCPServer().abort();

			            e.printStackTrace();
			            throw new TransformerException("ErrorMessages",
												ErrorMessages.m_EXECUTE_METHOD,
												new Object[] { com.getCmdClass().getName(),
																			 e.getClass().getName()
													 });
					} finally {
						// Resets the state even when the command failed.
						setState("Sleeping");
					}
		        } catch ( TransformerIOException e ) {
		            // Throw IOException to be caught later on in this code
		            throw new IOException( e.getMessage() );
				} catch (TransformerException e) {
			        // This thread must survive command exceptions, so catch the exception here,
			        // process it, and move onto the next command.
					getCommonServices().log(e);

			        if (DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled())
	                        DebugLog.TRCP_COMMANDS_SUMMARY.debug("Thread " + getName() +
	                            ": Exception executing " + com.getCmdClass().getName() +
	                            " Check log file for more information.");
	
					if (perfTest)
						Performance.fail(e);
			
					// Sends the failure to the client; the loop then waits for the next command.
					returnFailure(e);
				}
				// Closes only a logging context that was actually started.
				if (cleanupId >= 0) {
                    ServiceLoggingContext.endRequest(cleanupId);
				}
			} // End of while loop
		} catch ( FileNotFoundException fe ) {   // The command file does not exist.
			try {
                getCommonServices().log(fe);
				// The failure is logged and sent to the client; if sending fails too, the thread
				// just ends.
				returnFailure(fe);
			} catch (Exception ee) {
                return;
			}
			return;
		} catch (EOFException fe) {
            // This exception is thrown if a client forces a disconnect from the repository. The
			// fact that the client forced a disconnect is not really an error anyway. So
			// do nothing.
		} catch ( SocketException se ) {
			// This exception is thrown if a client forces a disconnect from the repository. The
			// fact that the client forced a disconnect is not really an error anyway. So
			// do nothing.
		} catch ( IOException ie ) {	// The connection to the client has been lost
            // A lost connection is only logged; nothing is sent back because the client can no
            // longer be reached.
            getCommonServices().log(ie);
			return;
        } catch (ThreadDeath threadDeath) {
            // The thread is being stopped; rethrow so it can terminate.
			throw threadDeath;
		} catch ( Exception e ) {
			try {
                getCommonServices().log(e);
			    returnFailure(e);
			} catch (Exception ee) {
				return;
			}
			return;
		} finally {
	        if (DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled())
	            DebugLog.TRCP_COMMANDS_SUMMARY.debug("Thread " + getName() + " is disconnecting from client");
	
			try {
				// Cleanup and disconnect run on every exit path, and their errors are ignored
				// because the thread is ending anyway.
				getTRCPServer().cleanup();
                getTRCPServer().disconnect();
			} catch (Exception e) {}
			
        	// After this thread disconnects, if shutdown mode is on and it is the only active
        	// thread left in its group, shutdown(true) is called.
        	ThreadGroup tg = Thread.currentThread().getThreadGroup();
            int i = tg.activeCount();
			
			// Add a check for exiting VM method if shutdown command has occurred
			if(shutdownMode() && Thread.currentThread().getThreadGroup().activeCount() == 1)
				shutdown(true);
		}
	}

    /**
     * The session ID and user name are filled in only when both the UserContext and its
     * RequestContext exist; otherwise nulls are passed. The returned ID is used later to end the
     * request.
     */
    private int setUpLoggingContext() {
        int cleanupId = -1;
        UserContext uc = getCommonServices().getContext();
        Uuid sessionID = null;
        String userName = null;
        if (uc != null) {
            RequestContext rc = uc.getRequestContext();
            if (rc != null) {
                sessionID = rc.getSessionId();
                userName = uc.getUserName();
            }
        }
        cleanupId = ServiceLoggingContext.startTRCPCommand(getCommonServices().getConfig(), sessionID, userName);
        return cleanupId;
    }

    /**
     * Passes at once when the system property noauth is exactly "true". Otherwise adminArg must be
     * true or toolName must equal "AdminTool": for example, adminArg false with a null toolName
     * throws AuthenticationException.
     */
    void verifyConnectPrivileges(boolean adminArg,String toolName)
		throws AuthenticationException {
		boolean noAuth = false;
			
			// If the property noauth is true, all connections are administrator connections.
	        noAuth = (System.getProperty("noauth", "false").equals("true"));
	
	        if(noAuth) {
	            // We are authorized as ADMIN;
	            return;
	        } else if (!adminArg && (toolName == null || !toolName.equals("AdminTool"))) {
				throw new AuthenticationException("ErrorMessages",
					ErrorMessages.m_ADMINTOOL_ONLY);
		    }
    }
    /**
     * Returns the thread's shared CommonServices whatever the command is.
     */
    private CommonServices getCommonServicesForCommand(Command cmd) {
		return(getCommonServices());
	}

}
