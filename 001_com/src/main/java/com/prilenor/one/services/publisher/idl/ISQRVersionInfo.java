/*
 * Struct that wraps a single IJobVersionInfo; the no-argument constructor leaves it null until
 * ISQRVersionInfoHelper.read fills it.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class ISQRVersionInfo implements IDLEntity {
    public IJobVersionInfo jobInfo;

    public ISQRVersionInfo(
            IJobVersionInfo _jobInfo
            ) {
        jobInfo = _jobInfo;
    }

    public ISQRVersionInfo() {
    }
}
