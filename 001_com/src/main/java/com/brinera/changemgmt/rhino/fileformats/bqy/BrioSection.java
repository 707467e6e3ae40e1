/*
 * Wraps one element of a DOM tree parsed from a BQY file and exposes its children as properties
 * and subsections. Each child element named "property" becomes a property, and every other
 * non-text child becomes a subsection. loadSubsections sorts the children into two Vectors, and
 * processChildren builds a BrioPropertyList from the property nodes; both stay cached until an
 * override or reprocessChildren drops them. Lookups go through the name-and-filter matching of
 * getSectionsMatching, through SectionMatcher patterns, or through XPath, and getSectionsMatching
 * and the XPath lookups wrap each hit in a new BrioSection with its own cache. rename, getType and
 * the dependency methods read the RuntimeClassName, RptName, AnnotName and DocCompName properties
 * to classify sections and to follow references between top-level sections under
 * /BQY/Root.MyDocument.
 */
package com.brinera.changemgmt.rhino.fileformats.bqy;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.rhino.DOMWriter;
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
import java.util.HashMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** An API for manipulating BQY files
 */
public class BrioSection {

  private static final Log log = Log.getLog(BrioSection.class);

  /**
   * Type codes passed to getChildSections(int); the no-argument form uses BY_DEPENDENCY, and the
   * value is handed on to loadProxies.
   */
  public static final int BY_BQY        = 1;
  public static final int BY_DEPENDENCY = 2;
  /**
   * Map from a section's node name to the property that holds its display name, shared by all
   * instances; getName and getPathWithContext build it on first use.
   */
  private static HashMap nameProperties = null;

  /**
   * The wrapped DOM node; every read and edit goes through it, and setNode can swap it.
   */
  protected Node node = null;

  /**
   * Cached child nodes named "property", in document order, filled by loadSubsections together
   * with subsections.
   */
  private Vector propertyNodes              = null;
  /**
   * Property list built from propertyNodes by processChildren; null means it is rebuilt on the
   * next access.
   */
  private BrioPropertyList properties     = null;
  /**
   * Cached child nodes that are neither text nor "property"; null means loadSubsections must
   * re-read the DOM.
   */
  private Vector subsections       = null;


  /** A factory method
   *
   *  Use this method to create a BrioSection wrapping a DOM node.
   */
  public static BrioSection sectionForNode(Node n) {
    // Each call makes a new wrapper with empty caches, so two wrappers of one node never share
    // cached lists.
    return new BrioSection(n);
  }


  public BrioSection(Node n) {
    // Caches start empty and are filled on the first accessor call.
    this.node = n;

    properties          = null;
    subsections         = null;
  }

  /**
   * Overload that compares the wrapped nodes by identity, so two wrappers over one node are equal
   * here; it does not override equals(Object).
   */
  public boolean equals(BrioSection s) {
    return s.getNode() == getNode();
  }


  /** Add a new property at the end of this section
   */
  public void addSimpleType(String name, String type, String value) {
    // Builds a property element holding name, type and value children, with text created by the
    // owner document so the nodes can be appended to this node.
    Node pnode  = node.getOwnerDocument().createElement("property");
    Node nnode  = node.getOwnerDocument().createElement("name");
    nnode.appendChild(node.getOwnerDocument().createTextNode(name));
    Node tnode  = node.getOwnerDocument().createElement("type");
    tnode.appendChild(node.getOwnerDocument().createTextNode(type));
    Node vnode  = node.getOwnerDocument().createElement("value");
    vnode.appendChild(node.getOwnerDocument().createTextNode(value));
    pnode.appendChild(nnode);
    pnode.appendChild(tnode);
    pnode.appendChild(vnode);
    node.appendChild(pnode);
    // Rebuilds both cached lists and then the property list, so lookups see the new property right
    // away.
    loadSubsections(true);
    processChildren(true);
  }


  /** Appends another section as the last subsection for this section
   *
   */
  public void appendSubsection(BrioSection s) {
    // importNode puts a deep copy of s's node into this document, so s stays where it was; the
    // cached subsection list is not refreshed, so call reprocessChildren before reading
    // subsections.
    Node t = node.getOwnerDocument().importNode(s.getNode(), true);
    node.appendChild(t);
  }

  /** Appends a section after this one
   *
   *  @param s   the section to append
   *  @param doClone If true, then the node's clone is appended
   *  @return    the node appended
   */
  public Node appendSection(BrioSection s, boolean doClone) {
    // Requires this node to have a parent; the copy becomes this node's next sibling.
    Node pnode = node.getParentNode();
    Node tnode;

    if (doClone) {
      tnode = (s.getNode()).cloneNode(true);
    } else {
      tnode = s.getNode();
    }
    // importNode always makes a new copy, so even with doClone false the source node stays in its
    // own tree; the return value is the inserted copy.
    Node move   = node.getOwnerDocument().importNode(tnode, true);
    // When this node is the last child, next is null and insertBefore appends at the end.
    Node next   = node.getNextSibling();
    pnode.insertBefore(move, next);
    return move;
  }

  /** Prepend another section as the first subsection for this section
   *
   *  @param s   the section to prepend
   */
  public void prependSubsection(BrioSection s) {
    // With no existing children firstKid is null and insertBefore appends, so the copy becomes the
    // only child.
    Node t        = node.getOwnerDocument().importNode(s.getNode(), true);
    Node firstKid = node.getFirstChild();
    node.insertBefore(t, firstKid);
  }

  /** Drops the cached property list */
  public void clearCache() {
    // Clears the list's own caches before dropping it; the next property access reloads it from
    // the DOM.
    if (properties != null) {
      properties.clearCaches();
      properties   = null;
    }
  }



  /** clones this section and returns the new variable */
  public BrioSection cloneSection() {
    // The deep clone has no parent, so parent-based calls such as appendSection or getParent have
    // nothing to work with until it is inserted somewhere.
    return sectionForNode(node.cloneNode(true));
  }


  /** Inserts a section before this one
   *
   *  @param s   the section to insert
   *  @param doClone If true, then the node's clone is inserted
   *  @return    the node inserted
   */
  public Node prependSection(BrioSection s, boolean doClone) {
    // Requires a parent; the copy goes immediately before this node, and as in appendSection
    // importNode copies the source whatever doClone is.
    Node pnode = node.getParentNode();
    Node tnode;

    if (doClone) {
      tnode = (s.getNode()).cloneNode(true);
    } else {
      tnode = s.getNode();
    }
    Node move = node.getOwnerDocument().importNode(tnode, true);
    pnode.insertBefore(move, node);
    return move;
  }

