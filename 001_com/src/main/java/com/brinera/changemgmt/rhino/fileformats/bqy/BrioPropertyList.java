/*
 * Wraps a vector of DOM nodes and turns them, on first use, into BrioProperty objects held in two
 * caches: a list in node order and a map by property name. Every reader calls expandNodes first,
 * so the caches are built lazily. clearCaches drops both, so the next read rebuilds them from the
 * same nodes.
 */
package com.brinera.changemgmt.rhino.fileformats.bqy;

import com.prilenor.one.mgmt.logging.Log;

import java.util.HashMap;
import java.util.Vector;

import org.w3c.dom.Node;

public class BrioPropertyList {

    private static final Log       log               = Log
                                                        .getLog(BrioPropertyList.class);

    private Vector                 nodes;
    private Vector                 propertiesByIndex = null;
    private HashMap<String, BrioProperty> propertiesByName  = null;

    public BrioPropertyList(Vector nodes) {
        if (nodes == null) {
            log.info("BrioPropertyList() -- nodes = null !!");
            (new Exception()).printStackTrace();
        }
        this.nodes = nodes;
        this.propertiesByName = null;
        this.propertiesByIndex = null;
    }

    public void clearCaches() {
        if (propertiesByIndex != null) {
            propertiesByIndex.clear();
            propertiesByIndex = null;
        }
        if (propertiesByName != null) {
            propertiesByName.clear();
            propertiesByName = null;
        }
    }

    public boolean contains(String name) {
        expandNodes();
        return propertiesByName.containsKey(name);
    }

    public BrioProperty item(int index) {
        expandNodes();
        return (BrioProperty) propertiesByIndex.elementAt(index);
    }

    public BrioProperty item(String name) {
        expandNodes();
        return propertiesByName.get(name);
    }

    public int size() {
        expandNodes();
        return propertiesByIndex.size();
    }

    /** expand nodes into truly usable BrioProperty objects */
    public void expandNodes() {
        // propertiesByName alone serves as the built flag; both caches are created together in
        // this block, so they stay in step.
        if (propertiesByName == null) {
            propertiesByIndex = new Vector();
            propertiesByName = new HashMap<String, BrioProperty>();
            Node node;
            BrioProperty brioProperty;
            String name;
            for (int i = 0; i < nodes.size(); i++) {
                node = (Node) nodes.elementAt(i);
                brioProperty = new BrioProperty(node);
                name = brioProperty.getName();
                propertiesByIndex.add(brioProperty);
                // Two nodes with the same name both stay in the index list, but the later one
                // replaces the earlier in the name map, so size can exceed the number of distinct
                // names.
                propertiesByName.put(name, brioProperty);
            }
        }
    }
}
