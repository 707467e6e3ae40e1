package com.brinera.wsearch.query;

import java.io.Serializable;
import java.util.List;

/**
 * One page of hits plus the total hit count. Because the class is Serializable, the list's
 * elements must also be serializable for an instance to be sent.
 */
public class SearchResult implements Serializable {
    
    private int sliceStartIndex;
    private int sliceLength;
    private int hitsLength;
    private List documentList;

    
    /**
     * The list is stored as given, and it has no setter.
     */
    public SearchResult(int startIndex, int sliceLength, int hitsLength, List documentViews) {
        this.sliceStartIndex = startIndex;
        this.sliceLength = sliceLength;
        this.hitsLength = hitsLength;
        this.documentList = documentViews;
    }

    /**
     * Get the starting index of the slice.
    */
    public int getSliceStartIndex() {
        return sliceStartIndex;
    }

    /**
     * Set the starting index of the slice.
     *
     * @param startIndex
     */
    public void setSliceStartIndex(int startIndex) {
        this.sliceStartIndex = startIndex;
    }

    /**
     * Get the length of the slice.
    */
    public int getSliceLength() {
        return sliceLength;
    }

    /**
     * Set the length of the slice.
     *
     * @param length
     */
    public void setSliceLength(int length) {
        this.sliceLength = length;
    }

    /**
     * Get the length of the search hits.
    */
    public int getHitsLength() {
        return hitsLength;
    }

    /**
     * Set the length of the search hits.
     *
     * @param length
     */
    public void setHitsLength(int length) {
        this.hitsLength = length;
    }

    /**
     * Get the list of document views.
    */
    public List searchDocumentViews() {
        // Returns the stored list itself, so changes a caller makes to it are visible in this
        // result.
        return documentList;
    }
}
