/*
 * Drives an authentication driver from a console menu, run interactively or from scripts, so each
 * driver call can be tried by hand. The user first loads one of the built-in drivers, picks a log
 * level and fills in the driver's properties; later choices call the user, group and
 * authentication methods on that driver and print the results. The loaded driver, the log writer
 * and the log-file flag live in instance fields set at load time and read by every later choice.
 * Before loading, getDriver throws a BaseException, which each action catches and prints. main
 * picks autoconnect, a comma-separated run-script list or interactive mode, then closes the io
 * files.
 */
package com.prilenor.one.testdriver.services.authentication;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.authentication.impl.AuthenticationDriverManager;
import com.prilenor.one.services.logging.Log4JLogWriter;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.testdriver.mgmt.logging.Log4jConfigurationMenu;
import com.garsaza.transformer.InputOutput;
import com.garsaza.transformer.drivers.authentication.AuthDriver;
import com.garsaza.transformer.drivers.authentication.AuthDriverProperty;
import com.garsaza.transformer.drivers.authentication.AuthDriver_8_0_0;
import com.garsaza.transformer.drivers.authentication.AuthDriver_8_1_2;
import com.garsaza.transformer.drivers.authentication.AuthException;
import com.garsaza.transformer.drivers.authentication.AuthInternalException;
import com.garsaza.transformer.drivers.authentication.BuiltInDriver;

