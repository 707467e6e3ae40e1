package com.garsaza.transformer;

import java.io.File;
import java.util.Vector;

/**
 * CreateSQRProgramOutputCommand.
 * Input to the command is the SQR program that generated the output,
 * the exceptions that occurred, if any, the data files and the
 * SPF file collections.
 */

public class CreateSQRProgramOutputCommand 
    extends RepositoryCommand 
{
    private CVersion		m_generatedBy;
    private boolean		m_isSecure;
    private String 		m_name;
    private String[]            m_exceptions;
    private Vector		m_datafiles;
    private Vector		m_spfCollections;

    CreateSQRProgramOutputCommand() {}

    /** Use this constructor to create a SQROutput
     * for the given program.
    */
    public CreateSQRProgramOutputCommand(SQRProgramInf sqr_program_inf)
    	throws BadParameterException
    {
        refresh(sqr_program_inf);
    }

    /** 
     * Overwrite data stored in this command 
    */
    public void refresh(SQRProgramInf sqr_program_inf)
      throws BadParameterException
    {
	// A null program is rejected before any field is changed.
	if (sqr_program_inf == null)
	    throw new BadParameterException("ErrorMessages",
		    ErrorMessages.m_GENERATED_BY_IS_NULL);
	m_name = sqr_program_inf.getName();
	// Every refresh resets secure mode and the exceptions, and starts both lists empty.
	m_isSecure = false;
        m_exceptions = null;
	m_datafiles = new Vector();
	m_spfCollections = new Vector();
        // The generator is the container version of the program's first version. An empty versions
        // array throws past this catch. On InvalidVersionException, m_generatedBy keeps its
        // previous value, which is null for a new command.
        try {
	  Versionable vreable = (Versionable)sqr_program_inf;
	  Version[] versions = vreable.getVersions();
          m_generatedBy = vreable.getContainerVersion(versions[0]).getCVersion();
        } catch (InvalidVersionException ive) { }
    }

    /**
     * Returns secure mode for this command.
    */
    public boolean getSecureMode()
    {
	return m_isSecure;
    }

    /**
     * Set the secure mode for this command.
    */
    void setSecureMode(boolean securemode)
    {
	 m_isSecure = securemode;
    }

    /** Set SQR exceptions for this command.
     * @param exceptions - exceptions to be set
     */
    public void setExceptions(String[] exceptions)
    {
	m_exceptions = exceptions;
    }
  
    /**
     * Get exceptions associated with this command
     */
    public String[] getExceptions()
    {
	return m_exceptions;
    }
    /**
     * Add a data file container for this command.
    */
    public void addDataContainer(DataContainer dc)
    {
	// Null entries are ignored, so the data file list never holds null.
	if (dc == null)
	    return;
	m_datafiles.addElement(dc);
    }  
    /**
     * Remove all data container from this command.
    */
     public void clearDataContainers()
    {
	m_datafiles.removeAllElements();
    }  
  

   /**
     * Add a SPF File collection container for this command.
    */
    public void addVersionedSPFFileCollection(VersionedSPFFileCollection spfcollection)
    {
	// Null collections are ignored, as for data containers.
	if (spfcollection == null)
	    return;
	m_spfCollections.addElement(spfcollection);
    }  

  /**
   *
   * Remove all SPF File Collections from this command.
  */
   public void clearVersionedSPFFileCollection()
   {
	m_spfCollections.removeAllElements();
    }  
  
    /** 
     * Create all of the SQR program output.
     */
    public Transferable execute(CommonServices ss) 
    	    throws TransformerException
    {
       SQRProgramOutputStorage output = new SQRProgramOutputStorage(ss);
       return output.createOutput(m_name, m_generatedBy, m_datafiles, m_spfCollections, m_isSecure, m_exceptions);
    }

    /**
     * Store the data in this command to the given trcp object.
     * 
     * @param trcp The object to which this command is marshalled.
     */
    public void marshal(TRCP trcp) throws Exception
    {
	// Order must match unmarshal: secure flag, name, exceptions, generator, data files, SPF
	// collections.
	super.marshal(trcp);
	trcp.sendboolean(m_isSecure);
	trcp.sendString(m_name);
        trcp.sendStringArray(m_exceptions);
	trcp.sendTransferable((Transferable)m_generatedBy);

	trcp.sendVector(m_datafiles);
	trcp.sendVector(m_spfCollections);
    
    }

    /**
     * Load this command's data from the given trcp object.
     * 
     * @param trcp The object from which this command is unmarshalled.
     */
    public void unmarshal(TRCP trcp, File tempDir) throws Exception
    {
	super.unmarshal(trcp, tempDir);

	m_isSecure = trcp.receiveboolean();
	m_name = trcp.receiveString();
	m_exceptions = trcp.receiveStringArray();
	m_generatedBy = (CVersion)trcp.receiveTransferable(tempDir);

	m_datafiles = trcp.receiveVector(tempDir);
	m_spfCollections = trcp.receiveVector(tempDir);
    }

    /**
     * Print this transferable to standard out, for debugging.
     * @param indent Number of indentations to print
     */
     public void print(int indent)
    {
	super.print(indent);
	Transferable.printLine(indent, m_name, "m_name");
	Transferable.printLine(indent,(new Boolean(m_isSecure)).toString(),  "m_isSecure");

	// A null exception array prints as a count of 0.
	int ecount = (m_exceptions == null) ? 0 : m_exceptions.length;
	printObject(indent , "Exception count: ", (new Integer(ecount))); 
	for (int i = 0; i < ecount; i++) 
	    Transferable.printLine(indent+1, m_exceptions[i]);
        Transferable.printTransferable(indent+1, m_generatedBy, "m_generatedBy");
        printVector(indent+1, m_datafiles, "m_datafiles");
        printVector(indent+1, m_spfCollections, "m_spfCollections");
    }

    /**
     * Execute the command in the client VM. For debug only.
     */
    public Transferable execute() throws TransformerException
    {
	return null;
    }
}
