/*
 * Wraps a property element whose name, type and value child elements hold its name, numeric type
 * and zero or more values. retrieveContents parses these children lazily and caches the name node,
 * type and value nodes. A null name marks the cache as stale, so mutators force a reparse after
 * changing the DOM. A value is read from a CDATA section when that is the value element's first
 * child, otherwise from the element's text children, and the setters edit those same nodes in
 * place.
 */
package com.brinera.changemgmt.rhino.fileformats.bqy;

import com.prilenor.one.mgmt.logging.Log;

import java.util.Vector;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

//
// The BrioProperty represents a property in a Brio XML file.
//
public class BrioProperty {

  private static final Log log       = Log.getLog(BrioProperty.class);
  private static final boolean DEBUG = false;

  private Node node;
  private String    name;
  /**
   * Stays -1 until a type element is parsed.
   */
  private int       type = -1;
  /**
   * Each entry is either the CDATA section inside a value element or the value element itself.
   */
  private Vector    valueNodes = null;
  private String    reprocessReason = null;

  /**
   * The name element, kept so setName can rewrite its text.
   */
  Node nameNode = null;

  //
  // Public constructor.  Provide the 'node' property XML representation.
  //
  public BrioProperty(Node node) {
    this.node = node;
    name = null;
  }
	
  public String getName() {
    retrieveContents();
    return name;
  }

  public Node getNode() {
    return node;
  }
  
  public String getNodeName() {
    return node.getNodeName();
  }
  
  public String getRawValue(int i) {
    log.warn("getRawValue() is deprecated.");
    return getValue(i);
  }

  public int getType() {
    retrieveContents();
    return type;
  }

  /**
   * An index at or beyond the value count logs and returns null; a negative index throws inside
   * the try, is caught and also gives null.
   */
  public String getValue(int i) {
    String rval = null;
    // Now, grab the value.  Is it inside a CDATA?
    retrieveContents();
    int m = valueNodes.size();
    if (i < m) {
      try {
        Node value = (Node)valueNodes.elementAt(i);
        if (value.getNodeType() == Node.CDATA_SECTION_NODE) {
          Text d = (Text)value;
          rval = d.getData();
        } else {
          rval = nodeText(value);
        }
       } catch (Exception e) {
         log.error("BrioProperty.getValue('" + getName()
                    + "') --" + " caught an exception");
         e.printStackTrace();
       }
    } else {
      log.info("BrioProperty.getValue(" + i + ") --"
                 + " property '" + getName() + "' has " + m + " values");
    }
    return rval;
  }

  /**
   * Exactly one value returns it as is; any other count returns a bracketed list, e.g. values "a"
   * and "b" give "[a, b]" and no values give "[]".
   */
  public String getValue() {
    String rval = null;
    retrieveContents();
    int m = valueNodes.size();
    if (m == 1) {
       rval = getValue(0);
    } else {
      log.warn("BrioProperty.getValue() -- property '" + getName()
                 + "'" + " has more than one value");
      new Exception().printStackTrace();
      rval = "[";
      for (int i = 0; i < m; i++) {
        if (i > 0) {
          rval += ", ";
        }
        rval += getValue(i);
      }
      rval += "]";
    }
    return(rval);
  }
	
  /**
   * Appends a new value element with a text child after the existing children, then forces a
   * reparse so valueNodes includes it.
   */
  public void addValue(String v) {
    retrieveContents();
    Element valueNode = node.getOwnerDocument().createElement("value");
    valueNode.appendChild(node.getOwnerDocument().createTextNode(v));
    node.appendChild(valueNode);
    retrieveContents(true);
  }

  /**
   * Same as addValue but stores a CDATA section, which getValue then reads through its CDATA
   * branch.
   */
  public void addCdata(String v) {
    retrieveContents();
    CDATASection cdata = null;
    Document doc = node.getOwnerDocument();
    Element valueNode = doc.createElement("value");
    cdata = doc.createCDATASection(v);
    valueNode.appendChild(cdata);
    node.appendChild(valueNode);
    retrieveContents(true);
  }

  public String[] getValues() {
    int m = getValueSize();
    String[] rval = new String[m];
    for (int i = 0; i < m; i++) {
      rval[i] = getValue(i);
    }
    return rval;
  }

  public int getValueSize() {
    retrieveContents();
    return(valueNodes.size());
  }

  /**
   * The forced reparse beforehand makes nameNode refer to the current name element; only its first
   * text child is changed, and a second reparse refreshes the cached name.
   */
  public void setName(String n) {
    reprocessReason = "setName() pre-processing";
    retrieveContents(true);
    try {
      setNodeText(nameNode, n);
      reprocessReason = "setName() post-processing";
      retrieveContents(true);
    } catch (Exception e) {
       log.error("BrioProperty.setName('" + getName() + "', '" + n
                  + "') --" + " caught an exception");
       e.printStackTrace();
    }
  }