import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class AuthenticationDriverMenu extends AuthenticationBaseMenu
{
	/**
	 * Shared by every instance; an option's position matches the case number in doChoice, so
	 * "Exit" is 0, "loadDriver" is 1 and "getUserID()" is 9, and inserting an entry shifts every
	 * later choice.
	 */
	private static Vector menu = new Vector();

	/**
	 * Build the menu options, and the menu heading.
	 */
	static
	{
		menu.addElement( "Exit" );
		menu.addElement( "loadDriver (must be called first)" );
		menu.addElement( "authenticate()" );
		menu.addElement( "listUsers()" );
		menu.addElement( "listUsers(String group)" );
		menu.addElement( "listGroups()" );
		menu.addElement( "listGroups(String user)" );
		menu.addElement( "isValid(String user)" );

		menu.addElement( "authenticateUser()" );
		menu.addElement( "getUserID()" );
	}

	private static String menuHeading = "\nAuthentication Driver Menu";
	

	/**
	 * Construct this object from a user interface and menu information.
	 */
	public AuthenticationDriverMenu( InputOutput io )
		throws BaseException
	{
		super( io, menu, menuHeading );
	}

    /**
     * Stays null until loadAuthenticationDriver assigns it; getDriver and getAuthDriver812 read it
     * for every other choice.
     */
    private AuthDriver driver;
    
	/**
	 * Handle the user's selection.
	 */
	protected void doChoice( int choice )
		throws BaseException
	{
		// Choice 0 ("Exit") and any number above 9 reach the default branch and do nothing here.
		switch( choice )
		{
			case 1: 
			{
				loadAuthenticationDriver();
				break;
			}
			case 2: 
			{
				authenticate();
				break;
			}
			case 3: 
			{
				listUsers();
				break;
			}
			case 4: 
			{
				listUsersInGroup();
				break;
			}
			case 5: 
			{
				listGroups();
				break;
			}
			case 6: 
			{
				listGroupsForUser();
				break;
			}
			case 7: 
			{
				isValid();
				break;
			}
			case 8: 
			{
				authenticateUser();
				break;
			}
			case 9: 
			{
				getUserID();
				break;
			}
			default: { break; }
		}
	}

	
	
    // for logging
    private boolean useLogFile = false;
    /**
     * Set by loadAuthenticationDriver; print writes through it only when useLogFile is true.
     */
    private LogWriter logWriter = null;
    
    /**
     * loads an authentication driver
     * @throws BaseException
     */
    private void loadAuthenticationDriver()
        throws BaseException
    {
    	String title = "Choose Driver";
    	Vector options = new Vector();
    	// Options are added in array order, so the menu index returned below picks drivers[choice]
    	// directly, e.g. index 2 selects drivers[2].
    	BuiltInDriver[] drivers = BuiltInDriver.getDrivers();
    	for( int i = 0; i < drivers.length; i++ )
    		options.addElement( drivers[i].getDisplayString() );
    	
    	int choice = io.getMenuChoice( title, options );
    	String className = drivers[ choice ].getClassname();
    
    	// A single archive name is passed as the class path the manager loads the driver class
    	// from.
    	String[] classpath = { "authdriver.zip" };
    	
    	useLogFile = io.getBoolean( "Do you want to redirect the output to the log file " + Log4jConfigurationMenu.getLogFilePath() + "?", true );    	
        try
        {            
			// The writer is keyed by the category "authentication" and the chosen driver's class
			// name; if creating or configuring it throws, the trace is printed and loading
			// continues.
			logWriter = com.prilenor.one.services.logging.LogWriterFactory.getInstance( "authentication", Locale.getDefault(), className, Log4JLogWriter.class.getName() );			
			int messageLevel = getLogLevel();
			logWriter.setMessageLevel( messageLevel );
			
			Logger logger = Logger.getLogger( "com.prilenor.one.services.authentication.drivers" );
			// The same menu index drives both the writer level and the log4j level, e.g. choosing
			// "crit" gives 3, which maps to ERROR.
			Level logLevel = getLog4jLogLevel( messageLevel );
			logger.setLevel( logLevel );
			System.out.println( "setting logLevel on com.prilenor.one.services.authentication.drivers to " + logLevel );
        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
        }
                
    	AuthenticationDriverManager manager = new AuthenticationDriverManager( className, classpath, logWriter );
    	driver = manager.loadDriver();

        // Only drivers of the AuthDriver_8_0_0 type are handed the log writer directly after
        // loading.
        if( driver instanceof AuthDriver_8_0_0 )
        {
            System.out.println( "Driver is an instanceof AuthDriver_8_0_0" );
            ( (AuthDriver_8_0_0)driver ).setLogWriter( logWriter );
        }
            
    	
    	AuthDriverProperty[] props = driver.getProperties();
    	// When the driver reports no properties, the prompts are skipped and configure still
    	// receives null.
    	if( props != null )
    	{
    		System.out.println( "" );
    		System.out.println( "Enter driver property values (or <CR> to use default value):" );
    		for( int i = 0; i < props.length; i++ )
    		{
    			AuthDriverProperty prop = props[i];
    // 	name
    			String name = prop.getName();
    // 	value
    			String value = prop.getValue();
    // obfuscate confidential values
    			String obfuscatedValue = value;
    			// Confidential values are shown as one star per character, e.g. a 6-character
    			// value appears as "******"; the real value is still passed as the default, so
    			// pressing <CR> keeps it.
    			if( prop.isConfidential() && value != null )
    			{
    				StringBuffer stars = new StringBuffer();
    				
    				for( int len = 0; len < value.length(); len++ )
    					stars.append( "*" );
    				obfuscatedValue = stars.toString();
    			}
    				
    			// The array returned by getProperties is updated in place, and that same array is
    			// what configure receives.
    			props[i].setValue( io.getString( name + " (" + obfuscatedValue + "):", value ) );
    		}
    	}
    	// Runs only after every property has been prompted for, so the driver is configured once
    	// with the full set.
    	driver.configure( props );
    }

    
    private int getLogLevel() {
        String title = "Choose log level";
        Vector options = new Vector();
        options.addElement( "trace" );
        options.addElement( "info" );
        options.addElement( "warn" );
        options.addElement( "crit" );
        options.addElement( "fatal" );
        
        // Returns an index from 0 ("trace") to 4 ("fatal"), which getLog4jLogLevel translates.
        return io.getMenuChoice( title, options );
    }
    
    // maps the index chosen in getLogLevel() to a log4j level
    private Level getLog4jLogLevel( int messageLevel )
    {
        // Index 0 ("trace") maps to DEBUG, and any index outside 0 to 4 also falls back to DEBUG.
        switch ( messageLevel ) {
            case 0:
                return Level.DEBUG;
            case 1:
                return Level.INFO;
            case 2:
                return Level.WARN;
            case 3:
                return Level.ERROR;
            case 4:
                return Level.FATAL;
            default:
                return Level.DEBUG;
        }
    }
    
    /**
     * invokes authenticate() on the driver
     */
    private void authenticate()
    {
    	try
    	{
	    	String username = io.getString("username");
	    	String password = io.getString("password");
	    	// A failed authentication surfaces as an exception, so the success lines below are
	    	// printed only when the call returns.
	    	String[] groups = getDriver().authenticate( username, password );
	    	System.out.println( "authentication succeeded" );
			print( "-----------------------------------" );
			print( username + " belongs to groups: " );
			print( groups );
    	}
    	catch( Exception e )
    	{
    		handleException( e );
    	}
    }


    /**
     * invokes listUsers() on the driver
     */
    private void listUsers()
    {
    	try
    	{
			// Like the other actions, any exception, including the "Must call loadDriver first"
			// BaseException, goes to handleException instead of leaving the menu.
			String[] users = getDriver().listUsers();
			System.out.println( "listUsers() succeeded" );
			print( "-----------------------------------" );
			print( "users are: " );
			print( users );
    	}
    	catch( Exception e )
    	{
    		handleException( e );
    	}
    }


    /**
     * invokes listUsers(String group) on the driver
     */
    private void listUsersInGroup()
    {
    	try
    	{
	    	String group = io.getString( "enter group name " );
			String[] users = getDriver().listUsers( group );
			System.out.println( "listUsers(" + group + ") succeeded" );
			print( "-----------------------------------" );
			print( "users in group " + group + " are: " );
			print( users );
    	}
    	catch( Exception e )
    	{
    		handleException( e );
    	}
    }


    /**
     * invokes listGroups() on the driver
     */
    private void listGroups()
    {
    	try
    	{
			String[] groups = getDriver().listGroups();
			System.out.println( "listGroups() succeeded" );
			print( "-----------------------------------" );
			print( "groups are: " );
			print( groups );
    	}
    	catch( Exception e )
    	{
    		handleException( e );
    	}
    }


    /**
     * invokes listGroups(String user) on the driver
     */
    private void listGroupsForUser()
    {
    	try
    	{
	    	String user = io.getString( "enter user name " );
			String[] groups = getDriver().listGroups( user );
			System.out.println( "listGroups(" + user + ") succeeded" );
			print( "-----------------------------------" );
			print( "groups for user " + user + " are: " );
			print( groups );
    	}
    	catch( Exception e )
    	{
    		handleException( e );
    	}
    }


    /**
     * invokes isValid(String user) on the driver
     */
	private void isValid()
    {
    	try
    	{
	    	String user = io.getString( "enter user name " );
			boolean isValid = getDriver().isValid( user );
			// Prints "valid" or "not valid" from the boolean the driver returns.
			System.out.println( "user " + user + " is " + ( isValid ? "" : "not " ) + "valid" );
    	}
    	catch( Exception e )
    	{
    		handleException( e );
    	}
    }


    /**
     * invokes authenticateUser(String username, String password) on the AuthDriver_8_1_2 driver
     */
    private void authenticateUser()
    {
    	try
    	{
	    	// The driver type is checked before prompting, so an unsuitable driver fails without
	    	// asking for credentials.
	    	AuthDriver_8_1_2 authDriver = getAuthDriver812();
	    	String username = io.getString("username");
	    	String password = io.getString("password");
	    	String externalUserName = authDriver.authenticateUser( username, password );
	    	System.out.println( "authentication succeeded" );
			System.out.println( "external user name: " + externalUserName );
    	}
    	catch( Exception e )
    	{
    		handleException( e );
    	}
    }

    /**
     * invokes getUserID(String externalUserName) on the AuthDriver_8_1_2 driver
     */
    private void getUserID()
    {
    	try
    	{
	    	// Needs a loaded driver of the AuthDriver_8_1_2 type, the same check authenticateUser
	    	// relies on.
	    	AuthDriver_8_1_2 authDriver = getAuthDriver812();
	    	String externalUserName = io.getString("username");
	    	String internalUserName = authDriver.getUserID( externalUserName );
			System.out.println( "external user name: " + internalUserName );
    	}
    	catch( Exception e )
    	{
    		handleException( e );
    	}
    }

    
    
    /**
     * retrieve the configured authentication driver
     * @return configured AuthDriver
     * @throws BaseException
     */
    private AuthDriver getDriver()
    	throws BaseException
    {
		// Every driver action goes through here, so none of them can run against a driver that was
		// never loaded.
		if( driver == null ) throw new BaseException( "Must call loadDriver first" );
		return driver;    	
    }

    
    /**
     * retrieve the configured authentication driver
     * @return configured AuthDriver
     * @throws BaseException if the configured driver is not an instance of AuthDriver_8_1_2
     */
    private AuthDriver_8_1_2 getAuthDriver812()
		throws BaseException
    {
    	AuthDriver driver = getDriver();
    	// Drivers that are not of the AuthDriver_8_1_2 type are refused, so only that type's
    	// methods are reached through the cast below.
    	if( !( driver instanceof AuthDriver_8_1_2 ) )
    		throw new BaseException( "This call is only applicable to drivers that are instances of AuthDriver_8_1_2" );
        
    	return (AuthDriver_8_1_2) driver;
    }
		


	/**
	 * print a set of strings.
	 */
	private void print( String[] array )
	{
		// A null array prints "no entries", while an empty array prints "0 entries retrieved".
		if( array != null )
		{
			for( int i = 0; i < array.length; i++ )
			{
				print( "   " + array[i] );
			}
			print( array.length + " entries retrieved" );
		}
		else
		{
			print( "no entries" );
		}
	}


	private void print( String message )
	{
		// When writing to the log file, messages use level ALWAYS so the log level chosen at load
		// time does not filter them out.
		if( useLogFile )
		{
			logWriter.writeMessage( LogWriter.ALWAYS, message );
		}
		else
		{
			System.out.println( message );
		}
	}


	/**
	 * handle exceptions by printing the stack trace
	 */
	private void handleException( Throwable t )
	{
		// The root cause of either auth exception type is printed instead of the wrapper; if there
		// is no root cause, the exception itself is printed.
		if( t instanceof AuthInternalException )
		{
			Throwable thr = ((AuthInternalException)t).getRootCause();
			if( thr != null ) t = thr;
		}
		else
		if( t instanceof AuthException )
		{
			Throwable thr = ((AuthException)t).getRootCause();
			if( thr != null ) t = thr;
		}
		t.printStackTrace();
	}
	
	public static void main( String[] args )
	{
		try
		{
			// Log4j is set up before any menu runs, so the logger level set in
			// loadAuthenticationDriver applies to an initialized configuration.
			Log4jConfigurationMenu.initializeLog4j();
		
			InputOutput io = null;
			AuthenticationDriverMenu menu = null;
			
			// check for presence of "autoconnect" system property
			String autoConnect = System.getProperty( "autoconnect", null );
			// An autoconnect script runs first, and its io object is reused by the run-script
			// branch below.
			if( autoConnect != null )
			{
				// if "autoconnect" is present, then run as script
				io = new InputOutput( autoConnect, null, null );
							
				menu = new AuthenticationDriverMenu( io );
				menu.control();
			}
			
			// check for presence of runscript system property
			String scriptNames = System.getProperty( "runscript", null );
			// A runscript value without a comma does not take this branch: the InputOutput made
			// below reads that one script itself.
			if( scriptNames != null && scriptNames.indexOf( ',' ) != -1 )
			{
				// if "runscript" is present, then run as script
				String buildScript = System.getProperty( "buildscript", null );
				String result = System.getProperty( "output", null );
				// Without an earlier autoconnect run, a new io is built for the build script and
				// output; otherwise those files are attached to the existing one.
				if( io == null )
					io = new InputOutput( null, buildScript, result );
				else
				{
					io.initBuildscript( buildScript );
					io.initOutput( result );
				}
				
				// run the comma-separated scripts one at a time
				StringTokenizer list = new StringTokenizer( scriptNames, "," );
				// A fresh menu is built for each script, so a driver loaded by one script is not
				// carried into the next.
				String scriptName = list.nextToken();
				while( scriptName != null )
				{
					System.out.println( scriptName );
					io.initRunscript( scriptName );
					menu = new AuthenticationDriverMenu( io );
					menu.control();
					scriptName = ( list.hasMoreTokens() ? list.nextToken() : null );
				}			
			}
			else // must want interactive mode
			{
				// This else belongs to the run-script check, so an interactive session also starts
				// after an autoconnect run, with a new io in place of the autoconnect one.
				io = new InputOutput();
				menu = new AuthenticationDriverMenu( io );
				menu.control();
			}

			// be sure to close the BuildScript and Output files.
			io.closeFiles();
		}
		catch( BaseException e )
		{
			e.printStackTrace();
		}
	}
}
