/*
 * Finds the asynchronous job thread registered under a handle and stops it, after checking that
 * the requesting user may do so. getServiceAgents reports which service agents run that job.
 * marshal and unmarshal carry only the handle, after the superclass fields.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Vector;

/**
 * The KillAsyncJobCommand kills the asynchronous job with the
 * specified handle.
 * 
 */

public class KillAsyncJobCommand extends JobFactoryCommand
	implements SubServiceCommand {

  private AsyncJobHandle m_handle;
  
  /**
   * Default constructor.
   */
  KillAsyncJobCommand() {}
  
  /**
   * Constructs a KillAsyncJobCommand.
   */
  public KillAsyncJobCommand(AsyncJobHandle handle){
    refresh(handle);
  }
  
  public void refresh(AsyncJobHandle handle){
    m_handle = handle;
  }
  
  /**
   * Returns the Service Agents on which the job with the handle
   * specified in the KillAsyncJobCommand is running.
   */
  public Vector getServiceAgents(CommonServices comm_services)
       throws TransformerException {
    return GetAsyncJobStateCommand.getServiceAgentsByHandle(comm_services, 
	    m_handle);
  }
  
  /**
   * This method executes the command.
   */
  public Transferable execute(CommonServices comm_services)
	throws TransformerException
  {
    // Get thread identified by the handle. Check that the requesting
    // user is authorized to kill this job. The user is authorized if:
    // (1) user is superuser (2) user initiated the task originally.
    AsyncThread athread = AsyncThread.getThreadByHandle(m_handle);
    User user = comm_services.getUser();
    // Only a non-superuser whose name differs from the thread's starting user is refused; when no
    // thread matches the handle the check passes, nothing is killed and null is still returned.
    if ((!user.getSuperUserFlag()) && (athread != null) &&
	(!user.getName().equals(
	     athread.threadState().getUser().getName()))) {
      throw new AuthorizationException("ErrorMessages",
	    ErrorMessages.m_USER_NOT_AUTHORIZED);
    }
    if (athread != null) {
      // interrupt follows killThread so that a thread blocked in wait, sleep or join wakes up
      // rather than staying blocked.
      athread.killThread();
      athread.interrupt();
    }
    
    return(null);
  }
  
  /**
   * This method marshals the command.
   */
  public void marshal(TRCP trcp) throws Exception
  {
    super.marshal(trcp);
    trcp.sendTransferable(m_handle);
  }
  
  /**
   * This method unmarshals the command.
   */
  public void unmarshal(TRCP trcp, File tmpDir) throws Exception
  {
    super.unmarshal(trcp, tmpDir);
    m_handle = 
      (AsyncJobHandle)trcp.receiveTransferable(tmpDir);
  }
  
  /**
   * This method prints the command and its arguments.
   */
  public void print(int level)
  {
    super.print(level);
    Transferable.printTransferable(level + 1,
		      m_handle,
		      "m_handle");
  }

  /**
   * Implements the execute method of SubServiceCommand
   */
  public Transferable execute() throws TransformerException {
    return null;
  }
  
}
