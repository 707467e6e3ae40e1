/*
 * Broadcast command carrying an agent id. Running it with services records that id as the busy
 * repository in ServiceBrokerImpl, which GCFinishNotifyCommand later clears.
 */
package com.garsaza.transformer;

import java.io.File;

public class GCStartNotifyCommand extends ServiceBrokerCommand {
	
	private String agentId = null;
	
	/**
	 * Leaves agentId null and the broadcast flag unset; unmarshal fills agentId.
	 */
	GCStartNotifyCommand() {
		super();
	}
	
	public GCStartNotifyCommand(String agentId) {
		super();
		this.setBroadcast(true);
		this.agentId = agentId;
	}

	public Transferable execute(CommonServices commonServices)
			throws TransformerException {
		ServiceBrokerImpl.setBusyRepository(agentId);
		return null;
	}

	public Transferable execute() throws TransformerException {
		return null;
	}

	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
		trcp.sendString(agentId);
	}

	public void unmarshal(TRCP trcp, File destDir) throws Exception {
		super.unmarshal(trcp, destDir);
		agentId = trcp.receiveString();
	}
}
