package com.garsaza.transformer;

import java.io.File;

/**
 * Command to flush performance statistics
 */

class PerfFlushCommand extends ServiceAgentCommand

{
	
	/**
	 *@return Transferable
	 */
  public Transferable execute() throws TransformerException
	{ 
		Performance.flush();
		return null;
	}
	/**
	 *Run the command 
	 *@param cs
	 *@return Transferable
	 */
	public Transferable execute(CommonServices cs)
	{
		// Behaves like execute(); the services argument is not used.
		Performance.flush();
		return null;
	}
	/**
	 *marshal
	 *@param trcp
	 */
	public void marshal( TRCP trcp) throws Exception
	{
		// No fields of its own, so only the base fields cross the wire; unmarshal mirrors this.
		super.marshal(trcp);
	}
	/**
	 *unmarshal
	 *@param trcp
	 *@param brokenDestFileDirName
	 */
	public void unmarshal( TRCP trcp, File brokenDestFileDirName) throws Exception
	{
		super.unmarshal(trcp, brokenDestFileDirName);
	}


}
