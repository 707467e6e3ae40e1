/*
 * A plain struct pairing a file name with an IPOData payload; both public fields stay null after
 * the no-argument constructor until assigned.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

final public class IPODataMover implements IDLEntity {
    public String fileName;
    public com.prilenor.one.services.publisher.idl.IPOData xmitData;

    public IPODataMover () {}
    public IPODataMover (String fileName, com.prilenor.one.services.publisher.idl.IPOData xmitData) {
        this.fileName = fileName;
        this.xmitData = xmitData;
    }
}
