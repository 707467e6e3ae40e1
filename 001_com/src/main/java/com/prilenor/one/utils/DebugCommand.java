/*
 * Carries one debug or control command between processes as text and runs it in the receiving JVM.
 * A sender fills commandName and paramList and calls write, which emits the begin marker, the
 * name, a parameter count and one line per parameter; the receiver calls read, which skips to the
 * marker and parses the same layout. executeCommand looks the name up in commandList and
 * dispatches on its index to a private handler, which takes its arguments from paramList. The
 * authenticated flag survives read, so one instance can authenticate once and then run later
 * commands with checking on. Memory and thread peaks are static and shared by all callers.
 */
package com.prilenor.one.utils;

import com.prilenor.one.services.logging.BaseLogWriter;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFileEntry;
import com.prilenor.one.utils.corba.interceptors.BaseInterceptor;
import com.prilenor.one.utils.corba.interceptors.InterceptorDispatcher;
import com.prilenor.one.utils.corba.interceptors.InterceptorMode;
import com.garsaza.transformer.ConfigFile;
import com.garsaza.transformer.DBConnectionPool;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Properties;

public class DebugCommand
{
	/**
	 * Name as sent or read; matched case-insensitively against commandList by getCommandIndex.
	 */
	public String commandName;
	/**
	 * Parameters in order, held as Strings when filled by read or addParam; each handler decides
	 * how many it uses.
	 */
	public ArrayList paramList = new ArrayList(16);

	/**
	 * Appended after each interceptor's actions line, with a newline fallback when the property is
	 * absent.
	 */
	private static String NL = System.getProperty("line.separator", "\n");
	
	/**
	 * Marker line that write emits first and syncToBegin waits for; it must match exactly, case
	 * included.
	 */
	public static final String DEBUG_COMMAND_BEGIN = "Begin Debug Command"; 
	public static final String UPDATE_PROPERTY = "update property";
	public static final String TRACE_METHOD_CALLS = "trace method calls";
	public static final String TRACE_INSTRUCTIONS = "trace instructions";
	public static final String AUTHENTICATE = "authenticate";
	public static final String EXECUTE_COMMAND = "execute command";
	public static final String CHANGE_LOG_LEVEL = "change log level";
	public static final String CHANGE_INTERCEPTORS = "modify interceptors";
	
	
	
	/**
	 * Each entry's index equals its array position, which createCommand relies on when it uses the
	 * looked-up index to pick the entry; executeCommand's switch uses the same numbers, so a new
	 * command needs both an entry here and a matching case there.
	 */
	public static DebugCommandInfo[] commandList = 
	{
		  new DebugCommandInfo( 0, DebugCommand.UPDATE_PROPERTY, 2)
		, new DebugCommandInfo( 1, "run finalizers", 0)
		, new DebugCommandInfo( 2, "garbage collection", 0)
		, new DebugCommandInfo( 3, "memory usage", 0)
		, new DebugCommandInfo( 4, DebugCommand.TRACE_METHOD_CALLS, 1)
		, new DebugCommandInfo( 5, DebugCommand.TRACE_INSTRUCTIONS, 1)
		, new DebugCommandInfo( 6, "shutdown", 0)
		, new DebugCommandInfo( 7, DebugCommand.AUTHENTICATE, 2)
		, new DebugCommandInfo( 8, DebugCommand.EXECUTE_COMMAND, 2)
		, new DebugCommandInfo( 9, "thread dump", 0)
		, new DebugCommandInfo(10, "DB Cursor Dump", 0)
		, new DebugCommandInfo(11, "LogWriter Listing", 0)
		, new DebugCommandInfo(12, DebugCommand.CHANGE_LOG_LEVEL, 2)
		, new DebugCommandInfo(13, "Interceptor Listing", 0)
		, new DebugCommandInfo(14, DebugCommand.CHANGE_INTERCEPTORS, 2)
	};

    public static final String ENABLE_INTERCEPTOR   = "enable";
    public static final String DISABLE_INTERCEPTOR  = "disable";
    public static final String CLIENT_MODE          = "set client mode";
    public static final String SERVER_MODE          = "set server mode";
    public static final String CLIENT_SERVER_MODE   = "set clientserver mode";
    /**
     * Their positions 0 to 4 are the action numbers getAction accepts; an interceptor's own action
     * methods are numbered after them.
     */
    private static final String[] INTERCEPTOR_ACTIONS =
    {
        ENABLE_INTERCEPTOR,
        DISABLE_INTERCEPTOR,
        CLIENT_MODE,
        SERVER_MODE,
        CLIENT_SERVER_MODE
    };

