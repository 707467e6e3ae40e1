/*
 * Repository-side command that attaches compiled SQT data to an SQR program version. execute first
 * gives a version that is not yet compiled an SQT URL and marks it compiled. It then hands the SQT
 * stream to the program version and asks it to store the SQT through the common services. marshal
 * and unmarshal carry the program version and the stream between processes in a fixed order.
 */
package com.garsaza.transformer;

import java.io.File;

/**
 * CreateSQTCommand module contains code to create SQT files that
 * is applicable only to the Repository agent.
 */
 
class  CreateSQTCommand
  extends RepositoryCommand  
  implements TransformerCommand  
{
  /**
   * Program version that receives the SQT; execute reads it and changes its URL, compiled flag and
   * SQT data.
   */
  private SQRProgramVersion m_sqrpgm;

  private NamedResultInputStream m_sqt_data;

  static final boolean m_debug = false;

  /**
   * Leaves both fields null; unmarshal is what fills them from the stream.
   */
  CreateSQTCommand()
  {
    super();
  }

  CreateSQTCommand(SQRProgramVersion ver,
                   NamedResultInputStream sqt_data )
  {
    m_sqrpgm = ver;
    m_sqt_data = sqt_data;
  }

    //////////////////////////////////
   //			           ///
  //  Command Execution Methods   ///
 //			     ///
//////////////////////////////////  

  public Transferable execute(CommonServices cs) throws TransformerException
  {

  // The SQR program version may not have been compiled yet (so no SQT
  // is associated with it). In that case associate the SQT with it.
    ControlledContainer cont =
      (ControlledContainer) m_sqrpgm.getVersionable();
    // Only an uncompiled version gets a new URL, so a version that was already compiled keeps its
    // existing SQT URL.
    if (!m_sqrpgm.isCompiled())
    { // this version has not been compiled yet - associate SQT with it.
      // Builds directory + separator + container identifier + ".sqt." + version ID; for example
      // directory /src, identifier C1 and version ID 3 give /src/C1.sqt.3 on Unix.
      StringBuffer SQT_url = new StringBuffer();
      SQT_url.append(m_sqrpgm.getSourceURLDirectory());        
      SQT_url.append(File.separator); // unix "/" or "\" on Windows
      SQT_url.append(cont.getIdentifier().toString());
      SQT_url.append(".sqt.");
      SQT_url.append(Integer.toString(m_sqrpgm.getVersion().getID()));
      m_sqrpgm.setSQTURL(SQT_url.toString());
      m_sqrpgm.setIsCompiled(true);
    }

  // Set sqt data to sqr program in memory.
    m_sqrpgm.setSQTData(m_sqt_data);

                                                    
  // Tell sqr program to update its sqt info.
    m_sqrpgm.updateSQT(cs);

    // No result is sent back; the effect of the command is the SQT stored by updateSQT.
    return null;
  }



  /**
   * A Transformer Command that is sent from the Transformer to the Repository.  This method
   * is not applicable to the Repository
  */
  public Transferable execute()
         throws TransformerException
  {
    return null;
  }


  /**
   * Data marshalling method.  Marshalling is the process of putting a object into
   * a line stream for transport between remote processes.  Invoked by the TRCP management routines.
   * @param trcp TRCP object
   * @see com.garsaza.transformer.TRCP
   */
  public void marshal(com.garsaza.transformer.TRCP trcp)
    throws Exception
  {
    super.marshal(trcp);
    trcp.sendTransferable(m_sqrpgm);
    trcp.sendTransferable(m_sqt_data);
  } //marshal()

  
  /**
   * Data unmarshalling method.  Unmarshalling is the process of putting restoring a object from
   * a line stream sent between remote processes.  Invoked by the TRCP management routines.
   * @param trcp TRCP object
   * @see com.garsaza.transformer.TRCP
   */
  public void unmarshal(com.garsaza.transformer.TRCP trcp, File tempDir)
    throws Exception
  {
    super.unmarshal(trcp, tempDir);
    // Must read in the same order marshal sends, program version first and then the SQT stream, or
    // the casts and values go wrong.
    m_sqrpgm = (SQRProgramVersion) trcp.receiveTransferable(tempDir);
    m_sqt_data = (NamedResultInputStream) trcp.receiveTransferable(tempDir);
  } //unmarshal()


  /**
   * Prints the state of the object.
   */
  public void print(int depth)
  {
    super.print(depth);
    printTransferable(depth + 1, m_sqrpgm, "m_sqrpgm");
    printTransferable(depth + 1, m_sqt_data, "m_sqt_data");
  } //print()

} // CreateSQTCommand class
