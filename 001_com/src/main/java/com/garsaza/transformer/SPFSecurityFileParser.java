/*
 * Parses an SPF security XML file into a DOM in the constructor, then reads its "name" elements
 * out as SPFSecurityFileNode objects. next and prev step through all name elements with one shared
 * cursor, and the direction of the first call decides whether the cursor starts at the front or
 * the end. getFileInformation instead searches every name element for a matching attribute value.
 * retrieveNode builds each result from the name element's value and size attributes, the parent's
 * type attribute, and the first security element under the parent with its sid entries. The parser
 * also acts as its own SAX error handler and has a command-line main, and dumpTree counts
 * elements, attributes and characters and prints the time taken.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.xml.XMLUtility;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * General class for iterating over and searching for filenames
 * in an SPF  Security File.
 *
 */

class SPFSecurityFileParser implements ErrorHandler {
	
	/**
	 * Counters set by traverse during dumpTree and printed by printResults.
	 */
	private long         elements;
        private long         attributes;
        private long         characters;
        private long         ignorableWhitespace;
	private Document     m_document;
	private String       m_uri;
	/**
	 * Stays null until the first next or prev call. That null is the signal that makes
	 * initializeNameTagList build the list only once.
	 */
	NodeList             m_allNameTags = null;
	int                  m_numNameTags;
	/**
	 * Index of the element next will return; prev decrements it before reading, so it always lies
	 * between 0 and m_numNameTags.
	 */
	int                  m_nameTagPtr;
	 
	/**
	 * Start positions for the cursor, passed to initializeNameTagList by next and prev
	 * respectively.
	 */
	private static final int m_FRONT                             = 0;
	private static final int m_TAIL                              = 1;
	
	/**
	 * Static, so one space buffer is shared by every instance; buildTab fills it on first use and
	 * grows it as needed.
	 */
	static StringBuffer m_sp             = null;
	
	/**
	 * Set for the security file of a secure run's SPFLets (SPFLETSecurityFile), whose name
	 * elements name SPFLet files.
	 */
	private boolean      m_spfLetSecurityFile;

	void setSPFLETSecurityFileParser(boolean spfLetSecurityFile) {
		m_spfLetSecurityFile = spfLetSecurityFile;
	}

	/**
	 * This object is the parser's error handler. A file that cannot be read or parsed fails here
	 * with a TransformerException.
	 */
	SPFSecurityFileParser(String u) throws TransformerException {
		m_uri = u;
		try {
			// This object is passed as the error handler. Any exception from parsing is wrapped in
			// a TransformerException, so no parser object exists for a file that failed.
			m_document = XMLUtility.parse( m_uri, this );
		}
		catch(Exception e) { throw new TransformerException(e); }
	}
	
	/**
	 * With three name elements, successive calls return items 0, 1 and 2 and then null.
	 */
	SPFSecurityFileNode next() {
		SPFSecurityFileNode node = null;
		
		// A list already built by prev is reused with its cursor where prev left it.
		if    (m_allNameTags == null) {
			initializeNameTagList(m_FRONT);
		}
		
		if    (m_nameTagPtr == m_numNameTags)
			return null;
		else {
			node = retrieveNode(m_allNameTags.item(m_nameTagPtr));
			m_nameTagPtr++;
		}

		return node;
	}
	
	/**
	 * With three name elements, the first call sets the cursor to 3, decrements it to 2 and
	 * returns item 2, then items 1 and 0, then null.
	 */
	SPFSecurityFileNode prev() {
		SPFSecurityFileNode node = null;
		
		if    (m_allNameTags == null) {
			initializeNameTagList(m_TAIL);
		}
		
		if    (m_nameTagPtr == 0)
			return null;
		else {
			m_nameTagPtr--;
			node = retrieveNode(m_allNameTags.item(m_nameTagPtr));
		}

		return node;
	}
	
	/**
	 * f matters only on the first call; after the list exists the method does nothing, so the
	 * starting position cannot be reset.
	 */
	void initializeNameTagList(int f) {
		if    (m_allNameTags == null) {
			m_allNameTags     = m_document.getElementsByTagName("name");
			m_numNameTags     = m_allNameTags.getLength();
			if   (f == m_FRONT)
				m_nameTagPtr      = 0;
			else
				m_nameTagPtr      = m_numNameTags;
		}
	}
	
