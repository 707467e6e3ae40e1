package com.brinera.changemgmt.rhino;

import com.prilenor.one.mgmt.logging.Log;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Writes only elements, text and CDATA. Attributes, comments and other node types are dropped, and
 * text is not entity-escaped.
 */
public class DOMWriter {
  private static final Log log = Log.getLog(DOMWriter.class);

  /**
   * Buffer size in bytes for the file stream.
   */
  static final private int BUFFER_SIZE = 1000000;

  /*
   * This routine expects the Node of the DOM to write (which might actually
   * represent more than just a single doc), the filename to write it to and
   * the character encoding to use while writing to disk
   *
   *   e.g. write(<the DOM for the new doc>, "new.xml", "UTF-16")
   */
  public static void write(Node node, String fileName, String charEncoding) {
    PrintWriter out = null;
    String savefile = fileName;
    OutputStreamWriter osw;
    BufferedOutputStream bos;
    FileOutputStream fos;

    try {
      fos = new FileOutputStream(savefile);
      bos = new BufferedOutputStream(fos, BUFFER_SIZE);
      osw = new OutputStreamWriter(bos, charEncoding);
      out = new PrintWriter(osw);

      // The declaration names the charEncoding that was passed.
      out.println("<?xml version = \"1.0\" encoding=\"" + charEncoding + "\"?>");
      // Both PrintWriters write straight into osw, so the declaration lands before the tree.
      DOMWriter.write(node, osw);

      out.flush();
      // Closing out also closes osw, bos and fos. Errors are only logged, and the caller gets no
      // exception.
      out.close();
    } catch (Exception e) {
      log.error("DOMWriter.write() -- caught an exception");
      log.error("Exception was ... " + e);
      e.printStackTrace();
    }
  }

  /*
   * This routine writes out the DOM to the given OutputStreamWriter (which omits
   * the very first line, but does write out all the rest)
   */
  public static void write(Node node, OutputStreamWriter osw) {
    write(node, new PrintWriter(osw), 0);
    // The trailing newline reaches the file when the caller flushes or closes osw.
    PrintWriter out = new PrintWriter(osw);
    out.println();
  }


  /*
   * This routine does the recursive substance of the write-DOM-to-file 
   * operations.  Here we just go through the document and for "element"
   * nodes we get out the name (for the tag) and any children.  We
   * repeat recursively until we're finished.
   */
  public static void write(Node node, PrintWriter out, int indent) {

    // Start printing the node
    if (node == null) {
      return;
    }

    short type = node.getNodeType();
    switch (type) {

      // print document
    case Node.DOCUMENT_NODE: {
      // indent never adds whitespace. It only marks the top-level call (0), which flushes at the
      // end.
      write(((Document)node).getDocumentElement(), out, indent+1);
      break;
    }

      // print element (attributes are not written)
    case Node.ELEMENT_NODE: {
      String childName = node.getNodeName();

      out.print('<');
      out.print(childName);

      // finish and close the tag for this element (e.g. "Root.Directory>")
      out.print('>');

      // iterate through children of the element (e.g. "<value>45</value>")
      Node child = node.getFirstChild();
      if (child == null) {
          // an empty value tag still gets an empty CDATA section
          if (childName.equals("value")) {
            // An empty value element is written as <value><![CDATA[]]></value> rather than with
            // nothing between the tags.
            out.print("<![CDATA[]]>");
          }
      } else {
        while (child != null) {
          write(child, out, indent+1);
          child = child.getNextSibling();
        }
      }
    break;
    }

      // print cdata sections
      //
    case Node.CDATA_SECTION_NODE: {
	// always write with CDATA in front of and back
	out.print("<![CDATA[");
	// The value is written unchanged between the markers.
	out.print(node.getNodeValue());
	out.print("]]>");
      break;
    }

      // print text
      //
    case Node.TEXT_NODE: {
      out.print(node.getNodeValue());
      break;
    }
    }

    // The closing tag comes after all children have been written.
    if (type == Node.ELEMENT_NODE) {
      out.print("</");
      out.print(node.getNodeName());
      out.print('>');
    }
    if (indent == 0) {
	    out.flush();
	  }
  } // write(node, out, indent)

  public static void write( Node node, PrintWriter out) {
    write(node, out, 0);
    out.flush();
  }


  private static void normalizeAndPrint(String s, PrintStream out ) {
    int len = (s != null) ? s.length() : 0;
    for (int i = 0; i < len; i++) {
      char c = s.charAt(i);
      normalizeAndPrint(c, out);
    }
  }


  private static void normalizeAndPrint(char c, PrintStream out ) {
    // escape lt, gt, quote and ampersand; drop CR chars.
    switch (c) {
    case '<': {
      out.print("&lt;");
      break;
    }
    case '>': {
      out.print("&gt;");
      break;
    }
    case '&': {
      out.print("&amp;");
      break;
    }
    case '"': {
      out.print("&quot;");
      break;
    }
    case '\r': {
      // skip CR characters
      break;
    }
    default: {
      out.print(c);
    }
    }
  }

  /** Returns a sorted list of attributes. */
  private static Attr[] sortAttributes(NamedNodeMap attrs) {

    int len = (attrs != null) ? attrs.getLength() : 0;
    Attr array[] = new Attr[len];
    for (int i = 0; i < len; i++) {
      array[i] = (Attr)attrs.item(i);
    }
        for (int i = 0; i < len - 1; i++) {
      String name  = array[i].getNodeName();
      int    index = i;
      for (int j = i + 1; j < len; j++) {
	String curName = array[j].getNodeName();
	if (curName.compareTo(name) < 0) {
	  name  = curName;
	  index = j;
	}
      }
      if (index != i) {
	Attr temp    = array[i];
	array[i]     = array[index];
	array[index] = temp;
      }
    }
    return (array);

  } // sortAttributes(NamedNodeMap):Attr[]
}
