/*
 * Helpers over the W3C DOM for locating nodes by name, always compared case-insensitively, for
 * reading and writing attribute and text values, and for printing trees to the console. The
 * lookups build on findNode, which walks a subtree depth-first. The value readers and writers
 * build on getValueNode, which picks a node's first text child, so getChildValue and setChildValue
 * read and write the same text node. Typed variants convert ints, booleans and Uuid values to and
 * from those strings, and parse delegates to XMLParser.
 */
package com.prilenor.one.utils.xml;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.utils.SimpleUtility;
import com.prilenor.one.utils.StringParser;

import java.io.IOException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;

/**
 * This class provides utility methods for dealing with XML.
 *
 */

public class XMLUtility
{

    /**
     * Recursively finds a node within the given group of nodes.
     *
     * @param parent   The node to search from, itself included.  If null,
     *                 null is returned.
     * @param nodeName The name of the node in the XML document to locate.
     *
     * @return         The first node matching the given node name.
     */

    public static Node findNode (Node parent, String nodeName)
    {
        Node node;
    
        if (parent == null)
            return null;
            
        // check for current node being a match
    
        if (parent.getNodeName ().equalsIgnoreCase (nodeName))
            return parent;
            
        // loop through the child nodes looking for a match
    
        node = parent.getFirstChild ();
        // The search is pre-order depth-first: each child's whole subtree is searched before its
        // next sibling. For <a><b><c/></b><c/></a>, findNode(a, "c") returns the c inside b, not
        // the later direct child of a. The parent itself is tested first, so a parent whose name
        // matches is returned even if descendants also match.
        while (node != null)
        {
            // see if the node has been found
            
            Node found = XMLUtility.findNode (node, nodeName);
            if (found != null)
                return found;
                
            // haven't found the node yet
    
            node = node.getNextSibling ();
        }
            
        // no node found
    
        return null;
    }
    
    /**
     * Returns the first node named nodeName at any depth under parent, or parent itself. Only when
     * none exists is a new element created and appended directly to parent, so a match may be a
     * deeper descendant rather than a direct child. doc must be the document that owns parent,
     * because DOM refuses to append a node created by another document.
     */
    public static Node getNode (Document doc, Node parent, String nodeName)
    {
        Node node = XMLUtility.findNode (parent, nodeName);
        
        if (node == null)
        {
            node = doc.createElement (nodeName);
            parent.appendChild (node);
        }
        
        return node;
    }
    
    /**
     * Recursively finds a node within the given group of nodes.
     * This method will only match a node if its name matches the
     * given node name and the node contains the given attribute
     * name/value pair.
     *
     * @param parent    The node whose descendants are searched.  If null,
     *                  null is returned.
     * @param nodeName  The name of the node in the XML document to locate.
     * @param attrName  The name of the attribute to match.
     * @param attrValue The value of the attribute to match.
     *
     * @return The first node matching the given node name.
     */
    
    public static Node findNode (Node parent, String nodeName, String attrName, String attrValue)
    {
        Node node;
        
        if (parent == null)
            return null;
        
        // loop through the child elements looking for a match
        
        node = parent.getFirstChild ();
        // Unlike the two-argument findNode, parent itself is never tested. Each child is checked
        // by name and then by attribute, and only then is its subtree searched, before the next
        // sibling. The name test comes first, so getAttribute is called only on nodes whose name
        // matches.
        while (node != null)
        {
            // see if the node has been found
            
            if (node.getNodeName ().equalsIgnoreCase (nodeName))
                if (SimpleUtility.equalsIgnoreCase (XMLUtility.getAttribute (node, attrName), attrValue))
                    return node;
            
            // recursively search child nodes
            
            Node found = XMLUtility.findNode (node, nodeName, attrName, attrValue);
            if (found != null)
                return found;
            
            // haven't found the node yet
            
            node = node.getNextSibling ();
        }
        
        // no node found
        
        return null;
        
    }
    
