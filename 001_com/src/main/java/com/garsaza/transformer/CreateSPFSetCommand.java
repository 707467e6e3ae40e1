/*
 * Builds a command that creates an SPF output collection from a file collection version and a set
 * of SPF streams. execute hands both objects, together with the CommonServices, to
 * SPFFileOutputCollectionStorage and returns the result of create(null). marshal sends the version
 * first and the streams second, and unmarshal reads them back in the same order. The no-argument
 * execute returns null.
 */
package com.garsaza.transformer;

import java.io.File;

class CreateSPFSetCommand extends RepositoryCommand
                          implements TransformerCommand {

  private SPFStreamSet       m_spf_streams;
  private SPFFileCollectionVersion m_spf_file_version;

  /**
   * Leaves both fields null until unmarshal fills them.
   */
  CreateSPFSetCommand() {}

  CreateSPFSetCommand ( SPFFileCollectionVersion vf_version,
                        SPFStreamSet spf_streams ) {
    m_spf_file_version = vf_version;
    m_spf_streams      = spf_streams;
  }

  public Transferable execute( CommonServices cs )
      throws TransformerException
    {
      SPFFileOutputCollectionStorage coll_store = null;
      coll_store = new SPFFileOutputCollectionStorage( cs, m_spf_streams,
                                                       m_spf_file_version);
      return coll_store.create(null);
    }

  public Transferable execute( )
                       throws TransformerException
  {
    return null;
  }

  //=========================================================================
  //               Marshal/unmarshal methods
  //=========================================================================

  public void marshal( TRCP trcp ) throws Exception
  {
    super.marshal( trcp );
    // The version is sent before the streams. unmarshal depends on this order, because it casts
    // each received object to the type it expects.
    trcp.sendTransferable( m_spf_file_version );
    trcp.sendTransferable( m_spf_streams );
  }

  public void unmarshal( TRCP trcp, File dest_dir )
    throws Exception
  {
    super.unmarshal( trcp, dest_dir );
    m_spf_file_version = (SPFFileCollectionVersion)trcp.receiveTransferable( dest_dir );
    m_spf_streams      = (SPFStreamSet)trcp.receiveTransferable( dest_dir );
  }

} /* class CreateSPFSetCommand */
