package com.prilenor.one.services.utils.css;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.utils.PrintUtility;

/**
 * This class keeps relations between identities in CSS and the internal identification system
 * 
 */
public class CSSObjectInfo {

    // data

    private String cssIdentity = null;

    /**
     * Both fields stay null when the empty constructor is used. A null identity sorts first in
     * CSSObjectComparator.
     */
    private Uuid uuid = null;

    // interface

    /**
     * Empty constructor
     */
    public CSSObjectInfo() {
    }

    /**
     * Constructor
     * 
     * @param id
     * @param acssIdentity
     */
    public CSSObjectInfo(Uuid id, String acssIdentity) {
        // No validation is done, so either value may be null.
        uuid = id;
        cssIdentity = acssIdentity;
    }

    public String getCSSIdentity() {
        return cssIdentity;
    }

    public Uuid getUuid() {
        return uuid;
    }

    public void print(StringBuffer buffer, int indent) {
        PrintUtility.addLine(buffer, indent, "cssIdentity", cssIdentity);
        // Writes one line per field at the given indent, identity first.
        PrintUtility.addLine(buffer, indent, "Uuid", uuid);
    }
}
