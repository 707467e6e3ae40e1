package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.publisher.Document;
import com.prilenor.one.services.publisher.RenameableDocumentSource;
import com.prilenor.one.services.publisher.info.DocumentInfo;

/**
 * Java proxy class for all stubbed documents in the Publisher service.
 */
public class DocumentProxy extends VersionedDocumentProxy implements Document, RenameableDocumentSource {

    /**
     * Construct the proxy class.
     *
     * @param serviceProxy the remote service's object transport
     * @param info the <code>DocumentInfo</code> for this proxy
     */
    public DocumentProxy(PublisherServiceProxy serviceProxy, DocumentInfo info) throws BaseException {
        // The superclass constructor can throw BaseException, and this constructor passes it on.
        super(serviceProxy, info);
    }

    /**
     * Get the proxied <code>DocumentInfo</code>.
     *
     * @return the proxied <code>DocumentInfo</code>
     */
    public DocumentInfo getDocumentInfo() {
        // The cast holds because the only constructor takes a DocumentInfo.
        return ((DocumentInfo) getInfo());
    }

    /**
     * Set document as favorite of user <code>Subject</code>.
     * Not implemented.
     *
     * @param subject the user set as document's favorite
     */
    public void setFavorite(Subject subject) throws BaseException {
        setPropertiesChanged();
        // RuntimeException is unchecked and is not a BaseException, so callers catching only
        // BaseException will see it propagate.
        throw new RuntimeException("not implemented");
    }

    /**
     * Set document as favorite of each user <code>Subject</code> in given array.
     * Not implemented.
     *
     * @param subjects the users set as document's favorites
     */
    public void setFavorite(Subject[] subjects) throws BaseException {
        setPropertiesChanged();
        throw new RuntimeException("not implemented");
    }

    /**
     * Remove the document from user setting its favorite.
     * Not implemented.
     *
     * @param subject the user not allowing document as favorite
     */
    public void removeFavorite(Subject subject) throws BaseException {
        // This throws the same unchecked RuntimeException as setFavorite.
        throw new RuntimeException("not implemented");
    }

    /**
     * Remove the document from each user in the given array that previously set it as their favorite.
     * Not implemented.
     *
     * @param subjects the users not allowing document as their favorite
     */
    public void removeFavorite(Subject[] subjects) throws BaseException {
        throw new RuntimeException("not implemented");
    }

    /**
     * @return true if this document opens maximized.
     */
    public boolean getMaximized() throws BaseException {
        return getDocumentInfo().getMaximized();
    }

    /**
     * @param maximized true if this document should open maximized.
     */
    public void setMaximized(boolean maximized) throws BaseException {
        getDocumentInfo().setMaximized(maximized);
        // Properties are marked changed only after the info accepts the value.
        setPropertiesChanged();
    }
    
    /**
     * Set whether or not the document can be renamed by a refresh.
     *
     * @param okToRename whether the document can be renamed by a refresh
     */
    public void setOKToRename(boolean okToRename) {
        // Unlike setMaximized, this setter does not mark properties changed.
        getDocumentInfo().setOKToRename(okToRename);
    }
    
    /**
     * Get whether or not the document can be renamed by a refresh.
     *
     * @return whether the document can be renamed by a refresh
     */
    public boolean getOKToRename() {
        return getDocumentInfo().getOKToRename();
    }
}
