/*
 * Serves one client connection: it receives commands in a loop, runs those meant for this broker
 * in process and forwards the rest to a service agent, then sends back the result or failure
 * before it waits for the next command. Forwarding takes the agent from a per-thread instance
 * table, from the group named by a sub-service command, or from least-recently-used scheduling
 * over the configured agents, and retries on connection errors. A static counter shared by all
 * these threads acts as a round-robin clock: each choice stamps the chosen config with the next
 * value, and an agent that fails is pushed 50 ahead so that others are preferred. When the client
 * disconnects, the thread closes the link. In shutdown mode it then shuts the server down if it is
 * the last active thread in its group.
 */
package com.garsaza.transformer;

import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.utils.DebugLog;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.net.SocketException;
import java.util.Hashtable;
import java.util.Vector;

class SBClientThread extends TThread {

    private byte[] m_tmp_buffer;
    /**
     * Round-robin clock shared by every instance; scheduling stamps configs with its next value.
     */
    private static int m_counter = 0;
    /**
     * Maps a command interface class to the Integer count of agents configured for it, and
     * dispatchAgent uses that count as its retry limit.
     */
    private Hashtable m_service_types;
    /**
     * Loaded in the static block; if loading fails it stays null, implementsInterface then never
     * matches it, and no command is treated as a sub-service command.
     */
    private static Class m_sub_service_interface;

    private static boolean m_perf_test = false;
    /**
     * Start time of the command being timed; it is set only when summary debugging is on.
     */
    private long cmd_start_time = 0;
    /**
     * Maps a command interface class to a fixed agent instance, which dispatch and isLocalCommand
     * check first.
     */
    Hashtable m_hashtable;

    static {

        try {
            m_perf_test = Performance.isPerfTest();
            m_sub_service_interface = Class.forName("com.garsaza.transformer.SubServiceCommand");
        } catch ( ClassNotFoundException cnfe ) {
            System.out.println("SBClientThread.static: " + cnfe.getMessage());
        }
    }

    void verifyConnectPrivileges(User connect_user, String agent_name) throws AuthenticationException {
        return; // no action to take
    }

    /**
     * Takes no action, like the overload above.
     */
    void verifyConnectPrivileges(boolean bool, String string) throws AuthenticationException {
        return;
    }

    SBClientThread( TRCPServer trcp_server, String server_name,
                    ThreadGroup thread_group, SAConfig config, Hashtable service_types,
                    NameServerInstance ns_instance, ServiceAgentImpl serviceagent) throws Exception {

        super( trcp_server, ServBroker.getCommandClassStatic(), server_name, thread_group, config,
               ns_instance, serviceagent);
        m_service_types = service_types;
        m_hashtable = new Hashtable( 5);
        m_tmp_buffer = null;
        // Started last so that run sees the service type table and the instance table already set.
        super.start();
    }