	/*
	 * Authentication Information
	 */
	private boolean authenticated = false;
	/**
	 * Expected credentials for the authenticate command; a null or empty password sends the check
	 * to ConfigFile instead.
	 */
	private String  m_userName = null;
	private String  m_password = null;
	
	/*
	 * Values for monitoring memory usage
	 */
	private static long peekUsageMemory = 0;
	/**
	 * Highest values seen by dumpMemoryUsage since class load; static, so shared by every
	 * instance.
	 */
	private static long peekFreeMemory  = 0;
	private static long peekTotalMemory = 0;
	 
	private static int maxThreadUsage   = 0;
	/**
	 * Starts high so that the first sample replaces it with the real thread count.
	 */
	private static int minThreadUsage   = 4096;
	 

	public static int getNumberCommands()
	{
		return commandList.length;
	}
	
	public static String getCommand( int index)
	{
		// Throws ArrayIndexOutOfBoundsException for an index outside 0 to getNumberCommands() - 1.
		return commandList[index].commandName;
	}
	
	public DebugCommand()
	{
		init();
	}
	
	/**
	 * Does not call init, so commandName stays null until read or setCommandName supplies it; the
	 * credentials are kept for a later authenticate command.
	 */
	public DebugCommand(   String userName
						 , String password
						)
	{
		m_userName = userName;
		m_password = password;
	}
	
	public DebugCommand(DebugCommandInfo ci)
	{
		init(ci);
	}

	public boolean isAuthenticated()
	{
		return authenticated;
	}

	/**
	 * Clears name and parameters but not authenticated, so a reused instance keeps its login.
	 */
	public void init()
	{
		commandName = "";
		paramList.clear();
	}
	
	public void init(DebugCommandInfo ci)
	{
		// A null info leaves the command with an empty name, which matches no entry.
		init();
		if((ci != null))
		{
			setCommandName( ci.commandName);
		}
	}
	
	public String getCommandName()
	{
		return commandName;
	}

	public void setCommandName(String s)
	{
		commandName = s;
	}
	
	public boolean addParam(String s)
	{
		// Skips a value that SimpleUtility.equals treats as null and reports whether it was
		// stored.
		if(!(SimpleUtility.equals( s, null)))
		{
			paramList.add(s);
			return true;
		}
		return false;
	}

	public static DebugCommand createCommand( String commandName)
	{
		// Returns null for an unknown name; for example "Shutdown" matches "shutdown" and yields
		// an instance with no parameters.
		int ci = getCommandIndex(commandName);
		if((ci != -1))
		{
			return new DebugCommand(commandList[ci]);
		}
		return null;
	}	

	public static int getCommandIndex(String s)
	{
		for( int i=0; i<commandList.length; ++i)
		{
			if((SimpleUtility.equalsIgnoreCase( s, commandList[i].commandName)))
			{
				// Returns the entry's index field rather than the loop counter; the two agree only
				// because commandList is kept in order.
				return commandList[i].index;
			}
		}
		return -1;
	}

	public boolean executeCommand()
	{
		return executeCommand(false);
	}
	
	public boolean executeCommand(boolean checkAuthentication)
	{
		boolean authorized = true;
		int ci = getCommandIndex(commandName);
		// With checking on and no earlier successful authenticate, only index 7 runs and false is
		// returned; otherwise true is returned even for an unknown name (index -1 matches no case)
		// or a failing handler.
		if((checkAuthentication && !isAuthenticated()) && (ci != 7))
		{
			authorized = false;
		}
		else
		{
			switch(ci)
			{
			case 0:	// UPDATE PROPERTY
			{
				updateProperty();
				break;
			}
			case 1:
			{
				runFinalizers();
				break;
			}
			case 2:
			{
				runGarbageCollections();
				break;
			}
			case 3:
			{
				dumpMemoryUsage();
				break;
			}
			case 4:	// TRACE METHOD CALLS
			{
				traceMethodCalls();
				break;
			}
			case 5: // TRACE INSTRUCTIONS
			{
				traceInstructions();
				break;
			}
			case 6: // SHUTDOWN
			{
				shutdown();
				break;
			}
			case 7: // AUTHENTICATE
			{
				authenticate();
				break;
			}
			case 8: // EXECUTE COMMAND
			{
				executeCommandOnServer();
				break;
			}
			case 9: // THREAD DUMP
			{
				listThreadGroup();
				break;
			}
			case 10: // DB CURSOR DUMP
			{
				listDBCursors();
				break;
			}
			case 11: // LOG WRITER DUMP
			{
				listLogWriters();
				break;
			}
			case 12: // CHANGE LOG LEVEL
			{
				changeLogLevel();
				break;
			}
			case 13: // INTERCEPTOR LISTING
			{
				listInterceptors();
				break;
			}
			case 14: // MODIFY INTERCEPTOR
			{
				changeInterceptors();
				break;
			}
			}
		}
		return authorized;
	}

