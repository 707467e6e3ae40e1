package com.prilenor.one.mgmt.logging.xml;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LogLevel;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Decoder;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.helpers.UtilLoggingLevel;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.log4j.spi.ThrowableInformation;
import org.apache.log4j.xml.SAXErrorHandler;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** Log4j file event decoder. 
 * Decodes files or streams of log events in the BRIO XML layout format.
 */
public class XMLFileDecoder implements Decoder 
{ 
    static Class xmlFileDecoderClass;

	private static final Log log = Log.getLog(xmlFileDecoderClass == null ? 
	  (xmlFileDecoderClass = loadClass("com.prilenor.one.mgmt.logging.xml.XMLFileDecoder")) : xmlFileDecoderClass);
	
	// DTD file
    private static final String BRIO_DTD_FILE = "dummy://brio.dtd";
    
    /**
     * Log files hold bare event elements with no root; parse wraps text in this header and END_XML
     * so it becomes one document with a DOCTYPE and the brio prefix declared.
     */
    private static final String BEGIN_XML = 
        "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" +
            "<!DOCTYPE brio:eventSet SYSTEM \"brio.dtd\">" +
        "<brio:eventSet version=\"1.2\" xmlns:brio=\"http://logging.example/\">";
    private static final String END_XML = "</brio:eventSet>";
    
    private static final String BRIO_EVENT_SET = "brio:eventSet";
    private static final String EVENT_END = "</event>";
    
    // Attributes
    private static final String LOGGER_ATTRIBUTE             = "logger";
    private static final String METHOD_ATTRIBUTE             = "method";
    private static final String TIMESTAMP_ATTRIBUTE          = "timestamp";
    private static final String LEVEL_ATTRIBUTE              = "level";
    private static final String THREAD_ATTRIBUTE             = "thread";
    private static final String SEQUENCE_NO_ATTRIBUTE        = "sequence_no";
    
    private static final String CONTEXT_ELEMENT             = "context";
    private static final String SUBJECT_ATTRIBUTE            = "subject";
    private static final String SESSION_ID_ATTRIBUTE         = "session_id";
    private static final String ORIGINATOR_TYPE_ATTRIBUTE    = "originator_type";
    private static final String ORIGINATOR_NAME_ATTRIBUTE    = "originator_name";
    private static final String HOST_ATTRIBUTE               = "host";
    private static final String CONTEXT_INFO_ELEMENT         = "info";
    private static final String CONTEXT_TYPE_ATTRIBUTE       = "type";
    
    private static final String THROWABLE_ELEMENT            = "throwable";
    private static final String PROPERTIES_ELEMENT           = "properties";
    private static final String BRIO_DATA_ELEMENT            = "brio:data";
    private static final String NAME_ATTRIBUTE              = "name";
    private static final String VALUE_ATTRIBUTE             = "value";
    private static final String MESSAGE_ELEMENT              = "message";
	
	
	/**
	 * Rebuilt on each parse and only touched inside the synchronized parse.
	 */
	private StringBuffer buf = new StringBuffer();
	
	// DOM related
	private DocumentBuilderFactory dbf;
	private DocumentBuilder docBuilder;

    // Additional properties
    private Map additionalProperties = Collections.EMPTY_MAP;
    
    // Used to store partial event when handling streams
    private String partialEvent;

	/** Constructor. 
	 */
	public XMLFileDecoder()
	{
		// Prepare DOM parsing
		dbf = DocumentBuilderFactory.newInstance();
		// Events are not checked against the DTD; the entity resolver still supplies it when the
		// parser reads the DOCTYPE.
		dbf.setValidating(false);
        try 
        {
            docBuilder = dbf.newDocumentBuilder();
            
            // Set up error handlers
            docBuilder.setErrorHandler(new SAXErrorHandler());
            // Set up entity resolver to handle our DTD
            docBuilder.setEntityResolver(new BrioEntityResolver());
			
        }
        catch (ParserConfigurationException e) 
        {
           // docBuilder then stays null and every parse returns null, so all decode methods return
           // null.
           log.warn("Unable to get document builder", e);
        }
	}
    
