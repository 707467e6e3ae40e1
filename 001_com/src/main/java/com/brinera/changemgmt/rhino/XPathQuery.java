package com.brinera.changemgmt.rhino;

import com.prilenor.one.mgmt.logging.Log;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Provides access to the javax.xml.xpath API without polluting (too much) the
 * main rhino classes.
 * Log statements will help debug what fails at the xpath stage.
 */
public class XPathQuery {

    private static final Log log = Log.getLog(XPathQuery.class);

    /**
     * Return nodes which match the xpath expression.
     * @param contextNode the context node.
     * @param xpathExpression expression to evaluate.
     * @param sourceXNode not used.
     * @return node set from evaluating xpathExpression or null.
     */
    public static NodeList getNodesWithNamespaces(
            final Node contextNode,
            final String xpathExpression,
            final Node sourceXNode) {

        NodeList nodeList = null;

        try {
            // A new XPath is made on every call because XPath objects are not thread-safe and so
            // cannot be shared between threads.
            XPath xpath = XPathFactory.newInstance().newXPath();
            nodeList =
                (NodeList)xpath.evaluate(
                        xpathExpression,
                        contextNode,
                        XPathConstants.NODESET);
        } catch (Exception e) {
            log.error("XPath.getNodesWithNamespaces() -- XPathAPI."
                    +"selectNodeList('"+contextNode.getNodeName()+"', "
                    +"'"+xpathExpression+"')"
                    +" threw an exception.");
            e.printStackTrace();
        }

        return nodeList;
    }

    /**
     * Return nodes which match the xpath expression.
     * @param contextNode the current context node.
     * @param xpathExpression expression to evaluate.
     * @return node set from evaluating xpathExpression on context node, or null.
     */
    public static NodeList getNodes(
            final Node contextNode,
            final String xpathExpression) {

        NodeList nodeList = null;

        try {
            XPath xpath = XPathFactory.newInstance().newXPath();
            nodeList =
                (NodeList)xpath.evaluate(
                        xpathExpression,
                        contextNode,
                        XPathConstants.NODESET);

            // Evaluating as NODESET normally gives a list, even an empty one, so this warning is
            // only a guard.
            if (nodeList == null) {
                log.warn("XPathQuery.getNodes() -- XPath "
                        +"\""+xpathExpression+"\""
                        +" returned nothing");
            }

        } catch (Exception e) {
            log.error("XPath.getNodes() -- XPathAPI."
                    +"selectNodeList('"+contextNode.getNodeName()+"', "
                    +"'"+xpathExpression+"')"
                    +" threw an exception.");
            e.printStackTrace();
        }

        return nodeList;
    }

    /**
     * Return nodes which match the xpath expression on the root
     * element of the passed document object.
     * @param document to evaluate xpath on (Starting from the root element).
     * @param xpathExpression expression to evaluate.
     * @return node set from evaluating xpathExpression or null.
     */
    public static NodeList getNodes(
            final Document document,
            final String xpathExpression) {

        /* Get the node list */
        NodeList nodeList = getNodes(
                document.getDocumentElement(),
                xpathExpression);

        return nodeList;
    }

    /**
     * Return first node which matches the xpath expression.
     * @param contextNode the current context node.
     * @param xpathExpression expression to evaluate.
     * @return first node from node-set resulting from evaluating xpathExpression.
     */
    public static Node getNode(
            final Node contextNode,
            final String xpathExpression) {

        Node node;

        /* Get the node list */
        NodeList nodes = getNodes(
            contextNode,
            xpathExpression);

        if (nodes == null || nodes.getLength() == 0) {
            node = null;
        } else {
            node = nodes.item(0);
        }

        return node;
    }

    /**
     * Return first node which matches the xpath expression.
     * @param document to evaluate xpath on (Starting from the root element).
     * @param xpathExpression expression to evaluate.
     * @return first node from node-set resulting from evaluating xpathExpression.
     */
    public static Node getNode(
            final Document document,
            final String xpathExpression) {

        /* Get the node list */
        Node node = getNode(
                document.getDocumentElement(),
                xpathExpression);

        return node;
    }

}