	/*
	 * 
	 * Methods for specific debug command and control
	 * 
	 */
	
	private void updateProperty()
	{
		if(paramList.size() >= 2)
		{
			Properties sysProperties = System.getProperties();
			// Parameters are taken as name/value pairs; with five parameters two pairs are applied
			// and the fifth is ignored.
			for(int i=0; i<paramList.size() / 2; ++i)
			{
				sysProperties.put(paramList.get(i * 2).toString(), paramList.get((i * 2) + 1).toString());
				System.out.println("Updating System Property " + paramList.get(i * 2).toString() + "=" + paramList.get((i * 2) + 1).toString() );
			}
			/*
			 * Reprocess the system properties
			 */
			System.setProperties(sysProperties);
			// These init calls follow setProperties so they run against the updated property set.
			Debug.init();
			Performance.init();
			Configuration.init();
		}		
	}
	
	private void runFinalizers()
	{
		System.out.println("Running Finalizers...");
		System.runFinalization();
	}
	
	private void runGarbageCollections()
	{
		System.out.println("Before Running Garbage Collector");
		dumpMemoryUsage();
		System.out.println("Executing Command to run Garbage Collector");
		
		System.gc();
		
		System.out.println("After Running Garbage Collector");
		dumpMemoryUsage();
		
	}
	
	private void traceMethodCalls()
	{
		// Only prints the parsed flag; getBooleanParam gives true just for "true" in any case,
		// false otherwise or when absent.
		System.out.println("Setting Trace Method Calls = " + getBooleanParam(0));
	}
	
	private void traceInstructions()
	{
		System.out.println("Setting Trace Instructions = " + getBooleanParam(0));
	}
	
	private void shutdown()
	{
		System.out.println("Executing Shutdown of System...");
		Runtime rt = Runtime.getRuntime();
		// Ends the JVM with status 0, so the switch never returns for this command.
		rt.exit(0);
	}
	
	private void authenticate()
	{
		// Needs user name then password; fewer parameters leave authenticated unchanged.
		if(paramList.size() >= 2)
		{
			String username = paramList.get(0).toString();
			// A wrong user name returns before the password is looked at, leaving authenticated as
			// it was.
			if(!(SimpleUtility.equals(username, m_userName)))
			{
				System.err.println("Invalid User Name passed.");
				return;
			}
			String password = paramList.get(1).toString();

			if((SimpleUtility.isNullOrEmpty(m_password)))
			{
				/*
				 * No password configured, validate against the config file
				 */
				ConfigFile conf = null;
				// An exception here is printed and leaves authenticated at its earlier value.
				try
				{
					conf = new ConfigFile();
					authenticated = conf.validateAccess(password);
				} catch(Exception e)
				{
					System.err.println("Error while authenticating User " + username);
					System.err.println(e.getMessage());
				}
			}
			else
			{
				/*
				 * Simple Check to see if the password match
				 */

                authenticated = SimpleUtility.equals(m_password, password);
			}

			// Both outcomes are reported on standard error.
			if(authenticated)
			{
				/*
				 * Authentication succeeded.
				 */
				System.err.println("Successfully authenticating User " + username);
			}
			else
			{
				/*
				 * Authentication failed.
				 */
				System.err.println("Failed authenticating User " + username);
			}
		}
		
	}

	private void executeCommandOnServer()
	{
		System.out.println("Executing Command Issued (Potentially Risky)...");
		// The first parameter is a fully qualified class name and the rest become constructor
		// arguments; the work is whatever that constructor does, and the created object is not
		// kept.
		if(paramList.size() > 0)
		{
			
			// Any Throwable, including a missing class or constructor, is printed and swallowed.
			try
			{
				System.out.println("Instantiating Command Class " + paramList.get(0).toString());
				Class executeCmdClass = Class.forName(paramList.get(0).toString());
				Object params[] = new Object[paramList.size() - 1];
				for(int i=1; i<paramList.size(); ++i)
				{
					params[i-1] = paramList.get(i);
				}
				// getConstructor finds only a public constructor whose parameter types equal these
				// classes; with two further parameters it asks for a two-argument public
				// constructor.
				Class paramClass[] = SimpleUtility.getObjectClasses(params);
				Constructor construc = executeCmdClass.getConstructor(paramClass);
				construc.newInstance(params);
				
			} catch(Throwable t)
			{
				t.printStackTrace();
			}
		}
	}

