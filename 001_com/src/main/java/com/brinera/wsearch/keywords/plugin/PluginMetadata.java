package com.brinera.wsearch.keywords.plugin;

import com.brinera.wsearch.keywords.document.SearchableField;

import java.util.Arrays;
import java.util.Collection;

/**
 * Represents the metadata for a single source type.
 *
 */
public class PluginMetadata
{
    /**
     * The name of the entity.
     */
    private String sourceType;
    
    /**
     * The list of mime-types.
     */
    private String[] mimeTypes;

    /**
     * The document boost.
     */
    private float documentBoost;
    
    /**
     * List of custom fields to be indexed.
     */
    private Collection<SearchableField> customFields;
    
    /**
     * The priority allocated to this entity.
     */
    private int indexingPriority;

    /**
     * Creates a new PluginMetadata object. 
     *
     * @param sourceType the name of the entity.
     * @param mimeTypes the list of mime-types.
     * @param documentBoost the document boost.
     * @param customFields the list of custom fields to be indexed.
     * @param indexingPriority the priority allocated to this 
     *      entity.
     */
    public PluginMetadata(		
        String sourceType, 			
        String[] mimeTypes,			
        float documentBoost,			
        Collection<SearchableField> customFields,
        int indexingPriority )
    {
        this.sourceType = sourceType;
        // The array and the collection are kept by reference, not copied, so later changes the
        // caller makes to them show up here.
        this.mimeTypes = mimeTypes;
        this.documentBoost = documentBoost;
        this.customFields = customFields;
        this.indexingPriority = indexingPriority;
    }

    /**
     * Returns the name of the entity.
     *
     * @return the name of the entity.
     */
    public String getSourceType () 
    { 
        return sourceType; 
    }

    /**
     * Returns the list of mime-types.
     *
     * @return the list of mime-types.
     */
    public String[] getMimeTypes () 
    { 
        // Returns the stored array itself, so writing to its elements changes this metadata.
        return mimeTypes; 
    }

    /**
     * Returns the document boost.
     *
     * @return the document boost.
     */
    public float getDocumentBoost () 
    { 
        return documentBoost; 
    }

    /**
     * Returns the list of custom fields to be indexed.
     *
     * @return the list of custom fields to be indexed.
     */
    public Collection<SearchableField> getCustomFields () 
    { 
        // Returns the live collection; additions through it are the same as calling addField.
        return customFields; 
    }

    /**
     * Appends the specified SearchableField
     * to the list of custom fields to be indexed.
     *
     * @param field is the SearchableField to be added.
     */
    public void addField (SearchableField field) 
    {
        // Adds to the collection given to the constructor. It throws NullPointerException if that
        // was null, and UnsupportedOperationException if it is unmodifiable.
        customFields.add(field);
    }

    /**
     * Returns the priority allocated to this entity.
     *
     * @return the priority allocated to this entity.
     */
    public int getIndexingPriority () 
    { 
        return indexingPriority; 
    }

    /**
     * Returns a string representation for this
     * PluginMetadata object.
     *
     * @return a string representation for this 
     *      PluginMetadata object.
     */
    public String toString () 
    {
        // Builds five tab-indented lines with no trailing newline, for example
        // "\tpdf\n\t[application/pdf]\n\t1.0\n\t[]\n\t5". Arrays.toString is used because an
        // array's own toString shows only its type and hash. Null fields print as "null".
        StringBuilder sb = new StringBuilder();
        sb.append("\t").append(this.sourceType).append("\n");
        sb.append("\t").append(Arrays.toString(this.mimeTypes)).append("\n");
        sb.append("\t").append(this.documentBoost).append("\n");
        sb.append("\t").append(this.customFields).append("\n");
        sb.append("\t").append(this.indexingPriority);
        return sb.toString();
    }
}
