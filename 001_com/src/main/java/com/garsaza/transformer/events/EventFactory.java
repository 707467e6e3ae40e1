package com.garsaza.transformer.events;

import com.garsaza.transformer.CommonServiceThread;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;

/**
 *	Class defintion for creating events.  Event properties and a sequence
 *	number are specified at object construction time.  After the event is
 *	created, the calling process should add actual data to the event before
 *	posting it to one or more event queues for downstream processing.
 */
public class EventFactory
{
	/**
	 *	Initializes a new event factory with a starting sequence number of
	 *	zero and with all events it creates using the same set of field
	 *	names.
	 *
	 *	@param	pSource						The source system object creating
	 *										the events.
	 *	@param	iInitialSequenceNumber		Not used; numbering always
	 *										starts at zero.
	 *	@param	saEventFieldNames			Pointer to an array of fields for
	 *										each event created.
	 */
	public EventFactory(String pSource, int iInitialSequenceNumber, String[] saEventFieldNames)
	{
		// Verify that the source system object is not null
		if (pSource == null)
		{
			// A null source is always rejected. The message comes from the thread's error
			// catalogue when the thread carries common services, otherwise it is a fixed text.
			if (Thread.currentThread() instanceof CommonServiceThread)
			{
				CommonServices cs = ((CommonServiceThread)
										 Thread.currentThread()).
										getCommonServices();
				throw new IllegalArgumentException(
					cs.getErrorMessage(
					   ErrorMessages.m_GENERIC_NULL_VALUE,
					   new String[] { "mSource" }));
			}
			else
			{
				throw new IllegalArgumentException("sSource must not be null");
			}
		}

		// The array is kept by reference and handed to every event. Each event builds its own
		// field map from it.
		m_saFields = saEventFieldNames;
		m_sSource = pSource;

	}  //  EventFactory.constructor


	/**
	 *	Returns the sequence number of the last event object created by
	 *	this factory using the <code>getNextEvent()</code> method.
	 *	If no events have been constructed, then this method returns -1.
	 *	@return				The sequence number of the last event object
	 *						created.
	 */
	public int getLastIssuedSequenceNumber()
	{
		// The counter starts at zero, so this is -1 until the first getNextEvent call.
		return m_iNextSequenceNumber - 1;

	}  //  EventFactory.getLastIssuedSequenceNumber()


	/**
	 *	Creates a new event object.  This method re-initializes the
	 *	properties of the event object to point to the given parameters
	 *	and sets the sequence number of the event by generating a monotoni-
	 *	cally increasing number.
	 *	@return				Reference to the event object.
	 */
	public STSEvent getNextEvent()
	{
		// Post-increment: the event takes the current number and the counter moves on, so events
		// are numbered 0, 1, 2 and so on.
		STSEvent oEvent = new STSEvent(m_sSource,
										   m_iNextSequenceNumber++,
										   m_saFields);
		return oEvent;

	}  //  EventFactory.getNextEvent()


	private int m_iNextSequenceNumber = 0;
	private String[] m_saFields = null;
	private String m_sSource = null;


}  //  class EventFactory