	/**
	 * Returns the first name element that has any attribute whose value equals fn, so a match on
	 * size counts as well as a match on value; e.g. fn "100" matches size="100". Returns null when
	 * nothing matches.
	 */
	SPFSecurityFileNode getFileInformation(String fn) {
	
		SPFSecurityFileNode node = null;
		NodeList allNameTags     = null;
		NamedNodeMap attributes  = null;
		Node n1                  = null;
		Node n2                  = null;
		Node n3                  = null;
		Node n4                  = null;
		Node n5                  = null;
		Node n6                  = null;
				
		// Fetches its own element list, so the cursor used by next and prev is not changed.
		allNameTags = m_document.getElementsByTagName("name");
		
		int numFiles = allNameTags.getLength();
		
		for (int j=0;j<numFiles;j++) {
			n1 = allNameTags.item(j);
			attributes          = n1.getAttributes();
			int numAttributes   = attributes.getLength();
			
			for (int i=0; i<numAttributes; i++) {
				Node n1_attr = attributes.item(i);
				if ((n1_attr.getNodeValue()).equals(fn)) {
					return retrieveNode(n1);
				}
			}
		}
		return node;
	}
	
	/**
	 * The name element must have a value attribute, and its parent must be an Element with a
	 * security descendant carrying a mode attribute, with a value attribute on each sid. If any of
	 * these is missing, a NullPointerException is thrown.
	 */
	SPFSecurityFileNode retrieveNode(Node n1) {

		NamedNodeMap attributes= null;
		Node n2                  = null;
		Node n3                  = null;
		Node n4                  = null;
		Node n5                  = null;
		NodeList sids            = null;

		SPFSecurityFileNode node = new SPFSecurityFileNode();
		
		attributes          = n1.getAttributes();
	
		// ATTRIBUTE VALUE (FILENAME)
			
		n2                  = getAttribute(attributes,"value");
		String value        = n2.getNodeValue();
		node.setFilename(new String(value));

		// ATTRIBUTE SIZE (FILE SIZE)
		
		n2                  = getAttribute(attributes,"size");
		// The size attribute is optional. When present, it is parsed as a decimal int, and text
		// that is not a number throws NumberFormatException. When absent, the size stays -1.
		if    (n2 != null) {
			value               = n2.getNodeValue();
			node.setFileSize(new Integer(value).intValue());
		}

		// NODE FILE TYPE
		
		n3                  = n1.getParentNode();
		attributes          = n3.getAttributes();
		// When the parent has no type attribute, the text "UNKNOWN" is used, which setFileType
		// turns into the UNKNOWN code.
		String type         = "UNKNOWN";
		n4                  = getAttribute(attributes,"type");
		if    (n4 != null) {
			type         = n4.getNodeValue();
		}
		node.setFileType(type);
		
		// NODES SECURITY MODE AND SIDS
		
		Element e = (Element)n3;
		// getElementsByTagName searches every descendant of the parent, not only direct children,
		// and only the first security element found is used.
		sids      = e.getElementsByTagName("security");
		Element e2 = (Element)sids.item(0);
		
		n4         = getAttribute(e2.getAttributes(),"mode");   // on/off
		// The mode is compared with ON ignoring case; any other value, e.g. "off" or "yes", leaves
		// security off.
		if    (n4.getNodeValue().equalsIgnoreCase("ON")) {
			node.setSecurityMode(true);
		}
		else {
			node.setSecurityMode(false);
		}
		
		// sid elements are gathered from anywhere under that security element, in document order.
		sids      = e2.getElementsByTagName("sid");
		
		for (int j=0; j<sids.getLength(); j++) {
			n5 = sids.item(j);
			attributes = n5.getAttributes();
			n1 = getAttribute(attributes,"value");
			node.addSecurityID(n1.getNodeValue());
		}

		return node;
	}
	
	/**
	 * Linear, case-sensitive search by attribute name; returns null when no attribute has that
	 * name.
	 */
	Node getAttribute(NamedNodeMap nnm, String name) {
		Node a = null;
		int len = nnm.getLength();
		
		for (int i=0; i<len; i++) {
			a = nnm.item(i);			
			if    ((a.getNodeName()).equals(name))
				return a;
		}
		
		return null;
	}
	
