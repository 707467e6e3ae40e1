package com.prilenor.one.utils.xml.serialize;

import com.prilenor.one.utils.xml.XMLUtility;

import java.util.Comparator;

import org.w3c.dom.Node;

class ObjectNodeComparator implements Comparator, XMLConst
{
	private Comparator stringComparator;

	public ObjectNodeComparator(Comparator stringComparator)
	{
		this.stringComparator = stringComparator;
	}

	/**
	 * Compare two "Object" nodes.
	 *
	 * @param o1 the first object to be compared.
	 * @param o2 the second object to be compared.
	 * @return a negative integer, zero, or a positive integer as the first
	 *	  argument is less than, equal to, or greater than the second.
	 */
	public int compare(Object o1, Object o2)
	{
		Node n1 = (Node)o1;
		Node n2 = (Node)o2;

		// handle the special case where the input nodes are not "Object" nodes
		if (!n1.getNodeName().equals(TAG_OBJECT))
		{
			return n2.getNodeName().equals(TAG_OBJECT) ? 1 : 0;
		}
		if (!n2.getNodeName().equals(TAG_OBJECT))
		{
			return -1;
		}

		// construct comparison strings for the nodes
		String str1 = constructComparisonString(n1);
		String str2 = constructComparisonString(n2);
		return stringComparator.compare(str1, str2);
	}

	public String constructComparisonString(Node objectNode)
	{
		String className = XMLUtility.getAttribute(objectNode, XMLConst.ATTRIBUTE_CLASS);
		String entityId = XMLUtility.getAttribute(objectNode, XMLConst.ATTRIBUTE_ID);

		// Class name and id are joined with no separator, e.g. class "x.Doc" and id "7" give the
		// key "x.Doc7".
		StringBuffer buffer = new StringBuffer(className);
		buffer.append(entityId);
		return buffer.toString();
	}
}
