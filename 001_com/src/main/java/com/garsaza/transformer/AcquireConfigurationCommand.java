/*
 * Carries an agent name across TRCP and, when executed with common services, looks up that agent's
 * stored setup and returns it as the command result. The name travels after the superclass fields,
 * so marshal and unmarshal must keep that order.
 */
package com.garsaza.transformer;

import java.io.File;
import java.net.InetAddress;

class AcquireConfigurationCommand extends NameServerCommand 
	implements TransformerCommand {

	private String m_name;

	AcquireConfigurationCommand() {
		super();
	}

	AcquireConfigurationCommand(String name) {
		super();
		refresh(name);
	}

	public void refresh(String name){
		m_name = name;
	}

	/**
	 * The services' configuration must be a NameServerConfig, because the AgentConfigurationData
	 * constructor casts it to that type.
	 */
	public Transferable execute(CommonServices cs)
    	      throws TransformerException, DBConnectionException{
		DBConnection dbc = null;
		return new AgentConfigurationData(cs).get(m_name);
	}

	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
		trcp.sendString(m_name);
	}

	public void unmarshal(TRCP trcp, File tempDir)
		throws Exception {
		super.unmarshal(trcp,tempDir);
		m_name = trcp.receiveString();
	}
	public Transferable execute() throws TransformerException{
		return null;
	}
	private SQRJobFactoryConfig getSQRJobFactoryConfig(String name, InetAddress Pc) throws TransformerException
	{
		return null;
	}
	private RepositoryConfig getRepositoryConfig(String name, InetAddress PC) throws TransformerException
	{
		return null;
	}

	public static void main(String[] args){
	}
}
