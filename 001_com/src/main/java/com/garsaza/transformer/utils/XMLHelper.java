/*
 * Small static helpers for DOM documents that return null or empty values instead of throwing.
 * They parse text into a Document, search a node tree by name and read the text of a matching
 * node.
 */
package com.garsaza.transformer.utils;

import com.prilenor.one.utils.xml.XMLUtility;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLHelper
{

  public static
  Document getDocument
  (
    String xmlText
  )
  {
    try
    {
      return XMLUtility.parse( xmlText );
    }
    catch ( Exception e )
    {
      // Any parse failure yields null, so callers must check the result.
      return null;
    }
  }

  public static
  String findAndReadNode
  (
    Node     parent,
    String   nodeName
  )
  {
    String ret = "";
    try
    {
      Node node = XMLHelper.findNode(parent, nodeName);
      // If no node is found or it has no child, the exception is swallowed and "" is returned.
      String val = node.getFirstChild().getNodeValue();
      if (val != null)
        ret = val;
    }
    catch (Exception e)
    {
      // Intentionally kept as empty
    }
    finally
    {
      return ret;
    }
  }


  public static
  Node findNode
  (
    Node    parent,
    String  nodeName
  )
  {
    Node retNode = null;
    try
    {
      // Searches depth-first and checks the starting node itself first.
      if (parent.getNodeName().equals(nodeName))
        return parent;
      else
      {
        if (parent.hasChildNodes())
        {
          NodeList childs = parent.getChildNodes();
          int     count = childs.getLength();
          for (int i = 0; i < count; i++)
          {
            Node child = childs.item(i);
            Node found = XMLHelper.findNode(child, nodeName);
            if (found != null)
              retNode = found;
          }
        }
      }
    }
    catch (Exception e)
    {
      // Intentionally Kept empty
    }
    return retNode;
  }

  public static
  void main
  (
	   String [] args
  )
  {
  }


}