    /**
     * Same match as the four-argument findNode, but only over parent's direct children, with no
     * recursion into grandchildren.
     */
    public static Node findChildNode (Node parent, String nodeName, String attrName, String attrValue)
    {
        Node node;
        
        if (parent == null)
            return null;
        
        // loop through the child elements looking for a match
        
        node = parent.getFirstChild ();
        while (node != null)
        {
            // see if the node has been found
            
            if (node.getNodeName ().equalsIgnoreCase (nodeName))
                if (SimpleUtility.equalsIgnoreCase (XMLUtility.getAttribute (node, attrName), attrValue))
                    return node;
            
            // haven't found the node yet
            
            node = node.getNextSibling ();
        }
        
        // no node found
        
        return null;
        
    }
    
    /**
     * Retrieves the value of an attribute from the given XML node.
     *
     * @param node    The node containing the attribute value.
     * @param attName The name of the attribute to retrieve.
     *
     * @return The value of the attribute.
     */
     
    public static String getAttribute (Node node, String attName)
    {	
    	if (node != null)
    	{
            // extract the attribute 
            
            NamedNodeMap attrs = node.getAttributes ();
            
        // loop through the array
        
            int length = attrs.getLength ();
            // Scans attributes in map order and returns the first whose name matches ignoring
            // case. DOM getAttributes returns null for nodes that are not elements, so a non-null
            // node must be an element.
            for (int i = 0; i < length; i++)
            {
                Attr attr = (Attr) attrs.item (i);
                if (attr.getName ().equalsIgnoreCase (attName))
                    return attr.getValue ();
            }

    	    return null;
        }
    	else
            return null;     // non-existent node
    }
    
    /**
     * Retrieves the value of a UUID attribute from the
     * given XML node.
     *
     * @param node The node containing the attribute.
     * @param name The name of the attribute.
     *
     * @return The value of the attribute.
     *
     * @throws BaseException If an error occurs.
     */
     
    public static Uuid getUuidAttribute (Node node, String name) throws BaseException
    {
        String value;
        
        // A missing attribute is reported as a BaseException rather than passed on as null; the
        // text itself is turned into a Uuid by Uuid.createUuid.
        if ((value = XMLUtility.getAttribute (node, name)) == null)
            throw new BaseException ("No attribute " + name + " found");
        
        return Uuid.createUuid (value);
    }
    
    /**
     * Retrieves the value of an attribute from the given
     * XML node as an integer.
     *
     * @param node The node containing the attribute.
     *
     * @param name The name of the attribute.
     *
     * @return The value of the attribute as an integer.
     *
     * @throws BaseException If an error occurs.
     */
     
    public static int getIntAttribute (Node node, String name) throws BaseException
    {
        String value;
        
        if ((value = XMLUtility.getAttribute (node, name)) == null)
            throw new BaseException ("No attribute " + name + " found");
            
        try
        {
            // Integer.valueOf does not trim, so " 42" fails while "42" gives 42. Values outside
            // the int range, such as 2147483648, also fail. Both failures are reported as a
            // BaseException carrying the name and the raw value.
            return Integer.valueOf (value).intValue ();
        }
        catch (NumberFormatException e)
        {
            throw new BaseException
            (
                "Unable to parse attribute " + name + " with value " + value
            );
        }
    }
    
    /**
     * Finds the first child node containing the given name
     * and extracts its value.
     *
     * @param parent The parent node to search.
     *
     * @param name   The name of the node containing the value.
     *
     * @return The value of the node.
     */
    
    public static String getChildValue (Node parent, String name)
    {
        // Because findNode also tests parent itself, a parent whose own name equals name yields
        // its own text. Otherwise the result is the first matching descendant's trimmed text, or
        // null when there is no such node or it has no text child.
        return XMLUtility.getValue (XMLUtility.findNode (parent, name));
    }
    
    /**
     * Updates the value of a child node by creating and appending
     * a new child node with the given value if the node name does
     * not already exist.
     *
     * @param doc    The parent document.
     * @param parent The parent node to search.
     * @param name   The name of the node containing the value.
     * @param value  The value of the child node to create.
     */
    
