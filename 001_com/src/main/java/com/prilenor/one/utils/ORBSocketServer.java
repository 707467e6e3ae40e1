/*
 * Hands out a fixed string, such as a CORBA IOR, over TCP. A listener instance, built with a port,
 * opens a ServerSocket in run and starts a new per-connection instance for each accepted socket.
 * That instance reads one int request and answers with a length-prefixed byte string through
 * sendIOR. The static connect methods are the client side: they send GSM_IOR_LOOKUP, read the
 * length and bytes back, and retry on failure. Listening stops after stopConnection sets m_stop,
 * which the loop notices at the next accept timeout.
 */
package com.prilenor.one.utils;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.BindException;
import java.net.ServerSocket;
import java.net.Socket;

public class ORBSocketServer extends BaseThread
{
	private static Log								log					= Log.getLog(ORBSocketServer.class);
	private Socket									m_socket;
	public static final int							GSM_IOR_LOOKUP		= 1;
	public static final int							DEFAULT_BACKLOG		= 100;
	public static final int							CHECK_STOP_TIME		= 10000;
	public static final int							RETRY_SLEEP_TIME	= 1000;
	public static final int							DEFAULT_RETRIES		= 5;
	/**
	 * Read timeouts in milliseconds, default 10000; the static block lets positive values from the
	 * GSM_PORT_READ_TIMEOUT and CLIENT_PORT_READ_TIMEOUT system properties override them.
	 */
	protected static int							GSM_SOCKET_READ_TIME;
	protected static int							CLIENT_SOCKET_READ_TIME;
	public String									m_serveString;
	public int										m_backLog;
	public int										m_portNumber;
	public boolean									m_stop				= false;
	static Class									orbSocketServerClass;
	static
	{
		GSM_SOCKET_READ_TIME = 10000;
		CLIENT_SOCKET_READ_TIME = 10000;
		int readTimeout = SimpleUtility.parseInt(System.getProperty("GSM_PORT_READ_TIMEOUT"));
		// A parsed value of zero or less keeps the default.
		if (readTimeout > 0)
			GSM_SOCKET_READ_TIME = readTimeout;
		readTimeout = SimpleUtility.parseInt(System.getProperty("CLIENT_PORT_READ_TIMEOUT"));
		if (readTimeout > 0)
			CLIENT_SOCKET_READ_TIME = readTimeout;
	}

	public ORBSocketServer(String serveString, int portNumber, int backLog)
	{
		super("ORBSocketServer");
		setDaemon(true);
		m_serveString = serveString;
		// A missing serve string is replaced by an empty one, so later length and getBytes calls
		// have a value.
		if (SimpleUtility.equals(m_serveString, null))
		{
			log.error("CORBA IOR Not specified correctly");
			m_serveString = "";
		}
		m_backLog = backLog;
		m_portNumber = portNumber;
		log.always((new StringBuffer("Making GSM Available on Port ")).append(m_portNumber).append(" with back log of ").append(m_backLog).toString());
	}

	public ORBSocketServer(String serveString, int portNumber){
		this(serveString,portNumber, DEFAULT_BACKLOG);
	}

	private ORBSocketServer(Socket s, String serveString)
	{
		// Per-connection instance, named host:port after the peer; setting m_socket here is what
		// makes run take the reply branch.
		super((new StringBuffer(s.getInetAddress().toString())).append(":").append(s.getPort()).toString());
		m_serveString = serveString;
		m_socket = s;
	}

	protected void connectionServer()
		throws IOException
	{
		int retries = 0;
		ServerSocket socket = null;
		IOException e;
		e = null;
		// Makes up to 40 bind attempts 2 seconds apart, about 80 seconds in total. Failures are
		// logged on attempts 0, 4, 8 and so on, and the last exception is rethrown if all attempts
		// fail.
		while (socket == null && retries < 40)
			try
			{
				socket = new ServerSocket(m_portNumber, m_backLog);
			} catch (IOException exc)
			{
				if (retries % 4 == 0)
					log.error((new StringBuffer("Failed to open socket to port ")).append(m_portNumber).toString());
				SimpleUtility.safeSleep(2000L);
				e = exc;
				retries++;
			}
		if (socket == null)
			throw e;
		// accept wakes every 10 seconds with an InterruptedIOException so the loop can check
		// m_stop.
		socket.setSoTimeout(CHECK_STOP_TIME);
		while (!m_stop)
			try
			{
				Socket s = socket.accept();
				(new ORBSocketServer(s, m_serveString)).start();
			} catch (InterruptedIOException _ex)
			{
			} catch (Throwable ex)
			{
				// Any other failure is logged and listening continues.
				log.error("Continuing to Listen to Socket Connections....", ex);
			}

		socket.close();
		log.always("Closing Connection");
	}

	public static void sendIOR(byte iorString[], DataOutputStream toTCL)
		throws IOException
	{
		// Wire format: a four-byte big-endian length, then the raw bytes.
		toTCL.writeInt(iorString.length);
		toTCL.write(iorString);
		toTCL.flush();
	}

