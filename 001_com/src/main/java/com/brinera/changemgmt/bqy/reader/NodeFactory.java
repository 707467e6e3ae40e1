/*
 * Creates DOM nodes by label from a static table of prototype nodes, each of which builds new
 * instances through newInstance. The table holds the BQY and OCE document prototypes plus whatever
 * NodeTypeFactoryLoader registers, and createNode picks the most specific entry.
 */
package com.brinera.changemgmt.bqy.reader;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyDocument;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.OceDocument;
import com.brinera.changemgmt.bqy.dom.node.NodeTypeFactoryLoader;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

import java.util.HashMap;
import java.util.Map;

public class NodeFactory {

    private static final Map factories = new HashMap();

    static {
        factories.put("BQY", new BqyDocument(null, null, null));
        factories.put("OCE", new OceDocument(null, null, null));
        NodeTypeFactoryLoader.loadNodeTypes(factories);
    }

	public static BqyNode createNode(String label, String runtimeClassName, BaseNode[] children, BaseProperty[] properties) {

        String factoryKey;
        // With label Foo and class name Bar the key is Foo.Bar; if that is absent, Foo alone is
        // tried, and with no entry a plain BqyNode is built.
        factoryKey = label + (runtimeClassName == null ? "" : "." + runtimeClassName);
        if (factories.containsKey(factoryKey) ) {
            return ((BqyNode)factories.get(factoryKey)).newInstance(label, children, properties);
        } else if (factories.containsKey(label)) {
            return ((BqyNode)factories.get(label)).newInstance(label, children, properties);
		} else {
			return new BqyNode(label, children, properties);
		}
	}
	
	public static BqyNode createDataNode(String label, long start, int size, Parser source) {
        // Data nodes are looked up by label only and start with no children or properties before
        // the data range is set.
        BqyNode node = createNode(label, null, new BaseNode[0], new BaseProperty[0]);
        node.setAsDataNode(start, size, source);
        return node;
	}

}
