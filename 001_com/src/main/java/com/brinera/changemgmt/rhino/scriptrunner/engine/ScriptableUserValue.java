/*
 * Maps the script-visible properties Name, ReadOnly and Value of a UserValue onto properties of
 * the wrapped BqyNode, so reads and writes act on the node itself. Name is stored under the node's
 * "Key" property and ReadOnly as a byte flag. Any other name is handled as an ordinary JavaScript
 * property of this object.
 */
package com.brinera.changemgmt.rhino.scriptrunner.engine;

import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.ByteProperty;
import com.brinera.changemgmt.bqy.dom.property.StringProperty;

import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class ScriptableUserValue extends ScriptableObject {

    private BqyNode node;
    private String value;
    private String name;
    private boolean readOnly;

    public ScriptableUserValue(BqyNode node) {
        super();
        this.node = node;
    }

    public String getClassName() {
        return "ScriptableUserValue".intern();
    }

    public Object get(String name, Scriptable start) {

        Object value = null;

        if (name.equals("Name")) {
            value = node.getStringPropertyValue("Key");
        }
        else if (name.equals("ReadOnly")) {
            // Only a stored byte of 1 reads as true; every other byte value reads as false.
            value = node.getBytePropertyValue("ReadOnly") == 1 ? Boolean.TRUE : Boolean.FALSE;
        }
        else if (name.equals("Value")) {
            value = node.getStringPropertyValue("Value");
        }
        /////
        // Invoking the super get for non-Name properties allows for
        // ease of implementing additional properties on UserValue
        /////
        else {
            value = super.get(name, start);
        }

        return value;

    }

    public void put(String name, Scriptable start, Object value) {

        // Values are cast without unwrapping, so Name and Value need a String and ReadOnly a
        // Boolean, or the cast throws ClassCastException; true is stored as 1 and false as 0.
        if (name.equals("Name")) {
            ((StringProperty)node.getProperty("Key")).setValue((String)value);
        }
        else if (name.equals("ReadOnly")) {
            ((ByteProperty)node.getProperty("ReadOnly")).setValue((Boolean)value == true ? (byte)1 : 0);
        }
        else if (name.equals("Value")) {
            ((StringProperty)node.getProperty("Value")).setValue((String)value);
        }
        /////
        // Invoking the super put for non-Name properties allows for
        // ease of implementing additional properties on UserValue
        /////
        else {
            super.put(name, start, value);
        }
    }
}
