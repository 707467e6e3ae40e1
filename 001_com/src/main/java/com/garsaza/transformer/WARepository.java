/*
 * Finds the repository handler through WARepositoryHelper and declares the copy, delete and fetch
 * operations that each handler provides, each keyed by a document id and its meta type id.
 */
package com.garsaza.transformer;

import com.brinera.changemgmt.util.WARepositoryHelper;

/**
 * The store of the web analysis documents, which live outside the containers' own tables. The
 * handler comes from the WARepositoryHelper service provider; with none installed there is no
 * handler and getWARepositoryHandler returns null.
 */
public abstract class WARepository
{
    public static WARepository getWARepositoryHandler(CommonServices cs)
    {
        WARepositoryHelper helper = WARepositoryHelper.getRepositoryHelper();
        if (helper == null)
            return null;
        // The handler is bound to the logical connection of the database configuration, so cs must
        // carry a DBConfig or the cast throws ClassCastException.
        return helper.getWARepository(((DBConfig) cs.getConfig()).getLogicalConnection());
    }

    /**
     * Copies a document into the target folder for the given user and group, and returns the
     * new document's id.
     */
    public abstract String copyWADocument(String docUuid, String metaTypeUuid, String targetFolderUuid,
                                          String userUuid, String groupName) throws TransformerException;

    public abstract void deleteWADocument(String docUuid, String metaTypeUuid) throws TransformerException;

    public abstract Object getWADocument(String docUuid, String metaTypeUuid) throws TransformerException;
}
