/*
 * Carries a distribution type name to the distributor and, given common services, resolves it
 * through the shared DistributionServer, which returns null when no type name matches regardless
 * of case. marshal and unmarshal handle the name after the superclass state, in the same order.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;

/**
 * GetDistributionTypeCommand
 */
public class GetDistributionTypeCommand extends DistributorCommand
{
	private String m_sTypeName = null;

	/**
	 * GetDistributionTypeCommand constructor
	 */
	public GetDistributionTypeCommand()
	{
		super();
	}




	/**
	 * GetDistributionTypeCommand constructor
	 */
	public GetDistributionTypeCommand(String m_sTypeName)
	{
		super();
		
		// The parameter shadows the field, and refresh is what stores it.
		refresh(m_sTypeName);
	}




	/**
	 * Only the CommonServices overload performs the lookup; this one always returns null.
	 */
	public Transferable execute()
	{
		return null;
	}




	/**
	 * Looks up the distribution type by name.
	 */
	public Transferable execute(CommonServices cs)
	{
		return DistributionServer.getDistributionServer(cs).getDistributionType(m_sTypeName);
	}



	/**
	 * @param trcp com.garsaza.transformer.TRCP
	 */
	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
		trcp.sendString(m_sTypeName);
	}






	public void refresh(String sTypeName)
	{
		m_sTypeName = sTypeName;
	}



	/**
	 * @param trcp com.garsaza.transformer.TRCP
	 */
	public void unmarshal(TRCP trcp, File aFileSpace) throws Exception
	{
		super.unmarshal(trcp, aFileSpace);
		m_sTypeName = trcp.receiveString();
	}
}
