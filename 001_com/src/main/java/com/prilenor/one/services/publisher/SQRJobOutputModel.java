/*
 * Writable view of SQRJobOutput. Only the versioned SPF list gets a setter here; the data
 * containers stay read-only through this interface.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

/**
 * The writable form of SQRJobOutput.
 */
public interface SQRJobOutputModel extends SQRJobOutput, PublisherModel
{
    public void setVersionedSPFs(Uuid[] versionedSPFs) throws BaseException;
}