    public void run() {

        try {
            Command cmd;
            Class cmd_class;
            Class cmd_obj_class;
            Class intf_class;
            File tmp_dir;

            // Sets up the logging context for this thread before any command is handled.
            ServiceLoggingContext.startThread(getCommonServices().getConfig(), OriginatorType.SERVICE_BROKER);

            tmp_dir = getCommonServices().getConfig().getTempDirectory();
            // Files remembered while a command is handled are removed in the per-command finally
            // block below.
            getTRCPServer().enableRememberedFiles();

            if ( DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled() ) {
                DebugLog.TRCP_COMMANDS_SUMMARY.debug("Thread " + this.getName() + " is connecting to client");
            }

            init();

            while ( true ) {

                // performance test logging
                if ( m_perf_test) {
                    Performance.receive();
                }
                // Blocks until the client sends the next command; end of stream or a socket error
                // leaves the loop through the outer handlers.
                cmd = (Command)getTRCPServer().transactionReceive( tmp_dir);

                cmd_class = cmd.getClass();
                cmd_obj_class = cmd.getClass();

                // A session command carries the real command class; any other command is wrapped
                // in a new session command with the current request context, and cmd_obj_class
                // stays its own class.
                if ( cmd instanceof SessionCommand ) {
                    cmd_obj_class = ((SessionCommand)cmd).getCmdClass();
                } else {
                    cmd = new SessionCommand(cmd, getCommonServices().getContext().getRequestContext());
                }

                // Name of the received class, used in log lines and as the thread state.
                String msg = cmd_class.getName();
                intf_class = Command.getCommandClass( cmd_obj_class);

                try {

                    // Only commands for this broker run here, and sub-service commands are always
                    // forwarded even when they would otherwise count as local.
                    if ( isLocalCommand( intf_class) && !implementsInterface(cmd_obj_class, m_sub_service_interface)) {
                        if ( DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled() ) {
                            DebugLog.TRCP_COMMANDS_SUMMARY.debug("Thread " + this.getName() + " is executing " + msg);
                        }
                        if ( DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled() ) {
                            cmd_start_time = System.currentTimeMillis();
                        }
                        setState( msg);
                        executeInProcess( cmd); // performance test logging inside here
                        if ( DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled() ) {
                            DebugLog.TRCP_COMMANDS_SUMMARY.debug("Thread " + this.getName() + " has completed executing " + msg + " in " + (System.currentTimeMillis() - cmd_start_time) + " millisec.");
                        }

                    } else {
                        setState("dispatch " + cmd_obj_class);
                        dispatch( cmd_obj_class, intf_class, cmd); // performance test logging inside here
                    }
                } catch ( Error err ) {
                    // An Error aborts the transaction and leaves the loop through a
                    // TransformerException, which ends this client's session.
                    getCommonServices().log( err);
                    getTRCPServer().abort();
                    throw new TransformerException( err.getClass().getName());

                } catch ( RuntimeException rte ) {
                    // A runtime failure is reported to the client, and the loop goes on to the
                    // next command.
                    getCommonServices().log( rte);
                    if ( DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled() ) {
                        DebugLog.TRCP_COMMANDS_SUMMARY.debug("Thread " + this.getName() + " Exception executing " + msg);
                    }
                    if ( m_perf_test) {
                        Performance.fail( rte);
                    }
                    returnFailure( rte);

                } catch ( TransformerException rte) {
                    Exception fwd_exception = rte;
                    getCommonServices().log( rte);
                    if ( DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled() ) {
                        DebugLog.TRCP_COMMANDS_SUMMARY.debug("Thread " + this.getName() + " Exception executing " + msg);
                    }
                    if ( m_perf_test) {
                        Performance.fail( rte);
                    }
                    // A plain connection failure goes back to the client as a
                    // TransformerException, while an IndirectConnectionException, which
                    // dispatchSubService raises when its whole group failed, is forwarded
                    // unchanged.
                    if ( rte instanceof ConnectionException ) {
                        if ( rte instanceof IndirectConnectionException ) {
                            // leave it
                        } else {
                            // convert to TransformerException for client
                            fwd_exception = new TransformerException( rte.getMessage());
                        }
                    }
                    returnFailure( fwd_exception);

                } finally {
                   // Runs after every command, whether it succeeded or not, so cleanup and removal
                   // of remembered files happen before the next receive.
                   cmd.cleanup();
                   cmd = null;
                   getTRCPServer().removeRememberedFiles();
                   setState("Sleeping");
                } // try block end
            } // while block end

        } catch ( EOFException eofe ) {

        } catch ( SocketException soe ) {

        } catch ( IOException ioe ) {
            // Other I/O errors are logged; end of stream and socket errors, caught above, close
            // the session without logging.
            getCommonServices().log( ioe);

        } catch ( ThreadDeath td) {
            // ThreadDeath is passed on so that the thread can stop.
            throw td;

        } catch ( Exception e) {
            e.printStackTrace();
            // Any other failure is logged and reported to the client, and an error while reporting
            // is ignored because the link is about to be closed.
            getCommonServices().log( e);
            try {
                returnFailure( e);
            } catch ( Exception e2 ) {
                ;
            }

        } finally {

            if ( DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled() ) {
                DebugLog.TRCP_COMMANDS_SUMMARY.debug("Thread " + this.getName() + " is disconnecting from client");
            }

            try {
                // A failure while disconnecting is ignored so that the shutdown check below still
                // runs.
                getTRCPServer().disconnect();
            } catch ( Exception e2 ) {
                ;
            }

            Thread.currentThread().getThreadGroup().activeCount();
            // A count of 1 means this thread is the only one left in its group.
            if ( shutdownMode() && Thread.currentThread().getThreadGroup().activeCount() == 1  ) {
                shutdown( true);
            }
        }

    }

    // =============================================================================================
    //
    //                                    PRIVATE METHODS
    //
    // =============================================================================================

    private void dispatch( Class cmd_obj_class, Class intf_class, Request req) throws Exception {

        // A fixed instance from the table wins, then sub-service handling, then scheduling over
        // all configured agents.
        ServiceAgentInstance sai = (ServiceAgentInstance)m_hashtable.get( intf_class);

        if ( sai != null ) {
            dispatchToAgent( cmd_obj_class, sai, req);
        } else if (implementsInterface(cmd_obj_class, m_sub_service_interface)) {
            dispatchSubService( cmd_obj_class, intf_class, req);
        } else {
            dispatchAgent( cmd_obj_class, intf_class, req);
        }
    }