	private void listThreadGroup()
	{
		// Lists the current thread's group and its subgroups, which need not be the JVM's
		// top-level group.
		ThreadGroup rootGroup = Thread.currentThread().getThreadGroup();
		if(rootGroup != null)
		{
			System.out.println("Listing the ThreadGroup");
			rootGroup.list();
		}
	}

	private void listDBCursors()
	{
		DBConnectionPool.printCursorSummary();
	}

	private void listLogWriters()
	{
		LogWriterFileEntry[] lws = LogWriterFileEntry.getRegistry();
		System.out.println("Begin List of LogWriters in the System");
		for(int i=0; i<lws.length; ++i)
		{
			System.out.println(lws[i].toString());
		}
		System.out.println("End List of LogWriters in the System");
	}

	private void changeLogLevel()
	{
		if(paramList.size() >= 2)
		{
			String logType = paramList.get(0).toString();
			
			int level=BaseLogWriter.parseLogLevel(paramList.get(1).toString());
			try
			{
				// Only a level of zero or more is applied; anything lower changes nothing.
				if(level >= 0)
				{
					// A numeric first parameter selects one registered writer by position, for
					// example "3"; other text is a type name that may match several writers, all
					// of which get the level.
					int lt = SimpleUtility.parseInt(logType, -1);
					if((lt == -1))
					{
						/*
						 * Means this is either an invalid number or a
						 * name of a type of a logging session.
						 */
						LogWriter[] createdLogs = LogWriterFileEntry.getRegistry(logType);
						for(int i=0; i<createdLogs.length; ++i)
						{
							createdLogs[i].setMessageLevel(level);
						}
					}
					else
					{
						/*
						 * Created Logs denoted by an index
						 */
						LogWriter createdLog = LogWriterFileEntry.getRegistry(lt);
						// A position with no writer is ignored.
						if(!(createdLog == null))
						{
							createdLog.setMessageLevel(level);
						}
					}
				}
			}
			catch(Exception e)
			{
				/*
				 * Some exception occurred when processing information.
				 */
				e.printStackTrace();
			}
		}
	}

	private void listInterceptors()
	{
		BaseInterceptor[] ri = InterceptorDispatcher.getDispatcher().getInterceptors();
		StringBuffer sb = null;	
		System.out.println("Begin List of Interceptors in the System");
		if(ri != null)
		{
			sb = new StringBuffer();				
			// With action methods reset and dump, the actions line reads 0) enable through 4) set
			// clientserver mode, then 5) reset 6) dump, the same numbers getAction accepts.
			for(int i=0; i<ri.length; ++i)
			{
				BaseInterceptor bi = ri[i];

				System.out.println("(" + i + ") " + "name: " + bi.getClass().getName());  
				System.out.println("    enabled: " + bi.isEnabled());
				System.out.println("    mode: " + bi.getMode().toString());

				// The buffer is reused per interceptor, so it is emptied first.
				sb.setLength( 0);
				sb.append("    actions: "); 
				for(int m = 0; m < INTERCEPTOR_ACTIONS.length; m++)
				{
					sb.append(" " + m + ") " + INTERCEPTOR_ACTIONS[ m]); 
				}
				Method[] list = bi.getActions();
				if(list != null)
				{
					for(int m = 0; m < list.length; m++)
					{
						Method action = list[ m];
						int index = m + INTERCEPTOR_ACTIONS.length;
						sb.append(" " + index + ") " + action.getName()); 
					}                    
				}
				sb.append(NL);                    

				System.out.println(sb.toString());
			}
		}
		System.out.println("End List of Interceptors in the System");
	}

