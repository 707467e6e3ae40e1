/*
 * Wraps a shape node as a Box_Item: it passes name, children and properties to the superclass
 * constructor and also keeps the same three references in its own private fields.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class BqyShape extends Box_Item {
    private static Log log = Log.getLog(BqyShape.class);

    private String name;

    private BaseNode[] bqyNodes;

    private BaseProperty[] bqyProperties;

    public BqyShape(String name, BaseNode[] nodes, BaseProperty[] properties) {
        super(name, nodes, properties);       
        this.name = name;
        // Only the references are assigned here, so later changes the caller makes to these arrays
        // show through the fields.
        this.bqyNodes = nodes;        
        this.bqyProperties = properties;
    }

}
