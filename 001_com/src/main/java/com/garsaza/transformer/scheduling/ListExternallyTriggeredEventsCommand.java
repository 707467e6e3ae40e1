package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.User;

import java.io.File;
import java.sql.SQLException;
import java.util.Vector;

/**
 * This command is responsible for listing all
 * the ExternallyTriggeredEvents the user can read.
 * @see com.garsaza.transformer.scheduling.ExternallyTriggeredEventStorage
 */
public class ListExternallyTriggeredEventsCommand extends SchedulerCommand
{
	/**
	 * This inherited method, marshal(TRCP), is responsible for
	 * streaming data from the ListExternallyTriggeredEventsCommand object.
	 * It works as well as Transferable.java in the TRCP stream.
	 * @exception Exception in case of errors
	 * during data send with TRCP. 
	 * @see com.garsaza.transformer.TRCP
	 */
	public void marshal(TRCP th) throws Exception
	{
		// allow my ancestors to send themselves
		super.marshal(th);
	}

	/**
	 * This inherited method, unmarshal(TRCP, File), is responsible for
	 * reading data to the ListExternallyTriggeredEventsCommand object from TRCP stream 
	 * through a file.
	 * File is where a transferable writes its data if that data is 
	 * too big to fit into memory.
	 * @param th the input TRCP object using which the data is read
	 * @param temp the input File to read data to the 
	 * ListExternallyTriggeredEventsCommand object
	 * @exception Exception It could be thrown when reading the data is failed.
	 * @see com.garsaza.transformer.TRCP
	 * @see java.io.File 
	 */
	public void unmarshal(TRCP th, File temp) throws Exception
	{
		// allow my ancestors to build themselves
		super.unmarshal(th, temp);
	}

	/**
	 * This inherited method, print(int), is responsible for printing 
	 * the values of ListExternallyTriggeredEventsCommand object to the standard 
	 * output.
	 * @param margin the indentation used when printing
	 */
	public void print(int margin)
	{
		// No fields of its own, so only superclass fields are printed.
		super.print(margin);
	}

	/**
	 * This inherited method, execute(CommonServices), is responsible for
	 * the actual processing of listing the ExternallyTriggeredEvents.
	 * (NOTE: It returns null if the storage returns no list.)
	 * @param cs CommonServices object
	 * @return ResultVector containing the ExternallyTriggeredEvents the user can read.
	 * @exception TransformerException It could be thrown incase of 
	 * errors occured when trying to list ExternallyTriggeredEvents.
	 * @see com.garsaza.transformer.ResultVector
	 * @see com.garsaza.transformer.TransformerException 
	 */
	public Transferable execute(CommonServices cs) throws TransformerException
	{
		// The configuration must be a DBConfig; any other type fails here with a
		// ClassCastException.
		ExternallyTriggeredEventStorage ets = new ExternallyTriggeredEventStorage((DBConfig)cs.getConfig());
		// This empty Vector is replaced by the fetch result, which may be null.
		Vector etes = new Vector();
		try
		{
			etes = ets.fetchExternallyTriggeredEvents();
		}
		catch (SQLException sqle)
		{
			// The SQL failure is logged before being rethrown as a TransformerException with
			// m_INVALID_RTE.
			cs.log(sqle);
			throw new TransformerException("ErrorMessages", 
											ErrorMessages.m_INVALID_RTE);
		}

		ResultVector rvecActual = new ResultVector();
		ExternallyTriggeredEvent ete = null;
		User user = cs.getUser();

		// A null fetch returns null, while an empty fetch returns an empty ResultVector.
		if(etes == null)
			return null;

		// Only events for which canRead(user) is true are kept, in storage order.
		for(int i=0; i<etes.size(); i++)
		{
			ete = (ExternallyTriggeredEvent)etes.elementAt(i);
			if(ete.canRead(user))
				rvecActual.addElement(ete);
		}
		return rvecActual;
	}

	/**
	 * Unlike some sibling commands, this overload returns an empty ResultVector rather than null.
	 */
	public Transferable execute() throws TransformerException
	{
		// There should be no reason to call this method.
		return new ResultVector();
	}
}