	private void changeInterceptors()
	{
		BaseInterceptor[] ri = InterceptorDispatcher.getDispatcher().getInterceptors();
		if(ri == null)
		{
			System.out.println("No interceptors have been registered"); 
		}
		else
		{
			// Needs interceptor then action; fewer parameters do nothing.
			if(paramList.size() >= 2)
			{
				String interceptorParam = paramList.get( 0).toString(); 
				String actionParam = paramList.get( 1).toString(); 
				 
				BaseInterceptor  match = getInterceptor( interceptorParam, ri); 

				if(match == null)
				{
					System.out.println("no interceptor found"); 	
				}
				else
				{
				  	String actionName = getAction( actionParam, match); 
					if(actionName != null)
					{
						executeAction( actionName, match); 	
					}
					else
					{
						System.out.println("action not found"); 	
					}
				}
			}
		}
	}

	private BaseInterceptor getInterceptor( String s, BaseInterceptor[] ri)
	{
		BaseInterceptor match = null; 
		// A number selects by position in ri, giving null when out of range; other text must equal
		// the full class name, and the first equal entry wins.
		int index = SimpleUtility.parseInt(s, -1); 
		if(index == -1)
		{
			for(int i = 0; i < ri.length; i++)
			{
				BaseInterceptor bi = ri[ i]; 
				if(bi.getClass().getName().equals( s))
				{
					match = bi; 
					break;	
				}
			}
		}
		else
		{
			if((index >= 0) && index < ri.length)
			{
				match = ri[ index]; 	
			} 
		}
		return match; 
	}
	
