/*
 * Result struct pairing an IBQYDocInfo with a raw byte array, marshalled by IResultDataHelper in
 * field order.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IResultData implements org.omg.CORBA.portable.IDLEntity {
    public IBQYDocInfo bqyDocInfo = null;
    public byte content[] = null;

    public IResultData() {
    }

    public IResultData(IBQYDocInfo _bqyDocInfo,
                       byte[] _content) {
        bqyDocInfo = _bqyDocInfo;
        content = _content;
    }
}
