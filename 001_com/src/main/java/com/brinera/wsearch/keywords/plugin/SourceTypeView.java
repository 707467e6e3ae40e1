package com.brinera.wsearch.keywords.plugin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * SourceTypeView holds a source type together with its list of
 * MimeTypeView objects.
 */
public class SourceTypeView implements Serializable 
{
	/**
	 * Changing this value makes SourceTypeView instances serialized earlier fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 5508628680002821084L;

	/**
     * The name of the entity represented by this SourceTypeView
     * object.
     */
    String sourceType;
    
    /**
     * Package-private like sourceType, so classes in this package can read or replace it directly
     * without going through the accessors.
     */
    Collection<MimeTypeView> mimeTypeViews;

    /**
     * Constructs a new SourceTypeView object with the given 
     * source type.
     *
     * @param sourceType the source type for this object.
     */
    public SourceTypeView(String sourceType) 
    {
        this.sourceType = sourceType;
        // Starts with an empty list so addMimeTypeView works without a caller-supplied collection.
        mimeTypeViews = new ArrayList<MimeTypeView>();
    }

    /**
     * Constructs a new SourceTypeView object with the given 
     * source type and list of MimeTypeView's.
     *
     * @param sourceType the source type for this object.
     * @param mimeTypeViews the list of MimeTypeView's for this 
     *      object.
     */
    public SourceTypeView(String sourceType,
        Collection<MimeTypeView> mimeTypeViews) 
    {

        this.sourceType = sourceType;
        // The caller's collection is stored, not copied. A null here makes addMimeTypeView throw
        // NullPointerException.
        this.mimeTypeViews = mimeTypeViews;
    }

    /**
     * Returns the source type.
     *
     * @return the source type.
     */
    public String getSourceType () 
    { 
        return sourceType; 
    }

    /**
     * Returns the list of MimeTypeView's.
     *
     * @return the list of MimeTypeView's.
     */
    public Collection<MimeTypeView> getMimeTypeViews () 
    { 
        // Returns the live collection, so changes made through it affect this view.
        return mimeTypeViews; 
    }

    /**
     * Appends the specified MimeTypeView to the list of 
     * MimeTypeView's for this SourceTypeView object.
     *
     * @param mimeTypeView the MimeTypeView to be added.
     * @return true as specified by Collection.
     */
    public boolean addMimeTypeView (MimeTypeView mimeTypeView) 
    { 
        return mimeTypeViews.add(mimeTypeView);
    }

    /**
     * Returns a string representation for this 
     * SourceTypeView object.
     *
     * @return a string representation for this 
     *      SourceTypeView object.
     */
    public String toString () 
    {
        // For one entry this gives "SourceTypeView: {pdf, [MimeTypeView: {application/pdf, []}]}".
        return "SourceTypeView: {" + getSourceType() + ", " + getMimeTypeViews() + "}";
    }

}
