package com.prilenor.one.mgmt.logging.xml;

import com.prilenor.one.utils.SimpleUtility;

import java.io.File;

import org.apache.log4j.LogManager;
import org.apache.log4j.xml.DOMConfigurator;

/** SafeXMLWatchdog is a class that looks for changes to a configuration file marked in the constructor
 *
*/
public class SafeXMLWatchdog extends Thread
{
    public final static long DEFAULT_DELAY = 60000; // 60 seconds
    protected String filename;
    protected long delay = DEFAULT_DELAY;
    File file;
    /**
     * Starts at 0 so the first check of an existing file always reconfigures.
     */
    long lastModif = 0;
    boolean warnedAlready = false;
    boolean terminate = false;

    /**
       @param filename The name of the file to look for changes.
    */
    public SafeXMLWatchdog(String filename)
        {
            this.filename = filename;
            file = new File(filename);
            // Make it a daemon thread
            setDaemon(true);
            // One check runs in the constructor, so the configuration is loaded before the thread
            // starts; a SecurityException here leaves terminate set and run exits at once.
            checkAndConfigure();
        }

    /**
       Set the check thread sleep mode delay. The default delay
       is {@link #DEFAULT_DELAY}.
    */
    public
    void setDelay(long delay)
        {
            this.delay = delay;
        }

    protected
    void checkAndConfigure()
        {
            boolean fileExists;
            try
                {
                    fileExists = file.exists();
                }
            catch(SecurityException  e)
                {
                    System.out.println("Was not allowed to read check file existance, file:["+ filename+"].");
                    // Without permission to check the file, the watchdog stops for good instead of
                    // retrying.
                    terminate = true;
                    return;
                }

            if(fileExists)
                {
                    long l = file.lastModified(); // this can also throw a SecurityException
                    if (l > lastModif)
                        {
                            lastModif = l;              // this is the last modification
                            doOnChange();
                            // Cleared after a reload so a later disappearance of the file is
                            // reported again.
                            warnedAlready = false;
                        }
                }
            else
                {
                    if(!warnedAlready)
                        {
                            System.out.println("["+ filename +"] does not exist.");
                            warnedAlready = true;
                        }
                }
        }

    public void run()
        {
            while(!terminate)
                {
                    checkAndConfigure();
                    SimpleUtility.safeSleep(delay);
                }
        }
    /**
       <p>The <b>doOnChange</b> method reconfigures log4j from the watched file.
    */
    public void doOnChange()
        {
            new DOMConfigurator().doConfigure(filename,
                                              LogManager.getLoggerRepository());
        }
    public void terminateXMLWatchdog()
          {
              terminate = true;
              // The flag ends the loop after the current pass; interrupt targets the sleep between
              // passes.
              interrupt();
          }
}
