/*
 * Exposes one multi-valued property of a node to Rhino scripts as an indexable array. The
 * constructor finds the node's get_, set_ and add_ methods for the property name by reflection,
 * and the indexed get, put and add calls then invoke them with an Integer index or a value. The
 * length and the index ids come from the property object looked up once at construction, and
 * reflection failures are logged rather than passed on to the script.
 */
package com.brinera.changemgmt.bqy.dom;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.mozilla.javascript.FunctionObject;
import org.mozilla.javascript.Scriptable;

/**
 * An instance of this class represents an array property of a node.
 */
public class ScriptableProperty implements Scriptable {

    private static final Log log = Log.getLog(ScriptableProperty.class);

    private BqyNode node;
    private BaseProperty property;
    private Method getter;
    private Method setter;
    private Method adder;
    private FunctionObject addMethod;

    /**
     * The node must be a BqyNode, or the cast fails. If several public methods share one of the
     * three names, the last one that getMethods returns is kept. Any accessor that is not found
     * stays null and is only logged.
     */
    public ScriptableProperty(BaseNode node, String name) {
        this.node = (BqyNode) node;
        this.property = this.node.getProperty(name);
        addMethod = null;

        Method [] methods = node.getClass().getMethods();
        String getName = "get_" + name;
        String setName = "set_" + name;
        String addName = "add_" + name;
        for (int i = 0; i < methods.length; i++) {
            Method method = methods[i];
            String methodName = method.getName();
            if (methodName.equals(getName)) {
                getter = method;
            }
            else if (methodName.equals(setName)) {
                setter = method;
            }
            else if (methodName.equals(addName)) {
                adder = method;
            }
        }
        if (getter == null) {
            log.error("Failed to find getter for multi-valued property " + name);
        }
        if (setter == null) {
            log.error("Failed to find setter for multi-valued property " + name);
        }
        if (adder == null) {
            log.error("Failed to find adder for multi-valued property " + name);
        }
    }

    public String getClassName() {
        String className = this.getClass().getName();
        int index = className.lastIndexOf('.');
        if (index >= 0) {
            className = className.substring(index + 1);
        }
        return className;
    }

    public boolean has(String name, Scriptable start) {
        return false;
    }

    /**
     * The index is checked against the current length of the values array, so the answer follows
     * adds made after construction.
     */
    public boolean has(int index, Scriptable start) {
        return (index < ((Object [])property.getValuesAsObject()).length);
    }

    /**
     * Calls the node's add_ method with the script value unchanged, so type conversion is left to
     * that method.
     */
    public void add(Object value) {
        try {
            adder.invoke(node, value);
        }
        catch (IllegalAccessException e) {
            log.error("Caught an IllegalAccessException when trying to add a value to the " +
                property.getName() + " property of a " + node.getNodeType() + " node");
        }
        catch (InvocationTargetException e) {
            log.error("Caught an InvocationTargetException when trying to add a value to the " +
                property.getName() + " property of a " + node.getNodeType() + " node");
        }
    }

    public Object get(String name, Scriptable start) {
        if (name.equals("length")) {
            return new Integer(((Object [])property.getValuesAsObject()).length);
        }
        // The FunctionObject for add is built on the first lookup and cached in addMethod, so
        // later lookups reuse the same function object.
        if (name.equals("add")) {
            if (addMethod == null) {
                Method [] methods = this.getClass().getMethods();
                for (int i = 0; i < methods.length; i++) {
                    if (methods[i].getName().equals("add")) {
                        addMethod = new FunctionObject(name, methods[i], this);
                    }
                }
            }
            return addMethod;
        }
        return Scriptable.NOT_FOUND;
    }

    /**
     * Out-of-range reads return NOT_FOUND, which the script sees as undefined, whereas a failed
     * reflective call returns null.
     */
    public Object get(int index, Scriptable start) {
        try {
            if (index < ((Object [])property.getValuesAsObject()).length) {
                return getter.invoke(node, new Integer(index));
            }
            return Scriptable.NOT_FOUND;
        }
        catch (IllegalAccessException e) {
            log.error("Caught an IllegalAccessException when getting " + property.getName() + "[" + index + "]");
        }
        catch (InvocationTargetException e) {
            log.error("Caught an InvocationTargetException when getting " + property.getName() + "[" + index + "]");
        }
        return null;
    }

    public void put(String name, Scriptable start, Object value) {
        log.error("Attempt to set property " + name + " of property " + property.getName());
    }

    /**
     * Every index is handed to the setter with no range check here, so what happens past the end
     * depends on the node's set_ method.
     */
    public void put(int index, Scriptable start, Object value) {
        try {
            setter.invoke(node, new Integer(index), value);
        }
        catch (IllegalAccessException e) {
            log.error("Caught an IllegalAccessException when setting " + property.getName() + "[" + index + "]");
        }
        catch (InvocationTargetException e) {
            log.error("Caught an InvocationTargetException when setting " + property.getName() + "[" + index + "]");
        }
    }

    public void delete(String name) {
        // Can't delete properties on an array
    }

    public void delete(int index) {
        // Can't delete properties on an array
    }

    public Scriptable getPrototype() {
        return null;
    }

    public void setPrototype(Scriptable prototype) {
        // Ignore
    }

    public Scriptable getParentScope() {
        return null;
    }

    public void setParentScope(Scriptable parent) {
        // Ignore
    }

    /**
     * Lists the indices from 0 up to the count minus one; with a count of 3 the ids are 0, 1 and
     * 2, which a for-in loop visits in that order.
     */
    public Object [] getIds() {
        int valueCount = property.getValueCount();
        Integer [] indices = new Integer [valueCount];
        for (int i = 0; i < valueCount; i++) {
            indices[i] = new Integer(i);
        }
        return indices;
    }

    public Object getDefaultValue(Class hint) {
        return toString();
    }

    public boolean hasInstance(Scriptable value) {
        return this.equals(value);
    }

    public String toString() {
        return "ScriptableProperty [" + property.getName() + "]";
    }
}