  /** returns ancestor
   *
   *  Ancestor 0 is this node, 1 is this node's parent, 2 is this node's
   *              parent's parent.
   *
   *  @param generations the number of generations to go up in the hierarchy
   *  @return null if there is no such ancestor
   */
  public BrioSection getAncestor(int generations) {
    // Example: generations 2 moves to the parent, then to the grandparent; 0 or a negative count
    // returns this section. If the chain ends early, getParent yields null and null is returned.
    BrioSection theNode = this;

    while (generations-- > 0) {
      if (theNode == null) {
        return null;
      }
      theNode = theNode.getParent();
    }
    return theNode;
  }


  /** returns an array of childSections to the top level of a tree
   */
  public BrioSection[] getChildSections(int type) {
    // Fills the cache and gives a lone "proxy" child the chance to be expanded before the
    // subsection nodes are wrapped in order.
    processChildren();
    loadProxies(type);
    BrioSection[] sections = new BrioSection[subsections.size()];
    for (int i = 0; i < subsections.size(); i++) {
      Node n = (Node) subsections.elementAt(i);
      sections[i] = BrioSection.sectionForNode(n);
    }
    return sections;
  }


  /** returns an array of child sections to the top level of a tree
   */
  public BrioSection[] getChildSections() {
    return getChildSections(BY_DEPENDENCY);
  }

  /**
   * Prints each line of the named file to standard error; any failure while opening or reading
   * prints one message instead of propagating.
   */
  static void cat(String fname) {
    try {
      File f             = new File(fname);
      FileInputStream fs = new FileInputStream(f);
      InputStreamReader rdr = new InputStreamReader(fs);
      LineNumberReader lnr = new LineNumberReader(rdr);
      String line;

      while ((line = lnr.readLine()) != null) {
        System.err.println(line);
      }
      lnr.close();
    } catch (Exception e) {
      System.err.println("Caught an exception while trying to cat " + fname);
    }
  }

  /**
   * Climbs parent links, prepending "/name" at each level until the document node; a Rpt.DocComp
   * under Root.MyDocument under BQY gives "/BQY/Root.MyDocument/Rpt.DocComp". A detached node
   * yields the path up to its topmost ancestor.
   */
  public String getPath() {
    StringBuffer path = new StringBuffer();
    for (Node n = this.getNode(); n != null; n = n.getParentNode()) {
      String name = n.getNodeName();
      if (name.equals("#document")) break;
      path.insert(0, "/" + name);
    }
    return path.toString();
  }


  /**
   * Like getPath, but each level may carry a name filter taken from a property; e.g.
   * "/BQY/Root.MyDocument['Doc1']/Rpt.DocComp['Sales']" when Root.MyDocument has DocCompName Doc1,
   * the report has RptName Sales and BQY has no AnnotName.
   */
  public String getPathWithContext() {
    StringBuffer path = new StringBuffer();
    processChildren();
    if (nameProperties == null) setupNameProperties();
    for (BrioSection n = this; n != null; n = n.getParent()) {
      String name = n.getNodeName();
      if (name.equals("#document")) break;
      // For mapped node names the mapped property wins, then AnnotName, then DocCompName; a level
      // with none of them appears bare.
      if (nameProperties.containsKey(name)) {
        String propname = (String) nameProperties.get(name);
        if (propname == null) {
          path.insert(0, "Root.MyDocument");
        } else if (n.hasProperty(propname)) {
          String propval = n.getPropertyValue(propname);
          path.insert(0, name + "['" + propval + "']");
        } else if (n.hasProperty("AnnotName")) {
          String propval = n.getPropertyValue("AnnotName");
          path.insert(0, name + "['" + propval + "']");
        } else if (n.hasProperty("DocCompName")) {
          String propval = n.getPropertyValue("DocCompName");
          path.insert(0, name + "['" + propval + "']");
        } else {
          path.insert(0, name);
        }
      } else {
        // Unmapped node names get a filter only from AnnotName.
        if (n.hasProperty("AnnotName")) {
          String propval = n.getPropertyValue("AnnotName");
          path.insert(0, name + "['" + propval + "']");
        } else {
          path.insert(0, name);
        }
      }
      // Both pieces are inserted at position 0, so inserting the slash after the level text puts
      // it in front of that text.
      path.insert(0, "/");
    }
    return path.toString();
  }


  public Node getRootOfDOM() {
    // Walks parent links to the topmost node; for a node inside a parsed document this is the
    // Document node.
    Node n = node;
    Node p = n;

    while ((n = p.getParentNode()) != null) {
      p = n;
    }
    return p;
  }



  /** Returns the first child section matching a pattern
   *
   *  If more than one section matches, a warning is logged and the
   *  first one is returned.
   */
  public BrioSection getSectionMatching(String pattern) {
    BrioSection s;

    // Returns only the first match of getSectionsMatching, or null when nothing matches; the
    // warning names this section's node name and the pattern.
    processChildren();
    BrioSection[] sectionArray = getSectionsMatching(pattern);
    if (sectionArray.length == 0) {
      s = null;
    } else {
      s = sectionArray[0];
      for (int i = 1; i < sectionArray.length; i++) {
        sectionArray[i] = null;
      }
      if (sectionArray.length > 1) {
        log.warn("This section (context "
                 + "\"" + getContext() + "\""
                 + ") has more than one child section matching"
                 + " '" + pattern + "'; first one returned.");
      }
    }
    return s;
  }

  public BrioSection[] getSectionsByPattern(String pattern) {
    // Delegates to SectionMatcher, whose pattern syntax is separate from the one
    // getSectionsMatching parses.
    SectionMatcher matcher = new SectionMatcher(pattern, this);
    matcher.match();
    return matcher.getMatches();
  }


  public BrioSection getSectionByPattern(String pattern, boolean warnIfNull) {
    // A section is returned only when exactly one matches; zero or several give null, with a
    // warning only if warnIfNull is set.
    BrioSection s = null;
    BrioSection[] sectionArray = getSectionsByPattern(pattern);
    if (sectionArray.length == 1) {
      s = sectionArray[0];
    } else {
      if (warnIfNull) {
        if (sectionArray.length == 0) {
          log.warn("No sections matched '" + pattern + "'");
        } else {
          log.warn("More than one section matched '" + pattern + "'");
        }
      }
    }
    return s;
  }

  public BrioSection getSectionByPattern(String pattern) {
      return getSectionByPattern(pattern, false);
  }

