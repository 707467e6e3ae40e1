/*
 * Class setup starts the server with the SQR engine through JobRunTest, stores an SQR program and
 * submits a run of its first version, so an SQR output with an SPF file exists before either test.
 * Each test writes a menu script and runs AAMenu in a child JVM on this class path, with its
 * merged output sent to a file, then checks that text. The SPF test pulls document ids from the
 * printed "spf" lines and reads their data back through the publisher. Class teardown deletes the
 * program through the broker kept in the static fields, then removes the engine.
 */
package com.prilenor.one.testdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garsaza.transformer.DeleteContainerCommand;
import com.garsaza.transformer.JobRunTest;
import com.garsaza.transformer.RepositoryJobsTest;
import com.garsaza.transformer.RunSQRProgramCommand;
import com.garsaza.transformer.SQRJobFactory;
import com.garsaza.transformer.SQRProgram;
import com.garsaza.transformer.SQRProgramVersion;
import com.garsaza.transformer.ServiceBroker;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.VersionedDocument;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The A&A console's menus whose jobs lie behind the licence check, scripted, as its own process
 * as the README starts it (it signs in at 127.0.0.1:1800 as the administrator), against the
 * server of the shipped server.xml started behind the check: the SPF Menu publishes an SPF file,
 * lists and retrieves it, and retrieves the SPF file of an SQR job's output (the job run at the
 * job factory with the SQR engine stand-in, as JobRunTest runs it); the Authentication
 * Configuration Manager Menu lists the seeded authentication systems with the README's answers.
 * Needs the MariaDB database of .ci/run, the ports 1800, 1801 and 1493-1498, and the stubs'
 * classes.
 */
public class AAMenuBehindTheCheckTest
{
	/** The server waits for every agent to register, with no limit of its own. */
	@ClassRule
	public static Timeout limit = Timeout.seconds(240);

	/**
	 * These are kept from setup for the teardown, which deletes the program through this same
	 * broker.
	 */
	private static ServiceBroker sb;
	private static SQRProgram program;

	@BeforeClass
	public static void startServer() throws Exception
	{
		JobRunTest.startWithTheSQREngine();
		// an SQR job run at the job factory: its output keeps the SPF file that the engine wrote
		InetAddress local = InetAddress.getByName("127.0.0.1");
		// The broker uses port 1497 and the job factory below uses 1496; both lie in the port
		// range the class needs.
		sb = new ServiceBroker("administrator", "administrator", local, 1497, "AdminTool", null);
		program = JobRunTest.sqrProgram(sb, "Hello", "begin-report\nprint 'Hello' (1,1)\nend-report\n", "hello.sqr");
		// Only the run of the program's first version is submitted here. The SPF test later
		// expects that run's output as the first listed set, Versioned SPF[0].
		new SQRJobFactory("administrator", "administrator", local, 1496, "AdminTool", null).submit(
			new RunSQRProgramCommand((SQRProgramVersion) program.getContainerVersion(program.getVersions()[0])));
	}

	@Test
	public void theSPFMenuPublishesListsAndRetrievesAnSPFFileAndRetrievesTheSPFFileOfAnSQROutput() throws Exception
	{
		// The content written here is what the retrieved document's data must equal later.
		File spf = File.createTempFile("sales", ".spf");
		spf.deleteOnExit();
		Files.write(spf.toPath(), "SPF of the sales report".getBytes());
		// The run of empty lines takes the defaults of the flags and outputs, and the "0" declines
		// another version. The three closing Exits leave the SPF, publisher and top menus.
		String printed = console("Publisher Service Menu\nSPF Menu\n"
			// the file, its name and description, the defaults of the flags and outputs; no other version
			+ "Publish an SPF file\n" + spf + "\nSales\nSales report\n\n\n\n\n\n\n\n\n\n\n0\n"
			// listed (the SQR output's set first), then each retrieved
			+ "List all SPF files\nRetrieve an SPF file\n2\nRetrieve an SPF file\n1\nExit\nExit\nExit\n", null);
		assertFalse(printed, printed.contains("Exception"));
		// (?s) lets .* span lines. Index 0 must be the SQR output's set and index 1 the published
		// Sales set.
		assertTrue(printed, printed.matches("(?s).*\nVersioned SPF\\[0\\]: [^\n]*::::Output from Hello\n.*\nVersioned SPF\\[1\\]: [^\n]*::::Sales\n.*"));
		// the SPF file of the published set, then as retrieved, then that of the SQR output
		List files = new ArrayList();
		// Matches come in print order: the published file's id, then that of choice 2 (the Sales
		// set, index 1), then that of choice 1 (the SQR output). So the first two must be equal.
		for (Matcher m = Pattern.compile("\nspf +(\\S+)").matcher(printed); m.find();)
			files.add(m.group(1));
		assertEquals(printed, 3, files.size());
		assertEquals(files.get(0), files.get(1));
		assertEquals("SPF of the sales report", data((String) files.get(1)));
		// Only the prefix is checked, since the rest of the text depends on the program's input.
		assertTrue(data((String) files.get(2)).startsWith("SQR stand-in output of "));
	}

