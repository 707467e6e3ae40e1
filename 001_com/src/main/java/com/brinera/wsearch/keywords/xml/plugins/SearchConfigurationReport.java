package com.brinera.wsearch.keywords.xml.plugins;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * A report about the actual configuration.
 *
 */
public class SearchConfigurationReport implements Serializable
{
	/**
	 * Version indicator for serialization
	 */
	private static final long serialVersionUID = 2421239137550341837L;

	/**
	 * List of the MIME types configured across all sources
	 */
	private Collection<MimeType> mimetypes;

	/**
	 * Starts empty; entries are added in the order newSearchConfigurationReport visits the
	 * plugins.
	 */
	public SearchConfigurationReport()
	{
		this.mimetypes = new ArrayList<MimeType>();
	}

	/**
	 * Gets the MIME types in this report.
	 *
	 * @return the collection of MIME types.
	 */
	public Collection<MimeType> getMimetypes()
	{
		return this.mimetypes;
	}

	/**
	 * Adds a MIME type to the report.
	 *
	 * @param mimetype the MIME type to add.
	 *
	 * @return true if the MIME type was successfully added.
	 */
	public boolean addMimetype(MimeType mimetype)
	{
		// The backing list keeps duplicates, so this always adds and returns true.
		return this.mimetypes.add(mimetype);
	}
}