   /**
    * Set any additional properties that will be added to the LoggingEvent during decode.
    * @param additionalProperties
    */
    public void setAdditionalProperties(Map additionalProperties)
    {
    	// Must not be null; an empty map turns the merge off. The map is stored as given and read
    	// on every decode.
    	this.additionalProperties = additionalProperties;
    }
    
    // Treat DOM
    private synchronized Document parse(String xmlText)
    {
    	// Synchronized because a DocumentBuilder is not safe for concurrent use and buf is a
    	// shared field.
    	if (docBuilder == null)
    	{
    		// Nothing can be done...
    		return null;
    	}
    	
    	Document docCur = null;
    	
   		try 
   		{	
			buf = new StringBuffer(1024);
			buf.append(BEGIN_XML);
			buf.append(xmlText);
			buf.append(END_XML);		

			// Load
			InputSource is = new InputSource(new StringReader(buf.toString()));
            
			// The relative brio.dtd in the DOCTYPE is resolved against this base, giving a system
			// id that still ends in brio.dtd for BrioEntityResolver to match.
			is.setSystemId(BRIO_DTD_FILE);
			
			docCur = docBuilder.parse(is);
			
   		}
   		catch (Exception e)
   		{	
			// Malformed input is logged and yields null, which callers treat as no events.
			log.warn(e);
   		}		
   		
   		return docCur;
    }
    
    // Reads the whole file into a single string, line separators are dropped
    private String loadFileSource(File file) throws IOException
    {
    	// Line breaks are removed, so a message spread over lines "a" and "b" is read as "ab".
    	LineNumberReader reader = null;
    	
    	String line = null;
    	
    	// A single buffer will be used
    	StringBuffer buf = new StringBuffer(1024);
    	
    	try 
    	{        
            reader = new LineNumberReader(new FileReader(file));
            
            while((line = reader.readLine()) != null)
            {
            	buf.append(line);
            }		
    	}
    	catch (IOException e)
    	{
    		// Rethrown so the finally block still closes the reader; errors from close itself are
    		// ignored.
    		throw e;
    	}
    	finally
    	{
    		try
    		{
	    		if (reader != null)
	    		{
	    			reader.close();
	    		}    			
    		}
    		catch (Exception e) {}
    	}
    	
    	return buf.toString();
   	
    }
	
    /** Reads a file containing multiple log events in XMLLayout format.
     * Those events will be decoded as a big DOM document.
     */
    public Vector decode(File file) throws IOException
    {
       	// A file that fails to parse as a whole gives null. Otherwise its text goes through the
       	// stream path, so anything after the last </event> is kept in partialEvent for the next
       	// call.
       	String multipleEvents = loadFileSource(file);
    
       	// Generate a DOM
    	Document doc = parse(multipleEvents);
    	
        if ( doc == null )
        {
            return null;
        }
            	
        return decodeEvents(multipleEvents);
    }
    
    
    /** Intermediate method to handle a stream. Tries to decode and keep partial events.
     */
    public Vector decodeEvents(String multipleEvents)
    {
        // Input is trimmed; null or blank input gives null and leaves partialEvent unchanged.
        if (multipleEvents != null)
        {
            multipleEvents = multipleEvents.trim();
        }
        else
        {
            return null;
        }
        
        if ( multipleEvents.equals("") ) 
        {
            return null;
        }
        
        String completeEvent = null;
        String unusedEvents = null;
        
        // Handle partial event
        
        // Does the new content contain the end of an event?
        if ( multipleEvents.lastIndexOf(EVENT_END) == -1 )
        {
            // No event ended in this line, add to the current partial
            partialEvent += multipleEvents;
            // Nothing is decoded until a chunk containing </event> arrives.
            return null;
        }
        else
        {
            // We found at least an event termination
            if ( multipleEvents.lastIndexOf(EVENT_END) + EVENT_END.length() < multipleEvents.length() ) 
            {
                // Unused events, will be sent back
                completeEvent = multipleEvents.substring(0, multipleEvents.lastIndexOf(EVENT_END) + EVENT_END.length());
                // Split at the last </event>. For example partialEvent "P" and input "X</event>Y"
                // parse "PX</event>" and keep "Y" as the new partialEvent.
                unusedEvents = multipleEvents.substring(multipleEvents.lastIndexOf(EVENT_END) + EVENT_END.length());
            }
            else
            {
                completeEvent = multipleEvents;
            }
                
            if ( partialEvent != null )
            {
                completeEvent = partialEvent+completeEvent;
            }
            
            // Becomes null when the input ends exactly on </event>.
            partialEvent = unusedEvents;
        }
        

        Document doc = parse(completeEvent);

        if ( doc == null )
        {
            return null;
        }
        
        return decodeEvents(doc);
        
    }
	
	
    /** Gets the corresponding encoded file event.
     */
    public LoggingEvent decode(String multipleEvents) 
    {
    	// Parsed as given, without partial-event handling; only the first event is returned and
    	// the rest are dropped.
    	Document docCur = parse(multipleEvents);
    	
        if ( docCur == null )
        {
            return null;
        }
        
        Vector events = decodeEvents(docCur);
        
        if ( events.size() > 0 )
        {
            return (LoggingEvent)events.firstElement();
        }
        else
        {
            return null;
        }
    }
    
