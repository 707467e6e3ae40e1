package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.distribution.MultiTypeServerCommand;

import java.io.File;

/**
 * An abstract kind of Transferable for scheduler commands.<p>
 *
 * Marshal and unmarshal are really easy!
 * <pre>
 * public void marshal(TRCP p) throws Exception
 * {
 * 		super.marshal(p);
 * }
 *
 * public void unmarshal(TRCP p, java.io.File f) throws Exception
 * {
 *		super.unmarshal(p, f);
 * }
 * </pre>
 */

public abstract class SchedulerCommand extends MultiTypeServerCommand
{

	/********************************************************************
	*
	*	Marshal serializes into the stream what this is, and ought to be.
	*
	********************************************************************/

	/**
	* Serializes this command to the supplied TRCP.
	* 
	* @param p the TRCP to be written to.
	*/

	public void marshal(TRCP p) throws Exception
	{
		// Writes nothing of its own, so the stream layout is exactly the parent's. A subclass
		// adding state must write it after this call.
		super.marshal(p);
	}

	/**
	* Unmarshal deserializes from the streams.
	* 
	* @throws Exception generally thrown when the TRCP throws up.
	* @param p the TRCP to be read from.
	*/

	public void unmarshal(TRCP p, File f) throws Exception
	{
		// A subclass must read its added state after this call, in the order marshal wrote it.
		super.unmarshal(p, f);
	}
}