	public void stopConnection()
	{
		m_stop = true;
	}

	public void run()
	{
		try
		{
			BusinessServiceImpl businessServiceImpl = null;
			ServiceLoggingContext.startThread(businessServiceImpl, OriginatorType.GSM);
			// A null socket marks the listener; otherwise this thread serves one connection.
			if (m_socket == null)
				connectionServer();
			else
			try
			{
				if (log.isDebugEnabled())
					log.debug((new StringBuffer("Connection Made from [Host] ")).append(m_socket.getInetAddress().toString()).append(" [Port] ").append(String.valueOf(m_socket.getPort())).toString());
				m_socket.setSoTimeout(CLIENT_SOCKET_READ_TIME);
				DataInputStream dis = new DataInputStream(m_socket.getInputStream());
				// The request int is read but its value is not checked; a client that sends
				// nothing within CLIENT_SOCKET_READ_TIME ends up in the timeout handler.
				dis.readInt();
				// The buffer is sized to the string length plus room for the length prefix.
				DataOutputStream dos = new DataOutputStream(new BufferedOutputStream(m_socket.getOutputStream(),m_serveString.length() + 32));
				sendIOR(m_serveString.getBytes(), dos);
				dos.close();
			}
			catch (InterruptedIOException timeout)
			{
				if (log.isDebugEnabled())
					log.debug("Valid Exception Occurred while reading socket",timeout);
			} finally{
				// Closes the connection whether or not the reply was sent.
				m_socket.close();
			}
		}
		catch (Throwable ex)
		{
			// A listener failure, including running out of bind attempts, is logged as fatal; a
			// BindException is also printed to standard output.
			if (m_socket == null)
			{
				log.fatal((new StringBuffer("GSM IS NOT ABLE TO GIVE OUT AN IOR on Port --> ")).append(m_portNumber).toString(), ex);
				if (ex instanceof BindException)
				{
					System.out.println((new StringBuffer("GSM IS NOT ABLE TO GIVE OUT AN IOR, PORT --> ")).append(m_portNumber).append(" IN USE").toString());
					ex.printStackTrace();
				}
			} else
			{
				log.error("INCOMING CONNECTION ABORTED.", ex);
			}
		}
	}

	public static String connect(String ip, int port, int connectTries)
	{
		String result = null;
		// A negative count falls back to DEFAULT_RETRIES (5); zero makes no attempt and returns
		// null.
		if (connectTries < 0)
			connectTries = DEFAULT_RETRIES;
		while (connectTries > 0 && result == null)
		{
			connectTries--;
			result = connect(ip, port);
			// The pause also follows the last failed attempt: with connectTries 2, two failures
			// give two one-second sleeps before null is returned. An interrupted sleep ends the
			// retries.
			if (result == null)
				try
				{
					Thread.currentThread();
					Thread.sleep(RETRY_SLEEP_TIME);
				}
				catch (Exception ex)
				{
					log.error("Exception occurred while waiting to retry connection", ex);
					break;
				}
		}

		return result;
	}

	public static String connect(String ip, int port)
	{
		Socket socket = null;
		try
		{
			int count;
			try
			{
				socket = new Socket(ip, port);
				socket.setSoTimeout(GSM_SOCKET_READ_TIME);
				DataInputStream br = new DataInputStream(socket.getInputStream());
				DataOutputStream dos = new DataOutputStream(socket.getOutputStream());
				dos.writeInt(GSM_IOR_LOOKUP);
				dos.flush();
				count = br.readInt();
				// A length of zero or less yields null.
				if (count > 0)
				{
					// Initial capacity is capped at 256; the buffer grows past it for longer
					// replies.
					StringBuffer buf = new StringBuffer(count <= 256 ? count : 256);
					for (int counter = 0; counter < count; counter++)
					{
						// Each byte becomes one char with the same value, 0 to 255. At end of
						// stream read returns -1, which is skipped, so a short reply gives a
						// shorter string.
						int i = br.read();
						if (i >= 0)
							buf.append((char)i);
					}

					socket.close();
					// Clearing the reference stops the finally block from closing the socket
					// again.
					socket = null;
					return buf.toString();
				}
				else
				{
					socket.close();
					socket = null;
				}
			}
			catch (InterruptedIOException e)
			{
				log.error("Timeout Occurred while reading socket", e);
				return null;
			}
			catch (Exception ex)
			{
				// Connection refusals and other errors are logged only at debug level and lead to
				// the null return below.
				if (log.isDebugEnabled())
					log.debug((new StringBuffer("Exception occurred while attempting to connect to port ")).append(port).append(" at ").append(ip).toString(), ex);
			}
		}
		finally
		{
			if (socket != null)
				try
				{
					socket.close();
				}
				catch (IOException e) { }
		}
		return null;
	}
}
