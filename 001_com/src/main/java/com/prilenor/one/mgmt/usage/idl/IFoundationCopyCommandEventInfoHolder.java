/*
 * Streamable holder for one IFoundationCopyCommandEventInfo. value stays null after the
 * no-argument constructor until it is assigned or read. _read replaces value with a newly decoded
 * struct, _write encodes the current value, and _type returns the cached TypeCode, all through
 * IFoundationCopyCommandEventInfoHelper.
 */
package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/*
 * Helper class Holder for des/serializing IFoundationCopyCommandEvent
 */
public final class IFoundationCopyCommandEventInfoHolder implements Streamable {
    public IFoundationCopyCommandEventInfo value;

    public IFoundationCopyCommandEventInfoHolder() {
    }

    public IFoundationCopyCommandEventInfoHolder(
            IFoundationCopyCommandEventInfo initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = IFoundationCopyCommandEventInfoHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        IFoundationCopyCommandEventInfoHelper.write(ostream, value);
    }

    public TypeCode _type() {
        return IFoundationCopyCommandEventInfoHelper.type();
    }
}
