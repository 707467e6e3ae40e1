package com.prilenor.one.mgmt.logging;

import com.prilenor.one.utils.xml.serialize.XMLPrinter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringReader;
import java.util.ArrayList;

import org.apache.log4j.xml.Log4jEntityResolver;
import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * This class is created in order to make updates to the service log configurations.
 **/
public class LogConfigurationWriter {
   /* XML document for the loggers */
   private  Document loggersDoc;
   /* XML document for the log4j config file */
   private  Document svcRootDoc;
   /* Location of service loggers xml */
   private  String serviceLoggersXML;
   /* Location of serivce log4j config xml */
   private  String serviceLog4jConfigXML;
   /* Location of remote service log4j config xml */
   private  String remoteServiceLog4jConfigXML;
   /* Node list of all the loggers */
   private  NodeList loggerList = null;
   /* Node list for root logger */
   private  NodeList rootNodeList = null;
   /* Stores the service log4j config xml file contents, we need this to actually perform the xml update */
   private ArrayList keepServiceLog4jConfigXML = new ArrayList();
   /* Stores the bi das log4j config xml file contents, we need this to actually perform the xml update */
   private ArrayList keepBiDasLog4jConfigXML = new ArrayList();
   /* Logger is changed */
   private boolean loggerChanged = false;
   /* Constant for log4j config dir system property */
   public static final String LO4J_CONFIG_DIR = "pathof.log4jconfigdir";
   /* Constant for XML start and end tag for loggers document */
   private static final String LOGGERS_START = "<loggers>";
   private static final String LOGGERS_END = "</loggers>";
   /* Constant for element tag names */
   private static final String LOGGER = "logger";
   private static final String LEVEL = "level";
   private static final String ROOT = "root";
   private static final String LOG4J_CONFIG_END = "</log4j:configuration>";
   /* Constant for attribute name */
   private static final String NAME_ATTRIBUTE = "name";
   private static final String VALUE_ATTRIBUTE = "value";
   /* Log level */
   public static final String ALL = "ALL";
   public static final String DEBUG = "DEBUG";
   public static final String INFO = "INFO";
   public static final String WARN = "WARN";
   public static final String ERROR = "ERROR";
   public static final String FATAL = "FATAL";
   public static final String INHERITED = "INHERITED";

   /**
    * Loads the loggers xml and the service and remote service log4j config files
    * from the log4j config directory (the system property, or <code>dir</code> if unset).
    **/
   public LogConfigurationWriter(String dir) {
      BufferedReader svcReader = null;
      StringReader strReader = null;
      BufferedReader rootReader = null;

      try {
         // The system property wins over dir; dir is used only when the property is unset.
         String logConfigDir = System.getProperty(LO4J_CONFIG_DIR, dir);
         serviceLoggersXML = logConfigDir + File.separator + "serviceLoggers.xml";
         File f = new File(serviceLoggersXML);
         svcReader = new BufferedReader(new FileReader(f));

         // serviceLoggers.xml holds a run of logger elements with no single root, so its text is
         // wrapped in <loggers> to make one parseable document. Lines are joined without newlines.
         StringBuffer sb = new StringBuffer();
         /* Start with <loggers> string */
         sb.append(LOGGERS_START);
         String str = null;
         while ((str = svcReader.readLine()) != null) {
            sb.append(str);
         }
         /* Append </loggers> at the end */
         sb.append(LOGGERS_END);
         /* Generate xml DOM document */
         DOMParser parser = new DOMParser();
         strReader = new StringReader(sb.toString());
         parser.parse(new InputSource(strReader));
         loggersDoc = parser.getDocument();

         DOMParser parser2 = new DOMParser();
         serviceLog4jConfigXML = logConfigDir + File.separator + "serviceLog4jConfig.xml";
         f = new File(serviceLog4jConfigXML);
         rootReader = new BufferedReader(new FileReader(f));
         // Resolves the log4j DOCTYPE so the DTD is found without fetching it.
         parser2.setEntityResolver(new Log4jEntityResolver());
         parser2.parse(new InputSource(rootReader));
         svcRootDoc = parser2.getDocument();

         // The same file is read a second time as raw lines, because updateRoot rewrites these
         // lines instead of serialising the DOM; the file's own layout and comments are kept.
         rootReader.close();
         rootReader = new BufferedReader(new FileReader(f));
         while ((str = rootReader.readLine()) != null) {
            keepServiceLog4jConfigXML.add(str);
         }
         rootReader.close();


         // The remote file is only kept as lines and never parsed; it is written with the root
         // level of the service document.
         remoteServiceLog4jConfigXML = logConfigDir + File.separator + "remoteServiceLog4jConfig.xml";
         f = new File(remoteServiceLog4jConfigXML);
         rootReader = new BufferedReader(new FileReader(f));
         while ((str = rootReader.readLine()) != null) {
            keepBiDasLog4jConfigXML.add(str);
         }


      }
      catch (Exception exp) {
         // Any failure stops loading at that step, so the writer is not created at all rather
         // than left with fields that are null or empty.
         exp.printStackTrace();
         throw new RuntimeException("Could not load log configuration files", exp);
      }
      finally {
         try {
            if (svcReader != null) {
               svcReader.close();
            }
            if (strReader != null) {
               strReader.close();
            }
            if (rootReader != null) {
               rootReader.close();
            }
         }
         catch (Exception ex) {}
      }
   }

