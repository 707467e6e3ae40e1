/*
 * Parses a BQY XML document into a DOM and answers queries over it. Sections are found by tag name
 * (Rpt.DocComp, Doc.Annotation), by a RuntimeClassName filter, by XPath, or by patterns resolved
 * through a root BrioSection that is built on first use and cached with the Root.MyDocument
 * section. The command-line entry point can split a document into one XML file per annotation and
 * section under sections/<name>, with a numbered sections.txt index and a properties.xml. It can
 * also join such a directory back into one file with recomputed counts. Edits (header, remove,
 * rename) change the DOM in place, and the write methods serialize it in a code page read from the
 * root's properties.
 */
package com.brinera.changemgmt.rhino.fileformats.bqy;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.rhino.DOMWriter;
import com.brinera.changemgmt.rhino.QIQ;
import com.brinera.changemgmt.rhino.XPathQuery;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
* BrioDOM provides a DOM-based set of utility methods for querying the data in a Web Report (*.BQY) file.
*/
public class BrioDOM
  {
  static private final Log log = Log.getLog (BrioDOM.class);
  /**
   * Shared by all instances and configured once in the static block at the end of the class,
   * before any constructor can use it.
   */
  private static javax.xml.parsers.DocumentBuilderFactory factory;
  /**
   * Stays null if parsing failed and is set to null by releaseResources(); the query methods read
   * it without checking.
   */
  private org.w3c.dom.Document document;
  /**
   * Wrapper for the document element, created on the first getRoot() call and reused after that.
   */
  private BrioSection root = null;
  /**
   * Cached by getMyDocument(); stays null until a lookup succeeds.
   */
  private BrioSection myDocument = null;
  /**
   * Absolute path of the parsed file, or the caller's string for the two-argument constructor;
   * used only in log messages.
   */
  private String path = "UNKNOWN";
  
  
  /**
   * Dispatches on the first argument, with the XML path as the second. Any first argument other
   * than split or join prints usage and exits with -1; no arguments at all does nothing.
   */
  public static void main (String argv[])
    {
    if (argv.length > 0)
      {
      String mode = null;
      if (argv[0].equals ("split") == true) mode = "split";
      else if (argv[0].equals ("join") == true) mode = "join";
      
      if (mode == null)
        {
        System.err.println ("Usage: java BrioDOM {split | join} <BQY XML path>");
        System.exit (-1);
        }
        else
        if (mode.equals ("split") == true) 
          {
          String path = argv[1];
          splitDocument (path);
          }
          else
          {
          String path = argv[1];
          joinDocument (path);
          }
      }
    }      
/**
 * Parses the document and writes every annotation, then every top-level section, to its own file
 * under sections/<name>. Each file is listed in sections.txt, and Root.MyDocument's properties go
 * to properties.xml. The sections directory is relative to the working directory, not to the input
 * file's directory.
 */
private static void splitDocument (String docPath)
  {
  BrioDOM dom = new BrioDOM (docPath);
  // The name is the part after the last separator, cut at its first period (or its end when it has
  // none). "report.xml" gives directory "." and name "report".
  int lastSlash = docPath.lastIndexOf (File.separator);
  int firstPeriod = docPath.indexOf (".", lastSlash + 1);
  if (firstPeriod == -1) firstPeriod = docPath.length();
  
  String directoryPath = (lastSlash == -1) ? "." : docPath.substring (0, lastSlash);
  String docName = docPath.substring (lastSlash + 1, firstPeriod);
  
  log.info ("directoryPath = '" + directoryPath + "'");
  log.info ("baseFilename  = '" + docName + "'");
  
  // Both directories must exist before sections.txt can be opened; if either cannot be made,
  // nothing is written and nothing is logged here.
  String sectionDirPath = "sections";
  boolean state1 = QIQ.ensureDirectoryExists (sectionDirPath);
  if (state1 == true)
    {
    sectionDirPath += File.separator + docName;
    String infoPath = sectionDirPath + File.separator + "sections.txt";
    boolean state2 = QIQ.ensureDirectoryExists (sectionDirPath);
    if (state2 == true)
      {
      try
        {
        FileOutputStream fos = new FileOutputStream (infoPath);
        BufferedOutputStream bos = new BufferedOutputStream (fos, 1024 * 5);
        PrintStream ps = new PrintStream (bos);
        PrintWriter pw = new PrintWriter (ps);
        
        BrioSection[] sections = dom.getAnnotations();
        int count = outputSections (sections, sectionDirPath, pw, 0);
        sections = dom.getSections();
        count = outputSections (sections, sectionDirPath, pw, count);
        BrioSection myDocument = dom.getMyDocument();
        String propertyPath = sectionDirPath + File.separator + "properties.xml";
        log.info ("Writing properties of Root.MyDocument to " + propertyPath);
        // Properties are kept apart from the section files because joinDocument writes them last,
        // after all sections.
        myDocument.writePropertiesAsDocument (propertyPath);
        
        // The writer sits on a 5 KB buffered stream, so flushing and closing are what put the
        // whole index on disk.
        pw.flush();
        pw.close();
        }
        catch (Exception exc)
          {
          // Any failure, including one while writing a section, ends the split with only this log
          // entry; files written before it stay in place.
          log.error ("Caught an exception ... " + exc);
          }
      }
    }
    
  return;
  }

/**
 * Rebuilds one XML file at docPath from sections/<name>. It checks that the directory,
 * sections.txt and properties.xml exist, logging and returning at the first one missing. It then
 * writes the BQY wrapper, every annotation and section of each listed file in index order, and
 * finally the Root.MyDocument properties. An existing file at docPath is overwritten.
 */
private static void joinDocument (String docPath)
  {
  
  String sectionDirPath = "sections";
  File oDirPath = new File (sectionDirPath);
  if (oDirPath.exists () == false)
    {
    log.error ("The directory '" + sectionDirPath + "' does not exist.");
    return;
    }
  if (oDirPath.isDirectory () == false)
    {
    log.error (oDirPath.getAbsolutePath() + " exists, but is not a directory.");
    return;
    }
  
  // The part after the last separator is cut at its first period, so "report.xml" maps to
  // sections/report. This has to give the same name that splitDocument used.
  int lastSlash = docPath.lastIndexOf (File.separator);
  int firstPeriod = docPath.indexOf (".", lastSlash + 1);
  String docName = docPath.substring (lastSlash + 1, firstPeriod == -1 ? docPath.length() : firstPeriod);
  File oDocPath = new File (sectionDirPath + File.separator + docName);
  if (oDocPath.exists() == false) 
    {
    log.error (oDocPath.getAbsolutePath() + " does not exist");
    return;
    }
    else 
    if (oDocPath.isDirectory() == false) 
      {
      log.error (oDocPath + " exists, but is not a directory.");
      return;
      }
  
  File oSectionsPath = new File (oDocPath.getAbsolutePath() + File.separator + "sections.txt");
  if (oSectionsPath.exists() == false)
    {
    log.error (oSectionsPath.getAbsolutePath() + " does not exist"); 
    return;
    }

  File oPropertiesPath = new File (oDocPath.getAbsolutePath() + File.separator + "properties.xml");
  if (oPropertiesPath.exists() == false)
    {
    log.error (oPropertiesPath.getAbsolutePath() + " does not exist");
    return;
    }
  
  File oMergedPath = new File (docPath);
  log.info ("We have everything we need.  Building the XML ...");
  try
    {
    FileOutputStream fos = new FileOutputStream (oMergedPath);
    BufferedOutputStream bos = new BufferedOutputStream (fos, 1024 * 5);
    PrintStream ps = new PrintStream (bos);
    PrintWriter pw = new PrintWriter (ps);
    // The source element names the .bqy sibling, so out/report.xml becomes out/report.bqy; a path
    // that does not end in .xml is used unchanged.
    String bqyPath = docPath.replaceAll ("\\.xml$", ".bqy");
    
    pw.println ("<BQY>");
    // The header written here is always the value that compressDocument(true) sets, whatever
    // header the split document had.
    pw.println ("  <header>#BRIF zLib00</header>");
    pw.println ("  <source>" + bqyPath + "</source>");
    pw.println ("  <Root.MyDocument>");

    FileInputStream fis = new FileInputStream (oSectionsPath);
    InputStreamReader inputfile = new InputStreamReader (fis);
    LineNumberReader lnr = new LineNumberReader (inputfile);
    String line;
    int annotCount = 0;
    int compCount = 0;
    
    while ((line = lnr.readLine()) != null)
      {
      // Strips the index number and blanks that outputSections put in front: "3
      // /abs/sections/report/Sales.xml" becomes "/abs/sections/report/Sales.xml".
      line = line.replaceAll ("^\\d*\\s*", "");
      // Each listed file is parsed as a document of its own, and everything it holds under those
      // tags is copied, annotations before sections.
      BrioDOM dom = new BrioDOM (line);
      log.info ("  Adding " + line);

      BrioSection[] annots = dom.getAnnotations();  
      annotCount += annots.length;
      for (int i = 0; i < annots.length; i++)
        {
        BrioSection element = annots[i];
        element.write (pw);
        }
        
      BrioSection[] sections = dom.getSections();
      compCount += sections.length;
      for (int i = 0; i < sections.length; i++)
        {
        BrioSection element = sections[i];
        element.write (pw);
        }                    
      }
      
    BrioDOM properties = new BrioDOM (oPropertiesPath);
    BrioSection mdoc = properties.getMyDocument();
    // The counts come from the totals actually written in this join, so they follow any section
    // files that were added to or removed from the index.
    mdoc.setProperty ("DocAnnotationCount", "" + annotCount);
    mdoc.setProperty ("DocCompCount", "" + compCount);
    mdoc.writeProperties (pw);
    pw.println ("  </Root.MyDocument>");
    pw.println ("</BQY>");
    pw.flush();
    pw.close();
    }
    catch (Exception exc)
      {
      // Only this log entry reports a failure; the output file may already have been created and
      // left incomplete.
      log.error ("Caught an exception while building the XML file ... " + exc);
      }
  
  return;
  }  
/**
 * Writes each section to directoryPath/<safe name>.xml and appends "<n> <absolute path>" to the
 * index, numbering from number+1, then returns the last number used. Spaces become "-", "/"
 * becomes SLASH and "%" becomes PERCENT, so "Q1/Q2 50%" is saved as Q1SLASHQ2-50PERCENT.xml. Names
 * that map to the same file name reuse that file but still get separate index lines.
 */
private static int outputSections (
    BrioSection[] sections,
    String directoryPath,
    PrintWriter pw,
    int number)
  {
  for (int i = 0; i < sections.length; i++)
    {
    BrioSection section = sections[i];
    String sName = section.getName();
    String name1 = QIQ.replaceText (sName, " ", "-");
    String name2 = QIQ.replaceText (name1, "/", "SLASH");
    String name3 = QIQ.replaceText (name2, "%", "PERCENT");
    String filename = name3 + ".xml";
    String filepath = directoryPath + File.separator + filename;
    File oPath = new File (filepath);
    log.info ("Writing section '" + sName + "' to " + filepath);
    // The pre-increment makes the first line of an empty index 1, not 0.
    pw.write ((++number) + " " + oPath.getAbsolutePath() + "\n");
    section.writeAsDocument (filepath);
    }
  return number;
  }
/**
 * Wraps a document that is already parsed; nothing is read from disk, and path serves only for
 * messages.
 */
public BrioDOM (String path, org.w3c.dom.Document document)
  {
  this.path = path;
  this.document = document;
  }

/**
 * Parses the file with the shared factory. Any parse failure is logged rather than thrown and
 * leaves document null, so callers get an object whose queries cannot run.
 */
public BrioDOM (File oPath)
  {
  document = null;
  try
    {     
    javax.xml.parsers.DocumentBuilder builder = factory.newDocumentBuilder();
    log.info ("Parsing document ... " + oPath.getAbsolutePath());
    document = builder.parse (oPath);
    }
    catch (org.xml.sax.SAXParseException exc)
      {
      String msg = "BrioDOM.parse() -- caught a SaxParseException while trying to parse the document '" + oPath.getAbsolutePath() + "'";
      log.error (msg);
      // The SAX exception carries the line and column where parsing stopped, which helps locate
      // the bad spot in a large file.
      msg = "Line/column was " + exc.getLineNumber() + "/" + exc.getColumnNumber();
      log.error (msg);
      msg = "Exception was ... " + exc;
      log.error (msg);
      }
    catch (Exception cause)
      {
      String msg = "BrioDOM.parse() -- caught an exception while trying to parse the document '" + oPath.getAbsolutePath() + "'";
      log.error (msg, cause);
      }
    
  // Set even when parsing failed, so later log messages still name the file.
  path = oPath.getAbsolutePath();
  }      
public BrioDOM (String path)
  {
  this (new File (path));
  }
  
/**
 * true selects the compressed header value and false the other one; only the header text changes
 * here.
 */
public void compressDocument (boolean yesNo)
  {
  String newValue = yesNo ? "#BRIF zLib00" : "#BRIF BIN001";
  setHeader (newValue);
  }

/**
 * Replaces the text of the first header child of the document element, reading that text as the
 * element's first child node. If there is no header child, nothing changes and nothing is logged.
 */
public void setHeader (String newValue)
  {
  NodeList nl = document.getDocumentElement().getChildNodes();
  for (int i = 0; i < nl.getLength(); i++)
    {
    Node parent = nl.item(i);
    String parentNodeName = parent.getNodeName();
    
    if (parentNodeName.equals ("header") == true)
      {
      Node child = parent.getChildNodes().item (0);
      String value = child.getNodeValue();
      log.info ("current header is >>" + value + " <<");
      child.setNodeValue (newValue);
      log.info ("updated header is >>" + child.getNodeValue() + " <<");
      break;
      }
    }
  
  return;
  }

/**
 * Linear search comparing each element's AnnotName property to the given name exactly; returns the
 * first match, or null when none matches or the list is empty.
 */
public BrioSection findSection (
    BrioSection[] list,
    String annotationName)
  {
  BrioSection match = null;
  for (int i = 0; i < list.length; i++)
    {
    BrioSection element = list[i];
    String nm = element.getPropertyValue ("AnnotName");
    if (nm.equals (annotationName) == true)
      {
      match = element;
      break;
      } 
    }
      
  return match;
  }
  
/**
 * Exact, case-sensitive comparison on each data model's name; the first match is returned, null
 * when none matches.
 */
public BrioDatamodel getDatamodel (String exactMatch)
  {
  BrioDatamodel[] list = getDatamodels();
  for (int i = 0; i < list.length; i++)
    {
    BrioDatamodel element = list[i];
    String name = element.getName();
    if (name.equals (exactMatch) == true)
      {
      return element;
      }
    }
  
  return null; 
  }

/**
 * Data models are the Rpt.DocComp sections whose RuntimeClassName is DataModelComp, each wrapped
 * in a BrioDatamodel in document order.
 */
public BrioDatamodel[] getDatamodels()
  {
  BrioSection[] list = getSections ("DataModelComp");
  BrioDatamodel[] result = new BrioDatamodel[list.length];
  
  for (int i = 0; i < result.length; i++)
    {
    result[i] = new BrioDatamodel (list[i]);
    }
  
  return result;
  }

  
public org.w3c.dom.Document getDocument()
  {
  return document;
  }

public String getPath()
  {
  return path;
  }
  
public BrioSection getQuery (String name)
  {
  return findSection (getQueries(), name);
  }
  
/**
 * Queries are the sections whose RuntimeClassName is QryComp, wrapped as BrioQuery objects.
 */
public BrioQuery[] getQueries()
  {
  BrioSection[] list = getSections ("QryComp");
  BrioQuery[] result = new BrioQuery[list.length];
  
  for (int i = 0; i < result.length; i++)
    {
    result[i] = new BrioQuery (list[i]);
    }
  
  return result;
  }
  
public BrioSection getResultSet (String name)
  {
  return findSection (getResultSets(), name);
  }

/**
 * Result sets are the TableComp sections, returned unwrapped.
 */
public BrioSection[] getResultSets()
  {
  BrioSection[] list = getSections ("TableComp");
  return list;
  }

/**
 * Unlike getSection, the pattern starts at Root.MyDocument rather than /BQY; the name is escaped
 * before it goes between the quotes of the RptName predicate.
 */
public BrioSection getSectionNamed (String path)
  {
  String pattern = "Root.MyDocument/Rpt.DocComp[RptName='"+ SectionMatcher.escapeSectionName(path) +"']";
  BrioSection section = getSectionByPattern (pattern);
  return section;
  }
/**
* Returns the set of top-level sections wrapped up as a 
* BrioSection array.  This corresponds with the children of 
* Root.MyDocument 
*
* @return  the child sections of Root.MyDocument wrapped up as a
* BrioSection array.
*/
public BrioSection[] getSections()
  {
  BrioSection[] sections = getSections (null);
  return sections;
  }

/**
 * Collects every Doc.Annotation element anywhere in the tree, in document order; returns an empty
 * array when there are none.
 */
public BrioSection[] getAnnotations()
  {
  NodeList nl = document.getElementsByTagName ("Doc.Annotation");
  Vector list = new Vector();
  
  for (int i = 0; i < nl.getLength(); i++)
    {
    Node node = nl.item(i);
    BrioSection section = BrioSection.sectionForNode (node);
    list.add (section);
    }
  
  // Copies the untyped Vector into a typed array, so callers get the same order the DOM returned.
  BrioSection[] result = new BrioSection[list.size()];
  for (int i = 0; i < list.size(); i++)
    {
    result[i] = (BrioSection) list.elementAt (i);
    }
  
  return result;
  }
    
/**
* Returns a set of sections wrapped up as BrioSection objects. 
* If the passed in classNameFilter is null, then the top level sections of the Web Report
* are returned (all of the children of 'Root.MyDocument').  Otherwise only those with 
* the given RuntimeClassName are returned.  
* <P>
*
* @param classNameFilter  RuntimeClassName used to filter sections returned by the
* method.  
* @return An array of BrioSection objects that corresponds to the set of sections
* matching the given filter.
*/
public BrioSection[] getSections (String classNameFilter)
  {
  // getElementsByTagName searches the whole subtree, so nested Rpt.DocComp elements are visited as
  // well as direct children of Root.MyDocument.
  NodeList tmpList = document.getElementsByTagName ("Rpt.DocComp");
  Vector matchingSections = new Vector();
  
  for (int i = 0; i < tmpList.getLength(); i++)
    {
    Node sectionNode = tmpList.item (i);
    BrioSection section = BrioSection.sectionForNode (sectionNode);
    if (classNameFilter == null)
      {
      // Only unfiltered results get the Top-level context; filtered matches are wrapped anew
      // without it.
      section.setContext ("Top-level");
      matchingSections.add (section);
      }
      else
      {
      BrioProperty prop = section.getProperty ("RuntimeClassName");
      // A section with no RuntimeClassName property never matches any filter.
      if (prop != null)
        {
        String value = prop.getValue();
        if (value.equals (classNameFilter) == true)
          {
          matchingSections.add (BrioSection.sectionForNode (sectionNode));
          }
        }
      }
    }
  
  BrioSection[] result = new BrioSection[matchingSections.size()];
  for (int i = 0; i < matchingSections.size(); i++)
    {
    result[i] = (BrioSection) matchingSections.elementAt (i);
    }
  
  return result;
  }

/**
* Returns the top-level section with the given name
*
* @return The BrioSection matching the given name, with special characters
* in the name escaped, or null if there is none
*/
public BrioSection getSection(String sectionName) {
  String name = SectionMatcher.escapeSectionName(sectionName);
  String pattern = "/BQY/Root.MyDocument/Rpt.DocComp[RptName='"+ name +"']";
  BrioSection section = getSectionByPattern (pattern);
  return section;
}
  
/**
 * The lookup runs once when it succeeds. A failed lookup is logged and tried again on the next
 * call, because the cache stays null.
 */
public BrioSection getMyDocument()
  {
  if (myDocument == null)
    {
    myDocument = getSectionByPattern ("Root.MyDocument");
    if (myDocument == null)
      {
      log.error ("BrioDOM.getMyDocument() -- failed to find the section named 'Root.MyDocument'");
      }
    }
  
  return myDocument;
  }
  
/**
 * Wraps the document element once; every pattern and matching search starts from this cached
 * section.
 */
public BrioSection getRoot()
  {
  if (root == null)
    {
    root = BrioSection.sectionForNode (document.getDocumentElement());
    }
  
  return root;
  }
  
/**
 * Returns the first node the XPath selects, wrapped as a section, or null when none is selected.
 * More than one match is logged with a stack trace, but the first is still returned.
 */
public BrioSection getSectionByXPath (String path)
  {
  NodeList list = XPathQuery.getNodes (document, path);
  int nrOfNodes = list.getLength();
  BrioSection result = null;
  
  if (nrOfNodes != 0)
    {
    if (nrOfNodes > 1)
      {
      String msg = "BrioDOM.getSectionByXPath('" + getPath() + "', '" + path + "')";
      msg += " -- returned more than one section";
      log.error (msg, new Exception());
      }
    Node match = list.item(0);  
    result = BrioSection.sectionForNode (match);
    }
  
  return result;
  }

/**
 * Zero matches are logged at info level and return null. Several matches are logged as an error
 * with a stack trace, and the first one is returned.
 */
public BrioSection getSectionByPattern (String path)
  {
  BrioSection section = null;
  BrioSection[] list = getSectionsByPattern (path);
  if (list.length == 0)
    {
    log.info ("getSectionByPattern() -- failed to find ... " + path);
    }
    else
    {
    if (list.length > 1)
      {
      String msg = "BrioDOM.getSectionByPattern('" + getPath() + "', '" + path + "')";
      msg += " -- returned more than one section";
      log.error (msg, new Exception());
      }
    section = list[0];
    }
      
  return section;
  }

/**
 * Patterns are resolved by the root section, so they are relative to the document element.
 */
public BrioSection[] getSectionsByPattern (String path)
  {
  BrioSection root = getRoot();
  return root.getSectionsByPattern (path);
  }

public BrioSection[] getSectionsByXPath (String xPath)
  {
  NodeList list = XPathQuery.getNodes (document, xPath);
  BrioSection[] result = new BrioSection[list.getLength()];
  for (int i = 0; i < list.getLength(); i++)
    {
    Node match = list.item (i);
    
    result[i] = BrioSection.sectionForNode (match);
    }
  
  return result;
  }

/**
 * A leading "/" is dropped before matching from the root, so "/Root.MyDocument" and
 * "Root.MyDocument" resolve the same way.
 */
public BrioSection getSectionMatching (String path)
  {
  int offset = 0;
  if (path.startsWith ("/") == true)
    {
    offset = 1;
    }
    
  String subpath = path.substring (offset);
  BrioSection root = getRoot();
  return root.getSectionMatching (subpath);
  }

/**
 * Same leading-slash handling as getSectionMatching, but every match is returned.
 */
public BrioSection[] getSectionsMatching (String path)
  {
  int offset = 0;
  if (path.startsWith ("/") == true)
    {
    offset = 1;
    }
  
  String subpath = path.substring (offset);
  BrioSection root = getRoot();
  return root.getSectionsMatching (subpath);
  }

/**
 * Drops the DOM and both cached sections; queries on this object need a new parse after this call.
 */
public void releaseResources()
  {
  document = null;
  myDocument = null;
  root = null;
  }
  
/**
 * Finds the Rpt.DocComp under Root.MyDocument whose escaped RptName matches, detaches its node and
 * lowers DocCompCount so the stored count follows the removal. removeChild requires the found node
 * to be a direct child of Root.MyDocument's node. A name that is not found is only logged.
 */
public void removeSection (String sectionName)
  {
  log.info ("BrioDOM.removeSection() -- name = '" + sectionName + "'");
  BrioSection md = getMyDocument();
  BrioSection subsection = md.getSectionMatching ("Rpt.DocComp[RptName='"+ SectionMatcher.escapeSectionName(sectionName) +"']");
  if (subsection == null)
    {
    log.info ("BrioDOM.removeSection() -- failed to find the subsection of Root.MyDocument named '" + sectionName + "'");
    }
    else
    {
    Node subNode = subsection.getNode();
    Node parent = md.getNode();
    parent.removeChild (subNode);
    md.decrementProperty ("DocCompCount");
    }
    
  return;
  }

/**
 * The rename itself is done by the section; a name that is not found is logged as an error and
 * nothing changes.
 */
public void renameSection (String sectionName, String newName)
  {
  log.info ("BrioDOM.renameSection() -- sectionName = '" + sectionName + "' newName = '" + newName + "'");
  BrioSection md = getMyDocument();   
  BrioSection subsection = md.getSectionMatching ("Rpt.DocComp[RptName='"+ SectionMatcher.escapeSectionName(sectionName) +"']");
  if (subsection == null)
    {
    log.error ("BrioDOM.renameSection() -- failed to find the section");
    }
    else
    {
    subsection.rename (newName);
    }
  }

public void write (File oPath, String codePage)
  {
  write (oPath.getAbsolutePath(), codePage);
  }

/**
 * The code page comes from the document's own properties and may be null when neither property is
 * present.
 */
public void write (File oPath)
  {
  String codePage = getCodePage();
  write (oPath.getAbsolutePath(), codePage);
  }

/**
 * Failures are logged and not thrown, so callers cannot tell a failed write from a successful one.
 */
public void write (
    String path,
    String codePage)
  {
  try
    {
    DOMWriter.write (document.getDocumentElement(), path, codePage);
    }
    catch (Exception exc)
      {
      String msg = "BrioDOM.write() -- caught an exception while attempting to write the DOM to'" + path + "'";    
      log.error (msg);
      }
  }

/**
 * OutputStreamWriter without a charset uses the platform default encoding, not the one
 * getCodePage() reports.
 */
public void write (PrintStream outs)
  {
  OutputStreamWriter osw = new OutputStreamWriter (outs);
  DOMWriter.write (document.getDocumentElement(), osw);  
  }

/**
 * IsUTF8 equal to "1" selects UTF-8. Otherwise the StdCodePage2 value is used as it stands, and
 * when that property is also missing the result is null.
 */
public String getCodePage()
  {
  String codePageName = null;
  BrioSection root = getRoot();
  BrioProperty prop = root.getProperty ("IsUTF8");
  if (prop != null && prop.getValue().equals ("1") == true)
    {
    // If document has IsUTF8 == 1, then we'll write it as UTF-8
    codePageName = "UTF-8";
    }
    else
    {
    BrioProperty charProp = root.getProperty ("StdCodePage2");
    if (charProp == null)
      {
      log.error ("Failed to find the StdCodePage2 property for Root.MyDocument");
      }
      else
      {
      codePageName = charProp.getValue();
      }
    }
    
  return codePageName;
  }
  
static
  {
  factory = DocumentBuilderFactory.newInstance();
  // Keep the parser from resolving external entities and DTDs
  try
    {
    factory.setFeature ("http://xml.org/sax/features/external-general-entities", false);
    factory.setFeature ("http://xml.org/sax/features/external-parameter-entities", false);
    factory.setFeature ("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    }
    catch (Exception exc)
      {
      log.error ("BrioDOM -- failed to disable external entities in the XML parser ... " + exc);
      }
  // With XInclude and entity-reference expansion also turned off, entity references stay in the
  // DOM as reference nodes instead of being replaced by their text.
  factory.setXIncludeAware (false);
  factory.setExpandEntityReferences (false);
  }
  
  }
