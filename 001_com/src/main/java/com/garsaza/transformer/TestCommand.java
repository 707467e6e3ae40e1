/*
 * Round-trip check of every value type the TRCP wire format supports. A client fills a TestCommand
 * with the values it sends and submits it through a ServiceAgent: boxed primitives, a string, a
 * stream, a byte array, a transferable, an encrypted string, a class, a host address, a date, a
 * vector and a file. marshal writes the fields in a fixed order and unmarshal reads them back in
 * exactly that order, so the two methods must always change together. Both execute methods return
 * the command itself, so the server sends back the values it decoded, and main prints what
 * returns.
 */
package com.garsaza.transformer;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Vector;

//======================================================================
// Test command that sends all transformer data types to the server and
// receives them back
//======================================================================

class TestCommand extends ServiceAgentCommand {

	// Package-private constructor

	TestCommand() {
	}

	//----------------------------------------------------------------------
	// All these members are sent across to test the correct conversion of all
	// the transformer types.
	//----------------------------------------------------------------------

	private Boolean m_b; // Test boolean

	private Character m_c; // Test character

	private Double m_d; // Test double precision float

	private Float m_f; // Test floating point

	private Integer m_i; // Test signed integer

	private Long m_l; // Test signed long

	private String m_s; // Test in-line string

	private ResultInputStream m_inputstream; // Test input stream

	private byte[] m_bts; // Test byte array

	private Transferable m_t; // Test transferable

	/**
	 * Byte count marshal sends for m_bts; null means zero bytes are written.
	 */
	private Integer m_size; // Test size

	/**
	 * Travels through sendEncryptedString rather than sendString.
	 */
	private String m_password; // Test encrypted string

	/**
	 * Filled in by the constructor from the runtime class, not supplied by the caller.
	 */
	private Class m_class; // Test object class

	/**
	 * Local host address of the sender, or null when it cannot be resolved.
	 */
	private InetAddress m_address; // Test inet address

	private File m_file; // Test direct attached file

	/**
	 * Creation time of the command, not a caller parameter.
	 */
	private Date m_date; // Test date

	private Vector m_vector; // Test vector

	//----------------------------------------------------------------------
	// Public constructor
	//----------------------------------------------------------------------

	public TestCommand(

			Boolean b, // Test boolean

			Character c, // Test character

			Double d, // Test double precision floating point

			Float f, // Test floating point

			Integer i, // Test signed integer

			Long l, // Test signed long

			String s, // Test in-line string

			ResultInputStream inputstream, // Test input stream

			byte[] bts, // Test byte array

			Transferable t, // Test transferable

			Integer size, // The number of bytes to send in the byte array

			String password, // Test password

			File file) { // Test direct attached file

		// Parameters map one to one onto fields; date, vector, class and address are filled in
		// further down instead of being passed in.
		this.m_b = b;
		this.m_c = c;
		this.m_d = d;
		this.m_f = f;
		this.m_i = i;
		this.m_l = l;
		this.m_s = s;
		this.m_inputstream = inputstream;
		this.m_bts = bts;
		this.m_t = t;
		this.m_size = size;

		// Stamped at construction, so the date printed after the round trip is the client's
		// creation time as decoded by the server and sent back.
		this.m_date = new Date();

		// The vector holds four entries with a null at index 2 (111, 222, null, 333), so
		// sendVector and receiveVector are exercised with an empty slot between transferables.
		this.m_vector = new Vector();
		m_vector.addElement(new TestTransferable(new Integer(111)));
		m_vector.addElement(new TestTransferable(new Integer(222)));
		m_vector.addElement(null);
		m_vector.addElement(new TestTransferable(new Integer(333)));

		this.m_password = password;

		// getClass() yields TestCommand.class here, or a subclass's class, so sendClass is tested
		// with a real class object.
		this.m_class = getClass();

		this.m_file = file;

		// An unresolvable local host is not fatal; the address is then sent as null.
		try {
			m_address = InetAddress.getLocalHost();
		} catch (UnknownHostException e) {
			m_address = null;
		}
	}

	//----------------------------------------------------------------------
	// execute() - both variants return this command so that the server
	// echoes all received values back to the client
	//----------------------------------------------------------------------

