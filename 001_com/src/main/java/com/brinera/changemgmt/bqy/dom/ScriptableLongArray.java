/*
 * Exposes a LongArray to Rhino scripts as an object that supports indexing, length and Count, plus
 * a few callable methods. At construction every public method whose name starts with js_ is
 * wrapped as a FunctionObject under its name without the prefix, and get returns these when a
 * script looks up that name. Indexed reads go through js_item, indexed writes convert numbers to
 * int before storing them, and the names length, Count and V are handled as special cases before
 * the method table is checked.
 */
package com.brinera.changemgmt.bqy.dom;

import com.prilenor.one.mgmt.logging.Log;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.mozilla.javascript.FunctionObject;
import org.mozilla.javascript.Scriptable;

/**
 * Wrapper for {@link LongArray} to make it scriptable
 */
public class ScriptableLongArray implements Scriptable {

    private static final Log log = Log.getLog(ScriptableLongArray.class);

    private LongArray array;
    private Map<String, FunctionObject> jsMethods;

    /**
     * getMethods also returns inherited public methods, so for example js_removeAll is registered
     * as removeAll; get_length and get_Count are not registered because they lack the js_ prefix.
     */
    public ScriptableLongArray(LongArray array) {
        this.array = array;
        jsMethods = new HashMap<String, FunctionObject>();
        Method [] methods = this.getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            Method method = methods[i];
            String name = method.getName();
            if (name.startsWith("js_")) {
                String properName = name.substring(3);
                jsMethods.put(properName, new FunctionObject(properName, method, this));
            }
        }
    }

    public void js_add(Integer val) {
        array.add(val);
    }

    public Long js_item(Integer index) {
        return new Long(array.item(index));
    }

    public void js_remove(Integer index) {
        array.remove(index);
    }

    public void js_removeAll() {
        array.removeAll();
    }

    /**
     * Returns the same number as the length and Count names in get, but as a Java method for
     * callers outside a script.
     */
    public Integer get_length() {
        return new Integer(array.length());
    }

    public Integer get_Count() {
        return get_length();
    }

    public String getClassName() {
        String className = this.getClass().getName();
        int index = className.lastIndexOf('.');
        if (index >= 0) {
            className = className.substring(index + 1);
        }
        return className;
    }

    /**
     * Reports every name as present; names that are not known still resolve to NOT_FOUND in get.
     */
    public boolean has(String name, Scriptable start) {
        return true;
    }

    public boolean has(int index, Scriptable start) {
        return (index < array.length());
    }

    public Object get(String name, Scriptable start) {
        if (name.equals("length") || name.equals("Count")) {
            return new Integer(array.length());
        }
        // V is not an element but a property of the underlying node, wrapped so that scripts can
        // index into it.
        if (name.equals("V")) {
            return new ScriptableProperty(array.getNode(), "V");
        }
        if (name.equals("Count")) {
            return new ScriptableProperty(array.getNode(), "Count");
        }
        if (jsMethods.containsKey(name)) {
            return jsMethods.get(name);
        }
        return Scriptable.NOT_FOUND;
    }

    /**
     * Each element is returned as a Long through js_item.
     */
    public Object get(int index, Scriptable start) {
        return js_item(new Integer(index));
    }

    public void put(String name, Scriptable start, Object value) {
        // Can't set properties on an array
    }

    /**
     * Writes at or past the current length are dropped without a message, so index assignment
     * never grows the array; use add for that.
     */
    public void put(int index, Scriptable start, Object value) {
        if (index < array.length()) {
            int newValue = 0;
            if (value instanceof Integer) {
                newValue = ((Integer) value).intValue();
            }
            else if (value instanceof Long) {
                newValue = ((Long) value).intValue();
            }
            else if (value instanceof Double) {
                // Double values are truncated toward zero, so a script value of 3.9 is stored as
                // 3, and a Long is narrowed to its low 32 bits.
                newValue = ((Double) value).intValue();
            }
            else {
                log.error("Attempt to set LongProperty with value of type " + value.getClass().getName()
                    + " ignored");
                return;
            }
            array.set(index, newValue);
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
     * Reports no ids, so a for-in loop over this object visits nothing even when the array holds
     * elements.
     */
    public Object [] getIds() {
        return new Object [0];
    }

    public Object getDefaultValue(Class hint) {
        return toString();
    }

    public boolean hasInstance(Scriptable value) {
        return this.equals(value);
    }

    public String toString() {
        return "LongArray [" + array.getNodeName() + "]";
    }
}
