/*
 * Provides a console menu that changes log4j levels in the running process, plus static helpers
 * that attach a root appender writing to a log file under the working directory. initializeLog4j
 * gets its path from getLogFilePath, which creates the log directory, then builds the path and
 * caches it. If the file appender cannot be opened, output goes to the console instead. Choices 1
 * and 2 both ask the user to pick a level from LogLevel.getAllLevels through getLogLevel, then set
 * it on the root logger or on a named logger.
 */
package com.prilenor.one.testdriver.mgmt.logging;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.mgmt.logging.LogLevel;
import com.prilenor.one.testdriver.BaseMenu;
import com.garsaza.transformer.InputOutput;

import java.io.File;
import java.util.Vector;

import org.apache.log4j.Appender;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.spi.LoggerRepository;

// a manual way to configure logging for the current java process.
public class Log4jConfigurationMenu extends BaseMenu {

    public Log4jConfigurationMenu(InputOutput io) throws BaseException
    {
        // The static mMenu and mMenuHeading go to BaseMenu; the static initializer fills them
        // before any constructor can run.
        super(io, mMenu, mMenuHeading);
    }

    //----------------------------------------------------------------------------------------------------------------------
    // Public methods associated with menu functionality
    //----------------------------------------------------------------------------------------------------------------------

    public static void initializeLog4j()
    {
        String filePath = getLogFilePath();
        Logger rootLogger = LogManager.getLoggerRepository().getRootLogger();
        // Each line holds the date, the level padded to five characters, the thread name, the last
        // three dot-separated parts of the logger name, and the message.
        PatternLayout layout = new PatternLayout("%d{DATE} %-5p [%t] %c{3}  - %m%n");

        Appender appender = null;
        try
        {
            // The false flag truncates the file on each initialization instead of appending to it.
            appender = new FileAppender(layout, filePath, false);
        }
        catch(java.io.IOException ioe)
        {

            System.out.println( "unable to initialize log4j to use FileAppender for file " +
                                filePath + ". Output redirected to console instead.");
            ioe.printStackTrace();
            // The console fallback still uses the same layout, so log lines keep one format
            // whichever appender is used.
            appender = new ConsoleAppender(layout);
        }
        // Each call adds one more appender to the root logger and leaves any appenders already
        // attached in place.
        rootLogger.addAppender(appender);
    }


    public static String getLogFilePath()
    {
        // Only a successful call stores the path, so after a failure the next call builds it
        // again.
        if (logFilePath != null)
            return logFilePath;

        String userDir = System.getProperty("user.dir");
        String fileSeparator = System.getProperty("file.separator");
        // For example, a user.dir of "/opt/app" on a system using "/" gives "/opt/app/log".
        String logFileDirectory = userDir + fileSeparator + "log";
        try
        {
            File dir = new File(logFileDirectory);
            if(!dir.exists())
            {
                // mkdir creates only the last directory level, so the working directory must
                // already exist.
                dir.mkdir();
            }
        }
        catch(Exception e)
        {
            System.out.println("error creating logFileDirectory - " + logFileDirectory);
            e.printStackTrace();
            // Only an exception thrown while checking or creating the directory leads here, and no
            // path is cached.
            return null;
        }

        // cache the path for future reuse
        logFilePath = logFileDirectory + fileSeparator + "testDriver.log";
        return logFilePath;
    }

    //----------------------------------------------------------------------------------------------------------------------
    // Protected methods which overrides the BaseMenu default implementation
    //----------------------------------------------------------------------------------------------------------------------
    protected void doChoice(int choice) throws BaseException
    {


        // Any exception from either option is printed and swallowed, so the menu keeps running
        // after a failed choice.
        try {
        switch(choice)
        {
            case 1:
                configureRootLogger();
                break;
            case 2:
                configureLogger();
                break;
            default:
                System.out.println("Option " + choice + " not implemented");
        }  // end switch
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    } // end doChoice


    //----------------------------------------------------------------------------------------------------------------------
    // Private methods associated with menu functionality
    //----------------------------------------------------------------------------------------------------------------------

    private void configureRootLogger()
    {

        Level level = getLogLevel();
        Logger rootLogger = LogManager.getLoggerRepository().getRootLogger();
        // A level set on the root applies to every logger that has no level of its own.
        rootLogger.setLevel(level);
        System.out.println("Set logLevel to " + level.toString());
    }

    private void configureLogger()
    {
        String loggerName = io.getString("Enter logger name: ");
        configureLogger(loggerName, true);
    }

    public void configureLogger(String loggerName, boolean createIfMissing)
    {
        Logger logger;
        LoggerRepository repository = LogManager.getLoggerRepository();
        // exists returns null when no logger has that name yet; with createIfMissing false, the
        // prompt is skipped and getLogger below creates the logger without asking.
        if (createIfMissing && repository.exists(loggerName) == null) {
             System.out.println("warning -- no logger for " + loggerName + " currently exists");
	     if (!io.getBoolean("are you sure you want to create one? ", true))
		return;
        }
        // getLogger returns the existing logger for this name or creates and registers a new one.
        logger = Logger.getLogger(loggerName);
        Level level = getLogLevel();
        logger.setLevel(level);
        System.out.println("Set logLevel for logger " + loggerName + " to " + level.toString());
    }

    private Level getLogLevel()
    {
        String menuHeading;
        Level[] levels = LogLevel.getAllLevels();
        menuHeading = "\nChoose Log Level";
        Vector options = new Vector();
        for (int i = 0; i < levels.length; i++) {
            options.addElement(levels[i].toString());
        }
        int option = io.getMenuChoice(menuHeading, options);
        // The returned choice indexes levels directly, so it must be the zero-based position of
        // the picked entry in options.
        return levels[option];
    }

    //----------------------------------------------------------------------------------------------------------------------
    //  Static data
    //----------------------------------------------------------------------------------------------------------------------
    private static Vector mMenu = new Vector();
    private static String mMenuHeading = "\nLog4j Configuration Menu - NOTE: this configures logging in this process only";
    /**
     * Cache for getLogFilePath; it stays null until a call succeeds.
     */
    private static String logFilePath = null;

    static
    { // 0 is always Exit
        // The list position of each entry is the choice number that doChoice receives, with Exit
        // at 0.
        mMenu.addElement("Exit");
        mMenu.addElement("Configure Level of Root Logger");
        mMenu.addElement("Configure Level of Other Logger");
    } // end static


}
