package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;

import java.io.File;

/**
 * Privileged name-server command that carries a DatabaseConnectivity and, when run with
 * CommonServices, writes it through PRConnectivity.
 */
public class UpdatePRConnectivityCommand extends NameServerCommand implements PrivilegedCommand {
    private DatabaseConnectivity dbConn;
    private Uuid methodUuid = Uuid.createUuid(UpdatePRConnectivityCommand.class
            .getName());

    /**
     * Leaves dbConn null until unmarshal fills it in.
     */
    UpdatePRConnectivityCommand() {

    }

    public UpdatePRConnectivityCommand(DatabaseConnectivity conn) {
        dbConn = conn;
    }

    /**
     * Execute a single command segment. Not used, since this is a privileged
     * command that executes with CommonServices parameter.
     *
     */
    @Override
    public Transferable execute() throws TransformerException {
        return null;
    }

    /**
     * Execute the command by updating the persistent connectivity and
     * returning it.
     *
     * @see com.garsaza.transformer.TransformerCommand#execute
     */
    @Override
	public Transferable execute(CommonServices comm_services) throws TransformerException {
        PRConnectivity prConn = new PRConnectivity(dbConn, null, null);
        prConn.updatePersistent(comm_services);
        // Returns the same connectivity object it was built or unmarshalled with.
        return (dbConn);
    }

    @Override
    public Uuid getMethodID() {
        return methodUuid;
    }

    @Override
	public void marshal(TRCP rpcStream) throws Exception {
        super.marshal(rpcStream);
        // Sent after the base fields; unmarshal must read in the same order.
        rpcStream.sendTransferable(dbConn);

    }

    @Override
	public void unmarshal(TRCP rpcStream, File f) throws Exception {
        super.unmarshal(rpcStream, f);
        dbConn = (DatabaseConnectivity) rpcStream.receiveTransferable(f);
    }

}
