package com.prilenor.one.utils;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

/**
 * The Debug Socket Server listens on a port for connections. Each incoming connection
 * is handled in its own thread, which reads debug commands from the connection and
 * executes them.
 * 
 */
public class DebugSocketServer extends BaseThread
{
  private Socket        m_socket;

  public static final int    DEFAULT_BACKLOG    = 10;
  /**
   * Accept timeout in milliseconds. A stop request is noticed within at most this long, 30 s.
   */
  public static final int    CHECK_STOP_TIME    = 30000;
  public static final int    RETRY_SLEEP_TIME   = 1000;
  public static final int    DEFAULT_RETRIES    = 5;

  /**
   * Read timeout in milliseconds, 5 minutes, applied to sockets opened by connect().
   */
  protected static int       SOCKET_READ_TIME   = 300000;
  /**
   * Read timeout for accepted connections. A client idle longer than this ends its session.
   */
  protected static int       CLIENT_SOCKET_READ_TIME = 300000;

  public String              m_userName;
  public String              m_password;
  public int                 m_backLog;
  public int                 m_portNumber;
  
  public boolean             m_stop=false;
  
  /**
   * Port bound by the most recent listener. It is static, so a second server overwrites it.
   */
  public static int          debugPort;

  /**
   * Creates a Debug Socket Server that will listen for incoming connections on the 
   * specified port and accept connections from the user and password specified
   * 
   * @param userName The user credentials for the connection
   * @param password The password credentials for the connection
   * @param portNumber  The port to listen on.  0 lets the system choose a port
   * @param backLog How many connections to have the TCP Stack potentially buffer
   * 
   */
  public DebugSocketServer( String userName, String password, int portNumber, int backLog )
  {
    super( "Debug Socket Server" );
    // As a daemon, the listener does not keep the JVM alive on its own.
    setDaemon( true );
    m_userName = userName;
    m_password = password;
    // A null user name falls back to a fixed default. The password has no fallback.
    if ( SimpleUtility.equals( m_userName, null ) )
    {
      System.err.println( "Debug UserName not specified correctly." );
      m_userName = "briodebugserver";
    }
    
    m_backLog = backLog;
    m_portNumber = portNumber;
    
    init();
  }
  
  /**
   * Initialize the objects.
   */
  private void init()
  {
    try
    {
      // Raise the priority to the maximum.
      setPriority( MAX_PRIORITY );
    }
    catch ( Throwable t )
    {
      // Ignored; the default priority is kept.
    }
  }
  
  /**
   * Creates a Debug Socket Server that will listen for incoming connections on a 
   * system chosen port and accept connections from the user and password specified
   * 
   * @param userName The user credentials for the connection
   * @param password The password credentials for the connection
   */
  public DebugSocketServer( String userName, String password )
  {
    this( userName, password, 0, DEFAULT_BACKLOG );
  }
  
  /**
   * Creates a Debug Socket Server thread that handles the specified connection.
   * 
   * @param s The connection
   * @param userName the user credentials for the connection
   * @param password the password credentials for the connection
   */
  private DebugSocketServer( Socket s, String userName, String password )
  {
    super( "DSS Listener from " + s.getInetAddress().toString() + " on Port "
        + s.getPort() + " to Port " + s.getLocalPort() );
    
    m_userName = userName;
    m_password = password;
    // Set only here. A null m_socket marks the listener, and run() uses that to pick its role.
    m_socket = s;
    init();
  }
  