	public Transferable execute() throws TransformerException {
		// Returning this makes the server marshal the same object back, so the client receives
		// every value as the server decoded it.
		return this;
	}

	/**
	 * Same echo as the no-argument variant; the CommonServices argument is not used.
	 */
	public Transferable execute(CommonServices cs) throws TransformerException {
		return this;
	}

	//----------------------------------------------------------------------
	// marshal()
	//----------------------------------------------------------------------
	public void marshal(TRCP trcp) throws Exception {
		// Base class fields go first on the wire, matching super.unmarshal being called first on
		// the receiving side.
		super.marshal(trcp);
		try {
			trcp.sendBoolean(m_b);
			trcp.sendCharacter(m_c);
			trcp.sendDouble(m_d);
			trcp.sendFloat(m_f);
			trcp.sendInteger(m_i);
			trcp.sendLong(m_l);
			trcp.sendString(m_s);
			// The stream and the test transferable both go through the generic transferable path;
			// unmarshal casts them back to ResultInputStream and TestTransferable.
			trcp.sendTransferable(m_inputstream);
			trcp.sendTransferable(m_t);
			// The size is sent before the bytes so the receiver can allocate the array; a null
			// size is sent as is and the byte count falls back to 0. Example: bytes "hello" give
			// m_size 5, so sendBytes writes 5 bytes.
			trcp.sendSize(m_size);
			int length = 0;
			if (m_size != null)
				length = m_size.intValue();
			trcp.sendBytes(m_bts, length);
			trcp.sendDate(m_date);
			trcp.sendVector(m_vector);
			trcp.sendClass(m_class);
			trcp.sendEncryptedString(m_password);
			trcp.sendInetAddress(m_address);
			trcp.sendFile(m_file);
		} catch (Exception e) {
			// The message is logged locally and the exception rethrown, so the submit still fails.
			System.err.println(e.getMessage());
			throw e;
		}
	}

	//----------------------------------------------------------------------
	// unmarshal()
	//----------------------------------------------------------------------
	public void unmarshal(TRCP trcp, File directory) throws Exception {
		// Reads must mirror marshal field by field; inserting or reordering a receive call shifts
		// every later value, and the later casts or typed reads then fail.
		super.unmarshal(trcp, directory);
		try {
			m_b = trcp.receiveBoolean();
			m_c = trcp.receiveCharacter();
			m_d = trcp.receiveDouble();
			m_f = trcp.receiveFloat();
			m_i = trcp.receiveInteger();
			m_l = trcp.receiveLong();
			m_s = trcp.receiveString();
			m_inputstream = (ResultInputStream) trcp.receiveTransferable(directory); 
			m_t = (TestTransferable) trcp.receiveTransferable(directory); 
			TestTransferable tt = (TestTransferable) m_t; 
			m_size = trcp.receiveSize();
			if (m_size != null) {
				// The array is sized from the received count, so a size of 5 allocates byte[5] for
				// receiveBytes to fill.
				m_bts = new byte[m_size.intValue()];
				trcp.receiveBytes(m_bts, m_size);
			} else {
				// With no size the call still runs with a length of 0, matching the sender's
				// zero-length sendBytes.
				trcp.receiveBytes(m_bts, 0);
			}
			m_date = trcp.receiveDate();
			// Transferables inside the vector, like the stream above, are given the caller's
			// directory.
			m_vector = trcp.receiveVector(directory);
			m_class = trcp.receiveClass();
			m_password = trcp.receiveEncryptedString();
			m_address = trcp.receiveInetAddress();
			m_file = trcp.receiveFile();
		} catch (Exception e) {
			System.err.println(e.getMessage());
			throw e;
		}
	}

	//----------------------------------------------------------------------
	// print()
	//----------------------------------------------------------------------

