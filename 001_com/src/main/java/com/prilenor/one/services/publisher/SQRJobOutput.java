/*
 * Read-only output of an SQR job run, adding to JobOutput the Uuids of the versioned SPF sets and
 * of the data containers produced.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

/**
 * The output of an SQR job run: its versioned SPF sets and its other files.
 */
public interface SQRJobOutput extends JobOutput
{
    public Uuid[] getVersionedSPFs() throws BaseException;

    public Uuid[] getDataContainers() throws BaseException;
}
