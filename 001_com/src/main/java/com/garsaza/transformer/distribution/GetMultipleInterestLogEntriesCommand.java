/*
 * Wraps a UUIDVector of entry identifiers in a distributor command. The vector is set by the
 * one-argument constructor or by refresh, and both execute overloads return null without reading
 * it.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConnectionException;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.UUIDVector;

import java.io.File;

/**
 * GetMultipleInterestLogEntriesCommand
 */
public class GetMultipleInterestLogEntriesCommand extends DistributorCommand
{
	/**
	 * Null after the no-argument constructor until refresh is called.
	 */
	private UUIDVector m_uuid;

	/**
	 * GetMultipleInterestLogEntriesCommand constructor
	 */
	public GetMultipleInterestLogEntriesCommand()
	{
		super();
	}

	/**
	 * GetMultipleInterestLogEntriesCommand constructor
	 */
	public GetMultipleInterestLogEntriesCommand(UUIDVector aUUIDVector)
	{
		super();
		refresh(aUUIDVector);
	}

	/**
	 * Stores the given reference itself, so later changes to that UUIDVector are visible here.
	 */
	public void refresh(UUIDVector aUUIDVector)
	{
		m_uuid = aUUIDVector;
	}

	public Transferable execute() throws TransformerException
	{
		return null;
	}

	/**
	 * Returns null whatever services are passed.
	 */
	public Transferable execute(CommonServices cs) throws DBConnectionException, TransformerException
	{
		return null;
	}


	/**
	 * marshal.
	 */
	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
	}


	/**
	 * unmarshal.
	 */
	public void unmarshal(TRCP trcp, File aFileSpace) throws Exception
	{
		super.unmarshal(trcp, aFileSpace);
	}

	/**
	 * print
	 * Display this over the stream.
	 */
	public void print(int iIndentLevel)
	{
		super.print(iIndentLevel);
	}
}
