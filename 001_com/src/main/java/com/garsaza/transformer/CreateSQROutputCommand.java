package com.garsaza.transformer;

import java.io.File;

/**
 * Create SQR output from given SQR Program and output.
 */
class CreateSQROutputCommand extends RepositoryCommand
{
    private SQRProgramVersion m_sqrprog_version;
    private SQROutputStreams m_output_streams;
    private String[] m_exceptions;


    /** Empty constructor */
    CreateSQROutputCommand()
    {
    }

    /** Constructor */
    CreateSQROutputCommand(SQRProgramVersion version, SQROutputStreams output_streams)
    {
	m_sqrprog_version = version;
	m_output_streams  = output_streams;
	// Null means no exceptions; print treats it as a count of 0.
	m_exceptions = null;
    }

    /** Set exceptions */
    public void setExceptions(String[] exceptions)
    {
	m_exceptions = exceptions;
    }

    /** Create the output for the program version. */
    public Transferable execute(CommonServices ss) 
    	    throws TransformerException
    {
	// All work is delegated to the storage object; this command only carries the program version,
	// streams and exceptions.
	SQRProgramOutputStorage output = new SQRProgramOutputStorage(ss);
	
	return output.createOutput(
		  m_sqrprog_version, m_output_streams, m_exceptions);
    }

    /** Execute the command. */
    public Transferable execute() throws TransformerException
    {
	// There is no client-side behaviour; this always returns null.
	return null;
    }

    /**
     * Store the data in this command to the given trcp object.
     * 
     * @param trcp The object to which this command is marshalled.
     */
    public void marshal(TRCP trcp) throws Exception
    {
	super.marshal(trcp);
	// Order must match unmarshal: program version, output streams, then the exception array.
	trcp.sendTransferable((Transferable)m_sqrprog_version);
	trcp.sendTransferable((Transferable)m_output_streams);
	trcp.sendStringArray(m_exceptions);
    }

    /**
     * Load this command's data from the given trcp object.
     * 
     * @param trcp The object from which this command is unmarshalled.
     */
    public void unmarshal(TRCP trcp, File tempDir) throws Exception
    {
	super.unmarshal(trcp, tempDir);
	m_sqrprog_version = (SQRProgramVersion)trcp.receiveTransferable(tempDir);
	m_output_streams  = (SQROutputStreams  )trcp.receiveTransferable(tempDir);
	m_exceptions      = trcp.receiveStringArray();
    }

    /**
     * Print this transferable to standard out, for debugging.
     * @param indent Number of indentations to print
     */
    public void print(int indent)
    {
	super.print(indent);
	Transferable.printTransferable(indent+1, m_sqrprog_version, "m_sqrprog_version");
	Transferable.printTransferable(indent+1, m_output_streams, "m_output_streams");

	// A null array prints as a count of 0 instead of failing.
	int ecount = (m_exceptions == null) ? 0 : m_exceptions.length;
	printObject(indent+1, "Exception count: ", (new Integer(ecount))); 
	for (int i = 0; i < ecount; i++) 
	    Transferable.printLine(indent+2, m_exceptions[i]);
    }

    public static void main(String[] args)
    {
    }
}
