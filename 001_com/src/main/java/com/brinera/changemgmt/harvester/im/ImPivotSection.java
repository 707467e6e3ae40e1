/*
 * A section with no state of its own that reports runtime class type 7 and otherwise behaves as
 * ImSection.
 */
package com.brinera.changemgmt.harvester.im;

public class ImPivotSection
extends ImSection {
    public ImPivotSection(String description, String owner, String type) {
        super(description, owner, type);
    }

    public int getRuntimeClassType() {
        return 7;
    }
}