	private String getAction( String s, BaseInterceptor bi)
	{
		String actionName = null; 
				
		// A number from 0 to 4 maps to INTERCEPTOR_ACTIONS; a higher one is offset into the
		// interceptor's methods, so "6" becomes 1 and yields the name of getActions()[1]; past
		// both ranges it yields null. Non-numeric text is returned unchanged even if no action has
		// that name.
		int index = SimpleUtility.parseInt(s, -1); 
		if(index != -1)
		{
			if((index >= 0) && (index < INTERCEPTOR_ACTIONS.length))
			{
					actionName = INTERCEPTOR_ACTIONS[ index]; 	
			}
			else
			{
				index -= INTERCEPTOR_ACTIONS.length; 	
				
				Method[] list = bi.getActions();
				if(list != null && index < list.length)
				{
					Method action = list[ index];
					actionName = action.getName();					
				}
			}
		}
		else
		{
			actionName = s; 	
		}

		return actionName; 
	}
	
	
	private void executeAction( String actionName, BaseInterceptor bi)
	{
		// Built-in names change enabled or mode directly; any other name invokes every action
		// method with that exact name, and an unknown name does nothing after this message.
		System.out.println("About to invoke " + actionName + " action on " + bi.getClass().getName()); 	

		if(ENABLE_INTERCEPTOR.equals( actionName))
		{
			bi.setEnabled( true);
		}
		else if(DISABLE_INTERCEPTOR.equals( actionName))
		{
			bi.setEnabled( false);
		}
		else if(CLIENT_MODE.equals( actionName))
		{
			bi.setMode( InterceptorMode.CLIENT);
		}
		else if(SERVER_MODE.equals( actionName))
		{
			bi.setMode( InterceptorMode.SERVER);
		}
		else if(CLIENT_SERVER_MODE.equals( actionName))
		{
			bi.setMode( InterceptorMode.CLIENT_SERVER);
		}
		else
		{
			Method[] list = bi.getActions();
			if(list != null)
			{
				// A null argument array invokes each method as taking no arguments, so action
				// methods need no parameters to succeed; a failure is printed and the loop goes
				// on.
				Object[] args = null; 

				for(int x = 0; x < list.length; x++)
				{
					Method action = list[ x];
					if(action.getName().equals( actionName)) 
					{ 
						try
						{ 
							action.invoke( bi, args); 	
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
					}
				}                    
			}
		}	
	}
	

	public static void dumpMemoryUsage()
	{
		// Always passes true, so a buffer comes back and is printed.
		StringBuffer sb = dumpMemoryUsage( true);
		if(sb != null)
		{
			System.out.println(sb.toString());
			System.out.flush();
		}
	}
	
	public static StringBuffer dumpMemoryUsage( boolean buildBuffer)
	{		
		// Peaks are updated on every call, even when buildBuffer is false and null is returned, so
		// callers can sample without printing. Example: 64 MB total and 40 MB free give 24 MB
		// current usage.
		Runtime rt = Runtime.getRuntime();
		
		long totalMemory = rt.totalMemory();
		long freeMemory  = rt.freeMemory();
		long currentUsageMemory = totalMemory - freeMemory;
		int activeThreads = getActiveThreadCount();

		StringBuffer sb = null;

		peekTotalMemory = Math.max(totalMemory, peekTotalMemory);
		// Records the largest free value seen, not the smallest.
		peekFreeMemory  = Math.max(freeMemory, peekFreeMemory);
		peekUsageMemory = Math.max(currentUsageMemory, peekUsageMemory);
		minThreadUsage  = Math.min(activeThreads, minThreadUsage);
		maxThreadUsage  = Math.max(activeThreads, maxThreadUsage);
		
		if(buildBuffer)
		{
			sb = new StringBuffer(512);
			
			sb.append("Memory Usage Current/Peak = [");
			sb.append(currentUsageMemory);
			sb.append("/");
			sb.append(peekUsageMemory);
			sb.append("] Free Memory Current/Peak = [");
			sb.append(freeMemory);
			sb.append("/");
			sb.append(peekFreeMemory);
			sb.append("] Total Memory Current/Peak = [");
			sb.append(totalMemory);
			sb.append("/");
			sb.append(peekTotalMemory);
			sb.append("] Active Threads Current/Min/Max = [");
			sb.append(activeThreads);
			sb.append("/");
			sb.append(minThreadUsage);
			sb.append("/");
			sb.append(maxThreadUsage);
			sb.append("]");			
		}

		return sb;
	}

	public static int getActiveThreadCount()
	{
		// Counts only active threads in the caller's group and its subgroups, and activeCount is
		// an estimate.
		return Thread.currentThread().getThreadGroup().activeCount();
	}
	public boolean getBooleanParam( int i)
	{
		boolean value=false;
		// A missing index returns false.
		if(paramList.size() > i)
		{
			value = SimpleUtility.equalsIgnoreCase(paramList.get(i).toString(), "true");
		}
		return value;
	}
	
	public void read( InputStream reader)
		throws IOException
	{
		// Order is marker, name, count, then that many lines; a count that doesn't parse uses the
		// fallback 0. An EOFException from readLine propagates and leaves the instance partly
		// filled.
		init();
		syncToBegin( reader);
		commandName = readLine( reader);
		int numParm = SimpleUtility.parseInt( readLine( reader), 0);
		for(int i=0; i<numParm; ++i)
		{
			String value = readLine( reader);
			paramList.add( value);
		}
	}

	public static String readLine( InputStream reader)
		throws IOException
	{
		StringBuffer sb = new StringBuffer( 512);
		char c;
		boolean todo = true;
		while(todo == true)
		{
			// Reads single bytes and casts each to char, so each byte becomes one character from 0
			// to 255 with no charset decoding.
			int r = reader.read();
			if(r == -1)
			{
				// At end of stream a partial line is returned; an empty one raises EOFException,
				// which also ends syncToBegin when no marker arrives.
				if((sb.length() > 0))
				{
					return sb.toString();
				}
				throw new EOFException("End of stream reached while reading line");
			}
			c = (char) r;
			switch( c)
			{
			// CR and LF both end a non-empty line, so CRLF works: the LF after a CR starts the
			// next call as a blank line and is skipped.
			case '\r' :
			case '\n' :
			{
				// blank lines are skipped
				if((sb.length() > 0))
				{
					todo = false;
				}
				break;
			}
			default:
			{
				sb.append( c);
			}
			}
		}
		return sb.toString();
	}

	public static void syncToBegin( InputStream reader)
		throws IOException
	{
		String command = readLine( reader);
		// Discards every line until the exact marker, so leftover output before a command is
		// tolerated.
		while(!(SimpleUtility.equals( command, DebugCommand.DEBUG_COMMAND_BEGIN)))
		{
			command = readLine( reader);
		}
	}

	public static void flush( PrintStream writer)
	{
		writer.flush();
	}

	public void write(PrintStream writer) 
	{
		// Each parameter must be one non-empty line, since readLine splits on CR or LF and skips
		// blank lines, which would put the count out of step.
		writer.println( DebugCommand.DEBUG_COMMAND_BEGIN);
		writer.println( commandName);
		writer.println( String.valueOf( paramList.size()));
		for(int i=0; i<paramList.size(); ++i)
		{
			writer.println( paramList.get(i).toString());
		}
	}

	public static void	dumpInput(	BufferedReader	inBuf
								,	OutputStream	out
								)
		throws	IOException
	{
		// Reads one character at least once, then more while ready reports buffered input; an
		// InterruptedIOException from read is ignored and ready is checked again.
		do
		{
			try
			{
				out.write( inBuf.read());
			}
			catch (InterruptedIOException e){}	// Ignore this - it signals that there is no input
		} while( inBuf.ready());
	}
}
