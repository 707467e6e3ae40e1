/*
 * Holds debug switches read from system properties, plus level-filtered tracing written to
 * standard error. Most flags come from Boolean.getBoolean, either in field initializers or in
 * init. The static block runs init after those initializers, and a later call to init re-reads
 * only its own flags. The trace level starts at NONE and changes only through setDebugLevel,
 * either parsed from the debug.level property or given as a number rounded down to a known level.
 * The print and println overloads turn their argument into text and write it to standard output
 * without any level check.
 */
package com.prilenor.one.utils;

import java.util.Collection;

public class Debug
{
	// Disable the debug socket server
	public static boolean DISABLE_DSS ;
	
	// Ignore GSM context id
	public static boolean IGNORE_GSM_CONTEXT_ID ;
	
	// Disable garbage collection
	public static boolean DISABLE_GC ;
	
	// Allow a prefix for JDBC drivers
	public static String UNLOCK_JDBC_DRIVER_PREFIX;
	
	
	
    public static final boolean NO_ACCESS_CONTROL = false;
    public static final boolean NO_CMD_ACCESS_CONTROL = false;

    // Quality Assurance mode.
    public static boolean QA ;

    public static boolean PRINT_UUID ;

    public static int MAX_LEVELS ;

    public static boolean INTERCEPTORS ;

    public static final String INTERCEPTOR_PREFIX = "Debug.Interceptors";
    public static final String INTERCEPTOR_MODE = "mode";
    public static final String INTERCEPTOR_CLIENT_MODE_VALUE = "client";
    public static final String INTERCEPTOR_SERVER_MODE_VALUE = "server";
    public static final String INTERCEPTOR_CLIENTSERVER_MODE_VALUE = "clientserver";
    public static final String INTERCEPTOR_DISABLED = "disabled";

    /**
     * Boolean.getBoolean is true only when the property equals true, ignoring case; any other
     * value, or no property, gives false.
     */
    public static boolean ALL_FLAGS = Boolean.getBoolean("Debug.AllFlags");

    public static boolean SERVER_CLIENT_MANAGER ;

    /**
     * These initializers run once at class load; init does not read them again.
     */
    public static boolean LEVEL1 =
        Boolean.getBoolean("Debug.Level1");

    public static boolean PING_COMMAND =
        Boolean.getBoolean("Debug.ping_command");

    public static boolean PROPERTY =
        Boolean.getBoolean("Debug.Property");

    public static boolean CONVERSION_ROUTINES =
        Boolean.getBoolean("Debug.ConversionRoutines");
    public static boolean EXCEPTIONS =
        Boolean.getBoolean("Debug.Exceptions");
    public static boolean DEBUG_FLAG =
        Boolean.getBoolean("debug");
    
    // The interval for connection error logging
    public static int ConnectionErrorLogIntervalInMinutes =
        SimpleUtility.getIntProperty("connection_error_log_interval", 5) * 60;

    /**
     * Each level is a single bit in rising order, but the code compares levels as numbers, not as
     * a mask; ALL equals DEBUG, so both name the top level.
     */
    public static final short NONE = 0x0000;
    public static final short ERROR = 0x0001;
    public static final short WARN = 0x0002;
    public static final short INFO = 0x0004;
    public static final short DEBUG = 0x0008;
    public static final short ALL = DEBUG;

    /**
     * Stays NONE until setDebugLevel is called; neither the static block nor init reads
     * debug.level.
     */
    private static short s_debugLevel = NONE;
    private static String DEBUG_PREFIX = "[debug] ";

    /**
     * Comes after all field initializers, so init's values stand.
     */
    static
    {
        Debug.init();
    }

    public static void init()
    {
        INTERCEPTORS = Boolean.getBoolean(INTERCEPTOR_PREFIX);
        SERVER_CLIENT_MANAGER =
            Boolean.getBoolean("Debug.ServerClientManager");
        
        // Uses 100 when max_levels gives no number.
        MAX_LEVELS = SimpleUtility.parseInt(System.getProperty("max_levels"),
                100);
        PRINT_UUID =
            Boolean.getBoolean("print_uuid");
        QA =
            Boolean.getBoolean("qa");
        
        IGNORE_GSM_CONTEXT_ID =
			Boolean.getBoolean("Debug.IgnoreGSMContextId");
		
		// Unlike the other flags this one defaults to true; an explicit value other than true,
		// such as false, turns it off.
		DISABLE_DSS =
			Boolean.valueOf(System.getProperty("Debug.DisableDebugSocketServer", "true"));
		
		
		DISABLE_GC =
			Boolean.getBoolean("disablegc");
		
		// Defaults to a fixed JDBC URL prefix when the property is unset.
		UNLOCK_JDBC_DRIVER_PREFIX = System.getProperty("Debug.UNLOCK_JDBC_DRIVER_PREFIX", "jdbc:brio:");

    }

