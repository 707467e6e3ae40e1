/*
 * A name-server command that carries one Host and saves it when run on the server. marshal and
 * unmarshal move the Host after the base command fields, and execute(csvc) calls store on it. The
 * no-argument execute() returns null. main is a command-line driver: it reads connection settings
 * from system properties, logs in, finds a host by name or creates one, applies the optional new
 * hostname and domain, and submits this command.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;
import java.net.InetAddress;

public class ChangeHostCommand extends NameServerCommand
								implements PrivilegedCommand 
{
	private Host m_host;

	//----------------------------------------------------------------------

	ChangeHostCommand() {
		super();
		// Stays null until refresh or unmarshal sets it.
		m_host = null;
	}

	//----------------------------------------------------------------------

	public ChangeHostCommand(Host host) {
		super();
		refresh(host);
	}

	//----------------------------------------------------------------------

	public void refresh(com.garsaza.transformer.Host host) {
		// Replaces the Host this command will store.
		m_host = host;
	}

	//----------------------------------------------------------------------

	public Transferable execute(CommonServices csvc)
		throws TransformerException {

		// Saves the host's current fields through the server's common services. The return value
		// is always null.
		m_host.store(csvc);

		return null;
	}

	//----------------------------------------------------------------------

	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
		trcp.sendTransferable(m_host);
	}

	//----------------------------------------------------------------------

	public void unmarshal(TRCP trcp, File dir) throws Exception {
		super.unmarshal(trcp,dir);
		m_host = (com.garsaza.transformer.Host) trcp.receiveTransferable(dir);
	}

	//----------------------------------------------------------------------

	public void print(int indent) {
		super.print(indent);
		Transferable.printTransferable(indent+1, m_host, "m_host");
	}

	//----------------------------------------------------------------------
	//----------------------- Skeleton methods -----------------------------
	//----------------------------------------------------------------------

	public Uuid getMethodID() {
		return NamingServiceConst.M_changeHost;
	}

	//----------------------------------------------------------------------

	public Transferable execute() throws TransformerException {
	    return null;
	}

	//----------------------------------------------------------------------
	//------------------- Test/Example ------------------------------------
	//----------------------------------------------------------------------

	public static void main(String argv[]) {
		try {
			// Each setting comes from a system property, and all but port have a default.
			String username  = System.getProperty("user", "ns_user");
			String password  = System.getProperty( "password", "CHANGE_ME");
			String address   = System.getProperty( "addr",      "nameserver.example");
			String port      = System.getProperty( "port");
			String hostname  = System.getProperty( "hostname", "testhost");
			String uphostname = System.getProperty( "updateHostname");
			String domname   = System.getProperty( "updateDomain");
			System.getProperty( "updateMachine");

			// Connects only when port is set and no arguments were given; otherwise it prints the
			// usage text below.
			if (port != null && argv.length <= 0) {

				NameServer ns =
					new NameServer(
						username,
						password,
						InetAddress.getByName(address),
						Integer.parseInt(port),
						"AdminTool",
						null
					);

				Host host     = null;
				boolean found = false;

				// Looks for a host whose name matches the hostname property exactly, and stops at
				// the first match.
				ResultVector hosts = (ResultVector) ns.submit(new ListHostsCommand());

				for (int ii=0; ii<hosts.size(); ii++) {
					Host cur = (Host) hosts.elementAt(ii);
					if (cur.getHostname().equals(hostname)) {
						host = cur;
						found = true;
						System.out.println("Found the host");
						break;
					}
				}

				// When no host matches, it creates one with fixed name and domain literals, using
				// the first platform the server lists.
				if (found == false) {
					ResultVector platforms =
						(ResultVector) ns.submit(new ListPlatformsCommand());

					Platform platform = (Platform) platforms.elementAt(0);
					host = (Host) ns.submit(new CreateHostCommand(
												"testhost",
												"corp.example",
												platform
											)
											);
				}

				// Submits a change only if the search or the create produced a host. The hostname
				// and domain are replaced only when their properties are set.
				if (host != null) {

					if (uphostname != null) {
						host.setHostname(uphostname);
					}
					if (domname != null) {
						host.setDomain(domname);
					}
					// Now change host properties
					ns.submit(new ChangeHostCommand(host));
				} else {
					System.out.println("Failed");
				}
			} else {
				// Usage text, printed when port is missing or arguments are present.
				System.out.println("//" +
						"----------------------------------------------------------------------");
				System.out.println("// Useful Properties:");
				System.out.println("//");
				System.out.println("//     user     = User login name. Defaults to 'foo'.");
				System.out.println("//     password = User login password. Defaults to 'CHANGE_ME'.");
				System.out.println("//     addr     = Address of service agent. Defaults to local host.");
				System.out.println("//     port     = Must be specified.");
				System.out.println("//     hostname = Optional.If none if testhost is created and updated");
				System.out.println("//     updateDomain = Optional.The new Domain Name");
				System.out.println("//     updateHostname = Optional.The new Host Name");
				System.out.println("//     updateMachine =\tOptional.The new Machine Name");
				System.out.println("//" +
						"----------------------------------------------------------------------");
			}
		} catch (Exception e) {
			System.out.println("Failed ...");
			System.out.println(e.toString());
			e.printStackTrace();
		}
	}
}
