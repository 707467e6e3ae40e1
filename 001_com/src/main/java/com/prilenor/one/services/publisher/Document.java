package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;

/**
 * A versioned document that can be marked as a favorite and shown maximized
 */
public interface Document extends VersionedDocument, FavoriteItem
{
    /**
     * The maximized flag is stored on the document and can throw BaseException like the other
     * accessors.
     */
    public boolean getMaximized() throws BaseException;
    public void setMaximized( boolean maximized) throws BaseException;
}
