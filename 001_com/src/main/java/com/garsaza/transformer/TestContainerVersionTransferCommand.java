/*
 * Sends a MyContainerVersion and a boolean flag to the server. There, execute prints the received
 * container version and answers with a fresh one built from server-side data. marshal and
 * unmarshal handle the transferable first and the flag second, so their order must stay in step.
 */
package com.garsaza.transformer;

import java.io.File;

//======================================================================
// Test for transfering ContainerVersionable's.
//======================================================================

public class TestContainerVersionTransferCommand extends ServiceAgentCommand {

	// Package-private constructor

	TestContainerVersionTransferCommand() {
	}

	//----------------------------------------------------------------------
	// Members sent across to the server
	//----------------------------------------------------------------------

	private MyContainerVersion m_cv;

	/**
	 * Sent and received with the primitive sendboolean and receiveboolean calls.
	 */
	private boolean m_ret_cv;

	//----------------------------------------------------------------------
	// Public constructor
	//----------------------------------------------------------------------

	public TestContainerVersionTransferCommand(

			MyContainerVersion cv,

			boolean ret_cv) {

		this.m_cv = cv;

		this.m_ret_cv = ret_cv;
	}

	/**
	 * The received m_cv is printed only when present; the result is always a new container version
	 * from a MyVersionable holding "DATA GENERATED ON SERVER", obtained with a null argument.
	 */
	public Transferable execute(CommonServices cs) throws TransformerException {
		if (m_cv != null)
			m_cv.print();
		return new MyVersionable("DATA GENERATED ON SERVER").getContainerVersion(null);
	}

	/**
	 * The no-argument variant produces no result.
	 */
	public Transferable execute() throws TransformerException {
		return null;
	}

	//----------------------------------------------------------------------
	// marshal()
	//----------------------------------------------------------------------
	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
		try {
			trcp.sendTransferable(m_cv);
			trcp.sendboolean(m_ret_cv);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	//----------------------------------------------------------------------
	// unmarshal()
	//----------------------------------------------------------------------
	public void unmarshal(TRCP trcp, File directory) throws Exception {
		super.unmarshal(trcp, directory);
		try {
			// The cast requires the sender to have put a MyContainerVersion, or null, in this
			// slot.
			m_cv = (MyContainerVersion) trcp.receiveTransferable(directory);
			m_ret_cv = trcp.receiveboolean();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	//----------------------------------------------------------------------
	// print()
	//----------------------------------------------------------------------

	public void print(int indent) {
		super.print(indent);
		Transferable.printTransferable(indent + 1, m_cv, "m_cv");
	}
}

// End TestContainerVersionTransferCommand
