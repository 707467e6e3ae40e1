package com.brinera.wsearch.keywords.plugin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * MimeTypeView holds a MIME type together with its list of
 * custom fields.
 */
public class MimeTypeView implements Serializable 
{

	/**
	 * Changing this value makes MimeTypeView instances serialized earlier fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -6449732261251666407L;
	
    String mimeType;
    
    Collection<String> customFields;

    /**
     * Constructs a new MimeTypeView object with the given MIME type.
     *
     * @param mimeType the mime type for this object.
     */
    public MimeTypeView(String mimeType) 
    {
        this.mimeType = mimeType;
        // Starts with an empty list so addCustomField works without a caller-supplied collection.
        customFields = new ArrayList<String>();
    }

    /**
     * Constructs a new MimeTypeView object with the given MIME type and 
     * CustomFields list.
     *
     * @param mimeType the MIME type for this object.
     * @param customFields the CustomFields for this object.
     */
    public MimeTypeView(String mimeType, Collection<String> customFields) 
    {
        this.mimeType = mimeType;
        // The caller's collection is stored as is, not copied, so later changes through either
        // reference are shared. A null here makes addCustomField throw NullPointerException.
        this.customFields = customFields;
    }

    /**
     * Returns the MIME type for this MimeTypeView object.
     *
     * @return the MIME type for this MimeTypeView object.
     */
    public String getMimeType() 
    { 
        return mimeType; 
    }

    /**
     * Returns the CustomFields for this MimeTypeView object.
     *
     * @return the CustomFields for this MimeTypeView object.
     */
    public Collection<String> getCustomFields() 
    { 
        // Returns the live collection, so callers can change this view's fields through it.
        return customFields; 
    }

    /**
     * Appends the specified custom field to the list of 
     * customFields for this MimeTypeView object.
     * @param customField the custom field to be added.
     * @return true as specified by Collection.
     */
    public boolean addCustomField(String customField) 
    { 
        return customFields.add(customField);
    }

    /**
     * Returns a string representation for this MimeTypeView 
     * object.
     *
     * @return a string representation for this MimeTypeView 
     * object.
     */
    public String toString() 
    {
        // With an ArrayList holding two fields this gives "MimeTypeView: {text/plain, [author,
        // title]}".
        return "MimeTypeView: {" + getMimeType() + ", " + getCustomFields() + "}";
    }
}