  public BrioSection[] getSectionsMatching(String pattern) {
    processChildren();
    Vector sections = new Vector();
    String remainder;
    String head;
    String filterStr = null;
    // Splits off the first segment at "/"; e.g. "Qry.MyQry[Name='Q1']/QryCol.MyQryCol" gives head
    // "Qry.MyQry[Name='Q1']" and remainder "QryCol.MyQryCol".
    int i = pattern.indexOf("/");
    if (i == -1) {
      head = pattern;
      remainder = null;
    } else {
      head = pattern.substring(0, i);
      remainder = pattern.substring(i + 1);
    }

    // With a filter, head becomes "Qry.MyQry" and parts becomes ["Name='Q1'"], one test per
    // bracket pair.
    i = head.indexOf("[");
    String[] parts = null;
    if (i != -1) {
      filterStr = head.substring(i);      // [p1=v1][p2=v2][p3='v3']
      head = head.substring(0, i);
      // parts[0]  = p1=v1
      // parts[1]  = p2=v2
      // parts[2]  = p3='v3'
      parts = filterStr.substring(1, filterStr.length() - 1).split("\\]\\[");
    }

    // Only direct child sections whose node name equals head exactly are candidates; there is no
    // wildcard.
    for (int pi = 0; pi < subsections.size(); pi++) {
      Node n       = (Node) subsections.elementAt(pi);
      if (n.getNodeName().equals(head)) {
        BrioSection s = BrioSection.sectionForNode(n);

        // filter it
        boolean matches = true; // assume match until proven otherwise
        if (parts != null) {
          for (int ai = 0; ai < parts.length; ai++) {
            // split the filterStr at the equals sign
            String[] eqstr    = parts[ai].split("=");
            // A test must split into exactly two pieces at "="; "Name='Q1'" gives "Name" and
            // "'Q1'". A test with no "=" or with extra "=" signs is logged and skipped, so it does
            // not reject the candidate.
            if (eqstr.length == 2) {
              String propname = eqstr[0];
              String propval  = eqstr[1];
              // strip any quotes
              if (propval.charAt(0) == '\'' || propval.charAt(0) == '"') {
                propval = propval.substring(1);
              }
              if (propval.charAt(propval.length() - 1) == '\''
                  || propval.charAt(propval.length() - 1) == '"') {
                propval = propval.substring(0, propval.length() - 1);
              }
              // One leading and one trailing quote of either kind are removed, so 'Q1' becomes Q1;
              // the result must equal the property value exactly, and a missing property (null)
              // never matches.
              if (!propval.equals(s.getPropertyValue(propname))) {
                matches = false;
                break;
              }
            } else {
              log.warn("The pattern '" + pattern + "'"
                       + " contains a bad property"
                       + " test ... " + parts[ai]);
            }
          }
        }

        if (!matches) {
          continue;
        }
        if (remainder == null) {
          sections.add(s);
        } else {
          // With a remainder the search continues inside this candidate, so the results come from
          // the last segment's level.
          BrioSection[] array = s.getSectionsMatching(remainder);
          if (array != null) {
            for (int x = 0; x < array.length; x++) {
              sections.add(array[x]);
            }
          }
        }
      }
    }
    // Copies the Vector into an array; no matches give a zero-length array, never null.
    BrioSection[] sectionArray = new BrioSection[sections.size()];
    for (int x = 0; x < sections.size(); x++) {
      sectionArray[x] = (BrioSection) sections.elementAt(x);
    }
    return sectionArray;
  }


  /** Returns the context for this section, which is its node name
   */
  public String getContext() {
    return getNode().getNodeName();
  }


  public String getName() {
    String name = null;
    // Rpt.DocComp with RptName Sales gives "Sales"; an unmapped node name such as Foo, or a mapped
    // one lacking its property, gives "[Foo Section]".
    String nodeName = getNodeName();

    if (nameProperties == null) setupNameProperties();
    if (nameProperties.containsKey(nodeName)) {
      String propName = (String) nameProperties.get(nodeName);
      if (propName == null) {
        name = "Root.MyDocument";
      } else {
        if (hasProperty(propName)) {
          name = getPropertyValue(propName);
        }
      }
    }

    if (name == null) {
      name = "[" + nodeName + " Section]";
    }
    return name;
  }

  /** Returns the node
   */
  public Node getNode() {
    return node;
  }

  public String getNodeName() {
    return node.getNodeName();
  }


  /** returns property
   */
  public BrioProperty getProperty(int i) {
    BrioProperty bp;
    processChildren();
    loadProxies(-1);
    bp = properties.item(i);
    return bp;
  }

  /**
   * Returns the cached Vector itself, which is replaced on the next reload.
   */
  public Vector getPropertyNodes() {
    processChildren();
    loadProxies(-1);
    return propertyNodes;
  }


  /** finds property, returns a BrioProperty object or null
   */
  public BrioProperty getProperty(String propName) {
    // loadProxies runs first so a proxy is resolved before the lookup; a missing name gives null.
    BrioProperty prop = null;
    processChildren();
    loadProxies(-1);
    if (properties.contains(propName)) {
      prop = properties.item(propName);
    }
    return prop;
  }

  /** returns property value string
   */
  public String getPropertyValue(int i) {
    String val = null;
    processChildren();
    // Only indexes below the cached size are read; otherwise a warning worded by size is logged
    // and null returned, e.g. index 3 with 2 properties logs "only has 2 properties".
    int realSize = properties.size();
    if (i < realSize) {
      val = getProperty(i).getValue();
    } else if (realSize == 0) {
      log.warn("BrioSection.getProperty(" + i + ") --"
               + " this section has no properties");
    } else if (realSize == 1) {
      log.warn("BrioSection.getProperty(" + i + ") --"
               + " this section only has one property");
    } else /* realSize > 1 ... */ {
      log.warn("BrioSection.getProperty(" + i + ") --"
               + " this section only has " + realSize
               + " properties");
    }
    return val;
  }

  /** returns property value string, or null if there is no such property
   */
  public String getPropertyValue(String propName) {
    // Null when the property is missing, so callers can test presence and value in one call.
    BrioProperty prop = getProperty(propName);
    String ret;
    if (prop == null) {
      ret = null;
    } else {
      ret = prop.getValue();
    }
    return ret;
  }

  /** returns a BrioPropertyList of the properties
   */
  public BrioPropertyList getProperties() {
    processChildren();
    return properties;
  }

  /** returns array of BrioSections that match an XPath query
   */
  public BrioSection[] getSectionsByXPath(String query) {
    // The query is evaluated with this node as context, and each hit is wrapped in node-list
    // order.
    NodeList nl = XPathQuery.getNodes(node, query);
    BrioSection[] sa = new BrioSection[nl.getLength()];
    for (int i=0; i < nl.getLength(); i++) {
      sa[i] = sectionForNode(nl.item(i));
    }
    return sa;
  }

