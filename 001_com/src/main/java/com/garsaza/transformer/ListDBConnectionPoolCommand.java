package com.garsaza.transformer;

import java.io.File;
import java.util.Vector;

/*

Class: ListDBConnectionPoolCommand

*/
class ListDBConnectionPoolCommand extends ServiceAgentCommand {

  public Transferable execute ()
    throws TransformerException {
    return null;
  }

  /*

  Method: execute

  */
  public Transferable execute (CommonServices cs) {

    // Get the current state of the DB connection pool
    Vector vs = DBConnectionPool.getPoolState ();

    // Each pool state entry is cast to String and printed on the agent's console.
    for ( int k = 0 ; k < vs.size() ; k++)
      System. out. println ((String) vs. elementAt (k)) ;

    // Nothing is returned to the caller, and the output stays local to the agent.
    return null;

  }

  /**

  Method: marshal

     Input:  trs - handle to Transferable Stream buffer object
     Output: none

  */
  public void marshal (TRCP trs) throws Exception {

    // Invoke the parent marshaling method
    super.marshal (trs);

  }

  /**

  Method: unmarshal

     Input:  trs - Reference to Transferable Stream Buffer
     Output: none

  */
  public void unmarshal (TRCP trs, File sharedTmpDir) throws Exception {

    // Invoke the parent unmarshaling method
    super.unmarshal (trs, sharedTmpDir);

  }

}
