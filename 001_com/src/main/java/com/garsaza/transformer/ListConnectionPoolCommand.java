package com.garsaza.transformer;

import java.io.File;

/*

Class: ListConnectionPoolCommand

*/
class ListConnectionPoolCommand extends ServiceAgentCommand {

  public Transferable execute ()
    throws TransformerException {
    // This overload returns null without printing anything.
    return null;
  }

  /*

  Method: execute

  */
  public Transferable execute (CommonServices cs) {

    // Print the connection pool and return nothing
    SAConnectionPool.print();

    // The pool is printed on the agent's own standard output, so the caller always gets null back.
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
