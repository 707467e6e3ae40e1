/*
 * Finds a running thread by its ThreadState and stops it, after checking that the caller may do
 * so. A command is built around a ThreadState, written out with marshal, rebuilt with unmarshal on
 * the receiving side, and run with execute. Execute scans the current thread group for a thread
 * that implements ThreadStateInf and whose state equals the stored one. Only a superuser or the
 * thread's owning user may stop it; otherwise an AuthorizationException is thrown, and a
 * ThreadNotFoundException is thrown when no thread matches. The main method builds such a command
 * from system properties and submits it through a ServiceAgent.
 */
package com.garsaza.transformer;

import java.io.File;
import java.net.InetAddress;

/**
 * A KillThreadCommand stops the thread with the given thread state.
 */
public class KillThreadCommand extends ServiceAgentCommand
{
    /**
     * The target thread's state; while it is null, execute does nothing and returns null.
     */
    private ThreadState   m_thread = null;

    /**
     * Default constructor.
     */
    KillThreadCommand()
    {
    }
    
    /**
     * Constructs a KillThreadCommand.
     */
    public KillThreadCommand(ThreadState thread)
    {
	refresh(thread);
    }
    
    /**
     * Refreshes the KillThreadCommand internals.
     */
    public void refresh(ThreadState thread)
    {
	m_thread = thread;
    }
    
    /**
     * This method executes the command.
     */
    public Transferable execute(CommonServices comm_services) 
	throws TransformerException
    {
	if (m_thread == null)
	    return(null);

	// Set when enumeration throws, so the whole scan repeats; the loop ends after any pass that
	// enumerates without an exception.
	boolean retry = false;
	ThreadStateInf sinf = null;
	do
	{
	    // Sized one above the active count because the group can gain threads between the two
	    // calls; enumerate fills only as many slots as fit and returns that number.
	    Thread tarray[] = new Thread[Thread.currentThread()
		.getThreadGroup().activeCount() + 1];

	    int count = 0;	    
	    try
	    {
		// Passing false lists only this group's own threads, not those in its subgroups.
		count = Thread.currentThread().getThreadGroup().
		    enumerate(tarray,false);
	    }
	    catch(Exception e)
	    {
		// enumeration failed, try again
		retry = true;
		// In a do-while, continue jumps to the while test, so with retry set the scan starts
		// again.
		continue;
	    }

	    retry = false;
	    for (int i = 0; i < count; i++)
	    {
		sinf = null;
		if (tarray[i] == null)
		    continue;

		try
		{
		    // Threads that don't implement ThreadStateInf carry no state to compare, so they are
		    // skipped.
		    sinf = (ThreadStateInf) tarray[i];
		}
		catch(ClassCastException e)
		{
		    continue;
		}


		if (sinf.threadState() != null &&
		    sinf.threadState().equals(m_thread))
		{
		    User user = comm_services.getUser();
		    // A non-superuser may stop only threads whose owning user has the same name; for
		    // example, user a can stop a thread owned by a but gets an AuthorizationException for
		    // one owned by b.
		    if (!user.getSuperUserFlag() &&
			!user.getName().equals(sinf.threadState().getUser().getName()))
			throw new AuthorizationException("ErrorMessages",
			    ErrorMessages.m_USER_NOT_AUTHORIZED);
		    ((Thread) sinf).stop();
		    // Only the first matching thread is stopped, and the command returns no result.
		    return(null);
		}
	    }
	}while(retry);

	
	// Reached only after a full scan without exceptions finds no thread whose state equals
	// m_thread.
	throw new ThreadNotFoundException("ErrorMessages", 
					  ErrorMessages.m_THREAD_NOT_FOUND);
    }

    /**
     * This method marshalls the command.
     */
    public void marshal(TRCP trcp) throws Exception
    {
	super.marshal(trcp);
	// Written after the superclass fields, in the same order unmarshal reads them back.
	trcp.sendTransferable(m_thread);
    }

