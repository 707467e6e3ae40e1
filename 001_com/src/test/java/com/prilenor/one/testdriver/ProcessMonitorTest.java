/*
 * Sets up a temporary layout (a copied server.xml and a properties file naming the IOR and log
 * paths), turns ManagedServiceStub into an IOR through the ORB, and writes a shell script that
 * carries that IOR and acts as the watched service. It then sets four system properties, starts
 * ProcessMonitor on the script, and polls for the status file, a second start and the second run's
 * output. It restores the properties before asserting. The ORB and servant must exist before the
 * script is written, and the properties must be set before the monitor is built.
 */
package com.prilenor.one.testdriver;

import static org.junit.Assert.assertTrue;

import com.prilenor.one.management.monitor.processmonitor.ProcessMonitor;
import com.prilenor.one.utils.CorbaClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.junit.Test;

/**
 * ProcessMonitor runs a service command, reads the IOR the service writes to the file it is
 * given, finds the service available, and starts the command again when it ends.
 */
public class ProcessMonitorTest
{
	@Test(timeout = 90000)
	public void runsWatchesAndRestartsTheService() throws Exception
	{
		// createTempFile reserves a unique name; deleting that file frees the path so the mkdirs
		// calls below can make it a directory instead.
		File base = File.createTempFile("monitor", "");
		base.delete();
		File etc = new File(base, "home/etc");
		etc.mkdirs();
		copy(new File(getClass().getResource("/config/etc/server.xml").toURI()), new File(etc, "server.xml"));
		File props = new File(base, "pm/processmonitor.properties");
		props.getParentFile().mkdirs();
		FileWriter w = new FileWriter(props);
		w.write("IOR_FILE_NAME=" + base + "/pm/service.ior\n"
			+ "SERVICE_STDOUT_FILE_PATH=" + base + "/pm/service_stdout.log\n"
			+ "SERVICE_STDERR_FILE_PATH=" + base + "/pm/service_stderr.log\n");
		w.close();

		// The ORB classes are chosen only when none is configured yet, so an ORB chosen from
		// outside the test is kept.
		if(System.getProperty("org.omg.CORBA.ORBClass") == null)
		{
			System.setProperty("org.omg.CORBA.ORBClass", "com.sun.corba.ee.impl.orb.ORBImpl");
			System.setProperty("org.omg.CORBA.ORBSingletonClass", "com.sun.corba.ee.impl.orb.ORBSingleton");
		}
		System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
		new CorbaClient(new String[0]);
		POA poa = POAHelper.narrow(CorbaClient.getOrb().resolve_initial_references("RootPOA"));
		// The root POA manager starts in the holding state; activating it lets the stub answer
		// calls instead of queueing them.
		poa.the_POAManager().activate();
		String ior = CorbaClient.convert(poa.servant_to_reference(new ManagedServiceStub()));

		// The service: notes each start, writes the IOR to the file after -iorfile, and ends after
		// a few seconds on its first run only; the monitor's shutdown hook ends the second run.
		File runs = new File(base, "runs.txt");
		File service = new File(base, "service.sh");
		w = new FileWriter(service);
		// The line count of runs.txt picks the branch: 1 on the first start, so that run sleeps 8
		// seconds and ends; 2 on the next start. exec replaces the shell with sleep, so ending the
		// process also ends the sleep.
		w.write("echo start >> " + runs + "\n"
			+ "while [ \"$1\" != -iorfile ]; do shift; done\n"
			+ "printf '%s\\n<EOM>\\n' '" + ior + "' > \"$2\"\n"
			+ "if [ $(wc -l < " + runs + ") -eq 1 ]; then sleep 8; else exec sleep 120; fi\n");
		w.close();

		String[] keys = {"PROCESS_MONITOR_PROPERTIES", "directory", "name", "log_env"};
		String[] saved = new String[keys.length];
		// The previous values are kept so the finally block can put them back for later tests in
		// the same JVM.
		for(int i = 0; i < keys.length; i++)
			saved[i] = System.getProperty(keys[i]);
		System.setProperty("PROCESS_MONITOR_PROPERTIES", props.getPath());
		System.setProperty("directory", new File(base, "home").getPath());
		System.setProperty("name", "BI_TEST");
		System.setProperty("log_env", "false");
		File status = new File(base, "pm/SCPStatus.txt");
		// The second run is taken up once its output file exists; ending the test before that
		// would leave the monitor waiting for a process its shutdown hook has already ended.
		File secondOutput = new File(base, "pm/1_service_stdout.log");
		try
		{
			new ProcessMonitor(new String[] {"sh", service.getPath()});
			// Polls every 100 ms at most 600 times, about 60 seconds, which stays under the
			// 90-second timeout; it stops as soon as all three conditions hold.
			for(int i = 0; i < 600 && !(status.exists() && lines(runs) >= 2 && secondOutput.exists()); i++)
				Thread.sleep(100);
		}
		finally
		{
			for(int i = 0; i < keys.length; i++)
			{
				// A property that was unset is cleared rather than set again, since
				// System.setProperty rejects a null value with a NullPointerException.
				if(saved[i] == null) System.clearProperty(keys[i]);
				else System.setProperty(keys[i], saved[i]);
			}
		}
		assertTrue("the service was not found available", status.exists());
		assertTrue("the service was not started again", lines(runs) >= 2);
	}

	/**
	 * Counts lines with readLine. A missing file gives 0, so the poll can run before the script
	 * has started once; a runs.txt holding two start lines gives 2.
	 */
	private static int lines(File f) throws Exception
	{
		if(!f.exists()) return 0;
		BufferedReader r = new BufferedReader(new FileReader(f));
		int n = 0;
		while(r.readLine() != null) n++;
		r.close();
		return n;
	}

	/**
	 * Copies in 8 KiB chunks until read reports end of file.
	 */
	private static void copy(File from, File to) throws Exception
	{
		InputStream in = new FileInputStream(from);
		OutputStream out = new FileOutputStream(to);
		byte[] buf = new byte[8192];
		for(int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
		in.close();
		out.close();
	}
}
