package com.brinera.changemgmt.transformer.service;

import com.prilenor.one.common.Uuid;
import com.brinera.changemgmt.transformer.service.idl.IDocumentSection;

/**
 * This class is the abstraction of a DocumentSection.
 *
 */
public class DocumentSection implements Comparable
{
    /**
     * The UUID of the document that this DocumentSection belongs to.
     */
    public Uuid documentUuid;

    /**
     * The path of the document that this DocumentSection belongs to.
     */
    public String path;

    /**
     * The document that this DocumentSection belongs to.
     */
    public String document;

    /**
     * The version of the document that this DocumentSection belongs to.
     */
    public int version;

    /**
     * The name of this DocumentSection.
     */
    public String sectionName;

    /**
     * Constructor.
     *
     * @param aDocumentUuid The UUID of the document this DocumentSection belongs to.
     * @param aVersion The version of the document this DocumentSection belongs to.
     * @param aSectionName The name of this DocumentSection.
     */
    public DocumentSection(Uuid aDocumentUuid, int aVersion, String aSectionName)
    {
        this.documentUuid = aDocumentUuid;
        // path and document default to empty strings, because compareTo calls
        // document.compareToIgnoreCase and would throw on null.
        this.path = "";
        this.document = "";
        this.version = aVersion;
        this.sectionName = aSectionName;
    }

    /**
     * Constructor.
     *
     * @param aDocumentUuid The UUID of the document this DocumentSection belongs to.
     * @param aPath The path of the document this DocumentSection belongs to.
     * @param aDocument The document this DocumentSection belongs to.
     * @param aVersion The version of the document this DocumentSection belongs to.
     * @param aSectionName The name of this DocumentSection.
     */
    public DocumentSection(Uuid aDocumentUuid, String aPath, String aDocument, int aVersion, String aSectionName)
    {
        this.documentUuid = aDocumentUuid;
        this.path = aPath;
        this.document = aDocument;
        this.version = aVersion;
        this.sectionName = aSectionName;
    }

    /**
     * Constructor.
     *
     * @param idlDocumentSection The CORBA type for a DocumentSection.
     */
    public DocumentSection(IDocumentSection idlDocumentSection)
    {
        // The CORBA struct carries the UUID as a string, so it is parsed back into a Uuid here.
        this.documentUuid = new Uuid(idlDocumentSection.documentUuid);
        this.path = idlDocumentSection.path;
        this.document = idlDocumentSection.document;
        this.version = idlDocumentSection.version;
        this.sectionName = idlDocumentSection.sectionName;
    }

    /**
     * Constructor.
     *
     * @param toCopy The DocumentSection to copy.
     */
    public DocumentSection(DocumentSection toCopy)
    {
        // This is a shallow copy: the Uuid reference is shared with toCopy.
        this.documentUuid = toCopy.documentUuid;
        this.path = toCopy.path;
        this.document = toCopy.document;
        this.version = toCopy.version;
        this.sectionName = toCopy.sectionName;
    }

    /**
     * This method converts this DocumentSection to the CORBA type.
     *
     * @return The CORBA type that represents this DocumentSection.
     */
    public IDocumentSection toIDocumentSection()
    {
        IDocumentSection idlDocumentSection = new IDocumentSection();
        idlDocumentSection.documentUuid = this.documentUuid.toString();
        // CORBA strings cannot be marshalled as null, so a null path or document is sent as an
        // empty string.
        if (this.path == null) {
            idlDocumentSection.path = "";
        } else {
            idlDocumentSection.path = this.path;
        }
        if (this.document == null) {
            idlDocumentSection.document = "";
        } else {
            idlDocumentSection.document = this.document;
        }
        idlDocumentSection.version = this.version;
        idlDocumentSection.sectionName = this.sectionName;

        return idlDocumentSection;
    }

    /**
     * {@inheritDoc}
     */
    public String toString()
    {
        return new StringBuffer("DocumentSectionBean[").append(this.documentUuid).append(":").append(this.path).append("/").append(this.document).append(":").
            append(this.version).append(":").append(this.sectionName).append("]").toString();
    }

    /**
     * {@inheritDoc}
     */
    public boolean equals(Object anotherDocumentSection)
    {
        if (this == anotherDocumentSection) {
            return true;
        }
        if (anotherDocumentSection == null) {
            return false;
        }

        if (!getClass().equals(anotherDocumentSection.getClass())) {
            return false;
        }

        DocumentSection documentSection = (DocumentSection)anotherDocumentSection;

        // Identity is the UUID, version and section name. Path and document are ignored, so the
        // same section reached under different paths is equal.
        return this.documentUuid.equals(documentSection.documentUuid) && this.version == documentSection.version && this.sectionName.equals(documentSection.sectionName);
    }

    /**
     * {@inheritDoc}
     */
    public int hashCode()
    {
        // The hash uses exactly the fields equals compares, so equal sections hash alike.
        return this.documentUuid.hashCode() ^ this.version ^ this.sectionName.hashCode();
    }

    /**
     * {@inheritDoc}
     */
    public int compareTo(Object anotherDocumentSection) throws ClassCastException
    {
        // Sections are ordered by document name, then section name, both ignoring case. UUID and
        // version are not used, so two sections that equals tells apart can compare as 0 and
        // collapse in a sorted set. A non-DocumentSection argument throws ClassCastException.
        DocumentSection other = (DocumentSection)anotherDocumentSection;
        int docCmp = this.document.compareToIgnoreCase(other.document);

        if (docCmp == 0) {
            return this.sectionName.compareToIgnoreCase(other.sectionName);
        } else {
            return docCmp;
        }
    }
}
