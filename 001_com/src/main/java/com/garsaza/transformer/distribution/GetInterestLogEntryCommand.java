/*
 * Carries one task uuid string as a distributor command, and both execute overloads return null
 * without using it. marshal writes the superclass state and then the uuid, and unmarshal reads
 * them back in that order. print adds the uuid after the superclass output.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConnectionException;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;

public class GetInterestLogEntryCommand extends DistributorCommand
{
	/**
	 * Null until the one-argument constructor or refresh sets it.
	 */
	private String m_uuid;

	/**
	 * GetInterestLogEntryCommand constructor
	 */
	public GetInterestLogEntryCommand()
	{
		super();
	}

	/**
	 * GetInterestLogEntryCommand constructor
	 */
	public GetInterestLogEntryCommand(String aUUID)
	{
		super();
		refresh(aUUID);
	}
	public void refresh(String aUUID)
	{
		m_uuid = aUUID;
	}

	public Transferable execute() throws TransformerException
	{
		return null;
	}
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

		// Must stay after super.marshal to match the read order in unmarshal.
		trcp.sendString(m_uuid);
	}


	/**
	 * unmarshal.
	 */
	public void unmarshal(TRCP trcp, File aFileSpace) throws Exception
	{
		super.unmarshal(trcp, aFileSpace);
		m_uuid = trcp.receiveString();
	}

	/**
	 * print
	 * Display this over the stream.
	 */
	public void print(int iIndentLevel)
	{
		super.print(iIndentLevel);

		printLine(iIndentLevel, "Task uuid:", m_uuid);
	}
}
