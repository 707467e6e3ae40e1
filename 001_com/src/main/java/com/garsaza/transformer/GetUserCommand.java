/*
 * Returns the calling user as a Transferable, resolved by whichever execute overload the caller's
 * context picks: the services variant asks the services context for the user matching its subject,
 * and the Client variant converts from the client through ConversionRoutines. The command carries
 * no fields, so marshal and unmarshal only pass the superclass state. The main method is a small
 * command-line check that submits this command to a service agent and prints the returned user's
 * flags.
 */
package com.garsaza.transformer;

import com.prilenor.one.client.Client;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.io.File;
import java.net.InetAddress;

//==============================================================================
//	Class GetUserCommand
//==============================================================================

public class GetUserCommand extends ServiceAgentCommand implements LocalCommand {

	// --------------------------------------------------------------------------
	// override Command.execute
	@Override
	public Transferable execute()
			throws TransformerException {
		return null; // no longer supported
	}

	// --------------------------------------------------------------------------
	// override ServiceAgentCommand.execute

	@Override
	public Transferable execute(CommonServices services)throws TransformerException
	{
		// The user comes from the subject already held by the services context, which is why the
		// command needs no user data of its own.
		return services.getContext().getUserBySubject();
	}

	// --------------------------------------------------------------------------
	// override LocalCommand.execute

	@Override
	public Transferable execute(Client client)
			throws TransformerException {
		// Client-side path: the user is built from the given Client by ConversionRoutines rather
		// than from a services context.
		return ConversionRoutines.getUser(client);
	}

	// --------------------------------------------------------------------------
	// override Command.marshal

	@Override
	public void marshal(TRCP out)
			throws Exception {
		// No fields are added, so the wire form is exactly the superclass's; a field added later
		// must be sent here and read back in unmarshal in the same order.
		super.marshal(out);
	}

	// --------------------------------------------------------------------------
	// override Command.unmarshal

	@Override
	public void unmarshal(TRCP in, File attachment_dir)
			throws Exception {
		super.unmarshal(in, attachment_dir);
	}

	//============================================================================
	// main - prints the user returned by a service agent
	//----------------------------------------------------------------------------

	public static void main(String[] args) {

		// Any argument at all, not only a help request, prints usage and exits; real settings are
		// read only from system properties.
		if (args.length > 0) { // want help?
			System.out.println("//----------------------------------------------------------------------");
			System.out.println("// Useful Properties:");
			System.out.println("//");
			System.out.println("//     user     = User login name. Defaults to 'foo'.");
			System.out.println("//     password = User login password. Defaults to 'bar'.");
			System.out.println("//     addr     = Address of service agent. Defaults to local host.");
			System.out.println("//     port     = Must be specified.");
			System.out.println("//----------------------------------------------------------------------");
			return;
		}

		try {

			String user = System.getProperty("user", "foo");
			String password = System.getProperty("password", "bar");
			// getLocalHost can throw UnknownHostException, which the catch below reports like any
			// other failure.
			String addr = System.getProperty("addr", InetAddress.getLocalHost().getHostName());
			String port = System.getProperty("port");

			if (port == null) {
				System.out.println("Error: port must be specified.");
				System.out.println("//----------------------------------------------------------------------");
				System.out.println("// Useful Properties:");
				System.out.println("//");
				System.out.println("//     user     = User login name. Defaults to 'foo'.");
				System.out.println("//     password = User login password. Defaults to 'bar'.");
				System.out.println("//     addr     = Address of service agent. Defaults to local host.");
				System.out.println("//     port     = Must be specified.");
				System.out.println("//----------------------------------------------------------------------");
				return;
			}

			// Integer.parseInt throws NumberFormatException for a non-numeric port value, reported
			// by the catch block.
			ServiceAgent agent = new ServiceAgent(user, password,
					InetAddress.getByName(addr), Integer.parseInt(port), null,
					null);

			// The reply is cast to User, so any other Transferable raises ClassCastException and a
			// null reply fails on the first print below.
			User user_cont = (User) agent.submit(new GetUserCommand());

			System.out.println("Name:              " + user_cont.getName());
			System.out.println("Description:       " + user_cont.getDescription());
			System.out.println("Execution flag:    " + user_cont.getExecutionFlag());
			System.out.println("SuperUser flag:    " + user_cont.getSuperUserFlag());
			System.out.println("Transformer flag:  " + user_cont.getTransformerUserFlag());

		} catch (Exception e) {
			// Only the exception class and message are printed, with no stack trace, and main then
			// returns normally.
			System.err.println(e.getClass().getName() + " : " + e.getMessage());
		}

	}
}
