/*
 * Holds the repository identity and harvest details that subclasses fill in, through protected
 * fields. Only the mime type and the encoding have public setters here.
 */
package com.brinera.changemgmt.harvester.im;

import java.util.Date;
import java.util.TimeZone;

/**
 * Fields shared by the harvested document models (BQY and Web Analysis): the repository identity
 * of the document, where it lives, and how it was harvested.
 */
public abstract class ImGenericDocument {
    /**
     * Starts at -1L. A subclass or other code in this package has to set it.
     */
    protected long id = -1L;
    protected String uuid;
    protected int version;
    protected String path;
    protected String documentName;
    protected String mimeType;
    protected String encoding;
    protected Date timeHarvested;
    protected TimeZone timeZone;

    public void setMimeType(String mimeType) { this.mimeType = mimeType; }

    public void setEncoding(String encoding) { this.encoding = encoding; }

    /**
     * The last folder of the path, for example "/Sales/Reports" gives "Reports".
     */
    public String getParentFolder() {
        // "/Sales" gives "Sales", a path that ends in '/' gives "", and a path with no '/' is
        // returned whole. A null path throws.
        int pos = path.lastIndexOf('/');
        return (pos < 0) ? path : path.substring(pos + 1);
    }
}
