package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;

/**
 * Command with no fields of its own. marshal, unmarshal and print only delegate to the superclass,
 * and the TRCP stream carries just the superclass data.
 */
public class ListCustomCalendarsCommand extends SchedulerCommand
{
	/**
	 * This command is responsible for listing all the CustomCalendars.
	 * @see com.garsaza.transformer.scheduling.CalendarObjectFactory
	 */
	public ListCustomCalendarsCommand()
	{
		
	}

	/**
	 * This inherited method, marshal(TRCP), is responsible for
	 * streaming data from the object.
	 * @exception Exception in case of errors
	 * during marshalling the ListCustomCalendarsCommand Object to the TRCP
	 * stream.
	 * @see com.garsaza.transformer.TRCP
	 */
	public void marshal(TRCP th) throws Exception
	{
		// allow my ancestors to send themselves
		super.marshal(th);
	}

	/**
	 * This inherited method, unmarshal(TRCP th, File temp), is responsible for
	 * reading data to ListCustomCalendarsCommand object from TRCP stream 
	 * through a file.
	 * File is where a transferable writes its data if that data is 
	 * too big to fit into memory.
	 * @param th the input TRCP object using which the data is read
	 * @param temp the input File to read data to the object
	 * @exception Exception It could be thrown when reading the data is 
	 * failed.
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
	 * the values of  object to the standard output.
	 * @param margin the indentation used when printing
	 */
	public void print(int margin)
	{
		// Only superclass fields exist to print.
		super.print(margin);
	}

	/**
   * This inherited method, execute(CommonServices), is responsible for
   * the actual processing of listing. (NOTE: It returns the
   * CustomCalendar Objects.)
   * @param cs CommonServices object
   * @return the results 
   * @exception TransformerException It could be thrown incase of 
   * errors occured when trying to list the CustomCalendars.
	 * @see com.garsaza.transformer.CommonServices 
	 * @see com.garsaza.transformer.scheduling.CalendarObjectFactory
   */
	public Transferable execute(CommonServices cs)
		throws TransformerException
	{
		// The CommonServices argument is not used. The factory call takes no user, so no per-user
		// filtering happens in this method.
		return CalendarObjectFactory.listCustomCalenders();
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
