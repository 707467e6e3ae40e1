/*
 * Lists OCE file records from JFOceFileStorage, filtered by an OCE identifier or by a host, or all
 * records when neither is set. Each constructor sets at most one filter, and both filters are sent
 * over TRCP so the server sees the same choice.
 */
package com.garsaza.transformer;

import java.io.File;

public class ListJFOceFilesCommand extends NameServerCommand {

	// only one of these parameters can be set to non null values
	private Host	m_host;
	private String	m_oce_uuid;
	
	
	public ListJFOceFilesCommand (Host host)
	{
		m_host		= host;
	}

	public ListJFOceFilesCommand (Identifier oce_uuid)
	{
		m_oce_uuid		= oce_uuid.toString();
	}

	public ListJFOceFilesCommand()
	{}

	public Transferable execute() throws TransformerException	
	{
		return null;
	}

	public Transferable execute(CommonServices service) throws TransformerException	
	{
		ResultVector result = null;
		JFOceFileStorage sql = new JFOceFileStorage (service);
		JFOceFile[] of = null;
		
		// The identifier wins if both are set, and with neither set every record is fetched.
		if (m_oce_uuid != null)
			of = sql.getOCEFileByID (m_oce_uuid);
		else if (m_host != null)
			of = sql.getOCEFileByHost (m_host.getIdentifier().toString());
		else
			of = sql.getAllOCEFiles ();
		
		// When storage returns null, the command returns null rather than an empty vector.
		if(of != null)
		{
			result = new ResultVector(of.length);
			
			for (int i = 0; i < of.length; i++)
				result.addElement (of[i]);
		}
		
		return result;
	}


	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);		    
		// Host is sent before the identifier, and unmarshal must read them in the same order.
		trcp.sendTransferableWithoutHeader(m_host);
		trcp.sendString(m_oce_uuid);		
	}

	public void unmarshal(TRCP trcp,File tmpdir) throws Exception
	{
		super.unmarshal(trcp,tmpdir);
		m_host			= (Host) trcp.receiveTransferableWithoutHeader(tmpdir);
		m_oce_uuid		= trcp.receiveString();
	}
	
 	public void print(int level)
	{
		super.print(level);		
		printTransferable(level+1, m_host ,"m_host");
		printLine(level,"m_oce_uuid:",m_oce_uuid);
	}

}
