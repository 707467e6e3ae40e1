package com.garsaza.transformer.scheduling;

import com.prilenor.one.mgmt.logging.Log;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.utils.ResultList;

import java.io.File;
import java.util.ArrayList;

/**
 * An instance of this ListCompositeJobs Command is responsible
 * for listing the Composite Jobs for a list of identifiers and
 * returning the same in the "ResultList" format.
 * <P>
 * The identifier list is marshalled into the TRCP stream and
 * un-marshalled from it.
 * @see com.garsaza.transformer.utils.ResultList
 */
public class ListCompositeJobsCommand extends SchedulerCommand
{
	/**
	 * The logger name is this literal string; it is not derived from the class object.
	 */
	private static Log log = Log.getLog("ListCompositeJobsCommand.class");

	/**
	 * Identifiers of the composite jobs to fetch. When this is null or empty, execute returns null
	 * without touching storage.
	 */
	private ResultList m_identifiers = null;

    /**
     * Constructor to create an instance of ListCompositeJobsCommand 
     * with no parameters.
     */
	public ListCompositeJobsCommand()
	{
	}

    /**
     * Constructor to create an instance of ListCompositeJobsCommand with 
     * a ResultList object as its parameter.
     * The content of ResultList contains the identifiers of the Job
     *  objects
     * @param identifiers ResultList object
     * @see com.garsaza.transformer.utils.ResultList
     */
	public ListCompositeJobsCommand(ResultList identifiers)
	{
		m_identifiers = identifiers;
	}

    /**
     * To set the list of Job identifiers to the ListCompositeJobsCommand object.
     * @param identifiers ResultList object
     * @see com.garsaza.transformer.utils.ResultList
     */
	public void setIdentifierList(ResultList identifiers)
	{
		m_identifiers = identifiers;
	}

	/**
	 * To get the list of identifiers present in the Command
	 * @return list of identifiers as a ResultList object
	 */
	public ResultList getIdentifierList()
	{
		return m_identifiers;
	}

	/**
	 * This method works as the "receiver" for this "Command".
	 * The job of this method is to obtain the List of Job objects
	 * for the identifiers and return the same.
	 * @param cs CommonServices object in use at this point in time
	 * @return the list of CompositeJob objects as a ResultList object,
	 * or null if there are no identifiers or no jobs
	 * @exception TransformerException in case of Object access failures
	 * @see com.garsaza.transformer.CommonServices 
	 * @see com.garsaza.transformer.utils.ResultList 
	 */
	public Transferable execute(CommonServices cs)
		throws TransformerException
	{
		// Both a null list and an empty identifier list return null before any lookup. Callers
		// must therefore handle null rather than an empty ResultList.
		if (null == m_identifiers)
			return null;

		if (0 == m_identifiers.size())
			return null;

		// Identifiers are handed over as a ResultList; the jobs come back as an ArrayList that may
		// be null or empty.
		ArrayList list = CompositeJob.list(cs, m_identifiers);
	
		ResultList result = null;
		// A null or empty lookup result is also reported as null, so this method never returns an
		// empty ResultList.
		if (list != null && list.size() != 0)
			result = new ResultList(list);
		else
			result = null;
		// Only non-empty results are logged, because result is null otherwise.
		if (result != null)
			log.debug("execute", "Results include "+result.size()+
				" items.");
		return result;
	}

	/**
	 * This inherited method, marshal(TRCP), is responsible for
	 * streaming data from ListCompositeJobsCommand object.
	 * It works as well as Transferable.java in the TRCP stream.
	 * @exception Exception It could be thrown for any failures 
	 * when sending the data to TRCP stream
	 * @see com.garsaza.transformer.TRCP
	 */
	public void marshal(TRCP th) throws Exception
	{
		// allow my ancestors to send themselves
		super.marshal(th);

		// Marshall this class
		// Write out my members in the order given in the class description.
		th.sendTransferable(m_identifiers);
	}

	/**
	 * This inherited method, unmarshal(TRCP, File), is responsible for
	 * reading data to ListCompositeJobsCommand object from TRCP stream 
	 * through a file.
	 * File is where a transferable writes its data if that data is 
	 * too big to fit into memory.
	 * @param th the input TRCP object using which the data is read
	 * @param temp the input File to read data to the ListCompositeJobsCommand
	 * object
	 * @exception Exception It could be thrown for any failures 
	 * when received/un-marshalled the data to this object
	 * @see com.garsaza.transformer.TRCP
	 * @see java.io.File 
	 */
	public void unmarshal(TRCP th, File temp) throws Exception
	{
		// allow my ancestors to build themselves
		super.unmarshal(th, temp);

		// Read my members in order.
		m_identifiers = (ResultList)th.receiveTransferable(temp);
	}

	/**
	 * This inherited method, print(int), is responsible for printing 
	 * the values of ListCompositeJobsCommand object to the standard output.
	 * @param margin the indentation used when printing
	 */
	public void print(int margin)
	{
		super.print(margin);

	    /* print transferable fields */
		if (m_identifiers != null)
			printTransferable(margin, m_identifiers, "m_identifiers: ");
	}

	/**
	 * Work is done only by execute(CommonServices); this overload returns null to its caller.
	 */
	public Transferable execute() throws TransformerException
	{
		// There should be no reason to call this method so let
		// whoever is calling it know about the screw-up.
		return null;
	}
}