	public void print(int indent) {
		// Base class state prints first, then each field at the same indent; nested transferables
		// and the vector get one extra level.
		super.print(indent);
		printObject(indent, "m_date", m_date);
		printObject(indent, "m_b", m_b);
		printObject(indent, "m_c", m_c);
		printObject(indent, "m_d", m_d);
		printObject(indent, "m_f", m_f);
		printObject(indent, "m_i", m_i);
		printObject(indent, "m_l", m_l);
		printObject(indent, "m_s", m_s);
		Transferable.printTransferable(indent + 1, m_inputstream, "m_inputstream");
		// Drains the echoed stream in chunks of up to 1000 bytes, printing each non-empty chunk as
		// its own line until read returns -1; any exception is printed as a stack trace and
		// printing continues with the next field.
		byte[] bytes = new byte[1000];
		int count = 0;
		try {
			count = m_inputstream.getStream().read(bytes);
			while (count != -1) {
				if (count > 0)
					Transferable.printLine(indent, new String(bytes, 0, count));
				count = m_inputstream.getStream().read(bytes);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (m_bts != null) {
			// The String(byte[], hibyte, offset, count) constructor with hibyte 0 turns each byte
			// into the char of the same value 0 to 255, with no charset decoding.
			printObject(indent, "m_bts", new String(m_bts, 0, 0, m_bts.length));
		}
		Transferable.printTransferable(indent + 1, m_t, "m_t");
		printObject(indent, "m_size", m_size);
		printObject(indent, "m_password", m_password);
		printObject(indent, "m_class", m_class);
		printObject(indent, "m_address", m_address);
		printObject(indent, "m_file", m_file);
		printVector(indent + 1, m_vector, "m_vector");
	}

	//======================================================================
	// main()
	//======================================================================

	static public void main(String args[]) {
		// Any command-line argument only prints the usage text; all real input comes from system
		// properties.
		if (args.length > 0) {
			System.out.println("//----------------------------------------------------------------------");
			System.out.println("// Sends all data types to the server. The server echos each of the");
			System.out.println("// types and returns the values to the client. The client then echos");
			System.out.println("// all of the return types.");
			System.out.println("//");
			System.out.println("// Useful Properties");
			System.out.println("//");
			System.out.println("//     user        = User login name. Defaults to 'foo'.");
			System.out.println("//     password    = User login password. Defaults to 'bar'.");
			System.out.println("//     addr        = Address of service agent. Defaults to local host.");
			System.out.println("//     app_id      = Application id (a.k.a. trusted token). Dafaults to null.");
			System.out.println("//     port        = Port of service agent. Must be specified.");
			System.out.println("//     tmp_dir     = Directory to store temp files. Defaults to null.");
			System.out.println("//     bool        = Boolean value to pass. Defaults to 'null'");
			System.out.println("//     char        = Character value to pass. Defaults to 'null'");
			System.out.println("//     double      = Double value to pass. Defaults to 'null'");
			System.out.println("//     float       = Float value to pass. Defaults to 'null'");
			System.out.println("//     integer     = Float value to pass. Defaults to 'null'");
			System.out.println("//     long        = Long value to pass. Defaults to 'null'");
			System.out.println("//     string      = String value to pass. Defaults to 'null'");
			System.out.println("//     stream      = Stream value to pass. Specify a file name. Defaults");
			System.out.println("//                   to 'null'");
			System.out.println("//     bytes       = Bytes value to pass. Defaults to 'null'");
			System.out.println("//     estring     = Encrypted string value to pass. String will be ");
			System.out.println("//                   encrypted over the wire. Defaults to 'null'");
			System.out.println("//     file        = File value to pass. Specify a file name. ");
			System.out.println("//                   Defaults to 'null'");
			System.out.println("//----------------------------------------------------------------------");
			return;
		}

		// Decode network variables

		try {
			// Only port has no default; value properties that are unset stay null and are sent as
			// nulls.
			String user = System.getProperty("user", "foo");
			String password = System.getProperty("password", "bar");
			String addr = System.getProperty("addr", InetAddress.getLocalHost().getHostName());
			String appId = System.getProperty("app_id");
			String port = System.getProperty("port");
			String tmpDir = System.getProperty("tmp_dir");
			String boolText = System.getProperty("bool");
			String charText = System.getProperty("char");
			String doubleText = System.getProperty("double"); 
			String floatText = System.getProperty("float");
			String integerText = System.getProperty("integer");
			String longText = System.getProperty("long");
			String string = System.getProperty("string");
			String streamName = System.getProperty("stream");
			String bytesText = System.getProperty("bytes");
			String estring = System.getProperty("estring");
			String fileName = System.getProperty("file");

			// Without a port no connection can be built, so the usage text is printed again and
			// main returns.
			if (port == null) {
				System.out.println("// Error: port is required");
				System.out.println("//----------------------------------------------------------------------");
				System.out.println("// Sends all data types to the server. The server echos each of the");
				System.out.println("// types and returns the values to the client. The client then echos");
				System.out.println("// all of the return types.");
				System.out.println("//");
				System.out.println("// Useful Properties");
				System.out.println("//");
				System.out.println("//     user        = User login name. Defaults to 'foo'.");
				System.out.println("//     password    = User login password. Defaults to 'bar'.");
				System.out.println("//     addr        = Address of service agent. Defaults to local host.");
				System.out.println("//     app_id      = Application id (a.k.a. trusted token). Dafaults to null.");
				System.out.println("//     port        = Port of service agent. Must be specified.");
				System.out.println("//     tmp_dir     = Directory to store temp files. Defaults to null.");
				System.out.println("//     bool        = Boolean value to pass. Defaults to 'null'");
				System.out.println("//     char        = Character value to pass. Defaults to 'null'");
				System.out.println("//     double      = Double value to pass. Defaults to 'null'");
				System.out.println("//     float       = Float value to pass. Defaults to 'null'");
				System.out.println("//     integer     = Float value to pass. Defaults to 'null'");
				System.out.println("//     long        = Long value to pass. Defaults to 'null'");
				System.out.println("//     string      = String value to pass. Defaults to 'null'");
				System.out.println("//     stream      = Stream value to pass. Specify a file name. Defaults");
				System.out.println("//                   to 'null'");
				System.out.println("//     bytes       = Bytes value to pass. Defaults to 'null'");
				System.out.println("//     estring     = Encrypted string value to pass. String will be ");
				System.out.println("//                   encrypted over the wire. Defaults to 'null'");
				System.out.println("//     file        = File value to pass. Specify a file name. ");
				System.out.println("//                   Defaults to 'null'");
				System.out.println("//----------------------------------------------------------------------");
				return;
			}

			// Decode command parameters

			Boolean b = null;
			// new Boolean(text) is true only for "true" in any letter case; every other text gives
			// false.
			if (boolText != null)
				b = new Boolean(boolText);

			Character c = null;
			// Only the first character is used, so -Dchar=xyz sends 'x'; an empty value throws
			// StringIndexOutOfBoundsException, which the outer catch reports.
			if (charText != null)
				c = new Character(charText.charAt(0));

			Double d = null;
			// Unparsable numbers throw NumberFormatException here, before anything is sent.
			if (doubleText != null)
				d = new Double(doubleText);

			Float f = null;
			if (floatText != null)
				f = new Float(floatText);

			Integer i = null;
			if (integerText != null)
				i = new Integer(integerText);

			Long l = null;
			if (longText != null)
				l = new Long(longText);

			ResultInputStream is = null;
			// The stream property names a file whose contents are wrapped as a ResultInputStream.
			if (streamName != null)
				is = new ResultInputStream(new File(streamName));

			byte[] bts = null;
			if (bytesText != null)
				bts = bytesText.getBytes();

			File file = null;
			if (fileName != null)
				file = new File(fileName);

			Integer size = null;
			// Size is derived from the byte array, so it is null exactly when no bytes property
			// was given; -Dbytes=hello yields 5.
			if (bts != null)
				size = new Integer(bts.length);

			// Create command

			TestCommand cmd = new TestCommand(b, c, d, f, i, l, string, is, bts, new TestTransferable(new Integer(888)), size, estring, file);

			// Open tmp file directory

			File dir = null;
			// The temp directory is handed to the ServiceAgent; it stays null when tmp_dir is
			// unset.
			if (tmpDir != null)
				dir = new File(tmpDir);

			// Open service agent connection

			ServiceAgent agent = new ServiceAgent(user, password, InetAddress.getByName(addr), Integer.parseInt(port),
					appId, dir);

			// Send command to server

			TestCommand returnCmd = (TestCommand) agent.submit(cmd);

			// Print return command

			returnCmd.print();
		} catch (Exception e) {
			// Any failure in parsing, connecting or submitting is reported here with stack trace
			// and message.
			e.printStackTrace();
			System.err.println("Error: " + e.getMessage());
		}
	}
}

// End TestCommand
