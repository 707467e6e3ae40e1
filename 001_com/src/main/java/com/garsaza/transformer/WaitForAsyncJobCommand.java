package com.garsaza.transformer;

import java.io.File;
import java.util.Vector;

/**
 * Waits for the completion of an asynchronous job.
 * Blocks until the asynchronous job has completed, or until the given wait time has elapsed.
 */
public class WaitForAsyncJobCommand extends JobFactoryCommand
    implements SubServiceCommand {

    private AsyncJobHandle m_handle;
    private long m_wait_msec;

    WaitForAsyncJobCommand() {
    }

    /**
     * Constructs a new <code>WaitForAsyncJobCommand</code> instance.
     * 
     * @param handle The async job handle.
     */
    public WaitForAsyncJobCommand(AsyncJobHandle handle) {
        refresh(handle);
    }

    /**
     * Initializes a new <code>WaitForAsyncJobCommand</code> instance.
     * 
     * @param handle The async job handle.
     */
    public void refresh(AsyncJobHandle handle) {
	m_handle = handle;
	// A negative wait time makes execute(services) join the job thread without limit.
	m_wait_msec = -1;
    }

    /**
     * Constructs a new <code>WaitForAsyncJobCommand</code> instance.
     * 
     * @param handle The async job handle.
     * @param wait_msec The maximum time to wait (in milliseconds).
     */
    public WaitForAsyncJobCommand(AsyncJobHandle handle, long wait_msec) {
        refresh(handle, wait_msec);
    }

    /**
     * Initializes a new <code>WaitForAsyncJobCommand</code> instance.
     * 
     * @param handle The async job handle.
     * @param wait_msec The maximum time to wait (in milliseconds).
     */
    public void refresh(AsyncJobHandle handle, long wait_msec) {
	m_handle = handle;
	m_wait_msec = wait_msec;
    }

    /**
     * This command is forwarded to the service agents that are associated with the given job.
     *
     * @param services The command services that provide identifier generation and database connections.
     * @return Service agents.
     * @throws TransformerException Thrown on errors.
     */

    public Vector getServiceAgents(CommonServices services)
        throws TransformerException {
        return GetAsyncJobStateCommand.getServiceAgentsByHandle(services, m_handle);
    }
    
    public Transferable execute() throws TransformerException 
    {
        // No work is done here; the wait happens only in execute(services).
        return null;
    }

    /**
     * Waits for the job's thread, without limit if the wait time is negative,
     * and marks the handle as finished once the thread is gone.
     */
    public Transferable execute(CommonServices services)
        throws TransformerException {
        AsyncThread t;

	t = AsyncThread.getThreadByHandle(m_handle);
	if (t != null) {
	    if (m_wait_msec < 0) {
		try {
		    t.join();
		    // After an uninterrupted unbounded join the thread has ended, so the handle is marked
		    // below. An exception leaves t set and the handle state unchanged.
		    t = null;
		} catch (Exception e) {
		    // Ignore join exception; just return without an error.
		}
	    } else {
		try {
		    // join(0) waits without limit in Java, so a wait time of 0 behaves like a negative
		    // one.
		    t.join(m_wait_msec);
		} catch (Exception e) {
		    // Ignore join exception; just return without an error.
		}
		// The thread is looked up again after a timed join. A non-null result leaves the handle
		// state untouched.
		t = AsyncThread.getThreadByHandle(m_handle);
	    }
	}
	// This also runs when no thread was registered for the handle at all.
	if (m_handle != null && t == null) {
	    m_handle.setState(1);
	}
	return m_handle;
    }

    /**
     * Serialize object for transmission via TRCP objects.
     *
     * @exception Exception Thrown on errors.
     * @param trcpStream The stream to send the object to.
     */
    public void marshal(TRCP trcpStream) throws Exception {
        super.marshal(trcpStream);

        //marshal wait command data
        trcpStream.sendTransferable(m_handle);
        // Field order must match unmarshal: handle first, then wait time.
        trcpStream.sendlong(m_wait_msec);
    }

    /**
     * Reinstantiate object from TRCP objects.
     *
     * @exception Exception Thrown on errors.
     * @param trcpStream The stream to sent the object from.
     * @param containerDir The container directory.
     */
    public void unmarshal(TRCP trcpStream, File containerDir) throws Exception {
        super.unmarshal(trcpStream, containerDir);

        // unmarshal wait command data.
        m_handle = (AsyncJobHandle) trcpStream.receiveTransferable(containerDir);
        m_wait_msec = trcpStream.receivelong();
    }

    /**
     * Prints object on System.out.
     *
     * @param indent Number of two spaces to indent.
     */
    public void print(int indent) {
        super.print(indent);
	Transferable.printLine(indent, "m_wait_msec",
			       Long.toString(m_wait_msec));
        Transferable.printTransferable(indent + 1, m_handle,
                                       "m_handle");
    }

}
