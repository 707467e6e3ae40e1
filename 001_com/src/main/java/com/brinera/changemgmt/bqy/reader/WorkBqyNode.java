/*
 * Gathers one node's name, child nodes and properties while they are collected, then builds a
 * BqyNode from them in toBqyNode. The two collections come from the caller and are kept by
 * reference, so addNode, addProperty and reset change the caller's collections. toBqyNode copies
 * the collections into arrays and picks a dispatch key from the name, and for some names also from
 * the RuntimeClassName property. It looks that key up in a map of prototype nodes, builds the
 * node, and then points each child's parent at it. The count and dump methods walk the collected
 * children.
 */
package com.brinera.changemgmt.bqy.reader;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;
import com.brinera.changemgmt.bqy.dom.property.StringProperty;

import java.io.PrintStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.xml.sax.SAXException;

public class WorkBqyNode {
    private String name;
    /**
     * Every element must be a BaseNode; otherwise the casts in the loops and toBqyNode's toArray
     * fail at run time.
     */
    private Collection bqyNodes;
    private Collection bqyProperties;

    public WorkBqyNode(String name, Collection bqyNodes,
        Collection bqyProperties) {
        this.name = name;

        this.bqyNodes = bqyNodes;
        this.bqyProperties = bqyProperties;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addNode(BaseNode node) {
        bqyNodes.add(node);
    }

    public void addProperty(BaseProperty property) {
        bqyProperties.add(property);
    }

    /**
     * Lets one instance be reused for the next node. The arrays that toBqyNode built earlier are
     * separate from these collections, so clearing does not empty them.
     */
    public void reset(String name) {
        this.name = name;

        bqyNodes.clear();
        bqyProperties.clear();
    }

    public BqyNode toBqyNode(Map map) throws SAXException {
        // The arrays are sized to the collections, so toArray fills these arrays and returns them.
        BaseNode[] nodes = (BaseNode[]) bqyNodes.toArray(new BaseNode[bqyNodes.size()]);
        BaseProperty[] propertys = (BaseProperty[]) bqyProperties.toArray(new BaseProperty[bqyProperties.size()]);

        BqyNode node;

        String dispatchName;
        String runtimeClassName;

        // For a doc component the key carries the runtime class, e.g. RuntimeClassName "Foo" gives
        // "Rpt.DocComp.Foo". A null name throws NullPointerException here.
        if (name.equals("Rpt.DocComp")) {
            runtimeClassName = retrieveRuntimeClassName();

            if (runtimeClassName == null) {
                throw new SAXException(
                    "Could not determine the BQY node class. Property \"RuntimeClassName\" is missing."
                    );
            }

            dispatchName = name + "." + runtimeClassName;
        } 
        
        else if (name.equals("Box.Item")) {
            runtimeClassName = retrieveRuntimeClassName();

            if (runtimeClassName == null) {
                throw new SAXException(
                    "Could not determine the BQY node class. Property \"RuntimeClassName\" is missing."
                    );
            }

            // Only these four runtime classes get their own key, e.g. "PivotField" gives
            // "Box.Item.PivotField"; any other class falls back to plain "Box.Item".
            if (runtimeClassName.equals("ChartField") ||
                    runtimeClassName.equals("InplaceDocCompField") ||
                    runtimeClassName.equals("PivotField") ||
                    runtimeClassName.equals("WebBrowserField")) {
                dispatchName = "Box.Item." + runtimeClassName;
            } else {
                dispatchName = "Box.Item";
            }
        } 
        
        else {
            dispatchName = name;
        }

        // The map holds prototype nodes keyed by dispatch name. The prototype gets the original
        // name, not the dispatch key. Without a match a plain BqyNode is built.
        BqyNode factoryNode = (BqyNode) map.get(dispatchName);

        if (factoryNode != null) {
            node = factoryNode.newInstance(name, nodes, propertys);
        } else {
            node = new BqyNode(name, nodes, propertys);
        }

        // Parents can only be set now, because the new node did not exist while the children were
        // gathered.
        for (int idx = 0; idx < nodes.length; idx++) {
            nodes[idx].setParent(node);
        }

        return node;
    }

    /**
     * Returns the value of the first StringProperty named "RuntimeClassName". A property of
     * another type with that name is skipped, and null means none was found.
     */
    private String retrieveRuntimeClassName() {
        String runtimeClassName = null;

        for (Iterator iter = bqyProperties.iterator(); iter.hasNext();) {
            BaseProperty prop = (BaseProperty) iter.next();

            if (!(prop instanceof StringProperty)) {
                continue;
            }

            StringProperty docCompProp = (StringProperty) prop;

            if (docCompProp.getName().equals("RuntimeClassName")) {
                runtimeClassName = docCompProp.getStringValue();

                break;
            }
        }

        return runtimeClassName;
    }

    /**
     * This node's own properties plus those of every BqyNode child, found recursively. Children of
     * other BaseNode types add nothing.
     */
    public long countProperties() throws DomException {
        long count = bqyProperties.size();

        for (Iterator iter = bqyNodes.iterator(); iter.hasNext();) {
            BaseNode node = (BaseNode) iter.next();

            if (node instanceof BqyNode) {
                count = count + ((BqyNode) node).countProperties();
            }
        }

        return count;
    }

    /**
     * Starts at 1 for this node and adds each child's own total.
     */
    public long countNodes() throws DomException {
        long count = 1;

        for (Iterator iter = bqyNodes.iterator(); iter.hasNext();) {
            BaseNode node = (BaseNode) iter.next();

            count = count + node.countNodes();
        }

        return count;
    }

    /**
     * Prints "Node", then each property's toString two spaces deeper, then each child dumped at
     * that same deeper indent.
     */
    public void dump(PrintStream writer, String indent) throws DomException {
        String newIndent = indent + "  ";

        writer.println(indent + "Node");

        for (Iterator iter = bqyProperties.iterator(); iter.hasNext();) {
            BaseProperty property = (BaseProperty) iter.next();

            writer.println(newIndent + property);
        }

        for (Iterator iter = bqyNodes.iterator(); iter.hasNext();) {
            BaseNode dumpNode = (BaseNode) iter.next();

            dumpNode.dump(writer, true, newIndent);
        }
    }
}
