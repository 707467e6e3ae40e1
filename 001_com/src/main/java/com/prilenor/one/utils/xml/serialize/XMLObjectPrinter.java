package com.prilenor.one.utils.xml.serialize;

import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Writes the root's children in a fixed order by class name then id, so the same objects always
 * print identically; Collator uses the default locale, so that order can vary by locale.
 */
public class XMLObjectPrinter extends XMLPrinter implements XMLConst
{
	private Comparator stringComparator = Collator.getInstance();
	private ObjectNodeComparator objectNodeComparator = new ObjectNodeComparator(stringComparator);

	/**
	 * This method overrides the base class method to sort child
	 * nodes of the root Objects element by class name and object id,
	 * when the base class is writing the nodes to the output.
	 */
	public Node[] getChildList(Node node, NodeList children)
	{
		Node[] list = super.getChildList(node, children);
		
		// if this is the root objects element that contains "Object"
		// children elements, sort them first before writing to output
		if (node.getNodeName().equals(TAG_ROOT_ELEMENT))
		{
			Arrays.sort(list, objectNodeComparator);
		}

		return list;
	}
}
