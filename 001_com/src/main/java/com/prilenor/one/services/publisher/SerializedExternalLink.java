/*
 * External link that also stores a last-visited Date. Both accessors may fail with BaseException.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;

import java.util.Date;

/**
 * An external link that also records when it was last visited.
 */
public interface SerializedExternalLink extends ExternalLink
{
    public void setLastVisited(Date lastVisited) throws BaseException;

    public Date getLastVisited() throws BaseException;
}
