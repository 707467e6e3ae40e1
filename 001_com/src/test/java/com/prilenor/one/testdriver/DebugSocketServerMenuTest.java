package com.prilenor.one.testdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.prilenor.one.utils.DebugSocketServer;
import com.garsaza.transformer.InputOutput;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.net.BindException;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

/**
 * The debug socket server menu, run from a script, signs in to a DebugSocketServer and has it
 * set a system property.
 */
public class DebugSocketServerMenuTest
{
	@Test(timeout = 30000)
	public void connectingAgainSendsTheCommandsToTheNewServer() throws Exception
	{
		int first = listen("firstpw");
		int second = listen("secondpw");
		File script = File.createTempFile("dss", ".script");
		script.deleteOnExit();
		FileWriter w = new FileWriter(script);
		w.write("Connect\n127.0.0.1\n" + first + "\nauthenticate\nDebugUserName\nfirstpw\n"
			+ "Connect\n127.0.0.1\n" + second + "\nauthenticate\nDebugUserName\nsecondpw\n"
			+ "update property\ndss.second\nset\nDisconnect\nExit\n");
		w.close();

		System.clearProperty("dss.second");
		new DebugSocketServerMenu(new InputOutput(script.getPath(), null, null)).control();

		for(int i = 0; i < 50 && System.getProperty("dss.second") == null; i++)
			Thread.sleep(100);
		assertEquals("set", System.getProperty("dss.second"));
	}

	/** Starts a DebugSocketServer of DebugUserName with this password on a free port; gives the port once it holds it. */
	static int listen(String password) throws Exception
	{
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		new DebugSocketServer("DebugUserName", password, port, 10).start();
		for(int i = 0; i < 50; i++)
		{
			try { new ServerSocket(port).close(); Thread.sleep(100); }
			catch(BindException bound) { break; }
		}
		return port;
	}

	@Test(timeout = 30000)
	public void scriptedMenuUpdatesAPropertyOnTheServer() throws Exception
	{
		int port = listen("debugpw");

		File script = File.createTempFile("dss", ".script");
		script.deleteOnExit();
		FileWriter w = new FileWriter(script);
		w.write("Connect\n127.0.0.1\n" + port + "\n"
			+ "authenticate\nDebugUserName\ndebugpw\n"
			+ "update property\ndss.scripted\nset\n"
			+ "Disconnect\nExit\n");
		w.close();

		System.clearProperty("dss.scripted");
		InputOutput io = new InputOutput(script.getPath(), null, null);
		new DebugSocketServerMenu(io).control();

		for(int i = 0; i < 50 && System.getProperty("dss.scripted") == null; i++)
			Thread.sleep(100);
		assertEquals("set", System.getProperty("dss.scripted"));
	}

	@Test(timeout = 30000)
	public void aClosedConnectionEndsItsServerThread() throws Exception
	{
		int port = listen("debugpw");
		Socket client = DebugSocketServer.connect("127.0.0.1", port, 50);
		// the prompt shows that the connection's thread reads commands
		assertEquals("Enter Command:", new BufferedReader(new InputStreamReader(client.getInputStream())).readLine());
		String thread = "on Port " + client.getLocalPort() + " to Port " + port;
		client.close();

		boolean running = true;
		for(int i = 0; i < 50 && running; i++)
		{
			Thread.sleep(100);
			running = false;
			for(Thread t : Thread.getAllStackTraces().keySet())
				running |= t.getName().endsWith(thread);
		}
		assertFalse("the server still reads the closed connection", running);
	}
}
