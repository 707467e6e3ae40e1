package com.garsaza.transformer.distribution;

import com.garsaza.transformer.TRCP;

import java.io.File;

/**
 * Command to be executed by the distributor.
 */
abstract public class DistributorCommand extends MultiTypeServerCommand
{


	/**
	 * marshal
	 * Translator instructions to capture state.
	 */
	public void marshal(TRCP trcp) throws Exception
	{
		// Adds no state of its own. Subclasses write their fields after this call and read them
		// back in the same order.
		super.marshal(trcp);
	}



	/**
	 * unmarshal
	 * Translator instructions to restore the state.
	 */
	public void unmarshal(TRCP trcp, File aFileSpace) throws Exception
	{
		super.unmarshal(trcp, aFileSpace);
	}
}