   /**
    * Gets the node list for all the logger
    *
    */
   private NodeList getLoggerList() {
      // Cached on first use; getElementsByTagName returns a live list, so later edits to the
      // document still show in it.
      if (loggerList == null ) {
         loggerList = loggersDoc.getElementsByTagName(LOGGER);
      }
      return loggerList;
   }

   /**
    * Gets the node list for root element
    *
    */
   private NodeList getRootNodeList() {
      if (rootNodeList == null) {
         rootNodeList = svcRootDoc.getElementsByTagName(ROOT);
      }
      return rootNodeList;
   }

   /**
    * Gets all the logger names
    *
    * @return String [] logger names
    **/
   public String[] getLoggerNames () {
      ArrayList list = new ArrayList();
      NodeList nList = getLoggerList();

      for ( int i=0; i<nList.getLength();i++ ) {
         Node n = nList.item(i);
         if ( n.getNodeName().equals(LOGGER) ) {
            // Every logger element must carry a name attribute; one without it throws here.
            String name = n.getAttributes().getNamedItem(NAME_ATTRIBUTE).getNodeValue();
            list.add(name);
         }
      }

      return (String[])list.toArray(new String[list.size()]);
   }

   /**
   Gets the log level for root logger
    *
    * @return <code>String</code> log level for root logger
    **/
   public String getRootLevel() {
      Node n = getRootNode();
      if ( n != null ) {
         return getLevel(n);
      }
      return null;
   }

   /**
    * Sets the log level for root logger
    *
    * @param <code>String</code> level Level to set to
    **/
   public void setRootLevel(String level) {
      // No dirty flag is set because update() always rewrites the root level.
      Node n = getRootNode();
      if ( n != null ) {
         setLevel(n, level);
      }
   }

   /**
    * Gets the root logger node
    *
    * @return <code>Node</code> root logger node
    **/
   private Node getRootNode() {
      NodeList nList = getRootNodeList();
      Node n = null;

      for ( int i=0; i<nList.getLength();i++ ) {
         Node rootNode= nList.item(i);
         if ( rootNode.getNodeName().equalsIgnoreCase(ROOT) ) {
            n = rootNode;
            break;
         }
      }
      return n;
   }


   /**
    * Gets the log level for specific logger
    *
    * @param <code>String</code> loggerName
    * @return <code>String</code> log level for logger
    **/
   public String getLogLevel(String loggerName) {
      Node n = getLoggerNode(loggerName);
      if ( n != null ) {
         return getLevel(n);
      }
      return null;
   }

   /**
    * Sets the log level for specific logger
    *
    * @param <code>String</code> loggerName
    **/
   public void setLogLevel(String loggerName, String level) {
      Node n = getLoggerNode(loggerName);
      if ( n != null ) {
         // Only a logger that was found marks the loggers file for rewriting; an unknown name
         // changes nothing.
         setLevel(n, level);
         loggerChanged = true;
      }
   }

   /**
    * Gets the log level for specific logger
    *
    * @param <code>Node</code> loggerNode
    * @return <code>String</code> log level of logger
    **/
   private String getLevel (Node n) {
      // Takes the first child named level, in any case, and returns null if there is none. That
      // child must have a value attribute.
      String level = null;
      NodeList nl = n.getChildNodes();

      for ( int j=0;j<nl.getLength();j++ ) {
         Node ch = nl.item(j);
         if ( ch.getNodeName().equalsIgnoreCase(LEVEL) ) {
            level = ch.getAttributes().getNamedItem(VALUE_ATTRIBUTE).getNodeValue();
            break;
         }
      }
      return level;
   }