    /** After the parsing, builds the LoggingEvent objects to send back to Log4j.
     */
    private Vector decodeEvents(Document docCur)
    {
		Vector events = new Vector();
    	
    	String loggerName = null;
    	String method = null;
     	long timestamp = 0;
     	Level level = null;
    	String thread = null;
        String sequenceNo = null;
    	String message = null;
        
    	// A single context hashtable will be used for all events 
    	Hashtable contextInfos = null;
        
    	String throwableInfo[] = null;
        Hashtable properties = null;
		
   		// parse always wraps the text in a single eventSet root, so item(0) exists.
   		NodeList nl = docCur.getElementsByTagName(BRIO_EVENT_SET);
    	// Root tag only one element
    	nl = nl.item(0).getChildNodes();
    	
    	for (int indE = 0; indE < nl.getLength(); indE++)
    	{
    		Node curNode = nl.item(indE); 
    		
    		if ( curNode.getNodeType() != Node.ELEMENT_NODE ) 
    		{
    			// Skips whitespace text and comments between events.
    			continue;
    		}
    		// Prepare the event wrapper
    		message = null;
    		throwableInfo = null;
    		properties = null;
            
    		loggerName = curNode.getAttributes().getNamedItem(LOGGER_ATTRIBUTE).getNodeValue();
    		
            Node tmpNode = curNode.getAttributes().getNamedItem(METHOD_ATTRIBUTE);
            
            // Without a method attribute the previous method is kept
            if ( tmpNode != null )
            {
                method = tmpNode.getNodeValue();
            } 
    		// logger, timestamp, level, thread and sequence_no are required, since getNamedItem
    		// returns null for a missing attribute; timestamp must parse as a long.
    		timestamp = Long.parseLong(curNode.getAttributes().getNamedItem(TIMESTAMP_ATTRIBUTE).getNodeValue());
    		level = LogLevel.toLevel(curNode.getAttributes().getNamedItem(LEVEL_ATTRIBUTE).getNodeValue());
    		thread = curNode.getAttributes().getNamedItem(THREAD_ATTRIBUTE).getNodeValue();
            sequenceNo = curNode.getAttributes().getNamedItem(SEQUENCE_NO_ATTRIBUTE).getNodeValue();
    		
    		// Context handled internally
    		Node context = null;
    		
    		// Specific to BRIO layout
    		NodeList nlCT = curNode.getChildNodes();
    		
                int nlCTLength = nlCT.getLength();
    		for (int indCT = 0; indCT < nlCTLength; indCT++)
    		{
    			String nodeName = nlCT.item(indCT).getNodeName();
    			
    			// Element names are matched case-insensitively here and below.
    			if (nodeName.equalsIgnoreCase(CONTEXT_ELEMENT))
    			{
    				// Extract it now
    				context = nlCT.item(indCT);
    				// Each context element starts a new table; an event without one reuses the
    				// previous event's table.
    				contextInfos = new Hashtable();
    				
    				// Check additional infos 
    				
    				// Get all attributes
    				Node attribValue = context.getAttributes().getNamedItem(SUBJECT_ATTRIBUTE);
    				if (attribValue != null)
    				{
    					contextInfos.put("SUBJECT", attribValue.getNodeValue());
    				}
    				attribValue = context.getAttributes().getNamedItem(SESSION_ID_ATTRIBUTE);
    				if (attribValue != null)
    				{
    					contextInfos.put("SESSION_ID", attribValue.getNodeValue());
    				}
    				attribValue = context.getAttributes().getNamedItem(ORIGINATOR_TYPE_ATTRIBUTE);
    				if (attribValue != null)
    				{
    					contextInfos.put("ORIGINATOR_TYPE", attribValue.getNodeValue());
    				}
    				attribValue = context.getAttributes().getNamedItem(ORIGINATOR_NAME_ATTRIBUTE);
    				if (attribValue != null)
    				{
    					contextInfos.put("ORIGINATOR_NAME", attribValue.getNodeValue());
    				}
    				attribValue = context.getAttributes().getNamedItem(HOST_ATTRIBUTE);
    				if (attribValue != null)
    				{
    					contextInfos.put("HOST", attribValue.getNodeValue());
    				}
                    // Keep method also in context
                    if (method != null)
                    {
                        // The method may come from an earlier event, since the method attribute
                        // carries over.
                        contextInfos.put("METHOD", method);
                    }
    				
    				// Then handle sub nodes as CT_info types
    				NodeList ctxNljndCT = nlCT.item(indCT).getChildNodes();
    				for (int jndCT = 0; jndCT < ctxNljndCT.getLength(); jndCT++)
    				{
    					// Only handle elements
    					if (ctxNljndCT.item(jndCT).getNodeType() == Node.ELEMENT_NODE)
    					{
    						context = ctxNljndCT.item(jndCT);
    						if (context.getNodeName().equalsIgnoreCase(CONTEXT_INFO_ELEMENT))
    						{
    							// Each info needs a type attribute and text, as Hashtable rejects
    							// null keys and values; a repeated type overwrites the earlier
    							// value.
    							contextInfos.put(context.getAttributes().getNamedItem(CONTEXT_TYPE_ATTRIBUTE).getNodeValue(), getValue(context));
    						}
    					}
    				}
    			}
    			// Message and throwable keep their text untrimmed; the whole stack trace becomes
    			// one array element, line breaks included.
    			if (nodeName.equalsIgnoreCase(MESSAGE_ELEMENT))
    			{
                    // This is a CDATA
    				message = getCData(nlCT.item(indCT));				
    			}
    			else if (nodeName.equalsIgnoreCase(THROWABLE_ELEMENT))
    			{
    				// Treated as a one-line attribute...
    				throwableInfo = new String[1];
                    // This is a CDATA
                    throwableInfo[0] = getCData(nlCT.item(indCT));						
    			}
    			else if (nodeName.equalsIgnoreCase(PROPERTIES_ELEMENT))
    			{
                    properties = new Hashtable();
                    // Easier to handle now...
                    if ( sequenceNo != null )
                    {
                        // Put first, so a brio:data entry named SEQUENCE_NO replaces it.
                        properties.put("SEQUENCE_NO", sequenceNo);
                    }

                    NodeList dataNodes = nlCT.item(indCT).getChildNodes();
                    for (int jndCT = 0; jndCT < dataNodes.getLength(); jndCT++)
                    {
                        if ( dataNodes.item(jndCT).getNodeName().equalsIgnoreCase(BRIO_DATA_ELEMENT)) 
                        {
                            Node data = dataNodes.item(jndCT);
                            // Each brio:data needs both name and value attributes, as Hashtable
                            // rejects nulls.
                            properties.put(data.getAttributes().getNamedItem(NAME_ATTRIBUTE).getNodeValue(),data.getAttributes().getNamedItem(VALUE_ATTRIBUTE).getNodeValue());
                        }
                    }
    			}

                // Without a properties element the sequence number still goes into a properties table
                if ( properties == null && sequenceNo != null )
                {
                    properties = new Hashtable();
                    properties.put("SEQUENCE_NO", sequenceNo);
                }

            	// Merge the additional properties
            	if (additionalProperties.size() > 0)
            	{
            		if (properties == null)
            		{
            			// We create our own copy
            			properties = new Hashtable(additionalProperties);
            		}
            		else
            		{
            			// Additional properties replace event values of the same name; the copy
            			// branch above leaves the caller's map unmodified.
            			properties.putAll(additionalProperties);
            		}
            	}
    		}
                
            // The level depends on the eventtype property, so it is resolved after the properties are set
            if ( (properties != null) && (properties.get("eventtype") != null) && ( ((String)properties.get("eventtype")).equalsIgnoreCase("util-logging") ) )
            {
                // Util-logging events take their level from UtilLoggingLevel; if that gives null,
                // the level from LogLevel is kept.
                Level ll = UtilLoggingLevel.toLevel(curNode.getAttributes().getNamedItem(LEVEL_ATTRIBUTE).getNodeValue());
                if ( ll != null )
                {
                    level = ll;
                }
            }
            
    		// Logger.getLogger creates the named logger in the current repository if it does not
    		// exist yet.
    		// log4j 1.2 keeps the MDC and the properties of an event in one map.
    		Hashtable eventProperties = new Hashtable();
    		if (contextInfos != null) eventProperties.putAll(contextInfos);
    		if (properties != null) eventProperties.putAll(properties);
    		events.add(new LoggingEvent(Logger.getLogger(loggerName).getName(), Logger.getLogger(loggerName), timestamp, level, message, thread, throwableInfo == null ? null : new ThrowableInformation(throwableInfo), null, null, eventProperties));
	    }
		
        return events;
    }
    