    // dispatchSubService
    // This method handles dispatching of SubServiceCommands.  These commands are dispatched
    // to the group of service agents that the command itself returns.
    private void dispatchSubService( Class cmd_obj_class, Class intf_class, Request req) throws Exception {

        // Collect SAConfigs for this sub service (command)
        SubServiceCommand command = (SubServiceCommand)req.getCommandObj();
        // The command itself names the service agent configs to try.
        Vector sa_configs_vector = command.getServiceAgents( getCommonServices());

        // A null or empty group fails with the service class error, which names the interface.
        if ( sa_configs_vector == null || sa_configs_vector.size() == 0 ) {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_CONFIG_SB_ERROR_SERVICE_CLASS, new String[] { intf_class.getName() });
        }

        //
        // Round-robin list of service agents to dispatch
        m_counter++;
        ((SAConfig)sa_configs_vector.elementAt(0)).m_counter = m_counter;

        // The first config in the group has just been stamped with the next clock value, so it now
        // counts as the most recently used.
        TransformerException tex = null;
        TRCPServer trcp_server = getTRCPServer();
        int vsize = sa_configs_vector.size();

        // Configs are tried in the order given until one succeeds; tex holds the last failure, or
        // null after a success.
        for ( int i=0; i<vsize; i++ ) {
            SAConfig config = (SAConfig)sa_configs_vector.elementAt( i);
            try {
                ServiceAgentInstance sai = config.getInstance();
                dispatchToAgent( cmd_obj_class, sai, (Command)req);
                if ( DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled() ) {
                    DebugLog.TRCP_COMMANDS_SUMMARY.debug("Thread " + this.getName() + " successfully dispatched request to " + sai.getName());
                }
                tex = null; // Ran successfully, stop looping
                break; // Exit the for loop
            } catch ( ConnectionException cnex ) {
                tex = cnex;
                // A config that fails to connect is pushed 50 ticks ahead unless it already sits
                // beyond the current clock: with the clock at 10, a failed config stamped 10
                // becomes 60, while one stamped 70 keeps 70.
                if (m_counter >= ((SAConfig)sa_configs_vector.elementAt( i)).m_counter)
                    ((SAConfig)sa_configs_vector.elementAt( i)).m_counter = m_counter + 50;
            } catch ( TransformerException dex ) {
                tex = dex;
            } catch ( Exception ex2 ) {
                tex = new TransformerException( ex2.getMessage());
            }
        }

