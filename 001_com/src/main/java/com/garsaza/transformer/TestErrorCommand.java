/*
 * Negative tests for the server. Each instance carries five flags, and the one that is set either
 * makes execute throw a chosen exception on the server or makes the wire data disagree with what
 * unmarshal expects. main reads the flags from system properties, insists that exactly one is set,
 * and submits a fresh command the requested number of times, reporting each failure and carrying
 * on. marshal and unmarshal exchange the flags in the same order after the base class data.
 */
package com.garsaza.transformer;

import java.io.File;
import java.net.InetAddress;

//======================================================================
// Test various ways of triggering server errors
//======================================================================

class TestErrorCommand extends ServiceAgentCommand {

	// Package-private constructors

	TestErrorCommand() {
	}

	/**
	 * Flags are stored as given; main makes sure only one of them is true.
	 */
	TestErrorCommand(boolean test1, boolean test2, boolean test3, boolean test4, boolean test5) {
		this.m_test1 = test1;
		this.m_test2 = test2;
		this.m_test3 = test3;
		this.m_test4 = test4;
		this.m_test5 = test5;
	}

	/**
	 * The no-argument variant never fails.
	 */
	public Transferable execute() throws TransformerException {
		return null;
	}

	/**
	 * Checks run in flag order, so if several flags were set only the first one reached would
	 * fire.
	 */
	public Transferable execute(CommonServices cs) throws TransformerException {
		if (m_test1)
			throw new TransformerException("Test transformer exception");
		if (m_test2)
			throw new TransformerIOException("Test IO Exceptions");
		if (m_test3) {
			Integer nullInteger = null;
			// Unboxing a null Integer throws NullPointerException on the server.
			int x = nullInteger.intValue();
		}
		if (m_test4) {
			try {
				Class cls = Class.forName("com.garsaza.transformer.TestErrorCommand");
				// newInstance creates a TestErrorCommand through the no-argument constructor, and
				// casting it to String throws ClassCastException; none of the catch clauses below
				// handle that, so it leaves execute.
				String a = (String) cls.newInstance();
			} catch (ClassNotFoundException e) {
			} catch (IllegalAccessException e) {
			} catch (InstantiationException e) {
			}
		}
		// Reached only when none of tests 1 to 4 is set, as for test 5.
		return null;
	}

	public void marshal(TRCP trcp) throws Exception {
		// Base class data goes first, matching super.unmarshal on the receiving side.
		super.marshal(trcp);

		// Pass error test cases

		trcp.sendboolean(m_test1);
		trcp.sendboolean(m_test2);
		trcp.sendboolean(m_test3);
		trcp.sendboolean(m_test4);

		// Test illegal marshaling

		trcp.sendboolean(m_test5);
		// When test 5 is set an integer follows the flag, while unmarshal reads a string in that
		// place, producing the type mismatch on the server.
		if (m_test5)
			trcp.sendinteger(5); // Marshal incompatable object across the wire
	}

	public void unmarshal(TRCP trcp, File directory) throws Exception {
		super.unmarshal(trcp, directory);

		// Unmashal error test cases

		m_test1 = trcp.receiveboolean();
		m_test2 = trcp.receiveboolean();
		m_test3 = trcp.receiveboolean();
		m_test4 = trcp.receiveboolean();
		m_test5 = trcp.receiveboolean();
		if (m_test5) {
			// This read consumes the slot where marshal wrote an integer; the result is discarded.
			Object obj = trcp.receiveString();
		}
	}

	//======================================================================
	// main()
	//======================================================================