	/** Walks the whole document and prints the parse statistics. */
    public void dumpTree() {

        try {
            // Only the traversal is timed. Any exception is caught and ignored, in which case no
            // results are printed.
            long currentTimeMillis = System.currentTimeMillis();
            traverse(m_document, 0);
            long currentTimeMillis2 = System.currentTimeMillis();
            printResults(m_uri, currentTimeMillis2 - currentTimeMillis);
        }
        catch (Exception ex) {
        }

    } // dumpTree

    /**
     * Walks a node in the Document structure, counting elements,
     * attributes and characters.
     * 
     * @param  node   the DOM Node to walk
     */
    private void traverse(Node node, int indent) {

        // Guards against a document that has no root element.
        if (node == null) {
            return;
        }

        buildTab(indent);

        int type = node.getNodeType();
        switch (type) {
        // document: reset the counters
        case Node.DOCUMENT_NODE: {
                elements = 0;
                attributes = 0;
                characters = 0;
                ignorableWhitespace = 0;

                Document document    = (Document)node;
                Node     nextNode    = document.getDocumentElement();

                traverse( nextNode, indent+1 );
                break;
            }
            // element with attributes
            case Node.ELEMENT_NODE: {
                elements++;
                NamedNodeMap atts = node.getAttributes();
                if (atts != null) {
                    // Attributes are counted by number only; their values play no part in the
                    // totals.
                    attributes += atts.getLength();

                    int len = (atts != null) ? atts.getLength() : 0;
                    for (int i = 0; i < len; i++) {
                        atts.item(i);
                    }
                }
                NodeList children = node.getChildNodes();
                if (children != null) {
                    int len = children.getLength();
                    for (int i = 0; i < len; i++) {
			Node attribute_node = children.item(i);
                        traverse(attribute_node, indent+1);
                    }
                }
                break;
            }  // case Node.ELEMENT_NODE:

            // handle entity reference nodes
            case Node.ENTITY_REFERENCE_NODE: {
                // Entity references are not counted as elements, but their children are walked so
                // that text inside them still counts.
                NodeList children = node.getChildNodes();
                if (children != null) {
                    int len = children.getLength();
                    for (int i = 0; i < len; i++) {
                        traverse(children.item(i), indent+1);
                    }
                }
		break;
            }  //case Node.ENTITY_REFERENCE_NODE

            // text
            case Node.TEXT_NODE: {
                // Text and CDATA both add their length in chars. Comments and processing
                // instructions match no case and are not counted.
                characters += node.getNodeValue().length();
                break;
	    }

            // cdata sections
            case Node.CDATA_SECTION_NODE: {
                characters += node.getNodeValue().length();
                break;
            }

        } // switch

    } // traverse(Node,int)

   /** Prints the results. */
    private void printResults(String uri, long time) {
        // Prints one line in the form "sec.xml: 12 ms (40 elems, 55 attrs, 0 spaces, 900 chars)".
        System.out.print(uri);
        System.out.print(": ");
        System.out.print(time);
        System.out.print(" ms (");
        System.out.print(elements);
        System.out.print(" elems, ");
        System.out.print(attributes);
        System.out.print(" attrs, ");
        System.out.print(ignorableWhitespace);
        System.out.print(" spaces, ");
        System.out.print(characters);
        System.out.print(" chars)");
        System.out.println();
    } // printResults(String,long)
    
    /**
     * Returns 2 spaces per tab level, and an empty string for level 0. The shared buffer starts
     * with 20 spaces; e.g. tabcount 12 needs 24, so the buffer is extended to 24 before the
     * substring is taken.
     */
    private String buildTab(int tabcount) {

	if( tabcount == 0)
	{
	  return new String("");
	}
	else
	{

        if (m_sp == null) {
            m_sp = new StringBuffer(20);
            for (int i = 0; i < 20; i++)
                m_sp.append(' ');
        }

        int newlen = 2 * tabcount;

        if (m_sp.length() < newlen) {
            m_sp.ensureCapacity(newlen);
            for (int i = m_sp.length(); i < newlen; i++) {
                m_sp.append(' ');
            }
        }

	String s = new String(m_sp);

	return(new String(s.substring(0, newlen)));

	}
    }

    //
    // ErrorHandler methods
    //

    /** Warning. */
    public void warning(SAXParseException ex) {
        // Warnings are only written to standard error, and parsing carries on.
        System.err.println("[Warning] "+
                           getLocationString(ex)+": "+ 
                           ex.getMessage());
    }