   /**
    * Sets the log level for specific logger
    *
    * @param <code>Node</code> loggerNode
    **/
   private void setLevel (Node n, String level) {
      NodeList nl = n.getChildNodes();

      for ( int j=0;j<nl.getLength();j++ ) {
         Node ch = nl.item(j);
         if ( ch.getNodeName().equalsIgnoreCase(LEVEL) ) {
            // Only the first level child changes; a node with no level child is left as it is.
            ch.getAttributes().getNamedItem(VALUE_ATTRIBUTE).setNodeValue(level);
            break;
         }
      }
   }


   /**
    * Gets the logger node
    *
    * @param <code>String</code> loggerName
    * @return <code>Node</code> logger node
    **/
   private Node getLoggerNode(String loggerName) {
      NodeList nList = getLoggerList();
      Node n;
      for ( int i=0; i<nList.getLength();i++ ) {
         n = nList.item(i);
         // Matching is exact and case-sensitive, and the first logger with that name wins.
         if (  n.getAttributes().getNamedItem(NAME_ATTRIBUTE).getNodeValue().equals(loggerName) ) {
            return n;
         }
      }
      return null;
   }

   /**
    * Gets the XML DOM document for loggers
    *
    **/
   public Document getLoggersDocument() {
      return loggersDoc;
   }

   /**
    * Gets the XML DOM document for service log4j config
    *
    **/
   public Document getRootDocument() {
      return svcRootDoc;
   }

   /**
    * Update/persist the changes
    *
    **/
   public void update() {
      // The loggers file is written only after setLogLevel found a logger, while both root config
      // files are written on every call.
      if ( loggerChanged ) {
         updateLogger();
         loggerChanged = false;
      }
      updateRoot();
   }

   /**
    * Update the loggers xml file
    *
    **/
   private void updateLogger() {
      PrintWriter pw = null;
      try {
         XMLPrinter printer = new XMLPrinter();
         // Keeps attributes in their document order.
         printer.sortAttributes(false);
         pw = new PrintWriter(new FileOutputStream(serviceLoggersXML));
         /* Get the logger nodes */
         NodeList list = getLoggerList();
         // Each logger is printed on its own, without the wrapping <loggers> element, so the file
         // stays the fragment that the constructor wraps again.
         for ( int i=0; i<list.getLength(); i++ ) {
            printer.print(pw, list.item(i), "");
         }
      }
      catch (Exception e) {
         e.printStackTrace();
      }
      finally {
         try {
            if ( pw != null ) {
               pw.close();
            }
         }
         catch (Exception ex) {}
      }
   }

   /**
    * Update the log4j config file
    *
    **/
   private void updateRoot() {
      BufferedWriter bwr = null;

      try {
         bwr = new BufferedWriter(new FileWriter(serviceLog4jConfigXML));
         boolean doChange = false;

	      for ( int i=0;i<keepServiceLog4jConfigXML.size();i++ ) {
	        String line = (String) keepServiceLog4jConfigXML.get(i);

	        // From the first line holding <root> (not at column 0) onwards, each line holding
	        // <level is cut after its first '=' and closed with the root level. With level DEBUG,
	        // `  <level value="WARN"/>` becomes `  <level value="DEBUG"/>`, and anything after the
	        // tag on that line is dropped.
	        if ( line.indexOf("<root>") > 0) {
	           doChange = true;
	        }
	        if ( doChange && line.indexOf("<level") > 0 ) {
	           String s = line.substring(0,(line.indexOf("=")+1));
	           line = s + "\"" + getRootLevel() + "\"/>";
	        }

	        bwr.write(line);
	        bwr.newLine();
	      }
         // Closed here so the first file is flushed before the writer is reused; finally closes
         // only the second.
         bwr.close();

         // The remote file receives the root level of the service document, not a level of its
         // own.
         bwr = new BufferedWriter(new FileWriter(remoteServiceLog4jConfigXML));
         doChange = false;

	      for ( int i=0;i<keepBiDasLog4jConfigXML.size();i++ ) {
	        String line = (String) keepBiDasLog4jConfigXML.get(i);

	        if ( line.indexOf("<root>") > 0) {
	           doChange = true;
	        }
	        if ( doChange && line.indexOf("<level") > 0 ) {
	           String s = line.substring(0,(line.indexOf("=")+1));
	           line = s + "\"" + getRootLevel() + "\"/>";
	        }

	        bwr.write(line);
	        bwr.newLine();
	      }
      }
      catch (Exception e) {
         e.printStackTrace();
      }
      finally {
         try {
            if ( bwr != null ) {
               bwr.close();
            }
         }
         catch (Exception ex) {}
      }
   }
}