	static public void main(String args[]) {

		// Any command-line argument only prints the usage text and returns.
		if (args.length > 0) {
			System.out.println("//----------------------------------------------------------------------");
			System.out.println("// Used for negative testing. Java properties specify the negative test");
			System.out.println("// to perform. Only one negative test can be performed at a time.       ");
			System.out.println("//                                                                      ");
			System.out.println("// Useful Properties:");
			System.out.println("//");
			System.out.println("//     user        = User login name. Defaults to 'foo'.");
			System.out.println("//     password    = User login password. Defaults to 'bar'.");
			System.out.println("//     addr        = Address of service agent. Defaults to local host.");
			System.out.println("//     app_id      = Application id (a.k.a. trusted token). Dafaults to null.");
			System.out.println("//     port        = Port of service agent. Must be specified.");
			System.out.println("//     iterations  = Number of times to execute command. Defaults to one.");
			System.out.println("//     test1       = Test #1. execute() method throws TransformerException.");
			System.out.println("//     test2       = Test #2. execute() method throws IOException.");
			System.out.println("//     test3       = Test #3. execute() method causes null pointer exception.");
			System.out.println("//     test4       = Test #4. execute() method causes class cast exception.");
			System.out.println("//     test5       = Test #5. marshal/unmarshal data type mismatch.");
			System.out.println("//----------------------------------------------------------------------");
			return;
		}

		try {
			// Decode network variables

			String user = System.getProperty("user", "foo");
			String password = System.getProperty("password", "bar");
			String addr = System.getProperty("addr", InetAddress.getLocalHost().getHostName());
			String appId = System.getProperty("app_id");
			String port = System.getProperty("port");
			String test1Property = System.getProperty("test1");
			String test2Property = System.getProperty("test2");
			String test3Property = System.getProperty("test3");
			String test4Property = System.getProperty("test4");
			String test5Property = System.getProperty("test5");
			// iterations defaults to 1; a non-numeric value throws NumberFormatException, which
			// the outer catch reports.
			int iterations = new Integer(System.getProperty("iterations", "1")).intValue();

			// Decode properties

			boolean test1 = false;
			boolean test2 = false;
			boolean test3 = false;
			boolean test4 = false;
			boolean test5 = false;

			int testCount = 0;
			// A property counts as set when it is present at all, so -Dtest1 with no value selects
			// test 1.
			if (test1Property != null) {
				testCount += 1;
				test1 = true;
			}
			if (test2Property != null) {
				testCount += 1;
				test2 = true;
			}
			if (test3Property != null) {
				testCount += 1;
				test3 = true;
			}
			if (test4Property != null) {
				testCount += 1;
				test4 = true;
			}
			if (test5Property != null) {
				testCount += 1;
				test5 = true;
			}

			// Make sure one and only one test was specified

			if (port == null || testCount != 1) {
				// Reached when port is missing or when zero or several tests were chosen; -Dtest1
				// -Dtest3 gives testCount 2 and lands here.
				System.out.println("// Error: 'port' must be specified and must execerise ONE test.");
				System.out.println("//----------------------------------------------------------------------");
				System.out.println("// Used for negative testing. Java properties specify the negative test");
				System.out.println("// to perform. Only one negative test can be performed at a time.       ");
				System.out.println("//                                                                      ");
				System.out.println("// Useful Properties:");
				System.out.println("//");
				System.out.println("//     user        = User login name. Defaults to 'foo'.");
				System.out.println("//     password    = User login password. Defaults to 'bar'.");
				System.out.println("//     addr        = Address of service agent. Defaults to local host.");
				System.out.println("//     app_id      = Application id (a.k.a. trusted token). Dafaults to null.");
				System.out.println("//     port        = Port of service agent. Must be specified.");
				System.out.println("//     iterations  = Number of times to execute command. Defaults to one.");
				System.out.println("//     test1       = Test #1. execute() method throws TransformerException.");
				System.out.println("//     test2       = Test #2. execute() method throws IOException.");
				System.out.println("//     test3       = Test #3. execute() method causes null pointer exception.");
				System.out.println("//     test4       = Test #4. execute() method causes class cast exception.");
				System.out.println("//     test5       = Test #5. marshal/unmarshal data type mismatch.");
				System.out.println("//");
				System.out.println("//   EXAMPLE: % java -Dtest1 com.garsaza.transformer.TestErrorCommand      ");
				System.out.println("//");
				System.out.println("//----------------------------------------------------------------------");
				return;
			}

			// Open service agent connection to server

			ServiceAgent agent = new ServiceBroker(user, password, InetAddress.getByName(addr), Integer.parseInt(port),
					appId, null);

			// Submit the selected negative test the requested number of times

			for (int i = 0; i < iterations; i++) {
				// A new command is built for each iteration, and the per-submit catch lets the
				// loop continue after each expected failure.
				TestErrorCommand testCommand = new TestErrorCommand(test1, test2, test3, test4, test5);
				try {
					agent.submit(testCommand);
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println(e.getMessage());
				}
			}
		} catch (Exception e) {
			// Catches setup and connection failures such as an unknown host or a non-numeric port.
			e.printStackTrace();
			System.out.println(e.getMessage());
		}
	}

	//----------------------------------------------------------------------
	// Negative test flags sent across to the server
	//----------------------------------------------------------------------

	private boolean m_test1; // Test #1 throws a transformer exception from execute() method

	private boolean m_test2; // Test #2 throws an io exception from execute() method

	private boolean m_test3; // Test #3 causes null pointer exception

	private boolean m_test4; // Test #4 causes class cast exception

	/**
	 * execute never reads this flag; it only changes what marshal writes.
	 */
	private boolean m_test5; // Test #5 causes marshal/unmarshal data type mismatch

}

// End TestErrorCommand