  /** returns the section matching an XPath expression
   *
   *  If more than one section matches, then the method will issue a warning
   *  and return the first section.
   */
  public BrioSection getSectionByXPath(String query) {
    BrioSection s = null;
    processChildren();
    // Takes the first hit and warns when there are several; no hit gives null.
    NodeList nl = XPathQuery.getNodes(node, query);
    int size = nl.getLength();
    if (size == 0) {
      s = null;
    } else {
      if (size > 1) {
        log.warn("BrioSection.getSectionByXPath('" + query + "')"
                 + " -- returned more than one section");
      }
      s = BrioSection.sectionForNode(nl.item(0));
    }
    return s;
  }


  public BrioSection getSubsection(String name) {
    BrioSection s = null;
    // The name is escaped so SectionMatcher treats it literally; only the first match is returned,
    // and a miss is logged at info level and yields null.
    BrioSection[] sections = getSectionsByPattern(SectionMatcher.escapeSectionName(name));
    if (sections.length == 0) {
      log.info("Failed to find subsection '" + name + "'");
    } else {
      s = sections[0];
    }
    return s;
  }

  /** returns an array of child sections in document order
   *
   *  Unlike getChildSections(), proxies are not expanded.
   */
  public BrioSection[] getSubsections() {
    // Wraps the cached subsection nodes without the proxy step that getChildSections performs.
    processChildren();
    Vector sections = new Vector();
    for (int i = 0; i < subsections.size(); i++) {
      Node n = (Node) subsections.elementAt(i);
      BrioSection s = BrioSection.sectionForNode(n);
      sections.add(s);
    }
    BrioSection[] sectionArray = new BrioSection[sections.size()];
    for (int x = 0; x < sections.size(); x++) {
      sectionArray[x] = (BrioSection) sections.elementAt(x);
    }
    return sectionArray;
  }


  public Vector getSubsectionNodes() {
    // Returns the cached Vector itself rather than a copy, and does not build the property list.
    loadSubsections(false);
    return subsections;
  }


  /** returns an array of child sections in document order
   */
  public BrioSection[] getSubsections(String pattern) {
    // Escaped so the argument is matched as one literal section name.
    pattern = SectionMatcher.escapeSectionName(pattern);
    return getSectionsByPattern(pattern);
  }


  public void decrementProperty(String name) {
    processChildren();
    // Requires an integer value: a missing or non-numeric value makes parseInt throw
    // NumberFormatException. "3" becomes "2", and Integer.MIN_VALUE wraps to Integer.MAX_VALUE.
    int val = Integer.parseInt(getPropertyValue(name));
    setProperty(name, "" + (val - 1));
  }


  public void incrementProperty(String name) {
    processChildren();
    // Same rules as decrementProperty; "3" becomes "4", and Integer.MAX_VALUE wraps to
    // Integer.MIN_VALUE.
    int val = Integer.parseInt(getPropertyValue(name));
    setProperty(name, "" + (val + 1));
  }


  public String[] getPropertyNames() {
    processChildren();
    // Names come back in property-list order, one per property.
    int size = properties.size();
    String[] names = new String[size];
    for (int i = 0; i < size; i++) {
      names[i] = properties.item(i).getName();
    }
    return names;
  }

  public String getPropertyNamesAsString() {
    // Properties A and B give "'A', 'B'"; no properties give "".
    String s = "";
    processChildren();
    String[] pns = getPropertyNames();
    for (int i = 0; i < pns.length; i++) {
      if (i > 0) {
        s = s + ", ";
      }
      s = s + "'" + pns[i] + "'";
    }
    return s;
  }

  public boolean hasProperty(String property, boolean debug) {
    boolean hasProperty = false;
    processChildren();
    loadProxies(-1);
    // With debug set, a miss reloads the caches from the DOM and looks again, which finds
    // properties added directly to the DOM after the cache was built.
    if (properties.contains(property)) {
      hasProperty = true;
    }
    if (debug && !hasProperty) {
      this.reprocessChildren("Debugging");
      if (properties.contains(property)) {
        hasProperty = true;
      }
    }
    return hasProperty;
  }

  public boolean hasProperty(String propertyName) {
    return hasProperty(propertyName, false);
  }

  public int numberOfProperties() {
    processChildren();
    return properties.size();
  }
  public int numberOfSubsections() {
    processChildren();
    return subsections.size();
  }

  public void removeSubsection(BrioSection s) {
    // removeChild throws a DOMException if s is not a direct child; the node is also dropped from
    // the cached list so counts stay right without a reload.
    getNode().removeChild(s.getNode());
    if (subsections != null) subsections.remove(s.getNode());
  }

  /*
   * removeSubsection
   *
   * @param name - String
   *   Selects a subsection by its name
   */
  public void removeSubsection(String name) {
    // Looks the section up by escaped name and removes the first match; a miss is logged as an
    // error and nothing changes.
    BrioSection s = getSubsection(name);
    if (s == null) {
      log.error("BrioSection.removeSubsection() -- failed to find the"
                + " subsection named '" + name + "'");
    } else {
      removeSubsection(s);
    }
  }


