package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;

import java.io.File;
import java.util.ArrayList;

/**
 * This is a privileged command for deleting engines from Registry
 */
public class DeletePREngine extends NameServerCommand implements PrivilegedCommand {
	
	// wrapper sqr executable for the engine to delete.
	private SQRExecutable sqrExec;
	
	// UUID of this command
	private final Uuid methodUuid = Uuid.createUuid(DeletePREngine.class.getName());

	public DeletePREngine() {
		super();
	}
	
	/**
	 * @param sqrExec
	 */
	public DeletePREngine(SQRExecutable sqrExec) {
		super();
		this.sqrExec = sqrExec;
	}
	/**
	 * @return Returns the sqrExec.
	 */
	public SQRExecutable getSqrExec() {
		return sqrExec;
	}
	/**
	 * @param sqrExec The sqrExec to set.
	 */
	public void setSqrExec(SQRExecutable sqrExec) {
		this.sqrExec = sqrExec;
	}

	public Transferable execute(CommonServices commonServices) throws TransformerException {		
		ResultVector rv = SQRSubService.list(commonServices);
		// Keeps only the sub-services whose engine has the same DB type as the engine being
		// deleted. This changes rv's vector in place before it is copied for PRServer.
		filterSQRSubServiceByEngine(sqrExec.getSQRProduct().getSQREngine(), rv.getVector(), commonServices);
		// PRServer gets its own copy of the filtered list, so later changes to the result vector
		// do not affect it. sqrExec must be set by the constructor, the setter or unmarshal before
		// execute runs.
		PRServer prServer = new PRServer(sqrExec, new ArrayList(rv.getVector()));
		// The persistent entry is deleted before service agents are notified, so agents that react
		// see the registry already changed.
		prServer.deletePersistent(commonServices);
		prServer.notifyServiceAgentsOnChange(commonServices);
		
		return null; 
	}

	/**
	 * Remove all SQRSubService items from the given vector whose SQR Engine does not match that supplied
	 * 
	 * @param engine
	 * @param vector
	 * @param commonServices
	 * @throws TransformerException
	 */
	private void filterSQRSubServiceByEngine(SQREngine engine, java.util.Vector vector, CommonServices commonServices) throws TransformerException {
		
		// Engines are matched by DB type only, not by identity.
		for (int i = 0; i < vector.size(); i++) {
			SQRSubService service = (SQRSubService) vector.elementAt(i);
			if (!service.getSQREngine().getDBType().equals(engine.getDBType())) {
				vector.remove(i);
				// Step back after a removal because the next element has moved into slot i. For
				// example, removing index 2 of 5 moves the old index 3 to index 2.
				i--;
			}
		}
	}

	public Transferable execute() throws TransformerException {
		return null;
	}

	public Uuid getMethodID() { return methodUuid; }

	public void marshal(TRCP trcp) throws Exception {
		
		super.marshal(trcp);
		trcp.sendTransferable(sqrExec);
	}

	public void unmarshal(TRCP trcp, File destDir) throws Exception {
		
		super.unmarshal(trcp, destDir);
		sqrExec = (SQRExecutable) trcp.receiveTransferable(destDir);

	}

}
