/*
 * Minimal privileged command: it carries one string, identifies itself with the
 * ServiceAgentConst.M_SHUTDOWN method id, and when executed prints the string to standard output
 * on the side running it. main builds it from system properties and submits it through a
 * ServiceAgent. marshal and unmarshal exchange only the string, after the base class data.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.ServiceAgentConst;

import java.io.File;
import java.net.InetAddress;

//======================================================================
// Test privileged command
//======================================================================

class TestSUCommand extends ServiceAgentCommand implements PrivilegedCommand {

	// Package-private constructor

	TestSUCommand() {
	}

	//----------------------------------------------------------------------
	// String sent across to the server
	//----------------------------------------------------------------------

	private String m_str;

	//----------------------------------------------------------------------
	// Public constructor
	//----------------------------------------------------------------------

	public TestSUCommand(String str) { // String

		// The string is kept as given, null included, and marshal sends it with sendString.
		this.m_str = str;
	}

	public Uuid getMethodID() {
		// The id is the fixed constant M_SHUTDOWN, the same for every instance.
		return ServiceAgentConst.M_SHUTDOWN;
	}

	public Transferable execute() throws TransformerException {
		// Prints on the standard output of whichever side runs the command.
		System.out.println(m_str);
		return null;
	}

	public Transferable execute(CommonServices cs) {
		// Unlike the no-argument variant this one declares no checked exception; both print m_str
		// and return no result.
		System.out.println(m_str);
		return null;
	}

	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
		// Must stay paired with the single receiveString in unmarshal.
		trcp.sendString(m_str);
	}

	public void unmarshal(TRCP trcp, File directory) throws Exception {
		super.unmarshal(trcp, directory);
		m_str = trcp.receiveString();
	}

	//======================================================================
	// main()
	//======================================================================

	static public void main(String args[]) {

		// Print docs if any args are specified

		if (args.length > 0) {
			// Any command-line argument only prints the usage text and returns.
			System.out.println("//----------------------------------------------------------------------");
			System.out.println("// Useful Properties:");
			System.out.println("//");
			System.out.println("//     user     = User login name. Defaults to 'foo'.");
			System.out.println("//     password = User login password. Defaults to 'bar'.");
			System.out.println("//     addr     = Address of service agent. Defaults to local host.");
			System.out.println("//     app_id   = Application id (a.k.a. trusted token). Defaults to null.");
			System.out.println("//     port     = Service agent port. Must be specified.");
			System.out.println("//     str      = Specifies a string to send. Defaults to 'hello world'.");
			System.out.println("//----------------------------------------------------------------------");
			return;
		}

		// Begin main try block

		try {

			// Decode network variables

			String user = System.getProperty("user", "foo");
			String password = System.getProperty("password", "bar");
			String addr = System.getProperty("addr", InetAddress.getLocalHost().getHostName());
			String port = System.getProperty("port");
			String appId = System.getProperty("app_id");
			// str falls back to "Hello Transformer World" when the property is unset.
			String str = System.getProperty("str", "Hello Transformer World");

			// Open service agent connection

			ServiceAgent agent = null;
			// A connection is built only when a port is given; otherwise the usage text is printed
			// and main returns before any command is created.
			if (port != null) {
				agent = new ServiceAgent(user, password, InetAddress.getByName(addr), Integer.parseInt(port), appId,
						null);
			} else {

				// Put error message

				System.out.println("// port must be specified.                                              ");
				System.out.println("//----------------------------------------------------------------------");
				System.out.println("// Useful Properties:");
				System.out.println("//");
				System.out.println("//     user     = User login name. Defaults to 'foo'.");
				System.out.println("//     password = User login password. Defaults to 'bar'.");
				System.out.println("//     addr     = Address of service agent. Defaults to local host.");
				System.out.println("//     port     = Service agent port. Must be specified.");
				System.out.println("//     app_id   = Application id (a.k.a. trusted token). Defaults to null.");
				System.out.println("//     str      = Specifies a string to send. Defaults to 'hello world'.");
				System.out.println("//----------------------------------------------------------------------");
				return;
			}

			// Create command

			TestSUCommand cmd = new TestSUCommand(str);

			// Send command to server

			agent.submit(cmd);
		}

		// Report any errors that might have occurred

		catch (Exception e) {
			// Failures are reported as the exception class name and message, without a stack
			// trace.
			System.err.println(e.getClass().getName() + " : " + e.getMessage());
		}
	}
}

// End TestSUCommand