  /**
   * Perform the actual server.
   * 
   * @throws IOException if the socket port cannot be opened
   */
  protected void connectionServer() throws IOException
  {
    ServerSocket sock = null;
    // Up to maxRetries bind attempts with 2 s between them, so about 20 s before giving up.
    int attempts = 0;
    int maxRetries = 10;
    IOException previousException = null;
    while ((sock == null) && (attempts < maxRetries))
    {
      try
      {
        //The backlog is the number that the OS should buffer before refusing requests if the 
        //server cannot process in time.
        sock = new ServerSocket( m_portNumber, m_backLog );
        // Get the real (OS selected) port. 
        debugPort = sock.getLocalPort();
        // With port 0, later log lines and any retry use the OS-chosen port rather than 0.
        m_portNumber = debugPort;
        System.out.println( "Debug Listener Created on port " + debugPort );
      }
      catch ( IOException e )
      {
        // Failed to open the port - Continue looping
      	System.out.println("Failed to open socket to port " + m_portNumber);
        try
        {
          Thread.currentThread();
          Thread.sleep( 2000 );
        }
        catch ( Exception exc ) {;}
        
        previousException = e;
        
      }
      attempts++;
    }
    
    // Every attempt failed. The last bind error goes to run(), which reports the server as
    // permanently down.
    if (sock == null)
    {
    	throw previousException;
    }

    // Makes accept() return periodically so m_stop is rechecked. Without it, stopConnection()
    // would wait for the next client.
    sock.setSoTimeout( CHECK_STOP_TIME );
    
    while ( !m_stop )
    {
        try {
	        Socket s = sock.accept();
	        
	        // Each client gets its own thread with the same credentials, so a slow client does not
	        // block accept().
	        DebugSocketServer server = new DebugSocketServer( s, m_userName, m_password );
	        server.start();
	    }
	    catch (InterruptedIOException iioe)
	    {
	    	// accept timed out; check the stop flag again
	    }
	    catch ( Exception e )
	    {
	    	// Other accept failures are logged and listening continues. Only m_stop ends the loop.
	    	System.err.println(e.getMessage());
	        e.printStackTrace();
	        System.err.println("Continuing to Listen to Socket Connections....");
	    }
    }        
    sock.close();
    // Log a message that the Server has stopped.
    System.out.println("Closing Connection");
    
  }
  
  /**
   * Flushes the display stream; the buffer itself is not written.
   * 
   * @param buf The array to display
   * @param out The stream to flush
   * @throws IOException if error occurred
   */
  public static void sendDisplay( byte[] buf, PrintStream out ) throws IOException
  {
    out.flush();
  }
  
  /**
   * Stops the connection on the server.
   */
  public void stopConnection()
  {
    // Takes effect at the listener's next accept timeout. Open client sessions are not closed.
    m_stop=true;
  }
  
  /**
   * Runs the thread.
   */
  public void run()
  {
    try
    {
      ServiceLoggingContext.startThread( (BusinessServiceImpl) null, OriginatorType.TEST_SYSTEM );

      // Don't have a socket - launch the server!
      if ( m_socket == null )
      {
        // Listener role: returns only after stopConnection() or when binding fails.
        connectionServer();
        return ;
      }

	
      Socket s = m_socket;

        try
        {
          System.out.println("Connection to DebugSocketServer Made from [Host] "+s.getInetAddress().toString() + " [Port] " +
              String.valueOf( s.getPort() ));
          // Without this timeout, a silent client would hold its thread forever.
          s.setSoTimeout( CLIENT_SOCKET_READ_TIME);
          
          handleConnection( s );

        }
	    catch(SocketException se)
    	{
    	  // Resets and timeouts are normal session ends, so they are logged only in debug mode.
    	  // The finally block still closes the socket.
    	  if (Debug.LEVEL1) { 
    		  System.err.println("Valid Socket Exception Occurred while reading socket");
    		  se.printStackTrace(); 
    	  }
    	}
        catch(InterruptedIOException iioe)
    	{
    	  if (Debug.LEVEL1) { 
    		  System.err.println("Valid Interrupted IO Exception Occurred while reading socket");
    		  iioe.printStackTrace(); 
    	  }
    	}
        finally
        {
          if ( s != null )
          {
            s.close();
          }
        }
    }
    catch (Throwable t)
    {
      t.printStackTrace();
      System.err.println(t);
      if (m_socket == null)
      {
        System.err.println("FATAL ERROR: Debug Socket Server is down permanently.");
      }
      else
        System.err.println( "INCOMING CONNECTION ABORTED.");

    }
  }
  