  /** Renames the section and updates the sections that refer to it
   */
  public void rename(String newName) {
    String oldName = null;
    String type;

    // The type is read before renaming and decides below whether join endpoints are updated.
    type = getType();
    log.info("BrioSection.rename() -- renaming '" + getName() + "'"
             + " to '" + newName + "'");

    // When both RptName and AnnotName exist, both are set and oldName ends up holding the
    // AnnotName value; with neither, the method logs and returns before touching any reference.
    if (hasProperty("RptName")) {
      BrioProperty endpName = getProperty("RptName");
      oldName = endpName.getValue();
      endpName.setValue(newName);
    }
    if (hasProperty("AnnotName")) {
      BrioProperty annotName = getProperty("AnnotName");
      oldName = annotName.getValue();
      annotName.setValue(newName);
    }
    if (oldName == null) {
      log.error("BrioSection.rename() -- this section has neither"
                + " a RptName nor an AnnotName property!");
      return;
    }
    int updatedNodeCount = 0;

    // Get the nodes that will need updating

    log.info("Finding nodes that may require updates");
    // Collects the sections that carry any of the referring properties; each one is checked below.
    String pattern = "//[DocCompName|EScript|Formula"
                     + "|FromObjectName|ToObjectName]";
    BrioSection[] srcs = getSectionsByPattern(pattern);
    log.info("There are " + srcs.length + " nodes to check");
    // Matches oldName as literal text, ignoring case, with one character from the class (double
    // quote, pipe, single quote) on each side; with oldName Sales and newName Revenue, 'sales' in
    // a script becomes "Revenue".
    Pattern re = Pattern.compile("[\\\"|\\']" + Pattern.quote(oldName) + "[\\\"|\\']",
                                 Pattern.CASE_INSENSITIVE);
    String newName2 = "\"" + newName + "\"";
    for (int i = 0; i < srcs.length; i++) {
      boolean property_changed = false;
      BrioSection src = srcs[i];

      // Name-valued properties are compared exactly and with case, unlike the script and formula
      // replacement.
      if (src.hasProperty("DocCompName")) {
        BrioProperty prop = src.getProperty("DocCompName");
        if (prop.getValue().equals(oldName)) {
          log.info("  Updating DocCompName in " + src.getName());
          prop.setValue(newName);
          property_changed = true;
          updatedNodeCount++;
        }
      }
      // FromObjectName and ToObjectName are updated only when the renamed section is a DataModel,
      // Table or ImportedData.
      if (type.equals("DataModel")
          || type.equals("Table")
          || type.equals("ImportedData")) {
        if (src.hasProperty("FromObjectName")) {
          BrioProperty from = src.getProperty("FromObjectName");
          if (from.getValue().equals(oldName)) {
            log.info("  Updating FromObjectName in " + src.getName());
            from.setValue(newName);
            property_changed = true;
            updatedNodeCount++;
          }
        }
        if (src.hasProperty("ToObjectName")) {
          BrioProperty to = src.getProperty("ToObjectName");
          if (to.getValue().equals(oldName)) {
            log.info("  Updating ToObjectName in " + src.getName());
            to.setValue(newName);
            property_changed = true;
            updatedNodeCount++;
          }
        }
      }
      if (src.hasProperty("EScript")) {
        BrioProperty script = src.getProperty("EScript");
        // Each entry of a multi-valued property is rewritten on its own, and each changed entry
        // adds one to updatedNodeCount.
        for (int j = 0; j < script.getValueSize(); j++) {
          String oldVal = script.getValue(j);
          Matcher m = re.matcher(oldVal);
          String newVal = m.replaceAll(newName2);
          if (!newVal.equals(oldVal)) {
            log.info("  Updating EScript[" + j + "] in " + src.getName());
            script.setValue(j, newVal);
            property_changed = true;
            updatedNodeCount++;
          }
        }
      }
      if (src.hasProperty("Formula")) {
        BrioProperty formula = src.getProperty("Formula");
        for (int j = 0; j < formula.getValueSize(); j++) {
          String oldVal = formula.getValue(j);
          Matcher m = re.matcher(oldVal);
          String newVal = m.replaceAll(newName2);
          if (!newVal.equals(oldVal)) {
            log.info("  Updating formula in " + src.getName()
                     + " ... " + oldVal);
            property_changed = true;
            formula.setValue(j, newVal);
            updatedNodeCount++;
          }
        }
      }
      // Changed sections reload their caches from the DOM so later reads see the new values.
      if (property_changed) {
        src.reprocessChildren("DocCompName changed");
      }
    }
    log.info("  Updated nodes ... " + updatedNodeCount + "");

    log.info("BrioSection.rename() finished");
  }

  /** Replaces this section with another
   *
   *  @param s the section that will replace this BrioSection
   *  @return the section holding the imported copy of s
   */
  public BrioSection replaceWith(BrioSection s) {
    // Requires this node to have a parent. The replacement is a deep copy imported into this
    // document, so s keeps its node; this wrapper still holds the removed node, so use the
    // returned section afterwards.
    Node child   = getNode();
    Node parent  = child.getParentNode();
    Node source  = s.getNode();

    log.debug("replaceWith(): Replacing (" + child.getOwnerDocument()
              + ") " + getPathWithContext());
    log.debug("replaceWith(): with      (" + source.getOwnerDocument()
              + ") " + s.getPathWithContext());
    Node rep     = parent.getOwnerDocument().importNode(source, true);
    parent.replaceChild(rep, child);

    BrioSection bs = BrioSection.sectionForNode(rep);
    return bs;
  }


  /** returns ith subsection
   */
  public BrioSection subsection(int i) {
    // The index must lie within the cached subsection list, or Vector.elementAt throws
    // ArrayIndexOutOfBoundsException; proxies are not expanded here.
    loadSubsections(false);
    return BrioSection.sectionForNode((Node) subsections.elementAt(i));
  }

  public void setContext(String newContext) {
  }


  /** sets property
   */
  public boolean setProperty(String name, String value) {
    // Only updates an existing property; a missing name is logged with a stack trace and false is
    // returned, and nothing is added. The property caches are cleared either way.
    boolean ret = false;

    processChildren();
    if (properties.contains(name)) {
      BrioProperty bp = getProperty(name);
      bp.setValue(value);
      ret = true;
    } else {
      log.error("BrioSection.setProperty() -- this section ("
                + getNodeName() + ") does not contain"
                + " a property named'" + name + "'", new Exception());
    }
    properties.clearCaches();
    return ret;
  }

  public boolean isDocComp() {
    boolean ret = false;
    processChildren();
    // True exactly when the node name is Rpt.DocComp.
    String nodeName = getNodeName();
    if (nodeName.equals("Rpt.DocComp")) {
      ret = true;
    }
    return ret;
  }

  public boolean isTopLevel() {
    boolean ret = false;
    processChildren();
    String[] tlts = {
      "Chart", "DataModel", "EIS", "OLAPQuery", "Pivot",
      "Query", "Report", "Results", "Table"
    };
    // Compares getType's display name, so a Results section (TableComp) or an EIS (BoxComp)
    // counts, while an OldReport (BandComp) does not.
    String drcn = getType();
    for (int i = 0; i < tlts.length; i++) {
      if (drcn.equals(tlts[i])) {
        return true;
      }
    }
    return ret;
  }

  public void processChildren(boolean override) {
    // Rebuilds when no list is cached or override is set, and each rebuild re-reads the child
    // nodes from the DOM first.
    if ((properties == null) || override) {
      loadSubsections(true);
      properties = new BrioPropertyList(propertyNodes);
    }
  }

  private void processChildren() {
    processChildren(false);
  }


  public String getRuntimeClassName() {
    // Null when the section has no RuntimeClassName.
    String rcn = null;
    processChildren();
    if (hasProperty("RuntimeClassName")) {
      rcn = getPropertyValue("RuntimeClassName");
    }
    return rcn;
  }


