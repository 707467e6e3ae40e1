/*
 * A name-server command that carries one Executable and saves it on the server side. The client
 * builds it with a non-null Executable, and marshal sends the base command and then the
 * Executable; unmarshal reads them back in the same order. On the server, execute(csvc) stores the
 * Executable and then asks the running agents to reload their configuration. The no-argument
 * execute() returns null.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;

public class ChangeExecutablePropertiesCommand extends NameServerCommand
								implements PrivilegedCommand 
{
	private Executable m_executable;

	//----------------------------------------------------------------------

	ChangeExecutablePropertiesCommand() {
		// Leaves m_executable null. unmarshal fills it on the receiving side.
		super();
	}

	//----------------------------------------------------------------------

	public ChangeExecutablePropertiesCommand(Executable executable)
		throws BadParameterException {
		super();
		refresh(executable);
	}

	//----------------------------------------------------------------------

	public void refresh(Executable executable) throws BadParameterException {
		// Rejecting null here lets execute(csvc) use m_executable without checking it.
		if (executable == null) {
			throw new BadParameterException("ErrorMessages",
				                        ErrorMessages.m_BAD_PARAMETER_NULL);
		}
		m_executable = executable;
	}

	//----------------------------------------------------------------------

	public Transferable execute() throws TransformerException {
		return null;
	}

	//----------------------------------------------------------------------

	public Uuid getMethodID() {
		return NamingServiceConst.M_changeExecutableProperties;
	}

	//----------------------------------------------------------------------

	public Transferable execute(CommonServices csvc)
		throws TransformerException {

		// The store happens before any agent is notified, so agents that reload read the new
		// values.
		m_executable.store(csvc,null);

		try {
		        ListServiceAgentInstancesCommand cmd =
				new ListServiceAgentInstancesCommand();

			ResultVector list = (ResultVector) cmd.execute(csvc);
			for (int ii=0; ii<list.size(); ii++) {
				ServiceAgentInstance sai =
					(ServiceAgentInstance)list.elementAt(ii);
				// Job factories are notified only when their address equals the executable's host
				// address, but every service broker is notified.
				if (sai instanceof JobFactoryInstance &&
					sai.getInetAddress().equals(
					m_executable.getHost().getHostAddress())) {
				    csvc.submit(new UpdateAgentConfigurationCommand(),
						sai);
				} else if (sai instanceof ServiceBrokerInstance) {
					csvc.submit(new UpdateAgentConfigurationCommand(),
						sai);
				}
			}
		} catch (ConnectionException ce) {
		} catch (TransformerException te) {
			// Notification failures are logged and not thrown. The store has already succeeded, so
			// the command still returns normally.
			csvc.log(te); // Don't worry about the exception here.
		}
		return null;
	}

	//----------------------------------------------------------------------

	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
		// The order must match unmarshal: base class fields first, then the Executable.
		trcp.sendTransferable(m_executable);
	}

	//----------------------------------------------------------------------

	public void unmarshal(TRCP trcp, File dir) throws Exception {
		super.unmarshal(trcp,dir);
		m_executable = (Executable) trcp.receiveTransferable(dir);
	}

	//----------------------------------------------------------------------

	public void print(int indent) {
		super.print(indent);
		Transferable.printTransferable(indent+1, m_executable, "m_executable");
	}
}
