package com.brinera.changemgmt.util.log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * LoggingHandler - Prints log messages in a simple format to a PrintStream.
 */
public class LoggingHandler extends DefaultHandler
{
    private PrintStream ps;
    private boolean handleCharacters = true;

    /**
     * Constructor that specifies the PrintStream to use for writing log
     * messages.
     * @param ps The print stream to use
     */
    public LoggingHandler(PrintStream ps)
    {
        this.ps = ps;
        // Character data is printed only between time, message and throwable tags. Text anywhere
        // else, including inside context, is dropped.
        handleCharacters = false;
    }

    /**
     * Get the PrintStream to use for writing log messages.
     * @return the PrintStream
     */
    public PrintStream getPrintStream()
    {
        return ps;
    }

    /**
     * Called to process an 'event' element.
     * @param attributes the attributes
     */
    public void startEvent(Attributes attributes)
    {
        String logger = attributes.getValue("logger");
        // The logger name is cut to its last segment, so "a.b.Worker" prints as "Worker" and a
        // name with no dot prints whole. The event element must have a logger attribute, or
        // getValue returns null and this line throws.
        logger = logger.substring(logger.lastIndexOf('.') + 1);
        ps.print(logger);
        ps.print(" ");
    }

    /**
     * Called after processing the 'event' element's end tag.
     */
    public void endEvent()
    {
        ps.println();
    }

    /**
     * Called to process a 'time' element.
     * @param attributes the attributes
     */
    public void startTime(Attributes attributes)
    {
        handleCharacters = true;
    }

    /**
     * Called after processing the 'time' element's end tag.
     */
    public void endTime()
    {
        handleCharacters = false;
        // Puts a space between the time and the message that follows.
        ps.print(" ");
    }

    /**
     * Called to process a 'context' element.
     * @param attributes the attributes
     */
    public void startContext(Attributes attributes)
    {
    }

    /**
     * Called after processing the 'context' element's end tag.
     */
    public void endContext()
    {
    }

    /**
     * Called to process a 'message' element.
     * @param attributes the attributes
     */
    public void startMessage(Attributes attributes)
    {
        handleCharacters = true;
    }

    /**
     * Called after processing the 'message' element's end tag.
     */
    public void endMessage()
    {
        handleCharacters = false;
    }

    /**
     * Called to process a 'throwable' element.
     * @param attributes the attributes
     */
    public void startThrowable(Attributes attributes)
    {
        handleCharacters = true;
    }

    /**
     * Called after processing the 'throwable' element's end tag.
     */
    public void endThrowable()
    {
        handleCharacters = false;
    }

    /**
     * Called by the parser to pass character data to the handler.
     * @param ch the characters
     * @param start the start index of the characters
     * @param length the number of characters to process
     */
    public void characters(char[] ch, int start, int length)
    {
        if(handleCharacters)
        {
            // The parser may deliver one text node in several calls. Each piece is printed as it
            // arrives, so they join without gaps.
            String s = new String(ch, start, length);
            ps.print(s);
        }
    }
    
    /**
     * Called by the parser to start processing an element.
     * @param uri the element namespace
     * @param localName the element's local name
     * @param qName the element's qualified name
     * @param attributes the attributes
     */
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        // Dispatch uses qName because the default factory is not namespace-aware. Unknown elements
        // are ignored.
        if(qName.equals("event"))
        {
            startEvent(attributes);
        }
        else if(qName.equals("time"))
        {
            startTime(attributes);
        }
        else if(qName.equals("context"))
        {
            startContext(attributes);
        }
        else if(qName.equals("message"))
        {
            startMessage(attributes);
        }
        else if(qName.equals("throwable"))
        {
            startThrowable(attributes);
        }
    }

    /**
     * Called by the parser to finish processing an element.
     * @param uri the element namespace
     * @param localName the element's local name
     * @param qName the element's qualified name
     */
    public void endElement(String uri, String localName, String qName)
    {
        if(qName.equals("event"))
        {
            endEvent();
        }
        else if(qName.equals("time"))
        {
            endTime();
        }
        else if(qName.equals("context"))
        {
            endContext();
        }
        else if(qName.equals("message"))
        {
            endMessage();
        }
        else if(qName.equals("throwable"))
        {
            endThrowable();
        }
    }

    /**
     * Adds root element tags ("<log>" and "</log>") around a file.
     * @param filename the name of the file
     * @return the new file with the root element tags added
     */
    private static File addEnclosingTags(String filename) throws IOException
    {
        // A log file made of event fragments has no single root element. Wrapping it in <log>
        // makes it a well-formed document. Bytes are copied unchanged, so the file's encoding is
        // kept.
        File newFile = File.createTempFile("log", ".xml");

        byte[] start = new byte[]{'<', 'l', 'o', 'g', '>', '\r', '\n'};
        byte[] end = new byte[]{'<', '/', 'l', 'o', 'g', '>', '\r', '\n'};
        byte[] buf = new byte[2048];
        int bytesRead = -1;
        BufferedInputStream source = new BufferedInputStream(new FileInputStream(filename));
        BufferedOutputStream destination = new BufferedOutputStream(new FileOutputStream(newFile));
        
        destination.write(start);
        while((bytesRead = source.read(buf)) >= 0)
        {
            destination.write(buf, 0, bytesRead);
        }
        source.close();
        destination.write(end);
        destination.close();
        return newFile;
    }

    /**
     * Creates a root xml file to import the XML log file. This method creates
     * a file with the entity reference.
     * @param logFileName The log file to import into the root XML file.
     * @return The new root XML file.
     * @throws java.io.IOException
     */
    private static File createRootXmlFile(String logFileName) throws IOException
    {
        // The DOCTYPE below points to briolog.dtd in the working directory. An empty file is
        // created so the parser can load it when none exists.
        File dtdFile = new File("briolog.dtd");
        if(!dtdFile.exists())
        {
            dtdFile.createNewFile();
        }
        String userdir = System.getProperty("user.dir");
        File newFile = File.createTempFile("log", ".xml");
        BufferedWriter output = new BufferedWriter(new FileWriter(newFile));
        output.write("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
        output.newLine();
        output.write("<!DOCTYPE briolog SYSTEM \"file:///" + userdir.replace('\\', '/') + "/briolog.dtd\"");
        output.newLine();
        output.write("[");
        output.newLine();
        // The external entity pulls the whole log file in as the children of <log>. This gives the
        // fragments a root without copying them.
        output.write("<!ENTITY logFile SYSTEM \"file:///" + new File(logFileName).getAbsolutePath().replace('\\', '/') + "\">");
        output.newLine();
        output.write("]>");
        output.newLine();
        output.write("<log>");
        output.newLine();
        output.write("&logFile;");
        output.newLine();
        output.write("</log>");
        output.newLine();
        output.close();
        return newFile;
    }

    /**
     * Prints a Brio log file with message output from all processes and threads
     * to stdout.
     * @param args
     */
    public static void main(String[] args) throws FileNotFoundException, IOException, ParserConfigurationException, SAXException
    {
        // args[0] is the log file path and must be given.
        File rootXmlFile = createRootXmlFile(args[0]);
        BufferedReader br = new BufferedReader(new FileReader(rootXmlFile));
        try
        {
            InputSource is = new InputSource(br);
            LoggingHandler loggingHandler = new LoggingHandler(System.out);            
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            parser.parse(is, loggingHandler);
        }
        finally
        {
            br.close();
        }

        // Removed only after a successful parse. The empty DTD file is kept.
        rootXmlFile.delete();
    }

}