    /** Extracts the trimmed text value of an info node.
     */
    public String getValue(Node infoNode)
    {
    	if (infoNode != null)
    	{
    		Node valueNode = getValueNode(infoNode);
    		if (valueNode != null)
    		{
    			String value = valueNode.getNodeValue();
    			if (value != null)
    			{
    				// Only the first text child counts: for "<info> a <!--x--> b</info>" the
    				// result is "a", and content held only in CDATA gives null.
    				return value.trim();
    			}
    		}
    	}
    	
    	return null;
    }
    
    private Node getValueNode(Node node)
    {
		if (node == null)
		{
			return null;
		}
		
    	Node valueNode = null;
    	NodeList nl = node.getChildNodes();
    	
    	for (int ind = 0; ind < nl.getLength(); ind++)
    	{
    		valueNode = nl.item(ind);
    		if (valueNode.getNodeType() == Node.TEXT_NODE)
    		{
    			// That's what we want
    			return valueNode;
    		}
    	}
    	
    	return null;
    }
    
    /** Concatenates the text and CDATA children of a node.
     */
    private String getCData(Node cdataNode)
    {
        StringBuffer cdata = new StringBuffer();

        NodeList nl = cdataNode.getChildNodes();
        for (int ind = 0; ind < nl.getLength(); ind++)
        {
            Node valueNode = nl.item(ind);
            if ((valueNode.getNodeType() == Node.TEXT_NODE) || 
                (valueNode.getNodeType() == Node.CDATA_SECTION_NODE) )
            {
                cdata.append(valueNode.getNodeValue());
            }
        }

        // Never null; a node without text or CDATA children gives an empty string.
        return cdata.toString();
    }
    
    
    // Private--------------------------------------------------------------------|
		
	static Class loadClass(String className)
	{
		try 
		{
			return Class.forName(className);			
		} 
		catch (ClassNotFoundException e) 
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	} // static Class loadClass(String className)
	
    
} // class XMLFileDecoder
