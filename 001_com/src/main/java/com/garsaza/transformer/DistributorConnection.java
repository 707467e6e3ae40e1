package com.garsaza.transformer;

import com.garsaza.transformer.distribution.DistributorCommand;

/**
 * A server connection that also accepts distribution commands through its own submit overload.
 */
public interface DistributorConnection
    extends MultiTypeServerAgentConnection
{

	/**
	* Passes a DistributorCommand to the server and returns a transferable object if needed.
	* @return Transferable
	* @param cmd DistributorCommand to be run on the server
	*/
	public Transferable submit(DistributorCommand cmd) throws TransformerException;

}
