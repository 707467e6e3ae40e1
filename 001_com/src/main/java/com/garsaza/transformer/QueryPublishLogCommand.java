/*
 * Fetches publish logs on the server side: execute(cs) builds a VirtualPublishLog for the given
 * services and returns what fetchPublishLogs gives, while the no-argument execute returns null.
 * The command carries no arguments of its own, so marshal and unmarshal pass only the base class
 * state.
 */
package com.garsaza.transformer;

import java.io.File;

/**
 * Command to query for publish log information.
 *
 */

public class QueryPublishLogCommand extends RepositoryCommand {

   private ResultVector m_rv;

   public Transferable execute () throws TransformerException {
       return null;
   }

   /**
    * Fetch the publish logs.
    */
   public Transferable execute(CommonServices cs) throws TransformerException {

      return new VirtualPublishLog(cs).fetchPublishLogs();
   }

   /**
    * Method cleanup
    */
    public void cleanup() {
        
        if ( m_rv != null ) {
            m_rv.removeAllElements();
            m_rv = null;
        }
   }

   /**
    * Marshal
    * @param t transport object
    * @exception Exception
    */
   public void marshal(TRCP t) throws Exception {
        super.marshal(t);
   }

   /**
    * Unmarshal
    * @param t transport object
    * @param tmpdir file
    * @exception Exception
    */
   public void unmarshal(TRCP t, File tmpdir) throws Exception {
        super.unmarshal(t,tmpdir);
   }
}