	@Test
	public void theAuthenticationConfigurationManagerListsTheSeededAuthenticationSystemsWithTheReadmesAnswers() throws Exception
	{
		// The last text "::::Native Users\n" ends the wait, because this console's process does
		// not end on its own.
		String printed = console("Authentication Service Menu\nAuthenticationConfigurationManager Menu\n"
			// the README's answers: root, no password (an empty line), the URL and the driver
			+ "root\n\njdbc:mysql://127.0.0.1:3306/test\ncom.mysql.cj.jdbc.Driver\n"
			+ "getAuthenticationSystems()\ntoString() of current AuthenticationSystems\nExit\nExit\nExit\n", "::::Native Users\n");
		// Two systems are expected: the seeded Native Directory and Native Users.
		assertTrue(printed, printed.contains("Current authentication systems set to the 2 systems retrieved"));
		assertTrue(printed, printed.contains("::::Native Directory\n") && printed.contains("::::Native Users\n"));
	}

	/**
	 * Runs the A&A console as the README starts it, in its own JVM, on this script (-Drunscript;
	 * a script error ends it, -Dabort_qa), until it ends or has printed the last text if one is
	 * given (the connection pool of the authentication configuration manager keeps its JVM up),
	 * and gives what it printed.
	 */
	static String console(String script, String last) throws Exception
	{
		File file = File.createTempFile("aamenu", ".script");
		file.deleteOnExit();
		Files.write(file.toPath(), script.getBytes());
		File printed = File.createTempFile("aamenu", ".txt");
		printed.deleteOnExit();
		// The child runs the java of java.home on this JVM's class path, so it loads the same
		// classes. The ORB properties select the ee ORB implementation, and stderr is merged into
		// the output file.
		Process console = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
			"-cp", System.getProperty("java.class.path"),
			"-Dorg.omg.CORBA.ORBClass=com.sun.corba.ee.impl.orb.ORBImpl",
			"-Dorg.omg.CORBA.ORBSingletonClass=com.sun.corba.ee.impl.orb.ORBSingleton",
			"-Dorg.omg.CORBA.ORBServerId=1", "-Dorg.glassfish.gmbal.no.multipleUpperBoundsException=true",
			"-Drunscript=" + file, "-Dabort_qa=true", AAMenu.class.getName()).redirectErrorStream(true).redirectOutput(printed).start();
		// The loop polls every 500 ms for at most 240 rounds (120 s). It stops early when the
		// process ends or, if last is given, when the reread file contains it.
		for (int i = 0; i < 240 && console.isAlive() && (last == null || !new String(Files.readAllBytes(printed.toPath())).contains(last)); i++)
			Thread.sleep(500);
		// The process is destroyed whether or not it ended, then the file is read once more for
		// the result.
		console.destroy();
		return new String(Files.readAllBytes(printed.toPath()));
	}

	/** The data of a document of the repository, read through the publisher as the administrator. */
	static String data(String document) throws Exception
	{
		// The document is looked up by its Uuid string with full prefetch, and its whole data
		// stream is decoded in the platform charset.
		return new String(((VersionedDocument) RepositoryJobsTest.publisher().getPortalBrowser().getObjectByUuid(new Uuid(document), PrefetchAdvice.FULL)).getData().readAllBytes());
	}

	/**
	 * The SQR program taken away again (the name server keeps an SQR engine whose subservice a
	 * program uses), and the SQR instance of JobRunTest.sqrEngine.
	 */
	@AfterClass
	public static void removeSQRProgramAndEngine() throws Exception
	{
		// The program is deleted first because it uses a subservice of the engine removed next.
		sb.submit(new DeleteContainerCommand(program));
		JobRunTest.removeSQREngine();
	}
}