  /**
   * An out-of-range index does nothing. A value element with no children gets a new text node;
   * otherwise its first child's value is set, which changes text but has no effect on an element
   * child.
   */
  public void setValue(int i, String v) {
    reprocessReason = "setValue() pre-processing";
    retrieveContents(true);
    if (i < valueNodes.size()) {
      Node value = (Node)valueNodes.elementAt(i);
      try {
        if (value.getNodeType() == Node.CDATA_SECTION_NODE) {
          Text d = (Text)value;
          d.setData(v);
        } else {
          Node t = value.getFirstChild();
          if (t == null) {
            value.appendChild(value.getOwnerDocument().createTextNode(v));
          } else {
          t.setNodeValue(v);
          }
        }
      } catch (Exception e) {
        log.error("BrioProperty.setValue('" + getName()
                   + "', '" + v + "') --" + " caught an exception");
        e.printStackTrace();
      }
      reprocessReason = "setValue() post-processing";
      retrieveContents(true);
    }
  }

  /**
   * Only a property with exactly one value is changed; any other count just logs a warning.
   */
  public void setValue(String v) {
    retrieveContents();
    int m = valueNodes.size();
    if (m == 1) {
      setValue(0, v);
    } else {
      log.warn("Property '" + getName() + "' has " + m
                 + " values, but" + " an attempt was made to set it to a single"
                 + " value");
    }
  }

  /**
   * Clearing name makes the following retrieveContents call reparse the children.
   */
  private void retrieveContents(boolean force) {
     if (force) {
        name = null;
     }
     retrieveContents();
  }

  /**
   * Reparses only while name is null, rebuilding valueNodes from scratch; type keeps its earlier
   * value if no type element is found. With no name element, name stays null, so every later call
   * reparses and logs again. Non-numeric type text throws NumberFormatException.
   */
  private void retrieveContents() {
    if (name == null) {
      NodeList nodes = node.getChildNodes();
      valueNodes = new Vector();
      for (int i = 0; i < nodes.getLength(); i++) {
        Node n = nodes.item(i);
        String nodeName = n.getNodeName();
        short nodeType  = n.getNodeType();
        n.getNodeValue();
        if (nodeType == Node.ELEMENT_NODE) {
           if (nodeName.equals("name")) {
              nameNode = n;
              name = nodeText(n);
           } else if (nodeName.equals("type")) {
             type = Integer.parseInt(nodeText(n));
           } else if (nodeName.equals("value")) {
             Node value = null;
             // Only the first child is checked: <value><![CDATA[x]]></value> stores the CDATA
             // node, while <value>x</value> stores the element.
             Node kid = n.getChildNodes().item(0);
             if (kid != null
                    && kid.getNodeType() == Node.CDATA_SECTION_NODE) {
               value = kid;
             } else {
               value = n;
             }
             valueNodes.add(value);
           }
        }
      }
      if (name == null) {
        log.error("BrioProperty.retrieveContents() -- did not find"
                   + " a 'name' element for " + getNodeName());
        new Exception().printStackTrace();
      }
      if (type == -1) {
        log.error("BrioProperty.retrieveContents() -- did not find"
                   + " a 'type' element. for " + getNodeName());
      }
      if (valueNodes == null) {
        log.error("BrioProperty.retrieveContents() -- did not find"
                   + " any 'value' elements for " + getNodeName());
      }
    }
  }

  //
  // Return the concatenated TEXT children of the node.
  //
  public static String nodeText(Node node) {
    // CDATA children are skipped; a node with no text children gives "".
    String rval = "";
    NodeList l = node.getChildNodes();
    for (int i = 0; i < l.getLength(); i++) {
      Node n = l.item(i);
      if (n.getNodeType() == Node.TEXT_NODE) {
        String v = n.getNodeValue();
        rval += v;
      }
    }
    return(rval);
  }

  //
  // Set the node's TEXT value.  If more than one TEXT node is
  // found, a warning is logged and the extras are left unchanged.
  //
  public static void setNodeText(Node node, String v) {
    NodeList l = node.getChildNodes();
    int m = l.getLength();
    boolean done = false;
    // A node with no text child is left unchanged.
    for (int i = 0; i < m; i++) {
      Node n = l.item(i);
      if (n.getNodeType() == Node.TEXT_NODE) {
        if (done) {
          log.warn("More than one TEXT"
                     + " node was found; ignoring extras.");
        } else {
          n.setNodeValue(v);
          done = true;
        }
      }
    }
  }

  /**
   * Same text as getValue() for zero or several values, but without the warning and stack trace.
   */
  @Override
  public String toString() {
    String rval = null;
    int m = getValueSize();
    if (m == 1) {
      rval = getValue();
    } else {
      StringBuffer s = new StringBuffer();
      s.append("[");
      for (int i = 0; i < m; i++) {
        if (i > 0) {
          s.append(", ");
        }
        s.append(getValue(i));
      }
      s.append("]");
      rval = s.toString();
    }
    return(rval);
  }

  /**
   * The forced reparse beforehand makes the index refer to the current children; a CDATA entry is
   * removed together with its enclosing value element, and an out-of-range index does nothing.
   */
  public void removeValue(int i) {
    retrieveContents(true);
    if (i < valueNodes.size()) {
      Node node = (Node)valueNodes.elementAt(i);
      valueNodes.remove(i);
      // A stored CDATA node sits inside its 'value' element
      Node valueElement = node;
      if (node.getNodeType() == Node.CDATA_SECTION_NODE) {
        valueElement = node.getParentNode();
      }
      valueElement.getParentNode().removeChild(valueElement);
      retrieveContents(true);
    }
  }
}