  /**
   * Let this connection read commands, and response.
   * 
   * @param s the server socket to handle data connection on
   * @throws IOException if error occurred
   */
  public void handleConnection( Socket s ) throws IOException
  {
    PrintStream out = new PrintStream(
            new BufferedOutputStream( s.getOutputStream(), 512 ) );
    boolean doQuit = false;
    // One command object per connection, reused for every command read from it.
    DebugCommand command =
      new DebugCommand( m_userName, m_password );
    try
    {
        // Only an exception on the connection ends this loop.
        while ( !doQuit )
        {
	      out.println("Enter Command:");
	      out.flush();
	      command.read( s.getInputStream() );
	      command.executeCommand( true );
        }
    }
    catch(IOException e)
    {
    	// Rethrown so run() can classify how the session ended and close the socket.
    	System.err.println("DebugSocketServer.handleConnection -- exiting loop due to exception "+e.getClass().getName()+" msg - "+e.getMessage());
        throw e;
    }
  }
  
  /**
   * Function to test the DebugSocketServer from a client's perspective
   * 
   * @param s server socket connection to client
   * @throws IOException if error occurred
   */
  public static void handleClient( Socket s ) throws IOException
  {
    // Client side of the exchange: prints the server's prompt, sends one command, then prints the
    // reply.
    BufferedReader in =
            new BufferedReader(new InputStreamReader(s.getInputStream()));
    PrintStream out = new PrintStream(
            new BufferedOutputStream( s.getOutputStream(), 512 ) );
    DebugCommand com = new DebugCommand(  );
    
    DebugCommand.dumpInput( in, System.out );
    com.init( DebugCommand.commandList[2] );
    com.write( out );
    DebugCommand.flush( out );
    DebugCommand.dumpInput( in, System.out );
  }
  
  /**
   * Connects to that host using that port, and retries if required.
   * @param hostName the hostname
   * @param port the port number
   * @param retries the number of retries to try for
   * @return the socket
   */
  public static Socket connect( String hostName, int port, int retries )
  {
    Socket s = null;
    // A negative count means DEFAULT_RETRIES (5). Zero makes no attempt and returns null.
    if ( retries < 0 )
      retries = DEFAULT_RETRIES;
    // Keep retrying until it times out or gets a
    // connection.
    
    while ( retries > 0 )
    {
      retries--;
      s = connect( hostName, port );
      if ( s == null )
      {
        // Also sleeps after the final failed attempt. An interrupted sleep gives up and returns
        // null.
        try
        {
          Thread.currentThread();
          Thread.sleep( RETRY_SLEEP_TIME );
        }
        catch ( Exception ioe )
        {
          System.err.println("Exception occurred while waiting to retry connection");
          return s;
        }
      }
      else break;
    }
    return s;
  }
  
  /**
   * Connect without retrying.
   * 
   * @param host
   *          host to connect to.
   * @param port
   *          port to connect to.
   * @return a socket if connected.
   */
  public static Socket connect(String host, int port)
  {
    // Returns null on any failure, so callers must check.
    Socket s = null;
    try
    {
      s = new Socket( host, port );
      s.setSoTimeout( SOCKET_READ_TIME );
    } 
    catch (InterruptedIOException iioe)
    {   	
    	System.err.println("Timeout Occurred while reading socket");
    	iioe.printStackTrace();
    }
    catch ( Exception ioe )
    {
      System.out.println("Exception occurred while attempting to connect to port " + port + " at " + host);
      System.out.println(ioe);
    }
    return s;
  }
  
  /**
   * Run the server test case.
   * 
   * @param args
   *          the arguments.
   */
  public static void main( String[] args )
  {
    try
    {
      // Port 0 lets the OS choose. The chosen port is printed and stored in debugPort.
      DebugSocketServer s = new DebugSocketServer( "userName", "password" );
      s.start();
      
      Thread.currentThread();
      // Serves for one hour, then requests a stop. The listener is a daemon, so the JVM may exit
      // once main returns.
      Thread.sleep( 3600000 );
      s.stopConnection();
    }
    catch ( Throwable e )
    {
      e.printStackTrace();
    }
  }
}