    public static void setChildValue (Document doc, Node parent, String name, String value)
    {
        // getNode creates the named element under parent only when none exists, and
        // updateChildValue then writes into its first text child, so repeated calls overwrite the
        // value rather than add elements.
        XMLUtility.updateChildValue (doc, XMLUtility.getNode (doc, parent, name), value);
    }
    
    /**
     * Updates the value of a node which may not have
     * an existing 'text' node child.
     *
     * @param doc    The parent document.
     * @param node   The node whose value is updated.
     * @param value  The new value of the node.
     */
     
    public static void updateChildValue (Document doc, Node node, String value)
    {
        Node child;
        
        // Only the first text child is replaced and any further text children keep their values. A
        // node with no text child, such as one holding only CDATA, gets a new text node appended.
        if ((child = XMLUtility.getValueNode (node)) == null)
        {
            node.appendChild (doc.createTextNode (value));
        }
        else
            child.setNodeValue (value);
    }
    
    public static void setChildValue (Document doc, Node node, String name, boolean bln)
    {
        // Written as the literal strings true or false; the int variant uses String.valueOf, so -7
        // becomes "-7".
        XMLUtility.setChildValue (doc, node, name, bln ? "true" : "false");
    }
    
    public static void setChildValue (Document doc, Node node, String name, Uuid uuid)
    {
        String strUuid;
        // When Uuid.isNullUuid reports the uuid as null, null is passed on as the value instead of
        // its toString form.
        if (Uuid.isNullUuid (uuid))
            strUuid = null;
        else
            strUuid = uuid.toString ();
            
        XMLUtility.setChildValue (doc, node, name, strUuid);
    }
    
    public static void setChildValue (Document doc, Node node, String name, int i)
    {
        XMLUtility.setChildValue (doc, node, name, String.valueOf (i));
    }
    
    /**
     * Retrieves the text data associated with the given node.
     *
     * @param node The node containing the text data.
     *
     * @return The text data as a string.
     */
     
    public static String getValue (Node node)
    {
        if (node != null)
        {
            Node valueNode = XMLUtility.getValueNode (node);
            if (valueNode != null)
            {
                // Reads only the first text child and trims it, so <id>  12 </id> gives "12" and
                // <a>x<b/>y</a> gives "x". CDATA sections are a different node type and are not
                // read, so content that is only CDATA gives null.
                String value = valueNode.getNodeValue ();
                if (value != null)
                    return value.trim ();
            }
        }
        
        return null;
    }
    
    /**
     * Returns the child node that represents a 'text' or value
     * node under the current node.
     *
     * @param node The node to search for a value.
     */
     
    private static Node getValueNode (Node node)
    {
        Node child;
        
        if (node == null)
            return null;
            
        NodeList children = node.getChildNodes ();
        // Returns the first child whose type is TEXT_NODE, in document order. Whitespace-only text
        // counts, so indentation before a child element can be the node found, which getValue then
        // trims to "".
        for (int i = 0; i < children.getLength (); i++)
        {
            child = children.item (i);
            if (child.getNodeType () == Node.TEXT_NODE)
                return child;
        }
            
        return null;
    }
    
    /**
     * Retrieves a UUID from the given node's value.
     *
     * @param node The node containing the UUID.
     *
     * @return A UUID object.
     */
     
    public static Uuid getUuidValue (Node node)
    {
        // A node without a text child passes null to the Uuid constructor; only a null node gives
        // a null result.
        if (node != null)
            return new Uuid (XMLUtility.getValue (node));
        else
            return null;
    }
    
    /**
     * Retrieves the value of the child node specified by the
     * given name.
     *
     * @param parent The parent node to search.
     * @param name   The node containing the UUID string.
     *
     * @return A Uuid object containing the value of the child node.
     */
     
    public static Uuid getChildUuidValue (Node parent, String name)
    {
        return XMLUtility.getUuidValue (XMLUtility.findNode (parent, name));
    }
    
    /**
     * Allows traversal into an XML tree based on a file
     * name syntax.
     *
     * @param doc      The parent document containing the element to search for.
     * @param nodePath The path of the XML node to retrieve. Nodes are separated
     *                 by slashes in the string.  For example, "a/b/c/d".
     *                 If the node is not found, null is returned.
     * @return The value of the node specified.
     */
     
