/*
 * Broadcast command that, when run with services, clears the busy-repository marker kept by
 * ServiceBrokerImpl; the no-argument execute does nothing.
 */
package com.garsaza.transformer;

public class GCFinishNotifyCommand extends ServiceBrokerCommand {
	
	public GCFinishNotifyCommand() {
		super();
		this.setBroadcast(true);
	}

	public Transferable execute(CommonServices commonServices)
			throws TransformerException {
		ServiceBrokerImpl.clearBusyRepository();
		return null;
	}

	public Transferable execute() throws TransformerException {
		return null;
	}
}