  public String getType() {
    // Maps RuntimeClassName to a display type, e.g. QryComp to "Query" and TableComp to "Results";
    // unknown class names are returned unchanged.
    String rcn     = getRuntimeClassName();
    String sn      = null;

    // Without RuntimeClassName only Root.MyDocument gets a type, "Document '<DocCompName>'"; any
    // other section logs a warning and yields null.
    if (rcn == null) {
      String nodeName = getNode().getNodeName();
      if (nodeName.equals("Root.MyDocument")) {
        sn = "Document '" + getPropertyValue("DocCompName") + "'";
      } else {
        log.warn("The section '" + nodeName + "' has no RuntimeClassName property");
      }
    } else if (rcn.equals("BandComp")) {
      sn = "OldReport";
    } else if (rcn.equals("ChartComp")) {
      sn = "Chart";
    } else if (rcn.equals("ChartField")) {
      sn = "ChartField";
    } else if (rcn.equals("DataModelComp")) {
      sn = "DataModel";
    } else if (rcn.equals("BoxComp")) {
      sn = "EIS";
    } else if (rcn.equals("ImportComp")) {
      sn = "ImportedData";
    } else if (rcn.equals("InplaceDocCompField")) {
      sn = "DocCompField";
    } else if (rcn.equals("LimitComp")) {
      sn = "Limit";
    } else if (rcn.equals("MDDQryComp")) {
      sn = "OLAPQuery";
    } else if (rcn.equals("PivotComp")) {
      sn = "Pivot";
    } else if (rcn.equals("QryComp")) {
      sn = "Query";
    } else if (rcn.equals("ReportComp")) {
      sn = "Report";
    } else if (rcn.equals("ReportField")) {
      sn = "ReportField";
    } else if (rcn.equals("RepositoryInfo")) {
      sn = "Annotation";
    } else if (rcn.equals("TableComp")) {
      sn = "Results";
    } else if (rcn.equals("CellField")) {
      sn = "TextLabel";
    } else if (rcn.equals("TableViewComp")) {
      sn = "Table";
    } else if (rcn.equals("DocScripts")) {
      sn = "DocScripts";
    } else if (rcn.equals("DocViewProps")) {
      sn = "DocViewProps";
    } else if (rcn.equals("WebDocInfo")) {
      sn = "WebDocInfo";
    } else {
      sn = rcn.intern();
    }
    return sn;
  }

  private void loadSubsections(boolean override) {
    // Children named "property" go to propertyNodes and every other node except "#text" becomes a
    // subsection, so comment or CDATA children count as subsections too. Both Vectors are
    // replaced, never appended to.
    if (subsections == null || override) {
      subsections   = new Vector();
      propertyNodes = new Vector();
      NodeList nl   = (node.getChildNodes());
      for (int i = 0; i < nl.getLength(); i++) {
        Node n      = nl.item(i);
        String name = n.getNodeName();
        if (name.equals("property")) {
          propertyNodes.add(n);
        } else if (!name.equals("#text")) {
          subsections.add(n);
        }
      }
    }
  }

  private void loadProxies(int type) {
    loadSubsections(false);
    // Nothing to expand when there are no child sections.
    if (subsections.size() == 0) {
      return;
    }
    Node n0 = (Node) subsections.elementAt(0);

    // A single "proxy" child stands in for the real subsections
    if (subsections.size() == 1 && n0.getNodeName().equals("proxy")) {
      // Expansion happens only when the single child is named "proxy" and partOfExpandableSection
      // returns true; otherwise the proxy stays as the only subsection.
      if (!partOfExpandableSection(node)) {
        return;
      }
      // Discards the subsection cache, reloads both lists from the DOM and rebuilds the property
      // list; reprocessChildren then reloads everything once more.
      subsections   = null;
      loadSubsections(false);
      properties = new BrioPropertyList(propertyNodes);
      reprocessChildren("Proxy for <" + node.getNodeName() + "> expanded");
    }
  }

  private boolean partOfExpandableSection(Node n) {
    String pname = null;
    String[] expandables = {
      "Report",
      "EIS",
      "Annotation"
    };

    // Climbs from the node itself to the nearest Rpt.DocComp or Doc.Annotation and classifies that
    // section with getType.
    while (n != null) {
      pname = n.getNodeName();
      if (pname.equals("Rpt.DocComp") || pname.equals("Doc.Annotation")) {
        break;
      }
      n = n.getParentNode();
    }
    if (n == null) {
      return true;
    }
    BrioSection section = BrioSection.sectionForNode(n);
    String type = section.getType();
    for (int i = 0; i < expandables.length; i++) {
      if (type.equals(expandables[i])) {
        return true;
      }
    }
    return true;
  }

  /* Drops the cached properties and subsections and reloads them */
  public void reprocessChildren(String reason) {
    // Dropping both caches makes processChildren reload the child nodes from the DOM.
    properties = null;
    subsections = null;
    processChildren();
  }

  public void write(PrintWriter out) {
    // Serializes the wrapped node through DOMWriter.
    DOMWriter.write(node, out);
  }

  private static void setupNameProperties() {
    // Keys are node names and values are the property that names such a section; e.g. Rpt.DocComp
    // is named by RptName and DMTab.MyDMTab by Name.
    nameProperties = new HashMap();
    nameProperties.put("Box.Item",                    "ScriptName");
    nameProperties.put("ColColl.Item",                "Label");
    nameProperties.put("DaConn.MyDaConn",             "Name1");
    nameProperties.put("DaConn.RepConnect",           "Name1");
    nameProperties.put("DMJoin.MyDMJoin",             "JoinName");
    nameProperties.put("DMTab.MyDMTab",               "Name");
    nameProperties.put("DMTabCol.Col",                "Name");
    nameProperties.put("Doc.Annotation",              "RuntimeClassName");
    nameProperties.put("DocCompMoniker.Depend",       "DocCompName");
    nameProperties.put("Label.MyLabel",               "Name");
    nameProperties.put("Morphing.BasicInfo",          "ProcessingOCE");
    nameProperties.put("NewLimitExp.LimitExpToken",   "LimitName");
    nameProperties.put("ODSOCEInfo.ODSOCEItem",       "SectionName");
    nameProperties.put("PvLabel.N",                   "ColName");
    nameProperties.put("PvRule.N",                    "PrefValue");
    nameProperties.put("Qry.MyQry",                   "Name");
    nameProperties.put("QryCol.MyQryCol",             "Name");
    nameProperties.put("RowColl.Item",                "RowFontName");
    nameProperties.put("Rpt.DocComp",                 "RptName");
    nameProperties.put("Sieve.Sieve",                 "Name");
    nameProperties.put("SrcSieve.MySieve",            "SieveColName");
    nameProperties.put("StrArr.FactNames",            "V");
    nameProperties.put("StrArr.FactUserNames",        "V");
    nameProperties.put("UnionQry.Union",              "UnionQryName");
    nameProperties.put("Root.MyDocument",             "DocCompName");
  }

