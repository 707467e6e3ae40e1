/*
 * Defines a diagnostic command sent to a repository agent that does nothing remotely except print
 * its string when Debug.PING_COMMAND is set. Both execute variants return null. Its string is
 * written after the base command fields and read back in the same order. main reads connection
 * settings from system properties, builds a RepositoryAgent with or without an explicit port, and
 * submits one ping, so a run shows whether the agent answers.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.Debug;

import java.io.File;
import java.net.InetAddress;

/*
 * only used for testing remote presence.
 */


class PingRepositoryCommand extends RepositoryCommand {

	/**
	 * Ping text, null after the no-argument constructor until unmarshal fills it.
	 */
	private String	m_str;

	PingRepositoryCommand() {}

	/* constructors */
	public PingRepositoryCommand(String str) {
		super();
		m_str = str;
	}
	
	/**
	 * Returns null, so the ping yields no payload. Success shows only as the absence of an
	 * exception.
	 */
	public Transferable execute()
		throws
			TransformerException {
		if (Debug.PING_COMMAND)
			System.out.println(getClass().getName() + ":" + m_str);
		return null;
	}
	
	public Transferable execute(CommonServices cs) {
		if (Debug.PING_COMMAND)
			System.out.println(getClass().getName() + ":" + m_str);
		return null;
		}

	/**
	 * The order here, base fields then m_str, must match unmarshal exactly, or the receiver reads
	 * the wrong string.
	 */
	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
		trcp.sendString(m_str);
	}
	
	public void unmarshal(TRCP trcp, File dir)
		throws
			Exception {
				super.unmarshal(trcp, dir);
				m_str = trcp.receiveString();
			}

	public static void main(String[]	arg) {
		// Passing any argument only prints the help text. A real ping needs no arguments, with
		// everything supplied through -D properties.
		if (arg.length > 0) {
			System.out.println("//----------------------------------------------------------------------");
			System.out.println("// Useful Properties:");
			System.out.println("//");
			System.out.println("//     user     = User login name. Defaults to 'foo'.");
			System.out.println("//     password = User login password. Defaults to 'bar'.");
			System.out.println("//     addr     = Address of service agent. Defaults to local host.");
            System.out.println("//     app_id   = Application id (a.k.a. trusted token). Dafaults to null.");
			System.out.println("//     port     = Defaults to service agents default port.");
			System.out.println("//     str      = Specifies a string to send. Defaults to 'hello world'.");
			System.out.println("//----------------------------------------------------------------------");
			return;
		}
		try {
			String username	= System.getProperty("user", "foo");
			String password	= System.getProperty("password", "bar");
			// getLocalHost is evaluated even when addr is given, because it is the default
			// argument to getProperty.
			String addr     = System.getProperty("addr"
							, InetAddress.getLocalHost().getHostName());
			String app_id   = System.getProperty("app_id");
			String port     = System.getProperty("port");
			String str		= System.getProperty("str", "Hello Transformer World");
			RepositoryAgent ra  = null;
			// A missing port selects the constructor without a port argument. A port value such as
			// "abc" fails in Integer.parseInt and lands in the catch.
			if (port == null) {
				ra = new RepositoryAgent(
								username
							, password
							, InetAddress.getByName(addr)
							, app_id, null);
			} else {
				ra = new RepositoryAgent(
								username
							, password
							, InetAddress.getByName(addr)
							, Integer.parseInt(port)
							, app_id
							, null);
			}
			ra.submit(new PingRepositoryCommand(str));
		} catch (Exception e) {
			// Unlike the other ping commands, this one prints the full stack trace before the
			// one-line summary.
			e.printStackTrace();
			System.err.println(e.getClass().getName() + " : " + e.getMessage());
		}
	}
}
