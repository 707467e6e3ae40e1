package com.garsaza.transformer;

import java.io.File;
import java.util.Vector;

/*

Class: ListAsyncJobsCommand

*/
public class ListAsyncJobsCommand extends ServiceBrokerCommand {

  /**
   * A null user means the jobs of all users, which only a super user may ask for.
   */
  private MiniUser m_user;

  /*

  Constructor

     Input:  None
     Output: none

  */
  public ListAsyncJobsCommand () {
    m_user = null;
  }

  /*

  Method: refresh
  */
  public void refresh () {
    m_user = null;
  }

  /**

  Constructor

     Input:  mu is a MiniUser instance representing the user whose jobs
             one wishes to list
     Output: none

  */
  public ListAsyncJobsCommand (
      MiniUser mu) {
    m_user = mu;
  }

  /**

  Method: refresh
  */
  public void refresh (
      MiniUser mu) {
    m_user = mu;
  }

  /*

  Method: execute

     Input:  cs - CommonServices of the calling agent
     Output: A ResultVector with the jobs collected from all job factories
             Or, if errors, an TransformerException, which is returned to the caller

  */
  public Transferable execute (CommonServices cs)
    throws TransformerException {

    // Only supervisors are allowed to get all the jobs
    User admin = cs.getUser ();

    // A non-super user may ask only for their own jobs, and naming any other user is refused.
    if (admin.getSuperUserFlag () == false &&
        m_user != null && !m_user.getName ().equals (admin.getName ()))
      throw new AuthorizationException ("ErrorMessages",
        ErrorMessages.m_PERM_DENIED);

    // If a null object has been passed in and the caller is not the SA/NS
    else
      if (m_user == null && admin.getSuperUserFlag () == false)
        m_user = new MiniUser (admin.getName ());

    // Build a list command
    JFListAsyncJobsCommand jfc = new JFListAsyncJobsCommand (m_user);

    // Get a list of all the JF's in the configuration
    Vector configs = ((ServiceBrokerConfig) cs.getConfig()).getSAConfigs();

    // Communicate with each one to get a list of jobs
    ResultVector rv = new ResultVector();
    // This keeps only the last failure, to rethrow when no factory returned anything.
    TransformerException dex = null;
      
      // Configurations that are not job factories are skipped, and an empty configuration list
      // gives an empty result.
      for (int k = 0; k < configs.size(); k++) {
      
        // Get a config
      SAConfig sa = (SAConfig) configs.elementAt (k);

        // If it is a JF
      if (sa instanceof SQRJobFactoryConfig) {

        // Execute the command against it
        ResultVector jservers = null;
        try {
          // Each factory's jobs are appended, and a factory that fails does not discard the jobs
          // already collected from others.
          jservers = (ResultVector)
            cs.submitAsClient (jfc, sa.getInstance());
          for (int i = 0; i < jservers.size(); i++)
            rv.addElement (jservers.elementAt (i));
        }
        catch (TransformerException de) {
          // Swallow the exception unless nothing was returned
          dex = de; 
        }

      } // end if

    } // end for

    // This throws only when every result is missing and some factory failed, so partial results
    // are returned without an error.
    if (rv.size() == 0 && dex != null) 
      throw dex;

    return rv;

  }

  /*

  Method: marshal

     Input:  TRS - handle to Transferable Stream buffer object
     Output: none

  */
  public void marshal (TRCP trs) throws Exception {

    // Invoke the parent marshaling method
    super.marshal (trs);

    // Marshal this instances member variables
    trs.sendTransferable (m_user);

  }

  /**

  Method: unmarshal

     Input:  TRS - Reference to Transferable Stream Buffer
     Output: none

  */
  public void unmarshal (TRCP trs, File sharedTmpDir) throws Exception {

    // Invoke the parent unmarshaling method
    super.unmarshal (trs, sharedTmpDir);

    // unmarshal this instances member variables
    m_user = (MiniUser) trs.receiveTransferable (sharedTmpDir);

  }

  /**

  Method: print

  */
  public void print (int indent) {

     // Invoke the Transferable print method for predecessor objects
     super.print (indent);

     // Invoke the print routine to display this instance objects
     // member variables.  The final string parameter allows the
     // user to determine WHAT is being printed
     Transferable.printTransferable (indent + 1, m_user, "m_user");

  }

  /**
   * This overload has no services to reach the job factories, so it returns null.
   */
  public Transferable execute ()
    throws TransformerException {
    return null;
  }

}
