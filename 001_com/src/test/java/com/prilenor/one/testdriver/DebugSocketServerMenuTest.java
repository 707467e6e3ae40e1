/*
 * Starts a DebugSocketServer on a port found free and waits until it listens. It then drives
 * DebugSocketServerMenu from a script that connects, authenticates, sets dss.scripted to "set" and
 * disconnects. The server shares this JVM, so the change shows in the test's own system
 * properties, which are polled before the server is stopped.
 */
package com.prilenor.one.testdriver;

import static org.junit.Assert.assertEquals;

import com.prilenor.one.utils.DebugSocketServer;
import com.garsaza.transformer.InputOutput;

import java.io.File;
import java.io.FileWriter;
import java.net.BindException;
import java.net.ServerSocket;

import org.junit.Test;

/**
 * The debug socket server menu, run from a script, signs in to a DebugSocketServer and has it
 * set a system property.
 */
public class DebugSocketServerMenuTest
{
	@Test(timeout = 30000)
	public void scriptedMenuUpdatesAPropertyOnTheServer() throws Exception
	{
		// Binding port 0 yields a free port number; the socket is closed so the server can take
		// that port.
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		DebugSocketServer server = new DebugSocketServer("DebugUserName", "debugpw", port, 10);
		server.start();
		// the server binds its port on its own thread: wait until it holds it
		for(int i = 0; i < 50; i++)
		{
			// While the server has not bound, this bind succeeds and the loop sleeps 100 ms, for
			// up to 50 rounds. A BindException means the server now holds the port.
			try { new ServerSocket(port).close(); Thread.sleep(100); }
			catch(BindException bound) { break; }
		}

		File script = File.createTempFile("dss", ".script");
		script.deleteOnExit();
		FileWriter w = new FileWriter(script);
		w.write("Connect\n127.0.0.1\n" + port + "\n"
			+ "authenticate\nDebugUserName\ndebugpw\n"
			+ "update property\ndss.scripted\nset\n"
			+ "Disconnect\nExit\n");
		w.close();

		// The property is cleared first so that only the menu's update can make the assertion
		// pass.
		System.clearProperty("dss.scripted");
		InputOutput io = new InputOutput(script.getPath(), null, null);
		new DebugSocketServerMenu(io).control();

		// The server may apply the update after the menu returns, so this waits up to 5 seconds
		// for the property.
		for(int i = 0; i < 50 && System.getProperty("dss.scripted") == null; i++)
			Thread.sleep(100);
		server.stopConnection();
		assertEquals("set", System.getProperty("dss.scripted"));
	}
}
