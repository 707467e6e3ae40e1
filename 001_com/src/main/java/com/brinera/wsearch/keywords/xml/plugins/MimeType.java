/*
 * Adds nothing to MimeTypeView but a constructor that passes the MIME type string up unchanged.
 */
package com.brinera.wsearch.keywords.xml.plugins;

import com.brinera.wsearch.keywords.plugin.MimeTypeView;

/**
 * A MIME type configured for a source, with the names of its custom fields.
 *
 */
public class MimeType extends MimeTypeView
{
	public MimeType(String mimeType)
	{
		super(mimeType);
	}
}