    public static void setDebugLevel()
    {
        // Unset means NONE, and the match ignores case, so debug.level=info selects INFO while an
        // unknown word such as verbose falls back to NONE.
        String levelVal = System.getProperty("debug.level", "NONE");

        if (levelVal.equalsIgnoreCase("DEBUG") ||
                levelVal.equalsIgnoreCase("ALL"))
        {
            setDebugLevel(ALL);
        }
        else if (levelVal.equalsIgnoreCase("INFO"))
        {
            setDebugLevel(INFO);
        }
        else if (levelVal.equalsIgnoreCase("WARN"))
        {
            setDebugLevel(WARN);
        }
        else if (levelVal.equalsIgnoreCase("ERROR"))
        {
            setDebugLevel(ERROR);
        }
        else
        {
            setDebugLevel(NONE);
        }
    }

    /**
     * Allows customization to the debug level in case a need arises.
     */
    public static void setDebugLevel(short level)
    {
        // Rounds down to the nearest known level, e.g. 3 becomes WARN and 12 becomes ALL; zero and
        // negative values give NONE.
        if (level < ERROR)
        {
            s_debugLevel = NONE;
        }
        else if (level < WARN)
        {
            s_debugLevel = ERROR;
        }
        else if (level < INFO)
        {
            s_debugLevel = WARN;
        }
        else if (level < DEBUG)
        {
            s_debugLevel = INFO;
        }
        else
        {
            s_debugLevel = ALL;
        }
    }

    public static short getDebugLevel()
    {
        return s_debugLevel;
    }

    /**
     * True at any level above NONE.
     */
    public static boolean isDebugEnabled() // same as ERROR
    {
        return s_debugLevel > NONE;
    }

    public static boolean isDebugEnabled(short level)
    {
        // A level passes when it is at or below the current one: with WARN set, ERROR (1) passes
        // and INFO (4) does not.
        return (s_debugLevel > NONE && s_debugLevel >= level);
    }

    public static void trace(String aMessage)
    {
        if (s_debugLevel > NONE)
        {
            // The untagged form needs only some level to be set, and it always uses the fixed
            // debug prefix.
            System.err.println(DEBUG_PREFIX + aMessage);
        }
    }

    public static void trace(short messageLevel, String aMessage)
    {
        if ((s_debugLevel > NONE) && (s_debugLevel >= messageLevel))
        {
            System.err.println(getPrefix(messageLevel) + aMessage);
        }
    }

    public static void assertBool(boolean aCondition)
    {
        // Conditions are checked only while tracing is on; at NONE a false condition is ignored.
        if ((s_debugLevel > NONE) && (!aCondition))
        {
            throw new RuntimeException(DEBUG_PREFIX + "Assertion failure!");
        }
    }

    private static String getPrefix(short level)
    {
        StringBuffer result = new StringBuffer();
        result.append("[").append(getLabel(level)).append("] ");

        return result.toString();
    }

    private static String getLabel(short level)
    {
        // Labels are padded to five characters so messages line up; anything below WARN, including
        // NONE and negative values, is shown as ERROR.
        if (level < WARN)
        {
            return "ERROR";
        }
        else if (level < INFO)
        {
            return "WARN ";
        }
        else if (level < DEBUG)
        {
            return "INFO ";
        }

        return "DEBUG";
    }

    public static void print(String arg)
    {
        System.out.print(arg);
    }

    public static void print(Object arg)
    {
        if (arg != null)
        {
            print(arg.toString());
        }
        else
        {
            // The cast selects print(String), and PrintStream prints a null String as the text
            // null.
            print((String) null);
        }
    }

    public static void println(String arg)
    {
        System.out.println(arg);
    }

    public static void println(Object[] array)
    {
        if (array != null)
        {
            // Prints the count first and then each element on its own line through
            // println(Object); a null array prints nothing, and null elements print as null.
            println("Length of List = " + array.length);
            for (int i = 0; i < array.length; i++)
            {
                println(array[i]);
            }
        }
    }

    public static void println(Collection arg)
    {
        if (arg != null)
        {
            // Goes through the array form, so the count line comes first; a null collection prints
            // nothing.
            println(arg.toArray());
        }
    }

    public static void println(Object arg)
    {
        if (arg != null)
        {
            println(arg.toString());
        }
        else
        {
            println( (String) null);
        }
    }

    public static void println()
    {
        System.out.println();
    }

    public static void print(double arg)
    {
        print(String.valueOf(arg));
    }

    public static void print(float arg)
    {
        print(String.valueOf(arg));
    }

    public static void print(char[] arg)
    {
        // String.valueOf(char[]) builds text from the characters instead of printing the array
        // reference.
        print(String.valueOf(arg));
    }

    public static void print(long arg)
    {
        print(String.valueOf(arg));
    }

    public static void print(boolean arg)
    {
        print(String.valueOf(arg));
    }

    public static void print(char arg)
    {
        print(String.valueOf(arg));
    }

    public static void print(int arg)
    {
        print(String.valueOf(arg));
    }

    public static void println(double arg)
    {
        println(String.valueOf(arg));
    }

    public static void println(float arg)
    {
        println(String.valueOf(arg));
    }

    public static void println(long arg)
    {
        println(String.valueOf(arg));
    }

    public static void println(char[] arg)
    {
        println(String.valueOf(arg));
    }

    public static void println(boolean arg)
    {
        println(String.valueOf(arg));
    }

    public static void println(int arg)
    {
        println(String.valueOf(arg));
    }

    public static void println(char arg)
    {
        println(String.valueOf(arg));
    }
}