  /** return the section name
   */
  @Override
  public String toString() {
    // Same text as getName, so logging a section prints its display name.
    return getName();
  }

  public void write(String fname, String enc) {
    try {
      // Failures are logged, not thrown, so the caller gets no sign that the write failed.
      DOMWriter.write(node, fname, enc);
    } catch (Exception e) {
      log.error("BrioDOM.write() -- caught an exception while"
                + " attempting to write the DOM"
                + " to'" + fname + "'", e);
    }
  }

  /** Write the section to an output file named "fname"
   *
   *  This method places opening and closing BQY tags
   *  around the file so that it may be parsed in and
   *  seen as a properly formed document.
   */
  public void writeAsDocument(String fname) {
    try {
      // Output is the opening BQY and Root.MyDocument tags, the section XML, two integer (type 3)
      // count properties, then the closing tags. For a Doc.Annotation, DocAnnotationCount is 1 and
      // DocCompCount 0; for any other section the two counts are swapped.
      FileOutputStream fs = new FileOutputStream(fname);
      BufferedOutputStream bs = new BufferedOutputStream(fs, 5 * 1024);
      PrintStream ps = new PrintStream(bs);
      ps.println("<BQY>");    // root
      ps.println("<Root.MyDocument>");
      OutputStreamWriter osw = new OutputStreamWriter(ps);
      DOMWriter.write(node, osw);
      ps.println("    <property>");
      if (node.getNodeName().equals("Doc.Annotation")) {
        ps.println("    <name>DocAnnotationCount</name>");
      } else {
        ps.println("    <name>DocCompCount</name>");
      }
      ps.println("    <type>3</type>");
      ps.println("    <value>1</value>");
      ps.println("    </property>");
      ps.println("    <property>");
      if (node.getNodeName().equals("Doc.Annotation")) {
        ps.println("    <name>DocCompCount</name>");
      } else {
        ps.println("    <name>DocAnnotationCount</name>");
      }
      ps.println("    <type>3</type>");
      ps.println("    <value>0</value>");
      ps.println("    </property>");
      ps.println("  </Root.MyDocument>");
      ps.println("</BQY>");    // root
      // Flushing before close pushes out the 5 KB buffer; failures are only logged.
      ps.flush();
      ps.close();
    } catch (Exception e) {
      log.error("BrioDOM.write() -- caught an exception while"
                + " attempting to write the DOM"
                + " to'" + fname + "'", e);
    }
  }

  public void writeProperties(PrintWriter ps) {
    processChildren();
    try {
      // Each property is written as name, type and one value element per entry from getRawValue; a
      // property with three values yields three value elements.
      int propertiesSize = properties.size();
      for (int i = 0; i < propertiesSize; i++) {
        BrioProperty bp = properties.item(i);
        ps.write("  <property>\n");
        ps.write("    <name>" + bp.getName() + "</name>\n");
        ps.write("    <type>" + bp.getType() + "</type>\n");
        int valueSize = bp.getValueSize();
        for (int j = 0; j < valueSize; j++) {
          ps.write("    <value>" + bp.getRawValue(j) + "</value>\n");
        }
        ps.write("</property>\n");
      }
    } catch (Exception e) {
      log.error("BrioSection.writeProperties() -- caught an exception while"
                + " attempting to write"
                + "the properties.", e);
    }
  }


  /** Write the section's properties to an output file named "fname"
   *
   *  This method places opening and closing BQY tags
   *  around the sections properties so that the file may be parsed in and
   *  seen as a properly formed document.
   */
  public void writePropertiesAsDocument(String fname) {
    try {
      FileOutputStream fs = new FileOutputStream(fname);
      BufferedOutputStream bs = new BufferedOutputStream(fs, 5 * 1024);
      PrintStream ps = new PrintStream(bs);
      PrintWriter pw = new PrintWriter(ps);
      // Wraps the property elements in BQY and Root.MyDocument tags; errors inside writeProperties
      // are logged there, not here.
      pw.write("<BQY>\n");
      pw.write("  <Root.MyDocument>\n");
      writeProperties(pw);
      pw.write("  </Root.MyDocument>\n");
      pw.write("</BQY>\n");
      pw.flush();
      pw.close();
    } catch (Exception e) {
      log.error("BrioSection.writePropertiesAsDocument() -- caught an"
                + " exception while attempting to write"
                + " the properties to '" + fname + "'", e);
    }
  }

  public Vector getDependents() {
    // For Root.MyDocument the result is the top-level sections that no other top-level section
    // depends on, though EIS (BoxComp) and Report (ReportComp) sections are kept even when
    // depended on; DocScripts and RepositoryInfo are skipped.
    Vector dependents = new Vector();
    String name = getName();
    String rtc = getPropertyValue("RuntimeClassName");
    if (rtc == null) rtc = "[No RuntimeClassName Property]";

    if (getNodeName().equals("Root.MyDocument")) {
      // temp maps each candidate node to its section, so dependents found through other wrappers
      // can be removed by node.
      HashMap temp = new HashMap();
      BrioSection[] sections = getChildSections();
      HashMap deps = new HashMap();
      for (int i = 0; i < sections.length; i++) {
        BrioSection section = sections[i];
        String rcn2 = section.getPropertyValue("RuntimeClassName");
        if (rcn2.equals("DocScripts") || rcn2.equals("RepositoryInfo")) {
          continue;
        }
        Vector subdeps = section.getDependents();
        temp.put(section.getNode(), section); // Using it to map node to section
        for (int j = 0; j < subdeps.size(); j++) {
          BrioSection dep = (BrioSection) subdeps.elementAt(j);
          deps.put(dep, dep);            // Put in global Set
        }
      }
      for (Object o : deps.keySet()) {
        BrioSection section = (BrioSection) o;
        String rcn2 = section.getPropertyValue("RuntimeClassName");
        if (!(rcn2.equals("BoxComp") || rcn2.equals("ReportComp"))) {
          temp.remove(section.getNode());
        }
      }
      for (Object o : temp.values()) {
        BrioSection s = (BrioSection) o;
        dependents.add(s);
      }
    } else if (rtc.equals("BoxComp") || rtc.equals("ReportComp")) {
      // For an EIS or Report, the result is the top-level peers whose getName equals the
      // DocCompName of one of its DocCompMoniker.Depend sections; blank names are skipped, and a
      // peer referenced twice is added once because the key is the same wrapper from peers.
      HashMap deps = new HashMap();
      BrioSection[] peers = getTopLevelSections();
      BrioSection[] refs = getSectionsByPattern("DocCompMoniker.Depend");
      for (int i = 0; i < refs.length; i++) {
        String dcn = (refs[i]).getPropertyValue("DocCompName");
        if (dcn.trim().equals("")) continue;
        for (int j = 0; j < peers.length; j++) {
          BrioSection peer = peers[j];
          if ((peer.getName()).equals(dcn)) {
            deps.put(peer, peer);
            break;
          }
        }
      }
      for (Object o : deps.keySet()) {
        BrioSection section = (BrioSection) o;
        dependents.add(section);
      }
    } else {
      // For any other section, each top-level Results, Table, Query, Chart or Pivot section with a
      // direct DocCompMoniker.Depend naming this section is added, once per matching moniker.
      BrioSection[] topLevel = getTopLevelSections();
      for (int i = 0; i < topLevel.length; i++) {
        BrioSection section = topLevel[i];
        String rcn2 = section.getPropertyValue("RuntimeClassName");
        if (rcn2.equals("TableComp")        // Results
            || rcn2.equals("TableViewComp") // Table
            || rcn2.equals("QryComp")       // Query
            || rcn2.equals("ChartComp")     // Chart
            || rcn2.equals("PivotComp"))     // Pivot
        {
          BrioSection[] possibles =
            section.getSectionsMatching("DocCompMoniker.Depend");
          for (int j = 0; j < possibles.length; j++) {
            if (possibles[j].getPropertyValue("DocCompName").equals(name)) {
              dependents.add(section);
            }
          }
        }
      }
    }
    // The first two cases take their order from HashMap iteration, so that order is unspecified.
    return dependents;
  }

