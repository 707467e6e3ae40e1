/*
 * Writes a DOM tree as indented XML text, recursing on node type. Each nesting level adds two
 * spaces. An element whose only child is a single text node stays on one line; otherwise each
 * printed child gets its own line. Attribute values and text pass through normalize for escaping.
 * Attributes are written in name order unless sortAttributes(false) is called. Every element's
 * children come through getChildList, which subclasses override to reorder them.
 */
package com.prilenor.one.utils.xml.serialize;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLPrinter
{
	/**
	 * Defaults to sorting, which keeps output stable whatever order the DOM holds the attributes
	 * in.
	 */
	private boolean sortAttributes = true;
	
	public XMLPrinter()
	{
	}
	
	/**
	 * Writes no XML declaration; the stream overload adds one.
	 */
	public void print(PrintWriter writer, Document root)
	{
		print(writer, root, "");
	}
	
	/**
	 * An unknown encoding name throws from the OutputStreamWriter constructor before anything is
	 * written. The declaration names the same encoding the writer encodes with. The writer is
	 * flushed by print but not closed.
	 */
	public void print(OutputStream out, Document doc, String encoding)
		throws UnsupportedEncodingException
	{
		OutputStreamWriter oStreamWriter = new OutputStreamWriter(out, encoding);
		PrintWriter writer = new PrintWriter(oStreamWriter);
		writeXMLInstruction(writer, encoding);
		print(writer, doc, "");
	}
	
	/**
	 * With "UTF-8" this writes <?xml version='1.0' encoding='UTF-8'?> followed by a line break.
	 */
	public void writeXMLInstruction(PrintWriter writer, String encoding)
	{
		writer.print("<?xml version='1.0' encoding='");
		writer.print(encoding);
		writer.println("'?>");
	}
	
	public void sortAttributes(boolean sort)
	{
		sortAttributes = sort;
	}

	/**
	 * Prints the specified node, recursively.
	 *
	 * @param writer The writer to use.
	 * @param node The node to serialize.
	 * @param indent The indentation prefix for this node.
	 * @return whether anything was printed for the node.
	 */
	public boolean print(PrintWriter writer, Node node, String indent)
	{
		// Starts true, so every node kind except blank text counts as printed and earns a line
		// break from its parent.
		boolean printedChars = true;
		if (node == null)
		{
			return false;
		}

		switch (node.getNodeType())
		{
			// The document's children always start at an empty indent, whatever indent was passed.
			case Node.DOCUMENT_NODE :
				{
					NodeList children = node.getChildNodes();
					for (int i = 0; i < children.getLength(); i++)
					{
						print(writer, children.item(i), "");
					}
					writer.flush();
					break;
				}
				// Entity references are expanded in place by printing their children one level
				// deeper.
				case Node.ENTITY_REFERENCE_NODE :
				{
					NodeList children = node.getChildNodes();
					if (children != null)
					{
						int len = children.getLength();
						for (int i = 0; i < len; i++)
						{
							print(writer,
								  children.item(i),
								  indent + "  ");
						}
					}
					break;
				}

			case Node.PROCESSING_INSTRUCTION_NODE :
				{
					writer.print("<?");
					writer.print(node.getNodeName());
					String data = node.getNodeValue();
					if (data != null && data.length() > 0)
					{
						writer.print(' ');
						writer.print(data);
					}
					writer.println("?>");
					break;
				}

			case Node.ELEMENT_NODE :
				{
					writer.print(indent);
					writer.print('<');
					writer.print(node.getNodeName());
					Attr[] attrs =
						sortAttributes ? sortAttributes(node.getAttributes())
							: getAttributes(node.getAttributes());
					for (int i = 0; i < attrs.length; i++)
					{
						Attr attr = attrs[i];
						writer.print(' ');
						writer.print(attr.getNodeName());
						writer.print("=\"");
						writer.print(normalize(attr.getNodeValue()));
						writer.print('"');
					}
					writer.print('>');

					NodeList children = node.getChildNodes();
					boolean afterElement = false;
					if (children != null)
					{
						Node[] childList = getChildList(node, children);
						int len = childList.length;
						// <a>x</a> has one text child and stays on one line. Any other child list,
						// including an empty one, breaks the line, so a childless element prints
						// "<a>", a newline, then the indented "</a>".
						if (len != 1 || childList[0].getNodeType() != Node.TEXT_NODE)
						{
							writer.println();
							afterElement = true;
						}
						for (int i = 0; i < len; i++)
						{
							boolean printed =
								print(writer, childList[i], indent + "  ");
							// Blank text children return false here, so whitespace between
							// elements adds no empty lines.
							if (afterElement && printed)
							{
								writer.println();
							}
						}
					}
					if (afterElement)
					{
						writer.print(indent);
					}
					writer.print("</");
					writer.print(node.getNodeName());
					writer.print('>');
					break;
				}

			// CDATA content is written as escaped text, not as a CDATA section.
			case Node.CDATA_SECTION_NODE :
				{
					writer.print(normalize(node.getNodeValue()));
					break;
				}

			// The blank test uses the trimmed value but the original value is printed, so
			// surrounding whitespace is kept whenever any other character is present.
			case Node.TEXT_NODE :
				{
					String data = node.getNodeValue();
					
					printedChars = false;
					if (data != null)
					{
						data = data.trim();
						if (data != null && data.length() > 0)
						{
							writer.print(normalize(node.getNodeValue()));
							printedChars = true;
						}
					}
					break;
				}

			// Comment text is written without escaping.
			case Node.COMMENT_NODE :
				{
					writer.print(indent);
					writer.print("<!-- ");
					writer.print(node.getNodeValue());
					writer.print(" -->");
					break;
				}
		}

		// Node kinds with no case, such as a document type, print nothing but still return true.
		writer.flush();
		
		return printedChars;
	}

	/**
	 * This method returns a list of children of node.
	 * This method is provided for sub-class to override
	 * if it needs to reorder the list of children.
	 */
	public Node[] getChildList(Node node, NodeList children)
	{
		// Copies the NodeList into an array so an override can sort it without changing the DOM.
		int len = children.getLength();
		Node[] array = new Node[len];
		for (int i = 0; i < len; i++)
		{
			array[i] = children.item(i);
		}
		return array;
	}

	// private methods

	/** Returns a sorted list of attributes. */
	private static Attr[] sortAttributes(NamedNodeMap attrs)
	{
		// Selection sort by String.compareTo, which orders by char code, so "id" precedes "name"
		// and uppercase names precede lowercase ones.
		Attr[] array = getAttributes(attrs);
		int len = array.length;
		for (int i = 0; i < len - 1; i++)
		{
			String name = array[i].getNodeName();
			int index = i;
			for (int j = i + 1; j < len; j++)
			{
				String curName = array[j].getNodeName();
				if (curName.compareTo(name) < 0)
				{
					name = curName;
					index = j;
				}
			}
			if (index != i)
			{
				Attr temp = array[i];
				array[i] = array[index];
				array[index] = temp;
			}
		}
		return array;
	}

	/** Returns an array of attributes. */
	private static Attr[] getAttributes(NamedNodeMap attrs)
	{
		// A null attribute map, as on non-element nodes, yields an empty array.
		int len = (attrs != null) ? attrs.getLength() : 0;
		Attr[] array = new Attr[len];
		for (int i = 0; i < len; i++)
		{
			array[i] = (Attr) attrs.item(i);
		}
		return array;
	}

	/**
	 * Normalizes the given string, replacing invalid XML characters with their
	 * valid equivalent. 
	 */
	private static String normalize(String s)
	{
		// A null input yields an empty string. For example, "a<b" becomes "a&lt;b". The apostrophe
		// is escaped too, so the result fits inside either quote style.
		StringBuffer str = new StringBuffer();

		int len = (s != null) ? s.length() : 0;
		for (int i = 0; i < len; i++)
		{
			char ch = s.charAt(i);
			switch (ch)
			{
				case '<' :
					{
						str.append("&lt;");
						break;
					}
				case '>' :
					{
						str.append("&gt;");
						break;
					}
				case '&' :
					{
						str.append("&amp;");
						break;
					}
				case '"' :
					{
						str.append("&quot;");
						break;
					}
				// CR and LF become &#13; and &#10; so line breaks inside attribute values survive
				// reading back instead of turning into spaces.
				case '\r' :
				case '\n' :
					{
						str.append("&#");
						// Integer.toString of the char gives its decimal code, 13 for CR and 10
						// for LF.
						str.append(Integer.toString(ch));
						str.append(';');
						break;
					}
				case '\'' :
					{
						str.append("&apos;");
						break;
					}
				default:
					{
						str.append(ch);
					}
			}
		}

		return str.toString();
	}

}
