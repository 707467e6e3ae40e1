// Stand-in for com.garsaza.comutil.Uuid (outside utility library): a unique id generated on
// demand by uuidGen(), written from its callers (toString, toFileName).
package com.garsaza.comutil;

import java.io.Serializable;

public class Uuid implements Util, Serializable {
    private static final long serialVersionUID = 1L;

    private String id;

    public Uuid() {
    }

    public void uuidGen() {
        id = java.util.UUID.randomUUID().toString();
    }

    public String toFileName() {
        return id == null ? "" : id.replace('-', '_');
    }

    public String toString() {
        return id == null ? "" : id;
    }

    public boolean equals(Object obj) {
        return obj instanceof Uuid && toString().equals(obj.toString());
    }

    public int hashCode() {
        return toString().hashCode();
    }
}
