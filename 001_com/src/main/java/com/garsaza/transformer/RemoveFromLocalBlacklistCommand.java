/*
 * Runs on each cluster node to drop a Repository Agent id from the in-memory blacklist held by
 * ServiceBrokerImpl. The constructor marks the command as a broadcast, and only the agent id is
 * sent across the wire.
 */
package com.garsaza.transformer;

import java.io.File;

/**
 * This command is broadcast to the cluster to remove the Repository Agent
 * with the specified id from the local blacklist
 * 
 */

public class RemoveFromLocalBlacklistCommand extends ServiceBrokerCommand {

    protected String agentId;

    RemoveFromLocalBlacklistCommand() {
    }

    public RemoveFromLocalBlacklistCommand(String agentId) {
        super();
        this.agentId = agentId;
        // Marks the command for delivery to every node in the cluster, so each node updates its
        // own list.
        isBroadcast = true;
    }

    public Transferable execute(CommonServices commonServices) throws TransformerException {
        int index;
        // Only the first matching entry is removed; an id that is not listed leaves the list
        // unchanged.
        if (( index = ServiceBrokerImpl.getBlackList().indexOf(agentId) ) != -1) {
            ServiceBrokerImpl.getBlackList().remove(index);
        }
        return null;
    }

    public Transferable execute() throws TransformerException {
        return null;
    }

    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        trcp.sendString(agentId);
    }

    public void unmarshal(TRCP trcp, File tempDir) throws Exception {
        super.unmarshal(trcp, tempDir);
        agentId = trcp.receiveString();
    }

}
