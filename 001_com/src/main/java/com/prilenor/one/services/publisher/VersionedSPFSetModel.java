/*
 * Declares the writable side of a versioned SPF set, where each setter records the Uuid of one
 * related object. setHTMLObjects is the exception and takes a two-dimensional grid of Uuids. Every
 * setter may throw BaseException, and the getters and PublisherModel members come in through the
 * two extended interfaces.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

/**
 * The writable form of VersionedSPFSet, with one setter per Uuid getter plus the PublisherModel
 * members.
 */
public interface VersionedSPFSetModel extends VersionedSPFSet, PublisherModel
{
    public void setSPF(Uuid spf) throws BaseException;

    public void setVersionedSPF(Uuid versionedSPF) throws BaseException;

    public void setBQD(Uuid bqd) throws BaseException;

    public void setHP(Uuid hp) throws BaseException;

    public void setCSV(Uuid csv) throws BaseException;

    public void setPostScript(Uuid postScript) throws BaseException;

    public void setListing(Uuid listing) throws BaseException;

    public void setHTMLFrame(Uuid htmlFrame) throws BaseException;

    public void setHTMLObjects(Uuid[][] htmlObjects) throws BaseException;

    public void setPDF(Uuid pdf) throws BaseException;

    public void setSecurityFile(Uuid securityFile) throws BaseException;
}
