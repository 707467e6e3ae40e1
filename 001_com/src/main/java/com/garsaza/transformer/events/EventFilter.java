package com.garsaza.transformer.events;

import com.garsaza.transformer.Event;
import com.garsaza.transformer.Transferable;

import java.util.Enumeration;

/**
 * Abstract filter. Subclasses hold the parameters and decide for each event whether it passes.
 */
public abstract class EventFilter extends Transferable
{
	/**
	 *	Adds a filter parameter to the filter.
	 *	@param	oParameter	The parameter object.
	 */
	public abstract void addFilterParameter(EventFilterParameter oParameter);


	/**
	 *	Returns an enumeration of the event filter parameters currently
	 *	associated with the event filter.
	 *	@return				The enumeration of event filter parameters
	 *						currently associated with the event filter.
	 */
	public abstract Enumeration listFilterParameters();


	/**
	 *	Returns an indication of whether or not the given event passes
	 *	through the filter.
	 *	@param	oEvent		The event to test.
	 *	@return				<code>true</code> if the event passes the
	 *						filter, or <code>false</code> otherwise.
	 */
	public abstract boolean passesFilter(Event oEvent);


}