    public static String getXMLNodeValue (Document doc, String nodePath)
    {	
        Node    node = doc;		// always start with the doc handle
        String  nodes[] = StringParser.splitArray (nodePath, "/");
        String  value = null;
        
        // we have valid nodes
        
        if (nodes != null && nodes.length > 0)
        {
            // loop through the child element names looking for a match
            
            for (int i = 0; i < nodes.length; i++)
            {
                // Each path segment is searched with findNode from the node matched so far, so a
                // segment may skip levels, and a segment equal to the current node's name matches
                // that same node again. For "a/b", the first a anywhere in doc is found, then the
                // first b under it. Once a segment fails, node stays null, and a null or empty
                // split result also leaves the value null.
                if (node != null)
                    node = XMLUtility.findNode (node, nodes[i]);
            }
            
            if (node != null)
                value = XMLUtility.getValue (node);
        }
    
        return value;
    }
    
    /**
     * Prints the name and value of a node.
     */
    
    public static void printNode (Node node)
    {
        switch (node.getNodeType ())
        {
            case Node.ELEMENT_NODE:
                System.out.println ("NAME: " + node.getNodeName ());
                XMLUtility.printAttributes (node);
                break;
        
            case Node.TEXT_NODE:
                // Whitespace-only text nodes, such as indentation, are skipped; other text is
                // printed in quotes, untrimmed.
                if (node.getNodeValue ().trim ().length () > 0)
                {
                    System.out.println ("\"" + node.getNodeValue () + "\"");
                }
                break;
        
            case Node.CDATA_SECTION_NODE:
                System.out.println ("CDATA_SECTION_NODE");
                break;
        
            case Node.ENTITY_REFERENCE_NODE:
                System.out.println ("&" + node.getNodeName () + ";");
                break;
        
            case Node.ENTITY_NODE:
                System.out.println ("ENTITY " + node.getNodeName ());
                break;
        
            case Node.PROCESSING_INSTRUCTION_NODE:
                System.out.println ("<?" + node.getNodeName () + "...?>");
                break;
        
            case Node.COMMENT_NODE:
                System.out.println ("<!--" + node.getNodeValue () + "-->");
                break;
            case Node.DOCUMENT_NODE:
                System.out.println ("DOC: ");
                break;
            case Node.DOCUMENT_TYPE_NODE:
                System.out.println ("DOCTYPE " + node.getNodeName ());
                break;
            default:
                System.out.println ("? " + node.getNodeName ());
        }
    }
    
    public static void printAttributes (Node node)
    {
        // printNode passes only element nodes here; DOM getAttributes gives null for most other
        // node types.
        NamedNodeMap attrs = node.getAttributes ();
        for (int i = 0; i < attrs.getLength (); i++)
        {
            Attr attr = (Attr) attrs.item (i);
            System.out.println (attr.getName () + " : " + attr.getValue ());
        }
    }
    
    public static void printNodeInfo (Node node)
    {
        System.out.println ("Name: " + node.getNodeName ());
        System.out.println ("Value: " + node.getNodeValue ());
        System.out.println ("");
    }
    
    public static void traverseTree (Node node)
    {
        // Prints every descendant in pre-order, each child before its own subtree, but never node
        // itself.
        Node child = node.getFirstChild ();
        while (child != null)
        {
            XMLUtility.printNode (child);
            XMLUtility.traverseTree (child);
            child = child.getNextSibling ();
        }
    }
    
    /**
     * Util to parse XML into a Document object.
     * 
     * @return The parsed document.
     */
    public static Document parse (String uri) throws SAXException, IOException
    {
        return XMLParser.parse (uri);
    }

    /**
     * Util to parse XML into a Document object.
     * 
     * @return The parsed document.
     */
    public static Document parse (String uri, ErrorHandler aHandler) throws SAXException, IOException
    {
        return XMLParser.parse (uri, aHandler);
    }
}
