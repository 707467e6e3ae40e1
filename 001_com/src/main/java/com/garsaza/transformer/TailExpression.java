/*
 * An output expression that adds nothing to SQROutputExpression: construction, marshalling,
 * unmarshalling and printing all pass straight to the superclass, so the class serves only as a
 * distinct type for a trailing expression.
 */
package com.garsaza.transformer;

import java.io.File;

/**
 * A trailing output expression.
 */
public class TailExpression extends SQROutputExpression {
    /**
    * Construct a tail expression.  Should only be used by marshallers.
    */
  public TailExpression() {
    super();
  }

  /**
   * The full constructor is package-private, so outside code gets only the empty public one.
   */
  TailExpression(Identifier id, MetaType mt,
               boolean caseSensitive, String comparisonString) {
    super(id, mt, caseSensitive, comparisonString);
  }

  /**
   * <p> Marshal to the TRCPServer.</p>
   *
   * @param trcp_server the TRCPServer
   */
  public void marshal(TRCP trcp_server) throws Exception {
    super.marshal(trcp_server);
  }

  /**
   * <p> Unarshal from the TRCPServer.</p>
   *
   * @param trcp_server the TRCPServer
   */
  public void unmarshal(TRCP trcp_server, File repository_file)
    throws Exception {
    super.unmarshal(trcp_server, repository_file);
    }

    /**
     * <p> Print this tail expression such that we can reconstruct the code
     * </p>
     */
    public void print(int level) {
    super.print(level);
    }
}
