/*
 * One version of a versioned document: a named, described and dated portal entity with a settable
 * int id and a read-only name of whoever modified it.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Dated;
import com.prilenor.one.common.Described;
import com.prilenor.one.common.Named;

/**
 * One version of a versioned document.
 */
public interface Version extends PortalEntity, Named, Described, Dated
{
    public int getID() throws BaseException;

    public void setID(int id) throws BaseException;

    public String getModifiedBy() throws BaseException;
}