    /** Error. */
    public void error(SAXParseException ex) {
        // Recoverable errors are only written to standard error, and parsing carries on.
        System.err.println("[Error] "+
                           getLocationString(ex)+": "+
                           ex.getMessage());
    }

    /** Fatal error. */
    public void fatalError(SAXParseException ex) throws SAXException {
        System.err.println("[Fatal Error] "+
                           getLocationString(ex)+": "+
                           ex.getMessage());
        // Rethrowing stops the parse, and the constructor wraps this in a TransformerException.
        throw ex;
    }

    /** Returns a string of the location. */
    private String getLocationString(SAXParseException ex) {
        StringBuffer str = new StringBuffer();

        String systemId = ex.getSystemId();
        if (systemId != null) {
            int index = systemId.lastIndexOf('/');
            if (index != -1) 
                systemId = systemId.substring(index + 1);
            str.append(systemId);
        }
        str.append(':');
        str.append(ex.getLineNumber());
        str.append(':');
        str.append(ex.getColumnNumber());

        return str.toString();

    } // getLocationString(SAXParseException):String
	
	public static void main(String [] args) throws TransformerException {
		SPFSecurityFileNode node = null;
		boolean	wholetree	  = false;
		boolean	wholetree_reverse = false;
		boolean	fn	          = false;
		String	filename          = null;
		int     i;
		
		if (args.length == 0) {
            printUsage();
            System.exit(1);
        }
		
		String file = null;
		
		// Parse arguments; the last argument is taken as the uri.
        for (i = 0; i < args.length; i++) {
            String arg = args[i];
            // file takes each argument in turn, so after the loop it holds the last one the loop
            // examined. The value read by -fn is skipped over, not examined.
            file = arg;

            if (arg.startsWith("-")) {
                if (arg.equals("-fn")) {
                    // -fn given as the final argument has no filename to take, so the program
                    // exits with status 1.
                    if (i == args.length - 1) {
                        System.err.println("error: missing parser name");
                        System.exit(1);
                    }
                    fn		= true;
                    filename	= args[++i];
                }
                if (arg.equals("-w")) {
                    wholetree	= true;
                }
                if (arg.equals("-wr")) {
                    wholetree_reverse	= true;
                }
                // -h prints usage and exits with status 1, like a missing argument does.
                if (arg.equals("-h")) {
                    printUsage();
                    System.exit(1);
                }
            }
        }   
		
		long t1 = System.currentTimeMillis();
		SPFSecurityFileParser test = new SPFSecurityFileParser(file);
		long t2 = System.currentTimeMillis();

		System.out.println("Time to parse the file: " + (t2-t1) + " (ms)");

		// The modes are checked in the order -w, -wr, -fn, so -w wins when several are given; with
		// none of them, dumpTree runs.
		if (wholetree) {
			node = null;
			long t3 = System.currentTimeMillis();

			while ((node = test.next()) != null) {
				node.print(0);
				System.out.println("\n--------------------\n");
			}
			long t4 = System.currentTimeMillis();
			System.out.println("Time to retrieve file information: " + (t4-t3) + " (ms)");
		}
		else if    (wholetree_reverse) {
			node = null;
			long t3 = System.currentTimeMillis();

			// prev starts from the last name element and walks back to the first.
			while ((node = test.prev()) != null) {
				node.print(0);
				System.out.println("\n--------------------\n");
			}
			long t4 = System.currentTimeMillis();
			System.out.println("Time to retrieve file information: " + (t4-t3) + " (ms)");
		}
		else if    (fn) {
			long t3 = System.currentTimeMillis();
			// The search ignores the next and prev cursor, and a null result means no attribute
			// value matched.
			node = test.getFileInformation(filename);
			long t4 = System.currentTimeMillis();
			System.out.println("Time to retrieve file information: " + (t4-t3) + " (ms)");
			if    (node == null)
				System.out.println("filename not found");
			else
				node.print(0);
		}
		else {  // (fn == false)
                    test.dumpTree();
                }
	}
	
	private static void printUsage() {
        // The help text names only the four options that the loop above recognises.
        System.err.println("usage: java (options) SPFSecurityFileParser uri ...");
        System.err.println();
        System.err.println("options:");
        System.err.println("  -fn name Specify the filename.");
        System.err.println("  -w       Walk the entire file tree.");
        System.err.println("  -wr      Walk the entire file tree in reverse order.");
        System.err.println("  -h       This help screen.");
    } // printUsage()
}
