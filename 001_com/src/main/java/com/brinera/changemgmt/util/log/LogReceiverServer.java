package com.brinera.changemgmt.util.log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

/**
 * This class listens for remote LogRecords on a socket and writes those events
 * to a log file in the /logs/BIPlus directory. Each service may write to log
 * events to a separate file - there should be no interleaving of log events
 * between files.
 *
 * Each log record written to the log file is run through a Formatter object.
 * The destination file is deleted if it exists.
 *
 * A shutdown hook is installed which closes all log files if the program 
 * terminates.
 *
 */
public class LogReceiverServer
{
    /**
     * Default listening port, used when the no-argument constructor is chosen.
     */
    private int port = 10000;
    private boolean printThrowables = false;
    private Formatter formatter = new SimpleFormatter();
    /**
     * Keyed by the sending thread ID as a string; each value is the LogWriter that owns that
     * source's output file.
     */
    private Map writers = new HashMap();

    /**
     * Constructor. Creates an instance with the default port.
     */
    public LogReceiverServer()
    {
    }

    /**
     * Constructor. Creates an instance with the specified port.
     * @param port
     */
    public LogReceiverServer(int port)
    {
        this.port = port;
    }

    /**
     * Listens for log messages on the socket. This method blocks.
     * @throws java.io.IOException
     */
    public void listenForLogMessages() throws IOException
    {
        System.out.println("Registering shutdown hook");
        // The hook is registered before the socket is bound, so any writers opened later are still
        // closed when the JVM exits.
        Runtime.getRuntime().addShutdownHook(new ShutdownHook());
        
        ServerSocket serverSocket = new ServerSocket(port);
        Socket client = null;
        ObjectInputStream ois = null;
        try
        {
            // Only one client is accepted. When its stream ends or fails, the method closes
            // everything and returns.
            client = serverSocket.accept();
            ois = new ObjectInputStream(new BufferedInputStream(client.getInputStream()));
            // Deserialization filter. Every class in the incoming object graph must pass
            // isLogRecordClass or reading fails.
            ois.setObjectInputFilter(info -> {
                Class serialClass = info.serialClass();
                // A null class means the filter was called for a limit check rather than for a
                // class. UNDECIDED leaves that check to any other configured filter.
                if(serialClass == null)
                {
                    return ObjectInputFilter.Status.UNDECIDED;
                }
                // Arrays are judged by their innermost component type. For example, Object[][] is
                // judged as Object, which is in java.lang.
                while(serialClass.isArray())
                {
                    serialClass = serialClass.getComponentType();
                }
                return isLogRecordClass(serialClass)
                    ? ObjectInputFilter.Status.ALLOWED
                    : ObjectInputFilter.Status.REJECTED;
            });
            
            while(true)
            {
                LogRecord record = (LogRecord)ois.readObject();
                // Records are grouped by thread ID, not by logger. Thread 12 writes to "12.txt",
                // and a new ID creates a new file.
                String recordSource = String.valueOf(record.getThreadID());
                LogWriter logWriter = null;
                if(writers.containsKey(recordSource))
                {
                    logWriter = (LogWriter)writers.get(recordSource);
                }
                else
                {
                    System.out.println("Creating LogWriter for messages from " + recordSource);
                    logWriter = new LogWriter(recordSource);
                    writers.put(recordSource, logWriter);
                }
                
                logWriter.writeEvent(record);
            }                    
        } 
        catch(ClassNotFoundException cnfe)
        {
            cnfe.printStackTrace();
        }
        finally
        {
            try
            {
                if(ois != null)
                {
                    ois.close();
                }
            }
            catch(IOException ioe)
            {
                ioe.printStackTrace();
            }
                
            try
            {
                if(client != null)
                {
                    client.close();
                }
            }
            catch(IOException ioe)
            {
                ioe.printStackTrace();
            }
     
            serverSocket.close();
        }
    }
    
    /**
     * Returns whether the class may appear in a serialized LogRecord.
     */
    private static boolean isLogRecordClass(Class c)
    {
        // These checks are needed because the package test below matches only java.lang and
        // java.util exactly. LogRecord and Level live in java.util.logging, and Throwable
        // subclasses may be in any package.
        if(c.isPrimitive() || c == LogRecord.class
            || Level.class.isAssignableFrom(c)
            || Throwable.class.isAssignableFrom(c))
        {
            return true;
        }
        String name = c.getName();
        int lastDot = name.lastIndexOf('.');
        // The package is everything before the last dot. "java.util.HashMap$Node" gives
        // "java.util" and is allowed. "java.util.concurrent.X" gives "java.util.concurrent" and is
        // rejected. A class with no dot gives "" and is rejected.
        String pkg = lastDot < 0 ? "" : name.substring(0, lastDot);
        return pkg.equals("java.lang") || pkg.equals("java.util");
    }

    /**
     * LogWriter to record logging events from a single service to a file.
     */
    private class LogWriter
    {
        private String service;
        private FileOutputStream os;
        private PrintStream ps;
        private LogWriter(String service) throws IOException
        {
            this.service = service;

            String directory = System.getenv("HYPERION_HOME") + "/logs/BIPlus";
            String filename = directory + "/" + service + ".txt";

            File logfile = new File(filename);
            
            // If the file exists, delete it since this is the first use.
            if(logfile.exists())
            {
                // The file is cleared once per source per run, when its writer is created. Later
                // records from the same source append through the open stream.
                logfile.delete();
            }
            
            os = new FileOutputStream(filename);
            // Autoflush is on and writeEvent also flushes, so each record is on disk as soon as it
            // is written.
            ps = new PrintStream(os, true, "UTF-8");
        }

        private void writeEvent(LogRecord record) throws IOException
        {
            String message = formatter.format(record);
            ps.write(message.getBytes("UTF-8"));
            if(printThrowables)
            {
                Throwable thrown = record.getThrown();
                if(thrown != null)
                {
                    thrown.printStackTrace(ps);
                }
            }
            
            ps.flush();
        }
        
        private void close()
        {
            String status = "ok";
            System.out.print("Closing log file for " + service + " service... ");

            if(ps != null)
            {
                // Closing the PrintStream also closes the FileOutputStream it wraps.
                ps.close();
            }

            System.out.println(status);
        }
    }
    
    /**
     * The LogReceiverServer's shutdown method that is called when the JVM
     * shuts down. This method closes all the open log files. After a shutdown
     * is initiated, the program has a limited amount of time to complete the
     * shutdown process.
     */
    private class ShutdownHook extends Thread
    {
        public void run()
        {
            System.out.println("Shutdown hook running");
            // This runs on the hook thread while the listener may still be adding writers to the
            // same HashMap.
            for(Iterator it = writers.values().iterator(); it.hasNext();)
            {
                LogWriter writer = (LogWriter)it.next();
                writer.close();
            }
            
            System.out.println("Shutdown hook finished");
        }
    }
    
    /**
     * Creates an instance and listens for log messages.
     * @param args
     */
    public static void main(String[] args)
    {
        LogReceiverServer server = new LogReceiverServer();
        try
        {
            server.listenForLogMessages();
        }
        catch(IOException ioe)
        {
            ioe.printStackTrace();
        }
    }

}
