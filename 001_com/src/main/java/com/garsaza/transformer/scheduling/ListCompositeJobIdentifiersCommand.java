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
 * This command is responsible for listing all
 * the CompositeJobIdentifier objects specified by a certain
 * search criteria (represented by the CompositeJobSearch object).
 * @see com.garsaza.transformer.scheduling.CompositeJobIdentifier
 * @see com.garsaza.transformer.scheduling.CompositeJobSearch
 */
public class ListCompositeJobIdentifiersCommand extends SchedulerCommand
{
	/**
	 * The logger name is this literal string; it is not derived from the class object.
	 */
	private static Log log = Log.getLog(
		"ListCompositeJobIdentifiersCommand.class");

	/**
	 * Search criteria passed unchanged to CompositeJobIdentifier.list. Null until set through the
	 * constructor or setter, and carried across TRCP by marshal and unmarshal.
	 */
	private CompositeJobSearch m_compositeJobSearch = null;

    /**
     * The constructor to instantiate a ListCompositeJobIdentifiersCommand
     * object.
     */
	public ListCompositeJobIdentifiersCommand()
	{
	}

    /**
     * The constructor to instantiate a ListCompositeJobIdentifiersCommand
     * object with input CompositeJobSearch object (search criteria).
     * @param search the input CompositeJobSearch object 
     */
	public ListCompositeJobIdentifiersCommand(CompositeJobSearch search)
	{
		m_compositeJobSearch = search;
	}

	/**
	 * Set the object's search criteria(CompositeJobSearch).
	 * @param search a CompositeJobSearch object
	 */
	public void setCompositeJobSearch(CompositeJobSearch search)
	{
		m_compositeJobSearch = search;
	}

	/** 
	 * Get the object's search criteria(CompositeJobSearch)
	 * @return the object's CompositeJobSearch object
	 */
	public CompositeJobSearch getCompositeJobSearch()
	{
		return m_compositeJobSearch;
	}

	/**
	 * This inherited method, execute(CommonServices), is responsible for
	 * the actual processing of the listing of CompositeJobIdentifier 
	 * objects.
	 * @param services the input CommonServices object to find the 
	 * CompositeJobIdentifier objects
	 * @return the list of CompositeJobIdentifiers as a ResultList 
	 * object
	 * @exception TransformerException It could be thrown incase of 
	 * errors occured when trying to list with the specified search 
	 * criteria.
	 * @see com.garsaza.transformer.CommonServices 
	 * @see com.garsaza.transformer.utils.ResultList
	 */
	public Transferable execute(CommonServices services)
		throws TransformerException
	{
		// The cast needs list to return an ArrayList. Any other List implementation fails here
		// with a ClassCastException.
		ArrayList list = (ArrayList)CompositeJobIdentifier.list(
			services, m_compositeJobSearch);

		ResultList result;
		result = new ResultList(list);

		// Logging only; the size reported is the size of the list that is returned below.
		if (result != null)
			log.debug("execute", "Result list contains: "+result.size()
				+ " items.");

		// The caller gets a ResultList wrapping the same ArrayList that was logged above.
		return new ResultList(list);
	}

	/**
	 * This inherited method, marshal(TRCP), is responsible for
	 * streaming data from the ListCompositeJobIdentifiersCommand object.
	 * It works as well as Transferable.java in the TRCP stream.
	 * @exception Exception It could be thrown in case of errors
	 * during data send with TRCP. 
	 * @see com.garsaza.transformer.TRCP
	 */
	public void marshal(TRCP th) throws Exception
	{
		// allow my ancestors to send themselves
		super.marshal(th);

		// Marshall this class
		// Write out my members in the order given in the class description.
		th.sendTransferable(m_compositeJobSearch);
	}

	/**
	 * This inherited method, unmarshal(TRCP, File), is responsible for
	 * reading data to the ListCompositeJobIdentifiersCommand object from
	 * TRCP stream through a file.
	 * File is where a transferable writes its data if that data is 
	 * too big to fit into memory.
	 * @param th the input TRCP object using which the data is read
	 * @param temp the input File to read data to the
	 * ListCompositeJobIdentifiersCommand object
	 * @exception Exception It could be thrown when reading the data is 
	 * failed.
	 * @see com.garsaza.transformer.TRCP
	 * @see java.io.File 
	 */
	public void unmarshal(TRCP th, File temp) throws Exception
	{
		// allow my ancestors to build themselves
		super.unmarshal(th, temp);

		// Read my members in order.
		m_compositeJobSearch = (CompositeJobSearch)th.receiveTransferable(temp);
	}

	/**
	 * This inherited method, print(int), is responsible for printing 
	 * the values of ListCompositeJobIdentifiersCommand object to the
	 * standard output.
	 * @param margin the indentation used when printing
	 */
	public void print(int margin)
	{
		// Superclass fields print first. The search criteria is printed only when it has been set.
		super.print(margin);

	    /* print transferable fields */
		if (m_compositeJobSearch != null)
			printTransferable(margin, m_compositeJobSearch,
				"m_compositeJobSearch");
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
