package com.garsaza.transformer.events;

import com.garsaza.transformer.CommonServiceThread;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Transferable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Event carrying a source name, a sequence number, the name of the first queue it was published
 * to, and named string fields.
 */
public class STSEvent extends Transferable
{
	/**
	 *	Constructor; initializes a new event object.
	 *	@param	pSource						Reference to the system
	 *										object.  May not be null.
	 *	@param	iSequenceNumber				The sequence number ID of the
	 *										event.  This number is assigned
	 *										by the event factory class and
	 *										is monotonically increasing.
	 *	@param	saFieldNames				Pointer to the list of value-
	 *										based fields associated with the
	 *										event.
	 */
	public STSEvent(String pSource,
						int iSequenceNumber,
						String[] saFieldNames)
	{
		// Verify that the source system object is not null
		if (pSource == null)
		{
			// The same null check as EventFactory. The source is never null once construction
			// succeeds, and equals relies on that.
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

		// The fields are implemented as a map instead of a simple
		// array to make the task of looking up field values easier.
		// The map must accept fields that have no value yet.
		m_iSequenceNumber = iSequenceNumber;
		// HashMap accepts the null values that mark fields not yet set, which Hashtable would
		// reject. The wrapper synchronizes each single get or put.
		m_htFields = Collections.synchronizedMap(new HashMap());
		// A null name array throws NullPointerException here. A duplicate name gives one map
		// entry.
		for (int i = 0; i < saFieldNames.length; i++)
		{
			m_htFields.put(saFieldNames[i], null);
		}
		m_sSource = pSource;

	}  //  STSEvent.constructor(String, int, String[])


	/**
	 *	Returns an indication of whether or not two event objects are the
     *	same.  Compares the sequence numbers, the event queue names and
	 *  the sources.
	 *	@param	obj			Reference to the object to compare.
	 *	@return				<code>true</code> if the event objects are the
	 *						same, or <code>false</code> if they are not.
	 */
	public boolean equals(Object obj)
	{
		// Also returns false for null.
		if (!(obj instanceof STSEvent))
			return false;
		STSEvent oEvent = (STSEvent) obj;
		String sEventQueueName = this.m_sEventQueueName;
		String sEventQueueName1 = oEvent.m_sEventQueueName;
		// Null queue names are compared as empty strings, so two unpublished events can be equal.
		if (sEventQueueName == null)
			sEventQueueName = "";
		if (sEventQueueName1 == null)
			sEventQueueName1 = "";
		// Field values take no part in equality.
		return (m_iSequenceNumber == oEvent.m_iSequenceNumber)
			&& (sEventQueueName.equals(sEventQueueName1))
			&& (m_sSource.equals(oEvent.m_sSource));

	}  //  STSEvent.equals(Object)


	/**
	 *	Returns the name of the event queue to which this object has been
	 *	published.
	 *	@return		The name of the queue to which this object has been
	 *				published.  Returns <code>null</code> if the event has
	 *				not been published to a queue.
	 */
	public String getEventQueueName()
	{
		return m_sEventQueueName;

	}  //  STSEvent.getEventQueueName()


	/**
	 *	Returns a pointer to the source system.
	 *	@return				Pointer to the system object that created the
	 *						event.
	 */
	public String getEventSource()
	{
		return m_sSource;

	}  //  STSEvent.getEventSource()


	/**
	 *	Returns the value associated with the given field name.
	 *	@param	sFieldName						The name of the field whose
	 *											value is desired.
	 *	@return									The value of the field, or
	 *											<code>null</code> if it has
	 *											none.
	 */
	public String getFieldValue(String sFieldName)
	{
		// Returns null both for a declared field with no value and for a name never declared.
		return (String) m_htFields.get(sFieldName);

	}  //  STSEvent.getFieldValue(String)


	/**
	 *	Returns the sequence number of the event.
	 *	@return				The sequence number.
	 */
	public int getSequenceNumber()
	{
		return m_iSequenceNumber;

	}  //  STSEvent.getSequenceNumber()


	/**
	 *	Sets the name of the event queue to which this object has been
	 *	published.  If the event object is not being used in and has not
	 *	yet been published to an event queue, the name should be left as
	 *	<code>null</code>.
	 *	@param		sQueueName				The name of the queue to which
     *	                             		this object has been published.
	 *	@global				yes; -  m_sEventQueueName
	 */
	void setEventQueueName(String sQueueName)
	{
		// Package-private so that within this package only EventQueue.publishEvent sets it.
		m_sEventQueueName = sQueueName;

	}  //  STSEvent.setEventQueueName()


	/**
	 *	Sets the value associated with the given field name.
	 *	@param	sFieldName		The name of the field.
	 *	@param	sValue			The value of the field.
	 */
	public void setFieldValue(String sFieldName, String sValue)
	{
		// Any name is accepted, including one not in the constructor's list; it just adds an
		// entry.
		m_htFields.put(sFieldName, sValue);

	}  //  STSEvent.setFieldValue(String, String)


	/**
	 *	The sequence number of this event.  Every event created for a
	 *	given system will have a unique, monotonically increasing number.
	 */
	private int m_iSequenceNumber = 0;


	/**
	 *	The collection of value-based fields associated with this event
	 *	object.
	 */
	private Map m_htFields = null;


	/**
	 *	The name of the event queue to which the event has been placed.  If
	 *	the event has not yet been placed on a queue, the name will be
	 *	<code>null</code>.
	 */
	private String m_sEventQueueName = null;


	/**
	 *	The name of the source system object.
	 */
	private String m_sSource = null;


}
