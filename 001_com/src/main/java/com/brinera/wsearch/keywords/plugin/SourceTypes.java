/*
 * Wraps a collection of SourceTypeView entries as one Serializable value; each entry holds
 * MimeTypeView entries, and each of those holds custom field names.
 */
package com.brinera.wsearch.keywords.plugin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds the list of SourceTypeView objects.
 *
 */
public class SourceTypes implements Serializable 
{
	private static final long serialVersionUID = -6963370598703035304L;

	private Collection<SourceTypeView> sources;

    public SourceTypes() 
    {
        sources = new ArrayList<SourceTypeView>();
    }

    /**
     * Keeps the given collection itself, so addSource adds to the caller's collection, and a null
     * collection makes addSource throw NullPointerException.
     */
    public SourceTypes(Collection<SourceTypeView> sources) 
    {
        this.sources = sources;
    }

    public Collection<SourceTypeView> getSources() 
    {
        return sources;
    }

    public boolean addSource(SourceTypeView sourceTypeView) 
    { 
        return sources.add(sourceTypeView);
    }

    public String toString () 
    {
        return "SourceTypes: " + getSources();
    }
}