        // tex is still set here only when every config failed, and the transaction is aborted
        // before the error is raised.
        if ( tex != null ) {
            // If no service agents could be found to service this request
            // return the appropriate error
            trcp_server.abort();

            // A connection failure is rethrown as an IndirectConnectionException, which run
            // forwards to the client unchanged.
            if ( tex instanceof ConnectionException )
                throw new IndirectConnectionException( tex.getMessage());
            else
                throw tex;
        }

    }

    /**
     * Schedules as many times as there are agents configured for the interface, and each
     * connection failure pushes that config's stamp 50 past the clock so that the next schedule
     * call tends to pick another agent.
     */
    private void dispatchAgent( Class cmd_obj_class, Class intf_class, Request req) throws Exception {

        // get the number of defined service agents
        Integer num_svcs = (Integer)m_service_types.get( intf_class);

        // An interface with no entry in the service type table fails at once.
        if ( num_svcs == null)
            throw new TransErrorException("ErrorMessages", ErrorMessages.m_SB_NO_SVR_DEFINED, new Object[] { intf_class.getName() });

        ServiceBrokerConfig sy = (ServiceBrokerConfig)getCommonServices().getConfig();
        SAConfig config = null;

        // From the number of defined service agents generate a
        // dispatch loop this number of times.  If connection exceptions occur on this number loops, then
        // the dispatch has failed
        for ( int i=0, cxcp_count=num_svcs.intValue(); i<cxcp_count; i++ ) {
            // get the services agent that can handle this request and is least recently called
            config = schedule( intf_class, sy.getSAConfigs() ); // vector of all service agents
            // schedule returns null when no config serves this interface.
            if ( config == null )
                throw new TransErrorException("ErrorMessages", ErrorMessages.m_SB_NO_SVR_DEFINED, new Object[] { intf_class.getName() });            

            // Create the instance matching the agent's command class
            ServiceAgentInstance sai = getSAInstance( config);

            try {
                dispatchToAgent( cmd_obj_class, sai, req);
                if ( DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled() ) {
                    DebugLog.TRCP_COMMANDS_SUMMARY.debug("Thread " + this.getName() + " successfully dispatched request to " + sai.getName());
                }
                return; // Ran successfully, return
            } catch ( ConnectionException cnex ) {
                // With the clock at 12, the failed config gets 62, so configs with lower stamps
                // are scheduled first. Other exceptions reach run without a retry. After all tries
                // fail, the error names the config tried last.
                config.m_counter = m_counter + 50;
            }
        }

        // If no service agents could be found to service this request
        // return the appropriate error
        throw new TransErrorException("ErrorMessages", ErrorMessages.m_SB_NO_SVR_AVAILABLE, new Object[] { config.getName() });
    }

    /**
     * Tries the same instance once more than the number of pooled connections it has, so 2 pooled
     * connections give 3 attempts. It retries only on ConnectionException; any other exception
     * goes straight to the caller.
     */
    private void dispatchToAgent( Class cmd_obj_class, ServiceAgentInstance sai, Request req) throws Exception {
        Transferable result;
        TRCPServer trcp_server = getTRCPServer();
        Exception ex = null;
        int connections = SAConnectionPool.getCount(sai) + 1;
        for (int i = 0; i < connections; i++) {
            try {
                if( DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled() ) {
                 DebugLog.TRCP_COMMANDS_SUMMARY.debug("Thread " + this.getName() + " is dispatching " + cmd_obj_class.getName() + " to " + sai.getName());
                 cmd_start_time = System.currentTimeMillis();
                }

                if ( m_perf_test) {
                    Performance.begin( (Command)req);
                }
                // A success ends the method, and the loop continues only after a
                // ConnectionException from this send or from the forward below.
                result = getCommonServices().forwardAsClient( req,  sai, trcp_server);

                if ( m_perf_test) {
                    Performance.succeed();
                }
                trcp_server.transactionForward( result, 0);
                if ( m_perf_test) {
                    Performance.completed();
                }
                if ( DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled() ) {
                    DebugLog.TRCP_COMMANDS_SUMMARY.debug("Thread " + this.getName() + " has completed dispatch of " + cmd_obj_class.getName() + " in " + (System.currentTimeMillis() - cmd_start_time) + " millisec.");
                }

                // Client command has been successfully processed
                // Return, therefore, if no exception is thrown before this point
                return;
            } catch (ConnectionException cxcp) {
                if( DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled() ) {
                    DebugLog.TRCP_COMMANDS_SUMMARY.debug("Thread " + this.getName() + ": Connection error for " + cmd_obj_class.getName());
                }
                if( DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled() ) {
                    DebugLog.TRCP_COMMANDS_SUMMARY.debug(cxcp);
                }
                // Keeps the latest connection error's message for the final ConnectionException.
                ex = cxcp;
            } catch (Exception dex) {
                if( DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled() ) {
                    DebugLog.TRCP_COMMANDS_SUMMARY.debug("Thread " + this.getName() + ": Dispatch exception for " + cmd_obj_class.getName());
                }
                if( DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled() ) {
                    DebugLog.TRCP_COMMANDS_SUMMARY.debug(dex);
                }
                // Failures other than connection errors are not retried.
                throw dex;
            }
        }

        // Reached only when every attempt hit a connection error.
        throw new ConnectionException(ex == null ? "Connection error" : ex.getMessage());
    }

    /**
     * Picks the config for the interface with the lowest stamp, keeping the first one found on a
     * tie, then stamps it with the next clock value. With stamps 5, 2, 2 and the clock at 9, it
     * picks the second config and sets it to 10.
     */
    private synchronized SAConfig schedule( Class intf_class, Vector sa_configs)
    throws TransformerException {
        SAConfig base = null;
        SAConfig fcl = null;

        for ( int i=0; i<sa_configs.size(); i++ ){
            base = (SAConfig)sa_configs.elementAt( i);
            // Null entries in the list are skipped.
            if ( base == null ) {
                continue;
            }

            if (base.getCommandClass().equals(intf_class))
                if ( fcl == null ) {
                    fcl = base;
                } else if ( base.m_counter < fcl.m_counter ) {
                    fcl = base;
                }
        }

        if ( fcl != null ) {
            m_counter++;
            fcl.m_counter = m_counter;
        }
        return fcl;
    }

    /**
     * Builds the instance type that matches the config's command class from its id, name, host and
     * port; a command class with no match raises the unknown type error.
     */
    private ServiceAgentInstance getSAInstance( SAConfig config)  throws TransformerException
    {
        ServiceAgentInstance sai = null;
        if (config.getCommandClass().equals(JobFactory.getCommandClassStatic()))
            sai = new JobFactoryInstance(config.getIdentifier(), config.getName(), config.getHost(), config.getPort());
        else if (config.getCommandClass().equals(Repository.getCommandClassStatic()))
            sai = new RepositoryInstance(config.getIdentifier(), config.getName(), config.getHost(), config.getPort());
        else if (config.getCommandClass().equals(ServBroker.getCommandClassStatic()))
            sai = new ServiceBrokerInstance(config.getIdentifier(), config.getName(), config.getHost(), config.getPort());
        else if (config.getCommandClass().equals(NmServer.getCommandClassStatic()))
            sai = new NameServerInstance(config.getIdentifier(), config.getName(), config.getHost(), config.getPort());
        else if (config.getCommandClass().equals(MultiTypeServer.getCommandClassStatic()))
            sai = new MultiTypeServerInstance(config.getIdentifier(), config.getName(), config.getHost(), config.getPort());
        else throw new TransErrorException("ErrorMessages", ErrorMessages.m_CONFIG_SA_AGENT_UNKNOWN_TYPE, new Object[] {});
        return sai;
    }

    /**
     * Checks only the interfaces the class declares itself, as getInterfaces returns them, not
     * those of superclasses or inherited interfaces; a null class gives false.
     */
    static boolean implementsInterface( Class obj_class, Class intf_class) {
        if ( obj_class == null ) {
            return false;
        }

        Class[] interfaces = obj_class.getInterfaces();
        for ( int i=0; i<interfaces.length; i++ ) {
            if ( interfaces[ i].equals( intf_class) ) {
                return true;
            }
        }

        return false;
    }

   /*
    * returns true if command should be executed locally to this ServBroker
    */
    private boolean isLocalCommand( Class cls) {

        // Broker commands are always local, service type commands are local unless the table maps
        // them to an instance named differently from this server, and everything else is
        // forwarded.
        boolean r = true;

        if ( cls.equals(ServBroker.getCommandClassStatic()) ) {
            r = true;
        } else if ( cls.equals(ServiceType.getCommandClassStatic()) ) {
            ServiceAgentInstance sai = (ServiceAgentInstance)m_hashtable.get(cls);
            if ( sai != null ) {
                String local_name = getCommonServices().getConfig().getName();
                if ( !local_name.equals(sai.getName()) ) {
                    r = false;
                }
            }
        } else {
            r = false;
        }

        return r;
    }

    private void executeInProcess( Command cmd) throws Exception {

        Transferable returns = null;

        if ( DebugLog.TRCP_COMMANDS_DETAILS.isDebugEnabled() ) {
            DebugLog.TRCP_COMMANDS_DETAILS.debug("---- START COMMAND ----");
            cmd.print( DebugLog.TRCP_COMMANDS_DETAILS, 0);
            DebugLog.TRCP_COMMANDS_DETAILS.debug("---- END COMMAND ----");
        }

        // Access is checked before execution only for commands that ask for the standard check.
        if ( cmd.stdAccessControl() ) {
            authorizeCommand( cmd.getCommandObj());
        }

        try {
            // performance test logging
            if ( m_perf_test) {
                Performance.begin( cmd.getCommandObj());
            }
            returns = cmd.execute( getCommonServices());
            // performance test logging
            if ( m_perf_test) {
                Performance.succeed();
            }
        } catch ( NullPointerException npe ) {
            // Null pointer and class cast failures inside execute become an execute-method error
            // that names the command class and the exception class; other exceptions pass through
            // unchanged.
            throw new TransErrorException("ErrorMessages", ErrorMessages.m_EXECUTE_METHOD, new String[] { cmd.getClass().getName(), npe.getClass().getName() });
        } catch ( ClassCastException cce ) {
            throw new TransErrorException("ErrorMessages", ErrorMessages.m_EXECUTE_METHOD, new String[] { cmd.getClass().getName(), cce.getClass().getName() });
        }

        if ( DebugLog.TRCP_RESULT_DETAILS.isDebugEnabled() ) {
            DebugLog.TRCP_RESULT_DETAILS.debug("---- START RETURNED OUTPUT DATA ----");
            if ( returns!= null ) {
                DebugLog.TRCP_RESULT_DETAILS.debug(returns);
            }
            DebugLog.TRCP_RESULT_DETAILS.debug("---- END RETURNED OUTPUT DATA -----");
        }

        // The result goes back to the client, even when it is null, before the performance record
        // is completed.
        getTRCPServer().transactionResponse( returns, 0);

        // performance test logging
        if ( m_perf_test) {
            Performance.completed();
        }
    }

}