  private BrioSection getRoot() {
    BrioSection root = null;
    // Requires exactly one match for the pattern; otherwise an error is logged and null returned.
    BrioSection[] sections = getSectionsByPattern("/BQY/Root.MyDocument");
    if (sections.length != 1) {
      log.error("Failed to find Root.MyDocument");
    } else {
      root = sections[0];
    }
    return root;
  }

  public BrioSection[] getTopLevelSections() {
    // Null, not an empty array, when the root cannot be found.
    BrioSection[] sections = null;
    BrioSection root = getRoot();
    if (root != null) {
      sections = root.getChildSections();
    } else {
      log.error("getRoot() returned null");
    }
    return sections;
  }

  public BrioSection getParent() {
    // Wraps the parent node anew; for a top-level element this is the Document node, and the
    // result is null when there is no parent node.
    BrioSection section = null;
    Node node = getNode();
    if ((node != null) && (node.getParentNode() != null)) {
      section = sectionForNode(node.getParentNode());
    }
    return section;
  }

  public boolean isDatamodel() {
    // Requires RuntimeClassName: without it getPropertyValue returns null and equals throws
    // NullPointerException. The same holds for the other RuntimeClassName tests below.
    return getPropertyValue("RuntimeClassName").equals("DataModelComp");
  }

  public boolean isEIS() {
    return getPropertyValue("RuntimeClassName").equals("BoxComp");
  }

  public boolean isReport() {
    return getPropertyValue("RuntimeClassName").equals("ReportComp");
  }

  public boolean isOldReport() {
    // Goes through the display type, which getType derives from RuntimeClassName BandComp.
    return getType().equals("OldReport");
  }

  public boolean isChart() {
    return getPropertyValue("RuntimeClassName").equals("ChartComp");
  }

  public boolean isImportedData() {
    return getPropertyValue("RuntimeClassName").equals("ImportComp");
  }

  public boolean isOlapQuery() {
    return getPropertyValue("RuntimeClassName").equals("MDDQryComp");
  }

  public boolean isPivot() {
    return getPropertyValue("RuntimeClassName").equals("PivotComp");
  }

  public BrioSection[] getDependencies() {
    // Each name is escaped and looked up as "/BQY/Root.MyDocument/Rpt.DocComp[RptName='name']", so
    // Sales gives "/BQY/Root.MyDocument/Rpt.DocComp[RptName='Sales']"; an entry is null unless
    // exactly one section matches.
    String[] names = getDependencyNames();
    BrioSection[] sections = new BrioSection[names.length];
    String prefix = "/BQY/Root.MyDocument/Rpt.DocComp";
    for (int i = 0; i < names.length; i++) {
      String name = names[i];

      // For escaping the single quote
      name = SectionMatcher.escapeSectionName(name);

       String queryPat = "RptName='" + name + "'";
       String endPat = prefix + "[" + queryPat + "]";
       sections[i] = getSectionByPattern(endPat);
    }
    return sections;
  }

  public BrioSection getDependency() {
    BrioSection section;
    BrioSection[] dependencies = getDependencies();
    // A section is returned only for exactly one dependency; none gives null silently, and several
    // give null with an error.
    if (dependencies.length == 1) {
      section = dependencies[0];
    } else {
      section = null;
      if (dependencies.length > 1) {
        String msg = "Section '" + getName()
                     + "' depends on more than one other section";
        log.error(msg);
      }
    }
    return section;
  }

  public String[] getDependencyNames() {
    // One name per DocCompMoniker.Depend match, in match order; a moniker without DocCompName
    // yields null.
    BrioSection[] sections = getSectionsByPattern("DocCompMoniker.Depend");
    String[] names = new String[sections.length];
    for (int i = 0; i < sections.length; i++) {
      names[i] = sections[i].getPropertyValue("DocCompName");
    }
    return names;
  }

  public String getDependencyName() {
    String name;
    String[] names = getDependencyNames();
    // Same exactly-one rule as getDependency, applied to the names.
    if (names.length == 1) {
      name = names[0];
    } else {
      name = null;
      if (names.length > 1) {
        String msg = "Section '" + getName()
                     + "' depends on more than one other section";
        log.error(msg);
      }
    }
    return name;
  }

  public Node setNode(Node node) {
    // The cached lists still describe the previous node until reprocessChildren is called.
    Node oldNode = this.node;
    this.node = node;
    return oldNode;
  }


  public void addCdataProperty(String name, String contents) {
    // Like addSimpleType, but the type text is fixed to "5" and the contents go into a CDATA
    // section, so markup characters are kept as text; the caches are rebuilt afterwards.
    Document doc = node.getOwnerDocument();
    Node pnode = doc.createElement("property");
    Node nnode = doc.createElement("name");
    nnode.appendChild(doc.createTextNode(name));
    Node tnode = doc.createElement("type");
    tnode.appendChild(doc.createTextNode("5"));
    Node vnode = doc.createElement("value");
    vnode.appendChild(doc.createCDATASection(contents));
    pnode.appendChild(nnode);
    pnode.appendChild(tnode);
    pnode.appendChild(vnode);
    node.appendChild(pnode);
    loadSubsections(true);
    processChildren(true);
  }

}
