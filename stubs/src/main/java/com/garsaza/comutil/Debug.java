// Stand-in for com.garsaza.comutil.Debug (outside utility library): builds the toString text of
// an object, "classname@hash[field=value, ...]".
package com.garsaza.comutil;

public class Debug {
    private final StringBuffer buf = new StringBuffer();

    public Debug(Object obj, String classname, String prefix) {
        if (prefix != null) {
            buf.append(prefix);
        }
        buf.append(classname == null ? (obj == null ? "null" : obj.getClass().getName()) : classname);
        if (obj != null) {
            buf.append('@').append(Integer.toHexString(System.identityHashCode(obj)));
        }
        buf.append('[');
    }

    public Debug append(String text) {
        buf.append(text);
        return this;
    }

    public String toString() {
        return buf.toString() + "]";
    }
}