    /**
     * This method unmarshalls the command.
     */
    public void unmarshal(TRCP trcp, File tmpDir) throws Exception
    {
	super.unmarshal(trcp, tmpDir);
	m_thread = (ThreadState)trcp.receiveTransferable(tmpDir);
    }

    /**
     * This method prints the command and its arguments.
     */
    public void print(int level)
    {
	super.print(level);
	Transferable.printTransferable(level + 1,
			  m_thread,
			  "m_thread");
    }

    /**
     * Implements the execute method of SubServiceCommand
     */
    public Transferable execute() throws TransformerException {
      // The argument-free form does no work and returns null.
      return null;
    }

    public static void main(String [] args)
    {
	// Any command-line argument only prints the usage text; settings come solely from system
	// properties.
	if (args.length > 0)
	{
	    System.out.println("//----------------------------------------------------------------------");
	    System.out.println("// Sends a KillThreadCommand to the specified server");
	    System.out.println("//                                                                      ");
	    System.out.println("// Useful Properties:");
	    System.out.println("//");
	    System.out.println("//     user        = User login name. Defaults to 'foo'.");
	    System.out.println("//     password    = User login password. Defaults to 'bar'.");
	    System.out.println("//     addr        = Address of service agent. Defaults to local host.");
	    System.out.println("//     app_id      = Application id (a.k.a. trusted token). Dafaults to null.");
	    System.out.println("//     port        = Port of service agent. Must be specified.");
	    System.out.println("//     server_id   = Specifies the service agent of the thread to be killed. Must be specified.");
	    System.out.println("//     thread_id   = Specifies the thread id of the thread to be killed. Must be specified.");
	    System.out.println("//----------------------------------------------------------------------");

	    return;
	}

	try
	{
	    String user = System.getProperty("user","foo");
	    String password = System.getProperty("password","bar");
	    String addr=System.getProperty("addr",InetAddress.getLocalHost().getHostName());
	    String app_id = System.getProperty("app_id");
	    String port = System.getProperty("port");	   
	    String server_id = System.getProperty("server_id");
	    String thread_id = System.getProperty("thread_id");	   

	    // All three must be set; user, password and addr have defaults, and app_id may stay null.
	    if (port == null || server_id == null || thread_id == null)
	    {
		System.out.println("Error: required property not specified");

		System.out.println("//----------------------------------------------------------------------");
		System.out.println("// Sends a KillThreadCommand");
		System.out.println("//                                                                      ");
		System.out.println("// Useful Properties:");
		System.out.println("//");
		System.out.println("//     user        = User login name. Defaults to 'foo'.");
		System.out.println("//     password    = User login password. Defaults to 'bar'.");
		System.out.println("//     addr        = Address of service agent. Defaults to local host.");
		System.out.println("//     app_id      = Application id (a.k.a. trusted token). Dafaults to null.");
		System.out.println("//     port        = Port of service agent. Must be specified.");
		System.out.println("//     server_id   = Specifies the service agent of the thread to be killed. Must be specified.");
		System.out.println("//     thread_id   = Specifies the thread id of the thread to be killed. Must be specified.");
		System.out.println("//----------------------------------------------------------------------");

		return;
	    }


	    ServiceAgent agent = new ServiceAgent(user,password,
			       InetAddress.getByName(addr),
			       Integer.parseInt(port),
			       app_id,
			       null);

	    // Only the server id and thread id are filled in, and the other ThreadState fields are
	    // null, so finding the remote thread depends on how ThreadState equality treats these
	    // fields.
	    KillThreadCommand kill_command = 
		new KillThreadCommand(new ThreadState(new Identifier(server_id),
		    thread_id,
		    null,
		    null,
		    null,
		    null));
	    agent.submit(kill_command);
	}
	catch(Exception e){
	    // Any failure, such as a non-numeric port or an unknown host, is printed, and main then
	    // returns normally.
	    e.printStackTrace();
	    System.err.println(e.getClass().getName() + " : " + e.getMessage());
	}
    }

}
