/*
 * Holds the document name and section name that identify one section;
 * BrioSectionRepository.getSection casts its key to this type and reads both.
 */
package com.brinera.changemgmt.rhino.fileformats.bqy;

public class BrioSectionKey extends SectionKey {

    private String documentName;
    private String sectionName;

    public BrioSectionKey(String documentName, String sectionName) {
        this.documentName = documentName;
        this.sectionName = sectionName;
    }

    public String getDocumentName() {
        return this.documentName;
    }

    public String getSectionName() {
        return this.sectionName;
    }
}
